package com.dravera.pas.pmulti.diagram.part.utils;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.layout.ZoomHelper;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.osgi.service.prefs.Preferences;

/**
 * Utils for the PMulti diagram
 *
 */
public class RowColumnRulerUtils {

	/**
	 * {@value ROW_COL_NUM_LAYER} Row column layer id
	 */
	public static final String ROW_COL_NUM_LAYER = "RowColNumLayer"; //$NON-NLS-1$
	
	/**
	 * {@value PREF_NODE} Preference node id
	 */
	public static final String PREF_NODE = "com.dravera.pas.pmulti.diagram"; //$NON-NLS-1$
	
	/**
	 * {@value PREF} Preference key for showing the row and column numbers
	 */
	public static final String PREF = "showRowAndColumnNumbers"; //$NON-NLS-1$
	
	/**
	 * Row ruler width
	 */
	public static final int ROW_RULER_WIDTH = DisplayPropertiesProvider.getInstance().getDisplayProperties().getRowNumWidth();
	
	/**
	 * Column ruler height
	 */
	public static final int COLUMN_RULER_HEIGHT = DisplayPropertiesProvider.getInstance().getDisplayProperties().getColNumHeight();

	/**
	 * Create the ruler
	 * @param viewer Graphical viewer
	 * @param gc Graphic
	 * @param isRowRuler True if the ruler is a row, false if it is a column ruler
	 */
	public static void createRuler(IDiagramGraphicalViewer viewer, GC gc,
			boolean isRowRuler) {
		
		// A null viewer or canvas draws nothing and leaves the GC untouched.
		if (viewer != null) {
			// The viewer control must be a FigureCanvas, or this cast throws ClassCastException.
			FigureCanvas canvas = (FigureCanvas)viewer.getControl();
			
			if (canvas != null) {
				//get scrolling positions
				int xScrollPosition = canvas.getViewport().getViewLocation().x;
				int yScrollPosition = canvas.getViewport().getViewLocation().y;
				
				Double zoom = ZoomHelper.getZoomLevel();
				
				// The viewer contents must be a PageEditPart, or this cast throws.
				Page page = ((PageEditPart)viewer.getContents()).getPage();
					// get the number and positions
				Map<String, Point> rowNumAndPoint = null;
				Map<String, Point> columnNumAndPoint = null;
				// Only one of the two maps is filled, so each call draws either the row ruler or
				// the column ruler, never both.
				if (isRowRuler) {
					rowNumAndPoint = RowColumnRulerUtils.getRowNumberAndPoint(page);
				} else {
					columnNumAndPoint = RowColumnRulerUtils.getColNumberAndPosition(page);
				}
				
				// The preference is read on every call, so switching it takes effect on the next
				// paint.
				if (isShowRowAndColNumbers()) {
					gc.setTextAntialias(SWT.ON);
					Font font = PmultiResourceRegistry.getFontRegistry().get("defaultFontMediumBold"); //$NON-NLS-1$
					gc.setFont(font);
					gc.setForeground(ColorConstants.white);
					
					if (rowNumAndPoint != null) {
						for (String key : rowNumAndPoint.keySet()) {
							int keyWidth = FigureUtilities.getTextExtents(key, font).width;
							Point centerPoint = rowNumAndPoint.get(key);
							
							//Calculate the start x-position
							int xStart = centerPoint.x + (ROW_RULER_WIDTH-keyWidth)/2;
							
							int yFontOffset = (gc.getFontMetrics().getHeight()/2);
							
							// The scroll offset is divided by zoom into model units, subtracted,
							// and the result scaled back; e.g. centre y 100, scroll 50, zoom 2
							// give (100 - 25) * 2 = 150, minus half the font height.
							int y = (int)((centerPoint.y-(int)(yScrollPosition/zoom))*zoom)-yFontOffset;
							
							gc.drawString(key, xStart, y);	
						}
					} 
					
					if (columnNumAndPoint != null) {
						for (String key : columnNumAndPoint.keySet()) {
														
							Point centerPoint = columnNumAndPoint.get(key);
							
							// Half the text width is estimated from the average character width,
							// not measured like the row labels.
							int xFontOffset = (gc.getFontMetrics().getAverageCharWidth()*key.length()/2);
							
							int x = (int)((centerPoint.x-(int)(xScrollPosition/zoom))*zoom)-xFontOffset;
							
							// Shifted right by the row ruler width so column labels start after
							// it; y is drawn unscaled and unscrolled.
							gc.drawString(key, ROW_RULER_WIDTH+x, centerPoint.y); 	
						}
					}
								
					// Restores antialiasing on the shared GC; the font and colour stay set.
					gc.setTextAntialias(SWT.DEFAULT);					
				}				
				
			}
		}
		
	}
	
	/**
	 * Get information from the preferences, if the row/column numbers 
	 * should be presented in the diagram.
	 * @return True if the numbers should be shown, else false
	 */
	public static boolean isShowRowAndColNumbers() {
		//Show the row and column numbers?
		Preferences preferences = InstanceScope.INSTANCE.getNode(PREF_NODE);
		// Off by default when the key has never been stored.
		return preferences.getBoolean(PREF, false);
	}
	
	/**
	 * Get a map with rows and the respective position
	 * 
	 * @param page
	 *            Current page
	 * @return Rows and center points
	 */
	public static Map<String, Point> getRowNumberAndPoint(Page page) {
		Map<String, Point> rowNumAndPoint = new HashMap<String, Point>();

		int rows = page.getRows();
		int rowNumber = 0;
		int x = 0;
		int y = 0;

		// Keys run from "0" to rows - 1, and rows <= 0 gives an empty map. E.g. start 10, block
		// height 40, gap 10 give centres 30, 80, 130. The map is a HashMap, so drawing order is
		// unspecified.
		for (int i = 0; i < rows; i++) {
			y = GridLayoutProvider.getStartYPos()
				+ i 
				* (GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY())
				+ GridLayoutProvider.getStandardBlockHeight()/2;
			
			rowNumAndPoint.put(String.valueOf(rowNumber++), new Point(x, y));
		}

		return rowNumAndPoint;
	}
	
	/**
	 * Get a map with columns and the respective position
	 * 
	 * @param page
	 *            Current page
	 * @return Columns and center points
	 */
	public static Map<String, Point> getColNumberAndPosition(Page page) {
		boolean isPowerflow = page.isPowerflowPage();
		
		int x = 0;
		int y = 0;

		Map<String, Point> columnNumAndPoint = new HashMap<String, Point>();
		int columns = page.getColumns();
		int colNum = 0;

		// A top page starts numbering at 1 with no column 0. Other pages get column "0", centred
		// in the area left of the main cells.
		if (page.isTopPage()) {
			colNum++;
		} else {
			columnNumAndPoint.put(String.valueOf(colNum++), new Point(GridLayoutProvider.getStartMainCellAreaXPosition(!page.isTopPage())/2, y));
		}
		
		// Columns are numbered from 1 to columns, and each x is the centre of that block.
		for (int i = 1; i <= columns; i++) {
			x = GridLayoutProvider.getStartMainCellAreaXPosition(!page.isTopPage())
				+ GridLayoutProvider.getBlockXPosition(i, isPowerflow)
				+ GridLayoutProvider.getStandardBlockWidth(isPowerflow)/2;
			
			columnNumAndPoint.put(String.valueOf(colNum++), new Point(x, y));
		}

		return columnNumAndPoint;
	}

}
