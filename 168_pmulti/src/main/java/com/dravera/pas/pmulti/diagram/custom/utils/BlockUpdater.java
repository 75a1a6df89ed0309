package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.block.helpers.ComponentCreationController;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.palette.BlockArchetypeRegistry;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Fills in a block placed on a page (by the palette, a drop from the Project view or a command):
 * its name, block type, type and image, and the details of component blocks.
 */
public class BlockUpdater {

	/**
	 * Sets up a block the palette created: it gets a unique name from its type name.
	 *
	 * @return false when no type was found for the block
	 */
	public static boolean updateBlockOnCreate(AbstractBlock block, PasMultiProgram program, CreateElementRequest req) {
		return updateBlockOnCreate(block, program, req, false);
	}

	/**
	 * Takes the request's parameters into the block and sets its block type id, its type (from the
	 * element type's category and the "name" parameter, the type name) and its image.
	 *
	 * @param named whether the block was already given its name; else, or when it has none, it
	 *            gets a unique one
	 * @return false when no type was found for a block that needs one
	 */
	public static boolean updateBlockOnCreate(AbstractBlock block, PasMultiProgram program, CreateElementRequest req,
			boolean named) {
		for (Object key : req.getParameters().keySet()) {
			Object value = req.getParameters().get(key);
			if (key instanceof String && value instanceof String && !block.getParameters().containsKey(key)) {
				block.getParameters().put((String) key, (String) value);
			}
		}
		String typeName = block.getParameters().get("name");

		BlockType blockType = null;
		TypesController controller = TypesController.getInstance(program);
		if (controller != null && typeName != null) {
			String category = block instanceof CompoundBlock ? TypeCategory.COMPOUND_BLOCK.getLiteral()
					: req.getElementType().getDisplayName();
			blockType = controller.getTypeFromName(category, typeName);
			if (blockType != null) {
				block.setType(blockType);
			}
		}
		addTypeInterfaces(block, blockType);

		int blockTypeId = PropertyUtils.getBlockTypeValue(typeName);
		if (block instanceof CompoundBlock || block instanceof AspectBlock) {
			blockTypeId = -1;
		}
		block.setBlockType(blockTypeId);
		block.setRequiredContainers(1);

		boolean unnamed = block.getName() == null || block.getName().isEmpty();
		if ((!named || unnamed) && block.getParent() instanceof Page) {
			String name = NamesProvider.setBlockName(block, !unnamed ? block.getName() : typeName);
			block.setName(name);
			block.setInterfaceName(name);
			block.setDisplayName(name);
		}

		if (block.getImage() == null) {
			if (blockType != null) {
				block.setImage(blockType.getLargeIcon());
			}
			if (block.getImage() == null) {
				Object icon = req.getParameter("large_icon");
				if (icon == null && typeName != null) {
					IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(block);
					BlockArchetypeRegistry.BlockArchetype archetype = new BlockArchetypeRegistry(project).getBlockArchetype(typeName);
					icon = archetype == null ? null : archetype.getParametersMap().get("large_icon");
				}
				if (icon instanceof String) {
					block.setImage((String) icon);
				}
			}
		}
		return blockType != null || block instanceof AbstractLadderBlock;
	}

	/**
	 * A newly placed block gets an input and an output interface for each of its type's input and
	 * output descriptions.
	 */
	private static void addTypeInterfaces(AbstractBlock block, BlockType blockType) {
		if (blockType != null && block.getBlockInterface().isEmpty()) {
			for (InterfaceDescription in : blockType.getInputParams()) {
				PropertyUtils.addInput(block, in.getName(), in.getType(), in.getCategory(), in.getSafetyType());
			}
			for (InterfaceDescription out : blockType.getOutputParams()) {
				PropertyUtils.addOutput(block, out.getName(), out.getType(), out.getCategory(), out.getSafetyType());
			}
		}
	}

	/**
	 * Puts an aspect block or a component block dropped from the Project view into the container
	 * and names it uniquely on the page; an aspect block gets the interfaces of its POU's type.
	 */
	public static void updateABorCBAfterCreation(AbstractBlock block, AbstractContainer container) {
		container.setBlock(block);
		if (block instanceof AspectBlock) {
			addTypeInterfaces(block, block.getType());
		}
		block.setBlockType(-1);
		block.setRequiredContainers(1);
		String name = NamesProvider.setBlockName(block, block.getName());
		block.setName(name);
		block.setInterfaceName(name);
		block.setDisplayName(name);
		PageUpdater.findAndUpdateComponentsAbove(block);
	}

	/**
	 * Gives an empty component block the type named typeName, creating the type when the block has
	 * none, and the details the user entered.
	 */
	public static void updateEmptyCBAfterCreation(CompoundBlock block, String typeName, String instanceName, String author,
			Date creationDate, String locDesc, String equipId, int version, String comment) {
		// named first: creating the type saves the page, which refreshes the instance tree, and
		// that needs every placed block's name
		UpdateComponentBlock(block, instanceName, author, creationDate, comment, new HashMap<String, String>());
		ComponentBlockType cbType = block.getCbType();
		if (cbType == null) {
			PageDefinition pageDef = ComponentCreationController.createComponentType(typeName, author, comment, equipId, locDesc);
			cbType = pageDef.getPage() == null ? null : pageDef.getPage().getCbType();
			if (cbType != null) {
				block.setCbType(cbType);
				TypesController controller = TypesController.getInstance(cbType);
				BlockType blockType = controller == null ? null
						: controller.getTypeFromName(TypeCategory.COMPOUND_BLOCK.getLiteral(), cbType.getName());
				if (blockType != null) {
					block.setType(blockType);
				}
				block.getParameters().put("name", cbType.getName());
			}
		}
		block.setLocationDescription(locDesc);
		block.setEquipId(equipId);
		block.setVersion(version);
	}

	/**
	 * Sets the instance name (when given), author, creation date, comment and parameters of a
	 * component block.
	 */
	public static void UpdateComponentBlock(CompoundBlock block, String instanceName, String author, Date creationDate,
			String comment, Map<String, String> parameters) {
		if (instanceName != null && !instanceName.isEmpty()) {
			block.setName(instanceName);
			block.setInterfaceName(instanceName);
			block.setDisplayName(instanceName);
		}
		block.setAuthor(author);
		block.setCreationDate(creationDate);
		block.setLastModificationDate(new Date());
		block.setComment(comment);
		if (parameters != null) {
			block.getParameters().putAll(parameters);
		}
	}

	/**
	 * Sets the annotation (the block's comment; null removes it) and saves the block's page.
	 */
	public static void updateBlockAnnotation(final AbstractBlock block, final String annotation) {
		MultiUtils.executeTransactionCommand(MultiModelUtils.getTransactionalEditingDomain(block), new Runnable() {
			public void run() {
				block.setComment(annotation);
			}
		});
		Page page = MultiModelUtils.getPageFromChild(block);
		if (page != null) {
			MultiModelUtils.savePage(page);
			if (PmultiGUIUtil.isGuiOn()) {
				PmultiGUIUtil.refreshEditorForPage(page);
			}
		}
	}
}
