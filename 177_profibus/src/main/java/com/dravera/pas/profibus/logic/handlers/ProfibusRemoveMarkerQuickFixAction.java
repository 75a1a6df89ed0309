/*
 * Offers a single quick fix for Profibus markers: deleting the device's Profibus configuration.
 * When run, the fix reads the project and device names from the marker and finds the configuration
 * on that device. It then executes a registered command with an evaluation context whose default
 * variable is a one-element list holding that configuration. The command and its handler do the
 * actual deletion. Errors from the command and from reading marker attributes are logged and do
 * not propagate.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.internal.resources.Messages;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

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

/**
 * Quick fix for Profibus marker to remove the profibus configuration of the device
 */
public class ProfibusRemoveMarkerQuickFixAction extends UserAccessMarkerResolution {

    /**
     * A logger is obtained on each call rather than kept in a field.
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ProfibusRemoveMarkerQuickFixAction.class);
    }

    /**
     * @return the IMarkerResolution which contains the quick fix option (remove
     *         profibus configuration)
     */
    public IMarkerResolution[] getResolutions(final IMarker marker) {
        // Each call returns a new one-element array, whatever marker is passed in.
        return new IMarkerResolution[] { new IMarkerResolution() {

            @Override
            public void run(final IMarker marker) {
                try {
                    // The attribute is converted with toString, so the stored value only needs to
                    // render as the project name.
                    String projectName = (marker.getAttribute("markerForProject")).toString();
                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
                    Device deviceElement = DeviceServiceUtils.getDevice(pasProject, marker.getAttribute(
                            "DEVICE_NAME").toString());
                    // The configuration is looked up by its class on the device named in the
                    // marker.
                    ProfibusConfiguration profibusConfiguration = (ProfibusConfiguration) DeviceServiceUtils
                            .getConfigurationOnDevice(deviceElement, ProfibusConfiguration.class);
    
                    ICommandService cmdService = (ICommandService) PlatformUI
                            .getWorkbench().getService(ICommandService.class);
                    // The command is fetched from the workbench command service by its id.
                    Command cmd = cmdService.getCommand("com.dravera.pas.profisafe.ui.DeleteProfibusConfigurationQucikFixCommand");
                    HashMap<Object, Object> pm = new HashMap<Object, Object>();
                    // The empty parameter map and a null parent context leave the one-element list
                    // as the only input, in the same shape as a selection-driven handler reading
                    // the default variable.
                    ExecutionEvent event = new ExecutionEvent(cmd, pm, this, new EvaluationContext(null, Arrays.asList(profibusConfiguration)));
                    try {
                        // executeWithChecks throws when the command is undefined, disabled or
                        // unhandled, as well as when its handler fails; all of these end in the
                        // catch below.
                        cmd.executeWithChecks(event);
                    } catch (Exception e) {
                        // The failure is reported twice: as a handled exception and as an error
                        // line with the exception's message.
                        ExceptionLogger.handledException("Failed to delete Profibus configuration!!", e);
                        getLogger().error("Failed to delete Profibus configuration : " + e.getMessage());
                    }
                } catch (CoreException e) {
                    // Reading a marker attribute can throw CoreException, for example when the
                    // marker no longer exists.
                    ExceptionLogger.handledException("Failed to process markers...", e);
                }
            }

            @Override
            public String getLabel() {
                // The label shown for this fix in the quick fix list comes from the plugin's
                // message bundle.
                return Messages.Profibus_quickFix;
            }
        } };
    }
}
