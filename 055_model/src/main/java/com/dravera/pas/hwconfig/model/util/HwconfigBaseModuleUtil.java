package com.dravera.pas.hwconfig.model.util;

import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;

public class HwconfigBaseModuleUtil extends EMFCoreUtil {


	/**
	 * Returns the default recommended base module, based on the type hints of the module's hardware device.
	 *  
	 * @param module - the target module
	 * @return BaseModule, can be null.
	 * 
	 */
	public static BaseModule getDefaultRecommendedBaseModule(Module module) {
		
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(module);
		if (hardwareDevice == null) {
			return null;
		}
		final EList<BaseModule> baseModules = copyModules(module.getSupportedBaseModules());
		// There is no current base module to fall back on, so the last filtering step is skipped.
		final BaseModule result = getBestLogicalBaseModule(module, baseModules, 
				hardwareDevice.getConnectorTypeHint(), 
				hardwareDevice.getCrailTypeHint(), 
				hardwareDevice.getExtendedTypeHint(), 
				null);
		
		return result;
	}
	
	/**
	 * Returns the best logical base module for the given connector type.
	 * The logic works as follows:
	 * 
	 * If the current base module remains the same, keep it.   If not find suitable one.
	 * 
	 * @param module - the target module
	 * @param baseModuleConnectorType - the connector type  
	 * 
	 * @return BaseModule, can be null.
	 */
	public static BaseModule getBestLogicalBaseModuleGiven(Module module, BaseModuleConnectorType baseModuleConnectorType) {
		
		final BaseModule currentBaseModule = module.getBaseModule();
		// Without a current base module there is no connector, CRail or extended type to keep, so
		// the hardware device hints are used instead.
		if (currentBaseModule == null) {
			logWarningNoCurrentBaseModule();
			return getDefaultRecommendedBaseModule(module);
		}
		
		final EList<BaseModule> baseModules = copyModules(module.getSupportedBaseModules());
		final BaseModule result = getBestLogicalBaseModule(module, baseModules,
				baseModuleConnectorType,
				currentBaseModule.getCrail(),
				currentBaseModule.getExtended(),
				currentBaseModule);
		
		return result;
	}
	
	/**
	 * Returns the best logical base module.
	 * 
	 * @param module - the target module
	 * @param baseModuleExtendedType - the extended type  
	 * 
	 * @return BaseModule, can be null.
	 */
	public static BaseModule getBestLogicalBaseModuleGiven(Module module, BaseModuleExtendedType baseModuleExtendedType) {
		
		final BaseModule currentBaseModule = module.getBaseModule();
		if (currentBaseModule == null) {
			logWarningNoCurrentBaseModule();
			return getDefaultRecommendedBaseModule(module);
		}
		
		final EList<BaseModule> baseModules = copyModules(module.getSupportedBaseModules());
		final BaseModule result = getBestLogicalBaseModule(module, baseModules,
				currentBaseModule.getConnector(),
				currentBaseModule.getCrail(),
				baseModuleExtendedType,
				currentBaseModule);
		
		return result;
	}
	
	/**
	 * Returns the best logical base module.
	 * 
	 * @param module - the target module
	 * @param baseModuleCrailType - the crail type  
	 * 
	 * @return BaseModule, can be null.
	 */
	public static BaseModule getBestLogicalBaseModuleGiven(Module module, BaseModuleCRailType baseModuleCrailType) {
		final BaseModule currentBaseModule = module.getBaseModule();
		if (currentBaseModule == null) {
			logWarningNoCurrentBaseModule();
			return getDefaultRecommendedBaseModule(module);
		}
		
		final EList<BaseModule> baseModules = copyModules(module.getSupportedBaseModules());
		final BaseModule result = getBestLogicalBaseModule(module, baseModules,
				currentBaseModule.getConnector(),
				baseModuleCrailType,
				currentBaseModule.getExtended(),
				currentBaseModule);
		
		return result;
	}

