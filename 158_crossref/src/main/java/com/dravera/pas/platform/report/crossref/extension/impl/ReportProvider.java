/*
 * Supplies the cross reference list report design to the report framework, but only for a project
 * that has connections left after filtering. getReportURL takes the project's model, gets every
 * connection from its services controller, and passes them through the helper filter. It returns
 * the design file's URL only if that filtered list is not empty, and null otherwise.
 */
package com.dravera.pas.platform.report.crossref.extension.impl;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.platform.report.crossref.internal.resources.Messages;

import java.net.URL;
import java.util.List;

/**
 * Provides the report design for the cross reference list report.
 * 
 */

public class ReportProvider implements IReportProvider {

	private static final String REPORT_FILE = "crossref.rptdesign";

	
	@Override
	public ReportOrder getReportOrderIdentifier() {
		return IReportProvider.ReportOrder.CROSS_REFERENCE_LIST;
	}

	@Override
	public URL getReportURL(Object activeProject) {
		URL url = null;
		// Any argument that is not an IPasProject, including null, yields a null URL, so callers
		// must handle null.
		if (activeProject == null || !(activeProject instanceof IPasProject)){
			return url;
		}
		IPasProject pasProject = (IPasProject) activeProject;
		
		//get the connection list for the active PasProject
		IAMServicesController amService = IAMServicesControllerImpl.getInstance(pasProject.getModel());
		List<IACConnection> allConnections = amService.getAllConnections();
		
		//only provide the report url if filtered connections 
		//are available
		List<IACConnection> depList = IAMServicesControllerHelper.filterConnections(allConnections);
		if (!depList.isEmpty()){
			// The relative name is resolved against this class's package, so the design file must
			// sit beside this class; if it is absent, null is still returned.
			url = this.getClass().getResource(REPORT_FILE);
		}
		
		return url;
	}

	@Override
	public String getProviderName() {
		return Messages.CrossRef_Report_Provider_Name;
	}

}
