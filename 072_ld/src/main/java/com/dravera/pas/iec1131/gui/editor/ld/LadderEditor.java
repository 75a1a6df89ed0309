/*
 * Builds the LD editor in the order the workbench calls it. init loads the diagram through a
 * ModelLoader on the POU's code-section file, or creates the initial model there. It then installs
 * an edit domain whose command stack runs in the project's transactional editing domain.
 * createGraphicalViewer sets up the layers, edit parts, actions and context menu, and then shows
 * the diagram. Each command-stack change redraws the diagram and refires the dirty state, and
 * saving writes through the same loader before marking the save location. The coloring map, active
 * cell editor and menu location are kept here for other parts to set and read through accessors.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewCommentAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.CreateNewRungAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderCopyAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderCutAction;
import com.dravera.pas.iec1131.gui.editor.ld.actions.LadderPasteAction;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.LadderCommandStack;
import com.dravera.pas.iec1131.gui.editor.ld.internal.editor.LadderMinimalRungSelectionManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderEditPartFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LDConnectionLayer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LDOffscreenEditPartGetter;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.overviewruler.LDOverviewRulerHandler;
import com.dravera.pas.iec1131.gui.editor.ld.palette.LadderEditorPaletteFactory;
import com.dravera.pas.iec1131.gui.editor.ld.palette.POUInstanceDrop;
import com.dravera.pas.hal.builder.runtimemodel.logic.ModelLoader;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.ObjectUndoContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.SelectionAction;
import com.dravera.pas.iec1131.gui.editor.AGraphicalEditor;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The ladder (LD) editor of a POU's code section, nested in the split editor below the variables.
 * It shows the POU's ladder diagram (rungs of contacts, coils and calls between the power and the
 * ground rail) with a palette to add elements; each change runs as an undoable operation in the
 * project's editing domain, and saving writes the diagram back to the POU's code file.
 */
public class LadderEditor extends AGraphicalEditor {

	/**
	 * These are the values of CREATE_MODE. That field is static and not final, so one mode is
	 * shared by every open ladder editor.
	 */
	public static final int CREATE_MODE_DEFAULT = 0;
	public static final int CREATE_MODE_AND = 1;
	public static final int CREATE_MODE_OR = 2;
	/** How the creation tool joins a new element: in series (AND), in parallel (OR) or by place. */
	public static int CREATE_MODE = CREATE_MODE_DEFAULT;

