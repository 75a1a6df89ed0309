/*
 * Runs a firmware update on a named device by passing this object to FirmwareManager as its
 * IFirmwareUpdate callback. startCommand first confirms that the device can be resolved, then
 * blocks in updateFirmware while the manager invokes the stage callbacks below. Each stage runs
 * the call object it receives with a NullProgressMonitor, so progress is reported nowhere. Stage
 * failures and non-INFO messages write their text into _failureMessage, which startCommand reads
 * once the manager returns false. questionContinue answers yes to every prompt, so the update
 * never waits on user input.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.firmware.FirmwareManager;
import com.dravera.pas.network.firmware.FirmwareMessage;
import com.dravera.pas.network.firmware.IFirmwareUpdate;
import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateCall;
import com.dravera.pas.network.firmware.internal.json.GetDocumentCall;
import com.dravera.pas.network.firmware.internal.json.PutDocumentCall;
import com.dravera.pas.network.firmware.internal.json.RemoveDocumentCall;
import com.dravera.pas.network.firmware.internal.variwatch.FirmwareVariableWatchCall;
import com.dravera.pas.network.firmware.internal.variwatch.PollDevice;
import com.dravera.pas.network.firmware.internal.variwatch.StaticVariWatchProcess;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_updateFirmware extends AbstractDeviceCommand implements IFirmwareUpdate
{
    /**
     * Created lazily on the first getLogger call and then reused.
     */
    private static Logger _logger = null;
    /**
     * This field is only ever set towards failure in this class. It holds the text from the most
     * recent failing stage or non-INFO message.
     */
    private String _failureMessage;

    public PAS_updateFirmware()
    {
        super();
    }

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.updateFirmware";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> commands)
    {
        return null;

    }

    @Override
    public Map<String, Object> startCommand()
    {
        getLogger().debug("Start PAS_updateFirmware :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();
        // Wrapping the lookup in a list and removing null turns a null result into an empty list.
        // The entry itself is not used further, since only the name is passed to the manager.
        ArrayList<NetworkOnlineDeviceEntry> foundDevice = new ArrayList<NetworkOnlineDeviceEntry>();

        String deviceName = (String) this.getParamData().get("DeviceName");

        foundDevice.add(getDeviceFromProjectOrScan(deviceName));
        foundDevice.remove(null);

        if (foundDevice.isEmpty())
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Failed to find the device specified " + deviceName);
            return methodResult;
        }

        // Unlike setDeviceInfo, OrderNumber is cast to Integer here, so a String value would throw
        // ClassCastException.
        Integer orderNumber = (Integer) this.getParamData().get("OrderNumber");

        // The firmware manager calls back into this object for each stage. Those callbacks set
        // _failureMessage, which is read just below.
        boolean successFullyFinishedUpdate = FirmwareManager.getInstance().updateFirmware(this, deviceName, orderNumber);
        if (successFullyFinishedUpdate)
        {
            methodResult.put("MethodResult", true);
            methodResult.put("MethodMessage", "Firmware Update Successful");
            // Only a successful update marks the command executed.
            setCommandExecuted(true);
        }
        else
        {
            methodResult.put("MethodResult", false);
            // The generic text is used when no callback recorded a message during this update.
            methodResult.put("MethodMessage", _failureMessage != null ? _failureMessage : "Firmware Update Failed");
        }

        getLogger().debug("End PAS_updateFirmware :: startCommand () method.");

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> commands)
    {
        return null;
    }

    @Override
    public boolean questionContinue(FirmwareMessage firmwareMessage)
    {
        return true;
    }

    @Override
    public void displayMessage(FirmwareMessage firmwareMessage)
    {
        // INFO messages are ignored. Any other state overwrites the stored text, so the last
        // non-INFO message wins.
        if (!firmwareMessage.getState().equals(FirmwareMessage.State.INFO))
        {
            _failureMessage = firmwareMessage.getMessage();
            getLogger().error(firmwareMessage.getMessage());
        }
    }

    @Override
    public void uploadFile(GetDocumentCall getDocumentCall)
    {
        // In each stage below, an InvocationTargetException is logged, records the stage text and
        // is handed to ExceptionLogger.rethrow. An InterruptedException is logged and swallowed,
        // so the method returns normally with only _failureMessage marking the failure. Either
        // way, finally releases the call's service.
        try
        {
            getDocumentCall.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at upload file stage";
            ExceptionLogger.rethrow(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at upload file stage";
            getLogger().error("UploadFile " + e.getMessage(), e);
        }
        finally
        {
            getDocumentCall.releaseService();
        }
    }

    /**
     * This follows the same pattern as uploadFile, but for the download stage.
     */
    @Override
    public void downloadFile(PutDocumentCall putDocumentCall)
    {
        try
        {
            putDocumentCall.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at download stage";
            ExceptionLogger.rethrow(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at download stage";
            getLogger().error("downloadFile failed " + e.getMessage(), e);
        }
        finally
        {
            putDocumentCall.releaseService();
        }
    }

    /**
     * This follows the same pattern for the stage that performs the actual update.
     */
    @Override
    public void performFirmwareUpdate(FirmwareUpdateCall runnableWithProgress)
    {
        try
        {
            runnableWithProgress.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at perform firmware update stage";
            ExceptionLogger.rethrow(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at perform firmware update stage";
            getLogger().error("PerformFirmwareUpdate failed " + e.getMessage(), e);
        }
        finally
        {
            runnableWithProgress.releaseService();
        }
    }

    /**
     * This follows the same pattern, except that cleanup unsubscribes the variable watch instead
     * of releasing a service.
     */
    @Override
    public void firmwareVersionCall(FirmwareVariableWatchCall firmwareVariableWatchCall)
    {
        try
        {
            firmwareVariableWatchCall.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at firmware version call stage";
            ExceptionLogger.rethrow(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at firmware version call stage";
            getLogger().error("firmwareVersionCall failed " + e.getMessage(), e);
        }
        finally
        {
            firmwareVariableWatchCall.unsubscribe();
        }
    }

    /**
     * This follows the same error handling, but has no finally block, so nothing is released after
     * polling.
     */
    @Override
    public void waitForReboot(PollDevice pollDevice)
    {
        try
        {
            pollDevice.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at reboot stage";
            ExceptionLogger.rethrow(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at reboot stage";
            getLogger().error("waitForReboot " + e.getMessage(), e);
        }
    }

    public static Logger getLogger()
    {
        if (_logger == null)
        {
            _logger = PlatformCorePlugin.getLogger(PAS_updateFirmware.class);
        }
        return _logger;
    }

    @Override
    public void staticVariWatchCall(StaticVariWatchProcess staticVariWatchProcess)
    {
        staticVariWatchProcess.subscribeUsingStaticAccessInformtion();
    }

    /**
     * This follows the same pattern as the other stages for document removal. Its interrupt log
     * text reads "UploadFile".
     */
    @Override
    public void deleteFile(RemoveDocumentCall removeDocumentCall)
    {
        try
        {
            removeDocumentCall.run(new NullProgressMonitor());
        }
        catch (InvocationTargetException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at delete file stage";
            ExceptionLogger.rethrow(e);
        }
        catch (InterruptedException e)
        {
            ExceptionLogger.logException(e);
            _failureMessage = "Update failed at delete file stage";
            getLogger().error("UploadFile " + e.getMessage(), e);
        }
        finally
        {
            removeDocumentCall.releaseService();
        }
    }
}
