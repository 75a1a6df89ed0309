package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ThirdPartySource;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Length;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class provides a UI component, that is connected with a corresponding
 * observable attribute. This class is responsible for the handling of
 * specific number formats. The style of an instance can adjust the
 * description, the units and the colon.
 * 
 */
public class LinkedText<T> extends LinkedWidget<T> {
	/**
	 * Read once when the class loads, from the default locale. Later locale changes are not picked
	 * up. The cast assumes the default NumberFormat is a DecimalFormat.
	 */
	private static final char DECIMAL_CHAR = ((DecimalFormat) NumberFormat
			.getNumberInstance()).getDecimalFormatSymbols()
			.getDecimalSeparator();

	private static final String COLON = ":";

	/**
	 * The style DESC_LEFT causes the description at left side of the text
	 * fields. This is also the default styles.
	 */
	public static final int DESC_LEFT = 2;
	/**
	 * The style desc_right causes the description at the right side of the text
	 * fields/ After the text fields and, if it is specified, the unit.
	 */
	public static final int DESC_RIGHT = 4;
	/**
	 * The style unit_left causes the unit to be set at the left side of the
	 * text field.
	 */
	public static final int UNIT_LEFT = 8;
	/**
	 * The style unit_right causes the unit to be set left at the right side of
	 * the text field. This is the default style.
	 */
	public static final int UNIT_RIGHT = 16;

	/**
	 * Ths style no_desc sets the description label to invisible.
	 */
	public static final int NO_DESC = 32;

	/**
	 * The style no_unit causes the unit to be set to invisible.
	 */
	public static final int NO_UNIT = 64;
	/**
	 * The style no_labels causes the description and the unit labels to be set
	 * invisible.
	 */
	public static final int NO_LABELS = NO_DESC | NO_UNIT;

	/**
	 * the style print_colon causes the description to be printed with a colon.
	 * This is the default style.
	 */
	public static final int PRINT_COLON = 128;

	/**
	 * The style no_colon causes the description to be printed without a colon.
	 */
	public static final int NO_COLON = 256;

	/**
	 * Not read or written anywhere in this class.
	 */
	boolean hide_description;

	// Default description style.
	private int descStyle = DESC_LEFT;
	// Default unit style.
	private int unitStyle = UNIT_RIGHT;
	// Default colon style.
	private int colonStyle = PRINT_COLON;

	// The rangeVerifier will prohibit entries from the user, that aren't
	// allowed. Therefore it checks on every character input if it is allowed.
	FormattedNumericRangeVerifier rangeVerifier;
	// The modify listener is responsible for letting the attributes know that
	// entries have been made.
	ModifyListener modifyListener;
	// The paintlistener can set the textfied to red, or turn it back to black,
	// when events occur.
	PaintListener paintListener;

	Text text;

	/**
	 * Only created for attributes with a defined unit. On the String and range paths it stays
	 * null.
	 */
	Combo combo;

	/**
	 * Wrapper composite for the text/combo pair. Like combo, it is only set on the defined-unit
	 * path.
	 */
	Composite parent;
	// The description hold the description to give the user some information,
	// what the textfield shall provide input for.
	Label description;
	// Corresponding to the description field the unit holds informations about
	// the measunition units, that are used by this textfield. With this, the
	// user is able to estimate which units have to be used.
	Label unit;

	/**
	 * Variable to prevent the wrong positioning of the text cursor.
	 */
	boolean setCaretFromTextField = true;

	/**
	 * When true, getUIValue reads through getText() instead of the visible widget.
	 */
	boolean isATest = false;

	/**
	 * The constructor.
	 * 
	 * @param parent
	 *            : the parent where the linked textfield whill be integrated
	 *            in.
	 * @param attribute
	 *            : the corresponding attribute from the configurator that is
	 *            used to manage how data will be changed, e.g. which changes
	 *            are valid.
	 */
	public LinkedText(Composite parent, ObservableAttribute<T> attribute) {
		// Same layout as the documented defaults: description left, unit right, colon printed.
		this(parent, attribute, DESC_LEFT | UNIT_RIGHT);
	}

	public LinkedText(Composite parent, ObservableAttribute<T> attribute,
			boolean isATest) {
		this(parent, attribute, DESC_LEFT | UNIT_RIGHT);
		this.isATest = isATest;
	}

	public LinkedText(Composite parent, ObservableAttribute<T> attribute,
			int style) {
		super(attribute);
		updateStyle(style);
		createComponents(parent);
	}

	/**
	 * Later checks win, so NO_DESC beats DESC_RIGHT and NO_UNIT beats UNIT_LEFT. PRINT_COLON needs
	 * no check because it is already the default. Flags not set here keep the field defaults.
	 */
	private void updateStyle(int style) {
		if ((style & DESC_RIGHT) != 0) {
			descStyle = DESC_RIGHT;
		}

		if ((style & NO_DESC) != 0) {
			descStyle = NO_DESC;
		}

		if ((style & UNIT_LEFT) != 0) {
			unitStyle = UNIT_LEFT;
		}

		if ((style & NO_UNIT) != 0) {
			unitStyle = NO_UNIT;
		}

		if ((style & NO_COLON) != 0) {
			colonStyle = NO_COLON;
		}

	}

