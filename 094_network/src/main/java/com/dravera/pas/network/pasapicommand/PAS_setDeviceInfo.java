/*
 * Applies a new name, IP address, subnet mask and standard gateway to a device that an earlier
 * network scan found. startCommand reads all settings from the command's parameter map and rejects
 * the request if any required value is empty or if the scan command has not run yet. It then
 * searches the static device list kept by PAS_scanNetwork for an entry matching both serial number
 * and order number, and hands each match to NameDevice. The outcome is reported in a map whose
 * "MethodResult" holds a boolean and whose "MethodMessage" holds an error text.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.naming.NameDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PAS_setDeviceInfo extends AbstractDeviceCommand
{
    private static final int RESET_TIMEOUT_SECS = 180;

    public PAS_setDeviceInfo()
    {
        super();
    }

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.offline.setDeviceInformation";
    }

    @Override
    public Map<String, Object> inspectCommand(Map<String, Object> commands)
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand()
    {
        Activator.getLogger().debug("Start PAS_setDeviceInfo :: startCommand () method.");

        Map<String, Object> methodResult = new HashMap<String, Object>();
        boolean deviceFound = false;
        String serialNumber = (String) this.getParamData().get("SerialNumber");
        String orderNumber = (String) this.getParamData().get("OrderNumber");
        String deviceName = (String) this.getParamData().get("DeviceName");
        String ipAddress = (String) this.getParamData().get("DeviceIp");
        String subnetMask = (String) this.getParamData().get("SubnetMask");
        String standardGateway = (String) this.getParamData().get("StandardGateway");
        // This is the list owned by PAS_scanNetwork, not a copy made here, so its contents are
        // whatever the scan command left in it.
        ArrayList<NetworkOnlineDeviceEntry> devices = PAS_scanNetwork._devices;
        // The scan command is looked up by its namespace only to read its executed flag, which
        // gates this command further down.
        IPASAPICommand scanNetworkCommand = getPASAPIManager().findCommand("pas.server.api.offline.scannetwork");

        // The checks run in order and the first failure wins. For example, an empty name together
        // with an empty IP reports only the name message. The field checks also come before the
        // scan check, so a missing field is reported even when no scan has run.
        if (deviceName.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Device name needs to be provided ");
            return methodResult;
        }
        else if (ipAddress.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Ip address needs to be provided ");
            return methodResult;
        }
        else if (subnetMask.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Subnet Mask needs to be provided ");
            return methodResult;
        }
        else if (standardGateway.equalsIgnoreCase(""))
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Standard gateway needs to be provided ");
            return methodResult;
        }
        else if (!scanNetworkCommand.hasCommandBeenExecuted())
        {
            methodResult.put("MethodResult", false);
            methodResult.put("MethodMessage", "Scan Network needs to be run before set device info command");
            return methodResult;
        }
        else
        {
            // An executed scan that produced an empty list ends here with "No devices found on
            // network".
            if (devices.size() > 0)
            {
                try
                {
                    // The loop does not stop at the first match, so every entry with the same
                    // serial and order number is renamed with the same settings.
                    for (NetworkOnlineDeviceEntry currScannedDevice : devices)
                    {
                        // The match uses exact, case-sensitive equals on both fields, unlike the
                        // empty checks above.
                        if (currScannedDevice.getProductInformation().getSerialNumber().equals(serialNumber) && currScannedDevice.getDeviceOrderNumber().equals(orderNumber))
                        {
                            NameDevice.instance().nameDevice(deviceName, ipAddress, subnetMask, standardGateway, currScannedDevice);
                            deviceFound = true;
                        }
                    }
                    if (deviceFound)
                    {
                        methodResult.put("MethodResult", true);
                    }
                    else
                    {
                        methodResult.put("MethodResult", false);
                        methodResult.put("MethodMessage", "Unable to find device. Check order number and serial number");
                    }
                }
                catch (Exception inex)
                {
                    ExceptionLogger.logException(inex);
                    PlatformCorePlugin.getLogger(PAS_setDeviceInfo.class).error(inex.getMessage(), inex);
                    methodResult.put("MethodResult", false);
                    methodResult.put("MethodMessage", "Reconfig of local runtime failed");
                }
            }
            else
            {
                methodResult.put("MethodResult", false);
                methodResult.put("MethodMessage", "No devices found on network");
            }

            // The executed flag is set after a search attempt whether it succeeded or not, but
            // never on the early validation returns above.
            setCommandExecuted(true);
        }

        Activator.getLogger().debug("End PAS_setDeviceInfo :: startCommand () method.");

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand(Map<String, Object> commands)
    {
        return null;
    }

}
