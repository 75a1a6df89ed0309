/*
 * Runs one aspect block type update as a transactional command on the POU's editing domain. It
 * passes the POU, the type and an optional changed interface to the shared transformer. The
 * three-argument constructor passes null for the interface, which is the same call
 * BulkUpdateAspectBlockTypeCommand makes for each of its pairs.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command that facilitates the resolving of modification-generated aspect block types.
 * 
 */
public class UpdateAspectBlockTypeCommand extends AbstractTransactionalCommand {

    private AspectBlockType type;
    private PObject pou;
    /**
     * Null when the command is built with the three-argument constructor.
     */
    private IMInterface changedInterface;
    private IEC1131AspectTransformer transformer;
    
    public UpdateAspectBlockTypeCommand(IEC1131AspectTransformer transformer, AspectBlockType type, PObject pou) {
        // Delegates with a null interface, so the transformer receives no changed interface.
        this(transformer, type, pou, null);
    }
    
    public UpdateAspectBlockTypeCommand(IEC1131AspectTransformer transformer, AspectBlockType type, PObject pou, IMInterface changedInterface) {
        // The domain is taken from the POU, so the POU must already be in a transactional editing
        // domain or this constructor cannot find one.
        super(TransactionUtil.getEditingDomain(pou), "Update Aspect Block Type", null);
        this.transformer = transformer;

        this.type = type;
        this.pou = pou;
        this.changedInterface = changedInterface;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.commands.core.command.
     * AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, 
     * org.eclipse.core.runtime.IAdaptable)
     */
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // All the work is done by the transformer inside this command's transaction, and the
        // command returns a null result.
        this.transformer.transform(this.pou, this.type, this.changedInterface);
        return null;
    }

}
