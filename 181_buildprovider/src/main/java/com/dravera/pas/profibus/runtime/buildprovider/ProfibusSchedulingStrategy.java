/*
 * Implements the build system's scheduling callbacks for Profibus entities. It reports task cycle
 * times as build markers, formats messages for cycle times below the minimum or above the maximum,
 * and derives consumption grace times and production valid times from the first parent task's
 * cycle time. Cycle times are shown in the messages after integer division by 1000, which turns
 * microseconds into whole milliseconds. Some callbacks give fixed results: an empty rate list, a
 * false return, or nothing at all. The class keeps no fields of its own and fetches the logger on
 * every call.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profibus.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * A scheduling strategy for Profibus builds. Common delegated actions from the
 * internal build system
 * <ul>
 * <li>Recalculation of sizes, times and divisors</li>
 * <li>Calculation of grace times</li>
 * <li>Calculation of valid times</li>
 * <li>Checks on acceptance</li>
 * <li>Accessor methods like "provide all production rates"</li>
 * </ul>
 * for different build system implementation can be implemented here.
 * 
 */
public class ProfibusSchedulingStrategy extends PObjectImpl implements
		ISchedulingStrategy {

	private static final long serialVersionUID = 8625029851788567265L;

	/**
	 * Turns the microsecond cycle time into whole milliseconds for the marker text.
	 */
	private static final int MICROS_PER_MILLI = 1000;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusSchedulingStrategy.class);
	}

	/**
	 * Skips the trace call when trace level is not enabled.
	 */
	private static void logTrace(String message) {
		if (getLogger().isTraceEnabled())
			getLogger().trace(message);
	}

	/**
	 * c.f. {@link ISchedulingStrategy#applyTaskCycleTimeStrategy(SSPSystemEntity, long)}
	 */
	@Override
	public void applyTaskCycleTimeStrategy(SSPSystemEntity entity,
			long minTaskCycleTime) {
		// Null entries in the task list are skipped.
		for (Task task : entity.getTasks()) {

			if (null == task)
				continue;

			// Read as microseconds. The marker divides it by MICROS_PER_MILLI with integer
			// division, so 2500 shows as 2.
			long cycleTimeInMicros = task.getCycleTime();
			task.setCycleTime(cycleTimeInMicros);

			final String deviceName = entity.getParentDevice().getDeviceName();
			// severity 0: informational marker
			PlatformMarkerUtil
					.createBuildResultsMarker(
							0,
							NLS.bind(Messages.ProfiBusBuilder_CycleTime,
									deviceName, cycleTimeInMicros
											/ MICROS_PER_MILLI), -1);
			logTrace("Profibus entity on device: " //$NON-NLS-1$
							+ entity.getParentDevice().getDeviceName()
							+ " has been updated to be represented in micro-seconds to " //$NON-NLS-1$
							+ task.getCycleTime() + "\n"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns a new, empty list on each call.
	 */
	@Override
	public EList<Long> returnAllProductionRates(SSPSystemEntity parentEntity) {
		return new BasicEList<Long>();
	}

	/**
	 * All three times are divided by 1000 with integer division. For example, cycle 1500, minimum
	 * 2000 and maximum 100000 become "1", "2" and "100", bound in that order after the device
	 * name.
	 */
	@Override
	public String getLessThanMin(Task pTask, Map<DataFlowNode, EList<Long>> productionRateMap) {
		String errorString = ""; //$NON-NLS-1$

		String param1 = pTask.getParentEntity().getParentDevice().getDeviceName();
		String param2 = "" + (pTask.getCycleTime() / 1000); //$NON-NLS-1$
		String param3 = "" + (pTask.getMinimalCycleTime() / 1000); //$NON-NLS-1$
		String param4 = "" + (pTask.getMaximalCycleTime() / 1000); //$NON-NLS-1$

		errorString = NLS.bind(Messages.ProfiBusBuilder_CycleTime_Build_Min,
				new String[] { param1, param2, param3, param4 });

		return errorString;
	}

	/**
	 * Binds the arguments in this order: device name, maximum valid time, minimum, maximum, then
	 * the current cycle time, each divided by 1000.
	 */
	@Override
	public String getGreaterThanMax(Task pTask, long maxValidTime) {
		String errorString = ""; //$NON-NLS-1$

		String param1 = pTask.getParentEntity().getParentDevice().getDeviceName();
		String param2 = "" + (maxValidTime / 1000); //$NON-NLS-1$
		String param3 = "" + (pTask.getMinimalCycleTime() / 1000); //$NON-NLS-1$
		String param4 = "" + (pTask.getMaximalCycleTime() / 1000); //$NON-NLS-1$
		String param5 = "" + (pTask.getCycleTime() / 1000); //$NON-NLS-1$

		errorString = NLS.bind(Messages.ProfiBusBuilder_CycleTime_Build_Max,
				new String[] { param1, param2, param3, param4, param5 });

		return errorString;
	}

	/**
	 * The node is marked as device timing only when the task has a fixed cycle time, and it
	 * carries that task's cycle time.
	 */
	@Override
	public DataNode determineInitialDataNodeTiming(Task task, DataFlowNode node) {
		long taskTimingValue = task.getCycleTime();

		boolean isDeviceTiming = false;

		if(task.isFixedCycleTime())
			isDeviceTiming = true;
		
		DataNode testNode = new DataNode(isDeviceTiming,
				taskTimingValue);
		return testNode;
	}

	/**
	 * Acts only when the first parent task belongs to a ProfibusRuntimeConfiguration and the
	 * consumption takes part in scheduling. The grace time is then the cycle time plus 1000, so
	 * 4000 becomes 5000. At least one parent task is required.
	 */
	@Override
	public void determineConsumptionGraceTime(Consumption pconsumption) {
		if (pconsumption.getParentTasks().get(0).getParentEntity() instanceof ProfibusRuntimeConfiguration
				&& pconsumption.isSchedulingParticipant()) {
			long valid = pconsumption.getParentTasks().get(0).getCycleTime();
			
			pconsumption.setGraceTime(valid + 1000);
		}
	}

	/**
	 * Always returns false. For Profibus entities it sets the valid time to cycle × multiplier × 2
	 * divided by the network's system tick, truncated. For example, 10000 × 3 × 2 / 5000 = 12. A
	 * tick of 0 throws ArithmeticException.
	 */
	@Override
	public boolean determineProductionValidTime(Production production,
			long thresholdTime) {
		
		boolean thresholdExceeded = false;

		if (production.getParentTasks().get(0).getParentEntity() instanceof ProfibusRuntimeConfiguration) {
			logTrace("Profibus System Production: " //$NON-NLS-1$
					+ production.getProductionName());
		
			production.setValidTime((production.getParentTasks().get(0).getCycleTime()*production.getCycleMultiplier()*2)/production.getParentTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime());
		
			
		}
		
		return thresholdExceeded;

	}
	
	/**
	 * Uses the same formula as determineProductionValidTime but skips the entity type check, so it
	 * computes a value for any entity.
	 */
	@Override
	public long queryProductionValidTime(Production production) {
	
		return (production.getParentTasks().get(0).getCycleTime()*production.getCycleMultiplier()*2)/production.getParentTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime();
		
	}
	
	@Override
	public void recalculateProductionValidTime(Production production) {

		/* No implementation. */
	}

	/**
	 * The default task time is the task's maximal cycle time.
	 */
	@Override
	public long getDefaultTaskTime(Task pTask) {
		return pTask.getMaximalCycleTime();
	}

}
