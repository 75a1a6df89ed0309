package com.dravera.pas.sspbuildsystem.logic.scheduling;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.logic.scheduling.ischeduling.ISchedulingInterface;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.logic.scheduling.printing.SchedulePrinter;
import com.dravera.pas.sspbuildsystem.logic.scheduling.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.CPDependencyUtil;
import com.dravera.pas.sspbuildsystem.logic.scheduling.utils.SchedulingUtilities;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * 
 *         The <code>SchedulingManager</code> holds the necessary logic to determine network scheduling parameters such
 *         as task cycle time, production valid time, consumption grace time, etc. The
 *         <code>executeSchedulingAlgorithm</code> method of the <code>SchedulingManager</code> algorithm should be
 *         called while the <code>NetworkRuntime</code> object is being processed.
 * 
 *         Overall Scheduling Algorithm Approach:
 * 
 *         1.) Consider Dependency Graph of Productions and Consumptions.
 * 
 *         2.) Propagate Colouring Values amongst connected nodes. All unique values from producers and consumers are
 *         stored. The connected nodes within the colour tree are the Productions and Consumptions. The non-connected
 *         Tasks are those which are not involved within the colour tree. They are dealt with at a different point in
 *         the algorithm.
 * 
 *         3.) Find System Cycle Time based on Node Constraints.
 * 
 *         4.) Assign Task Cycle Times based on the Greatest Common Divisor of Associated Node Colour Values.
 * 
 *         5.) Determine Valid Times for Production Values
 * 
 *         6.) Determine Consumption Grace Times.
 */
public class SchedulingManager implements ISchedulingInterface {

	/**
	 * The default system cycle time used if there are neither dataflow participating nor fixed tasks.
	 */
	public static final long DEFAULT_CYCLE_TIME = 100000;

	/**
	 * The id of the schedule printer extension point
	 */
	private static final String SCHEDULING_PRINTER_EXTENSION_POINT = "com.dravera.pas.sspbuildsystem.logic.scheduling.ISchedulingPrinter"; // $NON-NLS-1$

	/**
	 * An instance containing all of the Production nodes within the <code>NetworkRuntime</code>.
	 */
	private ArrayList<Production> productionNodes;

	/**
	 * An instance containing all of the Consumption nodes within the <code>NetworkRuntime</code>.
	 */
	private ArrayList<Consumption> consumptionNodes;

	/**
	 * An instance containing all of the Tasks with a zero-based cycle time.
	 */
	private ArrayList<Task> zeroCycleTasks;

	/**
	 * Fixed-cycle tasks with no productions or consumptions, plus tasks pinned to defaults by
	 * resolveFixedTasks. Their times enter the system tick GCD.
	 */
	private ArrayList<Task> allFixedNonDataflowParticipatingTasks;

	/**
	 * An instance containing all of the available Tasks found within the network runtime.
	 */
	private ArrayList<Task> allTasks;

	/**
	 * An instance containing a collection of <code>DataFlowNode</code> objects, and their associated
	 * <code>DataNode</code> counterparts.
	 */
	private HashMap<DataFlowNode, DataNode> dataNodes = new HashMap<DataFlowNode, DataNode>();
	private static Logger logger = null;
	/**
	 * This is kept only to pass to CPDependencyUtil while building the dependency graph.
	 */
	private BuildContext<IMapper> buildContext = null;

	/**
	 * The logger is created on first use and shared by all instances.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SchedulingManager.class);
		}
		return logger;
	}

	/**
	 * The lists are created up front so the getters never return null before the first run.
	 */
	public SchedulingManager() {
		resetSchedulingState();

	}

	/**
	 * Reset the necessary lists that contain all the available scheduling producers,consumers, colouring candidates,
	 * tasks, dependencies, etc.
	 */
	private void resetSchedulingState() {
		setConsumptionNodes(new ArrayList<Consumption>());
		setProductionNodes(new ArrayList<Production>());
		setZeroCycleTasks(new ArrayList<Task>());
		setAllFixedNonDataflowParticipatingTasks(new ArrayList<Task>());
		setAllTasks(new ArrayList<Task>());
		setDataNodes(new HashMap<DataFlowNode, DataNode>());
	}

	/**
	 * Calculates the System Cycle Time for the given <code>NetworkRuntime</code>, as well as Task Cycle Time and
	 * Production Valid Time.
	 * 
	 * @param runtime
	 *            <b>Required<b> (<code>NetworkRuntime</code>)
	 */
	@Override
	public void executeSchedulingAlgorithm(NetworkRuntime runtime, BuildContext<IMapper> context) {
		boolean reCalculateNecessary = false;
		this.buildContext = context;

		// Each pass rebuilds every list and map from the runtime, so only what was written to the
		// model survives a restart. That is the task cycle times and fixed flags set by
		// validateTaskCycleTime, assignDefaultTaskCycleTimes and resolveFixedTasks. Tasks fixed in
		// one pass therefore register as fixed in the next. The loop ends on the break below or
		// when an exception escapes.
		do {
			// reset scheduling algorithm before executing!
			resetSchedulingState();

			/** populate base data **/
			buildDataNodes(runtime);

			/** loop procedure **/
			resolveFixedTasks();
			computeColouringCycleTimes();
			reCalculateNecessary = updateTaskCycleTimes();
			if (reCalculateNecessary) {

				// loop should start again as all colouring times are reset.
				logTrace("A complete re-run of the scheduling algorithm is about to execute due to task cycle change outside of colouring phase of algorithm\n"); // $NON-NLS-1$
			} else {

				// Non-fixed nodes take their first parent task's time before the system tick GCD
				// is taken over them.
				propagateCycleTimes();
				reCalculateNecessary = calculateSystemCycleTime(runtime);
				if (reCalculateNecessary) {

					// loop should start again as all colouring times are
					// reset.
					logTrace("A complete re-run of the scheduling algorithm is about to execute due to task cycle change outside of colouring phase of algorithm\n"); // $NON-NLS-1$
				} else {
					/** update task cycle time **/
					verifyTaskCycleTimesDivisible(runtime);
					// This must follow the system tick computation because it divides by the tick.
					updateDataNodeCycleTicks(runtime);
					reCalculateNecessary = determineProductionValidTimes(runtime);
					if (reCalculateNecessary) {
						// if the calculated validTime is exceeding the task
						// cycletime then restart
						logTrace("A complete re-run of the scheduling algorithm is about to execute due to task cycle change outside of colouring phase of algorithm\n"); // $NON-NLS-1$
					} else {
						// The order matters. Grace times use the final production state, and the
						// strategies may change task times. Divisibility is then checked again
						// before the valid times are recomputed from the final task times.
						applyConsumptionGraceTimes();
						applyGlobalTaskCycleTime(runtime);
						verifyTaskCycleTimesDivisible(runtime);
						recalculateAllProductionValidTimes(runtime);
						reCalculateNecessary = false;
						// Stored times are reported divided by 1000. For example,
						// DEFAULT_CYCLE_TIME 100000 shows as 100.
						String cycleTime = String.valueOf(getSystemCycleTime(runtime) / 1000);

						String errorMessage = NLS.bind(PluginTexts.Scheduling_Message13, cycleTime);
						logTrace(errorMessage + "\n");
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, errorMessage, -1);
						break;
					}
				}
			}
		} while (reCalculateNecessary);

