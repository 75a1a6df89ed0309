/*
 * Registers the bill-of-material report under the BOM_CONFIGURATION order with a localized name,
 * returning the design resource beside this class.
 */
package com.dravera.pas.bom.report.extension.provider;

import com.dravera.pas.bom.report.internal.resources.Messages;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * The Bill of Material report provider
 * 
 */
public class ReportProvider implements IReportProvider {

	private static final String PROJECT_REPORT_FILE = "bom.rptdesign"; //$NON-NLS-1$

	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.BOM_CONFIGURATION;
	}

	@Override
	public URL getReportURL(Object project) {

		// The project is only checked for null and is not otherwise used.
		if (project != null) {
			return getClass().getResource((PROJECT_REPORT_FILE));
		}
		// A null project yields no report.
		return null;
	}

	@Override
	public String getProviderName() {
		return Messages.ReportProvider_BOM;
	}

}
