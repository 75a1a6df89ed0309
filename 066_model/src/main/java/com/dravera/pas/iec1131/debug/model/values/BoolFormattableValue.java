/*
 * Wraps a boolean HAL value so it can be shown as TRUE or FALSE, or as the single digit 0 or 1 in
 * binary, decimal, hex or octal. getFormattedValue is overridden to add the BOOL case to the
 * numeric switch, and every numeric form starts from getPlainBINValue. The default format is read
 * from the preference store at construction and falls back to BOOL.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.util.CommonFormatterUtils;

import java.util.Arrays;

import org.eclipse.ui.PlatformUI;

/**
 * Represents a formattable boolean value.
 * 
 */
public class BoolFormattableValue extends ANumericFormatableValue {

	private static final FormatTypes[] ALLOWED_FORMATS = new FormatTypes[] { FormatTypes.BIN, FormatTypes.BOOL,
			FormatTypes.DEC, FormatTypes.HEX, FormatTypes.OCT };

	/**
	 * One digit is enough in every base because the value is a single bit.
	 */
	private static final int BIN_DIGITS = 1;

	private static final int HEX_DIGITS = 1;

	private static final int OCT_DIGITS = 1;

	/**
	 * Creates a formattable value based on a boolean HAL value
	 * 
	 * @param value
	 *            an HAL boolean value
	 */
	public BoolFormattableValue(BoolValue value) {
		// getPreferredFormat must be static because it runs before the object exists, and it reads
		// the preferences on each construction.
		super(value, Arrays.asList(ALLOWED_FORMATS), getPreferredFormat(),
				VarTypes.BOOL);
	}

	private String getBOOLValue() {
		// Boolean.toString gives true or false, which is upper-cased here to TRUE or FALSE.
		return Boolean.valueOf(((BoolValue) _halValue).getValue()).toString()
				.toUpperCase();
	}

	private String getPlainBINValue() {
		if (((BoolValue) _halValue).getValue()) {
			return "1";
		} else {
			return "0";
		}
	}

	@Override
	protected String getBINValue() {
		return CommonFormatterUtils.getAnyBitBinString(getPlainBINValue(), BIN_DIGITS);
	}

	@Override
	public String getFormattedValue(FormatTypes format)
			throws InvalidFormatException {
		switch (format) {
		case BIN:
			return getBINValue();
		case BOOL:
			return getBOOLValue();
		case DEC:
			return getDECValue();
		case HEX:
			return getHEXValue();
		case OCT:
			return getOCTValue();
		default:
			throw new InvalidFormatException();
		}

	}

	@Override
	protected String getDECValue() {
		// Parsing the text 0 or 1 in base 2 gives the int 0 or 1, and the HEX and OCT forms reuse
		// it the same way.
		return CommonFormatterUtils.getDecString(Integer.parseInt(
				getPlainBINValue(), 2));
	}

	@Override
	protected String getHEXValue() {
		String hexString = Integer.toHexString(Integer.parseInt(
				getPlainBINValue(), 2));
		return CommonFormatterUtils.getAnyBitHexString(hexString, HEX_DIGITS);
	}

	@Override
	protected String getOCTValue() {
		String octString = Integer.toOctalString(Integer.parseInt(
				getPlainBINValue(), 2));
		return CommonFormatterUtils.getAnyBitOctString(octString, OCT_DIGITS);

	}

	private static FormatTypes getPreferredFormat() {
		FormatTypes preferredVWFormat = FormatTypes
				.getByName(PlatformUI.getPreferenceStore().getString(
						"defaultVWValueFormat"));
		FormatTypes preferredPFFormat = FormatTypes
				.getByName(PlatformUI.getPreferenceStore().getString(
						"defaultPFValueFormat"));

		// Context 0 reads the VW preference and any other context reads the PF one; a stored name
		// whose format is not in ALLOWED_FORMATS falls back to BOOL.
		if (FormattableValuesFactory.getContext() == 0) {
			if (Arrays.asList(ALLOWED_FORMATS).contains(preferredVWFormat)) {
				return preferredVWFormat;

			}
			return FormatTypes.BOOL;
		} else {
			if (Arrays.asList(ALLOWED_FORMATS).contains(preferredPFFormat)) {
				return preferredPFFormat;

			}
			return FormatTypes.BOOL;
		}
	}
}
