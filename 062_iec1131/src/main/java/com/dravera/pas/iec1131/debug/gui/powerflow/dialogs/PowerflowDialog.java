/*
 * Lets the user pick the instance of a Program in the debug instance tree for which a powerflow
 * view is opened, then opens or reuses that view. performAction is the entry point: it refuses
 * when five or more powerflow instances are open, looks up the instances of the POU, and either
 * starts at once for a single instance or opens the dialog, whose tree shows only paths to those
 * instances. Confirming runs the same startPowerFlowViewFor path, which checks device and online
 * state unless debugging is faked. It then registers an instance with PowerflowVWController and
 * shows the LD or textual view, placed by model id or by line number.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.dialogs;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.PowerflowPreferences;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.common.controls.ITreeSelectorHandler;
import com.dravera.pas.iec1131.debug.gui.common.controls.TreeSelector;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeProxy;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.ErrorFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPathToGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.bindings.Trigger;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.ErrorViewPart;

/**
 * Dialog for choosing the POU instance for which a powerflow view is opened.
 */
public class PowerflowDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler {
	private Trigger _trigger;
	/** Gives the pou from wich the powerflow is opened */
	private Program _pou;
	/**
	 * Model element to show in an LD view, null when none was given; the line number stays -1
	 * unless the line-number constructor set it, and it is used only for non-LD POUs.
	 */
	private String _modelID = null;
	private int _lineNumber = -1;

	/** The project owning the PLC configuration **/
	private IPasProject _project;
	/** The root node of the instance tree */
	private IPlatformInstanceTreeNode _itRoot;
	/** The TreeSelector displaying the instance tree */
	private TreeSelector _treeSelector;

	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger = null;

	public PowerflowDialog(Shell parent, Program pou, String modelID) {
        this(parent, pou);
        _modelID = modelID;
    }
	
	public PowerflowDialog(Shell parent, Program pou, int lineNumber) {
        this(parent, pou);
        _lineNumber = lineNumber;
    }

	public PowerflowDialog(Shell parent, Program pou) {
		super(parent, ResourceMessages.StartPowerflow_TITLE);
		_pou = pou;
		// The project is looked up once from the POU and used with the tree root to find the POU's
		// instance nodes.
		_project = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
	}
	
