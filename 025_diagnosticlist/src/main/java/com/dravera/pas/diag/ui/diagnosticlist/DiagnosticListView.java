/*
 * Eclipse view that shows the diagnostic list inside a scrolled form with a master-details block
 * and a column-configuration menu. Constructing the view immediately starts a background thread
 * running a variable watch process that holds a reference back to the view. createPartControl
 * builds the form, tree and menu, and must run before refresh or initMenus can work. Selection
 * changes reach the watch process through updateVariWatchActionSubscription. dispose stops that
 * thread, releases the process and the form image, then disposes the part.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.common.table.column.state.ColumnWidthStateSupport;
import com.dravera.pas.diag.ui.diagnosticlist.actions.ConfigureColumnsAction;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

public class DiagnosticListView extends ViewPart {

	public static final String ID = "com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView"; //$NON-NLS-1$	
	
	private ScrolledForm _scrolledForm;
	private Image _formImage;
	private FormToolkit _toolkit;
	/*Master-Details block*/
	private DiagnosticListMasterDetailsBlock _masterDetailsBlock;
	
	private DiagnosticListVariableWatchProcess _vwProcess;
	private Thread _vwProcessThread;
	
	public DiagnosticListView() {
		super();
		// The process starts in the constructor, before any control exists, so its work can begin
		// ahead of createPartControl.
		_vwProcess = new DiagnosticListVariableWatchProcess(this);
	    _vwProcessThread = new Thread(_vwProcess);
	    _vwProcessThread.start();
	}
	   
	public void createPartControl(Composite parent) {
		_toolkit = new FormToolkit(parent.getDisplay());
		parent.setLayout(new GridLayout());
		_scrolledForm = _toolkit.createScrolledForm(parent);
		// The stream is closed in the finally block whether or not Image construction succeeds; a
		// failing close is logged rather than thrown.
		InputStream imageStream = this.getClass().getResourceAsStream("/icons/diagnosticstack.gif"); //$NON-NLS-1$
		try {
			_formImage = new Image(Display.getDefault(), imageStream);
		} finally {
			if (imageStream != null) {
				try {
					imageStream.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		_scrolledForm.getForm().setImage(_formImage);
		_scrolledForm.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The ManagedForm wraps the toolkit and scrolled form so the master-details block can
		// build its content inside it.
		ManagedForm mForm = new ManagedForm(_toolkit, _scrolledForm);
		mForm.getToolkit().decorateFormHeading(_scrolledForm.getForm());

		/*Master-Details block*/
		_masterDetailsBlock = new DiagnosticListMasterDetailsBlock(this);
		_masterDetailsBlock.createContent(mForm);		
	  	   		
		GridData diagnosticListTreeData = new GridData(GridData.FILL_BOTH);
		// FILL_BOTH lets the tree grow, while the height hint of 200 sets its preferred height.
		diagnosticListTreeData.heightHint = 200;
		_masterDetailsBlock.getDiagnosticListTree().setLayoutData(
				diagnosticListTreeData);		

		_scrolledForm.setText(Messages.getString("diagnosticList_TITLE")); //$NON-NLS-1$
		initMenus();
		
		// This must follow createContent, because it needs the block's tree viewer; ID keys the
		// stored column widths.
		ColumnWidthStateSupport.setup(Activator.getDefault(), this, ID, _masterDetailsBlock.getDiagnosticListTreeViewer());
	}
	
	public void setFocus() {		
	}
	
	public void updateVariWatchActionSubscription(int diagSelectionIndex)
	{
		// The selection index is shifted by one before it is passed on, so a selected index of 0
		// becomes 1.
		_vwProcess.updateSubscriptionForActions(diagSelectionIndex + 1, false);
	}
	
	public void dispose() 
	{		
      try{
    	  	if(_vwProcessThread != null)
    	  	{
    	  		// Interrupting first stops the thread before the process is unsubscribed and
    	  		// cleaned; nulling the process makes a repeated dispose skip this step.
    	  		_vwProcessThread.interrupt();        		
    	  	}
    	  	if(_vwProcess != null)
    	  	{
    	  		_vwProcess.unsubscribe();       		
        		_vwProcess.clean();
        		_vwProcess = null;
    	  	}
          }catch(Exception ex){
      			ExceptionLogger.logException(ex);
      	  }finally{
      		// The finally block disposes the image and the part even when the watch cleanup
      		// throws.
      		if (_formImage != null && !_formImage.isDisposed()) {
      			_formImage.dispose();
      		}
      		super.dispose();
      	  }	    
	}	
	/*
	 * Initialize menus.
	 */
	private void initMenus() 
	{
		// The action is bound to the block's tree, so this only works after the master-details
		// block has been created.
		final ConfigureColumnsAction ccAct = new ConfigureColumnsAction(_masterDetailsBlock.getDiagnosticListTree());
		_scrolledForm.getForm().getMenuManager().add(ccAct);
	}	
			
	/**
	 * @return the toolkit
	 */
	public FormToolkit getToolkit() {
		return _toolkit;
	}
	
	/**
	 * Refreshes the diagnostic list tree viewer as well as its dependent viewers.
	 */
	public void refresh() {
		// This depends on createPartControl having created the block; before that, the field is
		// null.
		_masterDetailsBlock.refresh();
	}
	
}
