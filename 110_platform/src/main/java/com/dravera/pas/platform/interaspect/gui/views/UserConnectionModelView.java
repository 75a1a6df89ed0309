/*
 * A workbench view that lists the active project's connections in a sortable three-column table.
 * Above the table sits a filter bar with free text, a domain combo and a count label.
 * createPartControl builds the bar and the table, attaches the providers and sets the services
 * controller as viewer input. It then adds the view to the static notifier lists, and also to the
 * controller as a listener when a project is active. Every controller event and project activation
 * ends in re-setting the input and recounting rows. dispose removes the view from those lists and
 * the controller.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.gui.utils.DomainConnectionFilter;
import com.dravera.pas.platform.interaspect.gui.utils.PostProjectDeleteProcessor;
import com.dravera.pas.platform.interaspect.gui.views.internal.Messages;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.ViewPart;

public class UserConnectionModelView extends ViewPart implements IAMListener, ICMView{
	IAMServicesController controller;
	
	/**
	 * Column property names, in the same order as the column indices 0, 1 and 2 below.
	 */
	private String[] _assigmtListColumnNames={NAME1_COL_NAME,NAME2_COL_NAME,CONNTYPE_COL_NAME};
	
	/**
	 * Fixed column positions: used as the TableColumn insert index when each column is created.
	 */
	public static final int NAME1_COL=0;
	public static final int NAME2_COL=1;
	public static final int CONNTYPE_COL=2;
	
	public static final String NAME1_COL_NAME = Messages.ConnectionModelView_COLUMN_InterfaceOne;
	public static final String NAME2_COL_NAME = Messages.ConnectionModelView_COLUMN_InterfaceTwo;
	public static final String CONNTYPE_COL_NAME = Messages.ConnectionModelView_COLUMN_ConnType;
	public static final String TYPEINSTANCE_COL_NAME = Messages.ConnectionModelView_COLUMN_TypeInstance;
	
	private TableViewer _assigmtListViewer;
	private Table _assigmtListTable;
	
	private Action action1;
	private Action action2;
	private Action doubleClickAction;
	/**
	 * Installed on the viewer in createPartControl and kept there for the view's lifetime; the
	 * domain combo drives what it lets through.
	 */
	DomainConnectionFilter domainFilter = new DomainConnectionFilter(this);
	private Label numLabel = null;
	private Text filterSharedText= null;
	
	Composite _parent;
	private Composite _tableComposite;
	private FormToolkit _toolkit;


	FontRegistry fontRegistry = null;
	/**
	 * Static, so all instances of this view share one registry, built from the display of the
	 * first parent that creates a part control.
	 */
	private static FontRegistry sharedFontRegistry;

	public void createPartControl(Composite parent) {
		// Lazy one-time setup; later views reuse the "button-text" font entry registered here.
		if(sharedFontRegistry==null){
			sharedFontRegistry = new FontRegistry(parent.getDisplay());
			sharedFontRegistry.put("button-text", new FontData[] { new FontData(
				"Georgia", 10, SWT.NORMAL) }); 
		}
		fontRegistry = sharedFontRegistry;
		_toolkit = new FormToolkit(parent.getDisplay());
		_parent = parent;
				
		FormLayout formLayout = new FormLayout();
		formLayout.marginHeight = 0;
		formLayout.marginWidth = 0;

		// The filter bar has no layout data, so it sits at the top of the parent; the table
		// composite is attached below it.
		_parent.setLayout( formLayout );
		_parent.pack();
		formLayout = new FormLayout();
		formLayout.marginHeight = 0;
		formLayout.marginHeight = 0;
		
		RowLayout filterRowLayout = new RowLayout();
		filterRowLayout.wrap = false;
		filterRowLayout.pack = true;
		filterRowLayout.justify = true;
		filterRowLayout.type = SWT.HORIZONTAL;
		filterRowLayout.marginLeft = 5;
		filterRowLayout.marginTop = 5;
		filterRowLayout.marginRight = 5;
		filterRowLayout.marginBottom = 5;
		filterRowLayout.spacing = 5;
		Composite filterComposite = _toolkit.createComposite(parent, SWT.BORDER);

		filterComposite.setLayout(filterRowLayout);
		_toolkit.createLabel(filterComposite, "Filter Text"); //$NON-NLS-1$
		filterSharedText = _toolkit.createText(filterComposite, "");//$NON-NLS-1$
		Button filterButton = _toolkit.createButton(filterComposite, "Apply", SWT.PUSH); //$NON-NLS-1$
		// Apply replaces the text filter: any earlier SharedTextKeyViewerFilter is removed first,
		// so at most one is active from this button. Empty text just clears the filter and resets
		// the background.
		filterButton.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				//remove previous filters
				for(ViewerFilter currentFilter : _assigmtListViewer.getFilters()){
					// The instanceof test leaves the domain filter and any other filters in place.
					if(currentFilter instanceof SharedTextKeyViewerFilter){
						_assigmtListViewer.removeFilter(currentFilter);
					}
				}
				if(filterSharedText.getText().isEmpty()){
					filterSharedText.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
				}else{
					filterSharedText.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_GREEN));
					_assigmtListViewer.addFilter(new SharedTextKeyViewerFilter(filterSharedText.getText()));
				}
				// Filtering changes how many rows the table holds, so the count label is
				// refreshed.
				updateNumbers();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
			
		});
		
		_toolkit.createLabel(filterComposite, "  Domain"); //$NON-NLS-1$

		// Filled and wired later by domainFilter.setupCombo, once the viewer exists.
		Combo domainCombo = new Combo(filterComposite, SWT.NONE);
		
		// Makes the table area fill everything below the filter bar, with a 5-pixel gap, out to
		// the parent's right and bottom edges.
		FormData fd = new FormData();
		fd.top = new FormAttachment(filterComposite, 5);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		fd.bottom = new FormAttachment(100, 0);
		_tableComposite = new Composite(parent, SWT.NONE);
		_tableComposite.setLayout(formLayout);
		_tableComposite.setLayoutData(fd);
		_tableComposite.pack();

		
		
		// Order matters: the table needs _tableComposite as its parent, and the viewer wraps that
		// table. Providers must be set before setInput.
		createAssignmentListTable();
		createAssignmentListTable_assigmtListViewer();
		_assigmtListViewer.setContentProvider(new UserConnectionModelContentProvider());
		_assigmtListViewer.setLabelProvider( new UserConnectionModelLabelProvider());
		// In both branches the view joins the static lists so a later project activation reaches
		// projectCreated. Only with an active project is a controller fetched and listened to.
		if(PlatformLogicPlugin.getProjectManager().getActivePasProject()!=null){	
			controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			controller.addIAMListener(this);
			UserConnectionModelViewProjectNotifier.listeners.add(this);
			PostProjectDeleteProcessor.views.add(this);
		}else{
			UserConnectionModelViewProjectNotifier.listeners.add(this);
			PostProjectDeleteProcessor.views.add(this);
		}
		_assigmtListViewer.setInput(controller);
		
		// Header clicks set the table's sort column and direction, then refresh the viewer so this
		// comparator is applied again.
		_assigmtListViewer.setComparator(new TableViewerComparator());
		
		_assigmtListViewer.addFilter(domainFilter);
		// The combo is set up after the filter is added, so selecting a domain acts on an
		// already-installed filter.
		domainFilter.setupCombo(domainCombo, _assigmtListViewer, domainFilter);
		
	
		
		// Created last so the initial count reflects the filtered, loaded table. updateNumbers
		// needs numLabel, which is only assigned here. Example: 40 connections after helper
		// filtering and 12 rows visible give "= 12 (40)".
		numLabel = _toolkit
				.createLabel(
						filterComposite,
						"  Number of conns showing (total) = " + _assigmtListViewer.getTable().getItemCount() + " (" + getNumOfInterfaces() +")" + 
						"\t\t\t\t",
						SWT.BORDER);

		// Uses the font registered under "button-text" in the shared registry.
		numLabel.setFont(fontRegistry.get("button-text")); //$NON-NLS-1$
	}

	/** Creates the Table for Assignment list   */
	public void createAssignmentListTable()
	{
		// Single-row selection with full-row highlighting, and scrollbars in both directions.
		int style = SWT.SINGLE | SWT.HIDE_SELECTION | SWT.FULL_SELECTION| SWT.V_SCROLL|SWT.H_SCROLL;

		FillLayout layout = new FillLayout();
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
			
		FormLayout	formLayout = new FormLayout();
		formLayout.marginHeight = 0;
		formLayout.marginHeight = 0;
		
		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 0);
		fd.left = new FormAttachment(0, 0);
		fd.right = new FormAttachment(100, 0);
		fd.bottom = new FormAttachment(100, 0);
		
		// Child of _tableComposite, so that composite must exist before this method runs; the
		// FormData stretches the table over it.
		_assigmtListTable =  new Table(_tableComposite, style );
		
		_assigmtListTable.setLinesVisible( true );
		_assigmtListTable.setHeaderVisible( true );
		
		_assigmtListTable.setLayout( formLayout );
		_assigmtListTable.setLayoutData( fd );
		
		// Each header gets its own listener, bound to its own TableColumn for sort toggling.
		TableColumn name1Column = new TableColumn( _assigmtListTable, SWT.LEFT|SWT.PUSH, NAME1_COL );
		name1Column.setText(NAME1_COL_NAME);
		name1Column.setWidth(100);
		name1Column.addSelectionListener(getSelectionAdapter(name1Column, 0));
		TableColumn name2Column = new TableColumn( _assigmtListTable, SWT.LEFT|SWT.PUSH, NAME2_COL );
		name2Column.setText(NAME2_COL_NAME);
		name2Column.setWidth(100);
		name2Column.addSelectionListener(getSelectionAdapter(name2Column, 1));
		TableColumn connTypeColumn = new TableColumn( _assigmtListTable, SWT.LEFT|SWT.PUSH, CONNTYPE_COL );
		connTypeColumn.setText(CONNTYPE_COL_NAME);
		connTypeColumn.setWidth(100);
		connTypeColumn.addSelectionListener(getSelectionAdapter(connTypeColumn, 2));
		
	} // end of createAssignmentListTable

	/**
	 * Must run after createAssignmentListTable, since it wraps _assigmtListTable.
	 */
	public void createAssignmentListTable_assigmtListViewer(){
		_assigmtListViewer	= new TableViewer(_assigmtListTable);
		_assigmtListViewer.setColumnProperties(_assigmtListColumnNames);
	}

	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				UserConnectionModelView.this.fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(_assigmtListViewer.getControl());
		_assigmtListViewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, _assigmtListViewer);
	}

	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}

	private void fillLocalPullDown(IMenuManager manager) {
		manager.add(action1);
		manager.add(new Separator());
		manager.add(action2);
	}

	private void fillContextMenu(IMenuManager manager) {
		manager.add(action1);
		manager.add(action2);
		// Other plug-ins can contribute there actions here
		manager.add(new Separator("additions"));
	}
	
	private void fillLocalToolBar(IToolBarManager manager) {
		manager.add(action1);
		manager.add(action2);
	}

	private void makeActions() {
		action1 = new Action() {
			public void run() {
				showMessage("Action 1 executed");
				_assigmtListViewer.refresh(true);
			}
		};
		action1.setText("Action 1");
		action1.setToolTipText("Action 1 tooltip");
		action1.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
		
		action2 = new Action() {
			public void run() {
				showMessage("Action 2 executed");
			}
		};
		action2.setText("Action 2");
		action2.setToolTipText("Action 2 tooltip");
		action2.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
				getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
		doubleClickAction = new Action() {
			public void run() {
				ISelection selection = _assigmtListViewer.getSelection();
				Object obj = ((IStructuredSelection)selection).getFirstElement();
				showMessage("Double-click detected on "+obj.toString());
			}
		};
	}

	private void hookDoubleClickAction() {
		_assigmtListViewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				doubleClickAction.run();
			}
		});
	}
	private void showMessage(String message) {
		MessageDialog.openInformation(
			_assigmtListViewer.getControl().getShell(),
			"Interface Model View",
			message);
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		//if it is dispose, setFocus doesn't work.
		if(_assigmtListViewer!=null && _assigmtListViewer.getControl()!=null){
			_assigmtListViewer.getControl().setFocus();
		}
	}

	@Override
	public void dispose() {
		UserConnectionModelViewProjectNotifier.listeners.remove(this);
		PostProjectDeleteProcessor.views.remove(this);
		if(controller!=null){
			controller.removeIAMListener(this);
		}
		if(_toolkit!=null){
			_toolkit.dispose();
		}
		super.dispose();
	}

	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		updateTable();
	}

	@Override
	public void connectionAdded(List<IACConnection> conns) {
		updateTable();
	}

	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		updateTable();
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		updateTable();
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		updateTable();
	}
	@Override
	public void updateTable() {
		Runnable r = new Runnable() {

			@Override
			public void run() {
				// Skips calls that arrive before the viewer and its content provider are set up, or
				// after the view is closed.
				if(_assigmtListViewer!=null && _assigmtListViewer.getContentProvider()!=null
						&& !_assigmtListViewer.getControl().isDisposed()){
					// setInput reloads rows from the current controller before the recount.
					// refresh then re-applies filters and sorting.
					_assigmtListViewer.setInput(controller);
					updateNumbers();
					_assigmtListViewer.refresh();
				}
			}
		};
		if(Display.getCurrent()!= null) {
		    r.run();
		} else {
		    Display.getDefault().asyncExec(r);
		}
	}
	
	
	/**
	 * Switches to the new active project's controller and registers as its listener. syncExec
	 * blocks the caller until the table shows the new input. The domain and text filters stay in
	 * place.
	 */
	@Override
	public void projectCreated() {
		//refresh table
		controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
		controller.addIAMListener(this);
		// Before the viewer has its content provider, only the controller is switched.
		if(_assigmtListViewer!=null && _assigmtListViewer.getContentProvider()!=null){
			Display display = this.getSite().getShell().getDisplay();  
			// syncExec runs the update on the display's UI thread whatever thread calls
			// projectCreated.
			display.syncExec(new Runnable(){
			
				@Override
				public void run() { 
					_assigmtListViewer.setInput(controller);
					updateNumbers();
				}
			});
		}
	}
	private class FilterSharedTextKeyListener extends KeyAdapter{

		@Override
		public void keyReleased(KeyEvent e) {
			if(e.getSource()!=null && e.getSource() instanceof Text){
				//remove previous filters
				for(ViewerFilter currentFilter : _assigmtListViewer.getFilters()){
					if(currentFilter instanceof SharedTextKeyViewerFilter){
						_assigmtListViewer.removeFilter(currentFilter);
					}
				}
				Text text = (Text)e.getSource();
				if(text.getText().isEmpty()){
					text.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
				}else{
					text.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_GREEN));
					_assigmtListViewer.addFilter(new SharedTextKeyViewerFilter(text.getText()));
				}
				updateNumbers();
				
			}
			
		}
		
	}
	/**
	 * Keeps a row when its column texts, each followed by a space and joined, contain the filter
	 * text, ignoring case. Example: columns "PumpA", "ValveB", "Flow" give "pumpa valveb flow ",
	 * so "a val" matches across a column boundary.
	 */
	private class SharedTextKeyViewerFilter extends ViewerFilter{

		private String _filterText;
		public SharedTextKeyViewerFilter(String filtertext){
			_filterText = filtertext;
		}
		@Override
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			// Relies on the viewer's label provider being an ITableLabelProvider; any other
			// provider fails the cast.
			ITableLabelProvider currentProvider = (ITableLabelProvider)_assigmtListViewer.getLabelProvider();
			// Uses the live column count, so a column added to the table is searched too.
			int isize = _assigmtListViewer.getTable().getColumnCount();
			
			StringBuffer stringBuffer = new StringBuffer();
			for(int i =0;i<isize;i++){
				stringBuffer.append( currentProvider.getColumnText(element, i));
				stringBuffer.append(' ');
			}
		    return stringBuffer.toString().toLowerCase().contains(_filterText.toLowerCase());
		}
		
	}
	/**
	 * Clicking the current sort column flips the direction between UP and DOWN. Clicking a
	 * different column starts at DOWN. Example: first click on Interface Two gives DOWN, a second
	 * click gives UP.
	 */
	private SelectionAdapter getSelectionAdapter(final TableColumn column,
            final int index) {
        SelectionAdapter selectionAdapter = new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
            	int dir = _assigmtListViewer.getTable().getSortDirection();
            	if (_assigmtListViewer.getTable().getSortColumn() == column) {
            	    dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
            	} else {
            	    dir = SWT.DOWN;
            	}
            	_assigmtListViewer.getTable().setSortDirection(dir);
            	_assigmtListViewer.getTable().setSortColumn(column);
            	// The refresh re-sorts rows through the viewer's comparator.
            	_assigmtListViewer.refresh();
               
            }
        };
        return selectionAdapter;
    }


	/**
	 * Counts all connections of the active project after
	 * IAMServicesControllerHelper.filterConnections, ignoring the view's own filters. Returns
	 * "???" when no project is active.
	 */
	private String getNumOfInterfaces() {
	
		// Uses getActiveProject only when getActivePasProject is non-null; otherwise there is
		// nothing to count.
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		int numOfInterfaces = 0;
		if(activeProject!=null){
			// Fetched afresh from the active project rather than from the view's controller field.
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);
			
			List<IACConnection> l = controller.getAllConnections();
			
			l = IAMServicesControllerHelper.filterConnections(l);
			
			numOfInterfaces = l.size();
		}else{
			// -1 marks "no active project" and is turned into "???" below.
			numOfInterfaces = -1;
		}
		String numString = new Integer(numOfInterfaces).toString();
		if(numString.equals("-1")){numString="???";} //$NON-NLS-1$
		return numString;
	}

	private void updateNumbers() {
		// The table's item count is the number of rows left after the viewer's filters, so the
		// first number is the visible count. The bracketed number is the total.
		numLabel.setText("  Number of conns showing (total) = " + _assigmtListViewer.getTable().getItemCount() + " (" + getNumOfInterfaces() +")" + "    ");
	}
}
