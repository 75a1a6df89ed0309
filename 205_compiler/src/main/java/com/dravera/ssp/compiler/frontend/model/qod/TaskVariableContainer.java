package com.dravera.ssp.compiler.frontend.model.qod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The groups of global variables that the same set of tasks uses, one task variable map per
 * group.
 */
public class TaskVariableContainer implements Iterable<TaskVariableMap> {

	private final List<TaskVariableMap> taskVariableMaps = new ArrayList<TaskVariableMap>();

	public void add(TaskVariableMap taskVariableMap) {
		taskVariableMaps.add(taskVariableMap);
	}

	/**
	 * Whether any group holds the variable; names compare ignoring case.
	 */
	public boolean containsVariable(String variable) {
		for (TaskVariableMap taskVariableMap : taskVariableMaps) {
			if (taskVariableMap.containsVariable(variable)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The groups the task uses, in the order they were added.
	 */
	public List<TaskVariableMap> getTaskVariableMapsOfTask(String task) {
		List<TaskVariableMap> result = new ArrayList<TaskVariableMap>();
		for (TaskVariableMap taskVariableMap : taskVariableMaps) {
			if (taskVariableMap.containsTask(task)) {
				result.add(taskVariableMap);
			}
		}
		return result;
	}

	@Override
	public Iterator<TaskVariableMap> iterator() {
		return taskVariableMaps.iterator();
	}
}
