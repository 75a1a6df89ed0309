/*
 * Walks a parsed IEC 61131 tree as an analysis adapter. Each program POU it is applied to adds its
 * name to _instPath, in visiting order, and the other overridden cases record nothing.
 */
package com.dravera.pas.opcserver.runtime.builder;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramEndPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;

import java.util.ArrayList;

/**
 * Custom Analysis Adapter which collects the program names of the nodes in
 * IEC 61131 documents as instance path
 * 
 */

public class OPCVarCollector extends AnalysisAdapter {

	/**
	 * Package-private, filled in visit order; a program name visited twice appears twice.
	 */
	ArrayList<String> _instPath = new ArrayList<String>();

	@Override
	public void caseAProgramPou(AProgramPou node) {
		_instPath.add(node.getName().getText());

	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		boolean userDefined = node.getVariable().get(0) instanceof AUserDefinedVariable;
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {

	}

	@Override
	public void caseAProgramEndPou(AProgramEndPou node) {
	}

}
