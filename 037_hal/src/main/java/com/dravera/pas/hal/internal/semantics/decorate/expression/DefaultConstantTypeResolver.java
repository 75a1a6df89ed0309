/*
 * Works out the type a literal takes by default. As a depth-first visitor, it handles each literal
 * kind in its own case method. A literal with a type qualifier gets whatever type
 * TypeQualifierResolver finds for it. Numeric literals without a qualifier are mapped to a type
 * from their value, while time, date, boolean and string literals map to fixed library types. The
 * answer lives in one field read through getType, and it persists across visits until reset clears
 * it.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.TypeQualifierResolver;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This class resolves the default constant types If the TypeQualifier is
 * present then the _libMgr will be searched for the TypeQualifier or aliases
 * etc. if the TypeQualifier is not present the literals will be converted into
 * their smallest corresponding type.
 */
public class DefaultConstantTypeResolver extends DepthFirstAdapter {

	/**
	 * Holds the last resolved type; it is null until a case method assigns it, or after reset. The
	 * real and signed cases leave it untouched when no value can be read, so a stale type survives
	 * unless reset is called between literals.
	 */
	IType _constanttype = null;
	private final LibraryManager _libMgr;

	public DefaultConstantTypeResolver(LibraryManager libMgr) {
		_libMgr = libMgr;
	}

	/**
	 *
	 * @return the IType or null if none was resolved.
	 */
	public IType getType() {
		return _constanttype;
	}

	public void reset() {
		_constanttype = null;
	}

	@SuppressWarnings("deprecation")
	private IType getSmallestTypeForRealValue(BigDecimal value){
		IType toReturn = null;
		if(LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("REAL"),
				value)){
			toReturn = _libMgr.getTypeFromInternalLibraryByName("REAL");
		}
		else if(LiteralBoundsCheckUtils.handleExpectedReal(_libMgr.getTypeFromInternalLibraryByName("LREAL"),
				value)){
			toReturn = _libMgr.getTypeFromInternalLibraryByName("LREAL");
		}
		return toReturn;
	}

	@SuppressWarnings("deprecation")
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		// With a qualifier present, the whole node is handed to TypeQualifierResolver and the
		// digits are never parsed, so the qualifier alone decides the type.
		if (node.getQualifier() != null) {
			TypeQualifierResolver resolver = new TypeQualifierResolver(_libMgr);
			node.apply(resolver);
			_constanttype = resolver.getQualifierType();
		} else {
			String binaryNumericLiteral = node.getValue().getText();
			binaryNumericLiteral = binaryNumericLiteral.replaceAll("_", "");
			// Underscores are removed first because BigInteger rejects them. For example,
			// "1010_0001" becomes "10100001", which parses in base 2 as 161 and is then mapped to
			// a type by LookupBitValue.
			BigInteger value = new BigInteger(binaryNumericLiteral, 2);
			_constanttype = IntegerTypeFinder.LookupBitValue(_libMgr, value);
		}
	}

	/**
	 * Date-and-time literals map to one fixed type; their content is not inspected, and the same
	 * holds for the other time literal cases.
	 */
	public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("DATE_AND_TIME");
	}

	public void caseADateTimeLiteral(ADateTimeLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("DATE");
	}

	public void caseADurationTimeLiteral(ADurationTimeLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("TIME");
	}

	/**
	 * Both boolean literal forms, and the generic boolean literal, give BOOL whatever value they
	 * hold.
	 */
	public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");
	}

	@SuppressWarnings("deprecation")
	public void caseAHexNumericLiteral(AHexNumericLiteral node) {
		if (node.getQualifier() != null) {
			TypeQualifierResolver resolver = new TypeQualifierResolver(_libMgr);
			node.apply(resolver);
			_constanttype = resolver.getQualifierType();
		} else {
			// Underscore separators are stripped and the text is parsed in base 16, so "FF" gives
			// 255. BigInteger throws NumberFormatException for any other character that is not a hex digit.
			BigInteger value = new BigInteger(node.getValue().getText().replaceAll("_", ""), 16);
			_constanttype = IntegerTypeFinder.LookupBitValue(_libMgr, value);
		}
	}

	@SuppressWarnings("deprecation")
	public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
		if (node.getQualifier() != null) {
			TypeQualifierResolver resolver = new TypeQualifierResolver(_libMgr);
			node.apply(resolver);
			_constanttype = resolver.getQualifierType();
		} else {
			// Underscore separators are stripped and the text is parsed in base 8, so "17" gives 15.
			// The same rule applies: only octal digits are accepted besides separators.
			BigInteger value = new BigInteger(node.getValue().getText().replaceAll("_", ""), 8);
			_constanttype = IntegerTypeFinder.LookupBitValue(_libMgr, value);
		}
	}

	@Override
	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		if (node.getQualifier() != null) {
			TypeQualifierResolver resolver = new TypeQualifierResolver(_libMgr);
			node.apply(resolver);
			_constanttype = resolver.getQualifierType();
		} else {
			LiteralValueGetter valGetter = new LiteralValueGetter();
			node.apply(valGetter);
			// A real value that cannot be read leaves the previous result in place instead of
			// clearing it.
			if(valGetter.getLiteralRealValue() != null){
				_constanttype = getSmallestTypeForRealValue(valGetter.getLiteralRealValue());
			}
		}
	}

	@SuppressWarnings("deprecation")
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		if (node.getQualifier() != null) {
			TypeQualifierResolver resolver = new TypeQualifierResolver(_libMgr);
			node.apply(resolver);
			_constanttype = resolver.getQualifierType();
		} else {
			LiteralValueGetter valGetter = new LiteralValueGetter();
			node.apply(valGetter);
			if (valGetter.getLiteralNumericValue() != null) {
				// Decimal literals use LookupValue rather than the bit-value lookup used for the
				// binary, octal and hex forms.
				_constanttype = IntegerTypeFinder.LookupValue(_libMgr, valGetter.getLiteralNumericValue());
			}
		}
	}

	public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY");
	}

	public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");
	}

    @Override
	public void caseABoolLiteral(ABoolLiteral node) {
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("BOOL");
	}

	@Override
	public void caseAWideStringConstant(AWideStringConstant node) {
		// Wide strings give WSTRING without any check of their content.
		_constanttype = _libMgr.getTypeFromInternalLibraryByName("WSTRING");
	}

	@Override
	public void caseAStringConstant(AStringConstant node) {
		// The whole token text is compared with the marker, ignoring case; any other text gives
		// STRING.
		if (node.getString().getText().equalsIgnoreCase("__athshlanu o earraid")) {
			// Special marker string resolves to the undefined type.
			_constanttype = _libMgr.getAccumUndefinedTypeFromLib();
		} else {
			_constanttype = _libMgr.getTypeFromInternalLibraryByName("STRING");
		}
	}

}
