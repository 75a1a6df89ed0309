package com.dravera.pas.network.online.networkmanager.table.led;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import java.lang.reflect.Field;

import org.eclipse.swt.widgets.Display;
import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The LEDs of the online editor's table for the states a device reports.
 */
public class LEDStatesTest {

	private static Field plugin;

	/** the LED images come from the online plug-in's image registry on this display */
	@BeforeClass
	public static void startThePlugin() throws Exception {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		plugin = Activator.class.getDeclaredField("plugin"); //$NON-NLS-1$
		plugin.setAccessible(true);
		plugin.set(null, new Activator());
	}

	@AfterClass
	public static void stopThePlugin() throws Exception {
		plugin.set(null, null);
	}

	/** A station failure (1) after a failed setup (2) blinks at its own rate again. */
	@Test
	public void aStationFailureAfterAFailedSetupBlinksAtItsOwnRate() {
		NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
		device.getAllLEDStatus().put("Diag", 0); //$NON-NLS-1$
		ProfisafeSoLEDState led = new ProfisafeSoLEDState(device);
		device.getAllLEDStatus().put("SOPROFIsafe", 2); //$NON-NLS-1$
		assertEquals(500, led.getLEDDefinition().getBlinkRate());
		device.getAllLEDStatus().put("SOPROFIsafe", 1); //$NON-NLS-1$
		assertEquals(1000, led.getLEDDefinition().getBlinkRate());
	}

	/** The full file system (6) after a USB device (3) blinks at its own rate again. */
	@Test
	public void aFullFileSystemAfterAUsbDeviceBlinksAtItsOwnRate() {
		NetworkOnlineDeviceEntry device = new NetworkOnlineDeviceEntry();
		device.getAllLEDStatus().put("Diag", 0); //$NON-NLS-1$
		MediaLEDState led = new MediaLEDState(device);
		device.getAllLEDStatus().put("Media", 3); //$NON-NLS-1$
		assertEquals(500, led.getLEDDefinition().getBlinkRate());
		device.getAllLEDStatus().put("Media", 6); //$NON-NLS-1$
		assertEquals(1000, led.getLEDDefinition().getBlinkRate());
	}
}
