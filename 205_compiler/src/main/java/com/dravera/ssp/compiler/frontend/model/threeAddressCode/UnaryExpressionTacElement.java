/*
 * Unary-operator element that also carries a reference set through setPouReference. Neither
 * toString nor acceptWalker reads that reference. Walkers implementing ITacBaseWalker are
 * dispatched to traverseUnaryExpressionTacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;

/**
 * Zwischencode Element für Ausdrücke mit unären Operatoren.
 */
public class UnaryExpressionTacElement extends ATacElement {

	private ACommonPouReference pouReference;

	public ACommonPouReference getPouReference() {
		return pouReference;
	}

	public void setPouReference(ACommonPouReference pouReference) {
		this.pouReference = pouReference;
	}

	@Override
	public String toString() {
		String stringRep = "";

		String operatorName = "";
		// A missing operator prints as an empty name. Otherwise the operator's simple class name
		// is shown, so the text names the operator class rather than a symbol. The left operand
		// and the result have no such guard and must be set.
		if (this.getOperator() != null)
			operatorName = this.getOperator().getClass().getSimpleName();
		stringRep = String.format(
				"[UnaryExpressionTacElement Operator: %s Left Operand: %s Result: %s]",
				operatorName, getLeftOperand().toString(), getResult()
						.toString());
		return stringRep;
	}

	@Override
	public void acceptWalker(ITacWalker tacWalker) {
		if (tacWalker instanceof ITacBaseWalker)
			((ITacBaseWalker)tacWalker).traverseUnaryExpressionTacElement(this);
	}
}
