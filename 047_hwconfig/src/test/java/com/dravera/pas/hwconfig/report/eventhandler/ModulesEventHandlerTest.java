/*
 * Builds an in-memory project with one device, PLC1, whose single module container holds a head
 * module in slot 0 and an I/O module in slot 1. It runs ModulesEventHandler over that project and
 * checks the two rows it produces. The report context, the project wrapper, the bundle context and
 * the data set row are dynamic proxies that answer only the calls this path makes.
 */
package com.dravera.pas.hwconfig.report.eventhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.report.extension.provider.ReportProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.birt.report.engine.api.script.IUpdatableDataSetRow;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/** The hardware configuration part of Print Report of a project whose controller has one I/O module placed. */
public class ModulesEventHandlerTest {

	/**
	 * Every call on the proxy goes to the handler, so methods the handler does not single out
	 * return null; that only works for methods with reference return types.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ModulesEventHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Giving the module a non-null metadata object makes the handler take the name and order
	 * number from the metadata rather than from the module.
	 */
	private static void place(ModuleContainer container, Module module, String productClass, int slot) {
		module.setProductClass(productClass);
		module.setSlotNumber(slot);
		module.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
		container.getModules().add(module);
	}

	@Test
	public void eachModuleOfTheControllerIsARow() throws Exception {
		// the model bundle started, as in the program: module names and order numbers come from 050's static data
		new HwconfigModelPlugin().start(proxy(BundleContext.class, (p, m, a) -> null));
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// the project's device container with its device files already loaded (the program reads them from the project folder)
		DeviceContainer devices = new DeviceContainerImpl() {
			{
				// The container's children list is created in an instance initializer, so the
				// controller added below lands in a list owned by this container.
				childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this, ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			}
		};
		project.getChildren().add(devices);
		Device controller = DeviceFactory.eINSTANCE.createDevice();
		controller.setName("PLC1");
		devices.getChildrenLink().add(controller);
		HardwareDevice hardware = HwconfigFactory.eINSTANCE.createHardwareDevice();
		ModuleContainer rail = HwconfigFactory.eINSTANCE.createModuleContainer();
		hardware.getDeviceParts().add(rail);
		place(rail, HwconfigFactory.eINSTANCE.createHeadModule(), "312070", 0);
		place(rail, HwconfigFactory.eINSTANCE.createIOModule(), "DIO44", 1);
		DeviceConfigContainer config = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		config.getChildrenLink().add(hardware);
		controller.setDeviceConfigContainer(config);
		// getModel returns the built project, and every other call returns null.
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project : null);
		// the provider offers its design, whose data set this handler fills
		assertNotNull(new ReportProvider().getReportURL(pasProject));
		// The app context map holds only the "pasProject" key that beforeOpen looks up.
		IReportContext context = proxy(IReportContext.class, (p, m, a) -> "getAppContext".equals(m.getName())
				? Collections.singletonMap("pasProject", pasProject) : null);

		List<String> rows = new ArrayList<String>();
		// One array is reused for every fetch; each fetch writes all four columns, so no value
		// from an earlier row remains.
		String[] row = new String[4];
		IUpdatableDataSetRow dataSetRow = proxy(IUpdatableDataSetRow.class, (p, m, a) -> {
			// The handler passes 1-based column indices, so 1 is subtracted to index the array.
			row[(Integer) a[0] - 1] = (String) a[1];
			return null;
		});
		ModulesEventHandler handler = new ModulesEventHandler();
		// The data set instance is passed as null because the handler never reads it.
		handler.beforeOpen(null, context);
		while (handler.fetch(null, dataSetRow)) {
			rows.add(String.join("|", row));
		}

		// Rows follow the order the modules were added to the container, so slot 0 comes first.
		assertEquals(Arrays.asList("PLC1|0|Head module|312070", "PLC1|1|Digital I/O 4DI/4DO|DIO44"), rows);
	}
}
