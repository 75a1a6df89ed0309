/*
 * Copies the single selected IO point, structure or communication to the project clipboard as a
 * four-entry list. The list holds an EMF copy of the IO point or communication, its position in
 * its module, the module's device id and the module's product class. When a structure is selected,
 * its parent IO point is what gets copied. IOPasteHandler reads the same four entries by position,
 * so their order is a contract between the two handlers.
 */
package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * This handler must be called when only one element is selected.
 * It puts a copy of the selected IO point or communication, its index, the device id
 * and the product class of its module into the clipboard.
 */
public class HwconfigOneSelectionCopyHandler extends AbstractHandler  {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Assert.isNotNull(selection);
		// Exactly one element is required; a multi-selection fails this assertion instead of
		// copying only its first element.
		Assert.isTrue(selection.size() == 1);
		//this handler must be using only when one element is selected
		List<Object> selectionArray = new ArrayList<Object>();
		Assert.isNotNull(selection.getFirstElement());
		Assert.isTrue(EcorePackage.eINSTANCE.getEObject().isInstance(selection.getFirstElement()));
		// Structure is tested before IOPoint, so a selected structure is resolved to its parent IO
		// point and that point is copied with its own index.
		if(HwconfigPackage.eINSTANCE.getStructure().isInstance(selection.getFirstElement()))  {
			Structure structure = (Structure)selection.getFirstElement();
			IOPoint iopoint = (IOPoint)structure.getParent();
			Module module = HwconfigModelUtils.getModule(iopoint);
			Integer parentid = module.getMetaData().getDeviceId();
			String productClass = module.getProductClass();
			int iopointIndex = -1;
			IOModule ioModule = (IOModule)module;
			// The index is looked up in the inputs first, then in the outputs, and it does not
			// record which list matched; the paste side tells them apart by the type of the copied
			// point. Example: a point at position 2 of the outputs and absent from the inputs
			// yields 2, and a point in neither list stays -1.
			iopointIndex = ioModule.getInputs().indexOf(iopoint);
			if(iopointIndex == -1) iopointIndex = ioModule.getOutputs().indexOf(iopoint);
			// EcoreUtil.copy stores a detached copy, so later edits to the selected point do not
			// change what is pasted.
			selectionArray.add(EcoreUtil.copy(iopoint));
			selectionArray.add(iopointIndex);
			selectionArray.add(parentid);
			selectionArray.add(productClass);
		}  
		else if(selection.getFirstElement() instanceof IOPoint)  {
			IOPoint iopoint = (IOPoint)selection.getFirstElement();
			Module module = HwconfigModelUtils.getModule(iopoint);
			Integer parentid = module.getMetaData().getDeviceId();
			String productClass = module.getProductClass();
			int iopointIndex = -1;
			IOModule ioModule = (IOModule)module;
			iopointIndex = ioModule.getInputs().indexOf(iopoint);
			if(iopointIndex == -1) iopointIndex = ioModule.getOutputs().indexOf(iopoint);
			selectionArray.add(EcoreUtil.copy(iopoint));
			selectionArray.add(iopointIndex);
			selectionArray.add(parentid);
			selectionArray.add(productClass);
		}
		else if(HwconfigPackage.eINSTANCE.getCommunication().isInstance(selection.getFirstElement()))  {
			Communication comm = (Communication)selection.getFirstElement();
			Module module = (Module)comm.getParent();
			Integer parentid = module.getMetaData().getDeviceId();
			String productClass = module.getProductClass();
			int commIndex = -1;
			IOModule ioModule = (IOModule)module;
			// Communications use their position in the module's communications list, with no input
			// or output search.
			commIndex = ioModule.getCommunications().indexOf(comm);
			selectionArray.add(EcoreUtil.copy(comm));
			selectionArray.add(commIndex);
			selectionArray.add(parentid);
			selectionArray.add(productClass);
		}
			
		

		// An EMF object of any other type matches no branch and leaves the list empty, so it fails
		// here before the clipboard is overwritten.
		Assert.isTrue(!selectionArray.isEmpty());
		PlatformLogicPlugin.getProjectManager().setClipboard(selectionArray);
		return null;
	}

}
