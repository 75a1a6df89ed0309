/*
 * Wraps a single-line text field in a margin-free horizontal row and checks each edit against an
 * ordered list of rules. Only text that passes every rule is kept as the content. Each edit fires
 * SWT.Modify on the composite with a PilzTextErrorEvent that carries the rule status, with doit
 * set only when that status is OK. Modify listeners stay on the composite; every other event type
 * goes to the inner field.
 */
package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class PilzTextComponent extends Composite {

    private final int TEXT_LIMIT = 63;
    private Text componentText;
    private List<ITextBoxValidationRules> txtBoxValidationRules = new ArrayList<ITextBoxValidationRules>();
    /**
     * Last accepted value, set either by setText without validation or by an edit that passed all
     * rules; getText returns it, not the field's raw text.
     */
    private String _textContent = "";

    /**
     * Replaces the field's RowData with one of the given width, overriding the 120 pixel default;
     * a disposed field is left as it is.
     */
    public void setDefaultWidth(int defaultWidth) {
        RowData rd = new RowData();
        rd.width = defaultWidth;
        if (!componentText.isDisposed()) {
            componentText.setLayoutData(rd);
            redraw();
        }
    }

    public PilzTextComponent(Composite parent, final int style, final String defaultString) {
        super(parent, style);

        RowLayout compositeRL = new RowLayout(SWT.HORIZONTAL);
        compositeRL.marginTop = 0;
        compositeRL.marginBottom = 0;
        compositeRL.marginLeft = 0;
        compositeRL.marginRight = 0;
        compositeRL.fill = true;
        compositeRL.wrap = false;

        setLayout(compositeRL);

        // The field must exist before setText writes into it.
        createPilzTextComponent();
        setText(defaultString);

    }

    public PilzTextComponent(Composite parent, final int style) {
        this(parent, style, "");

    }

    private void createPilzTextComponent() {

        RowData rd = new RowData();
        rd.width = 120;

        componentText = new Text(this, SWT.NONE);
        componentText.setLayoutData(rd);
        componentText.setTextLimit(TEXT_LIMIT);

        componentText.setText(_textContent);

        componentText.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {

                String textEntered = ((Text) e.getSource()).getText();

                // setText stores the value before writing it to the field, so the modify event it
                // causes matches _textContent and reports OK without running the rules; for
                // example, setText("Pump") fires an OK event.
                if (textEntered.equals(_textContent)) {
                    notifyListeners(SWT.Modify, new PilzTextErrorEvent(new Status(IStatus.OK, "org.eclipse.ui", "")));
                }
                else {

                    IStatus result = checkRules(textEntered);

                    // Only valid input is taken over as content
                    if (result.isOK()) {
                        // Invalid text stays visible but is not stored: after "ab" was accepted
                        // and "ab!" fails a rule, getText still returns "ab".
                        _textContent = textEntered;
                    }

                    PilzTextErrorEvent textErrorEvent = new PilzTextErrorEvent(result);
                    // Listeners read doit to learn whether the edit was accepted.
                    textErrorEvent.doit = result.isOK();
                    notifyListeners(SWT.Modify, textErrorEvent);
                }
            }

        });

        componentText.addFocusListener(new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                // Selecting everything on focus lets typing replace the whole value.
                componentText.selectAll();

            }

            @Override
            public void focusLost(FocusEvent e) {

            }

        });

    }

    public void removeAllValidationRules() {

        if (txtBoxValidationRules != null) {
            txtBoxValidationRules.clear();
        }
    }

    public void addValidationRules(ITextBoxValidationRules txtBoxValidationRules) {
        this.txtBoxValidationRules.add(txtBoxValidationRules);
    }

    /**
     * Runs the rules in the order they were added and returns the first non-OK status; with no
     * rules, or when all of them pass, the result is OK.
     */
    public IStatus checkRules(String textEntered) {

        IStatus result = new Status(IStatus.OK, "org.eclipse.ui", "");

        for (ITextBoxValidationRules rule : txtBoxValidationRules) {
            result = rule.validate(textEntered);
            if (!result.isOK()) {
                break;
            }
        }

        return result;
    }

    /**
     * Sets the content directly, bypassing the validation rules.
     */
    public void setText(String name) {
        _textContent = name;
        componentText.setText(_textContent);
    }

    public void setEditable(boolean editable) {
        componentText.setEditable(editable);
    }

    public String getText() {
        return _textContent;
    }

    public Text getTextComponent() {
        return componentText;
    }

    public void selectText() {
        componentText.selectAll();
    }

    // Modify listeners stay on this composite; all other listeners go to the text field
    @Override
    public void addListener(int eventType, Listener listener) {

        // This split lets the notifyListeners(SWT.Modify, ...) call in the field's modify listener
        // reach the listeners registered on the composite, while key, focus and other events come
        // straight from the field.
        if (eventType != SWT.Modify) {
            componentText.addListener(eventType, listener);
        }
        else {
            super.addListener(eventType, listener);
        }

    }

}
