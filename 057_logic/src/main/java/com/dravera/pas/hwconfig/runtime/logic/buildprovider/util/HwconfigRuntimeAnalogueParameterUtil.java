/*
 * Holds static lookup tables used when encoding module parameters. For each listed module, input
 * and output attribute there is a numeric id and a signed flag, and for each module name there are
 * default process image byte counts read from a bundled CSV file. All tables are filled once in
 * the static initializer when the class is first used. The lookup and conversion methods then read
 * them: on an unknown attribute or value they log, add an error build marker, mark the build
 * failed and return -1 or false instead of throwing. A CSV read failure also fails the build but
 * still lets the class load.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import au.com.bytecode.opencsv.CSVReader;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleOpModeUtil;
import com.dravera.pas.hwconfig.resources.HwconfigResourcesPlugin;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAttribute;

public class HwconfigRuntimeAnalogueParameterUtil {

	/**
	 * Attribute to id. Input and output attributes with the same role share an id, for example
	 * both manufacturer scaling offsets map to 15.
	 */
	private static EMap<EAttribute, Integer> hexIds;

	/**
	 * Every put here is paired with a put into hexIds, so both maps hold the same attributes.
	 */
	private static EMap<EAttribute, Boolean> signedFlags;

	/**
	 * Keyed by the first CSV column, with the four byte counts taken from the next four columns.
	 */
	private static Map<String, ProcessImageParams> processImageParams;

	static {
		hexIds = new BasicEMap<EAttribute, Integer>();
		signedFlags = new BasicEMap<EAttribute, Boolean>();
		processImageParams = new HashMap<String, ProcessImageParams>();

		hexIds.put(
				HwconfigPackage.eINSTANCE.getIOModule_ModuleOperatingMode(),
				4);
		signedFlags.put(
				HwconfigPackage.eINSTANCE.getIOModule_ModuleOperatingMode(),
				false);

		hexIds.put(HwconfigPackage.eINSTANCE.getInput_Limit1Value(), 11);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_Limit1Value(),
				true);
		hexIds.put(HwconfigPackage.eINSTANCE.getInput_Limit2Value(), 12);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_Limit2Value(),
				true);
		hexIds.put(HwconfigPackage.eINSTANCE
				.getInput_ManufacturerScalingOffset(), 15);
		signedFlags.put(HwconfigPackage.eINSTANCE
				.getInput_ManufacturerScalingOffset(), true);
		hexIds.put(HwconfigPackage.eINSTANCE
				.getInput_ManufacturerScalingGain(), 16);
		signedFlags.put(HwconfigPackage.eINSTANCE
				.getInput_ManufacturerScalingGain(), false);
		hexIds.put(HwconfigPackage.eINSTANCE.getInput_UserScalingOffset(),
				17);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_UserScalingOffset(),
				true);
		hexIds.put(HwconfigPackage.eINSTANCE.getInput_UserScalingGain(), 18);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_UserScalingGain(),
				false);
		hexIds.put(HwconfigPackage.eINSTANCE.getInput_UpperLimitValue(), 19);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_UpperLimitValue(),
				true);
		hexIds.put(HwconfigPackage.eINSTANCE.getInput_LowerLimitValue(), 20);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_LowerLimitValue(),
				true);
		hexIds.put(HwconfigPackage.eINSTANCE.getInput_ADCInitialisationPreset(),
				21);
		signedFlags.put(HwconfigPackage.eINSTANCE
				.getInput_ADCInitialisationPreset(), true);

		hexIds.put(HwconfigPackage.eINSTANCE
				.getOutput_ManufacturerScalingOffset(), 15);
		signedFlags.put(HwconfigPackage.eINSTANCE
				.getOutput_ManufacturerScalingOffset(), true);
		hexIds.put(HwconfigPackage.eINSTANCE
				.getOutput_ManufacturerScalingGain(), 16);
		signedFlags.put(HwconfigPackage.eINSTANCE
				.getOutput_ManufacturerScalingGain(), false);
		hexIds.put(HwconfigPackage.eINSTANCE.getOutput_UserScalingOffset(),
				17);
		signedFlags.put(HwconfigPackage.eINSTANCE.getOutput_UserScalingOffset(),
				true);
		hexIds.put(HwconfigPackage.eINSTANCE.getOutput_UserScalingGain(), 18);
		signedFlags.put(HwconfigPackage.eINSTANCE.getOutput_UserScalingGain(),
				false);
		hexIds.put(HwconfigPackage.eINSTANCE
				.getOutput_ManufacturerSwitchonValue(), 22);
		signedFlags.put(HwconfigPackage.eINSTANCE
				.getOutput_ManufacturerSwitchonValue(), true);
		hexIds.put(HwconfigPackage.eINSTANCE.getOutput_UserSwitchonValue(), 23);
		signedFlags.put(HwconfigPackage.eINSTANCE.getOutput_UserSwitchonValue(),
				true);

		hexIds.put(HwconfigPackage.eINSTANCE.getInput_RxBufferLimit(), 14);
		signedFlags.put(HwconfigPackage.eINSTANCE.getInput_RxBufferLimit(),
				false);

		// Finds the CSV inside the resources bundle. toFileURL turns the bundle URL into a file
		// URL so a plain FileReader can open it.
		URL inputURL = FileLocator.find(
				HwconfigResourcesPlugin.getDefault().getBundle(), new Path(
						"/csv/defaultProcessImageSize.csv"), null);
		File dataFile;
		try {
			dataFile = new File(FileLocator.toFileURL(inputURL).getPath());
			CSVReader reader = new CSVReader(new FileReader(dataFile));
			try {
			// Each row needs at least five columns, with integers in columns two to five. For
			// example, the row "X,1,2,3,4" stores status 1, pii 2, control 3 and pio 4 under "X".
			// A later row with the same key replaces the earlier one. A short row or a non-number
			// throws a runtime exception, which the IOException handler does not catch.
			List<String[]> entries = reader.readAll();
			for (String[] entry : entries) {
				String key = entry[0];

				ProcessImageParams tmpProcessImageParams = new ProcessImageParams();
				tmpProcessImageParams.setStatus(Integer.parseInt(entry[1]));
				tmpProcessImageParams.setPii(Integer.parseInt(entry[2]));
				tmpProcessImageParams.setControl(Integer.parseInt(entry[3]));
				tmpProcessImageParams.setPio(Integer.parseInt(entry[4]));
				processImageParams.put(key, tmpProcessImageParams);
			}
			} finally {
				// Closed in finally, so the reader is released even when building the entries
				// throws.
				reader.close();
			}

		} catch (IOException e) {
			// On an I/O error, class initialisation still completes, so callers see an empty or
			// partial size table rather than an exception.
			ExceptionLogger.handledException("Could not process file, fail build", e);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}
		
	}

	private static Logger getLogger() {
		return PlatformCorePlugin
				.getLogger(HwconfigRuntimeAnalogueParameterUtil.class);
	}

	/**
	 * Returns the registered id, or -1 after failing the build for any attribute not put into
	 * hexIds above. moduleName is used only in the log message.
	 */
	public static int getHexId(EAttribute attr, String moduleName) {
		if (hexIds.get(attr) == null) {
			getLogger().error(
					"Cannot obtain hex id on " + attr.getName() + " for "
							+ moduleName);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return -1;
		}
		return hexIds.get(attr);
	}

	/**
	 * Returns false both for an unsigned attribute and for an unknown one; only the failed-build
	 * flag and the marker tell the two apart.
	 */
	public static boolean isSigned(EAttribute attr, String moduleName) {
		if (signedFlags.get(attr) == null) {
			getLogger().error(
					"Cannot signed status of " + attr.getName() + " for "
							+ moduleName);
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
			return false;
		}
		return signedFlags.get(attr);
	}

	/**
	 * Integers pass through unchanged, and Booleans become 1 for true and 0 for false. Any other
	 * type fails the build and returns -1, while a null value throws from toString while the
	 * message is built.
	 */
	public static int getIntValue(Object value, String moduleName) {
		if (value instanceof Integer)
			return (Integer) value;
		if (value instanceof Boolean) {
			if (((Boolean) value).equals(Boolean.TRUE))
				return 1;
			else
				return 0;
		}
		getLogger().error(
				"Cannot obtain integer value on " + value.toString() + " for "
						+ moduleName);
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
		return -1;
	}

	/**
	 * Overload for operating modes: a ModuleOperatingModeType becomes its position in the list of
	 * modes supported for byteId, so the third supported mode gives 2. A mode missing from that
	 * list, or a value of another non-Integer type, fails the build and returns -1.
	 */
	public static int getIntValue(Object value, int byteId) {
		if (value instanceof Integer)
			return (Integer) value;
		else if (HwconfigPackage.eINSTANCE.getModuleOperatingModeType()
				.isInstance(value)) {
			ModuleOperatingModeType ct = (ModuleOperatingModeType) value;
			int idx = -1;
			idx = HwconfigModuleOpModeUtil.supportedModes(byteId)
					.indexOf(ct);
			if (idx < 0) {
				getLogger().error(
						"Cannot obtain index for " + ct + " in " + byteId);
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
				BuildManager.setHasBuildFailed();
				return -1;
			} else
				return idx;
		}
		getLogger().error(
				"Cannot obtain integer value on " + value.toString() + " for "
						+ byteId);
		PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, PluginTexts.BUILD_ERROR_FILE_CORRUPTION, -1, BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
		return -1;
	}

	/**
	 * These four getters expect a name present in the CSV. For an unknown name, get returns null
	 * and the call throws NullPointerException.
	 */
	public static int getDefaultNumberOfStatusBytesInStream(String name) {
		return processImageParams.get(name).getStatus();
	}

	public static int getDefaultNumberOfPIIBytesInStream(String name) {
		return processImageParams.get(name).getPii();
	}

	public static int getDefaultNumberOfControlBytesInStream(String name) {
		return processImageParams.get(name).getControl();
	}

	public static int getDefaultNumberOfPIOBytesInStream(String name) {
		return processImageParams.get(name).getPio();
	}

	/**
	 * Adds each of the 16 low bits of value into an int, so the bits are read as an unsigned
	 * number: 5 gives 5, -1 (0xFFFF) gives 65535 and -2 gives 65534. The sign bits that Java adds
	 * when it widens the short are never picked up, because c stops at 0x8000.
	 */
	public static int convertSigned(short value) {
		int res = 0x0000;
		int c = 1;

		for (int a = 0; a < 16; a++) {
			res += (value & c);
			c *= 2;
		}
		return res;
	}

}
