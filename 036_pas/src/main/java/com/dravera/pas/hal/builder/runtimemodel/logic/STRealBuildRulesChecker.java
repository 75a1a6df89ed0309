package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.RealTypeFinder;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeVisitorSpecifiedTypeUsed;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.osgi.util.NLS;

/**
 * Checks the build rules for the ST REAL type.
 * <p>
 * For FS resources the used POUs must not contain the REAL type (certified POUs
 * are passed to the type search). For other resources the firmware version of
 * the device is read from the DDF service; if it is older than 1.7, the used
 * POUs must not contain the REAL type either, and the device is reported as
 * requiring a firmware upgrade.
 */
public class STRealBuildRulesChecker implements IRestrictedDeviceValidator {

	/** finds all the node when a POU is used in a project */
	private POUUseNodeFinderBasedAstNode _useNodeFinder = new POUUseNodeFinderBasedAstNode((com.dravera.pas.hal.iec1131parsers.node.Node) null);

	/** finds specific types in the node usage list given by POUUseNodeFinder */
	private POUUseTreeVisitorSpecifiedTypeUsed _rtuc = new POUUseTreeVisitorSpecifiedTypeUsed(null,
			new RealTypeFinder(true));

	/**
	 * Stays empty until a search finds REAL or a device needs a firmware upgrade. It is not
	 * cleared between validate calls.
	 */
	private String _errorMessage = "";
	private Collection<HalPouSource> _projectPOUs;
	private Set<String> _devicesRequiringFirmwareUpgrade;
	private Map<IMInterface, PLCResource> _mapRtpToResource;

	public STRealBuildRulesChecker() {
	}

	/**
	 * Must be called before validate, which reads both values.
	 */
	public void setDependencies(Collection<HalPouSource> projectPOUs, Map<IMInterface, PLCResource> mapRtpToResource) {
		_projectPOUs = projectPOUs;
		_mapRtpToResource = mapRtpToResource;
	}

	@Override
	public void validate(final AstController astController,
			final Map<IMInterface, ISSPDevice> mapRtpToDevice, final Map<IMInterface, Collection<String>> mapRtsToPou,
			final IPOUUsageNode topNode) throws IllegalStateException {

		// Nothing to check. Returns without an exception and without resetting the
		// firmware-upgrade set.
		if (_projectPOUs == null || _projectPOUs.isEmpty() || mapRtsToPou == null || mapRtsToPou.isEmpty()) {
			return;
		}

		// Reset on each call. The first failure throws, so the set holds at most one device name.
		_devicesRequiringFirmwareUpgrade = new HashSet<>();
		PElem rtuElem = null;
		boolean allowsRealType = true;

		/* Collect the certified POUs of the project. */
		HashSet<PElem> certifiedPouOfThisRTP = collectAllCertifiedPOUs(astController, _projectPOUs);

		// The first failing RTP throws, so later entries are not checked.
		for (IMInterface rtp : mapRtsToPou.keySet()) {
			PLCResource resource = _mapRtpToResource.get(rtp);
			ISSPDevice device = mapRtpToDevice.get(rtp);

			// Execution interfaces are checked through their own AST element; other interfaces
			// through each mapped POU name.
			if (rtp instanceof IMExecution) {
				rtuElem = astController.getElemById(((IMExecution) rtp).getId());
				allowsRealType = checkPOUForRealAndItsDeployment(topNode, certifiedPouOfThisRTP, resource, device,
						rtuElem);
				if (!allowsRealType) {
					throw new IllegalStateException(getErrorMessage());
				}
				continue;
			}

			Collection<String> pouNames = mapRtsToPou.get(rtp);
			for (String pouName : pouNames) {
				rtuElem = astController.getElemById(pouName);
				allowsRealType = checkPOUForRealAndItsDeployment(topNode, certifiedPouOfThisRTP, resource, device,
						rtuElem);
				if (!allowsRealType) {
					throw new IllegalStateException(getErrorMessage());
				}
			}
		}

	}

	/**
	 * Checks the whole compilation unit once for each resource of each device. The first failure
	 * throws.
	 */
	@Override
	public void validate(AstController astController, PElem compilationUnitElem,
			Map<ISSPDevice, HashSet<PLCResource>> mapDeviceToResources, IPOUUsageNode topNode)
			throws IllegalStateException {

		_devicesRequiringFirmwareUpgrade = new HashSet<>();
		boolean allowsRealType = false;

		/* Collect the certified POUs of the project. */
		HashSet<PElem> certifiedPouOfThisRTP = collectAllCertifiedPOUs(astController, _projectPOUs);

		for (ISSPDevice device : mapDeviceToResources.keySet()) {
			Set<PLCResource> resources = mapDeviceToResources.get(device);
			for (PLCResource resource : resources) {
				allowsRealType = checkPOUForRealAndItsDeployment(topNode, certifiedPouOfThisRTP, resource, device,
						compilationUnitElem);
				if (!allowsRealType) {
					throw new IllegalStateException(getErrorMessage());
				}
			}
		}

	}

	/**
	 * FS resources are always searched for REAL, with the certified POUs passed along. Other
	 * resources are searched only when the device firmware is older than 1.7, and only this branch
	 * records the device.
	 */
	private boolean checkPOUForRealAndItsDeployment(IPOUUsageNode topNode, HashSet<PElem> certifiedPouOfThisRTP,
			PLCResource resource, ISSPDevice device, PElem rtuElem) {

		if (resource.isFS()) {
			/* FS resources must not use the REAL type. */
			if (!isRealDeployedForThisRTP(rtuElem, certifiedPouOfThisRTP, topNode)) {
				return false;
			}
		} else {
			boolean doDevicesSupportSTREAL = doDevicesSupportSTREAL(rtuElem, device, topNode);
			if (!doDevicesSupportSTREAL) {
				_devicesRequiringFirmwareUpgrade.add(device.getName());
				return false;
			}
		}

		return true;
	}

