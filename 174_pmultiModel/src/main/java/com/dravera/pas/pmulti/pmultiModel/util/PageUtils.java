package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Point;

/**
 * Utils page class.
 */
public class PageUtils {
	/**
	 * number of input/output interfaces allowed per block container
	 */
	public static final int ALLOWED_INTERFACES_PER_BLOCK = 1;
	/**
	 * number of input/output blocks allowed in pre-graduated editor.
	 */
	public static final int NO_OF_IN_OUT_PER_BLK_PRE_GRADUATEDEDITOR = 4;

	public static final int NO_OF_IN_OUT_PER_BLK = 1;

	/**
	 * Dealing with different container types.
	 */
	public static enum ContainerType {
		/**
		 * Function container type.
		 */
		FUNCTION,

		/**
		 * Input container type.
		 */
		INPUT,

		/**
		 * Output container type.
		 */
		OUTPUT
	}

	/**
	 * On adding an interface to compound block, update the block position if
	 * required. Required field for this method is number of visible interfaces
	 * per block container.
	 * 
	 * @param cb
	 *            CompoundBlock
	 */
	public static void updateBlockPosition(CompoundBlock cb) {
		// Walks the rows below the block until the block has enough containers. At the first row
		// past the last container, rows are appended at the bottom. At the first row holding
		// another block, rows are inserted there, pushing that block down. For example, a block at
		// y=2 that needs 3 containers, with another block at y=3, gets 2 rows inserted at y=3.
		final Page cbPage = (Page) cb.getParent();
		final int cContainersAmount = getRequiredContainers(cb);

		final GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		final GridPosition currentGp = cbPage.getGridPositionForBlock(cb);
		gp.setX(currentGp.getX());

		for (int i = 1; i < cContainersAmount; i++) {
			gp.setY(currentGp.getY() + i);

			if ((cbPage != null) && (cbPage.getBlockContainer(gp) == null)) {
				// rows - getRows() equals cContainersAmount - i. For example, with 3 containers
				// needed, i=1 and 10 rows, 2 rows are appended starting at row 10.
				final int rows = cbPage.getRows() + (cContainersAmount - i);
				final Point p = new Point(0, cbPage.getRows());
				RowsAndColumnsUtils.addRowsAndColumns(cbPage, p, rows - cbPage.getRows(), 0);
				break;
			} else if ((cbPage != null) && (cbPage.getBlockContainer(gp) != null)
					&& (cbPage.getBlockContainer(gp).getBlock() != null)) {
				final Point p = new Point(0, gp.getY());
				RowsAndColumnsUtils.addRowsAndColumns(cbPage, p, cContainersAmount - i, 0);
				break;
			}

		}

	}

	/**
	 * Returns how many containers should cb have.
	 * 
	 * @param block
	 * @return int
	 */
	public static int getRequiredContainers(CompoundBlock block) {
		// Ceiling of the larger visible interface count divided by ALLOWED_INTERFACES_PER_BLOCK.
		// With the value 1 this is the count itself, e.g. 3 inputs and 5 outputs give 5. A block
		// with no visible interfaces gives 0, so updateBlockPosition changes nothing.
		final int interfaces = Math.max(block.getVisibleInputInterfaces().size(),
				block.getVisibleOutputInterfaces().size());
		final int containersAmount = ((interfaces + (PageUtils.ALLOWED_INTERFACES_PER_BLOCK - 1))
				/ PageUtils.ALLOWED_INTERFACES_PER_BLOCK);
		return containersAmount;
	}

