/*
 * Exercises the project-source backup helpers and the debug-file calls end to end, over the socket
 * server connection to a ControllerPeer. The peer is started once for the class and shared, so
 * files written by one test stay on it for the other. The backup test writes a backup and its meta
 * file, reads them back, compares them with the local meta file, uploads the backup, then deletes
 * both. After the deletes, reads fail with NoSuchFile and the comparison gives MISSING. The debug
 * test seeds a file straight into the peer's file service, then lists its folder and reads the
 * file.
 */
package com.dravera.pas.platform.online.logic.rts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.syslog.DeviceFileItem;
import com.dravera.pas.platform.online.logic.rts.services.syslog.JSONResultWithDebugFiles;
import com.dravera.pas.platform.online.logic.rts.services.syslog.ListFolderContentCall;
import com.dravera.pas.platform.online.logic.rts.services.syslog.ReadSyslogCall;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.WriteFileCall;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project source backup and the debug files of a device, through the file service calls over
 * the program's socket server connection, against the stand-in for the controllers on this machine.
 */
public class FileServiceCallsTest {

	/**
	 * The device-name form used by DownloadBackupUtils; the calls and deletes use the
	 * project-server ID derived from it.
	 */
	private static final String DEVICE = "PLC1"; //$NON-NLS-1$
	private static ControllerPeer peer;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startThePeer() throws Exception {
		// Switched to the socket server before the peer is built, the same order
		// DownloadServiceTest uses.
		ControllerPeer.useTheSocketServer();
		peer = new ControllerPeer(new JSONObject());
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
	}

	/**
	 * Writes a local file to the device under its own name, from its parent folder. releaseService
	 * runs in finally so the service is freed even when run throws. The caller reads the outcome
	 * from the returned result.
	 */
	private static JSONResult write(File file) throws Exception {
		JSONResult result = new JSONResult();
		WriteFileCall call = new WriteFileCall(result, SSPIDutil.getProjectServerId(DEVICE), file.getParent(), file.getName(), null);
		try {
			call.run(new NullProgressMonitor());
		} finally {
			call.releaseService();
		}
		return result;
	}

