/*
 * Tests the EtherNet/IP runtime model in three ways: a cycle-time object reads its value from the
 * configuration that contains it, containment follows when a production is replaced, and an input
 * assembly survives an XMI save and reload. It also checks how the scheduling strategy words its
 * range messages in milliseconds. Two of the tests start from one helper that builds a
 * configuration with a device named Dev and a single task.
 */
package com.dravera.pas.ethip.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.ethip.runtime.buildprovider.EthipSchedulingStrategy;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeStInputAssembly;
import com.dravera.pas.ethip.runtime.model.EthipTaskCycleTime;
import com.dravera.pas.ethip.runtime.model.RuntimeFactory;
import com.dravera.pas.ethip.runtime.model.util.RuntimeAdapterFactory;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

public class EthipRuntimeModelTest {

	/**
	 * Builds a configuration whose parent device is named "Dev", since the scheduling messages
	 * quote that name. It holds one task with the given cycle time and fixed limits of 5000 and
	 * 100000. The task gets the configuration as its parent entity and is also added to the task
	 * list.
	 */
	private static EthipRuntimeConfiguration configWithTask(long cycleTimeMicros) {
		EthipRuntimeConfiguration config = RuntimeFactory.eINSTANCE.createEthipRuntimeConfiguration();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("Dev");
		config.setParentDevice(device);
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setParentEntity(config);
		task.setCycleTime(cycleTimeMicros);
		task.setMinimalCycleTime(5000);
		task.setMaximalCycleTime(100000);
		config.getTasks().add(task);
		return config;
	}

	@Test
	public void taskCycleTimesAreReadFromTheContainingConfiguration() {
		EthipRuntimeConfiguration config = configWithTask(20000);
		EthipTaskCycleTime times = RuntimeFactory.eINSTANCE.createEthipTaskCycleTime();
		// The cycle-time object is attached before any value is read, because the cycle time
		// asserted below comes from the containing configuration's task (20000) and not from the
		// object itself.
		config.setEthipTaskCycleTime(times);
		times.setEthipTaskCycleTimeMin(4000);
		assertSame(config, times.eContainer());
		assertEquals(20000, times.getEthipCycleTime());
		// The expected value is a Long, so the attribute must box to Long; an int-typed attribute
		// boxed to Integer would not be equal.
		assertEquals(4000L, times.eGet(com.dravera.pas.ethip.runtime.model.RuntimePackage.Literals.ETHIP_TASK_CYCLE_TIME__ETHIP_TASK_CYCLE_TIME_MIN));

		// an assembly moves with its production; replacing the production releases the old one
		EthipRuntimeStInputAssembly assembly = RuntimeFactory.eINSTANCE.createEthipRuntimeStInputAssembly();
		config.getStInputAssemblyList().add(assembly);
		assembly.setProduction(RuntimeFactory.eINSTANCE.createEthipProduction());
		com.dravera.pas.ethip.runtime.model.EthipProduction first = assembly.getProduction();
		assembly.setProduction(RuntimeFactory.eINSTANCE.createEthipProduction());
		assertSame(config, assembly.eContainer());
		assertSame(assembly, assembly.getProduction().eContainer());
		assertNull(first.eContainer());
		// This also confirms that the runtime adapter factory accepts objects of this model.
		assertTrue(new RuntimeAdapterFactory().isFactoryForType(config));
	}

	@Test
	public void inputAssemblyWithProductionSavesAndReloads() throws Exception {
		EthipRuntimeStInputAssembly assembly = RuntimeFactory.eINSTANCE.createEthipRuntimeStInputAssembly();
		assembly.setProduction(RuntimeFactory.eINSTANCE.createEthipProduction());
		assembly.getModuleList().add(RuntimeFactory.eINSTANCE.createEthipRuntimeModule());
		// Only the assembly is added to the resource. The production and the module have to be
		// written out as part of it for the reload to find them.
		Resource out = new XMIResourceImpl();
		out.getContents().add(assembly);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		Resource in = new XMIResourceImpl();
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		// The loaded copy is a new object; the assertions check that the production and the one
		// module came back with it.
		EthipRuntimeStInputAssembly loaded = (EthipRuntimeStInputAssembly) in.getContents().get(0);
		assertTrue(loaded.getProduction() != null);
		assertEquals(1, loaded.getModuleList().size());
	}

	@Test
	public void schedulingReportsCycleTimesInMilliseconds() {
		EthipRuntimeConfiguration config = configWithTask(2000);
		Task task = config.getTasks().get(0);
		EthipSchedulingStrategy strategy = new EthipSchedulingStrategy();
		// The task's 2000 is shown as 2 ms, and the limits 5000 and 100000 as 5 and 100 ms; the
		// second argument is null here.
		assertEquals("The EtherNet/IP cycle time of device Dev (2 ms) is below its minimum; it must lie between 5 and 100 ms.",
				strategy.getLessThanMin(task, null));
		// A required 120000 appears as 120 ms, and the current 2000 is given in brackets as 2 ms.
		assertEquals("The EtherNet/IP cycle time of device Dev would have to be 120 ms; it must lie between 5 and 100 ms (now 2 ms).",
				strategy.getGreaterThanMax(task, 120000));
	}
}
