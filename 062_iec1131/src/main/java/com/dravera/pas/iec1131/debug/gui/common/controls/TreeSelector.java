/*
 * Keeps a path text field and a tree viewer over an instance tree in sync in both directions.
 * setRoot must be called before addWidgets, which otherwise does nothing. Typing a path looks up
 * the matching node and selects it in the tree. Selecting in the tree writes the node's display
 * path into the field. The shared _typing flag stops each direction from re-triggering the other.
 * Array elements show as name[index] in the field but as dotted segments in tree paths.
 */
package com.dravera.pas.iec1131.debug.gui.common.controls;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITPathToGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedOnTreePath;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.WorkbenchPreferencePage1;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.bindings.keys.KeyStroke;
import org.eclipse.jface.bindings.keys.ParseException;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class TreeSelector  {
	
	protected TreeViewer _treeViewer;

	protected Text _ipathTxt;
	protected Composite _panel;
	protected IPlatformInstanceTreeNode _root;
	/**
	 * While false, the modify listener ignores text changes; updateIPath clears it around its own
	 * setText calls.
	 */
	protected boolean _typing = true;
	/**
	 * Last node chosen through the tree or selectNode; it is not cleared when the tree selection
	 * becomes empty.
	 */
	protected IPlatformInstanceTreeNode _selectedNode;
	protected ContentProposalAdapter _cpAdapter;
	/**
	 * Style starts italic for the placeholder text and switches to normal on the first real edit.
	 */
	protected FontData _fd;
	protected ITreeSelectorHandler _handler;
	/**
	 * Number of grid columns both the text field and the tree span.
	 */
	protected int _hSpan;

	
	public TreeSelector(Composite panel, ITreeSelectorHandler handler, int hSpan) {
		this(panel, handler, hSpan, new TreeViewer(panel, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL	| SWT.H_SCROLL));
	}
	
	public TreeSelector(	Composite panel, ITreeSelectorHandler handler, int hSpan, TreeViewer treeViewer) {
		super();
		_panel = panel;
		_treeViewer = treeViewer;
		// _fd is a copy of the shared default FontData, so the setStyle calls below change only
		// this copy.
		_fd = new FontData(PreferenceConverter.FONTDATA_DEFAULT_DEFAULT.toString());
		_handler = handler;
		_hSpan = hSpan;
	}
	
	public void setPanel(Composite panel) {
		_panel = panel;
	}
	
	/**
	 * level -1 expands the whole tree; any other value expands to that depth.
	 */
	public void addWidgets(int level) {	
		if(_root != null) {
			addTextPathWidget();
			initTreeViewer(level);
			initSelectionChangedListener();
		}
	}
	
	/**
	 * selectNode replaces the tree selection each time, so only the last matched variable stays
	 * selected and its path is shown. Only tree items that already exist can be matched.
	 */
	public void selectNodeForPowerFlow(WatchList wl){
		if(_root != null) {
			List<WatchedVariable> wlVar = wl.getVariables();
			TreeItem tItem;
			for (WatchedVariable var : wlVar){
				tItem = findSingleTreeItem(var.getLink());
				if(tItem != null){
					selectNode(tItem);
				}
			}
		}
	}
	
	private void addTextPathWidget(){	
		GridData cPathGridData = new GridData();
		cPathGridData.horizontalAlignment = GridData.FILL;
		cPathGridData.horizontalSpan = _hSpan;
		_ipathTxt = new Text(_panel, SWT.BORDER);
		
		KeyStroke keyStroke = null;
		
		try{
			String country = Locale.getDefault().getCountry();
			String language = Locale.getDefault().getLanguage();
			// Chinese language or China country settings get the M3 modifier plus "/" instead of
			// Ctrl+Space.
			if(language.equalsIgnoreCase(Locale.CHINESE.getLanguage()) || country.equalsIgnoreCase(Locale.CHINA.getCountry())){
				keyStroke = KeyStroke.getInstance("M3+/"); //$NON-NLS-1$
			}
			else{
				keyStroke = KeyStroke.getInstance("Ctrl+Space"); //$NON-NLS-1$
			}	
		}
		catch(ParseException e1){
			// On a parse failure keyStroke stays null, and the adapter then opens only on the
			// auto-activation character.
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
		//Whether Code-Completion is enabled ?
		boolean activeCodeCompletion = 
			PlatformUI.getPreferenceStore().getBoolean(WorkbenchPreferencePage1.AUTO_COMPLETION);
		//enable Code Completion only if Auto-Completion is disbled
		if(!activeCodeCompletion ){
			// The popup opens by itself each time "." is typed, i.e. after each finished path
			// segment.
			char[] autoActivationCharacters = new char[ 1 ]; 
			char c = '.' ;
			autoActivationCharacters[0] = c;

			_cpAdapter = new ContentProposalAdapter(_ipathTxt, new TextContentAdapter(), new TextboxContentProposalProvider(_root, _treeViewer), keyStroke, autoActivationCharacters);						
			_cpAdapter.setPopupSize(new Point(120, 80));
			// An accepted proposal replaces the whole field text, which fits because proposal
			// content is the full path.
			_cpAdapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);
			// The open popup narrows its list by the characters typed since it opened.
			_cpAdapter.setFilterStyle(ContentProposalAdapter.FILTER_CUMULATIVE);
		}
				
		_ipathTxt.setLayoutData(cPathGridData);
		
		//sets the Default-Text for the Text-Field which should have the TreePath
		_ipathTxt.setText(ResourceMessages.MSG_TextTree);
		_fd.setStyle(SWT.ITALIC);
		// Each instance puts its own copy of the font data under this key, replacing any earlier
		// entry.
		DebugUIPlugin.getDefault().getFontRegistry().put("DefaultItalic", new FontData[] { _fd }); //$NON-NLS-1$
		
		_ipathTxt.setFont(DebugUIPlugin.getDefault().getFontRegistry().get("DefaultItalic")); //$NON-NLS-1$
		_ipathTxt.setFocus();
		// Selecting the whole placeholder lets the first keystroke replace it.
		_ipathTxt.setSelection(0,ResourceMessages.MSG_TextTree.length());
		
		_ipathTxt.addMouseListener(new MouseListener(){

			public void mouseDoubleClick(MouseEvent e) {}

			//if mouse clicked on Text-Field "Enter Path..Text", delete the Text
			public void mouseDown(MouseEvent e) {
				// The placeholder is removed only while it is still unchanged.
				if(_ipathTxt.getText().equals(ResourceMessages.MSG_TextTree)){
				_ipathTxt.setText(""); //$NON-NLS-1$
				}
			}

			public void mouseUp(MouseEvent e) {}
			
		});
		
		_ipathTxt.addModifyListener(new ModifyListener(){

			public void modifyText(ModifyEvent e) {
				if(_typing){
					// Runs only on the first edit, since the style is then normal.
					if(_fd.getStyle() == SWT.ITALIC) {
						_fd.setStyle(SWT.NORMAL);
						_ipathTxt.setFont(DebugUIPlugin.getDefault().getFontRegistry().get("defaultFont")); //$NON-NLS-1$
					}
					IPlatformInstanceTreeNode foundNode = null;
					if(!_ipathTxt.getText().isEmpty()) {
						String path = _ipathTxt.getText().trim();
						// Turns a trailing index back into a dotted segment, e.g. "prog.arr[3]":
						// variable "[3]", temp ".3", path "prog.arr.3".
						int index = path.lastIndexOf("[");
						if(index != -1) {
							String variable = path.substring(index);
							if(DebugLogicUtilities.isArrayElement(variable)) {
								String temp = variable.replaceAll("\\[", ".").replaceAll("\\]", ""); //$NON-NLS-1$ //$NON-NLS-2$
								path= path.replaceAll("\\" + variable, temp); //$NON-NLS-1$	
								
							}
						}
						
						List<String> instanceTreePath = new ArrayList<String>();
						// The finder gets the root's name followed by the typed segments, so the
						// text is read relative to the root.
						instanceTreePath.add(_root.getName());
						instanceTreePath.addAll(DebugLogicUtilities.stringToArray(path));					
						PITVisitorNodeFinderBasedOnTreePath pathFinder = new PITVisitorNodeFinderBasedOnTreePath(instanceTreePath);
						_root.apply(pathFinder);
						foundNode = pathFinder.getFoundNode();
					}
										
					StructuredSelection currSelection = (StructuredSelection) _treeViewer.getSelection();
					if(foundNode!=null){
						if(!currSelection.isEmpty()) { //if something is already selected
							
							// Reselects only when the node differs, to avoid a redundant selection
							// event.
							if(!currSelection.getFirstElement().equals(foundNode)) { //if something different is selected then already selected
								_typing=true;
								_treeViewer.getControl().setFocus();
								// The resulting selection event runs updateIPath, which rewrites
								// the field only if its text differs from the node's display path,
								// e.g. after spaces were trimmed.
								_treeViewer.setSelection(new StructuredSelection(foundNode), true);
								_ipathTxt.setFocus();
							}
						}
						else {
							_typing = true;
							_treeViewer.setSelection(new StructuredSelection(foundNode), true);
							_ipathTxt.setFocus();
						}
					}
					else{
						// Only a single selected element is cleared.
						if(currSelection.size() == 1) {
							_typing = true;
							_treeViewer.getControl().setFocus();
							_treeViewer.setSelection(null, true);
							//clear the tree selection when the typed path matches no node
							_ipathTxt.setFocus();
						}
					}
				}		
			}
		});
		
		
	}
	
	protected void initTreeViewer(int level){
		GridData viewerGridData = new GridData(GridData.FILL_BOTH);
		viewerGridData.horizontalAlignment = GridData.FILL;
		viewerGridData.horizontalSpan = _hSpan;
		_treeViewer.getTree().setLayoutData(viewerGridData);
		if(level != -1) {
			_treeViewer.expandToLevel(level);
			// After a partial expansion the global-variables folder is collapsed again.
			collapseGlobalsToLevelOne(_treeViewer, _treeViewer.getExpandedElements());
		}
		else {
			_treeViewer.expandAll();
			
		}
	}
	
	/**
	 * Collapses any expanded folder node whose name matches the global-variables label, ignoring
	 * case.
	 */
	private void collapseGlobalsToLevelOne(TreeViewer viewer, Object[] expandedItems) {
		
		for( int i = 0 ; i < expandedItems.length ; i++){
			Object item = expandedItems[i];
			if(item instanceof GUIFolderNode) {
				GUIFolderNode node = (GUIFolderNode) item;
				if(node.getName().equalsIgnoreCase(com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages.GLOBAL_VARIABLES)) {
					viewer.collapseToLevel(node, 1);
				}
			}
		}
	}
	
	protected void initSelectionChangedListener() {
		_treeViewer.addSelectionChangedListener(
				new ISelectionChangedListener(){

					public void selectionChanged(SelectionChangedEvent event) {
						updateIPath(event);	
					}	
				});
	}
	
	
	
	/**
	 * Depth-first search over existing tree items that returns the first one whose display path
	 * equals iPath, ignoring case.
	 */
	protected TreeItem findSingleTreeItem(TreeItem[] items, String iPath) {
		String nodePath;
		
		for(TreeItem item : items) {
			// An item with null data gives an empty path, so it matches only an empty iPath.
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) item.getData();
			nodePath = getInstancePathWithBracketsForDisplay(node);
			if(nodePath.equalsIgnoreCase(iPath)) {
				return item;
			}
			else  { 
					item = findSingleTreeItem(item.getItems(), iPath);
					if( item != null )
						return item;
			}
		}
		return null;
		
		
	}
	
	/**
	 * Same depth-first search, but it matches on link equality. Items with no node or no link are
	 * skipped, but their children are still searched.
	 */
	private TreeItem findSingleTreeItem(TreeItem[] items, Link link) {
		
		for(TreeItem item : items) {
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) item.getData();
			if( node != null){
				if( node.getLink() != null){
					if(node.getLink().equals(link)) {
						return item;
					}
				}
			}
			item = findSingleTreeItem(item.getItems(), link);
			if( item != null )
				return item;
		}
		return null;
	}
	
	public TreeItem findSingleTreeItem(Link link){
		return  findSingleTreeItem(_treeViewer.getTree().getItems(), link);
	}

	
	/**
	 * item must not be null. A programmatic Tree selection sends no selection event, so the field
	 * text and _selectedNode are set here directly. Setting the text also runs the modify
	 * listener.
	 */
	public void selectNode(TreeItem item) {
		_treeViewer.getTree().setSelection(item);
		_treeViewer.getTree().setFocus();
		IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) item.getData();
		_ipathTxt.setText(getInstancePathWithBracketsForDisplay(node));
		_selectedNode = node;
	}
	
	public IPlatformInstanceTreeNode getSelectedNode() {
		return this._selectedNode;
	}
	
	public TreeViewer getViewer() {
		return _treeViewer;
	}
	
	public void setRoot(IPlatformInstanceTreeNode root) {
		_root = root;
	}
	
	public IPlatformInstanceTreeNode getRoot() {
		return _root;
	}
	
	
	protected void updateIPath(SelectionChangedEvent event) {
		// The cast assumes the viewer always reports a TreeSelection.
		TreeSelection selection = (TreeSelection) event.getSelection();
		if(!selection.isEmpty()){
			_selectedNode = (IPlatformInstanceTreeNode) selection.getFirstElement();
			if(_selectedNode != null){
				String selectedPath = getInstancePathWithBracketsForDisplay(_selectedNode);
				
				_ipathTxt.setEnabled(true);
				if(_typing == true){
					// Clearing _typing around setText stops the modify listener from looking the
					// same node up again and reselecting it. The caret then moves to the end.
					_typing = false;
					if( ! _ipathTxt.getText().equals(selectedPath)) {
							_ipathTxt.setText(selectedPath);	
							_ipathTxt.setSelection(selectedPath.length());
					}
					_typing  = true;		
				}
				else{
					// Restores whatever flag value was there before and returns focus to the tree.
					boolean typingtmp = _typing;
					_typing = false;
					_ipathTxt.setText(selectedPath);
					_typing = typingtmp;
					_treeViewer.getControl().setFocus();
				}
			}
		}
	}
	
	/**
	 * Builds the node's dotted path, bracketing the last segment for array elements, e.g. "a.b.3"
	 * becomes "a.b[3]". A null node gives "".
	 */
	protected String getInstancePathWithBracketsForDisplay(IPlatformInstanceTreeNode node) {
		StringBuilder pathToVariable = new StringBuilder();	
		if(node != null){
			PITPathToGetter pathgetter = new PITPathToGetter();
			node.applyUp(pathgetter);
			pathToVariable.append(pathgetter.getPathAsString());
			if(node.getLink() != null){
				if(node.getLink().isArrayElement()){
					int index = pathToVariable.lastIndexOf(".");
					pathToVariable.replace(index, index + 1, "[").append("]");
				}
			}
		}
		return pathToVariable.toString();	
	}


	

}
