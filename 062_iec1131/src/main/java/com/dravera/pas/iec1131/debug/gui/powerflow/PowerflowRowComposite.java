/*
 * An SWT row holding a gray line-number label and, in row order, the source elements added through
 * addElement. Visibility events from the view are forwarded to every element and switch a
 * mouse-move listener on or off; that listener darkens the view. _isVisibleToUser records the last
 * visibility event, and PowerflowVWInstance.isDisplayerVisible reads it through a displayer's
 * parent. replaceTabWithSpace expands tabs across all elements as one line, and updateFont
 * reapplies the text font and displayer heights.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ISourceElementListener;

import java.util.ArrayList;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Composite for a powerflow row. A row is simply a line from the power flow
 * view. Most of the space is taken up by StyledTexts.
 */

public class PowerflowRowComposite extends Composite implements IPowerflowRowListener {

    /**
     * Kept in the order elements were added; tab expansion relies on this order to count columns.
     */
    private ArrayList<ASourceElement> _elements = new ArrayList<>();
    /**
     * Starts false and changes only through setVisibleToUser or a VISIBLE or NOT_VISIBLE event.
     */
    private boolean _isVisibleToUser = false;

    public PowerflowView getView() {
        return _view;
    }

    public boolean isVisibleToUser() {
        return _isVisibleToUser;
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        this._isVisibleToUser = isVisibleToUser;
    }

    private PowerflowView _view;

    private MouseMoveListener _mouseMoveListener;

    private int _lineNumber = 0;

    private final Label _lineNumLabel;

    /**
     * Constructor
     */
    public PowerflowRowComposite(Composite parent, int style, PowerflowView view, int lineNumber,
            String lineNumberFormat) {

        super(parent, style);

        this._view = view;

        this._lineNumber = lineNumber;

        createMouseListener();

        this._lineNumLabel = new Label(this, SWT.NONE);
        this._lineNumLabel.setText(String.format(lineNumberFormat, Integer.valueOf(this._lineNumber)));
        this._lineNumLabel.setFont(JFaceResources.getTextFont());
        this._lineNumLabel.setForeground(DebugUIPlugin.getDefault().getColorRegistry().get("gray"));
    }

    @Override
    public boolean setFocus() {
        // Returning false means the row never reports that it took focus.
        return false;
    }

    /**
     * Create a mouse listener.
     */
    private void createMouseListener() {

        // The field is null after a NOT_VISIBLE event, so the removal is skipped then.
        if (this._mouseMoveListener != null) {
            removeMouseMoveListener(this._mouseMoveListener);
        }

        this._mouseMoveListener = new MouseMoveListener() {

            @Override
            public void mouseMove(MouseEvent e) {

                PowerflowRowComposite.this._view.darkenView();

            }

        };

        // Any earlier listener is removed first, so the field holds the only registered one.
        this.addMouseMoveListener(this._mouseMoveListener);
    }

    /**
     * {@inheritDoc} <Br>
     * Forwards the visibility change to all source elements of this row.
     */
    @Override
    public void handlePowerflowRowEvent(IPowerflowRowListener.PowerflowRowEvent event, int data) {

        switch (event) {
            case NOT_VISIBLE:
                // The field is nulled so a later createMouseListener does not try to remove this
                // listener again.
                removeMouseMoveListener(this._mouseMoveListener);
                this._mouseMoveListener = null;
                this._isVisibleToUser = false;
                sendEvent(ISourceElementListener.SourceElementEvent.NOT_VISIBLE);
                break;
            case VISIBLE:
                // Elements are told before the listener and the flag are restored. On NOT_VISIBLE
                // the order is the reverse.
                sendEvent(ISourceElementListener.SourceElementEvent.VISIBLE);
                createMouseListener();
                this._isVisibleToUser = true;
                break;

            default:
                break;
        }

    }

    /**
     * Replaces tabs with spaces up to the next multiple of 4 columns.
     */
    public void replaceTabWithSpace() {

        // Running column at which the current element starts in the whole row, so tab stops follow
        // the row and not each element.
        int numberChar = 0;
        for (ASourceElement aSourceElement : getElements()) {

            // Empty elements are skipped and add no columns.
            if (aSourceElement.getText().isEmpty()) {
                continue;
            }
            StringBuilder element = new StringBuilder(aSourceElement.getText());

            // Absolute column of the first tab. It drops below numberChar when indexOf returns -1,
            // which ends the loop.
            int indexTab = numberChar + element.indexOf("\t");

            while (indexTab - numberChar >= 0) {
                // Only true when both numberChar and the tab's offset are 0, so index 0 of the
                // element is correct here.
                if (indexTab == 0) {
                    element.replace(0, 1, "    ");

                } else if (indexTab % 4 != 0) {

                    // Spaces are pushed in before the tab until the tab reaches a tab stop, and
                    // the tab is then deleted. From column 0, "ab\tc" becomes "ab \tc" and then
                    // "ab  \tc", with the tab at column 4, and ends as "ab  c".
                    while (indexTab % 4 != 0) {
                        element.replace(indexTab - numberChar, indexTab - numberChar + 1, " \t");
                        indexTab = numberChar + element.indexOf("\t");
                    }

                    element.replace(indexTab - numberChar, indexTab + 1 - numberChar, "");

                } else {
                    // A tab already on a multiple of 4 becomes four full spaces.
                    element.replace(indexTab - numberChar, indexTab + 1 - numberChar, "    ");

                }
                indexTab = numberChar + element.indexOf("\t");

            }

            numberChar = numberChar + element.length();
            // A non-empty active element takes up one more column than its text.
            if (aSourceElement instanceof ActiveSourceElement && element.length() > 0) {
                numberChar++;
            }
            aSourceElement.setText(element.toString());
        }

    }

    public void addElement(ASourceElement element) {
        this._elements.add(element);
    }

    /**
     * Return all elements in this row.
     * 
     * @return
     */
    public ArrayList<ASourceElement> getElements() {
        // Returns the live list, so changes made by callers change this row.
        return this._elements;
    }

    /**
     * Send an event to all elements
     * 
     * @param event
     */
    protected void sendEvent(ISourceElementListener.SourceElementEvent event) {
        for (ASourceElement element : this._elements) {
            // Each element is passed as the source of its own event.
            element.handleSourceElementEvent(element, event);
        }
    }

    /**
     * Returns line number of the powerflow row.
     * 
     * @return Line number.
     */
    public int getLineNumber() {
        return this._lineNumber;
    }

    /**
     * Apply new font
     */

    public void updateFont() {
        this._lineNumLabel.setFont(JFaceResources.getTextFont());
        for (ASourceElement element : this._elements) {
            element.updateFont();

            // set proper height for left attached displayers
            int height = element.getStyledTextHeight();
            // Elements whose text height is 0 keep their displayers' current heights.
            if (height > 0) {
                for (ADisplayer displayer : element.getDisplayers()) {
                    Object layoutData = displayer.getControl().getLayoutData();
                    if (layoutData instanceof FormData) {
                        FormData layout = (FormData) layoutData;
                        // Each displayer gets the height of its element's text, so the row stays
                        // level after the font changes.
                        layout.height = height;
                    }
                }
            }
        }
    }
}
