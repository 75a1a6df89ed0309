package com.dravera.pas.hwconfig.diagram.internal.handlers;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.diagram.internal.testers.IsCliboardContainingSameCommType;
import com.dravera.pas.hwconfig.diagram.internal.testers.IsCliboardContainingSameIOType;
import com.dravera.pas.hwconfig.diagram.internal.testers.IsDeleteableModulePropertyTester;
import com.dravera.pas.hwconfig.diagram.internal.testers.IsSupportedSimuIODevicePropertyTester;
import com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.SetSimuIOMenu;
import com.dravera.pas.hwconfig.model.HwconfigFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.expressions.EvaluationResult;
import org.eclipse.core.expressions.ExpressionConverter;
import org.eclipse.core.internal.expressions.ExpressionPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The project view's paste and delete of hardware objects, as plugin.xml registers them: the paste
 * handlers (which read a clipboard of four entries and log "Clipboard in error" on any other) are
 * enabled only through the clipboard testers, and Delete (EObjectDeleteHandler, which deletes
 * through the hardware configuration's commands) is offered for deleteable modules only.
 */
public class ProjectViewEditCommandsTest {

	private static final String PLUGIN_ID = "com.dravera.pas.hwconfig.diagram";
	private static IExtensionRegistry registry;

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		registry = RegistryFactory.createRegistry(null, new Object(), null);
		// the expressions' type extensions read the property testers of the platform's registry
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// the expressions plug-in as the framework starts it (its instanceof tests keep a class cache that
		// listens to the bundle context)
		if (ExpressionPlugin.getDefault() == null) {
			new ExpressionPlugin().start((BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
					new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null));
		}
		declare("org.eclipse.ui", "<extension-point id=\"handlers\" name=\"h\"/><extension-point id=\"menus\" name=\"m\"/>");
		declare("org.eclipse.core.expressions", "<extension-point id=\"propertyTesters\" name=\"p\"/>");
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(PLUGIN_ID), false, "plugin.xml", null, null);
		}
	}

	private static void declare(String plugin, String points) throws Exception {
		registry.addContribution(new ByteArrayInputStream(("<plugin>" + points + "</plugin>").getBytes("UTF-8")),
				ContributorFactorySimple.createContributor(plugin), false, plugin, null, null);
	}

	private static IConfigurationElement commandElement(String point, String element, String commandId) {
		for (IConfigurationElement candidate : registry.getConfigurationElementsFor(point)) {
			IConfigurationElement found = find(candidate, element, commandId);
			if (found != null) {
				return found;
			}
		}
		throw new AssertionError(commandId + " not in " + point);
	}

	private static IConfigurationElement find(IConfigurationElement element, String name, String commandId) {
		if (element.getName().equals(name) && commandId.equals(element.getAttribute("commandId"))) {
			return element;
		}
		for (IConfigurationElement child : element.getChildren()) {
			IConfigurationElement found = find(child, name, commandId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The tester class registered for the property that the expression (first "test" element in it) tests. */
	private static String testerOf(IConfigurationElement expression) {
		IConfigurationElement test = find(expression, "test");
		for (IConfigurationElement tester : registry.getConfigurationElementsFor("org.eclipse.core.expressions.propertyTesters")) {
			if (test.getAttribute("property").equals(tester.getAttribute("namespace") + "." + tester.getAttribute("properties"))) {
				return tester.getAttribute("class");
			}
		}
		throw new AssertionError("no tester for " + test.getAttribute("property"));
	}

	private static IConfigurationElement find(IConfigurationElement element, String name) {
		if (element.getName().equals(name)) {
			return element;
		}
		for (IConfigurationElement child : element.getChildren()) {
			IConfigurationElement found = find(child, name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** What the expression gives for a project view selection of one object. */
	private static EvaluationResult evaluate(IConfigurationElement expression, Object selected) throws Exception {
		EvaluationContext context = new EvaluationContext(null, selected);
		context.addVariable("selection", Collections.singletonList(selected));
		return ExpressionConverter.getDefault().perform(expression.getChildren()[0]).evaluate(context);
	}

	@Test
	public void pasteHandlersAreEnabledByTheClipboardTestersOnly() throws Exception {
		IConfigurationElement io = commandElement("org.eclipse.ui.handlers", "handler", "com.dravera.pas.hwconfig.diagram.commands.pasteIO")
				.getChildren("enabledWhen")[0];
		assertEquals(IsCliboardContainingSameIOType.class.getName(), testerOf(io));
		IConfigurationElement comm = commandElement("org.eclipse.ui.handlers", "handler",
				"com.dravera.pas.hwconfig.diagram.commands.pasteComm").getChildren("enabledWhen")[0];
		assertEquals(IsCliboardContainingSameCommType.class.getName(), testerOf(comm));
		// any other object of the project view (here the hardware device) leaves the handlers alone
		assertEquals(EvaluationResult.FALSE, evaluate(io, HwconfigFactory.eINSTANCE.createHardwareDevice()));
		assertEquals(EvaluationResult.FALSE, evaluate(comm, HwconfigFactory.eINSTANCE.createStructure()));
	}

	@Test
	public void deleteIsOfferedForDeleteableModulesOnly() throws Exception {
		IConfigurationElement visibleWhen = commandElement("org.eclipse.ui.menus", "command",
				"com.dravera.pas.hwconfig.diagram.commands.delete").getChildren("visibleWhen")[0];
		assertEquals(IsDeleteableModulePropertyTester.class.getName(), testerOf(visibleWhen));
		assertEquals(EvaluationResult.FALSE, evaluate(visibleWhen, HwconfigFactory.eINSTANCE.createHardwareDevice()));
		assertEquals(EvaluationResult.FALSE, evaluate(visibleWhen, HwconfigFactory.eINSTANCE.createStructure()));
	}

	/** ST SimuIO / FS SimuIO (SetSimuIOMenu) show on a hardware device of a device the hardware configuration supports. */
	@Test
	public void simuIOItemsShowThroughTheSupportedDeviceTester() throws Exception {
		IConfigurationElement menu = null;
		for (IConfigurationElement contribution : registry.getConfigurationElementsFor("org.eclipse.ui.menus")) {
			for (IConfigurationElement dynamic : contribution.getChildren("dynamic")) {
				menu = dynamic;
			}
		}
		assertEquals(SetSimuIOMenu.class.getName(), menu.getAttribute("class"));
		IConfigurationElement visibleWhen = menu.getChildren("visibleWhen")[0];
		assertEquals(IsSupportedSimuIODevicePropertyTester.class.getName(), testerOf(visibleWhen));
		// another object of the project view has none (on a hardware device the tester asks the device description)
		assertEquals(EvaluationResult.FALSE, evaluate(visibleWhen, HwconfigFactory.eINSTANCE.createStructure()));
	}
}
