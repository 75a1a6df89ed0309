/*
 * Tests two parts of VisuDeploymentUtils: how it proposes a program name not yet used in the
 * project, and where it places a Visu resource's semantic file. The naming test fills the shared
 * DEVICES list with proxied OPC devices. It installs an extension registry contributing the
 * Devices service only if no registry exists yet, and sets a stub project manager. It undoes both
 * in a finally block. The storage test stubs the device folder with proxies. It checks the
 * resulting URI, and checks it again after the resource has left its device.
 */
package com.dravera.pas.visu.logic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.Test;

public class VisuDeploymentUtilsTest {

	/** The project's OPC devices, given by the device service the utilities look up. */
	static final List<IOPCDevice> DEVICES = new ArrayList<IOPCDevice>();

	/**
	 * Named as the service class in the registry contribution below; only getAllOPCServerDevices
	 * returns data, the other lookups answer null.
	 */
	public static class Devices implements IOPCDeviceService {
		public List<IOPCDevice> getAllOPCServerDevices(IPasProject project) {
			return DEVICES;
		}
		public IOPCDevice getOPCDevice(IPasProject pasProject, String deviceName) {
			return null;
		}
		public IOPCDevice getOPCServerDevice(IPasProject project) {
			return null;
		}
	}

	/**
	 * A dynamic proxy in which every method returns result when its return type accepts that
	 * object, and null otherwise; an IOPCDevice proxy wrapping a resource therefore answers its
	 * resource getter with it.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object result) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> m.getReturnType().isInstance(result) ? result : null);
	}

	private static VisuResource resourceWithProgram(String programName) {
		VisuResource resource = VisuEngModelFactory.eINSTANCE.createVisuResource();
		VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		program.setProgramName(programName);
		resource.setVisuProgram(program);
		// Besides building the resource, this registers it as a project device, so its program
		// name counts as taken.
		DEVICES.add(proxy(IOPCDevice.class, resource));
		return resource;
	}

	@Test
	public void theProposedProgramNameIsNotUsedInTheProject() throws Exception {
		// If a registry already exists, it is used as it is and nothing is contributed.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// The same token object is passed to addContribution below as the registry's key.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
			// Declares an extension point and an extension, both named by the IOPCDeviceService
			// class name, with a service element naming the Devices class.
			String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" //$NON-NLS-1$
					+ "<extension-point id=\"" + IOPCDeviceService.class.getName() + "\" name=\"s\"/>" //$NON-NLS-1$ //$NON-NLS-2$
					+ "<extension point=\"" + IOPCDeviceService.class.getName() + "\"><service class=\"" //$NON-NLS-1$ //$NON-NLS-2$
					+ Devices.class.getName() + "\"/></extension></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("test"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		// The project answers null to every call; the manager returns it from any method whose
		// return type is IPasProject.
		IPasProject pasProject = proxy(IPasProject.class, null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, pasProject));
		try {
			VisuResource resource = resourceWithProgram("VISU_PROGRAM_1");
			resourceWithProgram("Visu_Program_2");
			// A device whose resource has no program is included, so the name scan must cope with
			// a missing program.
			VisuResource empty = VisuEngModelFactory.eINSTANCE.createVisuResource();
			DEVICES.add(proxy(IOPCDevice.class, empty));
			// taken names are compared ignoring case; the trailing number counts up past them
			assertEquals("Visu_Program_3", VisuDeploymentUtils.getUniqueProgramName(resource, "Visu_Program_1")); //$NON-NLS-1$ //$NON-NLS-2$
			// A name that no device uses comes back unchanged.
			assertEquals("Panel", VisuDeploymentUtils.getUniqueProgramName(resource, "Panel")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			// Restores the shared state so that other tests start with no devices and no project
			// manager.
			DEVICES.clear();
			PlatformLogicPlugin.setProjectManager(null);
		}
	}

	/**
	 * A device's Visu resource is stored in the device's folder, whose files of the container's extensions load with the
	 * device (the resource's link to its device is not saved): in the project's source folder it was linked to no device
	 * after a restart.
	 */
	@Test
	public void aVisuResourceIsStoredWhereItsDeviceLoadsIt() {
		// getFile(name) returns an IFile proxy whose path is the device folder with that name
		// appended; every other folder call returns null.
		IFolder folder = (IFolder) Proxy.newProxyInstance(IFolder.class.getClassLoader(), new Class<?>[] { IFolder.class },
				(p, m, a) -> "getFile".equals(m.getName()) ? proxy(IFile.class, new Path("/Demo/src/-HWDEVICES/H$PC1").append((String) a[0])) : null);
		// Overrides only getFolder, so the container's files resolve under the stub folder.
		DeviceConfigContainerImpl container = new DeviceConfigContainerImpl() {
			@Override
			public IFolder getFolder() {
				return folder;
			}
		};
		VisuResource resource = VisuEngModelFactory.eINSTANCE.createVisuResource();
		resource.setId("_v1");
		resource.setParentLink(container);
		// Trace: id "_v1" plus extension "visu" under the device folder gives
		// "/Demo/src/-HWDEVICES/H$PC1/_v1.visu".
		org.eclipse.emf.common.util.URI uri = VisuDeploymentUtils.getSemanticResourceURI(null, resource);
		assertEquals("/Demo/src/-HWDEVICES/H$PC1/_v1.visu", uri.toPlatformString(true));
		// The resource's extension must be one the container lists, so the file is loaded with the
		// device.
		assertTrue(container.getContainedDomObjFileExtns().contains(uri.fileExtension()));

		// Delete Visu Resource disconnects it from its device first, then deletes its file (which stayed and came back)
		new org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl(uri).getContents().add(resource);
		resource.setParentLink(null);
		// Without a parent link, the URI is still expected to be that of the resource that holds
		// it.
		assertEquals(uri, VisuDeploymentUtils.getSemanticResourceURI(null, resource));
	}
}
