package com.dravera.pas.hwconfig.report.extension.provider;

import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.report.resources.PluginTexts;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;

import java.net.URL;

/**
 * The Class ReportProvider is the extension provider implementation. This
 * breeds up the necessary information for the hardware configuration report.
 * 
 * 
 */
public class ReportProvider implements IReportProvider {

	/** The Constant PROJECT_REPORT_FILE. */
	private static final String PROJECT_REPORT_FILE = "hwconfig.rptdesign";

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#
	 * getReportOrderIdentifier()
	 */
	@Override
	public ReportOrder getReportOrderIdentifier() {
		return ReportOrder.HARDWARE_CONFIGURATION;
	}

	/**
	 * Returns URL to report design file for report viewing, or null if the
	 * project has no devices.
	 * 
	 * @param activeProject
	 *            the active project
	 * @return the report url
	 */
	@Override
	public URL getReportURL(Object activeProject) {
		URL reportFileUrl = null;
		// Anything that is not an IPasProject, including null, yields a null URL.
		if (activeProject != null && activeProject instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) activeProject;
			// A project whose model holds no devices also yields null, so only projects with at
			// least one device get this report.
			if(!DeviceModelUtils.getDevicesFromProject(pasProject.getModel()).isEmpty())
			{
				// The relative name resolves inside this class's package, so the design file must
				// sit beside this class; null if it is absent.
				reportFileUrl =  this.getClass().getResource(PROJECT_REPORT_FILE);
			}
			return reportFileUrl;
		}
		return reportFileUrl;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.report.core.extension.IReportProvider#
	 * getProviderName()
	 */
	@Override
	public String getProviderName() {
		return PluginTexts.Hwconfig_Report_Provider_Name;
	}

}
