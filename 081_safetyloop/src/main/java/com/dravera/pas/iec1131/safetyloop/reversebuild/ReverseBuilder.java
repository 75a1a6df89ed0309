/*
 * Rebuilds IEC 1131 engineering objects from runtime device models, compares them with the
 * engineering project and computes a code checksum for each device. transformRuntimeToEng turns
 * safety loop mode on. It then takes the FSST runtime entity of each device and passes it to the
 * runtime-to-engineering manager. EngCompare compares the engineering project with the rebuilt
 * shadow project, tidies shared structures and turns the mode off in a finally block, so the flag
 * set earlier stays on until EngCompare runs. getCrc matches SSP devices to runtime devices by
 * name and stores an integer derived from the MD5 of the programs deployed on each device's safe
 * resource.
 */
package com.dravera.pas.iec1131.safetyloop.reversebuild;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.safetyloop.rt2eng.iec1131EngCompare;
import com.dravera.pas.iec1131.safetyloop.rt2eng.iec1131RT2EngManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.IAMServicesAbstractResourceSetListener;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFindPASDeployableTargets;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildContributor;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

/**
 * This class performs Reverse Build
 *
 */
public class ReverseBuilder implements IReverseBuildContributor {

	/**
	 * The logger is fetched through the platform plugin on every call instead of being kept in a
	 * static field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ReverseBuilder.class);
	}

	public ReverseBuilder() {
	}

	/**
	 * Logs and rethrows a SafetyLoopException from the compare; the finally block clears safety
	 * loop mode on success and on failure alike.
	 */
	public void EngCompare(BuildContext buildContext, Project EngProject, Project EngShadowProject) throws SafetyLoopException {
		getLogger().info("Entering 1131 EngCompare");

		try {
			iec1131EngCompare engCompare = new iec1131EngCompare();
			engCompare.compare(EngProject, EngShadowProject);

			//tidy up data structures
			AstControllerFactory.getInstance().removeAstControllerWithId(EngShadowProject.getId());
			// The shadow project's AST controller and the shared instance tree are cleared only
			// after the compare returns normally; if it throws, these steps are skipped.
			InstanceTreeManager.getInstance().clearInstanceTree();
		} catch (SafetyLoopException sle) {
			ExceptionLogger.logException(sle);
			throw sle;
		} finally {
			IAMServicesAbstractResourceSetListener.setSafetyLoopModeOn(false);
		}

		// Reached only when no exception left the try block.
		getLogger().info("Leaving 1131 EngCompare Successfully");
	}

	public boolean RTcompare(BuildContext buildContext, NetworkRuntime originalRTModel, NetworkRuntime shadowRTModel) throws SafetyLoopException {
		//TODO implement this
		return true;
	}

	/**
	 * Safety loop mode is switched on here and is not switched off in this method; EngCompare
	 * switches it off in its finally block.
	 */
	public void transformRuntimeToEng(BuildContext buildContext, List<PilzDevice> RTdevices, Project EngShadowProject) {
		//switch on safety loop mode while the engineering model is being populated
		IAMServicesAbstractResourceSetListener.setSafetyLoopModeOn(true);

		getLogger().info("Entering 1131 transformRuntimeToEng");

		List<HalRuntimeEntity> halRuntimes = new ArrayList<HalRuntimeEntity>();
		for (PilzDevice RTdevice : RTdevices) {
			// Devices with no FSST runtime entity give null and are skipped, so halRuntimes can be
			// shorter than RTdevices.
			HalRuntimeEntity shadowHalEntity = getHalFsEntity(RTdevice);
			if (shadowHalEntity != null) {
				halRuntimes.add(shadowHalEntity);
			}
		}

		// The full device list is still passed on, including devices that contributed no runtime
		// entity.
		createEngObjects(EngShadowProject, halRuntimes, RTdevices);

		getLogger().info("Leaving 1131 transformRuntimeToEng");
	}

	/**
	 * @param engShadowProject
	 * @param halRuntimes
	 * @param pilzDevices
	 */
	private void createEngObjects(Project engShadowProject, List<HalRuntimeEntity> halRuntimes, List<PilzDevice> pilzDevices) {
		// Extension information is collected from every runtime before any objects are created,
		// and each createEngModelObjects call receives that full list; decorating IMVars with
		// element paths runs last, after objects for all runtimes exist.
		iec1131RT2EngManager runtime2engManager = new iec1131RT2EngManager(engShadowProject, pilzDevices);

		//Collect all HalExtensionInformation objects of the given runtimes
		List<HalExtensionInformation> halExtensionInfo = runtime2engManager.getAllExtensionElements(halRuntimes);

		for (HalRuntimeEntity halRuntime : halRuntimes) {
			runtime2engManager.createEngModelObjects(halRuntime, engShadowProject, halExtensionInfo);
		}

		//To Decorate the IMVar with ElementPath
		runtime2engManager.decorateIMVarsWithElementPath(engShadowProject, halRuntimes);
	}

	public void transformXMLtoRuntime(BuildContext buildContext, LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>> rtDeviceXMLdocsMap, NetworkRuntime shadowRuntimeModel) {
	}

