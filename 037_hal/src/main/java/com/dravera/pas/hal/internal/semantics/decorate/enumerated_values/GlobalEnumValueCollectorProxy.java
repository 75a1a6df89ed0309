/*
 * Returns the enum values declared in type elements under a node. Each call resets the field to a
 * fresh map, which the visitor swaps for its collector's map at a type element. With no type
 * element, an empty map is returned.
 */
package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.Switchable;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalEnumValueCollectorProxy extends DepthFirstAdapter{

	HashMap<String, ArrayList<PEnumeratedValue>> _enumValueDeclarations;
	
	
	public HashMap<String, ArrayList<PEnumeratedValue>> getEnumValueDeclarations(Switchable node) {
		_enumValueDeclarations = new HashMap<String, ArrayList<PEnumeratedValue>>();
		EnumValuesForTypeCollector types = new EnumValuesForTypeCollector(this);
		node.apply(types);
		return _enumValueDeclarations;
	}
	
	
	/**
	 * Empties the last returned map in place, so a caller still holding it also sees it empty.
	 */
	public void clearGlogalEnumValuesMap() {
		if (_enumValueDeclarations != null) {
			_enumValueDeclarations.clear();
			_enumValueDeclarations = null;
		}
	}
}
