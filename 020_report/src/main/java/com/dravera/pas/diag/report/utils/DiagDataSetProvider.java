/*
 * Feeds a BIRT scripted data set with one row per reportable diagnostic item. beforeOpen takes the
 * project from the report's app context under "pasProject" and loads the items through
 * ReportUtils. Each fetch then writes the item at the row counter and advances it until the list
 * is used up.
 */
package com.dravera.pas.diag.report.utils;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.birt.report.engine.api.script.ScriptException;
import org.eclipse.birt.report.engine.api.script.eventadapter.ScriptedDataSetEventAdapter;
import org.eclipse.birt.report.engine.api.script.instance.IDataSetInstance;

/**
 * Scripted DataSet Class for Diagnostic Report
 *
 */
public class DiagDataSetProvider extends ScriptedDataSetEventAdapter {

	private static final int NAME_COL = 1;
	private static final int DID_COL = 2;
	private int rowNumber;
	private List<DiagnosticItem> diagnostics;

	@Override
	public void beforeOpen(IDataSetInstance dataSet, IReportContext reportContext) throws ScriptException {
		Object object = reportContext.getAppContext().get("pasProject"); //$NON-NLS-1$
		if (object instanceof IPasProject){
			IPasProject pasProject = (IPasProject) object;
			diagnostics = ReportUtils.getDiagnosticInstancesForReport(pasProject.getModel());
		}
	}

	@Override
	public boolean fetch(IDataSetInstance dataSet, IUpdatableDataSetRow row) throws ScriptException {
		// If the app context held no project, the list stays null and the data set yields no rows.
		// Otherwise fetch returns false once the counter reaches the list size.
		if(diagnostics == null || rowNumber==diagnostics.size()){
			return false;
		}
		DiagnosticItem diagnosticItem = diagnostics.get(rowNumber);
		row.setColumnValue(NAME_COL, diagnosticItem.getName());
		// The ID column joins the kind, class and number parts with hyphens, so parts A, B and 7
		// give "A-B-7".
		row.setColumnValue(DID_COL, 
				diagnosticItem.getDiagnosticID().getKindPart()+"-"+
						diagnosticItem.getDiagnosticID().getClassPart()+"-"+
						diagnosticItem.getDiagnosticID().getNumberPart() );
		rowNumber++;
		return true;
	}
}
