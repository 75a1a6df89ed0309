package com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks;

public class PageBreakFactory {
	/**
	 * Gets a page break instance.
	 * 
	 * @param breakType
	 * @return the page break for the given type
	 */
	public static PageBreak getPageBreak(PageBreakType breakType) {
		// Every type, including any added later, returns the shared PreferencePageBreak instance.
		// A null breakType throws NullPointerException at the switch.
		switch (breakType) {	
		
			case PREFERENCE:
			default:
				PageBreak pageBreak = PreferencePageBreak
						.getInstance();
				return pageBreak;
		}
	}
}
