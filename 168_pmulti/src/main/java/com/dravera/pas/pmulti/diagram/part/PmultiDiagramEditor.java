/*
 * Shows a page of a multi-program model in a GMF diagram editor. An SWT grid puts a navigation bar
 * across the top, a column ruler and a row ruler painted from the viewer's scroll state, and the
 * diagram in the remaining cell. configureGraphicalViewer installs the edit part factory, extra
 * figure layers, the key handler and listeners that redraw the rulers on scrolling.
 * initializeGraphicalViewerContents then restores the zoom from the page. Block changes on a
 * component page are queued in componentsToUpdateStack, a part listener tracks whether this editor
 * was the last part activated, and a static map shared by all instances keeps editor references of
 * hidden pages.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.dnd.ProjectViewDropTargetListener;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.navigation.NavigationBar;
import com.dravera.pas.pmulti.diagram.custom.gui.navigation.NavigationBarItem;
import com.dravera.pas.pmulti.diagram.custom.gui.navigation.NavigationBarRenderer;
import com.dravera.pas.pmulti.diagram.custom.page.PmultiOutlinePage;
import com.dravera.pas.pmulti.diagram.custom.page.actions.TypeInstDropDownAction;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.custom.ui.actions.PmultiSelectAllAction;
import com.dravera.pas.pmulti.diagram.custom.utils.IProjectNodeDeleteListener;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PmultiEditPartFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.DiagramEditorContextMenuProvider;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.part.PmultiEditorKeyHandler;
import com.dravera.pas.pmulti.diagram.part.PmultiScrollingGraphicalViewer;
import com.dravera.pas.pmulti.diagram.part.utils.RowColumnRulerUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMSynchronizer;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.AbstractBlockItemProvider;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.UndoContext;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.DelegatingLayout;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.RangeModel;
import org.eclipse.emf.common.ui.URIEditorInput;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.ResourceUndoContext;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.rulers.RulerComposite;
import org.eclipse.gmf.runtime.common.ui.services.marker.MarkerNavigationService;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IGotoMarker;
import org.eclipse.ui.part.ShowInContext;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.palette.PaletteRoot;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * The diagram editor of a multi-program page: its blocks, interfaces and connections on a grid of
 * rows and columns, with a navigation bar, row and column rulers, the layers of annotations,
 * negations, interface names, mouse position and type instances, and the palette of blocks.
 */
