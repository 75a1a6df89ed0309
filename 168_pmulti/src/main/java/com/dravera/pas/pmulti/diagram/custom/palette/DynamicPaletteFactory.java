package com.dravera.pas.pmulti.diagram.custom.palette;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.gui.palette.filter.ICloneableEntry;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.palette.BlockArchetypeRegistry.BlockArchetype;
import com.dravera.pas.pmulti.diagram.custom.palette.BlockArchetypeRegistry.BlockGroup;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool.ManageRowsColumnsToolType;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.util.LibraryElementIconUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.gef.Tool;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gmf.runtime.diagram.ui.internal.services.palette.PaletteToolEntry;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteFactory;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorPart;

/**
 * Factory to create palette for PmultiDiagramEditor
 */
public class DynamicPaletteFactory extends PaletteFactory.Adapter {

	/** Logger */
	private static Logger logger = null;

	// id->ToolEntry - used to make quick access to tools
	private Map<String, ToolEntry> _toolMap = new HashMap<String, ToolEntry>();

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DynamicPaletteFactory.class);
		}
		return logger;
	}

	/**
	 * Map that stores association: group name to PaletteContainer.
	 */
	private Map<String/* group name */, PaletteContainer> groupContainerMap = new HashMap<String, PaletteContainer>();

	@Override
	public Tool createTool(String toolId) {
		// toolId must be an id that createToolEntry has put into _toolMap, because the lookup
		// result is used without a check.
		return _toolMap.get(toolId).createTool();
	}

	@Override
	public Object getTemplate(String templateId) {
		// currently not in use.
		return null;
	}

	/**
	 * Fills the palette with the row and column tools, the block archetypes and the favourites
	 * drawer. Any exception is logged.
	 */
	@Override
	public void fillPalette(IEditorPart editor, PaletteRoot paletteRoot) {
		// Drawers are added in call order: rows and columns first, then block groups, then
		// favourites. An exception stops the filling where it happens, so drawers added before it
		// stay in the palette.
		try {
			// This can be null. It goes to the registry and to makeToolEntry as it is.
			final IPasProject pasProject = getProject(editor);

			final BlockArchetypeRegistry paletteData = new BlockArchetypeRegistry(pasProject);

			fillPaletteManageRowsColumnsTools(paletteRoot);

			fillPaletteFromBlockArchetypes(pasProject, paletteRoot, paletteData);

			FavouritesUtil.createFavouritesDrawer(paletteRoot);

		} catch (Exception e) {
			getLogger().error("Palette cannot be filled because of exception", e);
		}
	}

	/**
	 * Returns the active project or, if the editor is a {@link PmultiDiagramEditor}, the project that
	 * contains the Page that belongs to the given editor. The returned value can be {@code null}.
	 * 
	 * @param editor
	 * @return the project or {@code null}
	 */
	private IPasProject getProject(IEditorPart editor) {
		if (editor instanceof PmultiDiagramEditor) {
			// The cast depends on PmultiDiagramEditor being a DiagramDocumentEditor.
			IDiagramDocument document = (IDiagramDocument) ((DiagramDocumentEditor) editor).getDocumentProvider().getDocument(editor.getEditorInput());
			Diagram diagrammm = document.getDiagram();
			// The project comes from the diagram's element, so the palette follows the page's
			// project rather than the active one.
			return PlatformLogicPlugin.getProjectManager().getPasProject(diagrammm.getElement());
		}
		return PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}

	private void fillPaletteManageRowsColumnsTools(PaletteRoot paletteRoot) {
		// row and columns tools
		PaletteDrawer managePageDrawer = new PaletteDrawer(PASmultiMessages.PALETTE_MANAGE_ROWS_COLUMNS);
		paletteRoot.add(managePageDrawer);
		managePageDrawer.setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);

		// The order of the adds sets the order in the drawer: the three insert tools, then the two
		// remove tools.
		ToolEntry imte = new LinkToolEntry(ManageRowsColumnsToolType.INSERT_MULTIPLE);
		ToolEntry irte = new LinkToolEntry(ManageRowsColumnsToolType.INSERT_SINGLE_ROW);
		ToolEntry icte = new LinkToolEntry(ManageRowsColumnsToolType.INSERT_SINGLE_COLUMN);

		managePageDrawer.add(imte);
		managePageDrawer.add(irte);
		managePageDrawer.add(icte);

		ToolEntry rrte = new LinkToolEntry(ManageRowsColumnsToolType.REMOVE_SINGLE_ROW);
		ToolEntry rcte = new LinkToolEntry(ManageRowsColumnsToolType.REMOVE_SINGLE_COLUMN);
		managePageDrawer.add(rrte);
		managePageDrawer.add(rcte);
	}

	/**
	 * 
	 * to manage the rows and columns
	 * 
	 */
	public class LinkToolEntry extends ToolEntry {
		private ManageRowsColumnsToolType toolType;

		/**
		 * The constructor is private, so only the enclosing factory creates these entries.
		 */
		private LinkToolEntry(ManageRowsColumnsToolType toolType) {
			super(toolType.getLabel(), toolType.getDescription(), toolType.getImageDescriptor(), toolType.getImageDescriptor());
			this.toolType = toolType;
		}

		@Override
		public Tool createTool() {
			// PmultiDiagramEditor.getCurrent() must be non-null when the tool is created.
			PmultiDiagramEditor.getCurrent().refreshMousePositionLayer();
			Tool tool = new ManageRowsColumnsTool(toolType);
			// regular tool entries are getting properties from their toolProperties if not otherwise set.
			tool.setProperties(getToolProperties());
			return tool;
		}
	}

	/**
	 * Fills the palette from the default set of {@link BlockArchetype}s.
	 * 
	 * @param project
	 * 
	 * @param paletteRoot
	 *          - the palette structure root
	 * @param paletteData
	 */
	private void fillPaletteFromBlockArchetypes(IPasProject project, PaletteRoot paletteRoot, BlockArchetypeRegistry paletteData) {
		// create the palette groups standing in the first level
		for (BlockGroup paletteGroup : paletteData.getBlockGroups()) {
			// Creating all groups first makes drawer order follow the group order in the registry,
			// not the archetype order. A group with no archetypes still gets an empty drawer.
			ensurePaletteGroup(paletteRoot, groupContainerMap, paletteGroup);
		}
		// and then add the palette entries in the second level
		for (BlockArchetype blockArchetype : paletteData.getBlockArchetypes()) {
			// An archetype whose group was not in getBlockGroups() gets its drawer appended after
			// the others.
			addToolEntry(project, paletteRoot, blockArchetype);
		}
	}

	/**
	 * Makes a palette entry from the given {@link BlockArchetype}.
	 * 
	 * @param project
	 * @param blockArchetype
	 * @return the palette entry
	 */
	private ToolEntry makeToolEntry(IPasProject project, BlockArchetype blockArchetype) {
		String name = blockArchetype.name;
		String displayName = blockArchetype.displayName;
		IElementType elementType = ElementTypeRegistry.getInstance().getType(blockArchetype.id);
		ImageDescriptor smallImage = project == null ? null : LibraryElementIconUtils.makeImageDescriptor(project.getEclipseProject(),
				blockArchetype.smallImage);
		ImageDescriptor largeImage = project == null ? null : LibraryElementIconUtils.makeImageDescriptor(project.getEclipseProject(),
				blockArchetype.largeImage);
		// The archetype name is the tool id. A name that is already registered returns the
		// existing entry, and the properties below are then written onto that entry.
		ToolEntry toolEntry = createToolEntry(name, displayName, blockArchetype.shortDescription, elementType,
				smallImage, largeImage);

		// The counts are stored as decimal strings, for example numInputs 4 becomes "4".
		// CloneableCombinedTemplateCreationEntry.createTool hands these properties to
		// DefaultBlockCreationTool.
		toolEntry.setToolProperty("name", name);
		toolEntry.setToolProperty("NUM_INPUTS", Integer.toString(blockArchetype.numInputs));
		toolEntry.setToolProperty("NUM_OUTPUTS", Integer.toString(blockArchetype.numOutputs));
		toolEntry.setToolProperty("NUM_VISIBLE_INPUTS", Integer.toString(blockArchetype.numVisibleInputs));
		toolEntry.setToolProperty("NUM_VISIBLE_OUTPUTS", Integer.toString(blockArchetype.numVisibleOutputs));
		toolEntry.setToolProperty("small_icon", blockArchetype.smallImage);
		toolEntry.setToolProperty("large_icon", blockArchetype.largeImage);
		return toolEntry;
	}

	/**
	 * helper
	 * 
	 * @param project
	 * @param paletteRoot
	 * @param blockArchetype
	 */
	private void addToolEntry(IPasProject project, PaletteRoot paletteRoot, BlockArchetype blockArchetype) {
		PaletteContainer cont = ensurePaletteGroup(paletteRoot, groupContainerMap, blockArchetype.group);
		ToolEntry toolEntry = makeToolEntry(project, blockArchetype);
		cont.add(toolEntry);
	}

	/**
	 * Get/ensure the group element for the given block group. Ensures that there is a palette drawer
	 * representing the given group. If such drawer does not exist, creates it. Returns it
	 * 
	 * @param paletteRoot
	 * @param mapGroupToContainer
	 * @param paletteGroup
	 * @return the palette container of the group
	 */
	private PaletteContainer ensurePaletteGroup(PaletteRoot paletteRoot, Map<String, PaletteContainer> mapGroupToContainer, BlockGroup paletteGroup) {
		// Drawers are keyed by group name, so two groups with the same name share one drawer.
		PaletteContainer container = mapGroupToContainer.get(paletteGroup.name);
		if (container == null) {
			container = new PaletteDrawer(paletteGroup.name);
			((PaletteDrawer) container).setInitialState(PaletteDrawer.INITIAL_STATE_CLOSED);
			paletteRoot.add(container);
			mapGroupToContainer.put(paletteGroup.name, container);
		}
		return container;
	}

	/**
	 * Creates new entry in palette.
	 * 
	 * @param id
	 *          - palette entry ID
	 * @param title
	 *          - palette entry title
	 * @param desc
	 * @param elementType
	 *          - element type to be created
	 * @param smallIcon
	 * @param largeIcon
	 * @return created entry
	 */
	private ToolEntry createToolEntry(String id, String title, String desc, IElementType elementType, ImageDescriptor smallIcon,
			ImageDescriptor largeIcon) {
		// Entries are unique per id. On a repeated id, title, description, type and icons of the
		// later call are ignored.
		if (_toolMap.containsKey(id)) {
			return _toolMap.get(id);
		}
		// A missing large icon falls back to the small one.
		if (largeIcon == null) {
			largeIcon = smallIcon;
		}

		// The template pairs the id with this factory. No CreationFactory is passed.
		ToolEntry te = new CloneableCombinedTemplateCreationEntry(title, desc, new PaletteToolEntry(id, title, this), null, smallIcon,
				largeIcon, elementType);
		_toolMap.put(id, te);
		return te;
	}

	/**
	 * Palette entry that creates a {@link DefaultBlockCreationTool} and can be cloned.
	 */
	private class CloneableCombinedTemplateCreationEntry extends CombinedTemplateCreationEntry implements ICloneableEntry {

		/**
		 * Stored reference for {@link DefaultBlockCreationTool}
		 */
		private IElementType elementType;

		/**
		 * Creates new combined template tool
		 * 
		 * @param label
		 * @param shortDesc
		 * @param template
		 * @param factory
		 * @param iconSmall
		 * @param iconLarge
		 * @param elemType
		 */
		public CloneableCombinedTemplateCreationEntry(String label, String shortDesc, Object template, CreationFactory factory,
				ImageDescriptor iconSmall, ImageDescriptor iconLarge, IElementType elemType) {
			super(label, shortDesc, template, factory, iconSmall, iconLarge);
			elementType = elemType;
			// The id is built from the link class and the label, so entries with the same label,
			// including clones, get the same id.
			setId(Link.Domain.MULTI.getLinkClass() + "." + label);
		}

		/**
		 * Creates a default block creation tool for the stored element type.
		 */
		@SuppressWarnings("rawtypes")
		@Override
		public Tool createTool() {
			DefaultBlockCreationTool tool = new DefaultBlockCreationTool(elementType);
			// The same read-only property map is given both as extended data and as tool
			// properties.
			tool.setExtendedData(getToolProperties());
			tool.setProperties(getToolProperties());
			return tool;
		}
		
		@SuppressWarnings("rawtypes")
		@Override
		protected Map getToolProperties() {
			/** This is because we DO NOT want to allow changes in setting toolProperties in a template creation entry. */
			return Collections.unmodifiableMap(super.getToolProperties());
		}

		@Override
		@SuppressWarnings({ "rawtypes", "unchecked" })
		public PaletteEntry provideClone() {
			// The clone gets the same label and element type, so it has the same id (see
			// constructor). It is not added to _toolMap.
			CloneableCombinedTemplateCreationEntry cloneableCombinedTemplateCreationEntry = new CloneableCombinedTemplateCreationEntry(getLabel(), getDescription(), getTemplate(), null, getSmallIcon(), getLargeIcon(), elementType);
			Map toolProps = getToolProperties();
			// This is a shallow copy: keys and values are the same objects as in the source entry.
			for (Iterator it = toolProps.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				cloneableCombinedTemplateCreationEntry.setToolProperty(entry.getKey(), entry.getValue());
			}
			return cloneableCombinedTemplateCreationEntry;
		}

	}

}
