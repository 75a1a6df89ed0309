/*
 * Type visitor that records a default display format for IEC elementary types when passed to
 * IType.recogniseType. Booleans get BOOL; byte and word types get HEX; signed and unsigned
 * integers and reals get DEC; date and time types get DATE, TIME, TIMEOFDAY or DATEANDTIME. Each
 * Safe-prefixed type maps to the same format as its plain counterpart. Callers create the getter,
 * pass it to recogniseType, and then read getDefaultDisplayFormat.
 */
package com.dravera.pas.iec1131.debug.model.util;

import com.dravera.pas.hal.types.TypeRecogniserAdapter;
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
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

public class DefaultDisplayFormatGetter extends TypeRecogniserAdapter 
{
	/**
	 * Holds the format set by the most recent callback; it is null until recogniseType calls one
	 * of the overrides below and is overwritten if several are called.
	 */
	private FormatTypes defaultFormat;

	/**
	 * Read this only after the getter has been passed to recogniseType;
	 * CommonFormatterUtils.getDefaultDisplayFormat returns the value directly, null included.
	 */
	public FormatTypes getDefaultDisplayFormat() {
		return defaultFormat;
	}
	
	/**
	 * BOOL values get their own BOOL format rather than a numeric radix.
	 */
	@Override
	public void isElementaryBoolType(ElementaryBoolType type) {
		defaultFormat = FormatTypes.BOOL;
	}
	
	/**
	 * BYTE is shown as HEX, as are WORD, DWORD and LWORD and their Safe-prefixed forms;
	 * CommonFormatterUtils writes hex as 16# with four-digit groups.
	 */
	@Override
	public void isElementaryByteType(ElementaryByteType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	/**
	 * INT is shown as DEC, the same choice made for every signed and unsigned integer width in
	 * this class.
	 */
	@Override
	public void isElementaryIntType(ElementaryIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * Each date and time type maps to its own format: DATEANDTIME here, and DATE, TIMEOFDAY and
	 * TIME further down.
	 */
	@Override
	public void isElementaryDateAndTimeType(ElementaryDateAndTimeType type) {
		defaultFormat = FormatTypes.DATEANDTIME;
	}
	
	@Override
	public void isElementaryDateType(ElementaryDateType type) {
		defaultFormat = FormatTypes.DATE;
	}
	
	@Override
	public void isElementaryDintType(ElementaryDIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * LINT and ULINT also use DEC.
	 */
	@Override
	public void isElementaryLintType(ElementaryLIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementaryUlintType(ElementaryUlintType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementaryDwordType(ElementaryDWordType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	/**
	 * LREAL and REAL are shown as DEC like the integers, not in a separate floating-point format.
	 */
	@Override
	public void isElementaryLrealType(ElementaryLRealType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementaryLwordType(ElementaryLWordType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	@Override
	public void isElementaryTimeOfDayType(ElementaryTimeOfDayType type) {
		defaultFormat = FormatTypes.TIMEOFDAY;
	}
	
	@Override
	public void isElementaryRealType(ElementaryRealType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * SINT, like the other integer widths, maps to DEC.
	 */
	@Override
	public void isElementarySintType(ElementarySIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementaryWordType(ElementaryWordType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	@Override
	public void isElementaryUsintType(ElementaryUsintType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementaryTimeType(ElementaryTimeType type) {
		defaultFormat = FormatTypes.TIME;
	}
	
	@Override
	public void isElementaryUdintType(ElementaryUdintType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementaryUintType(ElementaryUIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * From here on each Safe-prefixed type repeats the mapping of its plain counterpart, starting
	 * with SafeBool to BOOL.
	 */
	@Override
	public void isElementarySafeBoolType(ElementarySafeBoolType type) {
		defaultFormat = FormatTypes.BOOL;
	}
	
	/**
	 * SafeByte maps to HEX, matching Byte.
	 */
	@Override
	public void isElementarySafeByteType(ElementarySafeByteType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	@Override
	public void isElementarySafeIntType(ElementarySafeIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * SafeDateAndTime keeps DATEANDTIME.
	 */
	@Override
	public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType type) {
		defaultFormat = FormatTypes.DATEANDTIME;
	}
	
	@Override
	public void isElementarySafeDateType(ElementarySafeDateType type) {
		defaultFormat = FormatTypes.DATE;
	}
	
	@Override
	public void isElementarySafeDintType(ElementarySafeDIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementarySafeLintType(ElementarySafeLIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementarySafeUlintType(ElementarySafeUlintType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementarySafeDwordType(ElementarySafeDWordType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	/**
	 * SafeLreal keeps DEC, as Lreal does.
	 */
	@Override
	public void isElementarySafeLrealType(ElementarySafeLRealType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementarySafeLwordType(ElementarySafeLWordType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	@Override
	public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType type) {
		defaultFormat = FormatTypes.TIMEOFDAY;
	}
	
	@Override
	public void isElementarySafeRealType(ElementarySafeRealType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	@Override
	public void isElementarySafeSintType(ElementarySafeSIntType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * SafeWord maps to HEX, as Word does.
	 */
	@Override
	public void isElementarySafeWordType(ElementarySafeWordType type) {
		defaultFormat = FormatTypes.HEX;
	}
	
	@Override
	public void isElementarySafeUsintType(ElementarySafeUsintType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * SafeTime keeps TIME.
	 */
	@Override
	public void isElementarySafeTimeType(ElementarySafeTimeType type) {
		defaultFormat = FormatTypes.TIME;
	}
	
	@Override
	public void isElementarySafeUdintType(ElementarySafeUdintType type) {
		defaultFormat = FormatTypes.DEC;
	}
	
	/**
	 * SafeUint, like Uint, maps to DEC.
	 */
	@Override
	public void isElementarySafeUintType(ElementarySafeUIntType type) {
		defaultFormat = FormatTypes.DEC;
	}

}
