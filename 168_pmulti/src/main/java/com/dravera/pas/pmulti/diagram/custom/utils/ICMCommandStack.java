package com.dravera.pas.pmulti.diagram.custom.utils;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Singleton holding lists of {@link AbstractEMFOperation}s keyed by name.
 * 
 */
public class ICMCommandStack {
	
	/**
	 * Lists are stored by name. reset() clears every entry, so the map is empty afterwards.
	 */
	private final HashMap<String, List<AbstractEMFOperation>> _map = new HashMap<String, List<AbstractEMFOperation>>();
	
	private static ICMCommandStack _instance;
	
	/**
	 * @return instance of this class
	 */
	public static ICMCommandStack instance() {
		// Created on the first call. Later calls return the same instance.
		if (_instance == null)
			_instance = new ICMCommandStack();
		return _instance;
	}
	
	/**
	 * Cleans up the map.
	 */
	public void reset() {
		_map.clear();
	}
}
