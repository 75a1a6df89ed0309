/*
 * Supplies the row and column limits of a multi-page size rule to the two-spinner max-size
 * section. The height pair edits the maximum number of rows, from 6 to 999. The width pair edits
 * the maximum number of columns, from 4 to 999. Both spinners use a page step of 10. The
 * superclass calls these getters while building its labels and spinners, and the same constants
 * feed both the label text and the spinner bounds.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRuleType;

import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A {@link ComplianceRuleWidgetInstance} implementation managing the UI of a {@link CRuleType#MULTI_MAX_PAGE_SIZE} rule instance.
 */
public class MultiMaxPageSizeComplianceRuleWidgetInstance extends MaxSizeComplianceRuleWidgetInstance {

    /**
     * The row and column minimums differ (6 and 4) while both maximums are 999; each pair feeds
     * both its label and its spinner.
     */
    private static final int ROWS_MINIMUM = 6;
    private static final int ROWS_MAXIMUM = 999;
    private static final int ROWS_PAGE_INCREMENT = 10;
    private static final int COLUMNS_MINIMUM = 4;
    private static final int COLUMNS_MAXIMUM = 999;
    private static final int COLUMNS_PAGE_INCREMENT = 10;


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
    public MultiMaxPageSizeComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                        final String description, final ComplianceController controller) {
        super(toolkit, form, name, description, controller, CRuleType.MULTI_MAX_PAGE_SIZE);
    }

    @Override
    protected String getHeightLabelText() {
        // NLS.bind puts 6 into {0} and 999 into {1}, so the rows label shows the range given to
        // the height spinner.
        return NLS.bind(ResourceMessages.ComplianceEditor_MultiMaxPageSizeRuleRowsLabel, ROWS_MINIMUM, ROWS_MAXIMUM);
    }

    @Override
    protected String getHeightKey() {
        // The enum constant's name is the key under which the row maximum is stored.
        return ComplianceRuleAttributesEnum.MULTI_MAX_ROWS_ATTRIBUTE_KEY.name();
    }

    @Override
    protected int getHeightMinimum() {
        return ROWS_MINIMUM;
    }

    @Override
    protected int getHeightMaximum() {
        return ROWS_MAXIMUM;
    }

    @Override
    protected int getHeightPageIncrement() {
        return ROWS_PAGE_INCREMENT;
    }


    @Override
    protected String getWidthLabelText() {
        // Binds 4 and 999 into the columns message, matching the width spinner bounds.
        return NLS.bind(ResourceMessages.ComplianceEditor_MultiMaxPageSizeRuleColumnsLabel, COLUMNS_MINIMUM, COLUMNS_MAXIMUM);
    }

    @Override
    protected String getWidthKey() {
        // The enum constant's name is the key under which the column maximum is stored.
        return ComplianceRuleAttributesEnum.MULTI_MAX_COLUMNS_ATTRIBUTE_KEY.name();
    }

    @Override
    protected int getWidthMinimum() {
        return COLUMNS_MINIMUM;
    }

    @Override
    protected int getWidthMaximum() {
        return COLUMNS_MAXIMUM;
    }

    @Override
    protected int getWidthPageIncrement() {
        return COLUMNS_PAGE_INCREMENT;
    }

}
