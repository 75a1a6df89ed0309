/*
 * Serves as a variable-force debug feature that keeps one force server per client and hands out
 * fixed, hard-coded lists of force jobs. getForceJobsForDevice takes the device name from the
 * entity id and reads the active project's name. It then builds jobs for Device_0
 * (standard-resource variables plus one global) or Device_1 (_fsResource variables). Every job
 * holds exactly one JobItem keyed by its variable path. The watch, control and dynamic program
 * display getters all return null.
 */
package com.dravera.pas.iec1131.debug.fakeforce;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * The class acts as its own force feature: getVariableForceFeature returns this object, and
 * isSupportedFeature reports only VariableForceFeature as supported.
 */
public class FakeVariableForceFeature extends ADebugger implements IVariableForceFeature
{
	
	/**
	 * Maps each registered client to the server created for it. Either addVariableForceClient
	 * overload adds an entry, and removeVariableForceClient disposes the server before removing
	 * it.
	 */
	private final Map<IVariableForceClient, IVariableForceServer> _forceServers = new HashMap<IVariableForceClient, IVariableForceServer>();
	/**
	 * Shared by the REAL jobs of both devices, so changing it changes the value offered for c and
	 * ilReal together.
	 */
	private float _myFloat = 130130.13f;
	/**
	 * Likewise shared by the LREAL jobs d and ilLReal.
	 */
	private double _myDouble = 130130130130.13;
	
	@Override
	public IVariableWatchFeature getVariableWatchFeature()
	{
		return null;
	}

	@Override
	public IVariableForceServer addVariableForceClient(IVariableForceClient client)
	{
		// The server reports back to this client; a second call for the same client replaces its
		// map entry.
		IVariableForceServer server = new FakeVariableForceServer(client);
		
		_forceServers.put(client, server);
		return server;
	}

	@Override
	public void removeVariableForceClient(IVariableForceClient listener)
	{
		// Clients that were never added are ignored; a known client's server is disposed before
		// its entry is removed.
		if(_forceServers.containsKey(listener))
		{
			_forceServers.get(listener).dispose();
			_forceServers.remove(listener);
		}
	}

	@Override
	public boolean isSupportedFeature(FeatureType type)
	{
		switch (type)
		{
			case VariableForceFeature: return true;
			case VariableWatchFeature: return false;
			case DynamicProgramDisplayFeature: return false;

			default: return false;
		}
	}

	@Override
	public IVariableForceFeature getVariableForceFeature()
	{
		return this;
	}

	@Override
	public List<ForceJob> getForceJobsForDevice(String entityId, String orderNumber, int releaseCycleNumber)
	{String entity = ".entity:";
    // The device name is the text between the first ".entity:" and the next "."; for example,
    // "x.entity:Device_0.y" becomes "Device_0.y" and then "Device_0". If no "." follows,
    // substring(0, -1) throws StringIndexOutOfBoundsException.
    int index = entityId.indexOf(entity);
    entityId = entityId.substring(index+entity.length());
    index = entityId.indexOf(".");
    entityId = entityId.substring(0,index);
    // Every job path starts with the active project's name, so a project must be active when this
    // runs.
    String dynProjectName = PlatformLogicPlugin.getProjectManager().getActiveProject().getName();
    List<ForceJob> forceJobs = new ArrayList<ForceJob>();
    // Device names match case-insensitively, and any other device gets an empty list; orderNumber
    // and releaseCycleNumber are not used.
    if(entityId.equalsIgnoreCase("Device_0"))
    {
    	addDevice_0Vars(forceJobs, dynProjectName, entityId);
    }
    else if(entityId.equalsIgnoreCase("Device_1"))
    {
    	addDevice_1Vars(forceJobs, dynProjectName, entityId);
    }

    return forceJobs;
	}

	private void addDevice_0Vars(List<ForceJob> forceJobs, String dynProjectName, String entityId)
	{
		// Every Device_0 job built by createJob passes true, so its path uses the _stResource
		// segment under POU_1.
		String pouName = "POU_1"; 
		createJob(forceJobs, dynProjectName, entityId, pouName, "c", new RealValue(_myFloat), true);
		createJob(forceJobs, dynProjectName, entityId, pouName, "d", new LRealValue(_myDouble), true);
		createJob(forceJobs, dynProjectName, entityId, pouName, "b", new BoolValue(Boolean.FALSE), true);
		createJob(forceJobs, dynProjectName, entityId, pouName, "a", new IntValue((short)Integer.parseInt("233")), true);
		createJob(forceJobs, dynProjectName, entityId, pouName, "myStruct.UnderRange", new BoolValue(Boolean.FALSE), true);
		// The same variable a with the same value, but reached through the block path built by
		// createMultiJob, so two separate jobs address a variable named a.
		createMultiJob(forceJobs, dynProjectName, entityId, "a", new IntValue((short)Integer.parseInt("233")));

		// The global variable's path has no task or POU segment, and its resource name is fixed to
		// Device_0 instead of coming from entityId.
		AValue globValue = new IntValue((short)Integer.parseInt("45"));
	  String fqvp = "prj::" + dynProjectName +".exec:";
	  fqvp += "Device_0_stResource.var_global.glob1";
	  JobItem jobItem = new JobItem(fqvp, globValue, false);
	  Map<String,JobItem> jobData = new HashMap<String,JobItem>();
	  jobData.put(fqvp, jobItem);
	  ForceJob job = new ForceJob(jobData);
	  forceJobs.add(job);
	}
	
