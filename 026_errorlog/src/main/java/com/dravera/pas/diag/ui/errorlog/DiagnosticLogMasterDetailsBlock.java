/*
 * Builds the log view's master/details layout: the master side is a table of event log entries
 * with thirteen movable columns, and the details side shows a page for the selected EventLogEntry.
 * Selection in the table viewer is forwarded to the managed form, which routes it to the
 * registered details page. Two radio toolbar actions switch the sash orientation and refresh the
 * details page. The block also acts as an IFilteredTable, applying a lowercased text filter to the
 * viewer, and publishes its sash form in a static field.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.common.tablefilter.IFilteredTable;
import com.dravera.pas.diag.ui.errorlog.detailsview.DiagnosticLogFormDetailsPage;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.diag.ui.errorlog.resources.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Define a master/details block for the master details view.
 *
 */
public class DiagnosticLogMasterDetailsBlock extends MasterDetailsBlock implements IFilteredTable
{
		
	private Composite			_tableComposite;
	private FormToolkit			_toolkit;
	private Table				_errorLogTable;
	private TableViewer			_errorLogTableViewer;
	/**
	 * Created once per block. It affects the viewer only after addTextFilter registers it, and
	 * setTextAndRefresh changes its text.
	 */
	private EventLogViewerFilter _viewFilter = new EventLogViewerFilter();

	private TableColumn      _stateIconCol;
	private TableColumn      _timeStampCol;
	private TableColumn      _priorityIconCol;
	private TableColumn      _priorityCol;
	private TableColumn      _severityCol;
	private TableColumn      _textCol;
	private TableColumn      _idCol;
	private TableColumn      _scopeCol;
	private TableColumn      _equipIdCol;
	private TableColumn      _deviceNameCol;
	private TableColumn      _locationDescCol;
	private TableColumn      _physLocnCol;
	private TableColumn      _hexDumpCol;

	/**
	 * Each constant equals the column's creation position in addColumns, which is also the index
	 * SWT uses for column order; getTableColumn maps the constants back to fields. Changing the
	 * creation order means renumbering these.
	 */
	public final static int  STATE_ICON_COL     = 0;
	public final static int  TIME_STAMP_COL     = 1;
	public final static int  PRIORITY_ICON_COL  = 2;
	public final static int  PRIORITY_COL       = 3;
	public final static int  TEXT_COL           = 4;
	public final static int  ID_COL             = 5;
	public final static int  SCOPE_COL          = 6;
	public final static int  SEVERITY_COL       = 7;
	public final static int  EQUIP_ID_COL       = 8;
	public final static int  DEVICE_NAME_COL    = 9;
	public final static int  LOCATION_DESC_COL  = 10;
	public final static int  PHYS_LOCN_COL      = 11;
	public final static int  HEX_DMP_COL        = 12;

	private DiagnosticLogFormDetailsPage _detailsPage;

	/**
	 * Set in createContent and null before that call. It is shared across instances, so the block
	 * created last wins.
	 */
	public static SashForm diagSashForm;
	
	public static SashForm getSashForm()
	{
		return diagSashForm;
	}
	
