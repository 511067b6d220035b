/*
 * Checks the search for names containing "conflicted copy": the count it returns, the order in
 * which it lists matches, and that each call replaces the results of the previous one.
 */
package torvaNor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FinderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void listsAMatchInsideAMatchingFolderBeforeThatFolder() throws IOException {
		File dir = folder.newFolder("d conflicted copy");
		File inner = new File(dir, "f conflicted copy.txt");
		inner.createNewFile();
		Finder finder = new Finder();

		assertEquals(2, finder.findConflictedCopy(folder.getRoot()));
		// The file inside the matching folder is listed ahead of that folder, so contents come
		// before the folder holding them.
		assertEquals(Arrays.asList(inner, dir), finder.getConflictedFiles());
		// a second search of the same tree starts again from nothing
		assertEquals(2, finder.findConflictedCopy(folder.getRoot()));
		assertEquals(2, finder.getConflictedFiles().size());
	}

	@Test
	public void aRootThatIsNotAReadableFolderGivesNothing() throws IOException {
		File file = folder.newFile("a conflicted copy.txt");
		Finder finder = new Finder();

		assertEquals(1, finder.findConflictedCopy(folder.getRoot()));
		// A plain file given as the root yields 0 and also empties the list that the search above
		// had filled.
		assertEquals(0, finder.findConflictedCopy(file));
		assertEquals(0, finder.getConflictedFiles().size());
	}
}
