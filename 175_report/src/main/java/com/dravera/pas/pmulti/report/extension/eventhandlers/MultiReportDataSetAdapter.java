package com.dravera.pas.pmulti.report.extension.eventhandlers;

import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;

/**
 * Data set of the multi-program report. The report draws the images of one page at a time: the
 * first entry of the provider's diagram images (the image handler takes its page name from the
 * first key, the index table scans the first list).
 */
public class MultiReportDataSetAdapter extends ScriptedDataSetEventAdapter {

	private static int pageIndex = 0;

	/** @return the position, in the provider's diagram images, of the page being drawn */
	public static int getPageIndex() {
		return pageIndex;
	}
}
