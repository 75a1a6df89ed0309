package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.DefaultBorderItemEditPart;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.BorderItemEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.codegen.utils.EditorLoopBackSearchHistory;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.CustomSelectionEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceNameFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.custom.palette.DynamicPaletteFactory;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.ConnectionItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiPaletteFactory;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx;
import org.eclipse.gmf.runtime.gef.ui.internal.figures.CircleFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.ui.IEditorPart;

/**
 * Base edit part for interface points on block borders. It handles hover highlighting with a
 * switch to the connection tool, filtering by interface category, and highlighting of connections
 * and loop backs.
 */
public abstract class AbstractInterfaceEditPart extends DefaultBorderItemEditPart implements MultiEditorEditPart {

    /**
     * Content pane returned instead of the default one, if set.
     */
    protected IFigure contentPane;

    /**
     * Bounds of the figure when the edit part was activated.
     */
    private Rectangle _oldBounds;

    /**
     * Flag indicating if the interface point is highlighted in a page diagram.
     */
    private boolean _highlighted = false;

    /**
     * Indicates if already the mouse listeners are setup or not.
     */
    private boolean _mouseLstenerSetup = false;

    /**
     * The negation figure.
     */
    private IFigure negationFig = null;

    /**
     * Flag that is set to false, when interface is being connected/disconnected so that when mouse
     * is exited, it is not resumed to the original size.
     */
    private boolean _resumeBoundsToOriginalSize = true;

    /**
     * Flag indicating if the interface is already at its original bounds.
     */
    private boolean _boundsOriginalSize = true;

    /**
     * Flag that indicates if a conenction is being drawn from this interface to some other
     * interface.
     */
    private boolean _drawingConnection = false;

    /** The i category. */
    private InterfaceCategory _iCategory = null;

    /**
     * Flag to cache the type of filter to be applied for the interface point i.e., only same type
     * can be enabled.
     */
    private FilterInterfacePointsAction.FilterInterfacePointsType _filterType = null;

    /**
     * Names of the blocks that form a loop back with this interface. It stays null until
     * initialiseLoopBackCache first runs and is rebuilt by setPowerflowFigure and by
     * highLightLoopBacks in the page editor.
     */
    private HashSet<String> _bufferedLoopBackBlocks = null;

    /**
     * The display properties used for laying out the interface names.
     */
    IDisplayProperties displayProperites = DisplayPropertiesProvider.getInstance().getDisplayProperties();

    /**
     * Constructor
     * @param view
     * @param descriptor
     */
    public AbstractInterfaceEditPart(View view, BorderItemEditPartDescriptor descriptor) {
        super(view, descriptor);
    }

    /**
     * 
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart#createNodeShape()
     */
    @Override
    public IBorderItemFigure createNodeShape() {
        BlockInterface bi = (BlockInterface) ((View) getModel()).getElement();
        if (bi == null) {
            return null;
        }

        _iCategory = bi.getCategory();
        // Reset first so that a non-negated interface does not keep the circle from an earlier
        // creation.
        if (negationFig != null && negationFig.getParent() != null) {
            negationFig.getParent().remove(negationFig);
        }
        negationFig = null;

        if (bi.isNegated()) {

            negationFig = new CircleFigure(DisplayPropertiesProvider.getInstance().getDisplayProperties()
                    .getNegateInterfacePointSize());
            negationFig.setForegroundColor(ColorConstants.black);
            negationFig.setBackgroundColor(ColorConstants.white);
            ((CircleFigure) negationFig).setLineWidth(2);
            // The circle is placed on its own layer, not inside the node figure. refreshVisuals
            // revalidates it so that it follows scrolling.
            IFigure negationLayer = ((DiagramRootEditPart) getRoot())
                    .getLayer(PmultiDiagramEditor.NEGATION_FIGURES_LAYER);
            negationLayer.add(negationFig);
        }
        AbstractBorderItemFigure ns = (AbstractBorderItemFigure) super.createNodeShape();
        return ns;
    }

