/*
 * Controls how modules are dropped, created and reordered inside a module container's compartment
 * laid out as a flow. Each request is first checked against the semantic ModuleContainer through
 * canAddModuleAt or canMoveModuleTo. A refused request clears the insertion feedback and yields
 * UnexecutableCommand. An accepted move is a compound command that reorders the notation views and
 * the semantic module list as separate steps, followed by a hardware device refresh when the
 * container belongs to one. getFeedbackIndexFor turns the pointer position into the insertion
 * index from which the flow layout takes the reference part passed on as after or as the insertion
 * reference.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RouterModuleEditPart;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredMoveXBModuleCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredRefreshAllContainerEditPartsCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredSelectXBEditPartCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.DeferredSelectXRContainerCommand;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.MoveNotationalModuleCommand;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.commands.MoveSemanticModuleCommand;
import com.dravera.pas.hwconfig.model.commands.RefreshHardwareDeviceCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Transposer;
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
import org.eclipse.gef.requests.DropRequest;
import org.eclipse.gmf.runtime.diagram.core.commands.AddCommand;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.diagram.ui.internal.commands.ToggleCanonicalModeCommand;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Flow layout edit policy for mapping
 * "ModuleContainer <--> ModuleContainerCompartment".
 */
public class ModuleContainerModuleContainerCompartmentFlowEditPolicy extends AbstractHwconfigFlowLayoutEditPolicy {

    /**
     * Returns the command to add a child to this GraphicalEditPart.
     */
    protected Command createAddCommand(EditPart child, EditPart after) {
        // Nested containers and router modules are never accepted into this compartment, whatever
        // the semantic model would allow.
        if (child instanceof ModuleContainerEditPart || child instanceof RouterModuleEditPart) {
            eraseLayoutTargetFeedback();
            return UnexecutableCommand.INSTANCE;
        }
        
        // The host is the compartment, and its semantic element is the container itself. A null
        // after means the end of the list and reaches canAddModuleAt as null.
        ModuleContainer mContainer = (ModuleContainer) ((GraphicalEditPart) getHost()).resolveSemanticElement();
        if (!mContainer.canAddModuleAt(((GraphicalEditPart) child).resolveSemanticElement(), after == null ? null : ((GraphicalEditPart) after).resolveSemanticElement())) {
            eraseLayoutTargetFeedback();
            return UnexecutableCommand.INSTANCE;
        }
        
        //add to the end
        if (after == null) {
            // Appending needs no reorder: the view is added at index -1, the end of the host
            // view's children. When the container has a hardware device, its refresh is queued
            // ahead of the add.
            CompoundCommand compoundCommand = new CompoundCommand();
            if (HwconfigModelUtils.getHardwareDevice(mContainer) != null) {
                compoundCommand.add(new ICommandProxy(new RefreshHardwareDeviceCommand(HwconfigModelUtils.getHardwareDevice(mContainer))));
            }

            compoundCommand.add(new ICommandProxy(new AddCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain((View) getHost().getModel()), new EObjectAdapter((View) getHost()
                    .getModel()), new EObjectAdapter((View) child.getModel()), -1)));
            return compoundCommand;
        }

