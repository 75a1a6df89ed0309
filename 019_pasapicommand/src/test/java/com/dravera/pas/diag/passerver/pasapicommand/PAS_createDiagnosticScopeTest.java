package com.dravera.pas.diag.passerver.pasapicommand;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * Scopes are numbered 1 to 30: any other index is refused before the project is touched.
 */
public class PAS_createDiagnosticScopeTest {

	@Test
	public void refusesAnIndexOutsideOneToThirty() {
		for (int index : new int[] { 0, 31 }) {
			PAS_createDiagnosticScope command = new PAS_createDiagnosticScope();
			command.initialise(Collections.<String, Object> singletonMap("ScopeIndex", index), null); //$NON-NLS-1$
			Map<String, Object> result = command.startCommand();
			assertEquals(Boolean.FALSE, result.get("MethodResult")); //$NON-NLS-1$
			assertEquals("Scope index is out of range", result.get("MethodMessage")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
