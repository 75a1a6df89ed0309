/*
 * Walks a parse tree depth-first, recording the entries of every external variable section and
 * every user-defined variable node it passes. After applying it to a node, a caller can ask
 * whether externals occur and which user-defined variables were seen.
 */
package com.dravera.pas.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;
import java.util.List;

class VariablesVisitor extends DepthFirstAdapter {

	private final ArrayList<PExternalVariable> externalVars = new ArrayList<>();

	private final ArrayList<AUserDefinedVariable> userDefinedVars = new ArrayList<>();

	@Override
	public void caseAExternalVariables(final AExternalVariables node) {
		if (node.getExternalVariable() != null) {
			this.externalVars.addAll(node.getExternalVariable());
		}
		super.caseAExternalVariables(node);
	}

	/**
	 * Added on leaving the node, after its children have been visited, so the list is in
	 * post-order.
	 */
	@Override
	public void outAUserDefinedVariable(final AUserDefinedVariable node) {
		this.userDefinedVars.add(node);
		super.outAUserDefinedVariable(node);
	}

	public boolean hasExternalVars() {
		if (this.externalVars.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the live list rather than a copy; it keeps growing if the visitor is applied again.
	 */
	public List<AUserDefinedVariable> getUserDefinedVars() {
		return this.userDefinedVars;
	}

}
