/*
 * Forward migration of device configuration children. For each child listed under a
 * DeviceConfigContainer's childrenLink, it first saves the current objectType under the child's
 * id, then overwrites objectType with the name of the child's own EClass. The saved values are
 * published in the migrator data map under R5R6_DEVICE_CONFIGURATIONS. DeviceDomainR8Migrator uses
 * them to restore objectType during backward migration. preMigrateForward must track childrenLink
 * first, because migrateForward finds the containers through getTrackedOwners. The map is
 * published even when no container is found, so readers get an empty map rather than none.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceDomainR7Migrator implements IProjectMigrator {
	/**
	 * Holds map for maintain config keys and values for forward migration which
	 * is used for backward migration.
	 */
	public static final String R5R6_DEVICE_CONFIGURATIONS = "R5R6_DEVICE_CONFIGURATIONS"; //$NON-NLS-1$
	/**
	 * Child id to a map whose only key written here is objectType, holding the value before the
	 * overwrite; LinkedHashMap keeps ids in first-seen order, and the map is never cleared.
	 */
	private Map<String, Map<String, Object>> deviceConfigData;

	public DeviceDomainR7Migrator() {
		deviceConfigData = new LinkedHashMap<String, Map<String, Object>>();
	}

	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();

		for (String[] ecoreFile : IEcoreFiles.ECORES_R5R6) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	public void preMigrateForward(MigrationContext context) {

		EPackage srcDeviceModelPackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);
		EStructuralFeature srcDevices = ((EClass) srcDeviceModelPackage.getEClassifier("DeviceConfigContainer")).getEStructuralFeature("childrenLink"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(srcDevices);
	}

	@SuppressWarnings("unchecked")
	public void migrateForward(MigrationContext context) throws MigrationException {

		EPackage srcDeviceModelPackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);

		EStructuralFeature deviceConfigContainers = ((EClass) srcDeviceModelPackage.getEClassifier("DeviceConfigContainer")).getEStructuralFeature("childrenLink"); //$NON-NLS-1$ //$NON-NLS-2$

		BasicEList<EObject> destSubConfigs;
		MigrationCopier migrationCopier = context.getMigrationCopier();

		for (EObject config : migrationCopier.getTrackedOwners(deviceConfigContainers)) {

			// Compares the exact class name, so tracked owners whose EClass has any other name are
			// skipped.
			if (config.eClass().getName().equals("DeviceConfigContainer")) {

				EObject destConfig = migrationCopier.getCopiedObject(config);
				// Children are read from the copy, so the saved objectType is the copied value and
				// the overwrite lands only on the destination model.
				destSubConfigs = (BasicEList<EObject>) DeviceMigratorUtils.getFeature(destConfig, "childrenLink"); //$NON-NLS-1$

				for (EObject destSubConfig : destSubConfigs) {

					String destId = (String) DeviceMigratorUtils.getFeature(destSubConfig, "id"); //$NON-NLS-1$

					// Get-or-create: a child id seen under two containers shares one entry, and
					// the later child's objectType replaces the earlier one.
					if (deviceConfigData.get(destId) == null) {
						deviceConfigData.put(destId, new HashMap<String, Object>());
					}

					Map<String, Object> value = deviceConfigData.get(destId);

					value.put("objectType", DeviceMigratorUtils.getFeature(destSubConfig, "objectType")); //$NON-NLS-1$ //$NON-NLS-2$

					String nameOfDestClass = destSubConfig.eClass().getName();
					// For example, a child of class X with objectType "a" ends up with objectType
					// "X", and its entry holds objectType "a".
					DeviceMigratorUtils.setFeature(destSubConfig, "objectType", nameOfDestClass); //$NON-NLS-1$

				}

			}
		}

		// system wide data-map
		context.getMigratorDataMap().put(R5R6_DEVICE_CONFIGURATIONS, deviceConfigData);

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
		// Sorting a copy leaves the caller's collection in its original order; elements must be
		// mutually comparable, or Collections.sort throws ClassCastException.
		List<T> list = new ArrayList<T>(c);
		Collections.sort(list);
		return list;
	}

	public void preMigrateBackwards(MigrationContext context) {

	}

	public void migrateBackwards(MigrationContext context) throws MigrationException {

	}

}
