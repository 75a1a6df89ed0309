package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Stores extension-variable to extended-variable name pairs for one block type, whose id is
 * returned by getID.
 */
public class ValidMapping {
	private HashMap<String, String> _map = new HashMap<String, String>();
	private int _blockType;

	public ValidMapping(int pBlockType) {
		_blockType = pBlockType;
	}

	public int getID() {
		return _blockType;
	}

	/**
	 * 
	 * @param pNameOfExtendedVar
	 *            Name of variable within the AspectBlock that is extended
	 * @param pNameOfExtensionVar
	 *            Name of the variable that is added to the AB extending it by one
	 *            or more functionalities
	 */
	public void addExtensionPair(String pNameOfExtendedVar, String pNameOfExtensionVar) {
		// The map is keyed by the extension name. Adding the same extension again replaces its
		// extended variable, while one extended variable may have many extensions.
		_map.put(pNameOfExtensionVar, pNameOfExtendedVar);
	}

	/**
	 * Tells whether the given name is registered as an extension variable.
	 */
	public boolean isExtensionVar(String pVar) {
		if (_map.get(pVar) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Retrieves Variable that is extended by an extension variable
	 * 
	 * @param pBlocks
	 * @param pNameOfExtensionVar
	 * @return null if not found.
	 */
	public BlockInterfaceInstance findExtendedVar(ArrayList<BlockInterfaceInstance> pBlocks, String pNameOfExtensionVar) {
		String nameofExtendedVar = _map.get(pNameOfExtensionVar);

		if (nameofExtendedVar == null) {
			return null;
		}
		// Linear scan that returns the first block whose name equals the extended name exactly.
		for (Iterator iterator = pBlocks.iterator(); iterator.hasNext();) {
			BlockInterfaceInstance blockInt = (BlockInterfaceInstance) iterator.next();

			if (blockInt.getName().equals(nameofExtendedVar)) {
				return blockInt;
			}
		}
		return null;
	}

}
