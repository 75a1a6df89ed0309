/*
 * Warns that a required tool is missing and offers a download link plus Retry and Close buttons.
 * The download URL is read once from the preferences when the class loads and is bound into the
 * link text, so later preference changes are not seen. Clicking the link opens its target in the
 * workbench's external browser. Retry and Close record OK_ID and CANCEL_ID as the return code and
 * then close, so a caller of open() can tell which button was pressed.
 */
package com.dravera.pas.platform.gui.migration;

import com.dravera.pas.platform.gui.internal.PASMessages;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class PreparerIsMissingDialog extends Dialog {
	/**
	 * Filled in when the class loads from Display.getCurrent(), which is only non-null on the UI
	 * thread, so the class must first be loaded there; SWT system images are shared and must not
	 * be disposed.
	 */
	private static Image INFO_WARNING;
	static { INFO_WARNING = Display.getCurrent().getSystemImage(SWT.ICON_WARNING); }
	private static String downloadURLMessage;
	
	static {
		IPreferencesService service = Platform.getPreferencesService();
		// The lookup uses this class's package name as the qualifier and the key
		// "migrationToolUrl", and falls back to the built-in URL when no value is set; null
		// contexts mean the service's default scope order.
		String downloadURL = service.getString(PreparerIsMissingDialog.class.getPackage().getName(), "migrationToolUrl", "http://www.vendor.example/", null);
		downloadURLMessage = NLS.bind(PASMessages.PreparerIsMissingDialog_DownloadURL, downloadURL);
	}
	
	
	
	public PreparerIsMissingDialog(Shell parentShell) {
		super(parentShell);
		// Replaces the Dialog's default trim with a title bar only, so the shell has no close or
		// resize trim.
		setShellStyle(SWT.TITLE);
	}


	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.PreparerIsMissingDialog_TITLE);
	}


	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite)super.createDialogArea(parent);
		// Two columns: the first holds the warning icon or an empty placeholder, the second holds
		// the text, so every later row needs a filler label to keep the link in the second column.
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.marginLeft = 5;
		gl_container.marginTop = 5;
		gl_container.marginWidth = 0;
		gl_container.marginHeight = 0;
		container.setLayout(gl_container);
		
		Label labelWarningImage = new Label(container, SWT.NONE);
		labelWarningImage.setImage(INFO_WARNING);
		
		Label labelDescription = new Label(container, SWT.WRAP);
		labelDescription.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		labelDescription.setText(PASMessages.PreparerIsMissingDialog_MESSAGE);
		
		// empty row
		new Label(container, SWT.NONE);
		
		// Sits in the second column beside the empty label added just before it.
		Link link = new Link(container, SWT.NONE);
		link.setText(downloadURLMessage);
		link.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					// SWT puts the clicked anchor's href into the event text, or its visible text
					// when it has no href.
					URL url = new URL(e.text);
					PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(url );
				} catch(PartInitException ex) {
					// Failures are only printed to stderr, and the dialog stays open.
					ex.printStackTrace();
				} catch (MalformedURLException ex) {
					ex.printStackTrace();
				}
			}
		});
		
		// empty rows
		new Label(container, SWT.NONE);
		// Together with the label above, this fills one whole two-column row as bottom spacing.
		new Label(container, SWT.NONE);

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// JFace's own buttonPressed does nothing for RETRY_ID or CLOSE_ID, so these listeners are
		// what set the return code and close the dialog.
		Button button = createButton(parent, IDialogConstants.RETRY_ID, IDialogConstants.RETRY_LABEL, false);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onRetry();
			}
		});
		Button button_1 = createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		button_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onClose();
			}
		});
	}


	protected void onClose() {
		// Close is reported as CANCEL_ID, the same result the caller gets from a cancel.
		setReturnCode(IDialogConstants.CANCEL_ID);
		close();
	}


	protected void onRetry() {
		// Retry is reported as OK_ID, which the caller can use to try again.
		setReturnCode(IDialogConstants.OK_ID);
		close();
	}


	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed size in pixels: 485 wide and 211 high.
		return new Point(485, 211);
	}

}
