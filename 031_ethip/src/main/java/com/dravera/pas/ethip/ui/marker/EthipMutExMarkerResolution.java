/*
 * Quick fix for the Ethernet IP mutual exclusivity problem. It finds the marked device from the
 * marker's project and device-name attributes, logs the user action and opens the Ethernet IP
 * editor for the device's configuration. Only if that editor opens does it delete the
 * configuration's assemblies in both the model and the open form. When the editor cannot be opened
 * it just logs a warning, and a CoreException is reported as a handled, non-critical failure.
 */
package com.dravera.pas.ethip.ui.marker;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.gui.editor.EthipForm;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;

public class EthipMutExMarkerResolution implements IMarkerResolution
{

	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(EthipMutExMarkerResolution.class);
	}
	public String getLabel()
	{
		return Messages.Ethip_ProblemMaker_MutualExlusiveResolution;
	}
	public void run(IMarker _marker)
	{
		try
		{
			// get the devicename and project to get the device.
			String projectName = _marker.getAttribute("markerForProject").toString();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
			Device device =
				DeviceServiceUtils.getDevice(pasProject,
					_marker.getAttribute("DEVICE_NAME").toString());
			// The log entry uses the user-action level and is written before any change, so the
			// click is recorded even when later steps fail.
			String logMsg = String.format("User has clicked on delete assemblies for EthernetIP of device '%s' - to fix mutual exclusivity.",device.getName());
			getLogger().log(UserActions.USER_ACTION, logMsg);
			EthipConfiguration ethipConfig = DeviceServiceUtils.getConfigurationOnDevice(device, EthipConfiguration.class);
			IEditorPart editorPart = OpenEthernetIPEditorAction.openEthipPageEditor(ethipConfig);
			if (editorPart != null)
			{
				// The model deletion runs first. The casts below assume the editor is an
				// EthipEditor whose selected page is an EthipForm, and that form's deleteAssembly
				// is called next.
				EthipEditUtil.deleteAssemblies(ethipConfig);
				EthipEditor ethipEditor = (EthipEditor) editorPart;
				EthipForm ethipForm = ((EthipForm) ethipEditor.getSelectedPage());
				ethipForm.deleteAssembly();
			}
			else
			{
				getLogger().warn("Could not open the editor for ethip.. skip and do nothing as this is not critical functionality.");
			}
		}
		catch (CoreException _e)
		{
			ExceptionLogger.handledException("Non critical failure to quickfix mutual exclusivity.", _e);
		}
	}
}
