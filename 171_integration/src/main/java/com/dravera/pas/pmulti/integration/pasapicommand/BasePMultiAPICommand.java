/*
 * Helpers for pmulti API commands that create, wire, save and delete blocks, connections and pages
 * in a PasMultiProgram model. Most mutations are anonymous GMF AbstractTransactionalCommands on
 * the transactional editing domain of the affected project or object. Each is executed at once
 * with no monitor, and its result is read back through getCommandResult. An ExecutionException is
 * logged and not rethrown, so a caller sees failure only as a null result or, for createBlockIO, a
 * returned message. Lookup helpers turn names and grid coordinates into the containers, types and
 * blocks that the mutations take.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateBlockCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.CreateConnectionCommand;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PMultiPostDeleteValidation;
import com.dravera.pas.pmulti.diagram.custom.utils.PMultiPreDeleteValidation;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.custom.we.gef.ComponentBlockFactory;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.aspects.DelegatingAspectController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

public abstract class BasePMultiAPICommand extends BasePASAPICommand {
	
	/**
	 * Passes null for both names; getCbType(null) matches no type because equals(null) is false,
	 * so the block comes from blockParams.createBlock().
	 */
	protected AbstractBlock createAndSetBlock(final AbstractContainer container, final PasMultiProgram multiProgram, final BlockParams blockParams) {
		return createAndSetBlock(container, multiProgram, blockParams, null, null);
	}
	
	protected AbstractBlock createAndSetBlock(final AbstractContainer container, final PasMultiProgram multiProgram, final BlockParams blockParams, final String instanceName, final String typeName) {
		// Runs in the editing domain of the program's project; the OK result carries the new
		// block, which is read back after execute. With a null container nothing is created and
		// the returned block is null.
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(multiProgram.getProject()), "", null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					AbstractBlock block = null;
					if(container != null){
						// An empty compound block whose type name matches a known
						// ComponentBlockType is built from that type. Any other case, including an
						// unknown name, uses the params' own createBlock. getCbType scans the
						// types twice here.
						if(blockParams == BlockParams.EMPTY_CB && getCbType(typeName) != null){
							block = new ComponentBlockFactory().getNewCB(getCbType(typeName));
						} else {
							block = blockParams.createBlock();
						}
						// The block is attached to its container first, so it already sits there
						// when the request is built and the updaters below receive it.
						container.setBlock(block);
						// The "block_id" parameter selects the GMF element type for the request.
						// Every parameter, block_id included, is then copied into the request, so
						// BlockUpdater sees the same values as blockParams.
						String block_id = (String)blockParams.getParametersMap().get("block_id");
						@SuppressWarnings("restriction")
						IElementType elementType = ElementTypeRegistry.getInstance().getType(block_id);
						CreateElementRequest req = new CreateElementRequest(elementType);
						for(String key : blockParams.getParametersMap().keySet()){
							req.getParameters().put(key, blockParams.getParametersMap().get(key));
						}
						//set CB params
						if(block instanceof CompoundBlock){
							String author = "jdoe";//TODO change to params
							Date date = new Date();
							String comment = "created by PAS Server";//TODO change to params
							String locDesc = "loc";//TODO change to params
							String equipID = "eID";//TODO change to params
							int versionNo = 0;//TODO change to params
							BlockUpdater.updateEmptyCBAfterCreation((CompoundBlock)block, typeName, instanceName, author, date, locDesc, equipID, versionNo, comment);
						}
						BlockUpdater.updateBlockOnCreate(block, multiProgram, req, true);
					} else{
						//TODO error handling;
						System.out.println("container is NULL!!!");
					} 
					return CommandResult.newOKCommandResult(block);
				}
		};
		
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		// The cast holds because the command's result value is the block it made, or null when the
		// container was null.
		AbstractBlock ab = (AbstractBlock)atc.getCommandResult().getReturnValue();
		return ab;
	}
	
	/**
	 * Creates an aspect block for a POU of the active project, found by name, places it in
	 * container, and returns it.
	 */
	protected AspectBlock createAndSet1131Block(final AbstractContainer container, final String pouName, final String blockName) {
		// The editing domain comes from container, but the POU and the multi root come from the
		// active project, so container has to belong to that project.
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(container), "", null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				String compName = blockName;
				String author = "BongoBongo";
				String comment = "GliGli";
				String equipID = "BlockID";//params
				String locDesc = "loc";//params
				Project actPr = ProjectUtils.getActiveProject();
				IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
				PObject pou = (PObject) service.getPOUFromProjectUsingName(actPr, pouName);
				// When no POU has that name, the command ends with an error result, nothing is
				// added to the model, and no block is returned.
				if(pou == null)
					return CommandResult.newErrorCommandResult("POU not found");
				DelegatingAspectController dac = DelegatingAspectController.getDefault();
				AspectBlockType abType = dac.getAspectBlockType(pou);
				abType.setAuthor(author);
				abType.setComment(comment);
				// The POU is cast to Program, so a POU of any other kind throws ClassCastException
				// here.
				AspectBlockFactory factory = new AspectBlockFactory((Program) pou);
				AspectBlock aspectBlock = factory.createAspectBlock(compName, author, comment, equipID, locDesc);
				PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(actPr);
				// The type is registered in the multi root's aspect block type container and the
				// block in its type; only then does updateABorCBAfterCreation tie the block to
				// container.
				multiRoot.getAspectBlockTypesContainer().getChildren().add(abType);
				abType.getAspectBlocks().add(aspectBlock);
				BlockUpdater.updateABorCBAfterCreation(aspectBlock, container);
				return CommandResult.newOKCommandResult(aspectBlock);
			}
		};
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		AspectBlock ab = (AspectBlock)atc.getCommandResult().getReturnValue();
		return ab;
	}
	
	/**
	 * Runs the pre-delete validation on a one-element list, then shows the domain delete dialog
	 * for it, then runs the post-delete validation on the object itself. The steps keep this
	 * order, and this method wraps no transaction around them.
	 */
	protected void deleteMultiObject(PBaseObject object){
		PMultiPreDeleteValidation preValCheck = new PMultiPreDeleteValidation();
		List<PBaseObject> objectsTobeDeleted = new ArrayList<PBaseObject>();
		objectsTobeDeleted.add(object);
		preValCheck.validatePreDelete(objectsTobeDeleted);
		preValCheck.showDomainDeleteDialog(objectsTobeDeleted);
		PMultiPostDeleteValidation hack = new PMultiPostDeleteValidation();
		hack.validatePostDelete(object);
	}
	
	@SuppressWarnings("unchecked")
	protected ComponentBlockType getCbType(String typeName) {
		Project actPr = ProjectUtils.getActiveProject();
		PasMultiProgram multiProgram = (PasMultiProgram) actPr.getChild(PasMultiProgram.class.getSimpleName());
		for(PBaseObject tmpCbType : multiProgram.getComponentBlockTypesContainer().getChildren()){
			if(tmpCbType instanceof ComponentBlockType){
				if(((ComponentBlockType)tmpCbType).getName().equals(typeName))
					return (ComponentBlockType)tmpCbType;
			}
		}
		return null;
	}
	
	/**
	 * A new GridPosition, e.g. x=2 and y=3, is built only to act as the key for the page's
	 * container lookup at that cell.
	 */
	protected AbstractContainer getContainer(PageDefinition pageDef, int x, int y) {
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setX(x);
		gp.setY(y);
		return pageDef.getPage().getBlockContainer(gp);
	}

	/**
	 * Runs the connection command directly rather than through the operation history. A failure is
	 * logged, and the method returns normally.
	 */
	protected void createConnection(final OutputInterface out, final InputInterface in, final Page page) {
		CreateConnectionCommand creationCommand = new CreateConnectionCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), out, in, page);
		try {
			creationCommand.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}		
	}

	@SuppressWarnings("unchecked")
	protected void savePage(final PageDefinition pageDef) {
		try {
			new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(pageDef.getProject()), "",null) {
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor arg0, IAdaptable arg1) throws ExecutionException {
					MultiModelUtils.savePage(pageDef.getPage());
							try {
								ProjectUtils.getActivePasProject().saveAllResources();
							} catch (IOException e) {
								ExceptionLogger.logException(e);
							}
					return null;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	@SuppressWarnings({ "restriction", "unchecked" })
	protected String createBlockIO(final Page page, final boolean input, final IElementType elementType, final Safetytype safetyType, final InterfaceCategory interfaceCategory) {
		// An empty string means success; after an ExecutionException the localized message is
		// returned instead.
		String ret = "";
		TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(page.getProject());
		AbstractContainer ioContainer = null;
		Collection<? extends AbstractContainer> containers = null;
		if (input) {
			containers = page.getInputContainers();
		} else {
			containers = page.getOutputContainers();
		}
		// Takes the first container with no block, in the page's collection order; e.g. containers
		// [filled, empty, empty] give the second one.
		for (AbstractContainer container : containers) {
			if (container.getBlock() == null) {
				ioContainer = container;
				break;
			}
		}
		
		CreateBlockCommand _createBlockCommand = new CreateBlockCommand(ted, ioContainer, elementType, safetyType, interfaceCategory);
		try {
			// Unlike the other helpers, this one runs through the operation history, so the
			// creation is recorded there.
			OperationHistoryFactory.getOperationHistory().execute(_createBlockCommand, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			ret = e.getLocalizedMessage();
		}
		return ret;
	}
	
	/**
	 * With a null interfaceType, the interface keeps its current type.
	 */
	protected BlockInterface wireToLadder(BlockInterface blockInterface, InterfaceCategory category, Page page) {
		return wireToLadder(blockInterface, category, page, null);
	}
	
	protected BlockInterface wireToLadder(final BlockInterface blockInterface, final InterfaceCategory category, final Page page, final String interfaceType) {
		
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(page.getProject()), "", null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					// The type is set on the interface that was passed in, which need not be the
					// interface PageUpdater returns as bi.
					BlockInterface bi = PageUpdater.wireBlockInterfaceToLadder(category, blockInterface, page);
					if(interfaceType != null)
						blockInterface.setType(interfaceType);
					return CommandResult.newOKCommandResult(bi);
				}
		};
		
		try {
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		BlockInterface bi = (BlockInterface)atc.getCommandResult().getReturnValue();
		return bi;
	}

	/**
	 * A compound block takes precedence and yields its type's page definition. Otherwise, when bi
	 * is a program's instance (it has no block), its page's definition is returned. Failing both,
	 * the page definition is taken from the page that holds the block. A null bi (a ProgramPath
	 * that names no instance) gives null.
	 */
	protected PageDefinition getPageDefinition(TBlockInstance bi) {
		if (bi == null)
			return null;
		if (bi.getAbstractBlock() instanceof CompoundBlock) {
			return ((CompoundBlock) bi.getAbstractBlock()).getCbType().getWrappedObject();
		}
		if (bi.getAbstractBlock() == null) {
			return bi.getPage().getPageDefinition();
		}
		return MultiModelUtils.getPageDefinitionFromPageObject(MultiModelUtils.getPageFromChild(bi.getAbstractBlock()));
	}
	
	/**
	 * A linear scan: the first block whose name equals blockName wins, so duplicate names resolve
	 * to the earliest block in page order. Returns null when no name matches.
	 */
	protected AbstractBlock getBlockByName(final String blockName, final Page page) {
		for(AbstractBlock block : page.getBlocks()){
			if(block.getName().equals(blockName))
				return block;
		}
		return null;
	}
}
