/*
 * A wizard dialog whose shell the user cannot resize.
 */
package com.dravera.pas.device.gui.internal.ui.command;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

public class WizardDialogNonResizable extends WizardDialog {
    
    public WizardDialogNonResizable(Shell parentShell, IWizard newWizard) {
        super(parentShell, newWizard);
    }

    @Override
    protected int getShellStyle() {
      // Clears only the SWT.RESIZE bit and keeps every other style flag the parent dialog sets.
      return super.getShellStyle() & ~SWT.RESIZE;
    }

}
