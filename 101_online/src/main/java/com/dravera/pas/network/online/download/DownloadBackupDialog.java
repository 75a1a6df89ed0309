package com.dravera.pas.network.online.download;

import com.dravera.pas.platform.core.internal.PASMessages;
import com.dravera.pas.platform.core.properties.util.PasswordDialog;
import com.dravera.pas.platform.core.properties.util.TableDialog;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.edit.pasproject.provider.PasProjectEditPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectDownloadBackupPasswordValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to select the download backup device and enter its password
 */
public class DownloadBackupDialog extends PilzTitleAreaDialog
{
	/**
	 * The text of the button that is added for displaying the {@link TableDialog}.
	 */
	public static final String BUTTON_TEXT = "...";

	/**
	 * The original values only fill the initial display. selectedDeviceName and newPassword stay
	 * null until the user confirms the matching sub-dialog.
	 */
	private String titleAreaMessage;
	private String originalDeviceName;
	private String originalPassword;
	private String selectedDeviceName;
	private String newPassword;
	private IPasProject pasProject;

	/**
	 * Dialog for entering a project password.
	 *
	 * @param parentShell
	 *          the shell to display the dialog on.
	 * @param title
	 *          the title of the dialog.
	 * @param titleMessage
	 *          the message that is shown in the very top of the dialog.
	 * @param dnldDevice
	 *          the device name the user can use to identify the password.
	 * @param dnldPassword
	 *          the device password that is valid to the download backup project.
	 * @param project
	 *          the project the download backup belongs to.
	 */
	public DownloadBackupDialog(Shell parentShell, String title, String titleMessage,
			String dnldDevice, String dnldPassword, IPasProject project)
	{
		super(parentShell, title);
		titleAreaMessage = titleMessage;
		originalDeviceName = dnldDevice;
		originalPassword = dnldPassword;
		pasProject = project;
	}

	@Override
	protected void setShellStyle(int newShellStyle)
	{
		// Whatever style is requested, the dialog is always resizable.
		super.setShellStyle(newShellStyle | SWT.RESIZE);
	}

	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		setMessage(titleAreaMessage, IMessageProvider.INFORMATION);
		final Composite mainPanel = new Composite(parent, SWT.NONE);

		GridLayout gridLayoutForPilzStandard =
				PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		// Three columns per row: label, read-only text, and a "..." button.
		gridLayoutForPilzStandard.numColumns = 3;
		mainPanel.setLayout(gridLayoutForPilzStandard);
		GridData mainPaneLayoutData = new GridData(GridData.FILL_BOTH);
		// Minimum width of 300 horizontal dialog units, converted to pixels for the current font.
		mainPaneLayoutData.widthHint = convertHorizontalDLUsToPixels(300);
		mainPanel.setLayoutData(mainPaneLayoutData);

		// === Create Device Name controlls ===============================================

		Label deviceLabel = new Label(mainPanel, SWT.NONE);
		String deviceLabelText = PasProjectEditPlugin.INSTANCE.getString(
						"_UI_ProjectProperties_downloadSourceDevice_feature", true);
		deviceLabel.setText(deviceLabelText + ":");

