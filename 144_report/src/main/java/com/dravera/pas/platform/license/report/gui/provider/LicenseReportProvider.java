/*
 * Returns the URL of the LicenseCertificate.rptdesign resource, resolved relative to this class's
 * package, but only when a current project exists; otherwise it returns null.
 */
package com.dravera.pas.platform.license.report.gui.provider;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.net.URL;

public class LicenseReportProvider {

	private final String PROJECT_REPORT_FILE = "LicenseCertificate.rptdesign"; //$NON-NLS-1$

	public URL getDesignFile() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		URL reportFile = null;
		if (pasProject != null) {
			reportFile = getClass().getResource(PROJECT_REPORT_FILE);
		}
		return reportFile;
	}
}
