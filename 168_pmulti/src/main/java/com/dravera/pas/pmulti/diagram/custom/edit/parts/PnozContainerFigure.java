/*
 * Paints the rounded background of one grid cell on a page and shows selection on it. The fill
 * color depends on the selection state and, when unselected, on whether the page holds a block at
 * this grid position and whether it is a powerflow page. The shape is inset from the bounds and
 * narrowed further when IO names are overlaid. showSelection and hideSelection flip the shared
 * selected flag and repaint, so fillShape picks up the change, while isVisible hides the cell
 * whenever the page edit part lists its position as invisible.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.figures.ICustomSelectionFeedback;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Class to provide the background of the PNOZ container
 */
public class PnozContainerFigure extends Shape implements ICustomSelectionFeedback {

	/**
	 * Read by fillShape; only showSelection and hideSelection change it.
	 */
	private boolean selected;
	private final String uniqueId;
	private PageEditPart _editPart;
	private GridPosition _gridPosition;
	/**
	 * Captured once at construction and used for the overlay length, whereas fillShape reads the
	 * corner rounding from the provider on every paint.
	 */
	IDisplayProperties properties = DisplayPropertiesProvider.getInstance().
			getDisplayProperties();

	public PnozContainerFigure(String editPartId, PageEditPart pageEditPart, GridPosition gridPosition){
		this.uniqueId = editPartId;
		_editPart = pageEditPart;
		_gridPosition = gridPosition;
	}
	
	@Override
	protected void fillShape(Graphics graphics) {
		Rectangle r = getBounds();
		
		if(selected) {
			// Translucent fill so what lies under the selection stays visible; the alpha is reset
			// to opaque at the end of fillShape so later drawing on the same Graphics is not
			// faded.
			graphics.setAlpha(80);
			// reserved for selection color
			graphics.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
		} else {

			// set block background color with white as default
			if (_editPart.getPage().getBlock(_gridPosition) == null
					&& _editPart.getPage().isPowerflowPage()) {
				graphics.setBackgroundColor(ColorConstants.white);
			} else {
				graphics.setBackgroundColor(PmultiResourceRegistry.getColorRegistry()
						.get("block_container"));
			}
		}
		int rounding = DisplayPropertiesProvider.getInstance().getDisplayProperties().getBlockRoundCornerSize();
		// Insets 4 pixels on each side and 2 at top and bottom. With bounds x=10, width=100 and an
		// overlay length of 6, x becomes 10+6+4=20 and the width becomes 100-12-8=80.
		graphics.fillRoundRectangle(new Rectangle(getFigureXPos(r.x)+4, r.y+2,
				getFigureWidth(r.width) - 8, r.height-4), rounding, rounding);
		graphics.setAlpha(255);
	}

	private boolean shouldOverlay() {
		boolean shouldOverlay = false;
		//If this is a powerflow page, draw over the IO stubs 
		if (_editPart.getPage().isPowerflowPage() ||
				DisplayPropertiesProvider.getInstance().getDisplayProperties().drawBlockIOName() ==
				IDisplayProperties.BlockIONameDrawType.OVERLAY) {
			shouldOverlay = true;
		}
		return shouldOverlay;
	}
	
	private int getFigureXPos(int xPos) {
		int x = xPos;
		if(shouldOverlay()) {
			x += properties.getIOPointOverlayLength(); 
		}
		return x;
	}

	private int getFigureWidth(int width) {
		int figureWidth = width;
		if(shouldOverlay()) {
			figureWidth -= (2 * properties.getIOPointOverlayLength()); 
		}
		return figureWidth;
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#isVisible()
	 */
	@Override
	public boolean isVisible() {
		if (_editPart.getInvisibleCells().contains(_gridPosition)) {
			return false;
		}
		else {
			return super.isVisible();
		}
	}

	public void hideSelection() {
		selected = false;
		repaint();
	}
	
	@Override
	protected void outlineShape(Graphics arg0) {
		
	}

	public void showSelection() {
		selected = true;
		repaint();
	}

	public String getFigureId() {

		return uniqueId;
	}

}
