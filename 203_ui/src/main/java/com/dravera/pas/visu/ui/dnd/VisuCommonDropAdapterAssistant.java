/*
 * Navigator drop assistant that moves a single visu program onto a visu resource. validateDrop
 * accepts only a local selection of exactly one node. That node must be a VisuProgram in the
 * active project. It must be dropped on a VisuResource in the active project that does not already
 * hold that same program. handleDrop repeats the single-node check and asks for confirmation if
 * the target already has a program. It then finds the source resource on the dragged tree path and
 * calls VisuDeploymentUtils.moveVisuResource, and handleResult refreshes the viewer or shows an
 * error.
 */
package com.dravera.pas.visu.ui.dnd;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.visu.logic.DeployVisuProgramResult;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.ui.resources.Messages;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

/**
 * 
 * <p>
 * Handles drop of a visu program onto a visu resource
 * </p>
 * 
 */
public class VisuCommonDropAdapterAssistant extends CommonDropAdapterAssistant{

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonDropAdapterAssistant#validateDrop(java.
	 * lang.Object, int,
	 * org.eclipse.swt.dnd.TransferData)
	 */
	@Override
	public IStatus validateDrop( Object target, int operation, TransferData transferType )
	{
		// In case of local selection transfer and valid target validate
		// selection:
		if( LocalSelectionTransfer.getTransfer().isSupportedType( transferType )
				&& target instanceof VisuResource
				&& PlatformLogicPlugin.getProjectManager().isObjectInActiveProject( (PObject)target ) )
		{
			// validateDrop receives only the transfer type, so the dragged selection is read from
			// the shared LocalSelectionTransfer.
			IStructuredSelection draggedSelection = 
				(IStructuredSelection)LocalSelectionTransfer.getTransfer().getSelection();
			// Both the raw selection and the nodes derived from it must hold exactly one element.
			if( draggedSelection == null 
					|| draggedSelection.size() == 0 
					|| draggedSelection.size() > 1 )
			{
				return Status.CANCEL_STATUS;
			}

			List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy( draggedSelection );
			if( selectedNodes == null || selectedNodes.size() == 0 || selectedNodes.size() > 1 )
			{
				return Status.CANCEL_STATUS;
			}

			// After the size check, this loop body runs once.
			for( PBaseObject node : selectedNodes )
			{
				if( !PlatformLogicPlugin.getProjectManager().isObjectInActiveProject( node ) )
				{
					return Status.CANCEL_STATUS;
				}
				
				if( !( node instanceof VisuProgram ) )
				{
					return Status.CANCEL_STATUS;
				}
					
				else if( node instanceof VisuProgram )
				{
	    			final VisuProgram draggedVisuProgram = (VisuProgram)node;
				    // A target whose program is null accepts any program. Dropping a program onto
				    // the resource that already holds it is rejected.
				    final VisuProgram targetVisuProgram = ((VisuResource)target).getVisuProgram();
				    if(draggedVisuProgram == targetVisuProgram)
				    	return Status.CANCEL_STATUS;
				}			 	
				
				
			}
			return Status.OK_STATUS;
			
			
		}

		// Else cancel validation:
		return Status.CANCEL_STATUS;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonDropAdapterAssistant#handleDrop(org.eclipse.ui.navigator.CommonDropAdapter
	 * , org.eclipse.swt.dnd.DropTargetEvent, java.lang.Object)
	 */
	@Override
    public IStatus handleDrop(CommonDropAdapter aDropAdapter, DropTargetEvent aDropTargetEvent, Object aTarget)
    {

        // A TreeSelection is required because its tree paths are used to find the source resource;
        // any other data cancels.
        if(aDropTargetEvent.data instanceof TreeSelection)
        {
            TreeSelection draggedSelection = (TreeSelection)aDropTargetEvent.data;
            List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(draggedSelection);
            if(selectedNodes == null || selectedNodes.size() == 0 || selectedNodes.size() > 1)
            {
                return Status.CANCEL_STATUS;
            }

            PBaseObject obj = selectedNodes.get(0);
            if (obj instanceof VisuProgram) {
            	VisuProgram program = (VisuProgram)obj;
    			// This unchecked cast relies on validateDrop having accepted only VisuResource
    			// targets.
    			final VisuResource targetVisuResource = (VisuResource)aTarget;
    			final VisuProgram visuProgramToReplace = targetVisuResource.getVisuProgram();
    			
    			if(visuProgramToReplace != null) {
    				// The OK button is at index 0 and is the default, so pressing Enter confirms
    				// the replacement.
    				MessageDialog msg = new MessageDialog(Display.getCurrent().getActiveShell(),Messages.replaceVisuProgramTITLE,
    						null,Messages.msgReplaceVisuProgramInformation,MessageDialog.WARNING,
    						new String[]{IDialogConstants.OK_LABEL,IDialogConstants.CANCEL_LABEL},0);
    				
    				// MessageDialog.open returns the pressed button's index. OK at index 0 equals
    				// Window.OK, so Cancel or closing the dialog aborts the drop.
    				if(msg.open() != Window.OK) return Status.CANCEL_STATUS;
    			}
    			
				// Only the first path is used. The source is the first VisuResource segment
				// counted from the root, and if there is none, nothing is moved and nothing is
				// reported.
				TreePath[] paths = draggedSelection.getPaths();
				TreePath tp = paths[0];
				for( int i = 0; i < tp.getSegmentCount(); i++ )
				{					
					Object ob = tp.getSegment( i );	
					if( ob instanceof VisuResource )
					{
						VisuResource srcVisuResource = (VisuResource)ob;
						// The last argument tells the move whether the target's existing program
						// is being replaced.
						final DeployVisuProgramResult result = VisuDeploymentUtils.moveVisuResource(
								            srcVisuResource,targetVisuResource,program,visuProgramToReplace != null);
						handleResult(result);
						break;
					}		
				}    			
    			// CANCEL_STATUS is returned even after a move; the outcome is shown through
    			// handleResult instead.
    			return Status.CANCEL_STATUS;
            }
            
        }
       
        return Status.CANCEL_STATUS;
        
        
    }
    
	/**
	 * @param result result
	 */
	private void handleResult(DeployVisuProgramResult result) {
		
		String message = null;
		// SUCCESS and any value not listed refresh the project viewer. The four failure values
		// show the result's message in an error dialog and do not refresh.
		switch (result) {
		case SUCCESS:
			ProjectViewManager.getCommonViewer().refresh();
			break;
		case CONFIG_FILE_DOESNT_EXIST:
		case FAILED:
		case CONFIG_FILE_FORMAT_INCORRECT:
		case CONFIG_FILE_EXTENSION_INCORRECT:
			message = result.getMessage();
			MessageDialog msg = new MessageDialog(Display.getCurrent().getActiveShell(),Messages.dragDropTITLE,
					null,message,MessageDialog.ERROR,new String[]{IDialogConstants.OK_LABEL},0);
			msg.open();				
			break;
		default:
			ProjectViewManager.getCommonViewer().refresh();
			break;
		}
	}
    
  
}
