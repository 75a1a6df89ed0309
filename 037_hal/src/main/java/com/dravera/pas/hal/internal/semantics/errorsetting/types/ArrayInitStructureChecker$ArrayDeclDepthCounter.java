package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;

/**
 * This counter finds the number of dimensions declared for an array
 * This can form the 'true' number which is then compared
 * with how many times the <code>PArrayInitElemValue</code> is set
 *
 */
class ArrayInitStructureChecker$ArrayDeclDepthCounter extends DepthFirstAdapter {

	/**
	 * Counts only ARRAY spec levels, starting from 0; the caller resets it before each
	 * declaration.
	 */
	private int _declDepth = 0;
	final ArrayInitStructureChecker _checker;

	public ArrayInitStructureChecker$ArrayDeclDepthCounter(ArrayInitStructureChecker checker)  {
		_checker = checker;
	}

	public void resetCounter() {
		_declDepth = 0;
	}

	public int getArrayDeclDepth() {
		return _declDepth;
	}

	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		// A fresh visitor per spec, reset and applied, gives the array type this spec declares.
		ArraySpecInitVisitor asiVisitor = new ArraySpecInitVisitor(_checker._astCtrler);
		asiVisitor.reset();
		node.apply(asiVisitor);
		if(asiVisitor.getArrayType() instanceof AArrayType) {
			// Counted before recursing, so a spec nested inside the array type adds its own level.
			_declDepth++;
			((AArrayType)asiVisitor.getArrayType()).apply(this);
		}
	}

	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {

		if(node.getElement().getType() instanceof AArrayType)
			((AArrayType)node.getElement().getType()).apply(this);

	}

	@Override
	public void caseAUserType(AUserType node) {
		// Uses whatever the shared resolver last resolved; the caller must have run recogniseType
		// for this user type first.
		if(_checker._udr.getAggregateType() != null)
			_checker._udr.getAggregateType().getNode().apply(this);
	}
}
