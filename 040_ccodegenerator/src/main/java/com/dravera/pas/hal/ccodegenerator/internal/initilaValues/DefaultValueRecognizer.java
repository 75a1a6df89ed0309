/*
 * Supplies a default-value literal for a recognised elementary type. Each overridden
 * TypeRecogniserAdapter callback stores, in one field, the literal node that DefaultValuesFactory
 * gives for its type's family, and getDefaultValueLiteral reads it back. The field keeps its value
 * between uses and only an overridden callback writes it, so reset must run before each new type.
 * Parser type nodes (A...SimpleType) and library types (Elementary...Type) have separate callbacks
 * with the same mapping, and each safe type gets the same literal as its plain counterpart.
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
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
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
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
import com.dravera.pas.hal.types.TypeRecogniserAdapter;

/**
 * Recognises an elementary type (plain or safe, as a type node or as a library type) and gives
 * the literal of its default value: 0 for the bit and integer types, 0.0 for the real types,
 * T#0s, D#1970-01-01, TOD#00:00:00, DT#1970-01-01-00:00:00 and the empty string. Other types
 * give no literal.
 */
public class DefaultValueRecognizer extends TypeRecogniserAdapter
{
	/**
	 * Holds the result of the last recognised type; null means nothing has been recognised since
	 * construction or the last reset.
	 */
	private Node defaultValueLiteral = null;

	/**
	 * Returns the stored node itself, or null when no overridden callback has run since the last
	 * reset.
	 */
	public Node getDefaultValueLiteral()
	{
		return defaultValueLiteral;
	}

	/**
	 * Needed between recognitions: otherwise a second type that no callback here handles would
	 * leave the first type's literal in place, so an INT followed by such a type would still read
	 * 0.
	 */
	public void reset()
	{
		defaultValueLiteral = null;
	}

