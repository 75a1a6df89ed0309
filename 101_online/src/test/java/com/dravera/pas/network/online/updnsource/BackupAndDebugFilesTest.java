/*
 * Starts one ControllerPeer for the whole class, with a network that holds only PLC1. The tests
 * put files on that device through the peer's file service, then run the upload, delete, stop and
 * start code and check both the results it reports and the files it leaves on disk or on the
 * device. The backup test depends on the order of its steps: the delete must follow the upload,
 * and the second upload checks that nothing is left. All tests share the one peer, so a file one
 * test leaves on PLC1 stays there for the others.
 */
package com.dravera.pas.network.online.updnsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.HotStartSTFunction;
import com.dravera.pas.network.online.networkmanager.actions.logic.StopSTPlcFunction;
import com.dravera.pas.network.online.syslog.DeleteSyslogController;
import com.dravera.pas.network.online.syslog.UploadSyslogCntrlr;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.PlcService;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceMessages;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ST resource of a device stopped and started, the project backup of a device uploaded and
 * deleted, and its debug files uploaded and deleted, through the online editor's functions and
 * controllers, against the stand-in for the controllers on this machine.
 */
public class BackupAndDebugFilesTest {

	/**
	 * The only device name in the peer's network; a test that needs an unknown device uses a
	 * different name.
	 */
	private static final String DEVICE = "PLC1"; //$NON-NLS-1$
	/**
	 * Shared by all tests; created once before the class and closed after it.
	 */
	private static ControllerPeer peer;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startThePeer() throws Exception {
		// Set on ControllerPeer before the peer below is constructed.
		ControllerPeer.useTheSocketServer();
		// the network of the controllers: only PLC1
		peer = new ControllerPeer(new JSONObject(), new JSONArray().put(new JSONObject().put("name", DEVICE)), new JSONArray()); //$NON-NLS-1$
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
	}

	/**
	 * Writes a file straight into PLC1's project server through the peer's file service, without
	 * the code under test. The destination is the device's project server id, and the contents go
	 * Base64-encoded from their UTF-8 bytes, e.g. "zip" is sent as "emlw".
	 */
	private static void putOnDevice(String path, String contents) {
		peer.getFileService().answer(FileServiceMessages.MSG_WRITE_FILE, new JSONObject()
				.put(FileServiceMessages.PARAM_DESTINATION_NAME, SSPIDutil.getProjectServerId(DEVICE))
				.put(FileServiceMessages.PARAM_FILE_NAME, path)
				.put(FileServiceMessages.PARAM_FILE_CONTENTS, Base64.getEncoder().encodeToString(contents.getBytes(StandardCharsets.UTF_8))));
	}

	/** records what the controllers tell the user */
	private static class Listener implements IOnlineTransferEventListener {
		/**
		 * A synchronized list, so adds and the test's reads may come from different threads.
		 */
		final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
		JSONResult result;

		/**
		 * Keeps the image key in front of each message, so a test can tell an error message from
		 * the others by its prefix.
		 */
		@Override public void updateMessage(String message, String imageKey) { messages.add(imageKey + ": " + message); } //$NON-NLS-1$
		@Override public void updateProgress(int percentage) { }
		/**
		 * The tests read this right after run returns, so they rely on finished being called
		 * before then.
		 */
		@Override public void finished(JSONResult r) { result = r; }
		@Override public void informUserAboutDevicePerformanceImpact() { }
		@Override public boolean isActionCancelled() { return false; }
	}

