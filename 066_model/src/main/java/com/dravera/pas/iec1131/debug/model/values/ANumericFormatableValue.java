package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.common.VarTypes;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import java.util.Arrays;
import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Subclass for formatting simple numeric values (excluding date and time)
 *
 */
public abstract class ANumericFormatableValue extends AFormattableValue {

	/**
	 * Creates a numeric formattable value based on a plain value
	 * 
	 * @param value
	 *            value an HAL value with a numeric type
	 * @param formats
	 *            a list with all the supported formats for this value
	 * @param defaultFormat
	 *            the default format of this value
	 * @param primitiveType
	 *            the primitive type of this value
	 */
	public ANumericFormatableValue(AValue value, List<FormatTypes> formats,
			FormatTypes defaultFormat, VarTypes primitiveType) {
		super(value, formats, defaultFormat, primitiveType);
	}

	@Override
	public String getFormattedValue(FormatTypes format)
			throws InvalidFormatException {
		// Only these four formats are handled, and any other one throws, even if it is in the
		// allowed list. Subclasses with extra formats therefore override this method. A null
		// format throws NullPointerException from the switch.
		switch (format) {
		case BIN:
			return getBINValue();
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

	protected abstract String getHEXValue();

	protected abstract String getBINValue();

	protected abstract String getOCTValue();

	protected abstract String getDECValue();

	/**
	 * This is static because subclasses call it inside their super(...) arguments, before the
	 * instance exists. It falls back to DEC when the preference for the current context is not
	 * among allowedFormats.
	 */
	protected static FormatTypes getPreferredFormatAnyInt(FormatTypes[] allowedFormats) {
		FormatTypes preferredVWFormat = FormatTypes
				.getByName(PlatformUI.getPreferenceStore().getString(
						"defaultVWValueFormat"));
		FormatTypes preferredPFFormat = FormatTypes
				.getByName(PlatformUI.getPreferenceStore().getString(
						"defaultPFValueFormat"));

		// context 0 selects the VW preference, any other context the PF one
		if (FormattableValuesFactory.getContext() == 0) {
			if (Arrays.asList(allowedFormats).contains(preferredVWFormat)) {
				return preferredVWFormat;

			}
			return FormatTypes.DEC;
		} else {
			if (Arrays.asList(allowedFormats).contains(preferredPFFormat)) {
				return preferredPFFormat;

			}
			return FormatTypes.DEC;
		}
	}
	
	/**
	 * Follows the same rule as getPreferredFormatAnyInt, but the fallback is HEX.
	 */
	protected static FormatTypes getPreferredFormatAnyBit(FormatTypes[] allowedFormats) {
		FormatTypes preferredVWFormat = FormatTypes
				.getByName(PlatformUI.getPreferenceStore().getString(
						"defaultVWValueFormat"));
		FormatTypes preferredPFFormat = FormatTypes
				.getByName(PlatformUI.getPreferenceStore().getString(
						"defaultPFValueFormat"));

		if (FormattableValuesFactory.getContext() == 0) {
			if (Arrays.asList(allowedFormats).contains(preferredVWFormat)) {
				return preferredVWFormat;

			}
			return FormatTypes.HEX;
		} else {
			if (Arrays.asList(allowedFormats).contains(preferredPFFormat)) {
				return preferredPFFormat;

			}
			return FormatTypes.HEX;
		}
	}

}
