package com.dravera.pas.sspbuildsystem.logic.internal.resources;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayDeque;
import java.util.Deque;

import org.apache.log4j.Logger;

/**
 * Logs how long the steps of a build take. A step starts with logNewTaskStartingMessage, may
 * collect messages, and ends with logEndOfCurrentTask, which logs its duration and messages.
 * Steps may nest; the innermost open step is the current one.
 */
public class BuildPerformanceMonitor {

	private static BuildPerformanceMonitor _instance = null;

	private static Logger _logger = null;

	/** The open steps, innermost first. */
	private final Deque<Task> _tasks = new ArrayDeque<Task>();

	private static class Task {
		private final String _name;
		private final long _startNanos = System.nanoTime();
		private final StringBuilder _messages = new StringBuilder();

		Task(String name) {
			_name = name;
		}
	}

	private BuildPerformanceMonitor() {
	}

	public static synchronized BuildPerformanceMonitor getInstance() {
		if (_instance == null) {
			_instance = new BuildPerformanceMonitor();
		}
		return _instance;
	}

	private static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(BuildPerformanceMonitor.class);
		}
		return _logger;
	}

	/**
	 * Opens a new step, nested in the current one if a step is open.
	 */
	public synchronized void logNewTaskStartingMessage(String taskName) {
		_tasks.push(new Task(taskName));
		getLogger().info("Build step started: " + indent(_tasks.size()) + taskName); //$NON-NLS-1$
	}

	/**
	 * Adds a message to the current step; without an open step the message is logged alone.
	 */
	public synchronized void logMessageForCurrentTask(String message) {
		Task task = _tasks.peek();
		if (task == null) {
			getLogger().info(message);
			return;
		}
		if (task._messages.length() > 0) {
			task._messages.append(", "); //$NON-NLS-1$
		}
		task._messages.append(message);
	}

	/**
	 * Closes the current step and logs its duration in milliseconds with its messages. Without an
	 * open step nothing is logged.
	 */
	public synchronized void logEndOfCurrentTask() {
		int depth = _tasks.size();
		Task task = _tasks.poll();
		if (task == null) {
			return;
		}
		long millis = (System.nanoTime() - task._startNanos) / 1000000L;
		getLogger().info("Build step finished: " + indent(depth) + task._name + " (" + millis + " ms)" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ (task._messages.length() > 0 ? " [" + task._messages + "]" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/** Two spaces for each enclosing step of a step at the given depth (1 = outermost). */
	private static String indent(int depth) {
		StringBuilder indent = new StringBuilder();
		for (int i = 1; i < depth; i++) {
			indent.append("  "); //$NON-NLS-1$
		}
		return indent.toString();
	}
}
