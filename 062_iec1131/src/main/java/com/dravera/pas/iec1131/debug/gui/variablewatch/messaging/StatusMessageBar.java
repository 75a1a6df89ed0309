package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Status bar for the variable sheet
 */
public class StatusMessageBar implements IStatusMessageBar {
	/**
	 * The status text
	 */
	private Text _statusText;

	/**
	 * The log button to the variable list message log
	 */
	private Button _viewLogButton;

	/**
	 * The message log dialog...to view all stored messages
	 */
	private VariableListMessageDialog _messageListDialog = null;

	/**
	 * The parent composite to the statust bar
	 */
	private Composite _parent;

	/**
	 * Disposes the message bar
	 */
	public void dispose() {
		// Null until create() has run. create() calls this first to drop previous controls.
		if (_statusText != null) {
			_statusText.dispose();
		}
		if (_viewLogButton != null) {
			_viewLogButton.dispose();
		}
	}

	/**
	 * Sets the status in the message bar and adds it to the message log
	 * 
	 * @param info
	 *            status information to display
	 */
	public void setStatus(DebugStatusInformation info) {
		// Needs create() to have run and info to be non-null.
		String message = info.getMessage();
		
		// Filter possible \n in strings
		_statusText.setText(message.contains("\n")? message.replace("\n", ""): message); //$NON-NLS-1$ //$NON-NLS-2$  
		
		// Every message shown in the bar is also kept in the shared message log.
		WatchListsMessageLog.getInstance().addMessage(info);
	}

	/**
	 * Creates the status bar on the parent composite in the variable sheet
	 * 
	 * @param parent
	 *            the composite parent
	 * @param view
	 *            the main varaiable sheet
	 */
	public void create(Composite parent, WatchListView view) {
		// Calling create() again replaces the earlier status text control.
		dispose();
		_parent = parent;
		// This bar is passed in so the dialog can report opening and closing through
		// IStatusMessageBar.
		_messageListDialog = VariableListMessageDialog.getInstance(_parent
				.getShell(), this);

		// Create text control to display message
		GridData controlData = new GridData(SWT.BEGINNING, SWT.BEGINNING, true, true);
		controlData.verticalAlignment = GridData.CENTER;
		_statusText = new Text(_parent, SWT.NULL);
		_statusText.setLayoutData(controlData);

		// create a new small font for the message mar
		Font _defaultFont = DebugUIPlugin.getDefault().getFontRegistry().get(
				"defaultFont"); //$NON-NLS-1$
		// first we'll create a new font "Arial8" our default font
		FontData listFData = _defaultFont.getFontData()[0];
		// Copies the default font's first FontData and changes only its name and height (8
		// points). Each create() stores it again under "Arial8".
		listFData.setName("Arial"); //$NON-NLS-1$
		listFData.setHeight(8);
		// store the font data with an identifier
		DebugUIPlugin.getDefault().getFontRegistry().put("Arial8", //$NON-NLS-1$
				new FontData[] { listFData });
		// now set this font to the fields...
		_statusText.setFont(DebugUIPlugin.getDefault().getFontRegistry().get(
				"Arial8")); //$NON-NLS-1$

		_statusText.setForeground(DebugUIPlugin.getDefault().getColorRegistry()
				.get("purewhite")); //$NON-NLS-1$

		_statusText.setText(""); //$NON-NLS-1$
		// Read-only, so messages can be selected but not edited.
		_statusText.setEditable(false);

		// The log button
		controlData = new GridData(SWT.END, SWT.BEGINNING, false, true);
		controlData.minimumHeight = 18;
		controlData.verticalAlignment = GridData.CENTER;
		// A toggle button whose label is later set by messageDialogOpening and
		// messageDialogClosing.
		_viewLogButton = new Button(_parent, SWT.FLAT | SWT.TOGGLE);
		if (!VariableListMessageDialog.isAlreadyOpen()) {
			_viewLogButton.setText(ResourceMessages.OpenVariableListLog_LABEL);
		} else {
			_viewLogButton.setText(ResourceMessages.CloseVariableListLog_LABEL);
		}
		_viewLogButton.setLayoutData(controlData);
		_viewLogButton.addListener(SWT.Selection, new ViewLogListener(this));
	}

	/**
	 * Listener to open or close the message log.
	 */
	class ViewLogListener implements Listener {
		/**
		 * parent status bar
		 */
		public StatusMessageBar _messageBar;

		/**
		 * CTOR
		 * 
		 * @param bar
		 *            status bar
		 */
		public ViewLogListener(StatusMessageBar bar) {
			_messageBar = bar;
		}

		/**
		 * Handler for open message log button
		 */
		@Override
		public void handleEvent(Event event) {
			// Opens or closes based on the dialog's own open state, not on the button's toggle
			// state.
			if (!VariableListMessageDialog.isAlreadyOpen()) {
				_messageListDialog.open();
			} else {
				_messageListDialog.close();
			}
		}
	}

	@Override
	public void messageDialogClosing() {
		// The dialog may report closing after the view's button is gone, so disposed buttons are
		// skipped.
		if (!_viewLogButton.isDisposed()) {
			_viewLogButton.setText(ResourceMessages.OpenVariableListLog_LABEL);
		}
	}

	@Override
	public void messageDialogOpening() {
		if (!_viewLogButton.isDisposed()) {
			_viewLogButton.setText(ResourceMessages.CloseVariableListLog_LABEL);
		}
	}
}
