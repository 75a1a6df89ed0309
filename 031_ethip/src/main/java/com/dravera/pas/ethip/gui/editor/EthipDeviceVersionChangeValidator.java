/*
 * Refreshes the EtherNet/IP support markers when a device's version changes, without ever vetoing
 * the change: staticValidate returns true on every normal return. For a device with an
 * EthipConfiguration whose semantic resource file exists in the workspace, it first removes that
 * file's unsupported-EtherNet/IP markers. If the device's current release does not support
 * EtherNet/IP, it then adds one error marker, whose message depends on whether the latest release
 * for the order number does.
 */
package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.ui.logic.EthipMarkerNavigatorProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class EthipDeviceVersionChangeValidator implements IChangeDeviceVersionValidator {

	@Override
	public boolean validate(Device device) {
		return staticValidate(device);
	}

	public static boolean staticValidate(Device device) {
		// A null device, or one without an EthipConfiguration, changes nothing and still passes.
		if (device != null) {
			IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
			EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);

			if (ethipConfig != null) {
				// check if resource exists
				URI semanticResourceURI = EthipResourceUtils.getResourceUri(ethipConfig);
				// This existence check on the workspace path guards the resource load and the file
				// lookup that follow.
				boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot()
						.exists(new Path(semanticResourceURI.toPlatformString(true)));

				if (semanticExists) {
					Resource semanticResource = EthipResourceUtils.getSemanticResource(iPasProject, ethipConfig);
					IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);

					if (EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())) {
						// check all markers if device supports ethernet/ip;
						// if yes and unsupported device marker exist on semantic model, delete it
						EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semanticResourceFile);
					} else {
						// Example: if the current release is unsupported but the latest is
						// supported, the NOT_SUPPORTED message is used; if neither is supported,
						// the NOT_SUPPORTED_BY_DEVICE message is used.
						int latestRelease = EthipDDFUtils.getLatestReleaseCycleNumber(device.getOrderNo());
						if (EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), latestRelease)) {
							EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semanticResourceFile);
							EthipMarkerNavigatorProvider.createUnsupportedEthipMarker(iPasProject, device, IMarker.SEVERITY_ERROR,
									NLS.bind(Messages.EthipETHERNETIP_NOT_SUPPORTED, device.getName()), -1, semanticResourceFile);
						} else {
							EthipMarkerNavigatorProvider.removeUnsupportedEthipMarkers(semanticResourceFile);
							EthipMarkerNavigatorProvider.createUnsupportedEthipMarker(iPasProject, device, IMarker.SEVERITY_ERROR,
									NLS.bind(Messages.EthipETHERNETIP_NOT_SUPPORTED_BY_DEVICE, device.getName()), -1, semanticResourceFile);
						}
					}

				}
			}
		}

		return true;
	}

}
