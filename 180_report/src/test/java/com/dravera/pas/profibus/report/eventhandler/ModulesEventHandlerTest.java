/*
 * Tests ModulesEventHandler by running it as a report data set would. beforeOpen gets a report
 * context whose app context maps pasProject to the project, and then fetch is called until it
 * returns false while each row's three columns are captured. Projects are built in memory and
 * handed over through dynamic proxies of IPasProject, IReportContext and IUpdatableDataSetRow.
 * Each proxy answers only the method the handler needs and returns null for any other. The tests
 * check the row sequence for one slave with diagnostics and a failsafe module holding a submodule,
 * that no project gives no rows, and that two handlers opened one after the other keep their own
 * rows.
 */
package com.dravera.pas.profibus.report.eventhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.diagnostics.model.DiagnosticsFactory;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.report.resources.PluginTexts;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.junit.Test;

/** The rows of the PROFIBUS report of a project with one PROFIBUS slave. */
public class ModulesEventHandlerTest {

	/**
	 * Creates a proxy implementing only the given interface. A handler that returns null for a
	 * method with a primitive return type makes the proxy throw a NullPointerException, so these
	 * lambdas may only be reached by methods returning objects or void.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ModulesEventHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Builds a module definition with description and PSS 4000 texts derived from the name, an
	 * empty comment and the given config octets in order.
	 */
	private static ProfibusModuleDefinition definition(String name, int ios, Integer... config) {
		ProfibusModuleDefinition definition = ProfibusModuleDefinitionFactory.eINSTANCE.createProfibusModuleDefinition();
		definition.setDpModuleName(name);
		definition.setDescription(name + "_description");
		definition.setPSS4000ModuleDefinition(name + "_size");
		definition.setNumberOfIos(ios);
		definition.setComment("");
		for (Integer octet : config) {
			definition.getConfig().add(octet);
		}
		return definition;
	}

	private static List<String> rows(IPasProject pasProject) throws Exception {
		// getAppContext answers with a one-entry map holding the project under the key pasProject,
		// and every other call answers null.
		IReportContext context = proxy(IReportContext.class, (p, m, a) -> "getAppContext".equals(m.getName())
				? Collections.singletonMap("pasProject", pasProject) : null);
		List<String> rows = new ArrayList<String>();
		// One buffer for the current row, filled through the row proxy and never cleared between
		// fetches, so a column the handler does not write keeps the previous row's value.
		String[] row = new String[3];
		IUpdatableDataSetRow dataSetRow = proxy(IUpdatableDataSetRow.class, (p, m, a) -> {
			// Every call on the row is taken as a column write: the first argument is a 1-based
			// column index and the second a String value, so column 1 lands in row[0].
			row[(Integer) a[0] - 1] = (String) a[1];
			return null;
		});
		ModulesEventHandler handler = new ModulesEventHandler();
		handler.beforeOpen(null, context);
		while (handler.fetch(null, dataSetRow)) {
			rows.add(row[0] + "|" + row[1] + "|" + row[2]);
		}
		return rows;
	}

