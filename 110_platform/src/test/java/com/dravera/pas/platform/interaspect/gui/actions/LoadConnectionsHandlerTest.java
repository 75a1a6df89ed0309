/*
 * Checks Load Connections against rows in the format Save Connections writes. Each row is parsed
 * into a ConnectionBean using the handler's own cell processors. The handler is then built without
 * its constructor, given a proxy controller, and driven through its private methods by reflection.
 * Every collaborator is a proxy that answers only the calls the code under test makes.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.supercsv.io.CsvBeanReader;
import org.supercsv.prefs.CsvPreference;

/** Tools > Load Connections of the rows Tools > Save Connections writes. */
public class LoadConnectionsHandlerTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(LoadConnectionsHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static ICMInterface iface(int aspectId, String name) {
		// Equals is identity, so two interfaces built with the same values are unequal; other
		// methods return null.
		return proxy(ICMInterface.class, (p, m, a) -> "getAspectID".equals(m.getName()) ? (Object) aspectId
				: "getInterfaceName".equals(m.getName()) ? name : "equals".equals(m.getName()) ? (Object) (p == a[0]) : null);
	}

	private static ConnectionBean read(String row) throws Exception {
		// The header names the seven bean properties in column order, and getHeader(true) consumes
		// it, so each row needs seven cells; read fills the bean through
		// LoadConnectionsHandler.processors.
		CsvBeanReader in = new CsvBeanReader(new StringReader("connectionname,interfaceonename,aspectoneid,interfacetwoname," //$NON-NLS-1$
				+ "aspecttwoid,nameSpaceNameOne,nameSpaceNameTwo\n" + row + "\n"), CsvPreference.EXCEL_PREFERENCE); //$NON-NLS-1$ //$NON-NLS-2$
		return in.read(ConnectionBean.class, in.getHeader(true), LoadConnectionsHandler.processors);
	}

	/** The resource end has no namespace name, so Save leaves its column empty; Load read no such row. */
	@Test
	public void aSavedRowWithAnEmptyNamespaceColumnIsRead() throws Exception {
		// The trailing comma leaves the seventh cell, nameSpaceNameTwo, empty.
		ConnectionBean bean = read("Resource assignment,RTPP1,4,PLC1_fsResource,2,P1,"); //$NON-NLS-1$
		assertEquals("PLC1_fsResource", bean.getInterfacetwoname()); //$NON-NLS-1$
		// The empty cell must come back as the empty string, not null.
		assertEquals("", bean.getNameSpaceNameTwo()); //$NON-NLS-1$
	}

	/** The label Save writes for a deployment is the one Load takes as a deployment row. */
	@Test
	public void theDeploymentRowSaveWritesIsLoadedAsADeployment() throws Exception {
		ICMInterface program = iface(4, "RTPP1"); //$NON-NLS-1$
		ICMInterface resource = iface(2, "PLC1_fsResource"); //$NON-NLS-1$
		IACExecToExecConnection deployment = proxy(IACExecToExecConnection.class,
				(p, m, a) -> "getLeft".equals(m.getName()) ? program : "getRight".equals(m.getName()) ? resource : null);
		// The first cell is the label the helper gives this deployment, so the row follows any
		// change to that label.
		ConnectionBean bean = read(IAMServicesControllerHelper.getConnectionType(deployment) + ",RTPP1,4,PLC1_fsResource,2,P1,PLC1"); //$NON-NLS-1$

		// made without its constructor, which wants a running workbench
		Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafe.setAccessible(true);
		LoadConnectionsHandler handler = (LoadConnectionsHandler) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(LoadConnectionsHandler.class);
		// With the constructor skipped, fields keep their defaults, so the private issue map is
		// set here before handleDeployments writes to it.
		Field issueMap = LoadConnectionsHandler.class.getDeclaredField("issueMap"); //$NON-NLS-1$
		issueMap.setAccessible(true);
		issueMap.set(handler, new HashMap<Object, Object>());
		// Lookups by name and aspect id return the program for aspect 4 and the resource
		// otherwise, and getConnectedInterfaces reports the resource as already connected, so the
		// deployment in the row already exists.
		handler.controller = proxy(IAMServicesController.class, (p, m, a) -> {
			if ("getInterfacesByInterfaceNameAndAspectID".equals(m.getName())) { //$NON-NLS-1$
				return Collections.singletonList((Integer) a[1] == 4 ? program : resource);
			}
			return "getConnectedInterfaces".equals(m.getName()) ? Collections.singletonList(resource) : null; //$NON-NLS-1$
		});
		Method handleDeployments = LoadConnectionsHandler.class.getDeclaredMethod("handleDeployments", java.util.List.class); //$NON-NLS-1$
		handleDeployments.setAccessible(true);
		handleDeployments.invoke(handler, Collections.singletonList(bean));

		// Exactly one issue is expected: the existing-deployment message under a key built from
		// the program name.
		assertEquals(Collections.singletonMap("Deployment : RTPP1 <-> ", "Deployment already exists between these"), handler.issueMap); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** A Modbus end (aspect 9) that Save wrote without a namespace name, and that no interface matches, is not found. */
	@Test
	public void aModbusEndWithAnEmptyNamespaceColumnIsNotFound() throws Exception {
		ConnectionBean bean = read("Variable to I/O,gSw,4,SendDatas1,9,Global Variables.gSw,"); //$NON-NLS-1$

		Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafe.setAccessible(true);
		LoadConnectionsHandler handler = (LoadConnectionsHandler) ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(LoadConnectionsHandler.class);
		// Every list-returning controller call gives an empty list and every other call null, so
		// no interface matches either end.
		handler.controller = proxy(IAMServicesController.class, (p, m, a) -> java.util.List.class.equals(m.getReturnType()) ? Collections.emptyList() : null);
		Method getObjectForBeanInfo = LoadConnectionsHandler.class.getDeclaredMethod("getObjectForBeanInfo", ConnectionBean.class, int.class); //$NON-NLS-1$
		getObjectForBeanInfo.setAccessible(true);

		// Null is the result expected when no interface matches.
		assertNull(getObjectForBeanInfo.invoke(handler, bean, 2));
	}
}
