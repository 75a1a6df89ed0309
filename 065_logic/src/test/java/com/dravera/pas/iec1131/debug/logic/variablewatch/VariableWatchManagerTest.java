package com.dravera.pas.iec1131.debug.logic.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A watch list polled while the runtime holds only some of its variables (the program not yet
 * downloaded, a variable renamed): the runtime answers the others with the undefined type.
 */
public class VariableWatchManagerTest {

	@Before
	public void setUp() {
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program //$NON-NLS-1$ //$NON-NLS-2$
	}

	@After
	public void tearDown() {
		WatchListFactory.getInstance().setListsRoot(null);
	}

	private static WatchedVariable variable(WatchList list, String name) {
		WatchedVariable var = ModelFactoryImpl.init().createWatchedVariable();
		var.setFullyQualifiedName(name);
		list.getVariables().add(var);
		return var;
	}

	/** the value as the watch's subscription server makes it of the runtime's type and text */
	private static WatchedValue value(String name, SSPAnyTypes type, String text) {
		return new WatchedValue(name, ValuesFactory.getNewValue(type, text), null);
	}

	@Test
	public void aVariableTheRuntimeDoesNotHoldHasNoValueAndTheOthersTheirs() throws Throwable {
		WatchListRoot root = ModelFactoryImpl.init().createWatchListRoot();
		WatchList list = ModelFactoryImpl.init().createWatchList();
		root.getWLists().add(list);
		WatchListFactory.getInstance().setListsRoot(root);
		WatchedVariable cnt = variable(list, "prj::Demo.exec:PLC1_fsResource.task:T1.RTPP1.cnt"); //$NON-NLS-1$
		WatchedVariable t = variable(list, "prj::Demo.exec:PLC1_fsResource.task:T1.RTPP1.t"); //$NON-NLS-1$

		WatchedValues values = new WatchedValues();
		values.addValue(value(cnt.getFullyQualifiedName(), SSPAnyTypes.SFW_ANY_1131_UNDEFINED, "")); //$NON-NLS-1$
		values.addValue(value(t.getFullyQualifiedName(), SSPAnyTypes.SFW_ANY_1131_TIME, "61000000")); //$NON-NLS-1$
		VariableWatchManager manager = new VariableWatchManager("WL1"); //$NON-NLS-1$
		manager.handleNewValues(values);

		assertNull(manager.getWatchedValue(cnt));
		assertEquals("T#1M_1S_0.000MS", manager.getWatchedValue(t).getFormattedValue(FormatTypes.TIME)); //$NON-NLS-1$
	}
}
