/*
 * Migrates hardware configuration models forward inside the platform's migration framework, which
 * copies source objects to destination objects and lets this class patch the copies.
 * preMigrateForward registers five source features with the MigrationCopier. migrateForward then
 * walks the owners of those tracked features in a fixed order: it empties the notation file of
 * each hardware device, fills productClass on modules and base modules from static name tables,
 * renames display names of variables and interfaces, and gives head modules without a dimension a
 * new Dimension. Along the way it stores side data in the context's migrator data map under the
 * three public keys: cached old module properties, the old names of renamed variables, and the ids
 * that got a new dimension. Backward migration does nothing.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationCopier;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Only the forward direction has behavior. The instance fields below carry results from a
 * migrateForward call into the migrator data map, so the data an instance publishes depends on
 * what it has run before.
 */
public class HWConfigDomainR3Migrator implements IProjectMigrator {
	/**
	 * Key under which migrateModules publishes moduleProperties, which maps each source module id
	 * to the properties cached from the old model.
	 */
	public static final String HWCONFIG_MIGRATOR_MODULE_PROPERTIES = "HWCONFIG_MIGRATOR_MODULE_PROPERTIES";
	/**
	 * Key for the map that migrateDisplayNameToR4 builds from a variable's id value to its display
	 * name before renaming. Only variables whose own displayName was renamed appear in it.
	 */
	public static final String HWCONFIG_MIGRATOR_R3R4_DISPLAY_NAME_SET_KEY = "HWCONFIG_MIGRATOR_R3R4_DISPLAY_NAME_SET_KEY";
	/**
	 * Key for _dimensionsSetDuringMigration, the ids of head modules that received a generated
	 * Dimension.
	 */
	public static final String HWCONFIG_MIGRATOR_R3R4_DIMENSION_SET_KEY = "HWCONFIG_MIGRATOR_R3R4_DIMENSION_SET_KEY";
	/**
	 * Filled by migrateHardwareModule and never cleared here. If migrateForward runs twice on one
	 * instance, the published list holds the ids from both runs.
	 */
	private List<String> _dimensionsSetDuringMigration = new ArrayList<String>();
	
	
	/**
	 * Keyed by the moduleName of a module's metaData object, not by the module itself. Some names
	 * share a value: both "PSSu H FS SN SD" and "PSSu H FS SN SD-T" map to "312085".
	 */
	private static final Map<String, String> _moduleNameToProductClassMap;
	/**
	 * Keyed by a base module's baseModuleName. Lookup is an exact string match, so a name must
	 * appear here exactly as it is stored in the model.
	 */
	private static final Map<String, String> _baseModuleNameToProductClassMap;
	/**
	 * Maps old display names to new ones. Several old names, such as "I0(11)", "x:0" and
	 * "InputData.Data", collapse to the same new name "Data".
	 */
	private static final Map<String, String> _pasNamesOldToNew;
	
	/**
	 * Filled by cacheStaticInformation with one entry per module id, so a second module with the
	 * same id replaces the first entry. The map itself is what gets put into the migrator data
	 * map.
	 */
	private Map<String, Map<String, Object>> moduleProperties = new HashMap<String, Map<String, Object>>();
	
