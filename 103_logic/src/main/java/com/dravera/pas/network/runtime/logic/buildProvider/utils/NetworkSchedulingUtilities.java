package com.dravera.pas.network.runtime.logic.buildProvider.utils;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Platform;

/**
 * Cycle time searches shared by the network build, plus the location of the runtime configuration
 * settings file.
 */
public class NetworkSchedulingUtilities {
    
    
    /**
     * Computed once when the class loads, as <install
     * location>/PASConfig/devices/RuntimeConfigurationSettings.xml. The platform install location
     * must be available at that point.
     */
    public static final String EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE =
            new StringBuilder(new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath())
        .append(java.io.File.separator).append("PASConfig").append(java.io.File.separator).append("devices")
            .append(java.io.File.separator).append("RuntimeConfigurationSettings.xml").toString();

    
    /**
     * Logger to display messages.
     */
    private static Logger logger = null;
    
    
    private static Logger getLogger()
    {
        if( logger == null )
        {
            logger = PlatformCorePlugin.getLogger( NetworkSchedulingUtilities.class );
        }
        
        return logger;
    }
    
    /**
     * Logs an error message.
     * 
     * @param message
     *            message to display as error
     */
    private static void logErrorMessage( String message )
    {
        getLogger().error( message );
    }
    
    /**
     * Searches from the task's maximal cycle time down towards its minimal cycle time in steps of 1 ms for the largest
     * cycle time that is a multiple of the system tick time and an integral sub-multiple of the given network
     * connection time GCD.
     * 
     * @param systemTickTime
     * @param gcdOfNetworkConnectionTimes
     * @param task
     * @return the matching cycle time, or 0 if none is found
     */
    public static long getLargestCycleTimeThatIsAMultipleOfSysTickTimeAndIsCompatibleWithNetworkConnectionTimes(
            long systemTickTime,  
            long gcdOfNetworkConnectionTimes, 
            Task task )
    {
        // Only values of the form max minus k*1000 are tried, and the minimal cycle time itself is
        // never tested. Example: max 20000, min 4000, tick 2000 and GCD 30000 reject 20000 and
        // 15000, then return 10000.
        long maxTaskTime =  task.getMaximalCycleTime();
        long currentCycleTime = maxTaskTime;    
        
        while ( currentCycleTime > task.getMinimalCycleTime() )
        {
            // The candidate must divide the GCD exactly.
            boolean isDivisorOfSnpConnectionTimes =  (gcdOfNetworkConnectionTimes % currentCycleTime == 0); /** current Cycle time is an integral submultiple of the gaps between all possible RPO cycle times */
            // A system tick time of 0 throws ArithmeticException.
            boolean isMultipleOfSysTickTime =  ((currentCycleTime % systemTickTime) == 0); /** Current cycle time is a multiple of system tick time*/
             
            if(!isDivisorOfSnpConnectionTimes  ||  !isMultipleOfSysTickTime){
                         currentCycleTime -= 1000 ; /** decrement cycle time by 1 ms */
                     }else{
                         /** case when we find the proper task Cycle time i.e. compatible with sys tick time and RPO cycle times */
                         return currentCycleTime;
                     }                  
                }
                
        /** If no appropriate cycle time found, report an error */
        NetworkManagerSystemEntity sspEntity = ((NetworkManagerSystemEntity)task.getParentEntity());
        // The task's parent entity must be a NetworkManagerSystemEntity. Null is passed because
        // getLessThanMin does not read the data nodes.
        String schedulingMessage = sspEntity.getSchedulingStrategy().getLessThanMin( task, null );
        
        logErrorMessage(schedulingMessage + "\n"); //$NON-NLS-1$
        PlatformMarkerUtil.createBuildResultsMarker( IMarker.SEVERITY_ERROR, schedulingMessage, -1 );
        /** In case no time is found between Task max and Task min, 0 is returned. */
       return 0;        
    }
    
    /**
     * Searches from the given cycle time down towards the task's minimal cycle time in steps of 1 ms for the largest
     * cycle time that is a multiple of the system cycle time.
     * 
     * @param maxPermittedCycleTime
     * @param systemCycleTime
     * @param task
     * @return the matching cycle time, or 0 if none is found
     */
    public static long calculateLargestPossibleCycle(long maxPermittedCycleTime, long systemCycleTime, Task task)
    {
        // The minimal cycle time is exclusive. Example: start 25000, system cycle 4000 and min
        // 5000 return 24000.
        long currentCycleTime = maxPermittedCycleTime;
        boolean matchFound = false;
        
        while ( currentCycleTime > task.getMinimalCycleTime() ) 
        {         
            boolean isMultipleOfSysTickTime =  ((currentCycleTime % systemCycleTime ) == 0);
            
            if(isMultipleOfSysTickTime)
            {
                matchFound = true;
                return currentCycleTime;
            }
            currentCycleTime -= 1000 ;           
        }
          
        /** If no appropriate cycle time found, report an error */
        if ( !matchFound )
        {
            NetworkManagerSystemEntity sspEntity = ((NetworkManagerSystemEntity)task.getParentEntity()); 
            String schedulingMessage = sspEntity.getSchedulingStrategy().getLessThanMin( task, null );
            
            logErrorMessage(schedulingMessage + "\n"); //$NON-NLS-1$
            PlatformMarkerUtil.createBuildResultsMarker( IMarker.SEVERITY_ERROR, schedulingMessage, -1 );
        }
       // 0 means no match; callers must test for it before using the result.
       return 0;        
    }
    
    
   
}
