/*
 * Starts both PLC resources on one named device for the online start-all-PLC API command.
 * startCommand first requires that the download-project command has already run. It then calls
 * DeviceContainerAPIUtilities.startPLCOnDevice twice, with flag true (FS) and then false (ST). The
 * two outcomes are folded into a map holding MethodResult and MethodMessage.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

public  class PAS_startAllPLCOnDevice extends BasePASAPICommand
{
    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.startallplcondevice"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand ( Map<String, Object> metaData )
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand ()
    {
        Activator.getLogger().debug( "Start PAS_startAllPLCOnDevice :: startCommand () method." );

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // If dependent command has not been executed return false
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand( "pas.server.api.offline.downloadProject" );
        // Without a prior project download the method returns FALSE at once and no start call
        // reaches the device.
        if ( !downloadPrjCmd.hasCommandBeenExecuted() )
        {
            Activator.getLogger().warn( "PAS_startAllPLCOnDevice :: startCommand - Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
        }

        // The device name comes from the parameter key StartDeviceName, and both start calls use
        // it.
        String deviceName = ( String ) getParamData().get( "StartDeviceName" ); //$NON-NLS-1$

        // start the PLC on device for both Resources.
        boolean fsPLCStarted = DeviceContainerAPIUtilities.startPLCOnDevice( true, deviceName );
        // The ST start is attempted even when the FS start failed, so one call can report each
        // resource separately.
        boolean stPLCStarted = DeviceContainerAPIUtilities.startPLCOnDevice( false, deviceName );

        if ( fsPLCStarted && stPLCStarted )
        {
            methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            // A partial start still counts as success. If FS started but ST did not, MethodResult
            // is TRUE and the message names ST, and the reverse names FS. Only when both fail is
            // MethodResult FALSE. For example fs=true, st=false gives TRUE with "ST Resource
            // failed to start".
            if ( fsPLCStarted )
            {
                methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
                methodResult.put( "MethodMessage", "ST Resource failed to start" ); //$NON-NLS-1$ //$NON-NLS-2$
            }

            else if ( stPLCStarted )
            {
                methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
                methodResult.put( "MethodMessage", "FS Resource failed to start" ); //$NON-NLS-1$ //$NON-NLS-2$
            }

            else
            {
                methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
                methodResult.put( "MethodMessage", "Failed to start PLC on the device" ); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        Activator.getLogger().debug( "End PAS_startAllPLCOnDevice :: startCommand () method." ); //$NON-NLS-1$

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand ( Map<String, Object> metaData )
    {
        return null;
    }
}
