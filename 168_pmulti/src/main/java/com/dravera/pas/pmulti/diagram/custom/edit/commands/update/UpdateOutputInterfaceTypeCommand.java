package com.dravera.pas.pmulti.diagram.custom.edit.commands.update;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

/**
 * Sets the data type of one named output interface on a block by handing the change to the types
 * controller.
 */
public class UpdateOutputInterfaceTypeCommand extends AbstractInterfaceUpdateCommand {

    /**
     * logger
     */
    private static Logger _logger = PlatformCorePlugin
            .getLogger(UpdateOutputInterfaceTypeCommand.class);

    /**
     * The datatype to be assigned to the interface
     */
    private AIfaceDataType _dataType;

    /**
     * Instantiates a new output interface type command.
     * 
     * @param domain
     *            the domain
     * @param block
     *            the function block
     * @param interfaceName
     *            the interface name
     * @param dataType
     *            the data type to be updated to.
     */
    public UpdateOutputInterfaceTypeCommand(TransactionalEditingDomain domain, AbstractBlock block,
            String interfaceName, AIfaceDataType dataType) {
        // The class name also serves as the command label.
        super(domain, "UpdateOutputInterfaceTypeCommand", block, interfaceName);
        _dataType = dataType;
    }

    @Override
    protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, IAdaptable info)
            throws ExecutionException {
        // Any exception from the controller is logged and returned as an error result rather than
        // thrown. A failed update therefore shows only in the CommandResult.
        try {
            getTypesController().updateOutputInterfaceType(getBlock(), getInterfaceName(),
                    _dataType);
        } catch (Exception e) {
            _logger.error(e);
            return CommandResult.newErrorCommandResult(e);
        }

        return CommandResult.newOKCommandResult();
    }
}
