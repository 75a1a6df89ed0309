package com.dravera.ssp.compiler.common.model.taskConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.IInterruptRecord;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class contains all attributes which belong to a task.
 */
public class TaskConfigData implements ITaskConfiguration {

	private static final long serialVersionUID = 7513232750096340513L;
	
	@Override
	public ArrayList<String> getAccessedConsumptions() {
		// Returns a new list on every call, so callers may change it without touching this object.
		// Values come in key order, which for addConsumption entries is the sorted lower-cased
		// instance name.
		ArrayList<String> retValue = new ArrayList<String>();
		retValue.addAll(accessedConsumptionMap.values());
		return retValue;
	}

	@Override
	public ArrayList<String> getAccessedProductions() {
		// Same as getAccessedConsumptions: a fresh list, in the key order of the production map.
		ArrayList<String> retValue = new ArrayList<String>();
		retValue.addAll(accessedProductionMap.values());
		return retValue;
	}

	@Override
	public IInterruptRecord getInterruptInformation() {
		return interruptInformation;
	}

	@Override
	public long getIntervalTime()  {
		// intervalTime starts as null, so this needs setIntervalTime or the copy constructor to
		// have run first.
		return intervalTime.longValue();
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public String getProgramInstanceName() {
		return programInstanceName;
	}

	@Override
	public String getProgramPouName() {
		return programPouName;
	}

	@Override
	public String getTaskName() {
		return taskName;
	}

	@Override
	public int getTaskNumber() {
		return taskNumber;
	}

	@Override
	public int getWatchdogCounter()  {
		return watchdogCounter;
	}

	@Override
	public long getWatchDogTime()   {
		// watchDogTime starts as null, so this needs setWatchDogTime or the copy constructor to
		// have run first.
		return watchDogTime.longValue();
	}
	 
	/**
	 * Set the watchdog value of the task;
	 * @param value The watchdog timeout value.
	 */
	public void setWatchDogTime(long value)  {
		watchDogTime =  BigInteger.valueOf(value);
	}
	 
	/**
	 * Set the number of watchdog events till the task will be stopped;
	 * @param count The watchdog count value.
	 */
	public void setWatchdogCounter(int count)  {
		watchdogCounter = count;
	 }
	
	/**
	 * Set the number of the task.
	 * @param value The task number.
	 */
	public void setTaskNumber(int value) {
		taskNumber = value;
	}
	
	/**
	 * Set the task name.
	 * @param value The task name.
	 */
	public void setTaskName(String value) {
		taskName = value;
	}

	/**
	 * Set the program POU name.
	 * @param value The program POU name.
	 */
	public void setProgramPouName(String value) {
		programPouName = value;
	}

	/**
	 * Set program instance name.
	 * @param value The program instance name.
	 */
	public void setProgramInstanceName(String value) {
		programInstanceName = value;
	}
	
	/**
	 * Set the priority of the task.
	 * @param value The priority value of the task.
	 */
	public void setPriority(int value) {
		priority = value;
	}
	
	/**
	 * Set the timer interval.
	 * @param value The timer interval.
	 */
	public void setIntervalTime(long value)   {
		intervalTime = BigInteger.valueOf(value);
	}
	
	/**
	 * Set the interrupt information of the task.
	 * @param rec The interrupt record.
	 */
	public void setInterruptInformation(IInterruptRecord rec) {
		interruptInformation = rec;
	}
	
	/**
	 * Add a new production.
	 * 
	 * @param pouName The production symbolic name.
	 * @param instanceName The instance of the production.
	 */
	public void addProduction(String pouName, String instanceName) {
		// Keys and values are lower-cased, so "Motor1" and "motor1" are one entry. The first pou
		// name added for an instance is kept and later ones are ignored.
		if(!accessedProductionMap.containsKey(instanceName.toLowerCase()))
			accessedProductionMap.put(instanceName.toLowerCase(), pouName.toLowerCase());
	}
	
	/**
	 * Add a new production.
	 * 
	 * @param prodTemplate The production instance template.
	 */
	public void addProduction(IInstanceTemplate prodTemplate) {
		// The production instance name is the element at index 1 of the template's instance
		// objects.
		String instanceName = getProductionInstanceName(prodTemplate);
		// Unlike addProduction(String, String), this replaces any pou name already stored for the
		// same instance.
		if(instanceName != null)
			accessedProductionMap.put(instanceName.toLowerCase(), prodTemplate.getName().toLowerCase());
	}

	/**
	 * Add the given productions.
	 * 
	 * @param productionPouNames
	 * 		Get all production POU names.
	 * 
	 * @return Always returns true.
	 */
	public boolean substituteProduction(Collection<? extends String> productionPouNames) {
		int index = 0;
		// A null collection adds nothing and still returns true.
		if(productionPouNames != null) {
			for(String pouName : productionPouNames) {
				// Keys are the positions "0", "1", ... as strings, and names are stored as given,
				// not lower-cased. Existing entries stay unless their key equals a position. The
				// TreeMap sorts these keys as text, so with eleven names the values read back in
				// the order 0, 1, 10, 2, ...
				accessedProductionMap.put(String.valueOf(index), pouName);
				index++;
			}
		}
		return true;
	}
	
	/**
	 * Add a new consumption.
	 * @param pouName The consumption symbolic name.
	 * @param instanceName The instance of the consumption.
	 */
	public void addConsumption(String pouName, String instanceName)  {
		if(!accessedConsumptionMap.containsKey(instanceName.toLowerCase()))
			accessedConsumptionMap.put(instanceName.toLowerCase(), pouName.toLowerCase());
	}
	
	/**
	 * Add a new consumption.
	 * @param consumptionTemplate The consumption instance template.
	 */
	public void addConsumption(IInstanceTemplate consumptionTemplate) {
		String instanceName = getConsumptionInstanceName(consumptionTemplate);
		if(instanceName != null)
			accessedConsumptionMap.put(instanceName.toLowerCase(), consumptionTemplate.getName().toLowerCase());
	}
	
	/**
	 * Add the given consumptions.
	 * 
	 * @param consumptionPouNames
	 * 		Get all consumption POU names.
	 * 
	 * @return Always returns true.
	 */
	public boolean substituteConsumptions(Collection<? extends String> consumptionPouNames) {
		int index = 0;
		if(consumptionPouNames != null) {
			for(String pouName : consumptionPouNames) {
				// Same key scheme and ordering as substituteProduction.
				accessedConsumptionMap.put(String.valueOf(index), pouName);
				index++;
			}
		}
		return true;
	}
	
	/** 
	 * Extract the name of the production instance.
	 * 
	 * @param prodTemplate
	 * 		Get the template which contains information about the production instance.
	 * 
	 * @return
	 * 		Returns the name of the production instance.
	 */
	private String getProductionInstanceName(IInstanceTemplate prodTemplate) {
		String retValue = null;
		// Productions take their name from the second instance object and consumptions from the
		// first.
		final int prod_index = 1;
		
		if(prodTemplate != null) {
			List<IInstanceObject> instances = prodTemplate.getInstanceObjects();
			// Returns null when the template is null or has fewer than two instance objects.
			if(instances.size() >= (prod_index + 1))
				retValue = instances.get(prod_index).getElementName();
		}
		return retValue;
	}
	
	/** 
	 * Extract the name of the consumption instance.
	 * 
	 * @param consTemplate
	 * 		Get the template which contains information about the consumption instance.
	 * 
	 * @return
	 * 		Returns the name of the consumption instance.
	 */
	private String getConsumptionInstanceName(IInstanceTemplate consTemplate) {
		String retValue = null;
		final int cons_index = 0;
		
		if(consTemplate != null) {
			List<IInstanceObject> instances = consTemplate.getInstanceObjects();
			// Returns null when the template is null or has no instance objects.
			if(instances.size() >= (cons_index + 1))
				retValue = instances.get(cons_index).getElementName();
		}
		return retValue;
	}
	
	/**
	 * Map entries are copied with their keys as given, so this object's maps are separate from
	 * those of data. The interrupt record is the same object that data returns.
	 */
	public TaskConfigData(ITaskConfiguration data) {
		// These two fields are assigned directly rather than through the setters, with the same
		// effect.
		this.intervalTime = BigInteger.valueOf(data.getIntervalTime());
		this.priority = data.getPriority();
		
		this.setTaskName(data.getTaskName());
		this.setProgramPouName(data.getProgramPouName());
		this.setProgramInstanceName(data.getProgramInstanceName());
		this.setWatchDogTime(data.getWatchDogTime());
		this.setWatchdogCounter(data.getWatchdogCounter());
		this.setTaskNumber(data.getTaskNumber());
		this.setInterruptInformation(data.getInterruptInformation());
		this.accessedConsumptionMap.putAll(data.getAccessedConsumptionMap());
		this.accessedProductionMap.putAll(data.getAccessedProductionMap());
	}
	
	public TaskConfigData() {
	}
	 
	/** The task name. */
	protected String taskName;
	
	/** The task POU name. */
	protected String programPouName;
	
	/** The task instance name */
	protected String programInstanceName;
	
	/** The priority of the task. */
	protected int priority;
	
	/** The watch dog timer value. */
	protected BigInteger watchDogTime;
	
	/** The number of watch dog event to shutdown the task. */
	protected int watchdogCounter;
	
	/** The task number. */
	protected int taskNumber;
	
	/** The task interval time. */
	protected BigInteger intervalTime;
	
	/** The task interrupt information. */
	protected IInterruptRecord interruptInformation;
	
	/** A Map which contains all connected consumptions. */
	protected final TreeMap<String, String> accessedConsumptionMap = new TreeMap<String, String>();
	
	/** A Map which contains all connected productions. */
	protected final TreeMap<String, String> accessedProductionMap = new TreeMap<String, String>();

	@Override
	public Map<String, String> getAccessedProductionMap() {
		// Returns the live map, so changes made by the caller change this task configuration.
		return accessedProductionMap;
	}

	@Override
	public Map<String, String> getAccessedConsumptionMap() {
		return accessedConsumptionMap;
	}
}
