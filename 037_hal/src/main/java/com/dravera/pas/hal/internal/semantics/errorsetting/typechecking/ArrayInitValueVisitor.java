/*
 * Checks each constant element of an array initializer against the array's element type and
 * reports conversion problems through the owning IncompatibleTypeInInit, whose error list, type
 * checker and result analysis it uses. Struct and enum element values get empty handlers, so the
 * depth-first walk does not descend into them and no constants inside them are checked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;

class ArrayInitValueVisitor extends DepthFirstAdapter {
	IType _valueType = null;
	IType _arrayType = null;
	final IncompatibleTypeInInit owner;

	public ArrayInitValueVisitor(IncompatibleTypeInInit incomp,IType arrayType) {
		owner=incomp;
		_arrayType=arrayType;
	}

	@Override
	public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
	}

	@Override
	public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node) {
	}

	@Override
	public void caseAConstantArrayInitElemValue(
			AConstantArrayInitElemValue node) {
		// A constant whose type has not been resolved is skipped without touching its existing
		// errors. Errors are cleared only when the check is about to run again.
		if(node.getConstant().getType()==null) //unresolved
			return;
		// Earlier errors of the owner's codes are removed from this node first, so the
		// convertibility result below replaces them instead of adding to them.
		IncompatibleTypeInInit.removeError( node,owner._errors);
		TypeConvertableStatus status = owner._typeChecker.isTypeConvertable(node.getConstant().getType(), _arrayType);
		owner.analyseConvertionResult( status, node, node, _arrayType.getTypeName(), node.getConstant().getType().getTypeName());
	}

	public ArrayInitValueVisitor(IncompatibleTypeInInit incomp) {
		owner=incomp;
	}
}
