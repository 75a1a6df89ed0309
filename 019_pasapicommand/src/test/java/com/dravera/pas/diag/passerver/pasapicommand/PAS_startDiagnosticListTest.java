package com.dravera.pas.diag.passerver.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Inspecting the diagnostic list: the rows the watch process put into the values map come back as
 * generalised diagnostics, with the counts.
 */
public class PAS_startDiagnosticListTest {

	@After
	public void release() {
		DiagnosticListValuesMap.releaseValuesMap();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void inspectReturnsTheWatchedRows() {
		DiagnosticListValuesMap values = DiagnosticListValuesMap.getInstance();
		values.addValue("prj::p.Diag:List:Number:Error", 1); //$NON-NLS-1$
		values.addValue("prj::p.Diag:List:Number:Warning", 1); //$NON-NLS-1$
		values.addValue("prj::p.Diag:List:Number:Information", 0); //$NON-NLS-1$
		values.addValue("prj::p.Diag:List:Line:1.Index", "7"); //$NON-NLS-1$ //$NON-NLS-2$
		values.addValue("prj::p.Diag:List:Line:1.ParameterList", "a\nb"); //$NON-NLS-1$ //$NON-NLS-2$
		values.addValue("prj::p.Diag:List:Line:2.Index", "9"); //$NON-NLS-1$ //$NON-NLS-2$

		Map<String, Object> result = new PAS_startDiagnosticList().inspectCommand(new HashMap<String, Object>());

		assertEquals(Boolean.TRUE, result.get("MethodResult")); //$NON-NLS-1$
		assertEquals(1, result.get("EventListNoAlarms")); //$NON-NLS-1$
		assertEquals(1, result.get("EventListNoWarnings")); //$NON-NLS-1$
		List<Map<String, Object>> rows = (List<Map<String, Object>>) result.get("ListOfDiagnostics"); //$NON-NLS-1$
		assertEquals(2, rows.size());
		assertEquals(Long.valueOf(7), rows.get(0).get("EventListIndex")); //$NON-NLS-1$
		assertEquals(Long.valueOf(9), rows.get(1).get("EventListIndex")); //$NON-NLS-1$
		// an empty numeric cell reads as 0
		assertEquals(Long.valueOf(0), rows.get(1).get("EventListPriorityNo")); //$NON-NLS-1$
		assertEquals("a b", rows.get(0).get("EventListParameters")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