		final Text deviceNameText = new Text(mainPanel, SWT.BORDER);
		// "-" is shown when no backup device is set.
		deviceNameText.setText(originalDeviceName != null ? originalDeviceName : "-");
		deviceNameText.setEditable(false);
		deviceNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));

		final Button selectDeviceButton = new Button(mainPanel, SWT.FLAT);
		selectDeviceButton.setText(BUTTON_TEXT);

		// brings up a dialog with a list of possible backup devices for selection
		selectDeviceButton.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{

				List<String> deviceNames = new ArrayList<>();
				ISSPDeviceService sspDeviceService =
						PASServicePlugin.getPASService(ISSPDeviceService.class);
				// The list offers every SSP device of the project, sorted before display. An empty
				// list gives an empty table.
				List<ISSPDevice> sspDevices = sspDeviceService.getAllSSPDevices(pasProject);
				for (ISSPDevice device : sspDevices)
				{
					deviceNames.add(device.getName());
				}
				String[] deviceArray = deviceNames.toArray(new String[deviceNames.size()]);

				String messageAreaText = PASMessages.TableDialog_TitleAreaMessage + "\n "
						+ PASMessages.DownloadBackup_DeviceDialog_TitleAreaAppendText;
				TableDialog dialog = new TableDialog(getShell(),
						PasProjectEditPlugin.INSTANCE.getString(
								"_UI_ProjectProperties_downloadSourceDevice_feature_SKIP_KEY", true)
								+ " - " + DownloadBackupDialog.this.pasProject.getName(),
								PASDownloadSourceUtils.sortDeviceNames(deviceArray), messageAreaText);
				if (dialog.open() == Window.OK)
				{
					// Taken over only on OK. Cancel keeps the previous selection, or null.
					selectedDeviceName = dialog.getSelection();
					deviceNameText.setText(selectedDeviceName);
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// Do nothing.
			}
		});

		// The text is read-only, so focus moves to the "..." button and the keyboard can still
		// trigger it.
		deviceNameText.addFocusListener(new NoneditableTextFocus(selectDeviceButton));

		// === Create Device Password controlls ===========================================

		Label passwordLabel = new Label(mainPanel, SWT.NONE);
		String passwordLabelText =
				PasProjectEditPlugin.INSTANCE.getString(
						"_UI_ProjectProperties_downloadSourcePassword_feature", true);
		passwordLabel.setText(passwordLabelText + ":");

		final Text passwordKeyText = new Text(mainPanel, SWT.BORDER);
		// The password is never displayed. Any non-empty password shows as ten asterisks whatever
		// its length, and none shows as empty text.
		passwordKeyText
		.setText(originalPassword != null && !originalPassword.isEmpty()
				? "**********" : "");
		passwordKeyText.setEditable(false);
		passwordKeyText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));

		final Button selectPasswordButton = new Button(mainPanel, SWT.FLAT);
		selectPasswordButton.setText(BUTTON_TEXT);

		// brings up a dialog to change the Password of the download option
		selectPasswordButton.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				PasProjectDownloadBackupPasswordValidator versionValidator =
						new PasProjectDownloadBackupPasswordValidator(null, pasProject);

				PasswordDialog dialog = new PasswordDialog(getShell(),
						PasProjectEditPlugin.INSTANCE.getString(
								"_UI_ProjectProperties_downloadSourcePassword_feature_SKIP_KEY",
								true) + " - " + pasProject.getName(),
								versionValidator);

				if (dialog.open() == Window.OK)
				{
					// A null or empty password clears the masked field, but it is still returned
					// by getNewPassword.
					newPassword = dialog.getPassword();
					passwordKeyText
					.setText(newPassword != null && !newPassword.isEmpty()
							? "**********" : "");
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				// Do nothing.
			}
		});

		passwordKeyText.addFocusListener(new NoneditableTextFocus(selectPasswordButton));

		// === Set Readonly Mode based on User authorization
		IAuthenticationService authenticationService =
				PASServicePlugin.getPASService(IAuthenticationService.class);

		// Only when the "EDIT_FS_ST_PROJECT" feature expression evaluates to true can the user
		// change the device or the password. Otherwise all four controls are disabled.
		boolean success =
				authenticationService.evaluateFeatureExpression(pasProject,
						"EDIT_FS_ST_PROJECT", false);

		deviceNameText.setEnabled(success);
		selectDeviceButton.setEnabled(success);
		passwordKeyText.setEnabled(success);
		selectPasswordButton.setEnabled(success);

		// ======= end =================================================================

		mainPanel.redraw();
		mainPanel.pack();
		return mainPanel;
	}

	/**
	 * If the user tries to set the focus to a non-editable text field this class just forwards the
	 * focus to a button (typically next in the tab-order).<br>
	 * So the user can press this button with the keyboard.
	 */
	class NoneditableTextFocus extends FocusAdapter
	{
		/**
		 * When this is null or disposed, focusGained does nothing.
		 */
		private Control setFocusTo;

		/**
		 * Constructor. Sets the {@link NoneditableTextFocus#setFocusTo} variable.
		 *
		 * @param setFocusToInstead
		 *          the button that will get the {@link Button#setFocus()}
		 */
		public NoneditableTextFocus(Control setFocusToInstead)
		{
			setFocusTo = setFocusToInstead;
		}

		@Override
		public void focusGained(FocusEvent e)
		{
			if (setFocusTo != null && !setFocusTo.isDisposed())
			{
				setFocusTo.setFocus();
			}
		}

	}

	/**
	 * Creates the OK and Cancel buttons; OK is the default button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Null means the user did not confirm a new device in this dialog.
	 */
	public String getSelectedDeviceName()
	{
		return selectedDeviceName;
	}

	/**
	 * Null means no password was confirmed. An empty string means one was confirmed empty.
	 */
	public String getNewPassword()
	{
		return newPassword;
	}
}