	static {
		// Each table is built in a mutable HashMap and then wrapped read-only, so the static
		// fields cannot change after class initialization.
		Map<String, String> moduleNameMap = new HashMap<String, String>();
		moduleNameMap.put("PSSu H PLC1 FS DP SN SD", "312071");
		moduleNameMap.put("PSSu H PLC1 FS SN SD", "312070");
		moduleNameMap.put("PSSu H PLC1 FS SN SD-T", "312070");
		moduleNameMap.put("PSS4000-PC", "0");
		moduleNameMap.put("PSSu H FS SN SD", "312085");
		moduleNameMap.put("PSSu H FS SN SD-T", "312085");
		moduleNameMap.put("PSSu XB F -T", "314092");
		moduleNameMap.put("PSSu XR F -T", "314093");
		moduleNameMap.put("PSSu XB F", "314092");
		moduleNameMap.put("PSSu XR F", "314093");
		moduleNameMap.put("PSSu CB F", "312090");
		moduleNameMap.put("PSSu CR F", "312091");
		moduleNameMap.put("PSSu WB S IDN", "312095");
		moduleNameMap.put("PSSu WR S IDN", "312096");
		moduleNameMap.put("PSSu E F BSW", "312230");
		moduleNameMap.put("PSSu E F PS", "312190");
		moduleNameMap.put("PSSu E F PS1", "312191");
		moduleNameMap.put("PSSu E F PS2", "312192");
		moduleNameMap.put("PSSu E F PS-P", "312185");
		moduleNameMap.put("PSSu E PD", "312195");
		moduleNameMap.put("PSSu E PD1", "312196");
		moduleNameMap.put("PSSu E PS-P 5V", "312590");
		moduleNameMap.put("PSSu E PS-P +/- 10V", "312591");
		moduleNameMap.put("PSSu E PS-P +/- 15V", "312592");
		moduleNameMap.put("PSSu E F 4DI", "312200");
		moduleNameMap.put("PSSu E F 2DO 2", "312215");
		moduleNameMap.put("PSSu E F 2DOR 8", "312225");
		moduleNameMap.put("PSSu E F 4DO 0.5", "312210");
		moduleNameMap.put("PSSu E F DI OZ 2", "312220");
		moduleNameMap.put("PSSu E F 4DI SVG", "312200_svg");
		moduleNameMap.put("PSSu E F AI I", "312260");
		moduleNameMap.put("PSSu E F AI U", "312265");
		moduleNameMap.put("PSSu E F AI PVM I -T", "314298");
		moduleNameMap.put("PSSu E F AI PVM U -T", "314299");
		moduleNameMap.put("PSSu E S 4DI", "312400");
		moduleNameMap.put("PSSu E S 2DO 2", "312410");
		moduleNameMap.put("PSSu E S 4DO 0.5", "312405");
		moduleNameMap.put("PSSu K S 8DI 8DO 0.5", "312431");
		moduleNameMap.put("PSSu E S 4AI U", "312445");
		moduleNameMap.put("PSSu E S 2AI U", "312440");
		moduleNameMap.put("PSSu E S 2AI I se", "312450");
		moduleNameMap.put("PSSu E S 2AO I", "312470");
		moduleNameMap.put("PSSu E S 2AO U", "312460");
		moduleNameMap.put("PSSu E S 4AO U", "312465");
		moduleNameMap.put("PSSu E S RS232", "312515");
		moduleNameMap.put("PSSu E S RS485", "312516");
		moduleNameMap.put("PSSu K S RS232", "312438");
		moduleNameMap.put("PSSu E S INC", "312485");
		moduleNameMap.put("PSSu E S ABS SSI", "312480");
		moduleNameMap.put("PSSu E F ABS SSI", "312275");
		moduleNameMap.put("PSSu K F INC", "312437");
		moduleNameMap.put("PSSu E F INC", "312280");
		
		// Any put through the wrapped map throws UnsupportedOperationException, so the entries
		// above are the only way to change this table.
		_moduleNameToProductClassMap = Collections.unmodifiableMap(moduleNameMap);
		
		Map<String, String> baseModuleNameMap = new HashMap<String, String>();
		baseModuleNameMap.put("PSSu BP 1/8 S", "312600");
		baseModuleNameMap.put("PSSu BP 1/8 C", "312601");
		baseModuleNameMap.put("PSSu BP-C 1/8 S", "312610");
		baseModuleNameMap.put("PSSu BP-C 1/8 C", "312611");
		baseModuleNameMap.put("PSSu BP 1/12 S", "312618");
		baseModuleNameMap.put("PSSu BP 1/12 C", "312619");
		baseModuleNameMap.put("PSSu BP-C 1/12 S", "312620");
		baseModuleNameMap.put("PSSu BP-C 1/12 C", "312621");
		baseModuleNameMap.put("PSSu BP-C1 1/12 S", "312622");
		baseModuleNameMap.put("PSSu BP-C1 1/12 C", "312623");
		baseModuleNameMap.put("PSSu BP 2/16 S", "312628");
		baseModuleNameMap.put("PSSu BP 2/16 C", "312629");
		baseModuleNameMap.put("PSSu BP-C 2/16 S", "312630");
		baseModuleNameMap.put("PSSu BP-C 2/16 C", "312631");
		baseModuleNameMap.put("PSSu BS 1/8 S", "312650");
		baseModuleNameMap.put("PSSu BS 1/8 C", "312651");
		baseModuleNameMap.put("PSSu BS-R 1/8 S", "312652");
		baseModuleNameMap.put("PSSu BS-R 1/8 C", "312653");
		baseModuleNameMap.put("PSSu BS-R 2/8 S", "312654");
		baseModuleNameMap.put("PSSu BS-R 2/8 C", "312655");
		baseModuleNameMap.put("PSSu BS 2/8 S", "312656");
		baseModuleNameMap.put("PSSu BS 2/8 C", "312657");
		baseModuleNameMap.put("PSSu A Con 1/10 C", "313115");
		baseModuleNameMap.put("PSSu A Con 3/30 C", "313116");
		_baseModuleNameToProductClassMap = Collections.unmodifiableMap(baseModuleNameMap);
		
		// Some keys below are put more than once. A HashMap keeps only the value of the last put
		// for a key, so for a repeated key the later line decides the new name.
		Map<String, String> pasNamesOldToNew = new HashMap<String, String>();
		pasNamesOldToNew.put("O0(11,12)", "Data");
		pasNamesOldToNew.put("O1(31,32)", "Data");
		pasNamesOldToNew.put("I0(11,14).Data", "Data");
		pasNamesOldToNew.put("I0(11,14).ModuleError", "ModuleError");
		pasNamesOldToNew.put("I0(11)", "Data");
		pasNamesOldToNew.put("I1(21)", "Data");
		pasNamesOldToNew.put("I2(14)", "Data");
		pasNamesOldToNew.put("I3(24)", "Data");
		pasNamesOldToNew.put("O0(11)", "Data");
		pasNamesOldToNew.put("O1(21)", "Data");
		pasNamesOldToNew.put("O2(14)", "Data");
		pasNamesOldToNew.put("O3(24)", "Data");
		pasNamesOldToNew.put("InputData.InputError", "InputError");
		pasNamesOldToNew.put("InputData.DataFrameError","DataFrameError");
		pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
		pasNamesOldToNew.put("InputData.Data", "Data");
		pasNamesOldToNew.put("I0(11).ModuleError", "ModuleError");
		pasNamesOldToNew.put("I0(11).Data", "Data");
		pasNamesOldToNew.put("InputData.Normal0", "Normal0");
		pasNamesOldToNew.put("InputData.Peak0", "Peak0");
		pasNamesOldToNew.put("InputData.Normal1", "Normal1");
		pasNamesOldToNew.put("InputData.Peak1", "Peak1");
		pasNamesOldToNew.put("InputData.Normal2", "Normal2");
		pasNamesOldToNew.put("InputData.Peak2", "Peak2");
		pasNamesOldToNew.put("InputData.Normal3", "Normal3");
		pasNamesOldToNew.put("InputData.Peak3", "Peak3");
		pasNamesOldToNew.put("InputData.Normal4", "Normal4");
		pasNamesOldToNew.put("OutputData.SetOpMode", "SetOpMode");
		pasNamesOldToNew.put("I0(11).ModuleError", "ModuleError");
		pasNamesOldToNew.put("I0(11).Data", "Data");
		pasNamesOldToNew.put("x:0", "Data");
		pasNamesOldToNew.put("I0(14)", "Data");
		pasNamesOldToNew.put("O0(11/21)", "Data");
		pasNamesOldToNew.put("InputData.ZeroPulse", "ZeroPulse");
		pasNamesOldToNew.put("InputData.LatchOrMeasure", "LatchOrMeasure");
		pasNamesOldToNew.put("InputData.LatchOrMeasureDone", "LatchOrMeasureDone");
		pasNamesOldToNew.put("InputData.SetCounterDone", "SetCounterDone");
		pasNamesOldToNew.put("InputData.Underflow", "Underflow");
		pasNamesOldToNew.put("InputData.Overflow", "Overflow");
		pasNamesOldToNew.put("InputData.State1", "State1");
		pasNamesOldToNew.put("InputData.State2", "State2");
		pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
		pasNamesOldToNew.put("InputData.CurrentData", "CurrentData");
		pasNamesOldToNew.put("InputData.LatchOrPeriod", "LatchOrPeriod");
		pasNamesOldToNew.put("OutputData.ZeroPulseActive", "ZeroPulseActive");
		pasNamesOldToNew.put("OutputData.LatchOrMeasureDone", "LatchOrMeasureDone");
		pasNamesOldToNew.put("OutputData.SetCounter", "SetCounter");
		pasNamesOldToNew.put("OutputData.NewCounterValue", "NewCounterValue");
		pasNamesOldToNew.put("I0(11).Underrange", "Underrange");
		pasNamesOldToNew.put("I0(11).Overrange", "Overrange");
		pasNamesOldToNew.put("I0(11).LimitValue1", "LimitValue1");
		pasNamesOldToNew.put("I0(11).LimitValue2", "LimitValue2");
		pasNamesOldToNew.put("I0(11).Data", "Data");
		pasNamesOldToNew.put("I1(14).Underrange", "Underrange");
		pasNamesOldToNew.put("I1(14).Overrange", "Overrange");
		pasNamesOldToNew.put("I1(14).LimitValue1", "LimitValue1");
		pasNamesOldToNew.put("I1(14).LimitValue2", "LimitValue2");
		pasNamesOldToNew.put("I1(14).Data", "Data");
		pasNamesOldToNew.put("O0(11).Data", "Data");
		pasNamesOldToNew.put("O1(14).Data", "Data");
		pasNamesOldToNew.put("O0(11)", "Data");
		pasNamesOldToNew.put("O1(21)", "Data");
		pasNamesOldToNew.put("I1(21).Underrange", "Underrange");
		pasNamesOldToNew.put("I1(21).Overrange", "Overrange");
		pasNamesOldToNew.put("I1(21).LimitValue1", "LimitValue1");
		pasNamesOldToNew.put("I1(21).LimitValue2", "LimitValue2");
		pasNamesOldToNew.put("I1(21).Data", "Data");
		pasNamesOldToNew.put("I2(14).Underrange", "Underrange");
		pasNamesOldToNew.put("I2(14).Overrange", "Overrange");
		pasNamesOldToNew.put("I2(14).LimitValue1", "LimitValue1");
		pasNamesOldToNew.put("I2(14).LimitValue2", "LimitValue2");
		pasNamesOldToNew.put("I2(14).Data", "Data");
		pasNamesOldToNew.put("I3(24).Underrange", "Underrange");
		pasNamesOldToNew.put("I3(24).Overrange", "Overrange");
		pasNamesOldToNew.put("I3(24).LimitValue1", "LimitValue1");
		pasNamesOldToNew.put("I3(24).LimitValue2", "LimitValue2");
		pasNamesOldToNew.put("I3(24).Data", "Data");
		pasNamesOldToNew.put("O0(11).Data", "Data");
		pasNamesOldToNew.put("O1(21).Data", "Data");
		pasNamesOldToNew.put("O2(14).Data", "Data");
		pasNamesOldToNew.put("O3(24).Data", "Data");
		pasNamesOldToNew.put("I0(11)", "Data");
		pasNamesOldToNew.put("I1(21)", "Data");
		pasNamesOldToNew.put("I2(14)", "Data");
		pasNamesOldToNew.put("I3(24)", "Data");
		pasNamesOldToNew.put("O0(11)", "Data");
		pasNamesOldToNew.put("O1(21)", "Data");
		pasNamesOldToNew.put("O2(14)", "Data");
		pasNamesOldToNew.put("O3(24)", "Data");
		pasNamesOldToNew.put("InputData.InputError", "InputError");
		pasNamesOldToNew.put("InputData.DataFrameError","DataFrameError");
		pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
		pasNamesOldToNew.put("InputData.Data", "Data");
		pasNamesOldToNew.put("InputData.ZeroPulse", "ZeroPulse");
		pasNamesOldToNew.put("InputData.LatchOrMeasure", "LatchOrMeasureDone");
		pasNamesOldToNew.put("InputData.SetCounterDone", "SetCounterDone");
		pasNamesOldToNew.put("InputData.Underflow", "Underflow");
		pasNamesOldToNew.put("InputData.Overflow", "Overflow");
		pasNamesOldToNew.put("InputData.State1", "State1");
		pasNamesOldToNew.put("InputData.State2", "State2");
		pasNamesOldToNew.put("InputData.ModuleError", "ModuleError");
		pasNamesOldToNew.put("InputData.CurrentData", "CurrentData");
		pasNamesOldToNew.put("InputData.LatchOrPeriod", "LatchOrPeriod");
		pasNamesOldToNew.put("OutputData.ZeroPulseActive", "ZeroPulseActive");
		pasNamesOldToNew.put("OutputData.LatchOrMeasureDone", "LatchOrMeasure");
		pasNamesOldToNew.put("OutputData.SetCounter", "SetCounter");
		pasNamesOldToNew.put("OutputData.NewCounterValue", "NewCounterValue");
		pasNamesOldToNew.put("InputData.TransmitAccepted", "TransmitAccepted");
		pasNamesOldToNew.put("InputData.ReceiveRequest", "ReceiveRequest");
		pasNamesOldToNew.put("InputData.InitAccepted", "InitAccepted");
		pasNamesOldToNew.put("InputData.ContinuousSendAccepted", "ContinuousSendAccepted");
		pasNamesOldToNew.put("InputData.ReceiveBufferFull", "ReceiveBufferFull");
		pasNamesOldToNew.put("InputData.ParityError", "ParityError");
		pasNamesOldToNew.put("InputData.FramingError", "FramingError");
		pasNamesOldToNew.put("InputData.OverrunError", "OverrunError");
		pasNamesOldToNew.put("InputData.ReceivedLength", "ReceivedLength");
		pasNamesOldToNew.put("InputData.Data[0]", "Data[0]");
		pasNamesOldToNew.put("InputData.Data[1]", "Data[1]");
		pasNamesOldToNew.put("InputData.Data[2]", "Data[2]");
		pasNamesOldToNew.put("InputData.Data[3]", "Data[3]");
		pasNamesOldToNew.put("InputData.Data[4]", "Data[4]");
		pasNamesOldToNew.put("InputData.Data[5]", "Data[5]");
		pasNamesOldToNew.put("InputData.Data[6]", "Data[6]");
		pasNamesOldToNew.put("InputData.Data[7]", "Data[7]");
		pasNamesOldToNew.put("OutputData.TransmitRequest", "TransmitRequest");
		pasNamesOldToNew.put("OutputData.ReceiveAccepted", "ReceiveAccepted");
		pasNamesOldToNew.put("OutputData.InitRequest", "InitRequest");
		pasNamesOldToNew.put("OutputData.ContinuousSendRequest", "ContinuousSendRequest");
		pasNamesOldToNew.put("OutputData.TransmitLength", "TransmitLength");
		pasNamesOldToNew.put("OutputData.Data[0]", "Data[0]");
		pasNamesOldToNew.put("OutputData.Data[1]", "Data[1]");
		pasNamesOldToNew.put("OutputData.Data[2]", "Data[2]");
		pasNamesOldToNew.put("OutputData.Data[3]", "Data[3]");
		pasNamesOldToNew.put("OutputData.Data[4]", "Data[4]");
		pasNamesOldToNew.put("OutputData.Data[5]", "Data[5]");
		pasNamesOldToNew.put("OutputData.Data[6]", "Data[6]");
		pasNamesOldToNew.put("OutputData.Data[7]", "Data[7]");
		pasNamesOldToNew.put("InputData.TransmitAccepted", "TransmitAccepted");
		pasNamesOldToNew.put("InputData.ReceiveRequest", "ReceiveRequest");
		pasNamesOldToNew.put("InputData.InitAccepted", "InitAccepted");
		pasNamesOldToNew.put("InputData.ContinuousSendAccepted", "ContinuousSendAccepted");
		pasNamesOldToNew.put("InputData.ReceiveBufferFull", "ReceiveBufferFull");
		pasNamesOldToNew.put("InputData.ParityError", "ParityError");
		pasNamesOldToNew.put("InputData.FramingError", "FramingError");
		pasNamesOldToNew.put("InputData.OverrunError", "OverrunError");
		pasNamesOldToNew.put("InputData.ReceivedLength", "ReceivedLength");
		_pasNamesOldToNew = Collections.unmodifiableMap(pasNamesOldToNew);
	}

	
	
