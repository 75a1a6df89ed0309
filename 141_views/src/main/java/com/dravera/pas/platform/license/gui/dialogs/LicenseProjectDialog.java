/*
 * Confirmation dialog for licensing the active project, fixed when the dialog is constructed.
 * createDialogArea reads the project license from LicenseManager and shows three numbers: the
 * value (ProjectCostCalculator over the catalogue), the credit (0 when absent) and credit minus
 * value. okPressed reads the license again, runs SetTransferAmountCommand in the project's editing
 * domain with that difference as the new credit, saves the license resource and closes. For
 * example, a credit of 500 and a value of 320 show a remaining credit of 180, and OK sets the
 * credit to 180.
 */
package com.dravera.pas.platform.license.gui.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.logic.ProjectCostCalculator;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Confirms the licensing of the active project: shows its value and credit, and on OK takes the
 * value from the credit. The account view then sets the licence.
 */
public class LicenseProjectDialog extends TitleAreaDialog {

	private final IPasProject _project;

	public LicenseProjectDialog(Shell parentShell) {
		super(parentShell);
		// The project is taken once here, so the dialog keeps acting on it even if another project
		// becomes active while it is open.
		_project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}

	private long getProjectValue(ProjectLicense license) {
		return new ProjectCostCalculator().calculateProjectCost(license.getCatalogue());
	}

	private static long getProjectCredit(ProjectLicense license) {
		// A license without a credit object counts as a credit of 0.
		return license.getProjectCredit() == null ? 0L : license.getProjectCredit().getAmount();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(Messages.LicenseDialog_TITLE);
		setMessage(Messages.LicenseDialog_MESSAGE);
		getShell().setText(Messages.LicenseDialog_TITLE);

		ProjectLicense license = LicenseManager.getInstance(_project).getProjectLicense();
		long value = getProjectValue(license);
		long credit = getProjectCredit(license);

		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(composite, SWT.NONE).setText(Messages.LicenseDialog_ProjectValue_LABEL);
		new Label(composite, SWT.NONE).setText(String.valueOf(value));
		new Label(composite, SWT.NONE).setText(Messages.LicenseDialog_ProjectCredit_LABEL);
		new Label(composite, SWT.NONE).setText(String.valueOf(credit));
		new Label(composite, SWT.NONE).setText(Messages.LicenseDialog_RemainingCredit_LABEL);
		// The difference can be negative: a credit of 100 and a value of 250 show -150.
		new Label(composite, SWT.NONE).setText(String.valueOf(credit - value));
		return area;
	}

	/**
	 * Takes the project value from the project credit and saves the license.
	 */
	@Override
	protected void okPressed() {
		// The license and value are read again here rather than reused from createDialogArea, so
		// the new credit is based on the state at the moment OK is pressed.
		ProjectLicense license = LicenseManager.getInstance(_project).getProjectLicense();
		try {
			new SetTransferAmountCommand(license.getProjectCredit(), _project.getTransactionalEditingDomain(),
					getProjectCredit(license) - getProjectValue(license)).execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed command is only logged; saving and closing still happen.
			ExceptionLogger.logException(e);
		}
		// Saving comes after the command so that the changed credit amount is what gets written.
		PersistenceUtils.saveLicenseResource(_project);
		super.okPressed();
	}
}
