/*
 * Gathers the declarations of input, output and in-out sections met during a tree walk into three
 * lists, each in the order the walk reaches them. Each case method takes a section whole and does
 * not call the inherited case, so nodes below it are not walked. Nothing clears the lists, so a
 * second walk appends.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

import java.util.ArrayList;

/**
 * Collects the input (VAR_INPUT), output (VAR_OUTPUT) and in-out (VAR_IN_OUT) declarations of the
 * walked tree, each kind in declaration order.
 */
public class IOVariableInOrderCollector extends DepthFirstAdapter {

	private final ArrayList<PVariable> _inputs = new ArrayList<>();
	private final ArrayList<PVariable> _outputs = new ArrayList<>();
	private final ArrayList<PVariable> _ioVariables = new ArrayList<>();

	/**
	 * The getters hand out the live lists, so a later walk changes what a caller already holds.
	 */
	public ArrayList<PVariable> getInputVariableInOrder() {
		return _inputs;
	}

	public ArrayList<PVariable> getOutputVariableInOrder() {
		return _outputs;
	}

	public ArrayList<PVariable> getIOVariableInOrder() {
		return _ioVariables;
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		if (node.getVariable() != null) {
			_inputs.addAll(node.getVariable());
		}
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		if (node.getVariable() != null) {
			_outputs.addAll(node.getVariable());
		}
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		if (node.getVariable() != null) {
			_ioVariables.addAll(node.getVariable());
		}
	}
}