    /**
     * @return boolean if the corresponding input/output is mapped
     */
    public boolean isMapped() {
        // Mapped means the interface model controller reports at least one user-connected
        // interface. A missing instance, a null list or an empty list all count as unmapped.
        BlockInterface blockIF = (BlockInterface) ((Node) getModel()).getElement();
        TInterfaceInstance blkInterfaceInst = this.getBorderFigure().getInterfaceInstance();
        if (null != blkInterfaceInst) {
            List<LinkResult> connectedInterfaces = PmultiGUIUtil
                    .getUserConnectedInterfaces(blkInterfaceInst.getDomainObject(), blockIF.getProject(), true);
            if (null != connectedInterfaces && connectedInterfaces.size() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Constructor
     * @param view
     */
    public AbstractInterfaceEditPart(View view) {
        // Creates the part without a border item descriptor.
        super(view, null);
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createDefaultEditPolicies()
     */
    @Override
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
        installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
        installEditPolicy(EditPolicy.CONTAINER_ROLE, new AbstractContainerEditPolicy());
        installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new CustomSelectionEditPolicy());
        // The key "PrimaryDrag Policy" must match the lookup in createChildEditPolicy. An empty
        // handle list means no move or resize handles are drawn, and the empty showSourceFeedback
        // draws no drag ghost.
        installEditPolicy("PrimaryDrag Policy", new NonResizableEditPolicy() {

            protected List createSelectionHandles() {
                return Collections.EMPTY_LIST;
            }

            /**
             * 
             * @see org.eclipse.gef.editpolicies.NonResizableEditPolicy#showSourceFeedback(org.eclipse.gef.Request)
             */
            @Override
            public void showSourceFeedback(Request request) {
                //do nothing
            }
        });
        // Drops the connection handles installed by the superclass. Connections start through the
        // hover tool switch instead.
        removeEditPolicy("ConnectionHandlesPolicy");
    }

    /**
     * Returns a LayoutEditPolicy that is never used to layout children in the diagram. Instead, it
     * uses this policy to restrict the user from moving the children.
     */
    protected LayoutEditPolicy createLayoutEditPolicy() {
        // No layout edit policy is used in diagrams. Instead, this policy
        // is used to restrict the user from moving the children. The policy will
        // not allow children to be reordered or reparented within the container
        LayoutEditPolicy lep = new LayoutEditPolicy() {

            // Reuses the child's own "PrimaryDrag Policy" so that its handle-less behaviour also
            // applies when the child is managed by this layout policy.
            protected EditPolicy createChildEditPolicy(EditPart child) {
                EditPolicy result = child.getEditPolicy("PrimaryDrag Policy");
                if (result == null) {
                    result = new NonResizableEditPolicy();
                }
                return result;
            }

            // A null command leaves move and create requests unexecutable, so children cannot be
            // moved, reordered or reparented.
            protected Command getMoveChildrenCommand(Request request) {
                return null;
            }

            protected Command getCreateCommand(CreateRequest request) {
                return null;
            }
        };
        return lep;
    }

    /**
     * Collects the names of the blocks that form a loop back with this interface.
     */
    private void initialiseLoopBackCache() {
        // The set is recreated on every call, before any early return. A result from an earlier
        // build therefore never survives, and the set is empty when there is no interface instance
        // or the project is inactive.
        _bufferedLoopBackBlocks = new HashSet<String>();
        TInterfaceInstance tInterfaceInstance = getBlockInterfaceInstance();
        if (tInterfaceInstance == null) {
            return;
        }
        BlockInterface blockInterface = tInterfaceInstance.getBlockInterface();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(blockInterface);
        boolean isActiveProject = pasProject.isActive();
        if (!isActiveProject) {
            return;
        }
        // Get the offline interface instance
        TInterfaceInstance offlineInst = MultiInstanceController.getInstance(pasProject)
                .findInterfaceInstance(tInterfaceInstance.getLink());
        // Create CG for the interface instance
        CGInterface input = new CGInterface(offlineInst);
        // Only input interfaces are analysed. For outputs the set stays empty.
        if (blockInterface instanceof InputInterface) {
            // Check if the source interface is belonging to the directly connected block or not
            CGInterface output = input.getDirectlyConnectedOutputInterface();
            // Direct loop: the output that drives this input belongs to the same block as the
            // input. Only that block's name is recorded.
            if (output != null && output.getCGBlock() != null
                    && output.getCGBlock().equals(input.getCGBlock())) {

                //It is a direct loop back
                _bufferedLoopBackBlocks.add(input.getCGBlock().getTransientInstance().getBlockName());
            } else {
                //This has multiple links and can be looped back through the previous
                //OB pages. Hence check if it is a loop
                EditorLoopBackSearchHistory searchHistory = new EditorLoopBackSearchHistory();
                // The history is seeded with the starting output, and isLoop adds the names of the
                // blocks it finds to _bufferedLoopBackBlocks.
                searchHistory.add(output);

                CodeGenUtils.isLoop(MultiFlatteningConverter.getPouContainer(), output, input,
                        searchHistory, _bufferedLoopBackBlocks);

            }
        }
    }

    /**
     * Returns the powerflow value figure for the interface.
     */
    public InterfacePfValueFigure getPowerflowFigure() {
        return getBorderFigure().getPowerflowFigure();
    }

    /**
     * Returns the figure of this edit part as border item figure.
     * @return DefaultBorderItemFigure
     */
    public DefaultBorderItemFigure getBorderFigure() {
        return (DefaultBorderItemFigure) getFigure();
    }

    /**
     * Returns the block interface instance for the corresponding edit part.
     * @return TInterfaceInstance
     */
    public TInterfaceInstance getBlockInterfaceInstance() {
        return getBorderFigure().getInterfaceInstance();
    }

    /**
     * Returns the corresponding blockinterface(Input/Output).
     * @return BlockInterface
     */
    public BlockInterface getBlockInterface() {
        return getBorderFigure().getBlockInterface();
    }

    /**
     * Sets the powerflow figure to display the powerflow value of a connection, if any, that is
     * connected to this interface.
     * @param fig The pwoerflow figure.
     */
    public void setPowerflowFigure(InterfacePfValueFigure fig) {
        // Setting a powerflow figure also rebuilds the loop-back cache.
        getBorderFigure().setPowerflowFigure(fig);
        getBorderFigure().repaint();
        initialiseLoopBackCache();
    }

    /**
     * @see org.eclipse.gef.GraphicalEditPart#getContentPane()
     */
    public IFigure getContentPane() {
        if (contentPane != null) {
            return contentPane;
        }
        return super.getContentPane();
    }

    /**
     * Delegating the call to method {@link getInterfaceTypeFromModel} because this can virtually
     * be used by anybody and is not usually meant to be overriden.
     * 
     * Returns the type of the interface which is either an input or an output.The correct interface
     * type can be derived from the type of the edit part of this interface.
     * @return The interface type.
     */
    public String getInterfaceType() {
        return getInterfaceTypeFromModel();
    }

    /**
     * Edit mode is only enabled for interfaces of writable projects or while a diagram is opened.
     */
    public boolean isEditModeEnabled() {
        BlockInterface blkInterface = (BlockInterface) ((Node) this.getModel()).getElement();
        if (blkInterface != null) {
            // Edit mode needs a model element and either a page diagram being opened or a writable
            // project. Even then the superclass has the last word.
            if ((OpenPageDiagram.openingDiagramInProgress)
                    || MultiUtils.isChildOfWritableProject(blkInterface)) {
                return super.isEditModeEnabled();
            }
        }
        return false;
    }

    /**
     * Returns the interface type from model.
     * @return String
     */
    private String getInterfaceTypeFromModel() {
        BlockInterface blockIF = (BlockInterface) ((Node) getModel()).getElement();
        return MultiUtils.getInterfaceType(blockIF);
    }

    /**
     * Handles the event when the part is entered.
     */
    public void editPartEntered(PageEditPart pageEP) {
        // Powerflow pages and parts without edit mode are never highlighted.
        if (!isEditModeEnabled() || ((Page) getDiagramView().getElement()).isPowerflowPage()) {
            return;
        }

        if (getBorderFigure() != null) {
            getBorderFigure().setHighlighted(true);
        }
        refreshVisuals();
        // Marks the point as enlarged. mouseEntered uses this to skip a repeated tool switch, and
        // mouseExited uses it to reset the type display.
        _boundsOriginalSize = false;
    }

    /**
     * Handles the event when the part is entered.
     */
    public void editPartEntered() {
        editPartEntered(getPageEditPart());
    }

    /**
     * Adds a name figure for the given interface to the given layer.
     * @param aiep The interface edit part.
     * @param inl The layer to add the name figure to.
     * @param text The text of the name figure.
     * @return The name and data type of the given interface.
     */
    public String setConnectableInterfaceNamesVisible(AbstractInterfaceEditPart aiep,
            FreeformLayer inl, String text) {
        InterfaceNameFigure inf = new InterfaceNameFigure();
        Point location = getLocation().getCopy();
        //For negated outputs we want the connection to get started from edge of the
        //negation figure
        int offset = (displayProperites.getIOPointOverlayLength() / 2) - 2;
        if (aiep instanceof OutputInterfaceEditPart) {
            if (aiep.getBlockInterface().isNegated()) {
                // Points towards exact center of the negation fig
                offset += 3;
            }
            location = new Point(location.x - offset, location.y);
        }
        // The location is converted from this figure's coordinates to absolute ones and then into
        // the layer's coordinates. This keeps the label over the point under scrolling and zoom.
        getFigure().translateToAbsolute(location);
        inl.translateToRelative(location);

        // Both branches place the label 2 left of and 3 below the computed point.
        if (aiep instanceof OutputInterfaceEditPart) {
            inf.setLocation(new Point(location.x - 2, location.y + 3));
            inf.setText(text);
        } else {
            inf.setLocation(new Point(location.x - 2, location.y + 3));
            inf.setText(text);
        }
        // The error mark follows this edit part's own interface, not that of aiep.
        if (getBlockInterface().getMissing()) {
            inf.setError(true);
        }
        inl.add(inf);
        inl.setVisible(true);

        // The result is "name:datatype" of aiep, for example "Start:BOOL".
        return aiep.getName().concat(":" + aiep.getDatatype());
    }

    /**
     * Handles the event when the part is exited.
     */
    public void editPartExited() {

        // After editPartExited(false), the highlight is kept on exit while a connection is made or
        // removed.
        if (!_resumeBoundsToOriginalSize) {
            return;
        }

        shrinkInterface();
        refreshVisuals();
        if (!((Page) getDiagramView().getElement()).isPowerflowPage()) {
            Page page = this.getPageEditPart().getPage();
            PmultiDiagramEditor edi = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
            // The free-form layer holding the name labels is cleared here only while a connection
            // is being drawn.
            if (edi != null && _drawingConnection) {
                edi.clearFreeFormLayer();
            }
        }
    }

    /**
     * Shrink interface.
     */
    private void shrinkInterface() {
        _boundsOriginalSize = true;
        if (getBorderFigure() != null) {
            getBorderFigure().setHighlighted(false);
        }
    }

    /**
     * @see org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart#refreshVisuals()
     */
    protected void refreshVisuals() {
        // super.refreshVisuals runs first, so the filter-based visibility set afterwards is the
        // one that sticks.
        super.refreshVisuals();
        setVisibility();

        //Revalidates the negationFig as on scroll the negation fig is not being repainted and
        //resides on its last position.
        if (getNegationFig() != null) {
            getNegationFig().revalidate();
        }

    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#activate()
     */
    public void activate() {
        super.activate();

        _oldBounds = getFigure().getBounds();

        // getBorderFigure casts to DefaultBorderItemFigure, so listeners and the initial shrink
        // apply only to such figures.
        if (!(getFigure() instanceof DefaultBorderItemFigure)) {
            return;
        }

        setMouseListeners();
        // Every activated part starts unhighlighted and marked as at its original size.
        shrinkInterface();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#getDragTracker(org.eclipse.gef.Request)
     */
    public DragTracker getDragTracker(Request request) {
        final EditPart fep = this;

        return new DragEditPartsTrackerEx(this) {

            @Override
            protected boolean handleButtonDown(int button) {
                EditPart editPartForSelection = null;
                // Interfaces of multi input or output blocks select their parent block instead.
                // Ctrl toggles the selection, and a plain click replaces it.
                if (fep.getParent() instanceof InputMultiEditPart
                        || fep.getParent() instanceof OutputMultiEditPart) {
                    editPartForSelection = fep.getParent();
                } else {
                    editPartForSelection = fep;
                }
                if (getCurrentInput().isControlKeyDown()) {
                    if (editPartForSelection.getSelected() != EditPart.SELECTED_NONE) {
                        fep.getViewer().deselect(editPartForSelection);
                    } else {
                        fep.getViewer().appendSelection(editPartForSelection);
                    }
                } else {
                    fep.getViewer().select(editPartForSelection);
                }
                // Selection is done here, and false is returned to the tracker. Together with the
                // empty mouseDrag, dragging never moves the point.
                return false;
            }

            @Override
            public void mouseDrag(MouseEvent me, EditPartViewer viewer) {
                // Do nothing
            }
        };
    }

    /**
     * Sets the mouse listeners for all interface points.
     */
    private void setMouseListeners() {

        // Guards against adding the listeners a second time when the part is activated again.
        if (_mouseLstenerSetup) {
            return;
        }
        _mouseLstenerSetup = true;

        getFigure().addMouseMotionListener(new MouseMotionListener() {
            // Remembers the palette tool active on mouse enter so that mouseExited can restore it.
            ToolEntry previousTool;

            @Override
            public void mouseDragged(org.eclipse.draw2d.MouseEvent me) {
            }

            public void mouseEntered(org.eclipse.draw2d.MouseEvent me) {

                Page page = (Page) getDiagramView().getElement();

                // Powerflow pages, parts without edit mode and protected pages get no hover
                // behaviour. In that case previousTool is not updated.
                if (page.isPowerflowPage() || !isEditModeEnabled()
                        || MultiModelUtils.checkProtection(page)) {
                    return;
                }

                getPageEditPart().showInterfacesOfType(null);
                previousTool = getEditDomain().getPaletteViewer().getActiveTool();

                // While a link tool is active, hovering changes neither the tool nor the
                // highlight. mouseExited mirrors this.
                if (previousTool instanceof DynamicPaletteFactory.LinkToolEntry) {
                } else {

                    // The tool switch and type display happen only when the point is not already
                    // enlarged, which avoids repeating them.
                    if (_boundsOriginalSize) {
                        BlockInterface blockInterface = (BlockInterface) ((Node) getModel())
                                .getElement();
                        //If its MPB/HW pt or error interface, we should return.Also if the mouse
                        //entered point is already connected to some other, we shouldn't highlight it.
                        if (blockInterface != null) {
                            // Hardware points of non-ladder blocks, inputs that already have a
                            // connection and missing interfaces get no connection tool and no
                            // highlight.
                            if (isHwBlockInterface(blockInterface)
                                    || (blockInterface instanceof InputInterface
                                            && ((InputInterface) blockInterface).getConnection() != null)
                                    || blockInterface.getMissing()) {
                                return;
                            }
                        }
                        // Switching to the connection tool lets a drag that starts on the point
                        // draw a connection.
                        if (PmultiPaletteFactory.getConnectionTool() != null) {
                            getEditDomain().setActiveTool(
                                    PmultiPaletteFactory.getConnectionTool().createTool());
                        }

                        getPageEditPart().showInterfacesOfType(blockInterface);
                    }
                    editPartEntered();
                }
            }

            private boolean isHwBlockInterface(BlockInterface blockInterface) {
                return (!(blockInterface.getBlock() instanceof AbstractLadderBlock))
                        && (blockInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS);
            }

            public void mouseExited(org.eclipse.draw2d.MouseEvent me) {

                Page element = (Page) getDiagramView().getElement();
                if (element.isPowerflowPage() || MultiModelUtils.checkProtection(element)) {
                    return;
                }
                if (previousTool instanceof DynamicPaletteFactory.LinkToolEntry) {
                } else {

                    // A fresh tool is created from the remembered entry rather than reusing the
                    // old tool instance.
                    if (previousTool != null) {
                        getEditDomain().setActiveTool(previousTool.createTool());
                    }
                    // The type display is reset only if this point had been enlarged on enter.
                    if (!_boundsOriginalSize) {
                        getPageEditPart().showInterfacesOfType(null);
                    }
                    Page page = getPageEditPart().getPage();
                    PmultiDiagramEditor edi = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
                    if (edi != null) {
                        edi.clearFreeFormLayer();
                    }
                    editPartExited();
                }
            }

            public void mouseHover(org.eclipse.draw2d.MouseEvent me) {

            }

            public void mouseMoved(org.eclipse.draw2d.MouseEvent me) {

            }
        });

        final EditPart fep = this;

        getFigure().addMouseListener(new MouseListener() {

            public void mouseDoubleClicked(org.eclipse.draw2d.MouseEvent me) {

            }

            public void mousePressed(org.eclipse.draw2d.MouseEvent me) {
                // A right click selects before the context menu opens. For multi blocks the parent
                // is selected, while a left release always selects this part itself.
                if (me.button == 3) {
                    if (!(fep.getParent() instanceof InputMultiEditPart
                            || (fep.getParent() instanceof OutputMultiEditPart))) {

                        fep.getViewer().select(fep);
                    } else {
                        fep.getViewer().select(fep.getParent());
                    }

                }
                // _drawingConnection is true only between a press and the release on an output.
                // editPartExited reads it to decide whether the name labels are cleared.
                if (fep instanceof OutputInterfaceEditPart) {
                    _drawingConnection = true;
                }

            }

            public void mouseReleased(org.eclipse.draw2d.MouseEvent me) {
                _drawingConnection = false;

                if (me.button == 1) {
                    fep.getViewer().select(fep);
                }
            }
        });
    }

    /**
     * Highlight loop backs.
     */
    private void highLightLoopBacks() {
        // Does nothing when neither a page editor nor a powerflow editor is current.
        if ((PmultiGUIUtil.getPmultiDiagramEditor() == null)
                && (PmultiPfDiagramEditor.getCurrent() == null)) {
            return;
        }

        DiagramEditPart diagramEP = null;

        if (PmultiDiagramEditor.getCurrent() != null) {
            diagramEP = PmultiGUIUtil.getPmultiDiagramEditor().getDiagramEditPart();
            initialiseLoopBackCache();
        } else {
            // In the powerflow editor the cache is not rebuilt here, so it holds what
            // setPowerflowFigure last built.
            diagramEP = PmultiPfDiagramEditor.getCurrent().getDiagramEditPart();
        }
        @SuppressWarnings("rawtypes")
        List connections = getConnections();

        // Every element returned by getConnections must be a ConnectionEditPart of this plug-in,
        // or the cast fails.
        for (Object connectionObj : connections) {
            ConnectionEditPart element = (ConnectionEditPart) connectionObj;
            element.highlightFigure();
        }
        @SuppressWarnings("rawtypes")
        List conns = diagramEP.getConnections();
        for (Object conn : conns) {
            if (conn instanceof ConnectionEditPart) {
                ConnectionEditPart ep = (ConnectionEditPart) conn;
                AbstractInterfaceEditPart sourceEP = (AbstractInterfaceEditPart) ep.getSource();
                AbstractInterfaceEditPart targetEP = (AbstractInterfaceEditPart) ep.getTarget();
                // The scan ends at the first connection whose source or target part, or its model
                // element, is absent. Connections after it in the list are not examined.
                if (sourceEP == null || ((NodeImpl) sourceEP.getModel()).getElement() == null
                        || targetEP == null || ((NodeImpl) targetEP.getModel()).getElement() == null) {
                    return;
                }
                TInterfaceInstance sourceInterfaceInstance = sourceEP.getBlockInterfaceInstance();
                TInterfaceInstance targetInterfaceInstance = targetEP.getBlockInterfaceInstance();
                if (sourceInterfaceInstance != null && targetInterfaceInstance != null) {
                    // A connection is highlighted only when the blocks at both ends are in the
                    // loop-back set. Blocks are matched by name, so two blocks with the same name
                    // count as the same block.
                    if ((_bufferedLoopBackBlocks.contains(sourceInterfaceInstance.getBlock()
                            .getBlockName()))
                            && (_bufferedLoopBackBlocks.contains(targetInterfaceInstance.getBlock()
                                    .getBlockName()))) {
                        sourceEP.highlightSingleConnection();
                    }
                }

            }
        }
    }

    /**
     * Unhighlights the connections of this interface and of all connections in the diagram.
     */
    public void unHighLightLoopBacks() {
        // Unlike the highlight path, this also requires the powerflow editor to have a diagram
        // edit part.
        if ((PmultiGUIUtil.getPmultiDiagramEditor() == null)
                && ((PmultiPfDiagramEditor.getCurrent() == null) || (PmultiPfDiagramEditor
                        .getCurrent().getDiagramEditPart() == null))) {
            return;
        }
        DiagramEditPart diagramEP = null;

        if (PmultiDiagramEditor.getCurrent() != null) {
            diagramEP = PmultiGUIUtil.getPmultiDiagramEditor().getDiagramEditPart();
        } else {
            diagramEP = PmultiPfDiagramEditor.getCurrent().getDiagramEditPart();
        }
        @SuppressWarnings("rawtypes")
        List connections = getConnections();

        for (Object connectionObj : connections) {
            ConnectionEditPart element = (ConnectionEditPart) connectionObj;
            element.unhighlightFigure();
        }
        @SuppressWarnings("rawtypes")
        List conns = diagramEP.getConnections();
        for (Object conn : conns) {
            if (conn instanceof ConnectionEditPart) {
                ConnectionEditPart ep = (ConnectionEditPart) conn;
                AbstractInterfaceEditPart sourceEP = (AbstractInterfaceEditPart) ep.getSource();
                if (sourceEP == null || ((NodeImpl) sourceEP.getModel()).getElement() == null) {
                    return;
                }
                // Clears highlighting across the whole diagram, not only on this interface's
                // connections.
                sourceEP.singleUnHighlightConns();
            }
        }
    }

    /**
     * Highlights the connections of this interface, or the loop backs if the interface is a loop
     * back break.
     */
    public void highlightConns() {
        // A loop-back break highlights the loop instead of only its own connections.
        if (!getBorderFigure().isIsLookBackBreak()) {
            @SuppressWarnings("rawtypes")
            List connections = getConnections();
            getViewer();

            for (Object connectionObj : connections) {
                ConnectionEditPart element = (ConnectionEditPart) connectionObj;
                element.highlightFigure();
            }
        } else {
            highLightLoopBacks();
        }
        setHighlighted(true);
    }

    /**
     * Highlights only the connections of this interface.
     */
    public void highlightSingleConnection() {
        @SuppressWarnings("rawtypes")
        List connections = getConnections();
        getViewer();

        for (Object connectionObj : connections) {
            ConnectionEditPart element = (ConnectionEditPart) connectionObj;
            element.highlightFigure();
        }
        setHighlighted(true);
    }

    /**
     * Overriden this method in descendants since AbstractInterfaceEditPart can have both
     * connections, whereas InputInterfaceEditPart having only sourceConnections and
     * OutputInterfaceEditPart having only targetConnections. Therefore we can override this
     * method in its descendants.
     * @see com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart.java#getConnections
     * @see com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart.java#getConnections
     * @return The connections of this interface.
     */
    public abstract List getConnections();

    /**
     * Unhighlights the connections and loop backs.
     */
    public void unhighlightConns() {
        unHighLightLoopBacks();
        setHighlighted(false);
    }

    /**
     * Unhighlights only the connections of this interface.
     */
    public void singleUnHighlightConns() {
        @SuppressWarnings("rawtypes")
        List connections = getConnections();

        for (Object connectionObj : connections) {
            ConnectionEditPart element = (ConnectionEditPart) connectionObj;
            element.unhighlightFigure();
        }
        setHighlighted(false);
    }

    /**
     * @return Returns the highlighted.
     */
    protected boolean isHighlighted() {
        return _highlighted;
    }

    /**
     * @param highlighted The highlighted to set.
     */
    protected void setHighlighted(boolean highlighted) {
        _highlighted = highlighted;
    }

    /**
     * Disables the editing mode of this interface.
     */
    public void disableEditMode() {
        super.disableEditMode();

        // Without the graphical node policy no new connection can start or end here. Removing the
        // semantic policy from incoming connections prevents deleting them.
        removeEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE);
        @SuppressWarnings("rawtypes")
        List tConns = this.getTargetConnections();

        for (Object targetObj : tConns) {
            org.eclipse.gef.ConnectionEditPart cep = (org.eclipse.gef.ConnectionEditPart) targetObj;
            cep.removeEditPolicy(EditPolicyRoles.SEMANTIC_ROLE);
        }
    }

    /**
     * setDisabledLook.
     * @param value boolean
     */
    public void setDisabledLook(final boolean value) {
        // Edit mode is changed first, then the figure and the negation colour. Policies are
        // toggled last.
        if (value) {
            disableEditMode();
            getFigure().setEnabled(false);
            getViewer().deselect(this);
            if (getNegationFig() != null) {
                getNegationFig().setForegroundColor(ColorConstants.lightGray);
                getNegationFig().setBackgroundColor(ColorConstants.white);
                getNegationFig().repaint();
            }
            getBorderFigure().repaint();
            // If we are maintaining a table of edit parts using the refresh visuals, it is
            // essential to deactivate the edit policies.
            deactivateEditPolicies();
        } else {
            enableEditMode();
            getFigure().setEnabled(true);
            if (getNegationFig() != null) {
                getNegationFig().setForegroundColor(ColorConstants.black);
                getNegationFig().setBackgroundColor(ColorConstants.white);
                getNegationFig().repaint();
            }
           
            getBorderFigure().repaint();
            // If we are maintaining a table of edit parts using the refresh visuals, it is
            // essential to activate the edit policies.
            activateEditPolicies();
        }
    }

    /**
     * Updates the cached category and reapplies the filter when the category changes.
     * @param notification Notification
     */
    protected void handleNotificationEvent(Notification notification) {
        super.handleNotificationEvent(notification);

        // A category change reapplies the last cached filter with disabled set to false.
        if (notification.getFeature() == PmultiPackage.eINSTANCE.getBlockInterface_Category()) {
            _iCategory = (InterfaceCategory) notification.getNewValue();

            if (_filterType != null) {
                filterInterfacePoints(_filterType, false /* enable the disable interface point */);
            }
        }
    }

    /**
     * Filter interface points.
     * @param filterType The type of filter to be applied.
     */
    public void filterInterfacePoints(
            FilterInterfacePointsAction.FilterInterfacePointsType filterType, boolean disabled) {

        // The filter is cached for handleNotificationEvent and setVisibility. filterType must not
        // be null.
        this._filterType = filterType;

        InterfaceCategory filterCategory = filterType.getInterfaceCategory();
        setVisibility(filterType);

        //If it is none filter type, then open the derived type filtering.
        if (filterCategory == null) {
            setDisabledLook(disabled);
        } else if (disabled == false && _iCategory == filterCategory) {
            enabledInterface();
        } else {
            disableEditMode();
            getFigure().setEnabled(false);
            deactivateEditPolicies();
        }
    }

    /** Filters the intermediate result interface points. */
    public void filterInterResPoints() {
        enabledInterface();
        setVisibility(true);
    }

    /**
     * Enables the interface point and its edit policies.
     */
    public void enabledInterface() {
        enableEditMode();
        getFigure().setEnabled(true);
        activateEditPolicies();
    }

    /**
     * Enabled the edit mode of this interface point.
     * @see #setDisabledLook
     */
    public void enableEditMode() {

        super.enableEditMode();
        // The policy is removed before being installed, so the point never holds two graphical
        // node policies. Each incoming connection gets a semantic policy bound to the page.
        removeEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE);
        this.installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new GraphicalNodeEditPolicy());
        @SuppressWarnings("rawtypes")
        List tConns = this.getTargetConnections();

        for (Object targetObj : tConns) {
            org.eclipse.gef.ConnectionEditPart cep = (org.eclipse.gef.ConnectionEditPart) targetObj;
            cep.installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ConnectionItemSemanticEditPolicy(
                    this.getPageEditPart()));
        }
    }