	/**
	 * The 'worker' function.
	 * 
	 * @param module - the target module
	 * @param baseModules - base modules list to filter (copy)
	 * @param connectorType
	 * @param crailType
	 * @param extendedType
	 * @param currentBaseModule  
	 * 
	 * @return BaseModule, can be null.
	 */
	private static BaseModule getBestLogicalBaseModule(Module module,
			EList<BaseModule> baseModules,
			BaseModuleConnectorType connectorType,
			BaseModuleCRailType crailType,
			BaseModuleExtendedType extendedType,
			BaseModule currentBaseModule) {

		
		// With no supported base modules there is nothing to choose from, so the result is null.
		if (baseModules.isEmpty()) {
			return null;
		}
		
		// --------------------------------------------------
		// Connector

		baseModules = filterConnector(baseModules, connectorType);
		// Connector, CRail, extended type, recommendation and current module are tried in this
		// order. Each step stops as soon as one candidate is left, so earlier criteria take
		// priority over later ones.
		if (baseModules.size() == 1) {
			return baseModules.get(0);
		}


		// --------------------------------------------------
		// CRail
		baseModules = filterCRail(baseModules, crailType);
		if (baseModules.size() == 1) {
			return baseModules.get(0);
		}
		
		
		// --------------------------------------------------
		// Extended
		baseModules = filterExtended(baseModules, extendedType);
		if (baseModules.size() == 1) {
			return baseModules.get(0);
		}

		
		// --------------------------------------------------
		// Recommended
		baseModules = filterRecommended(module, baseModules, true); // only keeps recommended ones
		if (baseModules.size() == 1) {
			return baseModules.get(0);
		}
		
		
		if (baseModules.isEmpty()) {
			logWarningEmptyResult();
			return null;
		}
	
		// current base module
		if (currentBaseModule != null) {
			final EList<BaseModule> matching = filterCurrentBaseModule(new BasicEList<BaseModule>(baseModules), currentBaseModule);
			
			if (matching.size() == 1) {
				return matching.get(0);
			}
			if (!matching.isEmpty()) {
				baseModules = matching;
			}
		}
		
		// This is reached when several candidates survive every filter. The first one left in the
		// list is returned.
		logWarningMoreThanOneResult();
		
		return baseModules.get(0);
	}
	
	/**
	 * Returns a global filtered list of base modules.
	 * 
	 * @param module - the target module
	 * 
	 * @return EList<BaseModule>
	 */
	public static EList<BaseModule> getGlobalFilteredBaseModuleList(Module module) {
		

		// This returns null, not an empty list, when the module supports no base modules.
		if (module.getSupportedBaseModules().isEmpty()) {
			return null;
		}
		
	
		EList<BaseModule> result = HwconfigBaseModuleUtil.copyModules(module.getSupportedBaseModules());
		
		// Only the connector hint is applied here. Without a hardware device, the unfiltered copy
		// is returned.
		if (HwconfigModelUtils.getHardwareDevice(module) != null) {
			result = filterConnector(result, HwconfigModelUtils.getHardwareDevice(module).getConnectorTypeHint());
		}

		return result;
	}
	
	/**
	 * Filter in/out recommended base modules.
	 * An iterative recursive function.
	 * 
	 * @param module - the target module
	 * @param baseModules - list of base modules
	 * @param recommended - boolean recommended.   
	 * 
	 * @return EList<BaseModule>
	 */
	private static EList<BaseModule> filterRecommended(Module module, EList<BaseModule> baseModules, boolean recommended) {
		
		if (baseModules.size() == 1) {
			return baseModules;
		}
		
		for (BaseModule baseModule : baseModules) {
			
			// special compact modules
			if (isCompactModuleConnector(baseModule)) {
				return baseModules;
			}
			
			// This keeps only modules whose recommendation state equals the flag. The only caller
			// passes true.
			if (!(module.isRecommended(baseModule) == recommended)) {
				// Removing inside the for-each loop is only allowed because the next line returns
				// right away. Going on with the loop after a remove would throw
				// ConcurrentModificationException. Each call removes one element and scans again
				// from the start, so the recursion can go as deep as the list is long.
				baseModules.remove(baseModule);
				return filterRecommended(module, baseModules, recommended);
			}
		}
		
		return baseModules;
	}
	
	
	private static boolean isCompactModuleConnector(BaseModule baseModule) {
		
		// These two part numbers are checked by every filter. If any module in the list has one of
		// them, that filter returns the list unchanged.
		if (baseModule.getBaseModulePartNumber() == 313116 || baseModule.getBaseModulePartNumber() == 313115) {
			
			return true;
		}
		return false;
	}
	
	/**
	 * Filter in/out extended base modules.
	 * An iterative recursive function.
	 *  
	 * @param baseModules - list of base modules
	 * @param baseModuleExtendedType  
	 * 
	 * @return EList<BaseModule>
	 */
	private static EList<BaseModule> filterExtended(EList<BaseModule> baseModules,	BaseModuleExtendedType baseModuleExtendedType) {
		
		if (baseModules.size() == 1) {
			return baseModules;
		}
		
		for (BaseModule baseModule : baseModules) {
			
			// special compact modules
			if (isCompactModuleConnector(baseModule)) {
				return baseModules;
			}
			
			if (baseModule.getExtended() != baseModuleExtendedType) {
				baseModules.remove(baseModule);
				return filterExtended(baseModules, baseModuleExtendedType);
			}
		}
		
		return baseModules;
	}

