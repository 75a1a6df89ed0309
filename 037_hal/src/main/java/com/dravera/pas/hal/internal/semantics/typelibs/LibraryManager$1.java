package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Marks input variables as extensible when one of their names is a key in extensibleVarMap. The
 * map value, which must be a String, becomes the text of the integer token.
 */
class LibraryManager$1 extends DepthFirstAdapter {
	private final HashMap extensibleVarMap;

	LibraryManager$1(LibraryManager libraryManager, HashMap map) {
		this.extensibleVarMap = map;
	}

	/**
	 * Names are matched exactly, so their case must agree with the map keys. A variable with
	 * several matching names is set once per match, and the last match wins.
	 */
	public void caseAInputVariables(AInputVariables variables) {
		LinkedList<PVariable> variableList = variables.getVariable();
		if (variableList != null)
			for (PVariable variable : variableList) {
				LinkedList<TTkIdentifier> varNames = variable.getVarNames();
				if (varNames != null)
					for (TTkIdentifier identifier : varNames) {
						if (this.extensibleVarMap.keySet().contains(identifier.getText())) {
							TTkInteger integer = new TTkInteger(
									(String) this.extensibleVarMap.get(identifier.getText()));
							variable.setExtensible(new AIsExtensible(integer));
						}
					}
			}
	}

	/**
	 * These empty handlers keep the walk out of the other variable sections and the code section,
	 * so only input variables are changed.
	 */
	public void caseAOutputVariables(AOutputVariables variables) {
	}

	public void caseAIOVariables(AIOVariables variables) {
	}

	public void caseATempVariables(ATempVariables variables) {
	}

	public void caseAGlobalVariables(AGlobalVariables variables) {
	}

	public void caseAExternalVariables(AExternalVariables variables) {
	}

	public void caseACodeSection(ACodeSection section) {
	}
}
