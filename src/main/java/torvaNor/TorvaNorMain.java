/*
 * Starts the window in its searching state with a wait cursor, runs the search from the working
 * directory on the main thread, then hands the result to the window and prints each path.
 */
package torvaNor;

import java.awt.Cursor;
import java.io.File;
import java.util.List;

import javax.swing.SwingUtilities;

public class TorvaNorMain {

	public static void main(String[] args) {
		Finder finder = new Finder();

		TorvaNorGui gui = new TorvaNorGui();
		gui.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		gui.setVisible(true);

		// The empty path becomes the working directory inside Finder.
		System.out
				.println(finder
						.findConflictedCopy(new File(
								""))
						+ " conflicted files");

		List<File> conflictedFiles = finder.getConflictedFiles();

		// The frame is on screen now, so it is changed on the event thread only.
		SwingUtilities.invokeLater(() -> {
			gui.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			gui.setListData(conflictedFiles);
		});

		if (conflictedFiles != null && conflictedFiles.size() > 0) {
			for (File file : conflictedFiles) {
				System.out.println(file.getAbsolutePath());
			}
		}
	}

}
