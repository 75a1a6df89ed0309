/*
 * Builds the SWT widgets of the property sections from a single factory object that getInstance
 * creates on first use. Groups and composites get a grid layout, the default background colour
 * from MultiComposite and layout data that fills the parent's width, so sections can nest them
 * without further setup. Text fields, check boxes, radio buttons, combos, spinners and
 * label-plus-widget pairs are built as this package's own widget classes, and single-line text
 * fields get a width derived from their character limit.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Creates the property-sheet widgets of the multi-program editor with their default colours and
 * layouts; one instance serves all sections.
 */
public class MultiWidgetFactory extends TabbedPropertySheetWidgetFactory {

	/** Width of one character of a text field, in pixels, for the width hint from a text limit. */
	private static final int CHAR_WIDTH = 8;

	private static MultiWidgetFactory instance;

	/**
	 * Protected, so outside code gets the factory only through getInstance (or a subclass).
	 */
	protected MultiWidgetFactory() {
		super();
	}

	/**
	 * Synchronized, so two threads calling this at the same time still share one instance.
	 */
	public static synchronized MultiWidgetFactory getInstance() {
		if (instance == null) {
			instance = new MultiWidgetFactory();
		}
		return instance;
	}

	/**
	 * Columns are not forced to the same width; each takes the width of its widest control.
	 */
	public GridLayout createMultiGridLayout(int numColumns) {
		return new GridLayout(numColumns, false);
	}

	public GridData createMultiGridData() {
		return new GridData(GridData.FILL_HORIZONTAL);
	}

	public Group createMultiGroupWithGridLayout(Composite parent, String text, int numColumns) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		group.setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		group.setLayout(createMultiGridLayout(numColumns));
		// The group spans the full width of its parent's grid cell.
		group.setLayoutData(createMultiGridData());
		return group;
	}

	public Composite createMultiCompositeWithGridLayout(Composite parent, int numColumns) {
		return createMultiCompositeWithGridLayout(parent, numColumns, false);
	}

	public Composite createMultiCompositeWithGridLayout(Composite parent, int numColumns, boolean equalWidth) {
		MultiComposite composite = new MultiComposite(parent, SWT.NONE);
		composite.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		// equalWidth picks whether the columns share the width equally or size to their content.
		composite.setLayout(new GridLayout(numColumns, equalWidth));
		composite.setLayoutData(createMultiGridData());
		return composite;
	}

	public MultiLabel createMultiLabel(Composite parent) {
		return new MultiLabel(parent);
	}

	/**
	 * A single-line text field holding at most textLimit characters, as wide as that many
	 * characters; bordered draws it with a border.
	 */
	public Text createMultiText(Composite parent, int textLimit, boolean bordered) {
		MultiText text = new MultiText(parent, SWT.SINGLE | (bordered ? SWT.BORDER : SWT.NONE));
		text.setTextLimit(textLimit);
		GridData data = new GridData();
		// A limit of 12 characters gives a width hint of 12 * 8 = 96 pixels; a grid layout uses
		// only a hint of 0 or more, so a negative limit sets no width.
		data.widthHint = textLimit * CHAR_WIDTH;
		text.setLayoutData(data);
		return text;
	}

	public Text createMultiTextWithScrollBar(Composite parent) {
		// Multi-line with word wrap and a vertical scroll bar; FILL_BOTH lets it take spare space
		// in both directions.
		MultiText text = new MultiText(parent, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_BOTH));
		return text;
	}

	public Button createMultiCheckBox(Composite parent, String text) {
		return new MultiCheckBox(parent, text);
	}

	public Button createMultiCheckBox(Composite parent, String text, int flags) {
		return new MultiCheckBox(parent, text, flags);
	}

	public Button createMultiRadioButton(Composite parent, String text) {
		return new MultiRadioButton(parent, text);
	}

	public MultiCombo createMultiCombo(Composite parent) {
		// The CCombo is created read-only, so the user picks an entry from the list and cannot
		// type a value.
		MultiCombo combo = new MultiCombo(parent, new CCombo(parent, SWT.READ_ONLY | SWT.FLAT | SWT.BORDER));
		return combo;
	}

	public Spinner createMultiSpinner(Composite parent) {
		return new MultiSpinner(parent);
	}

	/** A spinner whose value changes only through its arrows. */
	public Spinner createMultiSpinnerNonEditable(Composite parent) {
		return new MultiSpinner(parent, SWT.READ_ONLY | SWT.BORDER);
	}

	public Composite createMultiLabelWithWidget(Composite parent, String label, Composite widget) {
		return new MultiLabelWithWidget(parent, label, widget);
	}

	public Composite createMultiCheckBoxWithWidget(Composite parent, String checkBoxText, Composite widget) {
		return new MultiCheckBoxWithWidget(parent, checkBoxText, widget);
	}
}