	/**
	 * Clears the Project Clipboard if its single entry holds a compound block,
	 * component block type or aspect block.
	 */
	public static void clearClipboard() {

		final Collection<?> clipboard = PlatformLogicPlugin.getProjectManager().getClipboard();
		if (clipboard == null) {
			return;
		}

		// Only a clipboard holding exactly one entry is inspected. In a HashSet, that entry may be
		// a HashMap whose values are checked, or a PObject.
		if (clipboard.size() == 1) {
			if (clipboard instanceof List<?>) {
				for (Object block : clipboard) {
					if (checkAndClearBlock(block)) {
						return;
					}
				}

			} else if (clipboard instanceof HashSet<?>) {

				for (Iterator<?> iterator = clipboard.iterator(); iterator.hasNext();) {
					Object value = iterator.next();
					if (value instanceof HashMap<?, ?>) {
						HashMap<?, ?> map = (HashMap<?, ?>) value;
						Collection<?> blocks = map.values();
						for (Object block : blocks) {
							if (checkAndClearBlock(block)) {
								return;
							}
						}
					} else if (value instanceof PObject) {
						PObject block = (PObject) value;
						if (checkAndClearBlock(block)) {
							return;
						}
					}
				}
			}
		}

	}

	/**
	 * Method for getting The AbstractBlock list of IEC1131 Blocks for given
	 * IMinterface
	 */
	public static List<AbstractBlock> getFunctionalBlocks(
			com.dravera.pas.platform.interaspect.interfaceModel.IMInterface imInterface) {

		// Interfaces that are not a component block type, page definition or page give an empty
		// list. Only containers that hold a block contribute.
		Page page = null;
		if (imInterface instanceof ComponentBlockType) {
			final ComponentBlockType cbt = (ComponentBlockType) imInterface;
			final PageDefinition pageDef = cbt.getWrappedObject();
			page = pageDef.getPage();
		} else if (imInterface instanceof PageDefinition) {
			page = ((PageDefinition) imInterface).getPage();
		} else if (imInterface instanceof Page) {
			page = (Page) imInterface;
		}

		final List<AbstractBlock> result = new ArrayList<AbstractBlock>();

		if (page != null) {
			for (Iterator<?> iterator = page.getFunctionBlockContainers().iterator(); iterator.hasNext();) {
				FunctionBlockContainer container = (FunctionBlockContainer) iterator.next();

				if (container.getBlock() != null) {
					AbstractBlock absBlock = container.getBlock();
					result.add(absBlock);
				}
			}
			return result;
		}
		return result;
	}

	public static List<Link> get1131BlocksLinks(IMInterface imInterface) {
		List<AbstractBlock> blocks = getFunctionalBlocks(imInterface);

		List<Link> links = new ArrayList<Link>();

		for (AbstractBlock block : blocks) {
			links.add(block.getLink());
		}

		// Compound links are split by domain, and the second part is kept only when its domain is
		// IEC1131. Non-compound links are dropped. contains removes duplicates, using equals.
		List<Link> otherDomainLinks = new ArrayList<Link>();
		for (Link link : links) {
			if (link.isCompound()) {
				Link[] compoundLinks = link.splitByDomain();
				if (compoundLinks[1].getDomain() == Link.Domain.IEC1131) {
					if (!otherDomainLinks.contains(compoundLinks[1])) {
						otherDomainLinks.add(compoundLinks[1]);
					}
				}
			}
		}

		return otherDomainLinks;
	}

	private static boolean checkAndClearBlock(Object block) {
		if (block instanceof CompoundBlock || block instanceof ComponentBlockType || block instanceof AspectBlock) {
			// Clears the whole clipboard, not only the matching entry.
			PlatformLogicPlugin.getProjectManager().getClipboard().clear();
			return true;
		}
		return false;
	}

	/**
	 * Counts the empty input or output containers of the page.
	 * 
	 * @param page
	 * @param getFreeInputs
	 * @return int number of free input or output containers.
	 */
	public static int getnumberOfEmptyLadderContainers(Page page, boolean getFreeInputs) {
		int counter = 0;
		@SuppressWarnings("unchecked")
		final EList<AbstractContainer> containers = (EList<AbstractContainer>) (EList<?>) (getFreeInputs
				? page.getInputContainers() : page.getOutputContainers());
		for (int i = 0; i < containers.size(); i++) {
			AbstractContainer abstractContainer = containers.get(i);
			if (abstractContainer.getBlock() == null) {
				counter++;
			}
		}
		return counter;
	}

