package com.dravera.pas.network.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateCall;
import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateMessages;
import com.dravera.pas.network.firmware.internal.json.JSONResult;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.utils.FirmwareNamingUtil;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.socketserver.SocketServiceObject;
import com.dravera.pas.platform.online.logic.rts.services.FileServicePeer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The firmware update request of a device sent to a peer for the device's firmware update service
 * on this machine, which accepts the update of device PLC1 only; and a firmware ZIP that is not
 * one refused by the firmware load.
 */
public class FirmwareUpdateTest {

	private static FileServicePeer peer;

	@BeforeClass
	public static void startThePeer() throws Exception {
		// as in the 043-045, 064 and 101 tests: the socket server provider is made and set
		// directly, because getInstance first needs the Windows runtime directories
		Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object socketServer = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, SocketServiceObject.class); //$NON-NLS-1$
		for (Class<?> type : new Class<?>[] { SocketServiceObject.class, ServiceProvider.class }) {
			Field field = type.getDeclaredField("_instance"); //$NON-NLS-1$
			field.setAccessible(true);
			field.set(null, socketServer);
		}
		peer = new FileServicePeer(SocketServiceObject.PORT) {
			@Override
			protected JSONObject answer(int service, int id, JSONObject sent) {
				if (service != FirmwareUpdateMessages.ID_SERVICE || id != FirmwareUpdateMessages.MSG_UPDATE_FIRMWARE_REQUEST) {
					return super.answer(service, id, sent);
				}
				String destination = sent.getString(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_DESTINATION_NAME);
				boolean ok = destination.equals(FirmwareNamingUtil.getDeviceDeviceManagerId("PLC1")) //$NON-NLS-1$
						&& sent.getString(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_PROJECT_SERVER_NAME)
								.equals(FirmwareNamingUtil.getDeviceProjectStoreId("PLC1")) //$NON-NLS-1$
						&& sent.getInt(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_REQUEST_SSP_TIME_FULL_SECONDS) > 0;
				return new JSONObject().put(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_RESP_DESTINATION, destination)
						.put(FirmwareUpdateMessages.PARAM_UPDATE_FIRMWARE_RESP_STATUS, ok ? "0" : "7"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		};
		new Thread(peer).start();
	}

	@AfterClass
	public static void stopThePeer() throws Exception {
		peer.close();
	}

	private static JSONResult update(String deviceName) throws Exception {
		JSONResult result = new JSONResult();
		FirmwareUpdateCall call = new FirmwareUpdateCall(FirmwareNamingUtil.getDeviceDeviceManagerId(deviceName), "fw.header", //$NON-NLS-1$
				FirmwareNamingUtil.getDeviceProjectStoreId(deviceName), (int) (System.currentTimeMillis() / 1000), 0, result);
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
		assertEquals(JSONResult.State.FAILURE, update("PLC2").getState()); //$NON-NLS-1$
	}

	@Test
	public void aFileThatIsNoFirmwareZipIsNotLoaded() throws Exception {
		File notAZip = File.createTempFile("firmware", ".zip"); //$NON-NLS-1$ //$NON-NLS-2$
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
		notAZip.delete();
		assertFalse(loaded);
		assertEquals(1, shown.size());
		assertEquals(FirmwareMessage.State.ERROR, shown.get(0).getState());
		assertEquals(PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError, shown.get(0).getMessage());
	}
}
