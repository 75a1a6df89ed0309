/*
 * Stops a single PLC resource on one named device for the online stop-PLC API command, once the
 * download-project command has been executed. The device name and resource type number are taken
 * from the parameter data under the Stop keys and passed to
 * DeviceContainerAPIUtilities.stopPLCOnDevice. Its boolean becomes MethodResult, with an empty
 * message on success.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

public  class PAS_stopPLCOnDevice extends BasePASAPICommand
{
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.stopplcondevice"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand ( Map<String, Object> metaData )
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand ()
    {
        Activator.getLogger().debug( "Start PAS_stopPLCOnDevice :: startCommand () method." );

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // If dependent command has not been executed return false
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand( "pas.server.api.offline.downloadProject" );  //$NON-NLS-1$
        // If the download has not run, FALSE is returned with an explanatory message before any
        // parameter is read.
        if ( !downloadPrjCmd.hasCommandBeenExecuted() )
        {
            Activator.getLogger().warn( "PAS_stopPLCOnDevice :: startCommand - Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
        }

        String deviceName = ( String ) getParamData().get( "StopDeviceName" ); //$NON-NLS-1$
        // StopResourceType has to be present and an Integer, since the comparison below unboxes
        // it.
        Integer resourceToStop = ( Integer ) getParamData().get( "StopResourceType" ); //$NON-NLS-1$

        // As in the start command, type 0 selects flag false and any other value selects true. The
        // all-PLC commands pair true with FS and false with ST.
        boolean PLCStarted = DeviceContainerAPIUtilities.stopPLCOnDevice( resourceToStop == 0 ? false : true, deviceName );

        if ( PLCStarted )
        {
            methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "Failed to start PLC on the device" ); //$NON-NLS-1$ //$NON-NLS-2$
        }

        Activator.getLogger().debug( "End PAS_stopPLCOnDevice :: startCommand () method." ); //$NON-NLS-1$

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand ( Map<String, Object> metaData )
    {
        return null;
    }

}
