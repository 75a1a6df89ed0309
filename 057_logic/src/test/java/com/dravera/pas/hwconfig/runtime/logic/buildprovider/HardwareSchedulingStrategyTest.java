/*
 * Checks how HardwareSchedulingStrategy sets a consumption's grace time. A scheduling participant
 * gets a grace time derived from its parent task's cycle time, and a consumption that does not
 * take part in the scheduling keeps the value it already had.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.Task;

import org.junit.Test;

public class HardwareSchedulingStrategyTest {

	/**
	 * Builds a consumption with one parent task of the given cycle time, a cycle multiplier of 1
	 * and a preset grace time of 7, so any overwrite of the grace time shows in the assertions.
	 */
	private static Consumption consumptionOf(long cycleTime, boolean participant) {
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setCycleTime(cycleTime);
		Consumption consumption = ModelFactory.eINSTANCE.createConsumption();
		consumption.getParentTasks().add(task);
		consumption.setCycleMultiplier(1);
		consumption.setSchedulingParticipant(participant);
		consumption.setGraceTime(7);
		return consumption;
	}

	@Test
	public void graceTimeIsTheTaskCycleTimePlusOneMillisecond() {
		Consumption consumption = consumptionOf(4000, true);
		new HardwareSchedulingStrategy().determineConsumptionGraceTime(consumption);
		// A cycle time of 4000 must give 5000, so exactly 1000 is added on top of the task's cycle
		// time.
		assertEquals(5000, consumption.getGraceTime());
	}

	@Test
	public void consumptionOutsideTheSchedulingKeepsItsGraceTime() {
		Consumption consumption = consumptionOf(4000, false);
		new HardwareSchedulingStrategy().determineConsumptionGraceTime(consumption);
		assertEquals(7, consumption.getGraceTime());
	}
}
