/*
 * Flow layout policy for the compartment that lists a module container's modules, deciding which
 * drops and creations are allowed. Both dropping an existing module and creating a new one first
 * ask the semantic ModuleContainer through canAddModuleAt and return UnexecutableCommand when it
 * refuses. Placement before a reference module goes through createMoveFromLastPositionCommand,
 * which moves whatever module and child edit part are last. Deleting dependants, orphaning
 * children and moving children inside the compartment are disabled, and target feedback is erased
 * instead of shown.
 */
package com.dravera.pas.hwconfig.diagram.vertical.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RouterModuleEditPart;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredMoveXBModuleCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredRefreshAllContainerEditPartsCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredSelectXBEditPartCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredSelectXRContainerCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.MoveNotationalModuleCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.AbstractHwconfigFlowLayoutEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.HwconfigModuleResizableEditPolicyEx;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.commands.MoveSemanticModuleCommand;
import com.dravera.pas.hwconfig.model.commands.RefreshHardwareDeviceCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import org.eclipse.draw2d.PositionConstants;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.AddCommand;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

public class ModuleContainerModuleContainerCompartmentFlowEditPolicy extends AbstractHwconfigFlowLayoutEditPolicy {

	protected Command createAddCommand(EditPart child, EditPart after) {
		// Can not add Module after a module container.
		if (child instanceof ModuleContainerEditPart
				|| child instanceof RouterModuleEditPart){
			eraseLayoutTargetFeedback();
			return UnexecutableCommand.INSTANCE;
		}
		
		// Can not add module need 2 slots after last one
		// Can not add module at slot that will overlap another one
		ModuleContainer mContainer = (ModuleContainer)((GraphicalEditPart)getHost()).resolveSemanticElement();
		// A null reference asks whether the module may be appended after the last one.
		if(!mContainer.canAddModuleAt(
				((GraphicalEditPart)child).resolveSemanticElement(),
				after == null ? null : ((GraphicalEditPart)after).resolveSemanticElement())){
			eraseLayoutTargetFeedback();
			return UnexecutableCommand.INSTANCE;
		} else {
			// If do not have insert location, insert at last.
			if (after == null) {
				// When there is no reference, the view is appended to the host view at index -1.
				// If the container belongs to a hardware device, a refresh of that device is
				// queued ahead of the add.
				CompoundCommand compoundCommand = new CompoundCommand();
				// Refresh the hardware device
				if(HwconfigModelUtils.getHardwareDevice(mContainer) != null){
					compoundCommand.add(new ICommandProxy(
							new RefreshHardwareDeviceCommand(HwconfigModelUtils
									.getHardwareDevice(mContainer))));
				}
				compoundCommand.add(new ICommandProxy(
						new AddCommand(
								HwconfigWEDUtils.getInstance()
										.getTransactionalEditingDomain((View) getHost().getModel()),
										new EObjectAdapter((View)getHost().getModel()),
										new EObjectAdapter((View)child.getModel()), -1)));
				return compoundCommand; 
			}
			// A drop before a reference module is handled by the move-from-last routine, which
			// moves the container's last module.
			return createMoveFromLastPositionCommand(after);
		}
	}

	@Override
	protected EditPolicy createChildEditPolicy(EditPart child) {
		// With resize directions set to NONE, children can still be selected and dragged but show
		// no resize handles.
		HwconfigModuleResizableEditPolicyEx primaryDragRole = new HwconfigModuleResizableEditPolicyEx();
		primaryDragRole.setResizeDirections(PositionConstants.NONE);
		return primaryDragRole;
	}

	/**
	 * This method and the next two return UnexecutableCommand, which blocks deleting dependants,
	 * orphaning children out of the compartment and moving children within it.
	 */
	protected Command getDeleteDependantCommand(Request request) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command getOrphanChildrenCommand(Request request) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command createMoveChildCommand(EditPart child, EditPart after) {
		return UnexecutableCommand.INSTANCE;
	}

