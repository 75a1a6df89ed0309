/*
 * Writes a short text to a temporary file named like a POU backup and passes it to
 * FileBackup.readFromFile. The tests check the message returned for text that is not a POU backup
 * and for a POU_BACKUP root that has no version.
 */
package com.dravera.pas.iec1131.logic.backup;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Restoring a POU backup (Restore POU handler, online change restore points) refuses a file that
 * is no POU backup before it touches the project.
 */
public class FileBackupTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The contents are written as UTF-8, and readFromFile's message is returned; null is passed
	 * for its first argument.
	 */
	private String restore(String contents) throws IOException {
		File file = new File(folder.getRoot(), "Demo_Main_20261214120000_pou_backup.xml");
		Files.write(file.toPath(), contents.getBytes(StandardCharsets.UTF_8));
		return new FileBackup().readFromFile(null, file.getPath());
	}

	@Test
	public void aFileThatIsNoPouBackupIsRefused() throws IOException {
		// Both plain text and XML with a root other than POU_BACKUP get the incorrect-format
		// message.
		assertEquals(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT, restore("no xml"));
		assertEquals(ResourceMessages.POU_RESTORE_INCORRECT_FORMAT,
				restore("<MULTI_TO_RESTORE><PAGES_TO_RESTORE version=\"1\"/></MULTI_TO_RESTORE>"));
	}

	@Test
	public void aBackupWithoutItsVersionIsCorrupted() throws IOException {
		// A POU_BACKUP root without a version gets the corrupted-version message instead.
		assertEquals(ResourceMessages.CORRUPTED_FILE_VERSION, restore("<POU_BACKUP><POUS_TO_RESTORE/></POU_BACKUP>"));
	}
}
