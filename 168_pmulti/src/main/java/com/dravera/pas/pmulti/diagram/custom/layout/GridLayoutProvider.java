/*
 * Places the nodes of a page diagram on a grid whose sizes come from the display properties. Input
 * containers go in a column at the left, output containers in a column to the right of the main
 * cell area, and function block containers at their grid cell. layoutLayoutNodes returns a
 * Runnable that first loads the page's rows, columns and zoom into static state, then sets each
 * node's Bounds and hides some empty nodes. It then merges all bounds into the page size handed to
 * the PageEditPart. provides accepts a layout operation only when its first node's container
 * element belongs to the Pmulti package and its hint adapts to "DEFAULT".
 */
package com.dravera.pas.pmulti.diagram.custom.layout;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.AbstractLayoutNodeProvider;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNode;
import org.eclipse.gmf.runtime.diagram.ui.services.layout.ILayoutNodeOperation;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

public class GridLayoutProvider extends AbstractLayoutNodeProvider {

	/**
	 * Row and column counts are static, so every instance shares them; they keep the default of 6
	 * until resetPreferenceValues or the setters overwrite them.
	 */
	private static int numRows = 6;
	private static int numCols = 6;

	/**
	 * The work is deferred to the returned Runnable; the hint must adapt to an IGraphicalEditPart,
	 * whose viewer registry is used to map notation views to edit parts.
	 */
	public Runnable layoutLayoutNodes(final List layoutNodes,
			boolean offsetFromBoundingBox, IAdaptable layoutHint) {
		final List<?> lnodes = layoutNodes;
		final IGraphicalEditPart gep = layoutHint.getAdapter(IGraphicalEditPart.class);
		
		return new Runnable() {
			
			public void run() {
				// Maps notation views (Diagram, Node) to their edit parts; every lookup below goes
				// through it.
				final Map<?,?> registry = gep.getViewer().getEditPartRegistry();
				
				// Grid positions covered by the lower cells of multi-cell blocks; filled as nodes
				// are visited and handed to the page edit part at the end.
				final ArrayList<GridPosition> invisibleCells = new ArrayList<>();
				// Hidden function block edit parts with their grid positions; a node's entry is
				// removed before its visibility is decided again.
				final HashMap<GraphicalEditPart, GridPosition> _invisibleCells = new HashMap<GraphicalEditPart, GridPosition>();
				ListIterator<?> li = lnodes.listIterator();
				DiagramEditPart diagramEditPart = null;
				Rectangle pageBounds = new Rectangle();
				PageEditPart pageEp = null;
				ILayoutNode lnode = null;
				// Set when the page is not the top page; it selects the component start offset for
				// the main cell area.
				boolean isComponentBlock = false;
				
				
	//the following block sets up the preference values and determines the type of block
				
				while (li.hasNext()) {
					
					
					// Stops at the first node whose diagram resolves to an edit part, so the page
					// settings come from that node's diagram and lnode is left pointing at it.
					lnode = (ILayoutNode) li.next();
					NodeImpl node = (NodeImpl) lnode.getNode();
					Diagram diagram = node.getDiagram();
					if (gep != null) {
						Page page = null;
						diagramEditPart = (DiagramEditPart) registry.get(diagram);
						if (registry.get(diagram) instanceof PageEditPart) {
							pageEp = (PageEditPart) registry.get(diagram);
							page = (Page) ((Diagram) diagramEditPart.getModel()).getElement();
							if (!page.isTopPage()) {
								isComponentBlock = true;
							}
							// Must run before any bounds are computed, because the output column
							// position reads the static column count.
							resetPreferenceValues(page);
						}
					}
					
					if (diagramEditPart != null) break;
					
				}

	// resolve the page of the last visited node to decide whether it is a powerflow page
				li = lnodes.listIterator();
				Page page = null;
				// Uses the node the first loop stopped on; its page decides the powerflow block
				// width and the top-page width extension.
				NodeImpl node = (NodeImpl) lnode.getNode();
				Diagram nodeDiagram = node.getDiagram();
				diagramEditPart = (DiagramEditPart) registry.get(nodeDiagram);
				if (registry.get(nodeDiagram) instanceof PageEditPart) {
					page = (Page) ((Diagram) diagramEditPart.getModel()).getElement();
				}
				boolean isPowerflow = (page).isPowerflowPage();
	      		
				while (li.hasNext()) {
					//reset value in case of multi-cell block- to the correct default:
					
					int BLOCK_HEIGHT = getStandardBlockHeight();
	     			lnode = (ILayoutNode) li.next();
	    			AbstractContainer nodeElement = (AbstractContainer) lnode.getNode().getElement();
   
					// BLOCK_HEIGHT is reset to the standard height for each node; a multi-cell
					// block gets a taller height and adds its covered cells to invisibleCells.
					BLOCK_HEIGHT = multiCellBlockLayout(nodeElement, BLOCK_HEIGHT, invisibleCells);
	    			Node nodeView = lnode.getNode();	
	    			
	    			GraphicalEditPart ep = (GraphicalEditPart) registry.get(lnode.getNode());
	    			
	    			_invisibleCells.remove(ep);
	    			// Visible by default so a node hidden by an earlier layout shows again once
	    			// none of the hiding conditions apply.
	    			ep.getFigure().setVisible(true);//set node to visible by default
	    			
	    			// A node is a candidate for hiding on a powerflow page, in a cell covered by a
	    			// block already visited in this loop, or when the project is inactive; it is
	    			// hidden only if its edit part has no children.
	    			if ((isPowerflowPart(ep)) || 
	    					invisibleCellsContain(nodeElement, invisibleCells) || !page.getProject().isActive()) {
	    				
	    				ep = (GraphicalEditPart) registry.get(lnode.getNode());
	    				if (nodeElement instanceof AbstractContainer &&
	    						ep.getChildren().isEmpty()) {
	    					ep.getFigure().setVisible(false); //for analyse of powerflow, hide nodes with no children
	    					
	    					if (nodeElement instanceof FunctionBlockContainer) {
	    						_invisibleCells.put(ep, ((FunctionBlockContainer)nodeElement).getGridPosition());
	    					}
	    				}
	    			}
	    			
	    			// The existing Bounds object is changed in place by the locate methods and
	    			// written back as the layout constraint after the branch.
	    			Bounds bounds = (Bounds) nodeView.getLayoutConstraint();
	    			
		       		if (nodeElement instanceof InputContainer) {
		       			
		       			// An input container's row selects its Y position in the left column.
		       			bounds = locateAndConfigureInputComponent(bounds, nodeElement.getRow());
		       			
		       			
		       			pageBounds.union(
		       					new Rectangle(
	    			                    bounds.getX(), 
	    			                    bounds.getY(), 
	    			                    bounds.getWidth(), 
	    			                    bounds.getHeight()));
		       			
		       		} else if (nodeElement instanceof OutputContainer) {
		       			
		       			bounds = locateAndConfigureOutputComponent(isPowerflow,bounds,nodeElement.getRow());
		    			
		       			pageBounds.union(
		       					new Rectangle(
	    			                    bounds.getX(), 
	    			                    bounds.getY(), 
	    			                    bounds.getWidth(), 
	    			                    bounds.getHeight()));
	    			} else {
	    				// Every node that is neither input nor output is cast to
	    				// FunctionBlockContainer here.
	    				final GridPosition pos = ((FunctionBlockContainer) nodeElement).getGridPosition();
	    				

	    				bounds = locateAndConfigureMainComponent(isPowerflow,bounds,pos,isComponentBlock, BLOCK_HEIGHT);
	    				
		       			pageBounds.union(
		       					new Rectangle(
	    			                    bounds.getX(), 
	    			                    bounds.getY(), 
	    			                    bounds.getWidth(), 
	    			                    bounds.getHeight()));
	    			}
		
		       		lnode.getNode().setLayoutConstraint(bounds);
				}

				// Lets the page edit part know which cells are covered by multi-cell blocks.
				pageEp.setInvisibleCells(invisibleCells);
				
		    	// Extends the page rectangle to the origin so the left and top margins count
		    	// toward its size.
		    	pageBounds.union(new Point(0, 0));
				// Adds one vertical gap below the lowest node.
				pageBounds.height = pageBounds.height + getStandardGapY();
				pageEp.refreshNavigationBar();
				if (page.isTopPage())
					pageBounds.width += getStandardGapX() + getIOPointOverlayLength();
				pageEp.setCachedBounds(pageBounds);
				pageEp.refreshRulers();
				
			}
			
		};

	}

