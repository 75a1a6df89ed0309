/*
 * Lets the user choose which columns of a given tree are visible. When the dialog opens, one check
 * box is built for each titled column, ticked while that column has a width. When OK is pressed,
 * the boxes are read back. A ticked column of width zero is made resizable and packed. An unticked
 * column with a width is set to zero and locked. Columns are hidden by zero width rather than
 * removed, so the tree's column indices never change.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

public class DiagnosticListColumnsConfigDialog extends TitleAreaDialog {
	
	private Tree _tree;
	
	public DiagnosticListColumnsConfigDialog(Shell parent, Tree tree) {
		super(parent);
		
		this._tree = tree;
	}
	
	@Override
    protected Control createDialogArea(Composite container) {
      Control control = super.createDialogArea(container);
      
      GridLayout layout = new GridLayout();
      container.setLayout(layout);
      TreeColumn currCol = null;
      for (int i=0; i<_tree.getColumns().length; i++){
    	  currCol = _tree.getColumn(i);
    	  // Untitled columns get no check box, so the user can neither show nor hide them here; in
    	  // the diagnostic list that is the icon column.
    	  if (currCol.getText().length() > 0){
	    	  Button b = new Button(container, SWT.CHECK);
	    	  b.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	    	  b.setText(currCol.getText());
	    	  // Each box carries its column, which is the only link okPressed uses to find the
	    	  // column to change.
	    	  b.setData(currCol);
	    	  // Zero width counts as hidden; this matches the width test in okPressed.
	    	  b.setSelection(currCol.getWidth() > 0);
    	  }
      }
      return control;
	}
	
	//override the button pressed event
    protected void okPressed() {
    	 setReturnCode(OK);
    	 
    	 // The check boxes were added to the container, next to the dialog area composite rather
    	 // than inside it, so they are found as children of the dialog area's parent.
    	 Control[] controls = this.getDialogArea().getParent().getChildren();
    	 
    	 for(int i=0; i<controls.length; i++){
    		 // The exact class is compared, so the dialog area composite and any other widgets
    		 // there are skipped.
    		 if (controls[i].getClass() == Button.class){
    			 Button b = (Button) controls[i];
    			 TreeColumn associatedCol = (TreeColumn) b.getData();
    			 if (b.getSelection()){
    				 if (associatedCol.getWidth() == 0){
    					 associatedCol.setResizable(true);
    					 // A column shown again is packed, at least to its title's width, instead
    					 // of getting back the width it had before.
    					 DiagnosticListMasterDetailsBlock.packColumn(associatedCol);
    				 }
    			 }else{
    				 if (associatedCol.getWidth() > 0){
    					 associatedCol.setWidth(0);
    					 associatedCol.setResizable(false);
    				 }
    			 }
    		 }
    	 }
    	 
		 // Closes directly instead of calling the inherited okPressed, so the return code must be
		 // set first, as it is above.
		 close();
    }
}
