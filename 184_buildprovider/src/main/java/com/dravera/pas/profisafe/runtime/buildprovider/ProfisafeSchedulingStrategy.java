/*
 * Supplies the PROFIsafe timing rules that the build system's scheduling requests through
 * ISchedulingStrategy. Several methods derive values from a task's cycle time: a data node
 * carrying the raw cycle time, a consumption grace time of one cycle plus 1000, a production valid
 * time in system ticks, and a default task time scaled from ProfisafeDDFUtils. Other methods
 * report cycle times, either as info build markers or as returned messages for too-short and
 * too-long cycles, dividing each value by 1000 before formatting. Messages and computed timings
 * also go to the trace log when tracing is enabled.
 */
package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profisafe.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profisafe.runtime.buildprovider.util.ProfisafeDDFUtils;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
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

public class ProfisafeSchedulingStrategy extends PObjectImpl implements
		ISchedulingStrategy {

	@SuppressWarnings("rawtypes")
	private static Logger getLogger() {
		// The logger is looked up on every call rather than kept in a field.
		return PlatformCorePlugin.getLogger(ProfisafeSchedulingStrategy.class);
	}
	
	@SuppressWarnings("rawtypes")
	private static void logTrace(final String inString) {
		// Callers have already built the string, so this check only skips the trace call itself.
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(inString);
		}
	}
	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#
	 * applyTaskCycleTimeStrategy
	 * (com.dravera.pas.sspbuildsystem.model.SSPSystemEntity, long)
	 */
	public void applyTaskCycleTimeStrategy(final SSPSystemEntity entity,
			final long theSchedulingTickValue) {

		final String deviceName = entity.getParentDevice().getDeviceName();
		final EList<Task> tasks = entity.getTasks();
		for (final Iterator iter = tasks.iterator(); iter.hasNext();) {

			final Task _currentTask = (Task) iter.next();

			// Null entries are skipped; every other task gets one marker.
			if (_currentTask == null) {
				continue;
			}

			// Integer division truncates, so 12345 is reported as 12.
			final long CurrentTaskTime = _currentTask.getCycleTime() / 1000;

			final String MSG = NLS.bind(
					Messages.ProfisafeBuilder_CycleTime, new Object[] {
							deviceName, String.valueOf(CurrentTaskTime) });

			// The marker has info severity, and the last argument passes on whether a build is
			// currently running.
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO,
					MSG, null, BuildManager.isBuildRunning());

			logTrace(MSG);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy#returnAllProductionRates
	 * (com.dravera.pas.sspbuildsystem.model.SSPSystemEntity)
	 */
	public EList<Long> returnAllProductionRates(final SSPSystemEntity entity) {

		// This always returns a new empty list, so the strategy contributes no production rates.
		return new BasicEList<Long>();
	}

	public String getLessThanMin(final Task CurrentTask,
			Map<DataFlowNode, EList<Long>> currentTaskTimeMapToDataRate) {

		// the name of the master device
		final String DeviceName = CurrentTask.getParentEntity()
				.getParentDevice().getDeviceName();

		// cycle time the customer wants
		final String CurrentTaskTime = String.valueOf(CurrentTask
				.getCycleTime() / 1000);

		// min cycle time
		final String CurrentTaskMinCycleTime = String.valueOf(CurrentTask
				.getMinimalCycleTime() / 1000);

		final long MaxCycleTimeNanoSec = CurrentTask.getMaximalCycleTime();
		// Like the requested and minimal times, the maximum is divided by 1000 before formatting,
		// so 50000 becomes "50".
		final long MaxCycleTimeMicroSec = MaxCycleTimeNanoSec / 1000;

		final String MaxCycleTime = String.valueOf(MaxCycleTimeMicroSec);

		// The arguments are bound in this order: device name, requested time, minimal time,
		// maximal time.
		final String MSG = NLS.bind(Messages.ProfisafeBuilder_CycleTime_Build_Min, new Object[] { DeviceName,
				CurrentTaskTime, CurrentTaskMinCycleTime, MaxCycleTime });

		logTrace(MSG);

		return MSG;

	}

	public String getGreaterThanMax(final Task CurrentTask,
			final long CurrentTaskCycleTime) {


		// the name of the master device
		final String DeviceName = CurrentTask.getParentEntity()
				.getParentDevice().getDeviceName();

		// The reported time is the value passed in, not the task's own cycle time; the task's own
		// value goes into the message as the fifth argument.
		final String CurrentTaskTime = String
				.valueOf(CurrentTaskCycleTime / 1000);

		// min cycle time
		final String CurrentTaskMinCycleTime = String.valueOf(CurrentTask
				.getMinimalCycleTime() / 1000);

		final long MaxCycleTimeNanoSec = CurrentTask.getMaximalCycleTime();
		final long MaxCycleTimeMicroSec = MaxCycleTimeNanoSec / 1000;

		final String MaxCycleTime = String.valueOf(MaxCycleTimeMicroSec);

		final String normalCycleTime = String.valueOf(CurrentTask
				.getCycleTime() / 1000);

		final String MSG = NLS.bind(Messages.ProfisafeBuilder_CycleTime_Build_Max, new Object[] { DeviceName,
				CurrentTaskTime, CurrentTaskMinCycleTime, MaxCycleTime,
				normalCycleTime });

		logTrace(MSG);

		return MSG;
	}

	@Override
	public DataNode determineInitialDataNodeTiming(
			Task currentTask,
			DataFlowNode currentNode) {
        // The cycle time is passed to DataNode unchanged, unlike the message methods, which divide
        // by 1000.
        final long cycleTimeMicroSecond = currentTask.getCycleTime();
		final boolean isFixed = currentTask.isFixedCycleTime();

		logTrace(String
				.format("Initial timing for task '%s', is fixed='%s' and cycleTime = '%s' microseconds.",
						currentTask.getTaskName(), isFixed,
						cycleTimeMicroSecond));

		return new DataNode(isFixed, cycleTimeMicroSecond);
	}

	@Override
	public void determineConsumptionGraceTime(final Consumption consumption) {

		// Consumptions that are not scheduling participants keep whatever grace time they already
		// had.
		if (consumption.isSchedulingParticipant())
		{
			// grace time is min time till next cycle execution of consuming task.
			// add 1 ms of grace time in addition to this minimal value.

			Task parentTask = consumption.getParentTasks().get(0);
			// Only the first parent task counts, so at least one must exist. A cycle time of 10000
			// gives a grace time of 11000.
			long nextCycleGraceTime = parentTask.getCycleTime() + 1000;
			consumption.setGraceTime(nextCycleGraceTime);

			logTrace(String.format("Grace time for '%s' set at '%s' microseconds.", consumption.getConsumptionName(), nextCycleGraceTime));
		}

	}

	@Override
	public boolean determineProductionValidTime(Production production, long validTimeSystemTicks) {

		// set valid time for the production: two cycle times of producer.
		// if there are multiple producer task cycles associated, add time for them.

		logTrace("Profisafe System Production Name: " + production.getProductionName());

		// The incoming validTimeSystemTicks is ignored and replaced. Valid time = 2 × multiplier ×
		// cycle time ÷ system tick, multiplied before dividing: multiplier 3, cycle 10000 and tick
		// 5000 give 2 × 30000 ÷ 5000 = 12. The division truncates, and a tick time of 0 throws
		// ArithmeticException.
		long numberOfTaskCycleExecutions = production.getCycleMultiplier();
		Task parentTask = production.getParentTasks().get(0);

		// valid time in system ticks = 2 times*number of task cycle execution * cycle time of parent task / system tick time
		validTimeSystemTicks = 2 * (numberOfTaskCycleExecutions * parentTask.getCycleTime()) / parentTask.getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime(); 

		// Only the first parent task's cycle time and device tick enter the stored value.
		production.setValidTime(validTimeSystemTicks);

		logTrace(String.format("Valid time in system ticks set as '%s' microseconds.", validTimeSystemTicks));

		// for profisafe, it will always be false.
		return false;
	}

	@Override
	public long queryProductionValidTime(Production production) {
		// This method always throws, whatever production is passed.
		throw new IllegalStateException("This has no callers!");
	}

	@Override
	public void recalculateProductionValidTime(Production production) {
		// do nothing for profisafe
	}
	
	@Override
	public long getDefaultTaskTime(Task task){
		//get the device order number
		final PilzDevice _parentDevice = task.getParentEntity().getParentDevice();
		// The order number is converted to a String, and the release cycle number is cast to int
		// for the lookup. The returned default is then multiplied by
		// getMicroSecondsInAMilliSecond().
		long defaultTaskTimeMicroSeconds = ProfisafeDDFUtils.getDefaultCycleTimeForProfisafeEntityOnDevice(
				String.valueOf(_parentDevice.getDeviceOrderNumber()),
				(int) _parentDevice.getFirmwareInformation().getReleaseCycleNumber())*ProfisafeDDFUtils.getMicroSecondsInAMilliSecond();
		
		logTrace(String.format("The default Profisafe task time is '%s' microseconds.", defaultTaskTimeMicroSeconds));
		
		return defaultTaskTimeMicroSeconds;		
	}

}
