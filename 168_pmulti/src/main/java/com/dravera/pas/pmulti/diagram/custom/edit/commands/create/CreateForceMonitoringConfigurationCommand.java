/*
 * Builds a force-monitoring configuration for a project inside one transactional command. For
 * every IO device in the supplied map, it adds a program worksheet, creates one compound block
 * type per distinct module type, and places one compound block instance per module bean. Each
 * block type gets a hardware point and a splitter or merger for every IO point. Link and
 * page-change notifications stay off while the model is built; afterwards the command saves pages,
 * refreshes the instance tree, fires change notifications, and maps compound block interface links
 * onto device IO point links. Only if every mapping succeeds does it create deployments and one
 * variable-watch list per program; the progress monitor is kept in a field so every helper can
 * stop early on cancellation.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.integration.DeploymentAPIException;
import com.dravera.pas.platform.deployment2.logic.integration.DeploymentUtilitiesPasServer;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.utils.MappingUtils;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateNewBlockTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.custom.palette.BlockArchetypeRegistry;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorUtil;
import com.dravera.pas.pmulti.logic.blocks.SetIODatatypeBlockTypeCommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.RowsAndColumnsUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;

/**
 * Create a Multi Program for each IO device in project.
 *
 */
public class CreateForceMonitoringConfigurationCommand extends AbstractTransactionalCommand {
	/**
	 * Project being edited; every editing domain, registry, controller and deployment lookup in
	 * this command is made against it.
	 */
	private IPasProject _pasProject;
	/**
	 * Multi program model taken from the project once in the constructor; new worksheets, compound
	 * block types and page saves all go through its containers.
	 */
	private PasMultiProgram _multiProgram;
	/**
	 * Device name mapped to the IO point beans of that device's modules; each bean becomes one
	 * compound block instance, and the key set also drives the default deployment target search.
	 */
	private Map<String, Set<IOPointProviderBean>> _ioDevicesDataStructure;
	/**
	 * Monitor handed to doExecuteWithResult, kept so the private helpers can set task names and
	 * stop early when the user cancels; it is null until execution starts.
	 */
	private IProgressMonitor _monitor;
	
	private static Logger _logger = PlatformCorePlugin.getLogger(CreateForceMonitoringConfigurationCommand.class);

	/**
	 * Constructor
	 * @param pasProject PAS project
	 * @param ioDevicesDataStructure map device name vs set of iopoint data bean.
	 */
	public CreateForceMonitoringConfigurationCommand(IPasProject pasProject, Map<String, Set<IOPointProviderBean>> ioDevicesDataStructure) {
		// The superclass constructor needs the editing domain, so it is resolved from the project
		// before any field is assigned.
		super(MultiModelUtils.getTransactionalEditingDomain(pasProject == null ? null : pasProject), "CreateForceMonitoringConfigurationCommand", null);
		_pasProject = pasProject;
		_multiProgram = (PasMultiProgram) _pasProject.getModel().getChild(PasMultiProgram.class);
		_ioDevicesDataStructure = ioDevicesDataStructure;
	}

