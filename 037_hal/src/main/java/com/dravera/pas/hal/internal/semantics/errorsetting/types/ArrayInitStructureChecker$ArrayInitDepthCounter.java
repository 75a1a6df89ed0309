package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;

/**
 * Counts nesting of initial values: each value node adds one, and counting stops at the first leaf
 * (a constant, enum or struct value, or a value with no nested element).
 */
class ArrayInitStructureChecker$ArrayInitDepthCounter extends DepthFirstAdapter {

	private int _depth = 0;
	final ArrayInitStructureChecker _checker;

	public ArrayInitStructureChecker$ArrayInitDepthCounter(ArrayInitStructureChecker checker) {
		_checker = checker;
	}

	public void reset() {
		// The stop flag is cleared along with the depth; otherwise a stop set during the previous
		// count would carry into the next one.
		_stopVisiting = false;
		_depth = 0;
	}

	public int getDepth() {
		return _depth;
	}

	@Override
	public void caseAArrayInitElemValue(AArrayInitElemValue node) {
		_depth++;
		// Descends only when a nested element exists; otherwise this value is the leaf and
		// counting stops.
		if(node.getArrayInitElem() != null)
			super.caseAArrayInitElemValue(node);
		else {
			// don't bother looking at values
			_stopVisiting = true;
		}
	}

	public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
		_depth++;
		// don't bother looking at values
		_stopVisiting = true;
	}

	public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
		_depth++;
		// don't bother looking at values
		_stopVisiting = true;
	}

	@Override
	public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
		// don't bother looking at further values if we meet a struct
		_depth++;
		_stopVisiting = true;
	}
}
