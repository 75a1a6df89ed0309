/*
 * Base edit part for the blocks on a multi diagram page. It builds the block figure, installs edit
 * policies that give a block one move handle, custom drag feedback and a tracker that never
 * clones, and applies the open editor's block and interface-point filters by greying the block and
 * its interface children. activate registers with the page edit part's type-instance listeners,
 * re-routes page connections whenever the figure moves, and ties figure clickability to the
 * palette's active tool; deactivate undoes the registration and removes annotation figures.
 * Filtering flows from updateFilter into filter or filterInterfacePointsByType, then
 * setDisabledLook and setFigureDisabled, sharing the _disabled flag and the last interface filter.
 * createBoundsMap spreads interface border items evenly along the block's sides.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.DefaultEditPart;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenPOUAction;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractBlockCanonicalEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractBlockDragDropEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractBlockItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.CustomSelectionEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.figures.AnnotationFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.ClickableFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceNameFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfacePfValueFigure;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterInterfacePointsAction;
import com.dravera.pas.pmulti.diagram.custom.gui.common.ColorFactory;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGuiConstants;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.layout.PmultiBlockBorderItemLocator;
import com.dravera.pas.pmulti.diagram.custom.layout.ZoomHelper;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.custom.palette.DynamicPaletteFactory;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.policies.PmultiNonConnectableBlockGraphicalNodeEditPolicy;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.CompoundBlockImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.InputInterfaceImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureListener;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Handle;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.Tool;
import org.eclipse.gef.handles.AbstractHandle;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gef.palette.PaletteListener;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.LocationRequest;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.diagram.ui.internal.figures.BorderItemContainerFigure;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.tools.DragEditPartsTrackerEx;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.gef.ui.internal.figures.CircleFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Subclasses supply editPartSelected. As a selection listener, any selection change it is told
 * about makes this part the viewer's only selection.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractBlockEditPart extends DefaultEditPart implements ISelectionChangedListener, MultiEditorEditPart
{
	/**
	 * Created in the constructor; every adjusted border item gets it as locator, and
	 * redrawInterfaces relocates through it.
	 */
	protected BorderItemLocator _borderItemLocator;
    protected static Image _diagImage;
    /**
     * Shared by all block parts; created on first use in setBlockSafetyTypeTagVisible and
     * recreated there once disposed.
     */
    private static Font _safetyTypeFont;

    /**
     * Last drag feedback figure set by the primary drag policy's showSourceFeedback; null until a
     * drag shows feedback.
     */
    private IFigure _feedbackFigure;
    /**
     * Last interface-point filter passed to filterInterfacePointsByType; setDisabledLook reapplies
     * it, so greying or restoring a block keeps its interface filtering.
     */
    private FilterInterfacePointsAction.FilterInterfacePointsType _interfacePointFilterVal = FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER;
    /**
     * Created in activate only when the primary shape is an AbstractBlockFigure; deactivate
     * removes it only when it exists.
     */
    private PaletteListener  paletteListener;
    private boolean shouldDeleteView = true;
    /**
     * Set by setFigureDisabled and passed to interface children when interface points are filtered
     * by type.
     */
    private boolean _disabled = false;
    /**
     * Written by refresh while the block still has a parent and grandparent; getPage falls back to
     * it once the block has no parent.
     */
    private Page _cachedPage;
    private static Logger _logger = PlatformCorePlugin.getLogger(AbstractBlockEditPart.class);
    
	/**
	 * Casts the notation view's element, so a view whose element is not an AbstractBlock throws
	 * ClassCastException.
	 */
	public AbstractBlock getAbstractBlock()
	{
		return (AbstractBlock) ((View) getModel()).getElement();
	}

	/**
	 * Aspect blocks open their POU; compound blocks open the page definition wrapped by their
	 * component block type. Any other block kind does nothing.
	 */
	private void handleDescClicked() {
		AbstractBlock block = (AbstractBlock) ((View) getModel()).getElement();
		if (block instanceof AspectBlock) {
			AspectBlock aspectBlock = (AspectBlock) block;
			
			OpenPOUAction openAction = new OpenPOUAction();
			openAction.open(aspectBlock);
		} else if (block instanceof CompoundBlock) {
			CompoundBlock compoundBlock = (CompoundBlock) block;
			ComponentBlockType cbType = compoundBlock.getCbType();
			PageDefinition pageDef = cbType.getWrappedObject();
			new OpenPageAction().run(pageDef);
		}
	}
	
	/**
	 * Acts only when the element is a CompoundBlock and this part is a CompoundBlockEditPart. The
	 * figure's block instance and this part are passed along with the page definition.
	 */
	private void handleNameClicked() {
        AbstractBlock block = (AbstractBlock) ((View) getModel()).getElement();
		if (block instanceof CompoundBlock && this instanceof CompoundBlockEditPart) {
			CompoundBlock compoundBlock = (CompoundBlock) block;
			ComponentBlockType cbType = compoundBlock.getCbType();
			PageDefinition pageDef = cbType.getWrappedObject();
			new OpenPageAction().run(pageDef, ((AbstractBlockFigure)primaryShape).getTBlockInstance(), (CompoundBlockEditPart)this);
		}
	}

	/**
	 * Delegates with a null descriptor.
	 */
	public AbstractBlockEditPart(View view) {
		this(view, null);
	}

	/**
	 * Only AbstractBlockFigure shapes refresh their block instance; other shapes are left
	 * unchanged.
	 */
	public void updateEditPart() {
	   if (primaryShape instanceof AbstractBlockFigure) {
		   AbstractBlockFigure blockFigure = (AbstractBlockFigure)primaryShape;
		   blockFigure.updateBlockInstance();
	   }
	}
	
	public AbstractBlockEditPart(View view, DefaultEditPartDescriptor desc) {
		super(view, desc);
        // Built after super so that border item adjustments, which set this locator, find it
        // present.
        _borderItemLocator = new PmultiBlockBorderItemLocator(this);
	}
	
	/**
	 * Looks for the page first at the grandparent, then at the great-grandparent. When neither is
	 * a PageEditPart, no routing is forced.
	 */
	private void forceAutoRouting() {
		PageEditPart page = null;
		EditPart parent = this.getParent();
		if (parent!=null) {
			parent = parent.getParent();
			if (parent!=null && parent instanceof PageEditPart) {
				page = (PageEditPart) parent;
				page.forceRouting();
			} else {
				if (parent!=null) {
					parent = parent.getParent();
					if (parent!=null && parent instanceof PageEditPart) {
						page = (PageEditPart) parent;
						page.forceRouting();
					}
				}
			}
		}
	}
	
	/**
	 * Listeners are attached before super.activate, and the editor's current filters are applied
	 * only after the part is active.
	 */
	public void activate()
	{
		getPageEditPart().addToTypeInstChangedListeners(this);
		// Each move or resize of the block figure asks the page to re-route its connections.
		this.getFigure().addFigureListener(new FigureListener() { 
			@Override
			public void figureMoved(IFigure source)
            {
				forceAutoRouting();
            }
		});
		
		// The palette listener exists only for AbstractBlockFigure shapes, which it treats as
		// ClickableFigure.
		if (this.getPrimaryShape() instanceof AbstractBlockFigure) {
			
			paletteListener = new PaletteListener()
			{
				@Override
				public void activeToolChanged(final PaletteViewer palette, final ToolEntry tool)
				{
					// While the link tool is active the figure's clickable labels are switched
					// off; selecting any other tool switches them back on.
					if (tool instanceof DynamicPaletteFactory.LinkToolEntry)
					{
						((ClickableFigure) getPrimaryShape()).setClickable(false);
					}
					else
					{
						((ClickableFigure) getPrimaryShape()).setClickable(true);
					}
				}
			};		
				
			// Without a palette viewer the listener is built but never registered, and
			// deactivate's removal check then skips it.
			if(getEditDomain().getPaletteViewer() != null)
			{
				getEditDomain().getPaletteViewer().addPaletteListener(paletteListener);	
			}
		}
		super.activate();
		updateFilter();
	}
	
    /**
     * Returns the block's parent cast to Page, otherwise the page cached by refresh, which is null
     * if refresh never cached one.
     */
    protected Page getPage()
    {
        final AbstractBlock block = (AbstractBlock) ((View) getModel()).getElement();
        if (block != null && block.getParent() != null) {
            return (Page) block.getParent();
        }
        return _cachedPage;
    }
	    
	/**
	 * Missing elements and compound blocks are skipped, as are blocks not nested at least two
	 * containers deep. When the editor's block filter would grey this block's safety type, the
	 * editor's filter is reset to the default instead. Example: FS_COMP_FILTER active and a
	 * STANDARD block, so the editor switches to DEFAULT_FILTER. A SAFE block under the same filter
	 * goes through filter and stays enabled. Ladder blocks skip the block filter but still get any
	 * non-default interface filter.
	 */
	public void updateFilter()
	{
	    final AbstractBlock block = (AbstractBlock) ((View) getModel()).getElement();
	    if (block == null) {
	        return;
	    }
	    
	    if (block instanceof CompoundBlock) {
	        return;
	    }
	    
	    if (block.eContainer() != null && block.eContainer().eContainer() != null) {
            final Page page = (Page) block.getParent();
            final PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
            if (editor != null) {
                final Safetytype blockSafety = block.getSafetytype();
                final FilterBlocksAction.FilterBlocksType filterValue = editor.getFilterBlocksType();
                
                if (! (block instanceof AbstractLadderBlock)) {
                    if (filterValue == FilterBlocksAction.FilterBlocksType.FS_COMP_FILTER && (blockSafety == Safetytype.STANDARD || blockSafety == Safetytype.SAFEANDSTANDARD)) {
                        editor.filterBlocks(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER);
                    } else if (filterValue == FilterBlocksAction.FilterBlocksType.ST_COMP_FILTER && (blockSafety == Safetytype.SAFE || blockSafety == Safetytype.SAFEANDSTANDARD)) {
                        editor.filterBlocks(FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER);
                    } else if (filterValue != FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER){ 
                        filter(filterValue);
                    }
                }
                if (!editor.getFilterInterfacePointsType().equals(FilterInterfacePointsAction.FilterInterfacePointsType.DEFAULT_FILTER)) {
                    filterInterfacePointsByType(editor.getFilterInterfacePointsType());
                }
            }
        }	
	}
	
	/**
	 * Removal mirrors activate; annotation figures leave the page layers before super.deactivate.
	 */
	public void deactivate() {
		if(getEditDomain() != null && getEditDomain().getPaletteViewer() != null && paletteListener != null) {
			getEditDomain().getPaletteViewer().removePaletteListener(paletteListener);	
        }
        getPageEditPart().removeFromTypeInstChangedListeners(this);
        removeAnnotaion();
        super.deactivate();
	}
	
	/**
	 * Removes each figure from its page layer when that layer exists, then clears the reference so
	 * a second call does nothing.
	 */
	public void removeAnnotaion() {
		if (_annotationFig != null) {
			FreeformLayer annotationLayer = (FreeformLayer)getPageEditPart().getLayer(PmultiDiagramEditor.ANNOTATION_FIGURES_LAYER);
			if (annotationLayer != null) {
				annotationLayer.remove(_annotationFig);
			}
			_annotationFig = null;
		}
		if (_connectionFig != null) {
			FreeformLayer connectionLayer = (FreeformLayer)getPageEditPart().getLayer(PmultiDiagramEditor.ANNOTATION_CONNECTION_LAYER);
			if (connectionLayer != null) {
				connectionLayer.remove(_connectionFig);
			}
			_connectionFig = null;
		}
	}
	
	/**
	 * Adds a small safety-type tag above the block on the given layer and returns its text. Only
	 * STANDARD gives "ST"; every other value, SAFEANDSTANDARD included, gives "FS". The block
	 * location goes to absolute coordinates, then into the layer's coordinates. For a standard
	 * width of 40 the tag sits 17 units right of the block's left edge. It sits the tag's height
	 * plus 7 above the block's top.
	 */
	public String setBlockSafetyTypeTagVisible(final FreeformLayer inl ) {
		final InterfaceNameFigure inf = new InterfaceNameFigure();
		final int pointMiddle = GridLayoutProvider.getStandardBlockWidth() / 2 - 3;
		final int infMiddle = inf.getSize().height+6+1;
		final Point location = getLocation().getCopy();
		getFigure().translateToAbsolute( location );
		inl.translateToRelative( location );
		inf.setLocation( new Point( location.x + pointMiddle, location.y-infMiddle ) );
		 		 
		AbstractBlock abstractBlock = (AbstractBlock) ((Node) getModel()).getElement();
		Safetytype blockSafetyType =abstractBlock.getSafetytype(); 
		  if(blockSafetyType == Safetytype.STANDARD)
			{
				inf.setText("ST");
			}
		  else
		  {
			  inf.setText("FS");
		  }
		if (_safetyTypeFont == null || _safetyTypeFont.isDisposed()) {
			// Size-5 font shared across instances; rebuilt only when absent or disposed.
			_safetyTypeFont = new Font(null,new FontData("SafetyTypeName",5,SWT.NORMAL));
		}
		inf.setFont(_safetyTypeFont); 
		inl.add(inf);
		inl.setVisible(true);
		return inf.getLabel().getText(); 
	}
	
	/**
	 * Super's policies are installed first, then specific roles are replaced. The connection
	 * handles role is removed and a non-connectable graphical node policy installed, so blocks
	 * offer no connection handles.
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
        installEditPolicy("SemanticPolicy", new AbstractBlockItemSemanticEditPolicy(getPageEditPart()));
        installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new AbstractBlockCanonicalEditPolicy());
        installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());

        installEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE, new ResizableShapeEditPolicy() {
			
            protected void showFocus() 
            {
            	// no focus feedback
			} 
       
    		// Selection shows only a borderless move handle, so the block cannot be resized
    		// through handles.
    		protected List createSelectionHandles() 
    		{ 
    			GraphicalEditPart part = (GraphicalEditPart) getHost(); 
    			List list = new ArrayList(); 
    			addMoveHandle(part, list); 
    			return list; 
    		} 
    		
    		private void addMoveHandle(GraphicalEditPart part,  List list) 
    		{ 
    			MoveHandle moveHandle = new MoveHandle(part); 
    			moveHandle.setBorder(null);
    			// The custom tracker never clones and refreshes the editor after a move.
    			moveHandle.setDragTracker(new MultiDragTracker(part)); 
    			list.add(moveHandle); 
    			 
    		} 
    		
    		@Override
    		public void eraseSourceFeedback(Request request)
    		{
    		    super.eraseSourceFeedback(request);
    		    
    		    // Requests other than bounds changes only erase feedback.
    		    if (!(request instanceof ChangeBoundsRequest))
    		    {
    		        return;
    		    }
    		    
    		    ChangeBoundsRequest cbr = (ChangeBoundsRequest) request;
    		    List<EditPart> editParts = cbr.getEditParts();
    		    
    		    for (int i = 0; i < editParts.size(); i++)
    		    {
    		        EditPart part = editParts.get(i);
    		        
    		        if (part instanceof AbstractBlockEditPart && part.equals(getHost()))
    		        {
    		            if (!part.getParent().equals(getHost().getParent()))
    		            {
    		                ((AbstractBlockEditPart) part).redrawInterfaces();
    		            }
    		        }
    		    }
    		}
    		
            // Any abstract handle also gets the custom tracker instead of the default one.
            protected void replaceHandleDragEditPartsTracker(Handle handle) 
            {
                if(handle instanceof AbstractHandle) 
                {
                    AbstractHandle h = (AbstractHandle) handle;
                    h.setDragTracker(new MultiDragTracker(getHost())); 
                }
            }
    		
    		// No feedback at all is shown on powerflow pages or protected pages.
    		@Override
    		public void showSourceFeedback( Request request)
    		{
                 if (getPage().isPowerflowPage() || MultiModelUtils.checkProtection(getPage()))
                 {
                     return;
                 }
    			
                 super.showSourceFeedback(request); 

                 if (!(request instanceof ChangeBoundsRequest))
                 { 
                     return;
                 }
                 
                 IFigure feedback = getDragSourceFeedbackFigure();
                 // Zoom scales the feedback size. Example: a 40×30 block at zoom 1.5 gives 60×45.
                 Double zoom = ZoomHelper.getZoomLevel();
                 PrecisionRectangle rect = new PrecisionRectangle(getInitialFeedbackBounds().getCopy());
                 Dimension rectSize = new Dimension((int) (rect.getSize().width * zoom), (int) (rect.getSize().height * zoom));
        
                 // The initial bounds go to absolute coordinates, shift by the move delta, then
                 // enter the feedback layer's coordinates. Only after that is the size replaced by
                 // the zoomed size.
                 getHostFigure().translateToAbsolute(rect);
                 ChangeBoundsRequest cbr_org = (ChangeBoundsRequest) request; 
 
                 rect.translate(cbr_org.getMoveDelta());
                 feedback.translateToRelative(rect);
                 rect.setSize(rectSize); 
                 
                 // For a single-part drag the feedback is centred horizontally on the mouse with
                 // its top edge at the mouse. Example: mouse x 200 and width 60 give x 170.
                 if (cbr_org.getEditParts().size() == 1)
                 {      
                     // position the object at the mouse location horizontally and from top. 
                     Point mouseLocation = cbr_org.getLocation().getCopy();
                     feedback.translateToRelative(mouseLocation); 
                     rect.preciseX = mouseLocation.x - rect.width / 2;
                     rect.preciseY = mouseLocation.y;
                     rect.updateInts();
                 }   
 
                 // The feedback's children are replaced by one 5×5 circle laid out by a flow
                 // layout.
                 feedback.setBounds(rect);

                 CircleFigure  circle = new CircleFigure(5,5);
                 FlowLayout fl = new FlowLayout();
                 fl.setMajorAlignment(0);
                 feedback.setLayoutManager(fl);
                 feedback.getChildren().clear();
                 feedback.add(circle); 
                 // Stores the feedback on the edit part so getFeedbackFigure can return it.
                 AbstractBlockEditPart.this.setFeedbackFigure(feedback);
    		}
        });
        
		removeEditPolicy(EditPolicyRoles.CONNECTION_HANDLES_ROLE);
		
        installEditPolicy("DragDropPolicy", new AbstractBlockDragDropEditPolicy());
        installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new PmultiNonConnectableBlockGraphicalNodeEditPolicy());
        installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, new CustomSelectionEditPolicy());
	}
	
	/**
	 * Null until the first drag feedback has been shown.
	 */
	public IFigure getFeedbackFigure() {
		return _feedbackFigure;
	}
	
	private void setFeedbackFigure(IFigure feedbackFigure) {
		this._feedbackFigure = feedbackFigure;
	}
	
	public abstract void editPartSelected();
	
	/**
	 * Outside a diagram opening in progress, a block whose project is not writable is never
	 * editable; otherwise super decides.
	 */
	public boolean isEditModeEnabled() {
	    PBaseObject block = (PBaseObject) ((Node) getModel()).getElement();
	    if (!OpenPageDiagram.openingDiagramInProgress && !MultiUtils.isChildOfWritableProject(block))
	    {
	        return false;
	    }
	    
		return super.isEditModeEnabled();
	}
	
    /**
     * On powerflow pages whose model element is a BlockInterface, items get the powerflow width,
     * doubled when that interface's container is an InputMulti or OutputMulti. Example: width W
     * gives 2W. Everywhere else items are square at INTERFACE_POINT_SIZE.
     */
    public void adjustBorderItemFigure(Object itemId, IBorderItemFigure itemFigure) 
    {
        super.adjustBorderItemFigure(itemId, itemFigure);
        
        // Super still runs for null arguments; only the locator and sizing are skipped.
        if (itemId == null || itemFigure == null)
        {
            return;
        }
        
        Dimension ownerSizeLP = this.getFigure().getSize();
        getMapMode().DPtoLP(ownerSizeLP);
        itemFigure.setLocator(_borderItemLocator);

        if (getPage().isPowerflowPage() && ((Node) getModel()).getElement() instanceof BlockInterface)
        {
            int width =  PmultiGuiConstants.INTERFACE_POINT_SIZE_WIDTH;
            int height = PmultiGuiConstants.INTERFACE_POINT_SIZE;
            if (((BlockInterface) ((Node) getModel()).getElement()).eContainer() instanceof InputMulti || ((BlockInterface) ((Node) getModel()).getElement()).eContainer() instanceof OutputMulti) {
            	width = width * 2;	
            }
            itemFigure.setSize(new Dimension (width, height));
        }
        else
        {
            itemFigure.setSize(new Dimension (PmultiGuiConstants.INTERFACE_POINT_SIZE,PmultiGuiConstants.INTERFACE_POINT_SIZE));
        }
        return;
        
    }

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getDragTracker(Request)
	 */
	public DragTracker getDragTracker(Request request) {
       // A new custom tracker is returned for every request, whatever its type.
       return new MultiDragTracker(this);
	}
	
	/**
	 * Both creation paths build the figure through setupNodeFigure. This one returns the
	 * primaryShape field that setupNodeFigure sets.
	 */
	protected IFigure createNodeShape() {
		setupNodeFigure();
		return primaryShape;
	}

	protected IFigure createNodeShapeWithDiagToggle() {
		return setupNodeFigure();
	}
	
	/**
	 * The descriptor carries a 30×30 default size, the block's image name, the selection-coloured
	 * MultiSelectedBorder and a tooltip. The tooltip is empty while primaryShape is not yet an
	 * AbstractBlockFigure, as on the first build.
	 */
	protected AbstractBlockFigure setupNodeFigure() {
		DefaultFigureDescriptor figDesc =  
			new DefaultFigureDescriptor(AbstractBlockEditPart.class,super.getPrimaryView(), 
					new Dimension(30, 30), null, null, true, getImageName(), null,

					new MultiSelectedBorder(PmultiResourceRegistry.getColorRegistry().get("selection"), DisplayPropertiesProvider.getInstance().getDisplayProperties().getMultiSelectedBorderLineSize()),
					getToolTip());
        
		final AbstractBlockFigure figure = new AbstractBlockFigure(figDesc, this);

		figure.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent event) {
				// Label clicks act only while the selection tool is active; the action names pick
				// the name or description handler.
				if (getEditDomain().getActiveTool() instanceof SelectionTool) {
					if (event.getActionName().equals("_blk_name")) {
						handleNameClicked();
					} else if (event.getActionName().equals("_blk_desc")) {
						handleDescClicked();
					}
				}
			}
		});
		
		// Light gray is also the background setFigureDisabled restores when re-enabling.
		figure.setBackgroundColor(ColorConstants.lightGray);
		// Assigned before setNodeLabel, which reads the primary shape.
		primaryShape = figure;
		setNodeLabel();
		return figure;
	}

	protected void addInvisbleImage(IFigure shape) {
		// Adds an invisible image to the figure.
		ImageFigure invisbleImage = new ImageFigure(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_ETOOL_CLEAR));
		// Added hidden, so it affects nothing visible.
		invisbleImage.setVisible(false);
		shape.add(invisbleImage);
	}
	
    /**
     * Input/output figures keep their label. For other figures "Default" is passed, and
     * setNodeLabelText replaces it with the block name for aspect and compound blocks.
     */
    protected void setNodeLabel() 
    {
    	if (getPrimaryShape() instanceof InputOutputFigure)
    	{
    		return;
    	}
    	
		this.setNodeLabelText("Default");
    }
    
    /**
     * For aspect and compound blocks the given text is ignored in favour of the block name. Other
     * block kinds ignore the call entirely.
     */
    public void setNodeLabelText(String text) {
        final AbstractBlock block = (AbstractBlock) ((Node) getModel()).getElement();
        if (block instanceof AspectBlock || block instanceof CompoundBlock) {
            final AbstractBlockFigure figure = (AbstractBlockFigure) getPrimaryShape();
            if (block instanceof AspectBlock || block instanceof AspectBlockImpl) {
                text = block.getName();
            }
            else if (block instanceof CompoundBlock) {
                text = block.getName();
            } 
            figure.setUserDefinedBlkText(text);
        }
    }
	
    /**
     * The label is reset and the page cached only while the block has both a parent and a
     * grandparent; the figure is then repainted.
     */
    @Override
    public void refresh() 
    {
    	super.refresh();
    	setNodeLabel();
    	
        final AbstractBlock block = (AbstractBlock) ((View) getModel()).getElement();
        if (block != null && block.getParent() != null && block.getParent().getParent() != null) {
            _cachedPage = (Page) block.getParent();
        }
    	repaintFigure();
    }
    
	protected String getImageName() {
		// Returns null when the view's element is not an AbstractBlock.
		if (((Node) getModel()).getElement() instanceof AbstractBlock) {
			final AbstractBlock block = (AbstractBlock) ((Node) getModel()).getElement();
			return block.getImage();
		}
		return null;
	}
	
	/**
	 * A null comment yields "Comment:null", since StringBuilder appends a null String as "null".
	 */
	protected String getToolTip() {
		String toolTip = "";
		if (this.primaryShape instanceof AbstractBlockFigure) {
			toolTip = new StringBuilder("Comment:").append(getAbstractBlock().getComment()).toString();
		}
		return toolTip;
	}

	/**
	 * Provides the page edit part that contains this block.
	 * 
	 * @return Returns the EditPart containing the block
	 */
	public PageEditPart getPageEditPart() 
	{
		// The grandparent and then the great-grandparent are checked, so a block nested deeper
		// yields null here.
		if(this.getParent() == null)
		{
			return null;
		}
		if(this.getParent().getParent() == null)
		{
			return null;
		}
	
		PageEditPart page = null;
		
		EditPart part = this.getParent().getParent();
		if (part instanceof PageEditPart) 
		{
			page = (PageEditPart) part;
		}
		else if (part.getParent() instanceof PageEditPart)
		{
			page = (PageEditPart) part.getParent();
		}
		
		return page;
		
	}
	
	/**
	 * Drags never copy, even with the clone modifier. After the command runs, the editor for the
	 * block's page (live or cached) is refreshed.
	 */
	private class MultiDragTracker extends DragEditPartsTrackerEx {
		public MultiDragTracker (EditPart sourceEditPart) {
			super(sourceEditPart);
		}
		
		@Override
		protected boolean isCloneActive() {
			return false;
		}

        @Override
        protected void executeCurrentCommand() 
        {
            super.executeCurrentCommand();
            Page page = getPage();
            if (page != null)
            {
                PmultiGUIUtil.refreshEditorForPage(page);
            }
        }
	}

	@Override
	public void selectionChanged(final SelectionChangedEvent event) {
		// Clears every selection in the viewer, then selects only this part.
		this.getViewer().getSelectionManager().deselectAll();
		this.getViewer().select(this);
	}

	/**
	 * No effect unless the primary shape is an AbstractBlockFigure.
	 */
	public void clearFigure(boolean clear ) {
		if ( getPrimaryShape() instanceof AbstractBlockFigure ) {
			((AbstractBlockFigure)getPrimaryShape()).clearFigure(clear);
		}
	}
	
	private void repaintFigure() {
		getPrimaryShape().repaint();
	}
	
	/**
	 * Dropping the component and graphical node roles leaves a disabled block without delete or
	 * connection handling.
	 */
	@Override
	public void disableEditMode() {
		super.disableEditMode();
		removeEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE);
		removeEditPolicy(EditPolicy.COMPONENT_ROLE);
	}
	
	/**
	 * When the resolved target is a block whose edit mode is off, null is returned, so the request
	 * finds no target.
	 */
	@Override
	public EditPart getTargetEditPart(Request request) {
		if (super.getTargetEditPart(request) instanceof AbstractBlockEditPart) {
			final AbstractBlockEditPart bep = (AbstractBlockEditPart) super.getTargetEditPart(request);
			if (bep.isEditModeEnabled()) {
				return super.getTargetEditPart(request);
			} else {
				return null;
			}
		}
		return super.getTargetEditPart(request);
	}
	
	/**
	 * The roles are removed before reinstalling. The graphical node role now holds GMF's
	 * GraphicalNodeEditPolicy, not the non-connectable policy from createDefaultEditPolicies.
	 */
	@Override
	public void enableEditMode() {
		super.enableEditMode();
		removeEditPolicy(EditPolicy.COMPONENT_ROLE);
		removeEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE);
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy());
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new GraphicalNodeEditPolicy());
	}
	
	
	/**
	 * Builds a new list each call, in child order, holding only input interface children.
	 */
	public List<InputInterfaceEditPart> getInputInterfaces() {
		final List<InputInterfaceEditPart> interfaces = new ArrayList<InputInterfaceEditPart>();
		final Iterator<?> iterator = this.getChildren().iterator();
		while(iterator.hasNext()) {
			final Object tmp = iterator.next();
			if(tmp instanceof InputInterfaceEditPart)
				interfaces.add((InputInterfaceEditPart) tmp);
		}
		return interfaces;
	}
	
	/**
	 * Same as getInputInterfaces, but for output interface children.
	 */
	public List<OutputInterfaceEditPart> getOutputInterfaces() {
        final List<OutputInterfaceEditPart> interfaces = new ArrayList<OutputInterfaceEditPart>();
        final Iterator<?> iterator = this.getChildren().iterator();
        while(iterator.hasNext()) {
            final Object tmp = iterator.next();
            if(tmp instanceof OutputInterfaceEditPart)
                interfaces.add((OutputInterfaceEditPart) tmp);
        }
        return interfaces;
	}
	
    /**
     * Draws nothing while the outer block part is unselected. When selected, it draws a dashed
     * antialiased rectangle.
     */
    public class MultiSelectedBorder extends LineBorder
    {
       
        public MultiSelectedBorder(Color color, int width)
        {
            super(color, width);
        }
     
        // override
        public void paint(IFigure figure, Graphics graphics, Insets insets)
        {
            int lineWidth = getWidth();
            int halfWidth = lineWidth/2;
            tempRect.setBounds(getPaintRectangle(figure, insets));
            tempRect.shrink(halfWidth, halfWidth);
            graphics.setLineWidth(lineWidth);
            if (getColor() != null)
            {
                graphics.setForegroundColor(getColor());
            }
            
            if(getSelected() != EditPart.SELECTED_NONE)
            {
                graphics.setLineStyle(SWT.LINE_DASH);
                
                Rectangle r = figure.getBounds().getCopy();
                // Moving the origin to the figure's top-left lets the rectangles below use
                // coordinates relative to the block.
                graphics.translate(r.getLocation());
                
                graphics.setAntialias(SWT.ON);
                
                int x = halfWidth;
                int rwidth = r.width - lineWidth;

                IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

                if (properties.drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY || AbstractBlockEditPart.this.getPageEditPart().getPage().isPowerflowPage()) 
                { 
                	x += properties.getIOPointOverlayLength(); 
                	rwidth -= 2 * properties.getIOPointOverlayLength(); 
                }
                
                // The clip reaches two line widths left and four above the figure, so a border
                // drawn one line width outside each side is not cut off. Example: line width 2
                // gives clip (-4,-8,w+10,h+10) and border (-2,0,w+4,h).
                Rectangle clipRect = new Rectangle(
                       -lineWidth * 2, // left
                       -(lineWidth * 4), // top
                       r.width + lineWidth * 5, // width
                       r.height + lineWidth * 5); // height

                Rectangle borderRect = new Rectangle(-lineWidth , 0 , r.width + lineWidth * 2, r.height );
    
                graphics.setClip(clipRect);
                graphics.drawRectangle(borderRect);
                graphics.setAntialias(SWT.DEFAULT);
            }
        }
    }
    
	/**
	 * Disabling deselects the part, drops edit mode and policies, greys the figure, disables every
	 * interface child, then reapplies the stored interface filter. Enabling restores mode,
	 * policies and colours but only reapplies that filter to the interfaces.
	 */
	private void setDisabledLook(boolean value) {
		if (value) {
		    getViewer().deselect(this);
		    disableEditMode();
			deactivateEditPolicies();
			setFigureDisabled(true);
            filterInterfacePointsWithBlock(value);
            filterInterfacePointsByType(_interfacePointFilterVal);
			refresh();
		} else {
			enableEditMode();
			activateEditPolicies();
			setFigureDisabled(false);
            filterInterfacePointsByType(_interfacePointFilterVal);
			refresh();
		}
	}
	
	/**
	 * The block must be an OutputMulti, which uses its input, or an InputMulti, which uses its
	 * output. Parameter interfaces are never filtered. Otherwise the block stays enabled when its
	 * interface category matches the filter's category or the filter is the show-inter-results
	 * filter; any other filter greys the whole block.
	 */
	private void filterLadderBlockInterfaceLook(FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
		boolean filter = true;
		AbstractBlock block = (AbstractBlock) ((Node) getModel()).getElement();
		BlockInterface bi = (block instanceof OutputMulti) ? ((OutputMulti)block).getInput() : ((InputMulti)block).getOutput(); 
		if ( !bi.getCategory().equals(InterfaceCategory.PARAMETERS) ) {
    		InterfaceCategory iCategory = filterType.getInterfaceCategory();
    		if ( bi.getCategory() == iCategory || filterType.getLabel()
    			.equalsIgnoreCase(FilterInterfacePointsAction.FilterInterfacePointsType.SHOW_INTER_RES_FILTER.getLabel()) ) {
    	    	filter = false;
    	    }
    	    
			if (filter) {
				filterInterfacePoints(filter);
				getViewer().deselect(this);
			    disableEditMode();
				deactivateEditPolicies();
				setFigureDisabled(true);
				refresh();
			} else {
			    enableLadderBlockInterfaceLook();
			}
		} else {
			enableLadderBlockInterfaceLook();
		}
	}

	/**
	 * Re-enables every interface child, edit mode, policies and the figure, then refreshes.
	 */
	private void enableLadderBlockInterfaceLook() {
		filterInterfacePoints(false);
		enableEditMode();
		activateEditPolicies();
		setFigureDisabled(false);
		refresh();		
	}
	
	/**
	 * Empty hook for subclasses to change the border when the block is disabled.
	 */
	protected void setDisabledBorder(AbstractBlockFigure fig) {
	}
	
	/**
	 * Empty hook for subclasses to change the border when the block is re-enabled.
	 */
	protected void setEnabledBorder(AbstractBlockFigure fig) {
	}
	
	/**
	 * The parent container's figure is toggled together with the block. The parent must be an
	 * AbstractContainerEditPart and the primary shape an AbstractBlockFigure.
	 */
	protected void setFigureDisabled(boolean disable) {
		_disabled = disable;
		AbstractBlockFigure fig = (AbstractBlockFigure)this.getPrimaryShape();
		if (disable) {
			setDisabledBorder(fig);
			((AbstractContainerEditPart)this.getParent()).getFigure().setEnabled(false);
			clearFigure(true);
			fig.setEnabled(false);
			fig.setBackgroundColor(ColorFactory.getDisabledColour());
		} else {
			setEnabledBorder(fig);
			((AbstractContainerEditPart)this.getParent()).getFigure().setEnabled(true);
			clearFigure(false);
			fig.setEnabled(true);
			fig.setBackgroundColor(ColorConstants.lightGray);
		}
		setAnnotationDisabled(disable);
	}
	
	protected void setAnnotationDisabled(boolean disable) {
		// Disabling removes annotation figures; enabling asks the primary shape, which must be an
		// AbstractFigureWithAnnotation, to rebuild them.
		if (disable) {
			removeAnnotaion();
		} else {
			((AbstractFigureWithAnnotation)primaryShape).refreshAnnotationFigure();
		}
	}
		
	/**
	 * Every child must be an AbstractInterfaceEditPart, or the cast fails.
	 */
	private void filterInterfacePointsWithBlock(boolean value) {
		Iterator<?> ports = this.getChildren().iterator();
		while (ports.hasNext()) {
			AbstractInterfaceEditPart inEp = (AbstractInterfaceEditPart) ports.next();
			inEp.setDisabledLook(value);
		}	
	}
	
	/**
	 * Children receive the block's current disabled state along with the filter.
	 */
	private void filterInterfacePoints(FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
		Iterator<?> ports = this.getChildren().iterator();
		while (ports.hasNext()) {
			AbstractInterfaceEditPart inEp = (AbstractInterfaceEditPart) ports.next();
			inEp.filterInterfacePoints(filterType, _disabled);
		}
	}
	
	/**
	 * true disables each interface child; false re-enables it.
	 */
	private void filterInterfacePoints(boolean filter) {
		Iterator<?> ports = this.getChildren().iterator();
		while (ports.hasNext()) {
			final AbstractInterfaceEditPart inEp = (AbstractInterfaceEditPart) ports.next();
			if (filter) {
				inEp.setDisabledLook(filter);
			} else {
				inEp.enabledInterface();
			}
		}
	}
	
	public void filterInterfacePointsByType(FilterInterfacePointsAction.FilterInterfacePointsType filterType) {
		// Stored before filtering so setDisabledLook can reapply it. Ladder blocks are fully
		// enabled when the filter has no category; other blocks pass the filter to each interface
		// child.
		_interfacePointFilterVal = filterType;
	    AbstractBlock block = (AbstractBlock) ((Node) getModel()).getElement();
	    if (block instanceof AbstractLadderBlock) {
	    	if ( filterType.getInterfaceCategory() == null) {
	    		enableLadderBlockInterfaceLook();
	    	} else {
	    		filterLadderBlockInterfaceLook(filterType);
	    	}
	    } else {
	    	filterInterfacePoints(filterType);
	    }
	}
	
	public FilterInterfacePointsAction.FilterInterfacePointsType getInterfacePointFilterValue() {
		return _interfacePointFilterVal;
	}
    
    public Tool getActiveTool()
    {
        return getEditDomain().getActiveTool();
    }

    /**
     * A disabled figure ignores selection entirely. Otherwise the annotation is brought to front
     * when the part is selectable, interface connections are highlighted or unhighlighted
     * according to value, and the root is refreshed.
     */
    public void setSelected(int value)
    {
        if(!getPrimaryShape().isEnabled())
        {
            return;
        }
        if(!getPrimaryShape().isEnabled())
        {
            super.setSelected(SELECTED_NONE);
        }
        
        else
        {
            if(super.isSelectable())
            {
            	if (_annotationFig != null) {
            		_annotationFig.bringToFront();
            	}
                super.setSelected(value);
            }
        }
    	if (value == SELECTED_NONE)
    	{
    		selectConnectedBlocks(false);
    	}
    	else 
    	{
    		selectConnectedBlocks(true);
    	}
    	getViewer().getRootEditPart().refresh();

    }
    
    public void setShouldDeleteView(boolean b)
    {
        this.shouldDeleteView = b;
    }
    
    public boolean isShouldDeleteView()
    {
        return shouldDeleteView;
    }
    
	/**
	 * Only an AbstractBlockCanonicalEditPolicy in the canonical role is refreshed; any other
	 * policy there is left alone.
	 */
	public void forceCanonicalRefresh()
	{
		EditPolicy ep = this.getEditPolicy(EditPolicyRoles.CANONICAL_ROLE);
		if(ep instanceof CanonicalEditPolicy)
		{
			if(ep instanceof AbstractBlockCanonicalEditPolicy)
			{
				AbstractBlockCanonicalEditPolicy sep2 = (AbstractBlockCanonicalEditPolicy) ep;
				sep2.refresh();
			}
		}
	}
	
    /**
     * Rebuilds every interface shape, relocates the border items, invalidates the block figure and
     * refreshes root and parent. The figure must be a BorderedNodeFigure.
     */
    public void redrawInterfaces()
    {
        for (final InputInterfaceEditPart iiep : getInputInterfaces())
        {
            iiep.createNodeShape();
        }
        for (final OutputInterfaceEditPart oiep : getOutputInterfaces())
        {
            oiep.createNodeShape();
        }
        _borderItemLocator.relocate(null);
        ((BorderedNodeFigure) this.getFigure()).invalidateTree();
        this.getParent().getRoot().refresh();
        this.getParent().refresh();
    }
    
    // highlights or unhighlights the connections of all interface children
	private void selectConnectedBlocks(boolean pSelected) {
		List<?> children = this.getChildren();
		List<EditPart> interfaces = new ArrayList<EditPart>();
		for (Object child : children) {
			EditPart element = (EditPart) child;
			if (element instanceof AbstractInterfaceEditPart) {
				interfaces.add(element);
			}
		}
		for (EditPart editPart : interfaces) {
			AbstractInterfaceEditPart part = (AbstractInterfaceEditPart) editPart;
			if (pSelected) {
				part.highlightConns();
			} else {
				part.unhighlightConns();
			}
		}
	}
    
	/**
	 * Clears the stored bounds map and builds a new one keyed by interface name; a repeated name
	 * keeps only the last entry. One iterator walks the semantic border elements across all sides.
	 * The first side consumes the input count and the second the output count, so elements must be
	 * ordered the same way.
	 */
	public Map<String, BorderItemParametersHolder> createBoundsMap() {
		getBoundsMap().clear();
		Map<String, BorderItemParametersHolder> boundsMap = new HashMap<String, BorderItemParametersHolder>();
		
		List<?> borderElements = this.getSemanticBorderElements();
		List<BlockInterface> inputs = getPorts(borderElements, "IN");
		List<BlockInterface> outputs = getPorts(borderElements, "OUT");
		int[] borderItemsSides = getDescriptor().getBorderItemsSides();
		final int sidesNum = borderItemsSides.length;
		final int [] sidesPortsNum = new int[] {inputs.size(), outputs.size()};

		IMapMode mm = this.getMapMode();
		Iterator<?> it = borderElements.iterator();
		Dimension size = getDescriptor().getFigureDescriptor().getSize();
		int X2 = size.width;
		int Y2 = size.height;
		
		for (int sideIdx = 0; sideIdx < sidesNum; ++sideIdx) {
			int side = borderItemsSides[sideIdx];
			int biX = 0;
			int biY = 0;
			int biDeltaX = 0;
			int biDeltaY = 0;
			// Width and height both start at the border item height; each side case overrides what
			// it needs.
			int biWidth = getDescriptor().getBorderItemHeight();
			int biHeight = getDescriptor().getBorderItemHeight();
			switch (side) {
				case PositionConstants.NORTH:
					// North and south share the block width among their ports. Example: width 30
					// with two ports gives spacing 15, x 7 then 22, and width 7.
					biDeltaX = (X2) / sidesPortsNum[sideIdx];
					biX = biDeltaX / 2;
					biY = 0 + biHeight / 2;
					biWidth = biDeltaX / 2;
					break;
				case PositionConstants.SOUTH:
					biDeltaX = (X2) / sidesPortsNum[sideIdx];
					biX = biDeltaX / 2;
					biY = (Y2) - biHeight / 2;
					biWidth = biDeltaX / 2;
					break;
				case PositionConstants.WEST:
					// West ports share the height. Example: height 30 with three inputs gives
					// spacing 10, y 5, 15, 25, height 10 and x 0. East uses the same spacing at x
					// equal to the width.
					if ( inputs.size() > 0 ) {
						biDeltaY = (Y2) / inputs.size();
						biX = 0;
						biY = biDeltaY / 2;
						biHeight = biDeltaY;
					}
					break;
				case PositionConstants.EAST:
					if ( outputs.size() > 0 ) {
						biDeltaY = (Y2) / outputs.size();
						biX = (X2);
						biY = biDeltaY / 2;
						biHeight = biDeltaY;
					}
					break;
				default:
					break;
			}
			int sidePortsNum = 0;
			for (; sidePortsNum < sidesPortsNum[sideIdx]; ++sidePortsNum) {
				BlockInterface bi = (BlockInterface)it.next();
				String borderItemId = bi.getName();
				final int X = biX;
				final int Y = biY;
				final int W = biWidth;
				final int H = biHeight;
				// Logical positions and sizes are converted to device units before storing.
				boundsMap.put(borderItemId, new BorderItemParametersHolder
					(this, new Dimension(mm.LPtoDP(W), mm.LPtoDP(H)),
					 side, new Point(mm.LPtoDP(X), mm.LPtoDP(Y))));
				// Vertical sides advance y and horizontal sides advance x.
				if (biDeltaY == 0) {
					biX += biDeltaX;
				} else {
					biY += biDeltaY;
				}			
			}
		}
		setBoundsMap(boundsMap);
		
		return boundsMap;	
	}
	
    /**
     * Only "IN", in any case, selects input interfaces; any other type string selects output
     * interfaces. Element order is kept.
     */
    private List<BlockInterface> getPorts( List<?> borderElements, String type) {
    	List<BlockInterface> ports = new ArrayList<BlockInterface>();
        for (int i=0; i< borderElements.size(); i++) {
        	Object element = borderElements.get(i);
        	if (type.equalsIgnoreCase("IN")) {
        		if (element instanceof InputInterfaceImpl) {
        			ports.add((BlockInterface)element);
        		}
        	} else {
        		if (element instanceof OutputInterfaceImpl) {
        			ports.add((BlockInterface)element);
        		}
        	}
        }
        return ports;
    }
	
	public void filter(FilterBlocksAction.FilterBlocksType filterValue) {
	    AbstractBlock block = (AbstractBlock) ((Node) getModel()).getElement();
	    // Compound and ladder blocks are never greyed by the block filter.
	    if( (block instanceof CompoundBlockImpl) || block instanceof AbstractLadderBlock) {
	    	return;
	    }
        final AbstractBlockFigure figure = (AbstractBlockFigure) getPrimaryShape();
        // The figure's safety type is read, and SAFEANDSTANDARD counts as SAFE. Such a block stays
        // enabled under the FS filter and is greyed under the ST filter. The default filter
        // enables every block.
        Safetytype safetyType = figure.getBlockSafetyType();
        
        if(safetyType ==  Safetytype.SAFEANDSTANDARD) {
            safetyType =  Safetytype.SAFE;
        }
        
        if( (filterValue == FilterBlocksAction.FilterBlocksType.FS_COMP_FILTER && safetyType != Safetytype.STANDARD ) 
    		|| (filterValue == FilterBlocksAction.FilterBlocksType.ST_COMP_FILTER && safetyType == Safetytype.STANDARD)
    		|| (filterValue == FilterBlocksAction.FilterBlocksType.DEFAULT_FILTER) ) {
        	setDisabledLook(false);
        } else {
        	setDisabledLook(true);
        }
    }

	@Override
	public List getChildren() 
	{
		return super.getChildren();
	}
	
	public boolean is_disabled() {
		return _disabled;
	}
	
    @Override
	protected void registerModel() {
        // The viewer is read before super.registerModel. Afterwards the part is also registered
        // under the block's id, unless the view has no element. The viewer must be an
        // IDiagramGraphicalViewer.
        EditPartViewer viewer = getViewer();
		super.registerModel();
		EObject ref = getNotationView().getElement();
		if(ref == null)
		{
			return;
		}
		this.elementGuid = ((AbstractBlock)ref).getId();
		((IDiagramGraphicalViewer)(viewer)).registerEditPartForElement(elementGuid, this);
	}
	
    /**
     * Set by setConnectionFig and removed from its layer by removeAnnotaion.
     */
    private IFigure _connectionFig = null;
    
    /**
     * Set by setAnnotationFig, brought to front on selection, and removed by removeAnnotaion.
     */
    private AnnotationFigure _annotationFig = null;

    /**
     * Label found by a double-click on a powerflow page; cleared once handled.
     */
    protected InterfacePfValueFigure _powerflowFigure;
    
	/**
	 * Scans border item containers and returns the text of the last powerflow label found, or null
	 * when none exists.
	 */
	protected String getOnlineValue() {
		String value = null;
		for (Object child : figure.getChildren()) {
			if (child instanceof BorderItemContainerFigure) {
				for (Object childFigure : ((BorderItemContainerFigure) child).getChildren()) {
					if (childFigure instanceof DefaultBorderItemFigure) {
						InterfacePfValueFigure pfValueFigure = ((DefaultBorderItemFigure) childFigure).getPowerflowFigure();
						if (pfValueFigure != null) {
							value = pfValueFigure.getOrigText();
						}
					}
				}
			}
		}
		return value;
	}
	
    @Override
	public void performRequest(Request request) 
    {
        // A disabled figure swallows every request, including open.
        if (!getPrimaryShape().isEnabled())
        {
            return;
        }
	
		// On powerflow pages an open request is first passed to the powerflow label under the
		// pointer, then still handed to super.
		if (request.getType() == RequestConstants.REQ_OPEN && getPage().isPowerflowPage()) 
		{
			if (_powerflowFigure == null) 
			{
				_powerflowFigure = findPowerflowFigure(request);
			}
			
			if (_powerflowFigure != null) 
			{
				_powerflowFigure.handleMouseDoubleClicked();
				_powerflowFigure = null;
			}
		}
		
        super.performRequest(request);
	}
	
	protected InterfacePfValueFigure findPowerflowFigure(Request request) 
	{
		// The request must be a LocationRequest. Its location is moved into the primary shape's
		// coordinates before the label lookup.
		final Point point = new Point(((LocationRequest) request).getLocation());
		getPrimaryShape().translateToRelative(point);
		
		return PmultiGUIUtil.getPowerflowLabelAt(this, point);
	}
	
	public void setAnnotationFig(AnnotationFigure annotationFig) {
		_annotationFig = annotationFig;
	}
	
	public void setConnectionFig(IFigure connectionFig) {
		_connectionFig = connectionFig;
	}
}