	/**
	 * Runs the generation in phases: model building, saving, notification, mapping, deployment and
	 * watch lists. Cancellation is checked after each phase and answers CANCEL_STATUS as soon as
	 * it is seen. Mapping failures also answer CANCEL_STATUS, with the collected error strings as
	 * the return value. Any exception is logged and rethrown as an ExecutionException holding only
	 * its message.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {	
		try {
			// turn off the link notification. this is undone in finally block.
			MultiModelUtils.turnOffLinkNotification();
			
			// Page change notifications are suppressed as well, so the many pages and blocks
			// created below do not each reach change listeners.
			MultiModelUtils.turnOffPageChangeNotification();
			
			_logger.info("link notification turned off.");
			_monitor = monitor;
			_monitor.beginTask(PASmultiMessages.ForceMonitorProgressDialog_TITLE_TaskName, IProgressMonitor.UNKNOWN);
			
			// Shared across all devices: moduleTypes makes each distinct sanitized module type
			// name get one compound block type, deviceInterfaces gathers device IO point links,
			// and cbBlocks gathers the created instances, the last two in creation order.
			Set<String> moduleTypes = new HashSet<String>();
			List<String> deviceInterfaces = new ArrayList<String>();
			List<AbstractBlock> cbBlocks = new ArrayList<AbstractBlock>();
			
			_monitor.setTaskName(PASmultiMessages.ForceMonitorProgressDialog_TITLE_DeviceProcessTask);
			// Each entry is one device; its beans produce one worksheet named after the key and
			// one block per module.
			for(Map.Entry<String, Set<IOPointProviderBean>>ioDevicesDataBeanSet : _ioDevicesDataStructure.entrySet() ) {
				String key = ioDevicesDataBeanSet.getKey();
				List<AbstractBlock> blocks = createMultiForceMonProg(ioDevicesDataBeanSet.getValue(), key, moduleTypes, deviceInterfaces );
				cbBlocks.addAll(blocks);
				if (_monitor.isCanceled()) {
					break;
				}
			}
			// A cancel inside a device stops that device's loop early; this check turns it into a
			// cancelled result before any page is saved.
			if (_monitor.isCanceled()) {
				return new CommandResult(Status.CANCEL_STATUS);
			}
			
			//save all opened pages.
			savePages();
			if (_monitor.isCanceled()) {
				return new CommandResult(Status.CANCEL_STATUS);
			}
			
			// Notifications are turned on here, before the change event is sent and before mapping
			// and deployment run, rather than only in the finally block.
			MultiModelUtils.turnOnLinkNotification();
			
			MultiModelUtils.turnOnPageChangeNotification();
			
			_logger.info("link notification turned on.");
			
			sendNotification();

			if (_monitor.isCanceled()) {
				return new CommandResult(Status.CANCEL_STATUS);
			}
			
			_monitor.setTaskName(PASmultiMessages.ForceMonitorProgressDialog_TITLE_MappingTask);
			// Interface links of the created compound block instances. Like deviceInterfaces, they
			// are collected block by block, and both lists are passed to createMappings together.
			List<String> multiInterfaces = createMultiInterfaceList(cbBlocks);
			
			List<ValidationResult> mappingResult = MappingUtils.createMappings(multiInterfaces, deviceInterfaces);
			
			// Every failed ValidationResult is kept, so the caller receives all mapping errors at
			// once rather than only the first.
			Boolean allMappingSuccesful = true;
			List<String> validationResults = new ArrayList<String>();
			for (int i = 0; i < mappingResult.size(); i++) {
				ValidationResult vr = mappingResult.get(i);
				if (!vr.isResult()) {
					allMappingSuccesful = false;
					validationResults.add(vr.getErrorString());
				}
			}
			
			if(allMappingSuccesful.equals(false))
			{
				return new CommandResult(Status.CANCEL_STATUS, validationResults);
			}
			
			if (_monitor.isCanceled()) {
				return new CommandResult(Status.CANCEL_STATUS);
			}
			
			// Deployment and watch lists are reached only when all mappings succeeded and the user
			// has not cancelled.
			performDeploymentAndVw();

			if (_monitor.isCanceled()) {
				return new CommandResult(Status.CANCEL_STATUS);
			}
		}catch (Exception e) {
			_logger.error(e);
			throw new ExecutionException(e.getMessage());
		}
		finally {
			// Runs after every return and exception above, so notifications are turned back on
			// even if creation fails partway; on a normal run this repeats the earlier turn-on.
			MultiModelUtils.turnOnLinkNotification();
			
			MultiModelUtils.turnOnPageChangeNotification();
			
			_logger.info("link notification turned on.");
		}
		return new CommandResult(Status.OK_STATUS);
	}

	/**
	 * Saves every program worksheet page and the page of each component block type that has a
	 * wrapped object. Children of the component block types container that are not
	 * ComponentBlockType are skipped. It then refreshes the project's MultiInstanceController
	 * tree, which createMultiInterfaceList and performDeploymentAndVw later query. The refresh is
	 * skipped when the user has cancelled, and the caller checks cancellation right after.
	 */
	private void savePages() {
		//multi program pages.
		for ( PageDefinition definition : _multiProgram.getProgramsContainer().getPageDefinitions()) {
			MultiModelUtils.savePage(definition.getPage());
		}
		
		//compound block type  pages.
		for (final PBaseObject pbo : _multiProgram.getComponentBlockTypesContainer().getChildren()) 
		{
			if (pbo instanceof ComponentBlockType)
			{
				ComponentBlockType type = (ComponentBlockType) pbo;
				if(type.getWrappedObject() != null) {
					Page page = type.getWrappedObject().getPage();
					MultiModelUtils.savePage(page);
				}
			}
		}
		
		if (_monitor.isCanceled()) {
			return;
		}
		
		// Refresh the tree.
		MultiInstanceController.getInstance(_pasProject).refreshTree();
	}

