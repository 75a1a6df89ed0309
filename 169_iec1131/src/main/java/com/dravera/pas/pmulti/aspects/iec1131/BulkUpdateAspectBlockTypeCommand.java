/*
 * Wraps a batch of aspect block type updates in one transactional command on the editing domain of
 * the first POU. Each POU is paired with the type at the same index, and the shared transformer
 * rebuilds that type from it.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command that updates several aspect block types at once, each one from the
 * POU at the same position in the given list.
 * 
 */
public class BulkUpdateAspectBlockTypeCommand extends AbstractTransactionalCommand {

    private List<PObject> _pou;
    private IEC1131AspectTransformer transformer;
    private List<AspectBlockType> _type;
    
    
    public BulkUpdateAspectBlockTypeCommand(IEC1131AspectTransformer transformer, List<AspectBlockType> type, List<PObject> pou) {
        // The editing domain comes from the first POU, so an empty POU list throws here rather
        // than building a command that does nothing.
        super(TransactionUtil.getEditingDomain(pou.get(0)), "Update Aspect Block Type", null);
        this.transformer = transformer;

        _type = type;
        _pou = pou;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.gmf.runtime.emf.commands.core.command.
     * AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, 
     * org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // The loop count comes from the POU list, so the type list must be at least as long or
        // get(i) throws; extra types are left untouched.
        for (int i = 0; i < _pou.size(); ++i) {
            // No changed interface is passed, unlike UpdateAspectBlockTypeCommand's four-argument
            // form.
            transformer.transform(_pou.get(i), _type.get(i), null);
        }
        return null;
    }
}