    /**
     * Gets the negation fig.
     * @return the negation fig
     */
    public IFigure getNegationFig() {
        return negationFig;
    }

    /**
     * Removes the negation circle from its layer when the part is removed.
     * @see org.eclipse.gef.editparts.AbstractEditPart#removeNotify()
     */
    @Override
    public void removeNotify() {
        if (negationFig != null && negationFig.getParent() != null) {
            negationFig.getParent().remove(negationFig);
        }
        super.removeNotify();
    }

    /**
     * Handles the event when the part is entered.
     * @param shouldResume Flag to indicate whether to resume the original bounds or not.
     */
    public void editPartEntered(boolean shouldResume) {
        // The flag stays in force until the next call of either boolean overload.
        _resumeBoundsToOriginalSize = shouldResume;
        editPartEntered();
    }

    /**
     * Handles the event when the part is exited.
     * @param shouldResume Flag to indicate whether to resume the original bounds or not.
     */
    public void editPartExited(boolean shouldResume) {
        _resumeBoundsToOriginalSize = shouldResume;
        editPartExited();
    }

    /**
     * 
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#isSelectable()
     */
    public boolean isSelectable() {
        return true;
    }

    /**
     * 
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#setSelected(int)
     */
    public void setSelected(int value) {
        super.setSelected(value);
        // The selection state drives connection highlighting. The whole root is refreshed so that
        // other parts redraw.
        if (value == SELECTED_NONE) {
            unhighlightConns();
            getBorderFigure().setSelected(false);
        } else {
            highlightConns();
            getBorderFigure().setSelected(true);
        }
        getViewer().getRootEditPart().refresh();
    }

