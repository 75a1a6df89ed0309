package com.dravera.pas.iec1131.report.common;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;

/**
 * The POUs the IEC 61131 reports cover.
 */
public class ReportUtils {

	/**
	 * @return the POUs of the project the report is made for (app context "pasProject"); none
	 *         when the report names no project
	 */
	public static List<POU> getPOUsForReport(IReportContext reportContext) {
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		if (object instanceof IPasProject) {
			return getPOUsForReport(((IPasProject) object).getModel());
		}
		return new ArrayList<POU>();
	}

	/**
	 * @return the project's programs, function blocks, functions and type definitions, then its
	 *         global variable lists, each from folders at any depth
	 */
	@SuppressWarnings("unchecked")
	public static List<POU> getPOUsForReport(Project project) {
		List<POU> pous = ProjectNavigation.getPOUsFromProject(project);
		pous.addAll(ProjectNavigation.getAllChildrenFromParent(project, GlobalVariablesImpl.class));
		return pous;
	}
}
