/*
 * Decides whether a POU may be deployed to a target by weighing calls to PssGetChecksumFsProject
 * against the firmware release of the device that receives it. isValid first requires a project
 * library for the POU's project. It then maps the deployment target to the device that owns it as
 * a resource. Only when that device's release is too old does it walk the POU usage tree looking
 * for the call. A failed check stores a message that getMessage returns afterwards.
 */
package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeProgramCollector;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.util.IDeploymentValidator;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;

public class ReadFsCrcDeploymentValidator implements IDeploymentValidator {

	/**
	 * Release cycle numbers below this fail the check: a device at release 9 is unsupported, one
	 * at 10 passes.
	 */
	private final int MINIMUM_SUPPORTED_RELEASE = 10;
	private final String PSS_GET_CHECKSUM_FS_PROJECT = "PssGetChecksumFsProject";
	/**
	 * Empty until the first failure, set only when a check fails and never cleared, so after a
	 * later passing check getMessage still returns the earlier text.
	 */
	private String _lastFailureMessage = "";

	public boolean isValid(Program pou, IDeploymentTarget deploymentTarget) {


		// Without a project library the check is skipped and deployment is allowed.
		if (!r1LibraryExists(pou)) {
			return true;
		}

		Device target = getContainingDevice(deploymentTarget);

		// The && keeps the usage-tree walk from running for supported devices; a target that no
		// device owns yields null, which counts as supported.
		if (!deviceReleaseSupported(target)  && isReadFsChecksumCalled(pou)) {
			_lastFailureMessage = "Could not deploy to POU to device as it contains a call to " + PSS_GET_CHECKSUM_FS_PROJECT + ". Please update device firmware.";
			return false;
		}

		return true;
	}

	private Device getContainingDevice(IDeploymentTarget target) {

		Collection<Device> projectDevices = getAllProjectDevices();

		// Compares each resource to the target with equals; the first owning device is returned,
		// null when none matches.
		for (Device device : projectDevices) {
			for (Resource resources : device.getResources()) {
				if (resources.equals(target)) {
					return device;
				}
			}
		}

		return null;
	}

	/**
	 * Looks only at top-level DeviceContainer children of the active project, which need not be
	 * the POU's project, and keeps their direct child links that are Devices.
	 */
	private Collection<Device> getAllProjectDevices() {

		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject();
		Collection<PBaseObject> children = project.getChildren();
		Collection<Device> devices = new ArrayList<Device>();

		for (PBaseObject child : children) {

			if (child instanceof DeviceContainer) {
				DeviceContainer devContainer = (DeviceContainer) child;

				Collection<ChildSideOfReference> childLinks = devContainer.getChildrenLink();
				for (Object childLink : childLinks) {
					if ((childLink instanceof Device)) {

						devices.add((Device) childLink);
					}
				}
			}
		}

		return devices;
	}

	private boolean deviceReleaseSupported(Device device) {

		if (device == null) {
			return true;
		}

		if (device.getReleaseCycleNumber() < MINIMUM_SUPPORTED_RELEASE) {
			return false;
		}

		return true;
	}

	private boolean r1LibraryExists(Program pou) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(pou.getProject());
		Library projectLib = LibraryManagement.getDefault()
				.getLibraryManager()
				.getProjectLibrary(pasProject.getEclipseProject());
		boolean libExists = projectLib != null;
		return libExists;
	}

	private boolean isReadFsChecksumCalled(Program pou) {

		AstController astController = AccessHalUtility.getInstance()
				.getASTController(pou.getProject());
		PElem pElem = astController.getElemById(pou.getId());

		// Builds the usage tree for the whole project, then finds the node for this POU's AST
		// element and searches only below it.
		POUUseTreeBuilder builder = new POUUseTreeBuilder(astController);
		IPOUUsageNode root = builder.getPouUseTree();

		POUUsageTreeProgramCollector programVisitor = new POUUsageTreeProgramCollector();
		root.apply(programVisitor);

		POUUseNodeFinderBasedAstNode usageNodeFinder = new POUUseNodeFinderBasedAstNode(pElem);
		root.apply(usageNodeFinder);
		// Takes the first node the finder reports; an empty result makes next() throw
		// NoSuchElementException.
		IPOUUsageNode programNode = usageNodeFinder.getFoundNodeList().iterator().next();

		POUUsageTreeReadFsCrcCalled fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
		programNode.apply(fsCrcVisitor);

		return fsCrcVisitor.isFound();
	}

	public String getMessage() {

		return _lastFailureMessage;
	}
}
