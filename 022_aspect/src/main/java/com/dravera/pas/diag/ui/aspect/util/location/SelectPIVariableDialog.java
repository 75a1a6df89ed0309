/*
 * Shows a dialog where the user picks a variable node for a location info from a filtered instance
 * tree. The constructor stores the tree root, the location info and the logical address;
 * createPilzDialogArea builds the tree; okPressed accepts the selected node only when its link
 * resolves to a variable, and getResult then returns that link.
 */
package com.dravera.pas.diag.ui.aspect.util.location;

import com.dravera.pas.diag.ui.aspect.util.location.visitors.PITLocInfoPIVarFilter;
import com.dravera.pas.diag.ui.common.resources.Messages;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.controls.ITreeSelectorHandler;
import com.dravera.pas.iec1131.debug.gui.common.controls.TreeSelector;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.ErrorFilter;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.locationInfo.PITMultiLocInfoPIVarFilter;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class SelectPIVariableDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler {

	private IPlatformInstanceTreeNode _itRoot;
	private TreeSelector _treeSelector;
	private LocationInformation _locationInfo;
	/**
	 * Set in okPressed as soon as a node is selected, before its link is resolved; null until
	 * then.
	 */
	private Link _selectedVarLink;
	private Link _logicalAddress;
	
	/**
	 * The location info is used only to find the project in okPressed, and the logical address
	 * only feeds the PI-variable filter.
	 */
	public SelectPIVariableDialog(Shell parent, IPlatformInstanceTreeNode treeRoot, LocationInformation locationInfo, DiagnosticLocationInformationUtils.ProgramTypeEnumeration progType, Link logicalAddress) {
		super(parent,PASMessages.DefaultDialogHeader_TITLE);

		_itRoot= treeRoot;
		_locationInfo = locationInfo;
		_logicalAddress = logicalAddress;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 4;
		// Two-column grid filling the dialog, with a preferred height of 370 pixels.
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 370;
		
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
		Image image = DebugUIPlugin.getDefault().getImageRegistry().get("icon.network"); //$NON-NLS-1$
		// The network icon goes on the first child node only when the image is registered and the
		// root has children.
		if((image != null) && !_itRoot.getChildren().isEmpty() && (_itRoot.getChildren().get(0)!= null)){
			((IPlatformInstanceTreeNode)_itRoot.getChildren().get(0)).setImage(image);
		}
		// An empty root gets one folder node with an empty name so the tree still has content, and
		// the error message tells the user no variables were found.
		if(_itRoot.getChildren().isEmpty()){
			IPlatformInstanceTreeNode anchor = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(""); //$NON-NLS-1$
			_itRoot.addChild(anchor);
			setErrorMessage(Messages.SelectPIVariable_NoVariablesFound_MESSAGE);
		}
		_treeSelector = new TreeSelector(mainPanel, this, 2);

		_treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
		_treeSelector.getViewer().setContentProvider(new TreeViewContentProvider());
		_treeSelector.getViewer().setInput(_itRoot);
		// The viewer shows a node only if all three filters select it.
		_treeSelector.getViewer().addFilter(new PITMultiLocInfoPIVarFilter());
		_treeSelector.getViewer().addFilter(new PITLocInfoPIVarFilter(_logicalAddress,_itRoot));
		_treeSelector.getViewer().addFilter(new ErrorFilter());
		
		_treeSelector.setRoot(_itRoot);

		_treeSelector.addWidgets(-1);			

		setTitle(Messages.SelectPIVariable_CAPTION);
		
		return mainPanel;
		}

	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		super.createButtonsForButtonBar(parent);
	}
	
	/**
	 * Check-state changes need no handling here; the selection is read once, in okPressed.
	 */
	public void notifyNodeSelected(CheckStateChangedEvent event) {
	}

	public Link getResult() {
		return _selectedVarLink ;
	}

	/**
	 * Closes the dialog with OK only when the selected node's link resolves, in the location
	 * info's project, to an IMAbstractVariable interface. Otherwise, or with nothing selected, the
	 * caption text is shown as error message and the dialog stays open.
	 */
	@Override
	protected void okPressed() {		
		IPlatformInstanceTreeNode selectedNode = _treeSelector.getSelectedNode();
		if(selectedNode!=null){		
			_selectedVarLink = selectedNode.getLink();
			LinkResult resolvedPOULink = LinkResolverService.getInstance().resolve(PlatformUIPlugin.getProjectManager().getPasProject(_locationInfo),_selectedVarLink);
			if(resolvedPOULink!=null && resolvedPOULink.getInterface() instanceof IMAbstractVariable){
				super.okPressed();
			}
			else {
				setErrorMessage(Messages.SelectPIVariable_CAPTION);
				return;
			}
		}
		else {
			setErrorMessage(Messages.SelectPIVariable_CAPTION);		
		}
	}
}
