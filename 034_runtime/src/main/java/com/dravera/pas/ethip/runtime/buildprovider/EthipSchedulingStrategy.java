/*
 * Supplies the Ethip-specific rules that the build system's scheduling strategy interface asks
 * for. Task cycle times are kept in microseconds and divided by
 * EthipDDFUtils.getMicroSecondsInAMilliSecond() wherever they appear in marker or message text, so
 * the shown values are whole milliseconds. Grace time and production valid time are derived from
 * the cycle time of the first parent task of a consumption or production, and they are written
 * back only when that task's entity is an EthipRuntimeConfiguration. getDefaultTaskTime resolves
 * the task's device through the project manager and returns that device's default cycle time in
 * microseconds.
 */
package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.runtime.buildprovider.internal.resources.Messages;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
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
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class EthipSchedulingStrategy extends PBaseObjectImpl implements
		ISchedulingStrategy {

	private static final long serialVersionUID = -3876494690886996788L;

	/**
	 * Fetches the logger from the platform on every call instead of keeping it in a field.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipSchedulingStrategy.class);
	}

	private static void logTrace(String message) {

		// The guard only skips the logger call when trace is off; callers still build the message
		// string beforehand.
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(message);
		}
	}

	/**
	 * Walks every task of the entity, skipping null entries, writes each task's current cycle time
	 * back to it and adds one build-results marker per task with the cycle time in milliseconds,
	 * so an entity with several tasks yields several markers naming the same parent device.
	 */
	public void applyTaskCycleTimeStrategy(SSPSystemEntity sspSystemEntity,
			long mediumTaskTime) {

		EList<Task> tasks = sspSystemEntity.getTasks();
		for (Iterator<Task> iter = tasks.iterator(); iter.hasNext();) {
			Task task = iter.next();

			if (task != null) {

				//the task cycle time
					long ethipTaskTime = task.getCycleTime();

				task.setCycleTime(ethipTaskTime);


				// If getParentDevice returns null, this line throws a NullPointerException, since
				// the name is read without a check.
				String deviceName = sspSystemEntity.getParentDevice()
						.getDeviceName();
				// The conversion is integer division, so fractions of a millisecond are dropped;
				// with a factor of 1000, a cycle time of 20500 is shown as 20.
				PlatformMarkerUtil.createBuildResultsMarker(
						0,
						NLS.bind(
								Messages.EthipBuilder_CycleTime,
								new String[] {
										deviceName,
										new StringBuilder()
												.append(ethipTaskTime
														/ EthipDDFUtils
																.getMicroSecondsInAMilliSecond())
												.toString() }),
						-1);

				logTrace("Ethip entity on device: "
						+ sspSystemEntity.getParentDevice().getDeviceName()
						+ " has been updated to be represented in micro-seconds to "
						+ task.getCycleTime() + "\n");
			}
		}

	}

	/**
	 * Returns a new empty list on each call, so callers get no production rates and each gets its
	 * own list.
	 */
	public EList<Long> returnAllProductionRates(SSPSystemEntity sspSystemEntity) {
		return new BasicEList<Long>();
	}

	/**
	 * Builds the below-minimum text from the device name and the task's current, minimal and
	 * maximal cycle times, each converted to whole milliseconds; this argument order has to match
	 * the placeholders of EthipBuilder_CycleTime_Build_Min.
	 */
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> allCycleTimes) {

		String message = "";

		message = NLS
				.bind(Messages.EthipBuilder_CycleTime_Build_Min,
						new String[] {
								task.getParentEntity().getParentDevice()
										.getDeviceName()
										,
								new StringBuilder()
										.append(task.getCycleTime()
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString(),
								new StringBuilder()
										.append(task.getMinimalCycleTime()
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString(),
								new StringBuilder()
										.append(task.getMaximalCycleTime()
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString() });

		return message;

	}

	/**
	 * Builds the above-maximum text from the device name, the LCM value, then the minimal, maximal
	 * and current cycle times; LCM is divided by the same factor as the task times, so it must be
	 * in microseconds for the text to read in milliseconds.
	 */
	public String getGreaterThanMax(Task task, long LCM) {

		String message = "";
		message = NLS
				.bind(Messages.EthipBuilder_CycleTime_Build_Max,
						new String[] {
								task.getParentEntity().getParentDevice()
										.getDeviceName()
										, // devicename,
								new StringBuilder()
										.append(LCM
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString(),
								new StringBuilder()
										.append(task.getMinimalCycleTime()
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString(),
								new StringBuilder()
										.append(task.getMaximalCycleTime()
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString(),
								new StringBuilder()
										.append(task.getCycleTime()
												/ EthipDDFUtils
														.getMicroSecondsInAMilliSecond())
										.toString() }

				);

		return message;

	}

	@Override
	public DataNode determineInitialDataNodeTiming(Task task,
			DataFlowNode dataFlowNode) {

		// The initial timing is the task's cycle time and its fixed-cycle flag, passed through
		// unchanged.
		long cctime = task.getCycleTime();

		boolean isFixed = task.isFixedCycleTime();
		return new DataNode(isFixed, cctime);
	}

	@Override
	public void determineConsumptionGraceTime(Consumption consumption) {

		//check to see if we are in an ethip configuration
		Task task = consumption.getParentTasks().get(0);
		// Only the first parent task is consulted, and get(0) throws if the consumption has none;
		// consumptions outside an EthipRuntimeConfiguration or not taking part in scheduling keep
		// their current grace time.
		if (task.getParentEntity() instanceof EthipRuntimeConfiguration
				&& consumption.isSchedulingParticipant() == true) {

			long p_taskTime = 0;
			p_taskTime = task.getCycleTime();

			// Grace time is one cycle plus one millisecond expressed in microseconds; with a
			// factor of 1000 and a cycle time of 10000, it becomes 11000.
			consumption.setGraceTime(p_taskTime
					+ EthipDDFUtils.getMicroSecondsInAMilliSecond());

		}

	}

	@Override
	public boolean determineProductionValidTime(Production production,
			long grace_time) {

		boolean newValue = false;
		Task task = production.getParentTasks().get(0);

		if (task.getParentEntity() instanceof EthipRuntimeConfiguration) {

			logTrace("Profibus System Production: "
					+ production.getProductionName());
			// Valid time is two cycles times the cycle multiplier, divided by the network
			// runtime's tick time; for cycle time 10000, multiplier 3 and tick time 1000 this is
			// 10000 * 3 * 2 / 1000 = 60. Multiplying first keeps the integer division from
			// truncating early, and a tick time of zero throws ArithmeticException.
			production.setValidTime(production.getParentTasks().get(0)
					.getCycleTime()
					* production.getCycleMultiplier()
					* 2
					/ production.getParentTasks().get(0)
							.getParentEntity().getParentDevice()
							.getParentNetworkRuntime().getSystemCycleTickTime());

		}

		//Not used at the moment
		return newValue;

	}

	@Override
	public long queryProductionValidTime(Production production) {

		// Computes the same value as determineProductionValidTime, but without the
		// configuration-type check and without storing it, so it returns a value for any
		// production whatever the entity type of its first parent task.
		return (production.getParentTasks().get(0)).getCycleTime()
				* production.getCycleMultiplier()
				* 2
				/ production.getParentTasks().get(0).getParentEntity()
						.getParentDevice().getParentNetworkRuntime()
						.getSystemCycleTickTime();
	}

	@Override
	public void recalculateProductionValidTime(Production production) {

		//Not used at the moment
	}

	@Override
	public long getDefaultTaskTime(Task task) {

		// Each Assert.isNotNull ends the call with an assertion failure when a lookup yields
		// nothing: the parent device, the owning project, or the device matched by name in that
		// project.
		PilzDevice pDevice = task.getParentEntity().getParentDevice();
		Assert.isNotNull(pDevice);

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
				.getPasProject(task);
		Assert.isNotNull(pasProject);

		ISSPDevice issp_device = EthipModelUtils.getDeviceByName(pasProject,
				pDevice.getDeviceName());
		Assert.isNotNull(issp_device);

		// The default cycle time is looked up by the device's order number and release cycle
		// number, then multiplied by the same factor to give microseconds like the other task
		// cycle times.
		return EthipDDFUtils.getEthipEntityCycletimeDefault(
				issp_device.getOrderNo(), issp_device.getReleaseCycleNumber())
				* EthipDDFUtils.getMicroSecondsInAMilliSecond();
	}

}
