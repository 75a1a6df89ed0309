/*
 * Collects the project's diagnostic items that have at least one instance in the diagnostic tree.
 * They keep the order in which the aspect lists them and are used as the report's rows.
 */
package com.dravera.pas.diag.report.utils;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ReportUtils {
	
	public static List<DiagnosticItem> getDiagnosticInstancesForReport(Project project) {
		List<DiagnosticItem> diagIntances = new LinkedList<DiagnosticItem>();
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);
		// A project without a diagnostics aspect gives an empty list rather than null, so callers
		// need no null check.
		if(diagAspect==null){
			return diagIntances;
		}
		EList<DiagnosticItem> diagItems = diagAspect.getDiagnosticItems();
		for(DiagnosticItem diagItem : diagItems){
			Collection<DiagnosticTreeInstanceWrapper> diagnosticInstances = DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(diagItem, false);
			// Items with no instances are skipped, so if no item has any instances the result is
			// an empty list.
			if (diagnosticInstances.size()>= 1){
				diagIntances.add(diagItem);
			}
		}
		return diagIntances;
	}
}
