/*
 * Holds shared constants plus two static helpers: a lazily created logger and a cached lookup of
 * Eclipse extension-point configuration elements. getConfigurationElements first consults a static
 * map keyed by extension-point id; on a miss it reads the platform extension registry, copies the
 * point's configuration elements into a new list, stores it and returns it, so later calls for the
 * same id get that list without reading the registry again. When the registry or the extension
 * point is missing, an empty list is returned and nothing is stored, so the next call looks again.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class ReverseBuildUtils {

	public static final String I_REVERSEBUILD = "com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuild";
	public static final String I_REVERSEBUILDENGDEVICE = "com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildEngDevice";
	public static final String _failSafe = "fs";
	public static final String _nameSpaceSep = ":";
	public static final String _deviceManagerName = ".mydevicemanager";
	/**
	 * ".mydevicemanager" is 16 characters long, so this is 16.
	 */
	public static final int _deviceManagerNameSize = _deviceManagerName.length();
	public static final Map<String, List<IConfigurationElement>> _extPtConfigurations = new HashMap<String, List<IConfigurationElement>>();
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ReverseBuildUtils.class);
		}
		return logger;
	}

	public static List<IConfigurationElement> getConfigurationElements(String extPt) {
		List<IConfigurationElement> configElements = null;
		if (!_extPtConfigurations.isEmpty()) {
			configElements = _extPtConfigurations.get(extPt);
			if (configElements != null) {
				return configElements;
			}
		}
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return new ArrayList<IConfigurationElement>();
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(extPt);
		if (extensionPoint == null) {
			return new ArrayList<IConfigurationElement>();
		} 
		IConfigurationElement[] configurationElements = extensionPoint.getConfigurationElements();
		List<IConfigurationElement> configs = new ArrayList<IConfigurationElement>();
		for (IConfigurationElement config : configurationElements) {
			configs.add(config);
		}
		// The cached list itself is handed out, so every caller for this id shares one instance
		// and must not modify it.
		_extPtConfigurations.put(extPt, configs);
		return configs;
	}
	
}
