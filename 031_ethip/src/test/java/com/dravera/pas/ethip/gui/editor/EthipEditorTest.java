/*
 * Sets up a headless run of the EtherNet/IP editor: an extension registry whose device service
 * answers with PLC1, module configurations read from ../033_config, the EMF transaction,
 * validation and workspace plug-ins, and an editing domain, project and project manager made from
 * proxies over a temporary folder. A recorded command puts PLC1, its interface and a configuration
 * into resources, and the editor gets that resource by reflection. It then saves, rehooks and
 * checks that the editor stays clean and that the interface model holds the configuration's
 * interfaces.
 */
package com.dravera.pas.ethip.gui.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.factory.SSPDeviceWrapper;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.module.config.Activator;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The configurator's save puts the configuration into the interface model, so the build, which
 * rehooks the configuration to its interfaces (034's EthipBuildProvider) and updates the interface
 * model of one whose interfaces it misses, leaves the saved configuration and its editor unmodified.
 */
@SuppressWarnings("restriction")
public class EthipEditorTest {

	/**
	 * Builds a dynamic proxy of one interface; a handler that returns null for a method with a
	 * primitive return type makes the call throw NullPointerException, which is why some handlers
	 * below answer booleans with false.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Gives a plug-in start the passed bundle, or when that is null a proxy bundle answering only
	 * getSymbolicName; every other call on the context returns null.
	 */
	private static BundleContext context(String symbolicName, Bundle bundle) {
		Bundle named = bundle != null ? bundle : proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? named : null);
	}

	@After
	public void reset() {
		// The project manager and the default registry provider are static, so both are reset
		// after the test to keep them from reaching later tests in the same run.
		PlatformLogicPlugin.setProjectManager(null);
		RegistryProviderFactory.releaseDefault();
	}

	@Test
	public void savedConfigurationBuildsUnmodified() throws Exception {
		// the device service of the program's registry, 033's module configurations, the EMF plug-ins
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1");
		Object token = new Object();
		// Whatever class an executable extension names, the strategy answers with a device service
		// whose getSSPDevice wraps PLC1; the same token is the registry's master token and the key
		// addContribution checks.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) throws CoreException {
				return proxy(ISSPDeviceService.class, (p, m, a) -> "getSSPDevice".equals(m.getName()) ? new SSPDeviceWrapper(device) : null);
			}
		}, token, null);
		String point = ISSPDeviceService.class.getName();
		registry.addContribution(new ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\""
				+ point + "\" name=\"s\"/><extension point=\"" + point + "\"><service class=\"fixture.Devices\"/></extension></plugin>")
						.getBytes(StandardCharsets.UTF_8)), ContributorFactorySimple.createContributor("fixture"), false, "fixture", null, token);
		// setDefaultRegistryProvider refuses to replace a provider already set, so an earlier
		// default, e.g. from another test, is released first.
		if (RegistryFactory.getRegistry() != null) {
			RegistryProviderFactory.releaseDefault();
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// getEntry resolves each requested path against ../033_config from the working directory,
		// so the test must run from a module folder beside 033_config.
		new Activator().start(context(null, proxy(Bundle.class,
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File("../033_config", (String) a[0]).toURI().toURL() : null)));
		// Each EMF plug-in is started only while its singleton is unset, since another test in the
		// same run may have started it already.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction", null));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation", null));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace", null));
		}

		// the active project: its editing domain and its folder, whose src/NonCRC holds the interface models
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		// The domain is registered under test.ethip.domain; the TED provider answers getDomainID
		// with that ID and every other call with the domain itself.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.ethip.domain", ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.ethip.domain" : ted));
		Object model = FrameworkFactory.eINSTANCE.createProject();
		File folder = Files.createTempDirectory("ethipProject").toFile();
		new File(folder, "src/NonCRC").mkdirs();
		// mapObject files each object under its runtime class and returns the one it replaced,
		// while getMappedObject looks up whatever key it gets, so a lookup hits only when it
		// passes that class.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "isActive": return true;
			case "getTransactionalEditingDomain": return ted;
			case "getModel": return model;
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			case "getSrcURI": return URI.createFileURI(new File(folder, "src/" + a[0]).getPath());
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null);
			}
			// isActive is the one boolean answered true; every other boolean method answers false
			// and everything else null.
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		// Every getPasProject call returns the one project, and the workspace domain is the same
		// editing domain the project hands out.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) ? project
						: "getWorkspaceEditingDomain".equals(m.getName()) ? ted
						: "getOperationHistory".equals(m.getName()) ? OperationHistoryFactory.getOperationHistory()
						: m.getReturnType() == boolean.class ? (Object) false : null));
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());

		// PLC1, in the interface model, with its configuration: an input assembly with a 16IX module
		ICMInterface exec = InterfaceModelFactory.eINSTANCE.createICMInterface();
		exec.setContainedDomainObject(device);
		device.setContainingICMInterface(exec);
		EthipConfiguration configuration = EthipFactory.eINSTANCE.createEthipConfiguration();
		StInputAssembly assembly = EthipModelInitializer.createStInputAssembly(100);
		EthipModelInitializer.createAndAddEthipModule(assembly, "16IX", 1);
		// The configuration's resource is created before the command and tracks modification, so
		// adding the configuration in the command sets its modified flag, which the first isDirty
		// check expects.
		Resource resource = ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/PLC1.ethip").getPath()));
		resource.setTrackingModification(true);
		// All model changes run as a RecordingCommand on the domain's command stack, because a
		// transactional editing domain rejects changes to its resources outside a write
		// transaction.
		ted.getCommandStack().execute(new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
				device.getDeviceConfigContainer().getChildrenLink().add(configuration);
				configuration.setParentLink(device.getDeviceConfigContainer());
				configuration.getStInputAssemblyList().add(assembly);
				resource.getContents().add(configuration);
				Resource devices = ted.getResourceSet().createResource(URI.createFileURI(new File(folder, "src/PLC1.device").getPath()));
				devices.getContents().add(device);
				devices.getContents().add(exec);
			}
		});
		// The editor is never opened on a site; its private _resource and _ethipConfiguration
		// fields are set directly so isDirty and doSave work on this resource and configuration.
		EthipEditor editor = new EthipEditor();
		for (String field : new String[] { "_resource", "_ethipConfiguration" }) {
			Field f = EthipEditor.class.getDeclaredField(field);
			f.setAccessible(true);
			f.set(editor, "_resource".equals(field) ? resource : configuration);
		}
		assertTrue(editor.isDirty());

		editor.doSave(new NullProgressMonitor());
		assertFalse(editor.isDirty());
		// the build's rehook
		EthipIMUtils.reHookDomainAndInterfaceModelInstances(configuration, true);

		assertFalse(editor.isDirty());
		// The interface model must hold interfaces for aspect 13 and the configuration's ID after
		// the save and rehook.
		assertFalse(IAMServicesControllerImpl.getInstance(configuration).getInterfacesByAspectIDandEditorID(13, configuration.getId()).isEmpty());
	}
}
