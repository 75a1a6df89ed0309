package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each FS device of the reverse build to a domain's reverse build of one device at a time
 * ({@link IReverseBuildInterface}, registered at the IReverseBuild point like the contributors): the
 * shadow device with its original device's documents, and each shadow device with the original
 * device of the same name.
 */
public class DeviceReverseBuildContributor implements IReverseBuildContributor {

	private final IReverseBuildInterface _deviceReverseBuild;

	/** The original runtime, whose devices EngCompare pairs with the shadow devices. */
	private final NetworkRuntime _originalRuntime;

	/** The shadow devices, which getCrc, transformRuntimeToEng and EngCompare go through. */
	private final NetworkRuntime _shadowRuntime;

	public DeviceReverseBuildContributor(IReverseBuildInterface deviceReverseBuild, NetworkRuntime originalRuntime,
			NetworkRuntime shadowRuntime) {
		_deviceReverseBuild = deviceReverseBuild;
		_originalRuntime = originalRuntime;
		_shadowRuntime = shadowRuntime;
	}

	@Override
	public void transformXMLtoRuntime(BuildContext context, LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>> shadowDeviceToXmlDocsMap,
			NetworkRuntime shadowRuntimeModel) throws SafetyLoopException {
		for (Map.Entry<PilzDevice, ArrayList<SSPDocumentType>> entry : shadowDeviceToXmlDocsMap.entrySet()) {
			_deviceReverseBuild.transformXMLtoRuntime(context, entry.getValue(), entry.getKey());
		}
	}

	@Override
	public Map<PilzDevice, Integer> getCrc(BuildContext buildSystemContext, NetworkRuntime shadowRuntimeModel, IPasProject shadowPASProject) {
		Map<PilzDevice, Integer> crcs = new HashMap<PilzDevice, Integer>();
		for (PilzDevice device : shadowRuntimeModel.getDevices()) {
			FSChecksums checksums = _deviceReverseBuild.getCrc(buildSystemContext, device);
			if (checksums != null && !checksums.isZeroed()) {
				crcs.put(device, checksums.getFSChecksum());
			}
		}
		return crcs;
	}

	@Override
	public boolean RTcompare(BuildContext buildContext, NetworkRuntime originalRuntime, NetworkRuntime shadowRuntime) throws SafetyLoopException {
		boolean result = true;
		for (PilzDevice shadowDevice : shadowRuntime.getDevices()) {
			PilzDevice originalDevice = getDevice(originalRuntime, shadowDevice.getDeviceName());
			if (originalDevice != null) {
				result &= _deviceReverseBuild.RTcompare(buildContext, originalDevice, shadowDevice);
			}
		}
		return result;
	}

	@Override
	public void transformRuntimeToEng(BuildContext buildContext, List<PilzDevice> pilzDevices, Project shadowProject) {
		for (PilzDevice device : pilzDevices) {
			_deviceReverseBuild.transformRuntimeToEng(buildContext, device, shadowProject);
		}
	}

	@Override
	public void EngCompare(BuildContext buildContext, Project originalProject, Project shadowEngProject) throws SafetyLoopException {
		for (PilzDevice shadowDevice : _shadowRuntime.getDevices()) {
			PilzDevice originalDevice = getDevice(_originalRuntime, shadowDevice.getDeviceName());
			if (originalDevice != null) {
				_deviceReverseBuild.EngCompare(buildContext, shadowEngProject, originalDevice, shadowDevice);
			}
		}
	}

	/** The device of the given name, ignoring case, as the contributors pair devices. */
	private static PilzDevice getDevice(NetworkRuntime runtime, String deviceName) {
		for (PilzDevice device : runtime.getDevices()) {
			if (device.getDeviceName().equalsIgnoreCase(deviceName)) {
				return device;
			}
		}
		return null;
	}
}
