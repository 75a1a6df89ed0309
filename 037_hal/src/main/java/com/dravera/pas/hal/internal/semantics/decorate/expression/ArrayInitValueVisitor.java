/*
 * Walks an array initialiser and hands each plain array-init element to a ConstantInitValueVisitor
 * that carries the array's type, so the constants in it are typed against that type.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;

class ArrayInitValueVisitor extends DepthFirstAdapter {
	IType _valueType = null;
	IType _arrayType = null;
	final UpdateConstantInInit outer;

	public ArrayInitValueVisitor(UpdateConstantInInit updateConstantInInit, IType array) {
		outer = updateConstantInInit;
		_arrayType = array;
	}

	public ArrayInitValueVisitor(UpdateConstantInInit updateConstantInInit) {
		outer = updateConstantInInit;
	}

	@Override
	public void caseAArrayInitElemValue(AArrayInitElemValue node) {
		node.apply(new ConstantInitValueVisitor(outer, _arrayType));
	}

	/**
	 * This override and the struct one below do not call super, so the walk stops here and
	 * constants inside enum or struct elements are neither visited nor typed.
	 */
	public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
		//do nothing
	}

	@Override
	public void caseAStructArrayInitElemValue(
			AStructArrayInitElemValue node) {
		//do nothing

	}

}
