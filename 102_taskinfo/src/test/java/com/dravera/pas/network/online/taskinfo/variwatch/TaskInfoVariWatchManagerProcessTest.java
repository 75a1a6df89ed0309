package com.dravera.pas.network.online.taskinfo.variwatch;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.hal.debug.core.values.SSPAnyTypes;
import com.dravera.pas.hal.debug.core.values.ValuesFactory;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * The task information the controller sends for the tasks of a resource (processing times in
 * microseconds, the state) as the task information dialog shows it; a task the controller did not
 * report shows empty; without the "PLC Debugger" nothing is asked and no answer comes.
 */
public class TaskInfoVariWatchManagerProcessTest {

	private static TaskAndResourceWrapper task(String name) {
		Task task = DeploymentFactory.eINSTANCE.createTask();
		task.setName(name);
		// the resource "ST" of the device (only its display name goes into the names)
		ITaskContainingDeploymentTarget resource = (ITaskContainingDeploymentTarget) Proxy.newProxyInstance(
				TaskInfoVariWatchManagerProcessTest.class.getClassLoader(), new Class<?>[] { ITaskContainingDeploymentTarget.class },
				(proxy, method, args) -> "getDisplayName".equals(method.getName()) ? "ST" : null); //$NON-NLS-1$ //$NON-NLS-2$
		return new TaskAndResourceWrapper(task, resource);
	}

	@Test
	public void theControllersValuesShowPerTaskInMilliseconds() {
		TaskAndResourceWrapper cyclic = task("Cyclic"); //$NON-NLS-1$
		TaskInfoVariWatchManagerProcess process = new TaskInfoVariWatchManagerProcess(Collections.singletonList(cyclic), "Demo", //$NON-NLS-1$
				new CountDownLatch(1));
		process.store("prj::Demo.exec.PLC1_ST.task:processingtime:Cyclic.minimum", "2500"); //$NON-NLS-1$ //$NON-NLS-2$
		process.store("PRJ::DEMO.EXEC.PLC1_ST.TASK:PROCESSINGTIME:CYCLIC.MAXIMUM", "12000"); //$NON-NLS-1$ //$NON-NLS-2$
		process.store("prj::Demo.exec.PLC1_ST.task:state:Cyclic", "1"); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals("2.5", process.getMinProcessingTime("PLC1", cyclic)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("12", process.getMaxProcessingTime("PLC1", cyclic)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("1", process.getTaskStatus("PLC1", cyclic)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", process.getMinProcessingTime("PLC1", task("Other"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** A name the controller does not hold comes with the undefined type, without a value; the batch's others show. */
	@Test(timeout = 10000)
	public void aNameTheControllerDoesNotHoldIsLeftOutAndTheOthersShow() throws Exception {
		TaskAndResourceWrapper cyclic = task("Cyclic"); //$NON-NLS-1$
		TaskInfoVariWatchManagerProcess process = new TaskInfoVariWatchManagerProcess(Collections.singletonList(cyclic), "Demo", //$NON-NLS-1$
				new CountDownLatch(1));
		WatchedValues values = new WatchedValues();
		// as the watch's subscription server makes them of the controller's type and text
		values.addValue(new WatchedValue("prj::demo.exec.plc1_st.task:processingtime:cyclic.minimum", //$NON-NLS-1$
				ValuesFactory.getNewValue(SSPAnyTypes.SFW_ANY_1131_UNDEFINED, ""), null)); //$NON-NLS-1$
		values.addValue(new WatchedValue("prj::demo.exec.plc1_st.task:state:cyclic", //$NON-NLS-1$
				ValuesFactory.getNewValue(SSPAnyTypes.SFW_ANY_1131_USINT, "2"), null)); //$NON-NLS-1$

		new TaskInfoVariableWatchSubscriptioner(process, new CountDownLatch(1)).handleNewValues(values);

		while (process.getTaskStatus("PLC1", cyclic).isEmpty()) { //$NON-NLS-1$
			Thread.sleep(100);
		}
		assertEquals("2", process.getTaskStatus("PLC1", cyclic)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("", process.getMinProcessingTime("PLC1", cyclic)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void withoutThePlcDebuggerNoAnswerComes() throws Exception {
		CountDownLatch answered = new CountDownLatch(1);
		TaskInfoVariWatchManagerProcess process = new TaskInfoVariWatchManagerProcess(Collections.singletonList(task("Cyclic")), "Demo", //$NON-NLS-1$ //$NON-NLS-2$
				answered);
		process.start();
		process.join(5000);
		assertEquals(1, answered.getCount());
	}
}
