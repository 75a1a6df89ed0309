/*
 * Stops both PLC resources on one named device for the online stop-all-PLC API command.
 * startCommand refuses to act until the download-project command has been executed. It then calls
 * DeviceContainerAPIUtilities.stopPLCOnDevice with flag true (FS) and then false (ST), and merges
 * the two booleans into MethodResult and MethodMessage.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.HashMap;
import java.util.Map;

public  class PAS_stopAllPLCOnDevice extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.stopallplcondevice"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand ( Map<String, Object> metaData )
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand ()
    {
        Activator.getLogger().debug( "Start PAS_stopAllPLCOnDevice :: startCommand () method." );

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // If dependent command has not been executed return false
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand( "pas.server.api.offline.downloadProject" );
        // With no prior download the method returns FALSE at once and no stop call is made.
        if ( !downloadPrjCmd.hasCommandBeenExecuted() )
        {
            Activator.getLogger().warn( "PAS_stopAllPLCOnDevice :: startCommand - Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
        }

        // The name is read from StopDeviceName, not from the StartDeviceName key that the start
        // commands use.
        String deviceName = ( String ) getParamData().get( "StopDeviceName" ); //$NON-NLS-1$

        // stop the PLC on device for both Resources.
        boolean fsPLCStopped = DeviceContainerAPIUtilities.stopPLCOnDevice( true, deviceName );
        // The ST stop runs regardless of the FS outcome, so each resource is tried once per call.
        boolean stPLCStopped = DeviceContainerAPIUtilities.stopPLCOnDevice( false, deviceName );

        if ( fsPLCStopped && stPLCStopped )
        {
            methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            // Stopping one of the two resources is reported as success. FS stopped with ST not
            // stopped gives TRUE with "ST Resource failed to stop", and the reverse names FS. Only
            // when both fail is MethodResult FALSE.
            if ( fsPLCStopped )
            {
                methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
                methodResult.put( "MethodMessage", "ST Resource failed to stop" ); //$NON-NLS-1$ //$NON-NLS-2$
            }

            else if ( stPLCStopped )
            {
                methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
                methodResult.put( "MethodMessage", "FS Resource failed to stop" ); //$NON-NLS-1$ //$NON-NLS-2$
            }

            else
            {
                methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
                methodResult.put( "MethodMessage", "Failed to stop PLC on the device" ); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        Activator.getLogger().debug( "End PAS_stopAllPLCOnDevice :: startCommand () method." ); //$NON-NLS-1$

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand ( Map<String, Object> metaData )
    {
        return null;
    }

}
