/*
 * Runs real backups of a small project tree in a temporary folder and restores them: archives made
 * by the manager itself, an AES-encrypted archive made with zip4j like a device backup copy, and a
 * hand-made archive whose entry points outside the restore folder. The checks cover what the
 * backup filter leaves out, the name, comment and salt read from an archive, and the refusal of a
 * wrong password or an escaping path.
 */
package com.dravera.pas.platform.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackupManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Lays out a project named Plant with a source, a binary, a build log, an MD5 list, an older
	 * backup and an empty bin_backup folder, so the restore checks can see which of them the
	 * default filter keeps.
	 */
	private File makeProject() throws IOException {
		File project = new File(tmp.getRoot(), "Plant");
		write(new File(project, ".project"), "<projectDescription/>");
		write(new File(project, "src/main.st"), "PROGRAM main END_PROGRAM");
		write(new File(project, "bin/app.bin"), "code");
		write(new File(project, "bin/build.log"), "log");
		write(new File(project, "bin/devicemd5.xml"), "<md5/>");
		write(new File(project, "old.par"), "older backup");
		// Left empty on purpose: the zipping writes an entry for each folder it packs, so its
		// absence after restore shows the filter drops it.
		new File(project, "bin_backup").mkdirs();
		return project;
	}

	/** The backup of a project folder restores under another folder name, without the filtered files. */
	@Test
	public void backupAndRestoreProject() throws IOException {
		File project = makeProject();
		// Named as the backup worker names archives, so getProjectName yields "Plant".
		File archive = new File(tmp.getRoot(), "Plant_2024_01_31__12_00_00.par");
		BackupManager manager = new BackupManager(project.getPath());
		// zipNonGuiThread packs with no comment, excludeBin false and the default filter, so the
		// bin folder goes in except for the files the filter drops.
		assertTrue(manager.zipNonGuiThread(project.getPath(), archive.getPath()));

		assertEquals("Plant", BackupManager.getActualProjectName(archive));
		assertEquals("Plant", BackupManager.getProjectName(archive));
		assertFalse(BackupManager.isBackupEncrypted(archive));
		assertNull(BackupManager.getSaltForEncryptedBackup(archive));

		File restored = new File(tmp.getRoot(), "restore/Plant2");
		// Entries are stored as "Plant/...", and the restore strips everything up to the first
		// "/", so the files land under Plant2; the empty password counts as none.
		new BackupManager().unzipNonGuiThread(archive.getPath(), restored.getPath(), "");
		assertEquals("PROGRAM main END_PROGRAM",
				new String(Files.readAllBytes(new File(restored, "src/main.st").toPath()), StandardCharsets.UTF_8));
		assertTrue(new File(restored, ".project").isFile());
		assertTrue(new File(restored, "bin/app.bin").isFile());
		assertTrue(new File(restored, "bin/devicemd5.xml").isFile());
		assertFalse(new File(restored, "bin/build.log").exists());
		assertFalse(new File(restored, "old.par").exists());
		assertFalse(new File(restored, "bin_backup").exists());
	}

	/** The comment given to zipDir is read back from the archive; other archive names carry no project name. */
	@Test
	public void commentIsStoredWithTheBackup() throws IOException {
		File project = makeProject();
		File archive = new File(tmp.getRoot(), "nightly.par");
		// The stream must be closed before reading, because the ZIP comment is written with the
		// central directory at the end of the file.
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archive))) {
			BackupManager.zipDir(project.getPath(), zos, "BNR backup (Main).", true, null);
		}
		assertEquals("BNR backup (Main).", BackupManager.getComment(archive));
		// "nightly.par" lacks the date and time suffix the name pattern demands.
		assertNull(BackupManager.getProjectName(archive));
		File restored = new File(tmp.getRoot(), "r");
		BackupManager.getZipFiles(archive.getPath(), restored.getPath(), null);
		assertFalse("excludeBin leaves the bin folder out", new File(restored, "bin").exists());
	}

	/** An encrypted backup copy opens only with the derived password; its salt is read without it. */
	@Test
	public void encryptedBackupNeedsItsPassword() throws IOException {
		File source = new File(tmp.getRoot(), "main.st");
		write(source, "secret");
		File archive = new File(tmp.getRoot(), "device.par");
		// AES with a 256-bit key, the entry named below the project folder like the manager's own
		// entries.
		ZipParameters parameters = new ZipParameters();
		parameters.setEncryptFiles(true);
		parameters.setEncryptionMethod(EncryptionMethod.AES);
		parameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
		parameters.setFileNameInZip("Plant/src/main.st");
		try (ZipFile zip = new ZipFile(archive, "derived-pw".toCharArray())) {
			zip.addFile(source, parameters);
			// The salt goes in as the archive comment, which the manager reads back as the salt of
			// an encrypted archive.
			zip.setComment("salt-123");
		}

		// Headers and comment are read without the password; only the entry data is encrypted.
		assertTrue(BackupManager.isBackupEncrypted(archive));
		assertEquals("salt-123", BackupManager.getSaltForEncryptedBackup(archive));
		assertEquals("Plant", BackupManager.getActualProjectName(archive));

		try {
			// zip4j refuses the wrong password with an exception that reaches the caller as an
			// IOException.
			new BackupManager().unzipNonGuiThread(archive.getPath(), new File(tmp.getRoot(), "bad").getPath(), "wrong-pw");
			fail("a wrong password must not restore the backup");
		} catch (IOException expected) {
			// the wrong password is refused
		}
		File restored = new File(tmp.getRoot(), "good");
		new BackupManager().unzipNonGuiThread(archive.getPath(), restored.getPath(), "derived-pw");
		assertArrayEquals("secret".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(restored, "src/main.st").toPath()));
	}

	/** An entry that climbs out of the project folder is refused. */
	@Test
	public void entryOutsideTheProjectFolderIsRefused() throws IOException {
		File archive = new File(tmp.getRoot(), "evil.par");
		try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archive))) {
			// Traced: the first "/" splits off "Plant", leaving "../../escaped.txt"; against the
			// restore folder tmp/in/Plant that resolves to tmp/escaped.txt, outside the folder, so
			// the restore throws before writing anything.
			zos.putNextEntry(new ZipEntry("Plant/../../escaped.txt"));
			zos.write(1);
			zos.closeEntry();
		}
		try {
			BackupManager.getZipFiles(archive.getPath(), new File(tmp.getRoot(), "in/Plant").getPath(), null);
			fail("the entry lies outside the restore folder");
		} catch (IOException expected) {
			// refused
		}
		// Shows no file was written where the entry pointed.
		assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
	}
}
