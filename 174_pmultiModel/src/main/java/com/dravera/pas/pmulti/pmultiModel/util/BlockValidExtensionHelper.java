/*
 * Decides which block interfaces are extension variables and finds the variable an extension
 * belongs to, keyed by integer block type. A static table, built once when the class loads, maps
 * each listed block type to a ValidMapping of base-name and extension-name pairs.
 * isExtensionInterface consults that table by interface name, and findExtendedVar hands the search
 * to the same mapping. Block type 33 is handled separately: every one of its output interfaces
 * counts as an extension without any table entry.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class BlockValidExtensionHelper
{
	/**
	 * Shared by all instances and filled only in the static block; each key is the ID its
	 * ValidMapping was built with, and no ID repeats, so no put replaces an earlier entry.
	 */
	private static HashMap<Integer,ValidMapping> _map = new HashMap<Integer,ValidMapping>();
	
	static
	{
		// One variable is reused; each entry is a fresh ValidMapping, put under its own ID before
		// the next one is built.
		ValidMapping mapping;
		
		/* InputNC1 & InputNC2 are extended with their appropiate valid variables. */
		mapping = new ValidMapping(1);
		mapping.addExtensionPair("InputNC1", "InputNC1_Valid");
		mapping.addExtensionPair("InputNC2", "InputNC2_Valid");
		_map.put(mapping.getID(), mapping);

		mapping = new ValidMapping(8);
		mapping.addExtensionPair("InputNC1", "InputNC1_Valid");
		mapping.addExtensionPair("InputNC2", "InputNC2_Valid");
		_map.put(mapping.getID(), mapping);
		
		mapping = new ValidMapping(4);
		mapping.addExtensionPair("InputNC1", "InputNC1_Valid");
		mapping.addExtensionPair("InputNC2", "InputNC2_Valid");
		_map.put(mapping.getID(), mapping);
		
		mapping = new ValidMapping(2);
		mapping.addExtensionPair("Input1", "Input1_Valid");
		mapping.addExtensionPair("Input2", "Input2_Valid");
		mapping.addExtensionPair("Input3", "Input3_Valid");
		_map.put(mapping.getID(), mapping);
		
		mapping = new ValidMapping(5);
		mapping.addExtensionPair("Input1", "Input1_Valid");
		mapping.addExtensionPair("Input2", "Input2_Valid");
		_map.put(mapping.getID(), mapping);
		
		mapping = new ValidMapping(48);
		mapping.addExtensionPair("Input1", "Input1_Valid");
		mapping.addExtensionPair("Input2", "Input2_Valid");
		mapping.addExtensionPair("Input3", "Input3_Valid");
		_map.put(mapping.getID(), mapping);
		
		mapping = new ValidMapping(18);
		mapping.addExtensionPair("FeedbackLoop1", "FeedbackLoop1_Valid");
		mapping.addExtensionPair("FeedbackLoop2", "FeedbackLoop2_Valid");
		_map.put(mapping.getID(), mapping);
		
		mapping = new ValidMapping(25);
		mapping.addExtensionPair("FeedbackLoop", "FeedbackLoop_Valid");
		_map.put(mapping.getID(), mapping);

		/*
		 * InputNO1,InputNO2,InputNC1,InputNC2,Deactivate - these
		 * inputs are extended with their appropiate valid variables
		 */
		mapping = new ValidMapping(10);
		mapping.addExtensionPair("InputNO1", "InputNO1_Valid");
		mapping.addExtensionPair("InputNO2", "InputNO2_Valid");
		mapping.addExtensionPair("InputNC1", "InputNC1_Valid");
		mapping.addExtensionPair("InputNC2", "InputNC2_Valid");
		mapping.addExtensionPair("Deactivate", "Deactivate_Valid");
		_map.put(mapping.getID(), mapping);

		/*
		 * OverrunCam & RunUpCam are extendable with their valid variables.
		 */
		mapping = new ValidMapping(53);
		mapping.addExtensionPair("OverrunCam", "OverrunCam_Valid");
		mapping.addExtensionPair("RunUpCam", "RunUpCam_Valid");
		_map.put(mapping.getID(), mapping);

		/* Input1,Input0 are extended */
		mapping = new ValidMapping(44);
		// Unlike the other entries, types 44 and 45 spell their extension names without an
		// underscore; the pairs are stored exactly as written.
		mapping.addExtensionPair("Input1", "Input1Valid");
		mapping.addExtensionPair("Input0", "Input0Valid");
		_map.put(mapping.getID(), mapping);

		/* Input is extended */
		mapping = new ValidMapping(45);
		mapping.addExtensionPair("Input", "InputValid");
		_map.put(mapping.getID(), mapping);
		
		/* extend MutingSensor1 to MutingSensor4 */
		mapping = new ValidMapping(62);
		mapping.addExtensionPair("MutingSensor1", "MS1_Valid");
		mapping.addExtensionPair("MutingSensor2", "MS2_Valid");
		mapping.addExtensionPair("MutingSensor3", "MS3_Valid");
		mapping.addExtensionPair("MutingSensor4", "MS4_Valid");
		_map.put(mapping.getID(), mapping);
		
		/* InputData is extended */
		mapping = new ValidMapping(43);
		mapping.addExtensionPair("InputData", "InputData_Valid");
		_map.put(mapping.getID(), mapping);
		
		/* InputData is extended */
		mapping = new ValidMapping(46);
		mapping.addExtensionPair("InputData", "InputData_Valid");
		_map.put(mapping.getID(), mapping);
	}
	
	/**
	 * True for any output interface of block type 33, or when the type has a table entry whose
	 * mapping accepts the interface's name; otherwise false.
	 */
	public boolean isExtensionInterface(int pBlockType, BlockInterface pInterface)
	{
		// every output interface of block type 33 is an extension
		if ((pBlockType == 33) && (pInterface instanceof OutputInterface))
		    return true;
		
		// A null mapping means the type has no extension pairs.
		ValidMapping mapping = _map.get(pBlockType);

		if ((mapping != null) && (mapping.isExtensionVar(pInterface.getName())))
			return true;
			
		return false;
	}
	
	public BlockInterfaceInstance findExtendedVar(int pBlockType, 
												  ArrayList<BlockInterfaceInstance> blocks, 
												  BlockInterfaceInstanceExtension pExt)
	{
		ValidMapping mapping = _map.get(pBlockType);
		
		// Type 33 is not among the keys, so for it, as for any type without an entry, null is
		// returned without reading pExt.
		if (mapping == null)
			return null;
		else
		    return mapping.findExtendedVar(blocks, pExt.getName());
	}
}
