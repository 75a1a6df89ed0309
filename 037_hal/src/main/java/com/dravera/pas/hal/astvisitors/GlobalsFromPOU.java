/*
 * Builds a name-to-declaration map of the external variables that carry a global declaration. It
 * starts from one POU and descends into every POU used as the type of a user-defined variable.
 * Input, output, in-out, temp, code and type subtrees are pruned. defaultIn marks each POU as it
 * is entered, and caseAUserDefinedVariable checks those marks, so no POU already entered is walked
 * again through a variable's type.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Set;

/**
 * The visitor collects globals from a given POU: the external variables with a
 * global declaration, declared in the POU and recursively in all POUs used as
 * types of its user defined variables.
 */
public class GlobalsFromPOU extends DepthFirstAdapter {
	/**
	 * Here we store globals and its defining PVariable.
	 */
	private HashMap<String, PVariable> _glMap = new LinkedHashMap<String, PVariable>();
	/**
	 * Simple list to prevent redundant traversing.
	 */
	private final Set<PPou> _visited = new HashSet<PPou>();

	public void reset() {
		_visited.clear();
		_stopVisiting = false;
		_glMap.clear();
	}

	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		if (node.getExternalVariable() != null) {
			for (PExternalVariable externalVar : (LinkedList<PExternalVariable>) node.getExternalVariable()) {
				// Externals without a global declaration are left out; a later one of the same
				// name replaces the value but keeps the key's first position in the map's order.
				if (externalVar.getGlobalDecl() != null) {
					_glMap.put(externalVar.getName().getText(), externalVar
							.getGlobalDecl());
				}
			}
		}
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		if (node.getType() != null) {
			// Only types whose node is a POU are followed; a null type or another kind of node
			// ends the descent.
			Node n = node.getType().getNode();
			if (n instanceof PPou) {
				if (!_visited.contains(n)) {
					n.apply(this);
				}
			}
		}
	}

	@Override
	public void defaultIn(Node node) {
		super.defaultIn(node);
		// Marking on entry, before the children are walked, means a POU whose variables refer back
		// to it is not entered again.
		if (node instanceof PPou) {
			_visited.add((PPou) node);
		}
	}

	public HashMap<String, PVariable> getGlVars() {
		return _glMap;
	}
}