		logSchedulingResults(runtime);
	}

	private void recalculateAllProductionValidTimes(NetworkRuntime runtime) {
		// The external settings are reloaded before the strategies recompute valid times. Every
		// participating production in the runtime is covered, not only the registered nodes.
		SchedulingUtilities.retrieveExternalDeviceSettings(new File(SchedulingUtilities.EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE));
		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		while (it.hasNext()) {
			PilzDevice device = it.next();
			List<ISystemEntity> allSystemEntities = device.getSystemEntities();
			Iterator<ISystemEntity> itSysEnt = allSystemEntities.iterator();
			while (itSysEnt.hasNext()) {
				ISystemEntity systemEntity = itSysEnt.next();
				if (systemEntity instanceof SSPEndPointSystemEntity) {
					SSPEndPointSystemEntity pilzSystemEntity = (SSPEndPointSystemEntity) systemEntity;
					List<Task> tasks = pilzSystemEntity.getTasks();
					Iterator<Task> taskIt = tasks.iterator();
					while (taskIt.hasNext()) {
						Task task = taskIt.next();
						List<Production> productions = task.getProductions();
						Iterator<Production> productionsIt = productions.iterator();
						while (productionsIt.hasNext()) {
							Production production = productionsIt.next();
							if (production.isSchedulingParticipant()) {
								pilzSystemEntity.getSchedulingStrategy().recalculateProductionValidTime(production);
							}
						}
					}
				}
			}
		}
	}

	private void verifyTaskCycleTimesDivisible(NetworkRuntime runtime) {
		boolean success = true;

		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		while (it.hasNext()) {
			PilzDevice device = it.next();
			// Devices with a running tool and OPC server devices are exempt from the divisibility
			// rule.
			if (!device.isToolRunning() && !SchedulingUtilities.isOpcServerDevice(device)) {

				List<ISystemEntity> entities = device.getSystemEntities();
				Iterator<ISystemEntity> itEnt = entities.iterator();
				while (itEnt.hasNext()) {
					ISystemEntity systemEntity = itEnt.next();
					if (systemEntity instanceof SSPSystemEntity) {
						SSPSystemEntity sspSystemEntity = (SSPSystemEntity) systemEntity;
						List<Task> allTasks = sspSystemEntity.getTasks();
						Iterator<Task> itTask = allTasks.iterator();
						while (itTask.hasNext()) {
							Task task = itTask.next();
							// A zero task time passes because 0 % x is 0. A system tick of 0 would
							// make the modulo throw ArithmeticException. Example: with a tick of
							// 10000, 30000 passes and 25000 fails.
							if (task.getCycleTime() % getSystemCycleTime(runtime) != 0) {
								success = false;
								break;
							}
						}
					} else {
						continue;
					}
					// The first entity containing a non-multiple task stops the whole scheduling
					// run with an error marker.
					if (!success) {
						String errorMessage = PluginTexts.Scheduling_Message14;
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1);
						throw new RuntimeException(errorMessage + "\n");
					}
				}
			}
		}
	}

	/**
	 * Applies the task cycle time strategy of every end point entity, based on the greatest common divisor of all
	 * production rates.
	 */
	private void applyGlobalTaskCycleTime(NetworkRuntime runtime) {
		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		EList<Long> list = null;
		long taskCycle = 0;
		long gef = 0;
		long greatestCommonDivisor = 0;
		// GCD of all production rates, e.g. 20000, 30000 and 50000 give 10000. With no rates, 0 is
		// passed to every strategy.
		list = collectAllProductionRates(runtime);
		if (list.size() != 0) {
			greatestCommonDivisor = list.get(0);
			for (int i = 0; i < list.size() - 1; i++) {
				greatestCommonDivisor = greatestCommonDivisor(greatestCommonDivisor, list.get(i + 1));
			}
		}
		while (it.hasNext()) {
			PilzDevice device = it.next();
			List<ISystemEntity> allSystemEntities = device.getSystemEntities();
			Iterator<ISystemEntity> itSysEnt = allSystemEntities.iterator();
			while (itSysEnt.hasNext()) {
				ISystemEntity systemEntity = itSysEnt.next();
				if (systemEntity instanceof SSPEndPointSystemEntity) {
					SSPEndPointSystemEntity pilzSystemEntity = (SSPEndPointSystemEntity) systemEntity;
					pilzSystemEntity.getSchedulingStrategy().applyTaskCycleTimeStrategy(pilzSystemEntity, greatestCommonDivisor);
				}
			}
		}
	}

	/**
	 * Collects the production rates of all end point entities of the runtime.
	 */
	private EList<Long> collectAllProductionRates(NetworkRuntime runtime) {
		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		EList<Long> list = new BasicEList<Long>();
		while (it.hasNext()) {
			PilzDevice device = it.next();
			List<ISystemEntity> allSystemEntities = device.getSystemEntities();
			Iterator<ISystemEntity> itSysEnt = allSystemEntities.iterator();
			while (itSysEnt.hasNext()) {
				ISystemEntity systemEntity = itSysEnt.next();
				if (systemEntity instanceof SSPEndPointSystemEntity) {
					SSPEndPointSystemEntity pilzSystemEntity = (SSPEndPointSystemEntity) systemEntity;
					list.addAll(pilzSystemEntity.getSchedulingStrategy().returnAllProductionRates(pilzSystemEntity));
				}
			}
		}
		return list;
	}

	/**
	 * The file name carries a timestamp, so each call writes a new file. IOException is logged and
	 * not rethrown.
	 */
	public void printSchedulingOutputToFile(NetworkRuntime runtime) {
		DateFormat formatter = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
		String fileName = String.format(new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() + "\\SchedulingDebugOutput_%s.txt", formatter.format(new Date()));

		File file = new File(fileName);
		BufferedWriter bfw = null;
		try {
			bfw = new BufferedWriter(new FileWriter(file));
			bfw.write("System Cycle Tick Time: " + runtime.getSystemCycleTickTime() + "\n");
			List<PilzDevice> devices = runtime.getDevices();
			Iterator<PilzDevice> it = devices.iterator();
			while (it.hasNext()) {
				PilzDevice device = it.next();
				bfw.write("************************************\n");
				bfw.write("Device Name: " + device.getDeviceName() + "\n");
				bfw.write("Device IP Address: " + device.getIpAddress() + "\n");

				List<ISystemEntity> entities = device.getSystemEntities();
				Iterator<ISystemEntity> itEnt = entities.iterator();
				while (itEnt.hasNext()) {
					ISystemEntity systemEntity = itEnt.next();
					if (systemEntity instanceof SSPSystemEntity) {
						SSPSystemEntity sspSystemEntity = (SSPSystemEntity) systemEntity;
						bfw.write("++++++++++++++++++++++++++++++++\n");
						bfw.write("System Entity: " + sspSystemEntity.getEntityName() + "\n");

						List<Task> allTasks = sspSystemEntity.getTasks();
						Iterator<Task> itTask = allTasks.iterator();
						while (itTask.hasNext()) {
							Task task = itTask.next();
							bfw.write("Task Name: " + task.getTaskName() + "\n");
							bfw.write("Task Cycle Time: " + task.getCycleTime() + " (ms)\n");
							bfw.write("Task Productions: \n\n");
							List<Production> allProductions = task.getProductions();
							Iterator<Production> itProd = allProductions.iterator();
							while (itProd.hasNext()) {
								Production production = itProd.next();
								bfw.write("Production Name: " + production.getProductionName() + "\n");
								bfw.write("Production Valid Time: " + production.getValidTime() + "\n\n");
							}

							List<Consumption> allConsumptions = task.getConsumptions();
							bfw.write("Task Consumptions: \n\n");
							Iterator<Consumption> itCon = allConsumptions.iterator();
							while (itCon.hasNext()) {
								Consumption consumption = itCon.next();
								bfw.write("Consumption Name: " + consumption.getConsumptionName() + "\n");
								bfw.write("Consumption Grace Time: " + consumption.getGraceTime() + "\n\n");
							}
						}

					} else {
						continue;
					}
				}

			}

			// Domain printers append to the same writer after the runtime summary.
			printDomainScheduleInformation(PlatformLogicPlugin.getProjectManager().getCurrentPasProject(), bfw);

			bfw.flush();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(SchedulingManager.class).error(e.getMessage(), e);
		} finally {
			if (bfw != null) {
				try {
					bfw.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}

	}

	public void ensureDataIsValid(NetworkRuntime runtime) throws SafetyLoopException {

		// perform check on task cycle time
		IRuntimeElementVisitor visitor = ModelFactory.eINSTANCE.createRuntimeTaskVisitor();
		visitor.visitRuntime(runtime);

		// The cast assumes the factory returns a RuntimeTaskVisitor. Any failed task fails the
		// build with SafetyLoopException.
		boolean criticalBuildFailure = ((RuntimeTaskVisitor) visitor).getFailedTasks().size() > 0;
		if (criticalBuildFailure) {
			System.err.println("Big Scheduling Problem: Task Cycle Time is larger than the Fixed Cycle Time of Dependent Tasks");
			throw new SafetyLoopException("Task Cycle Time is larger than the Fixed Cycle Time of Dependent Tasks");
		}
	}

	/**
	 * Determine the Consumption grace times via the scheduling strategy of the parent entity.
	 */
	private void applyConsumptionGraceTimes() {
		for (Consumption consumption : getConsumptionNodes()) {

			// The first parent task decides the strategy. Its entity must be an end point entity,
			// or the cast throws.
			SSPEndPointSystemEntity sspEndPointSystemEntity = (SSPEndPointSystemEntity) ((Task) consumption.getParentTasks().get(0)).getParentEntity();
			sspEndPointSystemEntity.getSchedulingStrategy().determineConsumptionGraceTime(consumption);

		}
	}

	private boolean determineProductionValidTimes(NetworkRuntime runtime) {
		boolean reCalculate = false;
		for (Production production : getProductionNodes()) {

			SSPEndPointSystemEntity sspEndPointSystemEntity = (SSPEndPointSystemEntity) ((Task) production.getParentTasks().get(0)).getParentEntity();
			// The first production that asks for recalculation ends this pass. The rest are
			// handled on the rerun.
			reCalculate = sspEndPointSystemEntity.getSchedulingStrategy().determineProductionValidTime(production, runtime.getSystemCycleTickTime());
			if (reCalculate) {
				break;
			}
		}
		return reCalculate;
	}

	/**
	 * Updating the cycle times of the data nodes in accordance with the system cycle tick time. In essence, it is the ratio of the data node cycle time and the total system cycle time.
	 */
	private void updateDataNodeCycleTicks(NetworkRuntime runtime) {
		ArrayList<DataFlowNode> nodes = new ArrayList<DataFlowNode>();
		nodes.addAll(getProductionNodes());
		nodes.addAll(getConsumptionNodes());
		for (DataFlowNode node : nodes) {
			DataNode dataNode = getDataNodes().get(node);
			// Integer division, e.g. 30000 / 10000 gives 3 ticks. Any remainder is dropped.
			long cycleTicks = dataNode.getCycleTime() / runtime.getSystemCycleTickTime();
			dataNode.setCycleTicks(cycleTicks);
		}
	}

	/**
	 * Updating all the Task cycle times based on the greatest common divisor of the cycle times of all the connected Consumption and Production nodes.
	 */
	private boolean updateTaskCycleTimes() {
		boolean reCalculate = false;
		for (Task task : getAllTasks()) {
			long minimumCycleTime = 0;

			// The fold starts at 0 because gcd(x, 0) is x. For node times 20000 and 30000 the task
			// gets 10000. If no non-global participating node exists, a free task is set to 0 and
			// then collected as a zero-cycle task.
			for (Iterator<Production> iterator = task.getProductions().iterator(); iterator.hasNext();) {
				Production production = iterator.next();
				if (production.isSchedulingParticipant()) {
					if (!production.isGlobalNode()) {
						// This relies on every participating node having received a DataNode in
						// registerProductions or registerConsumptions.
						minimumCycleTime = greatestCommonDivisor(getDataNodes().get(production).getCycleTime(), minimumCycleTime);
					}
				}
			}
			for (Iterator<Consumption> iterator = task.getConsumptions().iterator(); iterator.hasNext();) {
				Consumption consumption = iterator.next();
				if (consumption.isSchedulingParticipant()) {
					if (!consumption.isGlobalNode()) {
						minimumCycleTime = greatestCommonDivisor(getDataNodes().get(consumption).getCycleTime(), minimumCycleTime);
					}
				}
			}

			if (!task.isFixedCycleTime()) {
				task.setCycleTime(minimumCycleTime);
			}

			// Only tasks of end point entities are validated. reCalculate is overwritten each
			// iteration, but the break keeps a true result.
			if (task.getParentEntity() instanceof SSPEndPointSystemEntity) {
				reCalculate = validateTaskCycleTime(task, (SSPEndPointSystemEntity) task.getParentEntity());
			}
			if (reCalculate) {
				break;
			}
		}
		return reCalculate;
	}

	/**
	 * Validate that the cycle time of the task is neither zero or exceeding the maximum cycle time of the Task.
	 * 
	 * @param task
	 * @return true if the task cycletime has changed, otherwise false
	 */
	private boolean validateTaskCycleTime(Task task, SSPEndPointSystemEntity endPoint) {
		boolean reCalculate = false;
		if (task.getCycleTime() == 0) {
			// Zero-cycle tasks are kept so calculateSystemCycleTime can exclude their nodes and
			// assignDefaultTaskCycleTimes can give them defaults.
			getZeroCycleTasks().add(task);
		} else {

			long taskCycleTime = task.getCycleTime();
			// If the time exceeds the task maximum, it is reduced through gcdLessThanMax and
			// checked against the permitted minimum. It is then pinned as fixed so the next pass
			// keeps it, and a full restart is requested.
			if (task.getCycleTime() > (task.getMaximalCycleTime())) {
				long oldTaskCycleTime = task.getCycleTime();
				taskCycleTime = SchedulingUtilities.gcdLessThanMax((int) task.getMaximalCycleTime(), task.getCycleTime(), task, getDataNodes());
				// check on task cycle time
				SchedulingUtilities.checkTaskCycleTimeGreaterThanMinPermitted(task, endPoint, taskCycleTime, getDataNodes());
				task.setCycleTime(taskCycleTime);
				task.setFixedCycleTime(true);
				reCalculate = true;
				String errorMessage = endPoint.getSchedulingStrategy().getGreaterThanMax(task, oldTaskCycleTime);
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, errorMessage, -1);
				logTrace(errorMessage + "\n");
			} else {
				SchedulingUtilities.checkTaskCycleTimeGreaterThanMinPermitted(task, endPoint, taskCycleTime, getDataNodes());
			}
		}
		return reCalculate;
	}

	/**
	 * Ensuring pre-defined cycle constraint times of devices are not exceeded.
	 */
	private void checkDeviceCycleConstraints(NetworkRuntime runtime) {
		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		while (it.hasNext()) {
			PilzDevice device = it.next();
			// skip devices with a running tool, without module bus support and OPC server devices
			if (!device.isToolRunning() && SchedulingUtilities.deviceSupportsModuleBus(SchedulingUtilities.getDevice(device)) && !SchedulingUtilities.isOpcServerDevice(device)) {
				// A tick exactly equal to a device minimum or maximum matches none of the branches
				// and is left unchanged without a message.
				if ((runtime.getSystemCycleTickTime() > device.getMinimalCycleTime()) && (runtime.getSystemCycleTickTime() < device.getMaximalCycleTime())) {
					String errorMessage = "System Cycle time: " + runtime.getSystemCycleTickTime() / 1000 + " milli-seconds is within the predefined cycle constraints of the device: " + device.getDeviceName() + " whose min cycle time is: " + device.getMinimalCycleTime() / 1000 + " milli-seconds and whose max cycle time is: " + device.getMaximalCycleTime() / 1000 + " milli-seconds";
					logTrace(errorMessage + "\n");
				} else if (runtime.getSystemCycleTickTime() > device.getMaximalCycleTime()) {
					long oldSystemCycleTickTime = runtime.getSystemCycleTickTime();
					// The reduced tick is checked against the device minimum before it is stored.
					// Later devices in this loop compare against the reduced value.
					long gcdLessThanMaxForDevice = SchedulingUtilities.gcdLessThanMaxForDevice(runtime.getSystemCycleTickTime(), device);
					verifyDeviceCycleTime(device, gcdLessThanMaxForDevice);

					runtime.setSystemCycleTickTime(gcdLessThanMaxForDevice);
					String errorMessage = NLS.bind(PluginTexts.Scheduling_Message5, new String[] { String.valueOf(oldSystemCycleTickTime / 1000), String.valueOf(device.getMinimalCycleTime() / 1000), String.valueOf(device.getMaximalCycleTime() / 1000), device.getDeviceName(), String.valueOf(runtime.getSystemCycleTickTime() / 1000) });

					logTrace(errorMessage + "\n");
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, errorMessage, -1);
				} else if (runtime.getSystemCycleTickTime() < device.getMinimalCycleTime()) {
					String errorMessage = NLS.bind(PluginTexts.Scheduling_Message7, new String[] { String.valueOf(runtime.getSystemCycleTickTime() / 1000), String.valueOf(device.getMinimalCycleTime() / 1000), String.valueOf(device.getMaximalCycleTime() / 1000), device.getDeviceName() });

					getLogger().error(errorMessage + "\n");
					PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1);

					// Raising the tick cannot be done here, so a tick below a device minimum
					// aborts the build.
					throw new RuntimeException(errorMessage + "\n");
				}
			}
		}
	}

	/**
	 * Fails the build if the reduced cycle time is below the minimal cycle time of the device.
	 */
	private void verifyDeviceCycleTime(PilzDevice device, long gcdLessThanMaxForDevice) {

		if (gcdLessThanMaxForDevice < device.getMinimalCycleTime()) {
			String errorMessage = NLS.bind(PluginTexts.Scheduling_Message7, new String[] { String.valueOf(gcdLessThanMaxForDevice / 1000), String.valueOf(device.getMinimalCycleTime() / 1000), String.valueOf(device.getMaximalCycleTime() / 1000), device.getDeviceName() });

			getLogger().error(errorMessage + "\n");
			PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1);

			throw new RuntimeException(errorMessage + "\n");
		}
	}

	/**
	 * Propagate the common task cycle times.
	 */
	private void propagateCycleTimes() {
		ArrayList<DataFlowNode> nodes = new ArrayList<DataFlowNode>();

		nodes.addAll(getProductionNodes());
		nodes.addAll(getConsumptionNodes());

		for (DataFlowNode dataFlowNode : nodes) {
			DataNode dataNode = getDataNodes().get(dataFlowNode);
			if (!dataNode.isFixedCycleTime()) {
				dataNode.setCycleTime(dataFlowNode.getParentTasks().get(0).getCycleTime());
			}
		}
	}

	/**
	 * Calculate and set the system cycle time. The cycle time will be set to the greatest common divisor of all unique colouring values. This will allow for every colouring value to be addressed within the calculated
	 * system cycle time.
	 */
	private boolean calculateSystemCycleTime(NetworkRuntime runtime) {
		ArrayList<DataFlowNode> initialSearchNodes = new ArrayList<DataFlowNode>();

		initialSearchNodes.addAll(getProductionNodes());
		initialSearchNodes.addAll(getConsumptionNodes());

		// Nodes of zero-cycle tasks are left out of the GCD. If only such nodes exist, the else
		// branch supplies a non-zero time instead of 0.
		for (Task task : getZeroCycleTasks()) {
			initialSearchNodes.removeAll(task.getConsumptions());
			initialSearchNodes.removeAll(task.getProductions());
		}

		if (initialSearchNodes.size() >= 1) {
			// Example: node times 20000 and 30000 plus a fixed non-dataflow task of 50000 give a
			// system tick of 10000.
			Long greatestCommonDivisor = getDataNodes().get(initialSearchNodes.get(0)).getCycleTime();
			for (int i = 0; i < initialSearchNodes.size() - 1; i++) {
				Long compareVal = getDataNodes().get(initialSearchNodes.get(i + 1)).getCycleTime();

				greatestCommonDivisor = greatestCommonDivisor(greatestCommonDivisor.longValue(), compareVal.longValue());
			}
			for (Task task : getAllFixedNonDataflowParticipatingTasks()) {
				greatestCommonDivisor = greatestCommonDivisor(greatestCommonDivisor.longValue(), task.getCycleTime());
			}
			setSystemCycleTime(runtime, greatestCommonDivisor.longValue());
		} else {
			// there are no dataflow participating tasks
			long systemCycleTime = 0;
			// With no participating nodes, the tick is the GCD of the fixed non-dataflow task
			// times. Only when there are none either is DEFAULT_CYCLE_TIME used.
			if (getAllFixedNonDataflowParticipatingTasks().size() != 0) {
				for (Task task : getAllFixedNonDataflowParticipatingTasks()) {
					if (systemCycleTime != 0) {
						systemCycleTime = greatestCommonDivisor(systemCycleTime, task.getCycleTime());
					} else {
						systemCycleTime = task.getCycleTime();
					}
				}
			} else {
				systemCycleTime = DEFAULT_CYCLE_TIME;

			}
			setSystemCycleTime(runtime, systemCycleTime);
		}

		// Device limits may still lower the tick. This must happen before the tick is copied to
		// the devices and before default task times are assigned.
		checkDeviceCycleConstraints(runtime);

		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		while (it.hasNext()) {
			PilzDevice device = it.next();
			// skip devices with a running tool and OPC server devices
			if (!device.isToolRunning() && !SchedulingUtilities.isOpcServerDevice(device)) {
				device.setDeviceCycleTime(getSystemCycleTime(runtime));
			}
		}

		// Any default assigned to a zero-cycle task requests a full restart. The multipliers are
		// still written to the model first.
		boolean requiresCompleteRecalculation = assignDefaultTaskCycleTimes(runtime.getSystemCycleTickTime());
		updateCycleMultipliers(initialSearchNodes);
		return requiresCompleteRecalculation;
	}

	private void updateCycleMultipliers(ArrayList<DataFlowNode> nodes) {
		for (DataFlowNode dataFlowNode : nodes) {
			DataNode dataNode = getDataNodes().get(dataFlowNode);
			long taskCycleTime = dataFlowNode.getParentTasks().get(0).getCycleTime();
			if (taskCycleTime > 0) {
				// Example: node time 40000 with task time 10000 gives a multiplier of 4.
				long value = dataNode.getCycleTime() / taskCycleTime;
				if (dataFlowNode.isAutoCalcCycleTimeEnabled()) {
					if (value <= dataFlowNode.getMaxCycleMultiplier() && value >= dataFlowNode.getMinCycleMutiplier()) {
						dataFlowNode.setCycleMultiplier(value);
					} else if (value > dataFlowNode.getMaxCycleMultiplier()) {
						// invalid max
						long modifiedValue = greatestCommonDivisor(value, dataFlowNode.getMaxCycleMultiplier());
						if (modifiedValue >= dataFlowNode.getMinCycleMutiplier()) {
							dataFlowNode.setCycleMultiplier(modifiedValue);
						}
					} else {
						// invalid min
						dataFlowNode.setCycleMultiplier(1);
					}
				} else if (dataNode.isFixedCycleTime()) {
					if (value <= dataFlowNode.getMaxCycleMultiplier() && value >= dataFlowNode.getMinCycleMutiplier()) {
						dataFlowNode.setCycleMultiplier(value);
					} else {
						String errorMessage = PluginTexts.Scheduling_Message22;
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_ERROR, errorMessage, -1);
						throw new RuntimeException(SchedulingManager.class + " Build failed as the cycle multiplier is out of bounds.");
					}
				} else {
					dataFlowNode.setCycleMultiplier(1);
				}
			} else {
				// A task time of 0 resets auto-calculated nodes to 1. Other nodes keep their
				// multiplier.
				if (taskCycleTime == 0 && dataFlowNode.isAutoCalcCycleTimeEnabled()) {
					dataFlowNode.setCycleMultiplier(1);
				}
			}
		}
	}

	/**
	 * Assign task nodes with a colour time of "0" with the default task cycle time.
	 * 
	 * @param systemCycleTime
	 * @return true if any task cycle time has been assigned
	 */
	private boolean assignDefaultTaskCycleTimes(long systemCycleTime) {
		boolean reCalculate = false;
		// The external device settings file is read before the strategy supplies defaults.
		SchedulingUtilities.retrieveExternalDeviceSettings(new File(SchedulingUtilities.EXTERNAL_RUNTIME_CONFIGURATION_SETTINGS_FILE));

		for (Task task : getAllTasks()) {
			if (task.getCycleTime() == 0) {
				long taskCycleTime = 0;
				// Tasks outside an end point entity get 0, but are still marked fixed and still
				// request a restart.
				if (task.getParentEntity() instanceof SSPEndPointSystemEntity) {
					SSPEndPointSystemEntity sspEndPoint = (SSPEndPointSystemEntity) task.getParentEntity();
					taskCycleTime = sspEndPoint.getSchedulingStrategy().getDefaultTaskTime(task);

				}
				task.setCycleTime(taskCycleTime);
				task.setFixedCycleTime(true);
				reCalculate = true;
			}
		}
		return reCalculate;
	}

	/**
	 * Compute the Colouring Cycle Time Values based on the DataNode's current Colouring Cycle Time List.
	 * 
	 */
	private void computeColouringCycleTimes() {
		for (Production production : getProductionNodes()) {
			DataNode dataNode = getDataNodes().get(production);
			if (!dataNode.isFixedCycleTime()) {
				computeNodeCycleTime(dataNode);
			}
		}

		for (Consumption consumption : getConsumptionNodes()) {
			DataNode dataNode = getDataNodes().get(consumption);
			if (!dataNode.isFixedCycleTime()) {
				computeNodeCycleTime(dataNode);
			}
		}
	}

	/**
	 * Compute the Data Node's Cycle Time as the greatest common divisor of its colour values.
	 * 
	 * @param dataNode
	 *            <b>Required<b> (<code>DataNode</code>)
	 */
	private void computeNodeCycleTime(DataNode dataNode) {
		// At least one colouring value is required; get(0) on an empty list throws. Example:
		// 20000, 30000 and 45000 give 10000 and then 5000.
		if (dataNode.getColouringCycleTimes().size() > 1) {
			Long greatestCommonDivisor = dataNode.getColouringCycleTimes().get(0);
			for (int i = 0; i < dataNode.getColouringCycleTimes().size() - 1; i++) {
				Long compareVal = dataNode.getColouringCycleTimes().get(i + 1);
				greatestCommonDivisor = Long.valueOf(greatestCommonDivisor(greatestCommonDivisor.longValue(), compareVal.longValue()));
			}
			dataNode.setCycleTime(greatestCommonDivisor.longValue());
		} else {
			dataNode.setCycleTime(dataNode.getColouringCycleTimes().get(0).longValue());
		}
	}

	/**
	 * Returns the greatest common divisor for any two long parameters.
	 * 
	 * @param a
	 * @param b
	 * @return the greatest common divisor
	 */
	private long greatestCommonDivisor(long a, long b) {
		// Euclid's algorithm. gcd(a, 0) is a, so 0 is the neutral start value, and gcd(0, 0) is 0.
		// Example: gcd(30000, 20000) goes to gcd(20000, 10000), then gcd(10000, 0), which is
		// 10000.
		if (b == 0) {
			return a;
		} else {
			return (greatestCommonDivisor(b, a % b));
		}
	}

	/**
	 * Log the results of the scheduling algorithm at trace level.
	 */
	private void logSchedulingResults(NetworkRuntime runtime) {
		for (Consumption consumption : getConsumptionNodes()) {

			DataNode dataNode = getDataNodes().get(consumption);
			logTrace("consumption name: " + consumption.getConsumptionName());
			if (!dataNode.isFixedCycleTime()) {
				logTrace("Variable Cycle Time: " + dataNode.getCycleTime());
				for (Long cycleTime : dataNode.getColouringCycleTimes()) {
					logTrace("Colour value: " + cycleTime.longValue());
				}
			} else {
				logTrace("Fixed Cycle Time: " + dataNode.getCycleTime());
			}

			logTrace("Consumption Ticks: " + dataNode.getCycleTicks());
			logTrace("Consumption Grace Time: " + consumption.getGraceTime() + "\n\n");
		}
		logTrace("================================");
		for (Production production : getProductionNodes()) {
			DataNode dataNode = getDataNodes().get(production);
			logTrace("production name: " + production.getProductionName());
			if (!dataNode.isFixedCycleTime()) {
				logTrace("Variable Cycle Time: " + dataNode.getCycleTime());
				for (Long cycleTime : dataNode.getColouringCycleTimes()) {
					logTrace("Colour value: " + cycleTime.longValue());
				}
			} else {
				logTrace("Fixed Cycle Time: " + dataNode.getCycleTime());
			}
			logTrace("Production Ticks: " + dataNode.getCycleTicks());
			logTrace("Production Valid Time: " + production.getValidTime() + "\n\n");
		}
		logTrace("================================");
		logTrace("CONNECTIONS");
		for (Consumption consumption : getConsumptionNodes()) {
			logTrace("Consumption Name: " + consumption.getConsumptionName());
			logTrace("connected to dependees/dependents: ");

			for (Iterator<DataFlowNode> it = consumption.getDependees().iterator(); it.hasNext();) {
				DataFlowNode dataFlowNode = it.next();
				// Any node that is not a Consumption is cast to Production.
				if (dataFlowNode instanceof Consumption) {
					Consumption connectedConsumption = (Consumption) dataFlowNode;
					logTrace("connected dependee: " + connectedConsumption.getConsumptionName());
				} else {
					Production connectectProduction = (Production) dataFlowNode;
					logTrace("connected dependee: " + connectectProduction.getProductionName());
				}
			}
			for (Iterator<DataFlowNode> it = consumption.getDependents().iterator(); it.hasNext();) {
				DataFlowNode dataFlowNode = it.next();
				if (dataFlowNode instanceof Consumption) {
					Consumption connectedConsumption = (Consumption) dataFlowNode;
					logTrace("connected dependant: " + connectedConsumption.getConsumptionName());
				} else {
					Production connectectProduction = (Production) dataFlowNode;
					logTrace("connected dependant: " + connectectProduction.getProductionName());
				}
			}
			logTrace("=====\n\n");
		}
		for (Production production : getProductionNodes()) {
			logTrace("Production Name: " + production.getProductionName());
			logTrace("connected to dependees/dependents: ");
			for (Iterator<DataFlowNode> it = production.getDependents().iterator(); it.hasNext();) {
				DataFlowNode dataFlowNode = it.next();
				if (dataFlowNode instanceof Consumption) {
					Consumption connectedConsumption = (Consumption) dataFlowNode;
					logTrace("connected dependant: " + connectedConsumption.getConsumptionName());
				} else {
					Production connectectProduction = (Production) dataFlowNode;
					logTrace("connected dependant: " + connectectProduction.getProductionName());
				}
			}
			for (Iterator<DataFlowNode> it2 = production.getDependees().iterator(); it2.hasNext();) {
				DataFlowNode dataFlowNode = it2.next();
				if (dataFlowNode instanceof Consumption) {
					Consumption connectedConsumption = (Consumption) dataFlowNode;
					logTrace("connected dependee: " + connectedConsumption.getConsumptionName());
				} else {
					Production connectectProduction = (Production) dataFlowNode;
					logTrace("connected dependee: " + connectectProduction.getProductionName());
				}
			}
			logTrace("=====\n\n");
		}
		logTrace("TASK CYCLE TIMES");
		logTrace("=====");
		for (Task task : getAllTasks()) {
			logTrace("task: " + task.getTaskName() + "\n" + " cycle time: " + task.getCycleTime() / 1000 + "\n");

		}
		logTrace("System cycle time: " + runtime.getSystemCycleTickTime());

	}

	/**
	 * Resolves the cycle times of the tasks that are of "fixed cycle time"-type.
	 */
	private void resolveFixedTasks() {
		boolean fixedExternalDependTaskExists = false;
		for (Task task : getAllTasks()) {
			if (task.isFixedCycleTime() && hasExternalDependencies(task)) {
				fixedExternalDependTaskExists = true;
				break;
			}
		}
		boolean modTCPColouringTimeExists = false;
		if (!fixedExternalDependTaskExists) {
			for (Task task : getAllTasks()) {

				// This runs before the propagation at the end of this method, so only the
				// colouring values the DataNodes were created with are seen.
				if (isModbusTask(task) && hasNonZeroColouringTime(task)) {
					modTCPColouringTimeExists = true;
					break;
				}

			}

		}

		for (Task task : getAllFixedNonDataflowParticipatingTasks()) {
			if (task.isFixedCycleTime() && hasExternalDependencies(task)) {
				fixedExternalDependTaskExists = true;
				break;
			}
		}
		// With no fixed task tied to another task's data and no Modbus task carrying a colouring
		// time, nothing can anchor the colouring. Every free task is then pinned to its strategy
		// default instead.
		if (!fixedExternalDependTaskExists && !modTCPColouringTimeExists) {
			boolean removedFixedTask = false;
			for (Task task : getAllTasks()) {
				if (!task.isFixedCycleTime()) {
					// The fixed flag is written to the model task, so on the next pass its nodes
					// are registered as fixed DataNodes.
					task.setFixedCycleTime(true);
					// Listing the task here puts its default time into the system cycle GCD in
					// calculateSystemCycleTime, even when the task has data flow nodes.
					getAllFixedNonDataflowParticipatingTasks().add(task);
					long taskCycleTime = 0;
					if (task.getParentEntity() instanceof SSPEndPointSystemEntity) {
						SSPEndPointSystemEntity SSPEndPointSystemEntity = (SSPEndPointSystemEntity) task.getParentEntity();
						taskCycleTime = SSPEndPointSystemEntity.getSchedulingStrategy().getDefaultTaskTime(task);

					}
					task.setCycleTime(taskCycleTime);
				}
			}
			if (removedFixedTask) {
				String errorMessage = PluginTexts.Scheduling_Message10;
				PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_WARNING, errorMessage, -1);
				logTrace(errorMessage + "\n");
			}
		} else {
			logTrace("Fixed Task(s) or a Modbus Task with a Connection Cycle Time exists within dependency graph" + "\n");
		}
		// Colouring flows forward from productions to their dependents and backward from
		// consumptions to their dependees.
		for (Iterator<? extends DataFlowNode> iterator2 = getProductionNodes().iterator(); iterator2.hasNext();) {
			DataFlowNode node = iterator2.next();
			propagateColouringCycleTime(node, true);

		}
		for (Iterator<? extends DataFlowNode> iterator2 = getConsumptionNodes().iterator(); iterator2.hasNext();) {
			DataFlowNode node = iterator2.next();
			propagateColouringCycleTime(node, false);
		}

	}

	/**
	 * Returns a boolean value indicating whether the task has a dependency to data flow nodes of other tasks.
	 * 
	 * @param task
	 * @return true if a dependency to another task exists
	 */
	private boolean hasExternalDependencies(Task task) {
		boolean hasDependencies = false;
		List<DataFlowNode> nodes = new ArrayList<DataFlowNode>();
		nodes.addAll(task.getProductions());
		nodes.addAll(task.getConsumptions());

		for (DataFlowNode node : nodes) {
			List<DataFlowNode> relatedNodes = new ArrayList<DataFlowNode>();
			relatedNodes.addAll(node.getDependees());
			relatedNodes.addAll(node.getDependents());

			for (DataFlowNode iNode : relatedNodes) {
				// Tasks are compared by identity. Any related node owned by another task counts,
				// whether it is a dependee or a dependent.
				for (Iterator<Task> iterator = iNode.getParentTasks().iterator(); iterator.hasNext();) {
					Task t = iterator.next();
					if (t != task) {
						return true;
					}
				}
			}
		}
		return hasDependencies;
	}

	/**
	 * Returns a boolean value indicating whether any production or consumption of the task has a colouring cycle time that is not 0.
	 * 
	 * @param task
	 * @return true if a non-zero colouring cycle time exists
	 */
	private boolean hasNonZeroColouringTime(Task task) {

		for (Iterator<Production> iterator = task.getProductions().iterator(); iterator.hasNext();) {
			Production production = iterator.next();
			if (!production.isSchedulingParticipant()) {
				continue;
			}
			for (Iterator<Long> cycleIt = getDataNodes().get(production).getColouringCycleTimes().iterator(); cycleIt.hasNext();) {
				long cycleTime = cycleIt.next();
				if (cycleTime != 0) {
					return true;
				}
			}
		}

		for (Iterator<Consumption> iterator2 = task.getConsumptions().iterator(); iterator2.hasNext();) {
			Consumption consumption = iterator2.next();
			if (!consumption.isSchedulingParticipant()) {
				continue;
			}
			for (Iterator<Long> cycleIt2 = getDataNodes().get(consumption).getColouringCycleTimes().iterator(); cycleIt2.hasNext();) {
				long cycleTime = cycleIt2.next();
				if (cycleTime != 0) {
					return true;
				}
			}

		}
		return false;
	}

	/**
	 * Returns whether the task belongs to the Modbus TCP entity.
	 */
	private boolean isModbusTask(Task task) {
		// The comparison ignores case. The task must have a parent entity.
		return task.getParentEntity().getEntityName().equalsIgnoreCase(SystemEntityNames.MODBUS_TCP_ENTITY);
	}

	/**
	 * Propagate the colouring time of the provided seed node. The seed node will be an instance of Production or Consumption and the search direction will be based on a flag.
	 * 
	 * @boolean (<code>flag</code>), if "true", search forwards. If "false", search backwards.
	 * @param seedNode
	 * 
	 */
	private void propagateColouringCycleTime(DataFlowNode seedNode, boolean flag) {
		// Depth-first walk: it follows dependents when flag is true and dependees when false.
		// Recursion depth grows with the length of the dependency chain.
		ArrayList<DataFlowNode> searchNodes = new ArrayList<DataFlowNode>();

		if (flag) {
			searchNodes.addAll(seedNode.getDependents());
		} else {
			searchNodes.addAll(seedNode.getDependees());
		}
		for (DataFlowNode newSeedNode : searchNodes) {
			if (newSeedNode.isSchedulingParticipant()) {

				DataNode newSeedDataNode = getDataNodes().get(newSeedNode);
				// Fixed nodes and non-participants stop the spread: they neither record the value
				// nor pass it on.
				if (!newSeedDataNode.isFixedCycleTime()) {
					Long cycleTimeGreatestCommonDivisor = getDataNodes().get(seedNode).getCycleTime();
					// A value already recorded on a node is not added again and not propagated
					// further. This is what ends the recursion when the dependency graph contains
					// cycles.
					if (!newSeedDataNode.colourTimeAlreadyRecorded(cycleTimeGreatestCommonDivisor)) {
						newSeedDataNode.getColouringCycleTimes().add(cycleTimeGreatestCommonDivisor);
						// This keeps the last value received. computeColouringCycleTimes later
						// replaces it with the GCD of all recorded values.
						newSeedDataNode.setCycleTime(cycleTimeGreatestCommonDivisor.longValue());
						propagateColouringCycleTime(newSeedNode, flag);
					}
				}
			}
		}
	}

	/**
	 * Build up the Dependency Graph by making use of the solid-line Consumption latency data and broadcasting relationship between the Production and Consumption nodes.
	 * 
	 * @param runtime
	 *            <b>Required<b> (<code>NetworkRuntime</code>)
	 */
	private void buildDataNodes(NetworkRuntime runtime) {

		List<PilzDevice> devices = runtime.getDevices();
		Iterator<PilzDevice> it = devices.iterator();
		while (it.hasNext()) {
			PilzDevice device = it.next();
			List<ISystemEntity> entities = device.getSystemEntities();
			Iterator<ISystemEntity> it2 = entities.iterator();
			while (it2.hasNext()) {
				ISystemEntity systemEntity = it2.next();
				if (systemEntity instanceof SSPSystemEntity) {
					SSPSystemEntity sspSystemEntity = (SSPSystemEntity) systemEntity;
					registerEntityDataFlows(getProductionNodes(), getConsumptionNodes(), sspSystemEntity);
				} else {
					continue;
				}
			}

		}

		// This must run after all entities have been registered, since it works on the complete
		// production and consumption lists.
		new CPDependencyUtil().determineSolidLineConsumptionDependencies(runtime, this.productionNodes, this.consumptionNodes, this.buildContext);

	}

	/**
	 * Collects the tasks of the given entity and registers their productions and consumptions.
	 */
	private void registerEntityDataFlows(ArrayList<Production> allEntityProductions, ArrayList<Consumption> allConsumptions, SSPSystemEntity sspSystemEntity) {

		List<Task> allTasks = sspSystemEntity.getTasks();
		Iterator<Task> it = allTasks.iterator();
		while (it.hasNext()) {
			Task task = it.next();
			// Tasks with data flow nodes always join allTasks. Node-less fixed tasks only feed the
			// system tick. Node-less free tasks join allTasks unless their device has a running
			// tool.
			if (task.getConsumptions().size() > 0 || task.getProductions().size() > 0) {
				getAllTasks().add(task);
			} else {
				if (task.isFixedCycleTime()) {
					getAllFixedNonDataflowParticipatingTasks().add(task);
				} else {
					if (!task.isFixedCycleTime()) {
						if (!task.getParentEntity().getParentDevice().isToolRunning()) {
							getAllTasks().add(task);
						}
					}
				}
			}
			registerProductions(getProductionNodes(), task.getProductions(), task);
			registerConsumptions(getConsumptionNodes(), task.getConsumptions(), task);
		}
	}

	/**
	 * Adds Consumptions to the DataNode map and also to a localised list <code>list</code>.
	 * 
	 * @param consumptions
	 *            <b>Required<b> (<b>Required</b> ((<code>ArrayList</code>))
	 * @param eList
	 *            <b>Required<b> (<code>EList</code>)
	 * @param task
	 *            <b>Required<b> (<code>Task</code>)
	 */
	private void registerConsumptions(ArrayList<Consumption> consumptions, EList<Consumption> eList, Task task) {
		DataNode dataNode;
		for (Consumption consumption : eList) {
			if (consumption.isSchedulingParticipant()) {
				consumptions.add(consumption);
				if (task.isFixedCycleTime()) {
					// A global node of a fixed task gets a non-fixed DataNode seeded with the task
					// time, so colouring can still reach it.
					if (consumption.isGlobalNode()) {
						dataNode = new DataNode(false, task.getCycleTime());
						getDataNodes().put(consumption, dataNode);
					} else {
						dataNode = new DataNode(task.isFixedCycleTime(), task.getCycleTime());
						getDataNodes().put(consumption, dataNode);
					}
				} else {
					if (task.getParentEntity() instanceof SSPEndPointSystemEntity) {
						SSPEndPointSystemEntity sspEndPointSystemEntity = (SSPEndPointSystemEntity) task.getParentEntity();
						// For free tasks, the end point strategy chooses the initial timing and
						// fixed state.
						dataNode = (DataNode) sspEndPointSystemEntity.getSchedulingStrategy().determineInitialDataNodeTiming(task, consumption);
						getDataNodes().put(consumption, dataNode);
					}
				}
			}
		}
	}

	/**
	 * Adds Productions to the DataNode map and also to a localised list <code>list</code>.
	 * 
	 * @param list
	 *            <b>Required<b> (<code>ArrayList</code>)
	 * @param eList
	 *            <b>Required<b> (<code>EList</code>)
	 * @param task
	 *            <b>Required<b> (<code>Task</code>)
	 */
	private void registerProductions(ArrayList<Production> list, EList<Production> eList, Task task) {

		DataNode dataNode;
		for (Production production : eList) {
			if (production.isSchedulingParticipant()) {
				list.add(production);
				if (task.isFixedCycleTime()) {
					// Same rule as for consumptions: global nodes stay non-fixed so colouring can
					// reach them.
					if (production.isGlobalNode()) {
						dataNode = new DataNode(false, task.getCycleTime());
						getDataNodes().put(production, dataNode);
					} else {
						dataNode = new DataNode(task.isFixedCycleTime(), task.getCycleTime());
						getDataNodes().put(production, dataNode);
					}
				} else {
					if (task.getParentEntity() instanceof SSPEndPointSystemEntity) {
						SSPEndPointSystemEntity sspEndPointSystemEntity = (SSPEndPointSystemEntity) task.getParentEntity();
						dataNode = (DataNode) sspEndPointSystemEntity.getSchedulingStrategy().determineInitialDataNodeTiming(task, production);
						getDataNodes().put(production, dataNode);
					}
				}
			}
		}
	}

	private static void logTrace(String message) {
		if (getLogger().isTraceEnabled()) {
			getLogger().trace(message);
		}
	}

	/**
	 * @return the productionNodes
	 */
	private ArrayList<Production> getProductionNodes() {
		return productionNodes;
	}

	/**
	 * @param productionNodes
	 *            the productionNodes to set
	 */
	private void setProductionNodes(ArrayList<Production> productionNodes) {
		this.productionNodes = productionNodes;
	}

	/**
	 * @return the consumptionNodes
	 */
	private ArrayList<Consumption> getConsumptionNodes() {
		return consumptionNodes;
	}

	/**
	 * @param consumptionNodes
	 *            the consumptionNodes to set
	 */
	private void setConsumptionNodes(ArrayList<Consumption> consumptionNodes) {
		this.consumptionNodes = consumptionNodes;
	}

	/**
	 * @return the zeroCycleTasks
	 */
	private ArrayList<Task> getZeroCycleTasks() {
		return zeroCycleTasks;
	}

	/**
	 * @param zeroCycleTasks
	 *            the zeroCycleTasks to set
	 */
	private void setZeroCycleTasks(ArrayList<Task> zeroCycleTasks) {
		this.zeroCycleTasks = zeroCycleTasks;
	}

	/**
	 * @return the dataNodes
	 */
	private HashMap<DataFlowNode, DataNode> getDataNodes() {
		return dataNodes;
	}

	/**
	 * @param dataNodes
	 *            the dataNodes to set
	 */
	private void setDataNodes(HashMap<DataFlowNode, DataNode> dataNodes) {
		this.dataNodes = dataNodes;
	}

	/**
	 * @return the systemCycleTime
	 */
	private long getSystemCycleTime(NetworkRuntime runtime) {
		return runtime.getSystemCycleTickTime();
	}

	/**
	 * @param systemCycleTime
	 *            the systemCycleTime to set
	 */
	private void setSystemCycleTime(NetworkRuntime runtime, long systemCycleTime) {
		runtime.setSystemCycleTickTime(systemCycleTime);
	}

	/**
	 * @return the allTasks
	 */
	private ArrayList<Task> getAllTasks() {
		return allTasks;
	}

	/**
	 * @param allTasks
	 *            the allTasks to set
	 */
	private void setAllTasks(ArrayList<Task> allTasks) {
		this.allTasks = allTasks;
	}

	/**
	 * @return the allFixedNonDataflowParticipatingTasks
	 */
	public ArrayList<Task> getAllFixedNonDataflowParticipatingTasks() {
		return allFixedNonDataflowParticipatingTasks;
	}

	/**
	 * @param allFixedNonDataflowParticipatingTasks
	 *            the allFixedNonDataflowParticipatingTasks to set
	 */
	public void setAllFixedNonDataflowParticipatingTasks(ArrayList<Task> allFixedNonDataflowParticipatingTasks) {
		this.allFixedNonDataflowParticipatingTasks = allFixedNonDataflowParticipatingTasks;
	}

	public static void printDomainScheduleInformation(IPasProject project, BufferedWriter writer) {

		IConfigurationElement[] elementArray = getExtensionConfigurationElements(SchedulingManager.SCHEDULING_PRINTER_EXTENSION_POINT);

		if (elementArray.length == 0) {
			return;
		}

		// One SchedulePrinter per registered extension element, all writing to the same writer in
		// registry order.
		for (int i = 0; i < elementArray.length; i++) {
			SchedulePrinter schedulePrinter = new SchedulePrinter(elementArray[i]);
			schedulePrinter.printSchedule(project, writer);
		}

	}

	/**
	 * @param extensionPointId
	 *            the extension point id that the extension should be under
	 * @return an array of configuration elements for IExtensions for this extension point
	 */
	private static IConfigurationElement[] getExtensionConfigurationElements(String extensionPointId) {
		// retrieve the extension registry

		IExtensionRegistry registry = Platform.getExtensionRegistry();

		// without a registry, return an empty array

		if (registry == null) {

			// Returning an empty array lets callers loop without null checks.
			return new IConfigurationElement[0];

		}

		IExtensionPoint extensionPoint = registry.getExtensionPoint(extensionPointId);

		// without the extension point, return an empty array

		if (extensionPoint == null) {

			return new IConfigurationElement[0];

		}

		return extensionPoint.getConfigurationElements();

	}
}
