/*
 * Finds the SSPAnyTypes code of a debug value by visiting it: each overridden visit method stores
 * one code in _type, and the caller reads it back with getSSPType. A value that ValuesVisitor
 * routes to defaultVisit yields UNDEFINED. The 21 overrides are the reverse of
 * ValuesFactory.getNewValue: each value class that getNewValue builds for a code maps back to that
 * same code.
 */
package com.dravera.pas.hal.debug.core.values;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.ValuesVisitor;

/**
 * Finds the SSP type code of a value; values of no elementary type stay undefined.
 */
public class SSPTypeFromValueVisitor extends ValuesVisitor {

	/**
	 * UNDEFINED at first, so getSSPType before any visit reports no type; each visit overwrites
	 * it.
	 */
	private SSPAnyTypes _type = SSPAnyTypes.SFW_ANY_1131_UNDEFINED;

	/**
	 * Read after applying the visitor; a reused instance holds the code of the last value visited.
	 */
	public SSPAnyTypes getSSPType() {
		return _type;
	}

	@Override
	public void defaultVisit(AValue node_p) {
		// Set explicitly rather than left alone, so a reused visitor does not report the code of
		// an earlier value.
		_type = SSPAnyTypes.SFW_ANY_1131_UNDEFINED;
	}

	/**
	 * BoolValue pairs with the code that ValuesFactory turns back into a BoolValue; each override
	 * below keeps the same pairing for its class.
	 */
	@Override public void visitBoolValue(BoolValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_BOOL; }
	@Override public void visitSIntValue(SIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_SINT; }
	@Override public void visitIntValue(IntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_INT; }
	@Override public void visitDIntValue(DIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_DINT; }
	@Override public void visitLIntValue(LIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_LINT; }
	@Override public void visitUSIntValue(USIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_USINT; }
	@Override public void visitUIntValue(UIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_UINT; }
	@Override public void visitUDIntValue(UDIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_UDINT; }
	@Override public void visitULIntValue(ULIntValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_ULINT; }
	/**
	 * REAL and LREAL get separate codes although ValuesFactory parses both from BigDecimal text;
	 * only the code tells them apart.
	 */
	@Override public void visitRealValue(RealValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_REAL; }
	@Override public void visitLRealValue(LRealValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_LREAL; }
	/**
	 * All four time types carry whole microseconds at runtime, so only these codes separate a
	 * duration, a date, a time of day and a date with time.
	 */
	@Override public void visitTimeValue(TimeValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_TIME; }
	@Override public void visitDateValue(DateValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_DATE; }
	@Override public void visitTimeOfDayValue(TimeOfDayValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_TIME_OF_DAY; }
	@Override public void visitDateTimeValue(DateTimeValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_DATE_AND_TIME; }
	/**
	 * STRING and WSTRING keep separate codes; ValuesFactory hands the text of both to the value
	 * unchanged.
	 */
	@Override public void visitStringValue(StringValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_STRING; }
	@Override public void visitWStringValue(WStringValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_WSTRING; }
	/**
	 * Bit strings get their own codes apart from the unsigned integer codes, although both reach
	 * ValuesFactory as BigInteger text.
	 */
	@Override public void visitByteValue(ByteValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_BYTE; }
	@Override public void visitWordValue(WordValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_WORD; }
	@Override public void visitDWordValue(DWordValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_DWORD; }
	@Override public void visitLWordValue(LWordValue node_p) { _type = SSPAnyTypes.SFW_ANY_1131_LWORD; }
}
