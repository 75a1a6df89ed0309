package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Layer used on diagram canvas to inidcate mouse position
 *
 */
public class MousePositionLayer extends Layer {

	/** String constant identifying the custom layer specific to PMulti */
	public static final String MOUSE_POSITION_LAYER = "MousePositionLayer";
	/** Point constant for mouse point */
	private Point position = new Point();
	/** Drawing referance point*/
	private Point pLine;
	/** Drawing point */
	private Point p2;
	/** Level of fade for fade out of layer */
	private int fadeLevel;
	/** Current tool type */
	private ManageRowsColumnsTool.ManageRowsColumnsToolType toolType;
	/** The color for the colors to fade */
	protected Color color = ColorConstants.white;
	/**Number of containers added */
	private Point addedContainers = new Point(0 ,0);
	/** Position to start fading */
	private Point addedPosition;
	/** Used to adjust fade*/
	private double positionDelta = 0;
	/** Timer driving the current highlight fade */
	private Timer fadeTimer;
	
	/**
	 * Returns false when there is no current editor or the editor has no page, so such pages use
	 * the input/output width as their x origin.
	 */
	boolean isTopPage() {
		PmultiDiagramEditor editor = PmultiDiagramEditor.getCurrent();
		
		return ((editor != null) ? ((editor.getPage() != null ) ? editor.getPage().isTopPage() : false) : false);
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);

		int dWidth = getDiagramWidth();
		int dHeight = getDiagramHeight();

		// Compares by identity. The snapped point is recalculated only after updateParameters
		// stores a new Point object, not when the same object changes.
		if (pLine != position) {
			pLine = position;
			p2 = getPositionBetweenContainers(position);
			setSize(dWidth, dHeight);
		}

		//Set line colour
		graphics.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
		// Insert tools draw a 1-pixel line on the gap. Remove tools fill one block-plus-gap band
		// that starts at that gap.
		switch(toolType)  {
		case INSERT_SINGLE_ROW:
			graphics.setLineWidth(1);
			graphics.drawLine(0, p2.y, dWidth, p2.y);
			break;
		case INSERT_SINGLE_COLUMN:
			graphics.setLineWidth(1);
			graphics.drawLine(p2.x, 0, p2.x, dHeight);
			break;
		case INSERT_MULTIPLE:
			graphics.setLineWidth(1);
			graphics.drawLine(p2.x, 0, p2.x, dHeight);
			graphics.setLineWidth(1);
			graphics.drawLine(0, p2.y, dWidth, p2.y);
			break;
		case REMOVE_SINGLE_ROW:		
			graphics.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
			Rectangle r = new Rectangle(0,  p2.y, dWidth, GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY());
			graphics.fillRectangle(r);
			break;
		case REMOVE_SINGLE_COLUMN:
			graphics.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
			r = new Rectangle(p2.x, 0, GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider.getStandardGapX(), dHeight);
			graphics.fillRectangle(r);		
			break;
		default:
			break;
		}
		