    /**
     * Get Data type of Interfaces
     * @return String
     */
    public String getDatatype() {
        // The interface type from MultiUtils takes precedence. The data type is looked up only
        // when it is null, and the raw type string is used when the model has no data type.
        String datatype = getInterfaceType();
        if (null == datatype) {

            BlockInterface blkInterface = (BlockInterface) ((Node) getModel()).getElement();
            AIfaceDataType type = blkInterface.getDatatype();
            if (null != type) {
                datatype = DatatypeUtilities.getStringForDatatype(type);
            } else {
                datatype = blkInterface.getType();
            }
        }
        return datatype;
    }

    /**
     * @return String
     */
    public String getName() {

        BlockInterface blockIF = (BlockInterface) ((Node) getModel()).getElement();
        // Returns an empty name when the view has no element.
        String name = "";
        if (null != blockIF) {
            name = blockIF.getName();
        }
        return name;
    }

    /**
     * Shows source feedback unless a powerflow page is open.
     * @param request Request
     */
    @Override
    public void showSourceFeedback(Request request) {
        // Any current powerflow editor suppresses source feedback.
        if (PmultiPfDiagramEditor.getCurrent() != null) {
            //We don't want to show source feedback from powerflow page
            return;
        }

        super.showSourceFeedback(request);
    }

