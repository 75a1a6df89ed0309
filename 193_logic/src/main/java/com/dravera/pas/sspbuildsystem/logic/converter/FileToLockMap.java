package com.dravera.pas.sspbuildsystem.logic.converter;

import java.util.HashMap;
import java.util.Map;

/**
 * One lock object per file name, so that two threads never write the same file at once.
 */
public class FileToLockMap {

	private static final Map<String, Object> LOCKS = new HashMap<String, Object>();

	private FileToLockMap() {
	}

	/**
	 * @return the lock of the file name; the same object for the same name
	 */
	public static synchronized Object getLockForFile(String fileName) {
		Object lock = LOCKS.get(fileName);
		if (lock == null) {
			lock = new Object();
			LOCKS.put(fileName, lock);
		}
		return lock;
	}
}
