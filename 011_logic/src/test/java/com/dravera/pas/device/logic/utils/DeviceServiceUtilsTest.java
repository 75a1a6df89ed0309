/*
 * Tests device lookups and services against real EMF model objects: finding a configuration by
 * type, adapting a device, and the SLID index cache with a counting provider. It also runs two
 * editing-domain tests that start EMF plug-ins outside OSGi and wire in proxy project,
 * project-management and transaction services. Much static state is shared across tests: the cache
 * singleton with its provider and entries, the default registry, the started plug-ins, the
 * reflected provider field, the ted provider and the registered domains. After each test only the
 * project manager is reset.
 */
package com.dravera.pas.device.logic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.service.PASDeviceAdaptionUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class DeviceServiceUtilsTest {

	/** A device whose configuration container holds a visu resource, made with 013's factory. */
	private static Device deviceWithVisuResource(VisuResource visu) {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("D1");
		// getConfigurationOnDevice finds nothing on a device without this container, as the last
		// assertion of the next test checks.
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		// Both ends of the containment are set by hand: the container's child list and the
		// resource's parent link.
		device.getDeviceConfigContainer().getChildrenLink().add(visu);
		visu.setParentLink(device.getDeviceConfigContainer());
		return device;
	}

	@Test
	public void findsTheConfigurationOfATypeOnTheDevice() {
		VisuResource visu = VisuEngModelFactory.eINSTANCE.createVisuResource();
		Device device = deviceWithVisuResource(visu);

		// A lookup by the configuration's class returns the same instance that was added.
		assertSame(visu, DeviceServiceUtils.getConfigurationOnDevice(device, VisuResource.class));
		// a type the device holds no configuration of
		assertNull(DeviceServiceUtils.getConfigurationOnDevice(device, SntpConfiguration.class));
		// a device without configuration container
		assertNull(DeviceServiceUtils.getConfigurationOnDevice(DeviceFactory.eINSTANCE.createDevice(), VisuResource.class));
	}

	@Test
	public void adaptsADeviceToItselfOrToItsConfiguration() {
		VisuResource visu = VisuEngModelFactory.eINSTANCE.createVisuResource();
		Device device = deviceWithVisuResource(visu);

		// Asking for Device gives the device itself. Asking for a configuration type gives the
		// object found in its configuration container.
		assertSame(device, PASDeviceAdaptionUtils.adaptDevice(device, Device.class));
		assertSame(visu, PASDeviceAdaptionUtils.adaptDevice(device, VisuResource.class));
	}

	@Test
	public void moduleIndexesAreRebuiltByTheProviderOnlyWhenNotCached() {
		// Holds the device name of each rebuild request, so its size counts rebuilds.
		List<String> rebuilds = new ArrayList<String>();
		SLIDToIndexCache cache = SLIDToIndexCache.getInstance();
		// The provider for capability 99 and the entries for P and D1 stay in the singleton after
		// this test.
		cache.registerProvider(99, new IModuleIndexProvider() {
			public int getCapability() {
				return 99;
			}

			public void rebuildCache(String project, String device) {
				rebuilds.add(device);
				// getIndex reads from the cache after calling rebuildCache, so a provider must
				// store its indexes through putIndex to be seen.
				cache.putIndex(project, device, 99, "slid-a", 4);
			}
		});

		// The first lookup misses, the provider rebuilds, and slid-a is read back as 4.
		assertEquals(Integer.valueOf(4), cache.getIndex("P", "D1", 99, "slid-a"));
		// The second lookup is answered from the cache, so the rebuild count stays at 1.
		assertEquals(Integer.valueOf(4), cache.getIndex("P", "D1", 99, "slid-a"));
		assertEquals(1, rebuilds.size());
		// unknown SLID: the provider is asked again and the answer is null
		assertNull(cache.getIndex("P", "D1", 99, "slid-b"));
		// getIndex rebuilds whenever the SLID is absent, even if the device already has a map, so
		// each lookup of an unknown SLID costs one rebuild.
		assertEquals(2, rebuilds.size());
		// a rename drops the device's entries
		cache.invalidateCache("P", "D1");
		// invalidateCache removed the P and D1 entries, so this lookup rebuilds again, for a count
		// of 3.
		cache.getIndex("P", "D1", 99, "slid-a");
		assertEquals(3, rebuilds.size());
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Uses this test class's loader for every interface type. The cast to T is unchecked.
		return (T) Proxy.newProxyInstance(DeviceServiceUtilsTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		// Only getBundle is answered, and the bundle answers only getSymbolicName.
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void resetProjectManager() {
		// Clears the project manager the editing-domain tests install. The ted provider, the
		// reflected provider field and the registered domains are not reset.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * A deleted device (010's post-edit provider) takes the connections of its interface model
	 * entries with them: the deployment of a program to its failsafe resource goes, so the
	 * connection model saves without a reference to the removed resource (DanglingHREFException).
	 */
	@Test
	@SuppressWarnings("restriction")
	public void aRemovedDeviceTakesTheDeploymentsToItsResourcesWithIt() throws Exception {
		// Each plug-in and the registry start only when absent, so the two editing-domain tests
		// run correctly in either order and after other classes.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		// This test also starts the workspace plug-in, because its domain comes from
		// WorkspaceEditingDomainFactory.
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		for (String extension : new String[] { "interfaceModel", "connectionModel" }) {
			// Files with these two extensions load and save as XMI through the global factory map.
			// The mapping stays for the rest of the JVM.
			org.eclipse.emf.ecore.resource.Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(extension, new XMIResourceFactoryImpl());
		}
		// A new temporary directory holds the project's files, with src/NonCRC created beforehand.
		File folder = Files.createTempDirectory("deletedevice").toFile();
		new File(folder, "src/NonCRC").mkdirs();
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// Sets the getter's private static field by reflection, so every provider call returns
		// this Project model. The field is not restored afterwards.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> model));
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		// Any project method not named in the switch returns false when it has a boolean return
		// type, and null otherwise. This avoids unboxing null for boolean calls.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getTransactionalEditingDomain": return ted;
			case "getResourceSet": return ted.getResourceSet();
			case "getModel": return model;
			// getSrcURI resolves its first argument under src in the temporary directory. The
			// folder proxy's getLocation resolves the getFolder argument under the directory
			// itself.
			case "getSrcURI": return URI.createFileURI(new File(folder, "src/" + a[0]).getPath());
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null);
			// Mapped objects are keyed by their runtime class, so a second object of the same
			// class replaces the first. getMappedObject expects that class as its argument.
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			switch (m.getName()) {
			// Both pas-project lookups return the same proxy. The active project is the Project
			// model, and the workspace domain is ted.
			case "getPasProject": case "getActivePasProject": return project;
			case "getActiveProject": return model;
			case "getWorkspaceEditingDomain": return ted;
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		// Registers ted under the id that the ted provider proxy returns from getDomainID. Every
		// other method of that provider returns ted itself.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.deletedevice.domain", ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.deletedevice.domain" : ted));

		// PLC1 and PLC2 with its failsafe resource in one interface model root (an emptied root's file is deleted in
		// the workspace), PLC1 deployed to that resource
		Device[] devices = new Device[2];
		// Both devices use aspect id 2, and each interface name equals the device name.
		for (int i = 0; i < devices.length; i++) {
			devices[i] = DeviceFactory.eINSTANCE.createDevice();
			devices[i].setName("PLC" + (i + 1));
			devices[i].setInterfaceName("PLC" + (i + 1));
			devices[i].setAspectID(2);
		}
		Resource fs = DeviceFactory.eINSTANCE.createResource();
		fs.setInterfaceName("PLC2_fsResource");
		fs.setAspectID(2);
		devices[1].getResources().add(fs);
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		// All three interfaces are added in one call. The controller then creates a containing ICM
		// interface for each of them.
		controller.addInterfaceWithExecute(new ArrayList<IMInterface>(Arrays.asList(devices[0], devices[1], fs)), "devices");
		Deployment deployment = DeploymentFactory.eINSTANCE.createDeployment();
		// Both deployment ends are the containing interfaces the controller made for PLC1 and for
		// the failsafe resource. Both ends are also listed as connected interfaces.
		deployment.setDeployableUnit((ICMInterface) controller.getContainingInterface(devices[0]));
		deployment.setDeploymentTarget((ICMInterface) controller.getContainingInterface(fs));
		deployment.getConnectedInterfaces().add(deployment.getDeployableUnit());
		deployment.getConnectedInterfaces().add(deployment.getDeploymentTarget());
		controller.addDeploymentWithExecute(deployment, null);
		assertEquals(1, controller.getAllConnections().size());
		// Kept so that the same connection resource can be saved after the removal.
		org.eclipse.emf.ecore.resource.Resource connections = deployment.eResource();

		// The device removed is PLC2, the owner of the deployment target, not the deployed PLC1.
		DeviceServiceUtils.removeICMInformation(project, devices[1]);

		assertTrue(controller.getAllConnections().isEmpty());
		// The test passes only if this save completes without throwing. The written bytes are
		// discarded.
		connections.save(new ByteArrayOutputStream(), null);
	}

	/** A program deployed to a device or to a resource gets the name "<device>.<target>" on its interface, with the device once. */
	@Test
	@SuppressWarnings("restriction")
	public void aDeploymentTargetsInterfaceTakesItsNameWithTheDeviceOnce() throws Exception {
		// Only the registry, transaction and workspace plug-ins are ensured here. The validation
		// plug-in is not started by this test.
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// A separate domain id keeps this test's domain apart from the one the previous test
		// registers.
		TransactionalEditingDomain.Registry.INSTANCE.add("test.displayname.domain", ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? "test.displayname.domain" : ted));
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setDisplayName("D1");
		// Each object gets its own new containing ICM interface, whose display name the call under
		// test writes.
		device.setContainingICMInterface(InterfaceModelFactory.eINSTANCE.createICMInterface());
		Resource fs = DeviceFactory.eINSTANCE.createResource();
		fs.setSafetytype(Safetytype.SAFE);
		fs.setContainingICMInterface(InterfaceModelFactory.eINSTANCE.createICMInterface());
		// The resource belongs to the device, whose display name D1 is expected as the prefix of
		// the resource's name.
		device.getResources().add(fs);

		// Both calls pass null as the first argument. The resource is named before its device.
		DeviceServiceUtils.setTargetDisplayName(null, fs);
		DeviceServiceUtils.setTargetDisplayName(null, device);

		assertEquals("D1.fsResource", fs.getContainingICMInterface().getDisplayName());
		// The device's own interface gets only its display name, so the device part appears once.
		assertEquals(device.getDisplayName(), device.getContainingICMInterface().getDisplayName());
	}
}
