/*
 * Supplies the page width and height, as integers, that page-break handling uses.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

public interface PageBreak {
	
	public int getPageWidth();
	
	public int getPageHeight();
	
}
