/*
 * Stops every PLC resource that has deployed content, across all devices of the active project,
 * for the online stop-all-devices API command. After confirming that the download-project command
 * has run, it asks the SSP device service for the project's devices and asks DeploymentUtilities
 * for each device's resources. For each resource it checks the tasks for deployable units, and
 * stops resources that have any through DeviceContainerAPIUtilities.stopPLCOnDevice. Two flags
 * collect the outcome into MethodResult and MethodMessage.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.pasapicommand.util.DeviceContainerAPIUtilities;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.HashMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public  class PAS_stopAllDevices extends BasePASAPICommand
{

    @Override
    public String getCommandNamespace()
    {
        return "pas.server.api.online.stopalldevices"; //$NON-NLS-1$
    }

    @Override
    public Map<String, Object> inspectCommand ( Map<String, Object> metaInfo )
    {
        return null;
    }

    @Override
    public Map<String, Object> startCommand ()
    {
        Activator.getLogger().debug( "Start PAS_stopAllDevices :: startCommand () method." );

        Map<String, Object> methodResult = new HashMap<String, Object>();

        // If dependent command has not been executed return false
        IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand( "pas.server.api.offline.downloadProject" );
        if ( !downloadPrjCmd.hasCommandBeenExecuted() )
        {
            Activator.getLogger().warn( "PAS_startAllDevices :: startCommand - Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "Dependent command (PAS_downloadProject) has not been executed." ); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
        }

        // The project and the device service are looked up on each call, so the command acts on
        // whichever project is active when it runs.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService( ISSPDeviceService.class );

        // allPLCStopped holds only the result of the most recent stop call, while anyPLCFailed
        // stays true once any stop fails. The final decision needs both.
        boolean allPLCStopped = false;
        boolean anyPLCFailed = false;

        // get all devices
        List<ISSPDevice> allDevices = sspDeviceService.getAllSSPDevices( pasProject );

        // stop the PLC on every device which has a PLC.
        for ( ISSPDevice eachDevice : allDevices )
        {
            // get the resources from each device
            List<PLCResource> allResources = DeploymentUtilities.getResources( pasProject, eachDevice.getName() );

            for ( PLCResource resource : allResources )
            {
                // Check if there is at least one non empty task
                boolean stopRes = false;
                Collection<Task> tasks = resource.getTasks();
                // The scan stops at the first task whose sorted deployable-unit list is non-empty,
                // and later tasks are not inspected.
                for ( Task task : tasks )
                {
                    List<?> deployableUnits = DeploymentUtilities.getDeployableUnitsSortedLinks( task );
                    if ( !deployableUnits.isEmpty() )
                    {
                        stopRes = true;
                        break;
                    }
                }

                // stop the resource only if it has deployed content
                if ( stopRes )
                {
                    // The resource's isFS flag picks which resource type is stopped on the device,
                    // the same flag the single-device commands take.
                    allPLCStopped = DeviceContainerAPIUtilities.stopPLCOnDevice( resource.isFS(), eachDevice.getName() );
                    if ( !allPLCStopped )
                    {
                        anyPLCFailed = true;
                    }
                }
            }
        }

        // Success needs at least one stop attempted and none failed. Stops returning true, false,
        // true leave allPLCStopped true but anyPLCFailed true, which gives FALSE. If no resource
        // had deployed content, no stop runs, allPLCStopped stays false, and the result is also
        // FALSE with the failure message.
        if ( allPLCStopped && !anyPLCFailed )
        {
            methodResult.put( "MethodResult", Boolean.TRUE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "" ); //$NON-NLS-1$ //$NON-NLS-2$
        }
        else
        {
            methodResult.put( "MethodResult", Boolean.FALSE ); //$NON-NLS-1$
            methodResult.put( "MethodMessage", "One or more PLCs failed to stop" ); //$NON-NLS-1$ //$NON-NLS-2$
        }

        Activator.getLogger().debug( "End PAS_stopAllDevices :: startCommand () method." ); //$NON-NLS-1$

        return methodResult;
    }

    @Override
    public Map<String, Object> stopCommand ( Map<String, Object> metaInfo )
    {
        return null;
    }

}
