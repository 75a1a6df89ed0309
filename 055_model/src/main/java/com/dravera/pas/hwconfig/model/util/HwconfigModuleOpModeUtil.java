package com.dravera.pas.hwconfig.model.util;

import au.com.bytecode.opencsv.CSVReader;

import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Maps device ids to the names of their supported operating modes, read once from a CSV file in
 * the resources bundle.
 */
public class HwconfigModuleOpModeUtil {

	/**
	 * Filled only by the static initializer below.
	 */
	private static Map<Integer,String[]> _moduleOpModes = new HashMap<Integer, String[]>();

	// Each CSV row: device id, followed by the names of the supported operating modes
	static {
		final URL url = FileLocator.find(
				HwconfigResourcesPlugin.getDefault().getBundle(), new Path("/csv/moduleOperatingModeIndex.csv"), null);

		try {
			File file = new File(FileLocator.toFileURL(url).getPath());
			final CSVReader reader = new CSVReader(new FileReader(file));
			try {
				final List<String[]> entries = reader.readAll();
				for (final String[] row : entries) {
					// Integer.decode accepts both "0x0300" and "768" for the same key. A later row
					// with the same id replaces an earlier one, and a malformed id is not caught here.
					_moduleOpModes.put(Integer.decode(row[0]), Arrays.copyOfRange(row, 1, row.length));
				}
			} finally {
				reader.close();
			}

		} catch (IOException e) {
			// On a read error the failure is only logged and the map stays empty.
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Returns the modes supported by the given device.
	 */
	public static EList<ModuleOperatingModeType> supportedModes(int deviceId) {
		// The id must be positive, or Assert throws before any lookup.
		Assert.isTrue(deviceId > 0);
		EList<ModuleOperatingModeType> modes = new BasicEList<ModuleOperatingModeType>();
		String[] smodes = _moduleOpModes.get(deviceId);
		if (smodes == null) {
			return modes;
		}
		for (int i = 0; i < smodes.length; i++) {
			// The modes keep the order of the CSV row.
			modes.add(ModuleOperatingModeType.getByName(smodes[i]));
		}
		return modes;
	}
	
	public static ModuleOperatingModeType getDefaultModuleOperatingMode(int deviceID) {
		// Also the result for any id not listed below, e.g. 0x0322.
		ModuleOperatingModeType moduleOperatingMode = ModuleOperatingModeType.TWO_TENV_SE;

		switch (deviceID) {
		// Analog Input
		case 0x0300:
		case 0x0500:
			// Default operating Mode = 2-TENV-SE
			moduleOperatingMode = ModuleOperatingModeType.TWO_TENV_SE;
			break;
		case 0x0301:
		case 0x0501:
			// Default operating Mode = 4-TENV-SE
			moduleOperatingMode = ModuleOperatingModeType.FOUR_TENV_SE;
			break;
		// Analog RTD Input
		case 0x0303:
			// Default operating Mode = 2-RTD
			moduleOperatingMode = ModuleOperatingModeType.TWO_RTD;
			break;
		// Analog TC Input
		case 0x0304:
			// Default operating Mode = 2-TC
			moduleOperatingMode = ModuleOperatingModeType.TWO_TC;
			break;
		// Analog Input
		case 0x0310:
		case 0x0510:
			// Default operating Mode = 4-20MASE
			moduleOperatingMode = ModuleOperatingModeType.TWO_TWENTY_MASE;
			break;
		// Analog SSI
		case 0x0320:
		case 0x0323:
			// Default operating mode = ABSSSI (AbsoluteSSI)
			moduleOperatingMode = ModuleOperatingModeType.ABSSSI;
			break;

		// Analog INC
		case 0x0321:
		case 0x0324:
			// Default operating mode = INC
			moduleOperatingMode = ModuleOperatingModeType.INC;
			break;

		// Analog Serial
		case 0x0720:
		case 0x0721:
			// Default operating mode = SER
			moduleOperatingMode = ModuleOperatingModeType.SER;
		}
		return moduleOperatingMode;
	}

	/**
	 * Returns all modes that are not supported by the given device.
	 */
	public static EList<ModuleOperatingModeType> unSupportedModes(int deviceId) {
		Assert.isTrue(deviceId > 0);
		EList<ModuleOperatingModeType> modes = new BasicEList<ModuleOperatingModeType>();

		for (ModuleOperatingModeType type : ModuleOperatingModeType.values()) {
			modes.add(type);
		}
		// All enum values in declaration order, minus the supported ones.
		modes.removeAll(supportedModes(deviceId));
		return modes;
	}
}
