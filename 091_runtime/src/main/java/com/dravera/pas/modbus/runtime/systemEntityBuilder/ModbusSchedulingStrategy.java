/*
 * Schedules Modbus system entities for the build's scheduler. It reports each entity's cycle times
 * as build markers, gives the scheduler the initial timing of client and server data flow nodes,
 * and produces the text shown when a task's synchronized time falls outside the device range. It
 * also computes grace times for consumptions and valid times for productions. Most methods read
 * the entity's first task (index 0), whose cycle time the file's own comments give in
 * microseconds. computeCycleMultiplier can rewrite the mapping table's update rate, so it must run
 * before anything that reads that rate.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.runtime.buildProvider.internal.resources.Messages;
import com.dravera.pas.modbus.runtime.model.ClientConsumption;
import com.dravera.pas.modbus.runtime.model.ClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;
import com.dravera.pas.modbus.runtime.utils.ModbusBuildProviderUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.logic.scheduling.model.DataNode;
import com.dravera.pas.sspbuildsystem.logic.scheduling.resources.PluginTexts;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

public class ModbusSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy
{
	private static final long serialVersionUID = -2855384807601461578L;
	/**
	 * Equals 2^32 − 1, the same value as the 0xFFFFFFFFL literals used below as the longest valid
	 * time.
	 */
	public static final long UNSIGNED_INT_MAX = 4294967295L;
	/**
	 * Hands out the logger registered for SchedulingManager, so trace output from this strategy
	 * appears under the scheduling manager's logger.
	 */
	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(SchedulingManager.class);
	}
	
	/**
	 * Only ModbusTCPSystemEntity instances are handled; any other entity passes through untouched.
	 * Every marker value is the first task's cycle time in whole milliseconds times a multiplier:
	 * the entity multiplier for the server table, and per-connection multipliers from the data
	 * flow node map.
	 */
	public void applyTaskCycleTimeStrategy(SSPSystemEntity entity, long pLowestTimeUsingUnifiedTicksMicroSeconds)
	{
		if (entity instanceof ModbusTCPSystemEntity)
		{
			ModbusTCPSystemEntity tModbusEntity = (ModbusTCPSystemEntity) entity; 
			String tDeviceName = tModbusEntity.getParentDevice().getDeviceName();
			// Precondition: the entity has at least one task; on an empty task list get(0) throws
			// IndexOutOfBoundsException.
			Task tModbusTask = tModbusEntity.getTasks().get(0);
			tModbusTask.setCycleTime(tModbusTask.getCycleTime());
			
			// Truncating conversion: a 2500 µs task yields 2 ms here.
			long tLowestTimeUsingUnifiedTicksMilliSeconds = getTaskCycleTimeMs(tModbusEntity);
			
			// Must run before the markers because it may overwrite the mapping table update rate.
			// Example: a 10 ms task with multiplier 5 makes the server table marker show 50.
			long tCycleRate = computeCycleMultiplier(tModbusEntity);
			
			PlatformMarkerUtil.createBuildResultsMarker(0, 
					NLS.bind(Messages.ModbusTCPBuilder_Server_Table_Build_Message, new String[] {
					tDeviceName, "" + (tLowestTimeUsingUnifiedTicksMilliSeconds * tCycleRate)}), -1);
			
			// Only client connections get their own marker; server-side traffic is covered by the
			// server table marker above.
			for (Iterator tTCPClientIterator 
					= tModbusEntity.getModbusTCPConnectionList().iterator();  
					tTCPClientIterator.hasNext();)
			{
				ModbusTCPConnection tConnection = (ModbusTCPConnection) tTCPClientIterator.next();
				if(tConnection.isIsClient())
				{
					long tConnectionCycleMultiplier = tModbusEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(tConnection);
					
					PlatformMarkerUtil.createBuildResultsMarker(0, 
							NLS.bind(Messages.ModbusTCPBuilder_Connections_Build_Message, new String[] {
									tDeviceName, "" + tConnection.getName(), "" + (tLowestTimeUsingUnifiedTicksMilliSeconds * tConnectionCycleMultiplier)}), -1);
				}
			}
			
			// Unlike the Modbus TCP loop, every raw UDP connection is reported, with no client
			// filter.
			for (Iterator tUDPServerIterator 
					= tModbusEntity.getRawUDPConnectionList().iterator();  
					tUDPServerIterator.hasNext();)
			{
				RawUDPConnection tUDPServer = (RawUDPConnection) tUDPServerIterator.next();
				long tUDPServerCycleMultiplier = tModbusEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(tUDPServer);
				PlatformMarkerUtil.createBuildResultsMarker(0, 
						NLS.bind(Messages.ModbusUDPBuilder_Connections_Build_Message, new String[] {
                            tDeviceName, "" + tUDPServer.getName(), "" + (tLowestTimeUsingUnifiedTicksMilliSeconds * tUDPServerCycleMultiplier)}), -1);
			}
			
			// Every raw TCP connection is reported, each with its own multiplier from the data
			// flow node map.
			for (Iterator tTCPRawIterator 
					= tModbusEntity.getRawTCPConnectionList().iterator();  
					tTCPRawIterator.hasNext();)
			{
				RawTCPConnection tRawTCPConnection = (RawTCPConnection)tTCPRawIterator.next();
				long tRawTCPCycleMultiplier = tModbusEntity.getDataFlowNodeMap().getCycleMultiplierForConnection(tRawTCPConnection);
				PlatformMarkerUtil.createBuildResultsMarker(0,
						NLS.bind(Messages.ModbusRawTCPBuilder_Connections_Build_Message, new String[] {
                            tDeviceName, "" + tRawTCPConnection.getName(), "" + (tLowestTimeUsingUnifiedTicksMilliSeconds * tRawTCPCycleMultiplier)}), -1);
			}
			
			getLogger().trace("Modbus entity on device: " + tDeviceName + " has been updated to be represented in micro-seconds to " + tModbusTask.getCycleTime() + "\n");
		}
	}
	
	/**
	 * Three outcomes. A first-task cycle time of 0 takes the global U16 multiplier from the
	 * builder settings. With automatic update rate enabled the result is 1. Otherwise it is update
	 * rate divided by task cycle time, in integer division: 20000 / 5000 = 4, 25000 / 10000 = 2,
	 * and a rate smaller than the cycle time gives 0.
	 */
	private long computeCycleMultiplier(ModbusTCPSystemEntity pModbusEntity)
	{
		/* If the autoUpdateRate setting is set to false, use that value as the multiplier for all entities I make. */
		long tReturnValue = 1;
		// The flag is read once, so the update-rate rewrite below does not change which branch is
		// taken later.
		boolean isAutomaticCycleTimeEnabled = pModbusEntity.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled();
		ModbusConfiguration tConfigurationForPilzDevice = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(pModbusEntity.getParentDevice());
		
		/* Hack to change the servertable update time, if there are no registers mapped. */
		if(isAutomaticCycleTimeEnabled && !hasMappedConnections(tConfigurationForPilzDevice))
		{
			// With automatic rate on and no register mapped, the mapping table's update rate is
			// replaced by the device maximum, a lasting change to the model. The multiplier
			// returned afterwards is still 1 unless the task cycle time is 0.
			int tMaxValue = ModbusUtils.getMaxValueForModbusEntityCycleTimeForDevice(tConfigurationForPilzDevice);
			int tMapValue = pModbusEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue();
			getLogger().trace(String.format("Changing the servertable cycle time from '%s'ms to '%s'ms, as there are no mappings!", tMapValue, tMaxValue));
			pModbusEntity.getGlobalConfiguration().getModbusMappingTable().setUpdateRateValue(tMaxValue);
		}

		
		// Checking for zero here also keeps the division in the manual branch from dividing by
		// zero.
		if(getTaskCycleTime(pModbusEntity) == 0) // Compute Multiplier for 0th Task
		{
			// The boxed Integer is unboxed and widened to long on assignment.
			tReturnValue = new Integer(ModbusTCPBuilder.getModbusSettings().getU16CycleMultiplier());
		}
		else
		{
			if(isAutomaticCycleTimeEnabled)
			{
				tReturnValue = 1;
			}
			else
			{
				tReturnValue = (pModbusEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue() / getTaskCycleTime(pModbusEntity));
			}
		}
		return tReturnValue;
	}
	
	/**
	 * Get's the cycle time of the passed modbus entity.
	 * 
	 * @param pModbusEntity - The entity for which the cycle time should be read.
	 * 
	 * @return a long containing the cycle time in micro seconds. 
	 */
	private long getTaskCycleTime(ModbusTCPSystemEntity pModbusEntity)
	{
		// Reads only the first task and assumes the list is not empty.
		return pModbusEntity.getTasks().get(0).getCycleTime();
	}
	
	/**
	 * Get's the cycle time of the passed modbus entity.
	 * 
	 * @param pModbusEntity - The entity for which the cycle time should be read.
	 * 
	 * @return a long containing the cycle time in milli seconds. 
	 */
	private long getTaskCycleTimeMs(ModbusTCPSystemEntity pModbusEntity)
	{
		long tCycleTimeMs = 0;
		// Integer division truncates, so any cycle time below 1000 µs reports as 0 ms.
		tCycleTimeMs = getTaskCycleTime(pModbusEntity) / 1000;
		return tCycleTimeMs;
	}

	/**
	 * Finds out if there are any Modbus connections with mapping.
	 * 
	 * @param pModbusConfiguration
	 * 
	 * @return <code>true</code> - if mapped connections were found.
	 * 		   <code>false</code> - otherwise.
	 */
	private static boolean hasMappedConnections(ModbusConfiguration pModbusConfiguration)
	{
		// A match returns true straight from the loop, so this false is returned only when no
		// register qualifies, including when the register list is empty.
		boolean pFound = false;
		// Connections are looked up through the services controller of the project that owns the
		// configuration.
		IAMServicesController tAMServices = IAMServicesControllerImpl.getInstance(
				ModbusUtils.getIPasProject(pModbusConfiguration));
		
		for(Iterator<ModbusRegister> tRegIt = pModbusConfiguration.getModbusRegisters().iterator(); tRegIt.hasNext();)
		{
			ModbusRegister tReg = tRegIt.next();
			List<IACConnection> tConList = tAMServices.getConnections(tReg);
			// Registers without connections, whether null or empty, do not count as mapped.
			if(null == tConList || tConList.isEmpty())
			{
				continue;
			}
			
			for(IACConnection tCon : tConList)
			{
				// Only variable-to-variable and agree connections count as a mapping; other
				// IACConnection kinds are ignored.
				if(tCon instanceof IACVarToVarConnection || tCon instanceof IACAgreeConnection)
				{
					return true;
				}
			}
		}
		
		return pFound;
	}

	/**
	 * Always returns a new, empty list; the entity argument is not read.
	 */
	public EList<Long> returnAllProductionRates(SSPSystemEntity pSystem) 
	{
		EList<Long> tProductionRates = new BasicEList<Long>();
		
		
		return tProductionRates;
	}

	/**
	 * Checks each consumption and production of the task. A node's synchronized time is the GCD of
	 * all rates stored for it in the map. The first node outside the device's inclusive min/max
	 * range whose type matches one of the four branches decides the message. Those messages quote
	 * the task's own limits. The generic fallback at the end quotes the device limits.
	 */
	public String getLessThanMin(Task pTask, Map<DataFlowNode, EList<Long>> pDataFlowNodeList) 
	{
		ArrayList<DataFlowNode> tDataFlowNodesToBeChecked = new ArrayList<DataFlowNode>();
		
		//Concat Lists
		tDataFlowNodesToBeChecked.addAll(pTask.getConsumptions());
		tDataFlowNodesToBeChecked.addAll(pTask.getProductions());
		
		String tMessage = "";
		PilzDevice tDevice = pTask.getParentEntity().getParentDevice();
		// Precondition: the task's parent entity is a ModbusTCPSystemEntity, otherwise this cast
		// throws ClassCastException.
		ModbusTCPSystemEntity tModbusEntity = (ModbusTCPSystemEntity)pTask.getParentEntity();
		
		ModbusConfiguration tConfigurationForPilzDevice = ModbusBuildProviderUtils.getModbusConfigurationForPilzDevice(tDevice);
		long tMinimalValueForThisDevice = ModbusUtils.getMinValueForModbusEntityCycleTimeForDevice(tConfigurationForPilzDevice);
		long tMaximalValueForThisDevice = ModbusUtils.getMaxValueForModbusEntityCycleTimeForDevice(tConfigurationForPilzDevice);
		
		//Loop Consumptions and Productions
		for(DataFlowNode tDataFlowNode : tDataFlowNodesToBeChecked)
		{
			// Starting at 0 works because gcd(0, x) = x. Rates 20000 and 30000 give
			// gcd(0,20000)=20000, then gcd(20000,30000)=10000. A node with no map entry stays at 0
			// and so falls below any positive minimum.
			long tSyncronizedTaskTime = 0;
			
			// The whole map is scanned and compared with equals rather than looked up by key, so
			// matching depends on DataFlowNode.equals.
			for (Map.Entry<DataFlowNode, EList<Long>> tEntry : pDataFlowNodeList.entrySet())
			{
				if (tEntry.getKey().equals(tDataFlowNode))
				{
					List<Long> tFoundList = tEntry.getValue();
					for(int j = 0; j < tFoundList.size(); j++)
					{
						tSyncronizedTaskTime = greatestCommonDivisor(tSyncronizedTaskTime, tFoundList.get(j));
					}	
				}
			}
			
			// Both bounds are inclusive; a time equal to the minimum or the maximum passes.
			if(tSyncronizedTaskTime < tMinimalValueForThisDevice || tSyncronizedTaskTime > tMaximalValueForThisDevice)
			{			
				//Error: Check for type of Node -> Server VAR Table or Client Ping
				if (tDataFlowNode instanceof ModbusClientProduction || tDataFlowNode instanceof ModbusClientConsumption)
				{
					// The connection's display name comes from its entry in the entity's data flow
					// node map.
					String tName = tModbusEntity.getDataFlowNodeMap().getEntry(tDataFlowNode).getName();
					// All times are shown in milliseconds, dividing the task's microsecond values
					// by 1000.
					tMessage = NLS.bind(Messages.ModbusTCPBuilder_Connections_Build_Message_Min, new String[] {
							pTask.getParentEntity().getParentDevice().getDeviceName(), ""+tName, 				
							""+ pTask.getCycleTime() / 1000,
							""+ pTask.getMinimalCycleTime() / 1000, 
							""+ pTask.getMaximalCycleTime() / 1000});
					
					return tMessage;
				}
				
				// The server table message names no connection, because server consumptions and
				// productions belong to the one mapping table.
				if (tDataFlowNode instanceof ModbusServerConsumption || tDataFlowNode instanceof ModbusServerProduction)
				{
					tMessage = NLS.bind(Messages.ModbusTCPBuilder_Server_Table_Build_Message_Min, 
							new String[] {pTask.getParentEntity().getParentDevice().getDeviceName(), 
							""+pTask.getCycleTime() / 1000, 
							""+ pTask.getMinimalCycleTime() / 1000,
							""+ pTask.getMaximalCycleTime() / 1000});
					return tMessage;
				}	
				if (tDataFlowNode instanceof UdpClientConsumption || tDataFlowNode instanceof UdpClientProduction)
				{
					String tName = tModbusEntity.getDataFlowNodeMap().getEntry(tDataFlowNode).getName();
					tMessage = NLS.bind(Messages.ModbusUDPBuilder_Connections_Build_Message_Min, new String[] {
							pTask.getParentEntity().getParentDevice().getDeviceName(), ""+tName, 				
							""+ pTask.getCycleTime() / 1000,
							""+ pTask.getMinimalCycleTime() / 1000, 
							""+ pTask.getMaximalCycleTime() / 1000});
					return tMessage;
				}	
				if (tDataFlowNode instanceof RawTCPClientConsumption || tDataFlowNode instanceof RawTCPClientProduction)
				{
					String tName = tModbusEntity.getDataFlowNodeMap().getEntry(tDataFlowNode).getName();
					tMessage = NLS.bind(Messages.ModbusRawTCPBuilder_Connections_Build_Message_Min, new String[] {
							pTask.getParentEntity().getParentDevice().getDeviceName(), ""+tName, 				
							""+ pTask.getCycleTime() / 1000,
							""+ pTask.getMinimalCycleTime() / 1000, 
							""+ pTask.getMaximalCycleTime() / 1000});
					return tMessage;
				}	
			}
		}
		
		// Reached when every node is in range, or when out-of-range nodes match none of the four
		// type checks. Unlike the branches above, this message quotes the device's limits, not the
		// task's.
		String tMinCycleTimeText = tDevice.getMinimalCycleTime() / 1000 + "";							
		String tMaxCycleTimeText = tDevice.getMaximalCycleTime() / 1000 + "";
		
		String tTaskCycleTimeInMs = pTask.getCycleTime() / 1000 + "";
		tMessage = NLS.bind(PluginTexts.Scheduling_Message7, new String[] {
				tTaskCycleTimeInMs, 
				tMinCycleTimeText, 
				tMaxCycleTimeText, 
				tDevice.getDeviceName()});
		return tMessage;
	}

	/**
	 * Builds the text from the task's own cycle time and limits in milliseconds plus the device
	 * name; the pTaskCycleTime argument does not enter the message.
	 */
	public String getGreaterThanMax(Task pTask, long pTaskCycleTime) 
	{
		String tMessage = NLS.bind(Messages.ModbusUDPBuilder_Connections_Build_Message_Max, new String[] {
				pTask.getParentEntity().getParentDevice().getDeviceName(), 
				""+ pTask.getCycleTime() / 1000,
				""+ pTask.getMinimalCycleTime() / 1000, 
				""+ pTask.getMaximalCycleTime() / 1000});
		
		return tMessage;
	}

	/**
	 * Each result is either DataNode(false, 0) for an automatically calculated time or
	 * DataNode(true, t) for a fixed time. Client nodes convert their connection cycle time by
	 * 1000, so 20 becomes 20000. Server nodes use the mapping table's update rate value unchanged.
	 * Any other node type returns null.
	 */
	@Override
	public DataNode determineInitialDataNodeTiming(Task pTask, DataFlowNode pDataFlowNode)
	{
		DataNode tDataNode = null;
		if(pDataFlowNode instanceof ClientProduction)
		{
			ClientProduction tClientProduction = (ClientProduction)pDataFlowNode;
			if(tClientProduction.isAutoCalcCycleTimeEnabled())
			{
				tDataNode = new DataNode(false, 0);
			}
			else
			{
				// The 1000L literal forces the product into long arithmetic.
				tDataNode = new DataNode(true,tClientProduction.getConnectionCycleTime() * 1000L);
			}
		}
		else if(pDataFlowNode instanceof ClientConsumption)
		{
			ClientConsumption tClientProduction = (ClientConsumption)pDataFlowNode;
			if(tClientProduction.isAutoCalcCycleTimeEnabled())
			{
				tDataNode = new DataNode(false, 0);
			}
			else
			{
				tDataNode = new DataNode(true,tClientProduction.getConnectionCycleTime() * 1000L);
			}
		}
		else if(pDataFlowNode instanceof ModbusServerProduction)
		{
			// Assumes the task's parent entity is a ModbusTCPSystemEntity; the cast throws
			// otherwise.
			ModbusTCPSystemEntity tModbusEntity = (ModbusTCPSystemEntity)pTask.getParentEntity();
			if(tModbusEntity.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled())
			{
				tDataNode = new DataNode(false, 0);
			}
			else
			{
				tDataNode = new DataNode(true,tModbusEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue());
			}
		}
		else if(pDataFlowNode instanceof ModbusServerConsumption)
		{
			ModbusTCPSystemEntity tModbusEntity = (ModbusTCPSystemEntity)pTask.getParentEntity();
			if(tModbusEntity.getGlobalConfiguration().getModbusMappingTable().isAutoUpdateRateEnabled())
			{
				tDataNode = new DataNode(false, 0);
			}
			else
			{
				tDataNode = new DataNode(true,tModbusEntity.getGlobalConfiguration().getModbusMappingTable().getUpdateRateValue());
			}
		}
		return tDataNode;
	}
	
	/**
	 * Only consumptions of Modbus entities that take part in scheduling get a grace time, equal to
	 * the first parent task's cycle time plus 1000. A 10000 cycle time gives 11000. Other
	 * consumptions are left unchanged.
	 */
	public void determineConsumptionGraceTime(Consumption pConsumption)
	{
		EObject eContainer = pConsumption.getParentTasks().get(0).getParentEntity();
		if(eContainer instanceof ModbusTCPSystemEntity)
		{
			if(pConsumption.isSchedulingParticipant())
			{
				long gracetime = pConsumption.getParentTasks().get(0).getCycleTime() + 1000;
				/* On overflow fall back to the largest signed 32 bit value. */
				if(gracetime < 0)
				{
					gracetime = 0x7FFFFFFF;
				}
				pConsumption.setGraceTime(gracetime);
			}
		}
	}
	
	/**
	 * Sets the valid time on each parent task's copy of the production that equals pProduction.
	 * Modbus client without timeout: cycle × multiplier × 2 / hyper time, so 10000 × 3 × 2 / 1000
	 * = 60. With timeout: (timeout + 1) × connection cycle × 1000 / hyper time, so (2+1) × 10 ×
	 * 1000 / 1000 = 30. A hyper time of 0 throws ArithmeticException in those branches. The
	 * returned flag is false on every path.
	 */
	public boolean determineProductionValidTime(Production pProduction, long pHyperTime)
	{
		boolean tValidTimeSet = false;
		
		EList<Task> tTaskList = pProduction.getParentTasks();
		EObject eContainer = tTaskList.get(0).getParentEntity();
		if(eContainer instanceof ModbusTCPSystemEntity)
		{
			getLogger().trace("Modbus Production: " + pProduction.getProductionName());
			long tTimeOut = 0;
			
			for (Iterator<Task> tTaskIter = tTaskList.iterator(); tTaskIter.hasNext();)
			{
				Task tTask = tTaskIter.next();
				EList<Production> tProductionList = tTask.getProductions();
		
				for (Iterator<Production> tProductionIter = tProductionList.iterator(); tProductionIter.hasNext();)
				{
					Production tProduction = tProductionIter.next();
					if (tProduction.equals(pProduction))
					{
						if (pProduction instanceof ModbusServerProduction)
						{
							/* Use the longest possible time for the server production. */
							tProduction.setValidTime(0xFFFFFFFFL);
							// This break leaves only the inner production loop; the remaining
							// parent tasks are still visited.
							break;
						}
						else if (pProduction instanceof ModbusClientProduction)
						{
							ModbusClientProduction tModbusClientProduction = (ModbusClientProduction)pProduction;
							if(!tModbusClientProduction.isTimeoutEnabled())
							{
								// set time to twice the cycle time to make "ignore mode" possible.
								tProduction.setValidTime(((tTask.getCycleTime() * tModbusClientProduction.getCycleMultiplier()) * 2) / pHyperTime);
							}
							else
							{
								tProduction.setValidTime(((tModbusClientProduction.getTimeoutValue() + 1) * tModbusClientProduction.getConnectionCycleTime() * 1000L) / pHyperTime);
							}
						}
						else if (pProduction instanceof ClientProduction)
						{
							ClientProduction tClientProduction = (ClientProduction)pProduction;
							if(!tClientProduction.isTimeoutEnabled())
							{
								tTimeOut = 0xFFFFFFFFL;
								tProduction.setValidTime(tTimeOut);
							}
							else
							{
								tProduction.setValidTime(((tClientProduction.getTimeoutValue()  + 1) * (tClientProduction.getConnectionCycleTime() * 1000L)) / pHyperTime);
							}
						}
					}
				}
			}
		}
		return tValidTimeSet;
	}

	/**
	 * Returns the same kinds of values that determineProductionValidTime sets, without storing
	 * them. The hyper time is the network runtime's system cycle tick time. The no-timeout Modbus
	 * client case doubles the first parent task's cycle time without a cycle multiplier, so 10000
	 * with a hyper time of 1000 gives 20. Production types matching no branch return 0.
	 */
	public long queryProductionValidTime(Production pProduction) 
	{
		long tTimeOut = 0;
		if (pProduction instanceof ModbusServerProduction)
		{
			/* Use the longest possible time for the server production. */
			tTimeOut = 0xFFFFFFFFL;
		}
		else 
		{
			EList<Task> tTaskList = pProduction.getParentTasks();
			// The hyper time is fetched only for non-server productions, through the first parent
			// task; a value of 0 makes the divisions below throw ArithmeticException.
			long tHyperTime = tTaskList.get(0).getParentEntity().getParentDevice().getParentNetworkRuntime().getSystemCycleTickTime();
			if (pProduction instanceof ModbusClientProduction)
			{
				ModbusClientProduction tModbusClientProduction = (ModbusClientProduction) pProduction;
				if(!tModbusClientProduction.isTimeoutEnabled())
				{
					tTimeOut = (((tModbusClientProduction.getParentTasks().get(0).getCycleTime()) * 2) / tHyperTime);
				}
				else 
				{
					tTimeOut = ((tModbusClientProduction.getTimeoutValue() + 1) * tModbusClientProduction.getConnectionCycleTime() * 1000L) / tHyperTime;
				}
			} 
			else if (pProduction instanceof ClientProduction)
			{
				ClientProduction tClientProduction = (ClientProduction)pProduction;
				
				if(!tClientProduction.isTimeoutEnabled())
				{
					tTimeOut = 0xFFFFFFFFL;
				}
				else
				{
					tTimeOut = ((tClientProduction.getTimeoutValue()  + 1) * (tClientProduction.getConnectionCycleTime() * 1000L)) / tHyperTime;
				}
			}
		}
		return tTimeOut;
	}

	/**
	 * Does nothing; the valid times are set in determineProductionValidTime.
	 */
	public void recalculateProductionValidTime(Production pProduction) 
	{
	}

	/**
	 * Recursive Euclidean algorithm, with gcd(x, 0) = x. For example, gcd(20000, 30000) →
	 * gcd(30000, 20000) → gcd(20000, 10000) → gcd(10000, 0) = 10000.
	 */
	private long greatestCommonDivisor(long pNumber1, long pNumber2)
	{
		if (pNumber2 == 0)
		{
			return pNumber1;
		}
		else
		{
			return (greatestCommonDivisor(pNumber2, pNumber1 % pNumber2)); 		
		}
	}

	/**
	 * Uses the task's maximal cycle time as its default time.
	 */
	public long getDefaultTaskTime(Task pTask)
	{
		return pTask.getMaximalCycleTime();
	}
}
