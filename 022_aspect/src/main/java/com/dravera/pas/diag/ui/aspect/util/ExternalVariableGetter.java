/*
 * Depth-first visitor over a parse tree from the iec1131parsers package that collects the names of
 * declared external variables. Overriding the case methods for the code section and the other
 * variable sections with empty bodies stops the walk from entering those subtrees, so only
 * external declarations are read. Names accumulate in one list in declaration order, duplicates
 * included.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.ArrayList;

public class ExternalVariableGetter extends DepthFirstAdapter {
	/**
	 * This list is never cleared, so applying one instance to several trees appends to the same
	 * list, which getVars returns directly.
	 */
	ArrayList<String> _vars = new ArrayList<String>();
	
	public ArrayList<String> getVars() {
		return _vars;
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		if (node.getExternalVariable() != null) {
			// Names are read straight from the declarations instead of by descending into them.
			for(PExternalVariable var : node.getExternalVariable()) {
				_vars.add(var.getName().getText());	
			}
		}

	}

	
	@Override
	public void caseACodeSection(ACodeSection node) {
		return;
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		return;
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		return;
	}
	@Override
	public void caseAInputVariables(AInputVariables node) {
		return;
	}
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		return;
	}
	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		return;
	}
}