	/**
	 * For each compound block in the given order, builds the MULTI link of its block instance and
	 * appends the string links of all its interface instances, sorted alphabetically within that
	 * block. The program part repeats the page name around a colon: for page Dev1, block Slot1 and
	 * type AI8, the lookup link is built from Dev1:Dev1/Slot1:AI8.
	 */
	private List<String> createMultiInterfaceList(List<AbstractBlock> blocks) {
		List<String> multiInterfaces = new ArrayList<String>();
		for (AbstractBlock block : blocks) {
			Page page = block.getPage();
			String program = page.getName() + ":" + page.getName();
			Link cbLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(program + "/" + block.getName() + ":" + block.getTypeName())).toLink();
			TBlockInstance cbBlockInstance = MultiInstanceController.getInstance(page.getProject()).findBlockInstance(cbLink);
			List<String> interfaceInstances = new ArrayList<String>();
			for (TInterfaceInstance instance : cbBlockInstance.getInterfaceInstances()) {
				interfaceInstances.add(instance.getLink().toString());
			}
			Collections.sort(interfaceInstances);
			multiInterfaces.addAll(interfaceInstances);

		}
		return multiInterfaces;
	}

	/**
	 * Announces a change for one MULTI link per worksheet in the programs container, pre-existing
	 * ones included, each built from a null first argument and the page definition name. When the
	 * GUI is running, the project view is refreshed through syncExec, which runs on the display
	 * thread and blocks this command until the refresh finishes.
	 */
	private void sendNotification() {
		List<Link> links = new ArrayList<>();
		for ( PageDefinition definition : _multiProgram.getProgramsContainer().getPageDefinitions()) {
			links.add(new Link(null, definition.getName()));
		}
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(_pasProject, Link.Domain.MULTI, links);
		if (PmultiGUIUtil.isGuiOn()) {
			// To refresh the project tree
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					ProjectViewManager.refreshViewer();
				}
			});

		}
	}	


	/**
	 * Creates the worksheet for one device with as many columns as it has modules. For each module
	 * bean, it creates the compound block type if the sanitized type name is new, places an
	 * instance at column 1, 2, 3 and so on in iteration order, and appends the module's IO point
	 * links to deviceInterfaces. A cancel stops the loop but still returns the blocks made so far.
	 */
	private List<AbstractBlock>  createMultiForceMonProg(Set<IOPointProviderBean> ioDevicesDataBeanSet, String deviceName, Set<String> moduleTypes, List<String> deviceInterfaces) throws ExecutionException, Exception   {
		List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
		int numOfModule = ioDevicesDataBeanSet.size();
		PageDefinition programPagedef = createMultiProgram(deviceName, numOfModule );
		int xPosition = 1;
		for (IOPointProviderBean ioPointProviderBean : ioDevicesDataBeanSet) 
		{
			if (_monitor.isCanceled()) {
				break;
			}
			int slotNumber  = ioPointProviderBean.getSlotNumber();
			// Throws when the sanitized name starts with a digit, which aborts the whole command
			// through the outer catch.
			String moduleType = getValidMultiIdentifier(ioPointProviderBean.getModuleTypeName());
			if(!moduleTypes.contains(moduleType)) {
				//Create a compound block type.
				createCBTypeModule(moduleType, ioPointProviderBean.getStructs());
				moduleTypes.add(moduleType);
			}
			
			//Create a compound block instance for the module.
			AbstractBlock block = createCBInstance(slotNumber, moduleType, programPagedef, xPosition);
			blocks.add(block);
			// A TreeMap orders the IO point links by sanitized struct name; if two names sanitize
			// to the same identifier, the later link replaces the earlier one.
			Map<String, String> sortedDeviceIOPoints = new TreeMap<String, String>();
			for (String key : ioPointProviderBean.getStructs().keySet()) 
			{	
				sortedDeviceIOPoints.put(getValidMultiIdentifier(key),
						ioPointProviderBean.getStructs().get(key).getLink().toString());
			}
			
			deviceInterfaces.addAll(new ArrayList<String>(sortedDeviceIOPoints.values()));
			
			xPosition++;
		}
		return blocks;
	}

	/**
	 * Adds a worksheet named after the device to the programs container and widens it to one
	 * column per module, asking for zero rows. An IOException from saving all resources is logged
	 * and not rethrown, so the worksheet is still returned.
	 */
	private PageDefinition  createMultiProgram(String programName, int numberOfColumnsNeeded ) throws ExecutionException  {
		
		PageDefinition pageDef = new AddPageAction().createWorksheet(_multiProgram.getProgramsContainer(), false, programName);
		//setup page columns; since no code block is created for program, no rows needed.
		setPageRowsColumns(pageDef, numberOfColumnsNeeded, 0);
		try {
			_pasProject.saveAllResources();
		} catch (IOException e) {
			_logger.error(e);
		}
		return pageDef;
	}
	
	/**
	 * Builds a new compound block type named after the module on its own page by running
	 * CreateNewBlockTypeCommand directly. It then adds one hardware point with its splitter or
	 * merger for each variable, and finally grows the page rows to fit each function block.
	 * Execution failures are logged and rethrown to the caller.
	 */
	private void createCBTypeModule(String module, Map<String, IMAbstractVariable> variableMap ) throws Exception{

		//Add a Page containing a CBTypeBlock
		PageDefinition pageDefinition = PmultiFactory.eINSTANCE.createPageDefinition();
		PmultiDiagramEditorUtil.initializePmultiResources(pageDefinition, _pasProject, true);

		final Page newPage = pageDefinition.getPage();

		IUndoableOperation componentCommand = new CreateNewBlockTypeCommand(module,
				"","", null, pageDefinition, newPage);
		try {
			componentCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e1) {
			_logger.error(e1);
			throw e1;
		}
		
		addLadderPoints(newPage, module, variableMap);

		//update the page rows for each block of the new page.
		newPage.getFunctionBlocks().forEach(block -> 
		PageUpdater.updateRowsForBlock(block, false));
		
	}

	/**
	 * Places an instance of the named compound block type on the program page at column xPosition,
	 * row 0. The name is the slot-number message text followed by the slot number, so slot 3 gives
	 * that text plus 3. The created block is read back from the command result and filled with the
	 * fixed literals equipId and locDesc, version 0, empty strings and the current time.
	 */
	private AbstractBlock createCBInstance(Integer slotNo, String module, PageDefinition programPageDef,
			int xPosition) throws Exception {
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setX(xPosition);
		gp.setY(0);
		String instanceName = PASmultiMessages.ForceMonitorSlotNumber + slotNo;
		TransactionalEditingDomain ed = MultiModelUtils.getTransactionalEditingDomain(_pasProject);
		CreateComponentBlockCommand createBlockCommand = new CreateComponentBlockCommand(ed,
				programPageDef.getPage(), module, instanceName, null, gp);

		try {
			createBlockCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			_logger.error(e);
			throw e;
		}

		CommandResult result = createBlockCommand.getCommandResult();
		CompoundBlock abstractBlock = (CompoundBlock) result.getReturnValue();

		String equipId = "equipId";
		String locDesc = "locDesc";
		int versionNo = 0;	
		String typeName = abstractBlock.getCbType().getName();
		BlockUpdater.updateEmptyCBAfterCreation(abstractBlock, typeName, instanceName, "", new Date(), locDesc,
				equipId, versionNo, "");
		
		return abstractBlock;
	}

	/**
	 * Creates one hardware point per variable, numbering inputs and outputs with separate counters
	 * in map iteration order, and gives each point a splitter or merger in its own column starting
	 * at 1. With three inputs and two outputs, the input indices are 0, 1, 2 and the output
	 * indices 0, 1, so the page needs three rows and five columns.
	 */
	private void  addLadderPoints(Page page,   String module,  Map<String, IMAbstractVariable> variableMap) throws Exception
	{
		boolean isInput = false;
		int inputLadderIndex = 0;
		int outputLadderIndex = 0;
		int ladderIndex = 0;
		int merSplitPos = 1;
		for (Map.Entry< String, IMAbstractVariable> variable : variableMap.entrySet()) 
		{
			IMAbstractVariable imAbstractVariable = variable.getValue();
			isInput =  imAbstractVariable.isInput();
			if(isInput) {
				ladderIndex = inputLadderIndex++;
			} else {
				ladderIndex = outputLadderIndex++;
			}
			String ladderBlockName = getValidMultiIdentifier(variable.getKey());
			CreateLadderPointCommand cmd = new  CreateLadderPointCommand(MultiModelUtils.getTransactionalEditingDomain(page), page,  InterfaceCategory.HARDWARE_POINTS,
					imAbstractVariable.getSafetytype(), DatatypeUtilities.getStringForDatatype( imAbstractVariable.getDatatype()), ladderBlockName, isInput, ladderIndex);
			try {
				cmd.execute(null, null);
			} catch (ExecutionException e) {
				_logger.error(e);
				throw e;
			}

			BlockInterface ladderBlock =  (BlockInterface) cmd.getCommandResult().getReturnValue();
			// A null return value means the command produced no block although it did not throw,
			// so the build is aborted with the point's name.
			if (ladderBlock == null) {
				throw new Exception("Error creating Multi hardware point for " + ladderBlockName);
			}

			//add merge/split block here
			addMergerSpliter(ladderBlock, page, merSplitPos++);
		}
		//adjust page rows and columns.
		int numberOfLadderRows = inputLadderIndex > outputLadderIndex ? inputLadderIndex : outputLadderIndex;
		setPageRowsColumns(page.getPageDefinition(), variableMap.size(), numberOfLadderRows);
	}

	/**
	 * take hardware block i.e ladder block, create its splitter/merger block at the given column and connect them.
	 * @param ladderBlock
	 * @param page
	 * @param xPosition 
	 * @throws Exception
	 */
	private void addMergerSpliter(BlockInterface ladderBlock,Page page, int xPosition) throws Exception
	{
		// Input points feed a splitter and output points are fed by a merger; the archetype is
		// looked up by this fixed name in a new registry for the project.
		String blockType;
		if(ladderBlock.isInput())
		{
			//It was input hardware block, so create IO_DatatypeSplitter
			blockType = "IO_DatatypeSplitter";
		}
		else
		{
			//It was output hardware block, so create IO_DatatypeMerger
			blockType = "IO_DatatypeMerger";
		}
		BlockArchetypeRegistry registry = new BlockArchetypeRegistry(_pasProject);
		BlockArchetypeRegistry.BlockArchetype blockArchetype = registry.getBlockArchetype(blockType);
		
		GridPosition  gridPosition = PmultiFactory.eINSTANCE.createGridPosition();
		gridPosition.setX(xPosition);
		gridPosition.setY(0);
		
		// Creates the top level command for Create a new Function Block
		TransactionalEditingDomain ed = MultiModelUtils.getTransactionalEditingDomain(_pasProject);
		// The new block is named blk followed by the hardware point name, for example blkIN1 for
		// point IN1, and sits on row 0 at the given column.
		CreateFunctionBlockCommand newblockCommand = new CreateFunctionBlockCommand(ed, page, blockArchetype.getName(), "blk" + ladderBlock.getName(), "", gridPosition);
		try {
			newblockCommand.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			_logger.error(e);
			throw e;
		}

		CommandResult result = newblockCommand.getCommandResult();

		AbstractBlock merSplitBlock = (AbstractBlock) result.getReturnValue();
		// The archetype parameters are copied into a CreateElementRequest for the archetype's
		// element type, so that updateBlockOnCreate receives them.
		String block_id = blockArchetype.getId();
		IElementType o = ElementTypeRegistry.getInstance().getType(block_id);
		CreateElementRequest req = new CreateElementRequest(o);
		for (String key : blockArchetype.getParametersMap().keySet()) {
			req.getParameters().put(key, blockArchetype.getParametersMap().get(key));
		}
		BlockUpdater.updateBlockOnCreate( merSplitBlock, _multiProgram, req, true);
		
		// The block's IO datatype is set to the hardware point's datatype string; when the command
		// reports it cannot execute, the block keeps its current type and no error is raised.
		SetIODatatypeBlockTypeCommand cmd = new SetIODatatypeBlockTypeCommand(merSplitBlock, DatatypeUtilities.getStringForDatatype(ladderBlock.getDatatype()));
		try {
			if(cmd.canExecute()) {
				cmd.execute(null, null);
			}
		} catch (ExecutionException e) {
			_logger.error(e);
			throw e;
		}
		
		// A splitter is connected through its first input interface and a merger through its first
		// output interface, so the hardware point's link meets the block on the matching side.
		BlockInterface merSplitInterface = null;
		if (ladderBlock.isInput()) {
			merSplitInterface = (BlockInterface) merSplitBlock.getInputInterfaces().get(0);
		} else {
			merSplitInterface = (BlockInterface) merSplitBlock.getOutputInterfaces().get(0);
		}
		PageUpdater.setupConnection( ladderBlock,  merSplitInterface, page);
	}

	/**
	 * This method set up pages row and columns as per rows and columns needed( but as per current page rows and ccolumns).
	 * @param pageDef
	 * @param numberOfColumnsNeeded
	 * @param numberOfRowsNeeded
	 * @throws ExecutionException
	 */
	private void setPageRowsColumns(PageDefinition pageDef, int numberOfColumnsNeeded,
			int numberOfRowsNeeded) throws ExecutionException {
		// Only grows the page: the shortfall in columns and rows is added and nothing is removed.
		// A page with 4 columns and 2 rows asked for 6 columns and 1 row gets 2 columns and no
		// rows, inserted at column 0, row 2.
		int extraColumns = 0;
		int extraRows = 0;
		int columns  = pageDef.getPage().getColumns();
		int rows = pageDef.getPage().getRows();
		
		if(numberOfColumnsNeeded > columns) {
			extraColumns = numberOfColumnsNeeded - columns;
		}
		
		if(numberOfRowsNeeded> rows) {
			extraRows = numberOfRowsNeeded - rows;
		}
		if(extraColumns > 0 || extraRows > 0) {
			int numColumns = extraColumns;
			int numRows = extraRows;
			RowsAndColumnsUtils.addRowsAndColumns(pageDef.getPage(), new Point(0,  rows), numRows, numColumns);
		}
	}
	
	/* 
	 * return a valid multi identifer. Their are mainly three steps.
	 * Step 1: All non alpha numric character is replace with a underscore.
	 * Step 2: All consecutive '_' replace with it.
	 * Step 3: if end with "_" remove it.
	 * Note: throws if the result starts with a digit.
	 * 
	 * */
	 private static String getValidMultiIdentifier(String orginalString) throws Exception {
		// Example: DI 16 (x) becomes DI_16__x_, then DI_16_x_ after runs are collapsed, then
		// DI_16_x once the trailing underscore is dropped. Leading underscores are kept.
		String newString = orginalString.trim().replaceAll("[^A-Za-z0-9]", "_");
		// The backreference matches an underscore followed by one or more underscores and replaces
		// the whole run with one, so at most one trailing underscore can remain and a single
		// removal suffices.
		newString = newString.replaceAll("(_)\\1+", "$1");
		if(newString.endsWith("_")) {
			newString = newString.substring(0, newString.length() -1 );
		}

		if(Character.isDigit(newString.charAt(0)))  {
			throw new Exception("Cannot convert " + orginalString +" to valid multi Identifier. ");
		}
		return newString;
	}
	
	/**
	 * Creates deployments for every program known to the instance controller, preferring each
	 * program's own deployment target and falling back to the default IO target; programs with
	 * neither are skipped. Unless cancelled, it then creates one watch list per program, named
	 * from the program name, an underscore and the suffix message. Each list holds one parent
	 * watched variable for the program, with one child per block instance.
	 */
	private void performDeploymentAndVw() throws DeploymentAPIException
	{
		_monitor.setTaskName(PASmultiMessages.ForceMonitorProgressDialog_TITLE_DeploymentTask);
		IDeploymentEditorTargetSelection defaultTarget = getDeploymentTargetForIO(_pasProject, _ioDevicesDataStructure.keySet());
		
		List<TBlockInstance> programs = MultiInstanceController.getInstance(_pasProject).getPrograms(); 
		for (TBlockInstance prog : programs) {
			String programName = ((TBlockInstance)prog).getPage().getName();
			
			// Use the program's own deployment target, else the default one.
			IDeploymentEditorTargetSelection targetSelection = (IDeploymentEditorTargetSelection) DeploymentUtilities.findDeploymentTarget(_pasProject, programName);
			
			if (targetSelection == null) 
			{
				targetSelection = defaultTarget;
			}
			
			if (targetSelection != null)
			{
				DeployableItemNode node = DeploymentUtilitiesPasServer.getNode(_pasProject, programName);
				DeploymentController.getInstance(_pasProject).createDeployments(new DeployableItemNode[] {node}, targetSelection, true);
			}
			
		}
		
		if (_monitor.isCanceled()) {
			return;
		}
		
		_monitor.setTaskName(PASmultiMessages.ForceMonitorProgressDialog_TITLE_VariableWatchTask);
		for (TBlockInstance prog : programs) 
		{
			String listName = prog.getName()+"_"+ PASmultiMessages.ForceMonitorVariableWatchSuffix;
			
			WatchList list = VariableWatchLogicControl.getInstance().newList(listName);
			
			List<WatchedVariable> vars = new ArrayList<WatchedVariable>();

			// The parent entry is built for the program link with no services supported; its
			// children come from the program's block instances.
			ServicesSupported services = ServicesSupported.NONE;
			WatchedVariable parent = PmultiVwController.getInstance().createNewWatchedVariable(services, false, false, prog.getLink());
			
			for (TBlockInstance child : prog.getBlockInstances())
			{
				parent.getChildren().add(PmultiVwController.getInstance().createWatchedVariable(child, false));
			}
			
			vars.add(parent);
			
			VariableWatchLogicControl.getInstance().addWVToList(list.getListName(), vars);
			
		}
		
	}
	
	/**
	 * Find a deployment target for IO.
	 */
	private static IDeploymentEditorTargetSelection getDeploymentTargetForIO(IPasProject pasProject, Set<String> devices){

		// Returns the first target found among the devices sorted case-insensitively, or null when
		// no device has one; for devices beta and Alpha, Alpha is tried first. Sorting makes the
		// choice independent of the set's iteration order.
		AbstractDeploymentTarget target = null;

		List<String> deviceList = new ArrayList<String>(devices);
		
		Collections.sort(deviceList, new Comparator<String>() {

			public int compare(String device1, String device2) {
				return device1.toLowerCase().compareTo(device2.toLowerCase());
			}});

		for (String deviceName : deviceList ) 
		{
			AbstractDeploymentTarget target1 = DeploymentUtilities.findDeploymentTarget(pasProject, deviceName);
			
			if (target1 != null) 
			{
				target = target1;
				break;
			}
		}
		
		return (IDeploymentEditorTargetSelection) target;
	}
}
