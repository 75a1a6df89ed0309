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
 * Abstract super class for {@link ComplianceRuleWidgetInstance} implementations managing rules that check whether the size of
 * certain elements does not exceed a certain maximum. A subclass may be for any kind of element, e.g. pages, multi pages,
 * diagrams.
 */
abstract public class MaxSizeComplianceRuleWidgetInstance extends ComplianceRuleWidgetInstance {

    /**
     * Label and spinner pairs for the two dimensions, kept as fields so setEnabled can reach them.
     */
    private Label _heightLabel;
    private Spinner _heightSpinner;
    private Label _widthLabel;
    private Spinner _widthSpinner;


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
    protected MaxSizeComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                  final String description, final ComplianceController controller, final CRuleType ruleType) {
        super(toolkit, form, name, description, controller, ruleType);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Labels follow the enabled state alone.
        setEnabled(enabled, _heightLabel, _widthLabel);
        // Spinners are additionally disabled while the severity is ignore, so a limit cannot be
        // edited for an ignored rule.
        setEnabled(enabled && !isIgnoreSeverity(), _heightSpinner, _widthSpinner);
    }

    @Override
    protected void createAttributesControl(final FormToolkit toolkit, final Composite parent, final ComplianceController controller,
                                           final CRuleType ruleType) {
        // Two columns: the height label and spinner fill the first row, and the width label and
        // spinner the second.
        final Composite attributesComposite = createComposite(toolkit, parent, 2, 1);

        _heightLabel = toolkit.createLabel(attributesComposite, getHeightLabelText());
        _heightLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        // Each spinner is bound to its own attribute key, so height and width are stored
        // independently.
        _heightSpinner = createSpinner(toolkit, attributesComposite, controller, ruleType, getHeightKey(), getHeightMinimum(),
                                       getHeightMaximum(), getHeightPageIncrement());

        _widthLabel = toolkit.createLabel(attributesComposite, getWidthLabelText());
        _widthLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        _widthSpinner = createSpinner(toolkit, attributesComposite, controller, ruleType, getWidthKey(), getWidthMinimum(),
                                      getWidthMaximum(), getWidthPageIncrement());
        // Both spinners are registered, so a change to either one is reported.
        addSelectionListener(_heightSpinner, _widthSpinner);
    }

    @Override
    protected void setAttribute(final ComplianceController controller, final CRuleType ruleType, final String key,
                                final Control control) {
        // Delegates to the overload taking a Spinner, which stores its value under the key.
        setAttribute(controller, ruleType, key, (Spinner) control);
    }

    /**
     * Returns the UI label for the height (rows, lines, etc.) for the kind of elements managed in the subclass, e.g. diagrams,
     * pages.
     *
     * @return the label
     */
    abstract protected String getHeightLabelText();

    /**
     * Returns the compliance rule attribute key for the height (rows, lines, etc.) for the kind of elements managed in the
     * subclass, e.g. diagrams, pages.
     *
     * @return the height attribute key
     * @see com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum
     */
    abstract protected String getHeightKey();

    /**
     * Returns the minimum value for the height spinner of the kind of elements managed in the subclass, e.g. diagrams, pages.
     *
     * @return the minimum
     */
    abstract protected int getHeightMinimum();

    /**
     * Returns the maximum value for the height spinner of the kind of elements managed in the subclass, e.g. diagrams, pages.
     *
     * @return the maximum
     */
    abstract protected int getHeightMaximum();

    /**
     * Returns the page increment for the height spinner of the kind of elements managed in the subclass, e.g. diagrams, pages.
     *
     * @return the page increment
     */
    abstract protected int getHeightPageIncrement();


    /**
     * Returns the UI label for the width (columns, symbols, etc.) for the kind of elements managed in the subclass, e.g. diagrams,
     * pages.
     *
     * @return the label
     */
    abstract protected String getWidthLabelText();

    /**
     * Returns the compliance rule attribute key for the width (columns, symbols, etc.) for the kind of elements managed in the
     * subclass, e.g. diagrams, pages.
     *
     * @return the width attribute key
     * @see com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum
     */
    abstract protected String getWidthKey();

    /**
     * Returns the minimum value for the width spinner of the kind of elements managed in the subclass, e.g. diagrams, pages.
     *
     * @return the minimum
     */
    abstract protected int getWidthMinimum();

    /**
     * Returns the maximum value for the width spinner of the kind of elements managed in the subclass, e.g. diagrams, pages.
     *
     * @return the maximum
     */
    abstract protected int getWidthMaximum();

    /**
     * Returns the page increment for the width spinner of the kind of elements managed in the subclass, e.g. diagrams, pages.
     *
     * @return the page increment
     */
    abstract protected int getWidthPageIncrement();
}
