package com.dravera.pas.pmulti.diagram.custom.utils;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.WireBlockToLadderAction.WireBlockToLadderActionType;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PageUtils;
import com.dravera.pas.pmulti.pmultiModel.util.PmultiBlockNameProvider;
import com.dravera.pas.pmulti.pmultiModel.util.RowsAndColumnsUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Keeps a page in shape after its blocks change: the rows a block spans, the ladder points wired to
 * block interfaces, the component blocks using the page's type, and the page's review data.
 */
public class PageUpdater {

	private final Page _page;

	public PageUpdater(Page page) {
		_page = page;
	}

	/**
	 * Grows the page from oldRows to newRows rows, the new rows appended at the bottom.
	 *
	 * @return null when done, else the message telling why not
	 */
	public String addRows(int newRows, int oldRows) {
		if (newRows <= oldRows) {
			return null;
		}
		if (!RowsAndColumnsUtils.addRowsAndColumns(_page, new Point(0, oldRows), newRows - oldRows, 0)) {
			return PASmultiMessages.MaximumRowsReached;
		}
		return null;
	}

	// ---- rows

	public static void updateRowsForBlock(AbstractBlock block) {
		updateRowsForBlock(block, true);
	}

	/**
	 * Gives the block as many rows (function block containers below its own) as its visible
	 * interfaces need, inserting rows where another block or the page end is in the way.
	 *
	 * @param refresh whether the editor open on the block's page is redrawn afterwards
	 */
	public static void updateRowsForBlock(AbstractBlock block, boolean refresh) {
		if (block == null || !(block.getParent() instanceof Page)) {
			return;
		}
		Page page = (Page) block.getParent();
		GridPosition current = page.getGridPositionForBlock(block);
		if (current == null) {
			// ladder blocks take one row each
			return;
		}
		if (block instanceof CompoundBlock && !page.isIspregraduatededitor()) {
			PageUtils.updateBlockPosition((CompoundBlock) block);
		} else {
			int perContainer = page.isIspregraduatededitor() ? PageUtils.NO_OF_IN_OUT_PER_BLK_PRE_GRADUATEDEDITOR
					: PageUtils.NO_OF_IN_OUT_PER_BLK;
			int interfaces = Math.max(block.getVisibleInputInterfaces().size(), block.getVisibleOutputInterfaces().size());
			int required = (interfaces + perContainer - 1) / perContainer;
			GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
			gp.setX(current.getX());
			for (int i = 1; i < required; i++) {
				gp.setY(current.getY() + i);
				if (page.getBlockContainer(gp) == null) {
					RowsAndColumnsUtils.addRowsAndColumns(page, new Point(0, page.getRows()), required - i, 0);
					break;
				} else if (page.getBlockContainer(gp).getBlock() != null) {
					RowsAndColumnsUtils.addRowsAndColumns(page, new Point(0, gp.getY()), required - i, 0);
					break;
				}
			}
		}
		if (refresh && PmultiGUIUtil.isGuiOn()) {
			PmultiGUIUtil.refreshEditorForPage(page);
		}
	}

	// ---- components using the page's type

	public static void findAndUpdateComponentsAbove(AbstractBlock block) {
		findAndUpdateComponentsAbove(block, null);
	}

	/**
	 * A block added to the page of a component block type changes the component blocks of that
	 * type: they are marked for rebuilding and get their rows updated.
	 *
	 * @param interfaceName for a ladder point, the name its interface shows on the component blocks
	 */
	public static void findAndUpdateComponentsAbove(AbstractBlock block, String interfaceName) {
		if (interfaceName != null && block instanceof AbstractLadderBlock) {
			BlockInterface ladderInterface = getLadderInterface(block);
			if (ladderInterface != null) {
				ladderInterface.setInterfaceName(interfaceName);
			}
		}
		Page page = MultiModelUtils.getPageFromChild(block);
		if (page == null || page.isTopPage() || page.getCbType() == null) {
			return;
		}
		ComponentBlockType cbType = page.getCbType();
		TypesController controller = TypesController.getInstance(page);
		if (controller != null) {
			controller.dirtyBlocks(cbType);
		}
		for (CompoundBlock cb : new ArrayList<CompoundBlock>(cbType.getComponentBlocks())) {
			updateRowsForBlock(cb, false);
		}
	}

