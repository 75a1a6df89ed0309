/*
 * Checks the two runtime visitors on one small runtime: a device with one end point entity, a
 * non-fixed task with cycle 20 and a fixed task with cycle 10, and three elements chained start to
 * middle to end. The mapping visitor records the end points that each consumption's first element
 * reaches, and the task visitor lists the tasks that fail its cycle check.
 */
package com.dravera.pas.sspbuildsystem.visitors.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Collections;

import org.junit.Test;

public class RuntimeVisitorsTest {

	/**
	 * The SSP model factory is named in full because this package has its own ModelFactory, which
	 * creates the visitors.
	 */
	private static final com.dravera.pas.sspbuildsystem.model.ModelFactory SSP = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE;

	/**
	 * Sets both sides of the link: the task's parent entity and the entity's task list.
	 */
	private static Task task(SSPEndPointSystemEntity entity, long cycleTime, boolean fixed) {
		Task task = SSP.createTask();
		task.setCycleTime(cycleTime);
		task.setFixedCycleTime(fixed);
		task.setParentEntity(entity);
		entity.getTasks().add(task);
		return task;
	}

	/**
	 * Each element gets a new consumption of its own, so every element here is the first and only
	 * element of its consumption.
	 */
	private static Element element(Task task) {
		Consumption consumption = SSP.createConsumption();
		consumption.getParentTasks().add(task);
		task.getConsumptions().add(consumption);
		Element element = SSP.createElement();
		element.setParentDataFlowNode(consumption);
		consumption.getElements().add(element);
		return element;
	}

	/** An element of task "slow" (cycle 20) leads, through a middle element, to an end element; both belong to the fixed task "fast" (cycle 10). */
	private static NetworkRuntime runtime(Element[] out) {
		NetworkRuntime runtime = SSP.createNetworkRuntime();
		PilzDevice device = SSP.createPilzDevice();
		runtime.getDevices().add(device);
		SSPEndPointSystemEntity entity = SSP.createSSPEndPointSystemEntity();
		device.getSystemEntities().add(entity);
		Task slow = task(entity, 20, false);
		Task fast = task(entity, 10, true);
		Element start = element(slow);
		Element middle = element(fast);
		Element end = element(fast);
		// The end element has no targets, which makes it the end point of both chains.
		start.getElementConnectionStrategy().getTargetElements().add(middle);
		middle.getElementConnectionStrategy().getTargetElements().add(end);
		out[0] = start;
		out[1] = end;
		return runtime;
	}

	@Test
	public void mappingVisitorConnectsEachFirstElementToTheEndPointsItReaches() {
		Element[] ends = new Element[2];
		NetworkRuntime runtime = runtime(ends);
		RuntimeElementConnectionMappingVisitor visitor = ModelFactory.eINSTANCE.createRuntimeElementConnectionMappingVisitor();
		visitor.visitRuntime(runtime);
		// the start element and the middle one (itself the first element of a consumption) both reach the end
		assertEquals(2, visitor.getElementsToConnect().size());
		// Start reaches end only through middle, yet its list holds end alone, so the intermediate
		// element is not recorded.
		assertEquals(Collections.singletonList(ends[1]), visitor.getElementsToConnect().get(ends[0]));
		assertTrue(visitor.getTargetElements().isEmpty());
	}

	@Test
	public void taskVisitorFailsATaskSlowerThanTheFixedTaskItReads() {
		Element[] ends = new Element[2];
		NetworkRuntime runtime = runtime(ends);
		RuntimeTaskVisitor visitor = ModelFactory.eINSTANCE.createRuntimeTaskVisitor();
		visitor.visitRuntime(runtime);
		// Slow is the only parent task of start's consumption, and its cycle of 20 is longer than
		// the 10 of the fixed task it reads.
		Task slow = ((Consumption) ends[0].getParentDataFlowNode()).getParentTasks().get(0);
		assertEquals(Collections.singletonList(slow), visitor.getFailedTasks());
	}
}
