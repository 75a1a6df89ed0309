/*
 * Removes from a hardware device the validity-bit extensions that belong only to one IO module's
 * inputs. Execution first walks every input of the module. For the status and PII variable lists
 * of the cyclical part, and of each structure's acyclical process image, it calls
 * HwconfigIMModelUtils.populateValidBitsFrom and also copies the same variables into a second
 * list. It then marks for deletion only the extensions whose every source variable lies in that
 * second list, and removes them from the device's validity bits in one call.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RemoveValidityBitsFromHardwareDevice extends AbstractTransactionalCommand {
	
	/**
	 * Module whose inputs supply the variables; the command only reads it.
	 */
	private IOModule _ioModule;
	
	private HardwareDevice _hardwareDevice;
	
	public RemoveValidityBitsFromHardwareDevice(final TransactionalEditingDomain editingDomain, String label,
			List affectedFiles, IOModule ioModule, HardwareDevice hardwareDevice) {
		super(editingDomain, label, affectedFiles);
		this._ioModule = ioModule;
		this._hardwareDevice = hardwareDevice;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		EList allExtendedVariables =new BasicEList();
		
		// Every status and PII variable of the module, both cyclical and acyclical; membership in
		// this list decides which extensions may be removed.
		EList<HwconfigIMVariable> statusAndPiiVariables =new BasicEList<HwconfigIMVariable>();
		
		for (Input currentInput : _ioModule.getInputs()) {

			// Validity bits and statuses of cyclical part
			HwconfigIMModelUtils.populateValidBitsFrom(allExtendedVariables, HwconfigIMModelUtils.getStatus_Cyclical(currentInput));
			for(HwconfigIMVariable hwconfigIMStatus:HwconfigIMModelUtils.getStatus_Cyclical(currentInput)){
				statusAndPiiVariables.add(hwconfigIMStatus);
			}
			// PIIs of cyclical part
			HwconfigIMModelUtils.populateValidBitsFrom(allExtendedVariables, HwconfigIMModelUtils.getPII_Cyclical(currentInput));
			for(HwconfigIMVariable hwconfigIMPII:HwconfigIMModelUtils.getPII_Cyclical(currentInput)){
				statusAndPiiVariables.add(hwconfigIMPII);
			}

			// Validity bits and statuses of acyclical part
			for(Structure currentStructure:currentInput.getStructures()){
				// Structures without an acyclical process image add nothing to either list.
				if (currentStructure.getProcessImageAcyclical() != null) {
					HwconfigIMModelUtils.populateValidBitsFrom(allExtendedVariables, currentStructure.getProcessImageAcyclical().getStatus());
					for(HwconfigIMVariable hwconfigIMStatus:currentStructure.getProcessImageAcyclical().getStatus()){
						statusAndPiiVariables.add(hwconfigIMStatus);
					}
					// PIIs of acyclical part
					HwconfigIMModelUtils.populateValidBitsFrom(allExtendedVariables, currentStructure.getProcessImageAcyclical().getPii());
					for(HwconfigIMVariable hwconfigIMPII:currentStructure.getProcessImageAcyclical().getPii()){
						statusAndPiiVariables.add(hwconfigIMPII);
					}
				}
			}
		}

		EList imInterfacesForDeletion = new BasicEList();
		
		// allExtendedVariables must hold only HwconfigIMVariableExtension objects, because each
		// element is cast below.
		for (Iterator iterator = allExtendedVariables.iterator(); iterator.hasNext();) {
			HwconfigIMVariableExtension currentExtension = (HwconfigIMVariableExtension) iterator.next();
			
			// An extension starts as deletable and stops being deletable as soon as one of its
			// source variables comes from outside this module; an extension with an empty
			// extendedFrom list stays deletable. For example, sources s1 from this module and s2
			// from another module give delete=false, so the shared bit stays on the device.
			boolean delete = true;
			
			List termConnections = currentExtension.getExtendedFrom();
			
			for (Iterator iterator2 = termConnections.iterator(); iterator2
					.hasNext();) {
				Object object = iterator2.next();
				HwconfigIMVariable terminalConnection1 = (HwconfigIMVariable)object;
				if(!statusAndPiiVariables.contains(terminalConnection1)) {
					delete = false;
				}
				
			}
			
			if(delete) {
				imInterfacesForDeletion.add(currentExtension);
			}
		}
		
		// removeAll drops every marked extension from the device list at once; a marked extension
		// the device does not hold leaves the list unchanged.
		_hardwareDevice.getValidityBits().removeAll(imInterfacesForDeletion);
		
		return CommandResult.newOKCommandResult();
	}

}