	/**
	 * Input containers all share the start X and the fixed input/output size.
	 */
	private Bounds locateAndConfigureInputComponent(Bounds bounds, int row) {
		bounds.setX(getStartXPos());
		bounds.setWidth(getInputOutputWidth());
		bounds.setY(getLadderYPosition(row));
		bounds.setHeight(getInputOutputHeight());
		return bounds;
	}

	/**
	 * Output X is the start X plus the component start plus numCols blocks and numCols+1 gaps;
	 * with start 20, component start 30, 6 columns, width 100 and gap 10, that is 50 + 600 + 70 =
	 * 720.
	 */
	private Bounds locateAndConfigureOutputComponent(boolean isPowerflow, Bounds bounds, int row) {
		final int xMainCellArea = (getNumCols() * getStandardBlockWidth(isPowerflow)) +
			(getNumCols() + 1) * getStandardGapX();
       			
   		final int xstartMainCellArea = getStartXPos() + getComponentStartXPos();
   		final int xOutputComponent = xstartMainCellArea + xMainCellArea;
   		
   		bounds.setX(xOutputComponent);
		bounds.setY(getLadderYPosition(row));
		bounds.setHeight(getInputOutputHeight());
		bounds.setWidth(getInputOutputWidth());
		return bounds;
	}

