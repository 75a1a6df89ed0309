/*
 * Builds a panel listing the editors that will be saved together, with the connections each save
 * would remove. The constructor stores the editor map through setConnectionsList before init runs,
 * since init reads both that map and the saved-editor flags it fills. When some editor has
 * connections, init shows the note and a four-column tree: one top-level row per such editor and
 * child rows for its connections. Otherwise it shows a plain tree of editor names.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

public class ConnectionsCompositeForSaveAll extends
		AbstractConnectionsComposite {

	//the editors that will need saving, with their connections
	public Map<IEditorPart,List<IACConnection>> _editors = null; 
	/**
	 * Finds an editor by the same label used in the tree: the title, two spaces, then the tooltip
	 * in brackets. Editors with equal labels overwrite each other here.
	 */
	public Map<String, IEditorPart> _editorByNameMap = new HashMap<String, IEditorPart>();
	private Map<String, TreeItem> map = new HashMap<String, TreeItem>();
	private Map<IEditorPart,Boolean> savedEditors = new HashMap<IEditorPart,Boolean>();
	/**
	 * Pixel width shared by the connections tree and the note, which is five pixels narrower.
	 */
	private int tableWidth = 915;
	private String _note = null;

	public ConnectionsCompositeForSaveAll(Composite parent, int style, Map<IEditorPart,List<IACConnection>> conns, String note) {
		super(parent, style);
		setConnectionsList(conns);
		_note = note;
		init(this);
	}
	private void init(Composite parent) {
		Composite comp = parent;
		comp.setLayout(new GridLayout(1, true));
		//build a connections table to show the remaining connections.
		boolean connectionsExist = false;
		// One editor with a non-empty list is enough to choose the detailed table, so the loop
		// stops at the first one.
		if(_editors!=null){
			for(IEditorPart part : _editors.keySet()){
				List<IACConnection> _connections = _editors.get(part);
				if(!_connections.isEmpty()) {
					connectionsExist = true;
					break;
				}
			}
		}
		
		for(IEditorPart part : savedEditors.keySet()){
			savedEditors.put(part, true);
		}
		
		if(connectionsExist){
			Text t = new Text(comp,SWT.MULTI|SWT.WRAP);
			t.setText(_note);
			t.setBackground(parent.getBackground());
			t.setLayoutData(new GridData(tableWidth - 5, 60));
			t.setEditable(false);
			
			final Tree tableTree = new Tree(comp, SWT.BORDER);
			tableTree.setSize(250, 50);
			GridData gd = new GridData(tableWidth, 175); //table size is the width and height without using a scroll composite
			tableTree.setLayoutData(gd);
			tableTree.setHeaderVisible(true);
			tableTree.setLinesVisible(false);
			
			
			//build columns:
	
	    	TreeColumn file = new TreeColumn(tableTree, SWT.LEFT|SWT.NO_FOCUS);
	    	file.setText(EDITOR_COL_NAME);
	    	file.setWidth(200);
	    	
	    	TreeColumn connType = new TreeColumn(tableTree, SWT.CENTER);
	    	connType.setText(CONN_TYPE_COL_NAME);
	    	connType.setWidth(125);
	    	
	    	TreeColumn cd1 = new TreeColumn(tableTree, SWT.LEFT);
	    	cd1.setText(CONNECTED_DATA_1_COL_NAME);
	    	cd1.setWidth(300);
	    	
	    	TreeColumn cd2 = new TreeColumn(tableTree, SWT.LEFT);
	    	cd2.setText(CONNECTED_DATA_2_COL_NAME);
	    	cd2.setWidth(300);
	    	
	    	
	    	
			for(IEditorPart part : _editors.keySet()){
				List<IACConnection> _connections = _editors.get(part);
				// Editors with a null or empty list get no row, so the tree shows only editors
				// whose save removes something.
				if(_connections == null || _connections.size()==0)continue;
				
				String name = part.getTitle()+"  [" + part.getTitleToolTip()+"]";
				TreeItem tti = new TreeItem(tableTree, SWT.NONE);
				tti.setText(0, name);
				
				
				for(IACConnection conn_p : _connections){
					String nameOne = null;
					String nameTwo = null;
					IMInterface intOne = null;
					IMInterface intTwo = null;
					// An agree connection yields two child rows that share the output-side name in
					// column 3. Column 2 holds the standard interface in one row and the safe
					// interface in the other. For example, standard S, safe F and output O give
					// rows S to O and F to O.
					if(conn_p instanceof IACAgreeConnection){
						intOne = ((IACAgreeConnection)conn_p).getAgreeSide();
						//for agrees, there will be 2 rows, one for standard side and one for safe side
						ICMInterface std = ((IACAgreeConnection)conn_p).getStandard();
						ICMInterface safe = ((IACAgreeConnection)conn_p).getSafe();
						intTwo = ((IACAgreeConnection)conn_p).getFsOutputSide();
						
						String nameStd= ICMNamespaceService.getInstance().getGeneralNamespaceName(std);
						String nameSafe = ICMNamespaceService.getInstance().getGeneralNamespaceName(safe);
						nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intTwo);

						TreeItem tti2 = new TreeItem(tti, SWT.NONE);
						tti2.setText(1, IAMServicesControllerHelper.getConnectionType(conn_p));
						tti2.setText(2, nameStd);
						tti2.setText(3, nameTwo);
						
						tti2 = new TreeItem(tti, SWT.NONE);
						tti2.setText(1, IAMServicesControllerHelper.getConnectionType(conn_p));
						tti2.setText(2, nameSafe);
						tti2.setText(3, nameTwo);
						
					} else {
						// Each remaining type picks its two ends. For exec-to-var, the variable
						// goes in column 2 and the exec in column 3.
						if(conn_p instanceof IACVarToVarConnection){
							intOne = ((IACVarToVarConnection)conn_p).getLeft();
							intTwo = ((IACVarToVarConnection)conn_p).getRight();		
						} else if(conn_p instanceof IACExecToVarConnection){
							intOne = ((IACExecToVarConnection)conn_p).getVar();
							intTwo = ((IACExecToVarConnection)conn_p).getExec();
						} else if(conn_p instanceof IACExecToExecConnection){
							intOne = ((IACExecToExecConnection)conn_p).getLeft();
							intTwo = ((IACExecToExecConnection)conn_p).getRight();
						}
						nameOne= ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intOne);
						nameTwo = ICMNamespaceService.getInstance().getGeneralNamespaceName((ICMInterface)intTwo);
						
						TreeItem tti2 = new TreeItem(tti, SWT.NONE);
						tti2.setText(1, IAMServicesControllerHelper.getConnectionType(conn_p));
						tti2.setText(2, nameOne);
						tti2.setText(3, nameTwo);
					}
				}
				
				
			}
		} else {
			// Without any connections, only editor names are listed, at a smaller fixed size. No
			// columns are created, so each item's text goes in the tree's single default column.
			final Tree tableTree = new Tree(comp, SWT.BORDER);
			tableTree.setSize(400, 50);
			GridData gd = new GridData(400, 125); //table size is the width and height without using a scroll composite
			tableTree.setLayoutData(gd);
			tableTree.setHeaderVisible(true);
			tableTree.setLinesVisible(false);
			
			//simple tree with no child items
			
			for(IEditorPart part : _editors.keySet()){
				String name = part.getTitle()+"  [" + part.getTitleToolTip()+"]";
				TreeItem tti = new TreeItem(tableTree, SWT.NONE);
				tti.setText(0, name);
			
				List<IACConnection> _connections = _editors.get(part);
			}
			
		}

		// A right-aligned, two-column area placed after the tree; nothing is added to it in this
		// class.
		Composite buttonComp = new Composite(comp, SWT.LEFT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = SWT.END;
		
		buttonComp.setLayout(new GridLayout(2, true));
		buttonComp.setLayoutData(gd2);
		
		
		buttonComp.pack();
		
		comp.pack();
		
	}
	
	/**
	 * Returns the live map rather than a copy; every entry holds the true flag set by
	 * setConnectionsList.
	 */
	public Map<IEditorPart,Boolean> getSavedEditors(){
		return savedEditors;
	}

	/**
	 * @param connections The editors and their connections to set.
	 */
	public void setConnectionsList(Map<IEditorPart,List<IACConnection>> connections) {
		// The map must be non-null, as its key set is read directly. Each editor starts marked
		// true in savedEditors and is indexed by its label. A second call adds to both maps
		// without clearing earlier entries.
		this._editors = connections;
		for(IEditorPart part : connections.keySet()){
			String name = part.getTitle()+"  [" + part.getTitleToolTip()+"]";
			_editorByNameMap.put(name, part);
			savedEditors.put(part, true);
		}
	}

}
