package com.dravera.pas.pmulti.diagram.custom.edit.commands.create;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.palette.BlockArchetypeRegistry;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Base for transactional commands that place a new block on a page. The block type is looked up
 * when the command runs, and subclasses create the block itself.
 */
public abstract class AbstractBlockCreateCommand extends AbstractTransactionalCommand {
	private static Logger _logger = PlatformCorePlugin.getLogger(AbstractBlockCreateCommand.class);
	private Page _page;
	private GridPosition _gridPosition;
	private BlockType _blockType; // the type of the block.
	private String _instanceName;
	private String _typeName;
	private String _comment;

	public AbstractBlockCreateCommand(TransactionalEditingDomain domain, String label, Page page, String typeName,
			String instanceName, String comment, GridPosition gridPosition) {
		super(domain, label, null);
		_page = page;
		_instanceName = instanceName;
		_gridPosition = gridPosition;
		_typeName = typeName;
		_comment = comment;
	}

	/**
	 * Looks up the type in the category the subclass expects, so a type with the same name in
	 * another category is not picked up.
	 */
	private BlockType initBlockType(String typeName) {

		TypesController controller = TypesController.getInstance(getPage());
		// get the category (the name) of the corresponding category, like
		// CFC,FB,DCB,TEXT
		String typeCategory = getBlockCategory().getLiteral();
		// then call getTypeFromName for the initialization
		BlockType blockType = controller.getTypeFromName(typeCategory, typeName);
		return blockType;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// Must run before createNewBlock(), because subclasses read getBlockType().getName()
		// there.
		_blockType = initBlockType(_typeName); // this retrieves the type definition of the block itself.

		PasMultiProgram multiProgram = MultiModelUtils.getPasMultiProgram(getPage());

		// create block
		AbstractBlock block = createNewBlock();
		if (block == null) {
			return CommandResult.newErrorCommandResult("No block could be created for type " + _typeName);
		}

		try {
			getPage().addBlock(getGridPosition(), block);

		} catch (Exception e) {
			// FIXME bad way to handle the exception
			throw new RuntimeException(e);
		}
		// The name returned by NamesProvider replaces the requested one, so getInstanceName()
		// returns the final name from here on.
		_instanceName = NamesProvider.setBlockName(block, _instanceName);
		block.setName(_instanceName);
		block.setInterfaceName(_instanceName);
		block.setDisplayName(_instanceName);
		block.setComment(_comment);
		
		// Keep the type name for referencing the block information about the Pou
		// type, this is the reason to add the name separately
		block.getParameters().put("name", _typeName);
		CreateElementRequest req = createRequest(block);

		updateNewBlock(multiProgram, block, req);

		return CommandResult.newOKCommandResult(block);
	}

	/**
	 * Sets the type id, the type and the image for a block that is already on the page, then
	 * refreshes the components above it.
	 */
	protected void updateNewBlock(PasMultiProgram multiProgram, AbstractBlock block, CreateElementRequest req) {

		// update the block
		String extName = block.getParameters().get("name");
		// FIXME: check here, compound Blocks and Aspect Blocks are neither FB nor
		// FUNCTION
		int blockTypeId = PropertyUtils.getBlockTypeValue(extName);
		// Compound and aspect blocks always get -1, whatever id the name maps to.
		if (block instanceof CompoundBlock || block instanceof AspectBlock) {
			blockTypeId = -1;
		}
		block.setBlockType(blockTypeId);
		block.setRequiredContainers(1);

		TypesController instance = TypesController.getInstance(multiProgram);

		// from the command we get already the name of the checkbox,
		// then we pass it to the block for get its type and initializing
		BlockType blockType = null;
		if (instance != null) {

			// DOUBT: maybe we don't need a typesContainer but we can get the instance only
			// by the name of the POU:
			// this retrieves the type definition of the block itself.
			blockType = instance.getTypeFromName(req.getElementType().getDisplayName(), extName);
			// here i "configure" the type of the block
			if (blockType != null) {
				block.setType(blockType);
			}
		}

		// An image set when the block was created is kept.
		if (block.getImage() == null)
			setBlockImage(block, blockType);

		PageUpdater.findAndUpdateComponentsAbove(block);

	}

	/**
	 * Uses the type's large icon first. If that leaves no image, it falls back to the archetype's
	 * "large_icon" parameter.
	 */
	private void setBlockImage(AbstractBlock block, BlockType blockType) {

		if (blockType != null)
			block.setImage(blockType.getLargeIcon());

		if (block.getImage() == null) {
			// We have to check if it was not set on block creation
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(block);
			BlockArchetypeRegistry registry = new BlockArchetypeRegistry(project);
			BlockArchetypeRegistry.BlockArchetype blockArchetype = registry.getBlockArchetype(getBlockParameterKey());
			if (blockArchetype != null) {
				block.setImage(blockArchetype.getParametersMap().get("large_icon"));
			}
		}

	}

	@Override
	public boolean canExecute() {

		// Rejects the command when no type was resolved or the type's category differs from the
		// subclass category.
		if (_blockType == null) {
			_blockType = initBlockType(_typeName);
		}
		if (_blockType == null) {
			_logger.error(
					"Cannot execute command : " + getLabel() + "No BlockType has been found for block");
			return false;
		}
		TypeCategory category = TypeCategory.getByName(_blockType.getTypeCategory());
		if (category != getBlockCategory()) {
			_logger.error("Cannot execute command : " + getLabel() + "Block category is not as expected: "
					+ category.getLiteral());
			return false;
		}

		return super.canExecute();
	}

	protected abstract AbstractBlock createNewBlock();

	protected CreateElementRequest createRequest(AbstractBlock block) {
		// The request carries a copy of the block's parameters, including the "name" entry.
		IElementType elementType = ElementTypeRegistry.getInstance().getElementType(block);
		CreateElementRequest req = new CreateElementRequest(elementType);
		req.addParameters(block.getParameters().map());
		return req;
	}

	/**
	 * Replaces all parameters with the archetype defaults. When no archetype matches, only "name"
	 * is left.
	 */
	protected void populateLegacyParameters(AbstractBlock block) {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(block);

		// delete the parameter map so that there are no leftovers from the dropped
		// block.
		block.getParameters().clear();
		BlockArchetypeRegistry registry = new BlockArchetypeRegistry(project);
		BlockArchetypeRegistry.BlockArchetype blockArchetype = registry.getBlockArchetype(getBlockParameterKey());
		if (blockArchetype != null) {
			block.getParameters().putAll(blockArchetype.getParametersMap());
		}
		// Put last so the type name overrides any "name" entry that comes from the archetype.
		block.getParameters().put("name", _typeName);

	}

	protected Page getPage() {
		return _page;
	}

	protected abstract TypeCategory getBlockCategory();

	protected abstract String getBlockParameterKey();

	protected GridPosition getGridPosition() {
		return _gridPosition;
	}

	protected BlockType getBlockType() {
		return _blockType;
	}
	
	public String getTypeName() {
		return _typeName;
	}

	protected String getInstanceName() {
		return _instanceName;
	}

}