	public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(PowerflowDialog.class);
        }
        return logger;
    }

	/**
	 * Does not call super directly; startPowerFlowViewFor closes the dialog itself and then opens
	 * the view.
	 */
	protected void okPressed() {
		startPowerFlowViewFor(_treeSelector.getSelectedNode());
	}
	
	private void startPowerFlowViewFor(IPlatformInstanceTreeNode node) {
		getLogger().log(UserActions.USER_ACTION,
                "Ok is pressed on Powerflow Dialog, " + node  + " is selected in the tree");
		// The dialog is closed before any check, so a failed check below returns with the dialog
		// gone and no view opened.
		super.okPressed();

		// With fake debugging the blocking-action, runtime-address and device checks are all
		// skipped.
		if (!WatchListFactory.isFakeDebugging()) {
			if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.POWERFLOW_CANNOT_msg)) {
				return;
			}
			if (!ProjectSyncUtil.isRuntimeBoundToRightAddress()) {
				return;
			}
			Set<String> deviceNames = DebugLogicUtilities.getNameOfDeviceWherePOUIsDeployed(node);
			// Only the first name from the set is used to fetch the device, and next() needs the
			// set to hold at least one name.
			String deviceName = deviceNames.iterator().next();
			ISSPDeviceService deviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
			ISSPDevice device = deviceService.getSSPDeviceInActiveProject(deviceName);
			boolean deviceSupportsOnlineChange = OnlineChangeUtils.deviceSupportsOnlineChange(device);
			// Startup goes ahead when the devices are in sync with the online program or the
			// device supports online change; it stops only when both are false.
			if (!WatchListFactory.getInstance().areDevicesInSyncWithOnlineProgram(deviceNames)
					&& !deviceSupportsOnlineChange) {
				return;
			}
		}

		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();		
		IWorkbenchPage page = win.getActivePage();
		
		// An instance already open for this node is activated and repositioned rather than opened
		// a second time.
		APowerflowVWInstance instOpen = PowerflowVWController.getInstance().getPWInstAlreadyOpen(node);
		if (instOpen == null) {
			APowerflowView view = null;
            IViewPart iViewPart = null;
			// The instance is registered before the view is shown because its tool handle serves
			// as the secondary view id, which gives each instance its own view part.
			APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().addPowerflow(_pou, node);
			try {
				if (_pou.getLanguage() == POULanguage.LD) {

					iViewPart = page.showView("com.dravera.pas.iec1131.debug.gui.views.ld.powerflow", pfInstance.getToolHandle(), IWorkbenchPage.VIEW_ACTIVATE);
                    
				} else {
					iViewPart = page.showView("com.dravera.pas.iec1131.debug.gui.views.powerflow", pfInstance.getToolHandle(), IWorkbenchPage.VIEW_ACTIVATE);
				} 
            } catch (PartInitException e) {
                // After the exception iViewPart stays null, and the check below cleans up and
                // reports it.
                ExceptionLogger.logException(e);
            	e.printStackTrace();
            } 
				
			// A failed showView leaves either null (after PartInitException) or an ErrorViewPart.
			// The error part is hidden and the instance without a view let go, as closing its view
			// does, before the error box is shown.
			if (iViewPart == null || iViewPart instanceof ErrorViewPart) {
			    if(iViewPart instanceof ErrorViewPart) {
			        page.hideView( iViewPart );
			    }
			    pfInstance.cleanup();
			    PowerflowVWController.getInstance().removePowerflow(pfInstance.getToolHandle(), 0);
            	
				GUIUtilities.showErrorBox(ResourceMessages.PowerflowDialog_ERROR, ResourceMessages.PowerflowDialog_PowerflowError);
                return;
            }
			
            // The cast relies on each view id being backed by the matching view class.
            if (_pou.getLanguage() == POULanguage.LD) {
 
                    view = (LadderPowerFlowView)iViewPart;

                } else {
                    view = (PowerflowView)iViewPart;
                }
			
			// The view is attached to the instance before it is positioned or auto-started.
			pfInstance.setView(view);

			// For LD the edit part is shown and the opening cleanup runs only when a model id was
			// given, while a textual view is always moved to the stored line number.
			if (_pou.getLanguage() == POULanguage.LD) {
                if(_modelID != null){
					((LadderPowerFlowView)view).getAndShowEditPart(_modelID);
					((LadderPowerFlowView)view).cleanupOnOpening();
				}
			} else {
				((PowerflowView)view).moveToLineNumber(_lineNumber);
			}
			
			// Preferences are initialised before the auto-start flag is read from the store.
			PowerflowPreferences.initPreferences(PlatformUI.getPreferenceStore());
			if (PlatformUI.getPreferenceStore().getBoolean(PowerflowPreferences.AUTO_START_NAME)) {
				view.getStartButton().run(false);
			}
		} else {
			// The reuse path only activates and repositions the view; it skips the opening cleanup
			// and auto-start.
			APowerflowView pfView = instOpen.getView();
			page.activate(pfView);
            if (_pou.getLanguage() == POULanguage.LD) {
                if(_modelID != null){
                    ((LadderPowerFlowView)pfView).getAndShowEditPart(_modelID);
                }
            } else {
                ((PowerflowView)pfView).moveToLineNumber(_lineNumber);
            }
		}
	}

	protected Control createPilzDialogArea(Composite parent) {
		GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 1;

		GridData gridData = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL);
        gridData.heightHint = 300;
        
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
        
        Label cPath_lbl = new Label(mainPanel, SWT.NONE);
        cPath_lbl.setText(ResourceMessages.ChooseCallPath_LABEL);
        GridData cPathGridData = new GridData();
        cPathGridData.horizontalAlignment = GridData.FILL;
        cPathGridData.horizontalSpan = 3;
        cPath_lbl.setLayoutData(cPathGridData);

		addInstanceTreePanel(mainPanel);

		// The dialog message names the POU whose instance is being chosen.
		setMessage(ResourceMessages.PowerflowDlg_TITLE + " " + _pou.getName());

		return mainPanel;
	}
    
    public void performAction(){
        
        // The count is taken from the controller's map of open instances, so a sixth powerflow is
        // refused.
        if (PowerflowVWController.getInstance().getPowerflowInstancesMap().size() > 4) {
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            GUIUtilities.showMessageDialog(shell, ResourceMessages.PowerflowDialog_ClosePowerflow,
                                           SWT.ICON_ERROR,
                                           new String[] { com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
            return;
        } 
        
        // The tree root has to be loaded before the POU's instances can be searched in it.
        getVarWatchInstanceTree();
        HashSet<IPlatformInstanceTreeNode> instances = PITUtils.findNodesForPOU(_pou, _project, _itRoot);

        if (instances == null || instances.isEmpty()) {
            GUIUtilities.showErrorBox("", ResourceMessages.MSG_PouNotDeployed);
            return;
        }
        
        // Several instances leave the choice to the user in the dialog, while a single one starts
        // the view at once without showing it.
        if (instances.size() > 1) {
            this.open();
        } else if (instances.size() == 1) {
           IPlatformInstanceTreeNode selectedNode = instances.iterator().next();
           startPowerFlowViewFor(selectedNode);
           return;
        }
    }

	/**
	 * @param mainPanel
	 */
	private void addInstanceTreePanel(Composite mainPanel) {
		_treeSelector = new TreeSelector(mainPanel, this, 2);
		_treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
		_treeSelector.getViewer().setContentProvider(new TreeViewContentProvider());
		getVarWatchInstanceTree();
		_treeSelector.getViewer().setInput(_itRoot);
		// Add filter that selects only instance tree paths leading to selected POU
		MatchingPOUFilter selectedPOUFilter = new MatchingPOUFilter(_pou, _project, _itRoot);
		_treeSelector.getViewer().addFilter(selectedPOUFilter);
		_treeSelector.getViewer().addFilter(new ErrorFilter());

		_treeSelector.setRoot(_itRoot);

		DebugUIPlugin.getDefault().getImageRegistry();
		_treeSelector.addWidgets(-1);

		// Select the first instance in the tree
		HashSet<IPlatformInstanceTreeNode> instances = PITUtils.findNodesForPOU(_pou, _project, _itRoot);
		if (instances == null || instances.isEmpty())
			return;

		// Preselects one instance; since the set is a HashSet, which one is picked among several
		// is not fixed.
		_treeSelector.selectNode(_treeSelector.findSingleTreeItem(instances.iterator().next().getLink()));
	}

	/**
	 * Loads the instance tree only once, so performAction and the tree panel share the same root.
	 */
	private void getVarWatchInstanceTree() {
		if (_itRoot == null) {
			_itRoot = DebugInstanceTreeProxy.getInstance().getInstanceTree();
		}
	}

	public void notifyNodeSelected(CheckStateChangedEvent event) {
		verifyComplete();
	}

	/**
	 * Page stays incomplete until the selected node's label ends with " : " plus the POU name,
	 * ignoring case; for a POU named Motor, a label "Main : MOTOR" passes and a label "Motor"
	 * alone fails.
	 */
	private void verifyComplete() {
		setPageComplete(false);
		IPlatformInstanceTreeNode selNode = _treeSelector.getSelectedNode();

		if (selNode == null) {
			setErrorMessage(ResourceMessages.SelectInstanceLeaf_LABEL);
			return;
		}

		// The label of the selected node must end with the name of the selected POU
		boolean found = true;

		if (!selNode.getLabel().toLowerCase().endsWith(" : " + _pou.getName().toLowerCase())) {
			found = false;
		}

		if (!found) {
			setErrorMessage(ResourceMessages.SelectInstanceLeaf_LABEL);
			return;
		}

		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * ViewFilter class that keeps only the instance tree nodes lying on a path
	 * to an instance of the given POU. To filter elements it must be registered
	 * in the TreeViewer with
	 * <code>_treeSelector.getViewer().addFilter( new MatchingPOUFilter(...) );</code>
	 */
	private class MatchingPOUFilter extends ViewerFilter {
		/**
		 * Every node on the path from each instance of the POU up to the root; shared ancestors
		 * are added once per instance, so entries can repeat.
		 */
		private ArrayList<IPlatformInstanceTreeNode> _notForFiltering;

		/**
		 * 
		 * @param pou
		 *            the POU to be matched
		 */
		public MatchingPOUFilter(Program pou, IPasProject project, IPlatformInstanceTreeNode itRoot) {
			HashSet<IPlatformInstanceTreeNode> instances = PITUtils.findNodesForPOU(pou, project, itRoot);

			PITPathToGetter pathGetter = new PITPathToGetter();
			_notForFiltering = new ArrayList<IPlatformInstanceTreeNode>();

			for (IPlatformInstanceTreeNode instance : instances) {
				// Reset before each walk so the path of one instance does not carry over into the
				// next.
				pathGetter.reset();
				instance.applyUp(pathGetter);
				_notForFiltering.addAll(pathGetter.getPath());
			}
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// Elements that are not instance tree nodes are always kept.
			if (element instanceof IPlatformInstanceTreeNode) {
				if (!_notForFiltering.contains(element))
					return false;
			}
			return true;
		}
	}

}
