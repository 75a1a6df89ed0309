/*
 * Detaches the copied interface variables of a pasted connection from relations they still share
 * with the source model, so the copy stands on its own under the device it was pasted into. The
 * constructor takes the target device and the pasted connection and runs the command in the
 * device's editing domain. doExecuteWithResult walks the variables collected from the connection
 * and branches on each one's concrete type. Depending on that type it clears containment links,
 * child lists and valid bits, gives fresh ids and points connections at the pasted device.
 */
package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to reset a Connection which has been pasted. In order to create a correct copy, the Connection as well
 * as all it's children need to be copied. All internal relations need to be kept in this process. However some 
 * relations however need to be reset. Like the referenced values to a Device. Because in the domain model the copy
 * of the variable is a child of some copied device. This case also includes the "containingIMInterfaces".
 */
public class ResetPastedConnectionCommand extends AbstractTransactionalCommand {

	/**
	 * Device the connection was pasted into; its name and reference are written onto each copied
	 * connection.
	 */
	private Device _pastedDevice;
	/**
	 * Root of the pasted copy whose variables are collected and reset.
	 */
	private Connection _pastedConnection;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ResetPastedConnectionCommand.class);
	}

	/**
	 * The editing domain is taken from the owner device, so the whole reset runs as one
	 * transaction in the device's model.
	 */
	public ResetPastedConnectionCommand(Device owner,
			Connection connection) {
		
		super(ModbusUtils.getTransactionalEditingDomain(owner),
				"Reset Copied Connection Registers", null);

		this._pastedDevice = owner;
		this._pastedConnection = connection;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Every reset below acts on this collected list, not on the connection tree directly.
		final List<IMInterface> connectionInterfaces = ModbusModelUtils.collectDomainIMVars(_pastedConnection);

		for (IMInterface domainInteface : connectionInterfaces) {
			// Only entries that are IMVariable instances are touched; any other IMInterface in the
			// list is passed over unchanged.
			if (InterfaceModelPackage.eINSTANCE.getIMVariable().isInstance(domainInteface)) {
				// Registers keep their id and contents; they only lose the containing interface
				// link copied from the source.
				if (domainInteface instanceof ModbusRegister) {
					domainInteface.setContainingICMInterface(null);
				} else if (domainInteface instanceof Connection) {
					((Connection) domainInteface).getModbusRegisters().clear();
					((Connection) domainInteface).getSubVariables().clear();
					// Runs after the register and sub-variable lists are cleared, and passes the
					// pasted device's name.
					ModbusUtils.setRegisterContainerInterfaceNames(((Connection) domainInteface), this._pastedDevice.getName());
					domainInteface.setContainingICMInterface(null);
					// A fresh UUID keeps the copy from sharing its id with the connection it was
					// copied from.
					domainInteface.setId(EcoreUtil.generateUUID());

					((Connection) domainInteface).setReferencedExec(_pastedDevice);

					// For Modbus connections the data accesses are reset only in client mode; a
					// server-mode connection keeps its client settings as copied. A RawConnection
					// gets the same reset on its own reception and transmission data accesses.
					// Each data access loses its containing interface, gets a new UUID and has its
					// sub-variables cleared. Only the reception side also has its valid bit set to
					// null.
					if(domainInteface instanceof ModbusConnection) {

						if(!((ModbusConnection)domainInteface).isServerMode()) {
							((ModbusConnection)domainInteface).getModbusClientSettings().getReceptionDataAccess().setContainingICMInterface(null);
							((ModbusConnection)domainInteface).getModbusClientSettings().getReceptionDataAccess().setId(EcoreUtil.generateUUID());
							((ModbusConnection)domainInteface).getModbusClientSettings().getReceptionDataAccess().getSubVariables().clear();
							((ModbusConnection)domainInteface).getModbusClientSettings().getTransmissionDataAccess().setContainingICMInterface(null);
							((ModbusConnection)domainInteface).getModbusClientSettings().getTransmissionDataAccess().setId(EcoreUtil.generateUUID());
							((ModbusConnection)domainInteface).getModbusClientSettings().getTransmissionDataAccess().getSubVariables().clear();

							((ModbusConnection)domainInteface).getModbusClientSettings().getReceptionDataAccess().setValidBit(null);
						}

					} else if(domainInteface instanceof RawConnection) {

						((RawConnection)domainInteface).getReceptionDataAccess().setContainingICMInterface(null);
						((RawConnection)domainInteface).getReceptionDataAccess().setId(EcoreUtil.generateUUID());
						((RawConnection)domainInteface).getReceptionDataAccess().getSubVariables().clear();

						((RawConnection)domainInteface).getTransmissionDataAccess().setContainingICMInterface(null);
						((RawConnection)domainInteface).getTransmissionDataAccess().setId(EcoreUtil.generateUUID());
						((RawConnection)domainInteface).getTransmissionDataAccess().getSubVariables().clear();

						((RawConnection)domainInteface).getReceptionDataAccess().setValidBit(null);

					}
				} else if (domainInteface instanceof ModbusIMVariableExtension) {
					((ModbusIMVariableExtension) domainInteface).getExtendedFrom().clear();
					// After the extended-from list is emptied, the extension is detached and
					// re-identified the same way as a connection.
					domainInteface.setContainingICMInterface(null);
					domainInteface.setId(EcoreUtil.generateUUID());
				}
			}
		}

		// Returns OK whatever branches ran, including when the collected list is empty.
		return CommandResult.newOKCommandResult();
	}
}
