/*
 * Builds the diagram editor's tool palette. fillPaletteGen adds two groups to the given root: one
 * holds the module container tool, the other holds eleven module tools. Every tool entry is built
 * the same way, from a one-element list naming an element type in HwconfigElementTypes, a
 * localized title and description from Messages, and that type's image used for both icon sizes.
 * The entries are NodeToolEntry instances, which keep their element-type list and turn it into a
 * GMF UnspecifiedTypeCreationTool only when a tool is requested.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.tools.UnspecifiedTypeCreationTool;

public class HwconfigPaletteFactory {

	// Intentionally adds no palette entries; fillPaletteGen builds the groups.
	public void fillPalette(PaletteRoot paletteRoot) {
	}

	/**
	 * The order of the two add calls sets the group order on the palette: the container group
	 * first, then the modules group. The root is changed in place and nothing is returned.
	 */
	public void fillPaletteGen(PaletteRoot paletteRoot) {
		paletteRoot.add(createStuff1Group());
		paletteRoot.add(createModules2Group());
	}

	/**
	 * This group has a title and a description, and holds only the module container tool.
	 */
	private PaletteContainer createStuff1Group() {
		PaletteGroup paletteContainer = new PaletteGroup(
			Messages.Stuff1Group_title);
		paletteContainer.setDescription(Messages.Stuff1Group_desc);
		paletteContainer.add(createModuleContainer1CreationTool());
		return paletteContainer;
	}

	/**
	 * Unlike the container group, this one gets no description. Entries appear in the order they
	 * are added, which is not the numeric order of their element-type IDs: the IO module (2003)
	 * comes before the head module (2001) and the power module (2002).
	 */
	private PaletteContainer createModules2Group() {
		PaletteGroup paletteContainer = new PaletteGroup(
			Messages.Modules2Group_title);
		paletteContainer.add(createIOModule1CreationTool());
		paletteContainer.add(createHeadModule2CreationTool());
		paletteContainer.add(createPowerModule3CreationTool());
		paletteContainer.add(createBaseWirelessModule4CreationTool());
		paletteContainer.add(createRemoteWirelessModule5CreationTool());
		paletteContainer.add(createRouterModule6CreationTool());
		paletteContainer.add(createRouterLinkModule7CreationTool());
		paletteContainer.add(createBaseExtensionModule8CreationTool());
		paletteContainer.add(createRemoteExtensionModule9CreationTool());
		paletteContainer.add(createPDModule10CreationTool());
		paletteContainer.add(createPPSModule11CreationTool());
		return paletteContainer;
	}

	/**
	 * Every create...CreationTool method follows this pattern. A new module tool needs its element
	 * type changed in both places, the list and the icon lookup, plus its own pair of Messages
	 * keys, and must then be added to a group.
	 */
	private ToolEntry createModuleContainer1CreationTool() {
		// Capacity 1 matches the single element type. The entry keeps this list and later hands it
		// to the creation tool.
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.ModuleContainer_1001);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.ModuleContainer1CreationTool_title,
			Messages.ModuleContainer1CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.ModuleContainer_1001));
		// The large icon reuses the small icon's descriptor, so both palette layouts show the same
		// image.
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * Same pattern as the container tool, here for the IO module element type.
	 */
	private ToolEntry createIOModule1CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.IOModule_2003);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.IOModule1CreationTool_title,
			Messages.IOModule1CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.IOModule_2003));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createHeadModule2CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.HeadModule_2001);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.HeadModule2CreationTool_title,
			Messages.HeadModule2CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.HeadModule_2001));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createPowerModule3CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.PowerModule_2002);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.PowerModule3CreationTool_title,
			Messages.PowerModule3CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.PowerModule_2002));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createBaseWirelessModule4CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.BaseWirelessModule_2004);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.BaseWirelessModule4CreationTool_title,
			Messages.BaseWirelessModule4CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.BaseWirelessModule_2004));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createRemoteWirelessModule5CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.RemoteWirelessModule_2005);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.RemoteWirelessModule5CreationTool_title,
			Messages.RemoteWirelessModule5CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.RemoteWirelessModule_2005));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createRouterModule6CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.RouterModule_2006);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.RouterModule6CreationTool_title,
			Messages.RouterModule6CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.RouterModule_2006));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createRouterLinkModule7CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.RouterLinkModule_2007);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.RouterLinkModule7CreationTool_title,
			Messages.RouterLinkModule7CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.RouterLinkModule_2007));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createBaseExtensionModule8CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.BaseExtensionModule_2008);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.BaseExtensionModule8CreationTool_title,
			Messages.BaseExtensionModule8CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.BaseExtensionModule_2008));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createRemoteExtensionModule9CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.RemoteExtensionModule_2009);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.RemoteExtensionModule9CreationTool_title,
			Messages.RemoteExtensionModule9CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.RemoteExtensionModule_2009));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createPDModule10CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.PDModule_2010);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.PDModule10CreationTool_title,
			Messages.PDModule10CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.PDModule_2010));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	private ToolEntry createPPSModule11CreationTool() {
		List types = new ArrayList(1);
		types.add(HwconfigElementTypes.PPSModule_2011);
		NodeToolEntry entry = new NodeToolEntry(
			Messages.PPSModule11CreationTool_title,
			Messages.PPSModule11CreationTool_desc,
			types);
		entry.setSmallIcon(HwconfigElementTypes
			.getImageDescriptor(HwconfigElementTypes.PPSModule_2011));
		entry.setLargeIcon(entry.getSmallIcon());
		return entry;
	}

	/**
	 * Palette entry that remembers which element types its tool creates. It can only be built
	 * through the private constructor, from within this factory.
	 */
	private static class NodeToolEntry extends ToolEntry {

		private final List elementTypes;

		private NodeToolEntry(
				String title, String description, List elementTypes) {
			// Icons are passed as null here because each factory method sets them right after
			// construction with setSmallIcon and setLargeIcon.
			super(title, description, null, null);
			this.elementTypes = elementTypes;
		}

		@Override
		public Tool createTool() {
			// A new tool is built on each call from the stored type list, so the entry holds no
			// tool between calls.
			Tool tool = new UnspecifiedTypeCreationTool(elementTypes);
			// Copies the properties set on this entry onto the new tool, so entry-level tool
			// settings carry over to it.
			tool.setProperties(getToolProperties());
			return tool;
		}
	}
}