	/**
	 * Construct a Set containing all PElems related to certified POUs of the
	 * project.
	 * 
	 * @param astController
	 * @param projectPOUs
	 * @return the set of certified POU elements
	 */
	private HashSet<PElem> collectAllCertifiedPOUs(AstController astController, Collection<HalPouSource> projectPOUs) {

		HashSet<PElem> certifiedPous = new HashSet<PElem>();
		for (HalPouSource srcPou : projectPOUs) {
			/* Only handle the certified POUs (protection status 3). */
			if (srcPou.getPouProtectionProperty().getProtectionStatus().getValue() != 3
					|| srcPou.getId() == null) {
				continue;
			}

			PElem elem = astController.getElemById(srcPou.getId());
			// If the id is not found in the project AST, the POU is looked up as a library element
			// by name.
			if (elem == null && srcPou.getName() != null) {
				elem = astController.getLibElemByName(srcPou.getName());
			}

			if (elem != null) {
				certifiedPous.add(elem);
			}
		}
		return certifiedPous;
	}

	/**
	 * The firmware-upgrade message replaces the REAL-in-POU message set by
	 * isRealDeployedForThisRTP. Example: a set holding device X is shown as "[X]".
	 */
	public String getErrorMessage() {

		if (!_devicesRequiringFirmwareUpgrade.isEmpty()) {
			_errorMessage = NLS.bind(Messages.MSG_BUILDER_FAILED_ST_REAL, _devicesRequiringFirmwareUpgrade.toString());
		}

		return _errorMessage;
	}

	/**
	 * Checks whether the firmware of the deployed device supports the ST REAL
	 * type. Firmware older than 1.7 only passes if no REAL type is used.
	 * 
	 * @param rtuElem
	 * @param deployedDevice
	 * @param topNode
	 *
	 * @return Answer Yes/No (boolean)
	 */
	private boolean doDevicesSupportSTREAL(PElem rtuElem, ISSPDevice deployedDevice, IPOUUsageNode topNode) {

		// These stay 0 if parsing fails, so the version counts as older than 1.7 and the REAL
		// search runs.
		int majorVersionNumber = 0;
		int minorVersionNumber = 0;
		boolean realTypeFlag = true;
		String orderNo = deployedDevice.getOrderNo();
		int releaseCycleNumber = deployedDevice.getReleaseCycleNumber();

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		/* Call ddfService to get DDF information */
		String firmWareFromDDF = ddfService.getFirmwareVersionIncludingBugfixNumber(orderNo, releaseCycleNumber);

		// Parse the firmware version string to get the major and minor version.
		FirmwareVersionCollector fwVersionCollector = new FirmwareVersionCollector();
		try {
			FirmwareVersionCollector.FirmwareVersionInfo versionInfo = fwVersionCollector
					.extractVersionInformation(firmWareFromDDF);
			majorVersionNumber = versionInfo.majorVersionNumber;
			minorVersionNumber = versionInfo.minorVersionNumber;
		} catch (NumberFormatException internalException) {
			// Report the failure as a build results marker and mark the build as failed.
			PlatformMarkerUtil.createBuildResultsMarker(2,
					Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER, 0, BuildManager.isBuildRunning());
			ExceptionLogger.logException(internalException);
			BuildManager.setHasBuildFailed();
		}

		/*
		 * If the deployed FW is older than 1.7, the build fails when the REAL
		 * type is used.
		 */
		if (majorVersionNumber < 1 || (majorVersionNumber == 1 && minorVersionNumber < 7)) {
			// Examples: 1.6 and 0.9 are searched; 1.7 and 2.0 pass without a search.
			realTypeFlag = isRealDeployedForThisRTP(rtuElem, null, topNode);
		}

		return realTypeFlag;
	}

	/**
	 * Searches the POUs used by the given element for the REAL type. If one is
	 * found, the error message is set and false is returned.
	 *
	 */
	public boolean isRealDeployedForThisRTP(PElem rtuElem, HashSet<PElem> certifiedPous, IPOUUsageNode topNode) {

		boolean noRealTypeViolationsFound = true;

		/* For the RTU tree, find certain used POUs. */
		_useNodeFinder.reset();
		// The finder and the type visitor are shared fields, so each search resets them first.
		// Calls must not overlap.
		_useNodeFinder.setNodeOfInterest(rtuElem);
		topNode.apply(_useNodeFinder);

		HashSet<IPOUUsageNode> usedPOUs = _useNodeFinder.getFoundNodeList();

		// A null set, as passed on the non-FS path, gives no certified POUs to the type search.
		_rtuc.reset(true, certifiedPous);

		for (IPOUUsageNode usedPou : usedPOUs) {
			usedPou.apply(_rtuc);
			String specifiedTypeParent = _rtuc.getNameOfPOUContainingSpecifiedType();

			// Stops at the first POU containing REAL, and the message names that POU.
			if (specifiedTypeParent != null) {

				_errorMessage = NLS.bind(Messages.MSG_BUILDER_FAILED_ST_REAL_DEPLOYED_TO_FS, specifiedTypeParent);

				noRealTypeViolationsFound = false;
				break;
			}
		}

		return noRealTypeViolationsFound;
	}
}