	@Override
	public void createContent(IManagedForm managedForm)
	{
		// The superclass creates the sash form and calls createMasterPart, createToolBarActions
		// and registerPages, so sashForm is usable only after it returns.
		super.createContent(managedForm);
		diagSashForm = sashForm;
	}
	@Override
	protected void createMasterPart(IManagedForm managedForm, Composite parent)
	{
		// A separate toolkit for the master part, disposed by the composite's dispose listener
		// below rather than by the view.
		_toolkit = new FormToolkit(parent.getDisplay());
		
		_tableComposite  = _toolkit.createComposite(parent, SWT.NONE);
		_tableComposite.addDisposeListener(e -> _toolkit.dispose());
		_tableComposite.setLayout(new GridLayout());
		GridData tableCompositeData = new GridData(GridData.FILL_BOTH);
		_tableComposite.setLayoutData(tableCompositeData);
		
		_errorLogTable = _toolkit.createTable(_tableComposite, SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		GridData errorLogTableData = new GridData(GridData.FILL_BOTH);
		_errorLogTable.setLayoutData(errorLogTableData);
		
		// The columns must exist before the viewer is created and before the listener and moveable
		// calls below use the column fields.
		addColumns();
		
		_errorLogTable.setHeaderVisible(true);
		_errorLogTable.setLinesVisible(true);
		
		_errorLogTableViewer = new TableViewer(_errorLogTable);
		_errorLogTableViewer.setContentProvider(new DiagnosticErrorLogTableContentProvider());
		_errorLogTableViewer.setLabelProvider(new DiagnosticErrorLogTableLabelProvider());
				
		// One listener, given this block, is shared by all thirteen column headers.
		DiagnosticErrorLogSelectionListener selectionListener = new DiagnosticErrorLogSelectionListener(this);
		_stateIconCol.addSelectionListener(selectionListener);
		_timeStampCol.addSelectionListener(selectionListener);
		_priorityIconCol.addSelectionListener(selectionListener);
		_priorityCol.addSelectionListener(selectionListener);
		_textCol.addSelectionListener(selectionListener);
		_idCol.addSelectionListener(selectionListener);
		_severityCol.addSelectionListener(selectionListener);
		_scopeCol.addSelectionListener(selectionListener);
		_equipIdCol.addSelectionListener(selectionListener);
		_deviceNameCol.addSelectionListener(selectionListener);
		_locationDescCol.addSelectionListener(selectionListener);
		_physLocnCol.addSelectionListener(selectionListener);
		_hexDumpCol.addSelectionListener(selectionListener);

		// Moveable columns let the user reorder them by dragging; this is the order the view saves
		// and restores.
		_stateIconCol.setMoveable(true);
		_timeStampCol.setMoveable(true);                
		_priorityIconCol.setMoveable(true);              
		_priorityCol.setMoveable(true);
		_textCol.setMoveable(true);
		_idCol.setMoveable(true);
		_severityCol.setMoveable(true);
		_scopeCol.setMoveable(true);
		_equipIdCol.setMoveable(true);
		_deviceNameCol.setMoveable(true);
		_locationDescCol.setMoveable(true);
		_physLocnCol.setMoveable(true);
		_hexDumpCol.setMoveable(true);
		
		// This SectionPart exists only as the source part named in fireSelectionChanged. The
		// managed form passes the selection on to the details part, which shows the page
		// registered for the selected element's class.
		final SectionPart tableSectionPart = new SectionPart(_tableComposite,_toolkit,0);
		_errorLogTableViewer.addSelectionChangedListener(
				new ISelectionChangedListener()
				{
					@Override
					public void selectionChanged(SelectionChangedEvent event)
					{
						managedForm.fireSelectionChanged(tableSectionPart, event.getSelection());
					}
				}
		);

		// EraseItem fires before each cell is painted, which lets the listener draw a custom
		// background.
		_errorLogTable.addListener(SWT.EraseItem, new DiagnosticLogTableBackgroundListener());
		
	}

	@Override
	protected void createToolBarActions(IManagedForm managedForm) 
	{
	    final ScrolledForm form = managedForm.getForm();
	    // Horizontal starts checked. Each action's run changes the sash layout and refreshes the
	    // details page, which exists only after registerPages has run.
	    Action haction = new Action("hor", Action.AS_RADIO_BUTTON) //$NON-NLS-1$
	    {
			public void run()
			{
				sashForm.setOrientation(SWT.HORIZONTAL);
				_detailsPage.refresh();
				
			}
		};
		haction.setChecked(true);
	    haction.setImageDescriptor(ImageDescriptor.createFromFile(getClass(), "/icons/horizontal.gif")); //$NON-NLS-1$
	    haction.setToolTipText(Messages.getString("diagServerSubscription_ORIENTATION_VERTICAL")); //$NON-NLS-1$
	    Action vaction = new Action("ver",Action.AS_RADIO_BUTTON) //$NON-NLS-1$
	    {
			public void run()
			{
				sashForm.setOrientation(SWT.VERTICAL);
				_detailsPage.refresh();
			}
		};
		vaction.setChecked(false);
	    vaction.setImageDescriptor(ImageDescriptor.createFromFile(getClass(), "/icons/vertical.gif")); //$NON-NLS-1$
	    vaction.setToolTipText(Messages.getString("diagServerSubscription_ORIENTATION_HORIZONTAL")); //$NON-NLS-1$
	
	    form.getToolBarManager().add(haction);
	    form.getToolBarManager().add(vaction);
	}
	
	@Override
	protected void registerPages(DetailsPart detailsPart)
	{
	    // The details page shares the master part's toolkit and is shown for selections whose
	    // element class is EventLogEntry.
	    _detailsPage = new DiagnosticLogFormDetailsPage(_toolkit);
	    detailsPart.registerPage(EventLogEntry.class, _detailsPage);
	}
	
	private void addColumns()
	{
		// The two icon columns get no title text. The creation order fixes each column's index, so
		// it must match the *_COL constants.
		_stateIconCol     =new TableColumn(_errorLogTable,SWT.LEFT);
		
		_timeStampCol     =new TableColumn(_errorLogTable,SWT.LEFT);
		_timeStampCol.setText(Messages.getString("timeStamp_COLUMN_TITLE")); //$NON-NLS-1$
		
		_priorityIconCol  =new TableColumn(_errorLogTable,SWT.LEFT);
		_priorityCol = new TableColumn(_errorLogTable, SWT.LEFT);
		_priorityCol.setText(Messages.getString("priority_COLUMN_TITLE")); //$NON-NLS-1$
		
		_textCol          =new TableColumn(_errorLogTable,SWT.LEFT);
		_textCol.setText(Messages.getString("description_COLUMN_TITLE")); //$NON-NLS-1$
		_idCol            =new TableColumn(_errorLogTable,SWT.LEFT);
		_idCol.setText(Messages.getString("id_COLUMN_TITLE")); //$NON-NLS-1$

		_scopeCol         =new TableColumn(_errorLogTable,SWT.LEFT);
		_scopeCol.setText(Messages.getString("scope_COLUMN_TITLE")); //$NON-NLS-1$
		_severityCol         =new TableColumn(_errorLogTable,SWT.LEFT);
		_severityCol.setText(Messages.getString("severity_COLUMN_TITLE")); //$NON-NLS-1$
		
		_equipIdCol       =new TableColumn(_errorLogTable,SWT.LEFT);
		_equipIdCol.setText(Messages.getString("equipmentId_COLUMN_TITLE")); //$NON-NLS-1$
		// This column and the four after it start at width 0, so they exist but are not visible
		// until widened.
		_equipIdCol.setWidth(0);
		_deviceNameCol         =new TableColumn(_errorLogTable,SWT.LEFT);
		_deviceNameCol.setText(Messages.getString("deviceName_COLUMN_TITLE")); //$NON-NLS-1$
		_deviceNameCol.setWidth(0);
		_locationDescCol         =new TableColumn(_errorLogTable,SWT.LEFT);
		_locationDescCol.setText(Messages.getString("locationDescription_COLUMN_TITLE")); //$NON-NLS-1$
		_locationDescCol.setWidth(0);
		_physLocnCol         =new TableColumn(_errorLogTable,SWT.LEFT);
		_physLocnCol.setText(Messages.getString("physicalLocationDescription_COLUMN_TITLE")); //$NON-NLS-1$
		_physLocnCol.setWidth(0);
		_hexDumpCol         =new TableColumn(_errorLogTable,SWT.LEFT);
		_hexDumpCol.setText(Messages.getString("hexDump_COLUMN_TITLE")); //$NON-NLS-1$
		_hexDumpCol.setWidth(0);

		sizeColumns();
	}

	/**
	 * Returns the column for one of the *_COL constants. Any other value yields null, so callers
	 * must handle null.
	 */
	public TableColumn getTableColumn(int colId)
	{
		switch(colId)
		{
			case STATE_ICON_COL:
				return _stateIconCol;
			case TIME_STAMP_COL:
				return _timeStampCol;
			case PRIORITY_ICON_COL:
				return _priorityIconCol;
			case PRIORITY_COL:
				return _priorityCol;
			case TEXT_COL:
				return _textCol;
			case ID_COL:
				return _idCol;
			case SCOPE_COL:
				return _scopeCol;
			case  SEVERITY_COL:
				return _severityCol;
			case  EQUIP_ID_COL:
				return _equipIdCol;
			case DEVICE_NAME_COL:
				return _deviceNameCol;
			case LOCATION_DESC_COL :
				return _locationDescCol;
			case PHYS_LOCN_COL:
				return _physLocnCol;
			case HEX_DMP_COL:
				return _hexDumpCol;
			default:
				return null;
		}
	}
	
	private void sizeColumns()
	{
		// The two icon columns are fixed at 25 pixels and the user cannot resize them.
		_stateIconCol.setWidth(25);
		_stateIconCol.setResizable(false);
		_timeStampCol.setWidth(130);
		_textCol.setWidth(25);
		_scopeCol.setWidth(25);
		_idCol.setWidth(30);
		_priorityIconCol.setWidth(25);
		_priorityIconCol.setResizable(false);
		_priorityCol.setWidth(50);
	}
	
	public Table getTable()
	{
		return _errorLogTable;
	}
	
	public TableViewer getTableViewer()
	{
		return _errorLogTableViewer;
	}
	
	@Override
	public void setTextAndRefresh(String filterText)
	{
		// refresh re-runs the viewer's filters, so the new text takes effect at once, provided
		// addTextFilter has already added this filter.
		_viewFilter.setText(filterText);
		_errorLogTableViewer.refresh();
	}

	@Override
	public void addTextFilter()
	{
		getTableViewer().addFilter(_viewFilter);		
	}
	
	/**
	 * Is the table empty
	 * @return true if the table shows no items
	 */
	public boolean isEmpty()
	{
		// Counts the rendered table items, so filtered-out entries are not included: a non-empty
		// log with no matches reads as empty.
		TableItem[] items = _errorLogTable.getItems();
		if((items == null) || (items.length == 0))
		{
			return true;
		}
		return false;
	}

	/**
	 * A viewer filter which accepts viewable items which contain the 
	 * set filter string
	 */
	private class EventLogViewerFilter extends ViewerFilter
	{
		String _lowerCaseFilterString = ""; //$NON-NLS-1$
		
		@Override
		public boolean select(Viewer viewer, 
				Object parentElement, Object element)
		{
			// The cast assumes every viewer element is an EventLogEntry; any other element type
			// throws ClassCastException.
			EventLogEntry logEntry = (EventLogEntry) element;
			return logEntry.containsLowerCaseFilterString(_lowerCaseFilterString);
		}
		
		public void setText(String filterString)
		{
			// Null becomes the empty string, and the text is stored lowercased so entries are only
			// compared against the lowercase form.
			_lowerCaseFilterString = 
				( filterString != null ) ?
				filterString.toLowerCase() :
				"";	 //$NON-NLS-1$
		}
	}

	}
