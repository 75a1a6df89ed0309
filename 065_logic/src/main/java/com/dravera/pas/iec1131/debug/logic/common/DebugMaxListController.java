package com.dravera.pas.iec1131.debug.logic.common;

import java.util.HashSet;
import java.util.Set;

/**
 * Counts the debug lists (watch lists and powerflows) running on the controllers and tells whether
 * one more may start.
 */
public class DebugMaxListController {

	/**
	 * The number of debug lists that may run at the same time.
	 */
	public static final int MAX_LISTS = 10;

	private static DebugMaxListController _instance;

	private final Set<String> _runningLists = new HashSet<String>();

	public static synchronized DebugMaxListController getInstance() {
		if (_instance == null) {
			_instance = new DebugMaxListController();
		}
		return _instance;
	}

	public synchronized boolean canAddNewList() {
		return _runningLists.size() < MAX_LISTS;
	}

	/**
	 * Counts the list with this id as running (once, however often it is added).
	 */
	public synchronized void addNewList(String listId) {
		_runningLists.add(listId);
	}

	/**
	 * The list with this id no longer runs.
	 */
	public synchronized void listStopped(String listId) {
		_runningLists.remove(listId);
	}
}
