/*
 * Supplies the ladder-diagram limits to the two-spinner max-size section. The height pair edits
 * the maximum number of rungs, from 1 to 200 with a page step of 20. The width pair edits the
 * maximum number of elements per rung, from 1 to 100 with a page step of 10.
 * MaxSizeComplianceRuleWidgetInstance.createAttributesControl calls these getters to build each
 * label and spinner. Each range is used both for the label text and for the spinner bounds, so the
 * two always agree.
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
 * A {@link ComplianceRuleWidgetInstance} implementation managing the UI of a {@link CRuleType#LD_POU_MAX_DIAGRAM_SIZE} rule instance.
 */
public class LdPouMaxDiagramSizeComplianceRuleWidgetInstance extends MaxSizeComplianceRuleWidgetInstance {

    /**
     * Rung bounds: each constant feeds both the label text and the height spinner through the
     * getters below, so changing one here updates both.
     */
    private static final int RUNGS_MINIMUM = 1;
    private static final int RUNGS_MAXIMUM = 200;
    private static final int RUNGS_PAGE_INCREMENT = 20;
    /**
     * Rung-element bounds, used the same way for the width label and spinner.
     */
    private static final int RUNG_ELEMENTS_MINIMUM = 1;
    private static final int RUNG_ELEMENTS_MAXIMUM = 100;
    private static final int RUNG_ELEMENTS_PAGE_INCREMENT = 10;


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
    public LdPouMaxDiagramSizeComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                           final String description, final ComplianceController controller) {
        super(toolkit, form, name, description, controller, CRuleType.LD_POU_MAX_DIAGRAM_SIZE);
    }

    @Override
    protected String getHeightLabelText() {
        // NLS.bind puts 1 into {0} and 200 into {1} of the message, so the label states the same
        // range the spinner receives from getHeightMinimum and getHeightMaximum.
        return NLS.bind(ResourceMessages.ComplianceEditor_LdPouMaxDiagramSizeRuleRungsLabel, RUNGS_MINIMUM, RUNGS_MAXIMUM);
    }

    @Override
    protected String getHeightKey() {
        // The enum constant's name is the key under which the rung maximum is read and written.
        return ComplianceRuleAttributesEnum.LD_POU_MAX_RUNGS_ATTRIBUTE_KEY.name();
    }

    @Override
    protected int getHeightMinimum() {
        return RUNGS_MINIMUM;
    }

    @Override
    protected int getHeightMaximum() {
        return RUNGS_MAXIMUM;
    }

    @Override
    protected int getHeightPageIncrement() {
        return RUNGS_PAGE_INCREMENT;
    }


    @Override
    protected String getWidthLabelText() {
        // Binds 1 and 100 into the rung-elements message, matching the width spinner bounds.
        return NLS.bind(ResourceMessages.ComplianceEditor_LdPouMaxDiagramSizeRuleRungElementsLabel, RUNG_ELEMENTS_MINIMUM, RUNG_ELEMENTS_MAXIMUM);
    }

    @Override
    protected String getWidthKey() {
        // The enum constant's name is the key for the per-rung element maximum.
        return ComplianceRuleAttributesEnum.LD_POU_MAX_RUNG_ELEMENTS_ATTRIBUTE_KEY.name();
    }

    @Override
    protected int getWidthMinimum() {
        return RUNG_ELEMENTS_MINIMUM;
    }

    @Override
    protected int getWidthMaximum() {
        return RUNG_ELEMENTS_MAXIMUM;
    }

    @Override
    protected int getWidthPageIncrement() {
        return RUNG_ELEMENTS_PAGE_INCREMENT;
    }

}
