/*
 * Drives the window directly through its components. The window starts with a disabled, italic
 * list that holds a single "Searching ..." entry and a count of zero. setListData swaps in the
 * found files, enables the list and updates the count label. A double-click then has the file
 * manager open the folder of the selected file.
 */
package torvaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TorvaNorGuiTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final TorvaNorGui gui = new TorvaNorGui();
	// the content pane holds the title label, the list in its scroll pane and the count label
	private final JList list = (JList) ((JScrollPane) gui.getContentPane().getComponent(1))
			.getViewport().getView();
	private final JLabel countLabel = (JLabel) gui.getContentPane().getComponent(2);

	@After
	public void close() {
		gui.dispose();
	}

	@Test
	public void showsSearchingThenTheFilesFoundAndTheirCount() {
		gui.setVisible(true);
		assertEquals("Gestion des fichiers en conflit", gui.getTitle());
		assertFalse(list.isEnabled());
		assertTrue(list.getFont().isItalic());
		assertEquals(1, list.getModel().getSize());
		assertEquals("Searching ...", list.getModel().getElementAt(0));
		assertEquals("0 conflicted files", countLabel.getText());

		List<File> files = Arrays.asList(new File("/a/x conflicted copy"), new File("/b/y conflicted copy"));
		gui.setListData(files);
		assertTrue(list.isEnabled());
		assertFalse(list.getFont().isItalic());
		assertEquals(2, list.getModel().getSize());
		assertEquals(files.get(1), list.getModel().getElementAt(1));
		assertEquals("2 conflicted files", countLabel.getText());

		// An empty result shows no entries at all, not the placeholder, and the count goes back to
		// 0.
		gui.setListData(Collections.<File> emptyList());
		assertEquals(0, list.getModel().getSize());
		assertEquals("0 conflicted files", countLabel.getText());
	}

	@Test(timeout = 60000)
	public void doubleClickOpensTheFolderHoldingTheSelectedFile() throws Exception {
		// The stand-in file manager of stubs/ appends each folder it opens to this file (see pom.xml).
		File opened = new File(System.getenv("OPENED_FOLDERS_FILE"));
		opened.delete();
		File root = folder.getRoot().getCanonicalFile();
		File one = new File(root, "one/a conflicted copy.txt");
		File two = new File(root, "two/b conflicted copy.txt");
		one.getParentFile().mkdirs();
		two.getParentFile().mkdirs();
		gui.setVisible(true);

		// This click lands on the "Searching ..." placeholder while the list is disabled.
		doubleClick();
		gui.setListData(Arrays.asList(one, two));
		list.setSelectedIndex(1);
		// The click is at (5, 5), over the first row, yet only the second file's folder is
		// expected, so the folder opened comes from the selection rather than from where the click
		// lands.
		doubleClick();

		// Polls until the file manager has recorded a folder, and the test timeout bounds this
		// loop.
		while (opened.length() == 0) {
			Thread.sleep(100);
		}
		// The extra pause lets any later, unexpected folder reach the file before it is read.
		Thread.sleep(500);
		// only the selected file's folder, nothing for the click on "Searching ..."
		assertEquals(Arrays.asList(two.getParent()), Files.readAllLines(opened.toPath()));
	}

	private void doubleClick() {
		// A click count of 2 with button 1 makes this a double-click, and dispatchEvent hands it
		// to the list's mouse listeners on the calling thread.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
				5, 5, 2, false, MouseEvent.BUTTON1));
	}
}
