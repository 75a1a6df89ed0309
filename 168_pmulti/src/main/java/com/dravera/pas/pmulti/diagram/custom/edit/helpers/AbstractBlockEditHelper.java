/*
 * Supplies the configure step for blocks as a command that changes nothing and only checks whether
 * the request names an element, reporting cancelled when it does not and OK otherwise.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.helpers;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.commands.ConfigureElementCommand;
import com.dravera.pas.pmulti.diagram.edit.helpers.PmultiBaseEditHelper;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest;

public class AbstractBlockEditHelper extends PmultiBaseEditHelper {
    /**
     * Gets the configure command.
     * 
     * @param req
     *            the req
     * 
     * @return the configure command
     * 
     * @see org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelper#getConfigureCommand(org.eclipse.gmf.runtime.emf.type.core.requests.ConfigureRequest)
     */
    protected ICommand getConfigureCommand(ConfigureRequest req) {

        // Anonymous subclass that replaces the generic configuration work with a bare presence
        // check.
        return new ConfigureElementCommand(req) {
            @Override
            protected CommandResult doExecuteWithResult(final IProgressMonitor monitor,
                    final IAdaptable info) throws ExecutionException {
                // The request is the ConfigureRequest passed to the constructor, so the cast
                // matches what was supplied.
                EObject obj = ((ConfigureRequest) getRequest()).getElementToConfigure();
                if (obj == null) {
                    // Without an element there is nothing to configure, so the command reports
                    // cancelled instead of an error.
                    return CommandResult.newCancelledCommandResult();
                } else {
                    // Succeeds without altering the element, leaving it exactly as created.
                    return CommandResult.newOKCommandResult();
                }
            }
        };
    }
}
