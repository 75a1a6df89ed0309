package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Base class of a compliance checklist widget instance.
 * Provides helper methods to create the header and rows of the
 * checklist.
 */
public abstract class ComplianceChecklistWidgetInstance extends ComplianceWidgetInstance {

	/**
	 * The checkbox flag decides where a column goes. Checkbox columns share one grid composite per
	 * row, and the rest sit directly in the TableWrapLayout parent.
	 */
	public enum Column {

		DESCRIPTION(ResourceMessages.ComplianceChecklistSubsection_DescriptionColumn, false),
		DESIGNATION(ResourceMessages.ComplianceChecklistSubsection_DesignationColumn, false),
		CHARACTERISTICS(ResourceMessages.ComplianceChecklistSubsection_CharacteristicsColumn, false),

		OK(ResourceMessages.ComplianceChecklistSubsection_OkColumn, true),
		NOK(ResourceMessages.ComplianceChecklistSubsection_NokColumn, true),
		NR(ResourceMessages.ComplianceChecklistSubsection_NrColumn, true),
		;

		private final String _name;
		private final boolean _checkBox;

		private Column(String name, boolean checkBox) {
			_name = name;
			_checkBox = checkBox;
		}


		public boolean isCheckbox() {
			return _checkBox;
		}

		public String getName() {
			return _name;
		}


	}

	@Override
	protected Layout createClientCompositeLayout() {
		TableWrapLayout layout = new TableWrapLayout();
		layout.leftMargin = 15;
		layout.rightMargin = 0;
		return layout;
	}

	/**
	 * Creates the header row of a checklist.
	 *
	 * @return The created controls.  {@link #setBoldFont(Control)} is
	 *   already called for each control.
	 */
	protected Collection<Control> createTableHeader(
			FormToolkit toolkit, Composite parent, Column[] columns) {

		// A capacity of columns.length with load factor 1.0 means one control per column never
		// triggers a rehash. The returned set has no column order.
		Collection<Control> controls = new HashSet<>(columns.length, 1.0f);
		int checkBoxCount = getCheckBoxCount(columns);
		Composite checkBoxesComposite = null;

		for (Column column : columns) {

			// Columns are compared by identity, so if the final constant also appears earlier in
			// the array, that earlier cell is treated as last too. An empty array never reaches
			// this index and yields an empty set.
			boolean lastColumn = column == columns[columns.length - 1];
			Label label;

			if (column._checkBox) {

				// The checkbox composite is created only once, at the first checkbox column, and
				// every later checkbox column is added to it even if those columns are not
				// adjacent.
				if (null == checkBoxesComposite) {
					checkBoxesComposite =
							createCheckBoxesComposite(
									toolkit,
									parent,
									checkBoxCount
									);
				}

				label = createLabel(
						toolkit,
						checkBoxesComposite,
						lastColumn,
						false,
						column._name,
						SWT.NONE
						);

				label.setLayoutData(
						new GridData(
								SWT.CENTER,
								SWT.CENTER,
								true,
								true
								)
						);

			} else {

				label = createLabel(
						toolkit,
						parent,
						lastColumn,
						false,
						column._name,
						SWT.NONE
						);

				label.setLayoutData(new TableWrapData(256));

			}

			// The label and its bordered cell composite get the same background so that the whole
			// header cell is shaded.
			Color color =
					label.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);

			label.setBackground(color);
			label.getParent().setBackground(color);

			setBoldFont(label);
			controls.add(label);

		}

