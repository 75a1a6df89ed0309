/*
 * Collects what code generation gathers for one program: its identity (name, derived type name,
 * id, converter type, default flag), where it runs (task, device, resource and powerflow resource
 * names) and its parts as sets of interfaces and blocks plus an ordered list of stack objects.
 * Every getter for a set or list returns the field itself, so callers fill these collections
 * directly through the getters or through addToStack, and this object keeps all the state.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CGProgramInfo
{
	/**
	 * Inputs and outputs iterate in insertion order because they are LinkedHashSets, while blocks,
	 * loops and intermediate variables use HashSets with no defined order; all sets drop
	 * duplicates as decided by their element types' equals.
	 */
	private Set<CGInterface> _inputs = new LinkedHashSet<>();
	private Set<CGInterface> _outputs = new LinkedHashSet<>();
	private Set<CGBlock> _fbs = new HashSet<>();
	private Set<CGInterface> _loops = new HashSet<>();
	private Set<CGInterface> _intermediateVars = new HashSet<>();
	private String _name;
	private String _typeName;
	/**
	 * A list, so it keeps insertion order and allows the same object to be added twice.
	 */
	private List<CGObject> _stacks = new ArrayList<>();
	private ICodeGenConverter.ICodeGenConverterType _cgType;
	/**
	 * Device and task names start as empty strings; resource names and the task stay null until
	 * their setters run.
	 */
	private String _devName = "";
	private String _taskName = "";
	private String _resourceName;
	private String _pfresourceName;
	private Task _task;
	private String _id;
	private boolean _isDefault = false;

	public CGProgramInfo(String name, ICodeGenConverter.ICodeGenConverterType cgType, String id)
	{
		_name = name;
		// For example, the name "Main" gives "Main_Type"; a later setName leaves this value
		// unchanged unless setTypeName is also called.
		_typeName = name + "_Type";
		_cgType = cgType;
		_id = id;
	}

	public CGProgramInfo(String name, ICodeGenConverter.ICodeGenConverterType cgType, String id, boolean isDefault)
	{
		this(name, cgType, id);
		// The other constructor leaves the default flag false.
		_isDefault = isDefault;
	}

	public String getID()
	{
		return _id;
	}

	public void setTask(Task pTask)
	{
		_task = pTask;
	}

	public Task getTask()
	{
		return _task;
	}

	public void setTaskName(String pTaskName)
	{
		_taskName = pTaskName;
	}

	public void setDeviceName(String pDeviceName)
	{
		_devName = pDeviceName;
	}

	public String getTaskName()
	{
		return _taskName;
	}

	public String getDeviceName()
	{
		return _devName;
	}

	public String getName()
	{
		return _name;
	}

	public String getResName()
	{
		return _resourceName;
	}

	public String getTypeName()
	{
		return _typeName;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public void setTypeName(String name)
	{
		_typeName = name;
	}

	public void setResName(String name)
	{
		_resourceName = name;
	}

	public void setPowerflowResName(String pName)
	{
		_pfresourceName = pName;
	}

	public String getPowerflowResName()
	{
		return _pfresourceName;
	}

	public List<CGObject> getStacks()
	{
		return _stacks;
	}

	public void addToStack(CGObject pCGObject)
	{
		_stacks.add(pCGObject);
	}

	public Set<CGInterface> getInputs()
	{ return _inputs; }

	public Set<CGInterface> getOutputs()
	{ return _outputs; }

	public Set<CGBlock> getFbs()
	{ return _fbs; }

	public Set<CGInterface> getLoops()
	{ return _loops; }

	public Set<CGInterface> getIntermediateVars()
	{ return _intermediateVars; }

	public ICodeGenConverter.ICodeGenConverterType getCGSafetyType()
	{ return _cgType; }

	public boolean isDefault()
	{ return _isDefault; }
}
