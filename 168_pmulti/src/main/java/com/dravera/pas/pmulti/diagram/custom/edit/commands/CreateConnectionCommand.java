package com.dravera.pas.pmulti.diagram.custom.edit.commands;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.connections.ConnectionOutputTypeUpdater;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Command to create a new connection in a page
 */
public class CreateConnectionCommand extends AbstractTransactionalCommand {

    /**
     * Both interfaces are null when the name-based constructor is used.
     */
    private final OutputInterface _source;
    private final InputInterface _target;

    // This one is used in case source/target
    // are not provided but are simple
    // strings, this is the case on loading
    // from the model when the interfaces do
    // not exist yet in the page
    private final String _sourceName;
    private final String _targetName;

    private final Page _containerObject;
    private boolean _skipValidation = false;

    /**
     * Constructor, creates a new connection between two interfaces 
     *
     * @param domain Editing domain
     * @param source Starting point
     * @param target End point
     * @param containerObject Container to add the new connection to
     */
    public CreateConnectionCommand(TransactionalEditingDomain domain, OutputInterface source,
            InputInterface target, Page containerObject) {
        super(domain, "CreateConnectionCommand", null); //$NON-NLS-1$
        this._source = source;
        // Address names are read at construction, so later renames are not reflected in the new
        // connection.
        this._sourceName = _source.getAddressName();
        this._target = target;
        this._targetName = _target.getAddressName();
        this._containerObject = containerObject;
    }

    /**
     * Constructor, creates a new connection between two interfaces given by their address names
     *
     * @param domain Editing domain
     * @param sourceName Address name of the starting point
     * @param targetName Address name of the end point
     * @param containerObject Container to add the new connection to
     */
    public CreateConnectionCommand(TransactionalEditingDomain domain, String sourceName,
            String targetName, Page containerObject) {
        super(domain, "CreateConnectionCommand", null); //$NON-NLS-1$
        this._source = null;
        this._sourceName = sourceName;
        this._target = null;
        this._targetName = targetName;
        this._containerObject = containerObject;
    }

    /**
     * {@inheritDoc}
     */
    // CHECKSTYLE.OFF: RedundantModifier
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor pm, IAdaptable arg1)
            throws ExecutionException {

        // Function block safety types are refreshed before validation so the check sees current
        // values.
        updateFunctionBlockDataType();

        boolean continueCreation = true;
        String msg = ""; //$NON-NLS-1$

        // Check if we can create the connection on the selected source and target
        if (!_skipValidation) {
            final ConnectionValidationManager connectionValidationManager = new ConnectionValidationManager();
            // With the name-based constructor both arguments here are null.
            final ConnectionValidationManager.ConnecionValidationResult result = connectionValidationManager
                    .isConnectionPossible(_source, _target);
            if (!result.getResult()) {
                continueCreation = false;
                msg = result.getMessage();
            }
        }

        final PageEditPart currentPage = PageEditPart.getCurrent();
        if (continueCreation) {
            final Connection newConnection = PmultiFactory.eINSTANCE.createConnection();
            newConnection.setLeft(_sourceName);
            newConnection.setRight(_targetName);
            // The connection stores only the two address names, not the interfaces.
            _containerObject.addConnection(newConnection);

            // Output types are updated only when both interfaces are known; name-based connections
            // skip this.
            if ((_target != null) && (_source != null)) {
                ConnectionOutputTypeUpdater updater = new ConnectionOutputTypeUpdater(_target, _source, true);
                updater.commit();
            }
            if (PmultiGUIUtil.isGuiOn() && (currentPage != null)) {
                currentPage.resetExecutionSeqNumLeaveInstanceCache();
            }
        } else if (PmultiGUIUtil.isGuiOn()) {
            final PlatformMessageHandler plaformMessageHandler = PlatformMessageHandler.getInstance();
            plaformMessageHandler.showMessage(currentPage, msg);
        }

        return CommandResult.newOKCommandResult();
    }

    // CHECKSTYLE.ON: RedundantModifier

    private void updateFunctionBlockDataType() {
        updateDataType(_source);
        updateDataType(_target);

    }

    private void updateDataType(BlockInterface blockInterface) {
        if (blockInterface != null) {
            final AbstractBlock block = blockInterface.getBlock();
            if (block instanceof FunctionBlock) {
                // Copies the block's computed safety into its safety type attribute.
                block.setSafetytype(block.getSafety());
            }
        }
    }

    /**
     * @param skipValidation true if the validation should be skipped, false otherwise
     */
    public void setSkipValidation(boolean skipValidation) {
        // When true, the connection is added without asking the validation manager.
        this._skipValidation = skipValidation;
    }

}