	/**
	 * Maps each SSP device name (in lower case) to the deployable units
	 * deployed on the device's safe resource.
	 * 
	 * @return map of device names to FS deployable units
	 */
	private Map<String, List<ITaskBasedDeployableUnit>> getMapOfDeviceNamesToFSTaskLists(IPasProject project) {
		// Keys are lower-cased device names, so two devices whose names differ only in case share
		// one key and the later put replaces the earlier list.
		Map<String, List<ITaskBasedDeployableUnit>> result = new HashMap<String, List<ITaskBasedDeployableUnit>>();

		for (ISSPDevice device : PASServicePlugin.getPASService(ISSPDeviceService.class)
				.getAllSSPDevices(project)) {
			String deviceName = device.getName();
			//the FS resource of this SSPDevice, if it has one
			ITaskContainingDeploymentTarget fsResource = getFSResource(project, device);

			// fsResource is null when the device has no SAFE deployment target; that value is
			// passed to getDeployableUnits unchanged.
			List<ITaskBasedDeployableUnit> taskList = getDeployableUnits(project, fsResource);
			//the sets are keyed off lower case deviceName
			result.put(deviceName.toLowerCase(), taskList);
		}
		return result;
	}

	/**
	 * Keeps only connections on the resource that are Deployments whose deployable unit wraps a
	 * RuntimeProgram, and casts each one to ITaskBasedDeployableUnit; other connections give
	 * nothing, so the list can be empty.
	 */
	private List<ITaskBasedDeployableUnit> getDeployableUnits(IPasProject project, ITaskContainingDeploymentTarget fsResource) {
		IAMServicesController control = IAMServicesControllerImpl.getInstance(project);
		List<IACConnection> connections = control.getConnections(fsResource);

		List<ITaskBasedDeployableUnit> result = new ArrayList<ITaskBasedDeployableUnit>();

		for (IACConnection connection : connections) {

			if (connection instanceof Deployment) {
				ICMInterface icmiface = ((Deployment) connection).getDeployableUnit();
				IMInterface imiface = icmiface.getContainedDomainObject();
				if (imiface instanceof RuntimeProgram) {
					result.add((ITaskBasedDeployableUnit) imiface);
				}
			}
		}
		return result;
	}

	private ITaskContainingDeploymentTarget getFSResource(IPasProject project, ISSPDevice pasDevice) {
		// The service is looked up by class name here, while getMapOfDeviceNamesToFSTaskLists
		// looks up its service by class.
		IFindPASDeployableTargets findDeployTargetsService = (IFindPASDeployableTargets) PASServicePlugin.getPASService(IFindPASDeployableTargets.class.getName());
		//get all deployable targets (ie DeployableResources) for the selected SSPDevice.
		ArrayList<IMExecution> deviceResources = findDeployTargetsService.getDeployableTargets(pasDevice);
		//determine which resource is safe, if a FS resource is present. 
		ITaskContainingDeploymentTarget fsResource = null;

		for (IMExecution deviceResource : deviceResources) {

			if (deviceResource.getSafetytype() == Safetytype.SAFE) {
				// Fails if a second SAFE target turns up, so each device may have at most one safe
				// resource; the result is null when there is none.
				Assert.isTrue(fsResource == null);
				// The cast requires the SAFE execution target to implement
				// ITaskContainingDeploymentTarget; otherwise a ClassCastException is thrown.
				fsResource = (ITaskContainingDeploymentTarget) deviceResource;
			}
		}
		return fsResource;
	}

	public Map<PilzDevice, Integer> getCrc(BuildContext buildContext, NetworkRuntime shadowRuntimeModel, IPasProject activeProject) {
		int crc = 0;
		byte[] md5 = null;
		Map<PilzDevice, Integer> mapDevCrc = new HashMap<PilzDevice, Integer>();
		// One cache map is passed to every getCodeCrc call, so it is shared across all devices in
		// this run.
		Map<PElem, String> programCache = new HashMap<PElem, String>();
		try {
			Project originalActiveProject = activeProject.getModel();
			Map<String, List<ITaskBasedDeployableUnit>> map = getMapOfDeviceNamesToFSTaskLists(activeProject);
			for (Map.Entry<String, List<ITaskBasedDeployableUnit>> entry : map.entrySet()) {
				String devName = entry.getKey();
				// Each lower-cased SSP device name is checked against every runtime device,
				// ignoring case; a runtime device that matches no SSP device gets no map entry.
				for (PilzDevice pilzDevice : shadowRuntimeModel.getDevices()) {
					if (devName.equalsIgnoreCase(pilzDevice.getDeviceName())) {
						List<ITaskBasedDeployableUnit> taskList = entry.getValue();
						md5 = CRCUtils.getCodeCrc(taskList, programCache, originalActiveProject);
						// A null digest leaves the device out of the result instead of storing a
						// value for it.
						if (md5!=null)
						{
							// The digest bytes are reduced to the int stored for this device; crc
							// is reused across iterations but reassigned before every put.
							crc = MD5Calculator.convertMd5ToInt(md5);
							mapDevCrc.put(pilzDevice, crc);
						}
					}
				}
			}
			return mapDevCrc;
		} catch (NoSuchAlgorithmException e) {
			ExceptionLogger.logException(e);
			getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
			throw new RuntimeException(e);
		} catch (DigestException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed to generate CRC");
			throw new RuntimeException(e);
		}
	}

	/**
	 * This method gets the FSST {@link HalRuntimeEntity} of the given device
	 * 
	 * @param device_p
	 *            the pilz device
	 * 
	 * @return the FSST {@link HalRuntimeEntity}, or null if there is none
	 */

	private HalRuntimeEntity getHalFsEntity(PilzDevice device_p) {
		// Navigate through the system entities of the device and find the FSST runtime entity
		for (ISystemEntity systemEntity : device_p.getSystemEntities()) {
			// Returns the first system entity that is a HalRuntimeEntity of type FSST; any later
			// FSST entities on the same device are ignored.
			if ((systemEntity instanceof HalRuntimeEntity) && (((HalRuntimeEntity) systemEntity).getSystemEntityType() == SystemEntityType.FSST)) {
				return (HalRuntimeEntity) systemEntity;
			}
		}

		// Return null if no FSST runtime entity is found in the list of system entities
		return null;
	}
}
