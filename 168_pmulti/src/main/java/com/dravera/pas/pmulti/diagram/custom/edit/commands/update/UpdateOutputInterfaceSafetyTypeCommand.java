package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the safety type of one named output interface on a block by handing the change to the types
 * controller.
 */
public class UpdateOutputInterfaceSafetyTypeCommand extends AbstractInterfaceUpdateCommand {

    /**
     * logger
     */
    private static Logger _logger = PlatformCorePlugin
            .getLogger(UpdateOutputInterfaceSafetyTypeCommand.class);

    /**
     * The safetytype to be assigned to the interface
     */
    private Safetytype _safetyType;

    /**
     * Instantiates a new output interface safety type command.
     * 
     * @param domain
     *            the domain
     * @param block
     *            the function block
     * @param interfaceName
     *            the interface name
     * @param safetyType
     *            the safety type to be updated to.
     */
    public UpdateOutputInterfaceSafetyTypeCommand(TransactionalEditingDomain domain,
            AbstractBlock block, String interfaceName, Safetytype safetyType) {
        // The class name also serves as the command label.
        super(domain, "UpdateOutputInterfaceSafetyTypeCommand", block, interfaceName);
        _safetyType = safetyType;
    }

    @Override
    protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, IAdaptable info)
            throws ExecutionException {
        // Any exception from the controller is logged and turned into an error result instead of
        // being thrown. Callers learn of the failure only through the returned CommandResult.
        try {
            getTypesController().updateOutputInterfaceSafety(getBlock(), getInterfaceName(),
                    _safetyType);
        } catch (Exception e) {
            _logger.error(e);
            return CommandResult.newErrorCommandResult(e);
        }

        return CommandResult.newOKCommandResult();
    }
}
