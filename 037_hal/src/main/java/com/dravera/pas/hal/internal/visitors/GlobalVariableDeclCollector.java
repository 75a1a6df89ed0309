package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Collects the global variable declarations (VAR_GLOBAL) of the walked tree by upper-cased name. A
 * name declared more than once maps to all its declarations in visit order.
 */
public class GlobalVariableDeclCollector extends DepthFirstAdapter {

	private final LinkedHashMap<String, ArrayList<PVariable>> _globals = new LinkedHashMap<>();

	public LinkedHashMap<String, ArrayList<PVariable>> getGlobalVariableDeclarations() {
		return _globals;
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		if (node.getVariable() != null) {
			for (PVariable variable : node.getVariable()) {
				if (variable.getVarNames() != null) {
					for (TTkIdentifier name : variable.getVarNames()) {
						_globals.computeIfAbsent(name.getText().toUpperCase(), k -> new ArrayList<>()).add(variable);
					}
				}
			}
		}
	}
}
