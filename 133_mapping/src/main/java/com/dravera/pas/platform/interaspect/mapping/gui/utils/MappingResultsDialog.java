/*
 * Shows a resizable message dialog that lists validated mappings in a four-column table. The
 * constructor only stores the list. When JFace builds the dialog it calls createCustomArea, which
 * creates the table and adds one column per Column constant in declaration order. It then binds
 * the list to a TableViewer whose rows are labelled by MappingResultsLabelProvider.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class MappingResultsDialog extends MessageDialog {

    /**
     * Holds the header text and pixel width for each column; the widths add up to 1050 pixels.
     */
    private enum Column {
        VALIDATION_RESULT(PluginTexts.Mapping_ValidationResultColumnText, 300),
        SOURCE(PluginTexts.Mapping_SourceColumnText, 300),
        TARGET(PluginTexts.Mapping_TargetColumnText, 300),
        MAPPING_TYPE(PluginTexts.Mapping_MappingTypeColumnText, 150);

        /**
         * Holds the localized header text; column.name below reads this field, not the enum
         * constant's own name.
         */
        private String name;
        private int width;

        private Column(String name, int width) {
            this.name = name;
            this.width = width;
        }
    }

    private final List<ValidatedMapping> validatedMappings;

    public MappingResultsDialog(List<ValidatedMapping> validatedMappings) {
        // Display.getCurrent() returns null when called off the UI thread, so the dialog must be
        // constructed on that thread. MessageDialog.OK is index 0, which makes the only button the
        // default.
        super(Display.getCurrent().getActiveShell(),
                PluginTexts.MappingResultsDialog_Title,
                null,
                PluginTexts.MappingResultsDialog_Message,
                MessageDialog.NONE,
                new String[] { PluginTexts.MappingResultsDialog_OkButtonLabel },
                MessageDialog.OK);

        this.validatedMappings = validatedMappings;
    }

    @Override
    protected Control createCustomArea(Composite parent) {

        int style = SWT.BORDER |
                SWT.FULL_SELECTION |
                SWT.H_SCROLL |
                SWT.V_SCROLL;

        Table table = new Table(parent, style);
        table.setLayout(new GridLayout());
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // This is a fixed preferred height; the fill layout data with grabbing lets the table grow
        // when the dialog is resized.
        gridData.heightHint = 387;
        table.setLayoutData(gridData);

        table.setLinesVisible(true);
        table.setHeaderVisible(true);

        for (Column column : Column.values()) {
            // Inserting each column at its ordinal keeps the columns in enum declaration order.
            TableColumn tableColumn = new TableColumn(table, SWT.PUSH, column.ordinal());
            tableColumn.setText(column.name);
            tableColumn.setWidth(column.width);
        }

        TableViewer viewer = new TableViewer(table);
        // ArrayContentProvider turns the list into one row per ValidatedMapping.
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        viewer.setLabelProvider(new MappingResultsLabelProvider());
        viewer.setInput(validatedMappings);
        return parent;
    }

    @Override
    protected boolean isResizable() {
        return true;
    }

}
