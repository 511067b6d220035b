/*
 * Shows the conflicted files in a Swing window: while the list is null, a disabled "Searching ..."
 * placeholder appears, and once a list is passed in, its files are listed with a count below.
 * Double-clicking an entry opens the folder that holds that file with the desktop's default
 * handler. Both constructors build the components through init before setting data, since
 * setListData and the count label rely on them.
 */
package torvaNor;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import net.miginfocom.swing.MigLayout;

public class TorvaNorGui extends JFrame {

	private static final long serialVersionUID = 7192486742486842468L;
	private List<File> conflictedFiles = null;
	private JPanel mainPanel = null;
	private JList conflictedList = null;
	private JLabel fileCountLabel = null;

	public TorvaNorGui() {
		init();
		setListData(null);
	}

	public TorvaNorGui(List<File> conflictedFiles) {
		init();
		setListData(conflictedFiles);
	}

	/**
	 * Null means the search is still running; any list replaces the shown entries, and the count
	 * label is refreshed either way.
	 */
	public void setListData(List<File> conflictedFiles) {
		this.conflictedFiles = conflictedFiles;
		conflictedList.removeAll();
		if (this.conflictedFiles == null) {
			conflictedList.setEnabled(false);
			conflictedList.setFont(conflictedList.getFont().deriveFont(
					Font.ITALIC));
			DefaultListModel listModel = new DefaultListModel();
			listModel.addElement("Searching ...");
			conflictedList.setModel(listModel);
		} else {
			conflictedList.setFont(conflictedList.getFont().deriveFont(
					Font.PLAIN));
			conflictedList.setEnabled(true);
			// Rows follow the list's order, which openSelectedFile relies on to map a selected
			// index back to its File.
			conflictedList.setListData(this.conflictedFiles.toArray());
		}
		updateFileCountLabel();

		// Once the frame is on screen, the panel is laid out and painted again so the new model
		// and font show at once.
		if (isVisible()) {
			mainPanel.revalidate();
			mainPanel.repaint();
		}
	}

	private void init() {
		setTitle("Gestion des fichiers en conflit");
		setContentPane(getMainPanel());
		setSize(640, 480);

		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	private JPanel getMainPanel() {
		if (mainPanel == null) {
			// One column filling the width: a title row, the list row that takes the spare height,
			// and the count row.
			mainPanel = new JPanel(new MigLayout("inset 10, wrap 1, gapy 5",
					"grow,fill", "[][grow,fill][]"));

			mainPanel.add(new JLabel("Liste des fichiers en conflit"));

			conflictedList = new JList();

			conflictedList.addMouseListener(new MouseListener() {

				@Override
				public void mouseReleased(MouseEvent e) {
				}

				@Override
				public void mousePressed(MouseEvent e) {
				}

				@Override
				public void mouseExited(MouseEvent e) {
				}

				@Override
				public void mouseEntered(MouseEvent e) {
				}

				@Override
				public void mouseClicked(MouseEvent e) {
					if (e.getClickCount() == 2) {
						openSelectedFile();
					}
				}
			});

			JScrollPane listScrollPane = new JScrollPane(conflictedList);
			mainPanel.add(listScrollPane);

			fileCountLabel = new JLabel();
			fileCountLabel.setFont(fileCountLabel.getFont().deriveFont(
					Font.ITALIC));
			// No list is set yet here, so the label starts at 0 conflicted files.
			updateFileCountLabel();
			mainPanel.add(fileCountLabel);
		}

		return mainPanel;
	}

	private void updateFileCountLabel() {
		int fileCount;
		if (conflictedFiles == null) {
			fileCount = 0;
		} else {
			fileCount = conflictedFiles.size();
		}
		fileCountLabel.setText(fileCount + " conflicted files");
	}

	private void openSelectedFile() {
		int selectedIndex = conflictedList.getSelectedIndex();
		// nothing selected yet, or the search is still running
		if (conflictedFiles == null || selectedIndex < 0) {
			return;
		}
		File file = conflictedFiles.get(selectedIndex);

		if (!Desktop.isDesktopSupported()
				|| GraphicsEnvironment.isHeadless()) {
			// A null parent centers the dialog on the screen.
			JOptionPane.showMessageDialog(null,
					"Opération non disponible sur cette plateforme",
					"Non disponible", JOptionPane.ERROR_MESSAGE);
		}
		// Before more Desktop API is used, first check
		// whether the API is supported by this particular
		// virtual machine (VM) on this particular host.
		else {
			Desktop desktop = Desktop.getDesktop();

			if (desktop.isSupported(Desktop.Action.OPEN)) {
				try {
					// The containing folder is opened rather than the file itself.
					desktop.open(file.getParentFile());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
