package com.dravera.pas.diag.passerver.pasapicommand;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * Inspecting the actions of the diagnostic with index 0: only the actions the watch process put
 * into the values map are reported and counted.
 */
public class PAS_getDiagnosticListRemedyByIndexTest {

	@After
	public void release() {
		DiagnosticListValuesMap.releaseValuesMap();
	}

	@Test
	public void inspectCountsTheWatchedActions() {
		DiagnosticListValuesMap values = DiagnosticListValuesMap.getInstance();
		for (int n = 1; n <= 2; n++) {
			for (String field : new String[] { "Description", "ScopeNo", "Scope", "ResponsibilityNo", "Responsibility", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					"Location:Address", "Location:EquipmentId", "Location:Device", "Location:Description" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				values.addValue("prj::p.Diag:List:Index:0.Action:" + n + "." + field, field + n); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}

		Map<String, Object> result = new PAS_getDiagnosticListRemedyByIndex().inspectCommand(new HashMap<String, Object>());

		assertEquals(2, result.get("NumberOfActions")); //$NON-NLS-1$
		assertEquals(18, ((Map<?, ?>) result.get("ListOfActions")).size()); //$NON-NLS-1$
		assertEquals("Location:Device2", ((Map<?, ?>) result.get("ListOfActions")).get("EventListAction1Location:DeviceName")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
