/*
 * Supplies the GEF direct-edit command that renames a block from the value typed into its cell
 * editor, and warns while typing when the name grows too long. The command runs as a transactional
 * command on the editing domain of the block's project. It validates the new name, then updates
 * the ladder block name, refreshes viewers and saves all open editors.
 */
package com.dravera.pas.pmulti.diagram.edit.directEdit;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.configureInterface.ConfigureInterfaceUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.NameValidation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.ui.PlatformUI;

public class MultiDirectEditPolicy extends DirectEditPolicy {


	/**
     * Model element for which the policy has been created.
     */
    private final AbstractBlock _block;
    
    /**
     * Holds new name for model element. Used in command.
     */
    static String _newName = null;


    /**
     * Creates new instance of MultiDirectEditPolicy.
     * 
     * @param block
     *            Model element for which the policy has been created.
     */
    public MultiDirectEditPolicy(AbstractBlock  block) {
        super();
        _block = block;
    }


    @Override
    protected Command getDirectEditCommand(DirectEditRequest request) {
        
        final TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(_block.getProject());
        // _newName is static, so one value is shared by all instances; it is written here when the
        // command is built and read by the command when it executes.
        _newName = (String) request.getCellEditor().getValue();
        
        AbstractTransactionalCommand operation = new AbstractTransactionalCommand(ted, "RenameObject", null) { //$NON-NLS-1$

            @Override
            protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
                    throws ExecutionException {
            	
            		// A null or empty message means the name is valid. Any other text is shown on
            		// the current page and returned as an error result, and the update steps below
            		// are skipped.
            		String errorMesg = NameValidation.verifyName(_block, _newName);

                    if (errorMesg != null && !errorMesg.equals(""))
                    {
                        PlatformMessageHandler.getInstance().showMessage(
                                         PageEditPart.getCurrent(),
                                         errorMesg);

                        return CommandResult.newErrorCommandResult(errorMesg);
                    }
            		else
            		{
                         // Update the ladder block name if updated in component
            		     ConfigureInterfaceUpdater.updateLadderBlockName(_block, _newName);
            		     // Viewers are refreshed after the ladder block name is updated, and
            		     // saveAllEditors(false) then saves without asking the user to confirm.
            		     PageUpdater.refreshViewers(_block);
            		     
            		     /*This line will be executed if the Component name is changed. In this case the component model is to be saved */
            		     PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().saveAllEditors(false) ;
            		     
            		     return CommandResult.newOKCommandResult();
            		}
            }
         
        };

        // ICommandProxy adapts the GMF operation to the GEF Command that this policy must return.
        return new ICommandProxy(operation);
    }


    @Override
    protected void showCurrentEditValue(DirectEditRequest request)
    {
        String value = (String) request.getCellEditor().getValue();
        // Only warns: a 56-character value shows the message formatted with the limit 55, but the
        // value is not rejected here.
        if (value.length() > 55)
        {
            final String errorMsg = String.format(PASmultiMessages.COMPONENT_NAME_GREATER, 55);
            PlatformMessageHandler.getInstance().showMessage(PageEditPart.getCurrent(), errorMsg);
        }
    }
}
