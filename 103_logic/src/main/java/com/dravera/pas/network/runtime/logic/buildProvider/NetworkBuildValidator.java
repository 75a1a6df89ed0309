package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.DeviceVersionChangeValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.logic.bind2pool.BindProjectToDeviceProjectKeyValidator;
import com.dravera.pas.network.logic.bind2pool.ProjectKeyManager;
import com.dravera.pas.network.logic.services.NetworkDeviceManager;
import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.ProjectKeyUtil;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.validation.DeploymentMarkerUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

/**
 * checks at build time for network configuration
 * 
 */
public class NetworkBuildValidator {

	/**
	 * This order number marks a PC device. Such devices are skipped by the firmware checks and are
	 * the only ones the local name and address checks examine.
	 */
	private static final String PC_ORDER_NUMBER = "0"; //$NON-NLS-1$
	/**
	 * Once any OPC UA server exists, every project device must reach this release cycle number: 14
	 * fails and 15 passes.
	 */
	private static final int OPC_UA_MINIMUM_FIRMWARE_REQ = 15;
	/**
	 * The minimum release cycle number for the local PC device when bind-to-SD-card is set. A
	 * device at 16 fails with an error naming 16, the device and 17.
	 */
	private static final int BINDTOSDCARD_RELEASE_VALUE = 17;