		return controls;

	}

	/**
	 * Creates a row of a checklist.
	 *
	 * @return The created controls
	 */
	protected Collection<Control> createTableRow(
			FormToolkit toolkit,
			ComplianceController controller,
			Composite parent,
			Column[] columns,
			boolean lastRow,
			ComplianceChecklistItemWidget widget
			) {

		Collection<Control> controls =
				new HashSet<>(columns.length, 1.0f);
		int checkBoxCount = getCheckBoxCount(columns);
		// This holds the row's checkboxes for the one-selection rule. The listeners capture the
		// set itself, so buttons added later in the loop are included too.
		Collection<Button> buttons =
				new HashSet<>(checkBoxCount, 1.0f);
		Composite checkBoxesComposite = null;
		int labelIndex = 0;

		for (Column column : columns) {

			boolean lastColumn = column == columns[columns.length - 1];

			if (column._checkBox) {

				if (null == checkBoxesComposite) {
					checkBoxesComposite =
							createCheckBoxesComposite(
									toolkit,
									parent,
									checkBoxCount
									);
				}

				Button button = createCheckBox(toolkit, checkBoxesComposite, lastColumn, lastRow);

				/*
				 * Read value from checklist item properties
				 * and update the button accordingly
				 */
				String key = widget.name();
				// The enum constant name is stored, not the localized column name, so renaming a
				// constant breaks the match with saved values.
				String value = column.name();
				Optional<String> propertyValueOptional = controller.getChecklistProperty(key);
				// A box starts checked only when the stored value equals this column's name. With
				// no stored value, every box in the row starts unchecked.
				if (propertyValueOptional.isPresent() && value.equals(propertyValueOptional.get())) {
					button.setSelection(true);
				}

				/*
				 * Add functionality so that only one button
				 * in each row can be selected.
				 */
				button.addListener(SWT.Selection,
						e -> {
							// A programmatic setSelection fires no Selection event in SWT, so one
							// click leads to exactly one setChecklistProperty call.
							buttons
							.stream()
							.filter(b -> b != button && b.getSelection())
							.forEach(b -> b.setSelection(false));
							
							/*
							 * Store new value in checklist item properties
							 */
							controller.setChecklistProperty(key, button.getSelection() ? value : null);
						});

				buttons.add(button);

				controls.add(button);
				// The widget and column are stored under their simple class names, so the column
				// is found under "Column".
				setData(button, widget, column);

			} else {

				// The texts are used in order for the non-checkbox columns. getTexts() needs at
				// least that many entries, or an ArrayIndexOutOfBoundsException is thrown.
				String text = widget.getTexts()[labelIndex++];
				controls.add(createLabel(toolkit, parent, lastColumn, lastRow, text, SWT.WRAP));

			}

		}

		return controls;

	}

	/**
	 * Creates the composite that holds the check boxes of one row
	 * of the checklist.
	 *
	 * @param parent Its layout must be a {@link TableWrapLayout}
	 */
	protected Composite createCheckBoxesComposite(FormToolkit toolkit, Composite parent, int numColumns) {

		Composite composite = toolkit.createComposite(parent);

		// Equal-width columns with zero margins and zero spacing let the bordered checkbox cells
		// touch each other.
		GridLayout gridLayout = new GridLayout(numColumns, true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 0;

		composite.setLayout(gridLayout);
		composite.setLayoutData(
				new TableWrapData(
						128,
						128
						)
				);

		return composite;

	}

	/**
	 * Creates a label
	 *
	 * @param lastColumn True if the label is in the right most column,
	 *   should not be drawn.
	 * @param lastRow True if the label is in the last row,
	 *   should not be drawn.
	 * @param style Supports <code>SWT.WRAP</code>.
	 *
	 * @see FormToolkit#createLabel(Composite, String, int)
	 */
	protected Label createLabel(
			FormToolkit toolkit,
			Composite parent,
			boolean lastColumn,
			boolean lastRow,
			String text,
			int style
			) {

		Composite composite = createComposite(toolkit, parent, lastColumn, lastRow);

		return createLabel(toolkit, composite, text, style);

	}


	/**
	 * Creates a label
	 *
	 * @return The Label
	 * @see #createComposite(FormToolkit, Composite, boolean, boolean)
	 *
	 * @see FormToolkit#createLabel(Composite, String, int)
	 */
	protected Label createLabel(
			FormToolkit toolkit,
			Composite parent,
			String text,
			int style
			) {

		Label label = toolkit.createLabel(parent, text, style);
		Layout layout = parent.getLayout();

		// Layout data must match the parent's layout class. Parents with any other layout leave
		// the label without layout data.
		if (layout instanceof GridLayout) {

			label.setLayoutData(
					new GridData(
							SWT.FILL,
							SWT.BEGINNING,
							false,
							false
							)
					);

		} else if (layout instanceof TableWrapLayout) {

			label.setLayoutData(new TableWrapData(256));

		}

		return label;

	}

	/**
	 * Creates a check box
	 *
	 * @param lastColumn True if the label is in the right most column,
	 *   should not be drawn.
	 * @param lastRow True if the label is in the last row,
	 *   should not be drawn.
	 */
	protected Button createCheckBox(
			FormToolkit toolkit,
			Composite parent,
			boolean lastColumn,
			boolean lastRow
			) {

		Composite composite = createComposite(toolkit, parent, lastColumn, lastRow);
		Button button = toolkit.createButton(composite, null, SWT.CHECK);
		button.setLayoutData(
				new GridData(
						SWT.CENTER,
						SWT.CENTER,
						true,
						true
						)
				);

		return button;

	}

	protected Composite createComposite(
			FormToolkit toolkit,
			Composite parent,
			boolean lastColumn,
			boolean lastRow
			) {

		return createComposite(toolkit, parent, lastColumn, lastRow, true);

	}

	protected Composite createComposite(
			FormToolkit toolkit,
			Composite parent,
			boolean lastColumn,
			boolean lastRow,
			boolean addBorder
			) {

		Composite composite = toolkit.createComposite(parent);
		Layout layout = parent.getLayout();

		if (layout instanceof GridLayout) {

			composite.setLayout(new GridLayout());
			composite.setLayoutData(
					new GridData(
							SWT.FILL,
							SWT.FILL,
							true,
							true
							)
					);

		} else if (layout instanceof TableWrapLayout) {

			composite.setLayout(new TableWrapLayout());
			composite.setLayoutData(
					new TableWrapData(
							256,
							128
							)
					);

		}

		// SWT draws the rectangle's right and bottom edges at x+width and y+height. At full size
		// those edges fall one pixel outside the cell and are clipped, so the neighbouring cell's
		// left and top lines close this cell. The last column or row shrinks by 1 to show its own
		// edge. For example, at a width of 100 the edge lands on x=100, which is hidden, while the
		// last column draws it at x=99.
		if (addBorder) {
			composite.addPaintListener(
					e -> {
						e.gc.setForeground(e.display.getSystemColor(SWT.COLOR_WIDGET_BORDER));
						e.gc.setLineStyle(SWT.LINE_SOLID);
						Rectangle r = composite.getBounds();
						e.gc.drawRectangle(0, 0, r.width - ((lastColumn) ? 1 : 0), r.height - ((lastRow) ? 1 : 0));
					}
					);
		}
		return composite;

	}

	/**
	 * The count is 0 when there are no checkbox columns. In that case no checkbox composite is
	 * ever created.
	 */
	protected int getCheckBoxCount(Column[] columns) {

		return
				Arrays.asList(columns)
				.stream()
				.filter(c -> (c)._checkBox)
				.mapToInt(c -> 1)
				.sum();

	}

	/**
	 * Makes the font of the given control bold.
	 */
	protected void setBoldFont(Control control) {

		FontDescriptor descriptor =
				FontDescriptor.createFrom(control.getFont())
				.setStyle(SWT.BOLD);

		Font font = descriptor.createFont(control.getDisplay());
		control.setFont(font);
		control.addDisposeListener(e -> font.dispose());

	}

	/**
	 * Stores objects in the {@link Control#setData(String, Object) data}
	 * property by using the class' {@link Class#getSimpleName() simple name}
	 * as the key.
	 */
	protected void setData(Control control, Object... objects) {

		// Objects with the same simple class name overwrite each other, and a null entry throws a
		// NullPointerException.
		for (Object object: objects) {
			control.setData(object.getClass().getSimpleName(), object);
		}

	}

}
