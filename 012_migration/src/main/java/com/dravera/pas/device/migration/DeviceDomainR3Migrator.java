/*
 * Moves device models one release step forward. preMigrateForward tracks the device ipAddress
 * feature, and migrateForward then finds every device that owns it. On each copied device it sets
 * the release cycle number. It fills an empty order number from a fixed type table, and it
 * replaces an unset serial number with an empty string. The device types and the ids it changed
 * are published in the migrator data map under the three public keys, where DeviceDomainR4Migrator
 * reads them during backward migration.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DeviceDomainR3Migrator implements IProjectMigrator {

	/**
	 * Device type to order number, used only when a source device has an empty orderNo; it is
	 * wrapped as unmodifiable once the static block has filled it.
	 */
	private static final Map<String, String> _typeToOrderNumberMap;

	/**
	 * Keys under which migrateForward publishes its three collections; the serial-number key's
	 * string differs from its constant's name, so readers should use the constants rather than the
	 * literals.
	 */
	public static final String DEVICE_MIGRATOR_R3R4_DEVICETYPES = "DEVICE_MIGRATOR_R3R4_DEVICETYPES"; //$NON-NLS-1$
	public static final String DEVICE_MIGRATOR_R3R4_ORDERNUMBERS = "DEVICE_MIGRATOR_R3R4_ORDERNUMBERS"; //$NON-NLS-1$
	public static final String DEVICE_MIGRATOR_R3R4_SERIALNUMBERS = "DEVICE_MIGRATOR_R3R4_SERIALNUMBERSSET"; //$NON-NLS-1$
	/**
	 * Device id to its source deviceType, filled for every device that passes the unsupported-type
	 * check.
	 */
	private Map<String, String> _deviceTypesR3R4Map = new HashMap<String, String>();
	/**
	 * Ids whose serialNo was unset on the source; every value stored is an empty string, so only
	 * the keys carry meaning.
	 */
	private Map<String, String> _deviceSerialNumbersSetR3R4Map = new HashMap<String, String>();
	/**
	 * Ids whose empty orderNo was filled from the type table. All three collections belong to the
	 * instance and are never cleared, so repeated forward runs on one instance accumulate ids.
	 */
	private List<String> _deviceOrderNumbersUnsetR3R4List = new ArrayList<String>();

	static {
		Map<String, String> aMap = new HashMap<String, String>();

		aMap.put("PSSu H PLC1 FS SN SD", "312070"); //$NON-NLS-1$ //$NON-NLS-2$
		aMap.put("PSSu H PLC1 FS SN SD-T", "314070"); //$NON-NLS-1$ //$NON-NLS-2$
		aMap.put("PSSu H PLC1 FS DP SN SD", "312071"); //$NON-NLS-1$ //$NON-NLS-2$
		aMap.put("PSSu H FS SN SD", "312085"); //$NON-NLS-1$ //$NON-NLS-2$
		aMap.put("PSSu H FS SN SD-T", "314085"); //$NON-NLS-1$ //$NON-NLS-2$
		aMap.put("PSS4000-PC", "0"); //$NON-NLS-1$ //$NON-NLS-2$

		_typeToOrderNumberMap = Collections.unmodifiableMap(aMap);
	}

	/**
	 * Device types that abort forward migration with a MigrationException flagged true as soon as
	 * one is met.
	 */
	private static final List<String> UNSUPPORTED_DEVICES = Arrays.asList(
			"PSS4000-PC Evaluation 1CH", //$NON-NLS-1$
			"PSS4000-PC Evaluation 2CH", //$NON-NLS-1$
			"PSSu H Evaluation 1CH", //$NON-NLS-1$
			"PSSu H Evaluation 2CH"); //$NON-NLS-1$

	/**
	 * Maps each pair's first path to its second as platform plugin URIs, without reading
	 * modelVersion; here the device ecore resolves to the archived r3 file.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();

		for (String[] ecoreFile : IEcoreFiles.ECORES_R3R4) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	/**
	 * migrateForward collects devices through getTrackedOwners of this same feature, so this
	 * tracking must happen first on the same context.
	 */
	public void preMigrateForward(MigrationContext context) {
		EPackage devicePackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);
		EStructuralFeature ipFeature = ((EClass) devicePackage.getEClassifier("Device")).getEStructuralFeature("ipAddress"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(ipFeature);
	}

	public void migrateForward(MigrationContext context) throws MigrationException {

		EPackage srcDevicePackage = context.getSourcePackage(DeviceMigratorUtils.DEVICE_URI);
		EStructuralFeature srcIpFeature = ((EClass) srcDevicePackage.getEClassifier("Device")).getEStructuralFeature("ipAddress"); //$NON-NLS-1$ //$NON-NLS-2$
		Collection<EObject> srcDeviceInstances = context.getMigrationCopier().getTrackedOwners(srcIpFeature);

		EObject destDeviceInstance;
		String id;
		String orderNumber;

		for (EObject srcDeviceInstance : srcDeviceInstances) {

			String deviceType = (String) DeviceMigratorUtils.getFeature(srcDeviceInstance, "deviceType"); //$NON-NLS-1$
			id = (String) DeviceMigratorUtils.getFeature(srcDeviceInstance, "id"); //$NON-NLS-1$

			// Checked before the type is recorded; because the data map is written only after the
			// loop, the abort leaves nothing published.
			if (UNSUPPORTED_DEVICES.contains(deviceType)) {
				throw new MigrationException("We do not support migration of non-existant devices - " + deviceType, true); //$NON-NLS-1$
			}
			_deviceTypesR3R4Map.put(id, deviceType);

			// Set properties on the copied element...
			destDeviceInstance = context.getMigrationCopier().getCopiedObject(srcDeviceInstance);

			// getReleaseCycleNumber yields 3 whatever the device type is.
			DeviceMigratorUtils.setFeature(destDeviceInstance, "releaseCycleNumber", getReleaseCycleNumber(deviceType)); //$NON-NLS-1$

			// Handle / validate if the orderNo is not set or empty:

			if (!DeviceMigratorUtils.isFeatureSet(srcDeviceInstance, "orderNo")) { //$NON-NLS-1$
				throw new MigrationException("Unset!", false); //$NON-NLS-1$
			}
			orderNumber = (String) DeviceMigratorUtils.getFeature(srcDeviceInstance, "orderNo"); //$NON-NLS-1$

			// For example, a device whose type is in the table and whose orderNo is "" gets the
			// table value on its copy and has its id listed. A type missing from the table aborts.
			// A non-empty number is left as copied.
			if (orderNumber.isEmpty()) {
				// We know the device and the corresponding ordering number...
				if (_typeToOrderNumberMap.containsKey(deviceType)) {
					DeviceMigratorUtils.setFeature(destDeviceInstance, "orderNo", _typeToOrderNumberMap.get(deviceType)); //$NON-NLS-1$
					_deviceOrderNumbersUnsetR3R4List.add(id);

				} else {
					throw new MigrationException("what is this! key == " + deviceType, false); //$NON-NLS-1$
				}
			}
			// Handle / validate if the serialNo is not set or empty:

			if (!DeviceMigratorUtils.isFeatureSet(srcDeviceInstance, "serialNo")) { //$NON-NLS-1$
				// Recording the id lets the backward step unset serialNo again, so the restored
				// model matches the source.
				_deviceSerialNumbersSetR3R4Map.put(id, ""); //$NON-NLS-1$

				DeviceMigratorUtils.setFeature(destDeviceInstance, "serialNo", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// system wide data-map
		context.getMigratorDataMap().put(DEVICE_MIGRATOR_R3R4_DEVICETYPES, _deviceTypesR3R4Map);
		context.getMigratorDataMap().put(DEVICE_MIGRATOR_R3R4_SERIALNUMBERS, _deviceSerialNumbersSetR3R4Map);
		context.getMigratorDataMap().put(DEVICE_MIGRATOR_R3R4_ORDERNUMBERS, _deviceOrderNumbersUnsetR3R4List);
	}

	/**
	 * Returns the constant 3; the parameter is not read.
	 */
	private int getReleaseCycleNumber(String deviceType) {

		return 3;
	}

	/**
	 * Tracks the interfaces feature of InterfaceModelRoot in the interaspect package for the
	 * backward pass.
	 */
	public void preMigrateBackwards(MigrationContext context) {
		EPackage interaspectModelPackage = context.getSourcePackage(DeviceMigratorUtils.INTERASPECT_URI);
		EStructuralFeature interfaceModelRoot = ((EClass) interaspectModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"); //$NON-NLS-1$ //$NON-NLS-2$
		context.getMigrationCopier().track(interfaceModelRoot);

	}

	public void migrateBackwards(MigrationContext context) throws MigrationException {
	}
}
