/*
 * Checks that BackupManagerDialog.listBackups keeps only the .par files of a folder and orders
 * them by last-modified time, newest first.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The restore dialog lists the backups (*.par) of the backup folder, newest first.
 */
public class BackupManagerDialogTest {

	@Test
	public void listsBackupsNewestFirst() throws Exception {
		File folder = Files.createTempDirectory("backups").toFile();
		File older = new File(folder, "Plant_2020_01_01__10_00_00.par");
		File newer = new File(folder, "Plant_2020_01_02__10_00_00.par");
		older.createNewFile();
		newer.createNewFile();
		new File(folder, "notes.txt").createNewFile();
		// Fixed timestamps keep the order the same however quickly the files were created.
		older.setLastModified(1000000L);
		newer.setLastModified(2000000L);
		assertArrayEquals(new File[] { newer, older }, BackupManagerDialog.listBackups(folder));
	}
}
