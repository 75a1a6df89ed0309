package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * This visitor uses the ArraySpecInitVisitor and the depth counters
 * to dictate the outcome of nodes, if they are for array initialisations
 * of incorrect nesting depths.
 *
 */
class ArrayInitStructureChecker$ArrayInitDepthChecker extends DepthFirstAdapter {

	// other variables can be added here too for any extra type checks
	private final ArrayInitStructureChecker$ArrayInitDepthCounter _initDepthCounter;
	private final ArrayInitStructureChecker$ArrayDeclDepthCounter _declDepthCounter;
	final ArrayInitStructureChecker _checker;

	/**
	 * Both counters hold the outer checker, so they read the same resolver as this visitor.
	 */
	ArrayInitStructureChecker$ArrayInitDepthChecker(ArrayInitStructureChecker checker) {
		_checker = checker;
		_initDepthCounter = new ArrayInitStructureChecker$ArrayInitDepthCounter(checker);
		_declDepthCounter = new ArrayInitStructureChecker$ArrayDeclDepthCounter(checker);
	}

	/**
	 * The super call runs first, so nested initialisations are checked before this one.
	 */
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		super.caseAArraySpecInit(node);
		if(node.getInitialValue() != null) {
			ArraySpecInitVisitor asiVisitor = new ArraySpecInitVisitor(_checker._astCtrler);
			node.apply(asiVisitor);
			if(asiVisitor.getArrayType() != null) {
				compareStructureCounts(node);
			}
		}
	}

	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		super.caseAArrayStructElemInit(node);

		if(node.getInitialValue() != null) {
			if(node.getElement() != null
					&& node.getElement().getType() != null
					&& node.getElement().getType() instanceof AArrayType) {
				// regardless of what structure they're in
				// or whether initialisation is implicit in a struct
				// or an individual value for an elem
				compareStructureCounts(node);
			}
		} 
	}

	/**
	 * The resolver is reset and resolved here because the declaration counter reads its aggregate
	 * type during compareStructureCounts.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		if(node.getType() != null) {
			_checker._udr.resetValues();
			node.getType().recogniseType(_checker._udr);
			if(_checker._udr.getAggregateType() != null
					&& _checker._udr.getAggregateType() instanceof AArrayType) {
				compareStructureCounts(node);
			}
		}
	}


	private void compareStructureCounts(TextNode node) {
		// Any earlier mismatch on this node is removed first, so a recheck neither keeps a stale
		// error nor adds a second one.
		ArrayInitStructureChecker.removeError(node, ErrorCodes.TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH);
		// log the current depth of the array declaration in this block
		_declDepthCounter.resetCounter();
		node.apply(_declDepthCounter);

		// find the depth of the initial values in this block
		_initDepthCounter.reset();
		node.apply(_initDepthCounter);

		// Rule: the init depth must equal the declared depth plus one, so a declared depth of 1
		// needs an init depth of 2. A depth of 0 means no value was counted, and no error is set.
		if(_initDepthCounter.getDepth() > 0 // an initial value was actually assigned
				&& _declDepthCounter.getArrayDeclDepth() + 1 != _initDepthCounter.getDepth())
			// if the declaration depth is not equal to the found depth - 1, then error
			createError(node);
	}

	private void createError(TextNode node) {
		// The error is attached to the node that was compared, at that node's text position.
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		TextError te = new TextError(ErrorCodes.TYPE_AND_VAR_ARRAY_INIT_FORMAT_MISMATCH, tp);
		node.addError(te);
	}
}
