package com.dravera.pas.hwconfig.runtime.logic.buildprovider;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.resources.PluginTexts;
import com.dravera.pas.hwconfig.runtime.model.PvmProduction;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Scheduling strategy for hardware configuration. A task counts as FS only when its fsst is
 * Fsst.FS; every other task is treated as ST.
 */
public class HardwareSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy
{
    private static final long SERIAL_VERSION_UID = 5156365775726162025L;

    /**
     * Cycle time in milliseconds from which on a warning is created for FS tasks.
     */
    private static final int CYCLE_TIME_WARNING_THRESHOLD = 30;

    private static final long UINT32_MAX = 4294967295L;

    private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger( HardwareSchedulingStrategy.class );
    }

    // helper
    private static void trace2( final String string )
    {
        // Callers still build the message string; this check only skips the logger call.
        if( getLogger().isTraceEnabled() )
        {
            getLogger().trace( string );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void applyTaskCycleTimeStrategy( final SSPSystemEntity sysEntity, final long srtMinCycleTicks )
    {
        final String devName = sysEntity.getParentDevice().getDeviceName();

        // The task list is raw, so each entry is cast to Task.
        for (final Iterator<?> iterator = sysEntity.getTasks().iterator(); iterator.hasNext();)
        {
            final Task task = (Task)iterator.next();
            final boolean fsTask = isFsTask(task);

            /* Strategy applies to FS tasks and to tasks with consumptions or productions. */
            if (fsTask || task.getConsumptions().size() > 0 || task.getProductions().size() > 0)
            {
                // While the tool is running, neither the info marker nor the cycle-time warning is
                // created for any task.
                if (!sysEntity.getParentDevice().isToolRunning())
                {

                    // Integer division truncates, so 30999 becomes 30. That already reaches the
                    // warning threshold.
                    final long cycleTimeUs = (task.getCycleTime()) / 1000;
                    final String msg;

                    if (fsTask)
                    {
                        msg = NLS.bind(PluginTexts.HWCONFIG_FSTASK_BUILD_MESSAGE, new String[]
                        { devName, String.valueOf(cycleTimeUs) });
                        // The threshold is inclusive, so a value of exactly 30 produces the
                        // warning.
                        if (cycleTimeUs >= CYCLE_TIME_WARNING_THRESHOLD)
                        {
                            final String msg2 = NLS.bind(PluginTexts.HWConfig_CycleTime_30_Warning, devName);
                            trace2(msg2);
                            // This warning can be suppressed and comes on top of the info marker
                            // created below. It is raised once per qualifying FS task.
                            PlatformMarkerUtil.createSupressableBuildMarker(IMarker.SEVERITY_WARNING, msg2, null, PluginTexts.HWConfig_CycleTime_30_Warning_Suppressed);
                        }
                    }
                    else
                    {
                        msg = NLS.bind(PluginTexts.HWCONFIG_STTASK_BUILD_MESSAGE, new String[]
                        { devName, String.valueOf(cycleTimeUs) });
                    }

                    /* Log message */
                    PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, msg, null, BuildManager.isBuildRunning());

                    trace2(msg);

                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EList<Long> returnAllProductionRates( final SSPSystemEntity sysEntity )
    {
        // Always returns a new empty list; this strategy reports no production rates.
        return new BasicEList<Long>();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLessThanMin( final Task task, final Map<DataFlowNode, EList<Long>> getRates )
    {
        // if less than min, report problem
        final String msg;
        // Only the task's own times are used; the rates map is not read. The placeholders are
        // device name, cycle, minimum and maximum, each divided by 1000 and truncated.
        msg = NLS.bind( isFsTask( task ) ? PluginTexts.HWCONFIG_FSTASK_BUILD_MESSAGE_MIN : PluginTexts.HWCONFIG_STTASK_BUILD_MESSAGE_MIN, new String[] {
                task.getParentEntity().getParentDevice().getDeviceName(), String.valueOf( task.getCycleTime() / 1000 ), String.valueOf( task.getMinimalCycleTime() / 1000 ),
                String.valueOf( task.getMaximalCycleTime() / 1000 ) } );

        // lint_ignore_string
        trace2( msg );
        return msg;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGreaterThanMax( final Task task, final long cycleTime )
    {
        final String msg;
        // Five placeholders: device name, the given cycleTime, minimum, maximum, and last the
        // task's current cycle time, each divided by 1000.
        msg = NLS.bind( isFsTask( task ) ? PluginTexts.HWCONFIG_FSTASK_BUILD_MESSAGE_MAX : PluginTexts.HWCONFIG_STTASK_BUILD_MESSAGE_MAX, new String[] {
                task.getParentEntity().getParentDevice().getDeviceName(), String.valueOf( cycleTime / 1000 ), String.valueOf( task.getMinimalCycleTime() / 1000 ),
                String.valueOf( task.getMaximalCycleTime() / 1000 ), String.valueOf( task.getCycleTime() / 1000 ) } );

        // lint_ignore_string
        trace2( msg );
        return msg;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataNode determineInitialDataNodeTiming( final Task task, final DataFlowNode node )
    {
        // The raw cycle time is passed on here, not divided by 1000 as in the messages.
        final long cycleTime = task.getCycleTime();
        final boolean fixedCycleTime = task.isFixedCycleTime();
        trace2( String.format( "Initial timing for task '%s', is fixed='%s' and cycleTime = '%s' microseconds.", task.getTaskName(), fixedCycleTime, cycleTime ) );
        return new DataNode( fixedCycleTime, cycleTime );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings ( "nls" )
    public void determineConsumptionGraceTime( final Consumption consumption )
    {
        // Consumptions that take no part in scheduling keep their grace time unchanged.
        if( consumption.isSchedulingParticipant() )
        {
            // Uses the first parent task; an empty parent list makes get(0) throw.
            final long cycleTime = consumption.getParentTasks().get( 0 ).getCycleTime();
            final long cycleMultiplier = consumption.getCycleMultiplier();
            // With the multiplier fixed at 1, the grace time is the cycle time plus 1000, e.g.
            // 4000 becomes 5000.
            HwconfigRuntimeGeneralUtil.assertStrict( cycleMultiplier == 1, "The cycle multipler must be 1" );
            consumption.setGraceTime( (cycleTime * cycleMultiplier) + 1000 );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings ( "nls" )
    public boolean determineProductionValidTime( final Production production, final long leadTimeFromTrendMaster )
    {
        // Never reassigned, so this method always returns false.
        final boolean productionTimeChanged = false;

        // The first parent task decides FS or ST; the parent list must not be empty.
        final Task task = (production.getParentTasks().get( 0 ));

        /**
         * The PVM and the IO production have different strategies for valid time
         */
        if( production instanceof PvmProduction )
        {
            trace2( "IO System PVM Production: " + production.getProductionName() );

            /**
             * PVM productions get the maximum valid time
             */
            final long PVM_PRODUCTION_MAX_VALIDTIME = 4294967295L;

            // 4294967295 is the largest unsigned 32-bit value, the same as UINT32_MAX.
            production.setValidTime( PVM_PRODUCTION_MAX_VALIDTIME );
        }
        else
        {
            trace2( "IO System Production: " + production.getProductionName() );

            /**
             * IO Productions
             */
            final long systemCycleTickTime = ((((((((production.getParentTasks().get( 0 ))).getParentEntity()).getParentDevice()).getParentNetworkRuntime()).getSystemCycleTickTime())));

            // Both branches compute the valid time the same way; only the trace output differs.
            if( isFsTask( task ) )
            {
                /**
                 * FS production
                 */
                trace2( " - FS IO System Production" );

                final long tcycTick = production.getParentTasks().get( 0 ).getCycleTime();
                final long cycleMultiplier = production.getCycleMultiplier();
                HwconfigRuntimeGeneralUtil.assertStrict( cycleMultiplier == 1, "The cycle multipler must be 1" );
                // Valid time is counted in system cycle ticks. Integer division gives, e.g., 4000
                // / 1000 = 4 and 4500 / 1000 = 4. A tick time of 0 throws ArithmeticException.
                production.setValidTime( (tcycTick * cycleMultiplier) / systemCycleTickTime );
            }
            else
            {
                trace2( " - ST IO System Production" );
                /**
                 * ST production
                 */
                final long tcycTick = production.getParentTasks().get( 0 ).getCycleTime();
                // lint_ignore_string
                trace2( " - Task Cycle time = " + tcycTick );
                final long cycleMultiplier = production.getCycleMultiplier();
                HwconfigRuntimeGeneralUtil.assertStrict( cycleMultiplier == 1, "The cycle multipler must be 1" );
                // Same tick conversion as for FS productions: 4000 / 1000 = 4. A tick time of 0
                // throws.
                production.setValidTime( (tcycTick * cycleMultiplier) / systemCycleTickTime );
            }
        }
        return productionTimeChanged;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long queryProductionValidTime( final Production production )
    {
        // Always throws; no valid time can be queried from this strategy.
        throw new IllegalStateException( "This has no callers!" );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void recalculateProductionValidTime( final Production production )
    {
        // nothing to recalculate
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDefaultTaskTime( final Task task )
    {
        long cycleTimeDefault = 0;

        /**
         * Checks if the Task is FS Task
         */
        if( isFsTask( task ) )
        {
            /**
             * FETCH from HWCM service DDF.
             */
            cycleTimeDefault = getFsDefaultCycleTime( task );

            trace2( "FS Min     - " + task.getMinimalCycleTime() );

            trace2( "FS Max     - " + task.getMaximalCycleTime() );

            trace2( "FS Cycle - " + task.getCycleTime() );

            trace2( "FS Default - " + cycleTimeDefault );
        }
        else
        /* ST Task */
        {

            // The ST default from the service applies only when the entity has no other task.
            // Otherwise it is replaced below.
            cycleTimeDefault = getStDefaultCycleTime( task );

            /* get the other task and find out if fs task has value. */
            final Task otherTask = getOtherTask( task );

            /* if other task exists */
            if( otherTask != null )
            {
                /* check if the other tasks cycle time is zero then fetch the default. */
                if( otherTask.getCycleTime() == 0 )
                {
                    /* Get the default time for fs task. */
                    cycleTimeDefault = getFsDefaultCycleTime( task );
                }

                else
                /* else inherit the other task timing */
                {
                    /* use fs task timing as default for st task timing. */
                    cycleTimeDefault = otherTask.getCycleTime();
                }
            }

            trace2( "ST Min     - " + task.getMinimalCycleTime() );

            trace2( "ST Max     - " + task.getMaximalCycleTime() );

            trace2( "ST Cycle - " + task.getCycleTime() );

            trace2( "ST Default - " + cycleTimeDefault );

        }

        long retValue = 0;
        retValue = cycleTimeDefault;

        return retValue;

    }

    /**
     * <p>
     * Returns the other task for the given task.
     * </p>
     *
     *
     * @param task
     * @return task , the other task for the given task
     */
    private Task getOtherTask( final Task task )
    {
        final SSPSystemEntity sysEntity = (SSPSystemEntity)task.getParentEntity();
        // Fails unless the entity holds exactly two tasks, so the lookup below has exactly one
        // candidate.
        HwconfigRuntimeGeneralUtil.assertStrict( sysEntity.getTasks().size() == 2, "Single entity modIO entity must contain two tasks!" );
        for( final Iterator<?> iterator = sysEntity.getTasks().iterator(); iterator.hasNext(); )
        {
            final Task otherTask = (Task)iterator.next();
            // Identity comparison, not equals, picks the entry that is a different object.
            if( otherTask != task )
            {
                return otherTask;
            }
        }

        // Reached only when every entry is the same instance as the given task.
        throw new IllegalStateException( "This Modulebus IO Entity did not find another task? should be 2." );
    }

    /**
     * This function returns true if the task is an FS-Task, else returns false. To determine if the task is an FS-Task, the fsst parameter in the task is checked, if it is Fsst.FS, the taks is an FS
     * task, else, it is an st task.
     *
     *
     * @param task
     * @return boolean, true if the task is an FS task, else returns False.
     */
    private boolean isFsTask( final Task task )
    {
        // Compared with ==, so a null fsst also counts as ST.
        if( task.getFsst() == Fsst.FS )
        {
            return true;
        }

        return false;
    }

    /**
     * This function is used to fetch the default FS TASK timing from the service
     *
     * @param task
     * @return
     */
    private long getFsDefaultCycleTime( final Task task )
    {
        final String eds;
        final int channel;

        final PilzDevice pilzdevice = task.getParentEntity().getParentDevice();

        // Both default lookups key the service by the order number as a string and the firmware
        // release cycle number cast to int.
        eds = String.valueOf( pilzdevice.getDeviceOrderNumber() );

        channel = (int)pilzdevice.getFirmwareInformation().getReleaseCycleNumber();

        // The service is looked up on every call; nothing is cached here.
        return ((IDDFService)PASServicePlugin.getPASService( IDDFService.class )).getDefaultCycleTimeForFSModuleBusEntityOnDevice( eds, channel );
    }

    /**
     * This function is used to fetch the default ST TASK timing from the service
     *
     * @param task
     * @return
     */
    private long getStDefaultCycleTime( final Task task )
    {
        final String eds;
        final int channel;

        final PilzDevice pilzdevice = task.getParentEntity().getParentDevice();

        eds = String.valueOf( pilzdevice.getDeviceOrderNumber() );

        channel = (int)pilzdevice.getFirmwareInformation().getReleaseCycleNumber();

        return (PASServicePlugin.getPASService( IDDFService.class )).getDefaultCycleTimeForSTModuleBusEntityOnDevice( eds, channel );
    }

}