	/**
	 * Each row index is counted in allowed-interfaces-per-block units; with 4 per block, height 80
	 * and gap 20, row 5 falls in block row 1 and gets startY + 100.
	 */
	private int getLadderYPosition(int row) {
		final IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		return displayProperties.getStartYPos() + InterfaceLocatorHelper.calculateBlockRowYPosition(row, displayProperties.getAllowedInterfacesPerBlock(), displayProperties.getStandardBlockHeight(), displayProperties.getStandardGapY());
	}

	/**
	 * Y uses the standard block height as the row pitch, so a multi-cell block keeps the grid
	 * spacing and only its own height grows.
	 */
	private Bounds locateAndConfigureMainComponent(boolean isPowerflow,
			Bounds bounds, final GridPosition pos,
			final boolean BLOCKS_CONTAINED_IN_COMPONENTS,
			final int BLOCK_HEIGHT) {
		bounds.setX(getStartMainCellAreaXPosition(BLOCKS_CONTAINED_IN_COMPONENTS)
					+ getBlockXPosition(pos.getX(),isPowerflow));
		bounds.setY(getStartYPos() + pos.getY() * (getStandardBlockHeight() + getStandardGapY()));
		bounds.setHeight(BLOCK_HEIGHT);
		bounds.setWidth(getStandardBlockWidth(isPowerflow));
		return bounds;
	}

	/**
	 * Columns are 1-based and each column is preceded by one gap; with width 100 and gap 10,
	 * column 1 gives 10, column 2 gives 120 and column 3 gives 230.
	 */
	public static int getBlockXPosition(int columnIndex, boolean isPowerflow) {
		return ((columnIndex - 1) * getStandardBlockWidth(isPowerflow)
				+ (columnIndex * getStandardGapX()));
	}

	/**
	 * Blocks inside components start after the component offset; otherwise they start after the
	 * program offset, plus the IO point overlay length when block IO names are drawn as an
	 * overlay.
	 */
	public static int getStartMainCellAreaXPosition(final boolean blocksContainedInComponents) {
		int xstartMainCellArea= 0;
        if (blocksContainedInComponents)
        {
            xstartMainCellArea = getStartXPos() + getComponentStartXPos();
        }
        else
        {
        	final IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
        	if (displayProperties.drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY)
        	{
	            xstartMainCellArea = getStartXPos() + getProgramStartXPos() + getIOPointOverlayLength();
        	}
        	else
        	{
        		xstartMainCellArea = getStartXPos() + getProgramStartXPos();
        	}
        }
        
        return xstartMainCellArea;
	}
	
	/**
	 * True for the edit part of a powerflow page, or for a container edit part with no children
	 * whose parent edit part is a page edit part for a powerflow page.
	 */
	private boolean isPowerflowPart(GraphicalEditPart ep) {
		if (ep instanceof PageEditPart) {
			if (((Page) ((PageEditPart) ep).getDiagramView().getElement()).isPowerflowPage())
				return true;
		} else if (ep instanceof AbstractContainerEditPart) {
			AbstractContainerEditPart acep = (AbstractContainerEditPart) ep;
			if (acep.getChildren().isEmpty() &&	((Page) ((PageEditPart) acep.getParent()).getDiagramView().getElement()).isPowerflowPage())
				return true;
		}
		return false;
	}

	
	/**
	 * Copies the page's grid size into the shared static fields and sets the zoom level through
	 * ZoomHelper.
	 */
	private void resetPreferenceValues(Page page) {
		setNumRows(page.getRows());
		setNumCols(page.getColumns());
		ZoomHelper.setZoomLevel(page.getZoom());
	}

	/**
	 * Compares coordinates rather than object identity, because the list holds newly created
	 * GridPosition objects; containers other than function blocks always give false.
	 */
	private boolean invisibleCellsContain(AbstractContainer nodeElement,
			List<GridPosition> cells) {
		boolean bool = false;
		if (nodeElement instanceof FunctionBlockContainer) {
			GridPosition gp = ((FunctionBlockContainer)nodeElement).getGridPosition();
			int listPosX = -1;
			int listPosY = -1;
			for (int i = 0; i < cells.size(); i++) {
				listPosX = cells.get(i).getX();
				listPosY = cells.get(i).getY();
				if (gp.getX() == listPosX && gp.getY() == listPosY) {
					bool = true;
					break;
				}
		    }
		}
		
		return bool;
	}

