/*
 * Binds an aspect block type to a POU inside one transaction on the type's editing domain. It sets
 * the POU as the type's domain object and copies the POU's name into both the type's name and its
 * interface name.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetDomainObjectCommand  extends AbstractTransactionalCommand {

    private AspectBlockType type;
    private PObject pou;
    
    public SetDomainObjectCommand(AspectBlockType type, PObject pou) {
        // The domain is taken from the type, not the POU, so the type must already belong to a
        // transactional editing domain.
        super(TransactionUtil.getEditingDomain(type), "Set Aspect Block Type's Domain Object", null);
        this.type = type;
        this.pou = pou;
        
    }

    
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

        this.type.setDomainObject(pou);
        
        // Both name fields get the same POU name, so the type and its interface match right after
        // binding.
        this.type.setName(pou.getName());
        this.type.setInterfaceName(pou.getName());
        
        return null;
    }

}