		drawHighlightAdded(graphics);
	}


	/**
	 * Draw highlighting for recently added rows or columns (NOT REMOVED)
	 * 
	 * @param graphics - graphics context
	 */
	private void drawHighlightAdded(Graphics graphics) {
		
		int newWidth = getDiagramWidth();
		int newHeight = getDiagramHeight();

		setSize(newWidth, newHeight);
		
		// set colour and move position/resize as appropriate as detect removal or addition
		graphics.setBackgroundColor(this.color);
		
		// The added-area highlight is drawn only after highlightAdded has recorded a start
		// position.
		if (addedPosition != null) {
			if (addedContainers.y != 0) {
				int w = 0;
				int x = 0;
				
				// The y count spans columns. Example: 2 columns with block width 100 and gap 10
				// gives w = 220.
				w = addedContainers.y * (GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider.getStandardGapX());
			
				// Remove and add have different starting points
				x = addedPosition.x;
				switch(toolType) {
					case REMOVE_SINGLE_ROW:
					case REMOVE_SINGLE_COLUMN:
						// While removing, w shrinks by 4*delta and x moves by 2*delta, so the band
						// shrinks about its centre. It starts half a pitch left of the recorded
						// gap.
						w -= 4 * (int) positionDelta;	
						x = x - (GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider.getStandardGapX())/2 + 2 * (int) positionDelta;
						if (w <= 0) {
							// Forcing the fade to its end makes the timer stop on its next tick.
							this.fadeLevel = 255;
						}
				default:
						break;
				}

				Rectangle r = new Rectangle(x, 0, w, newHeight);
				graphics.fillRoundRectangle(r, 30, 30);
				
			}
			if (addedContainers.x != 0) {
				int h = 0;
				int y = 0;
			
				h = addedContainers.x * (GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY());
				
				y = addedPosition.y;
				switch(toolType) {
					case REMOVE_SINGLE_ROW:
					case REMOVE_SINGLE_COLUMN:
						// Rows shrink at half the column rate: h by 2*delta and y by delta.
						h -= 2 * (int) positionDelta;	
						y = y - (GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY())/2 + (int) positionDelta;
						if (h <= 0) {
							this.fadeLevel = 255;
						}
				default:
						break;
				}
				
				Rectangle r = new Rectangle(0, y, newWidth, h);
				graphics.fillRoundRectangle(r, 30, 30);
			}
		}
		
	}
	
	/**
	 * Determine between container position to draw line
	 * 
	 * @param p - point used as base to what is drawn
	 * @return - new point to be used to draw line
	 */
	private Point getPositionBetweenContainers(Point p) {
		// Get constants required
		int pageXPos = getPageXPos();
		
		int gapX = GridLayoutProvider.getStandardGapX();
		int blockW = GridLayoutProvider.getStandardBlockWidth();
		int gapY = GridLayoutProvider.getStandardGapY();
		int blockH = GridLayoutProvider.getStandardBlockHeight();
		
		Point gapNoN = getSomething(p, blockW, blockH, gapX, gapY, pageXPos);
		Point retPoint = new Point();
		
		// Calculate the position that is supposed to be returned, iterate with the gap size
		retPoint.x = pageXPos + gapNoN.x * (gapX + blockW)  + gapX/2 + 5;
		// Sits half a gap above row n, in the middle of the gap before that row.
		retPoint.y = GridLayoutProvider.getStartYPos() + gapNoN.y * (gapY + blockH) - gapY/2;
		
		return retPoint;
	}

	/**
	 * Determine the layout row and column position selected 
	 * 
	 * @param p - point used as base to what is drawn
	 * @param blockW width of a diagram block
	 * @param blockH height of a diagram block
	 * @param gapX x width between blocks on the x axis
	 * @param gapY y height between diagram block on the y axis
	 * @param pageXPos - base x pos of the diagram page
	 * 
	 * @return place in diagram selected
	 */
	private Point getSomething(Point p, int blockW, int blockH, int gapX, int gapY, int pageXPos) {
		double deltaW;
		double deltaH;
		switch(toolType) {
		case INSERT_MULTIPLE:
		case INSERT_SINGLE_COLUMN:
		case INSERT_SINGLE_ROW:
			// For insert tools, half a block is added so the mouse snaps to the nearest boundary.
			// Example: pageXPos 20, block 100, gap 10, x 180 gives (160 + 50) / 110 = 1.
			deltaW = blockW/2;
			deltaH = blockH/2.0;
			break;
		case REMOVE_SINGLE_ROW:
		case REMOVE_SINGLE_COLUMN:
		default:
			deltaW = 0;
			// For remove tools, the whole block is subtracted before adding 1, so y picks the row
			// that contains the mouse.
			deltaH = blockH;
			break;
		}
		
		// Calculate the slot place in the table drawinhg location
		int gapNoX = (int) ((p.x - pageXPos + deltaW)/(gapX + blockW));
		// The int cast truncates toward zero, so slightly negative values become 0 rather than -1.
		int gapNoY = (int) (((p.y - GridLayoutProvider.getStartYPos() - deltaH)/(gapY + blockH)) + 1);
		
		Point gapNoN = normaliseRowAndColumnSelected(gapNoX, gapNoY);
		return gapNoN;
	}
	
	
	/**
	 * Determine the layout row and column position selected for the current mouse position
	 * 
	 * @return place in diagram selected
	 */
	public Point getRowAndColumnSelected() {
		Point p = this.position;
		
		// Get constants required
		int pageXPos = getPageXPos();
		
		int gapX = GridLayoutProvider.getStandardGapX();
		int blockW = GridLayoutProvider.getStandardBlockWidth();
		int gapY = GridLayoutProvider.getStandardGapY();
		int blockH = GridLayoutProvider.getStandardBlockHeight();
		
		Point gapNoN = getSomething(p, blockW, blockH, gapX, gapY, pageXPos);
		return gapNoN;
	}
	
	/**
	 * Normalise the point of row and column selected making sure is within limits
	 * 
	 * @param gapNoX - x position before normalising
	 * @param gapNoY - y position before normalising
	 * @return - Point normalised 
	 */
	private Point normaliseRowAndColumnSelected(int gapNoX, int gapNoY) {
		// Set range of selections depending on situation
		int minX;
		int minY;
		int maxX;
		int maxY;
		// Insert tools address boundaries 0..n (n+1 of them). Remove tools address existing rows
		// and columns 0..n-1.
		switch(toolType) {
		case INSERT_MULTIPLE:
		case INSERT_SINGLE_COLUMN:
		case INSERT_SINGLE_ROW:
			minX = 0;
			minY = 0;
			maxX = GridLayoutProvider.getNumCols();
			maxY = GridLayoutProvider.getNumRows();
			break;
		case REMOVE_SINGLE_ROW:
		case REMOVE_SINGLE_COLUMN:
		default:
			minX = 0;
			minY = 0;
			maxX = GridLayoutProvider.getNumCols() - 1;
			maxY = GridLayoutProvider.getNumRows() - 1;
			break;
		}
		
		// normalise if required
		int x;
		int y;
		
		if (gapNoX < minX) {
			x = minX;
		}
		else if (gapNoX > maxX) {
			x = maxX;
		}
		else {
			x = gapNoX;
		}
		
		if (gapNoY < minY) {
			y = minY;
		}
		else if (gapNoY > maxY) {
			y = maxY;
		}
		else {
			y = gapNoY;
		}
		
		return new Point(x, y);
	}

	/**
	 * Get diagram width
	 * @return diagram width
	 */
	private int getDiagramWidth() {
		int pageXPos = getPageXPos();
		// Example: pageXPos 20, 3 columns, block 100, gap 10 gives 40 + 330 + 10 + 5 = 385.
		return 2 * pageXPos + GridLayoutProvider.getNumCols() * (GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider.getStandardGapX()) + GridLayoutProvider.getStandardGapX()+5;
	}

	/**
	 * Get diagram height
	 * @return diagram height
	 */
	private int getDiagramHeight() {
		int startY = GridLayoutProvider.getStartYPos();

		int dHeight = GridLayoutProvider.getNumRows() * (GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY()) + GridLayoutProvider.getStandardGapY() + startY;
		return dHeight;
	}


	/**
	 * Set mousepoint on layer.
	 * 
	 * @param point - point to set cursor on diagram
	 * @param toolType - current tool
	 */
	public void updateParameters(Point point, ManageRowsColumnsTool.ManageRowsColumnsToolType toolType) {
		position = point;
		// Changes the given Point itself into this layer's coordinates, so the caller's object is
		// altered too.
		translateToRelative(position);
		this.toolType = toolType;
		repaint();
	}
	
	/**
	 * Determine if layer has been last painted
	 * @return if positon last painted == current position
	 */
	public boolean hasPainted() {
		// True only while paintFigure has already consumed the current position object.
		if (pLine == position)
			return true;
		return false;
	}

	/**
	 * Highlight the rows and columns added
	 * 
	 * @param added expects x for number of rows added and y for number of columns added
	 */
	public void highlightAdded(Point added) {
		fadeLevel = 0;
		positionDelta = 0;
		this.addedContainers = added;
		// Uses the last painted snapped point as the highlight origin, so a paint must have
		// happened first.
		this.addedPosition = p2;
		
		if (fadeTimer != null) {
			fadeTimer.cancel();
		}
		Timer timer = new Timer();
		fadeTimer = timer;
		TimerTask timerTask = new TimerTask() {
			@Override
			public void run() {
				// Painting and the fade state belong to the display thread, so each step is posted there.
				Display.getDefault().asyncExec(new Runnable(){
					@Override
					public void run() {
						if (fadeTimer != timer) {
							return;
						}
						// At 2 steps per 10 ms, 255 is passed after 128 ticks, about 1.3 s. By then
						// positionDelta has reached about 90.
						fadeLevel += 2;
						positionDelta += 0.7;
						if (fadeLevel < 255) {
							Color old = color;
							color = new Color(Display.getCurrent(),fadeLevel,fadeLevel,fadeLevel);
							if (old != null && old != ColorConstants.white) {
								old.dispose();
							}
							setVisible(true);
							repaint();
						}
						else {
							addedContainers = new Point(0 , 0);
							timer.cancel();
							fadeTimer = null;
							
							repaint();
						}
					}
				});
			}

		};
		// The first run starts at once and then repeats every 10 ms until cancelled.
		timer.scheduleAtFixedRate(timerTask, 0, 10);
	}


	public void updateSize() {
		int newWidth = getDiagramWidth();
		int newHeight = getDiagramHeight();

		setSize(newWidth, newHeight);
		
	}
	
	
	// Private Methods
	
	/**
	 * Get x position of page
	 * 
	 * @return Get X position between diagram sections
	 */
	private int getPageXPos() {
		int pageXPos = 0;
		if (isTopPage()) {
			pageXPos = GridLayoutProvider.getProgramStartXPos();
		} else {
			pageXPos = GridLayoutProvider.getInputOutputWidth();
		}
		return pageXPos;
	}


}
