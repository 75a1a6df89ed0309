package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;

/**
 * A listener for a TextEditor to ensure that the value in an attribute
 * field is within valid limits
 * 
 */
public class FormattedNumericRangeVerifier extends FocusAdapter implements VerifyListener
{
	private static final String INVALID_CHARACTER_MESSAGE = PluginTexts.UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_INVALID_CHARACTER;
	private static final String INVALID_VALUE = PluginTexts.UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_INVALID_VALUE;
	private static final String OUT_OF_BOUNDS_MESSAGE = PluginTexts.UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_OUT_OF_RANGE;
	private static final char MINUS = '-';
	private static final String MINUS_STR = "-"; //$NON-NLS-1$

	/** if this verifier should allow negative numbers. */
	private boolean _allowNegative;
	/** if this verifier should allow decimal numbers. */
	private boolean _allowDecimals;

	/** the maximum value. */
	private double _max;
	/** the minimum value. */
	private double _min;
	private final char _localisedDecimalPoint;
	private String _defaultValue;
	/** The number of decimal places. Zero if no decimals are allowed. */
	private int _numDecimalPlaces = 0;

	private boolean showToolTipOnInvalidCharacter;

	private boolean numberOfDecimalsExceded;
	private ToolTip tip;

	private final char _localisedNumberSeparator;

	private boolean _invalidValue; // keep track if the invalid value is allowed to be entered or not.
	ObservableAttribute<?> attribute;

	Point selection = new Point(0, 0);

	public FormattedNumericRangeVerifier(final ObservableAttribute<?> attribute) {
		super();
		this.attribute = attribute;
		// The separators come from the default locale, so the accepted decimal and grouping
		// characters follow the user's locale. The cast assumes the default number instance is a
		// DecimalFormat.
		_localisedDecimalPoint = ((DecimalFormat) NumberFormat.getNumberInstance()).getDecimalFormatSymbols().getDecimalSeparator();
		_localisedNumberSeparator = ((DecimalFormat) NumberFormat.getNumberInstance()).getDecimalFormatSymbols().getGroupingSeparator();
		this.showToolTipOnInvalidCharacter = false;
		createStrings();
	}

	/**
	 * Re-read from the attribute's range rule on every verification, so rule changes take effect
	 * on the next keystroke. With a defined unit, the bounds are passed through the unit's minimum
	 * and maximum valid value.
	 */
	private void updateRange() {
		final Range<?> range = attribute.getRangeRule();
		this._defaultValue = range.getDefaultValue();
		this._allowNegative = range.isAllowNegatives();
		// Bounds are parsed from their toString() text, so it must be a Java double literal.
		_min = Double.parseDouble(range.getMinValue().toString());
		_max = Double.parseDouble(range.getMaxValue().toString());
		if (attribute.hasDefinedUnit()) {
			_min = Double.parseDouble(attribute.getDefinedUnit().getMinimumValidValue(_min).toString());
			_max = Double.parseDouble(attribute.getDefinedUnit().getMaximumValidValue(_max).toString());
		}

		_numDecimalPlaces = range.getNumDecimalPlaces();
		_allowDecimals = _numDecimalPlaces > 0;
	}

	/**
	 * Builds the range hint from min and max. Two decimal places give the pattern "###,###.##", so
	 * 1234.5 shows as "1,234.5" in an English locale. Optional '#' digits drop trailing zeros.
	 */
	private String createStrings() {
		final StringBuffer format = new StringBuffer("###,###"); //$NON-NLS-1$
		if (_numDecimalPlaces > 0) {
			format.append(".");
			for (int i = 0; i < _numDecimalPlaces; i++) {
				format.append("#");
			}
		}
		final DecimalFormat df = new DecimalFormat(format.toString());
		df.setGroupingUsed(true);
		final String range = PluginTexts.UI_KFEI_CONFIGURATOR_DIALOG_TOOLTIP_RANGE;
		final String[] parameters = new String[2];
		parameters[0] = df.format(_min);
		parameters[1] = df.format(_max);
		return new MessageFormat(range).format(parameters).toString();
	}

