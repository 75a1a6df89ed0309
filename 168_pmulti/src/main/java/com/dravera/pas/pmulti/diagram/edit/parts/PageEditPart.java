/*
 * Acts as the diagram edit part for one Page model element, linking the page to the block type or
 * instance it shows, to the zoom manager of its root edit part, to the connection router and to
 * the surrounding editor's navigation bar and rulers. A static map from Page to edit part is
 * filled in setModel so other code can find the part for a page. activate registers a zoom
 * listener and a viewport ancestor listener, and both re-run the arrange-all command; deactivate
 * removes the zoom listener and the undo/redo approver that the constructor added.
 * setTypeOrInstanceReferred, updateBlock and refreshBlocks keep the referred link and the resolved
 * block instance in step, clear the interface-instance cache and tell the registered block edit
 * parts to update. The remaining methods walk the child containers to highlight connectable
 * interfaces, report truncated names and look up block edit parts.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.linedrawing.RouteEventLog;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.PnozContainerFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.layout.ZoomHelper;
import com.dravera.pas.pmulti.diagram.custom.properties.UpdatePageZoomConfigCommand;
import com.dravera.pas.pmulti.diagram.custom.utils.PmultiRubberbandDragTracker;
import com.dravera.pas.pmulti.diagram.custom.validation.ConnectionValidation;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.IBlockInterfaceInstanceFinder;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.policies.PageCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.edit.policies.PageItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.part.MousePositionLayer;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiFindHandler;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DiagnosticUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationApprover;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.AncestorListener;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformViewport;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.AutoexposeHelper;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.ViewportAutoexposeHelper;
import org.eclipse.gef.editparts.ZoomListener;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.SelectionRequest;
import org.eclipse.gef.tools.DeselectAllTracker;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;

/**
 * The child edit parts are expected to be container edit parts whose first child, when there is
 * one, is the block edit part. The loops below cast on that assumption and skip containers that
 * have no children.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class PageEditPart extends DiagramEditPart {

    // The state starts as OFFSCREEN and is only stored here and handed back to callers.
    public enum State { ONSCREEN, OFFSCREEN, OFFSCREEN_DETAIL };
    private State _state = State.OFFSCREEN;

    public void setState(final State state) {
        _state = state;
    }

    public State getState() {
        return _state;
    }

    private boolean _hasRouted = false;

    public void setHasRouted(final boolean _hasRouted) {
        this._hasRouted = _hasRouted;
    }

    public boolean hasRouted() {
        return _hasRouted;
    }

    // Set through setRouter; forceRouting and forceInitialRouting skip routing while it is null.
    private ConnectionRouter router;
    // Held as a single instance so that deactivate can remove the same object that activate added
    // to the zoom manager.
    private final MyZoomListener zoomListener = new MyZoomListener();
    // Shared by all pages. Entries are added in setModel and dropped only by removePageEditPart,
    // and a later edit part for the same Page replaces the earlier entry.
    private static Map<Page, PageEditPart> _pageMap = new HashMap<Page, PageEditPart>();
    // Stays false until the runnable queued by forceInitialRouting has run; before that,
    // forceRouting returns without doing anything.
    private boolean isLoaded = false;
    // Rebuilt by showInterfacesOfType, and reset to an empty list by refreshBlocks and both
    // execution-order reset methods.
    private List<BlockInterface> higlightedInterfaces;
    // addToTypeInstChangedListeners does not check for duplicates, so a part added twice is
    // updated twice per notification and needs two removals, because ArrayList.remove drops only
    // the first match.
    private final ArrayList<AbstractBlockEditPart> typeInstChangedListeners = new ArrayList<AbstractBlockEditPart>();
    private ArrayList<GridPosition> _invisibleCells = new ArrayList<GridPosition>();
    // Stays null until setCachedBounds is called, so getBoundsForPageBreaks can return null.
    private Rectangle cachedBounds;

    /**
     * sets and caches the bounding rectangle including blocks on a page
     * @param pageBounds
     */
    public void setCachedBounds(final Rectangle pageBounds) {
        this.cachedBounds = pageBounds;
    }

    /**
     * returns the bounding rectangle including blocks on a page,
     * which is used to calculate the position of the page breaks 
     * @return cached bounding rectangle
     */
    public Rectangle getBoundsForPageBreaks() {
        return cachedBounds;
    }

    /** The page breaks layer among the printable layers, or null when the page shows none. */
    public PageBreaksLayer getPageBreaksLayer() {
        // Returns non-null only when the layer under this key is a LayeredPane that itself holds a
        // PageBreaksLayer under PAGE_BREAKS_LAYER; in every other case it returns null.
        IFigure printableLayers = getLayer("Printable Layers");
        if (printableLayers instanceof LayeredPane
                && ((LayeredPane) printableLayers).getLayer(PageBreaksLayer.PAGE_BREAKS_LAYER) instanceof PageBreaksLayer) {
            return (PageBreaksLayer) ((LayeredPane) printableLayers).getLayer(PageBreaksLayer.PAGE_BREAKS_LAYER);
        }
        return null;
    }

    /** Recomputes the page breaks from the page's current bounds. */
    public void refreshPageBreaks() {
        // Does nothing when the page has no page breaks layer.
        PageBreaksLayer pageBreaksLayer = getPageBreaksLayer();
        if (pageBreaksLayer != null) {
            pageBreaksLayer.refreshPageBreaks();
        }
    }

    public void removeFromTypeInstChangedListeners(final AbstractBlockEditPart editPart) {
        typeInstChangedListeners.remove(editPart);
    }

    public void addToTypeInstChangedListeners(final AbstractBlockEditPart editPart) {
        typeInstChangedListeners.add(editPart);
    }

    public static String MODEL_ID = "Pmulti"; //$NON-NLS-1$

    public static final int VISUAL_ID = 79;

    // The link of the type or instance shown on this page; getPageTitle and the interface cache
    // key are built from it.
    private Link _typeOrInstanceReferred;

    // Resolved from the link by updateBlock, or set directly. Null means the page edits a type, as
    // isTypeEditor reports.
    private TBlockInstance _typeOrInstanceReferredBlock;

    // Becomes true in activate or enableRefresh. It gates only the notification in
    // setTypeOrInstanceReferred; updateReferredAddressForType and refreshBlocks notify regardless
    // of it.
    private boolean _enableRefresh = false;

    // Keys are the interface address name joined with the string form of the referred link. A new
    // map replaces this one whenever the link is set or the execution order is reset.
    private HashMap<String, TInterfaceInstance> _cacheBII = new HashMap<String, TInterfaceInstance>();

    public TBlockInstance getTypeOrInstanceReferredTBlock() {
        return _typeOrInstanceReferredBlock;
    }

    /**
     * Whether the stored block instance is the one the instance tree shows (the same link).
     */
    public static boolean isSameInstance(BlockInstance blockInstance, TBlockInstance tBlockInstance) {
        // A null on either side gives false; otherwise the two links are compared with equals.
        return blockInstance != null && tBlockInstance != null && tBlockInstance.getLink().equals(blockInstance.getLink());
    }

    /**
     * returns the blockInterfaceInstance which is referred to this page. 
     * @param BlockInterface
     * @return TInterfaceInstance
     */
    public TInterfaceInstance findBII(final IBlockInterfaceInstanceFinder pFinder, final BlockInterface pBlockInterface) {
        // The key is the address name followed by String.valueOf of the link. With no referred
        // link the suffix is "null", so type-editor lookups all share that suffix.
        TInterfaceInstance bII = _cacheBII.get(pBlockInterface.getAddressName() + _typeOrInstanceReferred);
        if (bII == null) {
            // Only hits are cached. A null result is not stored, so the finder is asked again on
            // the next call for that interface.
            bII = pFinder.findBII(pBlockInterface, getTypeOrInstanceReferredTBlock());
            if (bII != null) {
                _cacheBII.put(pBlockInterface.getAddressName() + _typeOrInstanceReferred, bII);
            }
        }
        return bII;
    }

    /**
     * It is possible for a page to exist for a type, 
     * so determines if this is the case 
     * @return boolean
     */
    public boolean isTypeEditor() {
        // Also true when a link is set but updateBlock could not resolve a block instance for it.
        if (getTypeOrInstanceReferredTBlock() == null) {
            return true;
        }

        return false;
    }

    public void enableRefresh() {
        _enableRefresh = true;
    }

    public void disableRefresh() {
        _enableRefresh = false;
    }

    /**
     * sets the type or instance referred to this page 
     * @param Link address
     */
    public void setTypeOrInstanceReferred(final Link address) {
        // The link has to be stored before updateBlock, because updateBlock resolves the block
        // instance from this field. The cache is then dropped so that no entry resolved against
        // the earlier state survives.
        _typeOrInstanceReferred = address;
        updateBlock();
        _cacheBII = new HashMap<String, TInterfaceInstance>();
        if (_enableRefresh) {
            notifyTypeInstReferredChanged();
        }
    }

    // Unlike setTypeOrInstanceReferred, this keeps the interface cache and notifies nobody. The
    // link is read from the block, so the argument must not be null.
    public void setTypeOrInstanceReferredBlock(final TBlockInstance typeOrInstanceReferredBlock) {
        _typeOrInstanceReferredBlock = typeOrInstanceReferredBlock;
        _typeOrInstanceReferred = typeOrInstanceReferredBlock.getLink();
    }

    private void updateBlock() {
        // The result replaces the stored block instance. Whatever findBlockInstance returns
        // decides whether isTypeEditor then reports a type page.
        _typeOrInstanceReferredBlock = MultiInstanceController.getInstance(getPage().getProject())
                .findBlockInstance(_typeOrInstanceReferred);
    }

    // Called when an address is renamed and only acts when the referred link contains oldAddress.
    // A type page gets a new link in the MULTI domain that uses the new type name for both parts;
    // an instance page has only the matching segment replaced. It then re-resolves the block and
    // notifies the listeners, whatever _enableRefresh holds.
    public void updateReferredAddressForType(final Link oldAddress, final Link newAddress) {
        if (_typeOrInstanceReferred != null && _typeOrInstanceReferred.contains(oldAddress)) {
            if (_typeOrInstanceReferredBlock == null) {
                final String newTypeName = newAddress.getType();
                _typeOrInstanceReferred = new LinkBuilder().addDomain(Link.Domain.MULTI).add(newTypeName, newTypeName).toLink();
            } else {
                _typeOrInstanceReferred = _typeOrInstanceReferred.replace(oldAddress, newAddress);
            }
            updateBlock();
            notifyTypeInstReferredChanged();
        }
    }

    /**
     * gets the title for this page
     * @return String title
     */
    public String getPageTitle() {
        // A link with instance Motor1 and type Drive gives "Motor1 : Drive" when the resolved
        // block instance has an abstract block, and "Drive" otherwise. With no link the title is
        // empty.
        String title = "";

        if (_typeOrInstanceReferred != null) {
            final String instanceName = _typeOrInstanceReferred.getInstance();
            final String typeName = _typeOrInstanceReferred.getType();
            if (_typeOrInstanceReferredBlock == null || _typeOrInstanceReferredBlock.getAbstractBlock() == null) {
                title = typeName;
            } else {
                title = instanceName + " : " + typeName;
            }

        }

        return title;
    }

    private void notifyTypeInstReferredChanged() {
        // A part is only updated while it still has a parent container that itself has a parent,
        // so detached parts left in the list are skipped.
        for (final AbstractBlockEditPart part : typeInstChangedListeners) {
            if (part.getParent() != null && part.getParent().getParent() != null) {
                part.updateEditPart();
            }
        }

        // The navigation bar is refreshed even when no listener is registered.
        refreshNavigationBar();
    }

    // One approver per edit part, added to the global operation history in the constructor. While
    // it is registered it cancels undo and redo of any operation carrying a MultiUndoContext and
    // lets every other operation proceed.
    private final IOperationApprover operationApprover = new IOperationApprover() {

        // Returns true as soon as any one of the operation's contexts is a MultiUndoContext.
        private boolean hasMultiContext(final IUndoableOperation operation) {
            final IUndoContext[] contexts = operation.getContexts();
            for (final IUndoContext context : contexts) {
                if (context instanceof PmultiDiagramEditor.MultiUndoContext) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public IStatus proceedUndoing(final IUndoableOperation operation, final IOperationHistory history,
                final IAdaptable info) {
            if (hasMultiContext(operation)) {
                return Status.CANCEL_STATUS;
            } else {
                return Status.OK_STATUS;
            }
        }

        @Override
        public IStatus proceedRedoing(final IUndoableOperation operation, final IOperationHistory history,
                final IAdaptable info) {
            if (hasMultiContext(operation)) {
                return Status.CANCEL_STATUS;
            } else {
                return Status.OK_STATUS;
            }
        }

    };

    public PageEditPart(final View view) {
        super(view);

        // The approver stays registered with the workbench-wide history until deactivate removes
        // it.
        OperationHistoryFactory.getOperationHistory().addOperationApprover(operationApprover);
    }

    @Override
    public void deactivate() {
        ((RenderedDiagramRootEditPart) getParent()).getZoomManager().removeZoomListener(zoomListener);
        super.deactivate();

        OperationHistoryFactory.getOperationHistory().removeOperationApprover(operationApprover);
    }

    public boolean hasExecConnection() {
        // Top pages check the page definition type and other pages check the cb type. The result
        // is whatever DiagnosticUtils reports for that interface, which is a null target when the
        // page is null.
        final Page page = (Page) ((Diagram) getModel()).getElement();
        Object target = null;
        if (page != null) {
            if (page.isTopPage()) {
                target = page.getPageDefinition().getPageDefinitionType();

            } else {
                target = page.getCbType();
            }
        }

        return DiagnosticUtils.hasDiagnostics((IMInterface) target);

    }

    /**
     * Checks whether the editor has filters applied.
     * @return true if any of the filters is applied
     */
    public boolean isEditorFiltered() {
        // The diagram editor is asked first, and the power-flow editor only when there is no
        // current diagram editor. A non-default interface-point filter or a non-default block
        // filter gives true, and having neither editor gives false.
        FilterBlocksAction.FilterBlocksType filterBlocksType = null;
        FilterInterfacePointsAction.FilterInterfacePointsType filterInterfacePointsType = null;
        final PmultiDiagramEditor diagram = PmultiDiagramEditor.getCurrent();
        if (diagram != null) {
            filterBlocksType = diagram.getFilterBlocksType();
            filterInterfacePointsType = diagram.getFilterInterfacePointsType();
        } else {
            final PmultiPfDiagramEditor pfDiagram = PmultiPfDiagramEditor.getCurrent();
            if (pfDiagram != null) {
                filterBlocksType = pfDiagram.getFilterBlocksType();
                filterInterfacePointsType = pfDiagram.getFilterCPsType();
            }
        }
        boolean isFilterOn;
        if (filterInterfacePointsType != null
                && filterInterfacePointsType != FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER) {
            isFilterOn = true;
        } else if (filterBlocksType != null
                && filterBlocksType != FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER) {
            isFilterOn = true;
        } else {
            isFilterOn = false;
        }
        return isFilterOn;
    }

    // Only the AutoexposeHelper adapter is replaced; every other adapter request goes to the
    // superclass.
    public Object getAdapter(final Class adapter) {
        if (adapter == AutoexposeHelper.class) {
            return new ViewportAutoexposeHelper((GraphicalEditPart) getParent()) {
                public boolean step(final Point where) {
                    // pX collects the greatest left edge and the smallest right edge of the
                    // selected blocks' feedback figures, and pY does the same for top and bottom.
                    // The MIN/MAX start values let the first figure set both. For figures at x=10
                    // width 50 and x=100 width 20, pX becomes (100, 60).
                    final Point pX = new Point(Integer.MIN_VALUE, Integer.MAX_VALUE);
                    final Point pY = new Point(Integer.MIN_VALUE, Integer.MAX_VALUE);
                    // Selected parts that are not block edit parts, or that have no feedback
                    // figure, leave the extremes unchanged.
                    for (int i = 0; i < getViewer().getSelectedEditParts().size(); i++) {
                        if (getViewer().getSelectedEditParts().get(i) instanceof AbstractBlockEditPart) {
                            IFigure feedbackFigure
                                    = ((AbstractBlockEditPart) getViewer().getSelectedEditParts().get(i)).getFeedbackFigure();
                            if (feedbackFigure != null) {
                                if (feedbackFigure.getBounds().x > pX.x) {
                                    pX.x = feedbackFigure.getBounds().x;
                                }
                                if (feedbackFigure.getBounds().x + feedbackFigure.getBounds().width < pX.y) {
                                    pX.y = feedbackFigure.getBounds().x + feedbackFigure.getBounds().width;
                                }
                                if (feedbackFigure.getBounds().y > pY.x) {
                                    pY.x = feedbackFigure.getBounds().y;
                                }
                                if (feedbackFigure.getBounds().y + feedbackFigure.getBounds().height < pY.y) {
                                    pY.y = feedbackFigure.getBounds().y + feedbackFigure.getBounds().height;
                                }
                                feedbackFigure = null;
                            }
                        }
                    }

                    // With no selection the default viewport scrolling is used.
                    if (getViewer().getSelectedEditParts().size() == 0) {
                        return super.step(where);
                    }

                    // Auto-scroll stops, by returning false, when the smallest right or bottom
                    // edge passes the children extent times the page zoom plus a 25-pixel margin,
                    // or when the greatest left or top edge lies before -25. With a children width
                    // of 800 at zoom 1.5, the right limit is 1225.
                    final double z = getZoom();
                    // Check maximum/minimum to set proper scroll delta
                    if (pX.y > getChildrenBounds().width * z + 25 
                            || pX.x < -1 * 25 
                            || pY.y > getChildrenBounds().height * z + 25 
                            || pY.x < -1 * 25) {
                        return false;
                    }
                    
                    return super.step(where);
                }
            };
        }
        return super.getAdapter(adapter);
    }

    public void setRouter(final ConnectionRouter pRouter) {
        this.router = pRouter;
    }

    public ConnectionRouter getRouter() {
        return router;
    }

    /**
     * Forces the routing.
     *
     * NOTE: This method should only be used under rare conditions whe
     * a relayout af a page can lead to an changed zoom level of the
     * diagram, but does not automatically trigger the router. In this
     * case the router can be forced via this method.
     */
    public void forceRouting() {
        // Calls made before forceInitialRouting has finished are dropped, not queued.
        if (!isLoaded) {
            return;
        }

        // Only acts when called on a UI thread. Elsewhere Display.getCurrent() is null and the
        // call is silently ignored. The routing itself runs later through asyncExec.
        if (Display.getCurrent() != null) {
            Display.getCurrent().asyncExec(new Runnable() {

                public void run() {
                    if (router != null) {
                        // Routes the whole page. If the route event log recorded anything, the
                        // current diagram editor, when there is one, shows the routing message.
                        router.route(null);
                        if (getRouteEventLog().hasEvents()) {
                            if (PmultiDiagramEditor.getCurrent() != null) {
                                PmultiDiagramEditor.getCurrent().displayRoutingMessage();
                            }
                        }
                    }
                }
            });
        }
    }

    public void forceInitialRouting() {
        // Must be called on the UI thread because Display.getCurrent() is dereferenced directly.
        // isLoaded is set inside the runnable, so forceRouting calls made before it runs have no
        // effect.
        Display.getCurrent().asyncExec(new Runnable() {

            public void run() {
                isLoaded = true;
                if (router != null) {
                    router.route(null);
                    if (getRouteEventLog().hasEvents()) {
                        if (PmultiDiagramEditor.getCurrent() != null) {
                            PmultiDiagramEditor.getCurrent().displayRoutingMessage();
                        }
                    }
                }
            }

        });
    }

    /**
     * Sets the zoom of the diagram editor edit part.
     * @param zoom The zoom of the editor.
     */
    public void setZoom(final double zoom) {

        final RenderedDiagramRootEditPart ep = (RenderedDiagramRootEditPart) getParent();
        // The zoom manager then calls MyZoomListener.zoomChanged, which writes the value to the
        // page model when it differs and re-arranges the page.
        ep.getZoomManager().setZoom(zoom);
    }

    /**
     * Gets the zoom factor of the page.
     * 
     * @return current zoom factor
     */
    public double getZoom() {
        final Page page = (Page) ((Diagram) getModel()).getElement();

        // Reads the zoom stored on the page model. It can differ from getCurrentZoomLevel, which
        // asks the zoom manager, until the zoom listener has written the new value.
        return page.getZoom();

    }

    /**
     * Gets the page configuration of this edit part
     */
	public Page getPage(){
	   return (Page) ((Diagram) getModel()).getElement();
	}    

    /**
     * Resort the blocks/connections
     */
    public void relayout() {
        // Builds an arrange-all request over every child and runs the returned command directly
        // instead of through a command stack.
        final ArrangeRequest arrangeRequest = new ArrangeRequest("arrangeAllAction");
        final List<?> children = getChildren();
        arrangeRequest.setPartsToArrange(children);
        final Command arrangeCmd = getCommand(arrangeRequest);
        arrangeCmd.execute();
    }

    /**
     * Removes the figure of the child edit part, if it is contained
     * in the content pane of this page
     * @param child EditPart
     */
    public void removeChildVisual(final EditPart childEditPart) {
        // super.removeChildVisual is only called when the child's figure is a direct child of the
        // content pane, because Draw2d's remove rejects a figure that is not its child.
        if (childEditPart instanceof GraphicalEditPart) {
            final IFigure child = ((GraphicalEditPart) childEditPart).getFigure();

            if (getContentPane().getChildren().contains(child)) {
                super.removeChildVisual(childEditPart);
            }

        } else {
            // Every child of this page is expected to be graphical; any other kind is reported as
            // a runtime error.
            throw new RuntimeException("Should have found GraphicalEditPart ");
        }
    }

    /**
     * Forces a refresh of the canonical edit policy
     */
    protected void forceCanonicalRefresh() {
        // Only a PageCanonicalEditPolicy is refreshed. Any other CanonicalEditPolicy installed
        // under this key is left untouched.
        final EditPolicy ep = getEditPolicy("Canonical");
        if (ep instanceof CanonicalEditPolicy) {
            if (ep instanceof PageCanonicalEditPolicy) {
                final PageCanonicalEditPolicy pep = (PageCanonicalEditPolicy) ep;
                pep.refresh();
            }
        }
    }

    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        // The "Canonical" key used below is the same key forceCanonicalRefresh looks up.
        installEditPolicy("SemanticPolicy", new PageItemSemanticEditPolicy());

        // 'Canonical' is the key used to access the current CanonicalEditPolicy
        // from a DiagramEditPart.
        installEditPolicy("Canonical", new PageCanonicalEditPolicy());

    }

    public void activate() {
        super.activate();

        // The find handler is pointed at the most recently activated page.
        PmultiFindHandler.setPart(this);

        // From here on, setTypeOrInstanceReferred notifies the listeners.
        _enableRefresh = true;

        ((Page) getNotationView().getElement()).getId();
        ((Page) getNotationView().getElement()).getZoom();

        final RenderedDiagramRootEditPart ep = (RenderedDiagramRootEditPart) getParent();
        // Animation style 0 makes zoom changes apply at once, without animated steps.
        ep.getZoomManager().addZoomListener(zoomListener);
        ep.getZoomManager().setZoomAnimationStyle(0);

        final IFigure figure = getFigure();
        final IFigure parentFigure = figure.getParent();
        // The ancestor listener is attached only when the page figure sits directly on a
        // FreeformLayer. A new listener is added on each activation.
        if (parentFigure instanceof FreeformLayer) {
            final FreeformLayer freeformLayer = (FreeformLayer) parentFigure;
            freeformLayer.addAncestorListener(new PageEditPartAncestorListener());
        }
    }

    // Reacts only to moves of a FreeformViewport ancestor, such as scrolling, by arranging all
    // children inside a transactional command. Additions and removals are ignored.
    class PageEditPartAncestorListener implements AncestorListener {
        @Override
        public void ancestorAdded(final IFigure ancestor) {
        }

        @Override
        public void ancestorMoved(final IFigure ancestor) {
            if (ancestor instanceof FreeformViewport) {
                final Page model = (Page) getNotationView().getElement();
                // The current children are handed over as the command's affected-files list, which
                // doExecuteWithResult reads back as the parts to arrange.
                final PageEditPart.MyCommand myC = new MyCommand(MultiModelUtils.getTransactionalEditingDomain(model.getProject()), null, getChildren());
                try {
                    // Runs with a null monitor and null info. An ExecutionException is logged
                    // twice, once through each logger, and not rethrown.
                    myC.execute(null, null);
                } catch (final ExecutionException e) {
                    ExceptionLogger.logException(e);
                    PlatformCorePlugin.getLogger(this.getClass()).error(
                            e, e);
                }
            }
        }

        @Override
        public void ancestorRemoved(final IFigure ancestor) {
        }
    }

    class MyZoomListener implements ZoomListener {
        /**
         * The zoom is written to the model only when it differs from the stored value, before
         * blocks are refreshed. refreshBlocks also re-resolves the referred block and notifies the
         * listeners. The global zoom level is set next, and arrange-all runs last. Any exception
         * is logged so the zoom change in the UI is not interrupted.
         */
        public void zoomChanged(final double zoom) {
            try {
                final Page model = (Page) getNotationView().getElement();
                if (model.getZoom() != zoom) {
                    updatePrefs(zoom);
                }

                refreshBlocks();

                ZoomHelper.setZoomLevel(zoom);

                final ArrangeRequest arrangeRequest = new ArrangeRequest("arrangeAllAction");
                final List<?> children = getChildren();
                arrangeRequest.setPartsToArrange(children);
                final Command arrangeCmd = getCommand(arrangeRequest);
                arrangeCmd.execute();

            } catch (final Exception e) {
                ExceptionLogger.logException(e);
                PlatformCorePlugin.getLogger(this.getClass()).error(
                        e, e);
            }

        }

    }

    private void updatePrefs(final Double zoom) {
        // The command receives the program that owns this page, the editing domain, the new zoom
        // and this part. It runs only when canExecute allows, and failures are logged.
        final PasMultiProgram prog = MultiModelUtils.getProgramFromModelObject((Page) ((Diagram) getModel()).getElement());
        final UpdatePageZoomConfigCommand command = new UpdatePageZoomConfigCommand(prog, getEditingDomain(), zoom, this);

        if (command.canExecute()) {
            try {
                command.execute(new NullProgressMonitor(), null);
            } catch (final ExecutionException e) {
                ExceptionLogger.logException(e);
            }
        }

    }

    // Wraps the arrange-all command in a transaction of the given editing domain. The
    // affected-files slot carries the edit parts to arrange, and the label may be null.
    class MyCommand extends AbstractTransactionalCommand {
        public MyCommand(final TransactionalEditingDomain domain, final String label, final List<?> affectedFiles) {
            super(domain, label, null, (List) affectedFiles);
        }

        @Override
        protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
                throws ExecutionException {

            final ArrangeRequest arrangeRequest = new ArrangeRequest("arrangeAllAction");
            arrangeRequest.setPartsToArrange(getAffectedFiles());
            final Command arrangeCmd = PageEditPart.this.getCommand(arrangeRequest);
            arrangeCmd.execute();

            // No CommandResult is produced; callers get null.
            return null;
        }

    }

    // Move or resize requests and create requests of unspecified type never target the page
    // itself; the null result leaves those requests without a target here.
    public EditPart getTargetEditPart(final Request request) {
        if (request instanceof ChangeBoundsRequest) {
            return null;
        } else if (request instanceof CreateUnspecifiedTypeRequest) {
            return null;
        }
        return super.getTargetEditPart(request);
    }

    public Command getCommand(final Request _request) {
        // Duplicate requests get no command, so duplicating on the page itself does nothing.
        if (_request instanceof DuplicateRequest) {
            return null;
        }

        return super.getCommand(_request);
    }

    // The model must be a Diagram whose element is a Page, or the cast fails. The page is
    // registered in the static map after the superclass stores the model.
    public void setModel(final Object model) {
        super.setModel(model);
        final Page page = (Page) ((Diagram) model).getElement();
        addToPageMap(page, this);
    }

    private static void addToPageMap(final Page page, final PageEditPart pageEditPart) {
        _pageMap.put(page, pageEditPart);
    }

    public static PageEditPart getPageEditPart(final Page page) {
        return _pageMap.get(page);
    }

    public static void removePageEditPart(final Page page) {
        _pageMap.remove(page);
    }

    // Reads the live zoom from the zoom manager rather than the value stored on the page.
    public double getCurrentZoomLevel() {
        final RenderedDiagramRootEditPart ep = (RenderedDiagramRootEditPart) getParent();
        return ep.getZoomManager().getZoom();
    }

    public DragTracker getDragTracker(final Request req) {
    	// A right-button press, button 3, gets a deselect-all tracker. Otherwise an active project
    	// clears the selection and gets the rubber-band tracker, and an inactive project gets no
    	// tracker at all.
    	if ((req instanceof SelectionRequest) && ((SelectionRequest) req).getLastButtonPressed() == 3)
    		return new DeselectAllTracker(this);
    	if (getPage().getProject().isActive()) {
    	    getViewer().deselectAll();
    	    return new PmultiRubberbandDragTracker();
    	}
    	
        return null;
    }

    /**
     * Determines the BlockEditPart for a given Block on this page.
     * @param pBlock
     * @return BlockEditPart
     */
    public AbstractBlockEditPart getBlockEditPart(final AbstractBlock pBlock) {
        // Blocks are matched by link equality, not by identity, and the first match is returned.
        // Empty containers are skipped, and null means no block on this page has that link.
        final Iterator<?> containers = getChildren().iterator();
        while (containers.hasNext()) {
            final AbstractContainerEditPart cep = ((AbstractContainerEditPart) containers.next());
            if (cep.getChildren().size() == 0) {
                continue;
            }
            final AbstractBlockEditPart bep = (AbstractBlockEditPart) cep.getChildren().get(0);
            final AbstractBlock block = (AbstractBlock) ((Node) bep.getModel()).getElement();
            if (block.getLink().equals(pBlock.getLink())) {
                return bep;
            }
        }
        return null;
    }
    
    /**
     * Returns a list of truncated names according to the figures on the edit part.
     * @return list of entries, each holding the truncated name, the full name
     *         and the grid position
     */
    public List<List<String>> getTruncatedNames() {
        // Ladder blocks contribute no name or type entries, but their interfaces are still
        // reported. For example, a block named LongBlockName whose figure shows LongBlock produces
        // the entry [LongBlock, LongBlockName, grid position string].
        final List<List<String>> truncNamesList = new ArrayList<List<String>>();
        final Iterator<?> containers = getChildren().iterator();
        while (containers.hasNext()) {
            final AbstractContainerEditPart cep = ((AbstractContainerEditPart) containers.next());
            if (cep.getChildren().size() == 0) {
                continue;
            }
            final AbstractBlockEditPart bep = (AbstractBlockEditPart) cep.getChildren().get(0);
            final AbstractBlock block = (AbstractBlock) ((Node) bep.getModel()).getElement();
            final Page page = block.getPage();
            if (!(block instanceof AbstractLadderBlock)) {
                final GridPosition gridpos = page.getGridPositionForBlock(block);
                final AbstractBlockFigure abstractBlockFigure = (AbstractBlockFigure) bep.getPrimaryShape();
                //Block name
                String fullValue = block.getName();
                String truncValue = abstractBlockFigure.getBlockName(true);
                // The comparison ignores case, so a shown name that differs only in letter case is
                // not reported.
                if (!fullValue.equalsIgnoreCase(truncValue)) {
                    addToList(truncNamesList, truncValue, fullValue, gridpos);
                }

                //Block type name
                if (block instanceof AspectBlock || block instanceof CompoundBlock) {
                    fullValue = block.getTypeId();
                    truncValue = abstractBlockFigure.getBlockDescription(true);
                    if (!fullValue.equalsIgnoreCase(truncValue)) {
                        addToList(truncNamesList, truncValue, fullValue, gridpos);
                    }
                }
            }
            //Add interfaces
            final Iterator<?> iterator = bep.getChildren().iterator();
            while (iterator.hasNext()) {
                final Object tmp = iterator.next();
                // Every child of the block edit part is cast to an interface edit part. Its border
                // figure supplies both the interface and its truncated texts.
                final DefaultBorderItemFigure borderFigure = ((AbstractInterfaceEditPart) tmp).getBorderFigure();
                final BlockInterface blockInterface = borderFigure.getBlockInterface();
                final GridPosition gpInterface = page.getGridPositionForInterface(blockInterface);

                //Interface name
                String truncValue = borderFigure.getTruncatedInterfaceName();
                // An empty truncated string is not reported; a non-empty one is paired with the
                // full interface name.
                if (!truncValue.isEmpty()) {
                    addToList(truncNamesList, truncValue, blockInterface.getName(), gpInterface);
                }

                //Interface data type    
                truncValue = borderFigure.getTruncatedInterfaceType();
                if (!truncValue.isEmpty()) {
                    // The full value is the data type rendered by DatatypeUtilities, so it can be
                    // compared with the truncated type text.
                    addToList(truncNamesList, truncValue,
                            DatatypeUtilities.getStringForDatatype(true, blockInterface.getDatatype()), gpInterface);
                }
            }
        }

        return truncNamesList;
    }

    /**
     * Add truncated name, full name and grid position to list
     * @param trunkNamesList
     * @param trunkValue
     * @param fullValue
     * @param gridpos
     */
    private void addToList(final List<List<String>> trunkNamesList,
            final String trunkValue, final String fullValue, final GridPosition gridpos) {
        // Each entry holds exactly three strings in a fixed order: truncated text, full text and
        // grid position. Readers index entries by position.
        final List<String> interfaceToTruncNameMap = new ArrayList<String>();
        interfaceToTruncNameMap.add(trunkValue);
        interfaceToTruncNameMap.add(fullValue);
        interfaceToTruncNameMap.add(gridpos.getString());
        trunkNamesList.add(interfaceToTruncNameMap);
    }

    /**
     * @param sourceInterface will highlight all interfaces that can be
     * connected to this source.  If it is null, all Type possibilities
     * are shown.  
     */
    public void showInterfacesOfType(final BlockInterface sourceInterface) {
        // The list of highlighted interfaces is replaced on every call and refilled only with
        // interfaces that pass validation.
        higlightedInterfaces = new ArrayList<BlockInterface>();

        final Iterator<?> containers = getChildren().iterator();
        while (containers.hasNext()) {
            final AbstractContainerEditPart cep = ((AbstractContainerEditPart) containers.next());
            if (cep.getChildren().size() == 0) {
                continue;
            }
            final AbstractBlockEditPart bep = (AbstractBlockEditPart) cep.getChildren().get(0);
            final AbstractBlock block = (AbstractBlock) ((Node) bep.getModel()).getElement();
            //Skip the block of the source interface, unless it is a compound block
            if (sourceInterface != null && sourceInterface.getParent().equals(block)
                    && !(block instanceof CompoundBlock)) {
                continue;
            }
            // With an input source only output interfaces are offered, and the other way round.
            // With a null source every interface of the block is offered.
            final Iterator<?> iep = getInterfaceEditParts(sourceInterface, bep).iterator();
            //Check if there is a loop between blocks
            //A loop is between only blocks, not the interfaces.
            //When we detested the loop between two interfaces,
            //false positives may occur with parallel interfaces!
            final boolean hasLoop = hasLoopBetweenBlocks(sourceInterface, bep);
            // The loop check runs once per block, so a loop skips every interface of that block
            // without resetting their highlight.
            if (hasLoop) {
                continue;
            }
            while (iep.hasNext()) {
                final AbstractInterfaceEditPart aiep = (AbstractInterfaceEditPart) iep.next();
                final BlockInterface targetInterface = (BlockInterface) ((Node) aiep.getModel()).getElement();
                //canHighlight already checks for loops between interfaces, but it may not
                //contain all possible source/target interface combinations
                final boolean canHighlight = ConnectionValidationManager.getSoleInstance()
                        .shouldHighlightInterface(sourceInterface, targetInterface);
                if (canHighlight && !hasLoop) {
                    aiep.editPartEntered(false); //highlight this interface
                    higlightedInterfaces.add(targetInterface);
                } else {
                    //It is not possible to connect the two interfaces.
                    //Set the interface to the standard state.
                    aiep.editPartExited(true);
                }
            }
        }
    }

    /**
     * Checks if a loop between blocks is present.
     * @param source
     * @param targetEP
     * @return true, if there is a loop between the two blocks, false otherwise.
     */
    private boolean hasLoopBetweenBlocks(final BlockInterface source,
            final AbstractBlockEditPart targetEP) {
        // A null source, meaning show all type possibilities, never counts as a loop.
        if (source == null) {
            return false;
        }
        final AbstractBlock sourceBlk = source.getBlock();
        final AbstractBlock targetBlk = (AbstractBlock) ((Node) targetEP.getModel()).getElement();
        // The argument order follows the data direction. Connecting to an input means the target
        // block feeds the source block, so the target is passed first; for an output the source is
        // passed first.
        if (source instanceof InputInterface) {
            return ConnectionValidation.containsLoop(targetBlk, sourceBlk);
        } else {
            return ConnectionValidation.containsLoop(sourceBlk, targetBlk);
        }
    }

    /**
     * @param source
     * @param blockEP
     * @return the interface edit parts, depending on what you are connecting to
     */
    private List<?> getInterfaceEditParts(final BlockInterface source, final AbstractBlockEditPart blockEP) {
        // A source that is neither an input nor an output interface, or a null source, falls
        // through to all children of the block.
        List<?> interfaceEP = blockEP.getChildren();
        if (source instanceof InputInterface) {
            interfaceEP = blockEP.getOutputInterfaces();
        } else if (source instanceof OutputInterface) {
            interfaceEP = blockEP.getInputInterfaces();
        }
        return interfaceEP;
    }

    public static PageEditPart getCurrent() {
        // Returns null when no GUI is running. Only the first workbench window and its active
        // editor are considered.
        if (!PmultiGUIUtil.isGuiOn()) {
            return null;
        }

        if (PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0] != null) {
            if (PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage() != null) {
                final IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage().getActiveEditor();
                Object pep = null;

                if (edi instanceof PmultiDiagramEditor) {
                    // The first child of the viewer's root edit part is taken as the page;
                    // anything that is not a PageEditPart gives null.
                    pep = ((PmultiDiagramEditor) edi).getViewer().getRootEditPart().getChildren().get(0);

                } else if (edi instanceof PmultiPfDiagramEditor) {
                    pep = ((PmultiPfDiagramEditor) edi).getViewer().getRootEditPart().getChildren().get(0);

                }
                if (pep != null && pep instanceof PageEditPart) {
                    return (PageEditPart) pep;
                }
            }
        }
        return null;
    }

    /**
     * Only works if detailed structure is defined
     * @return true if any child block instance has an execution sequence number
     */
    public boolean isExecutionSeqNumCalculatedAlready() {
        // On a type editor, a non-top page answers false at once, and a top page falls back to the
        // root instance of its project.
        TBlockInstance parentInstance = getTypeOrInstanceReferredTBlock();
        if (parentInstance == null) {

            final Page page = (Page) getNotationView().getElement();
            if (!page.isTopPage()) {
                return false;
            }
            final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page);
            parentInstance = MultiInstanceController.getInstance(pasProject).findRootInstance(page);
        }

        // The first child with a non-null, non-empty execution sequence number gives true; no
        // children give false.
        for (final Object child : parentInstance.getBlockInstances()) {
            final TBlockInstance childInstance = (TBlockInstance) child;
            if (childInstance.getExecutionSeqNum() != null
                    && !childInstance.getExecutionSeqNum().equals("")) {
                return true;
            }
        }

        return false;
    }

    // Resets the project's execution order. It also empties the highlight list and the
    // interface-instance cache, whose entries may refer to replaced instances.
    public void resetExecutionSeqNum() {
        higlightedInterfaces = new ArrayList<BlockInterface>();
        final Page page = (Page) ((Diagram) getModel()).getElement();
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page);
        MultiUtils.resetProjectExeOrder(pasProject);
        _cacheBII = new HashMap<String, TInterfaceInstance>();
    }

    // Identical to resetExecutionSeqNum except for the MultiUtils call, which here keeps the
    // project's instance cache. This page's own interface cache is still cleared.
    public void resetExecutionSeqNumLeaveInstanceCache() {
        higlightedInterfaces = new ArrayList<BlockInterface>();
        final Page page = (Page) ((Diagram) getModel()).getElement();
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page);
        MultiUtils.resetProjectExeOrderLeaveInstanceCache(pasProject);
        _cacheBII = new HashMap<String, TInterfaceInstance>();
    }

    public void refreshBlocks() {
        refreshBlocks(true);
    }

    // The children are copied first, so the loop is not affected when refreshing a container adds
    // or removes parts.
    public void refreshBlocks(final boolean updateInstance) {
        higlightedInterfaces = new ArrayList<BlockInterface>();
        final List<Object> containerList = new ArrayList<Object>();
        containerList.addAll(getChildren());
        for (final Object container : containerList) {
            final AbstractContainerEditPart cep = (AbstractContainerEditPart) (container);
            // Each container is refreshed before its children are read, because the refresh can
            // change whether a block is present.
            cep.refreshContainer();
            if (cep.getChildren().size() == 0) {
                continue;
            }
            if (cep.getChildren().get(0) instanceof AbstractBlockEditPart) {
                final AbstractBlockEditPart bep = (AbstractBlockEditPart) cep.getChildren().get(0);
                bep.forceCanonicalRefresh();
                bep.getFigure().repaint();
                final IFigure primaryShape = bep.getPrimaryShape();
                if (primaryShape instanceof AbstractFigureWithAnnotation) { // reloads attribute
                    final AbstractFigureWithAnnotation afwa = (AbstractFigureWithAnnotation) primaryShape;
                    afwa.refreshAnnotationFigure();
                }
                bep.redrawInterfaces();

                // For a compound block whose bordered figure sits in a container figure, every
                // bordered node in that container is invalidated so its layout is recomputed.
                if ((bep.getParent() != null) && (bep instanceof CompoundBlockEditPart)
                        && (bep.getBorderedFigure().getParent() instanceof PnozContainerFigure)) {
                    final PnozContainerFigure containerFigure = (PnozContainerFigure) bep.getBorderedFigure().getParent();
                    for (int i = 0; i < containerFigure.getChildren().size(); i++) {
                        if (containerFigure.getChildren().get(i) instanceof BorderedNodeFigure) {
                            final BorderedNodeFigure node = (BorderedNodeFigure) containerFigure.getChildren().get(i);
                            node.invalidateTree();
                        }
                    }
                }
                
                // Uses Display.getCurrent(), so this must run on the UI thread, where syncExec
                // runs the runnable at once. The power-flow labels are reset once for each block,
                // and only while the block is still attached and the GUI is on.
                Display.getCurrent().syncExec(new Runnable() {
                   public void run() {
                       if (bep.getParent() != null && PmultiGUIUtil.isGuiOn()) {
                           final IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage().getActiveEditor();
                          if (edi instanceof PmultiPfDiagramEditor) {
                              ((PmultiPfDiagramEditor) edi).setAllPowerflowLabels();
                          }
                       }
                   }
                });
                
            }
        }
        // The page-level canonical refresh runs once after all blocks. With updateInstance false,
        // the referred block and the listeners are left untouched.
        forceCanonicalRefresh();
        if (updateInstance) {
            updateBlock();
            notifyTypeInstReferredChanged();
        }

    }

    /**
     * Updates size of the MouselocationPositionLayer after switching sheets
     */
    public void updateMPLSize() {
        // The mouse position layer is found by name among the printable layers; if it is missing,
        // nothing happens.
        final RenderedDiagramRootEditPart rdrep = (RenderedDiagramRootEditPart) getParent();

        final LayeredPane printableLayers = (LayeredPane) rdrep.getLayer(LayerConstants.PRINTABLE_LAYERS);
        final MousePositionLayer mpl = (MousePositionLayer) printableLayers.getLayer("MousePositionLayer");
        if (mpl != null) {
            mpl.updateSize();
        }
    }

    // getter method for invisible cells stored
    public ArrayList<GridPosition> getInvisibleCells() {
        // Returns the stored list itself, so changes made by callers change this page's list.
        return _invisibleCells;
    }

    // setter method for invisible cells stored
    public void setInvisibleCells(final ArrayList<GridPosition> _invisibleCells) {
        // The list is stored as given, not copied.
        this._invisibleCells = _invisibleCells;
    }
    
    /**
    * Updates the navigation bar if the blocks of the page change
    */
    public void refreshNavigationBar() {
        // Skipped when the GUI is off or a block-independence action is running. Only the active
        // editor of the first workbench window is refreshed, and only if it is one of the two
        // multi diagram editor kinds.
        if (PmultiGUIUtil.isGuiOn() && !MultiModelUtils.isBlockIndependenceAction()) {
            final IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage().getActiveEditor();
            if (edi instanceof PmultiDiagramEditor) {
                ((PmultiDiagramEditor) edi).refreshNavigationBar();
            } else if (edi instanceof PmultiPfDiagramEditor) {
                ((PmultiPfDiagramEditor) edi).refreshNavigationBar();
            }
        }
    }

    /**
     * Updates the rulers if the size of the page changed
     */
    public void refreshRulers() {
        // Same lookup as refreshNavigationBar, but without the block-independence check.
        if (PmultiGUIUtil.isGuiOn()) {
            IEditorPart edi = PlatformUIPlugin.getDefault().getWorkbench().getWorkbenchWindows()[0].getActivePage().getActiveEditor();
            if (edi instanceof PmultiDiagramEditor) {
                ((PmultiDiagramEditor) edi).refreshRulers();
            } else if (edi instanceof PmultiPfDiagramEditor) {
                ((PmultiPfDiagramEditor) edi).refreshRulers();
            }
        }
    }
    
    /**
     * Stores events that occurred during the calculation of the 
     * routing of a page.
     */
    private RouteEventLog _routeEventLog;
    
    public void setRouteEventLog(final RouteEventLog routeEventLog) {
        // Setting null is allowed; the next getRouteEventLog call creates a fresh, empty log.
        _routeEventLog = routeEventLog;
    }
    
    public RouteEventLog getRouteEventLog() {
        // Created lazily so that callers such as forceRouting never see null.
        if (_routeEventLog == null) {
            _routeEventLog = new RouteEventLog();
        }
        return _routeEventLog;
    }
}