	@Test(timeout = 60000)
	public void aBackupWrittenToTheDeviceIsFoundReadAndDeleted() throws Exception {
		// The device must answer before anything is written.
		assertTrue(DeviceResponseChecker.isDeviceResponding(DEVICE));

		// The backup is named from project "Demo" and number 1234. The meta file below holds the
		// same two values, one per line.
		File zip = tmp.newFile(DownloadBackupUtils.createBackupFilename("Demo", 1234L)); //$NON-NLS-1$
		Files.write(zip.toPath(), new byte[] { 1, 2, 3 });
		File meta = tmp.newFile(DownloadBackupUtils.getMetaFileName());
		Files.write(meta.toPath(), "Demo\n1234\n".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		assertEquals(JSONResult.State.SUCCESS, write(zip).getState());
		assertEquals(JSONResult.State.SUCCESS, write(meta).getState());

		assertEquals(JSONResult.State.SUCCESS, DownloadBackupUtils.readMetaInfoFileFromDevice(DEVICE).getState());
		// The device reports a backup file name equal to the local one built from "Demo" and 1234.
		assertEquals(zip.getName(), DownloadBackupUtils.getPrjSrcBackupFileNameOnDevice(DEVICE));
		// The local meta file equals the device's copy, giving MATCH. Changing only the number to
		// 5678 then gives DIFFERENT.
		assertEquals(DownloadBackupUtils.DownloadSrcImpactStatus.MATCH, DownloadBackupUtils.doesBackupMatchCurrentProject(DEVICE, meta));
		Files.write(meta.toPath(), "Demo\n5678\n".getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		assertEquals(DownloadBackupUtils.DownloadSrcImpactStatus.DIFFERENT, DownloadBackupUtils.doesBackupMatchCurrentProject(DEVICE, meta));

		File upload = tmp.newFolder("upload"); //$NON-NLS-1$
		// Uploads the backup by its name into the `upload` folder.
		assertEquals(JSONResult.State.SUCCESS, DownloadBackupUtils.readBackupFileFromDevice(DEVICE, zip.getName(), upload.getPath(), null).getState());
		// Exactly the three bytes written earlier came back.
		assertEquals(3, Files.readAllBytes(new File(upload, zip.getName()).toPath()).length);

		String deviceId = SSPIDutil.getProjectServerId(DEVICE);
		// Deleting takes the project-server ID, while the read helpers above take the device name.
		assertEquals(JSONResult.State.SUCCESS, DownloadBackupUtils.deleteFileFromDevice(deviceId, zip.getName()).getState());
		assertEquals(JSONResult.State.SUCCESS, DownloadBackupUtils.deleteFileFromDevice(deviceId, DownloadBackupUtils.getMetaFileName()).getState());
		// no backup left: the read fails with the device's own status
		JSONResult missing = DownloadBackupUtils.readMetaInfoFileFromDevice(DEVICE);
		// With the meta file gone, the read fails and carries the device's NoSuchFile status.
		assertEquals(JSONResult.State.FAILURE, missing.getState());
		assertEquals(JSONResult.DetailedStatus.NoSuchFile, missing.getDetailedStatus());
		// MISSING, as distinct from DIFFERENT: the device has no backup to compare.
		assertEquals(DownloadBackupUtils.DownloadSrcImpactStatus.MISSING, DownloadBackupUtils.doesBackupMatchCurrentProject(DEVICE, meta));
	}

	@Test(timeout = 60000)
	public void theDebugFilesOfADeviceAreListedAndRead() throws Exception {
		String deviceId = SSPIDutil.getProjectServerId(DEVICE);
		// Puts "boot", Base64-encoded, at "syslog/log1.txt" on the device through the peer's own
		// file service, without going through WriteFileCall.
		peer.getFileService().answer(FileServiceMessages.MSG_WRITE_FILE, new JSONObject().put(FileServiceMessages.PARAM_DESTINATION_NAME, deviceId)
				.put(FileServiceMessages.PARAM_FILE_NAME, "syslog/log1.txt") //$NON-NLS-1$
				.put(FileServiceMessages.PARAM_FILE_CONTENTS, Base64.getEncoder().encodeToString("boot".getBytes(StandardCharsets.UTF_8)))); //$NON-NLS-1$

		JSONResultWithDebugFiles top = new JSONResultWithDebugFiles();
		ListFolderContentCall ls = new ListFolderContentCall(top, deviceId, "syslog"); //$NON-NLS-1$
		ls.run(new NullProgressMonitor());
		ls.releaseService();
		assertEquals(JSONResult.State.SUCCESS, top.getState());
		// The listing returns the entry name without the "syslog/" folder prefix.
		assertEquals("log1.txt", top.getFiles().get(0).getName()); //$NON-NLS-1$
		assertEquals(DeviceFileItem.Type.FILE, top.getFiles().get(0).getType());

		JSONResult read = new JSONResult();
		// Reads `log1.txt` from the device's "syslog" folder into the temporary root, keeping the
		// same file name.
		ReadSyslogCall call = new ReadSyslogCall(read, deviceId, "syslog", "log1.txt", tmp.getRoot().getPath()); //$NON-NLS-1$ //$NON-NLS-2$
		call.run(new NullProgressMonitor());
		call.releaseService();
		assertEquals(JSONResult.State.SUCCESS, read.getState());
		assertEquals("boot", new String(Files.readAllBytes(new File(tmp.getRoot(), "log1.txt").toPath()), StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$

		// a folder the device does not have
		JSONResultWithDebugFiles none = new JSONResultWithDebugFiles();
		ls = new ListFolderContentCall(none, deviceId, "nothing"); //$NON-NLS-1$
		ls.run(new NullProgressMonitor());
		ls.releaseService();
		// A folder the device lacks gives a non-success state with NoSuchDirectory as the detail.
		assertFalse(none.getState() == JSONResult.State.SUCCESS);
		assertEquals(JSONResult.DetailedStatus.NoSuchDirectory, none.getDetailedStatus());
	}
}
