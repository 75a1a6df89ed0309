package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.visu.logic.DeployVisuProgramResult;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Static helpers only; the private constructor prevents instantiation.
 */
public class VisuDeploymentUtils {

	private VisuDeploymentUtils() { }
	
	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	/**
	 * Examine capabilities in the DDF of the supplied PilzDevice to ensure that it supports HMI
	 * operation.
	 *
	 * @param project Project containing the device
	 * @param pilzDevice Device to examine
	 * @return true if supports HMI, otherwise false.
	 */
	public static boolean pilzdeviceSupportsVisu(IPasProject project, PilzDevice pilzDevice) {
		// Without an engineering definition the device cannot be checked and is treated as unsupported
		if (!pilzDevice.isEngineeringDefinitionExists()) {
			return false;
		}
		// Any exception, including the assertion failure when the device service is missing, is
		// logged and reported as unsupported.
		try {
			ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
			Assert.isNotNull(deviceService);
			ISSPDevice sspDevice = deviceService.getSSPDevice(project, pilzDevice.getDeviceName());
			
			if(deviceSupportsVisu(sspDevice)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}

	public static boolean deviceSupportsVisu(ISSPDevice device) {
		return deviceSupportsVisu(device.getOrderNo(), device.getReleaseCycleNumber());
	}
	
	public static boolean deviceSupportsVisu(Device device) {
		return deviceSupportsVisu(device.getOrderNo(), device.getReleaseCycleNumber());
	}

	public static boolean deviceSupportsVisu(String orderNumber, int releaseCycleNumber) {
		boolean supported = false;
		IDDFService ddfService = getDDFService();
		// PMI devices are never reported as supported, whatever their DDF capabilities say.
		if (!ddfService.isPMIDevice(orderNumber)) {
			// The capability is checked for this order number and release cycle, so releases of
			// one device can differ.
			boolean visuCapabilitySupported = ddfService.isCapabilitySupported(orderNumber, 
					releaseCycleNumber, IDDFService.SupportedCapabilities.VISU_CAPABILITY);
			if (visuCapabilitySupported) {
				supported = true;
			}
		} 
		return supported;
	}
	
	public static List<IOPCDevice> getOPCDevicesFrom(Project project) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// Throws instead of returning an empty list when the model has no PAS project.
		Assert.isNotNull(pasProject, "Total failure to find a project!"); //$NON-NLS-1$

		IOPCDeviceService deviceService =
				PASServicePlugin.getPASService(IOPCDeviceService.class);
		Assert.isNotNull(deviceService);
		return deviceService.getAllOPCServerDevices(pasProject);
	}
	
	public static Collection<IOPCDevice> getDeployedServerLocation(IPasProject project) {
		List<IOPCDevice> opcServers = new ArrayList<IOPCDevice>();
		List<IOPCDevice> allDevices = VisuDeploymentUtils.getOPCDevicesFrom(project.getModel());
		
		// Keeps only devices acting as OPC servers; the result is empty when there are none.
		for (IOPCDevice device : allDevices) {
			if (device.isOPCServer()) {
				opcServers.add(device);
			}
		}

		return opcServers;
	}

	public static String getSntpIpAddress(IPasProject pasProject) {
		// Returns an empty string, not null, when SNTP is disabled for the project.
		String ip = "";
		ISNTPConfiguration sntpConfigService =
				PASServicePlugin.getPASService(ISNTPConfiguration.class);
		if (sntpConfigService.isSNTPEnabled(pasProject)) {
			ip = sntpConfigService.getSNTPServerIPAddress(pasProject);
		}
		
		return ip;
	}

	/**
	 * @return the device whose configuration container holds the Visu resource, or null
	 */
	public static Device getDevice(VisuResource visuResource) {
		EObject container = visuResource.getParentLink() == null ? null : visuResource.getParentLink().eContainer();
		if (DevicePackage.eINSTANCE.getDevice().isInstance(container)) {
			return (Device) container;
		}
		return null;
	}

	/**
	 * The Visu resource is stored as <code>&lt;id&gt;.visu</code> in the folder of the device that holds it, where the
	 * device's configuration container loads it from with the device; without a device, in the project's source folder.
	 * A stored one is where its resource is (also once it is disconnected from its device, to be deleted).
	 */
	public static URI getSemanticResourceURI(IPasProject pasProject, VisuResource visuResource) {
		String fileName = visuResource.getId() + ".visu"; //$NON-NLS-1$
		if (visuResource.eResource() != null && visuResource.eResource().getURI() != null) {
			return visuResource.eResource().getURI();
		}
		if (visuResource.getParentLink() != null && visuResource.getParentLink().getFolder() != null) {
			return URI.createPlatformResourceURI(visuResource.getParentLink().getFolder().getFile(fileName).getFullPath().toString(), true);
		}
		return pasProject.getSrcURI(fileName);
	}

	/**
	 * Loads the Visu resource's semantic resource on demand.
	 */
	public static Resource getSemanticResource(IPasProject pasProject, VisuResource visuResource) {
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		return resourceSet.getResource(getSemanticResourceURI(pasProject, visuResource), true);
	}

	/**
	 * Creates the semantic resource with the Visu resource as its root and saves it; an existing
	 * file is not replaced.
	 */
	public static Resource createAndSerialiseSemanticResource(IPasProject pasProject, VisuResource visuResource) {
		ResourceSet resourceSet = pasProject.getTransactionalEditingDomain().getResourceSet();
		URI uri = getSemanticResourceURI(pasProject, visuResource);
		if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)))) {
			return resourceSet.getResource(uri, false);
		}
		resourceSet.createResource(uri);
		Resource resource = resourceSet.getResource(uri, false);
		try {
			new InitializeSemanticCommand(resource, pasProject.getTransactionalEditingDomain(), visuResource)
					.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		return resource;
	}

	/**
	 * Deletes the file of the Visu resource's semantic resource and drops the resource from the
	 * project's resource set. Does nothing if the file is not in the workspace.
	 */
	public static void deleteVisuResource(IPasProject pasProject, VisuResource visuResource) {
		URI uri = getSemanticResourceURI(pasProject, visuResource);
		if (!ResourcesPlugin.getWorkspace().getRoot().exists(new Path(uri.toPlatformString(true)))) {
			return;
		}
		Resource resource = getSemanticResource(pasProject, visuResource);
		IFile file = WorkspaceSynchronizer.getFile(resource);
		try {
			file.delete(true, null);
			resource.unload();
			pasProject.getTransactionalEditingDomain().getResourceSet().getResources().remove(resource);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * @return the Visu resource of the device, or null when there is no device or it has none
	 */
	public static VisuResource getVisuResource(IOPCDevice device) {
		if (device == null) {
			return null;
		}
		return device.getConfigurationOnDevice(VisuResource.class);
	}

	/**
	 * Deploys a Visu program with this name and configuration on the Visu resource, as a child of
	 * the resource, and saves the resource. With replace, the program deployed before is removed.
	 *
	 * @return SUCCESS; CONFIG_FILE_DOESNT_EXIST when the configuration is not there; FAILED when
	 *         there is no resource or the change fails
	 */
	public static DeployVisuProgramResult deployVisuProgram(final VisuResource visuResource, File configFile,
			final boolean replace, String programName) {
		if (visuResource == null) {
			DeployVisuProgramResult.FAILED.setMessage("There is no Visu resource to deploy the Visu program to."); //$NON-NLS-1$
			return DeployVisuProgramResult.FAILED;
		}
		if (!configFile.exists()) {
			DeployVisuProgramResult.CONFIG_FILE_DOESNT_EXIST.setMessage(
					"The configuration " + configFile.getPath() + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$
			return DeployVisuProgramResult.CONFIG_FILE_DOESNT_EXIST;
		}
		final VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		program.setName(programName);
		program.setProgramName(programName);
		program.setProgramPath(configFile.getAbsolutePath());
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(visuResource);
		try {
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Deploy Visu Program") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
					if (replace) {
						visuResource.getChildren().remove(visuResource.getVisuProgram());
					}
					visuResource.getChildren().add(program);
					visuResource.setVisuProgram(program);
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			DeployVisuProgramResult.FAILED.setMessage("The Visu program could not be deployed: " + e.getMessage()); //$NON-NLS-1$
			return DeployVisuProgramResult.FAILED;
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(visuResource);
		return DeployVisuProgramResult.SUCCESS;
	}

	/**
	 * Removes the Visu program deployed on the Visu resource and saves the resource.
	 *
	 * @return SUCCESS, or FAILED when there is no resource or the change fails
	 */
	public static DeployVisuProgramResult undeploy(final VisuResource visuResource) {
		if (visuResource == null) {
			DeployVisuProgramResult.FAILED.setMessage("There is no Visu resource to delete the Visu program deployment from."); //$NON-NLS-1$
			return DeployVisuProgramResult.FAILED;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(visuResource);
		try {
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Undeploy Visu Program") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
					visuResource.getChildren().remove(visuResource.getVisuProgram());
					visuResource.setVisuProgram(null);
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			DeployVisuProgramResult.FAILED.setMessage("The Visu program deployment could not be deleted: " + e.getMessage()); //$NON-NLS-1$
			return DeployVisuProgramResult.FAILED;
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(visuResource);
		return DeployVisuProgramResult.SUCCESS;
	}

	/**
	 * @return the name of the device holding the Visu resource, or an empty string when there is none
	 */
	public static String getDeviceName(VisuResource visuResource) {
		Device device = getDevice(visuResource);
		return device == null ? "" : device.getName(); //$NON-NLS-1$
	}

	/**
	 * Proposes a program name that no Visu program of the resource's project uses (compared
	 * ignoring case). The proposal is the default name; while it is taken its trailing number is
	 * counted up, e.g. "Visu_Program_1", "Visu_Program_2".
	 */
	public static String getUniqueProgramName(VisuResource visuResource, String defaultName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(visuResource);
		List<String> usedNames = new ArrayList<String>();
		for (IOPCDevice device : getOPCDevicesFrom(pasProject.getModel())) {
			VisuResource resource = getVisuResource(device);
			if (resource != null && resource.getVisuProgram() != null) {
				usedNames.add(resource.getVisuProgram().getProgramName().toLowerCase());
			}
		}
		int digits = defaultName.length();
		while (digits > 0 && Character.isDigit(defaultName.charAt(digits - 1))) {
			digits--;
		}
		String stem = defaultName.substring(0, digits);
		int number = digits < defaultName.length() ? Integer.parseInt(defaultName.substring(digits)) : 1;
		String name = defaultName;
		while (usedNames.contains(name.toLowerCase())) {
			number++;
			name = stem + number;
		}
		return name;
	}

	/**
	 * Renames the Visu program (its name and program name) and saves its resource.
	 */
	public static void renameVisuProgram(final VisuProgram program, final String newName) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
		try {
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Rename Visu Program") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
					program.setName(newName);
					program.setProgramName(newName);
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return;
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(program);
	}

	/**
	 * Moves the Visu program from the source Visu resource to the target and saves both. With
	 * replace, the program deployed on the target before is removed.
	 *
	 * @return SUCCESS, or FAILED when a resource is missing or the change fails
	 */
	public static DeployVisuProgramResult moveVisuResource(final VisuResource source, final VisuResource target,
			final VisuProgram program, final boolean replace) {
		if (source == null || target == null) {
			DeployVisuProgramResult.FAILED.setMessage("There is no Visu resource to move the Visu program to."); //$NON-NLS-1$
			return DeployVisuProgramResult.FAILED;
		}
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(target);
		try {
			new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "Move Visu Program") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
					if (replace) {
						target.getChildren().remove(target.getVisuProgram());
					}
					source.getChildren().remove(program);
					source.setVisuProgram(null);
					target.getChildren().add(program);
					target.setVisuProgram(program);
					return Status.OK_STATUS;
				}
			}.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			DeployVisuProgramResult.FAILED.setMessage("The Visu program could not be moved: " + e.getMessage()); //$NON-NLS-1$
			return DeployVisuProgramResult.FAILED;
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(source);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(target);
		return DeployVisuProgramResult.SUCCESS;
	}

}
