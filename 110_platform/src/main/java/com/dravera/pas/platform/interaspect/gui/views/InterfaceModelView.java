/*
 * Shows the interfaces known to the active project's services controller in a twelve-column table
 * and keeps it current as the model changes. createPartControl builds a filter bar (free text,
 * domain combo, row-count label) above the table, then installs the content and label providers,
 * the comparator and the domain filter. The controller is the viewer input; it stays null until a
 * project is active, and projectCreated supplies it later through the project notifier. IAM change
 * callbacks funnel into updateTable, which re-sets the input, refreshes the row count and writes
 * interface and connection counts to the status line. The static library flags are shared by every
 * instance of the view.
 */
package com.dravera.pas.platform.interaspect.gui.views;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.gui.utils.DomainInterfaceFilter;
import com.dravera.pas.platform.interaspect.gui.utils.PostProjectDeleteProcessor;
import com.dravera.pas.platform.interaspect.gui.views.internal.Messages;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.LocationNavigatorProcessor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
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
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Point;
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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.internal.PartSite;
import org.eclipse.ui.part.ViewPart;

/**
 * View listing the interfaces of the active project in a filterable, sortable table.
 */

public class InterfaceModelView extends ViewPart implements IAMListener,
		ICMView {

	// The service controller for accessing parsed data
	IAMServicesController controller;

	// The table Viewer columns
	private String[] _assigmtListColumnNames = {NAME_COL_NAME, ASPECT_COL_NAME, INTERFACE_TYPE_COL_NAME, INPUT_COL_NAME, OUTPUT_COL_NAME, TYPE_COL_NAME, PATH_COL_NAME, SAFETYTYPE_COL_NAME, ICMINTERFACE_CORRECT_NAME, PARENT_COL_NAME, FILE_NAME};

	// The column indexes
	public final static int NAME_COL = 0;
	/**
	 * Each index is the insert position given to the TableColumn constructor, which rejects an
	 * index above the number of columns already present, so the columns are created in ascending
	 * index order 0 to 11.
	 */
	public final static int ASPECT_COL =  1;
	public final static int INPUT_COL = 3;
	public final static int OUTPUT_COL =  4;
	public final static int TYPE_COL =  5;
	public final static int PATH_COL =  6;
	public final static int SAFETYTYPE_COL =  7;
	public final static int INTERFACE_TYPE_COL =  2;
	public final static int TYPE_REF =  8;
	public final static int ICMINTERFACE_CORRECT =  9;
	public final static int PARENT = 10;
	public final static int FILE_NAME_COL = 11;

	// The column names
	public final static String NAME_COL_NAME = Messages.InterfaceModelView_COLUMN_Name;
	public final static String ASPECT_COL_NAME = Messages.InterfaceModelView_COLUMN_Aspect;
	public final static String INPUT_COL_NAME = Messages.InterfaceModelView_COLUMN_Input;
	public final static String OUTPUT_COL_NAME = Messages.InterfaceModelView_COLUMN_Output;
	public final static String TYPE_COL_NAME = Messages.InterfaceModelView_COLUMN_Type;
	public final static String PATH_COL_NAME = Messages.InterfaceModelView_COLUMN_Path;
	public final static String SAFETYTYPE_COL_NAME = Messages.InterfaceModelView_COLUMN_SafetyType;
	public final static String INTERFACE_TYPE_COL_NAME = Messages.InterfaceModelView_COLUMN_Interface;
	public final static String TYPE_REF_NAME = "Type Ref";
	public final static String ICMINTERFACE_CORRECT_NAME = "ICMInterface Correct";
	public final static String FILE_NAME = "File Name";
	public final static String PARENT_COL_NAME = "Parent";

	/**
	 * Created by createAssignmentListTable_assigmtListViewer over _assigmtListTable, so the table
	 * must exist first; null until createPartControl has run, which setFocus and updateTable check
	 * for.
	 */
	private TableViewer        _assigmtListViewer;   // the table which holds the data
	private Table                  _assigmtListTable;    // the table handle

	private Action action1;
	private Action action2;
	private Action doubleClickAction;
	private Composite _parent;
	private Composite _tableComposite;
	private FormToolkit _toolkit;
	private Menu headerMenu;

	private DomainInterfaceFilter domainFilter;
	private Label numLabel;
	/**
	 * Read by the Apply button; a non-empty value installs a SharedTextKeyViewerFilter.
	 */
	private Text filterSharedText;
	FontRegistry fontRegistry;
	TableColumn nameColumn;


	// Constructor
	public InterfaceModelView(){

		// The domain filter is built here, before any widget exists, and createPartControl later
		// binds it to the domain combo and the viewer.
		super();
		
		domainFilter = new DomainInterfaceFilter(this);
		numLabel = null;
		filterSharedText = null;
		fontRegistry = null;
	}


	@Override
	public void init(final IViewSite site) throws PartInitException {

		super.init(site);
		// Counts are only read when a project is active; otherwise the status line is left
		// unchanged.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null){
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
			// Produces a line such as "In: 12 E2V:3 E2E:0 V2V:5", with one count per controller
			// collection.
			String message =  "In: "+controller.getAllInterfaces().size()+
					" E2V:"+controller.getExecToVarConnections().size()+
					" E2E:"+controller.getExecToExecConnections().size()+
					" V2V:"+controller.getVarToVarConnections().size() ;
			updateStatusBar(message);
		}
	}

	class NameSorter extends ViewerSorter {
	}

	public void createPartControl(Composite parent) {

		// The registry is static, so it is built once, from the display of the first view created,
		// and every later instance reuses the same "button-text" font.
		if (sharedFontRegistry == null) {
			sharedFontRegistry = new FontRegistry(parent.getDisplay());
			sharedFontRegistry.put("button-text", new FontData[]{new FontData("Georgia",10,0)});
		}
		fontRegistry = sharedFontRegistry;
		_toolkit = new FormToolkit ( parent.getDisplay ( ) );

		// Kept so listeners can reach the display for the system colours of the filter box.
		_parent= parent;
		FormLayout layout = new FormLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		_parent.setLayout(layout);
		_parent.pack();

		FormLayout filterFormLayout = new FormLayout();
		filterFormLayout.marginHeight = 0;
		filterFormLayout.marginHeight = 0;
		RowLayout l = new RowLayout ();
		l.wrap = false;
		l.pack = true;
		l.justify = true;
		l.type = SWT.HORIZONTAL;
		l.marginLeft = 5;
		l.marginTop = 5;
		l.marginRight = 5;
		l.marginBottom = 5;
		l.spacing = 5;

		// The filter bar gets a row layout; the table composite below is attached to it with a
		// 5-pixel gap.
		Composite colFilterBoxesComposite = _toolkit.createComposite(parent, SWT.BORDER);
		colFilterBoxesComposite.setLayout(l);

		_toolkit.createLabel(colFilterBoxesComposite, "Filter Text");
		filterSharedText = _toolkit.createText(colFilterBoxesComposite, "");
		Button ApplyTextFilter = _toolkit.createButton(colFilterBoxesComposite, "Apply", SWT.PUSH);
		ApplyTextFilter.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Removes every text filter first, so one click never leaves two text filters
				// stacked.
				ViewerFilter[] currentFilters = _assigmtListViewer.getFilters();
				for (ViewerFilter currentFilter : currentFilters) {
					if (currentFilter instanceof SharedTextKeyViewerFilter) {
						_assigmtListViewer.removeFilter(currentFilter);
					}
				}

				// A non-empty box turns green and filters rows; an empty box turns white and shows
				// all rows again.
				if (!filterSharedText.getText().isEmpty()){
					filterSharedText.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_GREEN));
					_assigmtListViewer.addFilter(new SharedTextKeyViewerFilter(filterSharedText.getText()));        			
				} else {
					filterSharedText.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
				}
				// Refreshes the label so its first number reflects the rows left after filtering.
				updateNumbers();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});


		_toolkit.createLabel(colFilterBoxesComposite, "  Domain");
		Combo domains = new Combo(colFilterBoxesComposite, SWT.NONE);
		FormData data = new FormData();
		// Top is attached to the bottom of the filter bar; the other three sides stretch to the
		// edges of the parent.
		data.top = new FormAttachment(colFilterBoxesComposite, 5);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);

		_tableComposite = new Composite(parent, SWT.NONE);

		_tableComposite.setLayout(filterFormLayout);
		_tableComposite.setLayoutData(data);
		_tableComposite.pack();
		// Create Header menu at form creation for repetitive use
		headerMenu = new Menu(_tableComposite.getShell(), SWT.POP_UP);

		createAssignmentListTable();
		createAssignmentListTable_assigmtListViewer();
		// Providers are set before setInput below, because the viewer needs them to build rows
		// from the input.
		_assigmtListViewer.setContentProvider(new InterfaceModelContentProvider());
		_assigmtListViewer.setLabelProvider(new InterfaceModelLabelProvider());

		// With no active project the view still registers with the project notifier so that
		// projectCreated can later attach a controller; the controller then stays null and the
		// table starts empty.
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) 
		{
			InterfaceModelViewProjectNotifier.listeners.add(this);
			PostProjectDeleteProcessor.views .add(this);
		} 
		else 
		{
			controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			controller.addIAMListener(this);
			InterfaceModelViewProjectNotifier.listeners.add(this);
			PostProjectDeleteProcessor.views .add(this);
		}

		// With no active project this input is null.
		_assigmtListViewer.setInput(controller);

		// On each right-click the header popup menu is made the table's menu, so it offers the
		// column-visibility checks and the library toggle.
		_assigmtListTable.addListener(SWT.MenuDetect, new Listener() {
			public void handleEvent(Event event) {
				_tableComposite.getDisplay().map(null, _assigmtListTable, new Point(event.x, event.y));
				_assigmtListTable.getClientArea();
				_assigmtListTable.setMenu(headerMenu);
			}
		});        

		_assigmtListViewer.setComparator(new TableViewerComparator());
		_assigmtListViewer.addFilter(domainFilter);
		// The domain filter is added before the combo is wired, so combo changes act on a filter
		// already installed in the viewer.
		domainFilter.setupCombo(domains, _assigmtListViewer, domainFilter);

		
		// Created last so its item count already reflects the installed filters; the bracketed
		// value is the project's total interface count.
		numLabel = _toolkit.createLabel(colFilterBoxesComposite, "  Number of interfaces showing (total) = "+_assigmtListViewer.getTable().getItemCount()+" ("+getNumOfInterfaces()+")"+ "\t\t\t\t"
				, SWT.BORDER);
		numLabel.setFont(fontRegistry.get("button-text"));
				
	}

	private static FontRegistry sharedFontRegistry;

	@Override
	public void dispose() {
		// Removes this view from the static listener lists so they stop calling into a disposed
		// view; the IAM listener is removed only if a controller was ever attached.
		InterfaceModelViewProjectNotifier.listeners.remove(this);
		PostProjectDeleteProcessor.views.remove(this);
		if (controller != null) {
			controller.removeIAMListener(this);
		}
		if (_toolkit != null) {
			_toolkit.dispose();
		}
		super.dispose();
	}

	/**
	 * Returns the project's total interface count as text, or "???" when no project is active (the
	 * -1 marker is mapped to "???"), e.g. 7 interfaces give "7".
	 */
	private String getNumOfInterfaces() {
		
		int x = 0;
		//Number of interfaces in Project
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null){
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
			x = controller.getAllInterfaces().size();
		}else{
			x = -1;
		}
		String s = (new Integer(x)).toString();
		if (s.equals("-1")){
			s = "???";
		}		
		return s;
	}


	private void updateNumbers() {
		// Skips the update once the label widget is gone, e.g. after the view was closed while a
		// queued refresh was still pending.
		if  (!numLabel.isDisposed()){
				numLabel.setText("  Number of interfaces showing (total) = "+_assigmtListViewer.getTable().getItemCount()+" ("+getNumOfInterfaces()+")    "
						
					);
		}
	}
		    

	/**
	 * Clicking the current sort column flips its direction (UP becomes DOWN and back); clicking
	 * another column makes it the sort column with direction DOWN. The refresh then reorders the
	 * rows.
	 */
	private SelectionAdapter getSelectionAdapter(final TableColumn column, final int index) {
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
				_assigmtListViewer.refresh();
			}
		};
		return selectionAdapter;
	}



	public void createAssignmentListTable(){

		// SINGLE means at most one row is selected, which MyListener relies on when it reads the
		// first selected item.
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION;
		FillLayout l = new FillLayout();
		GridData gridData = new GridData();
		gridData.horizontalAlignment= GridData.FILL;
		gridData.verticalAlignment	= GridData.FILL;        
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace	= true;
		FormLayout tFormLayout = new FormLayout();
		tFormLayout.marginHeight = 0;
		tFormLayout.marginHeight = 0;
		FormData data = new FormData();
		data.top = new FormAttachment(0, 0);
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);

		_assigmtListTable = new Table(_tableComposite, style);
		_assigmtListTable.setLinesVisible(true);
		_assigmtListTable.setHeaderVisible(true);
		_assigmtListTable.setLayout(tFormLayout);
		_assigmtListTable.setLayoutData(data);
		// Double-clicks go to MyListener, which navigates to the interface's location.
		_assigmtListTable.addListener(SWT.MouseDoubleClick, new MyListener());

		TableColumn nameColumn = new TableColumn(_assigmtListTable, 16392, NAME_COL);
		nameColumn.setText(NAME_COL_NAME);
		nameColumn.setWidth(40);
		nameColumn.addSelectionListener(getSelectionAdapter(nameColumn, 0));

		TableColumn a = new TableColumn(_assigmtListTable, 16392, ASPECT_COL);
		a.setText(ASPECT_COL_NAME);
		a.setWidth(50);
		a.addSelectionListener(getSelectionAdapter(a, 1));

		TableColumn it = new TableColumn(_assigmtListTable, 16392, INTERFACE_TYPE_COL);
		it.setText(INTERFACE_TYPE_COL_NAME);
		it.setWidth(65);
		it.addSelectionListener(getSelectionAdapter(it, 2));

		TableColumn i = new TableColumn(_assigmtListTable, SWT.LEFT, INPUT_COL);
		i.setText(INPUT_COL_NAME);
		i.setWidth(35);
		i.addSelectionListener(getSelectionAdapter(i, 3));

		TableColumn o = new TableColumn(_assigmtListTable, SWT.LEFT, OUTPUT_COL);
		o.setText(OUTPUT_COL_NAME);
		o.setWidth(35);
		o.addSelectionListener(getSelectionAdapter(o, 4));

		TableColumn t = new TableColumn(_assigmtListTable, 16392, TYPE_COL);
		t.setText(TYPE_COL_NAME);
		t.setWidth(40);
		t.addSelectionListener(getSelectionAdapter(t, 5));

		TableColumn f = new TableColumn(_assigmtListTable, 16392, PATH_COL);
		f.setText(PATH_COL_NAME);
		f.setWidth(50);
		f.addSelectionListener(getSelectionAdapter(f, 6));

		TableColumn st = new TableColumn(_assigmtListTable, 16392, SAFETYTYPE_COL);
		st.setText(SAFETYTYPE_COL_NAME);
		st.setWidth(65);
		st.addSelectionListener(getSelectionAdapter(st, 7));


		TableColumn tr = new TableColumn(_assigmtListTable, 16392, TYPE_REF);
		tr.setText(TYPE_REF_NAME);
		tr.setWidth(80);
		tr.addSelectionListener(getSelectionAdapter(tr, 8));

		TableColumn it_cor = new TableColumn(_assigmtListTable, 16392, ICMINTERFACE_CORRECT);
		it_cor.setText(ICMINTERFACE_CORRECT_NAME);
		it_cor.setWidth(80);
		it_cor.addSelectionListener(getSelectionAdapter(it_cor, 9));

		TableColumn parent_col = new TableColumn(_assigmtListTable, 16392, PARENT);
		parent_col.setText(PARENT_COL_NAME);
		parent_col.setWidth(150);
		parent_col.addSelectionListener(getSelectionAdapter(parent_col, 10));


		TableColumn  fparent_col = new TableColumn(_assigmtListTable, 16392, FILE_NAME_COL);
		fparent_col.setText("File Name");
		fparent_col.setWidth(250);
		fparent_col.addSelectionListener(getSelectionAdapter(fparent_col, 11));

		// ############ Create Header menue
		createMenuItem(headerMenu, nameColumn);
		createMenuItem(headerMenu, a);
		createMenuItem(headerMenu, it);
		createMenuItem(headerMenu, i);
		createMenuItem(headerMenu, o);
		createMenuItem(headerMenu, t);
		createMenuItem(headerMenu, f);
		createMenuItem(headerMenu, st);
		createMenuItem(headerMenu, tr);
		createMenuItem(headerMenu, it_cor);
		createMenuItem(headerMenu, parent_col);
		createMenuItem(headerMenu, fparent_col);
		// The separator splits the per-column visibility checks from the library toggle.
		new MenuItem(headerMenu, SWT.SEPARATOR);
		createMenuItemForLibrary(headerMenu);
 		int n = _assigmtListTable.getColumnCount();  
		// Packing sizes each column to its header and current content, replacing the widths set
		// above; no rows exist yet at this point.
		for (int	j=0; j < n; j++) {
			_assigmtListTable.getColumn(j).pack();
		}
	}

	/**
	 * The check starts ticked when the column is resizable. Unticking sets width 0 and locks
	 * resizing, which hides the column; ticking gives it width 150 and makes it resizable again.
	 */
	static void createMenuItem(Menu parent, final TableColumn column) {
		final MenuItem itemName = new MenuItem(parent, SWT.CHECK);
		itemName.setText(column.getText());
		itemName.setSelection(column.getResizable());
		itemName.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				if (itemName.getSelection()) {
					column.setWidth(150);
					column.setResizable(true);
				} else {
					column.setWidth(0);
					column.setResizable(false);
				}
			}
		});
	}

	/**
	 * Static, so the toggle state is shared by every open instance of this view.
	 */
	static boolean showLibrary = true;

	void createMenuItemForLibrary(Menu parent) {
		final MenuItem itemName = new MenuItem(parent, SWT.CHECK);
		itemName.setText("Show Library Elements");
		// Each click passes the current showLibrary to applyLibraryFilter and then flips it: the
		// first click applies true, so library interfaces are hidden, and the next click applies
		// false, so they show again.
		itemName.setSelection(showLibrary);
		itemName.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				if (itemName.getText().equalsIgnoreCase("Show Library Elements")) {
					applyLibraryFilter(showLibrary);
					showLibrary = !showLibrary;
				}
			}
		});

	}

	/**
	 * Navigates only when the first selected row holds an IMInterface; a double-click with no
	 * selection does nothing.
	 */
	class MyListener implements Listener {
		@Override
		public void handleEvent(Event e) {
			if ( SWT.MouseDoubleClick == e.type) {
				TableItem[] si = _assigmtListTable.getSelection();
				if (si.length == 0) {
					return;
				}
				TableItem ti = si[0];
				Object r = ti.getData();

				if (r instanceof IMInterface) {
					IMInterface  interf = (IMInterface)r;
					LocationNavigatorProcessor.goToLocation(interf);
				}
			}
		}
	}

	public void createAssignmentListTable_assigmtListViewer(){
		_assigmtListViewer = new TableViewer (_assigmtListTable);
		_assigmtListViewer.setColumnProperties(_assigmtListColumnNames);
	}

	/**
	 * With setRemoveAllWhenShown the menu is emptied and refilled by fillContextMenu each time it
	 * opens; makeActions must have run first so action1 and action2 are not null.
	 */
	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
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

	/**
	 * Builds action1, action2 and doubleClickAction; it must run before the fill and hook methods
	 * that add or run them.
	 */
	private void makeActions() {
		action1 = new Action() {
			@Override
			public void run() {
				showMessage("Action 1 executed");
				_assigmtListViewer.refresh(true);
			}
		};
		action1.setText("Action 1");
		action1.setToolTipText("Action 1 tooltip");
		action1.setImageDescriptor(PlatformUI.getWorkbench().
				getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));

		action2 = new Action() {
			@Override
			public void run() {
				showMessage("Action 2 executed");
			}
		};
		action2.setText("Action 2");
		action2.setToolTipText("Action 2 tooltip");
		action2.setImageDescriptor(PlatformUI.getWorkbench().
				getSharedImages().getImageDescriptor(ISharedImages.IMG_OBJS_INFO_TSK));
		doubleClickAction = new Action() {
			@Override
			public void run() {
				// Expects a structured selection with at least one element, since obj.toString()
				// is called on the first one.
				ISelection selection = _assigmtListViewer.getSelection();
				Object obj = ((IStructuredSelection)selection).getFirstElement();
				showMessage("Double-click detected on "+obj.toString());
			}
		};
	}

	private void hookDoubleClickAction() {
		_assigmtListViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				doubleClickAction.run();
			}
		});
	}
	private void showMessage(String message) {
		MessageDialog.openInformation(
				_assigmtListViewer.getControl().getShell(), Messages.MSG_InterfaceModelView,
				message);
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		// The viewer is unset until createPartControl has run.
		if (_assigmtListViewer != null){
			if (_assigmtListViewer.getControl() != null){
				_assigmtListViewer.getControl().setFocus();
			}
		}
	}

	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		// Attribute changes, added interfaces and removed interfaces each rebuild the whole table
		// instead of patching single rows; connection changes leave the table as it is.
		updateTable();

	}

	@Override
	public void connectionAdded(List<IACConnection> conns) {
	}

	@Override
	public void connectionRemoved(List<IACConnection> conns) {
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
				// Skips the refresh while the view has no viewer or content provider yet, or once
				// its control is disposed.
				if (_assigmtListViewer != null && _assigmtListViewer.getContentProvider() != null
						&& !_assigmtListViewer.getControl().isDisposed()){
					_assigmtListViewer.setInput(controller);
					updateNumbers();
					_assigmtListViewer.refresh();
				}
			}
		};

		// Runs at once when already on a UI thread; otherwise it is queued with asyncExec. In the
		// queued case the status line below is queued as well, after the table refresh.
		if (Display.getCurrent() != null){
			r.run();
		} else {
			Display.getDefault().asyncExec(r);
		}
		
		// The counts are read on the calling thread; only the status line write is moved to the UI
		// thread when needed.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null){
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
			final String message =  "In: "+controller.getAllInterfaces().size()+
			" E2V:"+controller.getExecToVarConnections().size()+
			" E2E:"+controller.getExecToExecConnections().size()+
			" V2V:"+controller.getVarToVarConnections().size() ;
			if (Display.getCurrent() != null){
				updateStatusBar(message);
			} else {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						updateStatusBar(message);
					}
				});
			}
		}

	}


	/**
	 * Writes to the status line of whichever part is currently active, not necessarily this view.
	 * Each step from workbench window to page, part and site is checked, and nothing is written if
	 * any is missing or the site is not a PartSite.
	 */
	public static void updateStatusBar(String message){
		IWorkbench wb = PlatformUI.getWorkbench();			
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		IWorkbenchPage page;
		if (win != null) {									
			page = win.getActivePage();	
			if (page != null) {								
				IWorkbenchPart part = page.getActivePart();	
				if (part != null && part instanceof IWorkbenchPart){				
					IWorkbenchPartSite site = part.getSite();
					if (part != null && site instanceof PartSite) {	   			
						PartSite vSite = (PartSite)site;			
						IActionBars actionBars = vSite.getActionBars(); 
						IStatusLineManager statusLineManager = actionBars.getStatusLineManager(); 								   			
						statusLineManager.setMessage(null, message);  
					} 
				}
			}
		}
	}

	@Override
	public void projectCreated() {
		// The controller is fetched and this view registered as its listener before the check
		// below, so even a view with no built viewer receives later change events.
		controller = IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
		controller.addIAMListener(this);
		if (_assigmtListViewer == null || _assigmtListViewer.getContentProvider() == null) return;

		Display display = this.getSite().getShell().getDisplay();
		// syncExec blocks the calling thread until the viewer has the new input and the label is
		// updated.
		display.syncExec(new Runnable() {
			public void run() {
				_assigmtListViewer.setInput(controller);
				// The domain, text and library filters stay in place, matching the domain combo
				// and the text box.
				_assigmtListViewer.refresh();
				updateNumbers();
			}
		});
	}


	private class FilterSharedTextKeyListener extends KeyAdapter{

		@Override
		public void keyReleased(KeyEvent e) {

			// Same steps as the Apply button, run on every key release in a Text so the filter
			// follows typing.
			if (e.getSource() != null && e.getSource() instanceof Text){

				ViewerFilter[] currentFilters = _assigmtListViewer.getFilters();
				for (ViewerFilter currentFilter : currentFilters) {
					if (currentFilter instanceof SharedTextKeyViewerFilter) {
						_assigmtListViewer.removeFilter(currentFilter);
					}
				}

				Text t = (Text) e.getSource();
				if (t.getText().isEmpty()){
					t.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
				}else {
					t.setBackground(_parent.getDisplay().getSystemColor(SWT.COLOR_GREEN));

					_assigmtListViewer.addFilter(new SharedTextKeyViewerFilter(t.getText()));
				}
				updateNumbers();
			} 
		}
	}

	/**
	 * Matches case-insensitively against the label text of every column joined with spaces, e.g.
	 * filter "speed" keeps a row whose name is "VehicleSpeed". A filter containing a space can
	 * match across two adjacent columns.
	 */
	private class SharedTextKeyViewerFilter extends ViewerFilter{

		private String _filterText;
		public SharedTextKeyViewerFilter(String filtertext){
			_filterText = filtertext;
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {


			ITableLabelProvider currentProvider = (ITableLabelProvider) _assigmtListViewer.getLabelProvider();

			// The count comes from the table's columns, so hidden zero-width columns are still
			// searched.
			int isize = _assigmtListViewer.getTable().getColumnCount();
			StringBuffer stringBuffer = new StringBuffer();

			for(int i=0;i<isize;i++) {
				stringBuffer.append(currentProvider.getColumnText(element,i));
				stringBuffer.append(' '); 
			}

			return (stringBuffer.toString().toLowerCase().contains(_filterText.toLowerCase()));
		}
	}


	// Hides library interfaces while LIBRARY is set
	private static class LibraryViewerFilter extends ViewerFilter{
		public LibraryViewerFilter() {
		}

		@Override
		public boolean select (Viewer container, Object parent, Object element){
			if (LIBRARY) {
				return !((ICMInterface)element).isInLibrary();
			} else {
				return true;
			}
		}
	}
	/**
	 * Static and read by every LibraryViewerFilter, so all such filters give the same answer and a
	 * change here affects every instance of this view.
	 */
	static boolean LIBRARY = true;


	public void applyLibraryFilter(boolean lib) {

			ViewerFilter[] currentFilters = _assigmtListViewer.getFilters();
			// Set before the filters change, so the filters added below already use the new value
			// when the viewer re-evaluates.
			LIBRARY = lib;
			// One LibraryViewerFilter is added for each filter already present, replacing existing
			// library filters, and one more after the loop; since they all read LIBRARY, extra
			// copies do not change which rows pass.
			for (ViewerFilter currentFilter : currentFilters) {
				if (currentFilter instanceof LibraryViewerFilter) {
					_assigmtListViewer.removeFilter(currentFilter);
					_assigmtListViewer.addFilter(new LibraryViewerFilter());				 
				} else  {
					_assigmtListViewer.addFilter(new LibraryViewerFilter());				 
				}
				
			}
			_assigmtListViewer.addFilter(new LibraryViewerFilter());				 

			// Signals an input change with null old and new input; the content provider's response
			// to this decides how rows are rebuilt.
			_assigmtListViewer.getContentProvider().inputChanged(_assigmtListViewer, null, null);

		// Updates the row count after the library filter has been applied.
		updateNumbers();

	}

}
