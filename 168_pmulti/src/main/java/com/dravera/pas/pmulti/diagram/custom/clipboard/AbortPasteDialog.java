/*
 * Shows a title-area dialog with a scrollable single-column list. Each row holds one map key
 * followed by its set of names, separated by commas. The dialog's message is set at information
 * level.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 *This class opens a dialog which displays the name of POU/Blocks and their instances that
 *are causing a name conflict
 */
public class AbortPasteDialog extends PilzTitleAreaDialog {

	/**
	 * Keys are POU names and values the instance names listed after each; the map is read when the
	 * dialog area is built.
	 */
	Map<String,Set<String>> _duplicateNames;
	public AbortPasteDialog(Shell shell,String shell_name,Map<String,Set<String>> duplicateNames) {
		super(shell,shell_name);
		this._duplicateNames = duplicateNames;
	}

	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		// The panel and the list share a height hint of 200, so the list asks for about that much
		// room and grows with the dialog.
		gridData.heightHint = 200;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		ListViewer duplicateList = new ListViewer(mainPanel, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		GridData listData = new GridData(GridData.FILL_BOTH);
		listData.heightHint = 200;
		duplicateList.getList().setLayoutData(listData);

		// Rows appear in the map's key iteration order.
		Iterator<String> iter =  _duplicateNames.keySet().iterator();
		while (iter.hasNext()) {
			String pouName = iter.next();
			Iterator<String> blockNames = _duplicateNames.get(pouName).iterator();
			String pouTypeAndInstance = pouName + " : ";
			
			while (blockNames.hasNext())
			  pouTypeAndInstance +=  (blockNames.next() + ", ");
			
			
			  // The text after the last comma is cut off, which removes the trailing separator:
			  // key "PouA" with names {"b1","b2"} builds "PouA : b1, b2, " and becomes "PouA : b1,
			  // b2".
			  pouTypeAndInstance = pouTypeAndInstance.substring(0, pouTypeAndInstance.lastIndexOf(","));
			  duplicateList.add(pouTypeAndInstance);
		}
		setMessage(PASmultiMessages.PASTE_MSG_CANNOT_PASTE_PROTECTED_POUS_AND_ITS_INSTANCES_WITH_NAMECONFLICTS, IMessageProvider.INFORMATION);
		return mainPanel;
	}

}