	public boolean provides(IOperation operation) {
		
			if (operation instanceof ILayoutNodeOperation) {	//check if this is layouting the page
				Iterator<?> nodes = ((ILayoutNodeOperation) operation).getLayoutNodes().listIterator();
				if (nodes.hasNext()) {	//check if this is being displayed within the context of a page
					Node node = ((ILayoutNode) nodes.next()).getNode();
					View container = (View) node.eContainer();
					// Any layout operation whose first node's container element comes from another
					// EMF package is left to other providers.
					if (!(PmultiPackage.eINSTANCE).equals(container.getElement().eClass().getEPackage()))
						return false;
				}
				
				if (operation instanceof ILayoutNodeOperation) {
					IAdaptable layoutHint = ((ILayoutNodeOperation) operation).getLayoutHint();
					String layoutType = layoutHint.getAdapter(String.class);
					// Only the default layout type is handled; the string is taken from the layout
					// hint's String adapter.
					return "DEFAULT".equals(layoutType);
				}
				
			}
		
		return false;
	}

	public static int getNumCols() {
		return numCols;
	}

	public static void setNumCols(int pnumCols) {
		numCols = pnumCols;
	}

	public static int getNumRows() {
		return numRows;
	}

	public static void setNumRows(int pnumRows) {
		numRows = pnumRows;
	}

	/**
	 * These getters read the current display properties on every call, so the values are not
	 * cached in this class.
	 */
	public static int getInputOutputHeight() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getInputOutputHeight();
	}

	public static int getInputOutputWidth() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getInputOutputWidth();
	}

	public static int getAllowedInterfacesPerBlk() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getAllowedInterfacesPerBlock();
	}

	public static int getAllowedInputOutputsPerBlock() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getAllowedInputOutputsPerBlock();
	}

	public static int getStandardGapX() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStandardGapX();
	}

	public static int getStandardGapY() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStandardGapY();
	}

	public static int getStandardBlockHeight() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStandardBlockHeight();
	}

	/**
	 * Without a flag, the non-powerflow block width is used.
	 */
	public static int getStandardBlockWidth() {
		return getStandardBlockWidth(false);
	}
	

	public static int getStandardBlockWidth(boolean isPowerFlow) {
		if (isPowerFlow)
			return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStandardBlockWidthPowerflow();
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStandardBlockWidth();
	}

	public static int getStartXPos() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStartXPos();
	}

	public static int getStartYPos() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getStartYPos();
	}
	
	public static int getProgramStartXPos() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getProgramStartXPos();
	}
	public static int getComponentStartXPos() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getComponentStartXPos();
	}
	public static int getIOPointOverlayLength() {
		return DisplayPropertiesProvider.getInstance().getDisplayProperties().getIOPointOverlayLength();
	}
	public static int getNumberOfCells(AbstractBlock block) {
		// A new AbstractBlockLayoutProvider is built for the block on each call.
		return (new AbstractBlockLayoutProvider(block)).getNumberOfCells();
	}

	/* marks the cells covered by a multi-cell block as invisible and returns the block height */
	private int multiCellBlockLayout(AbstractContainer container, int BLOCK_HEIGHT, 
			ArrayList<GridPosition> invisibleCells) {
    	if (container.getBlock() != null) {
			if (container instanceof FunctionBlockContainer) {
				int numberOfCells = getNumberOfCells(container.getBlock());
				if (numberOfCells > 1) {
					GridPosition pos = ((FunctionBlockContainer) container)
							.getGridPosition();
					// add array of GridPositions to map childPoint.x=pos.x,
					// childPoint.y= pos.y+ i
					GridPosition apos = null;
					// For a block spanning 3 cells at (2,4), this adds the positions (2,5) and
					// (2,6).
					for (int i = 0; i < numberOfCells - 1; i++) {
						apos = PmultiFactory.eINSTANCE.createGridPosition();
						apos.setX(pos.getX());
						apos.setY(pos.getY() + (i + 1));
						invisibleCells.add(apos);
					}
					// The height spans all cells and the gaps between them; with 3 cells, height
					// 80 and gap 20, it is 240 + 40 = 280.
					BLOCK_HEIGHT = (BLOCK_HEIGHT * numberOfCells)
							+ (getStandardGapY() * (numberOfCells - 1));
				}
			}
		}
    	return BLOCK_HEIGHT;
	}
}