	private void addDevice_1Vars(List<ForceJob> forceJobs, String dynProjectName, String entityId)
	{
		// Every Device_1 job passes false, so each path uses the _fsResource segment. There is one
		// job per elementary type, repeated for the ilSafe variables with the same values.
		String pouName = "POU_2";
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilBool", new BoolValue(Boolean.TRUE), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilByte", new ByteValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilWord", new WordValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilDword", new DWordValue(new BigInteger("5")), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSint", new SIntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilInt", new IntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilDint", new DIntValue(new BigInteger("5")), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilUsint", new USIntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilUint", new UIntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilUdint", new UDIntValue(new BigInteger("5")), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilDate", new DateValue(new BigInteger("55555")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilTod", new TimeOfDayValue(new BigInteger("55555")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilDT", new DateTimeValue(new BigInteger("55555")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "iltime", new TimeValue(new BigInteger("55555")), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilReal", new RealValue(_myFloat), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilLReal", new LRealValue(_myDouble), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeBool", new BoolValue(Boolean.TRUE), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeByte", new ByteValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeWord", new WordValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeDword", new DWordValue(new BigInteger("5")), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeSint", new SIntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeInt", new IntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeDint", new DIntValue(new BigInteger("5")), false);
		
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeUsint", new USIntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeUint", new UIntValue(new BigInteger("5")), false);
		createJob(forceJobs, dynProjectName, entityId, pouName, "ilSafeUdint", new UDIntValue(new BigInteger("5")), false);
	}
	
	/**
	 * Builds one single-item job. For example, project P, entity Device_1, POU_2, ilBool and false
	 * give "prj::P.exec:Device_1_fsResource.task:Task_1.RTPPOU_2.ilBool"; the POU name follows
	 * "RTP" with no separator.
	 */
	private void createJob(List<ForceJob> forceJobs, String dynProjectName, String entityId, String pouName, String varName, AValue value, boolean isStandardTask)
	{
		String toggleTest = "_stResource";
		if(false == isStandardTask)
		{
			toggleTest = "_fsResource";
		}
		String fqvp = "prj::" + dynProjectName +".exec:";
	  fqvp += entityId + toggleTest + ".task:Task_1.RTP" + pouName + "." + varName;
	  // The path is both the map key and the item's own path, so each job holds exactly one item.
	  JobItem jobItem = new JobItem(fqvp, value, false);
	  Map<String,JobItem> jobData = new HashMap<String,JobItem>();
	  jobData.put(fqvp, jobItem);
	  ForceJob job = new ForceJob(jobData);
	  forceJobs.add(job);
	}
	
	/**
	 * Always uses the standard resource and embeds entityId twice. For Device_0 this gives
	 * "prj::P.exec:Device_0_stResource.task:Task_1.P_Device_0_Task_1_ST_Program_1.Program_1_Block_1.a".
	 */
	private void createMultiJob(List<ForceJob> forceJobs, String dynProjectName, String entityId, String varName, AValue value)
	{
		String toggleTest = "_stResource";

		String fqvp = "prj::" + dynProjectName +".exec:";
	  fqvp += entityId + toggleTest + ".task:Task_1.P_" + entityId + "_Task_1_ST_Program_1.Program_1_Block_1" + "." + varName;
	  JobItem jobItem = new JobItem(fqvp, value, false);
	  Map<String,JobItem> jobData = new HashMap<String,JobItem>();
	  jobData.put(fqvp, jobItem);
	  ForceJob job = new ForceJob(jobData);
	  forceJobs.add(job);
	}

	@Override
	public IVariableControlFeature getVariableControlFeature()
	{
		return null;
	}

	@Override
	public IDynamicProgramDisplayFeature getDPDFeature()
	{
		return null;
	}

	@Override
	public IVariableForceServer addVariableForceClient(IVariableForceClient listener, ForceJob job)
	{
		// Unlike the one-argument overload, the server starts with the job already set. Its
		// constructor calls job.getHandle(), so job must not be null. A repeated client also
		// replaces its map entry here.
		IVariableForceServer server = new FakeVariableForceServer(listener, job);
		
		_forceServers.put(listener, server);
		return server;
	}
}
