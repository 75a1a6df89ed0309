/*
 * Drives POUsDataSetEventHandler the way the report engine would: beforeOpen with a report
 * context, then fetch until it returns false, recording each column value written to a proxy row.
 * The project arrives as a proxy IPasProject under the "pasProject" app-context key that
 * ReportUtils reads. Any other value under that key yields no POUs.
 */
package com.dravera.pas.iec1131.report.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.junit.Test;

/**
 * The POU table of the IEC 61131 report: one row per POU of the report's project, programs first,
 * then the global variable lists, which have no task, certificate or language.
 */
public class POUsDataSetEventHandlerTest {

	/**
	 * Each proxy here answers by method name and returns null for every other call.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(POUsDataSetEventHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static IReportContext reportFor(Object pasProject, String printReport) {
		// getOption returns the same value whichever option is asked for.
		IRenderOption options = proxy(IRenderOption.class, (p, m, a) -> "getOption".equals(m.getName()) ? printReport : null);
		return proxy(IReportContext.class, (p, m, a) -> "getRenderOption".equals(m.getName()) ? options
				: "getAppContext".equals(m.getName()) ? Collections.singletonMap("pasProject", pasProject) : null);
	}

	private static List<String> rows(IReportContext context) throws Exception {
		POUsDataSetEventHandler handler = new POUsDataSetEventHandler();
		List<String> values = new ArrayList<String>();
		// Each setColumnValue call is recorded as "column=value"; the condition exists only to add
		// that entry, and the proxy returns null either way.
		IUpdatableDataSetRow row = proxy(IUpdatableDataSetRow.class, (p, m, a) -> "setColumnValue".equals(m.getName()) && values.add(a[0] + "=" + a[1]) ? null : null);
		handler.beforeOpen(null, context);
		// A "|" follows each fetched row, so a row is the run between markers, and a row with no
		// values leaves a lone "|".
		while (handler.fetch(null, row)) {
			values.add("|");
		}
		return values;
	}

	@Test
	public void eachPouOfTheProjectIsARow() throws Exception {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		Program main = ProgFactory.eINSTANCE.createProgram();
		main.setName("Main");
		main.setAuthor("me");
		main.setLanguage(POULanguage.ST);
		project.getChildren().add(main);
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		globals.setName("Globals");
		project.getChildren().add(globals);
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);

		List<String> values = rows(reportFor(pasProject, null));
		// The program comes first, so its row is everything before the first marker.
		String mainRow = String.join(",", values.subList(0, values.indexOf("|")));
		assertTrue(mainRow, mainRow.startsWith("1=Main,2=null,3=me,"));
		assertTrue(mainRow, mainRow.contains(",5=null,6=,7=null,8=STL,"));
		// The globals row runs from just after the first marker up to the final one, which size()
		// - 1 leaves out.
		List<String> globalsRow = values.subList(values.indexOf("|") + 1, values.size() - 1);
		assertEquals("1=Globals", globalsRow.get(0));
		assertEquals("8=null", globalsRow.get(globalsRow.size() - 1));
	}

	@Test
	public void aReportWithoutProjectHasNoRowsAndPrintingSetsNoValues() throws Exception {
		// With no IPasProject under the key there is no row at all, not even a marker.
		assertEquals(0, rows(reportFor(null, null)).size());
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.getChildren().add(ProgFactory.eINSTANCE.createProgram());
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);
		// With the print option "YES" the program's row is still fetched, but no column is set,
		// leaving a single marker.
		assertEquals(Collections.singletonList("|"), rows(reportFor(pasProject, "YES")));
	}
}
