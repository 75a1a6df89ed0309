/*
 * Builds the editor section for a header-comment rule: a bordered, multi-line, scrollable text
 * field that shows the rule's stored header-comment attribute and is sized so the default header
 * text fits without scrolling. createAttributesControl creates the field through
 * createAttributeText. That method reads the current value, colours the field like a multi-line
 * comment, applies the JFace text font, measures the default value and hands the field to
 * addListeners with the controller, rule type and key. A font-registry listener keeps the field's
 * font in step with the text-font preference until the field is disposed. setEnabled locks the
 * field when the section is disabled or its severity is ignore.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.control.dao.CRuleFactory;
import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.model.CRuleType;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A {@link ComplianceRuleWidgetInstance} implementation managing the UI of a {@link CRuleType#HEADER_COMMENT} rule instance.
 */
public class HeaderCommentComplianceRuleWidgetInstance extends ComplianceRuleWidgetInstance {

    /**
     * The rule's only attribute control; it stays null until createAttributesControl runs, and
     * both setEnabled and the font listener use it.
     */
    private Text _attributeText;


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
    public HeaderCommentComplianceRuleWidgetInstance(final FormToolkit toolkit, final ScrolledForm form, final String name,
                                                     final String description, final ComplianceController controller) {
        super(toolkit, form, name, description, controller, CRuleType.HEADER_COMMENT);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // The text is editable only when the section is enabled and the severity is not ignore;
        // for example, enabled=true with ignore severity still leaves it disabled.
        setEnabled(enabled && !isIgnoreSeverity(), _attributeText);
    }

    @Override
    protected void createAttributesControl(final FormToolkit toolkit, final Composite parent, final ComplianceController controller,
                                           final CRuleType ruleType) {
        final Composite attributeComposite = createComposite(toolkit, parent, 1, 1);
        _attributeText = createAttributeText(toolkit, attributeComposite, controller, ruleType,
                                             ComplianceRuleAttributesEnum.HEADER_COMMENT_ATTRIBUTE_KEY.name(),
                                             CRuleFactory.HEADER_COMMENT_DEFAULT_ATTRIBUTE_VALUE);
        // Reacts only to the property named by FontUtilities.getPreferenceName() and then re-reads
        // the current JFace text font, so other font changes leave the field untouched.
        final IPropertyChangeListener fontChangeListener = new IPropertyChangeListener() {
            @Override
            public void propertyChange(final PropertyChangeEvent event) {
                if (FontUtilities.getPreferenceName().equals(event.getProperty())) {
                    _attributeText.setFont(JFaceResources.getTextFont());
                }
            }
        };
        JFaceResources.getFontRegistry().addListener(fontChangeListener);
        // Unregistering on dispose keeps the global font registry from holding this listener,
        // which would otherwise call setFont on a disposed widget and make SWT throw.
        _attributeText.addDisposeListener(e -> JFaceResources.getFontRegistry().removeListener(fontChangeListener));
        addSelectionListener(_attributeText);
    }


    private Text createAttributeText(final FormToolkit toolkit, final Composite composite, final ComplianceController controller,
                                     final CRuleType ruleType, final String key, final String defaultValue) {
        final String value = getStringAttributeValue(controller, ruleType, key);
        final Text text = toolkit.createText(composite, value, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
        text.setForeground(getColor(SSPTextEditorColorProvider.MULTI_LINE_COMMENT));
        // The font must be set before the GC is created on the next lines, because the GC measures
        // with the control's font; measuring first would size the field for the wrong font.
        text.setFont(JFaceResources.getTextFont());
        // size the text field so that the default value fits completely
        final GC gc = new GC(text);
        int maxAdvanceWidth = 0;
        for (final String line : defaultValue.split(System.lineSeparator())) {
            // A line's width is the sum of its characters' advance widths; "abc" at 7 px per
            // character gives 21 px, and the widest line becomes the width hint.
            final int advanceWidth = line.chars().map(ch -> gc.getAdvanceWidth((char) ch)).sum();
            maxAdvanceWidth = Math.max(maxAdvanceWidth, advanceWidth);
        }
        final int fontHeight = gc.getFontMetrics().getHeight();
        // The GC holds a native resource, so it is released as soon as the measurements are taken.
        gc.dispose();
        final GridData gridData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
        gridData.widthHint = maxAdvanceWidth;
        // The height is the line count times the font height; five lines at 15 px give 75 px.
        // split drops trailing empty strings, so trailing blank lines add no height.
        gridData.heightHint = defaultValue.split(System.lineSeparator()).length
                * fontHeight;
        text.setLayoutData(gridData);
        addListeners(text, controller, ruleType, key);
        return text;
    }

}
