/*
 * Dialog that moves PAS units from the dongle account into the active project's credit.
 * createDialogArea stores the units available on the dongle in _available and shows them with the
 * current project credit and an amount field. okPressed copies the trimmed text into _amount and
 * calls transferPASunits, so the dialog area must be built before OK. transferPASunits checks the
 * amount, withdraws it from the dongle, raises the credit through SetTransferAmountCommand, saves
 * the license, logs the transfer and notifies the license manager's observers. The dialog closes
 * only when that method returns true.
 */
package com.dravera.pas.platform.license.gui.dialogs;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.CostFactory;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASunitsAccountManager;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.logic.external.WibuException;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.license.ITransferPASUnits;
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
import org.eclipse.swt.widgets.Text;

/**
 * Transfers PAS units from the account on the licence dongle to the credit of the active project;
 * each transfer is written to the PAS units transfer log.
 */
public class TransferPASUnitsDialog extends TitleAreaDialog implements ITransferPASUnits {

	private final IPasProject _project;
	/**
	 * Read once when the dialog area is built and not refreshed while the dialog is open.
	 */
	private long _available;
	private Text _amountText;
	/**
	 * While still empty, the amount fails to parse and is treated as 0, so calling
	 * transferPASunits before OK reports an invalid amount.
	 */
	private String _amount = ""; //$NON-NLS-1$

	public TransferPASUnitsDialog(Shell parentShell) {
		super(parentShell);
		_project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(Messages.TransferDialog_TITLE);
		setMessage(Messages.TransferDialog_MESSAGE);
		getShell().setText(Messages.TransferDialog_TITLE);

		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// When the dongle cannot be read, the manager reports 0 units, so every amount then fails
		// the range check.
		_available = PASunitsAccountManager.getInstance().getActivePASUnitAccountInformation().getAccount().getPASunits();
		new Label(composite, SWT.NONE).setText(Messages.TransferDialog_Available_LABEL);
		new Label(composite, SWT.NONE).setText(String.valueOf(_available));
		new Label(composite, SWT.NONE).setText(Messages.TransferDialog_ProjectCredit_LABEL);
		new Label(composite, SWT.NONE).setText(String.valueOf(getProjectCredit(getLicense())));
		new Label(composite, SWT.NONE).setText(Messages.TransferDialog_Amount_LABEL);
		_amountText = new Text(composite, SWT.BORDER);
		_amountText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return area;
	}

	@Override
	protected void okPressed() {
		// transferPASunits works from the _amount field, not the widget, so the text is copied
		// here first.
		_amount = _amountText.getText().trim();
		// On false the dialog stays open and shows the error message that was set.
		if (transferPASunits()) {
			super.okPressed();
		}
	}

	private ProjectLicense getLicense() {
		return LicenseManager.getInstance(_project).getProjectLicense();
	}

	private static long getProjectCredit(ProjectLicense license) {
		return license.getProjectCredit() == null ? 0L : license.getProjectCredit().getAmount();
	}

	/**
	 * Takes the units entered from the dongle and adds them to the project credit.
	 *
	 * @return false when the amount is not valid or the dongle refuses; the reason is shown
	 */
	@Override
	public boolean transferPASunits() {
		long amount;
		try {
			amount = Long.parseLong(_amount);
		} catch (NumberFormatException e) {
			// Empty, non-numeric or out-of-range text (beyond long) all end up as 0 and are
			// rejected by the check below.
			amount = 0L;
		}
		// Accepted range is 1 to _available. With 300 available, "300" passes, while "301", "0"
		// and "-5" are rejected.
		if (amount <= 0L || amount > _available) {
			setErrorMessage(Messages.TransferDialog_InvalidAmount_ERROR);
			return false;
		}
		try {
			// The withdrawal happens before the credit changes, so if the dongle refuses, the
			// project credit stays unchanged.
			PASunitsAccountManager.getInstance().withdrawPASunits(amount);
		} catch (WibuException e) {
			// The dongle's own message is shown as the reason.
			setErrorMessage(e.getMessage());
			return false;
		}
		ProjectLicense license = getLicense();
		try {
			// The new credit is the old one plus the amount: a credit of 200 plus 50 becomes 250.
			new SetTransferAmountCommand(license.getProjectCredit(), _project.getTransactionalEditingDomain(),
					getProjectCredit(license) + amount).execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			// A failed command is only logged; the method still goes on to save, log the transfer
			// and return true.
			ExceptionLogger.logException(e);
		}
		PersistenceUtils.saveLicenseResource(_project);

		PASunit transferred = CostFactory.eINSTANCE.createPASunit();
		transferred.setAmount(amount);
		// Records the source label, the project name and a new PASunit carrying the transferred
		// amount.
		PASunitsTransferLogger.instance().savePASunitTransfer(Messages.TransferDialog_Account_SOURCE, _project.getName(), transferred);
		// Lets the license manager's observers see the changed credit.
		LicenseManager.getInstance(_project).notifyObservers();
		return true;
	}
}
