package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.List;

/**
 * Finds the declaration of the variable named at the given line and position. With line and pos
 * both -1 the first declaration of that name (ignoring case) is taken.
 */
public class VarGetterVisitor extends DepthFirstAdapter {

	private final int line;
	private final int pos;
	private final String name;
	private PVariable var;

	public VarGetterVisitor(int line, int pos, String name) {
		this.line = line;
		this.pos = pos;
		this.name = name;
	}

	@Override
	public void defaultIn(Node node) {
		if (var != null || !(node instanceof PVariable)) {
			return;
		}
		List<TTkIdentifier> names = ((PVariable) node).getVarNames();
		if (names == null) {
			return;
		}
		for (TTkIdentifier id : names) {
			if (name != null && !id.getText().equalsIgnoreCase(name.trim())) {
				continue;
			}
			if ((line == -1 && pos == -1) || (id.getLine() == line && id.getPos() == pos)) {
				var = (PVariable) node;
				return;
			}
		}
	}

	/** The declaration found, or null. */
	public PVariable getVar() {
		return var;
	}
}
