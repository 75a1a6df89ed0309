package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects the IL labels declared in the walked tree (the jump targets), keyed by the label name
 * in upper case, as jumps look them up. A label declared twice maps to both targets.
 */
public class ILLabelDeclCollector extends DepthFirstAdapter {

	private final HashMap<String, ArrayList<PJumpTarget>> _labels = new HashMap<>();

	public HashMap<String, ArrayList<PJumpTarget>> getLabelReferences() {
		return _labels;
	}

	@Override
	public void caseAJumpTarget(AJumpTarget node) {
		if (node.getLabel() != null) {
			_labels.computeIfAbsent(node.getLabel().getText().toUpperCase(), k -> new ArrayList<>()).add(node);
		}
		super.caseAJumpTarget(node);
	}
}