        // For any other position the result is the move-from-last command, which at execution time
        // takes whichever module and child edit part are last and places them relative to after.
        return createMoveFromLastPositionCommand(after);
    }
    
    @Override
    protected EditPolicy createChildEditPolicy(EditPart child) {
        // Children get a resizable policy with every resize direction off, so they can be selected
        // and dragged but not resized. decorateChild installs this one instance for two roles.
        HwconfigModuleResizableEditPolicyEx policy = new HwconfigModuleResizableEditPolicyEx();
        // disable resize
        policy.setResizeDirections(PositionConstants.NONE);
        return policy;
    }

    /**
     * Returns null for delete dependant command.
     */
    protected Command getDeleteDependantCommand(Request request) {
        // Null means this policy contributes nothing to delete requests for dependants.
        return null;
    }

    /**
     * Returns null for delete orphan command.
     */
    protected Command getOrphanChildrenCommand(Request request) {
        // Likewise null, so orphaning children from this compartment adds no command of its own.
        return null;
    }

    /**
     * Return command for moving semantic module and the corresponding update of the notational alignments.
     */
    protected Command createMoveChildCommand(EditPart child, EditPart after) {
        EditPart host = getHost();
        CompartmentEditPart compartment;
        // Only a resizable compartment host is handled, because its figure is cast to
        // ResizableCompartmentFigure further down to read the current order of child figures.
        if (!(host instanceof ResizableCompartmentEditPart)) {
            return UnexecutableCommand.INSTANCE;
        }
        compartment = (ResizableCompartmentEditPart) host;

        ModuleContainer container = (ModuleContainer) compartment.resolveSemanticElement();

        if (after != null && ((GraphicalEditPart) after).resolveSemanticElement() instanceof HardwareDeviceEditPart) {
            eraseLayoutTargetFeedback();
            return UnexecutableCommand.INSTANCE;
        } 
        // The container decides whether the module may take the new slot, and a null after is
        // passed through as null.
        if (!container.canMoveModuleTo(((GraphicalEditPart) child).resolveSemanticElement(), after == null ? null : ((GraphicalEditPart) after).resolveSemanticElement())) {
            eraseLayoutTargetFeedback();
            return UnexecutableCommand.INSTANCE;
        }

        // Refuses drops that would leave the order unchanged. currentAfterFigure is the figure
        // right behind the child in the content pane, or null if the child is last. Example with
        // figures A, B, C: moving A with after B gives currentAfterFigure B, so the drop is
        // refused. Moving C with after null finds index 2, equal to size - 1, so
        // currentAfterFigure stays null and that drop is refused too.
        ResizableCompartmentFigure compartmentFigure = (ResizableCompartmentFigure) compartment.getFigure();
        IFigure childFigure = ((GraphicalEditPart) child).getFigure();
        List childrenFigures = compartmentFigure.getContentPane().getChildren();
        Object currentAfterFigure = null;
        int childIdxOld = childrenFigures.indexOf(childFigure);
        if (childIdxOld < (childrenFigures.size() - 1)) {
            currentAfterFigure = childrenFigures.get(childIdxOld + 1);
        }

        if (after != null) {
            IFigure afterFigure = ((GraphicalEditPart) after).getFigure();
            if (afterFigure.equals(currentAfterFigure)) {
                eraseLayoutTargetFeedback();
                return UnexecutableCommand.INSTANCE;
            }
        } else if (currentAfterFigure == null) {
            eraseLayoutTargetFeedback();
            return UnexecutableCommand.INSTANCE;
        }


        // Both commands capture child and after now. The semantic command works on
        // container.getModules(), and the notational one works on the host's views.
        Command semanticMoveCommand = new ICommandProxy(new MoveSemanticModuleCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(container), container.getModules(), 
        		(Module) ((GraphicalEditPart) child).resolveSemanticElement(), after == null ? null : (Module) ((GraphicalEditPart) after).resolveSemanticElement()));
        Command notationalMoveCommand = new ICommandProxy(new MoveNotationalModuleCommand(host, child, after));

        CompoundCommand compoundCommand = new CompoundCommand();
        // The diagram root's contents must be a HardwareDeviceEditPart. Every container edit part
        // directly below it is collected together with its first child edit part, so canonical
        // mode is switched for all containers and not only for this compartment.
        HardwareDeviceEditPart deviceEditPart = (HardwareDeviceEditPart) compartment.getRoot().getContents();
        List<EditPart> parts = new ArrayList<>();
        for (Object o : deviceEditPart.getChildren()) {
            EditPart editPart = (EditPart) o;
            if (editPart instanceof ModuleContainerEditPart) {
                parts.add(editPart);
                parts.add((EditPart) editPart.getChildren().get(0));
            }
        }
        
        // Canonical synchronisation is off for all collected parts during both moves and is
        // switched back on after them. This keeps the canonical policies from rebuilding views
        // between the notational step, which runs first, and the semantic step.
        compoundCommand.add(ToggleCanonicalModeCommand.getToggleCanonicalModeCommand(parts, false));

        compoundCommand.add(notationalMoveCommand);
        compoundCommand.add(semanticMoveCommand);

        compoundCommand.add(ToggleCanonicalModeCommand.getToggleCanonicalModeCommand(parts, true));
        
        // The device refresh runs after canonical mode is restored. It is added only when the
        // container can be traced to a hardware device.
        ModuleContainer mContainer = (ModuleContainer) ((GraphicalEditPart) getHost()).resolveSemanticElement();
        if (HwconfigModelUtils.getHardwareDevice(mContainer) != null) {
            compoundCommand.add(new ICommandProxy(new RefreshHardwareDeviceCommand(HwconfigModelUtils.getHardwareDevice(mContainer))));
        }

        return compoundCommand;
    }

    /**
     * Returns the command for 'create'.
     * 
     * @see LayoutEditPolicy#getCreateCommand
     */
    protected Command getCreateCommand(CreateRequest request) {
        // Only combined view-and-element requests are handled; for any other request, null means
        // this policy offers no command.
        if (!(request instanceof CreateViewAndElementRequest))
            return null;

        // The EClass to create comes from the request's CreateElementRequest. canAddModuleAt
        // checks its classifier ID, not an instance, against the insertion reference, where null
        // means the end.
        CreateElementRequest ceRequest = (CreateElementRequest) ((CreateViewAndElementRequest) request).getViewAndElementDescriptor().getCreateElementRequestAdapter().getAdapter(CreateElementRequest.class);
        EClass type = ceRequest.getElementType().getEClass();

        // get insertion reference editpart (where new module will be added behind)
        GraphicalEditPart insertionEditPart = (GraphicalEditPart) getInsertionReference(request);

        ModuleContainer mContainer = (ModuleContainer) ((GraphicalEditPart) getHost()).resolveSemanticElement();
        if (!mContainer.canAddModuleAt(type.getClassifierID(), insertionEditPart == null ? null : insertionEditPart.resolveSemanticElement())) {
            return UnexecutableCommand.INSTANCE;
        }

        // create semantic module
        if (type.getInstanceClassName().equalsIgnoreCase(BaseExtensionModule.class.getCanonicalName())) {

            // Base extension modules get deferred commands instead of a move. With an insertion
            // reference, DeferredMoveXBModuleCommand, DeferredSelectXBEditPartCommand and
            // DeferredRefreshAllContainerEditPartsCommand run in that order. Without one, only
            // DeferredSelectXRContainerCommand is returned.
            ModuleContainer container = (ModuleContainer) ((ModuleContainerModuleContainerCompartmentEditPart) getHost()).resolveSemanticElement();
            TransactionalEditingDomain transactionalEditingDomain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(container);

            EditPartViewer editPartViewer = getHost().getRoot().getViewer();
            if (insertionEditPart != null) {
                CompoundCommand command = new CompoundCommand();

                command.add(new ICommandProxy(new DeferredMoveXBModuleCommand(transactionalEditingDomain, (CompartmentEditPart) getHost(), insertionEditPart)));
                command.add(new ICommandProxy(new DeferredSelectXBEditPartCommand(transactionalEditingDomain, editPartViewer, (CompartmentEditPart) getHost())));
                command.add(new ICommandProxy(new DeferredRefreshAllContainerEditPartsCommand(transactionalEditingDomain, editPartViewer)));
                return command;
            }
            
            return new ICommandProxy(new DeferredSelectXRContainerCommand(transactionalEditingDomain, editPartViewer, (CompartmentEditPart) getHost()));
        }

        // Other module types reuse the move-from-last command. With no insertion reference it
        // returns null, so no command is produced.
        return createMoveFromLastPositionCommand(insertionEditPart);
    }


    /**
     * Create a new 'move command' for a module which is moved from the last position to after insertionEditPart. The new slot will be automatic updated in command.
     * 
     * @param insertionPart
     * @return command or null
     */
    protected Command createMoveFromLastPositionCommand(EditPart insertionPart) {
        // Returns null when there is no insertion part. The container is found from the insertion
        // module, not from the host, and its modules list is shared with the anonymous command
        // below.
        if (insertionPart != null) {
            GraphicalEditPart insertionEditPart = (GraphicalEditPart) insertionPart;
            final ModuleContainer container = HwconfigModelUtils.getModuleContainer((Module)insertionEditPart.resolveSemanticElement());

            EList<Module> modulesList = container.getModules();
            // The module argument is null because getModuleToMove is overridden to return the last
            // element of the list at the moment it is called. The module moved is therefore
            // whichever one is last then. Example: modules M1, M2, M3 with insertion M1 moves M3
            // relative to M1.
            Command semanticMoveCommand = new ICommandProxy(new MoveSemanticModuleCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(container), modulesList, null,
                    (Module) insertionEditPart.resolveSemanticElement()) {
                public Module getModuleToMove() {
                    return modulesList.get(modulesList.size() - 1);
                }
            });

            // The notational side works the same way: the child edit part is read from the host's
            // children when requested, taking the last one at that moment.
            Command notationMoveCommand = new ICommandProxy(new MoveNotationalModuleCommand(getHost(), null, insertionEditPart) {
                @Override
                public EditPart getChildEditPart() {
                    EditPart host = ModuleContainerModuleContainerCompartmentFlowEditPolicy.this.getHost();
                    return (EditPart) host.getChildren().get(host.getChildren().size() - 1);
                }
            });

            getHost().getRoot();

            // The notational move is added before the semantic one, the same order as in
            // createMoveChildCommand, and the device refresh comes last when a hardware device is
            // found.
            CompoundCommand compoundCommand = new CompoundCommand();
            compoundCommand.add(notationMoveCommand);
            compoundCommand.add(semanticMoveCommand);

            ModuleContainer mContainer = (ModuleContainer) ((GraphicalEditPart) getHost()).resolveSemanticElement();
            if (HwconfigModelUtils.getHardwareDevice(mContainer) != null) {
                compoundCommand.add(new ICommandProxy(new RefreshHardwareDeviceCommand(HwconfigModelUtils.getHardwareDevice(mContainer))));
            }

            return compoundCommand;
        }
        return null;
    }

    @Override
    protected void decorateChild(EditPart child) {
        // A single policy instance serves both the primary drag role and the selection feedback
        // role of the child.
        EditPolicy policy = createChildEditPolicy(child);
        child.installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, policy);
        child.installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, policy);
    }

    @Override
    protected int getFeedbackIndexFor(Request request) {
        // Returns the index of the child the pointer sits before, or -1 for the end. When the
        // layout is vertical, the Transposer swaps x and y, so the loop can reason in rows.
        // rowBottom holds the lowest bottom seen in the current row, and a child whose top lies
        // below it starts a new row.
        List children = getHost().getChildren();
        if (children.isEmpty()) {
            return -1;
        }

        int candidate = -1;
        int rowBottom = Integer.MIN_VALUE;
        Transposer transposer = new Transposer();
        transposer.setEnabled(!isLayoutHorizontal());

        Point p = transposer.t(getLocationFromRequest(request));

        // Example with one row of two children, one at x 0 to 100 and one at x 100 to 200, both at
        // y 0 to 50, and the pointer at (150, 20). Child 0 starts the row and sets rowBottom to
        // 50, but 150 is right of its centre 50. Child 1 is in the same row, and 150 is at its
        // centre 150 with 20 within its height, so 1 is returned. With the pointer at (180, 20) no
        // child matches and the result is -1.
        for (int i = 0; i < children.size(); i++) {
            EditPart child = (EditPart) children.get(i);
            Rectangle rect = transposer.t(super.getAbsoluteBounds((GraphicalEditPart) child));
            if (rect.y > rowBottom) {
                // On entering a new row, if the pointer is not below the previous row and nothing
                // matched, this row's first child is the result, placing the drop at the end of
                // the previous row. If the pointer is below the previous row, any earlier match is
                // dropped.
                if (p.y <= rowBottom) {
                    if (candidate == -1) {
                        candidate = i;
                    }
                    break;
                }
                candidate = -1;
            }
            rowBottom = Math.max(rowBottom, rect.bottom());

            // A child matches when the pointer is at or left of its horizontal centre and not
            // below its bottom.
            if (candidate == -1 && p.x <= rect.x + rect.width / 2 && p.y <= rect.y + rect.height) {
                candidate = i;
            }

            // Stop once a match exists and the pointer is not below the current row, since later
            // rows can only give higher indices.
            if (candidate != -1 && p.y <= rowBottom) {
                break;
            }
        }
        return candidate;
    }

    /**
     * Returns the location contained in the <code>request</code>.
     * 
     * @param request
     *            the request
     * @return the Point on the screen specified by the request
     */
    private Point getLocationFromRequest(Request request) {
        // The request must be a DropRequest; the cast throws ClassCastException otherwise.
        return ((DropRequest) request).getLocation();
    }
}