	/**
	 * BOOL gets the integer-family literal from DefaultSignedLiteral, the same node family as INT,
	 * not a literal of its own.
	 */
	@Override
	public void isABoolSimpleType(ABoolSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * BYTE, a bit-string type, also maps to DefaultSignedLiteral; that factory serves signed,
	 * unsigned and bit-string types alike.
	 */
	@Override
	public void isAByteSimpleType(AByteSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * DATE_AND_TIME has its own factory, separate from DATE and TIME_OF_DAY, since its literal
	 * joins a date part and a time part.
	 */
	@Override
	public void isADateAndTimeSimpleType(ADateAndTimeSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateAndTimeLiteral.getInstance().getLiteral();
	}

	@Override
	public void isADateSimpleType(ADateSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateLiteral.getInstance().getLiteral();
	}

	/**
	 * DINT and every other signed width share one factory; the width never changes which literal
	 * is stored.
	 */
	@Override
	public void isADintSimpleType(ADintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isADwordSimpleType(ADwordSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isAIntSimpleType(AIntSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isALintSimpleType(ALintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * LREAL and REAL both use DefaultRealLiteral, the only family whose literal carries a
	 * fractional part.
	 */
	@Override
	public void isALrealSimpleType(ALrealSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isALwordSimpleType(ALwordSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isARealSimpleType(ARealSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASintSimpleType(ASintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * STRING and WSTRING use separate factories, DefaultStringLiteral here and
	 * DefaultWideStringLiteral below, so each kind of string gets its own literal node.
	 */
	@Override
	public void isAStringType(AStringType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultStringLiteral.getInstance().getLiteral();
	}

	@Override
	public void isATimeOfDaySimpleType(ATimeOfDaySimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeOfDayLiteral.getInstance().getLiteral();
	}

	/**
	 * TIME and TIME_OF_DAY also have separate factories: one gives a duration literal, the other a
	 * clock-time literal.
	 */
	@Override
	public void isATimeSimpleType(ATimeSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeLiteral.getInstance().getLiteral();
	}

	/**
	 * The four unsigned widths (UDINT, UINT, ULINT, USINT) take DefaultSignedLiteral too; a zero
	 * default has no sign to differ on.
	 */
	@Override
	public void isAUdintSimpleType(AUdintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isAUintSimpleType(AUintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isAUlintSimpleType(AUlintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isAUsintSimpleType(AUsintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isAWideStringType(AWideStringType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultWideStringLiteral.getInstance().getLiteral();
	}

	/**
	 * Last of the plain parser-node callbacks; WORD joins BYTE, DWORD and LWORD on the signed
	 * literal.
	 */
	@Override
	public void isAWordSimpleType(AWordSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * From here the library-type callbacks repeat the parser-node mapping one for one, so a
	 * variable gets the same default whether its type arrives as a node or as an Elementary type;
	 * a change to one family must be made in both halves, and again in the two safe halves below.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateAndTimeLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateLiteral.getInstance().getLiteral();
	}

	/**
	 * As in the parser half, DINT, DWORD, INT, LINT and LWORD all share the signed literal; the
	 * callback names are fixed by the adapter and stand as written.
	 */
	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Library LREAL and REAL take the real literal, matching their parser-node callbacks.
	 */
	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySintType(ElementarySIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Library STRING keeps its own factory, apart from WSTRING, as in the parser half.
	 */
	@Override
	public void isElementaryStringType(ElementaryStringType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultStringLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeOfDayLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeLiteral.getInstance().getLiteral();
	}

	/**
	 * Unsigned library types, like their parser counterparts, take the signed literal.
	 */
	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Library WSTRING uses DefaultWideStringLiteral, the same factory as the AWideStringType
	 * callback.
	 */
	@Override
	public void isElementaryWideStringType(ElementaryWideStringType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultWideStringLiteral.getInstance().getLiteral();
	}

	/**
	 * Last of the plain library types; the safe parser nodes follow.
	 */
	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Safe parser nodes get exactly the literal of the plain type they wrap: SAFEBOOL stores the
	 * same family as BOOL, so a safe type never changes the default value.
	 */
	@Override
	public void isASafeBoolSimpleType(ASafeBoolSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeByteSimpleType(ASafeByteSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * SAFE date, time and date-and-time nodes reuse the three temporal factories of the plain
	 * types.
	 */
	@Override
	public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateAndTimeLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeDateSimpleType(ASafeDateSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeDintSimpleType(ASafeDintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeDwordSimpleType(ASafeDwordSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeIntSimpleType(ASafeIntSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeLintSimpleType(ASafeLintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * SAFELREAL and SAFEREAL stay on the real literal, so a safe real default keeps its fractional
	 * form.
	 */
	@Override
	public void isASafeLrealSimpleType(ASafeLrealSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeLwordSimpleType(ASafeLwordSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeRealSimpleType(ASafeRealSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeSintSimpleType(ASafeSintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeOfDayLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeTimeSimpleType(ASafeTimeSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeLiteral.getInstance().getLiteral();
	}

	/**
	 * The safe unsigned widths follow the plain ones onto the signed literal.
	 */
	@Override
	public void isASafeUdintSimpleType(ASafeUdintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeUintSimpleType(ASafeUintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeUlintSimpleType(ASafeUlintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeUsintSimpleType(ASafeUsintSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isASafeWordSimpleType(ASafeWordSimpleType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Safe library types close the table; each family now has four callbacks (plain and safe, node
	 * and library), so INT, SAFEINT, ElementaryIntType and ElementarySafeIntType all give
	 * DefaultSignedLiteral.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Safe library date-and-time keeps the combined date-and-time literal, as its three
	 * counterparts do.
	 */
	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateAndTimeLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultDateLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Safe library reals use DefaultRealLiteral, matching the other three real callbacks.
	 */
	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultRealLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Safe library TIME_OF_DAY and TIME keep their two separate temporal factories.
	 */
	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeOfDayLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultTimeLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}

	/**
	 * Last callback; any callback not overridden here runs the adapter's version, which cannot
	 * write this private field, so the earlier value stays.
	 */
	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		defaultValueLiteral = DefaultValuesFactory.DefaultSignedLiteral.getInstance().getLiteral();
	}
}
