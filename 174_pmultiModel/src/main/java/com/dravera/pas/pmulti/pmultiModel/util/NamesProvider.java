package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/**
 * Util class for creating names.
 */
public class NamesProvider {

	/**
	 * Collects every name a new POU type must avoid: IEC 61131 types in use, component block type
	 * names and program names. Matching is exact, because the set is a plain HashSet of strings.
	 */
	private static Set<String> getExistingNames(PasMultiProgram multiProgram) {

		final Set<String> existingNames = new HashSet<String>();

		final Set<String> entries = TypesController.getInstance(multiProgram).getIEC1131TypesUsed();
		for (String obj : entries) {
			existingNames.add(obj);
		}

		final EList<PBaseObject> cbTypes = multiProgram.getComponentBlockTypesContainer().getChildren();

		for (PBaseObject type : cbTypes) {
			final ComponentBlockType cbType = ((ComponentBlockType) type);
			existingNames.add(cbType.getName());
		}

		final EList<PageDefinition> programs = multiProgram.getProgramsContainer().getPageDefinitions();
		for (PBaseObject prog : programs) {
			final PageDefinition pageDef = ((PageDefinition) prog);
			existingNames.add(pageDef.getName());
		}

		return existingNames;
	}

	/**
	 * Every child of the container is cast to ComponentBlockType, so any other kind of child
	 * throws ClassCastException.
	 */
	public static Set<String> getExistingCBTypeNames(PasMultiProgram multiProgram) {

		final Set<String> existingNames = new HashSet<String>();

		final EList<PBaseObject> cbTypes = multiProgram.getComponentBlockTypesContainer().getChildren();

		for (PBaseObject type : cbTypes) {
			final ComponentBlockType cbType = ((ComponentBlockType) type);
			existingNames.add(cbType.getName());
		}

		return existingNames;
	}

	/**
	 * Creates a unique AutomationBrickType name (unique among the used types,
	 * component block types and programs).
	 * 
	 * @param multiProgram
	 * @return String
	 */
	public static String getABTypeName(PasMultiProgram multiProgram) {
		final String abTypePrefix = "61131_POU_";
		String proposedName;
		int nr = 1;

		final Set<String> existingNames = getExistingNames(multiProgram);

		// The first candidate is the prefix plus 1. For example, if "61131_POU_1" and
		// "61131_POU_2" are taken, the result is "61131_POU_3". Case matters here, unlike
		// isNameUnique.
		do {
			proposedName = abTypePrefix + nr;
			nr++;
		} while (existingNames.contains(proposedName));

		return proposedName;
	}

	/**
	 * Creates a unique ComponentBlockType name (unique in Project Area).
	 * 
	 * @param multiProgram
	 * @return String
	 */
	public static String getCBTypeName(PasMultiProgram multiProgram) {
		final String cbTypePrefix = PASmultiModelMessages.PREFIX_CBTypeName;
		String proposedName;
		int nr = 1;

		// isNameUnique reads the active project rather than multiProgram. It ignores case, so a
		// name differing only in case also counts as taken.
		do {
			proposedName = cbTypePrefix + nr;
			nr++;
		} while (!isNameUnique(proposedName));

		return proposedName;
	}

	public static String getABName() {
		return getBlockName();
	}

	public static String getCBName(ComponentBlockType cbType) {
		return getBlockName();
	}

	/**
	 * Creates a unique name for a block - it will create unique names when
	 * copying blocks
	 * 
	 * @return String
	 */
	public static String getBlockName() {
		final String blockName = PASmultiModelMessages.PREFIX_BlockName;
		String name = "";
		// The loop has no exit condition and ends at the first number that is free project-wide.
		for (int blockNo = 1;; blockNo++) {
			name = blockName + blockNo;
			if (isNameUnique(name)) {
				break;
			}
		}
		return name;
	}

	/**
	 * Creates a unique name for a block in a page
	 * 
	 * @param page
	 * @return
	 */
	public static String getBlockNameInPage(Page page) {
		final String blockName = PASmultiModelMessages.PREFIX_BlockName;
		String name = "";
		// Uniqueness here is checked only against the blocks of this page, with case ignored.
		for (int blockNo = 1;; blockNo++) {
			name = blockName + blockNo;
			if (isNameUniqueForPage(name, page)) {
				break;
			}
		}
		return name;
	}

	/**
	 * Creates a unique blockname (starting with "Block_") and sets it as name
	 * and interface name of the block.
	 * 
	 * @param block
	 * 
	 * @return String
	 */
	public static String setBlockName(AbstractBlock block) {
		final String blockName = PASmultiModelMessages.PREFIX_BlockName;
		String name = "";
		int blockNo;
		// The block's parent must be a Page, otherwise the cast throws.
		final Page page = (Page) block.getParent();
		// The block being renamed is excluded, so it may keep its current name if that is already
		// the first free one.
		for (blockNo = 1;; blockNo++) {
			name = blockName + blockNo;
			if (isNameUniqueForPage(name, block, page)) {
				break;
			}
		}
		block.setName(name);
		block.setInterfaceName(name);

		return name;
	}

