/*
 * Intermediate-code element for a parameter, adding only its passing direction to ATacElement.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;

/**
 * Zwischencode Element für Parameterzuweisungen.
 */
public class ParameterTacElement extends ATacElement {

	/**
	 * Holds UNDEFINED until setDirection assigns another value. The field is package-private, so
	 * classes in this package can also read or write it directly.
	 */
	DirectionEnum direction = DirectionEnum.UNDEFINED;

	public ParameterTacElement() {
	}

	public DirectionEnum getDirection() {
		return direction;
	}

	public void setDirection(DirectionEnum direction) {
		this.direction = direction;
	}

	@Override
	public void acceptWalker(ITacWalker tacWalker) {

	}
}
