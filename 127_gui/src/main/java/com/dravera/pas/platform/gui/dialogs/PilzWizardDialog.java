package com.dravera.pas.platform.gui.dialogs;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * The dialog the program's wizards run in; it is resizable and shows the help button when the
 * wizard offers help.
 */
public class PilzWizardDialog extends WizardDialog {

	public PilzWizardDialog(Shell parentShell, IWizard wizard) {
		super(parentShell, wizard);
		setShellStyle(getShellStyle() | org.eclipse.swt.SWT.RESIZE);
		setHelpAvailable(wizard.isHelpAvailable());
	}
}
