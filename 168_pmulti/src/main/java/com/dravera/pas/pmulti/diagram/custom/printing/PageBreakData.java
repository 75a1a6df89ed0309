/*
 * Holds the image rectangles and the horizontal and vertical break positions of a page-break
 * layout, all set once in the constructor with no setters; the getters return the same list
 * objects that were passed in.
 */
package com.dravera.pas.pmulti.diagram.custom.printing;

import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

public class PageBreakData {

	private List<Rectangle> imageRectangles;

	private List<Integer> xBreaks;

	private List<Integer> yBreaks;

	public PageBreakData(List<Rectangle> imageRectangles, List<Integer> xBreaks, List<Integer> yBreaks) {
		super();
		this.imageRectangles = imageRectangles;
		this.xBreaks = xBreaks;
		this.yBreaks = yBreaks;
	}

	public List<Rectangle> getPageBreakRectangles() {
		return imageRectangles;
	}

	public List<Integer> getXBreaks() {
		return xBreaks;
	}

	public List<Integer> getYBreaks() {
		return yBreaks;
	}

}
