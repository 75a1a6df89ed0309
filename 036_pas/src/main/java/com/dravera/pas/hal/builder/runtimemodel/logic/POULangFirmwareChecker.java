package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouLangGetter;
import com.dravera.pas.hal.astvisitors.PouLangGetter.Language;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.FirmwareVersionCollector.FirmwareVersionInfo;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeAstPouLangAdapter;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;

/**
 * Implementation of a POU language firmware checker. This checker verifies
 * whether the given devices support the given POU language.
 */
public class POULangFirmwareChecker implements IRestrictedDeviceValidator {

	/**
	 * Set by the constructor. The element-based validate only checks elements written in this
	 * language.
	 */
	private PouLangGetter.Language _language;
	/**
	 * One finder is shared and reset for every lookup, so an instance must not run lookups
	 * concurrently.
	 */
	private POUUseNodeFinderBasedAstNode _useNodeFinder;
	/**
	 * Together with _deviceMinorVersion, this is the minimum firmware version needed to run the
	 * language.
	 */
	private int _deviceMajorVersion;
	private int _deviceMinorVersion;

	/**
	 * Create a new instance of a POULangValidator
	 * 
	 * @param language
	 *            The POU language which should be verified
	 * @param majorVersion
	 *            The major version of the firmware for which the language
	 *            should be supported
	 * @param minorVersion
	 *            The minor version of the firmware for which the language
	 *            should be supported
	 */
	public POULangFirmwareChecker(Language language, int majorVersion,
			int minorVersion) {
		this._useNodeFinder = new POUUseNodeFinderBasedAstNode((com.dravera.pas.hal.iec1131parsers.node.Node) null);
		this._language = language;
		this._deviceMajorVersion = majorVersion;
		this._deviceMinorVersion = minorVersion;
	}

	@Override
	public void validate(AstController astController,
			Map<IMInterface, ISSPDevice> devicesThatCantProcess,
			Map<IMInterface, Collection<String>> interfacesToExecuteOnDevice,
			IPOUUsageNode startUseNode) throws IllegalStateException {
		if (interfacesToExecuteOnDevice == null
				|| interfacesToExecuteOnDevice.isEmpty()) {
			return;
		}

		// Executions are checked by their own id. Other interfaces are checked by each element id
		// listed for them. The first unsupported element throws.
		for (IMInterface inter : interfacesToExecuteOnDevice.keySet()) {
			if (inter instanceof IMExecution) {
				IMExecution execution = (IMExecution) inter;
				PElem elem = astController.getElemById(execution.getId());
				ISSPDevice device = devicesThatCantProcess.get(inter);
				if (!deviceSupportsLanguage(elem, inter, device, startUseNode)) {
					throw new IllegalStateException(getErrorMessage(device));
				}
			} else {
				Collection<String> elemIDs = interfacesToExecuteOnDevice
						.get(inter);
				for (String id : elemIDs) {
					PElem elem = astController.getElemById(id);
					ISSPDevice device = devicesThatCantProcess.get(inter);
					if (!deviceSupportsLanguage(elem, inter, device,
							startUseNode)) {
						throw new IllegalStateException(getErrorMessage(device));
					}
				}
			}
		}
	}

	@Override
	public void validate(AstController astController, PElem elementToProcess,
			Map<ISSPDevice, HashSet<PLCResource>> devicesToResources,
			IPOUUsageNode startUseNode) throws IllegalStateException {

		PouLangGetter languageGetter = new PouLangGetter();
		elementToProcess.apply(languageGetter);
		// Only elements written in the checked language need a firmware check.
		Language elementLanguage = languageGetter.getLanguage();
		if (elementLanguage != _language) {
			return;
		}

		IDDFService DDFService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());

