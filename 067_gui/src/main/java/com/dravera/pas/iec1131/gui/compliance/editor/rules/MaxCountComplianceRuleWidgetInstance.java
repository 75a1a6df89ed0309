package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRuleType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Abstract super class for {@link ComplianceRuleWidgetInstance} implementations managing rules that check whether the number of
 * a certain compliance element does not exceed a maximum count. A subclass may be for any kind of element, e.g. pages, variables.
 */
public abstract class MaxCountComplianceRuleWidgetInstance extends ComplianceRuleWidgetInstance {

    /**
     * Label and spinner for the single count limit, kept as fields so setEnabled can reach them.
     */
    private Label _attributeLabel;
    private Spinner _attributeSpinner;


    /**
     * Creates a new instance.
     *
     * @param toolkit
     *                        a <code>FormToolkit</code> for creating SWT widgets
     * @param form
     *                        the <code>ScrolledForm</code> of the view
     * @param name
     *                        the name of the section
     * @param description
     *                        the description of the section
     * @param controller
     *                        the <code>ComplianceController</code> managing this rule instance
     * @param ruleType
     *                        the <code>CRuleType</code> of the rule instance managed by this rule widget instance
     */
    public MaxCountComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                final String description, final ComplianceController controller, final CRuleType ruleType) {
        super(toolkit, form, name, description, controller, ruleType);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // The label follows the enabled state alone, while the spinner is also disabled when the
        // severity is ignore.
        setEnabled(enabled, _attributeLabel);
        setEnabled(enabled && !isIgnoreSeverity(), _attributeSpinner);
    }

    @Override
    protected void createAttributesControl(final FormToolkit toolkit, final Composite parent, final ComplianceController controller,
                                           final CRuleType ruleType) {
        // Two columns, so the label and its spinner share one row.
        final Composite attributeComposite = createComposite(toolkit, parent, 2, 1);
        _attributeLabel = toolkit.createLabel(attributeComposite, getAttributeLabel());
        _attributeLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        // Bounds and page increment come from the subclass, whose label text is expected to state
        // the same range.
        _attributeSpinner = createSpinner(toolkit, attributeComposite, controller, ruleType, getAttributeKey(),
                                          getMin(), getMax(), getPageIncrement());
        addSelectionListener(_attributeSpinner);
    }

    /**
     * Stores the spinner's current value under the given key as an Integer.
     */
    @Override
    protected void setAttribute(final ComplianceController controller, final CRuleType ruleType, final String key,
                                final Control control) {
        // re-apply the selection when the displayed text is out of sync with it
        final Spinner spinner = (Spinner) control;
        // The selection is the committed value, which can differ from what was typed, e.g. an
        // empty or out-of-range entry.
        int value = spinner.getSelection();
        if (!spinner.getText().equals(String.valueOf(value))) {
            // Writing the selection back makes the field show the value that is about to be
            // stored.
            spinner.setSelection(value);
        }
        // The stored value is always the selection, never the raw text.
        setAttribute(controller, ruleType, key, Integer.valueOf(value), control);
    }

    /**
     * Returns the compliance rule attribute key for the kind of elements managed in the subclass, e.g. pages, variables.
     *
     * @return the attribute key
     * @see com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum
     */
    protected abstract String getAttributeKey();

    /**
     * Returns the UI label for the kind of elements managed in the subclass, e.g. pages, variables.
     *
     * @return the label
     */
    protected abstract String getAttributeLabel();

    /**
     * Returns the minimum number of elements allowed for the kind of elements managed in the subclass, e.g. pages, variables.
     *
     * @return the minimum
     */
    protected abstract int getMin();

    /**
     * Returns the maximum number of elements allowed for the kind of elements managed in the subclass, e.g. pages, variables.
     *
     * @return the maximum
     */
    protected abstract int getMax();

    /**
     * Returns the page increment.
     *
     * @return the page increment
     */
    protected abstract int getPageIncrement();
}
