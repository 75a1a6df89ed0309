/*
 * Shows an information message saying the diagnostics-text import has finished, with the log file
 * path appended to the text, and offers two buttons. Pressing the view-log button tries to open
 * that log file with the desktop's associated program and leaves the dialog open. Pressing OK
 * closes it. The nested enum supplies both the labels passed to the superclass and the IDs used in
 * createButtonsForButtonBar and buttonPressed, so the label order and the ID values stay matched.
 */
package com.dravera.pas.diag.ui.aspect.dialogs;

import java.io.File;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class DiagnosticImportDialog extends MessageDialog {

    public static final String PAS4000_TITLE = "PAS4000";
    private static final String MESSAGE = "The import of diagnostics texts has completed. Please review "
            + "the texts of the diagnostics. For change log, please see the log at ";

    private String _logFileLocation;

    /**
     * Pairs each button label with the ID that buttonPressed receives and stores as the return
     * code; IDs 0 and 1 match the positions of the labels in getButtonLabelStrings.
     */
    private enum BUTTON_DATA {

        VIEW_LOG_BUTTON("View Log", 0),
        OK_BUTTON("OK", 1);

        public final String TEXT;
        public final int ID;

        BUTTON_DATA(String text, int id) {
            TEXT = text;
            ID = id;
        }
    }

    public DiagnosticImportDialog(Shell parentShell, String logFileLocation) {
        super(parentShell, PAS4000_TITLE, null, DiagnosticImportDialog.createMessage(logFileLocation), INFORMATION,
                DiagnosticImportDialog.getButtonLabelStrings(), 0);
        // Kept so buttonPressed can open the same path that createMessage put in the text.
        _logFileLocation = logFileLocation;
    }

    private static String[] getButtonLabelStrings() {
        return new String[] {
                BUTTON_DATA.VIEW_LOG_BUTTON.TEXT,
                BUTTON_DATA.OK_BUTTON.TEXT };
    }

    private static String createMessage(String logFileLocation) {
        StringBuilder message = new StringBuilder();
        message.append(MESSAGE);
        message.append(logFileLocation);
        return message.toString();
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {

        Button[] buttons = new Button[2];

        // OK is created as the default button, so pressing Enter selects OK rather than View Log.
        buttons[0] = super.createButton(parent, BUTTON_DATA.VIEW_LOG_BUTTON.ID, BUTTON_DATA.VIEW_LOG_BUTTON.TEXT, false);
        buttons[1] = super.createButton(parent, BUTTON_DATA.OK_BUTTON.ID, BUTTON_DATA.OK_BUTTON.TEXT, true);

        super.setButtons(buttons);
    }

    @Override
    protected void buttonPressed(int buttonId) {

        // The return code is set before branching, so after OK closes the dialog the caller's
        // open() returns 1.
        super.setReturnCode(buttonId);
        if (buttonId == BUTTON_DATA.VIEW_LOG_BUTTON.ID) {
            openLogFile(new File(_logFileLocation));
        } else {
            // If the OK button has been selected, then close the dialog.
            super.close();
        }
    }

    private void openLogFile(java.io.File file) {

        // The log is launched only when the path exists, is a regular file and contains ".log";
        // otherwise pressing the button does nothing and shows no message.
        if (file.exists() && !file.isDirectory() && file.getAbsolutePath().contains(".log")) {
            Program.launch(file.getAbsolutePath());
        }
    }
}
