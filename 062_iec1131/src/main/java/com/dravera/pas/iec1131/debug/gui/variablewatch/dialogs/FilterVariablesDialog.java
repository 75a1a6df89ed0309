/*
 * Shows a filter dialog with three radio buttons for the kind of variable (all, inputs only or
 * outputs only) and a checkbox tree of block instances, and stores the choices in the workbench
 * preference store. The constructor registers the defaults. When the dialog area is built, the
 * radio buttons and tree checks are restored from saved preferences, and okPressed writes them
 * back before the dialog closes. Check changes in the tree reach notifyNodeSelected, which keeps
 * the Select All and Deselect All buttons in step. The enabled state of Select All also serves as
 * the saved "all instances" flag. Static getters let other code read the saved filter without
 * opening the dialog.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs;

import com.dravera.pas.iec1131.debug.gui.common.controls.ITreeSelectorHandler;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.InstanceTreeFilter;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchInstanceTreeOrganiser;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.ErrorFilter;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.treeview.TreeViewContentProvider;
import com.dravera.pas.platform.gui.treeview.TreeViewLabelProvider;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class FilterVariablesDialog extends PilzTitleAreaDialog implements ITreeSelectorHandler 
    {
    
    private Button _inputButton;
    private Button _outputButton;
    private Button _allButton;
    private Button _deselectAllButton;
    private Button _selectAllButton;
    /**
     * Receives this dialog as its handler, so its check events arrive in notifyNodeSelected.
     */
    private CheckboxTreeSelector _treeSelector;
       
    /**
     * Preference keys. The chosen instance paths are stored under INSTANCE_PATH followed by an
     * index, starting at 0, and NUMBER_POUS_SELECTED holds how many there are.
     */
    private static final String ALL_VARS_SELECTED = "ALL_VARS_SELECTED";
    private static final String INPUT_VARS_SELECTED = "INPUT_VARS_SELECTED";
    private static final String ALL_POUS_SELECTED = "ALL_POUS_SELECTED";
    private static final String OUTPUT_VARS_SELECTED = "OUTPUT_VARS_SELECTED";
    private static final String NUMBER_POUS_SELECTED = "NUMBER_POUS_SELECTED";
    private static final String INSTANCE_PATH = "INSTANCE_PATH";
    
    /**
     * Static, so it holds the project of the most recently built dialog and is shared by all
     * instances.
     */
    private static IPasProject _pasProject;
    private static Logger logger = null;
    
    /**
     * Creates the logger on first use and reuses it afterwards.
     */
    public static Logger getLogger()
	    {
	    if(logger == null)
	        {
	        logger = PlatformCorePlugin.getLogger(FilterVariablesDialog.class);
	        }
	    return logger;
	    }
    
    /**
     * Contructor
     * 
     * @param parent
     * @param pasProject
     */
    public FilterVariablesDialog(Shell parent, IPasProject pasProject)
        {
        super(parent, ResourceMessages.Filters_TITLE);
        _pasProject = pasProject;
        // Registers the defaults before the dialog area reads any saved value, so a first run
        // opens with all variables and all instances selected.
        initPreferences();
        }
    
    protected Point getInitialSize()
        {
        // Fixed starting size in pixels: 500 wide and 575 high.
        return new Point(500, 575);
        }
    
    protected Control createPilzDialogArea(Composite parent)
        {
        GridLayout layout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        layout.numColumns = 1;

        // main area
        GridData layoutData = new GridData(GridData.FILL_BOTH);
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(layout);
        composite.setLayoutData(layoutData);

        // The variables group is built before the instance tree, so it appears above it in the
        // single-column layout.
        createVariablesGroup(composite);

        boolean isAllPOUsAffected = isAllPOUsAffectedSelectedFromPref();
        createPouInstancesGroup(composite, isAllPOUsAffected);        
        
        setMessage(ResourceMessages.MSG_Filters, IMessageProvider.INFORMATION);
        return composite;
        }
    
    /**
     * This method creates the Variables Group
     * 
     * @param composite
     */
    private void createVariablesGroup(Composite composite)
        {
        // With nothing saved, the defaults select only the All radio button.
        boolean isAllVarSelected = isAllVarsCheckedFromPref();
        boolean isInputVarsSelected = isInputsVarsOnlyCheckedFromPref();
        boolean isOutputVarsSelected = isOutputsVarsOnlyCheckedFromPref();
        
        Group group = new Group(composite, SWT.NONE);
        GridData groupGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        groupGridData.heightHint = 10;
        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        group.setText(ResourceMessages.Variables_LABEL);
        group.setLayout(layout);
        
        _allButton = new Button(group, SWT.RADIO);
        _allButton.setLayoutData(new GridData());
        _allButton.setText(ResourceMessages.All_LABEL);
        _allButton.setEnabled(true);
        _allButton.setSelection(isAllVarSelected);
        
        _inputButton = new Button(group, SWT.RADIO);
        _inputButton.setLayoutData(new GridData());
        _inputButton.setText(ResourceMessages.VariablesInput_LABEL);
        _inputButton.setEnabled(true);
        _inputButton.setSelection(isInputVarsSelected);
        
        _outputButton = new Button(group, SWT.RADIO);
        _outputButton.setLayoutData(new GridData());
        _outputButton.setText(ResourceMessages.VariablesOutput_LABEL);
        _outputButton.setEnabled(true);
        _outputButton.setSelection(isOutputVarsSelected);
        
        }
    
    /**
     * This method creates the PouInstances Group
     * 
     * @param outerGroup
     * @param isAllPOUsAffected
     */
    private void createPouInstancesGroup(Composite outerGroup, boolean isAllPOUsAffected)
        {
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 230;
        Group blockInstancesGroup = new Group(outerGroup, SWT.NONE);
        blockInstancesGroup.setLayoutData(gridData);
        blockInstancesGroup.setLayout(GridLayoutFactory.fillDefaults().create());
        blockInstancesGroup.setText(ResourceMessages.PouInstances_LABEL);
    
        // Parent deselection stays off in this constructor, so unchecking a node does not clear
        // its ancestors here.
        _treeSelector = new CheckboxTreeSelector(blockInstancesGroup, this, SWT.FULL_SELECTION|SWT.H_SCROLL|SWT.V_SCROLL|SWT.BORDER);         
        _treeSelector.getViewer().setLabelProvider(new TreeViewLabelProvider());
        _treeSelector.getViewer().setContentProvider(new TreeViewContentProvider());
        
        VariableWatchInstanceTreeOrganiser organiser = new VariableWatchInstanceTreeOrganiser();
        // The root node is used both as viewer input and as the selector root, so filtering and
        // path lookup work on the same tree.
        final IPlatformInstanceTreeNode itRoot = organiser.getInstanceTree(_pasProject);
        _treeSelector.getViewer().setInput(itRoot);
        
        // Each filter hides nodes independently, and a node is shown only if every filter lets it
        // through.
        _treeSelector.getViewer().addFilter(new InstanceTreeFilter());
        _treeSelector.getViewer().addFilter(new CertifiedAndHiddenFilter()); //Show Only unhidden ones
        _treeSelector.getViewer().addFilter(new ErrorFilter());
        _treeSelector.setRoot(itRoot);
        _treeSelector.addWidgets(-1);
        
        Composite group = new Composite(outerGroup, SWT.NONE);
        GridData groupGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        groupGridData.heightHint = 10;
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        group.setLayoutData(groupGridData);
        group.setLayout(layout);
        
        _selectAllButton = new Button(group, SWT.PUSH);
        _selectAllButton.setLayoutData(new GridData());
        _selectAllButton.setText(ResourceMessages.SelectAll_LABEL);
        // Select All starts disabled when all instances were saved as selected, because there is
        // nothing left to check.
        _selectAllButton.setEnabled(!isAllPOUsAffectedSelectedFromPref());
        
        _deselectAllButton = new Button(group, SWT.PUSH);
        _deselectAllButton.setLayoutData(new GridData());
        _deselectAllButton.setText(ResourceMessages.DeselectAll_LABEL);
        _deselectAllButton.setEnabled(true);
        _selectAllButton.addSelectionListener(new SelectionListener()
            {
            
            @Override
            public void widgetSelected(SelectionEvent e)
                {
                getLogger().log(UserActions.USER_ACTION, "Select All button is clicked in Filter variable dialog");
                ((CheckboxTreeViewer) _treeSelector.getViewer()).setAllChecked(true);
                _deselectAllButton.setEnabled(true);
                _selectAllButton.setEnabled(false); 
                }
            
            @Override
            public void widgetDefaultSelected(SelectionEvent e)
                {

                }
            });
        
        _deselectAllButton.addSelectionListener(new SelectionListener()
            {

            @Override
            public void widgetSelected(SelectionEvent e)
                {
                getLogger().log(UserActions.USER_ACTION, "Deselect All button is clicked in Filter variable dialog");
                ((CheckboxTreeViewer) _treeSelector.getViewer()).setAllChecked(false);
                _selectAllButton.setEnabled(true);
                _deselectAllButton.setEnabled(false);
                }

            @Override
            public void widgetDefaultSelected(SelectionEvent e)
                {
                }
            });
                
        // Restoring runs after the input is set and the listeners are attached, so the tree items
        // exist when they are checked.
        HashSet<String> checkedTreePaths = getCheckedTreePathsFromPref();
        setTreeCheckState(checkedTreePaths, isAllPOUsAffected);
        }
    
    /**
     * Set the select state of all treeitems
     * @param checkedTreePaths
     * @param isAllPOUsAffected
     */
    private void setTreeCheckState(HashSet<String> checkedTreePaths, boolean isAllPOUsAffected)
        {
        // When the all-instances flag is saved, the stored paths are ignored and every item is
        // checked.
        if (isAllPOUsAffected)
            {
            ((CheckboxTreeViewer) _treeSelector.getViewer()).setAllChecked(true);
            }
        else 
            {
            Tree tree = _treeSelector.getViewer().getTree();
            TreeItem[] treeItems = tree.getItems();
            setCheckedNodesOnOpening(treeItems, checkedTreePaths);
            }
        }
    
    /**
     * Sets the nodes to checked which were checked in the last opening of the dialog
     * @param treeItems
     * @param checkedTreePaths
     */
    private void setCheckedNodesOnOpening(TreeItem[] treeItems, HashSet<String> checkedTreePaths)
        {
        // A null set means no paths were saved, and then every item stays unchecked.
        if (checkedTreePaths != null)  
            {
            for (int i=0;i<treeItems.length;i++)
                {
                final TreeItem treeItem = treeItems[i];
                final IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode)treeItem.getData();
                // Items without data are skipped, but their children are still visited.
                if (node != null)
                    {
                    String iPath = getCheckedPath(node);
                    // Items are matched through getCheckedPath, the same function used when
                    // saving, so a saved key matches the node that produced it.
                    if(iPath != null && checkedTreePaths.contains(iPath))
                        {
                        treeItem.setChecked(true);
                        }
                    }
                setCheckedNodesOnOpening(treeItem.getItems(), checkedTreePaths);
                }
            }       
        }
    
    @Override
    protected void okPressed() 
        {
        getLogger().log(UserActions.USER_ACTION, "Ok Button pressed on Filter variable dialog");
        // The checked state is read before super.okPressed closes the dialog and disposes its
        // widgets, because they can no longer be read after that.
        TreeItem[] tree = _treeSelector.getViewer().getTree().getItems();
        HashSet<String> selectedPaths = new HashSet<String>();
        setCheckedInstancePaths(tree,selectedPaths);
        saveFilterSettings(selectedPaths);
        super.okPressed();
        }

    /**
     * Save all values across sessions
     * 
     * @param selectedPaths
     */
    private void saveFilterSettings(HashSet<String> selectedPaths)
        {
        // The PlatformUI store is kept for the rest of the session, so later dialogs and the
        // static getters see these values.
        IPreferenceStore prefStore = getPreferenceStore();
        prefStore.setValue(ALL_VARS_SELECTED, _allButton.getSelection());
        prefStore.setValue(INPUT_VARS_SELECTED, _inputButton.getSelection());
        prefStore.setValue(OUTPUT_VARS_SELECTED, _outputButton.getSelection());
        // Select All is disabled only when everything was checked or the all-instances flag was
        // restored, so its enabled state stands for "all instances selected".
        prefStore.setValue(ALL_POUS_SELECTED, !_selectAllButton.getEnabled());
        
        if (selectedPaths != null)
            {
            // Example: the paths {P, Q, R} are saved as NUMBER_POUS_SELECTED=3 and
            // INSTANCE_PATH0..2, in the set's iteration order. Keys left over from an earlier,
            // larger save are not read back, because the count limits how many are loaded.
            prefStore.setValue(NUMBER_POUS_SELECTED, selectedPaths.size());
            Integer count = Integer.valueOf(0); 
            for(String path : selectedPaths)
                {
                prefStore.setValue(INSTANCE_PATH + count.toString(), path);
                count = count + 1;
                }
            }
        else 
            {
            // A null set stores a count of 0, which makes getCheckedTreePathsFromPref return null.
            prefStore.setValue(NUMBER_POUS_SELECTED, 0);
            }
        }

    
    /**
     * Recursively retrieves and stores all checked tree items.
     * @param treeItems
     * @param checkedInstancePaths
     */
    private void setCheckedInstancePaths(TreeItem[] treeItems, HashSet<String> checkedInstancePaths)
        {
        // Visits items depth first, parents before children. When two nodes produce the same path,
        // the one visited last decides whether the path is kept or removed.
        for (int i=0;i<treeItems.length;i++)
            {
            final TreeItem treeItem = treeItems[i];
            final IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) treeItem.getData();
            // Items without data add nothing, but their subtrees are still searched.
            if (node != null)
                {
                String iPath = getCheckedPath(node);
                if (iPath != null)
                    {
                    if(treeItem.getChecked())
                        {
                        checkedInstancePaths.add(iPath);
                        }
                    else
                        {
                        if(checkedInstancePaths != null && checkedInstancePaths.contains(iPath))
                            {
                            checkedInstancePaths.remove(iPath);
                            }
                        }
                    }                           
                }
            setCheckedInstancePaths(treeItem.getItems(),checkedInstancePaths);
            }       
        }
    
    /**
     * Retrievees the IPath if possible for a given instance tree node.
     * @param node
     * @return
     */
    private String getCheckedPath(IPlatformInstanceTreeNode node)
        {
        // Uses the link's string form when the node has a link, and otherwise falls back to the
        // node's name.
        return (node.getLink() == null) ? node.getName() : node.getLink().toString();
        }
    
    /**
     * Dialogues preferences storing all checked instance paths last time dialog was closed.
     * @return
     */
    public static HashSet<String> getCheckedTreePathsFromPref() 
        {
        IPreferenceStore prefStore = getPreferenceStore();
        HashSet<String> pousSelected = null;
        // Returns null when the count key is missing or not above zero. Otherwise it reads the
        // paths stored under INSTANCE_PATH0 up to the count minus one.
        if(prefStore.contains(NUMBER_POUS_SELECTED))
            {
            Integer numPousSelected = Integer.valueOf(prefStore.getInt(NUMBER_POUS_SELECTED));
            if(numPousSelected > 0)
                {
                pousSelected = new HashSet<String>();
                for(int i=0; i<numPousSelected; i++)
                    pousSelected.add(prefStore.getString(INSTANCE_PATH + i));
                return pousSelected;
                }
            }
        return pousSelected;
        }
    
    /**
     * is all variables checked last time the dialog was closed
     * @return
     */
    public static boolean isAllVarsCheckedFromPref() 
        {
        IPreferenceStore prefStore = getPreferenceStore();
        // Returns the default registered in initPreferences when nothing has been saved.
        return prefStore.getBoolean(ALL_VARS_SELECTED);
        }
    
    public static boolean isInputsVarsOnlyCheckedFromPref()
        {
        IPreferenceStore prefStore = getPreferenceStore();
        return prefStore.getBoolean(INPUT_VARS_SELECTED);
        }
    
    public static boolean isOutputsVarsOnlyCheckedFromPref()
        {
        IPreferenceStore prefStore = getPreferenceStore();
        return prefStore.getBoolean(OUTPUT_VARS_SELECTED);
        }
    
    /**
     * True when the dialog was last closed with Select All disabled, which means every instance
     * was checked.
     */
    public static boolean isAllPOUsAffectedSelectedFromPref() 
        {
        IPreferenceStore prefStore = getPreferenceStore();
        return prefStore.getBoolean(ALL_POUS_SELECTED);
        }
    
    /**
     * Retrieves the standard preference store
     * @return
     */
    private static IPreferenceStore getPreferenceStore() 
        {
        // Every key in this dialog is stored in the workbench UI preference store under its plain
        // name.
        return PlatformUI.getPreferenceStore();
        }
    
    /**
     * Initialize the preferences with default values.
     */
    private void initPreferences()
        {
        IPreferenceStore store = getPreferenceStore();
        store.setDefault(ALL_VARS_SELECTED, true);
        store.setDefault(INPUT_VARS_SELECTED, false);
        store.setDefault(OUTPUT_VARS_SELECTED, false);
        store.setDefault(ALL_POUS_SELECTED, true);
        store.setDefault(ALL_VARS_SELECTED, true);
        store.setDefault(NUMBER_POUS_SELECTED, 0);
        }

    @Override
    public void notifyNodeSelected(CheckStateChangedEvent event)
	    {
	    // If any element is deselected then enable the Select All button
	    if (event.getChecked() == false)
	        {
	        // Any uncheck makes Select All usable again. Deselect All stays enabled even if
	        // nothing is checked anymore.
	        _selectAllButton.setEnabled(true);
	        }
	    else
	        {
	        _deselectAllButton.setEnabled(true);
	        // Because the selector notifies only after it has updated the subtree, this scan sees
	        // every descendant that the click changed.
	        if (areAllItemsChecked(_treeSelector.getViewer().getTree().getItems()))
	            {
	            _selectAllButton.setEnabled(false);
	            }
	        }
	    }

    /**
     * Returns true when every tree item that has data is checked.
     * @param treeItems
     * @return
     */
    private boolean areAllItemsChecked(TreeItem[] treeItems)
        {
        // Recurses into every level. An unchecked item with data at any depth makes the result
        // false, and an empty array returns true.
        for (TreeItem treeItem : treeItems)
            {
            if ((treeItem.getData() != null && !treeItem.getChecked()) || !areAllItemsChecked(treeItem.getItems()))
                {
                return false;
                }
            }
        return true;
        }

    }