	private Point calculateToolTipLocation(final TextEditorWidget widget) {
		final Rectangle bounds = widget.getBounds();
		final Point textGlobalLocation = calculateControlLocation(widget.getControl());
		// 8 pixels right of the caret and one control height below the control's lower edge.
		return new Point((textGlobalLocation.x + widget.getCaretLocation().x + 8), textGlobalLocation.y + 2 * bounds.height);
	}

	/**
	 * Adds up parent offsets until the shell, whose own location is in display coordinates, so the
	 * result is the control's position on the display.
	 */
	private Point calculateControlLocation(final Control control) {
		Point location = control.getLocation();
		if (!(control instanceof Shell)) {
			final Point parentLocation = calculateControlLocation(control.getParent());
			location = new Point(parentLocation.x + location.x, parentLocation.y + location.y);
		}
		return location;
	}

	private void hideToolTip(final TextEditorWidget widget) {
		if (this.showToolTipOnInvalidCharacter && tip instanceof ToolTip) {
			widget.setBackground(null);
			tip.setVisible(false);
		}
	}

	private void showToolTip(final TextEditorWidget widget, final String value, final boolean outOfRange) {
		if (!this.showToolTipOnInvalidCharacter) {
			return;
		}
		// Any earlier balloon is hidden first, so only the latest one is visible.
		hideToolTip(widget);
		if (tip != null && !tip.isDisposed()) {
			tip.dispose();
		}
		tip = new ToolTip(widget.getShell(), SWT.BALLOON | SWT.ICON_INFORMATION);
		tip.setLocation(calculateToolTipLocation(widget));
		String message;
		final String[] parameters = new String[1];
		if (outOfRange && !_invalidValue) {
			// Rebuilds the text as it would read with the input inserted at the caret, so the
			// message shows the rejected value, not just the typed characters.
			final String valueOutOfRange = new StringBuilder(widget.getText().substring(0, widget.getCaretPosition())).append(value).append(widget.getText().substring(widget.getCaretPosition())).toString();
			parameters[0] = getFormattedValue(valueOutOfRange);
			tip.setText(new MessageFormat(OUT_OF_BOUNDS_MESSAGE).format(parameters).toString());
		} else {
			parameters[0] = value;
			// Long pasted input is cut to 50 characters plus " ..." in the message.
			if (value.length() > 50) {
				parameters[0] = new StringBuilder(value.substring(0, 50)).append(" ...").toString();
			}
			// The invalid-value text is used only for flagged input longer than one character.
			// Single characters get the invalid-character text.
			message = (_invalidValue && value.length() > 1) ? INVALID_VALUE : INVALID_CHARACTER_MESSAGE;
			tip.setText(new MessageFormat(message).format(parameters).toString());
		}

		tip.setMessage(createStrings());
		tip.setAutoHide(true);
		tip.setVisible(true);
	}

	/**
	 * Re-entry guard: calling setText inside verifyText fires verifyText again.
	 */
	boolean verify = true;