		for (ISSPDevice device : devicesToResources.keySet()) {
			String firmwareVersion = DDFService
					.getFirmwareVersionIncludingBugfixNumber(
							device.getOrderNo(),
							device.getReleaseCycleNumber());
			// extract the version,release from the firmware
			FirmwareVersionCollector versionCollector = new FirmwareVersionCollector();
			int deviceMajorVersion;
			int deviceMinorVersion;
			try {
				FirmwareVersionInfo versInfo = versionCollector
						.extractVersionInformation(firmwareVersion);
				deviceMajorVersion = versInfo.majorVersionNumber;
				deviceMinorVersion = versInfo.minorVersionNumber;
			} catch (NumberFormatException e1) {
				ExceptionLogger.logException(e1);
				throw new RuntimeException(e1);
			}

			// Compares major first, then minor. With a requirement of 1.3, firmware 1.2 fails, and
			// 1.4 and 2.0 pass. The use tree is not consulted here.
			if (deviceMajorVersion < _deviceMajorVersion
					|| (deviceMajorVersion == _deviceMajorVersion
							&& deviceMinorVersion < _deviceMinorVersion)) {
				throw new IllegalStateException(getErrorMessage(device));
			}
		}
	}

	private String getErrorMessage(ISSPDevice device) {
		// Returns null for any language other than STL and LD.
		switch (_language) {
		case STL:
			return NLS.bind(Messages.MSG_BUILDER_FAILED_ST, device.getName(),
					Utils.formatDate(new Date()));
		case LD:
			return NLS.bind(Messages.MSG_BUILDER_FAILED_LD, device.getName(),
					Utils.formatDate(new Date()));
		}
		return null;
	}

	/**
	 * Checks, whether the defined device supports the defined language
	 * 
	 * @param elem
	 *            The elem that executes on the defined interface
	 * @param physicalStructure
	 *            The used physical structure that links elem and device
	 * @param device
	 *            The device that should execute the defined elem
	 * @param pouUseNode
	 *            The pou use tree node of the "main-POU"
	 * @return true whether the defined device supports the defined language,
	 *         otherwise false
	 */
	private boolean deviceSupportsLanguage(PElem elem,
			IMInterface physicalStructure, ISSPDevice device,
			IPOUUsageNode pouUseNode) {
		boolean devUnderstands = true;
		int deviceMajorVersion = 0;
		int deviceMinorVersion = 0;

		IDDFService DDFService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		String firmwareVersion = DDFService
				.getFirmwareVersionIncludingBugfixNumber(device.getOrderNo(),
						device.getReleaseCycleNumber());
		// extract version,release from the firmware
		FirmwareVersionCollector versionCollector = new FirmwareVersionCollector();
		try {
			FirmwareVersionInfo versInfo = versionCollector
					.extractVersionInformation(firmwareVersion);
			deviceMajorVersion = versInfo.majorVersionNumber;
			deviceMinorVersion = versInfo.minorVersionNumber;

		} catch (NumberFormatException e1) {
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR,
					Messages.MSG_COMPILERSNOTFOUND_BUILDMARKER,
					0, BuildManager.isBuildRunning());
			ExceptionLogger.logException(e1);
			BuildManager.setHasBuildFailed();

		}

		// Only firmware older than the minimum is checked against the use tree. Newer firmware
		// always passes.
		if (deviceMajorVersion < _deviceMajorVersion
				|| (deviceMajorVersion == _deviceMajorVersion
						&& deviceMinorVersion < _deviceMinorVersion)) {
			devUnderstands = hasLanguageInUseTree(elem, pouUseNode, _language);
		}
		return devUnderstands;
	}

	/**
	 * Checks, if the POU use tree nodes found for the given POU element do not
	 * use the given POU language.
	 * 
	 * @param pouElementOfInterest
	 *            The elem of the POU for with the language usage should be
	 *            checked.
	 * @param pouUseNode
	 *            The pou use tree node of the POU of interest.
	 * @param language
	 *            The language that should be checked if it's used within the
	 *            given POU.
	 * @return false if one of the found use tree nodes uses the given
	 *         language, otherwise true.
	 */
	public boolean hasLanguageInUseTree(PElem pouElementOfInterest,
			IPOUUsageNode pouUseNode, Language language) {

		// Returns false as soon as any found use node uses the language. No found nodes gives
		// true.
		boolean devUnderstands = true;
		UseTreeAstPouLangAdapter langAdapter = new UseTreeAstPouLangAdapter(
				language);
		_useNodeFinder.reset();
		_useNodeFinder.setNodeOfInterest(pouElementOfInterest);
		pouUseNode.apply(_useNodeFinder);
		HashSet<IPOUUsageNode> foundNodes = _useNodeFinder.getFoundNodeList();
		for (IPOUUsageNode useNode : foundNodes) {
			useNode.apply(langAdapter);
			if (langAdapter.getLanguagesUsed().contains(language)) {
				devUnderstands = false;
				break;
			}
		}
		return devUnderstands;
	}

}
