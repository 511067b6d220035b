/*
 * Walks a directory tree recursively, collecting each entry whose name contains "conflicted copy"
 * into a shared list that each search clears first.
 */
package torvaNor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Finder {

	private List<File> conflictedFiles = new ArrayList<File>();

	public Finder() {

	}

	/**
	 * @return the conflictedFiles
	 */
	public List<File> getConflictedFiles() {
		return conflictedFiles;
	}

	public int findConflictedCopy(File rootFolder) {
		conflictedFiles.clear();
		// An absolute file makes the empty path used by main stand for the working directory,
		// which listFiles can then read.
		return find(rootFolder.getAbsoluteFile());
	}

	private int find(File rootFolder) {
		File files[] = rootFolder.listFiles();

		if (files != null && files.length > 0) {
			for (File file : files) {
				if (file.isDirectory()) {
					find(file);
				}

				if (file.getName().contains("conflicted copy")) {
					conflictedFiles.add(file);
				}
			}
		}

		return conflictedFiles.size();
	}
}
