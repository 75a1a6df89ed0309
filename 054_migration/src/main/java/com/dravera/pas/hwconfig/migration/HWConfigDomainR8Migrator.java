/*
 * Migrates hardware configuration models between the R8 meta model and the current one by working
 * on the copies made by the context's MigrationCopier. Each preMigrate method registers features
 * with track, and the matching migrate method gets the source owners back through getTrackedOwners
 * and reaches their copies through getCopiedObject. For that reason a preMigrate call must come
 * before its migrate call. Forward migration clears notational files, moves head module location
 * data onto devices and assigns SLIDs. Backward migration restores current consumption values from
 * the migrator data map.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.hwconfig.migration.r10.util.AbstractProcessor;
import com.dravera.pas.hwconfig.migration.r10.util.DomainModuleProcessorEngine;
import com.dravera.pas.hwconfig.migration.r9.util.R9MigLocationInfoBean;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationCopier;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class HWConfigDomainR8Migrator implements IProjectMigrator {

	// the constants used as keys for the data which needs to be passed between
	// the migration steps.

	// keys used for CR FL1361
	public static final String HWCONFIG_MIGRATOR_R8R9_FL1361_LOCATIONINFO_KEY = "HWCONFIG_MIGRATOR_R8R9_FL1361_LOCATIONINFO_KEY";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion version) {
		Map<URI, URI> resources = null;
		// The LinkedHashMap keeps the ECORES_R8R10 order, so the HwConfig pair is put before the
		// Device pair; the version argument is not read.
		resources = new LinkedHashMap<URI, URI>();
		// create two URI's for every ecore meta model involved in the
		// migration
		for (String[] pair : IEcoreFiles.ECORES_R8R10) {
			// pair[0] is the current path and pair[1] the archived path; true asks EMF to
			// percent-encode the path.
			URI sourceECoreURI = URI.createPlatformPluginURI(pair[1], true); // archive
																				// (old
																				// meta
																				// model)
			URI ecoreURI = URI.createPlatformPluginURI(pair[0], true); // workspace
																		// (actual
																		// meta
																		// model)
			resources.put(ecoreURI, sourceECoreURI);
		}
		return resources;
	}

	// NOTE: Here we follow copy based approach, so the features needed by the
	// migration methods must be tracked in the preMigrateX methods.
	@Override
	public void preMigrateForward(MigrationContext context) {
		EPackage sourcePackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);

		// --FL1361 Start--
		// track the head modules, whose location description, equipment id,
		// device name and comment are moved to their device.
		EClass headModuleClass = (EClass) sourcePackage.getEClassifier("HeadModule");
		EStructuralFeature dimensionFeature = headModuleClass.getEStructuralFeature("dimension");
		// Tracking dimension is what lets migrateForward_FL1361 find the head modules through
		// getTrackedOwners.
		context.getMigrationCopier().track(dimensionFeature);
		//
		EClass hardwareDeviceClass = (EClass) sourcePackage.getEClassifier("HardwareDevice");
		EStructuralFeature devicePartsFeature = hardwareDeviceClass.getEStructuralFeature("deviceParts");
		// The owners of deviceParts are read back by migrateForward_SLID and by the notational
		// migration.
		context.getMigrationCopier().track(devicePartsFeature);
		// --FL1361 End--

		// hardwareDevice.deviceParts is tracked for the notational migration.
		NotationalMigrationUtil.trackForNotational(context);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {		 
		// Runs first: the notational files are cleared, then FL1361 moves the location data, then
		// SLIDs are assigned.
		NotationalMigrationUtil.migrateNotationalResource(context);	
		migrateForward_FL1361(context);
		migrateForward_SLID(context);
		
	}

	/**
	 * Stores a new slid on the modules of each tracked hardware device, working on the copies. A
	 * single umap is shared by every createSLID call in this run, across all devices.
	 */
	private void migrateForward_SLID(MigrationContext context) {
		EPackage sourcePackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);
		EClass hardwareDeviceClass = (EClass) sourcePackage.getEClassifier("HardwareDevice");
		EStructuralFeature devicePartsFeature = hardwareDeviceClass.getEStructuralFeature("deviceParts");
		Collection<EObject> srcHardwareDevices = context.getMigrationCopier().getTrackedOwners(devicePartsFeature);
		Map<String, Object> umap = new HashMap<String, Object>();
		for (final EObject srcHardwareDevice : srcHardwareDevices) {
			if (srcHardwareDevice == null) {
				continue;
			}

			// The identity check lets through only objects whose class is exactly the source
			// HardwareDevice, so instances of subclasses are skipped.
			if (srcHardwareDevice.eClass() != (EClass) sourcePackage.getEClassifier("HardwareDevice")) {
				continue;
			}

			EObject destHardwareDevice = context.getMigrationCopier().getCopiedObject(srcHardwareDevice);

			DomainModuleProcessorEngine mpr = new DomainModuleProcessorEngine(destHardwareDevice);

			AbstractProcessor processor = new AbstractProcessor() {

				@Override
				public void visitModule(EObject obj) {
					String slid = DeviceCommonDomainUtils.createSLID(umap);
					HwconfigMigrationUtils.setFeature(obj, "slid", slid);
				}
			};

			// navigateUsing drives the processor over the copied device, and visitModule writes a
			// slid onto each object it receives.
			mpr.navigateUsing(processor);
			// Assert.isTrue throws AssertionFailedException, which stops the migration, if the
			// processor does not report itself processed.
			Assert.isTrue(processor.isProcessed());

		}
	}

	/**
	 * Moves the location description, equipment id, device name and comment
	 * of every head module to the device owning its hardware device. The moved
	 * values are also stored in the migrator data map for later migration
	 * steps.
	 * 
	 * @param context
	 */
	private void migrateForward_FL1361(MigrationContext context) {
		// Maps each device id to the values moved from its head module; if two head modules lead
		// to the same device id, the later one replaces the earlier entry.
		Map<String, R9MigLocationInfoBean> dataDump = new HashMap<String, R9MigLocationInfoBean>();

		EPackage sourcePackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);
		EClass headModuleClass = (EClass) sourcePackage.getEClassifier("HeadModule");
		EStructuralFeature dimensionFeature = headModuleClass.getEStructuralFeature("dimension");
		Collection<EObject> srcHwconfigModules = context.getMigrationCopier().getTrackedOwners(dimensionFeature);
		for (EObject hwconfigModule : srcHwconfigModules) {
			EObject destHeadModule = context.getMigrationCopier().getCopiedObject(hwconfigModule);
			// The values must be read before the unsets below clear them.
			String locationDescription = (String) HwconfigMigrationUtils.getFeature(destHeadModule, "locationDescription");
			String equipmentId = (String) HwconfigMigrationUtils.getFeature(destHeadModule, "equipmentID");
			String deviceName = (String) HwconfigMigrationUtils.getFeature(destHeadModule, "deviceName");
			String comment = (String) HwconfigMigrationUtils.getFeature(destHeadModule, "comment");

			HwconfigMigrationUtils.unsetFeature(destHeadModule, "locationDescription");
			HwconfigMigrationUtils.unsetFeature(destHeadModule, "equipmentID");
			HwconfigMigrationUtils.unsetFeature(destHeadModule, "deviceName");
			HwconfigMigrationUtils.unsetFeature(destHeadModule, "comment");

			// The target is the container of the hardware device's parentLink. getFeature asserts
			// that its object is non-null, so a head module without a hardwareDevice fails on the
			// next line.
			EObject hardwareDevice = (EObject) HwconfigMigrationUtils.getFeature(destHeadModule, "hardwareDevice");

			EObject deviceLink = (EObject) HwconfigMigrationUtils.getFeature(hardwareDevice, "parentLink");
			EObject eObject = deviceLink.eContainer();

			// eSet writes null values as they are, so a field left empty on the head module
			// becomes null on the target.
			HwconfigMigrationUtils.setFeature(eObject, "locationDesc", locationDescription);
			HwconfigMigrationUtils.setFeature(eObject, "equipmentId", equipmentId);
			HwconfigMigrationUtils.setFeature(eObject, "deviceText", deviceName);
			HwconfigMigrationUtils.setFeature(eObject, "longComment", comment);

			// save these values for later migration steps, keyed by device id
			R9MigLocationInfoBean locationInfoBean = new R9MigLocationInfoBean(locationDescription, equipmentId, deviceName, comment);
			String deviceId = (String) HwconfigMigrationUtils.getFeature(eObject, "id");
			dataDump.put(deviceId, locationInfoBean);
		}

		// The key is put even when no head module was tracked, and then holds an empty map.
		context.getMigratorDataMap().put(HWCONFIG_MIGRATOR_R8R9_FL1361_LOCATIONINFO_KEY, dataDump);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// --QC21805 Start--
		EPackage sourcePackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);
		EClass hardwareDeviceClass = (EClass) sourcePackage.getEClassifier("HardwareDevice");
		EStructuralFeature devicePartsFeature = hardwareDeviceClass.getEStructuralFeature("deviceParts");
		context.getMigrationCopier().track(devicePartsFeature);
		
		EClass standardModuleClass = (EClass) sourcePackage.getEClassifier("Module");
		EStructuralFeature productClassFeature = standardModuleClass.getEStructuralFeature("productClass");
		// Tracking productClass on Module gives migrateBackwardsQC21805 the modules whose
		// consumption values it restores.
		context.getMigrationCopier().track(productClassFeature);
		// --QC21805 End--
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		migrateBackwardsQC21805(context);
	}

	/**
	 * Restores the periphery load current consumption of PD1 modules and the
	 * total periphery current consumption of power modules from the values
	 * stored in the migrator data map, matched by module id.
	 * 
	 * @param context
	 */
	private void migrateBackwardsQC21805(MigrationContext context) {

		final EPackage destPackage = context.getSourcePackage(IMigrationURI.HWCONFIG_URI);

		EClass pdModuleClass = (EClass) destPackage.getEClassifier("PDModule");
		EStructuralFeature moduleProductClassFeature = pdModuleClass.getEStructuralFeature("productClass");

		MigrationCopier copier = context.getMigrationCopier();

		// Both maps come from the migrator data map under fixed keys and map a module id to a
		// stored consumption value; each is read only in its own branch below.
		Map<String, Integer> mapPD1Modules = (Map<String, Integer>) context.getMigratorDataMap().get(
				"HWCONFIG_MIGRATOR_R7R8_QC21805_PD1MODULES_KEY");
		Map<String, Integer> mapPowerModules = (Map<String, Integer>) context.getMigratorDataMap().get(
				"HWCONFIG_MIGRATOR_R7R8_QC21805_POWERMODULES_KEY");

		Collection<EObject> trackedModuleProductClassOwners = copier.getTrackedOwners(moduleProductClassFeature);
		for (EObject srcModule : trackedModuleProductClassOwners) {
			EObject destModule = copier.getCopiedObject(srcModule);
			String productCLass = (String) HwconfigMigrationUtils.getFeature(destModule, "productClass");
			String destModuleId = (String) HwconfigMigrationUtils.getFeature(destModule, "id");

			// Product class 312196 selects the PD1 branch and every other class goes to the
			// power-module branch. equals is called on the module's product class, so each visited
			// module needs one set.
			if (productCLass.equals("312196")) {
				// Scanning and breaking on the first match works like a lookup by id. Example: a
				// copy with id "M7" and a map {"M7"=40} gets peripheryLoadCurrentConsumption 40,
				// while an id missing from the map leaves the copy unchanged.
				for (Map.Entry<String, Integer> entrySet : mapPD1Modules.entrySet()) {
					String oldId = (String) entrySet.getKey();
					if (!destModuleId.equals(oldId)) {
						continue;
					}

					int oldLoadCurrentConsumption = (Integer) entrySet.getValue();
					HwconfigMigrationUtils.setFeature(destModule,
							"peripheryLoadCurrentConsumption", oldLoadCurrentConsumption);
					break;
				}
			} else {
				// Modules whose class has no such feature are skipped, so setFeature is never
				// given a name the class lacks.
				if (!HwconfigMigrationUtils.doesFeatureExist(destModule,
						"peripheryCurrentConsumptionIntegerTotal")) {
					continue;
				}

				EStructuralFeature peripheryCurrentConsumptionIntegerTotalFeatureDest = destModule.eClass().getEStructuralFeature(
						"peripheryCurrentConsumptionIntegerTotal");

				EStructuralFeature peripheryCurrentConsumptionIntegerTotalFeatureSrc = srcModule.eClass().getEStructuralFeature(
						"peripheryCurrentConsumptionIntegerTotal");
				for (Map.Entry<String, Integer> entrySet : mapPowerModules.entrySet()) {
					String oldId = (String) entrySet.getKey();
					if (!destModuleId.equals(oldId)) {
						continue;
					}
					HwconfigMigrationUtils.setFeature(destModule,
							"peripheryCurrentConsumptionIntegerTotal", entrySet.getValue());
					break;
				}
			}
		}

	}

}
