package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticSwapContentProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeContentProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeLabelProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.Indirect1131AccessUtility;
import com.dravera.pas.diag.ui.common.tablefilter.IFilteredTable;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DiagnosticTableComposite extends Composite implements IFilteredTable{

	private final FormToolkit _toolkit;
	private final FormPage _formPage;
	private DiagnosticTreeViewer _diagTreeViewer;
	private DiagnosticSwapContentProvider _diagTreeContentProvider;
	private Tree _diagTree;
	private TreeColumn _diagnosticColumn;		// Column showing the name of the diagnostic
	private TreeColumn _didIconColumn;				// Column showing the id of the diagnostic
	private TreeColumn _priorityIconColumn;	//showing the an icon which represent the priority of the diagnostic
	private TreeColumn _priorityTextColumn; //showing the text which represent the priority of the diagnostic
	private TreeColumn _scopeColumn;				//showing the scope
	private TreeColumn _enabledColumn;			//this column shows checkboxes, which are checked for diagnostics, which are enabled
	private TextCellEditor _diagnosticColumnEditor;
	// The listener for any changes to the project view, so that the diagnostic items shown here can be updated.
	// this is initialised in the constructor.
	// The reference is kept here so that the listener can be removed from the project tree again.
	private Listener _projectListener = null;
	private final IManagedForm _managedForm;
	private TextCellEditor _cellEditor;
	//
	//  Constants for column properties	
	//
	public final static String DIAGNOSTIC_PROPERTY = "Diagnostic";
	public final static String DIAGNOSTIC_ID_PROPERTY = "Diagnostic Id";
	private final static String SCOPE_PROPERTY = "Scope";
	private final static String PRIORITY_NUMBER_PROPERTY = "PriorityNumber";
	private final static String PRIORITY_NAME_PROPERTY = "PriorityName";
	public final static String ENABLED_PROPERTY = "Enabled";
	private final static int VERTICAL_OFFSET = 18;
	// The ids of the diagnostic items that are allowed to be displayed.
	private final List<String> _allowableDiagnostics;
	// The filter that will show the complete contents of the diagnostic aspect - from the project view
	private final DiagnosticAspectFilterTopLevel _diagnosticAspectFilterTopLevel;
	// The filter that will show the contents that are relevant to any program elements in the project panel
	private final DiagnosticAspectFilterProgram _diagnosticAspectFilterProgram;
	// The filter that is currently active in the diagnostic info tree.
	private ViewerFilter _filter;
	// The text filter that is applied to the diagnostic info tree viewer. This will be set only when a search or filter by name or id is in place
	private TextFilter _textFilter;
	
	//
	// Member variables
	//
	//
	// Flag indicating whether we filter by the selection the project or not.
	//		If set to 'true', then we will only show diagnostics related to the selected object in the project panel
	//		If not set, then we will show the entire diagnostic aspect that is relevant to the selected project.
	// 			If no project is selected, then we will show the entire diagnostic aspect				
	private boolean _filterFromProjectTree = false;
	
	/**
	 * A single thread runs refresh tasks one after another.
	 */
	private ScheduledExecutorService _diagTreeExecutorService = Executors.newSingleThreadScheduledExecutor();

	private TreeColumnLayout _tableColLayout;
	
	private Future _diagTreeRefreshTask;

	/**
	 * The content provider of this composite is not activated, so activateContent must be called
	 * before it shows content.
	 */
	public static DiagnosticTableComposite createInactiveComposite(FormPage formPage, IManagedForm managedForm) {
		return new DiagnosticTableComposite(formPage, managedForm, false);
	}
	
	public DiagnosticTableComposite(FormPage formPage, IManagedForm managedForm) {
		this(formPage, managedForm, true);
	}
	
	/**
	 * Constructor
	 * @param managedForm the managed form whose body is the parent of this composite
	 * @param formPage the form page which owns this composite.
	 * @param activateContent tells us whether to set the tree-viewer's content provider to active or not
	 */
	protected DiagnosticTableComposite(FormPage formPage, IManagedForm managedForm, boolean activateContent) {
		super(managedForm.getForm().getBody(), SWT.NONE);

		_managedForm = managedForm;
		
		// The body needs a GridLayout because this composite's layout data is GridData.
		setupManagedForm();
		
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 400;
		gd.heightHint = 300;
		setLayoutData(gd);
	
		_formPage = formPage;
		
		// use the same toolkit as the parent form
		_toolkit = managedForm.getToolkit();
		
		// set up any internal member variables
		_allowableDiagnostics = new ArrayList<String>();	
		// set up the diagnostic items from the project tree
		setupDiagnosticTree(activateContent);
		
		
		
		// The listener only takes effect once enableListeners(true) registers it with the project
		// tree. The field keeps the reference so enableListeners(false) and dispose can remove it.
		_projectListener = 	new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				// On a selection in the project tree, update the filter and reflow the form.
				if (event.type == SWT.Selection) {
					refreshFiltering();
					_formPage.getManagedForm().reflow(true);
				}				
			}
			
		
		};
		
		
		PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_diagTree);
		
		_diagnosticAspectFilterProgram = new DiagnosticAspectFilterProgram();
		_diagnosticAspectFilterTopLevel = new DiagnosticAspectFilterTopLevel();
		// The initial filter is only recorded here. It is not added to the viewer until the first
		// refreshFiltering call.
		_filter 	= _diagnosticAspectFilterTopLevel;
		
		_toolkit.adapt(_diagTree);
		
		//Create the context menu
		initialiseContextMenu();	
		
		//refresh the tree when the composite gains focus
	    addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				refresh();
			}
		});
	}
	
	private void setupManagedForm() {
		_managedForm.getForm().getBody().setLayout(new GridLayout());
		_managedForm.getForm().setAlwaysShowScrollBars(false);		
		_managedForm.getForm().getVerticalBar().setEnabled(false);
		_managedForm.getForm().getVerticalBar().setVisible(false);
	}
		
	/**
	 * Set up the diagnostic items tree with its columns, viewer and cell editors.
	 */
	private void setupDiagnosticTree(boolean activateContent) {

		_diagTree = new Tree(this, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);				
		_diagnosticColumn = new TreeColumn(_diagTree, SWT.LEFT);
		_diagnosticColumn.setAlignment(SWT.LEFT);	
		_diagnosticColumn.setText(AspectMessages.getString("Diagnostic_Column_TITLE"));
		
		_didIconColumn = new TreeColumn(_diagTree, SWT.CENTER);
		_didIconColumn.setAlignment(SWT.LEFT);
		_didIconColumn.setText(AspectMessages.getString("DiagnosticID_Column_TITLE"));
		
		_priorityIconColumn = new TreeColumn(_diagTree, SWT.CENTER);
		_priorityIconColumn.setAlignment(SWT.LEFT);
		
		_priorityTextColumn = new TreeColumn(_diagTree, SWT.CENTER);
		_priorityTextColumn.setAlignment(SWT.LEFT);
		_priorityTextColumn.setText(AspectMessages.getString("Priority_COLUMN_TITLE"));
		
		_scopeColumn = new TreeColumn(_diagTree, SWT.CENTER);
		_scopeColumn.setAlignment(SWT.LEFT);
		_scopeColumn.setText(AspectMessages.getString("Scope_Name_Table_COLUMN_TITLE"));
		
		_enabledColumn = new TreeColumn(_diagTree, SWT.CENTER);
		_enabledColumn.setAlignment(SWT.LEFT);
		_enabledColumn.setText(AspectMessages.getString("enabled"));
		
		_diagTree.setHeaderVisible(true);
		_diagTree.setLinesVisible(true);
	
		//create a layout for the tree columns
		
		setupTableColumnLayout();
		//Create treeviewer around table 
		_diagTreeViewer = new DiagnosticTreeViewer(_diagTree);
		//reset table input
		_diagTree.clearAll(true);
		
		//Add an event listener to the table to handle a key event and
		//mouse tool tip event
		Listener tableListener = 	createTableListener();
			
		_diagTree.addListener(SWT.MouseMove,  tableListener);
		_diagTree.addListener(SWT.MouseHover, tableListener);
		_diagTree.addListener(SWT.KeyUp, tableListener);
		
		//add listener, which set the background color if the user clicks on a node
		_diagTree.addTreeListener(new PilzLookAndFeelTreeListener());
		
		// Add listeners to each of the tree columns
		DiagnosticTreeColumnListener columnListener = new DiagnosticTreeColumnListener
				(_diagTreeViewer, 
						_diagnosticColumn, 
						_priorityIconColumn,
						_priorityTextColumn,
						_scopeColumn,
						_enabledColumn
				);
		// The ID column gets no column listener, so clicking its header has no effect through this
		// listener.
		_diagnosticColumn.addSelectionListener(columnListener);
		_priorityIconColumn.addSelectionListener(columnListener);
		_priorityTextColumn.addSelectionListener(columnListener);
		_scopeColumn.addSelectionListener(columnListener);
		_enabledColumn.addSelectionListener(columnListener);
		
		//Add the content using a wrapper for the SWT tree
		_diagTreeContentProvider = DiagnosticSwapContentProvider.newInactiveContentProvider(); 
		if (activateContent) {
			_diagTreeContentProvider.activate();
		}
		_diagTreeViewer.setContentProvider(_diagTreeContentProvider);
			
		_diagTreeViewer.setLabelProvider(DiagnosticTreeLabelProvider.getInstance());
	
		// Set up Column Properties using the prior-defined strings
		String[] columnProperties = new String []
			{
				DIAGNOSTIC_PROPERTY, 
				DIAGNOSTIC_ID_PROPERTY,
				PRIORITY_NUMBER_PROPERTY,
				PRIORITY_NAME_PROPERTY,
				SCOPE_PROPERTY,
				ENABLED_PROPERTY
			};
									
		_diagTreeViewer.setColumnProperties(columnProperties);
			
		// set up the cell modifier and cell editors
		DiagnosticTableCellModifier modifier = new DiagnosticTableCellModifier(this);
		_diagTreeViewer.setCellModifier(modifier);
	
		// One entry per column, in column order. Only the name column (text) and the enabled
		// column (checkbox) are editable, and null entries make a column read-only.
		CellEditor[] diagTreeCellEditors = new CellEditor[6];
		_cellEditor = new TextCellEditor(_diagTree, SWT.BORDER);
		// Listener handling the renaming done in the text cell editor
		_cellEditor.addListener(new RenameCellEditorListener(this, modifier));
		_diagnosticColumnEditor = _cellEditor;
		diagTreeCellEditors[0] = _diagnosticColumnEditor;
		diagTreeCellEditors[1] = null;
		diagTreeCellEditors[2] = null;
		diagTreeCellEditors[3] = null;
		diagTreeCellEditors[4] = null;
		diagTreeCellEditors[5] = new CheckboxCellEditor(_diagTree);
		
		_diagTreeViewer.setCellEditors(diagTreeCellEditors);
	}

	private Listener createTableListener() {
		Listener tableListener = new Listener() {
			  public void handleEvent (Event event) {
			    switch (event.type) {
			      case SWT.KeyUp: {
					Point origin = _formPage.getManagedForm().getForm().getOrigin();
					if (event.keyCode == SWT.ARROW_DOWN){
						// Arrow keys scroll the form by VERTICAL_OFFSET pixels, one step per key
						// release.
						_formPage.getManagedForm().getForm().setOrigin(0, origin.y + VERTICAL_OFFSET);
						
					} else if (event.keyCode == SWT.ARROW_UP){
						_formPage.getManagedForm().getForm().setOrigin(0, origin.y - VERTICAL_OFFSET);
					}
					break;
			      }
			      case SWT.MouseMove: {
			    	  // The tooltip is cleared on every move so the next hover sets text for the
			    	  // item under the pointer.
			    	  _diagTree.setToolTipText(""); // clear the tooltip while the mouse moves
			        break;
			      }
			      case SWT.MouseHover: {
			    	 TreeItem item = _diagTree.getItem(new Point(event.x,event.y));
			    	   
			    	  if (item != null) { 
				    	   //diagnostic names are very long and cut on the right side,
				    	   //therefore we show the information in a tooltip
				    	   String toolTipText = item.getText();
				    	   // Long names are wrapped for the tooltip every 80 characters. The
				    	   // character at each break position is replaced by a line break, not
				    	   // moved, so the text keeps its length and later break indices stay
				    	   // valid. For a 170-character name, numLines is 2 and the characters at
				    	   // indices 79 and 159 become line breaks. A name of exactly 80
				    	   // characters gets one break at index 79 and an empty tail.
				    	   int numLines = toolTipText.length() / 80 ; 
				    	   for (int i = 0; i < numLines; i++){
				    		   int j = (i + 1) * 80 - 1;
				    		   toolTipText = toolTipText.substring(0, j) + "\n" + toolTipText.substring(j + 1);
				    	   }
				    	   _diagTree.setToolTipText(toolTipText);
			    	   }
			    	   
			        break;
			      }
			      default:
			    	  break;
			    }
			  }
			};
		return tableListener;
	}

	public void activateContent() {
		_diagTreeContentProvider.activate();
	}
	
	/**
	 * set up the column layout
	 */
	private void setupTableColumnLayout(){
		// Weights are relative to their sum of 88. The name column gets 40/88, about 45% of the
		// width, and the priority icon column about 3%.
		_tableColLayout = new TreeColumnLayout();
		setLayout(_tableColLayout);
		_tableColLayout.setColumnData(_diagTree.getColumn(0), new ColumnWeightData(40));
		_tableColLayout.setColumnData(_diagTree.getColumn(1), new ColumnWeightData(10));
		_tableColLayout.setColumnData(_diagTree.getColumn(2), new ColumnWeightData(3));
		_tableColLayout.setColumnData(_diagTree.getColumn(3), new ColumnWeightData(15));
		_tableColLayout.setColumnData(_diagTree.getColumn(4), new ColumnWeightData(15));
		_tableColLayout.setColumnData(_diagTree.getColumn(5), new ColumnWeightData(5));
	}
	
	public DiagnosticTreeContentProvider getDiagnosticTreeContentProvider() {
		return _diagTreeContentProvider;
	}
	
	/**
	 * Empty text means reset and yields null. The text itself is not passed to the new filter.
	 */
	protected ViewerFilter createTextFilter(String text){
		// If we are being asked to create a text filter, then activate
		
		if(text.isEmpty()){
			// This is a reset event
			return null;
		}
		// not a reset event, so we are being asked to create a new filter.
		return new TextFilter();
	}
	
	
	
	
	/**
	 * Create the context menu of the tree and register it with the editor site.
	 */
	private void initialiseContextMenu() {
		 MenuManager menuMgr = new MenuManager("#PopupMenu");
 	    menuMgr.setRemoveAllWhenShown(false);
 	    
 	    Menu menu = menuMgr.createContextMenu(_diagTreeViewer.getControl());
 	    _diagTreeViewer.getControl().setMenu(menu);
 	    
 	    // Plug-ins can contribute to this menu through the registered id, with the viewer as the
 	    // selection provider.
 	    _formPage.getEditor().getSite().registerContextMenu("com.dravera.pas.diag.ui.aspect.editors.popupMenus", menuMgr, _diagTreeViewer);
	}

	/**
	 * Get the diagnostic items to be shown in the table.
	 * This depend on the current selection in the project view. If nothing is currently
	 * selected in the project view then we display ALL the diagnostic items for the entire project
	 * @return the diagnostic aspect to show, or null if there is none
	 */
	public DiagnosticAspect getDiagnosticItemsForProject() {
		int selCount = ProjectViewManager.getCommonViewer().getTree().getSelectionCount();
		
		DiagnosticAspect diagAspect = null;
		
		// With nothing selected in the project tree, the aspect of the whole workspace view is
		// shown.
		if(selCount == 0){		
			// If we have nothing selected in the project, then show
			// the entire diagnostic aspect
			diagAspect = DiagPersistenceUtils.getDiagnosticsAspect();
		}
		else{
			diagAspect = getProjectForCurrentSelection();
		}
			
		if (diagAspect != null) {
			// The title image follows the aspect that contains the returned aspect.
			setToolTipAndTitleImageForAspect(DiagPersistenceUtils.getDiagnosticsAspect(diagAspect));
			if(_formPage instanceof com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage){
				com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage contentProvider = (com.dravera.pas.diag.ui.aspect.editors.pages.BasicDiagInformationPage)_formPage;
				contentProvider.refresh();
			}	
			return diagAspect;
		}
		
		
		return null;
	}

	/**
	 * Calculate the diagnostic aspect associated with the currently selected object in the project
	 * viewer by walking up the tree to the containing project. If that project is closed, null is returned.
	 * @return the diagnostic aspect of the selected project
	 */
	private DiagnosticAspect getProjectForCurrentSelection() {

		// Callers must ensure the project tree has at least one selected item. The only caller
		// reaches here only when the selection count is nonzero. Only the first selected item is
		// used.
		TreeItem selectedTreeItem = ProjectViewManager.getCommonViewer().getTree().getSelection()[0];
		if (selectedTreeItem != null) {
			Object treeElement = selectedTreeItem.getData();
			// Walk up the parents until a project element is found. If the root is reached without
			// one, the loop stops and the whole diagnostic aspect is returned below.
			while(!(treeElement instanceof IPasProject)){
				// loop Backwards up the tree until we reach an object we know something about
				selectedTreeItem = selectedTreeItem.getParentItem();
				if (selectedTreeItem != null) {
					treeElement =  selectedTreeItem.getData();
				}
				else{
					break;
				}
			}
			
			if(treeElement instanceof IPasProject){
				final PasProject pasProject = (PasProject) treeElement;
				// A closed project yields null, so the caller keeps the current viewer input and
				// no title image update happens.
				if (!pasProject.isEclipseProjectOpen()) {
					return null;
				}
				//and return the Diagnostic item for the pas project
				return DiagPersistenceUtils.getDiagnosticsAspect(pasProject.getModel());
			}
		}
		
		// Note: if there is no selection or no valid selection then we end up here
		
		// If we have nothing selected in the project, then show
		// the entire diagnostic aspect
		return DiagPersistenceUtils.getDiagnosticsAspect();
	}
	


	/**
	 * Update the filtering of data in the diagnostic info tree viewer.
	 * @param filterFromTree
	 */
	public void updateFilterFromTree(boolean filterFromTree){
		_filterFromProjectTree = filterFromTree;
		refreshFiltering();
		
	}
	

	/**
	 * Get a filter based on the current selected program item.
	 * @param selection
	 * @return
	 */
	private ViewerFilter getFilterFromSelection(TreeItem[] selection) {
		
		// This has side effects. It resets the viewer input, and through
		// getDiagnosticItemsForProject it refreshes the page and updates the editor's title image.
		DiagnosticAspect aspect = getDiagnosticItemsForProject();
		if(aspect != null){
			_diagTreeViewer.setInput(aspect);		
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_diagTree);
		}
		// If we were asked to filter the table based on the selected item in the project tree,
		// then create a new filter to take account of that.
		// Otherwise return the basic filter
		if(_filterFromProjectTree && selection !=null && selection.length > 0){
			List<TreeItem> selectedTreeItems = new ArrayList<TreeItem>();
			List<Object> selectedItems = new ArrayList<Object>();
			for (TreeItem selectedTreeItem : selection) {
				Object selectedTreeItemAsObj = selectedTreeItem!= null?selectedTreeItem.getData(): null;
				// A null item, or a project or aspect node anywhere in the selection, switches the
				// whole selection to the top-level filter. Items collected before it are still
				// passed to the content provider and the program filter.
				if(selectedTreeItem ==  null || selectedTreeItemAsObj instanceof PasProject || selectedTreeItemAsObj instanceof Project ||
					selectedTreeItemAsObj instanceof DiagnosticAspect){
					//then we have clicked "Diagnostics" or we have selected nothing
					selectedItems.addAll(selectedTreeItems);
					_diagTreeContentProvider.setSelectedTreeItems(selectedItems);
					_diagnosticAspectFilterProgram.setSelectedTreeItems(selectedTreeItems);
					return _diagnosticAspectFilterTopLevel;
				}
				else if (selectedTreeItemAsObj instanceof IMInterface
						&& Indirect1131AccessUtility.is1131IMExecutionType((IMInterface) selectedTreeItemAsObj)
						|| selectedTreeItem.getData() instanceof TBlockInstance
						|| selectedTreeItemAsObj instanceof ParentSideOfReference
						|| selectedTreeItemAsObj instanceof ComponentBlockType
						|| selectedTreeItemAsObj instanceof ChildSideOfReference
						|| selectedTreeItemAsObj instanceof IMAbstractExecution) {
					selectedTreeItems.add(selectedTreeItem);
				}
			}
			selectedItems.addAll(selectedTreeItems);
			// The program filter is always used with the diagnostics command hidden, and it
			// receives exactly the items collected above.
			_diagnosticAspectFilterProgram.setShowDiagnosticsCommand(false);
			_diagTreeContentProvider.setSelectedTreeItems(selectedItems);
			_diagnosticAspectFilterProgram.setSelectedTreeItems(selectedTreeItems);
			return _diagnosticAspectFilterProgram;
		}
		
		return _diagnosticAspectFilterTopLevel;		
	}

	/**
	 * Register a diagnostic item as being valid for display. This should always be set when we are asked to display
	 * a diagnostic item in the tree. When this is not set, we need to ensure we do not display the results returned from
	 * the tree.
	 * @param diagnosticId
	 */
	public void addAllowableDiagnostic(String diagnosticId) {
		_allowableDiagnostics.add(diagnosticId);
	}
		
	private void clearAllowableDiagnostics() {
		_allowableDiagnostics.clear();
	}
	
	public void refresh() {
		
		// A hidden composite skips the refresh. Focus gain calls refresh again once it is shown.
		if(!isVisible()){
			return;
		}
		
		// At most one refresh is pending at a time. A call made while a task is still
		// running is dropped, not queued. The task waits for the viewer's refresh on the UI thread.
		if ((_diagTreeRefreshTask==null)||(_diagTreeRefreshTask.isDone())){
		_diagTreeRefreshTask = _diagTreeExecutorService.submit(new Runnable() {
			@Override
			public void run() {
				getDisplay().syncExec(new Runnable() {
					@Override
					public void run() {
						if (!isDisposed()) {
							_diagTreeViewer.refresh();
						}
					}
				});
			}
		});
		}
	}

	/**
	 * @return the _diagTreeViewer
	 */
	public TreeViewer getTreeViewer() {
		return _diagTreeViewer;
	}
	
	/**
	 * Synchronises the Diagnostic table with the diagnostic passed in as a parameter
	 * 
	 * @param diag
	 */
	public int selectDiagnosticInTree(DiagnosticItem diag) {
		
		int diagCount = _diagTree.getItemCount();
		
		if(diagCount == 0){
			// if the diagnostic tree is empty, then no point in taking 
			// the rest of this method
			return -1;
		}
		
		DiagnosticItem d = null;
		int index = 0;
		// Linear search of the top-level items by id. Every top-level item is cast to
		// DiagnosticItem.
		for(index = 0; index< diagCount;index++){
			TreeItem treeItem = _diagTree.getItem(index);
			d = (DiagnosticItem) treeItem.getData();
			if(d.getId().equals(diag.getId())){
				break;
			}
		}
		
		// When no id matches, the first item is selected instead. The method returns 0 in that
		// case, and -1 only for an empty tree.
		if(index == diagCount){
			index = 0;
		}
		
		final TreePath path = _diagTreeViewer.getTreePath(_diagTree.getItem(index));
		final TreeSelection selection = new TreeSelection(path);
		_diagTreeViewer.setSelection(selection);
		refresh();
		
		return index;
	}
	
	
	/**
	 * Synchronises the Diagnostic table with the diagnosticInfoDecider passed in as a parameter
	 * 
	 * @param diag
	 */
	public void selectDiagnosticInTree(DiagnosticItem diag, DiagnosticInfoDeciderConfig didc) {
		
		
		// -1 means the tree is empty. Any other value is either the matching item or the fallback
		// first item.
		int index = selectDiagnosticInTree(diag);
		if(index == -1){
			return;
		}
			
		TreePath path = _diagTreeViewer.getTreePath(_diagTree.getItem(index));
		TreeSelection selection = null;
		
		//expand the tree:
		TreeItem item = _diagTree.getItem(index);
	
		// The item is expanded fully first, so the viewer has created the child items before they
		// are read below.
		_diagTreeViewer.expandToLevel(path , TreeViewer.ALL_LEVELS);
		
		// Only direct children of the diagnostic are searched for the decider config. A match is
		// selected and the method returns without the trailing refresh.
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			TreeItem treeItem = items[i];
			Object data = treeItem.getData();
			if(data instanceof DiagnosticTreeInstanceWrapper) {
				DiagnosticTreeInstanceWrapper dtiw = (DiagnosticTreeInstanceWrapper) data;
				if (dtiw.getContent() instanceof DiagnosticInfoDeciderConfig) {
					DiagnosticInfoDeciderConfig didcTree = (DiagnosticInfoDeciderConfig) dtiw.getContent();
					if (didcTree.equals(didc)){
						path = _diagTreeViewer.getTreePath(treeItem);
						selection = new TreeSelection(path);
						_diagTreeViewer.setSelection(selection);
						return;
					}
				}
			} 
		}	
		
		refresh();
	
	}
	
	/**
	 * Selects the first diagnostic item in the tree.
	 */
	public void selectFirstDiagnostic() {
		if(_diagTreeViewer.getTree().getItemCount() > 0){			
			final TreePath path = _diagTreeViewer.getTreePath(_diagTreeViewer.getTree().getItem(0));
			final TreeSelection selection = new TreeSelection(path);
			_diagTreeViewer.setSelection(selection);
		}
	}

	/**
	 * let the garbage collector take out the listeners
	 */
	@Override
	public void dispose() {
		// The project listener is removed before the tree is disposed, so no selection event
		// reaches a disposed tree. The viewer reference is cleared and the program filter's cache
		// is released.
		GUIUtils.removeListenersFromProjectTree(_projectListener);
		_projectListener = null;
		_diagTree.dispose();
		_diagTreeViewer = null;	
		_diagnosticAspectFilterProgram.clearCache();
		super.dispose();
	}
	
	
	
	public FormPage getFormPage() {
		return _formPage;
	}
	
	public TextCellEditor getCellBeingEdited(){
		return _cellEditor;
	}
	
	/**
	 * show the correct icon if the selected aspect is from the active project
	 * @param treeObj
	 */
	private void setToolTipAndTitleImageForAspect(PBaseObject treeObj){
		if (treeObj != null) {
			final IPasProject currentPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(treeObj);
			final Project activeProject = PlatformUIPlugin.getProjectManager().getActiveProject();
			// Compared by identity. The title image flag is true only when the aspect belongs to
			// the active project.
			if (currentPasProject.getModel() == activeProject) {
				((DiagnosticAspectEditor)_formPage.getEditor()).setToolTipAndTitleImage(true);
			} else {
				((DiagnosticAspectEditor)_formPage.getEditor()).setToolTipAndTitleImage(false);
			}	
		}
	}

	public List<String> getallowableDiagnostics() {
		return _allowableDiagnostics;
	}
	
	
	/**
	 * The single text filter instance is created lazily and shared. removeTextFilter relies on
	 * this identity to find it among the viewer's filters.
	 */
	public TextFilter getTextFilter(){
		if(_textFilter == null){
			_textFilter = new TextFilter();
		}
		return _textFilter;
	}
	
	
	public void addTextFilter(){
		_diagTreeViewer.addFilter(getTextFilter());
	}
	
	public void removeTextFilter(){
		for (ViewerFilter filter : _diagTreeViewer.getFilters()) {
			if(_textFilter == filter){
				_diagTreeViewer.removeFilter(_textFilter);
			}
		}
	}
	
	
	
	
	/**
	 * Update the composite so that the table of DiagnosticItems shows only the diagnostic item that launched the hierarchy viewer
	 * @param classObject
	 */
	/**
	 * Shows only the given diagnostics (as updateFromCrossReference does for one).
	 */
	public void filterDiagnosticBySelection(java.util.Collection<DiagnosticItem> items) {
		_allowableDiagnostics.clear();
		for (DiagnosticItem item : items) {
			_allowableDiagnostics.add(item.getId());
		}
		DiagnosticAspect aspect = items.isEmpty() ? null : DiagPersistenceUtils.getDiagnosticsAspect(items.iterator().next());
		if (aspect != null) {
			_diagTreeViewer.setInput(aspect);
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_diagTree);
		}
		refresh();
	}

	public void updateFromCrossReference(Object classObject) {
		if ((classObject == null) || !(classObject instanceof DiagnosticItem)) {
			return;
		}
		DiagnosticItem diagItem = (DiagnosticItem) classObject;
		IPasProject proj = PlatformLogicPlugin.getProjectManager().getPasProject(diagItem);	
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(diagItem);
		// After a cross-reference jump, only this diagnostic's id is allowed.
		_allowableDiagnostics.clear();
		_allowableDiagnostics.add(diagItem.getId());
		
		if(aspect != null){
			_diagTreeViewer.setInput(aspect);		
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(_diagTree);
		}
			
		// Only top-level items are checked. Each one matching the id is selected, and the editor
		// is marked as showing the active project.
		for (TreeItem treeItem : _diagTreeViewer.getTree().getItems()) {
		 	if (treeItem.getData() instanceof DiagnosticItem && ((DiagnosticItem)treeItem.getData()).getId().contentEquals(diagItem.getId())) {
		 		//and select it
				 TreePath path = _diagTreeViewer.getTreePath(treeItem);
				 TreeSelection selection = new TreeSelection(path);
				 _diagTreeViewer.setSelection(selection);
				 ((DiagnosticAspectEditor)_formPage.getEditor()).setToolTipAndTitleImage(true);
				 if (_formPage instanceof BasicDiagInformationPage) {
					 ((BasicDiagInformationPage) _formPage).updateTitle(proj.getName());
				 }
		 	}
	    }   
	}
	 
	
	
	private void refreshFiltering(){
		
		if(_diagTreeViewer.getContentProvider() == null){
			return;
		}
		ViewerFilter newFilter = getFilterFromSelection(ProjectViewManager.getCommonViewer().getTree().getSelection());

		// The previous selection filter is removed before the new one is added, so only one
		// selection filter is active at a time. The text filter is separate and stays in place.
		if(_filter != null) {
			_diagTreeViewer.removeFilter(_filter);
		}
		_diagTreeViewer.addFilter(newFilter);
		
		_filter = newFilter;
		// Ids registered under the old filter must not carry over to the new one, so the list is
		// emptied after every filter change.
		clearAllowableDiagnostics();
		refresh();
	}
	
	
	/**
	 * Filtering is refreshed before the listener is attached, so the tree matches the current
	 * project selection before any further selection events arrive.
	 */
	public void enableListeners(boolean active){
		if(active){
			refreshFiltering();
			GUIUtils.addListenersToProjectTree(_projectListener);
		}
		else{
			GUIUtils.removeListenersFromProjectTree(_projectListener);
		}
		
	}
	
	public boolean isEmpty(){
		return _diagTreeViewer.isEmpty();
	}
	
	/**
	 * The shared text filter's text is updated even when it has not been added to the viewer.
	 */
	public void setTextAndRefresh(String filterText){
		getTextFilter().setFilterText(filterText);
		_diagTreeViewer.refresh();
		this.redraw();
	}
}
