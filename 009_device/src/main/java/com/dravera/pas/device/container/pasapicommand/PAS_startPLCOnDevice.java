/*
 * Starts a single PLC resource on one named device for the online start-PLC API command, after
 * checking that the download-project command has already been executed. The device name and a
 * resource type number are read from the parameter data and passed to
 * DeviceContainerAPIUtilities.startPLCOnDevice. Its boolean becomes MethodResult, with an empty
 * message on success or a failure message otherwise.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

public  class PAS_startPLCOnDevice extends BasePASAPICommand
{
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.startplcondevice"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand ( Map<String, Object> metaData )
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand ()
    {
        Activator.getLogger().debug( "Start PAS_startPLCOnDevice :: startCommand () method." );

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // If dependent command has not been executed return false
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand( "pas.server.api.offline.downloadProject" );
        // When the download has not run, FALSE is returned with an explanatory message and no
        // start is attempted.
        if ( !downloadPrjCmd.hasCommandBeenExecuted() )
        {
            Activator.getLogger().warn( "PAS_startPLCOnDevice :: startCommand - Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
        }

        String deviceName = ( String ) getParamData().get( "StartDeviceName" ); //$NON-NLS-1$
        // StartResourceType must be present and an Integer, since the comparison below unboxes it.
        Integer resourceToStart = ( Integer ) getParamData().get( "StartResourceType" ); //$NON-NLS-1$

        // Type 0 maps to flag false and every other value, such as 1 or 2, maps to true. The
        // all-PLC commands label the true flag FS and the false flag ST.
        boolean PLCStarted = DeviceContainerAPIUtilities.startPLCOnDevice( resourceToStart == 0 ? false : true, deviceName );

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

        Activator.getLogger().debug( "End PAS_startPLCOnDevice :: startCommand () method." ); //$NON-NLS-1$

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand ( Map<String, Object> metaData )
    {
        return null;
    }

}
