/*
 * Single, lazily created instance holding two maps from Link to fully qualified variable name, a
 * main cache and an online cache. Lookups try the main map first and fall back to the online one.
 * Each clear method empties only its own map.
 */
package com.dravera.pas.iec1131.debug.model.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Singleton, local debug online fully qualified variable name cache
 */
public class DebugFQVNCache {
	
	private static DebugFQVNCache _instance = null;  
	private HashMap<Link, String> _fqvnCache = new HashMap<Link, String>();
	private HashMap<Link, String> _onlineVarsFQVNCache = new HashMap<Link, String>();
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(DebugFQVNCache.class);
		}
		return logger;
	}
	
	/**
	 * Retrieves the globally available DebugFQVNCache instance
	 * @return the singleton instance
	 */
	public static DebugFQVNCache getInstance() {
		if (_instance == null)
			_instance = new DebugFQVNCache();
		return _instance;
	}
	
	/**
	 * DebugFQVNCache Singleton Constructor
	 */
	private DebugFQVNCache() { }
	
	public void clearCache() {
		_fqvnCache.clear();
	}
	
	/**
	 * The first name stored for a link wins, and later adds for the same link are ignored until
	 * clearCache runs; addToOnlineCache follows the same rule.
	 */
	public void addToCache(Link link, String fqvn) {
		if(!_fqvnCache.containsKey(link)) {
			_fqvnCache.put(link, fqvn);
		}
	}

	/**
	 * The online map is consulted whenever the main map holds no value for the link.
	 */
	public String getFromCache(Link link) {
		return (_fqvnCache.get(link) == null ? _onlineVarsFQVNCache.get(link) : _fqvnCache.get(link));
	}

	public void addToOnlineCache(Link link, String fqvn) {
		if(!_onlineVarsFQVNCache.containsKey(link)) {
			_onlineVarsFQVNCache.put(link, fqvn);
		}
	}

	public void clearOnlineCache() {
		_onlineVarsFQVNCache.clear();
		
	}
}
