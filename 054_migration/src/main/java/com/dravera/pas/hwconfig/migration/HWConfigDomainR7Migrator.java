/*
 * Moves hardware-configuration models between two model generations inside the platform's
 * migration framework. It works on source objects and on the copies the MigrationCopier made of
 * them. The pre-migrate methods register structural features with the copier. The migrate methods
 * then fetch the owners of those features with getTrackedOwners and edit the copies found through
 * getCopiedObject. Forward migration empties each device's notation file and publishes per-module
 * current values in the context's migrator data map under two public keys. Backward migration runs
 * five steps in a fixed order; most of them read collections stored earlier in that data map,
 * assert the copy's current value, and then write the older value.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.hwconfig.migration.r4.util.DomainInterfaceProcessorEngine;
import com.dravera.pas.hwconfig.migration.r4.util.DuplicateProcessor;
import com.dravera.pas.hwconfig.migration.r4.util.SetOldIdProcessor;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationCopier;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class HWConfigDomainR7Migrator implements IProjectMigrator {
	
	/**
	 * Keys under which migrateForwardQC21805 publishes its two maps, so other code holding the
	 * same context can read them from the migrator data map.
	 */
	public static final String HWCONFIG_MIGRATOR_R7R8_QC21805_PD1MODULES_KEY = "HWCONFIG_MIGRATOR_R7R8_QC21805_PD1MODULES_KEY";
	public static final String HWCONFIG_MIGRATOR_R7R8_QC21805_POWERMODULES_KEY = "HWCONFIG_MIGRATOR_R7R8_QC21805_POWERMODULES_KEY";
	/**
	 * Maps a module id to the source module's peripheryLoadCurrentConsumption, for modules of
	 * product class "312196" whose copied value is set to 0. A later put for the same id replaces
	 * the earlier value. The map object itself is put into the data map, so later changes to it
	 * are visible there.
	 */
	private Map<String, Integer> qc21805PD1ModuleRemoveCurrent = new HashMap<>();
	/**
	 * Maps a module id to the source module's peripheryCurrentConsumptionIntegerTotal, for every
	 * other tracked module whose source has that feature.
	 */
	private Map<String, Integer> qc21805PowerModuleTotalCurrent = new HashMap<>();
	
	/**
	 * Builds one entry per row of IEcoreFiles.ECORES_R7R8, whatever modelVersion is. Each entry
	 * maps the URI in the row's first element (how the model is referenced) to the URI of the
	 * ecore in its second. Both are made into platform plugin URIs with encoding on. LinkedHashMap
	 * keeps the rows' order, and if two rows share a first element the later row wins.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		
		Map<URI, URI> uris = null;
		uris = new LinkedHashMap<URI, URI>();
		
		for (String[] ecoreFile : IEcoreFiles.ECORES_R7R8) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}
	
	/**
	 * Registers HardwareDevice.deviceParts and Module.productClass with the copier, so the forward
	 * steps can later ask for the objects that own those features.
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDevice = ((EClass) srcHwconfigPackage.getEClassifier("HardwareDevice"))
				.getEStructuralFeature("deviceParts");
		context.getMigrationCopier().track(srcHardwareDevice);
		
		EStructuralFeature srcModules = ((EClass) srcHwconfigPackage.getEClassifier("Module"))
				.getEStructuralFeature("productClass");
		context.getMigrationCopier().track(srcModules);
	}
	
	/**
	 * The notation files are emptied before the current values are recorded; the two steps share
	 * no data.
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		migrateNotationalResource(context);
		
		migrateForwardQC21805(context);
	}
	
	/**
	 * Reads productClass and id from the copy, but reads current values from the source, because
	 * the copy of a "312196" module has its value zeroed here. Example: a "312196" module m1 with
	 * a source load current of 40 yields m1→40 in the first map and 0 on the copy. Another module
	 * m2 with a total of 120 yields m2→120 in the second map. A null productClass throws
	 * NullPointerException.
	 */
	private void migrateForwardQC21805(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule"))
				.getEStructuralFeature("productClass");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		
		for (EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass)) {
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			if (productClass.equals("312196")) {
				qc21805PD1ModuleRemoveCurrent.put((String) HwconfigMigrationUtils.getFeature(destModule, "id"),
						(Integer) HwconfigMigrationUtils.getFeature(srcModule, "peripheryLoadCurrentConsumption"));
				HwconfigMigrationUtils.setFeature(destModule, "peripheryLoadCurrentConsumption", 0);
			} else {
				if (HwconfigMigrationUtils.doesFeatureExist(srcModule, "peripheryCurrentConsumptionIntegerTotal")) {
					qc21805PowerModuleTotalCurrent.put((String) HwconfigMigrationUtils.getFeature(destModule, "id"),
							(Integer) HwconfigMigrationUtils.getFeature(srcModule,
									"peripheryCurrentConsumptionIntegerTotal"));
				}
			}
		}
		// Both maps are published even when empty, so readers find the keys after any forward run.
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R7R8_QC21805_PD1MODULES_KEY, qc21805PD1ModuleRemoveCurrent);
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R7R8_QC21805_POWERMODULES_KEY, qc21805PowerModuleTotalCurrent);
	}
	
	/**
	 * Tracks the features the backward steps query: HardwareDevice.deviceParts for the two device
	 * steps and IOModule.productClass for the three module steps.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDevice = ((EClass) srcHwconfigPackage.getEClassifier("HardwareDevice"))
				.getEStructuralFeature("deviceParts");
		context.getMigrationCopier().track(srcHardwareDevice);
		
		EStructuralFeature srcModules = ((EClass) srcHwconfigPackage.getEClassifier("IOModule"))
				.getEStructuralFeature("productClass");
		context.getMigrationCopier().track(srcModules);
	}
	
	/**
	 * The id processors run first, then objectType is cleared, then the module-input values are
	 * written back. Each step throws Eclipse's AssertionFailedException when a copy does not hold
	 * the expected value, and that stops the steps after it.
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		migrateBackwardQC21335(context);
		migrateBackwardsHardwareDevice(context);
		migrateBackwardASCII(context);
		migrateBackwardQC17735(context);
		migrateBackwardQC18343(context);
	}
	
	/**
	 * Handles only owners whose class is exactly HardwareDevice, so subclasses are skipped. The
	 * map under "HWCONFIG_MIGRATOR_R4R7_QC21335_ID_PROBLEM" maps a device id to a list of strings.
	 * If that map is absent, the first matching device throws NullPointerException at containsKey.
	 * For a recorded device, the engine walks the copied device twice: first with a
	 * SetOldIdProcessor holding that list, then with a fresh DuplicateProcessor whose result is
	 * asserted.
	 */
	private void migrateBackwardQC21335(MigrationContext context) { 
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice"))
				.getEStructuralFeature("deviceParts");
		Collection<EObject> srcHardwareDevices = context.getMigrationCopier()
				.getTrackedOwners(srcHardwareDeviceFeature);
		@SuppressWarnings("unchecked")
		Map<String, List<String>> recordedData = (Map<String, List<String>>) context.getMigratorDataMap().get(
				"HWCONFIG_MIGRATOR_R4R7_QC21335_ID_PROBLEM");
		
		for (EObject srcHardwareDevice : srcHardwareDevices) {
			if (srcHardwareDevice != null && srcHardwareDevice.eClass() == (EClass) hwconfigPackage.getEClassifier("HardwareDevice")) {
				EObject destHardwareDevice = context.getMigrationCopier().getCopiedObject(srcHardwareDevice);
				String hardwareId = (String) HwconfigMigrationUtils.getFeature(destHardwareDevice, "id");
				if (recordedData.containsKey(hardwareId)) {
					List<String> oldData = recordedData.get(hardwareId);
					DomainInterfaceProcessorEngine engine = new DomainInterfaceProcessorEngine(destHardwareDevice);
					SetOldIdProcessor oldIDProcessor = new SetOldIdProcessor(oldData);
					engine.navigateUsing(oldIDProcessor);
					
					/*
					 * This part will navigate again and look for duplicates that were
					 * created due to backward fixes
					 */
					DuplicateProcessor duplicateProcessor = new DuplicateProcessor();
					engine.navigateUsing(duplicateProcessor);
					Assert.isTrue(duplicateProcessor.isDuplicatePresent());
				}
			}
		}
	}
	
	/**
	 * Every copied HardwareDevice of exactly that class must carry objectType "HardwareDevice",
	 * and the feature is then unset on the copy. Any other value, null included, fails the
	 * assertion before anything is unset.
	 */
	private void migrateBackwardsHardwareDevice(MigrationContext context) {
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice"))
				.getEStructuralFeature("deviceParts");
		
		Collection<EObject> srcHardwareDevices = context.getMigrationCopier()
				.getTrackedOwners(srcHardwareDeviceFeature);
		
		for (EObject srcHardwareDevice : srcHardwareDevices) {
			if (srcHardwareDevice != null && srcHardwareDevice.eClass() == (EClass) hwconfigPackage.getEClassifier("HardwareDevice")) {
				EObject destHardwareDevice = context.getMigrationCopier().getCopiedObject(srcHardwareDevice);
				String data = (String) HwconfigMigrationUtils.getFeature(destHardwareDevice, "objectType");
				Assert.isTrue("HardwareDevice".equals(data));
				HwconfigMigrationUtils.unsetFeature(destHardwareDevice, "objectType");
			}
		}
	}
	
	/**
	 * Each row of the list under "HWCONFIG_MIGRATOR_R4R7_ASCII_DATA" holds a module id, a
	 * DataFrame literal, a StopBits literal and a ContinuousSending flag as text. For a module
	 * whose id matches a row, the module must be product class "312438". Its first input must
	 * still hold HWConfigDomainR4Migrator.ASCII_DEFAULTS, and the row's values are then written to
	 * that input. The list must be present whenever any IOModule is tracked.
	 */
	private void migrateBackwardASCII(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule"))
				.getEStructuralFeature("productClass");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		
		@SuppressWarnings("unchecked")
		List<String[]> asciiDataFixList = (List<String[]>) context.getMigratorDataMap().get(
				"HWCONFIG_MIGRATOR_R4R7_ASCII_DATA");
		
		all_loop: for (EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass)) {
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			String destModuleId = (String) HwconfigMigrationUtils.getFeature(destModule, "id");
			
			for (String[] data : asciiDataFixList) {
				// Only the first matching row is applied; continue all_loop moves on to the next
				// module.
				if (destModuleId.equals(data[0])) {
					
					Assert.isTrue(productClass.equals("312438"));
					
					@SuppressWarnings({ "unchecked" })
					EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule, "inputs");
					// Assumes the module has at least one input; an empty list throws
					// IndexOutOfBoundsException from get(0).
					EObject input = inputs.get(0);
					
					// Sanity Check - are the old defaults there?
					Assert.isTrue(HWConfigDomainR4Migrator.ASCII_DEFAULTS[0]
							.equals(((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "DataFrame")).getLiteral()));
					Assert.isTrue(HWConfigDomainR4Migrator.ASCII_DEFAULTS[1]
							.equals(((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "StopBits")).getLiteral()));
					Assert.isTrue(HWConfigDomainR4Migrator.ASCII_DEFAULTS[2].equals((Boolean) HwconfigMigrationUtils.getFeature(input, "ContinuousSending")));
					
					// Set the fix values in the migrated item now.
					HwconfigMigrationUtils.setFeature(input, "DataFrame", ((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "DataFrame")).getEEnum()
							.getEEnumLiteralByLiteral(data[1]));
					HwconfigMigrationUtils.setFeature(input, "StopBits", ((EEnumLiteral) HwconfigMigrationUtils.getFeature(input, "StopBits")).getEEnum()
							.getEEnumLiteralByLiteral(data[2]));
					
					// Only the exact text "false" gives false; "FALSE" or an empty string give
					// true.
					if (data[3].equals("false")) {
						HwconfigMigrationUtils.setFeature(input, "ContinuousSending", false);
					} else {
						HwconfigMigrationUtils.setFeature(input, "ContinuousSending", true);
					}
					
					continue all_loop;
				}
			}
		}
	}
	
	/**
	 * Touches only modules of product class "312437" or "312280". If a module's id is in the
	 * input-blocking list, its first input must have InputBlocking false, which becomes true. If
	 * the id is a key of the multiple-evaluation map, MultipleEvaluation must be "simple" and is
	 * replaced by the literal named by that key's value. Both collections must be present whenever
	 * a module of those classes is tracked.
	 */
	private void migrateBackwardQC17735(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule"))
				.getEStructuralFeature("productClass");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		
		@SuppressWarnings("unchecked")
		List<String> qc17735InputBlockingFixModuleIds = (List<String>) context.getMigratorDataMap().get(
				"HWCONFIG_MIGRATOR_R4R7_QC17735_INPUTBLOCKING_KEY");
		@SuppressWarnings("unchecked")
		Map<String, String> qc17735MultipleEvaluationFixModuleIds = (Map<String, String>) context.getMigratorDataMap()
				.get("HWCONFIG_MIGRATOR_R4R7_QC17735_MULTIPLEEVALUATION_KEY");
		
		all_loop: for (EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass)) {
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			String destModuleId = (String) HwconfigMigrationUtils.getFeature(destModule, "id");
			
			if (productClass.equals("312437") || productClass.equals("312280")) {
				
				/* Fix for Input Blocking */
				for (String id : qc17735InputBlockingFixModuleIds) {
					if (destModuleId.equals(id)) {
						@SuppressWarnings("unchecked")
						EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule,
								"inputs");
						EObject destInput = inputs.get(0);
						Boolean destInputBlocking =
								(Boolean) HwconfigMigrationUtils.getFeature(destInput, "InputBlocking");
						Assert.isTrue(destInputBlocking == false);
						HwconfigMigrationUtils.setFeature(destInput, "InputBlocking", true);
						break;
					}
				}
				
				/* Fix for Multiple Evaluation */
				for (Map.Entry<String, String> e : qc17735MultipleEvaluationFixModuleIds.entrySet()) {
					String keyId = e.getKey();
					if (destModuleId.equals(keyId)) {
						@SuppressWarnings("unchecked")
						EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule,
								"inputs");
						EObject destInput = inputs.get(0);
						EEnumLiteral destMultipleEvalution =
								(EEnumLiteral) HwconfigMigrationUtils.getFeature(destInput, "MultipleEvaluation");
						String type = destMultipleEvalution.getLiteral();
						Assert.isTrue(type.equals("simple"));
						String oldType = e.getValue();
						HwconfigMigrationUtils.setFeature(destInput, "MultipleEvaluation", destMultipleEvalution
								.getEEnum().getEEnumLiteralByLiteral(oldType));
						break;
					}
				}
				continue all_loop;
			}
		}
	}
	
	/**
	 * For each module id in the list under "HWCONFIG_MIGRATOR_R4R7_QC18343_CLAMP_KEY", finds the
	 * first row of HWConfigDomainR4Migrator._QC18343CONVERSIONS whose first element equals the
	 * module's product class. The first input's clamp must equal the row's third element and is
	 * then set to its second. Example: with row {"c","a","b"}, a listed module of class "c" whose
	 * clamp is "b" gets clamp "a".
	 */
	private void migrateBackwardQC18343(MigrationContext context) {
		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcProductClass = ((EClass) srcHwconfigPackage.getEClassifier("IOModule"))
				.getEStructuralFeature("productClass");
		MigrationCopier migrationCopier = context.getMigrationCopier();
		
		@SuppressWarnings("unchecked")
		List<String> qc18343ClampFixModuleIds = (List<String>) context.getMigratorDataMap().get(
				"HWCONFIG_MIGRATOR_R4R7_QC18343_CLAMP_KEY");
		
		for (EObject srcModule : migrationCopier.getTrackedOwners(srcProductClass)) {
			EObject destModule = migrationCopier.getCopiedObject(srcModule);
			String productClass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			String destModuleId = (String) HwconfigMigrationUtils.getFeature(destModule, "id");
			
			// The label is on the id loop, so break all_loop ends the search for this module after
			// one conversion. If an id matches but no row has this product class, the scan goes on
			// over the remaining ids and changes nothing.
			all_loop: for (String id : qc18343ClampFixModuleIds) {
				// 1. Look for conversion first.
				// 2. Set the values according for the fix.
				if (destModuleId.equals(id)) {
					for (String[] conversion : HWConfigDomainR4Migrator._QC18343CONVERSIONS) {
						if (conversion[0].equals(productClass)) {
							@SuppressWarnings("unchecked")
							EcoreEList<EObject> inputs = (EcoreEList<EObject>) HwconfigMigrationUtils.getFeature(destModule,
									"inputs");
							EObject destInput = inputs.get(0);
							String clamp = (String) HwconfigMigrationUtils.getFeature(destInput, "clamp");
							Assert.isTrue(clamp.equals(conversion[2]));
							HwconfigMigrationUtils.setFeature(destInput, "clamp", conversion[1]);
							break all_loop;
						}
					}
				}
			}
		}
	}
	
	/**
	 * For each HardwareDevice of exactly that class whose id is a String, opens
	 * destination/src/<id>.hwconfig_notation. It removes all root objects, saves the file with the
	 * plugin's save options and unloads it. Devices without a String id are skipped, and a null
	 * owner collection means there is nothing to do.
	 */
	private void migrateNotationalResource(MigrationContext context) {
		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");
		EStructuralFeature srcHardwareDeviceFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice"))
				.getEStructuralFeature("deviceParts");
		EStructuralFeature srcHardwareDeviceIdFeature = ((EClass) hwconfigPackage.getEClassifier("HardwareDevice"))
				.getEStructuralFeature("id");
		
		Collection<EObject> srcHardwareDeviceInstances = context.getMigrationCopier()
				.getTrackedOwners(srcHardwareDeviceFeature);
		
		if (srcHardwareDeviceInstances == null) {
			return;
		}
		
		for (EObject srcHardwareDeviceInstance : srcHardwareDeviceInstances) {
			if (srcHardwareDeviceInstance != null && srcHardwareDeviceInstance.eClass() == (EClass) hwconfigPackage.getEClassifier("HardwareDevice")) {
				Object object = srcHardwareDeviceInstance.eGet(srcHardwareDeviceIdFeature);
				if (object != null && object instanceof String) {
					String id = (String) object;
					String path = context.getDestinationFolder().getAbsolutePath().toString() + File.separator
							+ "src" + File.separator + id
							+ ".hwconfig_notation";
					
					// Each device gets a fresh ResourceSet, with the XMI factory registered for
					// every extension ("*"), so the .hwconfig_notation file is parsed as XMI
					// without any global registration.
					ResourceSet resourceSet = new ResourceSetImpl();
					resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*",
							new XMIResourceFactoryImpl());
					URI fileURI = URI.createFileURI(path);
					// Loads on demand. If the file cannot be read, EMF throws a runtime exception
					// here instead of returning null, and it propagates out of migrateForward.
					Resource resource = resourceSet.getResource(fileURI, true);
					resource.getContents().clear();
					try {
						resource.save(Activator.getDefault().getSaveOptions());
						resource.unload();
					} catch (IOException e) {
						ExceptionLogger.logException(e);
						Activator.getDefault().getLogger().error(e.getMessage(), e);
					}
					// The file is marked as modified even when the save failed. Example: id "d1"
					// writes destination/src/d1.hwconfig_notation on disk and marks the path
					// <separator>src<separator>d1.hwconfig_notation, relative to the destination
					// folder.
					context.markFileAsModified(
							File.separator + "src" + File.separator
									+ id + ".hwconfig_notation");
				}
			}
		}
	}
}
