/*
 * Recomputes interface names for every Modbus configuration linked to a device, using the device
 * name as the common part. For each connection it renames the connection, then its transmission
 * and reception data accesses and the reception valid bit, then its registers. After the
 * connections it renames the server table ranges, their registers and the valid bits of the two
 * write ranges. The actual name strings come from ModbusModelStringUtils, ModbusModelUtils and
 * ModbusUtils; this command only decides which objects are renamed and in what order. Children of
 * the device config container that are not ModbusConfiguration are left untouched.
 */
package com.dravera.pas.modbus.logic.command;

import java.util.List;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusDataAccessProducer;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRangeProducer;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelStringUtils;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Renames {@link ModbusRegister}s, {@link ModbusDataAccess}es and their valid bits according to the device and connection names
 * 
 *
 */
public class RenameRegistersCommand extends
		AbstractTransactionalCommand {

	/**
	 * Logger is looked up on each call; here it only traces unsupported connection types.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(RenameRegistersCommand.class);
	}
	
	/**
	 * Device whose name feeds every generated interface name.
	 */
	private Device _device;
	

	/**
	 * Constructor
	 * 
	 * @param device The device whose registers are renamed.
	 */
	public RenameRegistersCommand(Device device) {
		// The domain comes from the device, so the whole rename runs as one transaction on the
		// device's model.
		super(ModbusUtils.getTransactionalEditingDomain(device),"Rename Connection Registers",null);
		_device = device;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Only children of the config container that are ModbusConfiguration instances are
		// processed; any other child type passes through unchanged.
		List<ChildSideOfReference> rights = _device.getDeviceConfigContainer().getChildrenLink();
		for (ChildSideOfReference right : rights) {
			if (right instanceof ModbusConfiguration) {
				ModbusConfiguration modbusConfig = (ModbusConfiguration)right;
				List<Connection> connections = modbusConfig.getConnections();
				for (Connection connection : connections) {
					// Both accesses stay null unless the connection type supplies them, so the
					// naming blocks below are skipped for server-mode Modbus connections and
					// unsupported types.
					ModbusDataAccess txDA = null;
					ModbusDataAccess rxDA = null;
					// Every connection gets its interface name rewritten first, even one of an
					// unsupported type.
					connection.setInterfaceName(ModbusModelStringUtils.getConnectionInterfaceName(connection, _device.getName()));
					if (connection instanceof ModbusConnection) {
						ModbusConnection modbusConnection = (ModbusConnection)connection;
						// A server-mode Modbus connection has no client data accesses to rename,
						// so only its own name and its registers change.
						if (!modbusConnection.isServerMode()) {
							txDA = ((ModbusConnection) connection).getModbusClientSettings().getTransmissionDataAccess();
							rxDA = ((ModbusConnection) connection).getModbusClientSettings().getReceptionDataAccess();
						}
					} else if (connection instanceof RawConnection) {
						txDA = ((RawConnection)connection).getTransmissionDataAccess();
						rxDA = ((RawConnection)connection).getReceptionDataAccess();
					} else {
						// An unsupported type is logged but does not stop the loop; its connection
						// name and registers are still renamed.
						ExceptionLogger.logException(new RuntimeException());
						getLogger().trace("Connection type not supported");
					}
					if (txDA != null) {
						ModbusModelUtils.setTransmissionDataAccessNames(connection,	txDA);
					}
					if (rxDA != null) {
						ModbusModelUtils.setReceptionDataAccessNames(connection, rxDA);
						// The valid bit is renamed only when the reception length is above 0. A
						// zero-length access, such as one reset by
						// ClearConnectionRegistersCommand, keeps its old valid bit name. The cast
						// assumes every reception access is a ModbusDataAccessProducer.
						if(rxDA.getLength() > 0) // if da has a length greater 0 then set the name
						{
							ModbusIMVariableExtension validBit = (ModbusIMVariableExtension)((ModbusDataAccessProducer)rxDA).getValidBit();
							if (validBit != null) {
								validBit.setInterfaceName(ModbusModelStringUtils.getConnectionRegisterValidBitName(validBit, _device.getName(), connection.getConnectionName()));
							}

							// The valid bit's containing interface is renamed separately and only
							// when present, using the same device and connection names.
							if (validBit != null && validBit.getContainingICMInterface() != null) {
								validBit.getContainingICMInterface().setInterfaceName(
										ModbusModelStringUtils
												.getConnectionRegisterValidBitContainingICMInterfaceName(validBit,
														_device.getName(), connection.getConnectionName()));
							}
						}
					}
					// Each register's name is derived from the connection and the device name.
					for (ModbusRegister reg : connection
							.getModbusRegisters()) {
						ModbusModelUtils.setConnectionRegisterName(connection,
								_device.getName(), reg);
					}
				}
				// Range interface names are set first. Then each range's registers are renamed,
				// and after that the range's mapping container name.
				ModbusUtils.setServerRangesInterfaceNames(modbusConfig.getModbusServerTable(),_device.getName());
				// READ0X is a read range, so it has no valid bit; only its registers and container
				// are renamed.
				ModbusServerRange range0 = modbusConfig.getModbusServerTable().getMappingRange(ModbusRegisterRanges.READ0X);
				for (ModbusRegister reg : range0.getModbusRegisters()) {
					ModbusModelUtils.setServerTableRegisterName(reg, _device.getName(), ModbusRegisterRanges.READ0X);
				}
				ModbusUtils.setMappingRangeContainerInterfaceName(range0,_device.getName());
				ModbusServerRange range0Write = modbusConfig.getModbusServerTable().getMappingRange(ModbusRegisterRanges.WRITE0X);
				for (ModbusRegister reg : range0Write.getModbusRegisters()) {
					ModbusModelUtils.setServerTableRegisterName(reg, _device.getName(), ModbusRegisterRanges.WRITE0X);
					// The valid bit is fetched and renamed inside the register loop, once per
					// register with the same result. An empty WRITE0X range therefore leaves its
					// valid bit name unchanged. A non-empty one must be a
					// ModbusServerRangeProducer whose valid bit is not null.
					ModbusIMVariableExtension validBit = ((ModbusServerRangeProducer)range0Write).getValidBit();
					validBit.setInterfaceName(ModbusModelStringUtils.getServerRegisterValidBitName(validBit, _device.getName(),ModbusRegisterRanges.WRITE0X));
					
					
					// The containing interface of the valid bit is optional and renamed only if
					// set.
					if(validBit.getContainingICMInterface()!=null)
					{
						validBit.getContainingICMInterface().setInterfaceName(ModbusModelStringUtils.getServerRegisterValidBitContainingICMInterfaceName(validBit, _device.getName(),ModbusRegisterRanges.WRITE0X));
					}
				}
				ModbusUtils.setMappingRangeContainerInterfaceName(range0Write,_device.getName());
				// READ1X follows the same read-range pattern as READ0X.
				ModbusServerRange range1Read = modbusConfig.getModbusServerTable().getMappingRange(ModbusRegisterRanges.READ1X);
				for (ModbusRegister reg : range1Read.getModbusRegisters()) {
					ModbusModelUtils.setServerTableRegisterName(reg, _device.getName(), ModbusRegisterRanges.READ1X);
				}
				ModbusUtils.setMappingRangeContainerInterfaceName(range1Read,_device.getName());
				// READ3X follows the same read-range pattern as READ0X.
				ModbusServerRange range3Read = modbusConfig.getModbusServerTable().getMappingRange(ModbusRegisterRanges.READ3X);
				for (ModbusRegister reg : range3Read.getModbusRegisters()) {
					ModbusModelUtils.setServerTableRegisterName(reg, _device.getName(), ModbusRegisterRanges.READ3X);
				}
				ModbusUtils.setMappingRangeContainerInterfaceName(range3Read,_device.getName());
				// READ4X follows the same read-range pattern as READ0X.
				ModbusServerRange range4Read = modbusConfig.getModbusServerTable().getMappingRange(ModbusRegisterRanges.READ4X);
				for (ModbusRegister reg : range4Read.getModbusRegisters()) {
					ModbusModelUtils.setServerTableRegisterName(reg, _device.getName(), ModbusRegisterRanges.READ4X);
				}
				ModbusUtils.setMappingRangeContainerInterfaceName(range4Read,_device.getName());
				// WRITE4X mirrors WRITE0X, including the per-register valid bit renaming and its
				// dependence on a non-empty register list.
				ModbusServerRange range4Write = modbusConfig.getModbusServerTable().getMappingRange(ModbusRegisterRanges.WRITE4X);
				for (ModbusRegister reg : range4Write.getModbusRegisters()) {
					ModbusModelUtils.setServerTableRegisterName(reg, _device.getName(), ModbusRegisterRanges.WRITE4X);
					ModbusIMVariableExtension validBit = ((ModbusServerRangeProducer)range4Write).getValidBit();
					validBit.setInterfaceName(ModbusModelStringUtils.getServerRegisterValidBitName(validBit, _device.getName(),ModbusRegisterRanges.WRITE4X));
					
					
					if(validBit.getContainingICMInterface()!=null)
					{
						validBit.getContainingICMInterface().setInterfaceName(ModbusModelStringUtils.getServerRegisterValidBitContainingICMInterfaceName(validBit, _device.getName(),ModbusRegisterRanges.WRITE4X));
					}
				}
				ModbusUtils.setMappingRangeContainerInterfaceName(range4Write,_device.getName());
			}
		}
		// Always reports success; nothing here returns an error result.
		return CommandResult.newOKCommandResult();
	}

}
