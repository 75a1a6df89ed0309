/*
 * Shows the tool's about box. The window title binds the application name into a message. The
 * dialog area stacks a title label above a version label built from the build version number. The
 * button bar holds a single OK button.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.version.BuildVersionUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.ISSPConstants;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Help > About: the name of the tool with its version and build number.
 */
public class AboutDialog extends Dialog {

	public AboutDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// NLS.bind puts the application name into the placeholder of the title message.
		newShell.setText(NLS.bind(PASMessages.AboutPASDialog_TITLE, ISSPConstants.APP_NAME));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Label title = new Label(area, SWT.NONE);
		title.setText(ISSPConstants.PAS_APP_TITLE);
		Label version = new Label(area, SWT.NONE);
		// The version number from BuildVersionUtil is bound into the version message in the same
		// way.
		version.setText(NLS.bind(PASMessages.AboutPASDialog_LABEL_Version, BuildVersionUtil.getVersionNumber()));
		version.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only an OK button is made, as the default button, so Enter closes the dialog; the base
		// class's OK and Cancel pair is not created.
		createButton(parent, IDialogConstants.OK_ID, PASMessages.AboutPASDialog_BUTTON_OK, true);
	}
}
