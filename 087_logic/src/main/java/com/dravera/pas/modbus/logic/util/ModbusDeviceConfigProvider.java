/*
 * Answers device config operations that concern a Modbus configuration: its deletion, its creation
 * on a Modbus-capable device that has none yet, and any other operation on a device that already
 * has one. Creation builds the configuration, links it both ways under the device's parent side,
 * fills its server table from the device and writes its semantic resource. Deletion removes the
 * resources first, then unlinks the model inside a recording command on the project's editing
 * domain. The device's configuration is looked up anew on each call rather than held in a field.
 */
package com.dravera.pas.modbus.logic.util;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;

import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Gives a device that supports Modbus/TCP its Modbus configuration (with the server table the
 * device's default update rate sets) when the device is made, and removes it with the device.
 */
public class ModbusDeviceConfigProvider extends AbstractProvider implements IDeviceConfigProvider {

	@Override
	public boolean provides(IOperation operation) {
		// Deletes are decided by their child side alone, before the parent-side checks below.
		if (operation instanceof DeleteConfigOperation) {
			return ((DeleteConfigOperation) operation).getChildSide() instanceof ModbusConfiguration;
		}
		// Every other operation must be a device config operation whose parent side lies in a
		// Device; this check also guards the cast on the next line.
		if (!(operation instanceof AbstractDeviceConfigOperation)
				|| !(((AbstractDeviceConfigOperation) operation).getParentSide().eContainer() instanceof Device)) {
			return false;
		}
		Device device = (Device) ((AbstractDeviceConfigOperation) operation).getParentSide().eContainer();
		// Creation is offered once: only to a Modbus-capable device without a Modbus
		// configuration, so a second create adds no duplicate.
		if (operation instanceof CreateDeviceConfigOperation) {
			return ModbusUtils.deviceSupportsModbus(device) && getConfiguration(device) == null;
		}
		// Any other operation, such as a sync, applies only where a configuration already exists.
		return getConfiguration(device) != null;
	}

	private static ModbusConfiguration getConfiguration(Device device) {
		return DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
	}

	@Override
	public Boolean createAndAddChild(IPasProject pasProject, ParentSideOfReference psor) {
		ModbusConfiguration configuration = ModbusFactory.eINSTANCE.createModbusConfiguration();
		configuration.setObjectType("ModbusConfiguration"); //$NON-NLS-1$
		// Both sides of the reference are set, the child in the parent's children list and the
		// parent link back; deletion clears both.
		psor.getChildrenLink().add(configuration);
		configuration.setParentLink(psor);
		// The server table is set from the device that holds the parent side, the same container
		// that provides tested.
		ModbusUtils.configureServerTableForModbusConfiguration(configuration, (Device) psor.eContainer());
		// Serialising comes last, after linking and the server table setup.
		ModbusUtils.createAndSerialiseSemanticResource(pasProject, configuration);
		return true;
	}

	@Override
	public boolean synchPasDevice(IPasProject pasProject, ParentSideOfReference psor) {
		// There is nothing to sync; success is reported.
		return true;
	}

	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, ParentSideOfReference psor) {
		// If the lookup yields null, the overload's instanceof check fails and it returns true
		// without doing anything.
		return deleteAndRemovePermanently(pasProject, getConfiguration((Device) psor.eContainer()));
	}

	/**
	 * Deletes the configuration's file and resource and unlinks it from its device (whose own
	 * resource the caller saves).
	 */
	@Override
	public Boolean deleteAndRemovePermanently(IPasProject pasProject, final ChildSideOfReference csor) {
		// Children that are not Modbus configurations, and null, are left alone and still count as
		// success.
		if (!(csor instanceof ModbusConfiguration)) {
			return true;
		}
		ModbusUtils.deleteModbusConfigResources(pasProject, (ModbusConfiguration) csor);
		final ParentSideOfReference psor = csor.getParentLink();
		TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		// A transactional editing domain rejects model changes outside a write transaction, so the
		// unlinking runs as a recording command on the command stack.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			@Override
			protected void doExecute() {
				// A configuration with no parent link only has its own back link cleared.
				if (psor != null) {
					psor.getChildrenLink().remove(csor);
				}
				csor.setParentLink(null);
			}
		});
		return true;
	}

	/** Modbus/TCP is used where the configuration holds connections. */
	@Override
	public Boolean isProtocolUsedViaConfiguration(ParentSideOfReference psor, SupportedExternalProtocols protocol) {
		// A configuration without connections counts as not using the protocol, as does any
		// protocol other than Modbus.
		ModbusConfiguration configuration = getConfiguration((Device) psor.eContainer());
		return protocol == SupportedExternalProtocols.MODBUS_PROTOCOL && configuration != null
				&& !configuration.getConnections().isEmpty();
	}
}
