/*
 * Picks the result type of a unary minus whose operand is unsigned. The operand's type is visited
 * with this recogniser, and each override here decorates the stored unary expression with a type
 * looked up by name in the internal library. It works through the owning UpdateExprTypeRef, using
 * its library manager and decorateExpressionToType. caseAUnaryNegateExpression creates one
 * instance per negation, and only after it has found the operand to be unsigned.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;

/**
 * Sets the type of a unary minus expression whose operand is unsigned,
 * based on the type of the operand.
 */
class UnaryMinusTypeConvertor extends TypeRecogniserAdapter {
	
	/**
	 * The negation node that receives the derived type; it is fixed for the life of this instance.
	 */
	PExpression _unaryExpression = null;
	private final UpdateExprTypeRef owner;
	
	public UnaryMinusTypeConvertor(UpdateExprTypeRef updateExprTypeRef, PExpression node) {
		owner = updateExprTypeRef;
		_unaryExpression = node;
	}
	

	@Override
	public void isElementaryUdintType(ElementaryUdintType elementaryUdintType) {
		// A UDINT maps to the next wider signed type, so the negation of any UDINT value, up to
		// 2^32-1, fits in a LINT.
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("LINT"));
	}
	
	@Override
	public void isElementaryUintType(ElementaryUIntType elementaryUintType) {
		// A UINT becomes DINT: the negation of 65535 still fits in 32 signed bits.
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("DINT"));
	}
	
	@Override
	public void isElementaryUsintType(ElementaryUsintType elementaryUsintType) {
		// A USINT becomes INT: the negation of 255 fits in 16 signed bits.
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("INT"));
	}
	
	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType safeUdintType) {
		// The safe unsigned kinds follow the same widening as the plain kinds, but map to the
		// matching SAFE-prefixed signed types.
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("SAFELINT"));
	}
	
	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType safeUintType) {
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("SAFEDINT"));
	}
	
	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType safeUsintType) {
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("SAFEINT"));
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType udintType) {
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("ULINT"));
	}
	
	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType safeUdintType) {
		owner.decorateExpressionToType(_unaryExpression, owner._libMgr.getTypeFromInternalLibraryByName("SAFEULINT"));
	}
	
}
