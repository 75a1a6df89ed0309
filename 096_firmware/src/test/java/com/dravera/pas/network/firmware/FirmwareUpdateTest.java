/*
 * Tests two firmware paths against a ControllerPeer shared by the whole class, whose network holds
 * PLC1 only. `update` builds a FirmwareUpdateCall addressed by a device's device manager id and
 * project store id, runs it, releases its service and returns the JSONResult the call filled: PLC1
 * succeeds and PLC2 fails. `load` calls FirmwareManager.loadFirmware with callbacks that record
 * each shown message, accept every warning and answer no to every information question. The load
 * tests feed a proper firmware ZIP, a ZIP whose order number contains a slash, and a file that is
 * not a ZIP. They check the return value, the messages and the files in the store.
 */
package com.dravera.pas.network.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateCall;
import com.dravera.pas.network.firmware.internal.json.JSONResult;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.firmware.utils.FirmwareNamingUtil;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The firmware update request of a device sent to the stand-in for the controllers on this machine,
 * whose network holds device PLC1 only; a firmware ZIP loaded into the firmware store in the
 * temporary folder, and a firmware ZIP that is not one refused by the firmware load.
 */
public class FirmwareUpdateTest {

	private static ControllerPeer peer;

	@BeforeClass
	public static void startThePeer() throws Exception {
		ControllerPeer.useTheSocketServer();
		// the network of the controllers: only PLC1
		peer = new ControllerPeer(new JSONObject(), new JSONArray().put(new JSONObject().put("name", "PLC1")), new JSONArray()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		// All tests share the one peer, so it is closed only after the last of them.
		peer.close();
	}

	private static JSONResult update(String deviceName) throws Exception {
		JSONResult result = new JSONResult();
		// The time is whole seconds since 1970, computed as FirmwareTimeUtil does, and the
		// fraction is always 0. For example, 1700000000123 ms gives 1700000000 seconds, and the
		// 123 ms is dropped.
		FirmwareUpdateCall call = new FirmwareUpdateCall(FirmwareNamingUtil.getDeviceDeviceManagerId(deviceName), "fw.header", //$NON-NLS-1$
				FirmwareNamingUtil.getDeviceProjectStoreId(deviceName), (int) (System.currentTimeMillis() / 1000), 0, result);
		// The test reads the result right after run returns, so it relies on run completing the
		// request first. NullProgressMonitor shows no progress and never cancels.
		call.run(new NullProgressMonitor());
		call.releaseService();
		return result;
	}

	@Test
	public void theDeviceUpdatesItsFirmware() throws Exception {
		assertEquals(JSONResult.State.SUCCESS, update("PLC1").getState()); //$NON-NLS-1$
	}

	@Test
	public void anUpdateTheDeviceRefusesFails() throws Exception {
		// PLC2 is not in the peer's network, so the request does not succeed and the result is
		// FAILURE.
		assertEquals(JSONResult.State.FAILURE, update("PLC2").getState()); //$NON-NLS-1$
	}

	private static boolean load(String zip, final List<FirmwareMessage> shown) {
		return FirmwareManager.getInstance().loadFirmware(new IFirmwareLoad() {
			@Override
			public void displayMessage(FirmwareMessage firmwareMessage) {
				shown.add(firmwareMessage);
			}

			@Override
			public boolean questionWarning(FirmwareMessage firmwareMessage) {
				// Accepting every warning lets the load go past warnings. Answering no to each
				// information question takes the path of a "no" answer.
				return true;
			}

			@Override
			public boolean questionInformation(FirmwareMessage firmwareMessage) {
				return false;
			}
		}, zip);
	}

	@Test
	public void aFirmwareZipIsLoadedIntoTheStoreInTheTemporaryFolder() throws Exception {
		File zip = File.createTempFile("firmware", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("header.xml")); //$NON-NLS-1$
			out.write("<Firmware><Plc><OrderNumber>TESTFW1</OrderNumber></Plc></Firmware>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The loaded firmware is expected under java.io.tmpdir, in the store folder, in a folder
		// named after the order number in header.xml, here TESTFW1.
		File stored = new File(System.getProperty("java.io.tmpdir"), "pasFirmwareStore/TESTFW1/header.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		try {
			List<FirmwareMessage> shown = new ArrayList<FirmwareMessage>();
			assertTrue(load(zip.getPath(), shown));
			// The first message shown must be the text saying the files were extracted.
			assertEquals(PluginTexts.FirmwareUpdateManager_INFO_FilesExtracted, shown.get(0).getMessage());
			assertTrue(stored.isFile());
		} finally {
			zip.delete();
			// Cleanup empties and removes both the store folder for TESTFW1 and the TESTFW1 folder
			// under FIRMWARE_TEMP_DIR. Without it, a second run would find TESTFW1 already loaded.
			for (File dir : new File[] { stored.getParentFile(), new File(FirmwareFileUtils.FIRMWARE_TEMP_DIR, "TESTFW1") }) { //$NON-NLS-1$
				// listFiles returns null when a folder does not exist, for instance when the load
				// failed early. The empty array keeps the finally block from throwing and hiding
				// the real failure.
				for (File file : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
					file.delete();
				}
				dir.delete();
			}
		}
	}

	/** A first load whose order number holds a '/' (PNS1CPULH12/16) gets no directory in the firmware store. */
	@Test
	public void aFirmwareZipTheStoreCannotTakeIsNotLoaded() throws Exception {
		File zip = File.createTempFile("firmware", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("header.xml")); //$NON-NLS-1$
			out.write("<Firmware><RemoteTeachInterface><OrderNumber>PNS1CPULH12/16</OrderNumber></RemoteTeachInterface></Firmware>".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		List<FirmwareMessage> shown = new ArrayList<FirmwareMessage>();
		try {
			assertFalse(load(zip.getPath(), shown));
			// Exactly one message is allowed, the error; no "files extracted" message may come
			// before it.
			assertEquals(1, shown.size());
			assertEquals(FirmwareMessage.State.ERROR, shown.get(0).getState());
		} finally {
			zip.delete();
		}
	}

	@Test
	public void aFileThatIsNoFirmwareZipIsNotLoaded() throws Exception {
		File notAZip = File.createTempFile("firmware", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
		// The file has the .zip suffix but its content is plain text, so extraction fails and the
		// ZIP extraction error is the only message.
		Files.write(notAZip.toPath(), "no zip".getBytes("UTF-8")); //$NON-NLS-1$ //$NON-NLS-2$
		final List<FirmwareMessage> shown = new ArrayList<FirmwareMessage>();
		boolean loaded = FirmwareManager.getInstance().loadFirmware(new IFirmwareLoad() {
			@Override
			public void displayMessage(FirmwareMessage firmwareMessage) {
				shown.add(firmwareMessage);
			}

			@Override
			public boolean questionWarning(FirmwareMessage firmwareMessage) {
				return true;
			}

			@Override
			public boolean questionInformation(FirmwareMessage firmwareMessage) {
				return false;
			}
		}, notAZip.getPath());
		// The file is deleted before the assertions, so it is removed even when one of them fails.
		notAZip.delete();
		assertFalse(loaded);
		assertEquals(1, shown.size());
		assertEquals(FirmwareMessage.State.ERROR, shown.get(0).getState());
		assertEquals(PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError, shown.get(0).getMessage());
	}
}
