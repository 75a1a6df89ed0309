/*
 * Builds one expandable, collapsible subsection of the compliance checklist form from a
 * ComplianceChecklistSubsectionWidget. The constructor works out a column count, creates the
 * client composite and, for two particular subsections, adds extra fixed blocks before the
 * checklist tables. It then lays out each table as a header row, one item widget instance per
 * checklist item, and a notes area. Every control it creates goes into _controls, and every item
 * instance goes into _itemWidgetInstances, so that setEnabled can switch them together. Text
 * fields write their values back to the ComplianceController under string property keys.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.compliance.editor.IComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.compliance.editor.IExpandableComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;

import java.util.Collection;
import java.util.HashSet;
import java.util.Optional;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class ComplianceChecklistSubsectionWidgetInstance extends ComplianceChecklistWidgetInstance implements IExpandableComplianceWidgetInstance {
	private final static int NOTES_LINE_COUNT = 4;
	private final static int NOTES_HEIGHT_HINT_OFFSET = 6;
	private final static int UPDATE_NOTES_WIDTH_HINT = 120;
	
	/**
	 * Layout columns of the client composite, taken from the first table, with all checkbox
	 * columns counted as one column. Every full-width row uses this value as its colspan.
	 */
	private final int _numColumns;
	private final ExpandableComposite _expandableComposite;
	
	/**
	 * Only the controls registered here are switched by setEnabled.
	 */
	private final Collection<Control> _controls = new HashSet<>();
	private final Collection<IComplianceWidgetInstance> _itemWidgetInstances = new HashSet<>();
	
	public ComplianceChecklistSubsectionWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final ComplianceController controller, final Composite parent, final ComplianceChecklistSubsectionWidget widget) {
		final ComplianceChecklistTable[] tables = widget.getTables();
		// This must be assigned before any layout is built, because createClientCompositeLayout
		// and every colspan read it. The widget must have at least one table, or tables[0] throws.
		_numColumns = getNumColumns(tables[0].getColumns());
		_expandableComposite = createExpandableComposite(toolkit, form, parent, widget.getTitle());
		final Composite composite = createClientComposite(toolkit, _expandableComposite);
		if (widget == ComplianceChecklistSubsectionWidget.REQUIREMENTS_AND_INFLUENCES) {
			_controls.add(createLabel(toolkit, composite, ResourceMessages.ComplianceChecklistSubsection_RequirementsAndInfluencesDescription));
			createCycleTimeTable(toolkit, composite, controller, widget);
			createTasksTable(toolkit, form, composite, controller, widget);
			createSeparatorComposite(toolkit, composite);
		} else if (widget == ComplianceChecklistSubsectionWidget.DEVELOPMENT_TOOL) {
			createToolVersionTable(toolkit, composite, controller, form);
		}
		// Each table except the last gets its own nested composite sized to that table's columns.
		// The last table goes straight into the client composite, whose column count comes from
		// tables[0]. With a single table, that table goes straight into the client composite.
		for (int i = 0; i < tables.length; i++) {
			final ComplianceChecklistTable table = tables[i];
			Composite tableComposite = composite;
			// This compares references, so if the same table object also appears earlier, that
			// earlier entry is placed directly as well.
			if (table != tables[tables.length - 1]) {
				final int numColumns = getNumColumns(table.getColumns());
				tableComposite = createComposite(toolkit, composite, numColumns);
			}
			createTable(toolkit, controller, tableComposite, widget, i);
		}
	}

	@Override
	public void setEnabled(final boolean enabled) {
		for (final Control control : _controls) {
			control.setEnabled(enabled);
		}
		for (final IComplianceWidgetInstance itemWidgetInstance : _itemWidgetInstances) {
			itemWidgetInstance.setEnabled(enabled);
		}
	}

	@Override
	public void setExpanded(final boolean expanded) {
		_expandableComposite.setExpanded(expanded);
	}
	
	@Override
	protected TableWrapLayout createClientCompositeLayout() {
		final TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = _numColumns;
		layout.leftMargin = 15;
		layout.rightMargin = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		return layout;
	}

	/**
	 * Example: the default columns DESCRIPTION, OK, NOK and NR, if three of them are checkboxes,
	 * give 4 - 3 + 1 = 2 layout columns.
	 */
	private int getNumColumns(final Column[] columns) {
		// all checkbox columns together take up a single layout column
		return columns.length - getCheckBoxCount(columns) + 1;
	}

	
	/**
	 * Saves the text to the controller. An empty string is stored as null, which clears the
	 * property. It then resets the background to the default colour.
	 */
	private void setPropertyValue(final Text text, final ComplianceController controller, final String propertyKey) {
		final String value = text.getText();
		controller.setChecklistProperty(propertyKey, value.isEmpty()? null : value);
		text.setBackground(null);
	}
	
	/**
	 * Creates a nested grid with no margins or spacing that spans the full width of the parent
	 * (_numColumns), so a table with a different column count can sit inside the subsection.
	 */
	private Composite createComposite(final FormToolkit toolkit, final Composite parent, final int numColumns) {
		final Composite composite = toolkit.createComposite(parent);
		final TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = numColumns;
		layout.leftMargin = 0;
		layout.rightMargin = 0;
		layout.topMargin = 0;
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		composite.setLayout(layout);
		final TableWrapData layoutData = new TableWrapData(TableWrapData.FILL);
		layoutData.colspan = _numColumns;
		composite.setLayoutData(layoutData);
		return composite;
	}
	
	private Composite createGridComposite(final FormToolkit toolkit, final Composite parent, final int numColumns) {
		final Composite composite = toolkit.createComposite(parent);
		composite.setLayout(createGridLayout(numColumns));
		// The layout data must match the parent's layout type. For any other layout, no layout
		// data is set.
		if (parent.getLayout() instanceof GridLayout) {
			composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		} else if (parent.getLayout() instanceof TableWrapLayout) {
			composite.setLayoutData(new TableWrapData(TableWrapData.FILL, TableWrapData.FILL));
		}
		return composite;
	}
	
	/**
	 * Nests three composites: a one-column grid, a composite from the inherited helper that
	 * receives addBorder, and an inner grid with numColumns columns. The inner grid is returned,
	 * and callers place their controls there.
	 */
	private Composite createTasksComposite(final FormToolkit toolkit, final Composite parent, final int numColumns, boolean addBorder) {
		final Composite composite = createGridComposite(toolkit, parent, 1);
		final Composite borderComposite = createComposite(toolkit, composite, true, true, addBorder);
		return createGridComposite(toolkit, borderComposite, numColumns);
	}
	
	private void createSeparatorComposite(final FormToolkit toolkit, final Composite composite) {
		// Adds an empty row 5 pixels high that spans all columns, used as vertical spacing between
		// blocks.
		final Composite compositeSeparator = toolkit.createComposite(composite);
		final TableWrapData layoutData = new TableWrapData(TableWrapData.FILL);
		layoutData.colspan = _numColumns;
		layoutData.heightHint = 5;
		compositeSeparator.setLayoutData(layoutData);
	}

	private void createTasksTable(final FormToolkit toolkit, final ScrolledForm form, final Composite parent, final ComplianceController controller, final ComplianceChecklistSubsectionWidget widget) {
		createSeparatorComposite(toolkit, parent);

		final Composite borderComposite = createComposite(toolkit, parent, false, true, false);
		final Label cycleTimesLabel = createLabel(toolkit, borderComposite, ResourceMessages.ComplianceChecklistItem_CycleTime, SWT.WRAP);
		setBoldFont(cycleTimesLabel);
		_controls.add(cycleTimesLabel);
		
		// The text shows the stored cycle-time data. It is read-only and disabled, so it changes
		// only through the update button below.
		final String taskCycleTimesData = getPropertyValue(controller, "TASK_CYCLE_TIMES_DATA_KEY");
		final Text taskTimesData = toolkit.createText(borderComposite, taskCycleTimesData, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		// A GC is needed to measure the font height. It is disposed right away to release the
		// native graphics resource.
		final GC gc = new GC(taskTimesData);
		final int fontHeight = gc.getFontMetrics().getHeight();
		gc.dispose();
		final TableWrapData layoutData = new TableWrapData(TableWrapData.FILL);
		// Makes the area tall enough for four lines. For example, a font height of 15 gives 4 * 15
		// + 6 = 66 pixels.
		layoutData.heightHint = NOTES_LINE_COUNT * fontHeight + NOTES_HEIGHT_HINT_OFFSET;
		taskTimesData.setLayoutData(layoutData);
		taskTimesData.setEditable(false);
		taskTimesData.setEnabled(false);
		taskTimesData.setBackground(new Color(null, 235, 235, 235));
		setData(taskTimesData, widget, "TASK_CYCLE_TIMES_DATA_KEY");
		_controls.add(taskTimesData);
		
		final Composite buttonComposite = createTasksComposite(toolkit, parent, 1, false);
		final Button button = toolkit.createButton(buttonComposite, ResourceMessages.ComplianceChecklistItem_CycleTimeUpdate, SWT.PUSH);
		button.setToolTipText(ResourceMessages.ComplianceChecklistItem_CycleTimeUpdateToolTip);
		final GridData layoutData2 = new GridData(GridData.FILL, SWT.TOP, false, true);
		layoutData2.widthHint = UPDATE_NOTES_WIDTH_HINT;
		button.setLayoutData(layoutData2);
		// The content is always fetched, but the text and the stored property change only when the
		// controller reports stale cycle times. Reflowing the form lets the scrolled form
		// recompute its size after the text changes.
		button.addListener(SWT.Selection, e -> {
			final String taskDataContent = controller.getTaskCycleTimesContent();
			if (controller.getCycleTimesStaleness()) {
				taskTimesData.setText(taskDataContent);
				controller.setChecklistProperty("TASK_CYCLE_TIMES_DATA_KEY", taskDataContent.isEmpty() ? null : taskDataContent);
				form.reflow(true);
			}
		});
		setData(button, widget, ResourceMessages.ComplianceChecklistItem_CycleTimeUpdate);
		_controls.add(button);
		
		createSeparatorComposite(toolkit, parent);
		
		final Label jumpsLabel = createLabel(toolkit, parent, ResourceMessages.ComplianceChecklistItem_JumpsConditionalCalls);
		setBoldFont(jumpsLabel);
		_controls.add(jumpsLabel);
	
		createSeparatorComposite(toolkit, parent);
		// add text area for Tasks table's notes
		_controls.add(createNotesText(toolkit, parent, controller, widget, (widget.getTables().length + 1)));			
	}
	
	/**
	 * Builds the required-reaction-time row: a wrapped label, then a bordered two-column grid with
	 * a right-aligned numeric field and a unit label.
	 */
	private void createCycleTimeTable(final FormToolkit toolkit, final Composite parent, final ComplianceController controller, final ComplianceChecklistSubsectionWidget widget) {
		createSeparatorComposite(toolkit, parent);
		
		final Composite borderComposite = createComposite(toolkit, parent, false, true);
		_controls.add(createLabel(toolkit, borderComposite, ResourceMessages.ComplianceChecklistItem_RequiredReactionTime, SWT.WRAP));
				
		final Composite composite = createTasksComposite(toolkit, parent, 2, true);
		final String propertyKey = "REQUIRED_REACTION_TIME";
		final String propertyValue = getPropertyValue(controller, propertyKey);
		final Text text = toolkit.createText(composite, propertyValue, SWT.BORDER | SWT.RIGHT);
		text.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, true));
		// Limits input to the number of digits in Integer.MAX_VALUE (2147483647, 10 characters).
		text.setTextLimit(String.valueOf(Integer.MAX_VALUE).length());
		addNumberVerifyListener(text);
		addListeners(text, controller, propertyKey);
		// Besides losing focus (see addListeners), pressing Enter also saves the value.
		text.addListener(SWT.DefaultSelection, e -> setPropertyValue(text, controller, propertyKey));
		_controls.add(text);
		
		final Label label = toolkit.createLabel(composite, ResourceMessages.ComplianceChecklistItem_CycleTimeMs);
		label.setLayoutData(new GridData(GridData.BEGINNING, SWT.CENTER, false, true));
		
		_controls.add(label);
		
		createSeparatorComposite(toolkit, parent);
	}
	
	private void createToolVersionTable(final FormToolkit toolkit, final Composite parent, final ComplianceController controller, ScrolledForm form) {
		createSeparatorComposite(toolkit, parent);
		final Composite borderComposite = createComposite(toolkit, parent, false, true);
		final Composite toolVersionComposite = createComposite(toolkit, borderComposite, false, false, false);
		toolVersionComposite.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		final Label versionDescLbl = createLabel(toolkit, toolVersionComposite, ResourceMessages.ComplianceChecklistItem_ProjectBuiltWithPAS4000Version, SWT.WRAP);
		_controls.add(versionDescLbl);
				
		final Composite composite = createTasksComposite(toolkit, parent, 2, true);
		// The version label is filled from the controller once when the subsection is built, and
		// again only when the refresh button is pressed.
		final String toolVersion = controller.getProjectBuildToolVersion();
		final Label versionLabel = toolkit.createLabel(composite, toolVersion);

		versionLabel.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, true));
		final Button button = toolkit.createButton(composite, null, SWT.PUSH);
		final Image image = Activator.getDefault().getImageRegistry().get("images.active.refresh.gif");
		button.setImage(image);
		button.setToolTipText(ResourceMessages.ComplianceChecklistItem_RefreshBuildVersionToolTip);
		button.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false));
		// Re-reads the version and reflows the form, since the new text may have a different
		// width.
		button.addListener(SWT.Selection, e -> {
			String prjBuildWithPasVersion = controller.getProjectBuildToolVersion();
			versionLabel.setText(prjBuildWithPasVersion);
			form.reflow(true);
		});
		
		_controls.add(versionLabel);
		
		createSeparatorComposite(toolkit, parent);
		
	}
	
	/**
	 * Lays out one table: header controls, then one item instance per item, then a bold notes
	 * label and a notes field, each preceded by a spacer row.
	 */
	private void createTable(final FormToolkit toolkit, final ComplianceController controller, final Composite parent, final ComplianceChecklistSubsectionWidget widget, final int tableIndex) {
		final ComplianceChecklistTable table = widget.getTables()[tableIndex];
		final Column[] columns = table.getColumns();
		final ComplianceChecklistItemWidget[] itemWidgets = table.getItemWidgets();
		
		final Collection<Control> headers = createTableHeader(toolkit, parent, columns);
		_controls.addAll(headers);
		// add a widget instance for each checklist item
		for (int i = 0; i < itemWidgets.length; i++) {
			// The final argument is true only for the last item in the table.
			_itemWidgetInstances.add(new ComplianceChecklistItemWidgetInstance(toolkit, controller, parent, columns, (i == (itemWidgets.length - 1)), itemWidgets[i]));
		}

		createSeparatorComposite(toolkit, parent);
		// add the label and the text field for the Compliance checklist table's notes
		_controls.add(createNotesLabel(toolkit, parent));
		createSeparatorComposite(toolkit, parent);
		_controls.add(createNotesText(toolkit, parent, controller, widget, tableIndex));
	}
	
	private Label createLabel(final FormToolkit toolkit, final Composite parent, final String text) {
		// Wraps and spans the full subsection width, so long descriptions break across lines.
		final Label label = toolkit.createLabel(parent, text, SWT.WRAP);
		final TableWrapData layoutData = new TableWrapData(TableWrapData.FILL);
		layoutData.colspan = _numColumns;
		label.setLayoutData(layoutData);
		return label;
	}
	
	private Label createNotesLabel(final FormToolkit toolkit, final Composite parent) {
		final Label label = toolkit.createLabel(parent, ResourceMessages.ComplianceChecklistSubsection_Notes);
		final TableWrapData layoutData = new TableWrapData(TableWrapData.FILL);
		layoutData.colspan = _numColumns;
		label.setLayoutData(layoutData);
		setBoldFont(label);
		return label;
	}

	private Text createNotesText(final FormToolkit toolkit, final Composite parent, final ComplianceController controller, final ComplianceChecklistSubsectionWidget widget, final int tableIndex) {
		// The key is derived from the subsection and the table index, and the same key is used to
		// read the initial value and to save edits.
		final String propertyKey = getNotesPropertyKey(widget, tableIndex);
		final String propertyValue = getPropertyValue(controller, propertyKey);
		final Text text = toolkit.createText(parent, propertyValue, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP | SWT.MULTI);
		final GC gc = new GC(text);
		final int fontHeight = gc.getFontMetrics().getHeight();
		gc.dispose();
		final TableWrapData layoutData = new TableWrapData(TableWrapData.FILL);
		// Has the same four-line height rule as the task cycle-time area, but spans all columns.
		layoutData.heightHint = NOTES_LINE_COUNT * fontHeight + NOTES_HEIGHT_HINT_OFFSET;
		layoutData.colspan = _numColumns;
		text.setLayoutData(layoutData);
		addListeners(text, controller, propertyKey);
		setData(text, widget, tableIndex);
		return text;
	}
	
	private GridLayout createGridLayout(final int numColumns) {
		final GridLayout gridLayout = new GridLayout(numColumns, false);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		return gridLayout;
	}
	
	/**
	 * Edits are sent to the controller only on focus loss, not on every keystroke. The modify
	 * listener is inherited.
	 */
	private void addListeners(final Text text, final ComplianceController controller, final String propertyKey) {
		addModifyListener(text);
		text.addListener(SWT.FocusOut, e -> setPropertyValue(text, controller, propertyKey));
	}
	
	private String getPropertyValue(final ComplianceController controller, final String propertyKey) {
		final Optional<String> optionalPropertyValue = controller.getChecklistProperty(propertyKey);
		// An absent property is returned as null, not as an empty string.
		return optionalPropertyValue.isPresent()? optionalPropertyValue.get() : null;
	}
	
	/**
	 * The key is <enum name>_NOTES. A suffix is added when the index is above 0 or there are
	 * several tables, and it counts from 1 if there are several tables. Examples: one table, index
	 * 0 gives X_NOTES; two tables, index 1 gives X_NOTES_2; one table, index 2 gives X_NOTES_2.
	 * Changing this formula changes which stored properties are read and written.
	 */
	public static String getNotesPropertyKey(final ComplianceChecklistSubsectionWidget widget, final int tableIndex) {
		final StringBuilder builder = new StringBuilder(widget.name()).append("_NOTES");
		if (tableIndex > 0 || (widget.getTables().length > 1)) {
			builder.append('_').append(tableIndex + ((widget.getTables().length > 1)? 1 : 0)); // add table number
		}
		return builder.toString();
	}
}
