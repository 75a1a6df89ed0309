/*
 * Recomputes one server-table range from its current start register and length. It resizes the
 * range's array datatype and creates or clears the valid-bit variable for producer ranges. It also
 * removes every register whose address ModbusModelUtils reports as outside the range, together
 * with that register's extensions. The range object is resolved from the configuration's server
 * table when the command is constructed, so later execution works on that object. The transaction
 * runs on the registry-held workspace editing domain with the shared "silent" option map.
 */
package com.dravera.pas.modbus.logic.command.modbus;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRangeProducer;
import com.dravera.pas.modbus.model.util.ModbusModelStringUtils;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to update the array size / length of the associated {@link ModbusServerTable}
 */
public class UpdateServerTableRangeCommand extends AbstractTransactionalCommand {
	private final ModbusConfiguration modbusConfiguration;
	private final ModbusRegisterRanges registerRange;
	private ModbusServerRange mappingRange;
	/**
	 * One immutable singleton map is shared by every instance as its transaction options.
	 * Collections.singletonMap cannot be modified, so the options cannot change at runtime.
	 */
	private static Map<String, Boolean> transactionOptionsMap = Collections.singletonMap("silent", Boolean.TRUE);

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(UpdateServerTableRangeCommand.class);
	}

	public UpdateServerTableRangeCommand(ModbusConfiguration configuration, ModbusRegisterRanges registerRange) {
		super(TransactionalEditingDomain.Registry.INSTANCE
				.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID), "Update Server Table Range", transactionOptionsMap,
				null);
		modbusConfiguration = configuration;
		this.registerRange = registerRange;
		// Resolving here means a configuration without a server table throws NullPointerException
		// at construction rather than at execution.
		this.mappingRange = configuration.getModbusServerTable().getMappingRange(registerRange);
	}

	/**
	 * Update the {@link ModbusServerRange}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		int start = mappingRange.getStartRegister();
		int length = mappingRange.getLength(); 

		// calculate the resulting array size
		ModbusUtils.setArraySize((IfaceDataTypeArray) mappingRange.getDatatype(), start, length);
		
		// Only ranges implementing IModbusProducer carry a valid bit. Other ranges go straight to
		// pruning registers.
		if (mappingRange instanceof IModbusProducer) {
			// An empty range loses its valid bit. A non-empty range without one gets a new one. A
			// non-empty range that already has one keeps it untouched, including its existing
			// name.
			if (length == 0) {
				((IModbusProducer) mappingRange).setValidBit(null);
			}
			else if (((IModbusProducer) mappingRange).getValidBit() == null) {
				ModbusIMVariableExtension validBit = ModbusFactory.eINSTANCE.createModbusIMVariableExtension();
				((ModbusServerRangeProducer)mappingRange).setValidBit(validBit);
				Device device = ModbusUtils.getDevice(modbusConfiguration);
				validBit.setInterfaceName(ModbusModelStringUtils.getServerRegisterValidBitName(validBit, device.getInterfaceName(), registerRange));
			}
		}
		// Registers are collected first and removed after the loop. Removing them from the list
		// while iterating over it would break the iteration. Each register's extensions are
		// removed as soon as it is found out of range.
		List<ModbusRegister> registersToRemove = new ArrayList<ModbusRegister>();
		for (ModbusRegister register : mappingRange.getModbusRegisters()) {
			if (!ModbusModelUtils.isInRange(register.getAddress(), mappingRange)) {
				registersToRemove.add(register);
				ModbusUtils.removeExtensions(register);
			}
		}
		// The removal runs in the same transaction as the resize and valid-bit changes, so all of
		// them commit together.
		mappingRange.getModbusRegisters().removeAll(registersToRemove);

		return CommandResult.newOKCommandResult();
	}
}
