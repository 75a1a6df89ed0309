/*
 * Implements the scheduling-strategy callbacks for entities handled here: reporting task cycle
 * times, grace times for consumptions, valid times for productions, default task times and the
 * text of out-of-range cycle-time messages. Task cycle times are stored in microseconds and
 * divided by MICRO_SECOND_MULTIPLIER when put into build messages. The grace and valid-time rules
 * act only when the node's first parent task belongs to a HalRuntimeEntity, and leave every other
 * node untouched. Global nodes get the widest timing: the infinite valid time, or a grace based on
 * the smallest cycle time across all involved entities.
 */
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
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

@SuppressWarnings("serial")
public class HalSTSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy{


	/**
	 * Used as the display divisor in messages (integer division, so 2500 shows as 2) and as the
	 * margin added to grace times.
	 */
	private static final int MICRO_SECOND_MULTIPLIER = 1000;

	/**
	 * The time stamp for a production time that is infinite in microsecond.
	 */
	private static final long INFINITE_PRODUCTION_VALID_TIME = 4294967295L;
	
	/**
	 * Created lazily by getLogger and shared by all instances; it is obtained for
	 * SchedulingManager, so messages go under that logger's category.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SchedulingManager.class);
		}

		return logger;
	}

	/**
	 * Drops the message unless info logging is enabled.
	 */
	private static void logInfoMessage(String message){
		if (getLogger().isInfoEnabled()){
			getLogger().info(message);
		}
	}

	/**
	 * Reports the cycle time of every {@link Task} of the entity as a build
	 * result marker and writes it back to the task, unless the tool is running
	 * on the parent device.
	 * 
	 * @param systemEntity the entity whose tasks are processed
	 * @param hyperPeriod not used
	 */
	@Override
	public void applyTaskCycleTimeStrategy(
			SSPSystemEntity systemEntity, long hyperPeriod) {		
		getParent();
		PilzDevice parentDevice = null;
		SSPSystemEntity sspSysEntity = systemEntity;
		{
			parentDevice = sspSysEntity.getParentDevice();
			List<Task> entityTasks = new ArrayList<Task>();
			// The loop runs over a copy taken before any task is written back.
			entityTasks.addAll(systemEntity.getTasks());
			if(!parentDevice.isToolRunning())
			{
				for (Task t : entityTasks) {
					if(t != null){
						long cycleTime = t.getCycleTime();

						String deviceName = parentDevice.getDeviceName();

						// One info marker is created per non-null task, with the device name, the
						// task name and the cycle time divided by 1000.
						PlatformMarkerUtil.createBuildResultsMarker(IMarker.SEVERITY_INFO, 
								NLS.bind(Messages.HAL_ST_BUILD_MESSAGE, new String[] { deviceName,  t.getTaskName()+"",  cycleTime/MICRO_SECOND_MULTIPLIER+""}),//$NON-NLS-1$
								null, BuildManager.isBuildRunning());
						t.setCycleTime(cycleTime);
						logInfoMessage("Hal entity on device: "+parentDevice.getDeviceName()+" has been updated to be represented in micro-seconds to "+t.getCycleTime()+"\n");
					}
				}
			}
		}
	}

	@Override
	public EList<Long> returnAllProductionRates(SSPSystemEntity systemEntity) {
		// Always a new empty list, so no production rates are reported.
		return new BasicEList<Long>();
	}

	/**
	 * Fills the message with the device name, the task name, and the current, minimal and maximal
	 * cycle times, each divided by 1000.
	 */
	@Override
	public String getLessThanMin(Task task,
			Map<DataFlowNode, EList<Long>> allProductionRates) {
		String messages = ""; //$NON-NLS-1$
		messages = NLS.bind(Messages.HAL_ST_BUILD_MESSAGE_MIN, new String[] { task.getParentEntity().getParentDevice().getDeviceName(), task.getTaskName(), task.getCycleTime()/MICRO_SECOND_MULTIPLIER+"", task.getMinimalCycleTime()/MICRO_SECOND_MULTIPLIER+"", task.getMaximalCycleTime()/MICRO_SECOND_MULTIPLIER+"" });//$NON-NLS-1$
		return messages;
	}

	/**
	 * Takes the same values as getLessThanMin plus the delay, also divided by 1000; for example a
	 * delay of 12000 shows as 12.
	 */
	@Override
	public String getGreaterThanMax(Task task, long delay) {
		String messages = ""; //$NON-NLS-1$
		messages = NLS.bind(Messages.HAL_ST_BUILD_MESSAGE_MAX,   new String[] { task.getParentEntity().getParentDevice().getDeviceName(), task.getTaskName(), task.getCycleTime()/MICRO_SECOND_MULTIPLIER+"", task.getMinimalCycleTime()/MICRO_SECOND_MULTIPLIER+"", task.getMaximalCycleTime()/MICRO_SECOND_MULTIPLIER+"", delay/MICRO_SECOND_MULTIPLIER+""});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		return messages;
	}

