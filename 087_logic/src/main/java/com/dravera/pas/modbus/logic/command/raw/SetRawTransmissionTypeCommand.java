/*
 * Switches a raw TCP or UDP connection to a new communication type and resets it to that type's
 * defaults in a single transaction. Execution first stores the type. It then clears the register
 * list and the address, length and sub-variables of each data access that exists. Finally it
 * writes defaults chosen by the connection's concrete class and the new type. A connection that is
 * neither TCP nor UDP is cleared but receives no defaults.
 */
package com.dravera.pas.modbus.logic.command.raw;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command used to set transmission type to a {@link RawConnection}.
 * 
 */
public class SetRawTransmissionTypeCommand extends AbstractTransactionalCommand {

	private RawCommunicationTypes commType;
	private final RawConnection conn;
	
	/**
	 * Logger for this class.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(SetRawTransmissionTypeCommand.class);
	}

	/** Creates a command to set the communication type of the given raw connection.
	 * 
	 * @param conn The raw TCP or UDP connection it's communication type will be set. Must not be {@code null}.
	 * @param commType The communication type to set.
	 */
	public SetRawTransmissionTypeCommand(RawConnection conn, RawCommunicationTypes commType) {
		super(ModbusUtils.getTransactionalEditingDomain(conn), "Set Function Code", null);
		this.conn = conn;
		this.commType = commType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		conn.setCommunicationType(commType);
		if (conn instanceof RawConnection) {
			RawConnection rawConn = conn;
			// Clearing everything here means no register or sub-variable from the previous type
			// survives the switch; only the reception access carries a valid bit that has to be
			// dropped.
			rawConn.getModbusRegisters().clear();
			if(rawConn.getReceptionDataAccess()!= null) {
				rawConn.getReceptionDataAccess().setValidBit(null);
				rawConn.getReceptionDataAccess().setAddress(0);
				rawConn.getReceptionDataAccess().setLength(0);
				rawConn.getReceptionDataAccess().getSubVariables().clear();
			}
			if(rawConn.getTransmissionDataAccess() != null) {
				rawConn.getTransmissionDataAccess().setAddress(0);
				rawConn.getTransmissionDataAccess().setLength(0);
				rawConn.getTransmissionDataAccess().getSubVariables().clear();
			}
			// Apply the default values of the new communication type.
			if (conn instanceof TCPConnection) {
				// A null commType makes this switch throw NullPointerException. Each case also
				// expects the data access for its direction to be present, because
				// getTransmissionDataAccess or getReceptionDataAccess is dereferenced here without
				// a null check.
				switch (commType) {
				case TRANSMISSION:
					// The length goes from the 0 written during clearing to 1, so the fresh access
					// keeps a size of one.
					conn.getTransmissionDataAccess().setLength(1);
					conn.setReceiveInSequence(false);
					conn.setTimeoutEnabled(false);
					conn.setTimeoutValue(10);
					break;
				case RECEPTION:
					conn.getReceptionDataAccess().setLength(1);
					conn.setSendOnlyIfModified(false);				
					conn.setReceiveInSequence(true);
					break;
				case TRANSMISSION_RECEPTION:
					conn.getTransmissionDataAccess().setLength(1);
					conn.getReceptionDataAccess().setLength(1);
					conn.setSendOnlyIfModified(false);
					conn.setReceiveInSequence(true);
					break;
				}
			} else if (conn instanceof UDPConnection) {
				switch (commType) {
				case TRANSMISSION:
					conn.getTransmissionDataAccess().setLength(1);
					conn.setReceiveInSequence(false);
					conn.setLocalPort(0);
					conn.setPartnerPort(1024);
					conn.setPartnerIP("192.168.1.100");
					conn.setTimeoutEnabled(false);
					conn.setTimeoutValue(10);
					// This matches what the broadcast command does: when broadcast reception is
					// on, the partner IP written just above is replaced by the same value that
					// command writes.
					if (conn.isBroadcastReceptionEnabled()) {
							conn.setPartnerIP("0.0.0.0");
						}
					break;
				case RECEPTION:
					conn.getReceptionDataAccess().setLength(1);
					conn.setSendOnlyIfModified(false);				
					conn.setLocalPort(1024);
					conn.setPartnerPort(0);
					// Reception turns broadcast reception off, so after a later switch back to
					// TRANSMISSION the broadcast override above does not fire unless broadcast is
					// enabled again.
					conn.setBroadcastReceptionEnabled(false);
					conn.setPartnerIP("0.0.0.0");	
					break;
				// Ports, the timeout settings and the broadcast flag keep their current values in
				// this case.
				case TRANSMISSION_RECEPTION:
					conn.getTransmissionDataAccess().setLength(1);
					conn.getReceptionDataAccess().setLength(1);
					conn.setReceiveInSequence(false);
					conn.setSendOnlyIfModified(false);
					conn.setPartnerIP("192.168.1.100");
					break;
				}
			}
		}
		return CommandResult.newOKCommandResult();
	}
}
