/*
 * Hwconfig migrator whose forward direction is handled by the notational helpers and whose
 * backward direction restores head-module information. preMigrateBackwards must run before
 * migrateBackwards, because it registers the HeadModule "dimension" feature with the migration
 * copier. migrateBackwards then visits the copy of every tracked owner, clears three device
 * attributes and writes four values from a stored location-info map onto the copied head module.
 */
package com.dravera.pas.hwconfig.migration;

import com.dravera.pas.hwconfig.migration.r9.util.R9MigLocationInfoBean;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class HWConfigDomainR10Migrator implements IProjectMigrator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {

		// Unlike R0, a LinkedHashMap keeps the rows in table order. The version argument is
		// ignored.
		Map<URI, URI> uris = null;
		uris = new LinkedHashMap<URI, URI>();

		for (String[] ecoreFile : IEcoreFiles.ECORES_R10RNEXT) {

			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * Restore attributes that caused loss
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		// Reads the location-info beans, keyed by device id, from the context's shared migrator
		// data map. The cast is unchecked.
		Map<String, R9MigLocationInfoBean> dataDump = (Map<String, R9MigLocationInfoBean>) context.getMigratorDataMap().get("HWCONFIG_MIGRATOR_R8R9_FL1361_LOCATIONINFO_KEY");

		EPackage hwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

		EStructuralFeature hwconfigModuleFeature =
				((EClass)hwconfigPackage.getEClassifier
						("HeadModule")).
							getEStructuralFeature("dimension");

		// The owners come from the tracking registered in preMigrateBackwards, and each source
		// owner is then swapped for its copy.
		Collection<EObject> trackedHwconfigModules = context.getMigrationCopier().getTrackedOwners(hwconfigModuleFeature);

		for (EObject srcHwconfigModule : trackedHwconfigModules) {

			EObject destHeadModule =
					context.getMigrationCopier().getCopiedObject(srcHwconfigModule);

			// Walks from the copied head module to its hardware device, then through parentLink to
			// the containing object, which is treated as the device.
			EObject destHardwareDevice =
					(EObject)HwconfigMigrationUtils.getFeature(destHeadModule,
							"hardwareDevice");

			EObject destDevice =
					((EObject)HwconfigMigrationUtils.getFeature(destHardwareDevice,
							"parentLink")).eContainer();
			
			// These three device-level attributes are unset on the copy, and the values below are
			// written onto the head module instead.
			HwconfigMigrationUtils.unsetFeature(destDevice, "locationDesc");
			HwconfigMigrationUtils.unsetFeature(destDevice, "equipmentId");
			HwconfigMigrationUtils.unsetFeature(destDevice, "deviceText");

			String key = (String) HwconfigMigrationUtils.getFeature(destDevice, "id");

			// The device id selects the bean. Its location info, equipment id, text and comment go
			// to locationDescription, equipmentID, deviceName and comment.
			R9MigLocationInfoBean bean =  dataDump.get(key);

			HwconfigMigrationUtils.setFeature(destHeadModule, "locationDescription", bean.getLocationInfo());
			HwconfigMigrationUtils.setFeature(destHeadModule, "equipmentID", bean.getEquipId());
			HwconfigMigrationUtils.setFeature(destHeadModule, "deviceName", bean.getTextFor());
			HwconfigMigrationUtils.setFeature(destHeadModule, "comment", bean.getComment());

        }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		
		// Forward migration is entirely the notational resource update, which pairs with
		// trackForNotational in preMigrateForward.
		NotationalMigrationUtil.migrateNotationalResource(context);
	}

	/**
	 * Track all objects that will cause loss of R9 model specific information
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {

		EPackage srcHwconfigPackage = context.getSourcePackage("http://www.dravera.com/pas/hwconfig/model/1.0.0");

		EStructuralFeature srcHardwareModule =
    			((EClass)srcHwconfigPackage.getEClassifier
    					("HeadModule")).
    						getEStructuralFeature("dimension");
		// Tracking the source feature lets migrateBackwards find its owners after copying and
		// visit their copies.
		context.getMigrationCopier().track(srcHardwareModule);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void preMigrateForward(MigrationContext context) {

		NotationalMigrationUtil.trackForNotational(context);      
	}
}
