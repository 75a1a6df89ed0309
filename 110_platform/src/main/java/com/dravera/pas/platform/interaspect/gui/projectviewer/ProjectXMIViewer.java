/*
 * Shows an EMF ResourceSet in an SWT window with a project tree on the left, and an attributes
 * table above a search results table on the right. The constructor builds the shell and the
 * actions, most of which share one tree content provider. It then lays out nested sash forms,
 * attaches the history manager, builds the menus and opens the shell. setTreeInput swaps in a new
 * resource set after unloading the old one, and resets results, history, selection and menus. Tree
 * selection drives the attributes table and rebuilds the menus. Search result selection reveals
 * the matching object in the tree and highlights the found feature.
 */
package com.dravera.pas.platform.interaspect.gui.projectviewer;

import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.CopyAttributeAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.ExitAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.FeatureSearchResult;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.FindBadICMChildParentRelationship;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.HideUnsetReferencesAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.NavigateBackAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.NavigateForwardAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.OpenPasProjectAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.ResetTreeAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.SearchCrossDomainReferencesAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.SearchForValueAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.SearchProxiesAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.SearchRefereesAction;
import com.dravera.pas.platform.interaspect.gui.projectviewer.actions.SearchSelectedTypeObjectAction;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public  class ProjectXMIViewer{

	private final Shell _shell;
	/**
	 * Owned by the viewer: handed to CopyAttributeAction and disposed by ShellDisposeListener when
	 * the shell goes away.
	 */
	private final Clipboard _clipBoard;
    private TreeViewer _treeViewer;
    private TableViewer _attributesTableViewer;
    private TableViewer _searchResultsTableViewer;
    /**
     * One instance serves the tree viewer, the tree filter, the search actions and the search
     * results label provider, so they all see the same content.
     */
    private final PasProjectTreeContentProvider _projectTreeContentProvider; 
    
	private PASProjectTreeViewerFilter _treeViewerFilter;
	/**
	 * First element of the latest tree selection: an EObject, a ReferenceShortCut or some other
	 * node. It is null before any selection and after each new tree input.
	 */
	private Object _currentTreeSelection;
	
	private SearchSelectedTypeObjectAction _searchSeletedTypeAction;
	private OpenPasProjectAction _openPasProjectAction;
	private SearchRefereesAction _searchRefereesAction;
	private SearchProxiesAction _searchProxiesAction;
	private SearchForValueAction _searchForValueAction;
	private ExitAction _exitAction;
	private HideUnsetReferencesAction _hideUnsetReferencesAction;
	private ResetTreeAction _resetTreeAction;
	private NavigateBackAction _navigateBackAction;
	private NavigateForwardAction _navigateForwardAction;
	private SearchCrossDomainReferencesAction _searchCrossDomainReferencesAction;
	private FindBadICMChildParentRelationship _findBadICMChildParentRelAction;

	
	private EObjectAttributesLabelProvider _attributesLabelProvider;
	private PasProjectTreeLabelProvider _pasProjectTreeLabelProvider;
	
	/**
	 * Kept so the previous set can be unloaded when setTreeInput replaces it.
	 */
	private ResourceSet _resourceSet;

    private Label _searchResultsLabel;
    /**
     * Null until setSearchResults first runs; from then on it is at least an empty list, because
     * that method turns null into an empty ArrayList.
     */
    private Collection<? extends Object> _currentSearchResults;
	/**
	 * Text shown after "Search Results: " in the label; setSearchResultsDescription turns null
	 * into "".
	 */
	private String _currentSearchResultsString;
	private NavigatorHistoryManager _navigatorHistoryManager;

	private SashForm _hSashForm;
	private SashForm _vSashForm;

	/**
	 * Runs the standard SWT event loop until the viewer's shell is disposed, then disposes the
	 * display.
	 */
	public static void main(final String[] args) {
	    Display display = new Display();
	    ProjectXMIViewer viewer = new ProjectXMIViewer(display);

	    while (!viewer.getShell().isDisposed()) {
	      if (!display.readAndDispatch())
	        display.sleep();
	    }
	    display.dispose();
	}
	
	/**
	 * Order matters here. The filter and the search actions need the content provider, and
	 * setupTreeViewer needs the filter. Both sash forms must exist before
	 * setupSearchResultsTableViewer, because setSearchResultsDescription re-applies their weights.
	 * The tree viewer must exist before the history manager and setUpMenu.
	 */
	public ProjectXMIViewer(Display display) {
		_shell = new Shell(display);
		_clipBoard = new Clipboard(display);
		_shell.setLayout(new FillLayout());
		_currentTreeSelection = null;
		// Placeholder title until a project name is set.
		setProjectName("no project open");
		_shell.addDisposeListener(new ShellDisposeListener(this));

	    _shell.setSize(800, 600);
	    _projectTreeContentProvider = new PasProjectTreeContentProvider();
	    _treeViewerFilter = new PASProjectTreeViewerFilter(_projectTreeContentProvider);
	    _searchSeletedTypeAction = new SearchSelectedTypeObjectAction(this, _projectTreeContentProvider);
	    _searchRefereesAction = new SearchRefereesAction(this, _projectTreeContentProvider);
	    _searchProxiesAction = new SearchProxiesAction(this, _projectTreeContentProvider);
	    _searchCrossDomainReferencesAction = new SearchCrossDomainReferencesAction(this, _projectTreeContentProvider);
	    _findBadICMChildParentRelAction = new FindBadICMChildParentRelationship(this, _projectTreeContentProvider);
	    _searchForValueAction = new SearchForValueAction(this, _projectTreeContentProvider); 
	    _openPasProjectAction = new OpenPasProjectAction(this);
	    _hideUnsetReferencesAction = new HideUnsetReferencesAction(this);
	    _navigateBackAction = new NavigateBackAction();
	    _navigateForwardAction = new NavigateForwardAction();
	    _exitAction = new ExitAction(this);
	    _resetTreeAction =  new ResetTreeAction(this);
	    
	    _hSashForm = new SashForm(_shell, SWT.HORIZONTAL);
	    setupTreeViewer(_hSashForm);
	    // Nested in the right pane of the horizontal sash; the first child created (attributes)
	    // sits above the second (search results).
	    _vSashForm = new SashForm(_hSashForm, SWT.VERTICAL);	    
	    setupAttributesTableViewer(_vSashForm);
	    setupSearchResultsTableViewer(_vSashForm);

        // Cancels Alt+Left and Alt+Right in the tree; see TreeKeyListener.
        _treeViewer.getTree().addKeyListener(new TreeKeyListener());
	    
	    _navigatorHistoryManager = new NavigatorHistoryManager(_treeViewer, _navigateBackAction, _navigateForwardAction);
	    
	    // A 1:2 split gives the tree a third of the width; 4:1 gives the attributes table four
	    // fifths of the right pane's height.
	    _hSashForm.setWeights(new int[]{1,2});
	    _vSashForm.setWeights(new int[]{4,1});
	    setUpMenu();
	    _shell.open();

	}
	
	/**
	 * Passing null unloads the current resource set and empties every view.
	 */
	public void closeProject() {
		setTreeInput(null);		
	}
	
    public void setProjectName(String projectName) {
    	_shell.setText("Pas Project Model Explorer ("+projectName+")");
    }
    
    /**
     * A one-column grid holding the description label over a two-column (Type, Path) results
     * table, both stretched to the pane.
     */
    private void setupSearchResultsTableViewer(Composite parent) {
        
        Composite composite = new Composite(parent, SWT.SINGLE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        composite.setLayout(gridLayout);        
        
        _searchResultsLabel = new Label(composite, SWT.LEFT);
        _searchResultsLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Calling this during construction relies on _hSashForm and _vSashForm already being
        // created.
        setSearchResultsDescription("");
        
    	_searchResultsTableViewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
    	_searchResultsTableViewer.setContentProvider(new SearchResultsContentProvider());
    	_searchResultsTableViewer.setLabelProvider(new SearchResultsLabelProvider(_projectTreeContentProvider));
    	_searchResultsTableViewer.addSelectionChangedListener(new SearchResultsSelectionListener());
    	_searchResultsTableViewer.setUseHashlookup(true);
    	final Table table = _searchResultsTableViewer.getTable();
    	table.setLayoutData(new GridData(GridData.FILL_BOTH));
        TableColumn tc;
        
        tc = new TableColumn(table, SWT.LEFT);
        tc.setText("Type");

        tc = new TableColumn(table, SWT.LEFT);
        tc.setText("Path");

        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        packTable(_searchResultsTableViewer);
    }

    /**
     * Null becomes "", so the label reads "Search Results: ". After packing the label's parent,
     * both sash forms re-apply their current weights so they lay out their children again and the
     * resized label fits.
     */
    private void setSearchResultsDescription(String description) {
   		_currentSearchResultsString = (description==null?"":description);
		_searchResultsLabel.setText("Search Results: "+_currentSearchResultsString);
		_searchResultsLabel.getParent().pack();
		_hSashForm.setWeights(_hSashForm.getWeights());
		_vSashForm.setWeights(_vSashForm.getWeights());
    }
    
    public String getCurrentSearchResultsString() {
    	return _currentSearchResultsString;
    }
    
	/**
	 * Resizes every column of the given table to fit its current content.
	 */
	public void packTable(TableViewer tableViewer) {
		int n =  tableViewer.getTable().getColumnCount();
		for (int i=0; i<n;i++) {
		 tableViewer.getTable().getColumn(i).pack();
		}
	}
    
	public Shell getShell() {
		return _shell;
	}


	/**
	 * Null before the first setSearchResults call; see the field.
	 */
	public Collection<? extends Object> getCurrentSearchResults() {
		return _currentSearchResults;
	}
	
	
	/**
	 * Two-column Name/Value table for the selected object's attributes, with a context menu
	 * holding a copy action.
	 */
	private void setupAttributesTableViewer(Composite parent) {
	    _attributesTableViewer = new TableViewer(parent, SWT.MULTI | SWT.SINGLE
	            | SWT.BORDER | SWT.FULL_SELECTION);
	    _attributesTableViewer.setContentProvider(new EObjectAttributesContentProvider());
	    _attributesLabelProvider = new EObjectAttributesLabelProvider();
	    _attributesTableViewer.setLabelProvider(_attributesLabelProvider);
	    final Table table = _attributesTableViewer.getTable();
	    table.setLayoutData(new GridData(GridData.FILL_BOTH));
	    TableColumn tc;
	    
	    tc = new TableColumn(table, SWT.LEFT);
	    tc.setText("Name");

	    tc = new TableColumn(table, SWT.LEFT);
	    tc.setText("Value");

	    table.setHeaderVisible(true);
	    table.setLinesVisible(true);
	    packTable(_attributesTableViewer);
	    
	    // Context menu
	    MenuManager menuManager = new MenuManager();
	    Menu menu = menuManager.createContextMenu(_attributesTableViewer.getTable());

	    CopyAttributeAction copyAction = new CopyAttributeAction(_clipBoard);
	    // The action listens to the table's selection so it knows which rows to copy to the shared
	    // clipboard.
	    _attributesTableViewer.addSelectionChangedListener(copyAction);
	    menuManager.add(copyAction);

	    _attributesTableViewer.getTable().setMenu(menu);
		
	}
	
	
	/**
	 * Single-selection virtual tree with one column and the shared filter. The expand and collapse
	 * listeners set each item's expanded state and repack the column, so its width follows the
	 * visible items.
	 */
	private void setupTreeViewer(Composite parent) {
        _treeViewer = new TreeViewer(parent, SWT.VIRTUAL|SWT.BORDER|SWT.SINGLE);
        _treeViewer.setContentProvider(_projectTreeContentProvider);
        _pasProjectTreeLabelProvider = new PasProjectTreeLabelProvider();
        _treeViewer.setLabelProvider(_pasProjectTreeLabelProvider);
        _treeViewer.addSelectionChangedListener(new TreeViewerSelectionListener());
        _treeViewer.addDoubleClickListener(new TreeViewerDoubleClickListener());
        _treeViewer.setFilters(new ViewerFilter[] {_treeViewerFilter});
        _treeViewer.setUseHashlookup(true);
        TreeColumn column = new TreeColumn(_treeViewer.getTree(),SWT.NONE);
        column.pack();
        column.setText("Column 1");
        final Tree tree = _treeViewer.getTree();
        tree.addListener(SWT.Collapse, new Listener() {
          public void handleEvent(Event event) {
            final TreeItem root = (TreeItem) event.item;
            root.setExpanded(false);
            packTree();
          }
        });
        tree.addListener(SWT.Expand, new Listener() {
          public void handleEvent(final Event event) {
            final TreeItem root = (TreeItem) event.item;
            root.setExpanded(true);
            packTree();
          }
        });			
	}

	/**
	 * Used for both the Search menu and the tree context menu, so the same action instances appear
	 * in both places.
	 */
	private void addSearchItemsToMenuManager(MenuManager menuManager) {
	    menuManager.add(_resetTreeAction);
	    menuManager.add(new Separator("additions"));
	    menuManager.add(_hideUnsetReferencesAction);
	    
	    menuManager.add(new Separator("additions"));
	    menuManager.add(_searchSeletedTypeAction);
        menuManager.add(_searchRefereesAction);
        menuManager.add(_searchProxiesAction);
        menuManager.add(new Separator("additions"));

        menuManager.add(_searchForValueAction);
	    menuManager.add(new Separator("additions"));
        menuManager.add(_navigateBackAction);        
        menuManager.add(_navigateForwardAction);        		
	}
	
	/**
	 * Fills the Analyze menu with the two analysis actions.
	 */
	private void addtemsToAnalysisMenuManager(MenuManager menuManager) {
		menuManager.add(_searchCrossDomainReferencesAction);
		menuManager.add(_findBadICMChildParentRelAction);
	}

	/**
	 * Rebuilds the menu bar and the tree context menu from scratch. It runs from the constructor,
	 * from setTreeInput and on every tree selection change. Each new menu is installed before the
	 * old one is disposed, so replaced menus do not pile up.
	 */
	private void setUpMenu() {
	    MenuManager menuManager = new MenuManager();;
	    
	    MenuManager fileMenuManager = new MenuManager("&File");   
        fileMenuManager.add(_openPasProjectAction);
        fileMenuManager.add(_exitAction);
        
	    MenuManager searchMenuManager = new MenuManager("&Search");        
        addSearchItemsToMenuManager(searchMenuManager);
        
	    MenuManager analysisMenuManager = new MenuManager("&Analyze");        
        addtemsToAnalysisMenuManager(analysisMenuManager);

        menuManager.add(fileMenuManager);
        menuManager.add(searchMenuManager);
        menuManager.add(analysisMenuManager);
        // Forces the contribution items to update before the menu bar is created from them.
        menuManager.updateAll(true);
	    
        Menu oldMenuBar = _shell.getMenuBar();
        _shell.setMenuBar(menuManager.createMenuBar(_shell));        
        if (oldMenuBar != null) oldMenuBar.dispose();
        
        // populate the context menu
        MenuManager menuManager1 = new MenuManager();        
        Menu menu = menuManager1.createContextMenu(_treeViewer.getTree());
        
        addSearchItemsToMenuManager(menuManager1);        
        menuManager.updateAll(true);
        
        Menu oldMenu = _treeViewer.getTree().getMenu();
        _treeViewer.getTree().setMenu(menu);
        if (oldMenu != null) oldMenu.dispose();
	}
	
	public boolean isDisposed() {
		return _shell.isDisposed();
	}


	/**
	 * Unloads the old set first, while _resourceSet still refers to it. It then clears the search
	 * state, shows the new input and clears the attributes table. History and the stored selection
	 * are reset because they may point into the old model. Finally it repacks the tree and
	 * rebuilds the menus. A null resourceSet leaves an empty tree.
	 */
	public void setTreeInput(ResourceSet resourceSet) {
		if (_resourceSet!=null) unloadAll(_resourceSet);
		_currentSearchResults = null;
		setSearchResultsDescription(null);
		_resourceSet = resourceSet;
	    _treeViewer.setInput(resourceSet);
	    _attributesTableViewer.getTable().clearAll();
	    // Clears highlights in both label providers and empties the results table, which also sets
	    // _currentSearchResults to an empty list.
	    setSearchResults(null, null);
	    _navigatorHistoryManager.reset();
	    _currentTreeSelection = null;
	    packTree();
	    setUpMenu();
	}

	public Object getCurrentTreeSelection() {
		return _currentTreeSelection;
	}

	public ResourceSet getTreeInput() {
		return _resourceSet;
	}

	/**
	 * Precondition: non-null. Each resource is unloaded first, and then the resource list itself
	 * is emptied.
	 */
	private static void unloadAll(ResourceSet resourceSet) {
		Assert.isTrue(resourceSet!=null);
		EList<Resource> resources = resourceSet.getResources();
		for (Resource resource: resources) {
			resource.unload();
			
		}
		resourceSet.getResources().clear();
	}

	
	/**
	 * Null results become an empty list so the count below works. Old highlights are cleared in
	 * both label providers, and the tree and attributes table are refreshed so they disappear. For
	 * example, description "Referees" with three results reads "Search Results: Referees (3
	 * results)"; a null description shows only "Search Results: ".
	 */
	public void setSearchResults(Collection<? extends Object> searchResults, String description) {
		if (searchResults==null) 
				searchResults = new ArrayList<Object>();
		_attributesLabelProvider.highlightSearchResults(null);
		_pasProjectTreeLabelProvider.highlightSearchResults(null);
		_treeViewer.refresh();		
		_attributesTableViewer.refresh();
		_searchResultsTableViewer.setInput(searchResults);
		_searchResultsTableViewer.refresh();
		packTable(_searchResultsTableViewer);
		if (description==null)
			setSearchResultsDescription(null);
		else
			setSearchResultsDescription(description+" ("+searchResults.size()+" results)");	
        _currentSearchResults = searchResults;
	}

	
	public void collapseTree() {
		_treeViewer.collapseAll();
		_treeViewer.refresh();
	}

	/**
	 * Navigation history is discarded on every filter change. The current selection is saved
	 * before collapsing and re-applied with reveal, so the selected node stays visible. Redraw is
	 * off while this runs and is restored in finally even if a step throws.
	 */
	public void setHideUnsetReferences(boolean hide) {
		_navigatorHistoryManager.reset();
		_treeViewerFilter.setHideUnsetReferences(hide);
		ISelection selection = _treeViewer.getSelection();
		try{
			_treeViewer.getTree().setRedraw(false);
			  _treeViewer.collapseAll();
			  _treeViewer.setSelection(selection,true);
			  _treeViewer.refresh();
		} finally{
			  _treeViewer.getTree().setRedraw(true);
		}
	}

	
	/**
	 * Resizes every tree column to its visible content.
	 */
	private void packTree() {
		final Tree tree = _treeViewer.getTree();
		for (TreeColumn tc : tree.getColumns()) tc.pack();
	}
	
	/**
	 * Modal error box that blocks until the user presses OK.
	 */
	public void showError(String errorMessage) {
		MessageBox messageBox = new MessageBox(_shell, SWT.ICON_ERROR | SWT.OK);		
		messageBox.setText("Error");
		messageBox.setMessage(errorMessage);
		messageBox.open();
	}

	/**
	 * On shell disposal, closes the project (unloading its resources) and disposes the clipboard.
	 */
	public class ShellDisposeListener implements DisposeListener {

		private ProjectXMIViewer _projectXMIViewer;

		public ShellDisposeListener(ProjectXMIViewer projectXMIViewer) {
			_projectXMIViewer = projectXMIViewer;
		}

		public void widgetDisposed(DisposeEvent e) {
			_projectXMIViewer.closeProject();
			_clipBoard.dispose();
		}
		
	}
	
	/**
	 * Plain String entries are ignored. A FeatureSearchResult is resolved to its EObject for the
	 * tree. The target is expanded one level and selected with reveal while redraw is off. For
	 * feature results, both label providers highlight the feature and the attributes table
	 * refreshes. The finally block repacks the tree and restores redraw.
	 */
	public class SearchResultsSelectionListener implements ISelectionChangedListener{
		/**
		 * Tree object highlighted by the previous result selection, refreshed later so its old
		 * highlight is redrawn.
		 */
		private Object _lastSelected=null;
		public void selectionChanged(SelectionChangedEvent event) {
			Object selectedObject = ((IStructuredSelection)event.getSelection()).getFirstElement();
			if (selectedObject instanceof String)
				return;
			if (selectedObject!=null) {
				Object objectToHighlightOnTree = selectedObject;
				if (selectedObject instanceof FeatureSearchResult)
					objectToHighlightOnTree =  ((FeatureSearchResult)selectedObject).getEObject();
				try{
					_treeViewer.getTree().setRedraw(false);
					_treeViewer.expandToLevel(objectToHighlightOnTree, 1);
					_treeViewer.setSelection(new StructuredSelection(objectToHighlightOnTree), true);
					if (selectedObject instanceof FeatureSearchResult) {
						FeatureSearchResult attributeSearchResult = (FeatureSearchResult)selectedObject;
						_attributesLabelProvider.highlightSearchResults(attributeSearchResult);
						_pasProjectTreeLabelProvider.highlightSearchResults(attributeSearchResult);
						_attributesTableViewer.refresh();
					}

				}finally{
					packTree();
					_treeViewer.getTree().setRedraw(true);
				}
				// Refreshes both the newly and the previously highlighted tree items, so only the
				// current one shows as highlighted.
				_treeViewer.refresh(objectToHighlightOnTree);
				if (_lastSelected!=null)
					_treeViewer.refresh(_lastSelected);
				_lastSelected = objectToHighlightOnTree;
			}
			
		}
		
	}
	
	/**
	 * Stores the first selected element and rebuilds the menus. The attributes table shows an
	 * EObject directly, shows a ReferenceShortCut's target object, and is emptied for anything
	 * else. Its columns are then repacked to the new content.
	 */
	public class TreeViewerSelectionListener implements ISelectionChangedListener {

		public void selectionChanged(SelectionChangedEvent event) {
			_currentTreeSelection = ((ITreeSelection) event.getSelection()).getFirstElement();
		setUpMenu();
		if (_currentTreeSelection instanceof EObject)
				_attributesTableViewer.setInput(_currentTreeSelection);
			else if (_currentTreeSelection instanceof ReferenceShortCut) {
				ReferenceShortCut refShortCut = (ReferenceShortCut) _currentTreeSelection;
				_attributesTableViewer.setInput(refShortCut.getReferencedObject());
		}
		else
			_attributesTableViewer.setInput(null);
				
		final int n = _attributesTableViewer.getTable().getColumnCount();
		for (int i = 0; i<n; i++) 
			_attributesTableViewer.getTable().getColumn(i).pack();
		}
		
	}
	
	/**
	 * Double-clicking a ReferenceShortCut moves the tree selection to its referenced object and
	 * reveals it, with redraw off while the tree expands. Other nodes are left alone.
	 */
	public class TreeViewerDoubleClickListener implements IDoubleClickListener {

		public void doubleClick(DoubleClickEvent event) {
			IStructuredSelection thisSelection = (IStructuredSelection) event.getSelection();
			if (thisSelection.getFirstElement() instanceof ReferenceShortCut) {
				ReferenceShortCut refShortCut = (ReferenceShortCut) thisSelection.getFirstElement();
				try{
					_treeViewer.getTree().setRedraw(false);
					_treeViewer.setSelection(new StructuredSelection(refShortCut.getReferencedObject()), true);
				} finally {
					_treeViewer.getTree().setRedraw(true);
				}

			}
		}
		
	}
	
	/**
	 * Cancels the key event only when the modifier state is exactly Alt and the key is Left or
	 * Right. For example, Alt+Shift+Left gives a different stateMask and passes through.
	 */
	public class TreeKeyListener implements KeyListener{

		public void keyPressed(KeyEvent e) {
			e.doit =!((e.stateMask==SWT.ALT)&&((e.keyCode==SWT.ARROW_LEFT)||(e.keyCode==SWT.ARROW_RIGHT)));
		}

		public void keyReleased(KeyEvent e) {
			e.doit =!((e.stateMask==SWT.ALT)&&((e.keyCode==SWT.ARROW_LEFT)||(e.keyCode==SWT.ARROW_RIGHT)));
		}
		
	}
	
	
}
