/*
 * Contract for a three-address code element: getters and setters for two operands, a result, an
 * operator and a code point, plus acceptWalker for walker dispatch.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

public interface ITacElement {

	TacOperand getLeftOperand();
	TacOperand getRightOperand();
	TacOperand getResult();
	AOperator getOperator();
	
	void setLeftOperand(TacOperand operand);
	void setRightOperand(TacOperand operand);
	void setResult(TacOperand operand);
	void setOperator(AOperator operator);

	int getCodePoint();
	void setCodePoint(int codePoint);
	
	void acceptWalker(ITacWalker walker);
}
