/*
 * Starts the program in its own JVM with a temporary folder as its working directory. It then
 * reads standard output, which holds a count line first and then one path per match in any order.
 */
package torvaNor;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TorvaNorMainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test(timeout = 60000)
	public void printsTheCountAndEachConflictedCopyUnderTheFolderItStartsIn() throws Exception {
		File root = folder.getRoot().getCanonicalFile();
		File top = new File(root, "a (conflicted copy).txt");
		File deep = new File(root, "sub/deeper/b conflicted copy.doc");
		deep.getParentFile().mkdirs();
		// Only two of the four names contain "conflicted copy", since plain.txt and conflicted.txt
		// do not, so the expected count is 2.
		for (File file : new File[] { top, deep, new File(root, "sub/plain.txt"),
				new File(root, "sub/deeper/conflicted.txt") }) {
			file.createNewFile();
		}

		// The program searches the folder it is started in, and its window keeps it running.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "torvaNor.TorvaNorMain").directory(root)
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
			assertEquals("2 conflicted files", out.readLine());
			// The paths are compared as a set because the order of the two lines is not fixed.
			Set<String> paths = new HashSet<String>();
			paths.add(out.readLine());
			paths.add(out.readLine());
			assertEquals(Set.of(top.getPath(), deep.getPath()), paths);
		} finally {
			// This runs even when an assertion fails, so the program cannot outlive the test.
			process.destroy();
		}
	}
}
