/*
 * Undoes DeviceDomainR3Migrator's device changes during backward migration, and does no forward
 * work. Devices are found through the ipAddress feature tracked in preMigrateBackwards. For each
 * device it uses the collections published by DeviceDomainR3Migrator.migrateForward: it restores
 * the saved device type, unsets a serial number that had been filled with an empty string, and
 * empties an order number that had been filled from the type table.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceDomainR4Migrator implements IProjectMigrator {

	/**
	 * Same pair-to-URI mapping as the other migrators, using the R4R5 table in which both pairs
	 * resolve to the current ecore files; modelVersion is not read.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();

		for (String[] ecoreFile : IEcoreFiles.ECORES_R4R5) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	public void preMigrateForward(MigrationContext context) {
	}

	public void migrateForward(MigrationContext context) throws MigrationException {
	}

	/**
	 * Must run before migrateBackwards, whose getTrackedOwners call on this feature supplies the
	 * devices.
	 */
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcDeviceModelPackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);
		EStructuralFeature srcIpFeature = ((EClass) srcDeviceModelPackage.getEClassifier("Device")).getEStructuralFeature("ipAddress"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(srcIpFeature);

	}

	/**
	 * The casts rely on the types DeviceDomainR3Migrator stored under these keys, and each
	 * collection is used without a null check, so the forward step must have run in this context.
	 */
	@SuppressWarnings("unchecked")
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		// get the data that we stored during forward migration phase:
		Map<String, String> myMap = (Map<String, String>) context.getMigratorDataMap().get(DeviceDomainR3Migrator.DEVICE_MIGRATOR_R3R4_DEVICETYPES);
		List<String> myList = (List<String>) context.getMigratorDataMap().get(DeviceDomainR3Migrator.DEVICE_MIGRATOR_R3R4_ORDERNUMBERS);
		Map<String, String> serialNumberToUnset = (Map<String, String>) context.getMigratorDataMap().get(DeviceDomainR3Migrator.DEVICE_MIGRATOR_R3R4_SERIALNUMBERS);

		EPackage srcDevicePackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);
		EStructuralFeature srcIpFeature = ((EClass) srcDevicePackage.getEClassifier("Device")).getEStructuralFeature("ipAddress"); //$NON-NLS-1$ //$NON-NLS-2$
		Collection<EObject> srcDeviceInstances = context.getMigrationCopier().getTrackedOwners(srcIpFeature);

		EObject destDeviceInstance;

		String id;

		for (EObject srcDeviceInstance : srcDeviceInstances) {

			id = (String) DeviceMigratorUtils.getFeature(srcDeviceInstance, "id"); //$NON-NLS-1$

			// Every device seen here must have been recorded forward by id; one without an entry
			// aborts with a MigrationException flagged false.
			if (!myMap.containsKey(id)) {
				throw new MigrationException("Cannot find device in reverse!", false); //$NON-NLS-1$
			} else {
				String deviceType = myMap.get(id);

				// Set properties on the copied element...
				destDeviceInstance = context.getMigrationCopier().getCopiedObject(srcDeviceInstance);
				DeviceMigratorUtils.setFeature(destDeviceInstance, "deviceType", deviceType); //$NON-NLS-1$

				// Only key presence matters. For example, a device whose serialNo was unset on the
				// source and set to "" forward gets it unset again here.
				if (serialNumberToUnset.containsKey(id)) {
					EObject destDeviceInstance1 = context.getMigrationCopier().getCopiedObject(srcDeviceInstance);
					DeviceMigratorUtils.unSetFeature(destDeviceInstance1, "serialNo"); //$NON-NLS-1$
				}

				// An id in this list had an empty orderNo that was filled from the type table, so
				// the empty string is put back.
				if (myList.contains(id)) {
					EObject destDeviceInstance1 = context.getMigrationCopier().getCopiedObject(srcDeviceInstance);
					DeviceMigratorUtils.setFeature(destDeviceInstance1, "orderNo", ""); //$NON-NLS-1$ //$NON-NLS-2$

				}
			}

		}

	}
}
