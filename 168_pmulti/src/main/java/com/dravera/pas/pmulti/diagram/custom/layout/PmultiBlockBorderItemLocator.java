/*
 * Places a block's input and output interface figures along its left and right edges, and puts
 * each interface's negation circle beside it. The constructor and every relocate call run one
 * positioning pass over all interface children of the parent edit part. Each child's row comes
 * from InterfaceLocatorHelper, using its index in child order. For non-ladder blocks, both edges
 * move inward by the overlay length when names are overlaid or the page is a powerflow page.
 * Ladder blocks instead pull their interfaces inward by the ladder IO inset.
 */
package com.dravera.pas.pmulti.diagram.custom.layout;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeTypes;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;

public class PmultiBlockBorderItemLocator extends BorderItemLocator {

	private final ShapeNodeEditPart _parentPart;
	
	public PmultiBlockBorderItemLocator(ShapeNodeEditPart parentPart) {

		// The border offset handed to BorderItemLocator is 8 device units, converted to logical
		// units by the default map mode.
		super(MapModeTypes.DEFAULT_MM.DPtoLP(8), parentPart.getFigure() );
		
		_parentPart = parentPart;		
		// Children get their locations at construction, before any relocate call.
		positionChildren(_parentPart);
	}
	
	@Override
	public void relocate(IFigure figure) {

		// The figure argument is ignored, so relocating one border item re-lays out every
		// interface child of the parent.
		positionChildren(_parentPart);
	}
	
	protected Rectangle getParentBorder() {
		
		Rectangle bounds = getParentFigure().getBounds().getCopy();

		// NodeFigure parents use their handle bounds rather than the full bounds. Both are copied,
		// so callers can change the result without moving the figure.
		if (getParentFigure() instanceof NodeFigure)
			bounds = ((NodeFigure) getParentFigure()).getHandleBounds().getCopy();

		return bounds;
	}
	
	public IFigure getParentFigure() {

		return _parentPart.getFigure();
	}
	
	private void positionChildren(ShapeNodeEditPart parentPart) {
		
		// The LinkedHashSet keeps child order, which decides each interface's row index, and it
		// drops duplicate parts.
		Set<ShapeNodeEditPart> childrenParts = new LinkedHashSet<ShapeNodeEditPart>(parentPart.getChildren());
		
		//If we are dealing with a ladder block shift interfaces to right instead of overlay
		boolean isLadderBlock = false;
		
		if(parentPart instanceof InputMultiEditPart || parentPart instanceof OutputMultiEditPart) {
			
			isLadderBlock = true;
		}
		
		boolean shouldOverlay = true;
		// The parent must be an AbstractBlockEditPart, or this cast throws ClassCastException.
		AbstractBlock block = ((AbstractBlockEditPart)parentPart).getAbstractBlock();
		
		// Overlay stays on when the block or its page is missing.
		if( block != null && block.getPage()!=null)
			shouldOverlay = block.getPage().isPowerflowPage();
		
		List<IFigure> inputFigures = new LinkedList<IFigure>();
		List<IFigure> inputNegationFigures = new LinkedList<IFigure>();
		List<IFigure> outputFigures = new LinkedList<IFigure>();
		List<IFigure> outputNegationFigures = new LinkedList<IFigure>();
		IFigure childFigure;
		IFigure parentFigure = parentPart.getFigure();

		int parentY = parentFigure.getBounds().y;
		int parentWidth = parentFigure.getBounds().width;
		int parentX = parentFigure.getBounds().x;
		
		IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		
		if(!isLadderBlock) {
		
			// Example: with bounds x=100, width=200 and an overlay length of 10, parentX becomes
			// 110 and parentWidth becomes 180.
			if (properties.drawBlockIOName() == IDisplayProperties.BlockIONameDrawType.OVERLAY || shouldOverlay) {

				parentWidth = parentFigure.getBounds().width - 2 * properties.getIOPointOverlayLength();
				parentX = parentFigure.getBounds().x + properties.getIOPointOverlayLength();
			}
		}
		
		ShapeNodeEditPart childPart = null;

		for (Iterator<ShapeNodeEditPart> iterator = childrenParts.iterator(); iterator.hasNext();) {
		
			childPart = iterator.next();
			childFigure = childPart.getFigure();

			if (childPart instanceof InputInterfaceEditPart) {

				inputFigures.add(childFigure);
				// The negation list runs parallel to the input list, so index i in both refers to
				// the same interface; entries may be null.
				inputNegationFigures.add(((AbstractInterfaceEditPart)childPart).getNegationFig());
			
			}
			else if (childPart instanceof OutputInterfaceEditPart) {

				outputFigures.add(childFigure);
				outputNegationFigures.add(((AbstractInterfaceEditPart)childPart).getNegationFig());
			}
		}
		
		int childWidth;
		int x;
		int y;
		int circleSize= properties.getNegateInterfacePointSize();
		Rectangle newBounds;
		
		if (inputFigures.size() > 0) {
		
			for (int i = 0; i < inputFigures.size(); i++) {
			
				childFigure = inputFigures.get(i);
				childWidth = childFigure.getBounds().width;
				y = parentY + InterfaceLocatorHelper.calculateBlockInterfaceYPosition(i, isLadderBlock);
				
				x = parentX;
				
				if(isLadderBlock)
					x+= properties.getLadderIOInset();
				
				Point newLocation = new Point(x, y);
				childFigure.setLocation(newLocation);

				if (inputNegationFigures.get(i) != null) {
					
					// The circle ends one unit to the right of the interface's left edge and is
					// centred vertically, offset by one. Example: circleSize 6, height 10 gives
					// top y+3.
					newBounds = new Rectangle(x-circleSize + 1, y + (childFigure.getBounds().height / 2 - circleSize/2) + 1, circleSize, circleSize);
					inputNegationFigures.get(i).setBounds(newBounds);	
				}
			}
		}

		if (outputFigures.size() > 0) {
			for (int i = 0; i < outputFigures.size(); i++) {

				childFigure = outputFigures.get(i);
				childWidth = childFigure.getBounds().width;
				y = parentY + InterfaceLocatorHelper.calculateBlockInterfaceYPosition(i, isLadderBlock);
				// Outputs are right-aligned to the (possibly narrowed) edge. Example: 110+180-20
				// gives x=270.
				x = parentX + parentWidth - childWidth;

				if(isLadderBlock) {
					x-= properties.getLadderIOInset();
				}
				
				childFigure.setLocation(new Point(x, y));
				
				if (outputNegationFigures.get(i) != null) {
					
					// The output circle starts one unit past the interface's right edge.
					newBounds = new Rectangle(x+childWidth + 1, y + (childFigure.getBounds().height / 2 - circleSize/2) + 1, circleSize, circleSize);
					outputNegationFigures.get(i).setBounds(newBounds);
				}
			}
		}
	}
}
