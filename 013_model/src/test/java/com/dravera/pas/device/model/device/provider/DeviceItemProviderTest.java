/*
 * Tests the device item providers in two settings. The tree content provider lists a device's
 * resources as children. The platform delete handler, run on a selected device in a workspace
 * editing domain, removes the device from its container's child links. The delete test first
 * starts the EMF registry, transaction and validation activators and stubs the project manager. It
 * then puts the container and device in separate resources of one set.
 */
package com.dravera.pas.device.model.device.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.container.provider.ContainerItemProviderAdapterFactory;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.ChildSideOfReference;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

public class DeviceItemProviderTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// The proxy is made with the interface's own class loader and checked with type.cast
		// instead of an unchecked cast.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		// The bundle knows only its symbolic name and the context only returns that bundle; every
		// other call is null.
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void resetProjectManager() {
		// Runs after each test so the stub project manager set in the delete test does not stay in
		// place for later tests.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** The project view lists a device's resources beneath it (New Task... is offered on a resource). */
	@Test
	public void aDeviceShowsItsResourcesAsChildren() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		Resource resource = DeviceFactory.eINSTANCE.createResource();
		device.getResources().add(resource);

		// The factory adapts the device to a tree content provider, the interface whose
		// getChildren the assertion reads.
		ITreeItemContentProvider provider = (ITreeItemContentProvider) new DeviceItemProviderAdapterFactory()
				.adapt(device, ITreeItemContentProvider.class);

		assertTrue(provider.getChildren(device).contains(resource));
	}

	/**
	 * The delete of the project view and of the API's deleteDevice takes a device, the root of its
	 * own file, out of the device container that lists it.
	 */
	@Test
	@SuppressWarnings("restriction")
	public void theDeleteHandlerTakesADeviceOutOfItsContainer() throws Exception {
		// the EMF plug-ins a transaction reads, started outside OSGi with an empty extension registry
		if (Platform.getExtensionRegistry() == null) {
			// The registry is made once, and the provider returns that same instance on every
			// request.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		// Every boolean method of the project manager answers false and the rest null, so callers
		// that unbox a boolean do not fail on null.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> m.getReturnType() == boolean.class ? (Object) false : null));
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("Dev-1");
		// a container whose children are set here, not read from its folder
		DeviceContainerImpl container = new DeviceContainerImpl() {
			{
				// The list is a non-containment EMF list bound to the container's childrenLink
				// feature id. Adding the device notifies as that feature and leaves the device in
				// its own resource.
				childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this,
						ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			}
		};
		ResourceSet resourceSet = new ResourceSetImpl();
		for (org.eclipse.emf.ecore.EObject root : new org.eclipse.emf.ecore.EObject[] { container, device }) {
			// The URI number is the count of resources added so far: the container gets memory:/0
			// and the device memory:/1, each the root of its own resource.
			org.eclipse.emf.ecore.resource.Resource file = new ResourceImpl(URI.createURI("memory:/" + resourceSet.getResources().size()));
			file.getContents().add(root);
			resourceSet.getResources().add(file);
		}
		container.getChildrenLink().add(device);
		// Both ends of the link are set by hand, the list on the container and the parent on the
		// device.
		device.setParentLink(container);
		// The domain wraps the same resource set, so the delete works on both resources. Its
		// composed adapter factory is given the device and container item providers for the
		// commands to use.
		TransactionalEditingDomain domain = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(resourceSet);
		ComposedAdapterFactory adapterFactory = (ComposedAdapterFactory) ((AdapterFactoryEditingDomain) domain).getAdapterFactory();
		adapterFactory.addAdapterFactory(new DeviceItemProviderAdapterFactory());
		adapterFactory.addAdapterFactory(new ContainerItemProviderAdapterFactory());

		PlatformDeleteHandler handler = new PlatformDeleteHandler();
		handler.setSelection(new StructuredSelection(device));

		// execute answers TRUE on success, and the container's list must then be empty.
		assertEquals(Boolean.TRUE, handler.execute(new ExecutionEvent()));
		assertTrue(container.getChildrenLink().isEmpty());
	}
}
