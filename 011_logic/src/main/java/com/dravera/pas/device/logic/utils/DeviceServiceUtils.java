package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.DeviceLogicConstants;
import com.dravera.pas.device.logic.command.SetTargetDisplayNameCommand;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.operation.DeviceConfigService;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * The device services the other parts use: finding the devices of a project, creating a device
 * with its semantic resource, configurations and interface model entries, adding it to its
 * container, and deploying units to a device or resource.
 */
public class DeviceServiceUtils {

	/** Folder below the project's src folder that holds one folder per device. */
	public static final String DEVICES_FOLDER = "-HWDEVICES"; //$NON-NLS-1$

	/** Extension of the device container's file in the devices folder. */
	public static final String DEVICE_CONTAINER_FILE_EXT = "hwcontainerxmi"; //$NON-NLS-1$

	/** Prefix of a device's folder name; the device name follows it. */
	public static final String DEVICE_FOLDER_PREFIX = "H$"; //$NON-NLS-1$

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceServiceUtils.class);
	}

	private DeviceServiceUtils() {
		// static members only
	}

	/**
	 * @return the devices of the active project sorted by name, or an empty list without an
	 *         active project
	 */
	public static List<Device> getAllDevices() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return new ArrayList<Device>();
		}
		return getAllDevices(pasProject);
	}

	/**
	 * @return the device container of the project model, or null if it has none
	 */
	public static DeviceContainer getDeviceContainer(Project project) {
		return DeviceModelUtils.getDeviceContainerFromProject(project);
	}

	/**
	 * @return the devices of the project sorted by name, empty if it has none
	 */
	public static List<Device> getAllDevices(IPasProject pasProject) {
		return DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
	}

	/**
	 * @return the device of the active project with this name, or null
	 */
	public static Device getDevice(String deviceName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return null;
		}
		return getDevice(pasProject, deviceName);
	}

	/**
	 * Device names are matched ignoring case, as the SSP device service does.
	 * 
	 * @return the device of the project with this name, or null
	 */
	public static Device getDevice(IPasProject pasProject, String deviceName) {
		if (deviceName == null) {
			return null;
		}
		for (Device device : getAllDevices(pasProject)) {
			if (deviceName.equalsIgnoreCase(device.getName())) {
				return device;
			}
		}
		return null;
	}

	/**
	 * @return the first configuration of the given type held by the device's configuration
	 *         container, or null
	 */
	public static <T> T getConfigurationOnDevice(Device device, Class<T> type) {
		if (device == null || device.getDeviceConfigContainer() == null) {
			return null;
		}
		for (Object config : device.getDeviceConfigContainer().getChildrenLink()) {
			if (type.isInstance(config)) {
				return type.cast(config);
			}
		}
		return null;
	}

	/**
	 * Creates a device without gateway address and subnet mask.
	 * 
	 * @see #createDevice(IPasProject, String, String, int, String, String, String, String)
	 */
	public static Device createDevice(IPasProject pasProject, String orderNo, String deviceName,
			int releaseCycleNumber, String ipAddress, String serialNo) {
		return createDevice(pasProject, orderNo, deviceName, releaseCycleNumber, ipAddress, serialNo, null, null);
	}

	/**
	 * Creates a device, adds it to the project's device container, writes its semantic resource,
	 * creates the configurations its providers contribute, enters it and its resources into the
	 * interface model and saves it. A release cycle number of 0 takes the latest one of the order
	 * number.
	 * 
	 * @return the new device
	 */
	public static Device createDevice(IPasProject pasProject, String orderNo, String deviceName,
			int releaseCycleNumber, String ipAddress, String serialNo, final String gatewayAddress,
			final String subnetMask) {
		final Device device = DeviceController.createDevice(deviceName, ipAddress, serialNo, orderNo,
				releaseCycleNumber);
		if (gatewayAddress != null) {
			device.setGatewayAddress(gatewayAddress);
		}
		if (subnetMask != null) {
			device.setSubnetMask(subnetMask);
		}
		DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(pasProject.getModel());
		if (container == null) {
			container = DeviceController.createDeviceContainer();
			container.setName(DeviceLogicConstants.DEVICE);
			addDeviceContainerToProject(pasProject.getModel(), container);
		}
		addChildToParent(pasProject, device, container);
		createAndSerialiseSemanticResource(pasProject, device);
		createMissingDeviceConfigurations(pasProject, device);
		addDeviceAndChildrenToICM(pasProject, device);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		getLogger().debug(String.format("Created device '%s' (%s)", device.getName(), orderNo)); //$NON-NLS-1$
		return device;
	}

	/**
	 * Adds the device container to the project (or other parent) in the parent's editing domain
	 * and stores it in its own resource, <code>src/-HWDEVICES/.hwcontainerxmi</code>, so that the
	 * device folders below it are its children.
	 */
	public static void addDeviceContainerToProject(final PBaseObject project, final DeviceContainer container) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Add Device Folder to Project") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				return project.getChildren().add(container) ? Status.OK_STATUS : Status.CANCEL_STATUS;
			}
		};
		execute(operation);
		createAndSerialise(pasProject, getFolder(pasProject.getFolder(IPasProject.DIR_SRC), DEVICES_FOLDER),
				"." + DEVICE_CONTAINER_FILE_EXT, container); //$NON-NLS-1$
	}

	/**
	 * Links the device into the container on both sides, in the project's editing domain.
	 */
	public static void addChildToParent(IPasProject pasProject, final Device device, final ParentSideOfReference parent) {
		IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(),
				"Add Device") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				parent.getChildrenLink().add(device);
				device.setParentLink(parent);
				return Status.OK_STATUS;
			}
		};
		execute(operation);
	}

	/**
	 * Creates the device's semantic resource, <code>src/-HWDEVICES/H$name/.device_config</code>,
	 * with the device as its root and saves it; the device's configurations are stored beside it.
	 * An existing file is not replaced.
	 * 
	 * @return the resource
	 */
	public static org.eclipse.emf.ecore.resource.Resource createAndSerialiseSemanticResource(IPasProject pasProject,
			Device device) {
		IFolder devices = getFolder(pasProject.getFolder(IPasProject.DIR_SRC), DEVICES_FOLDER);
		return createAndSerialise(pasProject, getFolder(devices, DEVICE_FOLDER_PREFIX + device.getName()),
				"." + DeviceLogicConstants.DEVICE_FILE_EXT, device); //$NON-NLS-1$
	}

	/**
	 * Creates the resource of the file in the folder with the object as its root and saves it; an
	 * existing file is not replaced.
	 */
	private static org.eclipse.emf.ecore.resource.Resource createAndSerialise(IPasProject pasProject, IFolder folder,
			String fileName, PBaseObject root) {
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		URI uri = pasProject.getURIFromFolder(fileName, folder);
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)))) {
			getLogger().trace("Resource exists already: " + uri); //$NON-NLS-1$
			return resourceSet.getResource(uri, false);
		}
		resourceSet.createResource(uri);
		org.eclipse.emf.ecore.resource.Resource resource = resourceSet.getResource(uri, false);
		try {
			new InitializeSemanticCommand(resource, pasProject.getTransactionalEditingDomain(), root)
					.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return resource;
	}

	/**
	 * @return the sub-folder of the parent, created if missing
	 */
	private static IFolder getFolder(IFolder parent, String name) {
		IFolder folder = parent.getFolder(name);
		try {
			if (!folder.exists()) {
				folder.create(true, true, null);
			}
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
		return folder;
	}

	/**
	 * Saves the resource that holds the object, if it has one.
	 */
	public static void serialiseExistingSemanticResource(IPasProject pasProject, EObject eObject) {
		if (eObject != null && eObject.eResource() != null) {
			PlatformLogicPlugin.getProjectManager().saveResource(pasProject.getTransactionalEditingDomain(),
					eObject.eResource());
		}
	}

	/**
	 * Lets every device configuration provider add the configuration it contributes to a device
	 * that lacks it (providers decline where one exists already).
	 */
	public static void createMissingDeviceConfigurations(final IPasProject pasProject, final Device device) {
		execute(new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Create Device Configurations") { //$NON-NLS-1$
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				DeviceConfigService.getInstance().createAndAddChild(pasProject, device.getDeviceConfigContainer());
				return Status.OK_STATUS;
			}
		});
	}

	/**
	 * Enters the device and its resources into the project's interface model.
	 */
	public static void addDeviceAndChildrenToICM(IPasProject pasProject, Device device) {
		List<IMInterface> interfaces = new ArrayList<IMInterface>();
		interfaces.add(device);
		interfaces.addAll(device.getResources());
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);
		List<IMInterface> missing = new ArrayList<IMInterface>();
		for (IMInterface iface : interfaces) {
			if (!controller.interfaceExistsInInterfaceModel(iface)) {
				missing.add(iface);
			}
		}
		if (!missing.isEmpty()) {
			controller.addInterfaceWithExecute(missing, device.getId());
		}
	}

	/**
	 * Removes the interface model entries of the device and its resources with their connections:
	 * a program deployed to a resource is undeployed (078's ICMListener hears its deployment go).
	 */
	public static void removeICMInformation(IPasProject pasProject, Device device) {
		List<IMInterface> interfaces = new ArrayList<IMInterface>(device.getResources());
		interfaces.add(device);
		IAMServicesControllerImpl.getInstance(pasProject).removeInterfaceBatchWithExecute(interfaces);
	}

	/**
	 * Prefixes the display name of the unit's deployment object on the target with the device
	 * name.
	 */
	public static void setTargetDisplayName(IDeployableUnit unit, IDeploymentTarget target) {
		try {
			new SetTargetDisplayNameCommand(unit, target).execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Deploys the units to the target (a device or one of its resources) and adds each
	 * operation's result to <code>results</code>. In the workbench it runs under a progress
	 * dialog on the UI thread.
	 * 
	 * @param target
	 *            the device or resource
	 * @param elements
	 *            the units; others are skipped
	 * @param results
	 *            receives the deployment operations
	 */
	@SuppressWarnings("unchecked")
	public static void deployMethod(Object target, List<?> elements, List<IUndoableOperation> results) {
		final DeployResourceJob job = new DeployResourceJob(target, (List<ITaskBasedDeployableUnit>) elements,
				results);
		if (PlatformUI.isWorkbenchRunning()) {
			try {
				new ProgressMonitorDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell()).run(false, false, job);
			} catch (InvocationTargetException | InterruptedException e) {
				ExceptionLogger.logException(e);
			}
		} else {
			// Without a workbench (the PAS API) the job runs on the display thread too, where the
			// job's own syncExec calls run at once instead of waiting on its transaction.
			Display.getDefault().syncExec(() -> job.run(new NullProgressMonitor()));
		}
	}

	private static void execute(IUndoableOperation operation) {
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}
}
