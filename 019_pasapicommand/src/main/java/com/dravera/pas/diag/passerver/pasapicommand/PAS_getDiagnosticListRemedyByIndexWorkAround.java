package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

/**
 * Remedies of the diagnostic with list index "Index", read through its line: the watched list is
 * searched for the line showing that index, and that line's actions are subscribed.
 */
public class PAS_getDiagnosticListRemedyByIndexWorkAround extends PAS_getDiagnosticListRemedyByRow {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListRemedyByIndexWorkAround";
	}

	/**
	 * @return the line (one based) showing the index, or 0 when no watched line shows it
	 */
	@Override
	protected int getRow() {
		String index = String.valueOf(getParamData().get("Index"));
		for (int row = 0; row < DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics(); row++) {
			if (index.equals(DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(row, "Index"))) {
				return row + 1;
			}
		}
		return 0;
	}
}
