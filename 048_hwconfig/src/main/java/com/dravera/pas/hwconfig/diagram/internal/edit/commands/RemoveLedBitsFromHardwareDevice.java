/*
 * Removes from a hardware device's LED bits the variable extensions that belong only to one I/O
 * module's outputs. It first walks each output's cyclic variables, recording every variable and
 * collecting its extensions without duplicates. It then keeps only those extensions whose source
 * variables were all recorded, and removes that set from the device in one call.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RemoveLedBitsFromHardwareDevice extends AbstractTransactionalCommand {

	private IOModule _ioModule = null;
	private HardwareDevice _hardwareDevice = null;
	
	public RemoveLedBitsFromHardwareDevice(TransactionalEditingDomain domain,
			String label, List affectedFiles, IOModule ioModule, HardwareDevice hardwareDevice) {
		super(domain, label, affectedFiles);
		_ioModule = ioModule;
		_hardwareDevice = hardwareDevice;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		// Every cyclic variable seen across all outputs; used below to decide whether an extension
		// is owned only by this module.
		BasicEList<HwconfigIMVariable> visitedCyclicVars = new BasicEList<HwconfigIMVariable>();
		BasicEList<HwconfigIMVariableExtension> ledbits = new BasicEList<HwconfigIMVariableExtension>();
		
		for(Output output : _ioModule.getOutputs()){
			List<HwconfigIMVariable> cyclicVars = HwconfigIMModelUtils.getPIO_Cyclical(output);
			for(HwconfigIMVariable variable : cyclicVars){
				visitedCyclicVars.add(variable);
				EList extensions = variable.getExtensions();
				for(Object object : extensions){
					HwconfigIMVariableExtension extension = (HwconfigIMVariableExtension)object;
					// An extension shared by two variables of this module would otherwise be
					// listed twice.
					if(!ledbits.contains(extension))
						ledbits.add(extension);
				}
			}
		}
		
		BasicEList<HwconfigIMVariableExtension> toRemove = new BasicEList<HwconfigIMVariableExtension>();
		for(HwconfigIMVariableExtension variableExtension : ledbits){
			// Starts true, so an extension with no source variables is removed. A single source
			// outside the visited set keeps it: an extension extended from variables A and B,
			// where only A belongs to this module, stays on the device.
			boolean canDelete = true;
			List<IMAbstractVariable> variables = variableExtension.getExtendedFrom();
			for(Object imVariable : variables){
				HwconfigIMVariable iMVariable = (HwconfigIMVariable)imVariable;
				if(!visitedCyclicVars.contains(iMVariable)){
					canDelete=false;
				}
			}
			
			if(canDelete)
				toRemove.add(variableExtension);
		}
		_hardwareDevice.getLedBits().removeAll(toRemove);
		
		return CommandResult.newOKCommandResult();
	}
}
