/*
 * Builds a power-flow watch list holding one function block instance with its ET member as a
 * child. It gives PowerflowVWManager a runtime answer that carries only the member's value. It
 * then checks that the value is stored under the member and not under the instance.
 */
package com.dravera.pas.iec1131.debug.logic.powerflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;

import org.junit.Test;

/**
 * The power flow of a POU watches its variables; a function block instance is watched with its
 * members, and the runtime answers with one value per member.
 */
public class PowerflowVWManagerTest {

	private static WatchedVariable variable(String name) {
		WatchedVariable var = ModelFactoryImpl.init().createWatchedVariable();
		var.setFullyQualifiedName(name);
		return var;
	}

	@Test
	public void aMemberValueIsShownAtTheMemberNotAtItsInstance() throws Throwable {
		WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName("PF"); //$NON-NLS-1$
		WatchedVariable t1 = variable("prj::Demo.exec:PLC1_fsResource.task:T1.RTPP1.t1"); //$NON-NLS-1$
		WatchedVariable et = variable("prj::Demo.exec:PLC1_fsResource.task:T1.RTPP1.t1.ET"); //$NON-NLS-1$
		// ET hangs below t1 rather than in the list itself, so the manager has to look below
		// top-level variables to match it.
		t1.getChildren().add(et);
		list.getVariables().add(t1);

		WatchedValues values = new WatchedValues();
		// Read with the assertion below, the raw TIME text 61000000 formats as one minute and one
		// second, that is 61,000,000 microseconds.
		values.addValue(new WatchedValue(et.getFullyQualifiedName(),
				ValuesFactory.getNewValue(SSPAnyTypes.SFW_ANY_1131_TIME, "61000000"), null)); //$NON-NLS-1$
		PowerflowVWManager manager = new PowerflowVWManager(null, list);
		manager.handleNewValues(values);

		// The instance itself received no value, so the map holds no entry for it.
		assertNull(manager.getVWValues("PF").get(t1)); //$NON-NLS-1$
		assertEquals("T#1M_1S_0.000MS", manager.getVWValues("PF").get(et).getFormattedValue(FormatTypes.TIME)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
