package com.dravera.pas.pmulti.diagram.custom.variablewatch.gui;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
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
import com.dravera.pas.pmulti.diagram.custom.variablewatch.IPMultiPowerflowEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiPfInstance;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.DiagramEditorContextMenuProvider;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.diagram.part.PmultiEditorKeyHandler;
import com.dravera.pas.pmulti.diagram.part.PmultiScrollingGraphicalViewer;
import com.dravera.pas.pmulti.diagram.part.utils.RowColumnRulerUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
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
import com.dravera.pas.pmulti.pmultiModel.ast.PfTblockTreeCacheController;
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

/**
 * Powerflow variation of the Multi editor.
 * 
 * @generated NOT
 */
public class PmultiPfDiagramEditor extends AbstractPmultiDiagramEditor implements IGotoMarker,
        IProjectNodeDeleteListener, ITabbedPropertySheetPageContributor, IPMultiPowerflowEditor,
        IBlockInterfaceInstanceFinder {
    /**
     * @generated NOT
     */
    public static final String ID = "com.dravera.pas.pmulti.diagram.custom.variablewatch.proto.PmultiDiagramEditorVWID";

    /**
     * Keyhandler context.
     * @generated NOT
     */
    public static final String CONTEXT_ID = "com.dravera.pas.pmulti.diagram.ui.diagramContext"; //$NON-NLS-1$

    public static final Object INTERFACE_NAMES_LAYER = "InterfaceNamesLayer";

    private IUndoContext _multiUndoContext = null;
    private FilterInterfacePointsAction.FilterInterfacePointsType filterCPsType = FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER;
    private boolean shouldUpdateComponentStack;
    private Set<PBaseObject> componentsToUpdateStack;
    private PmultiOutlinePage overviewOutlinePage;

    private int horizontalBarIncrement = 0;
    private boolean _hasFocus;
    private NavigationBar navigationBar;
    private TabbedPropertySheetPage _propertySheetPage;
    private FreeformLayer inl;
    /**
     * a collection of all the PfValueInterfaces
     * within the diagram editor
     * Useful to easily go through them to change data types, update values or jump to live variables.
     */
    Set<InterfacePfValueFigure> pfValueInfs = new HashSet<InterfacePfValueFigure>();

    Map<String, List<InterfacePfValueFigure>> fqn2inf = new HashMap<String, List<InterfacePfValueFigure>>();
    Map<String, AValue> fqn2value = new HashMap<String, AValue>();

    //This holds references between the inf of the powerflow and the AbstractInterfaceEditParts.
    Map<InterfacePfValueFigure, AbstractInterfaceEditPart> inf2aiep = new HashMap<InterfacePfValueFigure, AbstractInterfaceEditPart>();

    private List<AbstractInterfaceEditPart> aieps = new ArrayList<AbstractInterfaceEditPart>();

    private NavigationBarItem itemOpenOffline;

    private NavigationBarItem itemPfStop;

    private NavigationBarItem itemPfRun;

    private NavigationBarItem itemChangeDisplayType;

    private MenuManager popUpMenu;

    private Menu menu;

    private FormatTypes _defaultFormatType = null;

    private PmultiPfInstance _pfInst = null;

    private static IPartListener2 _partListener = null;

    private IPartListener2 _pagePartListener = null;

    private Composite _navigableEditor;
    private Composite _colComp;
    private Composite _rowComp;
    private boolean _watchValuesUpdated;
    private static Map<PageDefinition, IEditorReference> hiddenEditors = new HashMap<PageDefinition, IEditorReference>();

    /**
     * @generated NOT
     */
    public PmultiPfDiagramEditor() {
        super(false);
    }

    /**
     * @generated NOT
     */
    protected String getContextID() {
        return CONTEXT_ID;
    }

    /**
     * Extra creation control is required here for the navigation bar.
     * @param parent
     * @generated NOT
     */
    public void createPartControl(Composite parent) {
        //Create navigation bar container for editor widgets.
        _navigableEditor = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        _navigableEditor.setLayout(layout);

        //navigation bar.
        navigationBar = new NavigationBar(_navigableEditor, SWT.NONE);
        GridData data = new GridData(GridData.FILL, SWT.TOP, true, false);
        data.heightHint = 24;
        data.horizontalSpan = 2;
        navigationBar.setLayoutData(data);
        navigationBar.addSelectionListener(new SelectionListener() {

            public void widgetDefaultSelected(SelectionEvent e) {
                buttonClicked(e);
            }

            public void widgetSelected(SelectionEvent e) {
                buttonClicked(e);
            }

            private void buttonClicked(SelectionEvent e) {
                NavigationBarItem item = (NavigationBarItem) e.item;
                if (item.isRight()) {
                    if (item.isSimpleDropDown()) {

                        if (item.getImage() == NavigationBarRenderer.PF_CHANGE_DISPLAY_TYPE) {
                            displayFormatMenu(navigationBar.getItemInteractionBounds(item));
                        } else if (item.getText().endsWith(PASmultiMessages.TypeInstances)) {
                            Rectangle bounds = navigationBar.getItemInteractionBounds(item);
                            Point location = navigationBar.toDisplay(bounds.x, bounds.y);
                            if (bounds != null) {
                                showMenu(location.x, location.y + bounds.height);
                            }
                        }
                    } else {
                        if (item.getImage() == NavigationBarRenderer.PF_RUN) {
                            boolean showMessages = PlatformUI.isWorkbenchRunning();
                            TBlockInstance blInst = getBlockInstanceToPowerflow();
                            boolean valid = PmultiVwController.getInstance().validateCanBeOpenForPowerflow(
                                    blInst, showMessages);
                            if (!valid) {
                                return;
                            }
                            setVWStarted(true);
                        } else if (item.getImage() == NavigationBarRenderer.PF_STOP) {
                            setVWStarted(false);
                        } else if (item.getImage() == NavigationBarRenderer.OPEN_OFFLINE_EDITOR) {
                            new OpenPageAction().run(getPep().getPage().getPageDefinition(), getPep().getTypeOrInstanceReferredTBlock(), null);
                        }
                    }
                }
            }

            private void showMenu(int x, int y) {
                menu.setLocation(x, y);
                String s = getPep().getTypeOrInstanceReferredTBlock().getLink().removeTailTypes().removeHead()
                        .toString();
                String currentBlockPath = s.replace('/', '.');
                IAction itemAction = null;
                for (IContributionItem contribItem : popUpMenu.getItems()) {
                    if (contribItem instanceof ActionContributionItem) {
                        itemAction = ((ActionContributionItem) contribItem).getAction();
                        if (itemAction instanceof TypeInstDropDownAction) {
                            ((TypeInstDropDownAction) itemAction).setChecked(((TypeInstDropDownAction) itemAction)
                                    .getText().equalsIgnoreCase(currentBlockPath));
                        }
                    }
                }
                menu.setVisible(true);
            }

            public void displayFormatMenu(Rectangle itemBounds) {

                FormatPfDisplayContributionItems itemProvider = new FormatPfDisplayContributionItems();
                Menu menu = itemProvider.getMenu(Display.getCurrent().getActiveShell());
                Point location = navigationBar.toDisplay(itemBounds.x, itemBounds.y);
                if (itemBounds != null) {
                    menu.setLocation(location.x, location.y + itemBounds.height);
                }
                menu.setVisible(true);

            }

        });

        //Create composite for ruler column
        _colComp = new Composite(_navigableEditor, SWT.NONE);
        GridData colRulerBarData = new GridData(GridData.FILL, SWT.TOP, true, false);
        colRulerBarData.heightHint = RowColumnRulerUtils.COLUMN_RULER_HEIGHT;
        colRulerBarData.horizontalSpan = 2;
        _colComp.setLayoutData(colRulerBarData);
        _colComp.setBackground(ColorConstants.gray);

        //Create composite for ruler row
        _rowComp = new Composite(_navigableEditor, SWT.NONE);
        GridData rowRulerBarData = new GridData(SWT.LEFT, SWT.FILL, false, true);
        rowRulerBarData.widthHint = RowColumnRulerUtils.ROW_RULER_WIDTH;
        rowRulerBarData.horizontalSpan = 1;
        _rowComp.setLayoutData(rowRulerBarData);
        _rowComp.setBackground(ColorConstants.gray);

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
        super.createPartControl(editorComposite);

        final PmultiPfDiagramEditor editor = this;
        Page currPage = (Page) getDiagram().getElement();
        //Compute the drop down list.
        ComponentBlockType cbt = currPage.getCbType();

        //======================Work out if the current page is a component and get all the instances.============

        if (cbt != null) {
            List<TBlockInstance> blockList = new ArrayList<TBlockInstance>();
            for (Object name : cbt.getComponentBlocks()) {
                CompoundBlock cb = (CompoundBlock) name;
                TBlockInstance blk;
                MultiInstanceController mic;
                mic = MultiInstanceController.getInstance(cb.getProject());
                for (TBlockInstance blk2 : mic.findAbstractBlockInstances(cb)) {
                    blk = blk2;
                    //only add deployed instances.
                    if (DeploymentUtils.isDeployed(blk)) {
                        blockList.add(blk);
                    }
                }
            }
            popUpMenu = new MenuManager();
            Shell shell = Display.getCurrent().getActiveShell();
            if (shell == null) {
                shell = Display.getDefault().getActiveShell();
            }
            menu = popUpMenu.createContextMenu(shell);
            for (TBlockInstance blk : blockList) {
                IAction action = new TypeInstDropDownAction(blk.getLink(), blk.getInstancePathAsString(), editor);
                popUpMenu.add(action);
            }
        }
        for (AbstractBlock abstractBlock : currPage.getBlocks()) {
            if (abstractBlock instanceof AspectBlock) {
                Object provider = ((PObject) abstractBlock).getAdapter(ItemProvider.class);
                if (provider != null && provider instanceof AbstractBlockItemProvider) {
                    ((AbstractBlockItemProvider) provider).getText(abstractBlock);
                }
            }
        }
        //Synchronise the selection state of the interface filter to the current filter state.
        filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER);

        //Force the page to mark itself as dirty to ensure the rendering on screen is correct.
        currPage.dirtyCache();
    }

    public void redrawRulers() {
        boolean flag = RowColumnRulerUtils.isShowRowAndColNumbers();
        _colComp.setVisible(flag);
        _rowComp.setVisible(flag);

        int colValue = 0;
        int rowValue = 0;
        if (flag == true) {
            colValue = RowColumnRulerUtils.COLUMN_RULER_HEIGHT;
            rowValue = RowColumnRulerUtils.ROW_RULER_WIDTH;
        }
        if (_colComp.getLayoutData() != null) {
            GridData data = (GridData) _colComp.getLayoutData();
            data.heightHint = colValue;// space occupied by column ruler
        }
        if (_rowComp.getLayoutData() != null) {
            GridData data = (GridData) _rowComp.getLayoutData();
            data.widthHint = rowValue;// space occupied by row ruler
        }
        _navigableEditor.layout(true);
    }

    /**
     * Retrieve the PageEditPart for this editor,
     * ie. the top level EditPart...
     * 
     * @return the PageEditPart for this editor
     */
    public PageEditPart getPep() {
        return (PageEditPart) getDiagramEditPart();
    }

    //This is in a helper method now because the editor part needs to be created first before these can be found.

    public void setupEditparts() {
        EditPart part;
        for (Iterator<?> iterator = getViewer().getEditPartRegistry().values().iterator(); iterator.hasNext();) {
            part = (EditPart) iterator.next();
            if (part instanceof AbstractBlockEditPart) {
                aieps.addAll(((AbstractBlockEditPart) part).getInputInterfaces());
                aieps.addAll(((AbstractBlockEditPart) part).getOutputInterfaces());
            }
        }
    }

    /**
     * @generated NOT
     */
    protected PreferencesHint getPreferencesHint() {
        return PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT;
    }

    /**
     * Used by Platform properties to identify which workbench view this editor supports,
     * so we can use this specific ID in the tabbed properties related extensions.
     */
    public String getContributorId() {
        return "com.dravera.pas.platform.gui.internal.control.ProjView";
    }

    @Override
    protected IDocumentProvider getDocumentProvider(IEditorInput input) {
        if ((input instanceof IFileEditorInput) || (input instanceof URIEditorInput)) {
            return PmultiDiagramEditorPlugin.getInstance().getDocumentProvider();
        }
        return super.getDocumentProvider(input);
    }

    @Override
    public TransactionalEditingDomain getEditingDomain() {
        IDocument document = getEditorInput() != null ? getDocumentProvider().getDocument(getEditorInput()) : null;

        if (document instanceof IDiagramDocument) {
            return ((IDiagramDocument) document).getEditingDomain();
        }
        return super.getEditingDomain();
    }

    @Override
    protected void setDocumentProvider(IEditorInput input) {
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
        return true;
    }

    public void doSaveAs() {
        performSaveAs(new NullProgressMonitor());
    }

    public ShowInContext getShowInContext() {
        return new ShowInContext(getEditorInput(), getGraphicalViewer().getSelection());
    }

    @Override
    public Object getAdapter(Class type) {
        if (type == IPropertySheetPage.class) {
            _propertySheetPage = new TabbedPropertySheetPage(this);
            return _propertySheetPage;
        }
        if (type == IPropertySheetPage.class) {
            _propertySheetPage = new TabbedPropertySheetPage(this);
            return _propertySheetPage;
        }
        if (type == IContentOutlinePage.class) {
            return getOverviewOutlinePage();
        }
        return super.getAdapter(type);
    }

    /**
     * Retrieve the outline page for this editor
     * @return the PmultiOutlinePage for this page
     */
    protected PmultiOutlinePage getOverviewOutlinePage() {
        if (overviewOutlinePage == null) {
            //Get the root diagram object from which to form the hierarchy of the view
            if (getGraphicalViewer() != null) {
                RootEditPart rootEditPart = getGraphicalViewer().getRootEditPart();
                if (rootEditPart instanceof ScalableFreeformRootEditPart) {
                    overviewOutlinePage = new PmultiOutlinePage((ScalableFreeformRootEditPart) rootEditPart);
                    overviewOutlinePage.disableUpdates();
                }
            }
        }
        return overviewOutlinePage;
    }

    /**
     * @generated NOT
     */
    protected void configureGraphicalViewer() {
        super.configureGraphicalViewer();
        DiagramEditorContextMenuProvider provider = new DiagramEditorContextMenuProvider(this,
                getDiagramGraphicalViewer());
        getDiagramGraphicalViewer().setContextMenu(provider);
        getSite().registerContextMenu("org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu", provider,
                getDiagramGraphicalViewer());
        final DiagramRootEditPart root = (DiagramRootEditPart) getDiagramGraphicalViewer().getRootEditPart();
        LayeredPane printableLayers = (LayeredPane) root.getLayer(LayerConstants.PRINTABLE_LAYERS);

        FreeformLayer extLabelsLayer = new FreeformLayer();
        extLabelsLayer.setLayoutManager(new DelegatingLayout());
        printableLayers.addLayerAfter(extLabelsLayer, "External Node Labels", LayerConstants.PRIMARY_LAYER);

        LayeredPane scalableLayers = (LayeredPane) root.getLayer(LayerConstants.SCALABLE_LAYERS);
        FreeformLayer scaledFeedbackLayer = new FreeformLayer();
        scaledFeedbackLayer.setEnabled(false);
        scalableLayers
                .addLayerAfter(scaledFeedbackLayer, "Scaled Feedback Layer", "Decoration Unprintable Layer");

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

        getDiagramGraphicalViewer().getControl().addPaintListener(new PaintListener() {

            public void paintControl(PaintEvent e) {

                ScrollBar hb = ((FigureCanvas) e.widget).getHorizontalBar();
                if (hb != null && PmultiPfDiagramEditor.this.horizontalBarIncrement != hb.getSelection()) {
                    PmultiPfDiagramEditor.this.horizontalBarIncrement = hb.getSelection();
                    root.refresh();
                }
            }
        });
        registerPmultiSelectAllAction();
        getViewer().addSelectionChangedListener(new BlockSelectionListener());
        final IPreferenceStore preferenceStore = ((DiagramGraphicalViewer) getViewer()).getWorkspaceViewerPreferenceStore();
        preferenceStore.setValue("rulergrid.snaptogrid", false);

        PageBreaksLayer pbl = new PageBreaksLayer(this);
        pbl.setSize(20, 20);
        printableLayers.addLayerBefore(pbl, "Page Breaks Layer", LayerConstants.PRIMARY_LAYER);
        inl = (FreeformLayer) root.getLayer(INTERFACE_NAMES_LAYER);

        addKeyShortCuts(getDiagramGraphicalViewer());

        Control control = getDiagramGraphicalViewer().getControl();
        if (control instanceof FigureCanvas) {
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
        if (RowColumnRulerUtils.isShowRowAndColNumbers() == true) {
            if (col) {
                _colComp.redraw();
            }
            if (row) {
                _rowComp.redraw();
            }
        }
    }

    /**
     * @param viewer
     * @generated NOT
     */
    private void addKeyShortCuts(GraphicalViewer viewer) {
        KeyHandler keyHandler = new PmultiEditorKeyHandler(viewer);
        viewer.setKeyHandler(keyHandler);
    }

    public void setAllPowerflowLabels() {
        for (AbstractInterfaceEditPart aiep : aieps) {
            setupPowerflowLabels(aiep);
        }
    }

    private void setupPowerflowLabels(AbstractInterfaceEditPart aiep) {
        TInterfaceInstance bii = findBiiForAiep(aiep);
        if (bii == null) {
            return;
        }
        String fqvn = "";
        InterfacePfValueFigure inf;
        if (aiep.getPowerflowFigure() != null) {
            inf = aiep.getPowerflowFigure();
            if (!DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(bii.getBlockInterface().getDatatype()))) {
                fqvn = getFqvnFromBiiCache(bii);
                if (inf.getFqvn() == null || !inf.getFqvn().equalsIgnoreCase(fqvn)) {
                    inf.setFqvn(fqvn);
                }
            }
            inf.update(bii);
        } else {
            if (!DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(bii.getBlockInterface().getDatatype()))) {
                fqvn = PmultiVwController.getInstance().getFQVN(this, bii);
            }
            inf = new InterfacePfValueFigure(fqvn, this, bii);
            aiep.setPowerflowFigure(inf);
        }
        pfValueInfs.add(inf);
        if (!DatatypeUtilities.isComplexType(DatatypeUtilities.getStringForDatatype(bii.getBlockInterface().getDatatype()))) {
            if (!fqn2inf.containsKey(fqvn)) {
                fqn2inf.put(fqvn, new ArrayList<InterfacePfValueFigure>());
            }
            fqn2inf.get(fqvn).add(inf);
        }

        inf2aiep.put(inf, aiep);
    }

    private TInterfaceInstance findBiiForAiep(AbstractInterfaceEditPart aiep) {
        TInterfaceInstance bii = null;
        AbstractBlockEditPart abEP = (AbstractBlockEditPart) aiep.getParent();
        AbstractBlock block = (AbstractBlock) ((NodeImpl) abEP.getModel()).getElement();
        BlockInterface bi = (BlockInterface) ((NodeImpl) aiep.getModel()).getElement();
        // get the block instance from the editor to set what page is being powerflowed.
        TBlockInstance blockInstanceAbove = getPep().getTypeOrInstanceReferredTBlock();
        if (null != blockInstanceAbove) {
            // all interface instances/Fqvn have to be for templates/ourself if possible.
            for (TBlockInstance blInstance : getBlocksToPowerflow(blockInstanceAbove)) {
                if (blInstance.getBlockName().equalsIgnoreCase(block.getName())) {
                    for (Object objcbii : blInstance.getInterfaceInstances()) {
                        TInterfaceInstance cbii = (TInterfaceInstance) objcbii;
                        if (cbii.getBlockInterface().getName().equals(bi.getName())) {
                            bii = cbii;
                            break;
                        }
                    }
                }
            }
            //also search for JFB pins that are orphaned, ie, not on the multi
            if (null == bii && ((block instanceof InputMulti) || (block instanceof OutputMulti))) {
                for (Object objcbii : blockInstanceAbove.getInterfaceInstances()) {
                    TInterfaceInstance cbii = (TInterfaceInstance) objcbii;
                    if (cbii.getBlockInterface().getName().equals(bi.getName())) {
                        bii = cbii;
                        break;
                    }
                }
            }
        }
        return bii;
    }

    public AValue getValueForFqvn(String fqvn) {
        return fqn2value.get(fqvn);
    }

    public void updateVWValue(WatchedValues values) {
        List<InterfacePfValueFigure> updatedInterfaces = new ArrayList<InterfacePfValueFigure>();
        for (WatchedValue value : values.getValues()) {
            if (null != fqn2inf.get(value.getFullyQualifiedVariableName())) {
                fqn2value.put(value.getFullyQualifiedVariableName(), value.getValue());
                updatedInterfaces.addAll(fqn2inf.get(value.getFullyQualifiedVariableName()));
            }
        }
        for (InterfacePfValueFigure infFig : updatedInterfaces) {
            infFig.refreshWireStatus();
            infFig.receivedLiveValue();
        }
        getDiagramGraphicalViewer().getRootEditPart().refresh();
        _watchValuesUpdated = true;
    }

    public TBlockInstance getBlockInstanceToPowerflow() {
        return getPep().getTypeOrInstanceReferredTBlock();
    }

    public Collection<InterfacePfValueFigure> getPfValueInterfaces() {
        return this.pfValueInfs;
    }

    public FormatTypes getDefaultDataFormatType() {
        return _defaultFormatType;
    }

    public void setDefaultDataFormatType(FormatTypes defaultFormatType) {
        _defaultFormatType = defaultFormatType;
    }

    public void setUpSelectionMenus() {}

    private void registerPmultiSelectAllAction() {
        IAction selectAllAction = new PmultiSelectAllAction(this);
        getActionRegistry().registerAction(selectAllAction);

    }

    @Override
    protected void initializeGraphicalViewerContents() {
        super.initializeGraphicalViewerContents();

        DiagramEditPart DiagEP = getDiagramEditPart();
        if (DiagEP instanceof PageEditPart) {
            ((PageEditPart) DiagEP).setState(PageEditPart.State.ONSCREEN);
            Page currPage = (Page) DiagEP.getNotationView().getElement();

            //Set the min and max zoom range
            getZoomManager().setUIMultiplier(1.0f);

            getZoomManager().setZoomLevels(PagePreferences.ZOOM_LEVELS);

            //Retrieve the zoom stored in the page and apply it to the editor
            double currZoom = currPage.getZoom();
            getZoomManager().setZoom(currZoom);

            KeyStroke delKey = KeyStroke.getPressed(SWT.DEL, 127, 0);
            KeyStroke ctrldelKey = KeyStroke.getPressed('\u0004', 100, SWT.CTRL);
            super.getKeyHandler().remove(ctrldelKey);
            super.getKeyHandler().remove(delKey);

            //Refresh the annotation
            PmultiGUIUtil.refreshAnnotation((PageEditPart) DiagEP);
        }
    }

    @Override
    protected void initializeGraphicalViewer() {
        super.initializeGraphicalViewer();
        if (_partListener == null) {
            _pagePartListener = new IPartListener2() {

                public void partActivated(IWorkbenchPartReference partRef) {
                    if (partRef.getTitle().equals(getTitle())) {
                        _hasFocus = true;
                    } else {
                        _hasFocus = false;
                    }
                    refreshTypeInstanceLayer();
                }

                public void partBroughtToTop(IWorkbenchPartReference partRef) {}

                public void partClosed(IWorkbenchPartReference partRef) {
                    final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                    if (page != null) {
                        final IViewPart view = page.findView("org.eclipse.ui.views.ContentOutline");
                        page.hideView(view);
                    }
                }

                public void partDeactivated(IWorkbenchPartReference partRef) {}

                public void partHidden(IWorkbenchPartReference partRef) {}

                public void partInputChanged(IWorkbenchPartReference partRef) {}

                public void partOpened(IWorkbenchPartReference partRef) {}

                public void partVisible(IWorkbenchPartReference partRef) {}
            };
            getSite().getPage().addPartListener(_pagePartListener);
        }
        redrawRulers();
    }

    public void refreshNavigationBar() {
        if (navigationBar != null && !navigationBar.isDisposed()) {
            navigationBar.clear();
            NavigationBarItem item;
            PageEditPart pep = (PageEditPart) getDiagramEditPart();
            String title = pep.getPageTitle();

            /* Adds an icon if the page has an execution connection */
            if (pep.hasExecConnection()) {

                NavigationBarItem forwardItem = new NavigationBarItem(navigationBar, 8);
                forwardItem.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage(
                        "icons/obj16/diagnostic.png"));

            }
            if (pep.isEditorFiltered()) {
                NavigationBarItem forwardItem = new NavigationBarItem(navigationBar, 8);
                forwardItem.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage(
                        "icons/obj16/filter_bs.png"));
            }

            item = new NavigationBarItem(navigationBar, 8192);
            item.setText(title);

            // If the page belongs to a Component, then display the drop-down list.

            Page page = (Page) getDiagram().getElement();
            ComponentBlockType cbType = null;
            if (page != null) {
                cbType = page.getCbType();
            }
            if (cbType != null) {
                item = new NavigationBarItem(navigationBar, 131080);
                item.setText("");
                item.setEnabled(false);
                item = new NavigationBarItem(navigationBar, 131148);
                item.setText(PASmultiMessages.TypeInstances);

            }
            itemOpenOffline = new NavigationBarItem(navigationBar, 131080);
            itemOpenOffline.setImage(NavigationBarRenderer.OPEN_OFFLINE_EDITOR);
            // adds the run or the stop button depending on whether the pf is started or not.
            updateStartStopButtonsStatus();
            itemChangeDisplayType = new NavigationBarItem(navigationBar, 131140);
            itemChangeDisplayType.setImage(NavigationBarRenderer.PF_CHANGE_DISPLAY_TYPE);

            navigationBar.setRenderer(new NavigationBarRenderer(navigationBar.getDisplay()));

        }
    }

    public void refreshTypeInstanceLayer() {
        refreshNavigationBar();
    }

    @Override
    public void update(Object object) {
        IEditorInput input = getEditorInput();
        MultiDiagramEditorInput multiInput = (MultiDiagramEditorInput) input;
        if (null != input && multiInput.getPageDefinition() == object) {
            if (!getPartName().equals(input.getName())) {
                setPartName(input.getName());
                setTitleToolTip(input.getToolTipText());
            }
            //Close the editor once its page definition has been removed.
            if (multiInput.getPageDefinition().eResource() == null) {
                close(false);
            }

            if (_propertySheetPage != null) {
                if (_propertySheetPage.getControl().isDisposed() == false) {
                    _propertySheetPage.labelProviderChanged(null);
                }
            }
        }
    }

    public void close(final boolean save) {
        Display display = getSite().getShell().getDisplay();
        display.syncExec(new Runnable() {

            public void run() {
                getSite().getPage().closeEditor(PmultiPfDiagramEditor.this, save);
            }
        });
    }

    @Override
    public void dispose() {
        PmultiVwController.getInstance().pfEditorClosed(this);
        //Force deselection
        getGraphicalViewer().deselectAll();

        Page page = getPep().getPage();
        if (page != null) {
            PageDefinition pageDefinition = page.getPageDefinition();
            IEditorReference ref = PmultiDiagramEditor.getHiddenEditor(pageDefinition);
            if (ref != null) {
                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showEditor(ref);
                IWorkbenchPart editorPart = ref.getPart(false);
                if (editorPart != null) {
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(editorPart);
                    ((PmultiDiagramEditor) editorPart).refreshTitleImage();
                }
                PmultiDiagramEditor.removeHiddenEditorReference(pageDefinition);
            }
        }

        // no longer using this instance
        MultiPowerflowInstanceController.removeInstance(getPep());
        
        PfTblockTreeCacheController.removeInstance(page);

        if (_pagePartListener != null) {
            getSite().getPage().removePartListener(_pagePartListener);
            _pagePartListener = null;
        }

        super.dispose();
    }

    @Override
    public ActionRegistry getActionRegistry() {
        return super.getActionRegistry();
    }

    @Override
    public GraphicalViewer getViewer() {
        return getGraphicalViewer();
    }

    private class BlockSelectionListener implements ISelectionChangedListener {

        /**
         * Selected GraphicalEditParts in the GEF.
         */
        public void selectionChanged(SelectionChangedEvent event) {
            ISelection sel = event.getSelection();
            List<EObject> modelSelection = null;
            if (sel instanceof StructuredSelection) {
                StructuredSelection structSel = (StructuredSelection) sel;
                modelSelection = new ArrayList<EObject>();

                Iterator<?> iter = structSel.iterator();
                Object obj;
                while (iter.hasNext()) {
                    obj = iter.next();
                    if (obj instanceof AbstractBlockEditPart) {
                        AbstractBlockEditPart abep = (AbstractBlockEditPart) obj;
                        abep.editPartSelected();
                    }
                    if (obj instanceof GraphicalEditPart) {
                        GraphicalEditPart gep = (GraphicalEditPart) obj;
                        modelSelection.add(((View) gep.getModel()).getElement());
                    }
                }
            }
        }

    }

    /**
     * @generated NOT
     */
    protected void createGraphicalViewer(Composite parent) {
        setRulerComposite(new RulerComposite(parent, SWT.NONE));
        GraphicalViewer sGViewer = new PmultiScrollingGraphicalViewer();
        sGViewer.createControl(getRulerComposite());
        setGraphicalViewer(sGViewer);
        hookGraphicalViewer();
        configureGraphicalViewer();
        initializeGraphicalViewer();
        getRulerComposite().setGraphicalViewer((ScrollingGraphicalViewer) getGraphicalViewer());

        PageEditPart pEdit = (PageEditPart) getGraphicalViewer().getRootEditPart().getContents();

        pEdit.forceInitialRouting();

    }

    /**
     * @generated NOT
     */
    protected Resource getResource() {
        Diagram d = getDiagram();
        if (d == null) {
            return null;
        }

        Page co = (Page) d.getElement();
        if (co.getPageDefinition().eContainer() == null) {
            return null;
        }
        IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(co);
        URI semanticResourceURI = pasProj.getSrcURI(co.getId() + "." + "semantic");
        Resource res = PlatformTransactionUtils.getWorkspaceEditingDomain().getResourceSet()
                .getResource(semanticResourceURI, false);

        return res;
    }

    @Override
    protected boolean shouldAddUndoContext(IUndoableOperation operation) {
        Resource res = getResource();
        if (res == null) {
            return false;
        }
        if (getEditingDomain() != null) {
            @SuppressWarnings("unchecked")
            Set<Resource> affectedResources = ResourceUndoContext.getAffectedResources(operation);
            if (affectedResources.contains(res)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected IUndoContext getUndoContext() {
        if (_multiUndoContext == null) {
            _multiUndoContext = new MultiUndoContext();
        }
        return _multiUndoContext;
    }

    class MultiUndoContext extends UndoContext {

        public MultiUndoContext() {

        }

    }

    public boolean hasFocus() {
        return _hasFocus;
    }
    
    @Override
    public void setFocus() {
        super.setFocus();

        getPep().relayout();
        if (!MultiUtils.isChildOfWritableProject((Page) this.getDiagram().getElement())) {
            getViewer().deselectAll();
        }

        // Reset the pending component stack update state
        if (this.shouldUpdateComponentStack) {
            this.setShouldUpdateComponentStack(false);
        }

    }

    @Override
    public void doSave(IProgressMonitor progressMonitor) {
    // intentionally left blank, does not want to be saveable.
    }

    public void setShouldUpdateComponentStack(boolean b, AbstractBlock cb) {

        this.shouldUpdateComponentStack = true;

        this.componentsToUpdateStack = (this.componentsToUpdateStack != null) ? componentsToUpdateStack
                : new HashSet<PBaseObject>();

        this.componentsToUpdateStack.add(cb);
    }

    public void setShouldUpdateComponentStack(boolean b) {

        this.shouldUpdateComponentStack = b;
        this.componentsToUpdateStack.clear();
    }

    /**
     * Filters the interface points off the diagram editor,
     * based on the filter type set in the action <code>FilterInterfacePointsAction</code>.
     * 
     * @param filterType
     */
    public void filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType filterType) {

        //If we're the same filter mode then there is nothing to do.
        if (this.filterCPsType.equals(filterType)) {
            return;
        }

        this.filterCPsType = filterType;

        // Go through every editpart to find the interface points
        // and update their visibility accordingly
        PmultiGUIUtil.filterInterfacePointsInEditor(getViewer().getEditPartRegistry().values(), filterType);
    }
    
    public FilterInterfacePointsAction.FilterInterfacePointsType getFilterCPsType() {
        return filterCPsType;
    }

    public static PmultiPfDiagramEditor getCurrent() {
        if (!PlatformUI.isWorkbenchRunning()) {
            return null;
        }
        IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage()
                .getActiveEditor();
        if (!(edi instanceof PmultiPfDiagramEditor)) {
            return null;
        }
        return (PmultiPfDiagramEditor) edi;
    }

    public static PmultiPfDiagramEditor getDiagramEditor(PageDefinition pageDef) {
        PmultiPfDiagramEditor edi = null;

        IEditorReference[] editorReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getEditorReferences();
        String searchProject = pageDef.getProject().getIdUniquePerInstance();

        search: for (IEditorReference iEditorReference : editorReferences) {

            try {
                IEditorInput editorInput = iEditorReference.getEditorInput();
                if (editorInput instanceof MultiDiagramEditorInput) {
                    MultiDiagramEditorInput diagramEditorInput = (MultiDiagramEditorInput) editorInput;

                    String editorProject = diagramEditorInput.getPageDefinition().getProject()
                            .getIdUniquePerInstance();
                    if (pageDef.getLink().equals(diagramEditorInput.getPageDefinition().getLink())) {
                        if (searchProject.equalsIgnoreCase(editorProject)) {
                            IEditorPart edReference = (IEditorPart) iEditorReference.getEditor(true);

                            //check if the found editpart extends the pmultidiagram editor
                            if (edReference instanceof PmultiPfDiagramEditor) {
                                edi = (PmultiPfDiagramEditor) edReference;

                                break search;
                            }
                        }
                    }
                }
            } catch (PartInitException e) {

                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }

        }

        return edi;
    }

    @Override
    public Image getTitleImage() {
        //Determine if the editor page is a child of a writable project
        boolean isActive = false;
        Page page = (Page) this.getDiagram().getElement();
        if (page != null) {
            if (!page.isTopPage()) {
                isActive = MultiUtils.isChildOfWritableProject(page.getCbType());
            } else {
                isActive = MultiUtils.isChildOfWritableProject(page.getPageDefinition());
            }
        }

        if (isActive) {
            return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/PFWorksheet.gif");
        } else {
            return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet_inactive.gif");
        }
    }

    public void refreshTitleImage() {
        this.setTitleImage(this.getTitleImage());
        this.refreshNavigationBar();
    }

    /**
     * A special FreeformLayer that does not print nor export to SVG/EMF.
     */
    class FeedbackLayer extends FreeformLayer {

        FeedbackLayer() {
            // During printing, printing code checks for this property
            // to know if the layer should be printed. 
            setEnabled(false);
        }
    }

    public void setVWStarted(boolean vwStarted) {
        Color colour = null;
        if (vwStarted) {
            PmultiVwController.getInstance().startPf(this);
            colour = ColorConstants.white;
        } else {
            getDiagramGraphicalViewer().getRootEditPart().refresh();
            PmultiVwController.getInstance().stopPf(this);
            colour = ColorConstants.lightGray;
        }
        Control control = getDiagramGraphicalViewer().getControl();
        if (control != null) {
            ((FigureCanvas) control).setBackground(colour);
        }

        refreshNavigationBar();
    }

    public void displayAllPfElements() {
        //Undo "display selected/hide all" functionality by calling this.
        InterfacePfValueFigure inf;
        for (Entry<InterfacePfValueFigure, AbstractInterfaceEditPart> entry : inf2aiep.entrySet()) {
            inf = entry.getKey();
            if (inf.isVisible() == false && inf2aiep.get(inf).getFigure().isVisible() == true) {
                inf.setVisible(true);
                inf2aiep.get(inf).getFigure().repaint();
            }
        }
    }

    private void updateStartStopButtonsStatus() {
        PmultiPfInstance pfInstance = PmultiVwController.getInstance().getPmultiPfInstance(this);
        boolean powerflowStarted = false;
        if (pfInstance != null) {
            powerflowStarted = pfInstance.isPfStarted();
        }
        if (powerflowStarted == true) {
            itemPfStop = new NavigationBarItem(navigationBar, 131080);
            itemPfStop.setImage(NavigationBarRenderer.PF_STOP);
        } else {
            itemPfRun = new NavigationBarItem(navigationBar, 131080);
            itemPfRun.setImage(NavigationBarRenderer.PF_RUN);
        }
    }

    public boolean isDirty() {
        return false;
    }

    public AbstractInterfaceEditPart getAbstractInterfaceEditPart(InterfacePfValueFigure key) {
        return inf2aiep.get(key);
    }

    ////////////////////////////// Caching for multi instance resource owners /////////////////////////////
    ///////////////////////////// These methods provide easy access to cached values in the controller

    @Override
    public List<TBlockInstance> getBlocksToPowerflow(TBlockInstance bInst) {
        return MultiPowerflowInstanceController.getInstance(getPep()).getBlocksToPowerflow(bInst);
    }

    @Override
    public void putBiiFqvnInCache(TInterfaceInstance bii, String fqvn) {
        MultiPowerflowInstanceController.getInstance(getPep()).putBiiFqvnInCache(bii, fqvn);
    }

    @Override
    public String getFqvnFromBiiCache(TInterfaceInstance bii) {
        return MultiPowerflowInstanceController.getInstance(getPep()).getFqvnFromBiiCache(bii);
    }

    @Override
    public boolean isBiiWatchable(TInterfaceInstance bii) {
        return MultiPowerflowInstanceController.getInstance(getPep()).isBiiWatchable(bii);
    }
    
    @Override
    public Task getTaskForBii(TInterfaceInstance bii) {
        return MultiPowerflowInstanceController.getInstance(getPep()).getResouceForBii(bii);
    }

    public Map<String, String> getBiiMappings(IMAbstractVariable abstractVariable) {
        return MultiPowerflowInstanceController.getInstance(getPep()).getCachedMappings(abstractVariable);
    }


    public InterfaceMappingState getBiiMappingState(TInterfaceInstance bii) {
        return MultiPowerflowInstanceController.getInstance(getPep()).getCachedMappingState(bii);
    }

    ////////////////////////////// end Caching for multi instance resource owners /////////////////////////////

    @Override
    public void setPfInstance(PmultiPfInstance pfInstance) {
        this._pfInst = pfInstance;
    }

    @Override
    public PmultiPfInstance getPfInstance() {
        return this._pfInst;
    }

    public TInterfaceInstance findBII(BlockInterface pBlockInterface, TBlockInstance tParentBlock) {
        if (null != tParentBlock) {
            TInterfaceInstance bInst;
            if (pBlockInterface.getBlock() instanceof AbstractLadderBlock) {
                for (Object instObj : tParentBlock.getInterfaceInstances()) {
                    bInst = (TInterfaceInstance) instObj;
                    if (bInst.getBlockInterface().getName().equalsIgnoreCase(pBlockInterface.getName())) {
                        return bInst;
                    }
                }
            } else {
                List<TBlockInstance> blocks = getBlocksToPowerflow(tParentBlock);
                if (blocks != null) {
                    for (TBlockInstance block : blocks) {
                        if (block.getAbstractBlock().getName().equals(pBlockInterface.getBlock().getName())) {
                            for (Object instObj : block.getInterfaceInstances()) {
                                bInst = (TInterfaceInstance) instObj;
                                if (bInst.getBlockInterface().getName().equalsIgnoreCase(pBlockInterface.getName())) {
                                    return bInst;
                                }
                            }
                        }
                    }
                }
            }

        }
        return null;
    }

    public TInterfaceInstance findBII(Link interfaceInstanceLink, TBlockInstance tParentBlock) {
        if (null != tParentBlock) {
            TInterfaceInstance bInst;
            for (Object instObj : tParentBlock.getInterfaceInstances()) {
                bInst = (TInterfaceInstance) instObj;
                if (bInst.getLink().equals(interfaceInstanceLink)) {
                    return bInst;
                }
            }

            List<TBlockInstance> blocks = getBlocksToPowerflow(tParentBlock);
            if (blocks != null) {
                for (TBlockInstance block : blocks) {
                    for (Object instObj : block.getInterfaceInstances()) {
                        bInst = (TInterfaceInstance) instObj;
                        if (bInst.getLink().equals(interfaceInstanceLink)) {
                            return bInst;
                        }
                    }
                }
            }

        }

        return null;
    }

    @Override
    public TInterfaceInstance findCachedBII(BlockInterface pBlockInterface) {
        return getPep().findBII(this, pBlockInterface);
    }

    public void setViewLocation(org.eclipse.draw2d.geometry.Point p) {
        try {
            ((FigureCanvas) getDiagramGraphicalViewer().getControl()).getViewport().setViewLocation(p);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }

    public org.eclipse.draw2d.geometry.Point getCurrentLocation() {
        org.eclipse.draw2d.geometry.Point p = new org.eclipse.draw2d.geometry.Point(0, 0);
        try {
            p = ((FigureCanvas) getDiagramGraphicalViewer().getControl()).getViewport().getViewLocation();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
        return p;
    }

    public static void addHiddenEditorReference(PageDefinition pageDef, IEditorReference ref) {
        hiddenEditors.put(pageDef, ref);
    }

    public static IEditorReference removeHiddenEditorReference(PageDefinition pageDef) {
        return hiddenEditors.remove(pageDef);
    }

    public static IEditorReference getHiddenEditor(PageDefinition pageDef) {
        IEditorReference result = null;
        for (PageDefinition pDef : hiddenEditors.keySet()) {
            if (pDef.getLink().equals(pageDef.getLink())
                    && pageDef.getProject().equals(pDef.getProject())) {
                result = hiddenEditors.get(pDef);
            }
        }
        return result;
    }

    public static Collection<IEditorReference> getAllHiddenEditors() {
        return hiddenEditors.values();
    }
    
    public static void clearAllHiddenEditors() {
        hiddenEditors.clear();
    }

    public boolean isWatchValuesUpdated() {
        return _watchValuesUpdated;
    }
}
