package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

/**
 * Only one type exists. A new type without its own case in PageBreakFactory falls through to the
 * preference break.
 */
public enum PageBreakType {
	
	/**
	 * Page-break based on the client preferences for page height and width
	 */
	PREFERENCE;
}