	/**
	 * takes one or more blocks and changes datatypes of all interfaces to ANY
	 * type (or similar) depending on each blocktype. The interfaces of a block
	 * are not changed if any of them is connected.
	 */
	public static void updateBlockInterfaceAnyType(AbstractBlock... blocks) {

		for (AbstractBlock block : blocks) {
			if (block != null) {

				// collects the changes to apply to each interface of the block
				Map<BlockInterface, InterfaceUpdater> pendingChanges = new HashMap<BlockInterface, InterfaceUpdater>();
				changeInterfaceToANY(block, pendingChanges);
				// once all updaters have received their changes, tell them
				// to modify the interfaces
				for (InterfaceUpdater updater : pendingChanges.values()) {
					updater.commitChanges();
				}
			}
		}
	}

	/**
	 * updates the datatypes of the input and output interfaces of a given block
	 * to the ANY type (or similar) depending on each blocktype
	 * 
	 * @param block
	 * @param pendingChanges
	 *            a map containing BlockInterfaces and their updaters which
	 *            should be applied afterwards. Will be filled up by this method
	 */
	private static void changeInterfaceToANY(AbstractBlock block, Map<BlockInterface, InterfaceUpdater> pendingChanges) {
		// Each case picks which interfaces change and to which generic type. Block types not
		// listed keep their interfaces unchanged.
		switch (block.getBlockType()) {
		// ANY_BIT:
		case 14:
		case 15:
		case 16:
		case 17:
		case 27:
			updateAllInterfaces(getAllInterfaces(block), pendingChanges, "ANY_BIT");
			break;
		case 26:
		case 64:
			updateAllInterfaces(getAllInterfaces(block), pendingChanges, "ANY_NUM");
			break;
		case 28:
			// Only inputs are updated for this type, and outputs keep their type.
			updateAllInterfaces(getComparisonInterfaces(block), pendingChanges, "ANY_ELEMENTARY");
			break;
		case 32:
			updateAllInterfaces(getAllInterfaces(block), pendingChanges, "ANY_ELEMENTARY");
			break;
		case 34:
			updateMuxInterfaces(block, pendingChanges);
			break;
		case 35:
			// Only inputs IN0 and IN1 plus the outputs are updated, and other inputs keep their
			// type.
			updateAllInterfaces(getSelInterfaces(block), pendingChanges, "ANY");
			break;
		case 36:
		case 37:
			updateAllInterfaces(getAllInterfaces(block), pendingChanges, "ANY_ELEMENTARY");
			break;
		case 65:
			// Only the first input is updated, so the block must have at least one input or get(0)
			// throws.
			updateAllInterfaces(getTruncInterfaces(block), pendingChanges, "ANY_REAL");
			break;
		case 66:
		case 67:
		case 68:
			updateAllInterfaces(getAllInterfaces(block), pendingChanges, "ANY_REAL");
			break;
		default:
			break;
		}
	}

	/**
	 * updates all given interfaces to be of a given data type, unless the list
	 * is null or any of the interfaces is connected.
	 * 
	 * @param interfacesToUpdate
	 *            a list of block interfaces which should be updated
	 * @param pendingChanges
	 *            a map containing BlockInterfaces and their updaters which
	 *            should be applied afterwards. Will be filled up by this method
	 * @param newDataType
	 *            the new name of the data type (if the type is a predefined
	 *            type) which should be used for the interfaces
	 */
	private static void updateAllInterfaces(List<BlockInterface> interfacesToUpdate,
			Map<BlockInterface, InterfaceUpdater> pendingChanges, String newDataType) {
		// in case one of the interfaces are connected to another one,
		// then do not update them
		if (interfacesToUpdate == null || isAnyInterfaceConnected(interfacesToUpdate)) {
			// All or nothing: a single connected interface leaves the whole list unchanged.
			return;
		}
		// update all interfaces.
		for (BlockInterface otherInterface : interfacesToUpdate) {
			addToPendingChanges(otherInterface, pendingChanges, newDataType);
		}
	}