    /***
     * Sets the visibility of interface points based on the type of filter applied for them.
     **/
    protected void setVisibility() {
        InterfaceCategory editorFilterType = null;
        // The parent must be an AbstractBlockEditPart.
        AbstractBlock block = (AbstractBlock) ((Node) ((AbstractBlockEditPart) getParent())
                .getModel()).getElement();

        if (block != null && block.getPage() != null) {
            try {
                PageDefinition pageDef = block.getPage().getPageDefinition();
                IEditorPart editorPart = PmultiGUIUtil.getCurrentEditorReferenceForPage(pageDef
                        .getPage());

                if (editorPart != null) {
                    if (editorPart instanceof PmultiDiagramEditor) {
                        editorFilterType = ((PmultiDiagramEditor) editorPart)
                                .interfacePointsFilter();
                    } else if (editorPart instanceof PmultiPfDiagramEditor) {
                        editorFilterType = ((PmultiPfDiagramEditor) editorPart)
                                .getFilterCPsType().getInterfaceCategory();
                    }
                }
                // A filter set on the open editor takes precedence. Without one, the parent
                // block's own filter value is consulted only when no _filterType has been cached.
                // With a cached _filterType, filterCategory stays null and the point is shown.
                if (editorFilterType == null) {
                    //Note that _filterType can be applied only for the corresponding diagram
                    InterfaceCategory filterCategory = null;
                    if (_filterType == null) {
                        filterCategory = ((AbstractBlockEditPart) getParent())
                                .getInterfacePointFilterValue().getInterfaceCategory();
                    }
                    if (filterCategory != null) {
                        super.setVisibility(_iCategory == filterCategory);
                    } else {
                        super.setVisibility(true);
                    }
                } else {
                    if (_iCategory == editorFilterType) {
                        super.setVisibility(true);
                    } else {
                        AbstractBlockEditPart parent = (AbstractBlockEditPart) getParent();
                        // Interfaces of multi blocks are not hidden so that their
                        // connections stay visible.
                        if (parent instanceof InputMultiEditPart
                                || parent instanceof OutputMultiEditPart) {
                            // Interfaces of multi blocks keep their current visibility.
                            return;
                        }
                        super.setVisibility(false);
                    }
                }
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                return;
            }
        }
    }