	/**
	 * Creation order decides the grid column, so labels made here sit before the input widget.
	 */
	private void createUIElementsBeforeWidget(Composite widgetParent) {
		if (descStyle == DESC_LEFT) {
			description = createDescription(widgetParent);
		}
		if (unitStyle == UNIT_LEFT) {
			unit = createUnit(widgetParent);
		}
	}

	private void createUIElementsAfterWidget(Composite widgetParent) {
		if (descStyle == DESC_RIGHT) {
			description = createDescription(widgetParent);
		}
		if (unitStyle == UNIT_RIGHT) {
			unit = createUnit(widgetParent);
		}
	}

	/**
	 * This creates a simple linked text. This is needed, when a string shall be
	 * handled.
	 * 
	 * @param widgetParent
	 */
	private void createSimpleLinkedText(Composite widgetParent) {
		text = new Text(widgetParent, SWT.BORDER);

		text.setData("linkedWidget", this);
		if (attribute.getValue() != null) {
			text.setText(String.valueOf(attribute.getValue()));
		}

		if (attribute.getAttributeClass().equals(String.class)) {
			// Reserves the width of two extra "G"s plus one per allowed character. A length rule
			// of 8 measures "GGGGGGGGGG", which is 10 characters.
			StringBuilder maxString = new StringBuilder("GG");
			Length length = attribute.getLengthRule();
			for (int i = 0; i < length.getLength(); i++) {
				maxString.append("G");
			}
			int textWidth = getStringSize(maxString.toString(), text.getFont()).x;
			GridData data = new GridData();
			data.minimumWidth = textWidth;
			data.widthHint = textWidth;
			text.setLayoutData(data);
		} else {
			text.setLayoutData(new GridData());
		}

		modifyListener = new SimpleLinkedListener();
		paintListener = new SimpleWidgetPaintListener();

		text.addModifyListener(modifyListener);
		text.addPaintListener(paintListener);
	}

	/**
	 * Must run on the UI thread with an active shell, because Display.getCurrent() and
	 * getActiveShell() are used directly. The GC is disposed before returning.
	 */
	public static Point getStringSize(String str, Font f) {
		Shell shell = Display.getCurrent().getActiveShell();
		GC gc = new GC(shell);
		gc.setFont(f);
		Point size = gc.textExtent(str);
		gc.dispose();
		return size;
	}

	@SuppressWarnings("unchecked")
	private void createRangeLinkedText(Composite widgetParent) {
		text = new Text(widgetParent, SWT.BORDER);
		text.setLayoutData(new GridData());
		text.setData("linkedWidget", this);
		if (attribute.getValue() != null) {
			text.setText(getFormattedValue());
		}

		Range<?> rangeRule = attribute.getRangeRule();

		// instanceof is also false for null, so without a range rule no verifier is attached and
		// no resizing is done.
		if (rangeRule instanceof Range<?>) {
			rangeVerifier = new FormattedNumericRangeVerifier(attribute);
			rangeVerifier.showToolTipOnInvalidCharacter(true);
			text.addVerifyListener(rangeVerifier);
			text.addFocusListener(rangeVerifier);
			setTextDimensions(rangeRule);

		}
		// Double fields are rewritten in locale format when focus leaves them.
		if (attribute.getAttributeClass().equals(Double.class))
			text.addFocusListener(new SetZeroAfterDotOnFocusLost());

		modifyListener = new RangeLinkedListener();
		paintListener = new SimpleWidgetPaintListener();

		text.addModifyListener(modifyListener);
		text.addPaintListener(paintListener);
	}