	protected Command getCreateCommand(CreateRequest request) {

		// Other create requests get null, so this policy contributes no command for them instead
		// of forbidding them.
		if (!(request instanceof CreateViewAndElementRequest))
			return null;
		CreateElementRequestAdapter requestAdapter = ((CreateViewAndElementRequest) request).getViewAndElementDescriptor()
				.getCreateElementRequestAdapter();
		// The EClass of the tool's element type supplies the classifier ID that canAddModuleAt
		// checks before anything is created.
		CreateElementRequest ceRequest = (CreateElementRequest) requestAdapter.getAdapter(CreateElementRequest.class);
	

		EClass type = ceRequest.getElementType().getEClass();
		
		GraphicalEditPart insertionEditPart = (GraphicalEditPart) getInsertionReference(request);
		ModuleContainer mContainer = (ModuleContainer)((GraphicalEditPart)getHost()).resolveSemanticElement();
		
		if (!mContainer.canAddModuleAt(type.getClassifierID(),
				insertionEditPart == null ? null : insertionEditPart.resolveSemanticElement())) {
			return UnexecutableCommand.INSTANCE;
		}

		// BaseExtensionModule types are matched by instance class name, ignoring case. With a
		// reference module they get deferred move, select and refresh-all commands; without one
		// they get only a container selection command.
		if (type.getInstanceClassName().equalsIgnoreCase(BaseExtensionModule.class.getCanonicalName())) {
			ModuleContainer container = (ModuleContainer) ((ModuleContainerModuleContainerCompartmentEditPart) getHost())
					.resolveSemanticElement();
			TransactionalEditingDomain transactionalEditingDomain = HwconfigWEDUtils.getInstance()
					.getTransactionalEditingDomain(container);
			EditPartViewer editPartViewer = getHost().getRoot().getViewer();
			if (insertionEditPart != null) {
				CompoundCommand command = new CompoundCommand();
				command.add(new ICommandProxy(new DeferredMoveXBModuleCommand(transactionalEditingDomain,
						(CompartmentEditPart) getHost(), insertionEditPart)));
				command.add(new ICommandProxy(new DeferredSelectXBEditPartCommand(transactionalEditingDomain,
						editPartViewer, (CompartmentEditPart) getHost())));
				 command.add(new ICommandProxy(new DeferredRefreshAllContainerEditPartsCommand(transactionalEditingDomain, editPartViewer)));
				return command; 
			}
			return new ICommandProxy(new DeferredSelectXRContainerCommand(transactionalEditingDomain,
					editPartViewer, (CompartmentEditPart) getHost()));
		} else {
			// Every other module type goes to the move-from-last command, which returns null when
			// there is no insertion reference.
			return createMoveFromLastPositionCommand(insertionEditPart);
		}
	}
	
	// Instead of creating and then move the command
	// Only the move command is needed here.
	protected Command createMoveFromLastPositionCommand(EditPart insertionPart){
		// A null insertion part yields null, so no command is produced for placing at the end.
		if(insertionPart != null){
			GraphicalEditPart insertionEditPart = (GraphicalEditPart)insertionPart;
			// Get module container
			ModuleContainer container = HwconfigModelUtils.getModuleContainer(
					(Module) insertionEditPart.resolveSemanticElement());

			// Both move commands pick their subject when asked rather than at construction: the
			// last module in this list and the host's last child edit part.
			final EList<Module> modulesList = container.getModules();
			MoveSemanticModuleCommand moveSemanticCmd = new MoveSemanticModuleCommand(
					HwconfigWEDUtils.getInstance()
							.getTransactionalEditingDomain(container), modulesList,
									null,
							(Module) insertionEditPart.resolveSemanticElement()){
				public Module getModuleToMove(){
					return modulesList.get(modulesList.size()-1);
				}
			};
			MoveNotationalModuleCommand moveNotationCmd = new MoveNotationalModuleCommand(getHost(), null, insertionEditPart){
				
				@Override
				public EditPart getChildEditPart(){
					EditPart host = ModuleContainerModuleContainerCompartmentFlowEditPolicy.this.getHost();
					return (EditPart)host.getChildren().get(host.getChildren().size() - 1);
				}
			};
			getHost().getRoot();
			CompoundCommand compoundCommand = new CompoundCommand();
			
			// The notational move runs before the semantic move, and the hardware device refresh,
			// when there is a device, runs last.
			compoundCommand.add(new ICommandProxy(moveNotationCmd));
			compoundCommand.add(new ICommandProxy(moveSemanticCmd));
			ModuleContainer mContainer = (ModuleContainer)((GraphicalEditPart)getHost()).resolveSemanticElement();
			if(HwconfigModelUtils.getHardwareDevice(mContainer) != null){
				compoundCommand.add(new ICommandProxy(
						new RefreshHardwareDeviceCommand(HwconfigModelUtils
								.getHardwareDevice(mContainer))));
			}
			return compoundCommand; 
		}
		return null;
	}

	@Override
	public void showTargetFeedback(Request request) {
		// Erasing instead of showing means no insertion marker appears while dragging over the
		// compartment.
		eraseTargetFeedback(request);
	}

	protected void decorateChild(EditPart child) {
		// A single policy instance serves both the primary drag role and the selection feedback
		// role of each child.
		EditPolicy policy = createChildEditPolicy(child);
		child.installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, policy);
		child.installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, policy);
	}

}
