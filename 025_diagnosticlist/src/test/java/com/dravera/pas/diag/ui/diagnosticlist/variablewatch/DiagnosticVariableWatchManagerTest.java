package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListTreeContentProvider;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.gns.GlobalNameService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The values the diagnostic server sends for the diagnostic list, as the list's watch managers
 * take them into the list's rows and actions.
 */
public class DiagnosticVariableWatchManagerTest {

	private static final String LIST = "prj::Demo.Diag:List:"; //$NON-NLS-1$

	private static void add(WatchedValues values, String name, AValue value) {
		values.addValue(new WatchedValue(LIST + name, value, null));
	}

	@After
	public void release() {
		DiagnosticListValuesMap.getInstance().clear();
		DiagnosticListValuesMap.releaseValuesMap();
	}

	@Test
	public void rowsCountsAndActionsReachTheList() {
		WatchedValues values = new WatchedValues();
		add(values, "Number:Error", new IntValue((short) 1)); //$NON-NLS-1$
		add(values, "Number:Warning", new IntValue((short) 1)); //$NON-NLS-1$
		add(values, "Number:Information", new IntValue((short) 0)); //$NON-NLS-1$
		add(values, "Line:1.PriorityNo", new IntValue((short) 3)); //$NON-NLS-1$
		add(values, "Line:1.Description", new StringValue("Door open")); //$NON-NLS-1$ //$NON-NLS-2$
		add(values, "Line:2.Description", new StringValue("not yet complete")); //$NON-NLS-1$ //$NON-NLS-2$
		add(values, "Line:1.Action:1.Description", new StringValue("ignored here")); //$NON-NLS-1$ //$NON-NLS-2$
		new DiagnosticVariableWatchManager(null, null, null).handleNewValues(values);

		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		assertEquals(2, map.getNumberOfDiagnostics());
		assertEquals("Door open", map.getDiagnosticStringValue(0, "Description")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Short.valueOf((short) 3), map.getPriorityNumber(0));
		// the second row has no priority yet, so the list shows only the first
		assertArrayEquals(new Object[] { 0 }, new DiagnosticListTreeContentProvider().getElements(""));
		assertEquals("", map.getActionStringValue(0, 0, "Description")); //$NON-NLS-1$ //$NON-NLS-2$

		WatchedValues actions = new WatchedValues();
		add(actions, "Line:1.Action:1.Description", new StringValue("Close the door")); //$NON-NLS-1$ //$NON-NLS-2$
		add(actions, "Index:7.Action:2.Location:Device", new StringValue("PC1")); //$NON-NLS-1$ //$NON-NLS-2$
		new DiagnosticActionVariableWatchManager().handleNewValues(actions);
		assertEquals("Close the door", map.getActionStringValue(0, 0, "Description")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("PC1", map.getActionStringValueByIndexOfDiag(7, 1, "Location:DeviceName")); //$NON-NLS-1$ //$NON-NLS-2$

		// a value that turns "null" removes the entry; rows beyond the count leave with their increment
		WatchedValues gone = new WatchedValues();
		add(gone, "Line:1.Description", new StringValue("null")); //$NON-NLS-1$ //$NON-NLS-2$
		new DiagnosticVariableWatchManager(null, null, null).handleNewValues(gone);
		assertEquals("", map.getDiagnosticStringValue(0, "Description")); //$NON-NLS-1$ //$NON-NLS-2$
		map.clearIncrement(0, 1);
		assertNull(map.getPriorityNumber(0));
		assertEquals("not yet complete", map.getDiagnosticStringValue(1, "Description")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The list watches a selected line's actions through one subscription server, unsubscribed and
	 * subscribed again for each line: the end of an unsubscribe keeps it with the feature.
	 */
	@Test
	public void theActionsStayWithTheFeatureAfterAnUnsubscribe() {
		final List<String> calls = new ArrayList<String>();
		IVariableWatchFeature feature = (IVariableWatchFeature) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IVariableWatchFeature.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				});
		new DiagnosticActionVariableWatchManager(null, feature).handleUnsubscribeResponse(null);
		assertTrue(calls.isEmpty());
	}

	/**
	 * Window > Diagnostic List while no project is active (a new start) makes its watch requests
	 * in the empty project namespace; getActiveProject threw there, so the list's thread stopped.
	 */
	@Test
	public void theRequestsNeedNoActiveProject() {
		PlatformLogicPlugin.setProjectManager(null);
		List<WatchRequest> requests = new DiagnosticListVariableWatchProcess("PC1").createNumberNamespaces(); //$NON-NLS-1$
		assertEquals("prj::.Diag:List:Number:Error", requests.get(1).getFullyQualifiedVariableName()); //$NON-NLS-1$
		assertEquals("prj::null.entity:PC1.myDsrv", GlobalNameService.getDiagnosticGatewayId("PC1")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
