package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * This implementation of ISchedulingStrategy deals with the case of having FS
 * Hal tasks.
 */
public class HalFSSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy {

	/** Multiplier to convert micro seconds to milli seconds and vice versa */
	private static final int MICRO_SECOND_MULTIPLIER = 1000;

	/** a long data type with max value of unsigned int used for infinite production valid time */
	private static final long INFINITE_PRODUCTION_VALID_TIME = 4294967295L;

	/** the log4j logger */
	private static Logger logger = null;

	/**
	 * Get the log4j logger
	 * 
	 * @return the Logger, never null
	 */
	public static Logger getLogger() {
		// Created lazily on first use and logged under the SchedulingManager category, so these
		// messages appear with the scheduling manager's output.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SchedulingManager.class);
		}
		return logger;
	}

	/**
	 * logs the message at info level
	 * 
	 * @param message
	 *            - the message
	 */
	private static void logInfoMessage(String message) {
		if (getLogger().isInfoEnabled()) {
			getLogger().info(message);
		}
	}

	/**
	 * Reports the cycle time of each task of the entity as an info build marker
	 * unless the tool is running on the device.
	 */
	@Override
	public void applyTaskCycleTimeStrategy(SSPSystemEntity systemEntity, long systemTickTime) {
		getParent();
		List<Task> tasks = new ArrayList<Task>();
		// Iterates over a copy of the entity's tasks, taken before any task is updated.
		tasks.addAll(systemEntity.getTasks());
		// When the tool is running on the device, no cycle time markers are created.
		boolean useExternalCycleClock = systemEntity.getParentDevice().isToolRunning();
		if (!useExternalCycleClock) {
			for (Task task : tasks) {
				if (task != null) {
					// HAL CT is in micro seconds - shown in milli seconds
					long milliSecValue = task.getCycleTime();
					String deviceName = systemEntity.getParentDevice().getDeviceName();
					// The marker shows the cycle time divided by 1000 with integer division, so
					// 4500 micro seconds is shown as 4.
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, NLS.bind(
							Messages.HAL_FS_BUILD_MESSAGE, new String[] { deviceName, task.getTaskName() + "",
									milliSecValue / 1000 + "" }), null, BuildManager.isBuildRunning());
					// set the cycle time to the task
					task.setCycleTime(milliSecValue);
					logInfoMessage("Hal entity on device: "
							+ systemEntity.getParentDevice().getDeviceName()
							+ " has been updated to be represented in micro-seconds to "
							+ task.getCycleTime() / 1000 + "\n");
				}
			}
		}
	}

	/**
	 * on Hal entity there no production available.
	 */
	@Override
	public EList<Long> returnAllProductionRates(SSPSystemEntity parentEntity) {
		// Returns a new empty list on every call, so a HAL entity contributes no production rates.
		return new BasicEList<Long>();
	}

	/**
	 * Returns the error message of scans the case of a previous task cycle time
	 * being less than the minimum cycle time
	 * <p>
	 * 
	 * e.g. Task cycle time must not be less than min cycle time.The resulting
	 * task cycle time of 2000 for channel_B on device <PLCuro> is less than the
	 * minimum cycle time of 4000.
	 * </p>
	 * 
	 * @param task
	 *            Task - The task DFN
	 * @param productionCycleTimes
	 *            Map<DataFlowNode, EList<Long>> - The map with produced data
	 *            nodes with their cycle time and task cycle time of produced
	 *            data node is in context.
	 * 
	 * @return String - the error message
	 */
	@Override
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> productionCycleTimes) {
		// Only the task's own times are used. Each value is divided by 1000 with truncation, so
		// 2500 becomes 2.
		String ret = "";

		// HAL CTs and min/max cycle times are in MICRO seconds. Show messages in milli seconds
		ret = NLS.bind(
				Messages.HAL_FS_BUILD_MESSAGE_MIN,
				new String[] { task.getParentEntity().getParentDevice().getDeviceName(), task.getTaskName(),
						task.getCycleTime() / 1000 + "", task.getMinimalCycleTime() / 1000 + "",
						task.getMaximalCycleTime() / 1000 + "" });
		return ret;
	}

	/**
	 * Returns the message indicating that the task cycle time exceeds the
	 * maximum cycle time.
	 * 
	 * <p>
	 * e.g. Task cycle time must not be greater than max cycle time. The
	 * resulting task cycle time of 4000 for channel_B on device <PLCuro> is
	 * greater than the maximum cycle time of 2000.
	 * </p>
	 * 
	 * @param task
	 *            - The task node to check
	 * @param maxValue
	 *            - The max value from the representative consumed graph nodes
	 *            over all inputs.
	 * @return see the above description
	 */
	@Override
	public String getGreaterThanMax(Task task, long maxValue) {
		// maxValue is also in micro seconds and is scaled the same way, so 4000 becomes 4.
		String ret = "";
		// HAL CTs and min/max cycle times are in MICRO seconds. Show messages in milli seconds
		ret = NLS.bind(
				Messages.HAL_FS_BUILD_MESSAGE_MAX,
				new String[] { task.getParentEntity().getParentDevice().getDeviceName(), task.getTaskName(),
						task.getCycleTime() / 1000 + "", task.getMinimalCycleTime() / 1000 + "",
						task.getMaximalCycleTime() / 1000 + "", maxValue / 1000 + "" });
		return ret;
	}

	/**
	 * The DataNode gets the task's fixed cycle time flag and its cycle time. The node argument is
	 * not read.
	 */
	@Override
	public DataNode determineInitialDataNodeTiming(Task task, DataFlowNode node) {
		long cycleTime = task.getCycleTime();
		boolean isCTZero = task.isFixedCycleTime();
		return new DataNode(isCTZero, cycleTime);
	}

	/**
	 * Acts only when the first parent task belongs to a HalRuntimeEntity. A consumption without
	 * parent tasks throws IndexOutOfBoundsException on get(0).
	 */
	@Override
	public void determineConsumptionGraceTime(Consumption consumption) {

		if (consumption.getParentTasks().get(0).getParentEntity() instanceof HalRuntimeEntity) {
			if (consumption.isGlobalNode()) {

				// Global case: the grace time is the smallest cycle time over all tasks of all
				// parent entities, plus 1000. Tasks of 4000 and 2000 give 3000. If those entities
				// have no tasks this stays null, and unboxing it below throws
				// NullPointerException.
				Long minCycleTime = null;

				// This consumption is global so grab the minimum cycle time of
				// all the tasks of the entities of the parent tasks.
				for (Task task : consumption.getParentTasks()) {

					// Loop over all the tasks of the HAL entity
					for (Task halTask : ((SSPSystemEntity) task.getParentEntity()).getTasks()) {
						if (minCycleTime == null) {
							// Set the initial working cycle time to the first
							// one
							minCycleTime = halTask.getCycleTime();
						} else if (halTask.getCycleTime() < minCycleTime) {
							// Is this cycle time smaller?
							minCycleTime = halTask.getCycleTime();
						}
					}
				}
				// Now add 1000 onto the smallest cycle time
				consumption.setGraceTime(minCycleTime + 1000);
			} else {
				// add 1000 on to the cycle time of the first parent task
				long haltTime = consumption.getParentTasks().get(0).getCycleTime();
				long glacePeriod = 0;

				// A negative cycle time gives the largest int grace time, 2147483647. Otherwise
				// the grace time is the first parent task's cycle time plus 1000, so 2000 gives
				// 3000.
				if (haltTime < 0) {
					glacePeriod = Integer.MAX_VALUE;
				} else {
					glacePeriod = haltTime + 1000;
				}

				consumption.setGraceTime(glacePeriod);
			}
		}
	}

	/**
	 * Valid time in system ticks is cycle time times cycle multiplier times 2, divided by the tick
	 * time. For example 4000 * 1 * 2 / 1000 = 8. Global productions get the unsigned 32 bit
	 * maximum. Returns false on every path.
	 */
	@Override
	public boolean determineProductionValidTime(Production production, long systemTickTime) {

		boolean productionCreated = false;

		EList<Task> productionTasks = production.getParentTasks();
		if (productionTasks.get(0).getParentEntity() instanceof HalRuntimeEntity) {
			if (!production.isGlobalNode()) {
				for (Task task : productionTasks) {
					for (Production prod : task.getProductions()) {
						if (prod.equals(production)) {

							// This production comes from this task
							production.setValidTime((task.getCycleTime() * production.getCycleMultiplier() * 2)
									/ systemTickTime);

							// Leaves only the inner loop. A later parent task that also lists this
							// production sets the valid time again.
							break;
						}
					}
				}
			} else {
				// global node
				production.setValidTime(INFINITE_PRODUCTION_VALID_TIME);
			}
		}

		return productionCreated;
	}
	
	@Override
	public long queryProductionValidTime(Production production) {
		
		// The valid time of the production
		long validTime = 0;

		// Uses only the first parent task. Integer division truncates.
		if (!production.isGlobalNode()) {
			// twice the cycle time times the cycle multiplier expressed in system cycle ticks
			validTime = (production.getParentTasks().get(0).getCycleTime()
					* production.getCycleMultiplier() * 2
					/ production.getParentTasks().get(0).getParentEntity().getParentDevice()
							.getParentNetworkRuntime().getSystemCycleTickTime());

		} else {
			// global node
			validTime = INFINITE_PRODUCTION_VALID_TIME;
		}
		
		return validTime;
	}

	/**
	 * Does nothing for HAL productions.
	 */
	@Override
	public void recalculateProductionValidTime(Production production) {
	}
	
	/**
	 * The order number is passed as its String.valueOf text, and the release cycle number is
	 * narrowed to int.
	 */
	@Override
	public long getDefaultTaskTime(Task task) {
		// Check which default cycle time should be used with the device
		
		// Get the device
		PilzDevice pilzDevice = task.getParentEntity().getParentDevice();
		
		// Get the order number
		String orderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());

		// Get the release cycle number from the firmware information
		int releaseCycleNumber = (int) pilzDevice.getFirmwareInformation().getReleaseCycleNumber();

		// Ask the DDF service for the default FS runtime cycle time of the device
		long defaultHALTaskTime = PASServicePlugin.getPASService(IDDFService.class)
				.getDefaultCycleTimeForFSRuntimeOnDevice(orderNumber, releaseCycleNumber, 1);

		return defaultHALTaskTime;
	}
}
