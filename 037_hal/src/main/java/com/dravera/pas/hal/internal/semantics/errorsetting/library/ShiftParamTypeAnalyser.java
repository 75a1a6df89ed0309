/*
 * Classifies the shift parameter node by setting flags that checkShiftParam then reads.
 * AnalysisAdapter does not descend by itself, so each case forwards explicitly: an IL parameter
 * and an idable forward to their operand, and a negation forwards to its inner expression. For
 * "-5", the negation flag is set first, so only isAUnaryNegatedSTLExpression() becomes true.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;

/**
 * A visitor to analyse the type of the shift parameter expression (constant, negated constant or constant operand).
 */
class ShiftParamTypeAnalyser extends AnalysisAdapter {

	private boolean _constantSTLExpression = false;
	private boolean _unarynegatedSTLExpression = false;
	private boolean _constantOperandParam = false;

	/**
	 * @param checker
	 *            the owning checker
	 */
	ShiftParamTypeAnalyser(ShiftNumberIsPositive checker) {
		super();
	}

	@Override
	public void caseAConstantExpression(AConstantExpression node) {
		// A constant under a negation is not counted as a plain constant, which keeps the two ST
		// flags exclusive.
		if (!_unarynegatedSTLExpression) {
			_constantSTLExpression = true;
		}
	}

	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node) {
		// Must be set before descending, or the inner constant would also set the constant flag.
		_unarynegatedSTLExpression = true;
		node.getExpression().apply(this);
	}

	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		node.getOperand().apply(this);
	}

	@Override
	public void caseAConstantOperand(AConstantOperand node) {
		// Marks an IL or LD constant operand; no descent is needed.
		_constantOperandParam = true;
	}

	/**
	 * @return the _constantSTLExpression
	 */
	public boolean isAConstantSTLExpression() {
		return _constantSTLExpression;
	}

	/**
	 * @return the _unarynegatedSTLExpression
	 */
	public boolean isAUnaryNegatedSTLExpression() {
		return _unarynegatedSTLExpression;
	}

	/**
	 * @return the _constantOperandParam
	 */
	public boolean isAConstantOperand() {
		return _constantOperandParam;
	}

	@Override
	public void caseAOperandIdable(AOperandIdable node) {
		if (node.getOperand() != null) {
			node.getOperand().apply(this);
		}
	}

}
