/*
 * Turns a named device's bind-to-SD-card setting on or off as an offline server API command.
 * startCommand reads the device name and a Boolean flag, looks the device up, and passes it with
 * the active project to setBind2SDProperty. That method sets the flag inside a transactional EMF
 * operation on the project's editing domain and saves the device's resource only if the operation
 * succeeds. Failures come back as MethodResult FALSE with a localized message from Messages.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

public class PAS_setBindDeviceProjectToSDCardEnabled extends BasePASAPICommand {

    /**
     * @return logger
     */
    private Logger getLogger() {
        // Two loggers are used here: this class-specific one for trace output and the Activator's
        // logger for the start message.
        return PlatformCorePlugin.getLogger(PAS_setBindDeviceProjectToSDCardEnabled.class);
    }

    /** {@inheritDoc} */
    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.setBindDeviceProjectToSDCardEnabled";
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> data) {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public Map<String, Object> startCommand() {

        Activator.getLogger().debug("Start PAS_setBindDeviceProjectToSDCardEnabled :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();

        String deviceName = (String) getParamData().get("DeviceName");
        // Enable is unboxed into a primitive, so a missing key throws NullPointerException and a
        // non-Boolean value throws ClassCastException.
        boolean enable = (Boolean) getParamData().get("Enable");

        // An active project is required. Both branches below call getName on it, and
        // setBind2SDProperty uses its editing domain.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        final Device device = DeviceServiceUtils.getDevice(deviceName);

        if (device != null) {
            getLogger().trace(String.format("Device named '%s', found in project '%s'", deviceName, pasProject.getName()));
            methodResult = setBind2SDProperty(pasProject, device, enable);
        } else {
            // NLS.bind fills placeholders by index: the device name becomes {0} and the project
            // name becomes {1}.
            String[] bindings = {deviceName, pasProject.getName()};
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage",
                    NLS.bind(Messages.PASAPI_Bind2Sd_NoDeviceFound, bindings));
        }

        return methodResult;
    }

    /**
     * Set the bind to SD card property of the device
     *
     * @param pasProject - active project
     * @param device     - found device
     * @param enable     - whether the device project is bound to the SD card
     * @return result map object
     */
    private Map<String, Object> setBind2SDProperty(IPasProject pasProject, final Device device, final boolean enable) {
        Map<String, Object> methodResult = new HashMap<String, Object>();
        // The anonymous operation's doExecute runs inside a write transaction on the project's
        // editing domain. The empty string is its label.
        IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

                // The flag is written as given, so passing false clears the binding and passing
                // true sets it.
                device.setBindToSdCard(enable);

                return Status.OK_STATUS;
            }
        };
        try {
            IStatus status = operation.execute(new NullProgressMonitor(), null);
            // A status with ERROR or CANCEL severity is treated as failure. A null status counts
            // as success, as does any other severity such as WARNING.
            if ( status != null && status.matches(IStatus.ERROR | IStatus.CANCEL) ) {
                methodResult.put("MethodResult", Boolean.FALSE);
                methodResult.put("MethodMessage", Messages.PASAPI_Bind2Sd_Failed_Command);
                return methodResult;
            }
        } catch (ExecutionException e) {
            // The exception is logged, and the caller gets the same localized failure message as
            // for a failed status, without the exception text.
            ExceptionLogger.handledException("Failed to execute command - setBindDeviceProjectToSDCardEnabled ", e);
            methodResult.put("MethodResult", Boolean.FALSE);
            methodResult.put("MethodMessage", Messages.PASAPI_Bind2Sd_Failed_Command);
            return methodResult;
        }

        methodResult.put("MethodResult", Boolean.TRUE);
        methodResult.put("MethodMessage", "");

        // Saving happens only after the operation succeeded, because the failure branches return
        // before this point.
        PlatformLogicPlugin.getProjectManager().saveResourceOf(device);

        return methodResult;
    }
}
