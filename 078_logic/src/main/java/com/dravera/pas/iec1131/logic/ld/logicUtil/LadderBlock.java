/*
 * Holds what a ladder editor needs to draw and group one block: its name, description, icons,
 * palette group and input and output pins. Icons are looked up by name in
 * ImagesConstants.IMAGES_MAP at construction and stay null for names not in the map. The pin lists
 * start empty and are filled by callers through the live lists the getters return.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

public class LadderBlock {
	private String _name;
	private String _description;
	private ImageDescriptor _smallIcon;
	private ImageDescriptor _largeIcon;
	private LibElemGroup _group;
	
	/**
	 * Palette group of a block, where each group is tied to a display label held in the outer
	 * class constants.
	 */
	public enum LibElemGroup {

		GENERAL_ST_BLOCKS(LadderBlock.GENERAL_ST_BLOCKS), 
		GENERAL_FS_BLOCKS(LadderBlock.GENERAL_FS_BLOCKS), 
		STANDARD_1131_BLOCKS(LadderBlock.STANDARD_1131_BLOCKS),
		HARDWARE_RELATED_BLOCKS(LadderBlock.HARDWARE_RELATED_BLOCKS), 
		PRESS_BLOCKS(LadderBlock.PRESS_BLOCKS), 
		PSS4000_SYSTEM_BLOCKS(LadderBlock.PSS4000_System_Blocks), 
		BURNER_CONTROL_BLOCKS(LadderBlock.BURNER_CONTROL_BLOCKS),	
		USER_DEFINED_BLOCKS(LadderBlock.USER_DEFINED_BLOCKS);

		private String _group;

		LibElemGroup(String identifier) {
			_group = identifier;
		}

		/**
		 * Matches label text ignoring case, so "press blocks" gives PRESS_BLOCKS, and null or
		 * unknown text falls into USER_DEFINED_BLOCKS.
		 */
		public static LibElemGroup getLibElemGroup(String group) {
			if (group != null) {
				for (LibElemGroup g : LibElemGroup.values()) {
					if (group.equalsIgnoreCase(g._group)) {
						return g;
					}
				}
			}
			return USER_DEFINED_BLOCKS;
		}
	}
	
	private List<LadderBlockInterface> _inputs = new ArrayList<LadderBlockInterface>();
	private List<LadderBlockInterface> _outputs = new ArrayList<LadderBlockInterface>();
	private static final String GENERAL_ST_BLOCKS = "General ST Blocks";
	private static final String GENERAL_FS_BLOCKS = "General FS Blocks";
	private static final String STANDARD_1131_BLOCKS = "Standard 1131 Blocks";
	private static final String HARDWARE_RELATED_BLOCKS = "Hardware Related Blocks";
	private static final String PRESS_BLOCKS = "Press Blocks";
	private static final String PSS4000_System_Blocks = "PSS4000 System Blocks";
	private static final String BURNER_CONTROL_BLOCKS = "Burner management blocks";	
	private static final String USER_DEFINED_BLOCKS = "User Defined Blocks";
	
	/**
	 * The description starts out equal to the name, and the group may be null.
	 */
	public LadderBlock(String name, LibElemGroup group) {
		_name = name;
		_description = name;
		_group = group;
		_smallIcon = createSmallIcon(name);
		_largeIcon = createLargeIcon(name);
	}
	
	public LadderBlock(String name) {
		this(name, null);
	}

	/** A block of a library visible to the project; its icons come from that library when not built in. */
	public LadderBlock(com.dravera.pas.platform.logic.resources.IPasProject pasProject, String name, LibElemGroup group) {
		// cacheIcons runs as the argument to this(...), so its library lookup happens before the
		// delegated constructor reads the icon map.
		this(cacheIcons(pasProject, name), group);
	}

	public LadderBlock(com.dravera.pas.platform.logic.resources.IPasProject pasProject, String name) {
		this(pasProject, name, null);
	}

	/**
	 * The lookup result is discarded and the name is returned unchanged, so the call matters only
	 * for what LibraryElementIconUtils.get does.
	 */
	private static String cacheIcons(com.dravera.pas.platform.logic.resources.IPasProject pasProject, String name) {
		com.dravera.pas.iec1131.logic.library.LibraryElementIconUtils.get(pasProject, name);
		return name;
	}
	
	/**
	 * Returns null when the name has no entry in the map.
	 */
	private ImageDescriptor createLargeIcon(String name) {
		if (ImagesConstants.IMAGES_MAP.get(name) != null) {
			return ImagesConstants.IMAGES_MAP.get(name).getLargeIcon();
		}
		return null;
	}

	/**
	 * Returns null when the name has no entry in the map.
	 */
	private ImageDescriptor createSmallIcon(String name) {
		if (ImagesConstants.IMAGES_MAP.get(name) != null) {
			return ImagesConstants.IMAGES_MAP.get(name).getSmallIcon();
		}
		return null;
	}

	public String getName() {
		return _name;
	}
	
	public void setName(String name) {
		this._name = name;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String description) {
		this._description = description;
	}

	public ImageDescriptor getSmallIcon() {
		return _smallIcon;
	}

	public void setSmallIcon(ImageDescriptor smallIcon) {
		this._smallIcon = smallIcon;
	}

	public ImageDescriptor getLargeIcon() {
		return _largeIcon;
	}

	public void setLargeIcon(ImageDescriptor largeIcon) {
		this._largeIcon = largeIcon;
	}

	public LibElemGroup getGroup() {
		return _group;
	}
	
	/**
	 * Returns the live mutable list, which InterfaceGenerator appends to directly and treats as
	 * not yet generated while it is empty.
	 */
	public List<LadderBlockInterface> getInputs() {
		return _inputs;
	}

	public List<LadderBlockInterface> getOutputs() {
		return _outputs;
	}
}
