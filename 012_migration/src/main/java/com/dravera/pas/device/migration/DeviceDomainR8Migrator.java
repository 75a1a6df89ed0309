/*
 * Undoes DeviceDomainR7Migrator's objectType change during backward migration, and does no forward
 * work. preMigrateBackwards tracks DeviceConfigContainer.childrenLink. migrateBackwards then walks
 * each tracked container's copy. For every child whose id has an entry in the map saved forward,
 * it puts the saved objectType back, or unsets the feature when the saved value is null.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationCopier;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceDomainR8Migrator implements IProjectMigrator {

	/**
	 * Maps the R6Last pairs, all of which resolve to themselves, as platform plugin URIs;
	 * modelVersion is not read.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();

		for (String[] ecoreFile : IEcoreFiles.ECORES_R6Last) {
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
	 * Required before migrateBackwards, which finds the containers through getTrackedOwners of
	 * this feature.
	 */
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcDeviceModelPackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);
		EStructuralFeature srcDevices = ((EClass) srcDeviceModelPackage.getEClassifier("DeviceConfigContainer")).getEStructuralFeature("childrenLink"); //$NON-NLS-1$ //$NON-NLS-2$		
		context.getMigrationCopier().track(srcDevices);
	}

	/**
	 * Reads the map DeviceDomainR7Migrator.migrateForward stored in this context; it is used
	 * without a null check, so that forward step must have run.
	 */
	@SuppressWarnings("unchecked")
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// get the data stored during forward migration
		Map<String, Map<String, Object>> deviceConfigData = (Map<String, Map<String, Object>>) context.getMigratorDataMap().get(DeviceDomainR7Migrator.R5R6_DEVICE_CONFIGURATIONS);

		EPackage srcDeviceModelPackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);

		// An empty map means no child was changed forward, so the container walk is skipped
		// entirely.
		if (deviceConfigData.size() > 0) {
			EStructuralFeature deviceConfigContainers = ((EClass) srcDeviceModelPackage.getEClassifier("DeviceConfigContainer")).getEStructuralFeature("childrenLink"); //$NON-NLS-1$ //$NON-NLS-2$			

			MigrationCopier migrationCopier = context.getMigrationCopier();

			for (EObject srcConfig : migrationCopier.getTrackedOwners(deviceConfigContainers)) {
				// Set properties on the copied element...

				EObject destConfig = migrationCopier.getCopiedObject(srcConfig);

				// Here the class name is checked on the copy, while the forward step checks it on
				// the source.
				if (destConfig.eClass().getName().equals("DeviceConfigContainer")) {

					BasicEList<EObject> subConfigs = (BasicEList<EObject>) DeviceMigratorUtils.getFeature(destConfig, "childrenLink");

					for (EObject subConfig : subConfigs) {

						String moduleID = (String) DeviceMigratorUtils.getFeature(subConfig, "id"); //$NON-NLS-1$
						// A child id with no entry from the forward step has no saved value to
						// put back, so it is skipped.
						Map<String, Object> objectTypeValues = deviceConfigData.get(moduleID);
						if (objectTypeValues == null) {
							continue;
						}

						// For example, an entry holding objectType "a" sets "a" again; an entry
						// whose saved objectType is null leads to unset, so the feature ends up
						// not set rather than explicitly null.
						if (objectTypeValues.get("objectType") != null) {

							DeviceMigratorUtils.setFeature(subConfig, "objectType", objectTypeValues.get("objectType")); //$NON-NLS-1$

						} else {
							// unSet the value of "objectType"
							DeviceMigratorUtils.unSetFeature(subConfig, "objectType"); //$NON-NLS-1$

						}

					}

				}

			}

		}

	}

	/**
	 * 
	 * Utility method to generate sorted list for given unsorted collection.
	 * 
	 * @param c
	 *            unsorted collection.
	 * 
	 * @return Sorted list.
	 */
	public static <T extends Comparable<? super T>> List<T> asSortedList(Collection<T> c) {
		// Copies c into a new list and sorts it by natural order, leaving c itself untouched.
		List<T> list = new ArrayList<T>(c);
		Collections.sort(list);
		return list;
	}

}
