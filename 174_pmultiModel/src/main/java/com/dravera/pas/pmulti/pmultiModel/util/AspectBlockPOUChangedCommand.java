/*
 * A GMF transactional command that, when executed, asks the shared DelegatingAspectController for
 * the aspect block type of the POU it was built with, then reports success. Callers supply an
 * editing domain, a label and the changed POU, and run it through the command framework.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class AspectBlockPOUChangedCommand extends
        AbstractTransactionalCommand {

    private AspectBlockType _abType;
    private PObject pou;
    
    /**
     * Constructor.
     * 
     * @param domain
     *            transaction editing domain
     * @param label
     *            label of the command
     * @param pou
     *            the changed POU
     */
    public AspectBlockPOUChangedCommand(
            TransactionalEditingDomain domain, String label, PObject pou) {

        // No affected files are passed, so the command declares none to the framework.
        super(domain, label, null);

        this.pou = pou;
    }

    protected CommandResult doExecuteWithResult(
            IProgressMonitor progressMonitor, IAdaptable info)
            throws ExecutionException {
        
        // The base class runs this method inside the transaction it opens on the editing domain.
        DelegatingAspectController.getDefault().getAspectBlockType(pou);
      
        return CommandResult.newOKCommandResult();
    }
}
