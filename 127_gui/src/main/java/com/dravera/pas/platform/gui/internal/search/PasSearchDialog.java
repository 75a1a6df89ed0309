/*
 * Replaces the stock search dialog's button bar with one Find button and one Cancel button, and
 * sends a Find press on to the currently selected search page. The Find button is held in a static
 * field, so page code can enable or disable it through setSearchState without a reference to the
 * dialog. That field holds the button of whichever dialog built its button bar most recently.
 * Before the page runs its search, performAction hands this dialog to the page.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.search.internal.ui.SearchDialog;
import org.eclipse.search.ui.ISearchPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This GUI class creates Search dialog box that is used to perform Text Search and Global Search.
 */
public class PasSearchDialog extends SearchDialog {
	
	/**
	 * Custom button id that createButtonBar gives to the Find button and that performAction
	 * matches to start a search.
	 */
	private static final int SEARCH_ID= 1025;
	private static Button _searchButton;
	
	/**
	 * The logger to log.
	 */
	private static Logger logger = null;

	/**
	 * This method sets the logger object
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PasSearchDialog.class);
		}
		return logger;	
	}
	
	public PasSearchDialog(IWorkbenchWindow window, String initialPageId) {
		super(window, initialPageId);	
	}
	
	/**
	 * @see Dialog#createButtonBar(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createButtonBar(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout= new GridLayout();
		// The column count starts at zero and grows with each control: the filler label adds one
		// below, and Dialog.createButton adds one for each button it creates, so the row lays out
		// as label, Find, Cancel.
		layout.numColumns= 0;
		layout.marginHeight= convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
		layout.marginWidth= convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
		layout.verticalSpacing= convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_SPACING);
		layout.horizontalSpacing= convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(composite, SWT.NONE);
		// The label takes the spare horizontal space, which pushes both buttons to the right edge
		// of the bar.
		label.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout.numColumns++;	

		// The button is kept in the static field so setSearchState can reach it later.
		_searchButton= createActionButton(composite, SEARCH_ID, PASMessages.TextSearchDialog_BUTTON_Search, true);
		_searchButton.setEnabled(true);
		createButton(composite, IDialogConstants.CANCEL_ID, PASMessages.TextSearchDialog_BUTTON_Cancel, false);
		return composite;
	}


	/**
	 * This method is called by the String Search Page class
	 */
	public static void setSearchState(boolean isEnabled) {
		// Before any dialog has built its button bar the field is null, and the call does nothing.
		if (_searchButton != null) {
			_searchButton.setEnabled(isEnabled);
		}
	}
	
	protected boolean performAction(int actionId) {
		boolean returnValue = true;
		switch (actionId) {
		case SEARCH_ID:
			getLogger().log(UserActions.USER_ACTION, "Find button is clicked on Search dialog");
			// The page is handed this dialog before it searches, and the page's own result becomes
			// this method's return value.
			if (getSelectedPage() != null && getSelectedPage() instanceof ISearchPage) {
				((TextSearchPage) getSelectedPage()).setPasSearchDialog(this);
				returnValue = ((ISearchPage) getSelectedPage()).performAction();
			}
			break;
		// Cancel always reports success, and any unknown id returns false.
		case IDialogConstants.CANCEL_ID:
			returnValue = true;
			break;
		default:
			returnValue = false;
		}
		return returnValue;
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.TextSearchDialog_TITLE);
		// Attaches the search dialog help context to the shell, so the help key opens the standard
		// search dialog help.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(newShell, "org.eclipse.search.search_dialog_context");
	}
}
