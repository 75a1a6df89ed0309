/*
 * Builds the ladder palette's contents in two parts. The first part is a fixed list of fourteen
 * ladder element entries. Each entry is a PaletteObject that pairs a localized label and
 * description with the model class it creates. The second part comes from a LadderLibraryAdapter,
 * which is asked for three sources of blocks in turn: library elements, standard IEC functions,
 * and merged older function blocks. Each block becomes a LadderBlock filed under a group name.
 * Groups keep the order in which they are first seen, and a name already present in a group is
 * skipped regardless of case.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.palette.PaletteEntry;

/**
 * The entries of the ladder palette: the ladder elements (contacts, coils, compare contacts, jump,
 * return), and the blocks of the libraries visible to a project, grouped by their library.
 */
public class LadderElementsCreationFactory {

	/**
	 * The model package whose EClass getters name the model type that each palette entry creates.
	 */
	private static final LldPackage LLD = LldPackage.eINSTANCE;

	/**
	 * The order of the add calls below is the order of the returned list: contacts, coils, compare
	 * contacts, then jump and return.
	 */
	public List<PaletteEntry> getAllLadderRelatedElements() {
		List<PaletteEntry> entries = new ArrayList<PaletteEntry>();
		add(entries, ResourceMessages.LadderPalette_OpenContact, ResourceMessages.LadderPalette_OpenContactDesc, LLD.getNormalContact());
		add(entries, ResourceMessages.LadderPalette_ClosedContact, ResourceMessages.LadderPalette_ClosedContactDesc, LLD.getNegatedContact());
		add(entries, ResourceMessages.LadderPalette_OpenCoil, ResourceMessages.LadderPalette_OpenCoilDesc, LLD.getNormalCoil());
		add(entries, ResourceMessages.LadderPalette_ClosedCoil, ResourceMessages.LadderPalette_ClosedCoilDesc, LLD.getNegatedCoil());
		add(entries, ResourceMessages.LadderPalette_LatchCoil, ResourceMessages.LadderPalette_LatchCoilDesc, LLD.getSetCoil());
		add(entries, ResourceMessages.LadderPalette__UnLatchCoil, ResourceMessages.LadderPalette_UnLatchCoilDesc, LLD.getResetCoil());
		add(entries, ResourceMessages.LadderPalette_EQContact, ResourceMessages.LadderPalette_EQContactDesc, LLD.getEQContact());
		add(entries, ResourceMessages.LadderPalette_NEContact, ResourceMessages.LadderPalette_NEContactDesc, LLD.getNEContact());
		add(entries, ResourceMessages.LadderPalette_GTContact, ResourceMessages.LadderPalette_GTContactDesc, LLD.getGTContact());
		add(entries, ResourceMessages.LadderPalette_GEContact, ResourceMessages.LadderPalette_GEContactDesc, LLD.getGEContact());
		add(entries, ResourceMessages.LadderPalette_LTContact, ResourceMessages.LadderPalette_LTContactDesc, LLD.getLTContact());
		add(entries, ResourceMessages.LadderPalette_LEContact, ResourceMessages.LadderPalette_LEContactDesc, LLD.getLEContact());
		add(entries, ResourceMessages.LadderPalette_JMP, ResourceMessages.LadderPalette_JMPDesc, LLD.getJmp());
		add(entries, ResourceMessages.LadderPalette_RET, ResourceMessages.LadderPalette_RETDesc, LLD.getReturn());
		return entries;
	}

	private static void add(List<PaletteEntry> entries, String label, String description, EClass eClass) {
		// The last two arguments are always null, so the entries built here differ only in label,
		// description and EClass.
		entries.add(new PaletteObject(label, description, eClass, null, null));
	}

	/**
	 * The blocks of the project's libraries by group (library location), then the standard IEC
	 * functions and the older library function blocks not in those libraries.
	 */
	public Map<String, List<LadderBlock>> getOrderedLibElements(IPasProject pasProject) {
		// A null project yields null rather than an empty map, so callers have to check for it.
		if (pasProject == null) {
			return null;
		}
		// Groups appear in the order their first block is added: library locations, then the
		// standard group, then the general group. A location equal to one of those literal names
		// merges into that group instead.
		Map<String, List<LadderBlock>> groups = new LinkedHashMap<String, List<LadderBlock>>();
		LadderLibraryAdapter adapter = new LadderLibraryAdapter();
		for (LibraryElement element : adapter.getAllLibraryElementsFromR2(pasProject)) {
			String location = getLibElementLocation(element);
			LadderBlock.LibElemGroup group = LadderBlock.LibElemGroup.getLibElemGroup(location);
			// An element with a null or empty location goes under the palette's ladder-elements
			// label. Its LibElemGroup is still computed from the raw location, so the map key and
			// the block's group can differ.
			String key = location == null || location.isEmpty() ? ResourceMessages.LadderPalette_LadderElements : location;
			add(groups, key, new LadderBlock(pasProject, element.getElementName(), group));
		}
		for (String name : adapter.getAllStandard1131Funcs(pasProject)) {
			add(groups, "Standard 1131 Blocks", new LadderBlock(pasProject, name, LadderBlock.LibElemGroup.STANDARD_1131_BLOCKS));
		}
		for (String name : adapter.mergeR1FBsToR2FBs(pasProject)) {
			add(groups, "General FS Blocks", new LadderBlock(pasProject, name, LadderBlock.LibElemGroup.GENERAL_FS_BLOCKS));
		}
		return groups;
	}

	private static void add(Map<String, List<LadderBlock>> groups, String key, LadderBlock block) {
		List<LadderBlock> blocks = groups.get(key);
		if (blocks == null) {
			blocks = new ArrayList<LadderBlock>();
			groups.put(key, blocks);
		}
		// Duplicates are checked only within one key and by case-insensitive name. "TON" then
		// "ton" in one group keeps just the first, while the same name under two keys appears in
		// both. The linear scan makes filling a group of n blocks cost about n²/2 comparisons.
		for (LadderBlock known : blocks) {
			if (known.getName().equalsIgnoreCase(block.getName())) {
				return;
			}
		}
		blocks.add(block);
	}

	/** The library location of an element, which names its palette group. */
	public static String getLibElementLocation(LibraryElement element) {
		return element.getElementlocation();
	}
}
