/*
 * Represents the top of one task's instance tree. It records the task type, name and number, and
 * collects the top-level instances in the order they are added.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.ICommonTableNode;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstanceRoot;
import com.dravera.ssp.compiler.constants.ETaskType;

import java.util.ArrayList;

public class InstanceRoot implements ICommonTableNode, IInstanceRoot {

	private static final long serialVersionUID = -2548393648566485661L;
	private int taskNumber;
	private final ArrayList<IInstance> instances;
	private String taskName;
	private ETaskType taskType;
	
	/**
	 * The UNDEFINED default is replaced at once by the argument, so the stored type is whatever
	 * the caller passes, including null; taskName stays null and taskNumber stays 0 until their
	 * setters run.
	 */
	public InstanceRoot(ETaskType taskType) {
		this.taskNumber = 0;
		this.instances = new ArrayList<IInstance>();
		this.taskType = ETaskType.UNDEFINED;
		this.taskType = taskType;
	}
	
	@Override
	public ArrayList<IInstance> getInstances() {
		return this.instances;
	}
	
	@Override
	public String getTaskName() {
		return taskName;
	}

	@Override
	public int getTaskNumber() {
		return this.taskNumber;
	}
	
	public void setTaskNumber(int taskNumer) {
		this.taskNumber = taskNumer;
	}
	
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	
	public void add(IInstance node) {
		this.instances.add(node);
	}

	/**
	 * Delegates to add, so instances added through the interface and through add end up in the
	 * same list, in call order.
	 */
	@Override
	public void addChild(IInstance node) {
		this.add(node);
	}
	
	@Override
	public ETaskType getTaskType() {
		return taskType;
	}
	
	/**
	 * A task root never counts as restricted to channel A; this method returns false regardless of
	 * the instances it holds.
	 */
	@Override
	public boolean	isChannelAonly() {
		return false;
	}
}