	@Test
	public void theSlaveItsDiagnosticsAndItsModulesAreRows() throws Exception {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// the project's device container with its device files already loaded (the program reads them from the project folder)
		DeviceContainer devices = new DeviceContainerImpl() {
			{
				// The children list is set up in an instance initializer as a resolving,
				// non-containment list, so the device added below is linked from the container but
				// not contained by it.
				childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this, ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			}
		};
		project.getChildren().add(devices);
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("Slave1");
		devices.getChildrenLink().add(device);
		DeviceConfigContainer configs = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configs);
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		configs.getChildrenLink().add(configuration);
		// The parent link is set explicitly as well as adding the configuration to the container's
		// children list.
		configuration.setParentLink(configs);
		configuration.setAutoCalcCycleTimeEnabled(true);
		configuration.setDiagnostics(true);
		// Eight diagnostics with only index 4 set. In the rows they take indices 5 to 12, so
		// diagnostic i is row 5 + i, and index 4 is Invalid data at row 9.
		for (int i = 0; i < 8; i++) {
			ProfibusDiagnostic diagnostic = DiagnosticsFactory.eINSTANCE.createProfibusDiagnostic();
			diagnostic.setDiagnosticValue(i == 4);
			configuration.getDiagnosisConfig().add(diagnostic);
		}
		ProfibusFailsafeModule failsafe = ProfibusFactory.eINSTANCE.createProfibusFailsafeModule();
		// Zero IOs and two config octets, which the report lists lower case and one per line, as
		// "0xc6\n0x85" at row 16.
		failsafe.setModuleDefinition(definition("FSM", 0, 0xC6, 0x85));
		failsafe.setDisplayName("F-Module");
		failsafe.setF_destAddress(7);
		ProfibusModule inputs = ProfibusFactory.eINSTANCE.createProfibusModule();
		// Eight IOs. The report shows "BOOL[8], 0..7" and "8 digital inputs" here, not the
		// DI8_size and DI8_description texts that the helper sets.
		inputs.setModuleDefinition(definition("DI8", 8, 0x10));
		inputs.setDisplayName("DI8");
		// As a submodule of the failsafe module, its rows follow the failsafe rows, starting with
		// a subslot row at 21.
		failsafe.getSubModules().add(inputs);
		configuration.getModules().add(failsafe);
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);

		List<String> rows = rows(pasProject);

		// The first and last rows are separators with an empty label and value and "empty" in the
		// third column.
		assertEquals("||empty", rows.get(0));
		assertEquals(PluginTexts.PASReport_Device + "|Slave1|device", rows.get(1));
		assertEquals(PluginTexts.PASReport_ByteOrder + "|" + PluginTexts.PASReport_LittleEndian + "|", rows.get(2));
		assertEquals(PluginTexts.PASReport_CycleTime + "|Auto|", rows.get(3));
		// the diagnostics by the values of their literals; only invalid data (4) is set
		assertEquals("Device error|false|", rows.get(5));
		assertEquals("Invalid data|true|", rows.get(9));
		assertEquals("ST force|false|", rows.get(12));
		assertEquals(PluginTexts.PASReport_Slot + "|0|slot", rows.get(14));
		assertEquals(PluginTexts.PASReport_Config + "|0xc6\n0x85|", rows.get(16));
		assertEquals(PluginTexts.PASReport_FailsafeAddress + "|7|", rows.get(20));
		assertEquals(PluginTexts.PASReport_SubSlot + "|0|subslot", rows.get(21));
		assertEquals(PluginTexts.PASReport_Description + "|8 digital inputs|", rows.get(25));
		assertEquals(PluginTexts.PASReport_PSS4000ModuleSize + "|BOOL[8], 0..7|", rows.get(26));
		assertEquals("||empty", rows.get(rows.size() - 1));
	}

	@Test
	public void withoutAProjectThereAreNoRows() throws Exception {
		// A null project yields no rows, and fetch on a handler that was never opened returns
		// false even with a null row.
		assertTrue(rows(null).isEmpty());
		assertFalse(new ModulesEventHandler().fetch(null, null));
	}

	/**
	 * Like the first test's project, but with one named slave, eight default diagnostics and no
	 * modules.
	 */
	private static IPasProject slaveProject(String name) {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		DeviceContainer devices = new DeviceContainerImpl() {
			{
				childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this, ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			}
		};
		project.getChildren().add(devices);
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName(name);
		devices.getChildrenLink().add(device);
		DeviceConfigContainer configs = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configs);
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		configs.getChildrenLink().add(configuration);
		configuration.setParentLink(configs);
		for (int i = 0; i < 8; i++) {
			configuration.getDiagnosisConfig().add(DiagnosticsFactory.eINSTANCE.createProfibusDiagnostic());
		}
		return proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);
	}

	/** Two reports of two projects open before the first has fetched all its rows. */
	@Test
	public void twoReportsOpenAtOnceEachGetTheirOwnRows() throws Exception {
		IPasProject first = slaveProject("Slave1");
		IPasProject second = slaveProject("Slave2");
		String[] row = new String[3];
		IUpdatableDataSetRow dataSetRow = proxy(IUpdatableDataSetRow.class, (p, m, a) -> {
			row[(Integer) a[0] - 1] = (String) a[1];
			return null;
		});
		ModulesEventHandler firstHandler = new ModulesEventHandler();
		firstHandler.beforeOpen(null, proxy(IReportContext.class, (p, m, a) -> "getAppContext".equals(m.getName())
				? Collections.singletonMap("pasProject", first) : null));
		assertTrue(firstHandler.fetch(null, dataSetRow));
		// A second handler is opened while the first is part-way through its rows; the first must
		// keep its own project's rows.
		new ModulesEventHandler().beforeOpen(null, proxy(IReportContext.class, (p, m, a) -> "getAppContext".equals(m.getName())
				? Collections.singletonMap("pasProject", second) : null));

		// The first handler's second row is still Slave1's device row, not Slave2's.
		assertTrue(firstHandler.fetch(null, dataSetRow));
		assertEquals(PluginTexts.PASReport_Device + "|Slave1|device", row[0] + "|" + row[1] + "|" + row[2]);
	}
}