	/**
	 * Ensures that the new value is valid. Puts in the formatted value if it is valid, shows a tool tip with the valid range
	 * or the invalid input if it is not valid. A negative sign is only valid at the start, if negative numbers are supported.
	 * The decimal point is only valid once. Values outside the range are invalid.
	 */
	@Override
	public void verifyText(final VerifyEvent event) {
		final TextEditorWidget widget = new TextEditorWidget(event.widget);
		if (verify == false) {
			return; // Do not respond of the change actually came from the logic below.
		}
		// Must run before the checks below, which read the bounds and decimal settings.
		updateRange();
		if (checkTextCharsValid(event)) {
			final String oldS = widget.getText();
			final String newS;
			if (oldS.isEmpty() && event.text.equals(String.valueOf(_localisedDecimalPoint))) { // Usually there must be ".50" or " .50", but we come here when there is "" or " " before
				event.text = '0' + event.text; // Insert 0 in that case, so we get ... 0.50
				event.end++; // Repositioning end the cursor
				newS = event.text;
			}
			else {
				newS = oldS.substring(0, event.start) + event.text + oldS.substring(event.end);
			}
			// Delete (127) and backspace (8) are always let through even when the result is out of
			// range, so a value can be cleared.
			event.doit = checkFinalTextEntry(newS) || event.keyCode == 127 || event.keyCode == 8; // delete or backspace key
			if (!event.doit) {
				showToolTip(widget, event.text, true);
			}
			else {
				hideToolTip(widget);
				// Accepted edits are cancelled and replaced by the locale-formatted text, e.g.
				// "12345" becomes "12,345". A decimal point being typed or at the end is left
				// alone, because formatting "12." would drop the point.
				if (!(newS.isEmpty()) && (!event.text.equals(Character.toString(_localisedDecimalPoint)) && (!newS.endsWith(Character.toString(_localisedDecimalPoint))))) {
					event.doit = false;
					verify = false;
					// setting the text in the widget after the verifyText is calling the verify text again, recursively. Hence, a boolean
					// is picking up to not do anything of the event is coming from the code below.
					final Point selectionPoint = widget.getSelection();
					int offset = event.keyCode == 127 ? 1 : 0;
					// If old and new text format to the same value, reformatting would undo the
					// edit, so the edited text is set as it is.
					if (getFormattedValue(oldS).equals(getFormattedValue(newS))) {
						widget.setText(newS);
					}
					else {
						widget.setText(getFormattedValue(newS));
					}
					// Moves the caret by the change in length so it stays after the input when
					// separators are added. From "1234", typing 5 gives "12,345": 6 - 4 = 2.
					selectionPoint.x = selectionPoint.y += widget.getText().length() - oldS.length() + offset;
					widget.setSelection(selectionPoint);
					this.selection = selectionPoint;
					verify = true;
				}
			}
		}
		else {
			event.doit = false;
			showToolTip(widget, event.text, false);
		}
		widget.setFocus(); // sets the focus once more to the text widget

	}

	public Point getSelection() {
		return selection;
	}

	private String getFormattedValue(final String unformattedValue) {
		String formattedValue = unformattedValue;
		if (!unformattedValue.isEmpty() && !unformattedValue.startsWith(String.valueOf(_localisedDecimalPoint))) {
			try {
				formattedValue = NumberFormat.getInstance().format(NumberFormat.getInstance().parse(unformattedValue));
			}
			catch (final ParseException pe) {
				pe.printStackTrace();
			}
		}
		return formattedValue;
	}

	/**
	 * Checks a final value before it is deemed valid or invalid.
	 * 
	 * @param finalText The new text that the field contains.
	 * @return true if the final value should be accepted, false if it is invalid.
	 */
	private boolean checkFinalTextEntry(final String finalText) {
		// Reset on each call, so only the current text sets it.
		numberOfDecimalsExceded = false;
		boolean valueVerified = false;
		if (finalText.length() == 0) {
			valueVerified = true;
		}
		else if (finalText.contains(MINUS_STR) && !(_allowNegative && (finalText.indexOf(MINUS_STR) == finalText.lastIndexOf(MINUS_STR)) && finalText.startsWith(MINUS_STR))) {
			valueVerified = false;
		}
		else {
			final String decimalCharStr = String.valueOf(_localisedDecimalPoint);
			if (finalText.contains(decimalCharStr)) {
				// A second decimal point flags the whole value as invalid, which selects the
				// invalid-value tooltip.
				if (finalText.indexOf(decimalCharStr) != finalText.lastIndexOf(decimalCharStr)) {
					_invalidValue = true;
					valueVerified = false;
				}
				else if (_numDecimalPlaces > 0 && finalText.substring(finalText.indexOf(decimalCharStr) + 1).length() > _numDecimalPlaces) {
					numberOfDecimalsExceded = true;
					valueVerified = false;
				}
				else {
					// While typing, the lower bound is 0.0 (or _min if lower) rather than _min, so partial entries
					// such as "1" on the way to "15" with a minimum of 10 are not rejected.
					// focusLost checks _min.
					valueVerified = verifyRange(finalText, Math.min(0.0, _min));
				}
			}
			else {
				valueVerified = verifyRange(finalText, Math.min(0.0, _min));
			}
		}
		return valueVerified;
	}