public class PmultiDiagramEditor extends AbstractPmultiDiagramEditor implements IGotoMarker,
        IProjectNodeDeleteListener, ITabbedPropertySheetPageContributor {

    public static final String ID = "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID"; //$NON-NLS-1$

    /** Keyhandler context. */
    public static final String CONTEXT_ID = "com.dravera.pas.pmulti.diagram.ui.diagramContext"; //$NON-NLS-1$

    /** Layer of the annotation figures of the blocks. */
    public static final Object ANNOTATION_FIGURES_LAYER = "AnnotationFiguresLayer"; //$NON-NLS-1$

    /** Layer of the lines joining annotations to their blocks. */
    public static final Object ANNOTATION_CONNECTION_LAYER = "AnnotationConnectionLayer"; //$NON-NLS-1$

    /** Layer of the negation circles of interfaces. */
    public static final Object NEGATION_FIGURES_LAYER = "NegationFiguresLayer"; //$NON-NLS-1$

    /** Layer of the interface name labels shown while a connection is drawn. */
    public static final Object INTERFACE_NAMES_LAYER = "InterfaceNamesLayer"; //$NON-NLS-1$

    /** Layer of the type instance selection of a component page. */
    public static final Object TYPE_INSTANCE_LAYER = "TypeInstanceLayer"; //$NON-NLS-1$

    /**
     * Created lazily by getUndoContext and kept for the editor's life, so every operation that
     * receives this editor's context shares this one instance.
     */
    private IUndoContext _multiUndoContext = null;
    /**
     * The current interface point filter. filterInterfacePoints compares against it with equals,
     * so applying the same type again does nothing.
     */
    private FilterInterfacePointsAction.FilterInterfacePointsType filterCPsType = FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER;
    /**
     * Both are set and filled by the two-argument setShouldUpdateComponentStack whenever a block
     * changes on a component page; the one-argument form resets both.
     */
    private boolean shouldUpdateComponentStack;
    private Set<PBaseObject> componentsToUpdateStack = new HashSet<PBaseObject>();
    private PmultiOutlinePage overviewOutlinePage;

    /**
     * The horizontal scroll bar selection seen at the last paint. The canvas paint listener
     * compares against it, so the root edit part is refreshed only when horizontal scrolling
     * changed, not on every repaint.
     */
    private int horizontalBarIncrement = 0;
    /**
     * Set on every part activation: true when the activated part is this editor, false when any
     * other part is activated.
     */
    private boolean _hasFocus;
    private NavigationBar navigationBar;
    /**
     * The latest property sheet page handed out by getAdapter, kept so update can refresh its
     * labels.
     */
    private TabbedPropertySheetPage _propertySheetPage;
    /**
     * The interface names layer. It stays null until configureGraphicalViewer runs, which is why
     * clearFreeFormLayer checks it first.
     */
    private FreeformLayer inl;
    private MousePositionLayer _mousePositionLayer;
    private TypeInstanceLayer _typeInstanceLayer;
    private IPartListener2 _partListener;

    /**
     * The outer two-column grid holding the bar, the rulers and the diagram; redrawRulers lays it
     * out again after changing the ruler size hints.
     */
    private Composite _navigableEditor;
    private Composite _colComp;
    private Composite _rowComp;

    /**
     * Static, so it is shared by every editor instance. Entries are keyed by page definition, but
     * getHiddenEditor matches by link and project, not by key identity.
     */
    private static Map<PageDefinition, IEditorReference> hiddenEditors = new HashMap<PageDefinition, IEditorReference>();

    public PmultiDiagramEditor() {
        super(true);
    }

    protected String getContextID() {
        return CONTEXT_ID;
    }

    /**
     * The navigation bar above the diagram and the row and column rulers beside it.
     */
    public void createPartControl(Composite parent) {
        // A two-column grid with no margins or spacing. The bar and the column ruler each span
        // both columns, which leaves the row ruler in the left column and the diagram in the right
        // column of the last row.
        _navigableEditor = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        _navigableEditor.setLayout(layout);

        navigationBar = new NavigationBar(_navigableEditor, SWT.NONE);
        GridData data = new GridData(GridData.FILL, SWT.TOP, true, false);
        // The bar has a fixed height of 24 pixels and takes extra horizontal space but no extra
        // vertical space.
        data.heightHint = 24;
        data.horizontalSpan = 2;
        navigationBar.setLayoutData(data);

        _colComp = new Composite(_navigableEditor, SWT.NONE);
        GridData colRulerBarData = new GridData(GridData.FILL, SWT.TOP, true, false);
        colRulerBarData.heightHint = RowColumnRulerUtils.COLUMN_RULER_HEIGHT;
        colRulerBarData.horizontalSpan = 2;
        _colComp.setLayoutData(colRulerBarData);
        _colComp.setBackground(ColorConstants.gray);

        _rowComp = new Composite(_navigableEditor, SWT.NONE);
        GridData rowRulerBarData = new GridData(SWT.LEFT, SWT.FILL, false, true);
        rowRulerBarData.widthHint = RowColumnRulerUtils.ROW_RULER_WIDTH;
        rowRulerBarData.horizontalSpan = 1;
        _rowComp.setLayoutData(rowRulerBarData);
        _rowComp.setBackground(ColorConstants.gray);

        // Nothing is drawn into the rulers ahead of time: each paint event draws the ruler from
        // the viewer's current state, with false for the column ruler and true for the row ruler.
        _colComp.addPaintListener(new PaintListener() {

            public void paintControl(PaintEvent e) {
                RowColumnRulerUtils.createRuler(getDiagramGraphicalViewer(), e.gc, false);
            }
        });
        _rowComp.addPaintListener(new PaintListener() {

            public void paintControl(PaintEvent e) {
                RowColumnRulerUtils.createRuler(getDiagramGraphicalViewer(), e.gc, true);
            }
        });

        Composite editorComposite = new Composite(_navigableEditor, SWT.NONE);
        editorComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        editorComposite.setLayout(new FillLayout());
        // The viewer is created inside this fill-layout composite, so the diagram fills the grid
        // cell that remains.
        super.createPartControl(editorComposite);

        // With filterCPsType still at its initial DEFAULT_FILTER, this call stops at the equality
        // check. It has an effect only if the filter was changed before the controls were built.
        filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);
        // Runs after super.createPartControl, because refreshNavigationBar does nothing unless the
        // diagram edit part already is a PageEditPart.
        refreshNavigationBar();
    }

    public void redrawRulers() {
        // When row and column numbers are off, both rulers are hidden and their size hints set to
        // 0, so the grid gives their space to the diagram. When numbers are on, the hints go back
        // to COLUMN_RULER_HEIGHT and ROW_RULER_WIDTH.
        boolean flag = RowColumnRulerUtils.isShowRowAndColNumbers();
        _colComp.setVisible(flag);
        _rowComp.setVisible(flag);

        int colValue = 0;
        int rowValue = 0;
        if (flag) {
            colValue = RowColumnRulerUtils.COLUMN_RULER_HEIGHT;
            rowValue = RowColumnRulerUtils.ROW_RULER_WIDTH;
        }
        if (_colComp.getLayoutData() != null) {
            ((GridData) _colComp.getLayoutData()).heightHint = colValue;
        }
        if (_rowComp.getLayoutData() != null) {
            ((GridData) _rowComp.getLayoutData()).widthHint = rowValue;
        }
        // layout(true) discards the cached sizes, so the new hints take effect at once.
        _navigableEditor.layout(true);
    }

    /** The PageEditPart of this editor, the top-level edit part. */
    public PageEditPart getPep() {
        // An unchecked cast: a diagram edit part of another type throws ClassCastException, while
        // null passes through as null.
        return (PageEditPart) getDiagramEditPart();
    }

    public PageEditPart getPageEditPart() {
        return getPep();
    }

    /** The page shown, or null before the diagram is set. */
    public Page getPage() {
        Diagram diagram = getDiagram();
        return diagram == null ? null : (Page) diagram.getElement();
    }

    protected PreferencesHint getPreferencesHint() {
        return PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
    }

    /**
     * The workbench view whose tabbed property contributions this editor shows.
     */
    public String getContributorId() {
        return "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$
    }

    @Override
    protected IDocumentProvider getDocumentProvider(IEditorInput input) {
        // Only file and URI inputs use the plugin's document provider; every other input kind
        // falls back to the superclass's choice.
        if ((input instanceof IFileEditorInput) || (input instanceof URIEditorInput)) {
            return PmultiDiagramEditorPlugin.getInstance().getDocumentProvider();
        }
        return super.getDocumentProvider(input);
    }

    @Override
    public TransactionalEditingDomain getEditingDomain() {
        // The editing domain comes from the input's diagram document when there is one, so
        // commands run in the domain that loaded the diagram. With no input, or with a document of
        // another kind, the superclass answers.
        IDocument document = getEditorInput() != null ? getDocumentProvider().getDocument(getEditorInput()) : null;
        if (document instanceof IDiagramDocument) {
            return ((IDiagramDocument) document).getEditingDomain();
        }
        return super.getEditingDomain();
    }

    @Override
    protected void setDocumentProvider(IEditorInput input) {
        // Uses the same input test as getDocumentProvider, so the provider stored for this editor
        // matches the one looked up.
        if (input instanceof IFileEditorInput || input instanceof URIEditorInput) {
            setDocumentProvider(PmultiDiagramEditorPlugin.getInstance().getDocumentProvider());
        } else {
            super.setDocumentProvider(input);
        }
    }

    public void gotoMarker(IMarker marker) {
        MarkerNavigationService.getInstance().gotoMarker(this, marker);
    }

    public boolean isSaveAsAllowed() {
        // Save As is refused for this editor; saving goes only through doSave.
        return false;
    }

    public void doSaveAs() {
    }

    public ShowInContext getShowInContext() {
        // Show In passes on the editor input together with the viewer's current selection.
        return new ShowInContext(getEditorInput(), getGraphicalViewer().getSelection());
    }

    @Override
    public Object getAdapter(Class type) {
        // Each request for a property sheet builds a new tabbed page with this editor as
        // contributor, and the latest one is remembered for label refreshes in update.
        if (type == IPropertySheetPage.class) {
            _propertySheetPage = new TabbedPropertySheetPage(this);
            return _propertySheetPage;
        }
        // The outline page is built once and then reused; see getOverviewOutlinePage.
        if (type == IContentOutlinePage.class) {
            return getOverviewOutlinePage();
        }
        // Answers with this editor's lazily created MultiUndoContext.
        if (type == IUndoContext.class) {
            return getUndoContext();
        }
        return super.getAdapter(type);
    }

    protected PmultiOutlinePage getOverviewOutlinePage() {
        // The page is built only once, and only after the viewer exists with a
        // ScalableFreeformRootEditPart as root. Otherwise null is returned, and a later call tries
        // again.
        if (overviewOutlinePage == null && getGraphicalViewer() != null) {
            RootEditPart rootEditPart = getGraphicalViewer().getRootEditPart();
            if (rootEditPart instanceof ScalableFreeformRootEditPart) {
                overviewOutlinePage = new PmultiOutlinePage((ScalableFreeformRootEditPart) rootEditPart);
            }
        }
        return overviewOutlinePage;
    }

    /** The palette of the page: its blocks, connection tool and rows-and-columns tools. */
    @Override
    protected PaletteRoot createPaletteRoot(PaletteRoot existingPaletteRoot) {
        // An existing root is reused and filled in place by the provider, so the palette viewer
        // keeps the same root object.
        PaletteRoot root = existingPaletteRoot == null ? new PaletteRoot() : existingPaletteRoot;
        PmultiDiagramEditorPlugin.getInstance().getPaletteProvider().contributeToPalette(this, null, root, null);
        return root;
    }

    protected void configureGraphicalViewer() {
        super.configureGraphicalViewer();
        // Replaces the factory installed by super.configureGraphicalViewer, so the page's views
        // get this diagram's edit parts.
        getDiagramGraphicalViewer().setEditPartFactory(new PmultiEditPartFactory());
        DiagramEditorContextMenuProvider provider = new DiagramEditorContextMenuProvider(this,
                getDiagramGraphicalViewer());
        getDiagramGraphicalViewer().setContextMenu(provider);
        // Registered under the generic GMF diagram context menu id, so contributions to that menu
        // appear here as well.
        getSite().registerContextMenu("org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu", provider, //$NON-NLS-1$
                getDiagramGraphicalViewer());
        final DiagramRootEditPart root = (DiagramRootEditPart) getDiagramGraphicalViewer().getRootEditPart();
        // Layers added under PRINTABLE_LAYERS take part in printing along with the diagram's
        // primary layer.
        LayeredPane printableLayers = (LayeredPane) root.getLayer(LayerConstants.PRINTABLE_LAYERS);

        FreeformLayer extLabelsLayer = new FreeformLayer();
        extLabelsLayer.setLayoutManager(new DelegatingLayout());
        // Placed right after the primary layer, so labels outside nodes draw above the nodes; the
        // DelegatingLayout places each child by its own constraint.
        printableLayers.addLayerAfter(extLabelsLayer, "External Node Labels", LayerConstants.PRIMARY_LAYER); //$NON-NLS-1$

        // Annotations and negations are drawn above the blocks, and printed with them.
        printableLayers.add(new FreeformLayer(), ANNOTATION_CONNECTION_LAYER);
        // LayeredPane.add appends each layer on top of the ones before it. The resulting order,
        // from bottom to top, is annotation lines, annotation figures, then negations.
        printableLayers.add(new FreeformLayer(), ANNOTATION_FIGURES_LAYER);
        printableLayers.add(new FreeformLayer(), NEGATION_FIGURES_LAYER);

        LayeredPane scalableLayers = (LayeredPane) root.getLayer(LayerConstants.SCALABLE_LAYERS);
        // The interface names layer is a scalable layer, so it follows the zoom;
        // clearFreeFormLayer empties it.
        inl = new FeedbackLayer();
        scalableLayers.add(inl, INTERFACE_NAMES_LAYER);
        _mousePositionLayer = new MousePositionLayer();
        // Starts hidden; getMousePositionLayer gives callers access to it, and
        // refreshMousePositionLayer resizes it.
        _mousePositionLayer.setVisible(false);
        scalableLayers.add(_mousePositionLayer, MousePositionLayer.MOUSE_POSITION_LAYER);
        _typeInstanceLayer = new TypeInstanceLayer(this);
        scalableLayers.add(_typeInstanceLayer, TYPE_INSTANCE_LAYER);

        // The handle, connection and feedback layers are added only when the root has none under
        // that key, so an existing layer is never shadowed by a duplicate.
        if (root.getLayer(LayerConstants.HANDLE_LAYER) == null) {
            printableLayers.add(new FreeformLayer(), LayerConstants.HANDLE_LAYER);
        }
        if (root.getLayer(LayerConstants.CONNECTION_LAYER) == null) {
            printableLayers.add(new ConnectionLayer(), LayerConstants.CONNECTION_LAYER);
        }
        if (root.getLayer(LayerConstants.FEEDBACK_LAYER) == null) {
            printableLayers.add(new FeedbackLayer(), LayerConstants.FEEDBACK_LAYER);
        }
        setUpSelectionMenus();

        // Compares the horizontal bar position with horizontalBarIncrement. For example, a
        // selection that goes from 0 to 120 refreshes the root once, and a later repaint at 120
        // does nothing.
        getDiagramGraphicalViewer().getControl().addPaintListener(new PaintListener() {

            public void paintControl(PaintEvent e) {
                ScrollBar hb = ((FigureCanvas) e.widget).getHorizontalBar();
                if (hb != null && PmultiDiagramEditor.this.horizontalBarIncrement != hb.getSelection()) {
                    PmultiDiagramEditor.this.horizontalBarIncrement = hb.getSelection();
                    root.refresh();
                }
            }
        });
        // Registers the page's own Select All action in this editor's action registry.
        getActionRegistry().registerAction(new PmultiSelectAllAction(this));
        // Lets each selected block edit part react to being selected; see BlockSelectionListener.
        getViewer().addSelectionChangedListener(new BlockSelectionListener());
        final IPreferenceStore preferenceStore = ((DiagramGraphicalViewer) getViewer()).getWorkspaceViewerPreferenceStore();
        preferenceStore.setValue("rulergrid.snaptogrid", false); //$NON-NLS-1$

        PageBreaksLayer pbl = new PageBreaksLayer(this);
        pbl.setSize(20, 20);
        // Added before the primary layer, so the page break lines draw beneath the blocks.
        printableLayers.addLayerBefore(pbl, "Page Breaks Layer", LayerConstants.PRIMARY_LAYER); //$NON-NLS-1$

        // Key strokes on the canvas go through PmultiEditorKeyHandler.
        getDiagramGraphicalViewer().setKeyHandler(new PmultiEditorKeyHandler(getDiagramGraphicalViewer()));

        Control control = getDiagramGraphicalViewer().getControl();
        if (control instanceof FigureCanvas) {
            // Scrolling changes the viewport's range models. A horizontal change redraws only the
            // column ruler, and a vertical change only the row ruler.
            RangeModel rm = ((FigureCanvas) control).getViewport().getHorizontalRangeModel();
            if (rm != null) {
                rm.addPropertyChangeListener(new PropertyChangeListener() {

                    public void propertyChange(PropertyChangeEvent arg0) {
                        refreshRulers(true, false);
                    }
                });
            }
            RangeModel rm2 = ((FigureCanvas) control).getViewport().getVerticalRangeModel();
            if (rm2 != null) {
                rm2.addPropertyChangeListener(new PropertyChangeListener() {

                    public void propertyChange(PropertyChangeEvent arg0) {
                        refreshRulers(false, true);
                    }
                });
            }
        }
    }

    public void refreshRulers() {
        refreshRulers(true, true);
    }

    private void refreshRulers(boolean col, boolean row) {
        // Does nothing while numbers are hidden, since redrawRulers has made both ruler composites
        // invisible.
        if (RowColumnRulerUtils.isShowRowAndColNumbers()) {
            if (col) {
                _colComp.redraw();
            }
            if (row) {
                _rowComp.redraw();
            }
        }
    }

    /** Removes the interface name labels shown while a connection was drawn. */
    public void clearFreeFormLayer() {
        // inl is null until configureGraphicalViewer has run.
        if (inl != null) {
            inl.removeAll();
        }
    }

    public MousePositionLayer getMousePositionLayer() {
        return _mousePositionLayer;
    }

    public void refreshMousePositionLayer() {
        // The layer is resized first, so the repaint that follows uses the new size.
        if (_mousePositionLayer != null) {
            _mousePositionLayer.updateSize();
            _mousePositionLayer.repaint();
        }
    }

    /** The page selection menus are filled by the action bar contributor. */
    public void setUpSelectionMenus() {
    }

    @Override
    protected void initializeGraphicalViewerContents() {
        // Runs after the superclass has created the contents, so the diagram edit part is
        // available here.
        super.initializeGraphicalViewerContents();

        DiagramEditPart diagEP = getDiagramEditPart();
        if (diagEP instanceof PageEditPart) {
            ((PageEditPart) diagEP).setState(PageEditPart.State.ONSCREEN);
            Page currPage = (Page) diagEP.getNotationView().getElement();

            // A UI multiplier of 1.0 leaves the zoom levels as given. The levels come from
            // PagePreferences, and the zoom is taken from the page model, so each page opens at
            // its stored zoom.
            getZoomManager().setUIMultiplier(1.0f);
            getZoomManager().setZoomLevels(PagePreferences.ZOOM_LEVELS);
            getZoomManager().setZoom(currPage.getZoom());

            // Annotations are refreshed only once the edit part tree exists.
            PmultiGUIUtil.refreshAnnotation((PageEditPart) diagEP);
        }
    }

    @Override
    protected void initializeGraphicalViewer() {
        super.initializeGraphicalViewer();
        // A function block or function dragged from the project view is dropped onto a cell.
        getDiagramGraphicalViewer().addDropTargetListener(new ProjectViewDropTargetListener(getDiagramGraphicalViewer()));
        // A part listener registered on the workbench page; dispose removes it again, so the page
        // stops calling into a closed editor.
        _partListener = new IPartListener2() {

            public void partActivated(IWorkbenchPartReference partRef) {
                _hasFocus = partRef.getPart(false) == PmultiDiagramEditor.this;
                // The type instance layer and the bar are refreshed on every activation, including
                // when another part becomes active.
                refreshTypeInstanceLayer();
            }

            public void partBroughtToTop(IWorkbenchPartReference partRef) {}

            public void partClosed(IWorkbenchPartReference partRef) {}

            public void partDeactivated(IWorkbenchPartReference partRef) {}

            public void partHidden(IWorkbenchPartReference partRef) {}

            public void partInputChanged(IWorkbenchPartReference partRef) {}

            public void partOpened(IWorkbenchPartReference partRef) {}

            public void partVisible(IWorkbenchPartReference partRef) {}
        };
        getSite().getPage().addPartListener(_partListener);
        // Applies the ruler preference once the viewer is set up, hiding the rulers when numbers
        // are off.
        redrawRulers();
    }

    /** The page title, and the marks of an execution connection and of an active filter. */
    public void refreshNavigationBar() {
        // Does nothing while the bar is missing or disposed, or before a PageEditPart is in place.
        // Otherwise the bar is cleared and refilled, so repeated calls do not pile up items.
        if (navigationBar != null && !navigationBar.isDisposed() && getDiagramEditPart() instanceof PageEditPart) {
            navigationBar.clear();
            PageEditPart pep = (PageEditPart) getDiagramEditPart();
            if (pep.hasExecConnection()) {
                // Icon items are added before the title item. With both conditions true, the bar
                // holds three items in this order: the diagnostic icon, the filter icon, then the
                // title.
                NavigationBarItem forwardItem = new NavigationBarItem(navigationBar, 8);
                forwardItem.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/diagnostic.png")); //$NON-NLS-1$
            }
            if (pep.isEditorFiltered()) {
                NavigationBarItem forwardItem = new NavigationBarItem(navigationBar, 8);
                forwardItem.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/pf_and_menus/filter_bls.gif")); //$NON-NLS-1$
            }
            NavigationBarItem item = new NavigationBarItem(navigationBar, 8192);
            item.setText(pep.getPageTitle());
            // A new renderer is set on each refresh.
            navigationBar.setRenderer(new NavigationBarRenderer(navigationBar.getDisplay()));
        }
    }

    /** Fills the palette anew, with the blocks of the libraries as they are now. */
    public void refreshPalette() {
        // Empties the current root and lets the provider refill it, so the palette viewer keeps
        // the same root object. Nothing happens while there is no palette viewer or root.
        PaletteRoot root = getEditDomain().getPaletteViewer() == null ? null : getEditDomain().getPaletteViewer().getPaletteRoot();
        if (root != null) {
            root.setChildren(new ArrayList());
            PmultiDiagramEditorPlugin.getInstance().getPaletteProvider().contributeToPalette(this, null, root, null);
        }
    }

    public void refreshTypeInstanceLayer() {
        if (_typeInstanceLayer != null) {
            _typeInstanceLayer.repaint();
        }
        refreshNavigationBar();
    }

    /**
     * A block was placed on the page: a component page records it so the stack of the component's
     * instances is updated when the editor is next focused.
     */
    public void blockAdded(AbstractBlock block) {
        componentStackChanged(block);
    }

    /** A block was removed from the page; see blockAdded. */
    public void blockDeleted(AbstractBlock block) {
        componentStackChanged(block);
    }

    private void componentStackChanged(AbstractBlock block) {
        // Only a page with a component block type queues the block, but every change still
        // refreshes the type instance layer and the bar.
        Page page = getPage();
        if (page != null && page.getCbType() != null) {
            setShouldUpdateComponentStack(true, block);
        }
        refreshTypeInstanceLayer();
    }

    /** Tells the user that the auto router could not lay out all connections of the page. */
    public void displayRoutingMessage() {
        IStatusLineManager statusLine = getEditorSite().getActionBars().getStatusLineManager();
        // The message appears as an error in this editor's status line.
        statusLine.setErrorMessage(PASmultiMessages.RoutingFailed_Message);
    }

    @Override
    public void update(Object object) {
        IEditorInput input = getEditorInput();
        // Acts only when the notification concerns this editor's own page definition, compared by
        // identity, and only for a MultiDiagramEditorInput.
        if (input instanceof MultiDiagramEditorInput && ((MultiDiagramEditorInput) input).getPageDefinition() == object) {
            MultiDiagramEditorInput multiInput = (MultiDiagramEditorInput) input;
            // The tab name and tooltip are updated only when the input's name differs from the
            // current part name.
            if (!getPartName().equals(input.getName())) {
                setPartName(input.getName());
                setTitleToolTip(input.getToolTipText());
            }
            // A page definition that is no longer in any resource makes the editor close without
            // saving.
            if (multiInput.getPageDefinition().eResource() == null) {
                close(false);
            }
            // The property sheet labels are refreshed only while its control is still alive.
            if (_propertySheetPage != null && !_propertySheetPage.getControl().isDisposed()) {
                _propertySheetPage.labelProviderChanged(null);
            }
        }
    }

    public void close(final boolean save) {
        Display display = getSite().getShell().getDisplay();
        // syncExec runs the close on the display thread and waits for it, so close can be called
        // from any thread.
        display.syncExec(new Runnable() {

            public void run() {
                getSite().getPage().closeEditor(PmultiDiagramEditor.this, save);
            }
        });
    }

    @Override
    public void dispose() {
        if (getGraphicalViewer() != null) {
            // The selection is cleared and the part listener removed before super.dispose, while
            // the viewer and the site are still available.
            getGraphicalViewer().deselectAll();
        }
        if (_partListener != null) {
            getSite().getPage().removePartListener(_partListener);
            _partListener = null;
        }
        super.dispose();
    }

    @Override
    public ActionRegistry getActionRegistry() {
        return super.getActionRegistry();
    }

    @Override
    public GraphicalViewer getViewer() {
        // getViewer and getGraphicalViewer return the same viewer.
        return getGraphicalViewer();
    }

    /** Tells each selected block edit part it was selected. */
    private class BlockSelectionListener implements ISelectionChangedListener {

        /**
         * Only structured selections are examined, and items that are not block edit parts are
         * skipped.
         */
        public void selectionChanged(SelectionChangedEvent event) {
            ISelection sel = event.getSelection();
            if (sel instanceof StructuredSelection) {
                Iterator<?> iter = ((StructuredSelection) sel).iterator();
                while (iter.hasNext()) {
                    Object obj = iter.next();
                    if (obj instanceof AbstractBlockEditPart) {
                        ((AbstractBlockEditPart) obj).editPartSelected();
                    }
                }
            }
        }
    }

    protected void createGraphicalViewer(Composite parent) {
        // The viewer is created inside a RulerComposite, then hooked, configured and initialized
        // in that order. configureGraphicalViewer installs the edit part factory and the layers
        // that the contents need.
        setRulerComposite(new RulerComposite(parent, SWT.NONE));
        GraphicalViewer sGViewer = new PmultiScrollingGraphicalViewer();
        sGViewer.createControl(getRulerComposite());
        setGraphicalViewer(sGViewer);
        hookGraphicalViewer();
        configureGraphicalViewer();
        initializeGraphicalViewer();
        // The ruler composite is given the viewer only after the viewer is initialized.
        getRulerComposite().setGraphicalViewer((ScrollingGraphicalViewer) getGraphicalViewer());

        // Assumes the contents are a PageEditPart, and forces the first routing of the connections
        // once they exist.
        PageEditPart pEdit = (PageEditPart) getGraphicalViewer().getRootEditPart().getContents();
        pEdit.forceInitialRouting();
    }

    /** The resource of the page's model, or null when the page is no longer in a project. */
    protected Resource getResource() {
        Page co = getPage();
        // Returns null for a missing page, and for a page whose page definition has no container.
        if (co == null || co.getPageDefinition().eContainer() == null) {
            return null;
        }
        IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(co);
        // For example, a page with id P1 gives the source URI named P1.semantic in the page's
        // project.
        URI semanticResourceURI = pasProj.getSrcURI(co.getId() + "." + "semantic"); //$NON-NLS-1$ //$NON-NLS-2$
        // Passing false returns a resource only if it is already in the resource set; it never
        // loads one.
        return PlatformTransactionUtils.getWorkspaceEditingDomain().getResourceSet().getResource(semanticResourceURI, false);
    }

    @Override
    protected boolean shouldAddUndoContext(IUndoableOperation operation) {
        // An operation gets this editor's undo context only when it touched the page's semantic
        // resource. With no resource or no editing domain nothing is added, so edits elsewhere
        // stay out of this editor's undo history.
        Resource res = getResource();
        if (res == null || getEditingDomain() == null) {
            return false;
        }
        @SuppressWarnings("unchecked")
        Set<Resource> affectedResources = ResourceUndoContext.getAffectedResources(operation);
        return affectedResources.contains(res);
    }

    @Override
    protected IUndoContext getUndoContext() {
        if (_multiUndoContext == null) {
            _multiUndoContext = new MultiUndoContext();
        }
        return _multiUndoContext;
    }

    /** The undo context of one page editor. */
    public static class MultiUndoContext extends UndoContext {
    }

    public boolean hasFocus() {
        return _hasFocus;
    }

    @Override
    public void setFocus() {
        super.setFocus();
        // Every focus change into the editor relayouts the page edit part.
        getPep().relayout();
        // The selection is cleared on focus when the page is not in a writable project.
        if (!MultiUtils.isChildOfWritableProject(getPage())) {
            getViewer().deselectAll();
        }
        // A pending component stack flag is reset, which also empties the queued blocks.
        if (this.shouldUpdateComponentStack) {
            this.setShouldUpdateComponentStack(false);
        }
    }

    /** Saves the page's model, with the pages queued for saving. */
    @Override
    public void doSave(IProgressMonitor progressMonitor) {
        Page page = getPage();
        if (page != null) {
            // The page is saved first and then synchronized. If the sync modified the page's
            // resource again, that resource is saved through the project manager; after that the
            // diagram document is saved and the dirty state refreshed.
            MultiModelUtils.savePage(page);
            ICMSynchronizer.synchEditorWithICM(page);
            // the sync links a new page's type to its interface: that link is saved too (as 078 saves a POU after its sync)
            if (page.eResource().isModified()) {
                PlatformLogicPlugin.getProjectManager().saveResourceOf(page);
            }
            try {
                IEditorInput input = getEditorInput();
                // A failed document save is only logged. PROP_DIRTY still fires afterwards, so the
                // dirty mark follows whatever the provider now reports.
                getDocumentProvider().saveDocument(progressMonitor, input, getDocumentProvider().getDocument(input), true);
            } catch (CoreException e) {
                ExceptionLogger.logException(e);
            }
            firePropertyChange(PROP_DIRTY);
        }
    }

    @Override
    public boolean isDirty() {
        // The editor is dirty exactly when the document provider says the document can be saved.
        return getEditorInput() != null && getDocumentProvider().canSaveDocument(getEditorInput());
    }

    public void setShouldUpdateComponentStack(boolean b, AbstractBlock cb) {
        this.shouldUpdateComponentStack = true;
        this.componentsToUpdateStack.add(cb);
    }

    public void setShouldUpdateComponentStack(boolean b) {
        // Sets the flag to the given value and empties the queued blocks in every case.
        this.shouldUpdateComponentStack = b;
        this.componentsToUpdateStack.clear();
    }

    /**
     * Shows only the interface points of the given filter.
     */
    public void filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
        if (this.filterCPsType.equals(filterType)) {
            return;
        }
        this.filterCPsType = filterType;
        // Applies the new filter to every edit part in the viewer's registry.
        PmultiGUIUtil.filterInterfacePointsInEditor(getViewer().getEditPartRegistry().values(), filterType);
    }

    public FilterInterfacePointsAction.FilterInterfacePointsType getFilterInterfacePointsType() {
        return filterCPsType;
    }

    /** The category of interface points the filter shows, or null when it shows all. */
    public InterfaceCategory interfacePointsFilter() {
        return filterCPsType.getInterfaceCategory();
    }

    /** The active editor when it is a page editor, else null. */
    public static PmultiDiagramEditor getCurrent() {
        // Returns null when the workbench is not running. Otherwise only the first workbench
        // window is asked, so an editor active in another window is not seen.
        if (!PlatformUI.isWorkbenchRunning()) {
            return null;
        }
        IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage()
                .getActiveEditor();
        if (!(edi instanceof PmultiDiagramEditor)) {
            return null;
        }
        return (PmultiDiagramEditor) edi;
    }

    @Override
    public Image getTitleImage() {
        boolean isActive = false;
        Page page = getPage();
        if (page != null) {
            // Writability is checked on the component block type for a page that is not a top
            // page, and on the page definition for a top page. A null page counts as not writable
            // and gets the inactive icon.
            if (!page.isTopPage()) {
                isActive = MultiUtils.isChildOfWritableProject(page.getCbType());
            } else {
                isActive = MultiUtils.isChildOfWritableProject(page.getPageDefinition());
            }
        }
        if (isActive) {
            return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet.gif"); //$NON-NLS-1$
        }
        return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet_inactive.gif"); //$NON-NLS-1$
    }

    public void refreshTitleImage() {
        // Recomputes the title image, then rebuilds the bar.
        this.setTitleImage(this.getTitleImage());
        this.refreshNavigationBar();
    }

    /** A layer that is neither printed nor exported. */
    class FeedbackLayer extends FreeformLayer {

        FeedbackLayer() {
            setEnabled(false);
        }
    }

    public static void addHiddenEditorReference(PageDefinition pageDef, IEditorReference ref) {
        // A second reference for the same page definition key replaces the first.
        hiddenEditors.put(pageDef, ref);
    }

    public static IEditorReference removeHiddenEditorReference(PageDefinition pageDef) {
        // Returns the removed reference, or null when none was stored under that exact key.
        return hiddenEditors.remove(pageDef);
    }

    /** The hidden editor of the page definition (matched by link and project), or null. */
    public static IEditorReference getHiddenEditor(PageDefinition pageDef) {
        IEditorReference result = null;
        // Scans every entry. A key matches when its link and project are equal to the given ones,
        // not when it is the same object; when several keys match, the last one iterated wins.
        for (PageDefinition pDef : hiddenEditors.keySet()) {
            if (pDef.getLink().equals(pageDef.getLink()) && pageDef.getProject().equals(pDef.getProject())) {
                result = hiddenEditors.get(pDef);
            }
        }
        return result;
    }

    public static void clearAllHiddenEditors() {
        hiddenEditors.clear();
    }
}