	/**
	 * Set once in init. init accepts only a Program, which the cast in getCurrentModelAsText
	 * relies on.
	 */
	private POU _pou;
	/**
	 * Read from the loader after loading or initial creation, and shown as the viewer's contents.
	 */
	private LadderDiagram _diagram;
	private ModelLoader _modelLoader;
	/**
	 * The undo context is bound to this editor instance, which keeps its operations apart from
	 * those of other editors' command stacks.
	 */
	private final IUndoContext _undoContext = new ObjectUndoContext(this);
	/**
	 * setColoringInfo replaces this map as a whole rather than merging into it.
	 */
	private Map<String, ColoringInfo> _coloringMap = new HashMap<String, ColoringInfo>();
	private final LDOverviewRulerHandler _overviewRulerHandler = new LDOverviewRulerHandler();
	/**
	 * Carries the "Gained" focus event to listeners added through addPropertyChangeListener.
	 */
	private final PropertyChangeSupport _propertyChangeSupport = new PropertyChangeSupport(this);
	private CellEditor _activeCellEditor;
	private Point _menuRootLocation;
	private PaletteRoot _paletteRoot;
	private LadderEditorPaletteFactory _paletteFactory;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// The input is checked before any field is set, so a wrong input fails without loading a
		// model.
		if (!(input instanceof POUEditorInput) || !(((POUEditorInput) input).getPOU() instanceof Program)) {
			throw new PartInitException("The ladder editor needs the input of a POU");
		}
		_pou = ((POUEditorInput) input).getPOU();
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
		IFile file = SourceFileUtils.getEditorFile(_pou, EditorSections.CODE_SECTION);
		// The loader is tied to the editing domain, the code file, the section name and the POU
		// id. The same instance later saves the model and, in dispose, releases it.
		_modelLoader = new ModelLoader(editingDomain, file, EditorSections.CODE_SECTION.name(), _pou.getId());
		_modelLoader.loadModel();
		if (_modelLoader.getModel() == null) {
			// A new LD POU's code section holds an empty XMI file: it gets the initial rung.
			try {
				_modelLoader.createInitialModelAndSaveToResource();
			} catch (IOException e) {
				throw new PartInitException("The initial rung could not be saved", e);
			}
		}
		// Read after the null check, so it picks up the initial model when one was just created.
		_diagram = _modelLoader.getModel();
		LadderEditDomain domain = new LadderEditDomain(this, _pou);
		setEditDomain(domain);
		// The command stack runs its commands in the project's editing domain under this editor's
		// undo context.
		domain.setCommandStack(new LadderCommandStack(editingDomain, _undoContext, this));
		super.init(site, input);
		setPartName(input.getName());
	}

	@Override
	protected void createGraphicalViewer(Composite parent) {
		// The order matters. The control must exist before configuration, and the contents are set
		// only after the root edit part and the factory are in place. Hooking the actions needs
		// the actions that createActions registered.
		GraphicalViewer viewer = new LDScrollingGraphicalViewer();
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
		hookActionsAndContextMenu(viewer);
		viewer.getControl().addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				// The old value is null, so PropertyChangeSupport fires on every focus gain, with
				// this editor as the new value.
				_propertyChangeSupport.firePropertyChange("Gained", null, LadderEditor.this);
			}
		});
		viewer.getControl().addListener(SWT.MenuDetect, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// MenuDetect reports display coordinates. They are converted to the viewer
				// control's coordinates and kept for getMenuRootLocation.
				org.eclipse.swt.graphics.Point p = getGraphicalViewer().getControl().toControl(event.x, event.y);
				_menuRootLocation = new Point(p.x, p.y);
			}
		});
	}

	@Override
	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		GraphicalViewer viewer = getGraphicalViewer();
		// The printable layers are replaced by a stacked primary layer and an LD connection layer.
		// Its Manhattan router draws connections as horizontal and vertical segments.
		viewer.setRootEditPart(new ScalableRootEditPart() {
			@Override
			protected org.eclipse.draw2d.LayeredPane createPrintableLayers() {
				org.eclipse.draw2d.LayeredPane pane = new org.eclipse.draw2d.LayeredPane();
				org.eclipse.draw2d.Layer primary = new org.eclipse.draw2d.Layer();
				primary.setLayoutManager(new org.eclipse.draw2d.StackLayout());
				pane.add(primary, PRIMARY_LAYER);
				ConnectionLayer connections = new LDConnectionLayer();
				connections.setConnectionRouter(new ManhattanConnectionRouter());
				pane.add(connections, LayerConstants.CONNECTION_LAYER);
				return pane;
			}
		});
		viewer.setEditPartFactory(new LadderEditPartFactory(this));
		viewer.setSelectionManager(new LadderMinimalRungSelectionManager());
		viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer));
		// a function or function block dragged from the Project view onto a rung becomes its call
		viewer.addDropTargetListener(new POUInstanceDrop(viewer));
	}

	/** The add rung, add comment, cut, copy and paste actions, next to GEF's undo, redo, delete and select all. */
	@Override
	@SuppressWarnings("unchecked")
	protected void createActions() {
		super.createActions();
		ActionRegistry registry = getActionRegistry();
		// actions and ids are parallel arrays: actions[i] gets ids[i], so both must keep the same
		// length and order. For example, CreateNewRungAction(this, true) becomes ID_AFTER and
		// (this, false) becomes ID_BEFORE.
		IAction[] actions = { new CreateNewRungAction(this, true), new CreateNewRungAction(this, false),
				new CreateNewCommentAction(this), new LadderCutAction(this), new LadderCopyAction(this),
				new LadderPasteAction(this, ActionFactory.PASTE.getId()), new LadderPasteAction(this, LadderPasteAction.ID_AND),
				new LadderPasteAction(this, LadderPasteAction.ID_OR), new LadderPasteAction(this, LadderPasteAction.ID_BEFORE) };
		String[] ids = { CreateNewRungAction.ID_AFTER, CreateNewRungAction.ID_BEFORE, CreateNewCommentAction.ID_BEFORE,
				ActionFactory.CUT.getId(), ActionFactory.COPY.getId(), ActionFactory.PASTE.getId(), LadderPasteAction.ID_AND,
				LadderPasteAction.ID_OR, LadderPasteAction.ID_BEFORE };
		for (int i = 0; i < actions.length; i++) {
			actions[i].setId(ids[i]);
			registry.registerAction(actions[i]);
			// Each id is also listed as a selection action, so its enablement is recomputed
			// whenever the selection changes.
			getSelectionActions().add(ids[i]);
		}
	}

	/** The viewer's selection drives the selection actions; its context menu offers the edit actions. */
	private void hookActionsAndContextMenu(final GraphicalViewer viewer) {
		// Selection actions that are SelectionAction read the viewer's selection instead of the
		// workbench selection.
		for (Object id : getSelectionActions()) {
			IAction action = getActionRegistry().getAction(id);
			if (action instanceof SelectionAction) {
				((SelectionAction) action).setSelectionProvider(viewer);
			}
		}
		// Every selection change in the viewer recomputes the enablement of the selection actions.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				updateActions(getSelectionActions());
			}
		});
		ContextMenuProvider menu = new ContextMenuProvider(viewer) {
			@Override
			public void buildContextMenu(IMenuManager manager) {
				// The standard groups are added first because appendToGroup needs its group to
				// exist already.
				GEFActionConstants.addStandardActionGroups(manager);
				ActionRegistry registry = getActionRegistry();
				manager.appendToGroup(GEFActionConstants.GROUP_UNDO, registry.getAction(ActionFactory.UNDO.getId()));
				manager.appendToGroup(GEFActionConstants.GROUP_UNDO, registry.getAction(ActionFactory.REDO.getId()));
				manager.appendToGroup(GEFActionConstants.GROUP_EDIT, registry.getAction(ActionFactory.DELETE.getId()));
				for (String id : new String[] { ActionFactory.CUT.getId(), ActionFactory.COPY.getId(), ActionFactory.PASTE.getId(),
						LadderPasteAction.ID_AND, LadderPasteAction.ID_OR, LadderPasteAction.ID_BEFORE }) {
					manager.appendToGroup(GEFActionConstants.GROUP_COPY, registry.getAction(id));
				}
				manager.appendToGroup(GEFActionConstants.GROUP_ADD, registry.getAction(CreateNewRungAction.ID_BEFORE));
				manager.appendToGroup(GEFActionConstants.GROUP_ADD, registry.getAction(CreateNewRungAction.ID_AFTER));
				manager.appendToGroup(GEFActionConstants.GROUP_ADD, registry.getAction(CreateNewCommentAction.ID_BEFORE));
			}
		};
		viewer.setContextMenu(menu);
	}

	@Override
	protected void initializeGraphicalViewer() {
		getGraphicalViewer().setContents(_diagram);
	}

	@Override
	protected PaletteRoot getPaletteRoot() {
		// The palette is built once, on first request. Its entries come from the POU's project, so
		// _pou must already be set by init.
		if (_paletteRoot == null) {
			_paletteFactory = new LadderEditorPaletteFactory();
			_paletteRoot = _paletteFactory.createPaletteRoot();
			_paletteFactory.addPaletteEntries(PlatformLogicPlugin.getProjectManager().getPasProject(_pou));
		}
		return _paletteRoot;
	}

	/** A change through the command stack redraws the diagram and updates the dirty flag. */
	@Override
	public void commandStackChanged(EventObject event) {
		super.commandStackChanged(event);
		// Every change made through the stack, including undo and redo, redraws the whole diagram.
		refreshEditor();
		firePropertyChange(PROP_DIRTY);
	}

	@Override
	public boolean isDirty() {
		// The editor is dirty while the command stack is away from its save location.
		return getCommandStack().isDirty();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		try {
			_modelLoader.save();
			// The save location is marked only after a successful write, so a failed save leaves
			// the editor dirty. The failure also cancels a given monitor so the caller can see it.
			getCommandStack().markSaveLocation();
			firePropertyChange(PROP_DIRTY);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			if (monitor != null) {
				monitor.setCanceled(true);
			}
		}
	}

	@Override
	public Object getAdapter(Class type) {
		if (type == LDOffscreenEditPartGetter.class) {
			// Each request gets a new getter bound to the current viewer and POU.
			return new LDOffscreenEditPartGetter(getGraphicalViewer(), _pou);
		}
		if (type == GraphicalViewer.class) {
			return getGraphicalViewer();
		}
		return super.getAdapter(type);
	}

	public POU getPou() {
		return _pou;
	}

	public LadderDiagram getEditorContents() {
		return _diagram;
	}

	public ISelectionProvider getSelectionProvider() {
		return getGraphicalViewer();
	}

	public IUndoContext getUndoContext() {
		return _undoContext;
	}

	public void updateActions() {
		updateActions(getSelectionActions());
		updateActions(getStackActions());
	}

	public void selectEditPart(EditPart editPart) {
		GraphicalViewer viewer = getGraphicalViewer();
		viewer.select(editPart);
		viewer.reveal(editPart);
	}

	public void scrollToEditPart(AnchorEditPart editPart) {
		getGraphicalViewer().reveal(editPart);
	}

	/** The cell editor of the running direct edit (null when none). */
	public void setActiveCellEditor(CellEditor cellEditor) {
		_activeCellEditor = cellEditor;
	}

	public CellEditor getActiveCellEditor() {
		return _activeCellEditor;
	}

	/** Where the last context menu was opened, in viewer coordinates; null before any. */
	public Point getMenuRootLocation() {
		return _menuRootLocation;
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		_propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public Map<String, ColoringInfo> getColoringMap() {
		return _coloringMap;
	}

	public void setColoringInfo(Map<String, ColoringInfo> coloringMap) {
		_coloringMap = coloringMap;
	}

	/** The diagram as the POU's LD source text. */
	public String getCurrentModelAsText() {
		// Converts the diagram using the Program's type; the cast holds because init accepts only
		// a Program.
		return SourceFileUtils.getCurrentModelAsText(((Program) _pou).getType(), _diagram);
	}

	public LDOverviewRulerHandler getOverviewRulerHandler() {
		return _overviewRulerHandler;
	}

	/** The problem markers of the POU's code file. */
	public IMarker[] getProblemMarkersOnly() {
		IFile file = SourceFileUtils.getEditorFile(_pou, EditorSections.CODE_SECTION);
		try {
			if (file != null && file.exists()) {
				// Looks only at the code file itself (DEPTH_ZERO) and includes subtypes of
				// PROBLEM. A missing file or a CoreException gives an empty array, never null.
				return file.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_ZERO);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
		return new IMarker[0];
	}

	/** The first selected element of a rung, or null. */
	public EditPart getSelectedNodeEditPart() {
		// The selection order decides which node is returned; selected parts that are not
		// LadderNodeEditPart are skipped.
		for (Object part : getGraphicalViewer().getSelectedEditParts()) {
			if (part instanceof LadderNodeEditPart) {
				return (EditPart) part;
			}
		}
		return null;
	}

	/** Redraws the whole diagram from the model. */
	public void refreshEditor() {
		GraphicalViewer viewer = getGraphicalViewer();
		// Does nothing while the viewer or its contents are missing, as before the viewer is
		// created.
		if (viewer != null && viewer.getContents() != null) {
			viewer.getContents().refresh();
			GEFUtils.refreshChildren(viewer.getContents());
		}
	}

	/** Selects the element with the given id (from a marker or the power flow). */
	public void selectLDNode(String id) {
		// An id that matches no node is ignored.
		Object node = LadderModelUtils.findIDableNodeById(_diagram, id);
		if (node != null) {
			GEFUtils.findAndSelectEditPart(this, node);
		}
	}

	/**
	 * Colours the variables anew from the POU's current declarations and updates the actions, whose
	 * enablement follows whether the POU's project is active (069 calls this when a project is activated).
	 */
	public void updateFancification() {
		// The colouring is recomputed before the redraw so that the refreshed figures use it.
		setColoringInfo(ColoringInfoUtils.getAllInfoForFullRefresh(ColoringInfoUtils.ladderFancify(_pou), _pou));
		refreshEditor();
		updateActions();
	}

	/** Shows the selected element's type on the status line. */
	public void updateStatusLine() {
		List<?> selected = getGraphicalViewer().getSelectedEditParts();
		String message = null;
		// Only a single selected node gives a message; anything else sets null, which clears the
		// status line. The message is the model class's simple name with "Impl" removed, so
		// NormalCoilImpl shows as NormalCoil.
		if (selected.size() == 1 && selected.get(0) instanceof LadderNodeEditPart) {
			Object model = ((LadderNodeEditPart) selected.get(0)).getModel().getModel();
			message = model.getClass().getSimpleName().replace("Impl", "");
		}
		getEditorSite().getActionBars().getStatusLineManager().setMessage(message);
	}

	@Override
	public void selectionChanged(org.eclipse.ui.IWorkbenchPart part, org.eclipse.jface.viewers.ISelection selection) {
		super.selectionChanged(part, selection);
		// The actions are updated only when the event comes from this editor or when the page's
		// active editor is this site's part.
		if (part == this || getSite().getPage().getActiveEditor() == getSite().getPart()) {
			updateActions(getSelectionActions());
		}
	}

	/** Unsaved changes are dropped: the diagram's resource is released, so the next opening reads the file. */
	@Override
	public void dispose() {
		// The dirty state is read first because the command stack is disposed below. The loader is
		// disposed only when there were unsaved changes.
		boolean dirty = isDirty();
		// The editor stops listening before the stack is disposed.
		getCommandStack().removeCommandStackListener(this);
		getCommandStack().dispose();
		super.dispose();
		if (dirty && _modelLoader != null) {
			_modelLoader.dispose();
		}
	}

}
