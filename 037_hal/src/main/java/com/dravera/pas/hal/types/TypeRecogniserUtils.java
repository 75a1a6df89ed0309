/*
 * Answers yes-or-no questions about a type (elementary, generic, array, signed), using flags set
 * by the recogniseType callbacks that fire for the type's kind. Each callback only sets flags to
 * true and none clears them, so the flags add up over every type recognised since the last
 * resetValues. A user type is answered by handing this visitor on to the type it is decorated
 * with, so an alias of INT reads as elementary and signed. Kinds without an override here set none
 * of these flags, since the flags are private to this class.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Real;
import com.dravera.pas.hal.types.generic.GenericAny_String;

/**
 * Tells the kind of a type: pass it to IType.recogniseType and read the flags. A user type counts
 * as the type it is decorated with. Signed are the signed integer and the real types. Call
 * resetValues before reusing it for another type.
 */
public class TypeRecogniserUtils extends TypeRecogniserAdapter {

	/**
	 * Set by the elementary simple type nodes, including the SAFE and string ones, and by the
	 * Elementary* type objects.
	 */
	private boolean _isElementary;
	/**
	 * Set only by the ten GenericAny kinds; a generic type sets neither elementary nor signed.
	 */
	private boolean _isGeneric;
	/**
	 * Set for an array node alone; the element type is not looked at, so ARRAY OF INT leaves
	 * elementary false unless an earlier type set it.
	 */
	private boolean _isArrayType;
	/**
	 * Set together with elementary by SINT, INT, DINT, LINT, REAL, LREAL and their SAFE forms, in
	 * both node and object form; unsigned, bit, time, date and string types leave it false.
	 */
	private boolean _isSigned;

	/**
	 * Needed between two types: without it, recognising INT and then an array reports the array as
	 * elementary and signed too.
	 */
	public void resetValues() {
		_isElementary = false;
		_isGeneric = false;
		_isArrayType = false;
		_isSigned = false;
	}

	/**
	 * True when at least one elementary kind was recognised since the last reset.
	 */
	public boolean isElementary() {
		return _isElementary;
	}

	/**
	 * True when a GenericAny kind was recognised, e.g. GenericAny_Num.
	 */
	public boolean isGeneric() {
		return _isGeneric;
	}

	/**
	 * True when an array node was recognised, directly or through a user type alias.
	 */
	public boolean isArrayType() {
		return _isArrayType;
	}

	/** 1 for a signed integer type, 0 otherwise. */
	public int isSigned() {
		// Returned as an int rather than a boolean; a REAL alias gives 1 and a UINT gives 0.
		return _isSigned ? 1 : 0;
	}

	/**
	 * The simple type nodes of the parser tree come first; BOOL counts as elementary but not
	 * signed.
	 */
	@Override
	public void isABoolSimpleType(ABoolSimpleType node) {
		_isElementary = true;
	}

	/**
	 * BYTE, like the other bit-string kinds, is elementary and unsigned.
	 */
	@Override
	public void isAByteSimpleType(AByteSimpleType node) {
		_isElementary = true;
	}

