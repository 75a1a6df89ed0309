package com.dravera.pas.platform.report.logic;

import com.dravera.pas.platform.report.core.ReportType;

import org.eclipse.birt.report.engine.api.IRenderOption;

/**
 * Provides the render option a report of the given type is rendered with
 *
 */
public interface IReportRendererFactory {

	/**
	 * Returns a new render option for the report type
	 * @param reportType {@link ReportType} instance
	 * @return {@link IRenderOption} instance
	 */
	IRenderOption getReportRenderer(ReportType reportType);
}