	private static boolean isAnyInterfaceConnected(List<BlockInterface> interfacesToUpdate) {

		// check if any interface is connected. If it is then do not
		// update.
		for (BlockInterface localInterface : interfacesToUpdate) {
			// An input counts as connected when it has a connection, and an output when its
			// connection list is non-empty. Other interface kinds never count.
			if (localInterface instanceof InputInterface) {
				final InputInterface inInterface = (InputInterface) localInterface;
				if (inInterface.getConnection() != null) {
					return true;
				}
			} else if (localInterface instanceof OutputInterface) {
				final OutputInterface opInterface = (OutputInterface) localInterface;
				if (opInterface.getConnections() != null && opInterface.getConnections().size() > 0) {
					return true;
				}
			}
		}

		return false;
	}

	private static void addToPendingChanges(BlockInterface interfaceToUpdate,
			Map<BlockInterface, InterfaceUpdater> pendingChanges, String newDataType) {
		// Each interface gets exactly one updater, which is reused if the interface is queued
		// again.
		InterfaceUpdater inUpdater = pendingChanges.get(interfaceToUpdate);
		if (inUpdater == null) {
			inUpdater = new InterfaceUpdater(interfaceToUpdate);
			pendingChanges.put(interfaceToUpdate, inUpdater);
		}
		inUpdater.setTypeTo(newDataType);
	}

	/**
	 * updates the interfaces of a MuxBlock to ANY; the K input is handled
	 * separately and set to ANY_INT in case it is not connected
	 * 
	 * @param block
	 *            the MuxBlock to update
	 * @param pendingChanges
	 *            a map containing BlockInterfaces and their updaters which
	 *            should be applied afterwards. Will be filled up by this method
	 */
	private static void updateMuxInterfaces(AbstractBlock block, Map<BlockInterface, InterfaceUpdater> pendingChanges) {
		final List<BlockInterface> interfacesToUpdate = new ArrayList<BlockInterface>();
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for (InputInterface opInterface : interfaces) {
			// the K input is excluded from the ANY update
			if (opInterface.getName().equals("K")) {
				if (opInterface.getConnection() == null) {
					addToPendingChanges(opInterface, pendingChanges, "ANY_INT");
				}
			} else {
				interfacesToUpdate.add(opInterface);
			}

		}

		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
		for (OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}

		updateAllInterfaces(interfacesToUpdate, pendingChanges, "ANY");

	}

	private static List<BlockInterface> getAllInterfaces(AbstractBlock block) {

		final List<BlockInterface> interfacesToUpdate = new ArrayList<BlockInterface>();
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for (InputInterface opInterface : interfaces) {
			interfacesToUpdate.add(opInterface);
		}

		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
		for (OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}

		return interfacesToUpdate;
	}

	private static List<BlockInterface> getSelInterfaces(AbstractBlock block) {

		final List<BlockInterface> interfacesToUpdate = new ArrayList<BlockInterface>();
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for (InputInterface opInterface : interfaces) {
			if (opInterface.getName().equals("IN0")) {
				interfacesToUpdate.add(opInterface);
			} else if (opInterface.getName().equals("IN1")) {
				interfacesToUpdate.add(opInterface);
			}
		}

		EList<OutputInterface> opinterfaces = block.getOutputInterfaces();
		for (OutputInterface opInterface : opinterfaces) {
			interfacesToUpdate.add(opInterface);
		}

		return interfacesToUpdate;
	}

	private static List<BlockInterface> getComparisonInterfaces(AbstractBlock block) {

		final List<BlockInterface> interfacesToUpdate = new ArrayList<BlockInterface>();
		EList<InputInterface> interfaces = block.getInputInterfaces();
		for (InputInterface opInterface : interfaces) {
			interfacesToUpdate.add(opInterface);
		}

		return interfacesToUpdate;
	}

	private static List<BlockInterface> getTruncInterfaces(AbstractBlock block) {

		final List<BlockInterface> interfacesToUpdate = new ArrayList<BlockInterface>();

		// Input Interface
		interfacesToUpdate.add(block.getInputInterfaces().get(0));

		return interfacesToUpdate;
	}
}
