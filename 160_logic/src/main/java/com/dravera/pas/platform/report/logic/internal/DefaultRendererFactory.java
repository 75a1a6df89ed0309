package com.dravera.pas.platform.report.logic.internal;

import com.dravera.pas.platform.report.core.ReportType;
import com.dravera.pas.platform.report.logic.IReportRendererFactory;

import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.PDFRenderOption;

/**
 * Default factory to provide {@link IRenderOption}
 *
 */
public class DefaultRendererFactory implements IReportRendererFactory {
	
	/**
	 * Returns a PDF render option for any report type
	 */
	@Override
	public IRenderOption getReportRenderer(ReportType reportType) {
		// The report type is ignored here; the builder later sets the output format from the
		// report type's name.
		return new PDFRenderOption();
	}
	

}