	/**
	 * Creates a unique blockname (starting with "<starter>_").
	 * 
	 * @param block
	 * 
	 * @return String
	 */
	public static String setBlockName(AbstractBlock block, String starterName) {

		// When starterName is null, the name from setBlockName is already unique on the page, so
		// neither branch below runs. That call also renames the block.
		String newName = starterName != null ? starterName : setBlockName(block);
		int blockNo = 1;

		final Page page = (Page) block.getParent();
		// The pattern matches any name ending in an underscore plus zero or more digits. For
		// example, "Motor_3" gives base "Motor" and counting starts at 3. "Motor_" parses an empty
		// number, which is logged, and counting stays at 1.
		if (!isNameUniqueForPage(newName, block, page) && (newName.matches(".*_[0-9]*?"))) {
			int indexUnderscore = newName.lastIndexOf("_");
			starterName = starterName.substring(0, indexUnderscore);
			final String numberString = newName.substring(indexUnderscore + 1);
			try {
				blockNo = Integer.parseInt(numberString);
			} catch (final NumberFormatException e) {
				ExceptionLogger.logException(e);
			}
			newName = starterName + "_" + blockNo;
		}

		// The number is assigned before it is incremented, so the first pass re-tests the current
		// candidate. A taken "Motor_3" leads to "Motor_4", and a taken "Motor" leads to "Motor_1".
		while (!isNameUniqueForPage(newName, block, page)) {
			newName = starterName + "_" + blockNo;
			blockNo++;
		}

		return newName;
	}

	/**
	 * Creates a name based on the starter name that is not contained in the
	 * given names.
	 * 
	 * @param starterName
	 * @param existingNames
	 * @return
	 */
	public static String getUniqueName(String starterName, Collection<String> existingNames) {

		String newName = starterName;
		int blockNo = 1;

		// Same scheme as setBlockName(block, starterName). How case is handled depends on the
		// contains of the collection passed in.
		if (existingNames.contains(newName) && newName.matches(".*_[0-9]*?")) {
			int indexUnderscore = newName.lastIndexOf("_");
			starterName = starterName.substring(0, indexUnderscore);
			final String numberString = newName.substring(indexUnderscore + 1);
			try {
				blockNo = Integer.parseInt(numberString);
			} catch (final NumberFormatException e) {
				ExceptionLogger.logException(e);
			}
			newName = starterName + "_" + blockNo;
		}

		while (existingNames.contains(newName)) {
			newName = starterName + "_" + blockNo;
			blockNo++;
		}

		return newName;
	}

	private static boolean isNameUniqueForPage(String string, AbstractBlock renamedBlock, Page page) {
		final EList<AbstractBlock> blocks = page.getBlocks();
		for (AbstractBlock block : blocks) {
			// The renamed block is excluded by identity, so it never clashes with itself.
			if (block != renamedBlock && block.getName() != null && block.getName().equalsIgnoreCase(string)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check if name is unique for page
	 * 
	 * @param string
	 * @param page
	 * @return
	 */
	public static boolean isNameUniqueForPage(String string, Page page) {
		final EList<AbstractBlock> blocks = page.getBlocks();
		for (AbstractBlock block : blocks) {
			// Blocks without a name never cause a clash.
			if (block.getName() == null) {
				continue;
			}
			if (block.getName().equalsIgnoreCase(string)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Check is name is unique in project
	 * 
	 * @param name
	 * @return boolean
	 */
	public static boolean isNameUnique(final String name) {
		// IEC 61131 types in use count as taken before component block types and programs are
		// checked.
		final PasMultiProgram multiProgram = PlatformLogicPlugin.getProjectManager().getActiveProject()
				.getChild(PasMultiProgram.class);

		final boolean found = TypesController.getInstance(multiProgram).isIEC1131TypeUsed(name);

		if (found) {
			return false;
		}

		return isNameUniqueForProject(name);
	}

	/**
	 * Checks component block type names and program names, ignoring case. Types in use are not
	 * checked here.
	 */
	public static boolean isNameUniqueForProject(String name) {
		final PasMultiProgram multiProgram = PlatformLogicPlugin.getProjectManager().getActiveProject()
				.getChild(PasMultiProgram.class);
		final EList<PBaseObject> componentTypes = multiProgram.getComponentBlockTypesContainer().getChildren();
		for (PBaseObject cbt : componentTypes) {
			final ComponentBlockType cbType = ((ComponentBlockType) cbt);
			if (cbType.getName().equalsIgnoreCase(name)) {
				return false;
			}
		}
		final EList<PageDefinition> programs = multiProgram.getProgramsContainer().getPageDefinitions();
		for (PBaseObject prog : programs) {
			final PageDefinition pageDef = ((PageDefinition) prog);
			if (!checkPagesDefinitionChildren(pageDef, name)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Checks that obj is not a PageDefinition named: name (case ignored).
	 * 
	 * @param obj
	 * @param name
	 * @return boolean
	 */
	private static boolean checkPagesDefinitionChildren(PBaseObject obj, String name) {
		if (obj instanceof PageDefinition) {
			final PageDefinition pageDef = ((PageDefinition) obj);
			if (pageDef.getName().compareToIgnoreCase(name) == 0) {
				return false;
			}
		}
		// Objects that are not a PageDefinition always pass.
		return true;
	}

	/**
	 * Returns the Set of used Names, empty if page is null
	 * 
	 * @param page
	 * @return set of names
	 */
	public static Set<String> getBlockNames(Page page) {
		final Set<String> existingNames = new HashSet<String>();
		if (page == null) {
			return existingNames;
		}
		for (AbstractBlock absBlk : page.getBlocks()) {
			// A block with a null name adds a null entry to the set.
			existingNames.add(absBlk.getName());
		}
		return existingNames;
	}
}