	/**
	 * @param text - The string to check if valid or not
	 * @param min - The minimum value that can be entered
	 * @return true if the value is within valid limits, false otherwise.
	 */
	private boolean verifyRange(final String text, final double min) {
		// Empty text and text starting with the decimal point count as out of range.
		if (text.length() == 0 || text.startsWith(String.valueOf(_localisedDecimalPoint))) {
			return false;
		}
		try {
			// NumberFormat.parse reads the longest valid prefix, so characters after the number
			// are ignored.
			final Number decValue = NumberFormat.getInstance().parse(text);
			if (decValue == null) {
				return false;
			}
			final double actualValue = decValue.doubleValue();
			if (actualValue < min || actualValue > _max) {
				return false;
			}
		}
		catch (final ParseException x) {
			x.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * @param event - Check if the newest characters in this event list are valid.
	 * @return true if the value is valid, false otherwise.
	 */
	private boolean checkTextCharsValid(final VerifyEvent event) {
		boolean charsValid = true;
		// Reset for every event, so the flag describes only the current input.
		_invalidValue = false;
		final String textEntered = event.text;
		// With exactly Ctrl held, only the copy and paste letters and the keypad decimal pass.
		if (event.stateMask == SWT.CTRL && textEntered.length() > 0) // control
		{
			final char c = textEntered.charAt(0);
			if (c == 'v' || c == 'V' || c == 'c' || c == 'C' || event.keyCode == SWT.KEYPAD_DECIMAL) {
				// copy and paste shortcuts are accepted
			}
			else {
				charsValid = false;
			}
		}
		else {
			final char[] textChars = textEntered.toCharArray();
			for (final char textChar : textChars) {
				// The grouping separator is accepted only when keyCode is 0, i.e. the text did not
				// come from a key press, as with pasted text.
				if (!(Character.isDigit(textChar) || (_allowNegative && textChar == MINUS) || textChar == SWT.DEL || textChar == SWT.BS || (_allowDecimals && textChar == _localisedDecimalPoint) || (event.keyCode == 0 && textChar == _localisedNumberSeparator))) {
					_invalidValue = true;
					charsValid = false;
				}
			}
		}
		return charsValid;
	}

	/**
	 * Called when the user leaves this widget. This code presumes that if all digits are entered and the decimal point has finished
	 * getting entered, we can now verify that the digits are indeed within range.
	 * 
	 * @param event the focus event of the widget.
	 */
	@Override
	public void focusLost(final FocusEvent event) {
		final TextEditorWidget widget = new TextEditorWidget(event.widget);
		// Without tooltips, the text is trimmed and replaced by the default value if it falls
		// outside [_min, _max].
		if (this.showToolTipOnInvalidCharacter == false) {
			widget.setText(widget.getText().trim());
			if (!verifyRange(widget.getText().trim(), _min)) {
				widget.setText(_defaultValue); // min is needed when getting a the focusLost in a TextField number,
				// otherwise the value set in the TextField can be smaller then the min value.
			}
		}
		else {
			// redo what verifyText() is doing here
			final Point selectionPoint = widget.getSelection();
			widget.setSelection(selectionPoint);
			hideToolTip(widget);

		}
	}

	/**
	 * Returns the text the event would produce, or the old text if the event is cancelled or would
	 * exceed the text limit. The event widget must be a Text.
	 */
	public String getFinalVerifiedText(final VerifyEvent event) {
		final Text textField = (Text) event.widget;
		final String oldS = textField.getText();
		final String newS = oldS.substring(0, event.start) + event.text + oldS.substring(event.end);

		if (!event.doit || newS.length() > textField.getTextLimit()) {
			return oldS;
		}
		return newS;
	}

	/**
	 * Off by default. It also switches focusLost between resetting to the default and only hiding
	 * the tooltip.
	 */
	public void showToolTipOnInvalidCharacter(final boolean show) {
		this.showToolTipOnInvalidCharacter = show;
	}
}
