package com.dravera.pas.network.gui.dialog;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * A non-resizable wizard dialog
 */

public class WizardDialogNonResizable extends WizardDialog {

	/**
	 * Constructor accepting the parent shell and the wizard.
	 * 
	 * @param parentShell
	 *            the parent shell used for display.
	 * @param newWizard
	 *            the wizard shown in this dialog.
	 */
	public WizardDialogNonResizable(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}

	@Override
	protected int getShellStyle() {
		// Only the RESIZE bit is cleared. All other style bits from the parent dialog are kept.
		return super.getShellStyle() & ~SWT.RESIZE;
	}

}
