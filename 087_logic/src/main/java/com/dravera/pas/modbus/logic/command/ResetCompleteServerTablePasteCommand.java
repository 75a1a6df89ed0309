/*
 * Strips the server table of a pasted Modbus configuration back to empty ranges tied to the pasted
 * device. Range interface names are first rebuilt from the pasted device's name. Each of the four
 * read ranges and two write ranges then gets a fresh UUID, is pointed at the pasted device and is
 * detached from its containing interface. Read ranges always lose their registers and sub
 * variables. Write ranges lose them only when they are IModbusProducer instances, which also have
 * their valid bit unlinked and dropped.
 */
package com.dravera.pas.modbus.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.IModbusProducer;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Resets the server table of a pasted Modbus configuration
 * 
 *
 */
public class ResetCompleteServerTablePasteCommand extends AbstractTransactionalCommand
{
    /** The pasted device */
	private Device _pastedDevice;
	
	/** Modbus configuration of the pasted device */
	private ModbusConfiguration _pastedModbusConfig;

	/**
	 * Constructor: saves parameters
	 * @param device the pasted device
	 * @param modbusConfig the pasted Modbus configuration
	 */
	public ResetCompleteServerTablePasteCommand(Device device, ModbusConfiguration modbusConfig)
	{
		// Java requires super to run first, so a null device reaches the domain lookup before the
		// assertion below can reject it.
		super( ModbusUtils.getTransactionalEditingDomain(device), "Reset Server Table", null );
		Assert.isNotNull(device);
		Assert.isNotNull(modbusConfig);
		
		// Both references are kept for execution: the device supplies the name and the new
		// referenced executable, and the configuration supplies the table.
		_pastedDevice   = device;
		_pastedModbusConfig = modbusConfig;
	}

	/**
	 * Names are reset before the ranges are emptied, so setServerRangesInterfaceNames sees the
	 * table as pasted.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor_, IAdaptable info_) throws ExecutionException
	{
		// reset the server ranges names
        ModbusUtils.setServerRangesInterfaceNames(_pastedModbusConfig.getModbusServerTable(), _pastedDevice.getName());
		
        
        // Each range getter below may return null; resetReadRange and resetWriteRange skip a null
        // range.
        if( _pastedModbusConfig.getModbusServerTable() != null)
        {
            ModbusServerTable newServerTable = _pastedModbusConfig.getModbusServerTable();
            
            // The four read ranges share one reset, since they carry no valid bit.
            resetReadRange(newServerTable.getModbusServerRange0Read(), ModbusRegisterRanges.READ0X );
            resetReadRange(newServerTable.getModbusServerRange1Read(), ModbusRegisterRanges.READ1X );
            resetReadRange(newServerTable.getModbusServerRange3Read(), ModbusRegisterRanges.READ3X );
            resetReadRange(newServerTable.getModbusServerRange4Read(), ModbusRegisterRanges.READ4X );
            
            // The write ranges go through a separate reset that also removes the valid bit.
            resetWriteRange(newServerTable.getModbusServerRange0Write(), ModbusRegisterRanges.WRITE0X );
            resetWriteRange(newServerTable.getModbusServerRange4Write(), ModbusRegisterRanges.WRITE4X );
        }
        
        return CommandResult.newOKCommandResult();
	}
	
    
    /**
     * Resets the given ModbusServerRange
     */
    private void resetReadRange(final ModbusServerRange range_, final ModbusRegisterRanges modbusRegisterRange_)
    {
        // A missing range is ignored rather than created.
        if( range_ != null)
        {
            range_.setContainingICMInterface(null);
            // A new UUID gives the range an identity of its own instead of the pasted one.
            range_.setId(EcoreUtil.generateUUID());
            range_.setReferencedExec(_pastedDevice);
            
            // detach the registers from their containing interface
            for (ModbusRegister modbusRegister : range_.getModbusRegisters())
            {
                // Registers are detached from their interface before the list is cleared, so none
                // keeps an interface reference after leaving the range.
                modbusRegister.setContainingICMInterface(null);
            }
            
            // remove the registers and sub variables
            range_.getModbusRegisters().clear();
            // Sub variables are cleared together with the registers, leaving the range empty.
            range_.getSubVariables().clear();
        }
    }
    
    
    /**
     * Resets the given ModbusServerRange
     */
    private void resetWriteRange(final ModbusServerRange range_, final ModbusRegisterRanges modbusRegisterRange_)
    {
        // Same null handling and identity reset as resetReadRange.
        if( range_ != null)
        {
            range_.setContainingICMInterface(null);
            range_.setId(EcoreUtil.generateUUID());
            range_.setReferencedExec(_pastedDevice);
            
            // Only producer ranges are emptied. A write range that is not an IModbusProducer gets
            // a new id, device and interface but keeps its registers and sub variables.
            if( range_ instanceof IModbusProducer )
            {
                // The valid bit is optional; when present it is unlinked from its interface and
                // extended-from list, then removed from the range.
                ModbusIMVariableExtension validBit = ((IModbusProducer)range_).getValidBit();
                
                // remove valid bit signal
                if( validBit != null )
                {
                    // The interface link is cleared before the valid bit is dropped from the
                    // range.
                    validBit.setContainingICMInterface(null);
                    
                    // remove orphan links between extended variable and extended from variable 
                    validBit.getExtendedFrom().clear();
                    
                    ((IModbusProducer)range_).setValidBit(null);
                }
                
                
                // detach the registers from their containing interface
                for (ModbusRegister modbusRegister : range_.getModbusRegisters())
                {
                    // Same detach-then-clear order as in resetReadRange.
                    modbusRegister.setContainingICMInterface(null);
                }
                
                // remove the registers and sub variables
                range_.getModbusRegisters().clear();
                // Sub variables go with the registers, so the producer range ends empty and
                // without a valid bit.
                range_.getSubVariables().clear();
            }
        }
        
    }

}