	/**
	 * Filter in/out crailType base modules.
	 * An iterative recursive function.
	 *  
	 * @param baseModules - list of base modules
	 * @param baseModuleCrailType  
	 * 
	 * @return EList<BaseModule>
	 */
	private static EList<BaseModule> filterCRail(EList<BaseModule> baseModules, BaseModuleCRailType baseModuleCrailType) {
		
		if (baseModules.size() == 1) {
			return baseModules;
		}
		
		for (BaseModule baseModule : baseModules) {
			
			// special compact modules
			if (isCompactModuleConnector(baseModule)) {
				return baseModules;
			}
			
			if (baseModule.getCrail() != baseModuleCrailType) {
				baseModules.remove(baseModule);
				return filterCRail(baseModules, baseModuleCrailType);
			}
		}
		
		return baseModules;
	}

	/**
	 * Filter in/out connectorType base modules.
	 * An iterative recursive function.
	 *  
	 * @param baseModules - list of base modules
	 * @param baseModuleConnectorType  
	 * 
	 * @return EList<BaseModule>
	 */
	private static EList<BaseModule> filterConnector(EList<BaseModule> baseModules, BaseModuleConnectorType baseModuleConnectorType) {
	
		// A single remaining module is returned even if it does not match. With three modules and
		// none matching, the first is removed twice and the third is returned. So a non-empty list
		// never comes back empty from this filter.
		if (baseModules.size() == 1) {
			return baseModules;
		}
		
		for (BaseModule baseModule : baseModules) {
			
			// special compact modules
			if (isCompactModuleConnector(baseModule)) {
				return baseModules;
			}
			
			if (baseModule.getConnector() != baseModuleConnectorType) {
				baseModules.remove(baseModule);
				return filterConnector(baseModules, baseModuleConnectorType);
			}
		}
		
		return baseModules;
	}

	/**
	 * Function to replace referenced base modules with copies, so that the returned list shares no
	 * references with the original ones.
	 *  
	 * @param referencedBaseModules - list of base modules
	 *  
	 * @return EList<BaseModule>
	 * 
	 */
	private static EList<BaseModule> copyModules(EList<BaseModule> referencedBaseModules) {

		// The filters remove entries in place. Working on a new list keeps
		// module.getSupportedBaseModules() unchanged.
		final EList<BaseModule> copyOfBaseModules = new BasicEList<BaseModule>();
		
		for (BaseModule baseMod : referencedBaseModules) {
			
			// EcoreUtil.copy gives new objects. The returned modules are never the instances in
			// the supported list, so callers cannot match them to those instances by identity.
			EObject copy = EcoreUtil.copy(baseMod);
			copyOfBaseModules.add((BaseModule) copy);
		}
		
		return copyOfBaseModules;
	}
	
	/**
	 * Function used to filter out the base modules whose part number differs from that of the
	 * currently associated base module.
	 *  
	 * @param baseModules - list of base modules
	 * @param currentBaseModule
	 *  
	 * @return EList<BaseModule>
	 * 
	 */
	private static EList<BaseModule> filterCurrentBaseModule(EList<BaseModule> baseModules, BaseModule currentBaseModule) {

		// Unlike the other filters, this one has no single-element guard. It removes every entry
		// whose part number differs, even the last one.
		for (BaseModule baseMod : baseModules) {
			
			// The match is by part number, not identity, because the entries are copies made by
			// copyModules.
			if (baseMod.getBaseModulePartNumber() != currentBaseModule.getBaseModulePartNumber()) {
				baseModules.remove(baseMod);
				return filterCurrentBaseModule(baseModules, currentBaseModule);
			}
		}
		
		return baseModules;
	}
	
	private static void logWarningEmptyResult() {
		
		getLogger().warn("Base Module filtering could not ascertain a match, empty result.");
	}
	
	private static void logWarningMoreThanOneResult() {
		
		getLogger().warn("Base Module filtering could not ascertain a match, more than one result.");
	}
	
	private static void logWarningNoCurrentBaseModule() {
		
		getLogger().warn("No base module found therefore cannot determine basis for filtering.");
	}

	
	private static Logger getLogger() {
		return  PlatformCorePlugin.getLogger(HwconfigBaseModuleUtil.class);
	}



}
