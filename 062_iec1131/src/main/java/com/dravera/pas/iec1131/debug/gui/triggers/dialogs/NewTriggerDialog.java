package com.dravera.pas.iec1131.debug.gui.triggers.dialogs;

import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.gui.treehierarchy.CallTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIPouCallNode;
import com.dravera.pas.iec1131.logic.utils.StandardNameValidation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.CallTreeController;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class is responsible for a dialog window that makes it possible to
 * create new triggers.
 */
public class NewTriggerDialog extends PilzTitleAreaDialog {
	// A list containing the selected call path
	private List<String> _cPath = null;
	// reference to the new trigger
	private Trigger _trigger;
	// The new trigger name
	private String _triggerName;
	// POU used for the call tree
	private POU _pou;

	// This validation class verifies that there are no unwanted letters
	private StandardNameValidation _nameValidation;

	private ITriggerUserDialog _parentDlg;

	/**
	 * The constructor of the class which also needs the POU for the call tree
	 * and a reference to its parent dialog.
	 */
	public NewTriggerDialog(Shell parent, POU pou, ITriggerUserDialog parentDlg) {
		super(parent, ResourceMessages.NewTrigger_TITLE);
		// The trigger is created up front but is only added to the controller when OK is pressed.
		// On cancel it is discarded.
		_trigger = ModelFactoryImpl.init().createTrigger();
		_pou = pou;
		_nameValidation = new StandardNameValidation();
		_parentDlg = parentDlg;
	}

	/**
	 * OK button was pressed, so finally store the trigger
	 */
	@Override
	protected void okPressed() {
		// Set the name in the new trigger and add the call path to it
		_trigger.setTriggerName(_triggerName);
		// _cPath is set at this point, because OK is only enabled by verifyName after a call path
		// has been chosen.
		_trigger.getCallPath().addAll(_cPath);
		// Add the new trigger to the list of triggers in the TriggersController
		TriggersController.getInstance().addTrigger(_trigger);
		// The trigger is added to the controller first, so the parent dialog can find it by name
		// once it is told about it.
		_parentDlg.setTrigger(_trigger);
		super.okPressed();
	}

	/**
	 * Creates the OK and Cancel buttons and sets the dialog`s the state
	 * incomplete
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// This runs after super because the buttons only exist once super has returned. OK stays
		// disabled until verifyName passes.
		setPageComplete(false);
	}

	/**
	 * Builds the area of the dialog where all the text labels etc. are located
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// Create gridLayout and gridData for the mainPanel
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 300;

		// Create a composite with the gridLayout and the gridData
		Composite mainPanel = new Composite(parent, 0);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// Create the name label element
		Label name_lbl = new Label(mainPanel, 0);
		name_lbl.setText(ResourceMessages.ChooseTriggerName_LABEL);

		// Create the text field for the trigger name
		final Text triggerName = new Text(mainPanel, SWT.BORDER);

		// Set the size of the text field
		triggerName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Listener of the text field is executed when the name of the trigger
		// is changed
		triggerName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The name is read and checked again on every edit.
				_triggerName = triggerName.getText();

				verifyName(_triggerName);
			}
		});

		// Create the call path label element
		Label cPath_lbl = new Label(mainPanel, 0);
		cPath_lbl.setText(ResourceMessages.ChooseCallPath_LABEL);

		// Format the call path label element
		GridData cPathGridData = new GridData();
		cPathGridData.horizontalAlignment = SWT.FILL;
		cPathGridData.horizontalSpan = 3;
		cPath_lbl.setLayoutData(cPathGridData);

		// Create a tree viewer in which the call path can be selected
		final TreeViewer _viewer = new TreeViewer(mainPanel, SWT.MULTI | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.FULL_SELECTION);

		// Setup providers for the tree viewer
		// The call tree nodes are platform instance tree nodes, shown as the call tree view shows them
		_viewer.setContentProvider(new TreeViewContentProvider());
		_viewer.setLabelProvider(new TreeViewLabelProvider());

		// Open the call tree with the call nodes for the tree viewer
		if (_pou != null) {
			IPlatformInstanceTreeNode root = CallTreeOrganiser.getInstance()
					.getCallTree(_pou);
			if (root != null)
				CallTreeController.getInstance().openCallTree(_viewer, root);
		}

		// Set the size of the tree viewer
		GridData viewerGridData = new GridData(GridData.FILL_BOTH);
		// Format the tree viewer
		viewerGridData.horizontalAlignment = SWT.FILL;
		viewerGridData.verticalAlignment = SWT.FILL;
		viewerGridData.horizontalSpan = 1;
		viewerGridData.verticalSpan = 10;
		_viewer.getTree().setLayoutData(viewerGridData);

		// Selection listener of the tree viewer is executed when one of the
		// elements of the tree item is selected
		_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Store the currently selected element
				TreeSelection selection = (TreeSelection) event.getSelection();
				// If there is a call path selected
				if (!selection.isEmpty()) {
					// Copy the whole call path into the _cPath list
					TreePath path = selection.getPaths()[0];
					// Only the first selected path is used, even though the tree allows multiple
					// selection. Each selection replaces the earlier path with the labels from the
					// root down to the selected node. An empty selection keeps the previous path.
					_cPath = new ArrayList<String>();
					for (int i = 0; i < path.getSegmentCount(); i++) {
						// Every segment on the path is expected to be a GUIPouCallNode.
						_cPath.add(((GUIPouCallNode) path.getSegment(i)).getLabel());
					}
				}
				// The name is checked again, so choosing a path can enable OK once the name is
				// valid.
				verifyName(_triggerName);
			}
		});

		setTitle(ResourceMessages.TriggerDlg_TITLE);
		// The initial message prompts the user before anything has been entered.
		setErrorMessage(ResourceMessages.MSG_NewTrigger);
		return mainPanel;
	}

	/**
	 * This method verifies the value insert into the triggerName text field. it
	 * makes sure that: - a name is set - all characters are valid for an IEC
	 * element - the trigger name does not exist and - the call path is set
	 */
	protected void verifyName(String name) {
		// Deactivate the OK button so that the new trigger won't be created
		setPageComplete(false);

		// The checks run in order: name syntax, then duplicate name, then call path. Only the
		// first failure is reported. The duplicate check uses the exact, case-sensitive name match
		// of getTriggerByName.
		if (!_nameValidation.isValid(name))
			setErrorMessage(_nameValidation.getErrorText());
		else if (TriggersController.getInstance().getTriggerByName(name) != null)
			setErrorMessage(ResourceMessages.MSG_TriggerAlreadyExists);
		else if (_cPath == null)
			setErrorMessage(ResourceMessages.ChooseCallPath_LABEL);
		else {
			setErrorMessage(null);
			setPageComplete(true);
		}
	}
}
