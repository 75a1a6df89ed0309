package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRuleType;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A {@link ComplianceRuleWidgetInstance} implementation managing the UI of a {@link CRuleType#POU_MAX_LOCALS} rule instance.
 */
public class PouMaxLocalVariableComplianceRuleWidgetInstance extends MaxCountComplianceRuleWidgetInstance {

    /**
     * A limit from 0 to 9999 local variables can be set, so zero is an accepted limit.
     */
    private static final int MINIMUM_IO_VARIABLES = 0;
    private static final int MAXIMUM_IO_VARIABLES = 9999;
    /**
     * Step applied by page up and page down in the spinner.
     */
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
    public PouMaxLocalVariableComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                           final String description, final ComplianceController controller) {
        super(toolkit, form, name, description, controller, CRuleType.POU_MAX_LOCALS);
    }

    @Override
    protected String getAttributeKey() {
        return ComplianceRuleAttributesEnum.POU_MAX_LOCALS_ATTRIBUTE_KEY.name();
    }

    @Override
    protected String getAttributeLabel() {
        // The range is read through getMin and getMax, so the label always matches the spinner
        // bounds.
        return NLS.bind(ResourceMessages.ComplianceEditor_PouMaxLocalsRuleAttributeLabel, getMin(), getMax());
    }

    @Override
    protected int getMin() {
        return MINIMUM_IO_VARIABLES;
    }

    @Override
    protected int getMax() {
        return MAXIMUM_IO_VARIABLES;
    }

    @Override
    protected int getPageIncrement() {
        return PAGE_INCREMENT;
    }
}