    /***
     * Sets the visibility of interface points based on the type of filter applied for them.
     * @param filterType The interface point filter type.
     **/
    private void setVisibility(final FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
        InterfaceCategory iCategory = filterType.getInterfaceCategory();
        // The flag's earlier value is saved here and put back after the visibility change. For
        // SHOW_INTER_RES_FILTER it is cleared while super.setVisibility runs. What the flag stands
        // for is defined by the superclass.
        boolean autoConnVis = getFlag(8);
        if (filterType == FilterInterfacePointsAction.FilterInterfacePointsType.SHOW_INTER_RES_FILTER) {
            setFlag(8, false);
        }
        // A missing category on either side counts as a match.
        if (_iCategory == null || iCategory == null || _iCategory == iCategory) {
            super.setVisibility(true);
        } else {
            AbstractBlockEditPart parent = (AbstractBlockEditPart) getParent();
            if (parent instanceof InputMultiEditPart || parent instanceof OutputMultiEditPart) {
                return;
            }
            super.setVisibility(false);
        }
        setFlag(8, autoConnVis);
    }

    /**
     * Adds a source connection.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void addSourceConnection(
            org.eclipse.gef.ConnectionEditPart connection, int index) {
        super.addSourceConnection(connection, index);
    }


    /**
     * Ignore notifications while getting updated from the VV
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void addTargetConnection(org.eclipse.gef.ConnectionEditPart connection, int index) {
        // No target connection is added while PmultiVwController reports isPepOpen for this page.
        if (PmultiVwController.getInstance().isPepOpen(this.getPageEditPart())) {
            return;
        }
        super.addTargetConnection(connection, index);
    }

    /**
     * For PowerFlow page dont delete connections
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void removeSourceConnection(org.eclipse.gef.ConnectionEditPart connection) {
        // On powerflow pages, connection edit parts are never removed.
        if (((Page) getDiagramView().getElement()).isPowerflowPage()) {
            return;
        }
        super.removeSourceConnection(connection);
    }

    /**
     * For PowerFlow page dont delete connections
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected void removeTargetConnection(org.eclipse.gef.ConnectionEditPart connection) {
        if (((Page) getDiagramView().getElement()).isPowerflowPage()) {
            return;
        }
        super.removeTargetConnection(connection);
    }

    /**
     * The page is expected as the third ancestor. It returns null if any ancestor is missing or
     * the third one is not a PageEditPart.
     */
    public PageEditPart getPageEditPart() {
        PageEditPart page = null;
        if (null == this.getParent()) {
            return null;
        } else if (null == this.getParent().getParent()) {
            return null;
        } else if (null == this.getParent().getParent().getParent()) {
            return null;
        } else {
            EditPart part = this.getParent().getParent().getParent();
            if (part instanceof PageEditPart) {
                page = (PageEditPart) part;
            }
        }

        return page;
    }