	@Test(timeout = 60000)
	public void theBackupOfADeviceIsUploadedAndDeleted() throws Exception {
		// The meta file gives the backup's project name and number on separate lines. The backup
		// file gets the name DownloadBackupUtils derives from the same two values, so the upload
		// can find it.
		putOnDevice(DownloadBackupUtils.getMetaFileName(), "Demo\n1234\n"); //$NON-NLS-1$
		putOnDevice(DownloadBackupUtils.createBackupFilename("Demo", 1234L), "zip"); //$NON-NLS-1$ //$NON-NLS-2$

		Listener upload = new Listener();
		File folder = new File(tmp.getRoot(), "backups"); //$NON-NLS-1$
		// The backups folder does not exist yet; the upload is expected to create it and write the
		// backup into it as Demo_1234.zip.
		new UploadBackupCntrlr(DEVICE, folder.getPath(), upload).run(new NullProgressMonitor());
		assertEquals(JSONResult.State.SUCCESS, upload.result.getState());
		assertEquals("zip", new String(Files.readAllBytes(new File(folder, "Demo_1234.zip").toPath()), StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$

		Listener delete = new Listener();
		new DeleteBackupCntrlr(DEVICE, delete).run(new NullProgressMonitor());
		assertEquals(JSONResult.State.SUCCESS, delete.result.getState());

		// nothing left: the upload says so, in an error message
		Listener again = new Listener();
		// After the delete neither file is on PLC1, so the same upload now fails, and its last
		// message carries the error image key.
		new UploadBackupCntrlr(DEVICE, folder.getPath(), again).run(new NullProgressMonitor());
		assertEquals(JSONResult.State.FAILURE, again.result.getState());
		assertTrue(again.messages.toString(), again.messages.get(again.messages.size() - 1).startsWith("dialog_message_error_image")); //$NON-NLS-1$
	}

	@Test(timeout = 60000)
	public void theDebugFilesOfADeviceAreUploadedAndDeleted() throws Exception {
		// A file in a subfolder, to check that the upload keeps the folder structure.
		putOnDevice("syslog/boot/log1.txt", "started"); //$NON-NLS-1$ //$NON-NLS-2$
		NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
		device.setDeviceName(DEVICE);

		UploadSyslogCntrlr upload = new UploadSyslogCntrlr(Collections.singletonList(device), tmp.getRoot().getPath());
		upload.run(new NullProgressMonitor());
		assertTrue(upload.getUploadResults().toString(), upload.getUploadResults().isOK());
		// The upload writes to <root>/PLC1/syslog/boot/log1.txt: the device name as the first
		// folder, then the path the file had on the device.
		assertEquals("started", new String(Files.readAllBytes(new File(tmp.getRoot(), DEVICE + "/syslog/boot/log1.txt").toPath()), StandardCharsets.UTF_8)); //$NON-NLS-1$ //$NON-NLS-2$

		DeleteSyslogController delete = new DeleteSyslogController(Collections.singletonList(device));
		delete.run(new NullProgressMonitor());
		assertTrue(delete.getDeleteResults().isOK());
		// Lists the syslog folder through the peer directly, so this check does not go through the
		// code under test.
		JSONObject listing = peer.getFileService().answer(FileServiceMessages.MSG_LIST_FOLDER_CONTENT, new JSONObject()
				.put(FileServiceMessages.PARAM_DESTINATION_NAME, SSPIDutil.getProjectServerId(DEVICE)).put(FileServiceMessages.PARAM_FOLDER_NAME, "syslog")); //$NON-NLS-1$
		// The test expects status 1 from this listing once the delete has run.
		assertEquals(1, listing.getInt(FileServiceMessages.PARAM_RESP_STATUS));
	}

	/**
	 * A device entry that carries the project name, which the ST functions are given beside the
	 * device name.
	 */
	private static NetworkOnlineDeviceEntry device(String name, String project) {
		NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
		device.setDeviceName(name);
		device.getProjectInformation().setProjectName(project);
		return device;
	}

	@Test(timeout = 60000)
	public void theSTResourceOfADeviceIsStoppedAndStarted() throws Exception {
		StopSTPlcFunction stop = new StopSTPlcFunction();
		stop.execute(Collections.singletonList(device(DEVICE, "Demo"))); //$NON-NLS-1$
		assertEquals(PlcService.State.SUCCEEDED, stop.getPlcResults().get(0).getState());

		HotStartSTFunction start = new HotStartSTFunction();
		start.execute(Collections.singletonList(device(DEVICE, "Demo"))); //$NON-NLS-1$
		assertEquals(PlcService.State.SUCCEEDED, start.getPlcResults().get(0).getState());

		// a device that is not on the network: no controller answers for it
		StopSTPlcFunction other = new StopSTPlcFunction();
		// PLC3 is not in the peer's network, so the stop must come back FAILED; the 60 s timeout
		// bounds the wait for it.
		other.execute(Collections.singletonList(device("PLC3", "Demo"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(PlcService.State.FAILED, other.getPlcResults().get(0).getState());
	}
}
