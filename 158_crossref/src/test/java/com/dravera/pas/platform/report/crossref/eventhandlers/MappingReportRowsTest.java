package com.dravera.pas.platform.report.crossref.eventhandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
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
		assertEquals(0, comparator.compare(connection(null), connection("alpha")));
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
}
