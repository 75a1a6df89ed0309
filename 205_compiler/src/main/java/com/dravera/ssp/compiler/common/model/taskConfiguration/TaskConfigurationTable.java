/*
 * Holds a resource's task configurations and seven event-to-task numbers as plain fields, filled
 * through the setters and read back through the interface getters.
 */
package com.dravera.ssp.compiler.common.model.taskConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

import java.util.ArrayList;

/**
 * The tasks of a resource and the numbers of the tasks that the runtime's events (start, stop,
 * shutdown, reset, division by zero, index out of bounds) start.
 */
public class TaskConfigurationTable implements ITaskConfigurationTable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list and is only ever replaced by a new list, so the getter never returns
	 * null.
	 */
	private ArrayList<ITaskConfiguration> taskConfigurations = new ArrayList<ITaskConfiguration>();

	/**
	 * Each event field holds a task number and reads 0 until its setter runs; no value is compared
	 * with the task list.
	 */
	private int start;
	private int stop;
	private int shutdown;
	private int beforeReset;
	private int afterReset;
	private int divByZero;
	/**
	 * Read by getTaskNumberForOutOfBoundsEvent and written by setOutOfBounce.
	 */
	private int outOfBounce;

	/**
	 * The live list of the task configurations.
	 */
	@Override
	public ArrayList<ITaskConfiguration> getTaskConfigurations() {
		return taskConfigurations;
	}

	public void setTaskConfiguration(ArrayList<TaskConfigData> configurations) {
		// Copies the given elements into a new list, so later changes to the caller's list do not
		// reach this table. A null argument throws NullPointerException from the ArrayList
		// constructor.
		this.taskConfigurations = new ArrayList<ITaskConfiguration>(configurations);
	}

	@Override
	public int getTaskNumberForStartEvent() {
		return start;
	}

	public void setStart(int taskNumber) {
		this.start = taskNumber;
	}

	@Override
	public int getTaskNumberForStopEvent() {
		return stop;
	}

	public void setStop(int taskNumber) {
		this.stop = taskNumber;
	}

	@Override
	public int getTaskNumberForShutdownEvent() {
		return shutdown;
	}

	public void setShutdown(int taskNumber) {
		this.shutdown = taskNumber;
	}

	@Override
	public int getTaskNumberForBeforeResetEvent() {
		return beforeReset;
	}

	public void setBeforeReset(int taskNumber) {
		this.beforeReset = taskNumber;
	}

	@Override
	public int getTaskNumberForAfterResetEvent() {
		return afterReset;
	}

	public void setAfterReset(int taskNumber) {
		this.afterReset = taskNumber;
	}

	@Override
	public int getTaskNumberForDivByZeroEvent() {
		return divByZero;
	}

	public void setDivByZero(int taskNumber) {
		this.divByZero = taskNumber;
	}

	@Override
	public int getTaskNumberForOutOfBoundsEvent() {
		return outOfBounce;
	}

	public void setOutOfBounce(int taskNumber) {
		this.outOfBounce = taskNumber;
	}
}
