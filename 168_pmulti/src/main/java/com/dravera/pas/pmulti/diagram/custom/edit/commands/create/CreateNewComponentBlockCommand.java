package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.BlockInterfaceItem;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ComponentInterfaceList;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.ConnectionGroupInfo;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateNewBlockTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropController;
import com.dravera.pas.pmulti.pmultiModel.ast.AnnotationPropException;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * The command <code>CreateNewComponentBlockCommand</code>.
 */
public class CreateNewComponentBlockCommand extends AbstractTransactionalCommand {

    /** The page, all blocks, connections will be removed from. */
    private Page _currentPage;

    /** The blocks to go inside the component block. */
    private List<AbstractBlock> _blocks;

    /** Where the new component block will be located. */
    private GridPosition _newCbGp;

    /** The component interfaces required for the new component block. */
    private ComponentInterfaceList _interfaceList;

    /** The new component block type name. */
    private String _typeName;

    /** The author of the compoment block. */
    private String _author;

    /** The comment for this component block. */
    private String _comment;

    /** The name of the new component block. */
    private String _instanceName;

    /** The logger for this class. */
    private static Logger logger = PlatformCorePlugin.getLogger(CreateNewComponentBlockCommand.class);

    /**
     * Constructor.
     * 
     * @param currentPage
     *            the page, all blocks, connections will be removed from.
     * @param blocks
     *            the blocks to go inside the compound block.
     * @param newCbGp
     *            the grid position of the new compound block.
     * @param interfaceList
     *            the interfaces that are required by the new component block.
     * @param typeName
     *            the new type name.
     * @param instanceName
     *            the name of the new component block.
     * @param author
     *            the auther of the compound block.
     * @param comment
     *            the comment of the compound block.
     */
    public CreateNewComponentBlockCommand(Page currentPage, List<AbstractBlock> blocks, GridPosition newCbGp,
            ComponentInterfaceList interfaceList, String typeName, String instanceName, String author, String comment) {
        // The ternary only keeps the super call from dereferencing a null page. A null page is
        // then rejected in doExecuteWithResult, which returns a cancel status.
        super(MultiModelUtils.getTransactionalEditingDomain(currentPage == null ? null : currentPage.getProject()),
                "CreateNewComponentBlockCommand", null); //$NON-NLS-1$
        _currentPage = currentPage;
        _blocks = blocks;
        _newCbGp = newCbGp;
        _interfaceList = interfaceList;
        _typeName = typeName;
        _instanceName = instanceName;
        _author = author;
        _comment = comment;
    }