	private static BlockInterface getLadderInterface(AbstractBlock block) {
		if (block instanceof InputMulti) {
			return ((InputMulti) block).getOutput();
		} else if (block instanceof OutputMulti) {
			return ((OutputMulti) block).getInput();
		}
		return null;
	}

	// ---- ladder points

	/**
	 * @return the free input (isInput) or output ladder container with the lowest row; null when
	 *         all are taken
	 */
	public static AbstractContainer getFirstFreeLadderContainer(boolean isInput, Page page) {
		List<? extends AbstractContainer> containers = isInput ? page.getInputContainers() : page.getOutputContainers();
		AbstractContainer free = null;
		for (AbstractContainer container : containers) {
			if (container.getBlock() == null && (free == null || container.getRow() < free.getRow())) {
				free = container;
			}
		}
		return free;
	}

	/** Whether no visible interface of the block is a connection point. */
	public static boolean blockDoesNotContainConnectionPoints(AbstractBlock block) {
		for (BlockInterface blockInterface : getVisibleInterfaces(block)) {
			if (blockInterface.getCategory() == InterfaceCategory.CONNECTION_POINTS) {
				return false;
			}
		}
		return true;
	}

	/** Whether a visible interface of the block has an ANY type, which a ladder point can't take. */
	public static boolean blockContainsTypeAnyLadderPoints(AbstractBlock block) {
		for (BlockInterface blockInterface : getVisibleInterfaces(block)) {
			if (blockInterface.getDatatype() != null ? DatatypeUtilities.isAnyType(blockInterface.getDatatype())
					: blockInterface.getType() != null && DatatypeUtilities.isAnyType(blockInterface.getType())) {
				return true;
			}
		}
		return false;
	}

	private static List<BlockInterface> getVisibleInterfaces(AbstractBlock block) {
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		interfaces.addAll(block.getVisibleInputInterfaces());
		interfaces.addAll(block.getVisibleOutputInterfaces());
		return interfaces;
	}

	/**
	 * Wires every visible, unconnected interface of the block to a new ladder point: hardware or
	 * connection points by the type of wiring.
	 */
	public static void wireBlockToLadder(WireBlockToLadderActionType type, AbstractBlock block) {
		Page page = MultiModelUtils.getPageFromChild(block);
		if (page == null) {
			return;
		}
		InterfaceCategory category = type == WireBlockToLadderActionType.WIRE_AS_HARDWARE_POINTS
				? InterfaceCategory.HARDWARE_POINTS : InterfaceCategory.CONNECTION_POINTS;
		for (BlockInterface blockInterface : getVisibleInterfaces(block)) {
			if (page.getConnectionsForInterface(blockInterface.getAddressName(), blockInterface instanceof InputInterface).isEmpty()) {
				wireBlockInterfaceToLadder(category, blockInterface, page);
			}
		}
	}

	public static BlockInterface wireBlockInterfaceToLadder(InterfaceCategory category, BlockInterface blockInterface, Page page) {
		return wireBlockInterfaceToLadder(category, blockInterface, page, blockInterface.getName(),
				blockInterface.getSafetytype(), blockInterface.getType());
	}

