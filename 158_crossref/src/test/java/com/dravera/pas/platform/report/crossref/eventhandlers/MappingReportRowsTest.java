package com.dravera.pas.platform.report.crossref.eventhandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.junit.Test;

/** The rows of the I/O mappings and cross-reference reports. */
public class MappingReportRowsTest {

	private static IACVarToVarConnection connection(String firstName) {
		ICMInterface one = InterfaceModelFactory.eINSTANCE.createICMInterface();
		one.setDisplayName(firstName);
		IACVarToVarConnection connection = ConnectionFactory.eINSTANCE.createIACVarToVarConnection();
		connection.setLeft(one);
		return connection;
	}

	/** Connections are ordered by the name of their first interface, ignoring case. */
	@Test
	public void connectionsSortByFirstNameIgnoringCase() {
		MappingConnectionComparator comparator = new MappingConnectionComparator();
		assertTrue(comparator.compare(connection("alpha"), connection("Beta")) < 0);
		assertEquals(0, comparator.compare(connection("ALPHA"), connection("alpha")));
		assertTrue(comparator.compare(connection(null), connection("alpha")) < 0);
	}

	/** Each mapping type starts with a heading row; then each mapping gets a row with both sides. */
	@Test
	public void headingRowPerMappingType() throws Exception {
		IOMappingsDataEventHandler handler = new IOMappingsDataEventHandler();
		Field field = IOMappingsDataEventHandler.class.getDeclaredField("mappings");
		field.setAccessible(true);
		field.set(handler, new ArrayList<TypedMapping>(Arrays.asList(new TypedMapping(MappingType.VAR_IO, "A", "In0"),
				new TypedMapping(MappingType.VAR_IO, "B", "In1"), new TypedMapping(MappingType.VAR_VAR, "C", "D"))));
		final List<String> rows = new ArrayList<String>();
		IUpdatableDataSetRow row = (IUpdatableDataSetRow) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IUpdatableDataSetRow.class }, (proxy, method, args) -> {
					if ("setColumnValue".equals(method.getName())) {
						rows.add(args[0] + ":" + args[1]); //$NON-NLS-1$
					}
					return null;
				});
		while (handler.fetch(null, row)) {
			// one row a call
		}
		assertEquals(Arrays.asList("1:" + MappingType.VAR_IO.getDisplayName(), "1:A", "2:In0", "1:B", "2:In1", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				"1:" + MappingType.VAR_VAR.getDisplayName(), "1:C", "2:D"), rows); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** A mapping whose row cannot be written (no left text) is left out, and the data set ends. */
	@Test
	public void ioMappingRowThatThrowsEnds() throws Exception {
		IOMappingsDataEventHandler handler = new IOMappingsDataEventHandler();
		Field field = IOMappingsDataEventHandler.class.getDeclaredField("mappings"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(handler, new ArrayList<TypedMapping>(Arrays.asList(new TypedMapping(MappingType.VAR_IO, null, "In0"), //$NON-NLS-1$
				new TypedMapping(MappingType.VAR_IO, "B", "In1")))); //$NON-NLS-1$ //$NON-NLS-2$
		final List<String> rows = new ArrayList<String>();
		IUpdatableDataSetRow row = (IUpdatableDataSetRow) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IUpdatableDataSetRow.class }, (proxy, method, args) -> {
					if ("setColumnValue".equals(method.getName())) { //$NON-NLS-1$
						rows.add(args[0] + ":" + args[1]); //$NON-NLS-1$
					}
					return null;
				});
		for (int call = 0; call < 10 && handler.fetch(null, row); call++) {
			// one row a call; the loop stops at 10 calls where the rows never end
		}
		assertEquals(Arrays.asList("1:" + MappingType.VAR_IO.getDisplayName(), "1:B", "2:In1"), rows); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * A connection whose target text cannot be read (a diagnostic's interface no longer in the
	 * project) gives a Target row without text, and the data set ends after it.
	 */
	@Test
	public void crossRefRowWhoseTextThrowsEnds() throws Exception {
		ICMInterface variable = InterfaceModelFactory.eINSTANCE.createICMInterface();
		variable.setAspectID(4);
		variable.setDisplayName("P1.x"); //$NON-NLS-1$
		ICMInterface diagnostic = InterfaceModelFactory.eINSTANCE.createICMInterface();
		diagnostic.setAspectID(1);
		diagnostic.setContainedDomainObject(InterfaceModelFactory.eINSTANCE.createICMInterface());
		IACExecToExecConnection connection = ConnectionFactory.eINSTANCE.createIACExecToExecConnection();
		connection.setLeft(variable);
		connection.setRight(diagnostic);
		CrossRefDataEventHandler handler = new CrossRefDataEventHandler();
		Field connections = CrossRefDataEventHandler.class.getDeclaredField("_userConnections"); //$NON-NLS-1$
		connections.setAccessible(true);
		connections.set(handler, Collections.<IACConnection> singletonList(connection));
		Field count = CrossRefDataEventHandler.class.getDeclaredField("_numberOfConnections"); //$NON-NLS-1$
		count.setAccessible(true);
		count.set(handler, 1);
		final List<String> rows = new ArrayList<String>();
		IUpdatableDataSetRow row = (IUpdatableDataSetRow) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IUpdatableDataSetRow.class }, (proxy, method, args) -> {
					if ("setColumnValue".equals(method.getName())) { //$NON-NLS-1$
						rows.add(args[0] + ":" + args[1]); //$NON-NLS-1$
					}
					return null;
				});
		for (int call = 0; call < 10 && handler.fetch(null, row); call++) {
			// one row a call; the loop stops at 10 calls where the rows never end
		}
		assertEquals(Arrays.asList("1:" + Messages.ResourceDeleteDialog_LABEL_ConnectionType_Diagnostic, "1:Source", //$NON-NLS-1$ //$NON-NLS-2$
				"2:P1.x ", "1:>>>  Target"), rows); //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(!handler.fetch(null, row));
	}
}
