/*
 * Brings an Ethip configuration into view in the project manager tree, and opens it in its editor
 * through a separate call. Selection walks project, device config container, device and
 * configuration, expanding each one level. It stops without error at the first step that finds
 * nothing.
 */
package com.dravera.pas.ethip.gui.utils;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Objects;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonViewer;

public final class EthIpGuiUtils
{

	public static void selectEthIpInProjectManager(final EthipConfiguration pEthipConfiguration)
	{
		// A null configuration is ignored, so callers need no null check of their own.
		if (Objects.nonNull(pEthipConfiguration))
		{
			final CommonViewer projectManagerViewer = ProjectViewManager.getCommonViewer();
			final String projectName = pEthipConfiguration.getProject().getName();
			// The project is looked up by the configuration's project name. If no project matches,
			// nothing is expanded.
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
			if (Objects.nonNull(pasProject))
			{
				projectManagerViewer.expandToLevel(projectName, 1);
				final Device device = DeviceServiceUtils.getDevice(pasProject, EthipModelUtils.getDeviceName(pEthipConfiguration));
				if (Objects.nonNull(device))
				{
					// Nodes are expanded top down, so each one exists in the viewer before its
					// child is expanded and the configuration is selected.
					projectManagerViewer.expandToLevel(device.getDeviceConfigContainer(), 1);
					projectManagerViewer.expandToLevel(device, 1);
					projectManagerViewer.expandToLevel(pEthipConfiguration, 1);
					projectManagerViewer.setSelection(new StructuredSelection(pEthipConfiguration));
				}
			}
		}
	}

	public static void openEthIpEditor(final EthipConfiguration pEthipConfiguration)
	{
		// Each call creates a new action object and hands the opening to it.
		new OpenEthernetIPEditorAction().open(pEthipConfiguration);
	}
}