	/**
	 * Puts a new ladder point in the first free ladder container of the page (adding a row when
	 * none is free) and connects it to the block interface: an input ladder point for a block
	 * input, an output ladder point for a block output.
	 *
	 * @return the ladder point's interface; null when the page can't take another row
	 */
	public static BlockInterface wireBlockInterfaceToLadder(InterfaceCategory category, BlockInterface blockInterface, Page page,
			String name, Safetytype safetyType, String type) {
		boolean isInput = blockInterface instanceof InputInterface;
		AbstractContainer container = getFirstFreeLadderContainer(isInput, page);
		PageUpdater updater = new PageUpdater(page);
		String errorMessage = null;
		while (container == null && errorMessage == null) {
			errorMessage = updater.addRows(page.getRows() + 1, page.getRows());
			container = getFirstFreeLadderContainer(isInput, page);
		}
		if (container == null) {
			ExceptionLogger.handledException(errorMessage, new IllegalStateException(errorMessage));
			return null;
		}
		AbstractLadderBlock ladderBlock;
		BlockInterface ladderInterface;
		if (isInput) {
			ladderBlock = PmultiFactory.eINSTANCE.createInputMulti();
			ladderInterface = PmultiFactory.eINSTANCE.createOutputInterface();
			((InputMulti) ladderBlock).setOutput((OutputInterface) ladderInterface);
		} else {
			ladderBlock = PmultiFactory.eINSTANCE.createOutputMulti();
			ladderInterface = PmultiFactory.eINSTANCE.createInputInterface();
			((OutputMulti) ladderBlock).setInput((InputInterface) ladderInterface);
		}
		ladderInterface.setId(EcoreUtil.generateUUID());
		ladderBlock.setSafetytype(safetyType);
		ladderInterface.setSafetytype(safetyType);
		ladderInterface.setType(type);
		ladderInterface.setDatatype(blockInterface.getDatatype() != null && type != null && type.equals(blockInterface.getType())
				? blockInterface.getDatatype().copy() : StructUtils.getDatatypeForString(page, type));
		ladderInterface.setCategory(category);
		container.setBlock(ladderBlock);

		String ladderName = PmultiBlockNameProvider.getInstance().setLadderBlockName(ladderBlock, page, name);
		ladderBlock.setName(ladderName);
		ladderInterface.setName(ladderName);
		ladderInterface.setInterfaceName(ladderName);
		ladderInterface.setDisplayName(ladderName);
		ladderInterface.setBlock(ladderBlock);
		StructUtils.addSubInterfaces(ladderInterface);

		setupConnection(ladderInterface, blockInterface, page);
		findAndUpdateComponentsAbove(ladderBlock, ladderName);
		return ladderInterface;
	}

	/** Connects an output interface to an input interface (given in either order) on the page. */
	public static void setupConnection(BlockInterface first, BlockInterface second, Page page) {
		OutputInterface output;
		InputInterface input;
		if (first instanceof OutputInterface && second instanceof InputInterface) {
			output = (OutputInterface) first;
			input = (InputInterface) second;
		} else if (first instanceof InputInterface && second instanceof OutputInterface) {
			output = (OutputInterface) second;
			input = (InputInterface) first;
		} else {
			return;
		}
		Connection connection = PmultiFactory.eINSTANCE.createConnection();
		connection.setInputInterface(input);
		connection.setRight(input.getAddressName());
		connection.setOutputInterface(output);
		connection.setLeft(output.getAddressName());
		page.addConnection(connection);
	}

	// ---- review data of a page

	public static void updateComment(final Page page, final String comment) {
		MultiUtils.executeTransactionCommand(MultiModelUtils.getTransactionalEditingDomain(page), new Runnable() {
			public void run() {
				page.setComment(comment);
			}
		});
		MultiModelUtils.savePage(page);
	}

	public static void updateReviewer(final Page page, final String reviewer) {
		MultiUtils.executeTransactionCommand(MultiModelUtils.getTransactionalEditingDomain(page), new Runnable() {
			public void run() {
				page.setReviewerName(reviewer);
			}
		});
		MultiModelUtils.savePage(page);
	}

	public static void updateReviewedTime(final Page page, final Date reviewDate) {
		MultiUtils.executeTransactionCommand(MultiModelUtils.getTransactionalEditingDomain(page), new Runnable() {
			public void run() {
				page.setReviewDate(reviewDate);
			}
		});
		MultiModelUtils.savePage(page);
	}

	// ---- views

	/** Redraws the editors open on the block's page, the Project view and the Properties view. */
	public static void refreshViewers(AbstractBlock block) {
		Page page = MultiModelUtils.getPageFromChild(block);
		if (page != null) {
			PmultiGUIUtil.refreshEditorForPage(page);
		}
		if (ProjectViewManager.getCommonViewer() != null) {
			ProjectViewManager.getCommonViewer().refresh();
		}
		refreshActivePropertiesSheet();
	}

	/** @return the tabbed page the Properties view shows, or null */
	public static TabbedPropertySheetPage getActivePropertySheet() {
		return EditorLinkUtil.getActivePropertySheet();
	}

	public static void refreshActivePropertiesSheet() {
		TabbedPropertySheetPage sheet = getActivePropertySheet();
		if (sheet != null && sheet.getControl() != null && !sheet.getControl().isDisposed()) {
			sheet.refresh();
		}
	}
}
