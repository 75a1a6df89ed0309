/*
 * Moves a project's device network between the platform model and two XML-side forms, and deploys
 * programs to device resources. buildEngModel walks a VTDNav cursor over Device elements, and
 * readEngModel walks a NetworkType's DeviceType list. Both map each device id to an order number,
 * create a Device through DeviceServiceUtils, and hand it to BuildDeviceService for
 * provider-specific detail. writeEngModel goes the other way: it turns each child Device of the
 * project's container into a DeviceType inside a new NetworkType, maps type descriptions back to
 * ids, and writes the host's own address as localhost. deployProgramToResource splits a
 * device.resource name, looks up both, and deploys the named program inside a transactional
 * command run through the workspace operation history.
 */
package com.dravera.pas.device.container.integration.parser;

import com.dravera.pas.device.container.integration.operation.BuildDeviceService;
import com.dravera.pas.device.container.integration.utils.DeviceIntegrationUtils;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.NetworkType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IDeployProgram;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.ximpleware.AutoPilot;
import com.ximpleware.NavException;
import com.ximpleware.PilotException;
import com.ximpleware.VTDNav;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class BuildEngDomain implements IBuildEngModel, IDeployProgram {

	/**
	 * Compared case-insensitively on read, where it is replaced by the host's IP address;
	 * writeEngModel writes it in place of that address for the PC device types.
	 */
	private static final String LOCALHOST = "localhost"; //$NON-NLS-1$
	/**
	 * Names of the element buildEngModel selects, its id attribute, and the two child elements
	 * read from it.
	 */
	private final String DEVICE = "Device";
	private final String DEVICE_ID = "id";
	private final String DEVICE_NAME = "name";
	private final String DEVICE_IPADDRESS = "ipaddress";

	public static final String PLC_SIMULATOR = "plcsimulator";
	public static final String IO_SIMULATOR = "iosimulator";

	public static final String EVAL_BOARD = "evaluationBoard";
	/**
	 * Older ids, accepted on read next to the current ones; writeEngModel only ever emits the
	 * current ids below.
	 */
	public static final String old_PLC_SIMULATOR_1CH = "plcsimulator1CH";
	public static final String old_PLC_SIMULATOR_2CH = "plcsimulator2CH";
	public static final String old_EVAL_BOARD_1CH = "evaluationBoard1CH";
	public static final String old_EVAL_BOARD_2CH = "evaluationBoard2CH";

	/**
	 * Current ids that writeEngModel writes and that both read paths map to order numbers.
	 */
	public static final String PC_IO_SIMULATOR = "PSS4000_PC"; //$NON-NLS-1$
	public static final String PSSu_H_FS_SN_SD = "PSSu_H_FS_SN_SD.ddf.xml"; //$NON-NLS-1$
	public static final String PLC_SIMULATOR_1CH = "PSS4000_PC_Evaluation_1CH"; //$NON-NLS-1$
	public static final String PLC_SIMULATOR_2CH = "PSS4000_PC_Evaluation_2CH"; //$NON-NLS-1$
	public static final String EVAL_BOARD_1CH = "PSSu_H_Evaluation_1CH"; //$NON-NLS-1$
	public static final String EVAL_BOARD_2CH = "PSSu_H_PLC1_FS_SN_SD"; //$NON-NLS-1$





	/**
	 * Does nothing unless the target is a Project and the cursor sits on a Network element. Each
	 * Device element the AutoPilot reaches becomes a Device with the newest release cycle for its
	 * order number, and is then passed to BuildDeviceService with the cursor on that element.
	 */
	@Override
	public void buildEngModel(VTDNav navigator, String xmlFileLocation,
			PBaseObject object) {
		try {
			if (!(object instanceof Project))
				return;
			if (!navigator.matchElement("Network"))
				return;
			//Device Container Model
			Project project = (Project) object;
			// An existing container is reused, and a new one is created and attached only when the
			// project has none.
			DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project);
			if (container == null) {
				container = DeviceController.createDeviceContainer();
				DeviceServiceUtils.addDeviceContainerToProject(project,
						container);
			}
			AutoPilot ap = new AutoPilot(navigator);
			ap.selectElement(DEVICE);
			while (ap.iterate()) {
				// Saves the cursor, which iterate left on the Device element, so the moves to its
				// children can be undone.
				navigator.push();
				// The id attribute carries the device type id that is mapped to an order number
				// below.
				int deviceOrderNumber = navigator.getAttrVal(DEVICE_ID);
				String deviceOrderNumberStr = navigator
						.toNormalizedString(deviceOrderNumber);
				// These defaults stay when the name or ipaddress child is missing or has no text.
				String deviceName = "dummyName"; //$NON-NLS-1$
				String deviceIPAddress = "0.0.0.0"; //$NON-NLS-1$
				// Moves to the first child named name, and ipaddress is only searched among that
				// child's following siblings, so a Device without a name element keeps both
				// defaults.
				if (navigator.toElement(VTDNav.FC, DEVICE_NAME)) {
					int deviceNameToken = navigator.getText();
					// getText returns -1 when the element has no text token, and the default is
					// kept.
					if (deviceNameToken != -1) {
						deviceName = navigator.toString(deviceNameToken);
					}
					if (navigator.toElement(VTDNav.NS, DEVICE_IPADDRESS)) {
						int ipAddressToken = navigator.getText();
						if (ipAddressToken != -1) {
							deviceIPAddress = navigator
									.toString(ipAddressToken);
							// Reverses writeEngModel, so a file that stores localhost resolves to
							// whichever host reads it.
							if (deviceIPAddress.equalsIgnoreCase(LOCALHOST)) {
								deviceIPAddress = DeviceIntegrationUtils
										.getHostIpAddress();
							}
						}
					}

				}

				// Maps the type id to an order number; old and current ids share a number, e.g.
				// plcsimulator1CH and PSS4000_PC_Evaluation_1CH both become 111001. Any other id
				// ends the whole build with a RuntimeException, and the devices created for
				// earlier elements remain.
				if (deviceOrderNumberStr.equals(PC_IO_SIMULATOR))
					deviceOrderNumberStr = "0";
				else if (deviceOrderNumberStr.equals(PSSu_H_FS_SN_SD))
					deviceOrderNumberStr = "312085";

				else if (deviceOrderNumberStr.equals(PLC_SIMULATOR_1CH)
						|| deviceOrderNumberStr
								.equals(old_PLC_SIMULATOR_1CH))
					deviceOrderNumberStr = "111001";
				else if (deviceOrderNumberStr.equals(PLC_SIMULATOR_2CH)
						|| deviceOrderNumberStr
								.equals(old_PLC_SIMULATOR_2CH))
					deviceOrderNumberStr = "111002";

				else if (deviceOrderNumberStr.equals(EVAL_BOARD_1CH) || 
						 deviceOrderNumberStr.equals(old_EVAL_BOARD_1CH))
					deviceOrderNumberStr = "222001"; 

				else if (deviceOrderNumberStr.equals(EVAL_BOARD_2CH) ||
						 deviceOrderNumberStr.equals(old_EVAL_BOARD_2CH))
					deviceOrderNumberStr = "312070";

				else
					throw new RuntimeException(
							"Device Configuration Error: Invalid device type specified "+deviceOrderNumberStr);

				

				ICreateEngDevice createDeviceService = (ICreateEngDevice) PASServicePlugin
						.getPASService(ICreateEngDevice.class.getName());
				// Fails with an assertion error when no ICreateEngDevice service is registered.
				Assert.isNotNull(createDeviceService);
				
				//Create Device
				IPasProject pasProject = PlatformLogicPlugin
						.getProjectManager().getPasProject(project);
				// Fetch latest version number
				IDDFService ddfService = (IDDFService) PASServicePlugin
						.getPASService(IDDFService.class.getName());
				Assert.isNotNull(ddfService);
				// Devices built here get the newest release cycle the DDF service reports for the
				// order number, while readEngModel passes 0.
				int latestReleaseCycleNumber = ddfService.getLatestReleaseCycleNumber(deviceOrderNumberStr);
				Device device = DeviceServiceUtils.createDevice(pasProject,
						deviceOrderNumberStr, deviceName, latestReleaseCycleNumber,
						deviceIPAddress, "");

				// Returns the cursor to the Device element after the child moves, then saves it
				// again so the provider call cannot shift the position the AutoPilot continues
				// from.
				navigator.pop();
				navigator.push();
				BuildDeviceService.getInstance().buildEngModel(navigator,
						xmlFileLocation, device);
				navigator.pop();

			}

		} catch (PilotException e) {
			// Only VTD exceptions are caught; the unknown-type RuntimeException and failed
			// assertions propagate without being logged here.
			ExceptionLogger.logException(e);
			throw (new RuntimeException(e.getLocalizedMessage(), e));
		} catch (NavException e) {
			ExceptionLogger.logException(e);
			throw (new RuntimeException(e.getLocalizedMessage(), e));
		}

	}

	/**
	 * Runs through the workspace operation history so the model change happens inside a
	 * transaction. An ExecutionException is logged and rethrown unchecked.
	 */
	@Override
	public void deployProgramToResource(String selectedProgram,
			final String deviceResourceName) {

		TransactionalEditingDomain editingDomain = DeviceIntegrationUtils
				.getTransactionalEditingDomain();
		// The command is only built here, and the model changes when the operation history
		// executes it below.
		AbstractTransactionalCommand command = deployProgramToResource(
				editingDomain, selectedProgram, deviceResourceName);
		// Execute Command
		try {
			DeviceIntegrationUtils.getWSOperationHistory().execute(command,
					new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			throw (new RuntimeException(e.getLocalizedMessage(), e));
		}
	}

	/**
	 * Builds, without running, a command that deploys the program named selectedProgram to the
	 * resource named by deviceResourceName; it declares an empty list of affected files.
	 */
	private AbstractTransactionalCommand deployProgramToResource(
			final TransactionalEditingDomain editingDomain,
			final String selectedProgram, final String deviceResourceName) {
		final AbstractTransactionalCommand command = new AbstractTransactionalCommand(
				editingDomain, "Create deployment instance",
				Collections.EMPTY_LIST) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor progressMonitor, IAdaptable info)
					throws ExecutionException {

				// Fetch Selected Program and resource

				// Device
				int indexOfDot = deviceResourceName
						.indexOf(".");
				String deviceName = deviceResourceName
						.substring(0, indexOfDot);
				// resource
				String resourceName = deviceResourceName
						.substring(indexOfDot + 1);

				// The device is looked up in the active project, whatever project the caller has
				// in mind.
				IPasProject pasProject = PlatformLogicPlugin
						.getProjectManager().getActivePasProject();
				Device device = DeviceIntegrationUtils
						.getDeviceFromIM(pasProject, deviceName);

				// Throws RuntimeException when the device has no resource with that name.
				Resource resource = obtainResourceOnDevice(resourceName, device);

				IAMServicesController IMServicesController = IAMServicesControllerImpl
						.getInstance(device);

				// Program
				IMInterface progIMInterface = IMServicesController
						.getInterfacesByName(selectedProgram).get(0);
				List<ITaskBasedDeployableUnit> taskLinkables = new ArrayList<ITaskBasedDeployableUnit>();
				// Obtain Program from IMInterface
				taskLinkables
						.add((ITaskBasedDeployableUnit) ((ICMInterface) progIMInterface)
								.getContainedDomainObject());

				List<IUndoableOperation> undoableList = new ArrayList<IUndoableOperation>();
				DeviceServiceUtils.deployMethod(resource, taskLinkables,
						undoableList);

				// Save Model if Application flag is set
				String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
				if (prjPersistence != null
						&& prjPersistence.equalsIgnoreCase("true")) {
					try {
						resource.eResource().save(null);
					} catch (IOException e) {
						ExceptionLogger.logException(e);
						throw new ExecutionException(e.getLocalizedMessage(), e);
					}
				}

				return CommandResult.newOKCommandResult();
			}

		};
		return command;
	}

	/**
	 * Searches the device's resources in order with a case-insensitive name match and returns the
	 * first hit; with no match it throws, so the result is never null.
	 */
	private Resource obtainResourceOnDevice(String resourceName, Device device)
			throws RuntimeException {
		boolean resourceFound = false;
		Resource resource = null;
		for (int index = 0; index < device.getResources().size(); index++) {
			Resource tempResource = device.getResources().get(index);
			if (tempResource.getName().equalsIgnoreCase(resourceName)) {
				resourceFound = true;
				resource = tempResource;
				break;
			}
		}
		if (resourceFound) {
			return resource;
		} else {
			throw new RuntimeException("Resource on Device not found!");
		}
	}

	/**
	 * Needs a ProjectType target and a Project source, and returns silently otherwise. Every
	 * exception, an unknown device type included, is logged and rethrown unchecked.
	 */
	@Override
	public void writeEngModel(EObject eObject, PBaseObject object) {
		try {
			if (!(eObject instanceof ProjectType))
				return;
			ProjectType navigator = (ProjectType) eObject;
			if (!(object instanceof Project))
				return;

			Project pasProject = (Project) object;
			// With no device container, the ProjectType is left untouched.
			DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(pasProject);
			if (container != null) {
				NetworkType networkType = DdtFactory.eINSTANCE
						.createNetworkType();
				EList<ChildSideOfReference> childDeviceList = container.getChildrenLink();
				for (Iterator<ChildSideOfReference> iterator = childDeviceList.iterator(); iterator
						.hasNext();) {
					// Each child link is cast to Device; a child of another type throws
					// ClassCastException, which is logged and rethrown.
					Device device = (Device) iterator.next();
					DeviceType deviceType = DdtFactory.eINSTANCE
							.createDeviceType();
					String deviceOrderNumber = device.getDeviceType();
					String deviceName = "dummyName"; //$NON-NLS-1$
					String deviceIPAddress = "0.0.0.0"; //$NON-NLS-1$
					deviceName = device.getName();
					deviceIPAddress = device.getIpAddress();

					// Maps the device type description back to the id the read paths accept, e.g.
					// PSS4000-PC Evaluation 1CH becomes PSS4000_PC_Evaluation_1CH. For the three
					// PC types, the host's own address is written as localhost, and any other
					// address is written as it is.
					if (deviceOrderNumber.equals("PSS4000-PC")) {//$NON-NLS-1$
						deviceOrderNumber = PC_IO_SIMULATOR;
						// Write the host's own address as localhost
						if (deviceIPAddress
								.equals(DeviceIntegrationUtils
										.getHostIpAddress())) {
							deviceIPAddress = LOCALHOST;
						} else {
							// Do nothing
						}
					} else if (deviceOrderNumber.equals("PSSu H FS SN SD")) {//$NON-NLS-1$
						deviceOrderNumber = PSSu_H_FS_SN_SD;
					} else if (deviceOrderNumber
							.equals("PSS4000-PC Evaluation 1CH")) {//$NON-NLS-1$
						deviceOrderNumber = PLC_SIMULATOR_1CH;
						// Write the host's own address as localhost
						if (deviceIPAddress
								.equals(DeviceIntegrationUtils
										.getHostIpAddress())) {
							deviceIPAddress = LOCALHOST;
						} else {
							// Do nothing
						}
					} else if (deviceOrderNumber
							.equals("PSS4000-PC Evaluation 2CH")) {//$NON-NLS-1$
						deviceOrderNumber = PLC_SIMULATOR_2CH;
						// Write the host's own address as localhost
						if (deviceIPAddress
								.equals(DeviceIntegrationUtils
										.getHostIpAddress())) {
							deviceIPAddress = LOCALHOST;
						} else {
							// Do nothing
						}
					} else if (deviceOrderNumber
							.equals("PSSu H Evaluation 1CH")) { //$NON-NLS-1$
						deviceOrderNumber = EVAL_BOARD_1CH;
					} else if (deviceOrderNumber
							.equals("PSSu H PLC1 FS SN SD")) {//$NON-NLS-1$
						deviceOrderNumber = EVAL_BOARD_2CH;
					} else {
						throw new RuntimeException(
								"Device Configuration Error: Invalid device type specified "+deviceOrderNumber); //$NON-NLS-1$
					}

					// The fields are set before the providers get the DeviceType, so they see the
					// final id, name and address.
					deviceType.setIpaddress(deviceIPAddress);
					deviceType.setName(deviceName);
					deviceType.setId(deviceOrderNumber);

					// Build Logic Model
					BuildDeviceService.getInstance().writeEngModel(deviceType,
							device);

					// The DeviceType joins the network only after the providers have filled it in.
					networkType.getDevice().add(deviceType);
				}

				// The network is attached only when the container has at least one child, so an
				// empty container leaves the ProjectType without a network.
				if (container.getChildrenLink().size() > 0) {
					navigator.setNetwork(networkType);
				}

			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw (new RuntimeException(e.getLocalizedMessage(), e));
		}
	}

	/**
	 * Expects a NetworkType here, unlike writeEngModel, which takes the enclosing ProjectType.
	 * Every exception is logged and rethrown unchecked, and devices created before the failure stay in the
	 * project.
	 */
	@Override
	public void readEngModel(EObject navigator, PBaseObject object) {
		try {
			if (!(object instanceof Project))
				return;
			// The check uses the NetworkType EClass rather than instanceof.
			if (!(DdtPackage.eINSTANCE.getNetworkType().isInstance(navigator)))
				return;
			// Device Container Model
			Project project = (Project) object;
			// As in buildEngModel, the container is created and attached only when the project
			// lacks one.
			DeviceContainer container = DeviceModelUtils.getDeviceContainerFromProject(project);
			if (container == null) {
				container = DeviceController.createDeviceContainer();
				DeviceServiceUtils.addDeviceContainerToProject(project,
						container);
			}
			NetworkType networkType = (NetworkType) navigator;
			if (networkType != null) {
				EList<DeviceType> deviceList = networkType.getDevice();
				if (deviceList != null) {
					for (Iterator<DeviceType> iterator = networkType
							.getDevice().iterator(); iterator.hasNext();) {
						DeviceType deviceType1 = iterator.next();
						String deviceOrderNumberStr = deviceType1.getId();
						String deviceName = "dummyName"; //$NON-NLS-1$
						String deviceIPAddress = "0.0.0.0"; //$NON-NLS-1$
						// Name and address come straight from the DeviceType; a missing ipaddress
						// is null and makes the equalsIgnoreCase call throw.
						deviceName = deviceType1.getName();
						deviceIPAddress = deviceType1.getIpaddress();
						if (deviceIPAddress.equalsIgnoreCase(LOCALHOST)) {
							deviceIPAddress = DeviceIntegrationUtils
									.getHostIpAddress();
						}

						// Unlike buildEngModel, every simulator and evaluation board id, old or
						// current, maps to 312070, so a device written as
						// PSS4000_PC_Evaluation_1CH reads back as 312070 rather than 111001. The
						// PC and PSSu_H_FS_SN_SD ids keep the same numbers as in buildEngModel.
						if (deviceOrderNumberStr.equals(PC_IO_SIMULATOR)) {
							deviceOrderNumberStr = "0";
						} else if (deviceOrderNumberStr
								.equals(PSSu_H_FS_SN_SD))
							deviceOrderNumberStr = "312085";

						else if (deviceOrderNumberStr
								.equals(PLC_SIMULATOR_1CH)
								|| deviceOrderNumberStr
										.equals(old_PLC_SIMULATOR_1CH))
							// USE EVAL BOARD MODELS ONLY
							deviceOrderNumberStr = "312070";
						else if (deviceOrderNumberStr
								.equals(PLC_SIMULATOR_2CH) 
								|| deviceOrderNumberStr
										.equals(old_PLC_SIMULATOR_2CH))
							// USE EVAL BOARD MODELS ONLY
							deviceOrderNumberStr = "312070";
						else if (deviceOrderNumberStr.equals(EVAL_BOARD_1CH) || 
								 deviceOrderNumberStr.equals(old_EVAL_BOARD_1CH))
							deviceOrderNumberStr = "312070"; 
						else if (deviceOrderNumberStr.equals(EVAL_BOARD_2CH)
								 || deviceOrderNumberStr.equals(old_EVAL_BOARD_2CH))
							deviceOrderNumberStr = "312070";
						else {
							throw new RuntimeException(
									"Device Configuration Error: Invalid ordernumber specified "+deviceOrderNumberStr); //$NON-NLS-1$
						}
						
						ICreateEngDevice createDeviceService = (ICreateEngDevice) PASServicePlugin.getPASService(ICreateEngDevice.class.getName());
						// Fails with an assertion error when no ICreateEngDevice service is
						// registered.
						Assert.isNotNull(createDeviceService);
						// Create Device
						IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
						// Each device is created with release cycle 0 and then handed to the
						// providers together with its DeviceType.
						Device device = DeviceServiceUtils.createDevice(pasProject, deviceOrderNumberStr, deviceName, 0, deviceIPAddress, "");
						// Build Logic Model
						BuildDeviceService.getInstance().readEngModel(deviceType1, device);
					}
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw (new RuntimeException(e.getLocalizedMessage(), e));
		}
	}
}
