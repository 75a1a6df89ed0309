package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives every symbol reached from the start (the rung's power rail) its depth: the length of the
 * longest path from the start, so each symbol lies deeper than all of its inputs.
 */
public class DepthCalculationVisitor extends DefaultOutputVisitor {

	private final Map<INode, Integer> _depths = new HashMap<INode, Integer>();

	@Override
	public INode doSwitch(org.eclipse.emf.ecore.EObject object) {
		if (object instanceof INode && !_depths.containsKey(object)) {
			_depths.put((INode) object, 0);
		}
		return super.doSwitch(object);
	}

	@Override
	public INode caseINode(INode object) {
		int depth = _depths.get(object);
		for (INode output : LadderModelUtil.getOutputNodes(object)) {
			Integer known = _depths.get(output);
			// a node is walked again only when a longer path to it is found
			if (known == null || known < depth + 1) {
				_depths.put(output, depth + 1);
				doSwitch(output);
			}
		}
		return object;
	}

	public Map<INode, Integer> getSymbolDepths() {
		return _depths;
	}
}
