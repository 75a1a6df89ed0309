/*
 * Supplies the network-domain scheduling behaviour for the SSP build. It gathers the cycle times
 * of the source productions that feed the network manager's productions, sets consumption grace
 * times and production valid times, and formats cycle-time build messages. Every computation reads
 * only the first task of the network manager entity, so that task and its cycle time must be set
 * before grace and valid times are derived. The safety-net settings given at construction supply
 * the timeout tolerances.
 */
package com.dravera.pas.network.runtime.logic.buildProvider;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.logic.scheduling.SchedulingManager;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.ISchedulingStrategy;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.model.external.settings.jaxb.SafetyNetSettings;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class NetworkSchedulingStrategy extends PObjectImpl implements ISchedulingStrategy
{

	private static final long serialVersionUID = -5058365027679348041L;

	SafetyNetSettings _safetyNetSettings;
	
	/**
	 * Created lazily on the first getLogger call and shared by all instances; it is registered
	 * under the SchedulingManager category rather than this class.
	 */
	private static Logger logger = null;
	
    /**
     * Factory method to obtain a logger instance.
     * 
     * @return Logger instance
     */
    public static Logger getLogger() 
    {
        
        if( logger == null )
            logger = PlatformCorePlugin.getLogger( SchedulingManager.class );
        
        return logger;
    }
    
    public NetworkSchedulingStrategy(SafetyNetSettings safetyNetSettings)
	{
    	// The settings are read only by determineProductionValidTime, for the ST and FS timeout
    	// tolerances.
    	_safetyNetSettings = safetyNetSettings;
    }

    /**
     * No task cycle time strategy is applied for the network domain.
     */
	public void applyTaskCycleTimeStrategy(SSPSystemEntity nwSysEntity, long netManagerBaseCycleTime) 
	{		
	}

	/**
	 * Searches every device, every endpoint entity, every task and every scheduling-participant
	 * production in turn, and returns the first production that owns an element with the given
	 * logical address; productions that do not take part in scheduling are skipped, and null is
	 * returned when nothing matches.
	 */
	private Production retrieveSourceProduction(String productionLogicalAddress,
			NetworkRuntime network) {
		
		for (PilzDevice device : network.getDevices()) {
			for (ISystemEntity sysEntity : device.getSystemEntities()) {
				if (sysEntity instanceof SSPEndPointSystemEntity) {
					SSPEndPointSystemEntity endPointSysEntity = (SSPEndPointSystemEntity) sysEntity;
					
					EList<Task> tasks = endPointSysEntity.getTasks();
					for (Task task : tasks) {
						EList<Production> productions = task.getProductions();
						for (Production production : productions) {
							if (production.isSchedulingParticipant()) {
								EList<Element> elements = production.getElements();
								for (Element element : elements) {
									if (element.getLogicalAddress().equals(productionLogicalAddress)) {
										return production;
									}
								}
							}
						}
					}
				}
			}
		}
		
		return null;
	}


	/* Collects the cycle times of the source productions of all NW production elements */
	public EList<Long> returnAllProductionRates(SSPSystemEntity sspSystemEntity) 
	{
		EList<Long> productionRates = new BasicEList<Long>();
		
		NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity)sspSystemEntity;
		
		// Only the first task of the network manager entity is examined.
		for ( Production production : nwSysEntity.getTasks().get(0).getProductions())
        {
			
			if ( production.getElements().size() > 0 )
			{				
				/** Iterate through each of the production elements */
				for (Element prodElement : production.getElements())
				{
					// Each element adds one rate, so a production with three elements adds three
					// entries, which may repeat the same cycle time.
					String productionLogicalAddress = prodElement.getLogicalAddress();
					
					/** Find the source production from which this IM variable is produced */
					Production prod = retrieveSourceProduction(
						productionLogicalAddress,
						nwSysEntity.getTasks().get(0).getParentEntity().getParentDevice().getParentNetworkRuntime());
					
					if( prod == null )
					{
						// A production element without a source production stops the build with an
						// unchecked exception instead of being skipped.
						throw new RuntimeException( "matching IM variable not found in determineSmallestProductionRate(..) in network domain" );
					}
						
					// The rate is the cycle time of the first parent task of the source
					// production.
					long cycleTime = prod.getParentTasks().get(0).getCycleTime();
					productionRates.add(cycleTime);
				}
			}
			else
			{
				// A production with no elements is treated as a build error rather than
				// contributing no rates.
				throw new RuntimeException("Element list of NW production is empty!");
			}
        }
		
		
		return productionRates;
	}
	
	@Override
	public String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> dataNodes){
        
        String schedulingMessage = "";
        String[] bindingsMessage = new String[4];
        bindingsMessage[0] = task.getParentEntity().getParentDevice().getDeviceName();
        bindingsMessage[1] = "";
        // Cycle times are in microseconds (1000 equals 1 ms, as the grace-time margin shows), and
        // integer division truncates to whole milliseconds, so 2500 becomes 2.
        bindingsMessage[2] = String.valueOf(task.getMinimalCycleTime() / 1000);
        schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_STCycleTime_Max, bindingsMessage);
        return schedulingMessage;     
    }
	
	public String getGreaterThanMax(Task task, long oldCycleTime){
        
	    String schedulingMessage = "";
        String[] bindingsMessage = new String[5];
        bindingsMessage[0] = task.getParentEntity().getParentDevice().getDeviceName();
        bindingsMessage[1] = String.valueOf(oldCycleTime /1000);
        bindingsMessage[2] = String.valueOf(task.getMinimalCycleTime() /1000);
        bindingsMessage[3] = String.valueOf(task.getMaximalCycleTime() /1000);
        bindingsMessage[4] = String.valueOf(task.getCycleTime() / 1000);
        // The bindings are the device name followed by the old, minimal, maximal and current cycle
        // times, all truncated to milliseconds.
        schedulingMessage = NLS.bind(Messages.NetworkBuildProvider_BuildMessage_STCycleTime_Max, bindingsMessage);       
        return schedulingMessage;        
    }
	

	public Object determineInitialDataNodeTiming(Task task, DataFlowNode dataFlowNode) 
	{
		return null;
	}


	/**
	 * The grace time is set only when the first parent task belongs to a network manager entity;
	 * otherwise it is left unchanged.
	 */
	@Override
	public void determineConsumptionGraceTime(Consumption cons) {

		EList<Task> parentTasks = cons.getParentTasks();
		Task task = parentTasks.get(0);
		if (task.getParentEntity() instanceof NetworkManagerSystemEntity) 
		{
			NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity)task.getParentEntity();				
			
			// For example, a network manager cycle time of 4000 gives a grace time of 5000.
			long graceTime = nwSysEntity.getTasks().get(0).getCycleTime();
			
			/** Add 1 ms margin (any value greater than the production cycle time suffices) */
			graceTime+= 1000;
			cons.setGraceTime(graceTime);
			
		}
	}

	@Override
	public boolean determineProductionValidTime(Production prod, long systemCycleTickTime) {

		// This method always returns false, because it never changes a task cycle time.
		boolean taskCycleTimeChange = false;
		
		EList<Task> parentTasks = prod.getParentTasks();
		Task task = parentTasks.get(0);
		if (task.getParentEntity() instanceof NetworkManagerSystemEntity) 
		{
			
			NetworkManagerSystemEntity nwSysEntity = (NetworkManagerSystemEntity)task.getParentEntity();
			
			/** This is only valid for an ST production */
			if( prod.getFsst().getValue() == 0 )
			{
				// The tolerance string is parsed as an integer and divided by 100 before 2 is
				// added, so 150 gives 3 and 50 gives 2. With tolerance 150, a cycle time of 4000
				// and a multiplier of 2, the result is 3 * 8000 = 24000.
				long validTimeInMilliSecs = ( 2 + Integer.parseInt(_safetyNetSettings.getSTInfo().getU32TimeoutTolerance()) / 100 ) * 
						(nwSysEntity.getTasks().get(0).getCycleTime() * prod.getCycleMultiplier());
				
				long sysTickTime = systemCycleTickTime;
				
				// Integer division by the tick time, so 24000 with a tick of 1000 gives 24 ticks;
				// a tick time of zero throws ArithmeticException.
				long validTimeInSysTicks = validTimeInMilliSecs / sysTickTime;
				
				prod.setValidTime(validTimeInSysTicks);
			}
			else
			{
				// Any Fsst value other than 0 uses the same formula with the FS timeout tolerance.
				long validTimeInMilliSecs = ( 2 + Integer.parseInt(_safetyNetSettings.getFSInfo().getU32TimeoutTolerance()) / 100 ) * 
						(nwSysEntity.getTasks().get(0).getCycleTime() * prod.getCycleMultiplier());
				
				long sysTickTime = systemCycleTickTime;
				
				long validTimeInSysTicks = validTimeInMilliSecs / sysTickTime;
				
				prod.setValidTime(validTimeInSysTicks);
			}
		}
		
		return taskCycleTimeChange;
	}

	/**
	 * This method always reports 0; valid times are set only by determineProductionValidTime.
	 */
	public long queryProductionValidTime(Production production) {
		long validTime = 0;
		
		return validTime;
	}

	public void recalculateProductionValidTime(Production production) {
		
	}


	public long getDefaultTaskTime(Task task) {
		// The default time for a task is its maximal cycle time.
		return task.getMaximalCycleTime();
	}
}
