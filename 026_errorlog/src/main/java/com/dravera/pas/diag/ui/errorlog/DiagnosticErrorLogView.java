/*
 * Hosts the diagnostic event log as an Eclipse view: createPartControl builds a form whose header
 * holds a search field and whose body is a master/details block containing the log table. A later
 * call to setEventLogSubscriber binds the table to an event log service, and that service's
 * listener schedules table refreshes on the UI thread. The view also registers itself as a part
 * listener. This saves the table's column order to an XML file when a part closes and reads it
 * back when this view opens. A static reference to the live instance is kept from
 * createPartControl until dispose.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.common.table.column.state.ColumnWidthStateSupport;
import com.dravera.pas.diag.ui.common.tablefilter.FilteringListenerSupport;
import com.dravera.pas.diag.ui.errorlog.dialogs.DiagnosticLogColumnsConfigDialog;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.IEventLogListener;
import com.dravera.pas.diag.ui.errorlog.export.ExportLogHandler;
import com.dravera.pas.diag.ui.errorlog.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.XMLMemento;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.part.ViewPart;

public class DiagnosticErrorLogView extends ViewPart implements IPartListener2
{
	/**
	 * Part id. DiagnosticLogCloser finds the view on the active page by this value, and it is also
	 * the key passed to ColumnWidthStateSupport.
	 */
	public static final String ID = "com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView"; //$NON-NLS-1$

	private Composite                       _topComposite;
	private Text                            _searchField;
	private DiagnosticLogMasterDetailsBlock _masterDetailsBlock;
	private EventLogServiceImpl             _eventLogSubscriber;
	private FormToolkit                     _toolkit;
	private ScrolledForm                    _scrolledForm;
	/**
	 * Reused both for writing the column order in partClosed and for reading it in partOpened; it
	 * carries no state between the two.
	 */
	private XMLMemento                      _xmlMemento;
	private Image                           _formImage;

	/**
	 * Points at the instance whose part control was created last, and dispose resets it to null,
	 * so readers must expect null when no view is open.
	 */
	public static DiagnosticErrorLogView DIAG_VIEW_REF; 
	public final static int ERROR = 13;	
	public final static int WARNING = 8;	
	public final static int INFO = 3;	

	/**
	 * The file name is appended directly to the user data directory string; no separator is added
	 * here.
	 */
	private static final  File XML_MEMENTO_FILE         = new File(FileDirectoryManager.getUserDataDirectory() + "diagLogColLayout.xml"); //$NON-NLS-1$
	/**
	 * Attribute keys are this prefix plus the display position, e.g. col0, col1 and so on;
	 * partOpened relies on keys numbered from zero with no gaps.
	 */
	private static final  String MEMENTO_COL_ORDER_PREFIX = "col"; //$NON-NLS-1$

	@Override
	public void createPartControl(Composite parent)
	{
		//set only once a reference to the static object
		DIAG_VIEW_REF = this;

		// The view's own toolkit, disposed in dispose together with the form image.
		_toolkit = new FormToolkit(parent.getDisplay());
		
		parent.setLayout(new GridLayout());
		
		_scrolledForm = _toolkit.createScrolledForm(parent);

		// The image is created by hand, so it needs an explicit dispose, which dispose performs.
		_formImage = new Image(Display.getDefault(),getClass().getResourceAsStream("/icons/error_log.gif")); //$NON-NLS-1$
		_scrolledForm.getForm().setImage(_formImage);
		GridData scrolledFormGrdData = new GridData(GridData.FILL_BOTH);
		_scrolledForm.setLayoutData(scrolledFormGrdData);
		_scrolledForm.setText(Messages.getString("eventLog_LABEL")); //$NON-NLS-1$

		_scrolledForm.getForm().getBody().setLayout(new GridLayout());
		ManagedForm mForm = new ManagedForm(_toolkit,_scrolledForm);
		mForm.getToolkit().setBorderStyle(SWT.BORDER);
		mForm.getToolkit().decorateFormHeading(_scrolledForm.getForm());

		// The header composite is parented to the form head and then installed as the head client
		// below, which places the search field in the form's title area.
		_topComposite = _toolkit.createComposite(_scrolledForm.getForm().getHead(), SWT.NONE);
        GridLayout searchCompositeLayout = new GridLayout();
        searchCompositeLayout.makeColumnsEqualWidth = true;
        searchCompositeLayout.numColumns = 3;
		_topComposite.setLayout(searchCompositeLayout);
	    _topComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	    _searchField = _toolkit.createText(_topComposite,""); //$NON-NLS-1$
	    GridData searchFieldData = new GridData(GridData.FILL_HORIZONTAL);
	    searchFieldData.horizontalSpan = 1;
	    _searchField.setLayoutData(searchFieldData);
	    // The field starts out holding the prompt text, the same string that is passed to
	    // FilteringListenerSupport below.
	    _searchField.setText(Messages.getString("searchPrompt_LABEL")); //$NON-NLS-1$
		_scrolledForm.getForm().setHeadClient(_topComposite);
		
		_masterDetailsBlock = new DiagnosticLogMasterDetailsBlock();
	
		// createContent builds the table and the details part. getTable is non-null only after
		// this call, so the layout data below must come after it.
		_masterDetailsBlock.createContent(mForm);

		GridData diagnosticListTreeData = new GridData(GridData.FILL_BOTH);
		diagnosticListTreeData.heightHint = 200;

		_masterDetailsBlock.getTable().setLayoutData(diagnosticListTreeData);
		
		FilteringListenerSupport.setupListeners(_masterDetailsBlock, _searchField, Messages.getString("searchPrompt_LABEL")); //$NON-NLS-1$
		
		// This registration drives partOpened and partClosed, which restore and save the column
		// order; dispose removes the listener again.
		getSite().getWorkbenchWindow().getPartService().addPartListener(this);

		setupFormMenu();
		
	}

	public void setFocus() 
	{
	}

	@Override
	public void dispose() 
	{
		// The field is null until setEventLogSubscriber has run (the view opened from Show View).
		if (_eventLogSubscriber != null) {
			_eventLogSubscriber.unsubscribe();
		}
		if (_formImage != null) {
			_formImage.dispose();
		}
		if (_toolkit != null) {
			_toolkit.dispose();
		}
		getSite().getWorkbenchWindow().getPartService().removePartListener(this);
		DIAG_VIEW_REF = null;
		super.dispose();
	}

	private void setupFormMenu()
	{
		Form form = _scrolledForm.getForm();		

		// The column dialog works directly on the live table of the master/details block.
		form.getMenuManager().add(new Action(Messages.getString("configureColumns_LABEL")+"...") //$NON-NLS-1$ //$NON-NLS-2$
		{

			@Override
			public void run()
			{
				DiagnosticLogColumnsConfigDialog columnsDlg = new DiagnosticLogColumnsConfigDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), _masterDetailsBlock.getTable()
				);
				// create must run before getShell and setMessage, because the dialog's shell does
				// not exist until then.
				columnsDlg.create();
				columnsDlg.getShell().setText(Messages.getString("configureColumns_LABEL")); //$NON-NLS-1$
				columnsDlg.setMessage(Messages.getString("diagLocColumnDialog_MESSAGE")); //$NON-NLS-1$
				columnsDlg.open();
			}
		});
		
		
		form.getToolBarManager().add(new ExportLogHandler(_topComposite,_masterDetailsBlock.getTableViewer()));
		// update(true) forces the toolbar to rebuild so the newly added export item appears.
		form.getToolBarManager().update(true);
	}
	
	public void setInput(Object input)
	{
		_masterDetailsBlock.getTableViewer().setInput(input);
	}

	public void refresh()
	{
		// The work is posted asynchronously to the UI thread, so this method can be called from
		// whatever thread delivers log messages. The disposed check covers the view closing before
		// the runnable executes.
		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				if(!(_masterDetailsBlock.getTableViewer().getControl().isDisposed()))
				{
					_masterDetailsBlock.getTableViewer().refresh();
				}
			}
		});
	}

	/**
	 * Must be called after createPartControl, because it uses the master/details block. It hooks
	 * refresh to incoming messages, wires column widths to persisted state under the view ID, and
	 * sets the table input to the service's events. dispose later unsubscribes this service.
	 */
	public void setEventLogSubscriber(EventLogServiceImpl eventLogService) 
	{
		_eventLogSubscriber = eventLogService;
		
		eventLogService.addEventLogListener(
				new IEventLogListener()
				{
					@Override
					public void messagesReceived()
					{
						refresh();
					}
				}
		);

		ColumnWidthStateSupport.setup(
				Activator.getDefault(),
				this, 
				ID, 
				_masterDetailsBlock.getTableViewer()				
		);
		
		_masterDetailsBlock.getTableViewer().setInput(_eventLogSubscriber.getLogEvents());
	}

	public void shutdownView()
	{
		// Hides the view on the active window's page and then disposes it directly.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
		dispose();
	}

	@Override
	public void partActivated(IWorkbenchPartReference partRef) {}

	@Override
	public void partBroughtToTop(IWorkbenchPartReference partRef) {}

	@Override
	public void partClosed(IWorkbenchPartReference partRef) 
	{
		try 
		{
			// Runs for every part closed in the window, not only this view, as long as the table
			// is still alive. Each run overwrites the file with the current order.
			if(_masterDetailsBlock.getTable().isDisposed() == false)
			{
				_xmlMemento = XMLMemento.createWriteRoot("root"); //$NON-NLS-1$
				// getColumnOrder maps display position to creation index. If the time stamp column
				// (index 1) is dragged to the front, the result starts [1, 0, 2, ...] and is saved
				// as col0=1, col1=0, col2=2.
				int[] columnOrder = _masterDetailsBlock.getTable().getColumnOrder();
				for(int i=0;i<columnOrder.length;i++)
				{
					_xmlMemento.putInteger(MEMENTO_COL_ORDER_PREFIX + i, columnOrder[i]);
				}	
				_xmlMemento.save(new FileWriter(XML_MEMENTO_FILE));
			}
		} 
		catch (IOException ioex) 
		{
			// Write failures are only logged, and the column order is not kept.
			ExceptionLogger.logException(ioex);
		}
	}

	@Override
	public void partDeactivated(IWorkbenchPartReference partRef) {}

	@Override
	public void partOpened(IWorkbenchPartReference partRef) 
	{
		try 
		{
			// Only this view's own opening triggers a restore, and only when a layout file was
			// saved earlier.
			if(partRef.getPart(false) == this && XML_MEMENTO_FILE.exists())
			{
				_xmlMemento = XMLMemento.createReadRoot(new FileReader(XML_MEMENTO_FILE));
				String[] keys = _xmlMemento.getAttributeKeys();
				// The array length is the number of attributes, and slot i is read from key
				// col<i>, so the file must hold exactly the keys col0 to colN-1.
				int[] colOrder = new int[keys.length];
				for(int i=0;i < keys.length;i++)
				{
					colOrder[i] = Integer.parseInt(_xmlMemento.getString(MEMENTO_COL_ORDER_PREFIX + i));
				}
				// An empty file leaves the default creation order in place. SWT's setColumnOrder
				// expects one entry per table column, so the saved count must match the block's
				// thirteen columns.
				if((colOrder.length > 0) && (_masterDetailsBlock.getTable().isDisposed() == false))
				{
					_masterDetailsBlock.getTable().setColumnOrder(colOrder);
				}
			}
		} 
		catch (WorkbenchException wbEx) 
		{
			// Malformed XML and a missing file are only logged, and the table keeps its default
			// order.
			ExceptionLogger.logException(wbEx);
		} 
		catch (FileNotFoundException fnfEx) 
		{
			ExceptionLogger.logException(fnfEx);
		}
	}
	
	@Override
	public void partHidden(IWorkbenchPartReference partRef) {}

	@Override
	public void partVisible(IWorkbenchPartReference partRef) 
	{
	}

	@Override
	public void partInputChanged(IWorkbenchPartReference partRef) {}

}
