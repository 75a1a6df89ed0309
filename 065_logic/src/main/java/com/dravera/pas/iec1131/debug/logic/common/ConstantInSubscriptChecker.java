package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

/**
 * Applied to an array variable reference (e.g. <code>a[i, 2][3]</code>), finds whether one of its
 * subscripts uses a variable, i.e. the element it names is only known at run time.
 */
public class ConstantInSubscriptChecker extends DepthFirstAdapter {

	private boolean _foundNonConstantArrayIndex = false;

	/** greater than 0 while the subscripts of an array reference are visited */
	private int _inSubscripts = 0;

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		if (_inSubscripts > 0) {
			_foundNonConstantArrayIndex = true;
			return;
		}
		if (node.getVariableReference() != null) {
			node.getVariableReference().apply(this);
		}
		if (node.getSubscripts() != null) {
			_inSubscripts++;
			node.getSubscripts().apply(this);
			_inSubscripts--;
		}
	}

	@Override
	public void defaultIn(Node node) {
		if (_inSubscripts > 0 && node instanceof PVariableReference) {
			_foundNonConstantArrayIndex = true;
		}
	}

	/**
	 * @return true when a subscript of the visited reference uses a variable
	 */
	public boolean foundNonConstantArrayIndex() {
		return _foundNonConstantArrayIndex;
	}
}
