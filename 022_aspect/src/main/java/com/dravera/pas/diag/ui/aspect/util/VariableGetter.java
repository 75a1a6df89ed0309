/*
 * Walks a parsed HAL source tree depth-first and collects the identifier text of each input,
 * ordinary and output variable declaration into one list, in visit order. Temp, in-out and
 * external variable sections and the code section are overridden with empty bodies. As a result
 * the walk does not descend into them, and their names are left out.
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
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;

/**
 * This Class is used to fetch all the variables availabe in Variable section of
 * the HAL source code.
 */
public class VariableGetter extends DepthFirstAdapter {

	/**
	 * The list is never cleared, so reusing one instance on a second tree appends to the earlier
	 * results; duplicate names are kept.
	 */
	ArrayList<String> _vars;

	public VariableGetter() {
		_vars = new ArrayList<String>();
	}


	/**
	 * Returns the live list rather than a copy, so changes by the caller show up in later calls.
	 */
	public ArrayList<String> getVars() {
		return _vars;
	}


	@Override
	public void caseAInputVariables(final AInputVariables node) {

		// A single declaration can list several identifiers, and each one is added separately. For
		// example, "a, b : INT" adds "a" and then "b".
		if (node.getVariable() != null) {
			for (PVariable var : node.getVariable()) {
				for (TTkIdentifier name : var.getVarNames()) {
					_vars.add(name.getText());
				}
			}
		}
	}


	@Override
	public void caseAOrdinaryVariables(final AOrdinaryVariables node) {

		if (node.getVariable() != null) {
			for (PVariable var : node.getVariable()) {
				for (TTkIdentifier name : var.getVarNames()) {
					_vars.add(name.getText());
				}
			}
		}
	}


	@Override
	public void caseAOutputVariables(final AOutputVariables node) {

		if (node.getVariable() != null) {
			for (PVariable var : node.getVariable()) {
				for (TTkIdentifier name : var.getVarNames()) {
					_vars.add(name.getText());
				}
			}
		}
	}


	/**
	 * The empty body stops the depth-first walk from entering the code section.
	 */
	@Override
	public void caseACodeSection(final ACodeSection node) {}

	@Override
	public void caseATempVariables(final ATempVariables node) {}

	@Override
	public void caseAIOVariables(final AIOVariables node) {}

	@Override
	public void caseAExternalVariables(final AExternalVariables node) {}
}
