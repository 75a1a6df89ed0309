/*
 * Collects plain variable references from a parse tree, grouped by upper-cased name, and offers
 * reset so one instance can be reused across walks.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

import java.util.ArrayList;
import java.util.HashMap;

public class VariableReferenceCollector extends DepthFirstAdapter {

	private HashMap<String, ArrayList<AVariableReference>> variableReferenceMap = new HashMap<String, ArrayList<AVariableReference>>();

	public HashMap<String, ArrayList<AVariableReference>> getVariableReferences() {
		return variableReferenceMap;
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);
		// References that carry an enumerated value part or a struct element part are left out, as
		// are unnamed ones.
		if (node.getName() != null && node.getEnumeratedValueRef() == null && node.getStructElemRef() == null) {
			// Keys are upper-cased, so "x" and "X" share one list, and each list keeps its nodes
			// in visit order.
			if (variableReferenceMap.containsKey(node.getName().getText().toUpperCase())) {
				variableReferenceMap.get(node.getName().getText().toUpperCase()).add(node);
			} else {
				ArrayList<AVariableReference> out2 = new ArrayList<>();
				out2.add(node);
				variableReferenceMap.put(node.getName().getText().toUpperCase(), out2);
			}
		}
	}

	/**
	 * Empties the map in place, which also clears any reference a caller got earlier from
	 * getVariableReferences.
	 */
	public void reset() {
		variableReferenceMap.clear();

	}

}
