/*
 * Information dialog that lists, by name, the watched variables it is given, under a fixed message
 * about undeployed watch variables.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class UndeployedWatchedVariablesDialog extends PilzTitleAreaDialog {

	/**
	 * Supplied by the caller and read only when the dialog area is built.
	 */
	List<WatchedVariable> _varList;
	
	public UndeployedWatchedVariablesDialog(Shell shell, String shell_name, List<WatchedVariable> vars) {
		super(shell,shell_name);
		_varList = vars;
	}
	
	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 200;
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
		// The list reuses the panel's GridData, so it too fills both directions with a height hint
		// of 200.
		ListViewer watchedVariableList= new ListViewer(mainPanel,  SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		watchedVariableList.getList().setLayoutData(gridData);		
		
		// Names are added in list order, with no sorting, since the viewer has no comparator set.
		for(WatchedVariable var : _varList){
			String varName = var.getVarName();
			watchedVariableList.add(varName);
		}
		// The message is set at information level, so the title area shows it as information
		// rather than as an error.
		setMessage(ResourceMessages.VW_UNDEPLOYED_WATCH_VARIABLE_msg, IMessageProvider.INFORMATION);
		return mainPanel;
	}
}
