/*
 * Wraps a byte HAL value held as a collection of bits, turns it into a binary digit string, and
 * derives decimal, octal and hex by parsing that string in base 2. BOOL is not among its formats,
 * so the inherited getFormattedValue throws InvalidFormatException for it, and the default format
 * falls back to HEX.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

public class ByteFormattableValue extends ANumericFormatableValue {

	/**
	 * These widths fit eight bits: 2 hex digits reach FF and 3 octal digits reach 377.
	 */
	private static final int HEX_DIGITS = 2;

	private static final int BIN_DIGITS = 8;

	private static final int OCT_DIGITS = 3;

	private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] { FormatTypes.BIN,
			FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT };

	public ByteFormattableValue(ByteValue value) {
		super(value, Arrays.asList(ALLOWED_FORMATS),
				getPreferredFormatAnyBit(ALLOWED_FORMATS),
				VarTypes.BYTE);
	}

	private String getPlainBINValue() {

		if (((ByteValue) _halValue).getValue() != null) {
			String binString = "";
			// Bits are appended in iteration order, so the first bit becomes the leftmost digit;
			// true, false, true, true followed by four false gives 10110000, which DEC shows as
			// 176.
			for (Boolean bit : ((ByteValue) _halValue).getValue()) {
				binString += (bit ? "1" : "0");
			}
			return CommonFormatterUtils.getZeroString(2 - binString.length())
					+ binString.toUpperCase();
		}
		// With no bit collection the text is ?, which Integer.parseInt rejects with
		// NumberFormatException in the DEC, OCT and HEX paths.
		return "?";
	}

	@Override
	protected String getBINValue() {
		return CommonFormatterUtils.getAnyBitBinString(getPlainBINValue(), BIN_DIGITS);
	}

	@Override
	protected String getDECValue() {
		return CommonFormatterUtils.getDecString(Integer.parseInt(
				getPlainBINValue(), 2));
	}

	@Override
	protected String getOCTValue() {
		String octString = Integer.toOctalString(Integer.parseInt(
				getPlainBINValue(), 2));
		return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);
	}

	@Override
	protected String getHEXValue() {
		String hexString = Integer.toHexString(Integer.parseInt(
				getPlainBINValue(), 2));
		return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
	}

}
