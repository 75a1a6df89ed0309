package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener.FeatureEvent;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;

import java.lang.reflect.Field;
import java.util.Map;

import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Test;

/**
 * Stop watching list stays enabled while a list runs when another list stops.
 */
public class StopVariableWatchPerListTest {

	@SuppressWarnings("unchecked")
	private static Map<String, VariableWatchManager> managers() throws Exception {
		Field field = WatchListFactory.class.getDeclaredField("_vwManagers"); //$NON-NLS-1$
		field.setAccessible(true);
		return (Map<String, VariableWatchManager>) field.get(WatchListFactory.getInstance());
	}

	@Test
	public void anotherListsStopLeavesItEnabledForTheRunningList() throws Exception {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		System.setProperty("eclipse.commands", "-data\n/tmp"); // set by the Eclipse launcher in the program //$NON-NLS-1$ //$NON-NLS-2$
		new DebugUIPlugin();
		StopVariableWatchPerList action = new StopVariableWatchPerList(null);
		VariableWatchManager w1 = new VariableWatchManager("W1") { }; //$NON-NLS-1$
		managers().put("W1", w1); //$NON-NLS-1$
		try {
			// W1 runs once the controller answers its subscription; then W2 stops
			w1.handleSubscribeResponse(null, null);
			assertTrue(action.isEnabled());
			WatchListFactory.getInstance().sendEvent(FeatureEvent.FEATURE_STOPPED, "W2"); //$NON-NLS-1$
			assertTrue(action.isEnabled());
		} finally {
			action.stopListening();
			managers().remove("W1"); //$NON-NLS-1$
		}
	}
}
