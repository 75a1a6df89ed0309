package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the visibility of one named output interface on a block through the types controller.
 */
public class UpdateOutputInterfaceVisibleCommand extends AbstractInterfaceUpdateCommand {

    /**
     * logger
     */
    private static Logger _logger = PlatformCorePlugin
            .getLogger(UpdateOutputInterfaceVisibleCommand.class);

    /**
     * The visibility to be assigned to the interface
     */
    private boolean _visible;

    /**
     * Instantiates a new output interface visible command.
     * 
     * @param domain
     *            the domain
     * @param block
     *            the function block
     * @param interfaceName
     *            the interface name
     * @param visible
     *            the visibility to be updated to.
     */
    public UpdateOutputInterfaceVisibleCommand(TransactionalEditingDomain domain,
            AbstractBlock block, String interfaceName, boolean visible) {
        // The class name also serves as the command label.
        super(domain, "UpdateOutputInterfaceVisibleCommand", block, interfaceName);
        _visible = visible;
    }

    @Override
    protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, IAdaptable info)
            throws ExecutionException {
        // Any exception from the controller is logged and returned as an error result rather than
        // thrown. Callers must check the CommandResult to see a failure.
        try {
            getTypesController().updateOutputInterfaceVisible(getBlock(), getInterfaceName(),
                    _visible);
        } catch (Exception e) {
            _logger.error(e);
            return CommandResult.newErrorCommandResult(e);
        }

        return CommandResult.newOKCommandResult();
    }
}