	@SuppressWarnings("unchecked")
	private void createDefinedUnitLinkedText(Composite widgetParent) {
		// GridLayout's default marginWidth and marginHeight are 5. The -5 side margins cancel
		// them, so the wrapper adds no padding.
		parent = new Composite(widgetParent, SWT.NONE);
		GridLayout parentLayout = new GridLayout();
		parentLayout.marginTop = -5;
		parentLayout.marginBottom = -5;
		parentLayout.marginLeft = -5;
		parentLayout.marginRight = -5;
		parent.setLayout(parentLayout);
		GridData parentData = new GridData(SWT.FILL, SWT.NONE, false, false);
		parent.setLayoutData(parentData);

		Composite innerComposite = new Composite(parent, SWT.NONE);
		// With no layout, text and combo both sit at 0,0 with the bounds from setTextDimensions.
		// Only one of them is visible at a time.
		innerComposite.setLayout(null);

		text = new Text(innerComposite, SWT.BORDER);
		text.setLayoutData(new GridData());

		text.setData("linkedWidget", this);

		combo = new Combo(innerComposite, SWT.BORDER);
		combo.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));

		// Exactly one of text and combo is visible: the combo while the attribute reports rounding
		// problems.
		text.setVisible(!attribute.hasRoundingProblems());
		combo.setVisible(attribute.hasRoundingProblems());

		Range<?> rangeRule = attribute.getRangeRule();

		if (rangeRule instanceof Range<?>) {
			rangeVerifier = new FormattedNumericRangeVerifier(attribute);
			rangeVerifier.showToolTipOnInvalidCharacter(true);
			text.addVerifyListener(rangeVerifier);
			text.addFocusListener(rangeVerifier);
			combo.addVerifyListener(rangeVerifier);
			combo.addFocusListener(rangeVerifier);

			setTextDimensions(rangeRule);
		}

		if (attribute.getAttributeClass().equals(Double.class))
			text.addFocusListener(new SetZeroAfterDotOnFocusLost());

		modifyListener = new LinkedListener();
		paintListener = new WidgetPaintListener();

		text.addModifyListener(modifyListener);
		combo.addModifyListener(modifyListener);

		text.addPaintListener(paintListener);
		combo.addPaintListener(paintListener);

		// Keeps the caret position shared between text and combo when one replaces the other.
		text.addVerifyListener(new CaretLocationListener());
		combo.addVerifyListener(new CaretLocationListener());

		// The initial text is set after the listeners are attached. The modify event this fires
		// therefore goes through LinkedListener.
		if (attribute.getValue() != null) {
			if (text.isVisible()) {
				text.setText(getFormattedValue());
			} else {
				combo.setText(getFormattedValue());
			}
		}

	}

	/**
	 * String attributes get a plain text, numeric ones without a defined unit get a verified text,
	 * and all others get a text/combo pair. Labels are created before and after so they land in
	 * the correct grid columns.
	 */
	private void createComponents(Composite widgetParent) {

		createUIElementsBeforeWidget(widgetParent);

		if (attribute.getAttributeClass().equals(String.class)) {
			createSimpleLinkedText(widgetParent);
		} else if (!attribute.hasDefinedUnit()) {
			createRangeLinkedText(widgetParent);
		} else {
			createDefinedUnitLinkedText(widgetParent);
		}

		createUIElementsAfterWidget(widgetParent);
	}

	@ThirdPartySource
	public StatusMessage roundingProblemAtLinkedText() {
		if (attribute.hasDefinedUnit()
				&& !attribute.getDefinedUnit().isValid(getValue())) {
			return new StatusMessage(
					MessageType.ERROR,
					attribute.getDescription()
							+ " has a Rounding problem."
							+ "Check the field for valid values.",
					999);
		}

		return null;
	}

	public Label getDescription() {
		return description;
	}

	public Label getUnit() {
		return unit;
	}

	/**
	 * SWT calls listeners in the order they were added. Removing and re-adding the widget's own
	 * modify or paint listener makes it run after the newly added one.
	 */
	@Override
	public void addListener(int eventType, Listener listener) {
		text.addListener(eventType, listener);
		if (eventType == SWT.Modify) {
			text.removeModifyListener(modifyListener);
			text.addModifyListener(modifyListener);
		} else if (eventType == SWT.Paint) {
			text.removePaintListener(paintListener);
			text.addPaintListener(paintListener);
		}
	}

	/**
	 * Set while updateUI has detached the verify and modify listeners for the combo display.
	 * Cleared when they are re-attached.
	 */
	boolean listenerWereRemoved = false;

	/**
	 * Returns the text of the text field parsed with the current locale, so
	 * that it can be parsed by Java. For String attributes the raw text is
	 * returned.
	 * 
	 */
	private String getLocalisedDoubleValue() {
		try {
			if (attribute.getAttributeClass().equals(String.class)) {
				return text.getText();
			}
			// Converts locale text to a Java-parsable string. In a German locale "2,5" becomes
			// 2.5, giving "2.5"; "3" parses to a Long, giving "3". Parsing stops at the first
			// character it cannot use.
			return NumberFormat.getInstance().parse(text.getText()).toString();
		} catch (ParseException e) {
			e.printStackTrace();
			return getFormattedValue();
		}
	}

	/**
	 * Removes the last character if the localised value ends with "/"
	 * followed by the decimal separator.
	 * 
	 */
	private String getDoubleValueToParse() {
		String textToParse = getLocalisedDoubleValue();

		if (textToParse.endsWith("/" + DECIMAL_CHAR))
			return textToParse.substring(0, textToParse.length() - 1);

		return textToParse;
	}

	/**
	 * This method has to be called, when the attribute has no defined unit and
	 * only the text field has to be updated. It updates the text color
	 * depending on the error state of the attribute, the enabled state, and
	 * resets the text to the formatted value of the attribute if it differs.
	 */
	private void onlyTextUpdateNeeded() {
		text.setForeground(this.attribute.hasError() ? Display
				.getCurrent().getSystemColor(SWT.COLOR_RED) : Display
				.getCurrent().getSystemColor(SWT.COLOR_BLACK));

		text.setEnabled(this.attribute.isEnabled());
		// For Doubles, a parsed text that differs from the attribute value is replaced and the
		// method returns before the string comparison.
		String textToCompare = getFormattedValue(text.getText());

		if (this.attribute.getAttributeClass().equals(Double.class)
				&& !textToCompare.isEmpty()) {
			Double val = Double.parseDouble(getDoubleValueToParse());
			if (!val.equals(this.attribute.getValue())) {
				text.setText(getFormattedValue());
				return;
			}
		}

		String value = this.attribute.toString();

		if (this.attribute.getValue() instanceof Number) {
			value = getFormattedValue();
		}

		if (!value.equals(textToCompare)) {
			text.setText(getFormattedValue(value));
		}
	}

	@Override
	public void updateUI() {
		Range<?> range = this.attribute.getRangeRule();

		// Repeated on every update because the range or the defined unit may have changed the
		// widest value.
		if (range instanceof Range) {
			setTextDimensions(range);
		}

		if (description instanceof Label)
			description.setEnabled(this.attribute.isEnabled());

		if (unit instanceof Label) {
			unit.setEnabled(this.attribute.isEnabled());
			updateUnitText();
		}

		if (!this.attribute.hasDefinedUnit()) {
			onlyTextUpdateNeeded();
			return;
		}

		this.text.setEnabled(this.attribute.isEnabled());
		this.combo.setEnabled(this.attribute.isEnabled());

		// The combo offers the rounded alternatives. Verifier and modify listeners are detached so
		// that filling items and the "###" placeholder neither get blocked nor reach the
		// attribute.
		if (this.attribute.hasInvalidConversion() || isValidButOutOfRange()) {
			this.combo.setVisible(true);
			this.text.setVisible(false);

			if (rangeVerifier instanceof FormattedNumericRangeVerifier) {
				this.text.removeVerifyListener(rangeVerifier);
				this.combo.removeVerifyListener(rangeVerifier);
			}
			this.text.removeModifyListener(modifyListener);
			this.combo.removeModifyListener(modifyListener);
			this.combo.setForeground(Display.getCurrent().getSystemColor(
					SWT.COLOR_RED));

			Object[] values = this.attribute.getRoundedValues();
			String[] textValues;
			// Only the first one or two rounded values are shown.
			if (values.length == 1) {
				textValues = new String[] { getFormattedValue(values[0]
						.toString()) };
			} else {
				textValues = new String[] {
						getFormattedValue(values[0].toString()),
						getFormattedValue(values[1].toString()) };
			}
			this.combo.setItems(textValues);

			this.combo.setText("###");
			this.combo.setSelection(new Point(5, 5));
			// Only the combo gets its modify listener back here. The text's listener is restored
			// in the listenerWereRemoved branch, so neither is registered twice.
			this.combo.addModifyListener(modifyListener);
			listenerWereRemoved = true;
			return;
		}
		/*
		 * If the listeners were previously removed (if the value was out of
		 * range or an invalid conversion to a value with defined unit was done)
		 * add them once again and show the text field.
		 */
		if (listenerWereRemoved) {
			if (rangeVerifier instanceof FormattedNumericRangeVerifier) {
				this.text.addVerifyListener(this.rangeVerifier);
				this.combo.addVerifyListener(this.rangeVerifier);
			}
			// Only text is re-added here, because the combo kept its modify listener.
			this.text.addModifyListener(modifyListener);
			this.text.setSelection(this.text.getText().length());
			this.combo.setSelection(this.text.getSelection());
			this.combo.setVisible(false);
			this.text.setVisible(true);
			listenerWereRemoved = false;
		}

		// A disabled attribute leaves text, colour and tooltip as they are.
		if (!this.attribute.isEnabled())
			return;

		String textToCompare = getUIValue();
		textToCompare = getFormattedValue(textToCompare);

		if (this.attribute.getAttributeClass().equals(Double.class)
				&& !textToCompare.isEmpty()) {
			Double val = Double.parseDouble(getDoubleTextToParse());
			if (!val.equals(this.attribute.getValue())) {
				text.setText(getFormattedValue());
				return;
			}
		}

		String value = this.attribute.toString();
		if (this.attribute.getValue() instanceof Number) {
			value = getFormattedValue();
		}

		if (!value.equals(textToCompare)) {
			// Writes only to the widget the user currently sees.
			if (text.isVisible())
				text.setText(getFormattedValue());
			else
				combo.setText(getFormattedValue());

		}

		text.setForeground(this.attribute.hasError() ? Display.getCurrent()
				.getSystemColor(SWT.COLOR_RED) : Display.getCurrent()
				.getSystemColor(SWT.COLOR_BLACK));

		text.setToolTipText(this.attribute.hasError() ? this.attribute
				.getErrorMessage().getMessage() : null);
		combo.setToolTipText(text.getToolTipText());
	}

	/**
	 * Returns the layout data connected to the this Linked Text.
	 */
	@Override
	public GridData getLayoutData() {
		return (GridData) (text.getLayoutData());
	}

	/**
	 * To set the label to the text field
	 */
	public void setLabel(String text) {
		if (description instanceof Label) {
			description.setText(getDescriptionText(text));
			description.pack();
		}

	}

	/**
	 * Forces the text visible first. updateUI may still switch back to the combo.
	 */
	public void setText(String text) {
		this.text.setVisible(true);
		this.text.setText(text);
		updateUI();
	}

	/**
	 * Returns the text field parsed to string and transformed back to Java
	 * representation.
	 */
	public String getText() {
		try {
			// Reads the text unless only the combo is showing. Unparsable input falls back to the
			// attribute value, or "" when it is empty.
			if (text.getVisible() || !combo.getVisible())
				return NumberFormat.getInstance().parse(text.getText())
						.toString();
			return NumberFormat.getInstance().parse(combo.getText()).toString();
		} catch (ParseException e) {
			e.printStackTrace();
			if (!attribute.isEmpty())
				return attribute.getValue().toString();
			return "";
		}
	}

	/**
	 * The range rules consists of the upper and lower bound. With this method
	 * the corresponding sizes of the textfields will be expanded to show the
	 * highest entries.
	 * 
	 * @param rangeRule
	 *            The range rule from the attributes, to read the upper bound
	 *            of allowed values.
	 */
	private void setTextDimensions(Range<?> rangeRule) {

		// The range maximum must be an instance of the attribute class, otherwise cast throws
		// ClassCastException.
		T max = this.attribute.getAttributeClass().cast(
				rangeRule.getMaxValue());

		if (this.attribute.hasDefinedUnit()
				&& this.attribute.getDefinedUnit().isEnabled()) {
			max = this.attribute.getDefinedUnit().getMaximumValidValue();
		}

		// Six spaces of slack are added after the widest formatted value before measuring.
		String maximum = NumberFormat.getInstance().format(max) + "      ";
		int textWidth = getStringSize(maximum, text.getFont()).x;

		// Fields only grow, never shrink.
		if (textWidth <= text.getSize().x)
			return;

		// Text and combo bounds use the measured width. The grid hint below may instead be widened
		// to the parent width.
		int comboWidth = getStringSize(maximum, text.getFont()).x;
		int parentWidth = text.getParent().getSize().x;
		textWidth = parentWidth > textWidth ? parentWidth : textWidth;

		// Redraw is paused so the intermediate sizes are not painted. It is switched back on at
		// the end.
		text.getParent().setRedraw(false);

		GridData data = getLayoutData();
		data.horizontalAlignment = SWT.FILL;
		data.minimumWidth = textWidth;
		data.widthHint = textWidth;

		// Height is fixed at 23 pixels for both widgets.
		text.setBounds(0, 0, comboWidth, 23);
		if (this.attribute.hasDefinedUnit()) {
			combo.setBounds(0, 0, comboWidth, 23);
		}

		if (parent instanceof Composite) {
			// The wrapper is kept 10 pixels narrower than the combo.
			parent.setSize(comboWidth - 10, parent.getSize().y);
			parent.getParent().layout();
		}
		text.getParent().setRedraw(true);
	}

	/**
	 * This method prepares the value to be parsed by parseDouble(). First it requires the UI value,
	 * next it transform the text e.g. 2.3 (From user) to 2,3 (for the Java).
	 * @return Returns the double text to be parsed with parseDouble() by the attribute
	 */
	private String getDoubleTextToParse() {
		String textToParse = getLocalisedValue();

		if (textToParse.endsWith("/" + DECIMAL_CHAR))
			return textToParse.substring(0, textToParse.length() - 1);

		return textToParse;
	}

	/**
	 * To return the font, with which the textfield is drawn. This will be
	 * important when it comes to align LinkedWidgets correctly.
	 */
	public Font getFont() {
		return text.getFont();
	}

	/**
	 * Returns the maximum value that is allowed to be displayed at that field,
	 * that is described by this LinkedText, cast to the attribute class.
	 */
	public T getMaximumValue() {
		Range<?> range = this.attribute.getRangeRule();
		if (range == null)
			return getMaximumValueByType(this.attribute.getAttributeClass());
		return this.attribute.getAttributeClass().cast(range.getMaxValue());
	}

	/**
	 * If the checked attribute does not have a range rule, anyway the maximum
	 * will be set. Therefore the maximum will represent the maximum value, that
	 * the type, that is used by the attribute, is able to represent.
	 */
	@SuppressWarnings("unchecked")
	private T getMaximumValueByType(Class<T> type) {
		// Short, BigInteger, String and other types give null.
		if (type.equals(Integer.class)) {
			return type.cast(Integer.MAX_VALUE);
		}
		if (type.equals(Long.class)) {
			return type.cast(Long.MAX_VALUE);
		}
		if (type.equals(Double.class)) {
			return type.cast(Double.MAX_VALUE);
		}
		if (type.equals(Float.class)) {
			return type.cast(Float.MAX_VALUE);
		}
		return null;
	}

	/**
	 * Add or removes the colon from the description depending on the
	 * impelmented style.
	 */
	private String getDescriptionText(final String text) {
		// With PRINT_COLON, "Speed" becomes "Speed:". With NO_COLON, "Speed:" becomes "Speed".
		// Only one trailing colon is removed or added.
		boolean endsWithColon = text.endsWith(COLON);
		boolean printColon = colonStyle == PRINT_COLON;
		if (!printColon && endsWithColon) {
			return text.substring(0, text.length() - 1);
		}
		if (printColon && !endsWithColon) {
			return text + COLON;
		}

		return text;
	}

	/**
	 * To create the column of the description
	 */
	private Label createDescription(Composite parent) {
		return createLabel(parent, getDescriptionText(attribute
				.getDescription()));
	}

	/**
	 * To create the column of the Unit
	 */
	private Label createUnit(Composite parent) {
		Label unit = createLabel(parent, attribute.getUnit());

		// Units of defined-unit attributes get a fixed width of "WWWW". updateUnitText shortens
		// longer unit texts to fit it.
		final int length = getStringSize("WWWW", unit.getFont()).x;
		GridData lblGD = new GridData(SWT.FILL, SWT.CENTER, true, false);
		if (attribute.hasDefinedUnit()) {
			lblGD.minimumWidth = length;
			lblGD.widthHint = length;
		}
		unit.setLayoutData(lblGD);
		return unit;

	}

	/**
	 * This method create the specific Label and sets the layoutData.
	 */
	private Label createLabel(Composite parent, String label) {
		Label textFieldLabel = new Label(parent, SWT.NONE);
		textFieldLabel.setText(label);
		GridData lblGD = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		// Each label is at least as wide as its initial text.
		lblGD.minimumWidth = getStringSize(label, textFieldLabel.getFont()).x;
		lblGD.widthHint = lblGD.minimumWidth;
		textFieldLabel.setLayoutData(lblGD);
		return textFieldLabel;
	}

	/**
	 * Listener to reformat the text fields value with the NumberFormat when
	 * the focus is lost.
	 * 
	 */
	private class SetZeroAfterDotOnFocusLost implements FocusListener {
		@Override
		public void focusGained(FocusEvent event) {
		}

		/**
		 * Resets the content of the text fields, but the NumberFormat is
		 * considered.
		 */
		@Override
		public void focusLost(FocusEvent event) {
			if (attribute.getValue() != null) {
				text.setText(getFormattedValue());
			}
		}

	}

	/**
	 * Retuns the formatted value to string.
	 */
	private String getFormattedValue(String value) {
		// Empty input and String attributes pass through unchanged. Numbers are reformatted in the
		// locale and rounded to the default three fraction digits, so in a US locale "2.34567"
		// becomes "2.346".
		if (value.isEmpty() || attribute.getAttributeClass().equals(String.class)) {
			return value;
		}

		try {
			return NumberFormat.getInstance().format(
					NumberFormat.getInstance().parse(value));
		} catch (ParseException pe) {
			pe.printStackTrace();
			return value;
		}
	}

	/**
	 * Returns the formatted value
	 */
	private String getFormattedValue() {
		if (attribute.getValue() == null) {
			return "";
		}
		return NumberFormat.getInstance().format(attribute.getValue());
	}

	/**
	 * The localised value returns a parsable value if the current locale is not
	 * US.
	 * 
	 */
	private String getLocalisedValue() {
		try {
			String value = getUIValue();
			if (attribute.getAttributeClass().equals(String.class)){
				return value;
			}
			return NumberFormat.getInstance().parse(value).toString();
		} catch (ParseException e) {
			e.printStackTrace();
			return getFormattedValue();
		}
	}

	/**
	 * Set while LinkedListener writes back into text or combo, so the modify events that causes do
	 * not re-enter it.
	 */
	private boolean ignoreListener = false;

	/**
	 * The listener for simple (String) text fields. It passes the content of
	 * the text field to the attribute, which checks if the data is valid.
	 * 
	 */
	private class SimpleLinkedListener implements ModifyListener {

		/**
		 * To update the value of the attribute.
		 */
		@Override
		public void modifyText(ModifyEvent event) {
			T value = getValue();
			attribute.setValue(value);
		}

		/**
		 * gets the value of the textfield to handle it to the attribute
		 * 
		 * For the case that the textfield is null or empty the value will be
		 * null.
		 */
		private T getValue() {
			// The cast only succeeds when the attribute class is String.
			String value = text.getText();
			if (value != null && !value.isEmpty()) {
				/*
				 * This will cause an Class cast exception, if there are rules
				 * for a number attribute
				 */
				return attribute.getAttributeClass().cast(value);
			}
			return null;
		}
	}

	/**
	 * The paint listener will format the textfields after an paint event. This
	 * will ensure, that the text field have a correct look, depending on if the
	 * attribute, that corresponds to this text field, contains errors or has no
	 * errors.
	 * 
	 * If the attribute has an error the text will appear in red.
	 * 
	 */
	private class SimpleWidgetPaintListener implements PaintListener {

		@Override
		public void paintControl(PaintEvent event) {
			text.setForeground(attribute.hasError() ? Display.getCurrent()
					.getSystemColor(SWT.COLOR_RED) : Display.getCurrent()
					.getSystemColor(SWT.COLOR_BLACK));
		}
	}

	/**
	 * Listener for numeric text fields without a defined unit. It parses the
	 * localised content of the text field into the attribute class and passes
	 * it to the attribute.
	 * 
	 */
	private class RangeLinkedListener implements ModifyListener {

		/**
		 * To update the values of the attributes.
		 */
		@Override
		public void modifyText(ModifyEvent event) {
			T value = getValue();
			attribute.setValue(value);
		}

		/**
		 * gets the value of the textfield to handle it to the attribute
		 * 
		 * For the case that the textfield is null or empty the value will be
		 * null.
		 */
		private T getValue() {
			// Empty text clears the attribute value to null.
			if (text == null || text.getText().length() == 0) {
				return null;
			}

			// The parsed text must fit the attribute class. "2.5" for an Integer attribute makes
			// new Integer throw NumberFormatException.
			String localisedText = getLocalisedValue();

			Object value = null;

			if (attribute.getAttributeClass().equals(Integer.class)) {
				value = new Integer(localisedText);
			} else if (attribute.getAttributeClass().equals(Short.class)) {
				value = new Short(localisedText);
			} else if (attribute.getAttributeClass().equals(Double.class)) {
				value = new Double(localisedText);
			} else if (attribute.getAttributeClass().equals(Long.class)) {
				value = new Long(localisedText);
			} else if (attribute.getAttributeClass().equals(BigInteger.class)) {
				value = new BigInteger(localisedText);
			} else {
				value = localisedText;
			}
			return attribute.getAttributeClass().cast(value);
		}

		/**
		 * The localised value returns a parsable value if the current locale is
		 * not US.
		 * 
		 */
		private String getLocalisedValue() {
			try {
				return NumberFormat.getInstance().parse(text.getText())
						.toString();
			} catch (ParseException e) {
				e.printStackTrace();
				return getFormattedValue();
			}
		}

		/**
		 * Retuns the formatted value to string.
		 */
		private String getFormattedValue() {
			if (attribute.getValue() == null) {
				return "";
			}
			return NumberFormat.getInstance().format(attribute.getValue());
		}
	}

	/**
	 * To check if the value that shall be set is valid for the the integrated
	 * UIObject, but not in range of the connected attribute. This represent a
	 * special case. When this method return true, there must appear a special
	 * UI.
	 */
	private boolean isValidButOutOfRange() {
		Range<? extends Number> rangeRule = this.attribute.getRangeRule();
		if (this.attribute.getValue() != null && rangeRule != null) {

			// Only the upper bound is compared, and a value equal to the maximum counts as in
			// range.
			double attributeValue = ((Number) this.attribute.getValue())
					.doubleValue();
			double maximumValue = rangeRule.getMaxValue().doubleValue();

			if (this.attribute.hasDefinedUnit()
					&& this.attribute.getDefinedUnit().isEnabled()) {
				// An enabled defined unit may lower the usable maximum.
				maximumValue = ((Number) this.attribute.getDefinedUnit()
						.getMaximumValidValue(maximumValue)).doubleValue();
			}
			boolean inRange = maximumValue >= attributeValue;
			return !inRange;
		}
		return false;
	}

	/**
	 * This inner class is an implementation of the {@link ModifyListener} to
	 * handle all specific cases, that are needed for a textfield, that provides
	 * as well as one using units and rangeverifier. The Combo was added to show
	 * the changed values, when the value provided by the user has problems
	 * concerning the linked units.
	 * 
	 * The listener will report the inputs of the user to the attribute that has
	 * been observed by this linked textfield.
	 * 
	 * The listener will observe if there are rounding problems, and will
	 * change, if it is needed the existing textfield to a combo. The combo will
	 * provide information what has to be changed to receive a valid value.
	 * 
	 */
	private class LinkedListener implements ModifyListener {

		/**
		 * updates the value of the attribute.
		 */
		@Override
		public void modifyText(ModifyEvent event) {

			// Skips re-entrant events raised by its own setText calls, and edits on disabled
			// attributes.
			if (ignoreListener || !attribute.isEnabled()) {
				return;
			}

			T screenValue = null;
			// A parse failure, for example a fraction for an Integer attribute, leaves the
			// attribute unchanged.
			try {
				screenValue = getValue();
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}

			ignoreListener = true;

			parent.setRedraw(false);

			attribute.setValue(screenValue);

			if (!attribute.isEmpty() && attribute.hasRoundingProblems()) {
				if (!combo.isVisible()) {
					combo.setVisible(true);
					text.setVisible(false);
					// Records which widget the caret position comes from after a switch between
					// text and combo.
					setCaretFromTextField = true;
				} else {
					setCaretFromTextField = false;
				}

				Object[] values = attribute.getRoundedValues();
				String[] textValues;
				if (values.length == 1) {
					textValues = new String[] { " "
							+ getFormattedValue(values[0].toString()) };
				} else {
					textValues = new String[] {
							" " + getFormattedValue(values[0].toString()),
							" " + getFormattedValue(values[1].toString()) };
				}
				combo.setItems(textValues);

				T currentValue = attribute.getValue();
				String current = (currentValue == null) ? "" : currentValue
						.toString();
				combo.setText(getFormattedValue(current));
				// Focus follows the combo so typing continues there.
				combo.setFocus();
			} else {
				if (!text.isVisible()) {
					text.setVisible(true);
					combo.setVisible(false);
					setCaretFromTextField = false;
				} else {
					setCaretFromTextField = true;
				}

				T currentValue = attribute.getValue();
				String current = (currentValue == null) ? "" : currentValue
						.toString();
				current = getFormattedValue(current);

				// The text is written only when it differs, so matching input is left as the user
				// typed it.
				if (!text.getText().equals(current)) {
					text.setText(current);
					text.setFocus();
				}
			}
			ignoreListener = false;
			parent.setRedraw(true);
		}
	}

	/**
	 * When neither widget is visible, the attribute value stands in for the screen text.
	 */
	private String getUIValue() {
		/* This is only needed for the Test Methode */
		if (isATest) {
			return getText();
		}

		if (!text.isVisible() && !combo.isVisible()) {
			return attribute.isEmpty() ? "" : attribute.getValue().toString();
		}

		return text.isVisible() ? text.getText() : combo.getText();
	}

	/**
	 * Empty screen text yields null. Other text is parsed into the attribute class.
	 */
	private T getValue() {
		String textToParse = getUIValue();
		if (textToParse.isEmpty()) {
			return null;
		}

		String localisedText = getLocalisedValue();

		Object value = null;

		if (this.attribute.getAttributeClass().equals(Integer.class)) {
			value = new Integer(localisedText);
		} else if (this.attribute.getAttributeClass().equals(Short.class)) {
			value = new Short(localisedText);
		} else if (this.attribute.getAttributeClass().equals(Double.class)) {
			value = new Double(localisedText);
		} else if (this.attribute.getAttributeClass().equals(Long.class)) {
			value = new Long(localisedText);
		} else if (this.attribute.getAttributeClass().equals(BigInteger.class)) {
			value = new BigInteger(localisedText);
		}else{
			value = localisedText;
		}

		return this.attribute.getAttributeClass().cast(value);
	}

	@Override
	public void forceFocus() {
		if (text.isVisible()) {
			text.forceFocus();
		} else {
			combo.forceFocus();
			// Puts the caret at the end of the combo text.
			int size = combo.getText().length();
			combo.setSelection(new Point(size, size));
		}
	}

	/**
	 * The paint listener will format the textfields after an paint event. This
	 * will ensure, that the text field have a correct look, depending on if the
	 * attribute, that corresponds to this text field, contains errors or has no
	 * errors.
	 * 
	 * If the attribute has an error the text will appear in red.
	 * 
	 */
	private class WidgetPaintListener implements PaintListener {

		@Override
		public void paintControl(PaintEvent event) {

			final Control widget = (Control) event.getSource();
			// Widens the painted control to the wrapper composite's width. 150 pixels is used
			// while the wrapper has no size yet.
			int parentWidth = widget.getParent().getParent().getSize().x;
			if (parentWidth == 0)
				parentWidth = 150;
			if (parentWidth > widget.getSize().x) {
				widget.setSize(parentWidth, 23);
				widget.getParent().getParent().layout();
			}

			text.setForeground(attribute.hasError() ? Display.getCurrent()
					.getSystemColor(SWT.COLOR_RED) : Display.getCurrent()
					.getSystemColor(SWT.COLOR_BLACK));

			text.setToolTipText(attribute.hasError() ? attribute
					.getErrorMessage().getMessage() : null);
			combo.setToolTipText(text.getToolTipText());
		}
	}

	/**
	 * The caretListener keeps the caret of the text field and the combo in
	 * sync, so that switching between both widgets keeps the caret position.
	 * For String attributes the caret is placed at the end of the text field.
	 * 
	 */
	private class CaretLocationListener implements VerifyListener {

		@Override
		public void verifyText(VerifyEvent event) {
			// For numeric attributes, the selection of the edited widget is copied to the other
			// one. String fields instead get focus with the caret at the end.
			if (!attribute.getAttributeClass().equals(String.class)) {
				if (event.widget instanceof Combo) {
					text.setSelection(combo.getSelection());
				} else {
					combo.setSelection(text.getSelection());
				}
			} else {
				text.setFocus();
				text.setSelection(text.getText().length());
			}
		}
	}

	/**
	 * Width 0 means the label is not laid out yet, so the full unit is shown. Otherwise, a unit as
	 * wide as the label or wider is cut from the end with "..." until it fits. It stops at one
	 * character plus "...", and the full text goes into the tooltip.
	 */
	private void updateUnitText() {
		if (!this.attribute.hasDefinedUnit()) {
			return;
		}

		int lengthNeeded = getStringSize(this.attribute.getUnit(),
				this.unit.getFont()).x;

		int width = this.unit.getBounds().width;
		if (width != 0 && lengthNeeded >= width) {
			this.unit.setToolTipText(this.attribute.getUnit());
			String unitText = this.attribute.getUnit();

			for (int i = this.attribute.getUnit().length() - 1; i > 0; i--) {
				unitText = this.attribute.getUnit().substring(0, i) + "...";

				int unitTextLength = getStringSize(unitText,
						this.unit.getFont()).x;
				if (width > unitTextLength)
					break;
			}

			this.unit.setText(unitText);
		} else {
			this.unit.setText(this.attribute.getUnit());
			this.unit.setToolTipText(null);
		}
	}
}
