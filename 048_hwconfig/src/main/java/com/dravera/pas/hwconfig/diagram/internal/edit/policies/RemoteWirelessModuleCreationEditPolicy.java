/*
 * Handles creation requests on a remote wireless module, letting them execute only while that
 * module has no link and its hardware device still accepts more remote wireless modules.
 * getCreateCommand offers the command only when the diagram belongs to a hardware device. The
 * command itself carries the check in canExecute, which rereads the model each time it is asked.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.RemoteWirelessModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

public class RemoteWirelessModuleCreationEditPolicy extends CreationEditPolicy {

	/**
	 * Returns a command that is only executable if a wireless link can be added to the host module.
	 */
	@Override
	protected Command getCreateCommand(final CreateViewRequest request) {
		// The host model must be a NodeImpl, and its diagram's root element decides whether any
		// command is offered.
		if(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(((NodeImpl) getHost().getModel()).getDiagram().getElement())) {
			return new LinkWirelessCommand();
		}
		
		return UnexecutableCommand.INSTANCE;
	}
	
	private final class LinkWirelessCommand extends Command {
		
		
		@Override
		public boolean canExecute() {
			// Checked on every call: the host's semantic element must be a RemoteWirelessModule
			// with no link. canAddMore stays false when no hardware device is found, which leaves
			// the command not executable.
			if(getHost() instanceof GraphicalEditPart && HwconfigPackage.eINSTANCE.getRemoteWirelessModule().isInstance(((GraphicalEditPart)getHost()).resolveSemanticElement())) {
				RemoteWirelessModule linkModule = (RemoteWirelessModule) ((GraphicalEditPart)getHost()).resolveSemanticElement();
				
				boolean canAddMore = false;
				if (HwconfigModelUtils.getHardwareDevice(linkModule) != null) {
					canAddMore = HwconfigModelUtils.getHardwareDevice(linkModule).canAddMoreRemoteWirelessModules();
				}
				
				if(linkModule.getLink() == null && canAddMore)
					return true;
			}
			
			return false;
		}
	}
}