    /**
     * Registers this edit part for its model and for a fixed element id.
     */
    protected void registerModel() {
        EditPartViewer viewer = getViewer();

        viewer.getEditPartRegistry().put(basicGetModel(), this);
        // Every interface part registers for the same fixed element id.
        this.elementGuid = "//";
        ((IDiagramGraphicalViewer) viewer).registerEditPartForElement(elementGuid, this);
    }

    /**
     * Over-ride perform request
     * @param request Request
     */
    @SuppressWarnings("rawtypes")
    public void performRequest(Request request) {
        // Disabled figures ignore all requests. On powerflow pages an open request goes to the
        // powerflow value figure before the default handling.
        if (figure.isEnabled()) {

            if (request.getType().equals(RequestConstants.REQ_OPEN)
                    && ((Page) getDiagramView().getElement()).isPowerflowPage()) {
                ((DefaultBorderItemFigure) figure).getPowerflowFigure().handleMouseDoubleClicked();
            }
            super.performRequest(request);
        }
    }

    /**
     * We disable the popup menu for disabled points. Hence on getTargetEditPart.
     * @see com.dravera.pas.pmulti.diagram.custom.edit.parts.MultiEditorEditPart#getTargetEditPart(org.eclipse.gef.Request)
     * @param request Request
     * @return EditPart
     */
    @SuppressWarnings("rawtypes")
    @Override
    public EditPart getTargetEditPart(final Request request) {
        // An interface without edit mode is never a request target, so disabled points get no
        // popup menu.
        if (super.getTargetEditPart(request) instanceof AbstractInterfaceEditPart) {
            AbstractInterfaceEditPart iep = (AbstractInterfaceEditPart) super
                    .getTargetEditPart(request);
            if (!iep.isEditModeEnabled()) {
                return null;
            }
        }
        return super.getTargetEditPart(request);
    }
    
}
