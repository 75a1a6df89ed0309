/*
 * Visitor that sets a flag once any numeric constant in the visited subtree equals zero, testing
 * the integer value from LiteralValueGetter first and the real value only when there is none. The
 * flag is never cleared, so a fresh instance is made for each check.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Checks if a numerical literal is zero.
 */
class CheckLiteralIsZero extends DepthFirstAdapter {
	
	final DivModByZeroLiteral owner;
	
	private boolean _isZero = false;

	public CheckLiteralIsZero(DivModByZeroLiteral owner) {
		super();
		this.owner = owner;
	}

	public boolean isZero() {
		return _isZero;
	}

	public void caseANumericConstant(ANumericConstant node) {
		LiteralValueGetter lvalFinder = new LiteralValueGetter();
		node.apply(lvalFinder);
		// BigDecimal.compareTo ignores scale, so 0.0 and 0.00 both count as zero.
		if (lvalFinder.getLiteralNumericValue()!= null) {
			if (lvalFinder.getLiteralNumericValue().compareTo(BigInteger.ZERO) == 0)
				_isZero = true;
		}
		else if (lvalFinder.getLiteralRealValue()!= null) {
			if (lvalFinder.getLiteralRealValue().compareTo(BigDecimal.ZERO) == 0)
				_isZero = true;
		}
	}
}