	/**
	 * Gets the logger.
	 * 
	 * @return the logger
	 */
	public static Logger getLogger() {
		// Looked up on every call rather than held in a field. The trace messages in the migrate
		// methods go through it.
		return PlatformCorePlugin.getLogger(HWConfigDomainR3Migrator.class);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#getEcoreResourceURIs(com.dravera.pas.platform.logic.migration.ProjectMigrator.ModelVersion)
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		// Each pair is read as element 0, the URI that models refer to, and element 1, the URI of
		// the ecore file to use for it. If element 0 repeats, the last element 1 wins.
		for (String[] ecoreFile : IEcoreFiles.ECORES_R3R4) {
			// The true argument asks EMF to percent-encode the path segments.
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#preMigrateForward(com.dravera.pas.platform.logic.migration.MigrationContext)
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {
		// Each feature tracked here is the one a migrate step later passes to getTrackedOwners.
		// The five track calls and the five lookups must change together, or a step reads owners
		// for a feature that was never tracked.
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		
		EStructuralFeature srcHardwareDevice = ((EClass) srcHwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");
		context.getMigrationCopier().track(srcHardwareDevice);
		
		EStructuralFeature srcModule = ((EClass) srcHwconfigPackage.getEClassifier("Module")).getEStructuralFeature("slotNumber");
		context.getMigrationCopier().track(srcModule);
		
		EStructuralFeature srcBaseModuleNameFeature = ((EClass) srcHwconfigPackage.getEClassifier("BaseModule")).getEStructuralFeature("baseModuleName");
		context.getMigrationCopier().track(srcBaseModuleNameFeature);
		
		EStructuralFeature srcHardwareModule = ((EClass) srcHwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension");
		context.getMigrationCopier().track(srcHardwareModule);

		EStructuralFeature srcDisplayNameForVar = ((EClass) srcHwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("displayName");
		context.getMigrationCopier().track(srcDisplayNameForVar);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#migrateForward(com.dravera.pas.platform.logic.migration.MigrationContext)
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		//Clean up notational file
		migrateNotationalResource(context);

		migrateModules(context);
		migrateBaseModuleProductClass(context);
		//use DisplayName for variable
		migrateDisplayNameToR4(context);
		
		migrateHardwareModule(context);
		// Published only after migrateHardwareModule has filled the list. The map holds the list
		// object itself, so later additions on this instance show there as well.
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R3R4_DIMENSION_SET_KEY, _dimensionsSetDuringMigration);

	}
	
	/**
	 * 
	 *
	 * migrate basemodule - Update the productClass file
	 * NOTE :
	 * baseModuleName has to be unique. If baseModuleName is not unique, we cannot link with productClass
	 * 
	 * example : PSSu BP 1/8 S (see BASE MODULE_NAME)
	 * 
	 * @param context
	 */
	private void migrateBaseModuleProductClass(MigrationContext context) throws MigrationException{
		// Resolves the same BaseModule feature object that preMigrateForward tracked, so the owner
		// lookup below matches.
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcBaseModuleNameFeature = ((EClass) srcHwconfigPackage.getEClassifier("BaseModule")).getEStructuralFeature("baseModuleName");
		Collection<EObject> srcBaseModuleInstances = context.getMigrationCopier().getTrackedOwners(srcBaseModuleNameFeature);
		
		for(EObject srcBaseModuleInstance:srcBaseModuleInstances){
			// The name is read from the source object, while the productClass is written to the
			// destination copy.
			String srcBaseModuleName = (String)HwconfigMigrationUtils.getFeature(srcBaseModuleInstance, "baseModuleName");
			
			getLogger().trace("Process the following basemodule - "+srcBaseModuleName);
			
			EObject destBaseModuleInstance = context.getMigrationCopier().getCopiedObject(srcBaseModuleInstance);
			// A name missing from the table, or a null name, makes get return null, and that null
			// is passed as productClass. For example, "PSSu BP 1/8 S" yields "312600".
			HwconfigMigrationUtils.setFeature(destBaseModuleInstance, "productClass", _baseModuleNameToProductClassMap.get(srcBaseModuleName));
		}
	}
	/**
	 * Renames display names found in _pasNamesOldToNew on the destination copies of tracked
	 * HwconfigIMVariable objects. It handles the variable's own displayName and the IMInterface
	 * displayName separately, then publishes the ids of renamed variables with their old names.
	 */
	private void migrateDisplayNameToR4(MigrationContext context) {
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature displayNameFeature = ((EClass) hwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("displayName");
		EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature imInterfaceFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("IMInterface")).getEStructuralFeature("displayName");
		// The source features are used to read from the source owners. The features returned by
		// getTarget are the ones set on the copied objects.
		EStructuralFeature targetDisplayNameFeature = context.getMigrationCopier().getTarget(displayNameFeature,  (EClass) hwconfigPackage.getEClassifier("HwconfigIMVariable"));
		EStructuralFeature targetInterfaceDisplayNameFeature = context.getMigrationCopier().getTarget(imInterfaceFeature, (EClass) srcInterfaceModelPackage.getEClassifier("IMInterface"));
		
		Collection<EObject> instancesOfHwconfigIMVariables = context.getMigrationCopier().getTrackedOwners(displayNameFeature);
		EStructuralFeature idFeature = ((EClass) hwconfigPackage.getEClassifier("HwconfigIMVariable")).getEStructuralFeature("id");
		// A raw map from a variable's id value to its display name before renaming. It is filled
		// only from the variable's own displayName branch.
		HashMap namesChangedMap = new HashMap();
		
		for (EObject owner : instancesOfHwconfigIMVariables) {
			// All three values are read from the source owner, so renaming the copy below never
			// changes what is looked up.
			Object displayName = owner.eGet(displayNameFeature);
			Object objectid = owner.eGet(idFeature);
			Object imInterfaceDisplayName = owner.eGet(imInterfaceFeature);
			// instanceof is false for null, so missing or non-String names are skipped without a
			// lookup. Example: "InputData.Peak2" maps to "Peak2", so the copy gets "Peak2" and
			// namesChangedMap records id -> "InputData.Peak2".
			if (displayName != null && displayName instanceof String) {
				String displayNameString = (String) displayName;
				// Names not in the table, such as "InputData.Data[8]", keep their copied value.
				// Matching is exact and case-sensitive on the whole string.
				if( (null != displayNameString) && (null != _pasNamesOldToNew.get(displayNameString))) {
					EObject copiedObject = context.getMigrationCopier().getCopiedObject(owner);
					namesChangedMap.put(objectid, displayNameString);
					String newDefinedName = _pasNamesOldToNew.get(displayNameString);
					copiedObject.eSet(targetDisplayNameFeature, newDefinedName);
				}
			}
			// Checked independently of the variable's own name, so one owner can have one, both or
			// neither name renamed. This branch adds nothing to namesChangedMap.
			if (imInterfaceDisplayName != null && imInterfaceDisplayName instanceof String) {
				String imInterfaceDisplayNameString = (String) imInterfaceDisplayName;
				if( (null != imInterfaceDisplayNameString) && (null != _pasNamesOldToNew.get(imInterfaceDisplayNameString))) {
					EObject copiedObject = context.getMigrationCopier().getCopiedObject(owner);
					String newDefinedName = _pasNamesOldToNew.get(imInterfaceDisplayNameString);
					copiedObject.eSet(targetInterfaceDisplayNameFeature, newDefinedName);
				}
			}
		}
		// Published even when no name changed, so readers of this key find a map after every
		// forward migration.
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R3R4_DISPLAY_NAME_SET_KEY, namesChangedMap);
		}

		
	
	/**
	 * Copies old current values from a source module into properties. The two moduleCurrent keys
	 * are taken for every module. The other keys depend on whether the module is an IOModule, a
	 * PDModule or a PowerModule.
	 */
	private void cacheModuleInformation(EPackage srcPackage, EObject module, Map<String, Object> properties)
	{
		properties.put("moduleCurrentConsumption", HwconfigMigrationUtils.getFeature(module, "moduleCurrentConsumption"));
		properties.put("moduleCurrentConsumptionInteger", HwconfigMigrationUtils.getFeature(module, "moduleCurrentConsumptionInteger"));
		// isInstance also accepts subclasses. Because of the else-if chain only the first matching
		// class adds keys, and a module of none of the three classes gets only the two common
		// keys.
		if (srcPackage.getEClassifier("IOModule").isInstance(module)) {
			properties.put("peripheryCurrentConsumption", HwconfigMigrationUtils.getFeature(module, "peripheryCurrentConsumption"));
			properties.put("peripheryModuleCurrentConsumptionInteger", HwconfigMigrationUtils.getFeature(module, "peripheryModuleCurrentConsumptionInteger"));
			properties.put("peripheryLoadCurrentConsumptionInteger", HwconfigMigrationUtils.getFeature(module, "peripheryLoadCurrentConsumptionInteger"));
		} else if (srcPackage.getEClassifier("PDModule").isInstance(module)) {
			properties.put("peripheryCurrentConsumption", HwconfigMigrationUtils.getFeature(module, "peripheryCurrentConsumption"));
			properties.put("peripheryLoadCurrentConsumption", HwconfigMigrationUtils.getFeature(module, "peripheryLoadCurrentConsumption"));
			properties.put("peripheryModuleCurrentConsumptionInteger", HwconfigMigrationUtils.getFeature(module, "peripheryModuleCurrentConsumptionInteger"));
			properties.put("peripheryLoadCurrentConsumptionInteger", HwconfigMigrationUtils.getFeature(module, "peripheryLoadCurrentConsumptionInteger"));
		} else if (srcPackage.getEClassifier("PowerModule").isInstance(module)) {
			properties.put("supplyType", HwconfigMigrationUtils.getFeature(module, "supplyType"));
			properties.put("peripheryCurrentProduction", HwconfigMigrationUtils.getFeature(module, "peripheryCurrentProduction"));
			properties.put("peripheryCurrentProductionInteger", HwconfigMigrationUtils.getFeature(module, "peripheryCurrentProductionInteger"));
			properties.put("moduleCurrentProduction", HwconfigMigrationUtils.getFeature(module, "moduleCurrentProduction"));
			properties.put("moduleCurrentProductionInteger", HwconfigMigrationUtils.getFeature(module, "moduleCurrentProductionInteger"));
		}
		
	}
	
	/**
	 * getEStructuralFeatures lists only the features declared on the object's own class, not
	 * inherited ones. The values go into the same flat map as the module values, so a metaData
	 * feature whose name equals an earlier key replaces that value.
	 */
	private void cacheMetaDataInformation(EObject meta, Map<String, Object> properties)
	{
		for (EStructuralFeature feature : meta.eClass().getEStructuralFeatures()) {
			properties.put(feature.getName(), meta.eGet(feature));
		}
	}
	
	/**
	 * Unlike the metaData values, the base module's values are nested under the single key
	 * "baseModule", so its feature names cannot clash with the module keys.
	 */
	private void cacheBaseModuleInformation(EObject base, Map<String, Object> properties)
	{
		Map<String, Object> baseProperties = new HashMap<String, Object>();
		for (EStructuralFeature feature : base.eClass().getEStructuralFeatures()) {
			baseProperties.put(feature.getName(), base.eGet(feature));
		}
		properties.put("baseModule", baseProperties);
	}
	
	private void cacheSupportedBaseModulesInformation(EList<?> baseModules, Map<String, Object> properties)
	{
		// The list keeps the order of the supportedBaseModules list, with one property map per
		// base module.
		List<Map<String, Object>> supportedBaseModules = new ArrayList<Map<String, Object>>();
		for (Object baseModule : baseModules) {
			EObject base = (EObject)baseModule;
			Map<String, Object> baseProperties = new HashMap<String, Object>();
			for (EStructuralFeature feature : base.eClass().getEStructuralFeatures()) {
				baseProperties.put(feature.getName(), base.eGet(feature));
			}
			// The loop sees only features declared on the base module's own class, so id is also
			// set through HwconfigMigrationUtils. If id was among those features, this overwrites
			// it. The cast throws ClassCastException if the value is not a String.
			baseProperties.put("id", (String)HwconfigMigrationUtils.getFeature(base, "id"));
			supportedBaseModules.add(baseProperties);
		}
		properties.put("supportedBaseModules", supportedBaseModules);
	}
	
	/**
	 * Builds one property map per module from the source object and stores it in moduleProperties
	 * under key. The steps write into the same map in order, so a later step can overwrite keys
	 * written by an earlier one.
	 */
	private void cacheStaticInformation(EPackage srcPackage, String key, EObject module)
	{
		Map<String, Object> properties = new HashMap<String, Object>();
		// Cache Module information
		cacheModuleInformation(srcPackage, module, properties);
		
		// Cache MetaData information
		EObject meta = (EObject)HwconfigMigrationUtils.getFeature(module, "metaData");
		cacheMetaDataInformation(meta, properties);
		
		// Cache Basemodule information
		EObject base = (EObject)HwconfigMigrationUtils.getFeature(module, "baseModule");
		// A module without a base module gets no "baseModule" entry at all, rather than a null
		// value.
		if (null != base) {
			cacheBaseModuleInformation(base, properties);
		}
		
		// Cache Supported Basemodules information
		EList<?> baseModules = (EList<?>)HwconfigMigrationUtils.getFeature(module, "supportedBaseModules");
		cacheSupportedBaseModulesInformation(baseModules, properties);
		
		// A repeated key replaces the map cached for an earlier module.
		moduleProperties.put(key, properties);
	}
	
	/**
	 * 
	 *
	 * migrate module - Update the productClass file
	 * NOTE :
	 * ModuleName has to be unique. If ModuleName is not unique, we cannot link with productClass
	 * 
	 * @param context
	 */
	private void migrateModules(MigrationContext context) throws MigrationException {
		// Resolves the same Module slotNumber feature that preMigrateForward tracked, so every
		// tracked Module is visited.
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcSlotFeature = ((EClass) srcHwconfigPackage.getEClassifier("Module")).getEStructuralFeature("slotNumber");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		
		for(EObject srcModule:migrationCopier.getTrackedOwners(srcSlotFeature)){
			EObject srcMetaData = (EObject) HwconfigMigrationUtils.getFeature(srcModule,"metaData");
			// The product class comes from the module name stored in metaData, not from a name on
			// the module itself.
			String srcModuleName = (String)HwconfigMigrationUtils.getFeature(srcMetaData, "moduleName");
			getLogger().trace("Process the following module - "+srcModuleName);
			//Retrieve the productClass from HashMap/table
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			// Example: a module whose metaData moduleName is "PSSu E F 4DI" gets productClass
			// "312200". An unknown name gives null, and null is what is set.
			String productClass =  _moduleNameToProductClassMap.get(srcModuleName);
			HwconfigMigrationUtils.setFeature(destModule, "productClass", productClass);
			// This test compares the exact class name, so subclasses of IOModule or PDModule do
			// not get the copy. The caching code uses isInstance checks instead.
			if(srcModule.eClass().getName().equals("IOModule") || srcModule.eClass().getName().equals("PDModule")) {
				// The old peripheryLoadCurrentConsumptionInteger value of the source becomes
				// peripheryLoadCurrentConsumption on the copy.
				Object value = HwconfigMigrationUtils.getFeature(srcModule, "peripheryLoadCurrentConsumptionInteger");
				HwconfigMigrationUtils.setFeature(destModule, "peripheryLoadCurrentConsumption", value);
			} 
			// Cache old static information
			String key = (String)HwconfigMigrationUtils.getFeature(srcModule, "id");
			cacheStaticInformation(srcHwconfigPackage, key, srcModule);
		}
		// Put after the loop. It is the instance field itself, so readers of this key see the same
		// map object that caching filled.
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_MODULE_PROPERTIES, moduleProperties);
	}


	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#preMigrateBackwards(com.dravera.pas.platform.logic.migration.MigrationContext)
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.logic.migration.IProjectMigrator#migrateBackwards(com.dravera.pas.platform.logic.migration.MigrationContext)
	 */
	@Override
	public void migrateBackwards(MigrationContext context)  throws MigrationException {
	}
	
	/**
	 * Gives every destination copy of a tracked HeadModule that lacks a dimension a newly created
	 * Dimension, and records its id in _dimensionsSetDuringMigration.
	 */
	private void migrateHardwareModule(MigrationContext context) {
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature hwconfigModuleFeature = ((EClass) hwconfigPackage.getEClassifier("HeadModule")).getEStructuralFeature("dimension");
		Collection<EObject> trackedHwconfigModules = context.getMigrationCopier().getTrackedOwners(hwconfigModuleFeature);
		for (EObject srcHwconfigModule : trackedHwconfigModules) {
			EObject destHwconfigModule = context.getMigrationCopier().getCopiedObject(srcHwconfigModule);
			// The feature is looked up on the copy's own class, so both the null check and the set
			// use the destination model's feature.
			EStructuralFeature dimensionFeature = destHwconfigModule.eClass().getEStructuralFeature("dimension");
			EObject dimension = (EObject) destHwconfigModule.eGet(dimensionFeature);
			// See if we need to set the dimension to default
			if (null == dimension) {
				// A copy that already has a dimension is left unchanged and its id is not
				// recorded.
				destHwconfigModule.eSet(dimensionFeature, createDimension(context));
				// The id is read from the copy after the set, and the list receives whatever value
				// that id holds.
				String id = (String) destHwconfigModule.eGet(destHwconfigModule.eClass().getEStructuralFeature("id"));
				_dimensionsSetDuringMigration.add(id);
			}
		}
	}
	
	
	
	//Create a new dimension with a random id
	private EObject createDimension(MigrationContext context){
		// Created through the destination package's factory so the object is of the destination
		// model's Dimension class. Each call makes a new object with a fresh random UUID string as
		// id, so no two head modules share a generated dimension.
		EPackage destHwPackage = context.getDestinationPackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EClass destDimensionClassifier= (EClass)destHwPackage.getEClassifier("Dimension");

		EObject destDimension = destHwPackage.getEFactoryInstance().create(destDimensionClassifier);
		String id = UUID.randomUUID().toString();
		destDimension.eSet(destDimension.eClass().getEStructuralFeature("id"), id);
		return destDimension;
	}
	
	/**
	 * For each tracked HardwareDevice, empties the notation file named after its id in the
	 * destination folder's src directory, then marks that file as modified in the context.
	 */
	private void migrateNotationalResource(MigrationContext context) {
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("deviceParts");
		EStructuralFeature srcHardwareDeviceIdFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice")).getEStructuralFeature("id");
		Collection<EObject> srcHardwareDeviceInstances = context.getMigrationCopier().getTrackedOwners(srcHardwareDeviceFeature);
		for (EObject srcHardwareDeviceInstance : srcHardwareDeviceInstances) {
			// The class comparison is by identity, so owners whose class is a subclass of
			// HardwareDevice are skipped.
			if (null != srcHardwareDeviceInstance &&
				srcHardwareDeviceInstance.eClass() == (EClass) hwconfigPackage.getEClassifier("HardwareDevice")) {
				//Retrieve the ID for the notation file
				Object object = srcHardwareDeviceInstance.eGet(srcHardwareDeviceIdFeature);
				if (null != object && object instanceof String) {
					String id = (String) object;
					// Example: an id of "abc" gives the path <destination
					// folder>/src/abc.hwconfig_notation, built with the platform's file separator.
					String path =context.getDestinationFolder().getAbsolutePath().toString()
							+ File.separator + "src" + File.separator + id + ".hwconfig_notation";
					// A fresh ResourceSet per device keeps each loaded file separate. Registering
					// the XMI factory for "*" lets the file load whatever its extension.
					ResourceSet resourceSet = new ResourceSetImpl();
					resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
					URI fileURI = URI.createFileURI(path);
					// With loadOnDemand true, the file is loaded here. A failure to load happens
					// outside the try below, which covers only saving.
					Resource resource = resourceSet.getResource(fileURI, true);
					// Clearing the contents and then saving writes the file back with no root
					// objects.
					resource.getContents().clear();
					try {
						resource.save(Activator.getDefault().getSaveOptions());
						// unload runs only when save succeeded. On an IOException the resource
						// stays loaded in its local resource set.
						resource.unload();
					} catch (IOException e) {
						// The error is logged twice, through ExceptionLogger and the plug-in
						// logger, and is not rethrown, so the loop goes on with the next device.
						ExceptionLogger.logException(e);
						Activator.getDefault().getLogger().error(e.getMessage(), e);
					}
					// Marked with a path relative to the destination folder, and marked even when
					// saving failed.
					context.markFileAsModified(File.separator + "src" + File.separator + id + ".hwconfig_notation");
				}
			}
		}
	}
}
