package com.dravera.pas.diag.report.extension.provider;

import com.dravera.pas.diag.report.resources.ReportMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * Supplies the diagnostics report to the platform report framework, but only for projects that
 * have diagnostic items.
 */
public class ReportProvider implements IReportProvider {
	private static final String PROJECT_REPORT_FILE = "diag.rptdesign"; //$NON-NLS-1$
	
	/**
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getReportOrderIdentifier()
	 */
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.PROCESS_DIAGNOSTICS;
	}
	
	/**
	 * @param context the active project, expected to be an IPasProject
	 * @return the report design file as an URL, or null if the project has no diagnostic items
	 */
	public URL getReportURL(Object context) {
		// Null means no report for this context: the context is not an IPasProject, the project
		// has no diagnostics aspect, or the aspect has no items.
		URL url = null;
		if(context == null || !(context instanceof IPasProject )) {
			return url;
		}
		Project project = ((IPasProject)context).getModel();
		DiagnosticAspectImpl diagAspect = 
				(DiagnosticAspectImpl)DiagPersistenceUtils.getDiagnosticsAspect(project);

		// The aspect only needs one item here; rows are filtered again later by ReportUtils, so
		// the report can still come out empty.
		if ((diagAspect != null) && (!diagAspect.getDiagnosticItems().isEmpty())) {
			// Resolved relative to this class's package, and null if the design file is not there.
			url = getClass().getResource(PROJECT_REPORT_FILE);			
		} 

		return url;
	}

	/**
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#getProviderName()
	 */
	public String getProviderName() {
		return ReportMessages.getString("Diag_Report_Provider_Name"); //$NON-NLS-1$
	}	

}