    /**
     * Do the actual work.
     * 
     * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.
     *      eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
     */
    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        // Assigned by createCBType. It is passed on to the later steps, which run only if the
        // earlier ones did not throw.
        Page newPage;
        // Stays null unless createCBBlock returns. The result at the end of the method carries
        // this value.
        AbstractBlock newCBBlock = null;
        try {

            // Make sure the arguments are OK
            if (_blocks == null || _blocks.size() <= 0 || _newCbGp == null || _currentPage == null
                    || _interfaceList == null) {
                // Every failed check appends its own line, so one log entry lists all bad
                // arguments. An empty block list counts as bad, just like a null one.
                String message = "Provided parameter is not correct."; //$NON-NLS-1$
                if (_currentPage == null)
                    message += "\nCurrent page is null."; //$NON-NLS-1$
                if (_newCbGp == null)
                    message += "\nGrid position of new CB is null."; //$NON-NLS-1$
                if (_interfaceList == null)
                    message += "\nComponent Interface list is null."; //$NON-NLS-1$
                if (_blocks == null)
                    message += "\nSelected blocks list is null."; //$NON-NLS-1$
                else if (_blocks.size() == 0) message += "\nSelected blocks list is empty."; //$NON-NLS-1$
                logger.error(message);
                return new CommandResult(Status.CANCEL_STATUS);
            }

            // Compute the maximum number of rows and columns required to store all blocks in the new page
            int maxXPosition = 1, maxYPosition = 0;
            // Positions are taken from the current page and reused unchanged on the new page. The
            // new page is sized from the largest X and Y found here. Example: blocks at (2,0) and
            // (3,4) give 3 columns and, after the increment below, 5 rows.
            Map<GridPosition, AbstractBlock> blocksToPaste = new HashMap<GridPosition, AbstractBlock>();
            // Only input interfaces are scanned, so each connection is seen from its target side.
            // The set keeps it once even if reached twice.
            Set<Connection> internalConnections = new HashSet<Connection>();
            for (AbstractBlock block : _blocks) {

                // The grid position of the current block relative to the current page
                GridPosition gp = _currentPage.getGridPositionForBlock(block);
                if (gp.getX() > maxXPosition) maxXPosition = gp.getX();
                if (gp.getY() > maxYPosition) maxYPosition = gp.getY();
                blocksToPaste.put(gp, block);

                // Find out if this block has internal connections to other blocks (remove them from current page)
                for (InputInterface ii : block.getInputInterfaces()) {
                    Connection conn = ii.getConnection();
                    if (conn != null) {
                        OutputInterface oi = conn.getOutputInterface();
                        AbstractBlock otherBlock = oi.getBlock();

                        // Only the connections internal to the compound block
                        if (otherBlock != null && _blocks.contains(otherBlock)) {
                            internalConnections.add(conn);
                        }
                    }
                }
            }

            // Rows start from 0, so add 1 to make sure there are enough rows
            maxYPosition++;
            logger.info("Maximum number of rows and columns required for selected blocks: rows=" + maxYPosition //$NON-NLS-1$
                    + " columns=" + maxXPosition); //$NON-NLS-1$

            // Remove blocks from current page, must happen before CB is created
            removeBlocksAndConnections(internalConnections);
            // Connections go first, then blocks, all before the type and the new block exist.
            logger.info("Blocks and internal connections removed from current page."); //$NON-NLS-1$

            // Turn off normal refactoring notification
            MultiModelUtils.turnOffLinkNotification();
            // From here until it is turned back on, per-change link notifications are suppressed.
            // The finally block turns them on again if any step throws.
            logger.info("link notification turned off."); //$NON-NLS-1$

            // Create new compound block page
            newPage = createCBType(maxXPosition, maxYPosition);
            // The type must exist before the instance, because createCBBlock creates the block by
            // _typeName.
            logger.info("CB type created."); //$NON-NLS-1$

            // Create new CB
            newCBBlock = createCBBlock();
            // Created on the current page at _newCbGp. The selected blocks have already left that
            // page.
            logger.info("CB block created."); //$NON-NLS-1$

            // Create all blocks and internal connections from current page onto new page
            createBlocksAndConnections(blocksToPaste, internalConnections, newPage);
            // Blocks must sit on the new page before ladder points are wired to their interfaces.
            logger.info("Blocks and internal connections added to new page."); //$NON-NLS-1$

            // Create ladder points and all ladder connections
            createLadderConnections(newPage);
            // Rewrites external connections to "instance.ladderPoint", so _instanceName must
            // already be final. createCBBlock ensures that.
            logger.info("ladder points on new CB created and connected to internal and external blocks."); //$NON-NLS-1$

            // Update the rows attribute and update the page size
            updatePagesSize(newCBBlock);
            logger.info("current page and new CB page size updated to accommodate blocks."); //$NON-NLS-1$

            // Ensure the change to the model is reflected in the GUI tree
            MultiInstanceController.getInstance(_currentPage.getProject()).refreshTree();

            // New anotation location for new CB block and all nested blocks
            try {
                // A failure here is logged and the command carries on. Annotations stay under
                // their old links.
                moveAnnotationLocations();
                logger.info("annoation locations moved."); //$NON-NLS-1$
            } catch (AnnotationPropException ape) {
                ExceptionLogger.handledException("Moving annoation locations failed", ape); //$NON-NLS-1$
            }

            // Turn normal refactoring notification back on
            MultiModelUtils.turnOnLinkNotification();
            logger.info("link notification turned on."); //$NON-NLS-1$

            // Save and notify
            sendNotificationAndSave(newPage);
            logger.info("pages saved and notifications sent to other domains."); //$NON-NLS-1$

        } catch (Exception e) {
            // Any exception from the steps above ends up here. Changes made before the failure are
            // not undone in this method.
            String errorMessage = PASmultiMessages.CB_SHUTDOWN_MESSAGE;
            logger.error(errorMessage, e);
            e.printStackTrace();
            AccessGUIThreadUtil.informUserOfErrorAndShutDown(PASmultiMessages.CB_SHUTDOWN_TITLE, errorMessage, false);
            throw new ExecutionException(errorMessage, e);
        } finally {
            // Runs on every path. On success, notification is turned on a second time, after the
            // explicit one above.
            MultiModelUtils.turnOnLinkNotification();
            logger.info("link notification turned on."); //$NON-NLS-1$
        }
        // An OK result is returned only when no step threw.
        return CommandResult.newOKCommandResult(newCBBlock);
    }

    /**
     * Remove the blocks and their connections from the current page.
     * 
     * @param internalConnections
     *            the set of connections internal to the new compound block.
     */
    private void removeBlocksAndConnections(Set<Connection> internalConnections) {

        // Remove connections from current page, must happen before CB is created
        _currentPage.getConnections().removeAll(internalConnections);

        // Remove blocks from current page, must happen before CB is created
        for (AbstractBlock blkToPaste : _blocks) {
            _currentPage.removeBlock(blkToPaste);
        }
    }

    /**
     * Create the new compound block type and return the page object.
     * 
     * @param maxColPosition
     *            the maximum number of columns required for all blocks to be accommodated in the new page.
     * @param maxRowPosition
     *            the maximum number of rows required for all blocks to be accommodated in the new page.
     * @return the new page object.
     * @throws ExecutionException
     *             if creating the block type fails.
     */
    private Page createCBType(int maxColPosition, int maxRowPosition) throws ExecutionException {

        // Make sure new Component Block has appropriate number for left and right
        // ladder points.
        PagePreferences pp = new PagePreferences();
        // The page starts at the preference defaults and only grows, so it never becomes smaller
        // than a default page.
        int defaultNumOfRows = pp.getDefaultPageRows();
        int defaultNumOfCols = pp.getDefaultPageCols();
        int numOfCols = defaultNumOfCols;
        int numOfRows = defaultNumOfRows;

        // Compute the number of rows and columns required by the blocks in the new component block.
        if (maxColPosition > numOfCols) numOfCols = maxColPosition;
        if (maxRowPosition > numOfRows) numOfRows = maxRowPosition;

        // Adjust the number of rows, if required by the number of ladder points.
        float reqLadderNum = _interfaceList.getRequiredLadderContainers();
        int sumOfLadderPointsPerRow = 1;
        // With one ladder point per row, the row count is raised to at least the number of
        // required ladder containers. Example: 5 rows and 7.0 required give ceil(7.0 / 1) = 7
        // rows.
        if (numOfRows * sumOfLadderPointsPerRow < reqLadderNum) {
            float rows = reqLadderNum / (float) sumOfLadderPointsPerRow;
            numOfRows = (int) Math.ceil(rows);
        }

        // Everything determined, so we set the preferences for this exercise only to make sure the new block type
        // gets a Page with the same size that we determined above
        pp.setDefaultPageSize(numOfRows, numOfCols);

        // Create a new compound block page
        IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
        // The new definition and its page are set up while the preferences hold the computed size.
        // The size is restored only after the type command has run.
        PageDefinition newDef = PmultiFactory.eINSTANCE.createPageDefinition();
        PmultiDiagramEditorUtil.initializePmultiResources(newDef, pasProj, true);

        // Taken after initialization so the same page is handed to CreateNewBlockTypeCommand and
        // returned.
        Page newPage = newDef.getPage();

        // Create the CB using the command below.
        IUndoableOperation componentCommand = new CreateNewBlockTypeCommand(_typeName, _author, null, _currentPage,
                newDef, newPage);
        try {
            // A failure is logged and rethrown unchanged, which ends doExecuteWithResult in its
            // catch block.
            componentCommand.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            logger.error(e);
            e.printStackTrace();
            throw e;
        } finally {
            // Set the preferences back to their original values before we leave
            pp.setDefaultPageSize(defaultNumOfRows, defaultNumOfCols);
        }
        pp = null;

        return newPage;
    }

    /**
     * Create the new compound block and return it.
     * 
     * @return the new compound block just created.
     * @throws ExecutionException
     *             if creating the block fails.
     */
    private CompoundBlock createCBBlock() throws ExecutionException {

        // Create the compound block itself
        if (_instanceName == null || _instanceName.equals("")) { //$NON-NLS-1$
            // A null or empty name is replaced by a generated one. Because the field itself
            // changes, later rewriting of connections and links uses the generated name.
            _instanceName = NamesProvider.getBlockNameInPage(_currentPage);
        }
        TransactionalEditingDomain ed = MultiModelUtils.getTransactionalEditingDomain(_currentPage.getProject());
        CreateComponentBlockCommand createBlockCommand = new CreateComponentBlockCommand(ed, _currentPage, _typeName,
                _instanceName, null, _newCbGp);

        try {
            createBlockCommand.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            logger.error(e);
            e.printStackTrace();
            throw e;
        }

        // Get and update the new component block created
        CommandResult result = createBlockCommand.getCommandResult();
        // The cast assumes CreateComponentBlockCommand returns a CompoundBlock.
        CompoundBlock cbBlock = (CompoundBlock) result.getReturnValue();
        // The creation time is stamped as now, and an empty map is passed.
        BlockUpdater.UpdateComponentBlock(cbBlock, _instanceName, _author, new Date(), _comment,
                new HashMap<>());

        return cbBlock;
    }

    /**
     * Create the blocks on the new page and place all the internal connections between them.
     * 
     * @param blocksToPaste
     *            the blocks to be paseted into the new page.
     * @param internalConnections
     *            the internal connections.
     * @param newPage
     *            the new page.
     * @throws ExecutionException
     *             if adding a block to the new page fails.
     */
    private void createBlocksAndConnections(Map<GridPosition, AbstractBlock> blocksToPaste,
            Set<Connection> internalConnections, Page newPage) throws ExecutionException {

        // Place blocks in the new Compound block
        for (GridPosition gp : blocksToPaste.keySet()) {
            try {
                // Each block keeps the grid position it had on the current page. Any failure is
                // wrapped so callers only see ExecutionException.
                newPage.addBlock(gp, blocksToPaste.get(gp));
            } catch (Exception e) {
                throw new ExecutionException("Adding blocks to new CB page failed", e); //$NON-NLS-1$
            }
        }

        // Add internal connection to new Compound block
        newPage.getConnections().addAll(internalConnections);
    }

    /**
     * Create the ladder points and all ladder connections.
     * 
     * @param newPage
     *            the new page.
     */
    private void createLadderConnections(Page newPage) {

        // Create component blocks ladderpoints and their connections
        createNonExtConnLadderConnections(newPage, _interfaceList.getTotalNonExtConnInterfaces());

        // Handle single external connections
        createSingleExtConnLadderConnection(newPage, _interfaceList.getTotalSingleExtConnInterfaces());

        // Handle connection groups
        createGroupLadderConnections(newPage, _interfaceList.getTotalGroupConnectionInfos());

        // Mark the new type as edited
        BlockType bType = TypesController.getInstance(newPage).getTypeFromName(
                TypeCategory.COMPOUND_BLOCK.getLiteral(), _typeName);
        // The type is marked edited before the blocks of this type are dirtied.
        bType.setEdited(true);
        bType = TypesController.getInstance(newPage).getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(),
                _typeName);

        // Dirty all blocks of this type
        TypesController.getInstance(newPage).dirtyBlocks(newPage.getCbType());
        // Both pages lose their caches, since blocks and connections moved between them.
        newPage.dirtyCache();
        _currentPage.dirtyCache();
    }

    /**
     * Create the ladder points for, and connect all non-external connections.
     * 
     * @param newPage
     *            the new page object.
     * @param interfaceItems
     *            the interfaces to connected to ladder points with an internal connection.
     */
    private void createNonExtConnLadderConnections(Page newPage, List<BlockInterfaceItem> interfaceItems) {
        // Each item gets its own ladder point, except NON_INTERFACE_CONNECTION_POINT items, which
        // get none.
        for (BlockInterfaceItem iItem : interfaceItems) {
            InterfaceCategory interfaceCategory = iItem.getInterfaceCategory();

            // Skip non-interface connection points
            if (interfaceCategory == InterfaceCategory.NON_INTERFACE_CONNECTION_POINT) continue;

            // Create the new ladder point and connect it
            PageUpdater.wireBlockInterfaceToLadder(interfaceCategory, iItem.getBlockInterface(), newPage);
        }
    }

    /**
     * Create the ladder point and connect to external block for each external connection.
     * 
     * @param newPage
     *            the new page object.
     * @param interfaceItems
     *            the internal block interfaces to connect to ladder points and ultimately to the external blocks.
     */
    private void createSingleExtConnLadderConnection(Page newPage, List<BlockInterfaceItem> interfaceItems) {
        for (BlockInterfaceItem iItem : interfaceItems) {
            // Create the new ladder point and connect it
            BlockInterface newBlockInterface = PageUpdater.wireBlockInterfaceToLadder(iItem.getInterfaceCategory(),
                    iItem.getBlockInterface(), newPage);
            // External connections of this interface are repointed to the new ladder point, seen
            // from outside as "instance.ladderPoint".
            connToExtBlock(newBlockInterface, iItem.getExternalConnections());
        }
    }

    /**
     * Create the ladder points, connect to internal and external blocks, for each ieffective external connection group.
     * 
     * @param newPage
     *            the new page object.
     * @param connInfos
     *            the external connection group infos to connect to ladder points.
     */
    private void createGroupLadderConnections(Page newPage, List<ConnectionGroupInfo> connInfos) {
        for (ConnectionGroupInfo info : connInfos) {

            // Handling effective group
            if (info.isGroup()) {
                // Within a group, all inputs share one ladder point. The first input creates it
                // and every later input is wired to it internally.
                BlockInterface newBlockInterface = null;
                for (BlockInterfaceItem iItem : info.getBlockInterfaceItems()) {
                    BlockInterface blockInterface = iItem.getBlockInterface();
                    if (iItem.isInput()) {
                        if (newBlockInterface == null) {
                            // The shared ladder point takes its name, safety type and type from
                            // the external output at the group's left end.
                            OutputInterface out = _currentPage.findOutput(info.getConnectionLeft());
                            newBlockInterface = PageUpdater.wireBlockInterfaceToLadder(iItem.getInterfaceCategory(),
                                    blockInterface, newPage, out.getName(), out.getSafetytype(),
                                    out.getType());
                            connToExtBlock(newBlockInterface, iItem.getExternalConnections());
                        } else {
                            PageUpdater.setupConnection(newBlockInterface, blockInterface, newPage);
                            // Later inputs drop their own external connections. Only the first
                            // input's connection stays and is rerouted to the block.
                            _currentPage.getConnections().removeAll(iItem.getExternalConnections());
                        }
                    } else {
                        // Outputs in a group are not merged. Each one gets its own ladder point.
                        BlockInterface newInterface = PageUpdater.wireBlockInterfaceToLadder(iItem
                                .getInterfaceCategory(), blockInterface, newPage);
                        connToExtBlock(newInterface, iItem.getExternalConnections());
                    }
                }
            }

            // Handling multiple inputs and outputs port to different external blocks
            else {
                // Not a group. Each input gets one ladder point carrying all its external
                // connections.
                for (BlockInterfaceItem iItem : info.getBlockInterfaceItems()) {
                    BlockInterface blockInterface = iItem.getBlockInterface();
                    if (iItem.isInput()) {
                        // Create the new ladder point and connect it
                        BlockInterface newBlockInterface = PageUpdater.wireBlockInterfaceToLadder(iItem
                                .getInterfaceCategory(), blockInterface, newPage);
                        connToExtBlock(newBlockInterface, iItem.getExternalConnections());
                    } else {
                        // An output gets one ladder point per external connection. Example: an
                        // output feeding three external blocks yields three ladder points, each
                        // carrying one connection.
                        for (Connection connection : iItem.getExternalConnections()) {
                            // Create the new ladder point and connect it
                            BlockInterface newBlockInterface = PageUpdater.wireBlockInterfaceToLadder(iItem
                                    .getInterfaceCategory(), blockInterface, newPage);
                            List<Connection> conns = new ArrayList<Connection>();
                            conns.add(connection);
                            connToExtBlock(newBlockInterface, conns);
                        }
                    }
                }
            }
        }
    }

    /**
     * Move the external interface to the new name (component block name and new external interface name).
     * 
     * @param newBlockInterface
     *            the interface connecting to internal block.
     * @param connsToMoveAbove
     *            the connections to external block to move.
     */
    private void connToExtBlock(BlockInterface newBlockInterface, List<Connection> connsToMoveAbove) {
        // The new interface belongs to the ladder block. That block's name becomes the interface
        // name seen from outside. Example: instance "CB1" with ladder block "In3" gives "CB1.In3".
        AbstractBlock block = newBlockInterface.getBlock();
        String interfaceName = block.getName();
        // A null or empty list changes nothing. Ladder blocks other than InputMulti and
        // OutputMulti are left untouched as well.
        if (connsToMoveAbove != null && connsToMoveAbove.size() > 0) {
            // An InputMulti ladder point receives the signal, so the external connection's right
            // end moves onto the component block. For an OutputMulti, the left end moves.
            if (block instanceof InputMulti) {
                for (Connection connection : connsToMoveAbove) {
                    connection.setRight(_instanceName + "." + interfaceName); //$NON-NLS-1$
                }
            } else if (block instanceof OutputMulti) {
                for (Connection connection : connsToMoveAbove) {
                    connection.setLeft(_instanceName + "." + interfaceName); //$NON-NLS-1$
                }
            }
        }
    }

    /**
     * Update the rows of the new component block and of the moved blocks.
     * 
     * @param newCBBlock
     *            the new compound block.
     */
    private void updatePagesSize(AbstractBlock newCBBlock) {
        // The component block and every moved block get their rows updated.
        PageUpdater.updateRowsForBlock(newCBBlock);

        for (AbstractBlock block : _blocks) {
            PageUpdater.updateRowsForBlock(block);
        }
    }

    /**
     * Move the annoation locations that pointed to the old blocks to point to the new compound block.
     */
    private void moveAnnotationLocations() throws AnnotationPropException {
        AnnotationPropController annotationPropController = AnnotationPropController.getInstance(_currentPage
                .getProject());
        // The blocks' current links point into the new type. Replacing the type part with the
        // current page gives the link under which each annotation was stored.
        String newPageName = _currentPage.getName();
        Link oldLink = new LinkBuilder().add(new Link(newPageName, newPageName)).toLink();
        Link newLink = new LinkBuilder().add(new Link(_typeName, _typeName)).toLink();

        for (AbstractBlock block : _blocks) {
            Link newBlockLink = block.getLink();
            Link oldBlockLink = newBlockLink.replace(newLink, oldLink);
            AnnotationPropInfo blockLoc = annotationPropController.findAnnotationProp(oldBlockLink);
            // Blocks without stored annotation properties are skipped.
            if (blockLoc != null) {
                // The properties are saved under the new link before the old entry is deleted, so
                // they are never held by neither link.
                annotationPropController.saveAnnotationProperties(newBlockLink, blockLoc);
                annotationPropController.deleteAnnotationProperties(oldBlockLink);
            }
        }
    }

    /**
     * Send notification and save the pages.
     * 
     * @param newPage
     *            the new page created.
     */
    private void sendNotificationAndSave(Page newPage) {

        // Prepare the new/old pair for notification
        List<OldNewPair> pairs = new ArrayList<OldNewPair>();
        List<Link> linksMoving = new ArrayList<Link>(); // Used to refactor diagnostic data links
        for (AbstractBlock ab : _blocks) {
            // Old link is page/block. The new link inserts the component block instance and its
            // page between the two. Example: "P/B2" becomes "P/CB1/B2".
            Link oldLink = new LinkBuilder().add(new Link(null, _currentPage.getName())).add(
                    new Link(ab.getName(), null)).toLink();
            Link newLink = new LinkBuilder().add(new Link(null, _currentPage.getName())).add(_instanceName,
                    newPage.getName()).add(new Link(ab.getName(), null)).toLink();
            pairs.add(new OldNewPair(oldLink, newLink));
            // Only the old links are collected. The diagnostic service moves all of them under the
            // single parent link built below.
            linksMoving.add(oldLink);
        }

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_currentPage.getProject());

        // Mark the converter as dirty
        MultiModelUtils.setConverterDirty(true);

        // Need to refactor any logic errors that might refer to the old component block link.
        IDiagnosticDataService service = (IDiagnosticDataService) PASServicePlugin
                .getPASService(IDiagnosticDataService.class.getName());
        // The common parent for the moved blocks' diagnostic data: the current page and then the
        // new instance.
        Link newLink = new LinkBuilder().add(new Link(null, _currentPage.getName())).add(_instanceName,
                newPage.getName()).toLink();
        service.updateLinks(linksMoving, newLink, PlatformLogicPlugin.getProjectManager().getPasProject(
                _currentPage));

        // Send notification.
        PlatformLinkNotifier.getInstance().notifyObjectsRefactored(pasProject, Link.Domain.MULTI, pairs);

        // Save the two pages
        MultiModelUtils.savePage(newPage);
        // Both pages are saved only after the refactoring notification has gone out.
        MultiModelUtils.savePage(_currentPage);

        // Do live validation after refactoring is over
        MultiLiveValidator.getSoleInstance().performLiveValidation(newPage);
        // Both pages are validated after saving, so the checks see the moved blocks and the
        // rerouted connections.
        MultiLiveValidator.getSoleInstance().performLiveValidation(_currentPage);

        // Redraw all multi editors
        PmultiGUIUtil.refreshMultiEditors();

        // Refresh the ProjectViewer if the GUI is on
        if (PmultiGUIUtil.isGuiOn()) ProjectViewManager.refreshViewer();
    }
}
