/*
 * Builds the section for the overall-lines rule: one label and one spinner that edit the maximum
 * number of lines, from 0 to 9999 with a page step of 10. The class extends
 * ComplianceRuleWidgetInstance directly, so the label, key and bounds are fixed here rather than
 * supplied through abstract getters. createAttributesControl builds both controls and registers
 * the spinner for selection. setEnabled keeps the label tied only to the section state.
 * setAttribute passes the spinner straight to the base class's Spinner overload.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRuleType;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A {@link ComplianceRuleWidgetInstance} implementation managing the UI of a {@link CRuleType#POU_MAX_OVERALL_LINES} rule instance.
 */
public class PouMaxOverallLinesComplianceRuleWidgetInstance extends ComplianceRuleWidgetInstance {

    /**
     * Both controls are null until createAttributesControl runs; setEnabled uses them afterwards.
     */
    private Label _attributeLabel;
    private Spinner _attributeSpinner;

    /**
     * Zero is an allowed maximum. The same bounds feed the label text and the spinner, so they
     * always match.
     */
    private static final int MINIMUM_NUMBER_OF_LINES = 0;
    private static final int MAXIMUM_NUMBER_OF_LINES = 9999;
    private static final int PAGE_INCREMENT = 10;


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
     */
    public PouMaxOverallLinesComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                          final String description, final ComplianceController controller) {
        super(toolkit, form, name, description, controller, CRuleType.POU_MAX_OVERALL_LINES);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        setEnabled(enabled, _attributeLabel);
        // The label follows the section state alone, while the spinner is also locked under ignore
        // severity; the label stays readable while the value cannot be changed.
        setEnabled(enabled && !isIgnoreSeverity(), _attributeSpinner);
    }

    @Override
    protected void createAttributesControl(final FormToolkit toolkit, final Composite parent, final ComplianceController controller,
                                           final CRuleType ruleType) {
        final Composite attributeComposite = createComposite(toolkit, parent, 2, 1);
        // NLS.bind puts 0 into {0} and 9999 into {1} of the label message.
        _attributeLabel = toolkit.createLabel(attributeComposite, NLS.bind(ResourceMessages.ComplianceEditor_PouMaxOverallLinesRuleAttributeLabel, MINIMUM_NUMBER_OF_LINES, MAXIMUM_NUMBER_OF_LINES));
        _attributeLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));
        // The spinner is bound to the overall-lines key, so its selection is read and written
        // under that attribute.
        _attributeSpinner = createSpinner(toolkit, attributeComposite, controller, ruleType, ComplianceRuleAttributesEnum.POU_MAX_OVERALL_LINES_ATTRIBUTE_KEY.name(),
                                          MINIMUM_NUMBER_OF_LINES, MAXIMUM_NUMBER_OF_LINES, PAGE_INCREMENT);
        addSelectionListener(_attributeSpinner);
    }

    @Override
    protected void setAttribute(final ComplianceController controller, final CRuleType ruleType, final String key,
                                final Control control) {
        // The cast requires the control to be a Spinner; any other control type throws
        // ClassCastException. Unlike the max-count subclasses, this path does not re-apply the
        // selection when the shown text differs from it.
        setAttribute(controller, ruleType, key, (Spinner) control);
    }
}