	/**
	 * performValidation does all validation checks for this project
	 * 
	 */
	public static void performValidation(IPasProject pasProject)
	{
		// This starts one timed task, and each following step only logs a message under it. The
		// task is closed before the SNTP check, so that check runs outside it.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Network Build Validation"); //$NON-NLS-1$

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkDeviceVersionIsValid"); //$NON-NLS-1$
		// The checks add markers and call setHasBuildFailed instead of throwing. Every check
		// therefore runs even after one has failed, and a single build reports all its errors.
		checkDeviceVersionIsValid(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkSNPversion"); //$NON-NLS-1$
		checkSNPversions(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASConnectCompatibilityVersion"); //$NON-NLS-1$
		checkPASConnectCompatibilityVersion(pasProject);

		// Both mapping checks are skipped for sub-projects. performPASConnectValidation runs the
		// same two checks on their own.
		if (!PASconnectUtils.isPASconnectSubProject(pasProject)) {
			BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkMappingsExist"); //$NON-NLS-1$
			checkMappingsExist(pasProject);

			BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkAllLocatedVariablesMapped"); //$NON-NLS-1$
			checkAllLocatedVariablesMapped_StopAtFirst(pasProject);
		}

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkForDuplicateIPAddresses"); //$NON-NLS-1$
		checkForDuplicateIPAddresses(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASPCIpAddressExistsOnLocalMachine"); //$NON-NLS-1$
		checkForDeploymentErrors(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkForLocalIPOnDevices"); //$NON-NLS-1$
		checkPASPCIPAddressExistsOnLocalMachine();

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkForLocalIPOnDevices"); //$NON-NLS-1$
		checkForLocalIPOnDevices(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPLCDeviceNamesForLocalRuntimeName"); //$NON-NLS-1$
		checkPLCDeviceNamesForLocalRuntimeName(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASPCNameMatchesLocalRuntime"); //$NON-NLS-1$
		checkPASPCNameMatchesLocalRuntime(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkPASPCIPAddressMatchesLocalRuntime"); //$NON-NLS-1$
		checkPASPCIPAddressMatchesLocalRuntime(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkProjectKeySupported"); //$NON-NLS-1$
		checkProjectKeySupported(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkBindToSDCardSupported"); //$NON-NLS-1$
		checkBind2SDCardSupported(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkOpcUaDeviceCompatibility"); //$NON-NLS-1$
		checkDeviceVersionIsValidForOpcUa(pasProject);
		checkDeviceVersionIsValidForOpcUaArrayAccessType(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkUploadDownloadBackupSupported"); //$NON-NLS-1$
		validateUploadDownloadBackupSupported(pasProject);

		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		
		// This check only ever warns, and only on full builds.
		checkSntpConfigurationExists(pasProject);
	}

	/**
	 * Runs only the two mapping checks of performValidation, with no task start or end. The
	 * messages are logged under whatever task is current.
	 */
	public static void performPASConnectValidation(IPasProject pasProject)
	{
		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkMappingsExist"); //$NON-NLS-1$
		checkMappingsExist(pasProject);

		BuildPerformanceMonitor.getInstance().logMessageForCurrentTask("checkAllLocatedVariablesMapped"); //$NON-NLS-1$
		checkAllLocatedVariablesMapped_StopAtFirst(pasProject);
	}

	/**
	 * checkPASConnectCompatibilityVersion
	 */
	public static void checkPASConnectCompatibilityVersion(IPasProject pasProject) {
		// The whole check applies only to sub-projects; any other project gets no markers from
		// here.
		if (PASconnectUtils.isPASconnectSubProject(pasProject)) {
			boolean failBuild = false;
			List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
			String projectName = pasProject.getName();
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
			for (ISSPDevice pilzDevice : devices) {
				// Devices whose order number is a PMI device or "0" (the PC) are exempt. Every
				// other device must support the external SNP communication variation point.
				if (!ddfService.isPMIDevice(pilzDevice.getOrderNo())
						&& !pilzDevice.getOrderNo().equals(PC_ORDER_NUMBER)) {
					if (!isPASConnectSuportedForDevice(projectName, pilzDevice)) {
						// The flag lets every unsupported device get its own marker while
						// setHasBuildFailed is called only once, at the end.
						failBuild = true;
						String errorMessage = NLS.bind(
								Messages.PASconnect_BuildFailedPASconnectDeviceDoesNotSupport,
								pilzDevice.getName());
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1,
								BuildManager.isBuildRunning());
					}
				}
			}
			int currentVersion = ProjectCompatibilityManager.getCurrentVersion(pasProject);
			// A compatibility version below 2 fails the build whatever the devices support.
			if (currentVersion < 2) {
				failBuild = true;
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
						Messages.PASconnect_BuildFailed_Firmware_CompatibilityVersion, -1,
						BuildManager.isBuildRunning());
			}
			if (failBuild) {
				BuildManager.setHasBuildFailed();
			}
		}
	}

	/**
	 * Checks whether or not PASconnect is supported.
	 *
	 * @param projectName
	 * @param pilzDevice
	 * @return true if PASconnect is supported by the device, false otherwise.
	 */
	public static boolean isPASConnectSuportedForDevice(String projectName, ISSPDevice pilzDevice) {
		// The name must resolve to a device; a null result would end in a NullPointerException on
		// the next line.
		Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);

		boolean supported = ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(),
				device.getReleaseCycleNumber(), IDDFService.VariationPoint.FL869ExternalSNpCommunication);
		return supported;
	}

	/**
	 * checkDeviceVersionIsValid handles the event of incompatible devices after
	 * a firmware version is altered for firmware version
	 */
	private static void checkDeviceVersionIsValid(IPasProject pasProject) {
		// Stops at the first device reported as faulty, so this step reports at most one device.
		// The other checks still run afterwards.
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);	
		for (ISSPDevice pilzDevice : devices) {
			if (DeviceVersionChangeValidator.isFaultyDevice(pilzDevice, BuildManager.isBuildRunning())) {
				return;
			}
		}
	}

	/**
	 * check whether the support of SNPv2 is consistent for devices and pas project
	 *
	 * @param pasProject
	 */
	private static void checkSNPversions(IPasProject pasProject) {
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
		String projectName = pasProject.getName();
		// Starts as true, so a project with no devices other than PC and PMI devices counts as
		// fully SNPv2-capable. At compatibility version 1 such a project still gets the warning.
		boolean fullv2support = true;

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		for (ISSPDevice pilzDevice : devices) {
			if (!ddfService.isPMIDevice(pilzDevice.getOrderNo())
					&& !pilzDevice.getOrderNo().equals(PC_ORDER_NUMBER)) {
				if (!isSNPv2SuportedForDevice(projectName, pilzDevice)) {
					fullv2support = false;
					break;// One device wit SNPv !=2 is enough to throw warning.
				}
			}
		}
		// At version 1 with full support there is only a suppressible warning and the build goes
		// on. At version 2 with any device lacking support there is an error and the build fails.
		// Any other version gets neither.
		if (ProjectCompatibilityManager.getCurrentVersion(pasProject).equals(1) && fullv2support) {
			PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
					Messages.NetworkBuildProvider_BuildWarning_Devices_Support_SNPv2_yet_are_SNPv1, -1,
					Messages.NetworkBuildProvider_BuildWarning_Devices_Support_SNPv2_yet_are_SNPv1);
		}
		if (ProjectCompatibilityManager.getCurrentVersion(pasProject).equals(2) && !fullv2support) {
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					Messages.NetworkBuildProvider_BuildFailedDeviceDoesNotSupportSNPv2, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}

	}

	/**
	 * Check whether or not SNPv2 is supported.
	 *
	 * @param projectName
	 * @param pilzDevice
	 * @return true if SNPv2 is supported, false otherwise
	 */
	public static boolean isSNPv2SuportedForDevice(String projectName, ISSPDevice pilzDevice) {
		Device device = DeviceServiceUtils.getDevice(pilzDevice.getName());
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);

		boolean supported = ddfService.isVarPSupportedByFSNetworkManager(device.getOrderNo(),
				device.getReleaseCycleNumber(), IDDFService.VariationPoint.FL1390FSCONFIGREC);
		return supported;
	}

	/**
	 * checkAllLocatedVariablesMapped_StopAtFirst finds an unmapped located
	 * variable and sets out a warning on it.
	 */
	private static void checkAllLocatedVariablesMapped_StopAtFirst(IPasProject pasProject) {
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		Project proj = pasProject.getModel();
		// Local interfaces are fetched with the flag set to true, and the globals are then added
		// to the same returned list. That returned list must therefore accept addAll.
		List<IMInterface> variableInterfaces = service.getLocatedLocalIMInterfaces(proj, true);
		variableInterfaces.addAll(service.getLocatedGlobalIMInterfaces(proj));
		for (IMInterface variableInterface : variableInterfaces) {
			// One combined warning is enough for this step, so the loop stops at the first hit.
			// The per-variable markers come from the two public variants below.
			if (isDeployedAndNotMapped(pasProject, variableInterface)) {
				// found an unmapped variable
				IMarker marker = PlatformMarkerUtil.createBuildOrExportResultsMarker(IMarker.SEVERITY_WARNING,
						Messages.NetworkBuildProvider_VariableNotMapped_Combined, -1, BuildManager.isBuildRunning());
				if (marker != null) {
					try {
						// These attributes mark the combined warning as expandable and tie it to
						// the project by name and to the IEC 61131 editor category. The keys and
						// values are plain strings, and anything that reads them must use the same
						// text.
						marker.setAttribute("Expandable", true);
						marker.setAttribute("markerForProject", pasProject.getName());
						marker.setAttribute("DomainSubCategory", "IEC61131EditorMarker");
					} catch (CoreException e) {
						// A failure to set an attribute aborts the whole validation run with an
						// unchecked exception, so the checks after this one in performValidation
						// do not run.
						throw new RuntimeException(e);
					}
				}
				// one is enough, we do stop here
				break;
			}
		}
	}

	/**
	 * checkAllLocatedLocalVariablesMapped finds unmapped located local
	 * variables and sets out a warning on each.
	 * 
	 * @param pasProject
	 * 
	 * @return the created markers
	 */
	public static List<IMarker> checkAllLocatedLocalVariablesMapped(IPasProject pasProject) {
		List<IMarker> markers = new ArrayList<IMarker>();

		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());

		Project proj = pasProject.getModel();
		// This fetches the flattened local list, while the combined check uses
		// getLocatedLocalIMInterfaces with true. The two lists are obtained differently.
		List<IMInterface> variableInterfaces = service.getFlattenedLocatedLocalIMInterfaces(proj);
		for (IMInterface variableInterface : variableInterfaces) {
			if (isDeployedAndNotMapped(pasProject, variableInterface)) {
				String varName = variableInterface.getDisplayName();
				// The marker text is the base message, a space and the variable's display name.
				// The third argument is the base message alone.
				IMarker marker = PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
						Messages.NetworkBuildProvider_LocalVariableNotMapped + ' ' + varName, -1,
						Messages.NetworkBuildProvider_LocalVariableNotMapped);
				// A null marker is left out, so the returned list can be shorter than the number
				// of unmapped variables, or empty.
				if (marker != null) {
					markers.add(marker);
				}
			}
		}
		return markers;
	}

	/**
	 * checkAllLocatedGlobalVariablesMapped finds unmapped located
	 * global variables and sets for each a warning.
	 * 
	 * @param pasProject
	 * 
	 * @return the created markers
	 */
	public static List<IMarker> checkAllLocatedGlobalVariablesMapped(IPasProject pasProject) {
		IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());
		Project proj = pasProject.getModel();
		List<IMInterface> variableInterfaces = service.getLocatedGlobalIMInterfaces(proj);
		List<IMarker> markers = new ArrayList<IMarker>();

		for (IMInterface variableInterface : variableInterfaces) {

			if (isDeployedAndNotMapped(pasProject, variableInterface)) {
				IMarker marker = PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
						Messages.NetworkBuildProvider_GlobalVariableNotMapped + ' '
								+ variableInterface.getDisplayName(),
						-1, Messages.NetworkBuildProvider_GlobalVariableNotMapped);
				if (marker != null) {
					markers.add(marker);
				}
			}
		}
		return markers;

	}

