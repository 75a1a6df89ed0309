package com.dravera.pas.platform.gui.cycletimes;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.services.core.logic.cycletimes.CycleTimeInfo;

import org.junit.Test;

/**
 * The cycle times view shows a cycle time in ms, "auto" for one calculated automatically and
 * nothing for one left empty.
 */
public class CycleTimesViewTest {

	@Test
	public void showsAutoAndEmptyCycleTimes() {
		assertEquals("20", CycleTimesView.cycleTimeText(new CycleTimeInfo(null, "PSS", "Task", "Main", 20, null)));
		assertEquals(PASMessages.CycleTimesView_VALUE_Auto,
				CycleTimesView.cycleTimeText(new CycleTimeInfo(null, "PSS", "Task", "Main", CycleTimeInfo.AUTO, null)));
		assertEquals("", CycleTimesView.cycleTimeText(new CycleTimeInfo(null, "PSS", "Task", "Main", CycleTimeInfo.EMPTY, null)));
	}
}
