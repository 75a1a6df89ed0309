package com.dravera.pas.iec1131.gui.utilities.text;

import java.util.Locale;

import org.eclipse.swt.SWT;

/**
 * This formatter converts between a double and a percentage. For example, if
 * the user types 45 in the text field then the value property is set to 0.45.
 */
public class PercentFormatter extends NumberFormatter {

	/**
	 * Constructs a PercentFormatter using the default pattern and the default
	 * locale.
	 */
	public PercentFormatter() {
		super();
	}

	/**
	 * Constructs a PercentFormatter using the default pattern and the given
	 * locale.
	 */
	public PercentFormatter(Locale loc) {
		super(loc);
	}

	public PercentFormatter(String editPattern) {
		super(editPattern);
	}

	/**
	 * Constructs a PercentFormatter with the given pattern and locale.
	 * 
	 * @param editPattern
	 * @param loc
	 */
	public PercentFormatter(String editPattern, Locale loc) {
		super(editPattern, loc);
	}

	public PercentFormatter(String editPattern, String displayPattern) {
		super(editPattern, displayPattern);
	}

	public PercentFormatter(String editPattern, String displayPattern,
			Locale loc) {
		super(editPattern, displayPattern, loc);
	}

	/**
	 * Returns the Double representing this Formatter's value, or null if the
	 * text field is empty.
	 * 
	 * @return a Double or null
	 */
	public Object getValue() {
		// The parent parses the typed text; dividing by 100 turns an entry of 45 into 0.45. A null
		// value, returned for empty or invalid text, passes through unchanged.
		Number val = (Number) super.getValue();
		if (val != null) {
			val = new Double(val.doubleValue() / 100);
		}
		return val;
	}

	/**
	 * Sets the patterns and uses the locale's percent sign as suffix.
	 */
	protected void setPatterns(String edit, String display, Locale loc) {

		// The parent applies the patterns and locale first. The percent sign from symbols is then
		// added as a suffix, so the text reads "45%" rather than "45".
		super.setPatterns(edit, display, loc);
		StringBuilder percent = new StringBuilder();
		percent.append(symbols.getPercent());
		setSuffix(new String(percent));
	}

	/**
	 * Set the value of this formatter.
	 * 
	 * @param value
	 *            the Number to use as the initial value. It may be
	 *            <code>null</code>.
	 * 
	 */
	public void setValue(Object value) {
		if (value != null) {
			if (!(value instanceof Number))
				SWT.error(SWT.ERROR_INVALID_ARGUMENT, null,
						"Value must be a Number"); //$NON-NLS-1$
			// This is the inverse of getValue: 0.45 is stored as 45.0, so the Text shows 45.
			// Anything that is not a Number raises an SWT error before the cast.
			super.setValue(new Double(((Number) value).doubleValue() * 100));
		} else
			super.setValue(value);
	}

}
