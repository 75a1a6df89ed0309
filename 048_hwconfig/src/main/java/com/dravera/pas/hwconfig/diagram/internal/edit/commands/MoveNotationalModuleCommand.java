package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.PowerModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.RemoteExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * Command to configure notation for moving CompartmentItems in the HW config compartments.
 */
public class MoveNotationalModuleCommand extends AbstractTransactionalCommand{

	private EditPart containerEditPart = null;
	private EditPart childEditPart = null;
	private EditPart afterEditPart = null;

	public MoveNotationalModuleCommand(EditPart container,
			EditPart child, EditPart after) {
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain((EObject)container.getModel()),
				PluginTexts.GMFCommand_MOVE,
				Collections.EMPTY_LIST);
		containerEditPart=container;
		childEditPart = child;
		afterEditPart = after;
	}
	
	public EditPart getAfterEditPart(){
		return afterEditPart;
	}
	
	public EditPart getChildEditPart(){
		return childEditPart;
	}
	
	public EditPart getContainerEditPart(){
		return containerEditPart;
	}

	@Override
	public CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable adaptable) {
		// Holds the last helper result, whose meaning depends on the helper. The doNotational*
		// methods return true when the node was moved. The removeAndAdd* methods return true when
		// nothing was moved.
		boolean stupidError;
		
		EditPart movingEditPart = getChildEditPart();
		EditPart afterEditPart = getAfterEditPart();
		
		//Nothing to do
		if(afterEditPart==movingEditPart)
			return CommandResult.newOKCommandResult();
				
		// If we cannot find the place to move to, just ignore.
		if(afterEditPart!=null){
			
			// Both parents are cast to CompartmentEditPart, so the moving and after parts must sit
			// directly inside a compartment.
			CompartmentEditPart sourceCompartmentEditPart = (CompartmentEditPart)movingEditPart.getParent();
			CompartmentEditPart targetCompartmentEditPart = (CompartmentEditPart)afterEditPart.getParent();
			
			// If position has not been changed, we are moving inside the same
			// compartment, but not in a different position in the list, then do nothing
			int index = targetCompartmentEditPart.getChildren().indexOf(afterEditPart);
			// An after part at index 0 has no predecessor, so the move goes ahead. At index n >=
			// 1, a moving part already at n-1 is already just in front of it.
			if(index >= 1)
			{
				if(targetCompartmentEditPart.getChildren().get(index-1)==movingEditPart)
					return CommandResult.newOKCommandResult();
			}
			else if(index==-1)
				// After EditPart not present, ignore
				return CommandResult.newOKCommandResult();
		
			stupidError = doNotationalMoveGivenPosition(movingEditPart,
					afterEditPart, sourceCompartmentEditPart, targetCompartmentEditPart);
			// A move that did not happen ends the command with an OK result, so nothing is undone
			// or reported.
			if(!stupidError)
				return CommandResult.newOKCommandResult();

			// This is the place to detect that we are changing a base extension module from one compartment to the other
			if(movingEditPart instanceof AbstractModuleEditPart)
			{
				AbstractModuleEditPart editPart = (AbstractModuleEditPart)movingEditPart;
				Module module = retrieveModule(editPart);
				if(module instanceof BaseExtensionModule)
				{
					// Collected after the move above, so this holds every module now following the
					// base extension module in the source compartment.
					ArrayList<EditPart> modulesBeingMoved = new ArrayList<EditPart>();
					for(int i = sourceCompartmentEditPart.getChildren().indexOf(editPart)+1; i < sourceCompartmentEditPart.getChildren().size(); i++)
					{
						EditPart moduleBeingMoved = (EditPart)sourceCompartmentEditPart.getChildren().get(i);
						modulesBeingMoved.add(moduleBeingMoved);
					}
					// Each module is inserted in front of the same slot right after the head
					// modules, so reversing keeps the order. Example: A,B,C is moved as C, then B
					// before C, then A before B, giving A,B,C.
					Collections.reverse(modulesBeingMoved);
					
					RemoteExtensionModule XR = ((BaseExtensionModule)module).getLink();
					
					ModuleContainer targetModuleContainer = HwconfigModelUtils.getModuleContainer(XR);
					ModuleContainerModuleContainerCompartmentEditPart part = retrieveModuleContainerCompartment(targetModuleContainer);
					if(part==null)
					{
						HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Avoid NPE, should be able to find target compartment...");
						// Without the target compartment no module is moved, and the command
						// reports cancellation.
						return CommandResult.newCancelledCommandResult();
					}
						
					for(EditPart moduleBeingMoved : modulesBeingMoved)
					{
						movingEditPart = moduleBeingMoved;
						// Recomputed on every pass because each insertion changes the target's
						// children.
						afterEditPart = retrieveAfterEditPart((CompartmentEditPart)part);
						
						if(afterEditPart==null)
							stupidError = doNotationalMoveToEnd(movingEditPart, sourceCompartmentEditPart, (CompartmentEditPart)part);
						else
							stupidError = doNotationalMoveGivenPosition(movingEditPart,afterEditPart, sourceCompartmentEditPart, (CompartmentEditPart)part);
						
						// The first failed move stops the loop, and the remaining modules stay in
						// the source compartment.
						if(!stupidError)
							return CommandResult.newOKCommandResult();
					}
				}
			}
		}
				// If afterEditPart is null, we are moving between 2 different compartment, and placing the node at the end
		else {
			// With no after part, the container is the target and the node goes to its end. Only a
			// part already in that container is handled; anything else is left unchanged with an
			// OK result.
			CompartmentEditPart targetCompartmentEditPart = (CompartmentEditPart)getContainerEditPart();
			if(targetCompartmentEditPart.getChildren().contains(movingEditPart))
			{
				//Still in the same compartment and index has not been changed
				int size = targetCompartmentEditPart.getChildren().size();
				int index = targetCompartmentEditPart.getChildren().indexOf(movingEditPart);
				if(size-1==index)
					return CommandResult.newOKCommandResult();
				
				stupidError = doNotationalMoveToEnd(movingEditPart, targetCompartmentEditPart, targetCompartmentEditPart);
				if(!stupidError)
					return CommandResult.newOKCommandResult();
			}
			
		}
		
		return CommandResult.newOKCommandResult();		
	}
	
	/**
	 * Performs a move preserving the afterEditPart, and movingEditPart is placed BEFORE the afterEditPart
	 */
	private boolean doNotationalMoveGivenPosition(EditPart movingEditPart,
			EditPart afterEditPart, CompartmentEditPart sourceCompartmentEditPart,
			CompartmentEditPart targetCompartmentEditPart) {
		boolean stupidError=false;
		
		// Determine whether the source compartment holds persisted or transient nodes
		if(((Node)sourceCompartmentEditPart.getModel()).getTransientChildren().isEmpty())
			stupidError = removeAndAddPersistedNode(movingEditPart, afterEditPart, sourceCompartmentEditPart, targetCompartmentEditPart);
		else
		{
			stupidError = removeAndAddTransientNode(movingEditPart, afterEditPart, sourceCompartmentEditPart, targetCompartmentEditPart);	
		}
		
		// The notation model is changed first. If it did not change, figures and edit parts are
		// left untouched so all three stay consistent.
		if(stupidError)
			return false;

		// Get graphical model of parent
		IFigure sourceContentPane = ((ResizableCompartmentFigure) ((ResizableCompartmentEditPart)sourceCompartmentEditPart).getFigure()).getContentPane();
		IFigure targetContentPane = ((ResizableCompartmentFigure) ((ResizableCompartmentEditPart)targetCompartmentEditPart).getFigure()).getContentPane();

		// Retrieve figure to be moved
		IFigure childFigure = ((GraphicalEditPart)movingEditPart).getFigure();

		// Get the layout constraint (size, position etc)
		Object constraint = sourceContentPane.getLayoutManager().getConstraint(childFigure);

		// Get the positional layout constraint
		IFigure afterFigure = ((GraphicalEditPart)afterEditPart).getFigure();
		
		// Remove layout constraints do not clean up, and do not cleanup the figure we are removing
		sourceContentPane.remove(childFigure);

		// Looked up after the removal, so within one pane the index already reflects the shift.
		// Example: [M,A,B] with B as after gives index 1 and then [A,M,B].
		int indexOfAfterFigure = targetContentPane.getChildren().indexOf(afterFigure);
		
		// Add the figure to the child list
		targetContentPane.add(childFigure, constraint, indexOfAfterFigure);

		// Remove from all children of the SourceCompartmentEditPart
		sourceCompartmentEditPart.getChildren().remove(movingEditPart);

		// Insert before the afterEditPart
		int indexOfAfterEditPart = targetCompartmentEditPart.getChildren().indexOf(afterEditPart);
		targetCompartmentEditPart.getChildren().add(indexOfAfterEditPart, movingEditPart);
		
		// set the new parent
		movingEditPart.setParent(targetCompartmentEditPart);
		
		return true;
	}
	
	/**
	 * Moves the movingEditPart to the end of the target compartment
	 */
	private boolean doNotationalMoveToEnd(EditPart movingEditPart, CompartmentEditPart sourceCompartmentEditPart, CompartmentEditPart targetCompartmentEditPart) {
		boolean stupidError = false;

		// Determine if the source compartment collects all persistent nodes
		if(((Node)sourceCompartmentEditPart.getModel()).getTransientChildren().isEmpty())
			// persistent children referenced
			stupidError=removeAndAddPersistedNode(movingEditPart, null, sourceCompartmentEditPart, targetCompartmentEditPart);
		else
			stupidError=removeAndAddTransientNode(movingEditPart, null, sourceCompartmentEditPart, targetCompartmentEditPart);
		
		if(stupidError){
			HwconfigDiagramEditorPlugin.getInstance().getLogger().trace("Could not move graphical node node");
			return false;
		}
		
		// Get graphical model of parent
		IFigure sourceContentPane = ((ResizableCompartmentFigure) ((ResizableCompartmentEditPart)sourceCompartmentEditPart).getFigure()).getContentPane();
		IFigure targetContentPane = ((ResizableCompartmentFigure) ((ResizableCompartmentEditPart)targetCompartmentEditPart).getFigure()).getContentPane();

		// Retrieve figure to be moved
		IFigure childFigure = ((GraphicalEditPart)movingEditPart).getFigure();

		// Get the layout constraint (size, position etc)
		Object constraint = sourceContentPane.getLayoutManager().getConstraint(childFigure);

		// Remove layout constraints do not clean up, and do not cleanup the figure we are removing
		sourceContentPane.remove(childFigure);

		// Add the figure to the child list
		targetContentPane.add(childFigure, constraint, -1);

		// Source parent Edit Part
		sourceCompartmentEditPart.getChildren().remove(movingEditPart);

		// Add the ordered list of edit parts to the target parent
		targetCompartmentEditPart.getChildren().add(movingEditPart);
		
		// And set the parent to be more correct
		movingEditPart.setParent(targetCompartmentEditPart);
		
		return true;
	}
	
	/**
	 * When moving in this compartment, we move to the last position after the;
	 * remote extension module, the power supply module if it is a TYPE 1 HW-device, and the modules already placed.
	 */
	private EditPart retrieveAfterEditPart(CompartmentEditPart xrCompartmentEditPart) {
		EditPart afterEditPart=null;

		if(xrCompartmentEditPart.getChildren().size()==0)
			afterEditPart=null;
		else if(xrCompartmentEditPart.getChildren().size()==1){
			if(xrCompartmentEditPart.getChildren().get(0) instanceof RemoteExtensionModuleEditPart)
				afterEditPart=null;
		}
		else if(xrCompartmentEditPart.getChildren().size()==2){
			//set the after to be module directly after
			if(xrCompartmentEditPart.getChildren().get(0) instanceof RemoteExtensionModuleEditPart && xrCompartmentEditPart.getChildren().get(1) instanceof PowerModuleEditPart)
				afterEditPart=null;
			else
				afterEditPart=(EditPart)xrCompartmentEditPart.getChildren().get(1);
		}
		else if(xrCompartmentEditPart.getChildren().size()>2){
			//set the after to be module directly after
			if(xrCompartmentEditPart.getChildren().get(0) instanceof RemoteExtensionModuleEditPart && xrCompartmentEditPart.getChildren().get(1) instanceof PowerModuleEditPart)
				afterEditPart=(EditPart)xrCompartmentEditPart.getChildren().get(2);
			else
				afterEditPart=(EditPart)xrCompartmentEditPart.getChildren().get(1);
		}
		
		return afterEditPart;
		
	}
	
	private Module retrieveModule(AbstractModuleEditPart editPart) {
		Module module = (Module) editPart.resolveSemanticElement();
		return module;
	}
	
	private ModuleContainerModuleContainerCompartmentEditPart retrieveModuleContainerCompartment(ModuleContainer moduleContainer)
	{
		ModuleContainerModuleContainerCompartmentEditPart compartment = null;
		
		// Found through the active editor only. Any other active editor, or anything but exactly
		// one matching edit part, yields null.
		IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
		if(editorPart instanceof HwconfigMultiPageEditor){
			HwconfigMultiPageEditor multiPageEditor = (HwconfigMultiPageEditor)editorPart;
			HwconfigDiagramEditor diagramEditor = multiPageEditor.getHardwareDeviceEditor();
			IDiagramGraphicalViewer viewer = diagramEditor.getDiagramGraphicalViewer();
			String elementID = EMFCoreUtil.getProxyID(moduleContainer);
			@SuppressWarnings("unchecked")
			List editParts = viewer.findEditPartsForElement(elementID, ModuleContainerEditPart.class);
			if(editParts.size()==1){
				if(editParts.get(0) instanceof ModuleContainerEditPart){
					ModuleContainerEditPart moduleContainerEditPart = (ModuleContainerEditPart)editParts.get(0);
					// Assumes the container's first child is its module container compartment.
					compartment = (ModuleContainerModuleContainerCompartmentEditPart)moduleContainerEditPart.getChildren().get(0);
				}
			}
		}
		
		
		return compartment;
	}

	/**
	 * Returns true when the after node is in neither child list of the target, in which case
	 * nothing is changed; otherwise returns false after the move.
	 */
	private boolean removeAndAddPersistedNode(EditPart childEditPart, EditPart afterEditPart, CompartmentEditPart sourceCompartmentEditPart, CompartmentEditPart targetCompartmentEditPart) {
		Node targetCompartment = (Node)targetCompartmentEditPart.getModel();
		Node sourceCompartment = (Node)sourceCompartmentEditPart.getModel();
		
		Object movingNode = childEditPart.getModel();
				
		// Move to before some list element
		if(afterEditPart!=null)
		{
			Object afterNode = afterEditPart.getModel();
			int idx = -1;
			idx = targetCompartment.getPersistedChildren().indexOf(afterNode);
			if(idx==-1)
			{
				idx = targetCompartment.getTransientChildren().indexOf(afterNode);
				if(idx==-1)
					return true;
			}
			
			sourceCompartment.getPersistedChildren().remove(movingNode);
			idx = targetCompartment.getPersistedChildren().indexOf(afterNode);
			if(idx==-1)
				idx = targetCompartment.getTransientChildren().indexOf(afterNode);

			// A target without persisted children receives the node in its transient list.
			if(targetCompartment.getPersistedChildren().isEmpty())
				targetCompartment.getTransientChildren().add(idx, movingNode);
			else
				targetCompartment.getPersistedChildren().add(idx,movingNode);
		}
		else
		{
			sourceCompartment.getPersistedChildren().remove(movingNode);
			if(targetCompartment.getPersistedChildren().isEmpty())
				targetCompartment.getTransientChildren().add(movingNode);
			else
				targetCompartment.getPersistedChildren().add(movingNode);
		}

		return false;
	}
	
	private boolean removeAndAddTransientNode(EditPart childEditPart, EditPart afterEditPart, CompartmentEditPart sourceCompartmentEditPart, CompartmentEditPart targetCompartmentEditPart) {
		Node sourceContainerNode = (Node)sourceCompartmentEditPart.getModel();
		Node targetContainerNode = (Node)targetCompartmentEditPart.getModel();
		
		Object movingNode = childEditPart.getModel();
				
		// Move to before some list element
		if(afterEditPart!=null)
		{
			Object afterNode = afterEditPart.getModel();
			if(targetContainerNode.getPersistedChildren().contains(afterNode))
			{
				int idx = targetContainerNode.getPersistedChildren().indexOf(afterNode);
				if(idx==-1)
					return true;
				
				sourceContainerNode.getPersistedChildren().remove(movingNode);
				// Re-read after the removal so the index stays right when source and target share
				// this list.
				idx = targetContainerNode.getPersistedChildren().indexOf(afterNode);
				targetContainerNode.getPersistedChildren().add(idx, movingNode);
			}
			else
			{
				int idx = targetContainerNode.getTransientChildren().indexOf(afterNode);
				if(idx==-1)
					return true;
				
				sourceContainerNode.getTransientChildren().remove(movingNode);
				idx = targetContainerNode.getTransientChildren().indexOf(afterNode);
				targetContainerNode.getTransientChildren().add(idx, movingNode);
			}
		}
		else
		{
			// Appending goes to the target's transient children when it has any, otherwise to its
			// persisted children, so the node ends up last.
			sourceContainerNode.getTransientChildren().remove(movingNode);
			if(targetContainerNode.getTransientChildren().isEmpty())
				targetContainerNode.getPersistedChildren().add(movingNode);
			else
				targetContainerNode.getTransientChildren().add(movingNode);
		}
		return false;
	}
}
