/*
 * Builds the ladder editor palette in two steps. createPaletteRoot creates the root with the tools
 * group, which also records the marquee entry and the default selection entry in the root.
 * addPaletteEntries then appends an open drawer of ladder elements and one closed drawer per
 * library group for a project. addPaletteEntries needs createPaletteRoot to have run first, since
 * it works on the stored root.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.LadderDiagramPlugin;
import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PanningSelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.gef.tools.MarqueeSelectionTool;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;

public class LadderEditorPaletteFactory{
	
	private LDPaletteRoot _paletteRoot;

	public PaletteRoot createPaletteRoot() {
		// The root must be assigned before createToolsGroup runs, because that method stores
		// entries into _paletteRoot.
		_paletteRoot = new LDPaletteRoot();
		_paletteRoot.add(createToolsGroup());
		return _paletteRoot;
	}
	
	public PaletteRoot addPaletteEntries(IPasProject _pasProject){
		// This guard makes the drawers get added once. After createPaletteRoot the root holds only
		// the tools group, one child, so drawers are added. On a later call it has at least two
		// children and nothing changes.
		if(_paletteRoot.getChildren()==null || (_paletteRoot.getChildren()!=null && _paletteRoot.getChildren().size() < 2)){
			_paletteRoot.add(createLadderElementsDrawer(_pasProject));
			_paletteRoot.addAll(getAllLibrDrawers(_pasProject));
		}
		return _paletteRoot;
	}

	private List<PaletteDrawer> getAllLibrDrawers(IPasProject pasProject){
		List<PaletteDrawer> drawers=new ArrayList<PaletteDrawer>();
		LadderElementsCreationFactory creationFactory=new LadderElementsCreationFactory();
		// A null map yields an empty list. Otherwise there is one drawer per key, in the map's
		// iteration order.
		Map<String, List<LadderBlock>> orderedElements=creationFactory.getOrderedLibElements(pasProject);
		if(orderedElements!=null){
			for(Map.Entry<String, List<LadderBlock>> e : orderedElements.entrySet()){
				drawers.add(createDrawer(e.getKey(), e.getValue(), pasProject));
			}
			return drawers;
		}
		return drawers;
	}
	
	private PaletteDrawer createDrawer(String DrawerName,List<LadderBlock> libElements, IPasProject pasProject) {
		PaletteDrawer componentsDrawer = new PaletteDrawer(DrawerName);
		for(LadderBlock libElement:libElements){
			// Each block becomes a PaletteObject whose creation factory is bound to the given
			// project.
			componentsDrawer.add(new PaletteObject(libElement, pasProject));
		}
		componentsDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
		return componentsDrawer;

	}

	private PaletteEntry createLadderElementsDrawer(IPasProject pasProject) {
		PaletteDrawer componentsDrawer = new PaletteDrawer(ResourceMessages.LadderPalette_LadderElements);
		componentsDrawer.addAll(new LadderElementsCreationFactory().getAllLadderRelatedElements());
		// The ladder elements drawer starts open, while library drawers start closed.
		componentsDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_OPEN);
		return componentsDrawer;

	}

	@SuppressWarnings("deprecation")
	private PaletteEntry createToolsGroup() {
		PaletteGroup toolbar = new PaletteGroup("");
		
		PanningSelectionToolEntry selectionToolEntry = new PanningSelectionToolEntry();
		// The selection and connection tools stay loaded after use. The marquee tool unloads when
		// finished, so the palette falls back to the default selection entry.
		selectionToolEntry.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, false);
		selectionToolEntry.setToolClass(LDPanningSelectionTool.class);

		LDMarqueeToolEntry marqueeToolEntry = new LDMarqueeToolEntry();
		// Selects the nodes inside the rectangle (GEF 3.2 has no "nodes touched" behaviour).
		marqueeToolEntry.setToolProperty(MarqueeSelectionTool.PROPERTY_MARQUEE_BEHAVIOR, MarqueeSelectionTool.BEHAVIOR_NODES_CONTAINED);
		marqueeToolEntry.setLabel(ResourceMessages.LadderPalette_MarqueeToolLabel);
		marqueeToolEntry.setDescription(ResourceMessages.LadderPalette_MarqueeToolDesc);
		marqueeToolEntry.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, true);
		
		Image smallIconImg = LadderDiagramPlugin.getDefault().getBundledImage("icon.connection.tool.16");
		ImageDescriptor smallIconDescriptor = ImageDescriptor.createFromImage(smallIconImg);
		Image largeIconImg = LadderDiagramPlugin.getDefault().getBundledImage("icon.connection.tool.24");
		ImageDescriptor largeIconDescriptor = ImageDescriptor.createFromImage(largeIconImg);
		ToolEntry connectionTool = new ConnectionCreationToolEntry(
				ResourceMessages.Ladder_Palette_Connection_Tool,
				ResourceMessages.Ladder_Palette_Connection_Tool_Description, null,
				smallIconDescriptor, largeIconDescriptor);
		connectionTool.setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, false);
		connectionTool.setToolClass(LDConnectionCreationTool.class);

		toolbar.add(selectionToolEntry);
		toolbar.add(marqueeToolEntry);
		toolbar.add(connectionTool);
		
		// LDPanningSelectionTool looks this entry up in the root to switch to marquee selection on
		// a held press.
		_paletteRoot.setMarqueeToolEntry(marqueeToolEntry);
		_paletteRoot.setDefaultEntry(selectionToolEntry);
		return toolbar;
	}
}
