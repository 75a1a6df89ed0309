/*
 * Draws row and column numbers over a page's block grid when a switch shared by all instances is
 * on. paintFigure first paints the layer normally, then builds one map from label text to position
 * for rows and another for columns, and draws each label at its point. Positions come from the
 * display properties' start X and input/output width and from the grid layout provider's start Y,
 * block sizes and gaps. Column widths depend on whether the layer's page is a powerflow page.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;

public class ContainerIndexLayer extends FreeformLayer {
	/**
	 * Static, so toggling it through setShowRowAndColNumbers affects every instance; it starts
	 * false, so nothing is labelled until it is set.
	 */
	private static boolean showIndex = false;

	public static final String CONTAINER_INDEX_LAYER = "Index Layer";

	Page _pageElem;

	public ContainerIndexLayer(Page pageElem) {
		this._pageElem = pageElem;
	}

	public Page getPage() {
		return this._pageElem;
	}

	@Override
	protected void paintFigure(Graphics graphics) {

		super.paintFigure(graphics);

		// Returning after super.paintFigure keeps the normal layer painting while skipping the
		// labels.
		if (!ContainerIndexLayer.isShowRowAndColNumbers()) {
			return;
		}
		Map<String, Point> RowNumberAndPos = getRowNumberAndPoint();
		graphics.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontLargeBold"));

		Iterator<String> rowIterator = RowNumberAndPos.keySet().iterator();
		while (rowIterator.hasNext()) {
			String key = rowIterator.next();
			graphics.drawString(key, RowNumberAndPos.get(key));
		}
		Map<String, Point> ColNumberAndPos = getColNumberAndPosition();

		Iterator<String> colIterator = ColNumberAndPos.keySet().iterator();
		while (colIterator.hasNext()) {
			String key = colIterator.next();
			graphics.drawString(key, ColNumberAndPos.get(key));
		}

	}

	private Map<String, Point> getRowNumberAndPoint() {
		Map<String, Point> rowNumAndPoint = new HashMap<String, Point>();
		int rows = getRows();
		int rowNumber = 0;
		int x = DisplayPropertiesProvider.getInstance().getDisplayProperties().getStartXPos();
		for (int i = 0; i < rows; i++) {
			// Each row label sits a third of a block height below its row's top; for example,
			// start Y 10, block height 60 and gap 20 put row 0 at y 30 and row 1 at y 110.
			int y = GridLayoutProvider.getStartYPos() + (i * (GridLayoutProvider.getStandardBlockHeight() + GridLayoutProvider.getStandardGapY())+ GridLayoutProvider.getStandardBlockHeight()/3);
			rowNumAndPoint.put(rowNumber + "", new Point(x, y));
			rowNumber++;
		}

		return rowNumAndPoint;
	}

	private int getRows() {
		int rows = _pageElem.getRows();
		return rows;
	}

	private int getColumns() {
		int rows = _pageElem.getColumns();
		return rows;
	}

	private Map<String, Point> getColNumberAndPosition() {
		boolean isPowerflow = isPowerflowPage();
		int y = 0;
		int x = DisplayPropertiesProvider.getInstance().getDisplayProperties().getStartXPos();
		int rowNum = 0;
		Map<String, Point> columnNumAndPoint = new HashMap<String, Point>();
		int columns = getColumns();
		// Label 0 is placed halfway from the left edge to the main cell area, at y 0; the halving
		// is integer division, so odd values round down before Math.round.
		x = Math.round(getStartMainCellAreaXpos() / 2);
		columnNumAndPoint.put(rowNum++ + "", new Point(x, 0));
		for (int i = 0; i < columns; i++) {
			int xStartMainCellArea = getStartMainCellAreaXpos();
			// Column i gets label i+1 at the centre of its block; for example, main cell start
			// 100, block width 120 and gap 10 give x 160 for i 0 and x 290 for i 1.
			x = xStartMainCellArea + (i * GridLayoutProvider.getStandardBlockWidth(isPowerflow) + GridLayoutProvider.getStandardBlockWidth(isPowerflow) / 2)+ i
					* GridLayoutProvider.getStandardGapX();
			columnNumAndPoint.put((rowNum++) + "", new Point(x, y));

		}
		return columnNumAndPoint;
	}

	private int getStartMainCellAreaXpos() {
		IDisplayProperties displayProps = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		// The main cell area starts after the display start X, the input/output column width and
		// one standard horizontal gap.
		int xStartMainCellArea = displayProps.getStartXPos() + displayProps.getInputOutputWidth()
				+ GridLayoutProvider.getStandardGapX();
		return xStartMainCellArea;

	}


	private boolean isPowerflowPage() {
		// This checks this layer's own page.
		return _pageElem.isPowerflowPage();
	}
	public static boolean isShowRowAndColNumbers() {
		return showIndex;
	}
	
	public static void setShowRowAndColNumbers(boolean showIndex) {
		ContainerIndexLayer.showIndex = showIndex;
	}

}
