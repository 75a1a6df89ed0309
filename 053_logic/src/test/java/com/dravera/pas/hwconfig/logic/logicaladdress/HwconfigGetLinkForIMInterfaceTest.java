/*
 * Builds a device whose configuration folder holds a hardware configuration file, then asks for
 * the link of one I/O structure in it. The workspace resources are dynamic proxies: the folder's
 * accept call visits a proxy of the semantic file, and the file reports a temporary file as its
 * location. The device and the hardware device sit in two resources of one resource set, and a
 * transactional editing domain is created over that set. Before the call, the extension registry
 * gets a DDF service contribution, and three EMF plugins are started without OSGi. The project
 * seen by the link code is a proxy that only answers getModel.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.container.ContainerPackage;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The link of an I/O structure of a project that is not the active one: its device's configurations are not
 * loaded yet (in the workspace they load when the project's devices are first walked, as on activation).
 */
public class HwconfigGetLinkForIMInterfaceTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		// Every call goes to the handler, so each proxy answers only the methods its handler
		// names.
		return (T) Proxy.newProxyInstance(HwconfigGetLinkForIMInterfaceTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/** The device descriptions, as the DDF service's extension point gives them: no device is an IP67 device. */
	public static class NoIP67Devices implements IExecutableExtensionFactory {
		public Object create() {
			// Every method of the service is answered with false, so each boolean query reports no
			// match.
			return proxy(IDDFService.class, (p, m, a) -> false);
		}
	}

	private static BundleContext context(String symbolicName) {
		// The bundle answers only getSymbolicName, and the context answers only getBundle; the
		// plugin start needs nothing more.
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}

	/** The link names the structure's device (it was null: the hardware device had no device). */
	@Test
	public void theIoStructureOfAProjectNotActiveNamesItsDevice() throws Exception {
		String folderPath = "/Demo/src/-HWDEVICES/H$PLC1"; //$NON-NLS-1$
		// The file proxy gives the temporary file for getRawLocation and getLocation. Every other
		// call returns the workspace path of the semantic file under the device folder.
		File file = File.createTempFile("hwconfig", ".hwconfig_semantic"); //$NON-NLS-1$ //$NON-NLS-2$
		file.deleteOnExit();
		IFile hwFile = proxy(IFile.class, (p, m, a) -> m.getName().matches("getRawLocation|getLocation") ? new Path(file.getPath()) //$NON-NLS-1$
				: new Path(folderPath + "/.hwconfig_semantic")); //$NON-NLS-1$
		// The resource proxy hands out the file on requestResource and reports a file type. Every
		// other call, such as asking for its name, gives the semantic file's name.
		IResourceProxy hwProxy = proxy(IResourceProxy.class, (p, m, a) -> "requestResource".equals(m.getName()) ? hwFile //$NON-NLS-1$
				: "getType".equals(m.getName()) ? (Object) IResource.FILE : ".hwconfig_semantic"); //$NON-NLS-1$ //$NON-NLS-2$
		// The folder's accept calls the visitor once, with the semantic file's proxy, and returns
		// the visitor's answer. Every other call gives the folder path.
		IFolder folder = proxy(IFolder.class, (p, m, a) -> "accept".equals(m.getName()) ? ((IResourceProxyVisitor) a[0]).visit(hwProxy) //$NON-NLS-1$
				: new Path(folderPath));

		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC1"); //$NON-NLS-1$
		// The configuration container hands the proxy folder to whatever looks for the device's
		// configuration files.
		device.setDeviceConfigContainer(new DeviceConfigContainerImpl() {
			@Override
			public IFolder getFolder() {
				return folder;
			}
		});
		HardwareDevice hardwareDevice = HwconfigFactory.eINSTANCE.createHardwareDevice();
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		// The slid and product class appear in the expected link as m1:312217.
		module.setSlid("m1"); //$NON-NLS-1$
		module.setProductClass("312217"); //$NON-NLS-1$
		module.setHardwareDevice(hardwareDevice);
		Input input = HwconfigFactory.eINSTANCE.createInput();
		module.getInputs().add(input);
		Structure i0 = HwconfigFactory.eINSTANCE.createStructure();
		// The input and structure are the first of their kind, which is where Input0_Struct0 in
		// the expected link comes from.
		i0.setAspectID(3);
		i0.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		input.getStructures().add(i0);
		ResourceSet resourceSet = new ResourceSetImpl();
		// The device lives in its own resource. The hardware device lives at the platform URI of
		// the semantic file's workspace path, the same path the file proxy reports.
		resourceSet.getResources().add(new XMIResourceImpl(URI.createURI("memory:/device_config"))); //$NON-NLS-1$
		resourceSet.getResources().get(0).getContents().add(device);
		resourceSet.getResources().add(new XMIResourceImpl(URI.createPlatformResourceURI(folderPath + "/.hwconfig_semantic", true))); //$NON-NLS-1$
		resourceSet.getResources().get(1).getContents().add(hardwareDevice);
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		String ddf = IDDFService.class.getName();
		// The contribution is added only once per registry. Its XML declares an extension point
		// named after IDDFService and one service element naming NoIP67Devices, whose create
		// method supplies the service.
		if (RegistryFactory.getRegistry().getExtensionPoint(ddf) == null) {
			String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + ddf + "\" name=\"ddf\"/><extension point=\"" + ddf //$NON-NLS-1$ //$NON-NLS-2$
					+ "\"><service class=\"" + NoIP67Devices.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("test.ddf"), false, "test.ddf", null, null); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Each EMF plugin is started only if it is not running yet, since another test in the JVM
		// may have started it.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation")); //$NON-NLS-1$
		}
		// The domain is created over the same resource set that holds both models; the reference
		// is not kept.
		TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(resourceSet);
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// the project's devices are listed (their files loaded), their configurations not
		DeviceContainer devices = new DeviceContainerImpl() {
			{
				// A resolving, non-containment list holds the device without taking it out of its
				// own resource.
				childrenLink = new EObjectResolvingEList<ChildSideOfReference>(ChildSideOfReference.class, this, ContainerPackage.DEVICE_CONTAINER__CHILDREN_LINK);
			}
		};
		devices.getChildrenLink().add(device);
		model.getChildren().add(devices);
		// The link code reaches the devices only through the model returned by getModel.
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? model : null); //$NON-NLS-1$

		// Expected pieces: PLC1 from the device name, m1:312217 from the module, Input0_Struct0
		// from the first input's first structure, and BOOL from its datatype.
		assertEquals("device:-/PLC1:device/hwconfig:hwconfig/m1:312217/Input0_Struct0:BOOL", //$NON-NLS-1$
				new HwconfigGetLinkForIMInterface().getLink(project, i0).toString());
	}
}
