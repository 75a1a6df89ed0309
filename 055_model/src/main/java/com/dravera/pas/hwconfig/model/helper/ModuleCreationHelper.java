/*
 * Produces independent copies of hardware modules. duplicateModule deep-copies a module with
 * EcoreUtil and gives it fresh metadata and default consumption values. It then runs each
 * structure through a hookup switch, assigns new random IDs to IO points, structures and
 * variables, resets the names of complex-variable members, and sets a new module id and slid last.
 * getModule loads a module template by name once from FileXMLProcessor and keeps it in a static
 * map shared by all callers. It always returns a duplicate, so the cached template itself is never
 * handed out.
 */
package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.internal.emf.model.helper.castor.FileXMLProcessor;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.model.util.switches.HwconfigStructureHookupSwitch;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ModuleCreationHelper {

	/**
	 * Keyed by the name string and kept for the life of the class. A null result from the loader
	 * is stored too, so later calls for that name return null without reloading.
	 */
	private final static Map<String, Module> _modulesMap = new HashMap<String, Module>();
	private final static ModuleCreationHelper _instance = new ModuleCreationHelper();

	private ModuleCreationHelper() {
		
	}
	
	public static ModuleCreationHelper getInstance() {
		return _instance;
	}
	
	/**
	 * Returns null for a null module; every step after the copy works on the duplicate.
	 */
	public Module duplicateModule(Module module) {
		
		if (null == module) {
			return null;
		}
		Module duplicateModule = EcoreUtil.copy(module);
	    // Metadata is replaced before the branches below, so the default consumption they read
	    // comes from the new metadata, not the source's.
	    duplicateModule.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
	    if(duplicateModule instanceof IOModule) {
	    	IOModule io = (IOModule)duplicateModule;
	    	int consumption = io.getMetaData().getDefaultPeripheryCurrentConsumption();
	    	io.setPeripheryLoadCurrentConsumption(consumption);
	    	io.setModuleOperatingMode(io.getDefaultOperatingMode());
	    	
	    }else if(duplicateModule instanceof PDModule) {
	    	// Product class 312196 keeps its copied periphery consumption
	    	if(!duplicateModule.getProductClass().equals("312196")) {
		    	PDModule pd = (PDModule)duplicateModule;
		    	int consumption = pd.getMetaData().getDefaultPeripheryCurrentConsumption();
		    	pd.setPeripheryLoadCurrentConsumption(consumption);
	    	}
	    }
		List<Structure> structures = HwconfigModelUtils.getStructures(duplicateModule);
	    
		for(Structure structure : structures) {
			// Runs after the copy, so the switch sees the duplicate's structures rather than the
			// template's; a new switch instance is used per structure.
			new HwconfigStructureHookupSwitch().doSwitch(structure);
		}
		
		List<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints(duplicateModule);
	    for(IOPoint ioPoint : ioPoints) {
	    	
	    	updateIoUUIDs(ioPoint);
	    }
	     
	    // Pull back/Pull up in case of Complex IM Data types
		pullUpNames(duplicateModule);	
		
	    // Set last, after every contained element has its new ID. Both are random UUID strings, so
	    // two calls on the same template give distinct modules.
	    duplicateModule.setId(UUID.randomUUID().toString());
	    duplicateModule.setSlid(UUID.randomUUID().toString());
	    return duplicateModule;
	}
	
	
	 private void pullUpNames(Module duplicateModule) {
	
		List<IMInterface> list = HwconfigIMModelUtils.getAllIMInterfacesFrom(duplicateModule);
		
		for (IMInterface imInterface : list) {
			// Every interface found is cast to HwconfigIMVariable; any other implementation would
			// throw ClassCastException here.
			HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) imInterface;
			AIfaceDataType dataType =  hwconfigIMVariable.getDatatype();
			// Array-typed members and variables without a datatype keep their copied names.
			if (hwconfigIMVariable.isPartOfComplexVariable() && dataType != null && !(dataType instanceof IfaceDataTypeArray)) {
				//Part of Complex variable and not part of Array Complex variable, 
				hwconfigIMVariable.setName(hwconfigIMVariable.getDefinedNameNamespace());
				hwconfigIMVariable.setInterfaceName(hwconfigIMVariable.getDefinedNameNamespace());
				hwconfigIMVariable.setDisplayName(hwconfigIMVariable.getDefinedNamePASApplication());
				
			}
		}
	}


	/**
	 * Renews the IDs of the IO point, each of its structures, the structures' sub-variables and
	 * the status, pii, control and pio variables, so the duplicate shares none of these IDs with
	 * its source. A structure without a process image only has its sub-variables renewed.
	 */
	private void updateIoUUIDs(IOPoint ioPoint) {
	    ioPoint.setId(UUID.randomUUID().toString());
	    //Update structure Ids
	    EList<Structure> structures = ioPoint.getStructures();
	    for(Structure structure : structures) {
	    	structure.setId(UUID.randomUUID().toString());
	    	//Update sub variable Ids.
	    	updateHwconfigIMVariable(structure.getSubHwconfigIMVariables());
	    	
	    	ProcessImage processImage = structure.getProcessImageAny();
	    	if(processImage != null) {
	    		updateHwconfigIMVariable(processImage.getStatus());
	    		updateHwconfigIMVariable(processImage.getPii());
	    		updateHwconfigIMVariable(processImage.getControl());
	    		updateHwconfigIMVariable(processImage.getPio());
	    	}
	    }
		
	}
	
	private void updateHwconfigIMVariable(EList<HwconfigIMVariable> vars) {
		for(HwconfigIMVariable variable : vars) {
			variable.setId(UUID.randomUUID().toString());
		}
	}
	
	public Module getModule(StringBuffer name) throws Exception{
		// Converted to String so the map key compares by content; a StringBuffer key would compare
		// by identity.
		String strname = new String(name);
		if(!_modulesMap.containsKey(strname)) {
			// Loaded only on the first request for a name. An exception from the loader propagates
			// before put, so nothing is cached for that name.
			_modulesMap.put(strname, FileXMLProcessor.getInstance().getModule(strname));
		}
		Module module = _modulesMap.get(strname);
		return duplicateModule(module);
	}
}
