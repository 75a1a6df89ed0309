/*
 * Carries a device's OPC server flag from the old project into the new model. Forward migration
 * finds the first old device whose opcServer attribute is true. It then looks up the new-model
 * device with the same name and, if that device's class has an opcServerType enum attribute, sets
 * it to the DA literal and marks its resource affected. The old device is kept in a field, so
 * migrateBackwards acts only when migrateForward on the same instance changed something. In that
 * case it sets opcServer back to true on the shadow device with that name.
 */
package com.dravera.pas.platform.migration.r14.device;

import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class MigrationBlockOPCUA extends ASimpleMigration {

	private static final String OPC_SERVER_ATTR_OLD = "opcServer";
	private static final String OPC_SERVER_ATTR_NEW = "opcServerType";
	private static final String DEVICE_SEMANTIC_FILE_EXTN = "device_config";
	private static final String DEVICE = "Device";
	private static final String NAME = "name";

	private static final String OPC_TYPE_DA = "DA";

	/**
	 * The old-project device whose flag was carried forward; it stays null when nothing was set,
	 * and then migrateBackwards returns at once.
	 */
	private EObject r14DeviceChanged;

	@Override
	public void migrateForward(MigrationContext context) {

		/**
		 * Check in r13 resources, which device has "opcServer" set to `true`
		 */
		ResourceSet rsR13 = context.getAllFromResources().get(0).getResourceSet();
		// Only the resource set of the first from-resource is searched, and any Device object in a
		// device_config resource there is a candidate.
		final Set<EObject> deviceConfigsR13 = MigrationUtils.getItemSet(rsR13, DEVICE, DEVICE_SEMANTIC_FILE_EXTN);
		/**
		 * Expect to find only one OPC UA device in one project
		 */
		EObject opcServer = findOPCDevice(deviceConfigsR13);

		ResourceSet rsR14 = context.getAllToResources().get(0).getResourceSet();
		final Set<EObject> r14Devices = MigrationUtils.getItemSet(rsR14, DEVICE, DEVICE_SEMANTIC_FILE_EXTN);
		if (opcServer != null) {
			final EObject r14Device = findDeviceByName(r14Devices, getDeviceName(opcServer));
			// A flagged device that has no name, or whose name is absent from the new model, stops
			// the migration here, because findDeviceByName never matches a null name.
			if(r14Device == null) {
				throw new MigrationException("The configured OPC server could not be found in the migrated model",true);
			}
			final EList<EAttribute> eAllAttributes = r14Device.eClass().getEAllAttributes();
			for (EAttribute attr : eAllAttributes) {
				// Devices whose class lacks opcServerType are left unchanged, and the field stays
				// null.
				if (attr.getName().equals(OPC_SERVER_ATTR_NEW)) {
					MigrationUtils.setFeature(r14Device, OPC_SERVER_ATTR_NEW, ((EEnum) attr.getEType()).getEEnumLiteral(OPC_TYPE_DA));
					getAffectedResources().add(r14Device.eResource());
					r14DeviceChanged = opcServer;
					break;
				}
			}
		}

	}

	@Override
	public void migrateBackwards(MigrationContext context) {

		if (r14DeviceChanged == null)
			return;

		final List<Resource> resources = context.getAllFromShadow();

		/**
		 * Get all devices from the old project
		 */
		final Set<EObject> deviceSet = MigrationUtils.getItemSet(resources.get(0).getResourceSet(), DEVICE,
				DEVICE_SEMANTIC_FILE_EXTN);
		final String toMatch = getDeviceName(r14DeviceChanged);
		for (EObject device : deviceSet) {
			final String deviceName = getDeviceName(device);
			if (deviceName != null && deviceName.equals(toMatch)) {
				MigrationUtils.setFeature(device, OPC_SERVER_ATTR_OLD, Boolean.TRUE);
				break;
			}
		}

	}
	
	private static EObject findOPCDevice(Set<EObject> devices) throws MigrationException {
		for (EObject obj : devices) {
			final EList<EAttribute> eAllAttributes = obj.eClass().getEAllAttributes();
			for (EAttribute attr : eAllAttributes) {
				if (OPC_SERVER_ATTR_OLD.equals(attr.getName())) {
					Object isServer = MigrationUtils.getFeature(obj, OPC_SERVER_ATTR_OLD);
					// Boolean.valueOf accepts "true" in any letter case and treats every other
					// text as false. When several devices are flagged, the first in set iteration
					// order wins.
					if(isServer!=null && Boolean.valueOf(isServer.toString()))
						return obj;
				}
			}
		}
		return null;
	}

	/**
	 * Find device by name
	 */
	private EObject findDeviceByName(Set<EObject> devices, String name) {
		for (EObject device : devices) {
			String deviceName = getDeviceName(device);
			if (deviceName != null) {
				if (deviceName.equals(name)) {
					return device;
				}
			}
		}
		return null;
	}

	private String getDeviceName(EObject device) {
		return (String) MigrationUtils.getFeature(device, NAME);
	}

}
