/*
 * Base for three-address code elements: it stores two operands, a result, an operator and a code
 * point, each settable after construction. Subclasses add their own fields, a toString, and an
 * acceptWalker that hands the element to the matching walker method.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ATacNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

public abstract class ATacElement extends ATacNode implements ITacElement {

	private TacOperand leftOperand;
	private TacOperand rightOperand;
	private TacOperand result;
	private AOperator operator;
	/**
	 * Defaults to 0, and nothing in this class assigns it otherwise; callers set it through
	 * setCodePoint.
	 */
	private int codePoint = 0;
	
	/**
	 * The element starts with all four slots null, so whoever builds it must fill the slots it
	 * needs.
	 */
	public ATacElement() {
		this.leftOperand = null;
		this.rightOperand = null;
		this.result = null;
		this.operator = null;
	}

	@Override
	public TacOperand getLeftOperand() {
		return leftOperand;
	}

	@Override
	public TacOperand getRightOperand() {
		return rightOperand;
	}

	@Override
	public TacOperand getResult() {
		return result;
	}
	
	@Override
    public AOperator getOperator() {
        return operator;
    }

	@Override
	public void setLeftOperand(TacOperand leftOperand) {
		this.leftOperand = leftOperand;
	}

	@Override
	public void setRightOperand(TacOperand rightOperand) {
		this.rightOperand = rightOperand;
	}

	@Override
	public void setResult(TacOperand result) {
		this.result = result;
	}

	@Override
    public void setOperator(AOperator operator) {
        this.operator = operator;
    }
	
	@Override
	public int getCodePoint() {
		return codePoint;
	}

	@Override
	public void setCodePoint(int codePoint) {
		this.codePoint = codePoint;
	}
}