	/**
	 * The node is seeded only from the task's current cycle time and its fixed flag.
	 */
	@Override
	public DataNode determineInitialDataNodeTiming(Task task,
			DataFlowNode endpoint) {
		long cycleTime = task.getCycleTime();
		boolean isFixed = task.isFixedCycleTime();
		DataNode dataNode = new DataNode(isFixed, cycleTime);
		return dataNode;
	}

	@Override
	public void determineConsumptionGraceTime(Consumption cons) {
		// The parent task list must hold at least one task, otherwise get(0) throws.
		if (cons.getParentTasks().get(0).getParentEntity() instanceof HalRuntimeEntity) {
			// The grace is the smallest cycle time among all tasks of every parent task's entity,
			// plus 1000; for example tasks of 4000 and 10000 give 5000.
			if (cons.isGlobalNode()){
				Long min = null;
				for (Task t : cons.getParentTasks()){
					SSPSystemEntity ste = (SSPSystemEntity) t.getParentEntity();
					Collection<Task> tasks = ste.getTasks();
					for (Task t2 : tasks){
						if (min == null){
							min = t2.getCycleTime();
						}else{
							if (t2.getCycleTime()<min){
								min = t2.getCycleTime();
							}
						}
					}
				}
				long grace = min+MICRO_SECOND_MULTIPLIER;
				cons.setGraceTime(grace);
			}else{
				long result;
				long cycleTime = cons.getParentTasks().get(0)
						.getCycleTime();
				// A negative cycle time gives Integer.MAX_VALUE; otherwise the first parent task's
				// cycle time plus 1000, so 2000 gives 3000.
				if (cycleTime < 0) {
					result = Integer.MAX_VALUE;
				} else {
					result = cycleTime + MICRO_SECOND_MULTIPLIER;
				}
				cons.setGraceTime(result);
			}


		}
	}

	@Override
	public boolean determineProductionValidTime(Production prod, long systemOverClockTime) {

		boolean result = false;
		EList<Task> tasks = prod.getParentTasks();
		if (tasks .get(0).getParentEntity() instanceof HalRuntimeEntity) {
			if (prod.isGlobalNode()){
				prod.setValidTime(INFINITE_PRODUCTION_VALID_TIME);
			}else{
				// Each parent task that lists prod sets the valid time to its cycle time times the
				// cycle multiplier times two, divided by systemOverClockTime; for example 4000 × 3
				// × 2 / 1000 = 24. The break leaves only the inner loop, so when several tasks
				// list prod, the last one wins.
				for (Iterator<Task> iterator = tasks.iterator(); iterator
						.hasNext();) {
					Task task = iterator.next();
					EList<Production> productions = task.getProductions();
					for (Iterator<Production> iterator2 = productions.iterator(); iterator2
							.hasNext();) {
						Production prod2 = iterator2.next();
						if(prod2.equals(prod)){
							prod.setValidTime((task.getCycleTime()* prod.getCycleMultiplier()*2)/systemOverClockTime);
							break;
						}
					}
				}
			} 
		}
		return result;
	}

	@Override
	public long queryProductionValidTime(Production production) {
		//special treatment for global nodes
		if (!production.isGlobalNode()){
			// Unlike determineProductionValidTime, this ignores the cycle multiplier and divides
			// by the network runtime's tick time; for example a cycle of 5000 and a tick of 1000
			// give 10.
			Task task = production.getParentTasks().get(0);

			// two cycles of the first parent task, in system cycle ticks
			return (task.getCycleTime()* 2) / (task.getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime());

		}else{
			// The same constant that determineProductionValidTime stores for global productions.
			return INFINITE_PRODUCTION_VALID_TIME;
		}
	}

	/**
	 * Valid times stay as determineProductionValidTime set them.
	 */
	@Override
	public void recalculateProductionValidTime(Production prod) {
		//do nothing special in st logic   	
	}

	@Override
	public long getDefaultTaskTime(Task task) {
		// The DDF lookup is keyed by the device order number as a string and the firmware release
		// cycle number cast to int.
		PilzDevice pilzDevice = task.getParentEntity().getParentDevice();
		String deviceOrderNumber = String.valueOf(pilzDevice.getDeviceOrderNumber());
		int firmwareReleaseId = (int)pilzDevice.getFirmwareInformation().getReleaseCycleNumber();
		//Retrieve default cycle time for ST Runtime type on this SSP Device
		IDDFService ddfService = PASServicePlugin
				.getPASService(IDDFService.class);
		long defaultSTCycleTime = ddfService.getDefaultCycleTimeForSTRuntimeOnDevice(deviceOrderNumber, firmwareReleaseId, 1);
		return defaultSTCycleTime;
	}


}
