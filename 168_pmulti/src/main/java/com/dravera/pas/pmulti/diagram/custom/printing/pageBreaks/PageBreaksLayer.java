/*
 * Draws dotted light-gray page-break lines over a diagram page and maps each printed page to the
 * grid columns and rows it covers. The page size is read once from the preference page break when
 * the layer is built. refreshPageBreaks walks across the diagram bounds, placing a first break
 * after the start offset and further breaks one page apart, snapped to whole grid blocks. The
 * break helpers advance shared column and row counters, so they must run in the order
 * refreshPageBreaks calls them. paintFigure reruns that computation on every paint before drawing.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;

public class PageBreaksLayer extends Layer {
	/**
	 * Shared by all layers. It is loaded from the plugin preference store in the static block,
	 * defaults to true, and is written back by setShowPageBreaks.
	 */
	private static boolean showPageBreaks;	
	private static final String SHOW_PAGE_BREAKS_PREFERENCE = "com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer.showPageBreaks";
	private static final boolean SHOW_PAGE_BREAKS_DEFAULT = true;
	/**
	 * Page size captured in the constructor; later preference changes do not reach an existing
	 * layer.
	 */
	private int _pageWidth;
	private int _pageHeight;
	
	static {
		PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().setDefault(SHOW_PAGE_BREAKS_PREFERENCE, SHOW_PAGE_BREAKS_DEFAULT);
		showPageBreaks = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().getBoolean(SHOW_PAGE_BREAKS_PREFERENCE);
	}
	
	public static final String PAGE_BREAKS_LAYER = "Page Breaks Layer";
	/**
	 * Break coordinates in ascending order. After refreshPageBreaks the last entry is the diagram
	 * width or height, so the list size equals the page count in that direction.
	 */
	List<Integer> xBreaks = new ArrayList<Integer>();
	List<Integer> yBreaks = new ArrayList<Integer>();
	private PageEditPart pageEditPart;
	private DiagramDocumentEditor diagramEditor;
	/**
	 * Keyed by index into yBreaks or xBreaks; these maps are null until refreshPageBreaks first
	 * runs.
	 */
	Map<Integer, PageBreakRange> yPageIndexToRowMap;
	Map<Integer, PageBreakRange> xPageIndexToColumnMap;
	/**
	 * Running grid index counters, advanced by the break helpers as each break is placed.
	 */
	private int endColumnIndex = 0;
	private int endRowIndex = 0;
	
	/**
	 * Resolved lazily from the editor and cached. It stays null when no part was given and the
	 * editor is neither supported editor type.
	 */
	private PageEditPart getPageEditPart() {
		if (pageEditPart != null) {
			return pageEditPart;
		}
		if (diagramEditor != null) {
			if(diagramEditor instanceof PmultiDiagramEditor){
				pageEditPart = (PageEditPart) ((PmultiDiagramEditor)diagramEditor).getDiagramEditPart();
			} else if (diagramEditor instanceof PmultiPfDiagramEditor){
				pageEditPart = ((PmultiPfDiagramEditor)diagramEditor).getPep();				
			}
		}
		return pageEditPart;
	}

	private PageBreaksLayer(){
		PageBreak pageBreak = PageBreakFactory.getPageBreak(PageBreakType.PREFERENCE);
		_pageWidth = pageBreak.getPageWidth();
		_pageHeight = pageBreak.getPageHeight();
	}
	
	public PageBreaksLayer(DiagramDocumentEditor diagramEditor) {		
		this();
		this.diagramEditor = diagramEditor;
	}

	public PageBreaksLayer(PageEditPart pageEditPart) {
		this();
		this.pageEditPart = pageEditPart;
	}
	
	@Override
	protected void paintFigure(Graphics graphics) {		
		super.paintFigure(graphics);
		// Powerflow pages and pages not on screen get no lines. The layer is resized to the
		// diagram bounds so the lines span its full extent.
		if ( isShowPageBreaks() && getPageEditPart().getState() == PageEditPart.State.ONSCREEN && !getPageEditPart().getPage().isPowerflowPage()){
			xBreaks = new ArrayList<Integer>();
			int dWidth = getDiagramWidth();
			int dHeight = getDiagramHeight();
			
			graphics.setLineStyle(Graphics.LINE_DOT);
			graphics.setForegroundColor(ColorConstants.lightGray);
	
			setSize(dWidth, dHeight);
			
			refreshPageBreaks();

			for (int br : xBreaks) {
				graphics.drawLine(br, 0, br, dHeight);
			}
			for (int br : yBreaks) {
				graphics.drawLine(0, br, dWidth, br);
			}
		}
	}

	private int getDiagramWidth() {
		return getPageEditPart().getBoundsForPageBreaks().width;
	}

	private int getDiagramHeight() {
		return getPageEditPart().getBoundsForPageBreaks().height;
	}

	/**
	 * Returns a <code>Point</code> whose x value is the number of page columns (x breaks) and
	 * whose y value is the number of page rows (y breaks).
	 * 
	 * @return
	 * 			the number of pages in each direction
	 */
	public Point getPageCount() {
		return new Point(xBreaks.size(), yBreaks.size());
	}
	public List<Integer> getXBreaks() {
		return xBreaks;
	}
	public List<Integer> getYBreaks() {
		return yBreaks;
	}

	/**
	 * Each break's column range runs from the column after the previous page's end to the counter
	 * value left by the helper that produced that break. The helper in the for-increment runs
	 * before the loop test, so a step that overshoots still advances the counter. The last x page
	 * instead ends at the page's column count, and the last y page ends at rows - 1.
	 */
	public void refreshPageBreaks(){
		xPageIndexToColumnMap = new HashMap<Integer, PageBreakRange>();
		yPageIndexToRowMap = new HashMap<Integer, PageBreakRange>();
		endColumnIndex = 0;
		endRowIndex = 0;
		
		int startColIndex = 0;
		int startRowIndex = 0;
		
		// On the top page, column numbering starts at 1 rather than 0.
		if(isTopPage())
			startColIndex = 1;
	
		xBreaks = new ArrayList<Integer>();
		int dWidth = getDiagramWidth();
		int dHeight = getDiagramHeight();
		
		// X
		for(int br = getBreakWidth(dWidth); br < dWidth; br += getBreakWidthN(dWidth)){
			xBreaks.add(br);
			xPageIndexToColumnMap.put(xBreaks.size() - 1, new PageBreakRange(startColIndex,	endColumnIndex));
			startColIndex = endColumnIndex + 1;
		}
		// The diagram edge closes the last page, so at least one break exists even when the first
		// break already falls past the width.
		xBreaks.add(dWidth);
		xPageIndexToColumnMap.put(xBreaks.size() - 1, new PageBreakRange(startColIndex,	getPageEditPart().getPage().getColumns()));
		
		yBreaks = new ArrayList<Integer>();
		
		// Y
		for(int br = getBreakHeight(dHeight); br < dHeight; br += getBreakHeightN(dHeight)){
			yBreaks.add(br);
			yPageIndexToRowMap.put(yBreaks.size() - 1, new PageBreakRange(startRowIndex,	endRowIndex));
			startRowIndex = endRowIndex + 1;
		}
		yBreaks.add(dHeight);
		yPageIndexToRowMap.put(yBreaks.size() - 1, new PageBreakRange(startRowIndex,	getPageEditPart().getPage().getRows() - 1));
	}
	

	/**
	 * The first vertical break fits as many whole block rows as the page holds below the start
	 * offset. Example: page height 1000, start 40, gap 20 and block 100 give 960 / 120 = 8 rows,
	 * endRowIndex += 7 (rows 0..7), and a break at 8 * 120 + 40 = 1000.
	 */
	private int getBreakHeight(int imageHeight) {
		int verticalGap = GridLayoutProvider.getStandardGapY();
		int blockHeight = GridLayoutProvider.getStandardBlockHeight();
		
		int numBlocks = 0;
		int breakHeight = 0;
		
		numBlocks = (_pageHeight - GridLayoutProvider.getStartYPos()) / (verticalGap + blockHeight);
		endRowIndex += numBlocks - 1;
		breakHeight = numBlocks * (verticalGap + blockHeight) + GridLayoutProvider.getStartYPos();
		return breakHeight;
	}
	
	/**
	 * Later pages have no start offset. With the same numbers, 1000 / 120 = 8 rows, the step is
	 * 960, and the counter moves on by 8, so the next page covers rows 8..15.
	 */
	private int getBreakHeightN(int imageHeight) {
		int verticalGap = GridLayoutProvider.getStandardGapY();
		int blockHeight = GridLayoutProvider.getStandardBlockHeight();
		
		int numBlocks = 0;
		int breakHeight = 0;
		
		numBlocks = _pageHeight / (verticalGap + blockHeight);
		breakHeight = numBlocks * (verticalGap + blockHeight);
		endRowIndex += numBlocks;
		return breakHeight;
	}

	/**
	 * The column count uses the wider block width shown with interfaces, while the break position
	 * uses the standard width plus half a gap. When one more block would reach the diagram edge,
	 * the break moves to or past the edge, the loop stops, and no narrow trailing page is made.
	 */
	private int getBreakWidth(int imageWidth) {
		int wGap = GridLayoutProvider.getStandardGapX();
		int wBlock = GridLayoutProvider.getStandardBlockWidth();
		int wBLockWithInf = DisplayPropertiesProvider.getInstance().getDisplayProperties().getBlockWidthWithInterfacesShown();
		
		int numBlocks = 0;
		int breakWidth = 0;
		
		numBlocks = (_pageWidth - getPageXPos() ) / (wGap + wBLockWithInf);
		endColumnIndex += numBlocks;
		breakWidth = numBlocks * (wGap + wBlock) + getPageXPos() + GridLayoutProvider.getStandardGapX()/2;
		if (breakWidth + wBlock >= imageWidth) {
			breakWidth += wBlock;
		}
		return breakWidth;
	}
	
	public int getPageXPos(){
		// must consider if it is H0 or H1
		return GridLayoutProvider.getStartMainCellAreaXPosition(!isTopPage());		
	}
	
	private boolean isTopPage() {
		return getPageEditPart().getPage().isTopPage();
	}

	/**
	 * Reads the last entry of xBreaks, so a break must already be added; refreshPageBreaks adds
	 * one before the first increment. The trailing allowance is one block on the top page and the
	 * input/output width elsewhere. If the next break plus that allowance reaches the edge, the
	 * step grows so the break lands at or past the edge and the loop ends.
	 */
	private int getBreakWidthN(int imageWidth) {
		int wGap = GridLayoutProvider.getStandardGapX();
		int wBlock = GridLayoutProvider.getStandardBlockWidth();
		int wBLockWithInf = DisplayPropertiesProvider.getInstance().getDisplayProperties().getBlockWidthWithInterfacesShown();
		int numBlocks = 0;
		int breakWidth = 0;
		
		numBlocks = _pageWidth / (wGap + wBLockWithInf);
		endColumnIndex += numBlocks;
		breakWidth = numBlocks * (wGap + wBlock);
		int printedPageSize = breakWidth + getXBreaks().get(getXBreaks().size() - 1);
		int end = wBlock;
		if(!isTopPage())
			end = GridLayoutProvider.getInputOutputWidth();
		if (printedPageSize + end >= imageWidth) {
			breakWidth += end;
		}		
		return breakWidth;
	}

	public static boolean isShowPageBreaks() {
		return showPageBreaks;
	}

	/**
	 * Updates the flag for every layer and persists it; layers pick up the change on their next
	 * paint.
	 */
	public static void setShowPageBreaks(boolean showPageBreaks) {
		PageBreaksLayer.showPageBreaks = showPageBreaks;
		PmultiDiagramEditorPlugin.getInstance().getPreferenceStore().setValue(SHOW_PAGE_BREAKS_PREFERENCE, showPageBreaks);
	}

	/**
	 * Returns The hardware page number for the point AKA Col2, Row1 
	 */
	public int getPageNumber(Point p) {
		// Counts the breaks before the point: the x count is kept in row and the y count in col,
		// and a point exactly on a break belongs to the earlier page. Pages are numbered down each
		// x column first; with 2 x pages and 3 y pages, a point in the second x page and first y
		// page gives 1 + 3 * 1 = 4.
		int row = 1;
		int col = 1;		
		for (int br : xBreaks) {	
			if( br >= p.x )
				break;
			row++;		
		}
		
		for (int br : yBreaks) {	
			if( br >= p.y)
				break;
			col++;		
		}
		
		return  col+ yBreaks.size() * ((row) - 1);
	}
	
	/**
	 * The index is a position in xBreaks; an index with no page gives null.
	 */
	public PageBreakRange getPageColumns(int xPageIndex) {
		return xPageIndexToColumnMap.get(xPageIndex);
	}

	public PageBreakRange getPageRows(int yPageIndex) {
		return yPageIndexToRowMap.get(yPageIndex);
	}
	
}
