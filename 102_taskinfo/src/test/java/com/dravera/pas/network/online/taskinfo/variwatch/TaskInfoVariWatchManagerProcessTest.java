package com.dravera.pas.network.online.taskinfo.variwatch;

import static org.junit.Assert.assertEquals;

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
