/*
 * Carries one rendered diagram image as bytes, together with the data needed to place and label it
 * when printed. That data covers the container name, an overview flag, size, page-break data, the
 * blocks shown in the image, original scales, row and column label positions, page-break ranges,
 * page indices and a hidden flag. Apart from getPageBreaksImageDimensions, which reads through to
 * the held PageBreakData, every method only stores or returns a field. Getters hand back the held
 * map and list objects themselves, so changes made through them are seen by every holder of this
 * index.
 */
package com.dravera.pas.pmulti.diagram.custom.printing;

import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreakRange;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

public class DiagramImageIndex {

	/**
	 * Starts as an empty string, so getContainerName does not return null on an index built with
	 * the no-arg constructor.
	 */
	private String containerName = "";

	private boolean overview;

	private int width;

	private int height;

	private PageBreakData pageBreakData;

	/**
	 * Stays null until setImageByteArray is called.
	 */
	private ByteArrayOutputStream imageByteArray = null;

	/**
	 * Begins as an empty HashMap that callers may fill through the getter; setListOfBlocksInImage
	 * replaces the map rather than merging into it.
	 */
	private Map<AbstractBlock, String> listOfBlocksInImage = new HashMap<AbstractBlock, String>();
	private double originalXScale;
	private double originalYScale;
	/**
	 * The row and column label maps, from label text to position, stay null until their setters
	 * run.
	 */
	Map<String, Point> rowIndexData;
	Map<String, Point> columnIndexData;
	private PageBreakRange _rowRange;
	private PageBreakRange _columnRange;
	private int _xPageIndex;
	private int _yPageIndex;
	private boolean readProtected;

	/**
	 * Leaves pageBreakData null, so setPageBreakData must be called before
	 * getPageBreaksImageDimensions.
	 */
	public DiagramImageIndex() {

	}

	public DiagramImageIndex(String containerName, boolean overview,
			int width, int height, PageBreakData pageBreakData) {
		this.overview = overview;
		this.pageBreakData = pageBreakData;
		this.containerName = containerName;
		this.overview = overview;
		this.width = width;
		this.height = height;

	}

	public ByteArrayOutputStream getImageByteArray() {
		return this.imageByteArray;
	}

	public void setImageByteArray(ByteArrayOutputStream image) {
		this.imageByteArray = image;
	}

	public Map<AbstractBlock, String> getListOfBlocksInImage() {
		return listOfBlocksInImage;
	}

	public void setListOfBlocksInImage(Map<AbstractBlock, String> blocks) {
		this.listOfBlocksInImage = blocks;
	}

	public void setcontainerName(String name) {
		this.containerName = name;
	}

	public String getContainerName() {
		return this.containerName;
	}

	public boolean isOverview() {
		return overview;
	}

	public PageBreakData getPageBreakData() {
		return pageBreakData;
	}

	public void setPageBreakData(PageBreakData data) {
		this.pageBreakData = data;
	}

	/**
	 * Reads through to the held PageBreakData and throws NullPointerException when none has been
	 * set.
	 */
	public List<Rectangle> getPageBreaksImageDimensions() {
		return pageBreakData.getPageBreakRectangles();
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public double getOriginalXScale() {
		return originalXScale;
	}

	public void setOriginalXScale(double originalXScale) {
		this.originalXScale = originalXScale;
	}

	public double getOriginalYScale() {
		return originalYScale;
	}

	public void setOriginalYScale(double originalYScale) {
		this.originalYScale = originalYScale;
	}

	public Map<String, Point> getRowIndexData() {
		return rowIndexData;
	}

	public void setRowIndexData(Map<String, Point> rowIndexData) {
		this.rowIndexData = rowIndexData;
	}

	public Map<String, Point> getColumnIndexData() {
		return columnIndexData;
	}

	public void setColumnIndexData(Map<String, Point> columnIndexData) {
		this.columnIndexData = columnIndexData;
	}

	public PageBreakRange getRowRange() {
		return _rowRange;
	}

	public void setRowRange(PageBreakRange rowRange) {
		this._rowRange = rowRange;
	}

	public PageBreakRange getColumnRange() {
		return _columnRange;
	}

	public void setColumnRange(PageBreakRange columnRange) {
		this._columnRange = columnRange;
	}

	public int getXPageIndex() {
		return _xPageIndex;
	}

	public void setXPageIndex(int xPageIndex) {
		this._xPageIndex = xPageIndex;
	}

	public int getYPageIndex() {
		return _yPageIndex;
	}

	public void setYPageIndex(int yPageIndex) {
		this._yPageIndex = yPageIndex;
	}

	/**
	 * The hidden flag is stored in readProtected, which isHidden returns.
	 */
	public void setHidden(boolean hidden) {
		this.readProtected = hidden;		
	}

	public boolean isHidden() {
		
		return readProtected;
	}

}
