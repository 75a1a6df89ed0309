/*
 * Decides whether a device's Visu configuration can stay after a device version change. It finds
 * the device's Visu resource and, only if its semantic resource file exists in the workspace,
 * clears earlier Visu markers on that file so every run starts without them. It then acts only
 * when the device lacks Visu support. If a program is configured, it adds an error marker and
 * returns false. If no program is configured, it deletes the Visu resource and returns the result
 * of that deletion. Every other path returns true.
 */
package com.dravera.pas.visu.logic;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.visu.logic.markers.VisuMarkers;
import com.dravera.pas.visu.logic.resources.Messages;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.logic.utils.VisuUpgradeDowngradeUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class VisuDeviceUpgradeDowngradeValidator implements IChangeDeviceVersionValidator {

	/**
	 * Checks, if the visu configuration is compatible with the new device version.
	 * @return {@code false}, if the device does not support Visu but a Visu program
	 *         is configured and a marker was created for it
	 */
	@Override
	public boolean validate(Device device) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
		VisuResource resource = VisuUpgradeDowngradeUtils.getVisuDomainEntry(device.getDeviceConfigContainer());
		if (resource != null) {
			URI sdrURI = VisuDeploymentUtils.getSemanticResourceURI(pasProject, resource);
			IWorkspaceRoot myWorkspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
			
			// The workspace-relative path is checked so a missing semantic file is never loaded; a
			// device without that file passes validation unchanged.
			if (myWorkspaceRoot.exists(new Path(sdrURI.toPlatformString(true)))) {
				Resource r = VisuDeploymentUtils.getSemanticResource(pasProject, resource);
				IFile file = WorkspaceSynchronizer.getFile(r);
				
				// Clearing comes before the support check, so a stale marker from an earlier
				// version is also removed when the new version supports Visu.
				VisuMarkers.clearVisuMarkers(file);
				
				if (!VisuDeploymentUtils.deviceSupportsVisu(device)) {
					if (resource.getVisuProgram() != null) {
						IMarker marker = VisuMarkers.createVisuMarker(pasProject, NLS.bind(Messages.visuNotSupported, device.getName()), file);
						if (marker == null) {
							return true;
						}
						return false;
					} else {
						return VisuUpgradeDowngradeUtils.deleteVisuResource(pasProject, device.getDeviceConfigContainer());
					}
				}
			}
		}
		return true;
	}

}
