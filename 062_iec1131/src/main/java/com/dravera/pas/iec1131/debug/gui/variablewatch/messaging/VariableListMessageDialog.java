/*
 * Shows the shared watch-list message log as a two-column tree of time and message, in one dialog
 * instance shared across callers. getInstance creates that instance on the first call and collects
 * every distinct non-null status bar it is given; open and close tell all collected bars and set
 * the static open flag. Building the dialog area registers the dialog as a listener on
 * WatchListsMessageLog, and close unregisters it. The log pushes each change to
 * handleNewInformation, which replaces the tree input and enables the Clear All button only when
 * messages exist; pressing that button clears the log, which calls back into the same method.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class VariableListMessageDialog extends PilzTitleAreaDialog implements IVariableListMessageListener {

	/**
	 * Starts empty and is replaced in createViewer by the log's own live list, so
	 * createButtonsForButtonBar sees the current message count.
	 */
	private List<DebugStatusInformation> _messages = new ArrayList<DebugStatusInformation>();
	private TreeViewer _viewer = null;
	/**
	 * Static, so it reports the state of the single shared instance.
	 */
	private static boolean IS_OPEN = false;
	/**
	 * Custom button id for Clear All, kept apart from the standard ids in IDialogConstants.
	 */
	private int _clearID = 9999;
	private IStatusMessageBar _statusBar = null;
	/**
	 * Static and duplicate-free, so every caller's status bar is told of each open and close.
	 */
	private static List<IStatusMessageBar> _statusBars = new ArrayList<IStatusMessageBar>();
	public static VariableListMessageDialog _instance = null;
	
	/**
	 * Only the first call's parent is used; later calls only add their status bar to the shared
	 * list.
	 */
	public static VariableListMessageDialog getInstance(Shell parent, IStatusMessageBar statusBar){
		//register
		if(_instance == null){
			_instance = new VariableListMessageDialog(parent, statusBar);
		}
		
		// On the first call the constructor has already added statusBar, so this contains check
		// stops a second entry.
		if((statusBar != null) && !_statusBars.contains(statusBar)){
			_statusBars.add(statusBar);
		}
		return _instance;
	}

	private VariableListMessageDialog(Shell parent, IStatusMessageBar statusBar) {
		super(parent, PASMessages.DefaultDialogHeader_TITLE);
		_instance = this;
		_statusBar = statusBar;
		if(_statusBar != null){
			_statusBars.add(_statusBar);
		}
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {

		setTitle(ResourceMessages.VariableListMessageLog_TITLE);

		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 250;

		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		createViewer(mainPanel);
		// Register this viewer to the log
		WatchListsMessageLog.getInstance().registerListener(this);
		return mainPanel;
	}

	private TreeViewer createViewer(Composite parent) {

		_viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		// RECREATE rebuilds the tooltip for each cell instead of reusing one.
		ColumnViewerToolTipSupport.enableFor(_viewer, ToolTip.RECREATE);

		Tree tree = _viewer.getTree();
		GridData gridData = new GridData(GridData.FILL_BOTH);
		tree.setLayoutData(gridData);
		tree.pack();

		TreeColumn timeStampColumn = new TreeColumn(tree, SWT.LEFT);
		timeStampColumn.setText(ResourceMessages.Common_Time_Label);
		timeStampColumn.setWidth(110);
		TreeViewerColumn timestampColView = new TreeViewerColumn(_viewer, timeStampColumn);
		VariableListMessageDialogLabelProvider labelProvider = new VariableListMessageDialogLabelProvider();
		// One label provider instance serves both columns and the viewer itself, so its colors are
		// created once.
		timestampColView.setLabelProvider(new TreeColumnViewerLabelProvider(labelProvider));

		TreeColumn messageColumn = new TreeColumn(tree, SWT.LEFT);
		messageColumn.setText(ResourceMessages.VariableListMessageLogMessage_LABEL);
		messageColumn.setWidth(520);
		TreeViewerColumn messageColView = new TreeViewerColumn(_viewer, messageColumn);
		messageColView.setLabelProvider(new TreeColumnViewerLabelProvider(labelProvider));

		_viewer.setLabelProvider(labelProvider);
		_viewer.setContentProvider(new VariableListMessageDialogContentProvider());

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// The first input is the log's list in arrival order; later updates from the log arrive
		// newest first.
		_messages = WatchListsMessageLog.getInstance().getMessages();
		_viewer.setInput(_messages);
		
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_viewer.getTree());

		return _viewer;
	}
	
	/**
	 * @return: True if the dialog is currently open, else false
	 */
	public static boolean isAlreadyOpen(){
		return IS_OPEN;
	}

	@Override
	public boolean close() {
		// Unregistered before closing so the log stops calling into a viewer whose widgets are
		// being disposed.
		WatchListsMessageLog.getInstance().unregisterListener(this);		
		for(IStatusMessageBar statusBar : _statusBars){
			statusBar.messageDialogClosing();
		}
		IS_OPEN = false;
		return super.close();
	}

	@Override
	public void handleNewInformation(List<DebugStatusInformation> messages) {
		// Input is the newest-first copy built by the log, not the log's own list.
		_viewer.setInput(messages);
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_viewer.getTree());
		// For example, an empty list after Clear All disables the Clear All button.
		if(messages.size() > 0){
        	getButton(_clearID).setEnabled(true);
        }
        else{
        	getButton(_clearID).setEnabled(false);
        }
		_viewer.setSelection(null, true);
		_viewer.refresh();
	}
	
	@Override
	public int open(){
		IS_OPEN = true;
		for(IStatusMessageBar statusBar : _statusBars){
			statusBar.messageDialogOpening();
		}
		return super.open();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent){
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, _clearID, ResourceMessages.VariableListMessageDialogClearAll_LABEL, false);
        // The dialog area is built before the button bar, so _messages already holds the log's
        // list here.
        if(_messages.size() > 0){
        	getButton(_clearID).setEnabled(true);
        }
        else{
        	getButton(_clearID).setEnabled(false);
        }
	}
	
	@Override
	protected void buttonPressed(int buttonId) {
		if(buttonId == _clearID){
			// clearLog notifies listeners with an empty list, so this dialog disables Clear All
			// through handleNewInformation; the id is then passed on to the superclass's handling.
			WatchListsMessageLog.getInstance().clearLog();
		}
		super.buttonPressed(buttonId);
	}
}