	/**
	 * True only when the interface sits under a deployed element, is an IMAbstractVariable, and
	 * neither it nor any of its sub-variables is mapped. Interfaces of any other type are never
	 * reported.
	 */
	private static boolean isDeployedAndNotMapped(IPasProject pasProject, IMInterface imInterface) {
		if (isDeployedJustTellMe(pasProject, GetLinkForIMInterfaceService.getInstance().getLink(pasProject, imInterface))) {
			// we check only deployed variables
			if (imInterface instanceof IMAbstractVariable) {
				if (!isMapped(pasProject, (IMAbstractVariable) imInterface)) {
					// found an unmapped variable
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Checks if the link or a first matched parent is deployed.
	 */
	private static boolean isDeployedJustTellMe(IPasProject project, Link link) {
		boolean isDeployed = false;
		// The builder starts from the link's domain only. Each pass adds one element, so every
		// deployment check sees a longer prefix than the one before.
		LinkBuilder lb = new LinkBuilder(link.getDomain());
		List<Link> elems = link.getElementsAsList();
		int size = elems.size();
		// A link with fewer than two elements is treated as not deployed.
		if (size < 2) {
			return isDeployed;
		}
		// check for each element and stop if we found a deployed
		for (int idx = 1; !isDeployed && idx < size; ++idx) {
			lb.add(elems.get(idx));
			isDeployed = DeploymentUtilities.isDeployed(project, lb.toLink());
		}
		return isDeployed;
	}

	private static boolean isMapped(IPasProject pasProject, IMAbstractVariable variable) {
		// A variable counts as mapped when it or any sub-variable at any depth is mapped. The
		// recursion is as deep as the variable's nesting, and the mapper is fetched again at every
		// level.
		if (MapperFactory.getMapper(pasProject).isInternallyMapped(GetLinkForIMInterfaceService.getInstance().getLink(pasProject, variable))) {
			return true;
		} else {
			for (IMAbstractVariable subVariable : variable.getSubVariables()) {
				if (isMapped(pasProject, subVariable)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * checkMappingsExist checks if any mappings exist for the project
	 */
	private static void checkMappingsExist(IPasProject pasProject) {
		IMapper mapper = MapperFactory.getMapper(pasProject);
		// Warns only when both the ordinary and the agree mappings are empty; a single mapping of
		// either kind silences it.
		if (mapper.getMappings().getMappings().isEmpty() && mapper.getAgreeMappings().getAgreeMappings().isEmpty()) {
			PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
					Messages.NetworkBuildProvider_NoMappingsFound, -1,
					Messages.NetworkBuildProvider_NoMappingsFound);
		}
	}

	/**
	 * checkForDuplicateIPAddresses checks if any duplicate IP addresses had
	 * been set
	 */
	private static void checkForDuplicateIPAddresses(IPasProject project) {
		if (networkContainsDuplicateIPAddresses(project)) {
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					Messages.NetworkBuildProvider_DuplicateIPAddressesFound, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * networkContainsDuplicateIPAddresses indicates whether or not the network
	 * contains devices with the same IP Address
	 */
	private static boolean networkContainsDuplicateIPAddresses(IPasProject project) {
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
		List<String> ipAddresses = new ArrayList<String>();
		for (ISSPDevice device : devices) {
			String ipAddress = device.getIpAddress();		
			if (ipAddresses.contains(ipAddress)) {
				return true;
			}
			ipAddresses.add(ipAddress);
		}
		return false;
	}

	/**
	 * checkForDeploymentErrors checks whether or not deployment errors have
	 * been raised for the project
	 */
	private static void checkForDeploymentErrors(IPasProject pasProject) {
		DeploymentController dc = DeploymentController.getInstance(pasProject);
		dc.getDeploymentRootNodes();

		// Only an error severity fails the build; warnings from deployment leave it running.
		if (DeploymentMarkerUtils.getMostSignificantSeverity(pasProject) == IMarker.SEVERITY_ERROR) {
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					Messages.NetworkBuildProvider_DeploymentErrorsBuildFailMessage, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * checkForLocalIPOnDevices checks for any devices with the same IP Address
	 * as the local machine
	 */
	private static void checkForLocalIPOnDevices(IPasProject pasProject) {
		if (networkContainsDeviceWithLocalIPAddress(pasProject)) {
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					Messages.NetworkBuildProvider_EvalBoardWithLocalIPAddressFound, -1,
					BuildManager.isBuildRunning());
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * networkContainsDeviceWithLocalIPAddress indicates whether any non-PC
	 * device uses the local PC's IP address
	 */
	private static boolean networkContainsDeviceWithLocalIPAddress(IPasProject project) {
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		String localIP = networkAdapterService.getPASPCIPAddress();
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
		for (ISSPDevice device : devices) {

			// PC devices are excluded here. A PC device is expected to carry the local address,
			// and the name and address checks further on cover it.
			if (!device.getOrderNo().equals(PC_ORDER_NUMBER)) {

				String ipAddress = device.getIpAddress();

				// This is an exact text comparison, and the device's address must not be null.
				if (ipAddress.equals(localIP)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * checkPASPCIpAddressExistsOnLocalMachine warns user if no IP Address for
	 * the PAS PC exists on the local machine
	 */
	private static void checkPASPCIPAddressExistsOnLocalMachine() {
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		String ipAddress = networkAdapterService.getPASPCIPAddress();
		// This info marker is always written, whatever the checks below find.
		PlatformMarkerUtil.createBuildResultsMarker(
		// NOT an error
				IMarker.SEVERITY_INFO, Messages.NetworkBuildProvider_PASPCIPAddress + ipAddress, -1,
				BuildManager.isBuildRunning());

		if (networkAdapterService.isLoopbackAddress(ipAddress)) {
			PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
					Messages.NetworkBuildProvider_LocalhostPASPCIPAddressInUse, -1,
					Messages.NetworkBuildProvider_LocalhostPASPCIPAddressInUse);
			// Returning here gives a loopback address exactly one warning instead of two.
			return;
		}

		if (!isPasPCPreferredIPAddressOnLocalMachine()) {
			PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING,
					Messages.NetworkBuildProvider_PASPCIPAddressNotFound, -1,
					Messages.NetworkBuildProvider_PASPCIPAddressNotFound);
		}
	}

	/**
	 * isPasPCPreferredIPAddressOnLocalMachine checks if the IP Address the PAS Project is expecting is not a loopback address
	 */
	private static boolean isPasPCPreferredIPAddressOnLocalMachine() {
		
		/* obtain the PAS PC ip address */	
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		String localPCIPAddress = networkAdapterService.getPASPCIPAddress();
		
		PlatformCorePlugin.getLogger(NetworkBuildValidator.class).debug("PAS PC IP Address in use: " + localPCIPAddress);
		
		/* if the loopback address is in use then the pas project should warn */
		if (networkAdapterService.isLoopbackAddress(localPCIPAddress)) {
			return false;
		}
		
		return true;
	}

	/**
	 * checkPLCDeviceNamesForLocalRuntimeName checks whether or not any PLCs with
	 * the Local Runtime name exist
	 */
	private static void checkPLCDeviceNamesForLocalRuntimeName(IPasProject pasProject) {
		List<String> plcsWithNameOfLocalRuntime = getPLCsWithNameOfLocalRuntime(pasProject);
		// Each matching device gets its own error, but setHasBuildFailed is called once.
		if (plcsWithNameOfLocalRuntime.size() > 0) {
			for (String deviceString : plcsWithNameOfLocalRuntime) {
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
						Messages.bind(Messages.NetworkBuildProvider_ErrorPLCHasSameNameAsLocalRuntime, deviceString,
								RuntimeUtils.getLocalDeviceName()),
						-1, BuildManager.isBuildRunning());
			}
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * Returns a list of devices that have the name of the local runtime
	 */
	private static List<String> getPLCsWithNameOfLocalRuntime(IPasProject project) {
		List<String> devicesToReturn = new ArrayList<String>();
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// A missing service aborts the whole validation with an unchecked exception instead of
		// adding a marker.
		if(ddfService == null)
		{
			throw new RuntimeException("IDDFService null in isLocalRuntimeNameUsedForPLCDeviceName"); //$NON-NLS-1$
		}

		for (ISSPDevice device : devices) {
			// Only devices with the module bus capability count as PLCs here. Their names are
			// compared with the local runtime name case-sensitively.
			if (ddfService.isCapabilitySupported(device.getOrderNo(),
					device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.MODULEBUS_CAPABILITY)) {
				if (device.getName().equals(RuntimeUtils.getLocalDeviceName())) {
					// device has the name of the local runtime
					devicesToReturn.add(device.getName());
				}
			}
		}
		return devicesToReturn;
	}

	/**
	 * checkPASPCNameMatchesLocalRuntime checks whether the PASPC device has a
	 * name that matches the local runtime
	 */
	private static void checkPASPCNameMatchesLocalRuntime(IPasProject project) {
		List<String> pasPCsWithNameMatchingLocalRuntime = getPASPCDevicesWithNameNotMatchingLocalRuntime(
				project);
		if (pasPCsWithNameMatchingLocalRuntime.size() > 0) {
			for (String device : pasPCsWithNameMatchingLocalRuntime) {
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
						Messages.bind(
								Messages.NetworkBuildProvider_ErrorPASPCHasDifferentNameToLocalRuntime,
								RuntimeUtils.getLocalDeviceName(), device),
						-1, BuildManager.isBuildRunning());
			}
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * getPASPCDevicesWithNameNotMatchingLocalRuntime returns a list of PASPC
	 * devices that have the local PC's IP address but a name different from
	 * the local runtime
	 */
	private static List<String> getPASPCDevicesWithNameNotMatchingLocalRuntime(IPasProject project) {
		List<String> devicesToReturn = new ArrayList<String>();
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());

		String localPCIPAddress = networkAdapterService.getPASPCIPAddress();

		for (ISSPDevice device : devices) {
			// Only PC devices at the local address are looked at, and their name must equal the
			// local runtime name exactly. With the runtime named "PC1", a PC device "pc1" at the
			// local address is reported here.
			if (device.getOrderNo().equals(PC_ORDER_NUMBER)) {
				// if IP address is set for pas, check against this
				if (device.getIpAddress().equals(localPCIPAddress)) {
					// if pas device has a different name than the local runtime,
					// it should be returned.
					if (!device.getName().equals(RuntimeUtils.getLocalDeviceName())) {
						devicesToReturn.add(device.getName());
					}
				}
			}
		}
		return devicesToReturn;
	}

	private static void checkPASPCIPAddressMatchesLocalRuntime(IPasProject project) {
		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());

		String localPCIPAddress = networkAdapterService.getPASPCIPAddress();

		List<String> devicesWithIPAddressMatchingLocalRuntime = getPASPCDevicesWithIPAddressNotMatchingIPAddress(
				project, localPCIPAddress);
		// One array serves every device. All three entries are overwritten before each bind.
		String[] bindingsMessage = new String[3];
		if (devicesWithIPAddressMatchingLocalRuntime.size() > 0) {

			List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
			for (String deviceNameString : devicesWithIPAddressMatchingLocalRuntime) {
				// Stays empty when no device matches. Names are matched ignoring case and the loop
				// does not stop, so the last match wins.
				String ipAddress = "";
				for (ISSPDevice device : devices) {
					if (device.getName().equalsIgnoreCase(deviceNameString)) {
						ipAddress = device.getIpAddress();
					}
				}
				bindingsMessage[0] = deviceNameString;
				bindingsMessage[1] = ipAddress;
				bindingsMessage[2] = localPCIPAddress;
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
						Messages.bind(
								Messages.NetworkBuildProvider_ErrorPASPCHasDifferentIPAddressToLocalRuntime,
								bindingsMessage),
						-1, BuildManager.isBuildRunning());
			}
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * getPASPCDevicesWithIPAddressNotMatchingIPAddress returns a list of PASPC
	 * devices named like the local runtime whose IP address differs from the
	 * given one
	 * 
	 * @param ipAddress
	 */
	private static List<String> getPASPCDevicesWithIPAddressNotMatchingIPAddress(IPasProject project,
			String ipAddress) {
		List<String> devicesToReturn = new ArrayList<String>();
		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(project);
		for (ISSPDevice device : devices) {
			if (device.getOrderNo().equals(PC_ORDER_NUMBER)) {
				// device has the local runtime name but the ip address doesn't match
				if (device.getName().equalsIgnoreCase(RuntimeUtils.getLocalDeviceName())) {
					if (!device.getIpAddress().equals(ipAddress)) {
						devicesToReturn.add(device.getName());
					}
				}
			}
		}
		return devicesToReturn;
	}

	/**
	 * Checks that the Project Key is valid and can be supported by all of the
	 * devices in the network.
	 */
	public static void checkProjectKeySupported(IPasProject pasProject) {

		// An invalid key gives one error and returns without checking devices. With a valid key,
		// each device that cannot support it adds the same error again.
		if (ProjectKeyManager.isProjectKeyEnabled(pasProject)) {
			String projectKey = ProjectKeyManager.getProjectKey(pasProject);
			if (!BindProjectToDeviceProjectKeyValidator.isValidProjectKey(projectKey)) {
				PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
						Messages.NetworkBuildProvider_BuildFailedBindToHwPoolConfiguredKeyInvalid);
				BuildManager.setHasBuildFailed();
				return;
			}

			List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
			for (ISSPDevice device : devices) {

				// we need to check that devices which can potentially support a
				// project key, actually do (after checking this is possible)
				if (ProjectKeyUtil.canDeviceTypeSupportProjectKey(device)) {
					if (!ProjectKeyUtil.isProjectKeySupported(device)) {
						PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
								Messages.NetworkBuildProvider_BuildFailedBindToHwPoolDeviceNotSupported);
						BuildManager.setHasBuildFailed();
					}
				}
			}
		}
	}

	/**
	 * Checks the Upload/Download/Backup settings for those devices that may
	 * support the function.
	 *
	 * @param pasProject
	 *            the pas project to check
	 */
	public static void validateUploadDownloadBackupSupported(IPasProject pasProject) {
		String errorMsg = checkUploadDownloadBackupSupported(pasProject);

		if(errorMsg != null) {
			PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, errorMsg);
			BuildManager.setHasBuildFailed();
		}
	}

	/**
	 * Checks the Upload/Download/Backup settings for those devices that may
	 * support the function.
	 *
	 * @param pasProject
	 *            the pas project to check
	 * @return the error message
	 */
	public static String checkUploadDownloadBackupSupported(IPasProject pasProject) {
		// The device-name lookup is passed the result of isApplyDownloadBackup, which is always
		// true at that point.
		if (PASDownloadSourceUtils.isApplyDownloadBackup(pasProject)) {
			String deviceSetForDownload = PASDownloadSourceUtils.getDeviceName(pasProject,
					PASDownloadSourceUtils.isApplyDownloadBackup(pasProject));
			boolean foundDevice = false;

			List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
			IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);

			for (ISSPDevice device : devices) {
				// check that the device is valid and has the same name as the
				// device specified by the project.
				if (!foundDevice && device.getName().equals(deviceSetForDownload)) {
					foundDevice = true;
				}

				// the Download/Backup function is not supported by this device
				if (!ddfService.isDownloadWithBackupCopySupported(device.getOrderNo(),
						device.getReleaseCycleNumber())) {
						// The first unsupported device returns at once, so this error takes
						// precedence over the invalid-device error. The release cycle number is
						// bound as text, e.g. "14".
						return NLS.bind(Messages.NetworkBuildProvider_BuildFailed_UpDownloadBackupNotSupported,
								new String[] { device.getName(), Integer.toString(device.getReleaseCycleNumber()) });
				}
			}
			if (!foundDevice) {
				return Messages.NetworkBuildProvider_BuildFailed_UpDownloadBackupDeviceInvalid;
			}
		}
		// null means no error, including when download with backup is switched off.
		return null;
	}

	private static void checkBind2SDCardSupported(IPasProject pasProject) {

		INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin
				.getPASService(INetworkAdapterService.class.getName());
		String localPCIPAddress = networkAdapterService.getPASPCIPAddress();

		List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);

		// The local PC device is checked only when at least one device has bind-to-SD-card set.
		boolean bind2SDCardSet = isbindToSDSetOnAnyDevice(devices);

		if (bind2SDCardSet) {
			for (ISSPDevice device : devices) {

				// check if IP address is set for local pas pc, check against
				// this
				if (device.getOrderNo().equalsIgnoreCase(PC_ORDER_NUMBER)
						&& device.getIpAddress().equalsIgnoreCase(localPCIPAddress)) {
					if (device.getName().equalsIgnoreCase(RuntimeUtils.getLocalDeviceName())) {
						// we have found the matching PC device
						if (device.getReleaseCycleNumber() < BINDTOSDCARD_RELEASE_VALUE) {
							String[] binding = new String[3];
							binding[0] = Integer.toString(device.getReleaseCycleNumber());
							binding[1] = device.getName();
							binding[2] = Integer.toString(BINDTOSDCARD_RELEASE_VALUE);
							PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
									NLS.bind(
											Messages.NetworkBuildProvider_BuildFailedBindToSDCardConfiguredPCNotSupported,
											binding),
									-1, BuildManager.isBuildRunning());
							BuildManager.setHasBuildFailed();
						}
						break;
					}
				}
			}
		}
	}

	/**
	 * Checks each device setting for the bind to SDCard setting, returns true
	 * if at least one device has the setting set
	 */
	private static boolean isbindToSDSetOnAnyDevice(List<ISSPDevice> devices) {
		boolean bind2SDCardSet;
		bind2SDCardSet = false;
		for (ISSPDevice device : devices) {
			if (device.getBind2SDCardProperty()) {
				bind2SDCardSet = true;
				break;
			}
		}
		return bind2SDCardSet;
	}

	/**
	 * checkDeviceVersionIsValidForOpcUa fails the build if an OPC UA server is
	 * found in the project and any device's firmware is too old for OPC UA.
	 */
	private static void checkDeviceVersionIsValidForOpcUa(IPasProject pasProject) {

		IOPCDeviceService iopcDeviceService = PASServicePlugin
				.getPASService(IOPCDeviceService.class);
		boolean isDeviceOpcUa = false;

		// A single UA server is enough to trigger the check. Every project device must then pass,
		// PC and PMI devices included, and one error covers them all.
		for (IOPCDevice opcDevice : iopcDeviceService.getAllOPCServerDevices(pasProject)) {

			if (opcDevice.getOPCType().equals(IOPCDevice.OPCType.UA)) {
				isDeviceOpcUa = true;
				break;
			}
		}
		if (isDeviceOpcUa) {
			boolean isOpcUaNotSupported = false;
			List<ISSPDevice> devices = NetworkDeviceManager.getAllProjectDevices(pasProject);
			for (ISSPDevice pilzDevice : devices) {
				if (pilzDevice.getReleaseCycleNumber() < OPC_UA_MINIMUM_FIRMWARE_REQ) {
					isOpcUaNotSupported = true;
					break;// One device nok is enough to throw error.
				}
			}
			if (isOpcUaNotSupported) {
				PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR,
						Messages.NetworkBuildProvider_BuildFailedNotAllDevicesCapableOfSupportingOpcUa);
				BuildManager.setHasBuildFailed();
			}
		}
	}

	/**
	 * Checks whether or not Arrays might be supported. For this, all connected
	 * devices have to support access via arrays.
	 */
	private static void checkDeviceVersionIsValidForOpcUaArrayAccessType(IPasProject pasProject) {
		IOPCDeviceService iopcDeviceService = PASServicePlugin
				.getPASService(IOPCDeviceService.class);
		// Only the first offending UA server is reported, because the loop breaks after one error.
		for (IOPCDevice opcDevice : iopcDeviceService.getAllOPCServerDevices(pasProject)) {
			// array access type 1 is the configurable array access
			if (opcDevice.getOPCType().equals(IOPCDevice.OPCType.UA)
					&& opcDevice.getArrayAccessType() == 1
					&& !opcDevice.isOPCUAConfigurableArrayAccessCapable()) {
				String[] binding = new String[3];
				binding[0] = opcDevice.getName();
				binding[1] = Integer.toString(opcDevice.getDeviceVersion());
				String message = NLS.bind(Messages.NetworkBuildProvider_BuildFailedDeviceNotCapableOfSupportingOpcUaConfigurableArrayAccess,binding);
				PlatformMarkerUtil.createOverallBuildResultsMessage(IMarker.SEVERITY_ERROR, message);
				BuildManager.setHasBuildFailed();
				break;
			}
		}
	}
	
	/**
	 * Check whether ntp has been configured
	 * 
	 * @param pasProject
	 */
	private static void checkSntpConfigurationExists(IPasProject pasProject) {

		ISNTPConfiguration sntpService = PASServicePlugin
				.getPASService(ISNTPConfiguration.class);

		boolean isSNTPEnabled = sntpService.isSNTPEnabled(pasProject);

		boolean isSNTPValidated = sntpService.isSNTPBuildValidated(pasProject);

		// Warns only on full builds, and only when SNTP is disabled while its build validation
		// flag is set.
		if(BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full &&
				!isSNTPEnabled && isSNTPValidated)
				
		{
			IMarker sntpMarker= PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING,
					Messages.NetworkBuildProvider_BuildWarningMissingSNTPConfiguration, -1,
					BuildManager.isBuildRunning());
			
			
			if(sntpMarker != null) {
				try {
					// The tag is a plain string; anything that looks up this marker by tag must
					// use the same text.
					sntpMarker.setAttribute("markerTags", "com.dravera.pas.device.gui.markers.missingSNTP");
				} catch(final CoreException e) {
					//Log exception. Although unlikely to happen.
					ExceptionLogger.logException(e);
				}
			}
		}
		
		
	}
	
}
