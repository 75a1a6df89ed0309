package com.dravera.pas.platform.gui.help;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The help button of the program's dialogs: a "?" image in the button bar that calls the dialog's
 * own help.
 */
public class HelpDialogUtil {

	/** A dialog whose help the button shows */
	public interface IHelpButtonListener {
		void helpPressed();
	}

	private HelpDialogUtil() {
	}

	/**
	 * @return the tool bar with the help button, for TrayDialog.createHelpControl
	 */
	public static Control createHelpImageButton(Composite parent, final IHelpButtonListener listener) {
		((GridLayout) parent.getLayout()).numColumns++;
		ToolBar toolBar = new ToolBar(parent, SWT.FLAT | SWT.NO_FOCUS);
		toolBar.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER));
		ToolItem item = new ToolItem(toolBar, SWT.NONE);
		item.setImage(JFaceResources.getImage("dialog_help_image")); //$NON-NLS-1$
		item.setToolTipText(JFaceResources.getString("helpToolTip")); //$NON-NLS-1$
		item.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				listener.helpPressed();
			}
		});
		return toolBar;
	}
}
