/*
 * Quick fix that removes a device's Ethernet IP configuration by running a workbench command
 * instead of editing the model here. The marker's markerForProject and DEVICE_NAME attributes lead
 * to the project, then to the device, then to its EthipConfiguration. That configuration is handed
 * to the command as the default variable of an evaluation context. Failures are logged, not
 * rethrown.
 */
package com.dravera.pas.ethip.ui.marker;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class DeleteEthipConfigQuickFixMarker extends UserAccessMarkerResolution
{

	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(DeleteEthipConfigQuickFixMarker.class);
	}
	@Override
	public IMarkerResolution [] getResolutions(IMarker _marker)
	{
		// Exactly one resolution is offered, and a new anonymous instance is built on each call.
		return new IMarkerResolution [] {
			new IMarkerResolution() {

				public void run(IMarker _marker)
				{
					try
					{
						// The attributes come back as objects and are turned into names.
						// getAttribute throws CoreException when the marker no longer exists, and
						// the outer catch logs that case.
						String projectName = _marker.getAttribute("markerForProject").toString();
						IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(
							projectName);
						Device device = DeviceServiceUtils.getDevice(pasProject,_marker.getAttribute("DEVICE_NAME").toString());
						EthipConfiguration ethipConfig = DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);

						ICommandService cmdService = PlatformUI.getWorkbench().getService(ICommandService.class);
						Command cmd = cmdService.getCommand("com.dravera.pas.ethip.ui.DeleteEthernetIPConfigurationQuickFixCommand");

						// The context has no parent, and the single-element list holding the
						// configuration becomes its default variable, which the command's handler
						// and enablement expressions can read.
						EvaluationContext cntxt = new EvaluationContext(null, Arrays.asList(ethipConfig));
						ExecutionEvent event = new ExecutionEvent(cmd, new HashMap<>(), this, cntxt);
						try
						{
							// executeWithChecks refuses to run when the command is undefined,
							// disabled or has no handler. Those exceptions reach the inner catch,
							// which logs only their message.
							cmd.executeWithChecks(event);
						}
						catch (Exception _e)
						{
							getLogger().error("Failed to delete Ethip configuration : " + _e.getMessage());
						}
					}
					catch (CoreException _e)
					{
						getLogger().error("Failed to delete Ethip configuration : " + _e.getMessage(), _e);
					}
				}

				public String getLabel()
				{
					return Messages.Ethip_ProblemMaker_RemoveConfig;
				}

			}
		};
	}
}
