package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

import java.math.BigInteger;

/**
 * Checks bounds of qualified literals. Stores a flag (_withinBounds),
 * which is true if the value is within the bounds stated by the type
 * qualifier. If there is no type qualifier, the flag stays false.
 * 
 * 
 */
public class QualifiedLiteralBoundsChecker extends DepthFirstAdapter {
	
	
	
	/**
	 * Is the variable within the bounds of the qualifier?
	 */
	boolean _withinBounds = false;
	
	
	
	/**
	 * Resolves the type qualifiers that define the bounds each literal is checked against.
	 */
	private final LibraryManager _libMgr;
	
	
	
	public QualifiedLiteralBoundsChecker(LibraryManager libraryManager) {
		this._libMgr = libraryManager;
	}
	
	
	
	@Override
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		// The value is read before the qualifier check, so every signed literal is visited, but
		// the flag changes only when a qualifier exists.
		LiteralValueGetter lvg = new LiteralValueGetter();
		node.apply(lvg);
		if (node.getQualifier() != null) {
			TypeQualifierResolver tqr = new TypeQualifierResolver(this._libMgr);
			node.getQualifier().apply(tqr);
			BigInteger bigValue = lvg.getLiteralNumericValue();
			BigInteger lowerBound = tqr.getIntTypeLowerBounds();
			BigInteger upperBound = tqr.getIntTypeUpperBounds();
			this._withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(bigValue, lowerBound, upperBound);
		}
	}
	
	
	
	@Override
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		// The digit text is normalised by value before the length comparison, so leading zeros
		// and underscores do not count.
		if (node.getQualifier() != null) {
			TypeQualifierResolver tqr = new TypeQualifierResolver(this._libMgr);
			node.getQualifier().apply(tqr);
			String literalText = node.getValue().getText();
			IType qualifierType = tqr.getQualifierType();
			this._withinBounds = this.isValueWithinTypeRange(new BigInteger(literalText.replace("_", ""), 2).toString(2), qualifierType);
		}
	}
	
	
	
	/**
	 * Checks by bit count, not value. The qualifier type must be an AElementaryRangeType or the
	 * cast throws. For an 8-bit signed type, "0111" passes, "01111111" passes and "10000000" fails
	 * because its sign bit is set. For an 8-bit unsigned type, "11111111" passes.
	 */
	private boolean isValueWithinTypeRange(String literalText, IType qualifierType) {
		// size of the qualifier type in bits
		int expectedSize = ((AElementaryRangeType) qualifierType).getSizeInBits();
		// we have to consider sign bit
		if (TypeRoleChecker.getInstance().isSignedInt(qualifierType)) {
			// a literal of full width must have the sign bit cleared
			if (literalText.length() == expectedSize) {
				if (literalText.startsWith("0")) {
					return true;
				}
			} else if (expectedSize > literalText.length()) {
				// shorter literals are extended with a leading zero
				return true;
			}
		} else {
			// unsigned: any literal that fits into the type size is accepted
			if (expectedSize >= literalText.length()) {
				return true;
			}
		}
		// Reached when the literal is longer than the type, or is full width with a leading 1
		// under a signed type.
		return false;
	}
	
	
	
	@Override
	public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
		if (node.getQualifier() != null) {
			TypeQualifierResolver tqr = new TypeQualifierResolver(this._libMgr);
			node.getQualifier().apply(tqr);
			String literalText = node.getValue().getText();
			IType qualifierType = tqr.getQualifierType();
			// convert octal to binary
			BigInteger intValue = new BigInteger(literalText.replace("_", ""), 8);
			String binaryText = intValue.toString(2);
			boolean result = this.isValueWithinTypeRange(binaryText, qualifierType);
			// In this case the flag is only ever set to true, never back to false.
			if (result) {
				this._withinBounds = true;
			}
		}
	}
	
	
	
	@Override
	public void caseAHexNumericLiteral(AHexNumericLiteral node) {
		if (node.getQualifier() != null) {
			TypeQualifierResolver tqr = new TypeQualifierResolver(this._libMgr);
			node.getQualifier().apply(tqr);
			String literalText = node.getValue().getText();
			IType qualifierType = tqr.getQualifierType();
			// convert hex to binary
			BigInteger intValue = new BigInteger(literalText.replace("_", ""), 16);
			String binaryText = intValue.toString(2);
			boolean result = this.isValueWithinTypeRange(binaryText, qualifierType);
			if (result) {
				this._withinBounds = true;
			}
		}
	}
	
	
	
	@Override
	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		LiteralValueGetter lvg = new LiteralValueGetter();
		node.apply(lvg);
		if (node.getQualifier() != null) {
			TypeQualifierResolver tqr = new TypeQualifierResolver(this._libMgr);
			node.getQualifier().apply(tqr);
			IType qualifierType = tqr.getQualifierType();
			this._withinBounds = LiteralBoundsCheckUtils.handleExpectedReal(qualifierType, lvg.getLiteralRealValue());
		}
	}
	
	
	
	/**
	 * Is the variable within the bounds of the qualifier?
	 */
	public boolean isWithinBounds() {
		// Stays false when no qualifier was seen.
		return this._withinBounds;
	}
	
	
}