	/**
	 * INT is one of the signed integer kinds, so it sets both flags.
	 */
	@Override
	public void isAIntSimpleType(AIntSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	/**
	 * Only the array flag: the elementary and signed flags keep whatever they held before.
	 */
	@Override
	public void isAArrayType(AArrayType node) {
		_isArrayType = true;
	}

	/**
	 * Date and time kinds are elementary and never signed.
	 */
	@Override
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isADateSimpleType(ADateSimpleType node) {
		_isElementary = true;
	}

	/**
	 * DINT: elementary and signed.
	 */
	@Override
	public void isADintSimpleType(ADintSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isADwordSimpleType(ADwordSimpleType node) {
		_isElementary = true;
	}

	/**
	 * LINT, the 64-bit signed kind: elementary and signed.
	 */
	@Override
	public void isALintSimpleType(ALintSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	/**
	 * LREAL is counted as signed like the integer kinds, so isSigned gives 1 for it.
	 */
	@Override
	public void isALrealSimpleType(ALrealSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	/**
	 * LWORD is a bit string, so it sets only elementary.
	 */
	@Override
	public void isALwordSimpleType(ALwordSimpleType node) {
		_isElementary = true;
	}

	/**
	 * A user type carries no kind of its own; the flags come from the type it names.
	 */
	@Override
	public void isAUserType(AUserType node) {
		// The reference and its decoration may both be absent; then nothing is set and every flag
		// stays as it was.
		if (node.getUserType() != null && node.getUserType().getType() != null
				&& node.getUserType().getType() != node) {
			// Passing this same visitor on lets the named type's callback set the flags; the check
			// against node keeps a user type decorated with itself from calling back into this
			// method forever. Example: a type MyInt decorated with an INT node ends in
			// isAIntSimpleType, giving elementary true and isSigned 1.
			node.getUserType().getType().recogniseType(this);
		}
	}

	/**
	 * TIME_OF_DAY is elementary and not signed.
	 */
	@Override
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		_isElementary = true;
	}

	/**
	 * REAL sets the signed flag just like the integer kinds.
	 */
	@Override
	public void isARealSimpleType(ARealSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	/**
	 * SINT is the smallest signed integer kind; elementary and signed.
	 */
	@Override
	public void isASintSimpleType(ASintSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	/**
	 * STRING is elementary like the numeric kinds but not signed.
	 */
	@Override
	public void isAStringType(AStringType node) {
		_isElementary = true;
	}

	/**
	 * WORD is elementary and unsigned.
	 */
	@Override
	public void isAWordSimpleType(AWordSimpleType node) {
		_isElementary = true;
	}

	/**
	 * WSTRING behaves as STRING: elementary, not signed.
	 */
	@Override
	public void isAWideStringType(AWideStringType node) {
		_isElementary = true;
	}

	/**
	 * The unsigned integer kinds (USINT, UINT, UDINT, ULINT) set only elementary.
	 */
	@Override
	public void isAUsintSimpleType(AUsintSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isAUlintSimpleType(AUlintSimpleType node) {
		_isElementary = true;
	}

	/**
	 * TIME is elementary and leaves the signed flag alone.
	 */
	@Override
	public void isATimeSimpleType(ATimeSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isAUdintSimpleType(AUdintSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isAUintSimpleType(AUintSimpleType node) {
		_isElementary = true;
	}

	/**
	 * The SAFE simple type nodes follow the same rules as their plain counterparts; SAFEBOOL is
	 * elementary only.
	 */
	@Override
	public void isASafeBoolSimpleType(ASafeBoolSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeByteSimpleType(ASafeByteSimpleType node) {
		_isElementary = true;
	}

	/**
	 * SAFEINT, like INT, sets elementary and signed.
	 */
	@Override
	public void isASafeIntSimpleType(ASafeIntSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeDateSimpleType(ASafeDateSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeDintSimpleType(ASafeDintSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isASafeDwordSimpleType(ASafeDwordSimpleType node) {
		_isElementary = true;
	}

	/**
	 * SAFELINT: elementary and signed.
	 */
	@Override
	public void isASafeLintSimpleType(ASafeLintSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isASafeLrealSimpleType(ASafeLrealSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isASafeLwordSimpleType(ASafeLwordSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		_isElementary = true;
	}

	/**
	 * SAFEREAL is signed like REAL.
	 */
	@Override
	public void isASafeRealSimpleType(ASafeRealSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isASafeSintSimpleType(ASafeSintSimpleType node) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isASafeWordSimpleType(ASafeWordSimpleType node) {
		_isElementary = true;
	}

	/**
	 * The SAFE unsigned kinds set only elementary.
	 */
	@Override
	public void isASafeUsintSimpleType(ASafeUsintSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeUlintSimpleType(ASafeUlintSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeTimeSimpleType(ASafeTimeSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeUdintSimpleType(ASafeUdintSimpleType node) {
		_isElementary = true;
	}

	@Override
	public void isASafeUintSimpleType(ASafeUintSimpleType node) {
		_isElementary = true;
	}

	/**
	 * The Elementary* type objects get the same answers as the matching simple type nodes, so a
	 * type reads the same whether it is a parser node or one of these objects.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		_isElementary = true;
	}

	/**
	 * ElementaryIntType mirrors isAIntSimpleType: elementary and signed.
	 */
	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		_isElementary = true;
	}

	/**
	 * ElementaryLIntType: elementary and signed, matching ALintSimpleType.
	 */
	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		_isElementary = true;
	}

	/**
	 * ElementaryRealType counts as signed, as the REAL node does.
	 */
	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	/**
	 * ElementaryStringType, like the AStringType node, is elementary and unsigned.
	 */
	@Override
	public void isElementaryStringType(ElementaryStringType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryWideStringType(ElementaryWideStringType type) {
		_isElementary = true;
	}

	/**
	 * The unsigned Elementary* objects set only elementary.
	 */
	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		_isElementary = true;
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		_isElementary = true;
	}

	/**
	 * The ElementarySafe* objects mirror the SAFE simple type nodes one to one.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		// ElementarySafeLRealType: elementary and signed.
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		_isElementary = true;
		_isSigned = true;
	}

	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		_isElementary = true;
	}

	/**
	 * ElementarySafeUsintType and the other safe unsigned objects set only elementary.
	 */
	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		_isElementary = true;
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		_isElementary = true;
	}

	/**
	 * Every GenericAny kind sets only the generic flag, whatever range it covers, so
	 * GenericAny_Int gives isSigned 0.
	 */
	@Override
	public void isGenericAny(GenericAny type) {
		_isGeneric = true;
	}

	/**
	 * GenericAny_Bit: generic only.
	 */
	@Override
	public void isGenericAny_Bit(GenericAny_Bit type) {
		_isGeneric = true;
	}

	@Override
	public void isGenericAny_Date(GenericAny_Date type) {
		_isGeneric = true;
	}

	/**
	 * GenericAny_Derived is generic too; the derived types it covers are not inspected.
	 */
	@Override
	public void isGenericAny_Derived(GenericAny_Derived type) {
		_isGeneric = true;
	}

	@Override
	public void isGenericAny_Elementary(GenericAny_Elementary type) {
		_isGeneric = true;
	}

	@Override
	public void isGenericAny_Int(GenericAny_Int type) {
		_isGeneric = true;
	}

	@Override
	public void isGenericAny_Magnitude(GenericAny_Magnitude type) {
		_isGeneric = true;
	}

	@Override
	public void isGenericAny_Num(GenericAny_Num type) {
		_isGeneric = true;
	}

	@Override
	public void isGenericAny_Real(GenericAny_Real type) {
		_isGeneric = true;
	}

	/**
	 * GenericAny_String is generic but not elementary, unlike the STRING kinds above.
	 */
	@Override
	public void isGenericAny_String(GenericAny_String type) {
		_isGeneric = true;
	}
}
