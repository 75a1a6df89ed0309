/*
 * Shows the connections of the active project's interface model in a sortable, filterable SWT
 * table inside an Eclipse view, with a text filter, a domain combo and a label that counts shown
 * versus total connections. createPartControl builds the filter bar and the table, wires the
 * content and label providers, and adds the view to the static lists of
 * ConnectionModelViewProjectNotifier and PostProjectDeleteProcessor so it is told when a project
 * appears. When a project is active, the view also listens to that project's
 * IAMServicesController. Each of the five model callbacks funnels into updateTable, which resets
 * the viewer input, recounts the rows and pushes a count summary to the status line. dispose
 * undoes both registrations.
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

public class ConnectionModelView extends ViewPart implements IAMListener,
		ICMView {

	/**
	 * Controller of the active project and also the viewer's input; it stays null when no project
	 * was active in createPartControl, until projectCreated sets it, so the viewer may start with
	 * a null input.
	 */
	IAMServicesController controller;

	/**
	 * Column property names; their order must match the NAME1_COL..TYPEINSTANCE_COL indices used
	 * when the columns are created.
	 */
	private String[] _assigmtListColumnNames = new String[] { NAME1_COL_NAME,
			NAME2_COL_NAME, CONNTYPE_COL_NAME, TYPEINSTANCE_COL_NAME };
	public static final int NAME1_COL = 0;
	public static final int NAME2_COL = 1;
	public static final int CONNTYPE_COL = 2;
	public static final int TYPEINSTANCE_COL = 3;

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
	 * Stays on the viewer for the view's whole life; the text filter is added next to it and
	 * replaced on its own.
	 */
	DomainConnectionFilter domainFilter = new DomainConnectionFilter(this);

	/**
	 * Created last in createPartControl; updateNumbers writes to it, so that method needs
	 * createPartControl to have finished.
	 */
	private Label numLabel = null;

	private Text filterSharedText = null;

	FontRegistry fontRegistry = null;

	/**
	 * Filled once by the first view to open and reused by every later instance, so its font is
	 * tied to the first view's display.
	 */
	private static FontRegistry sharedFontRegistry;

	class NameSorter extends ViewerSorter {
	}

	/* Parent Composite */
	Composite _parent;

	/* Parent to the table */
	private Composite _tableComposite;

	/**
	 * Creates the filter bar widgets and is disposed in dispose.
	 */
	private FormToolkit _toolkit;

	/**
	 * Runs before any widget exists and only pushes the model summary to the status line, which
	 * belongs to whichever part is active (see updateStatusBar).
	 */
	@Override
	public void init(IViewSite site) throws PartInitException {
		super.init(site);
		// getActiveProject is only called when getActivePasProject is non-null; otherwise project
		// stays null and no summary is shown.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null) { // Could be null if last project was deleted and
								// GUI opened the main 4 views
			IAMServicesController controller = IAMServicesControllerImpl
					.getInstance(project);
			// Holds counts only; for example, 12 interfaces and 3, 0 and 5 connections of the
			// three kinds give "In: 12 E2V:3 E2E:0 V2V:5".
			String statString = "In: " + controller.getAllInterfaces().size()
					+ " E2V:" + controller.getExecToVarConnections().size()
					+ " E2E:" + controller.getExecToExecConnections().size()
					+ " V2V:" + controller.getVarToVarConnections().size();
			updateStatusBar(statString);
		}
	}

	/**
	 * Builds, in order, the filter bar, the table composite below it, the table and its viewer,
	 * then the providers, input, comparator and domain filter, and last the count label; the
	 * viewer must exist before the providers are set, and the content provider must be set before
	 * setInput.
	 */
	public void createPartControl(Composite parent) {
		// The static registry is filled only on the first call, so later views share the same
		// Georgia 10 entry under the key "button-text".
		if (sharedFontRegistry == null) {
			sharedFontRegistry = new FontRegistry(parent.getDisplay());
			sharedFontRegistry.put("button-text", new FontData[] { new FontData("Georgia",
					10, SWT.NORMAL) });
		}
		fontRegistry = sharedFontRegistry;

		_toolkit = new FormToolkit(parent.getDisplay());

		_parent = parent;
		FormLayout layout = new FormLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;

		/*
		 * Layout all controls according to it's container, i.e., this
		 * composite.
		 */
		_parent.setLayout(layout);

		/* now, size the composite as it's needed... */
		_parent.pack();

		FormLayout _tableCompositeLayout = new FormLayout();
		_tableCompositeLayout.marginHeight = 0;
		_tableCompositeLayout.marginHeight = 0;

		RowLayout filterLayout = new RowLayout();
		filterLayout.wrap = false;
		filterLayout.pack = true;
		filterLayout.justify = true;
		filterLayout.type = SWT.HORIZONTAL;
		filterLayout.marginLeft = 5;
		filterLayout.marginTop = 5;
		filterLayout.marginRight = 5;
		filterLayout.marginBottom = 5;
		filterLayout.spacing = 5;
		Composite filterComp = _toolkit.createComposite(parent, SWT.BORDER);
		filterComp.setLayout(filterLayout);
		_toolkit.createLabel(filterComp, "Filter Text");

		filterSharedText = _toolkit.createText(filterComp, "");

		Button filterButton = _toolkit.createButton(filterComp, "Apply",
				SWT.PUSH);

		// Apply rebuilds the text filter from the field. Old text filters are removed first, so at
		// most one stays on the viewer next to the domain filter. An empty field leaves only the
		// domain filter and turns white; a non-empty one adds a new filter and turns green. The
		// count is refreshed either way.
		filterButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				ViewerFilter[] filters = _assigmtListViewer.getFilters();
				for (ViewerFilter filter : filters) {
					if (filter instanceof SharedTextKeyViewerFilter) {
						_assigmtListViewer.removeFilter(filter);
					}
				}
				/* Give a color feedback whether a filter is applied or not to the filter input */
				if (filterSharedText.getText().isEmpty()) {
					filterSharedText.setBackground(_parent.getDisplay()
							.getSystemColor(SWT.COLOR_WHITE));
				} else {
					filterSharedText.setBackground(_parent.getDisplay()
							.getSystemColor(SWT.COLOR_GREEN));
					_assigmtListViewer
							.addFilter(new SharedTextKeyViewerFilter(
									filterSharedText.getText()));
				}
				updateNumbers();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});
		/*
		 * Create domain combo box
		 */
		_toolkit.createLabel(filterComp, "  Domain");
		Combo domainCombo = new Combo(filterComp, SWT.NONE);

		// Puts the table composite's top edge 5 pixels below the filter bar and stretches it to
		// the parent's right and bottom edges, so the table takes all the space under the filter
		// bar.
		FormData filterCompFormData = new FormData();
		filterCompFormData.top = new FormAttachment(filterComp, 5);
		filterCompFormData.left = new FormAttachment(0, 0);
		filterCompFormData.right = new FormAttachment(100, 0);
		filterCompFormData.bottom = new FormAttachment(100, 0);
		_tableComposite = new Composite(parent, SWT.NONE);
		_tableComposite.setLayout(_tableCompositeLayout);
		_tableComposite.setLayoutData(filterCompFormData);

		/* now, size the composite as it's needed... */
		_tableComposite.pack();

		// The table is built inside _tableComposite and the viewer wraps that table, so these two
		// calls must stay after the composite exists and in this order.
		createAssignmentListTable();
		createAssignmentListTable_assigmtListViewer();

		_assigmtListViewer.setContentProvider(new ConnectionModelContentProvider());
		_assigmtListViewer.setLabelProvider(new ConnectionModelLabelProvider());

		// Both branches register the view with the notifier and the delete processor; only with an
		// active project is the controller fetched and this view added as its listener, otherwise
		// controller stays null until projectCreated.
		if (PlatformLogicPlugin.getProjectManager().getActivePasProject() == null) {
			ConnectionModelViewProjectNotifier.listeners.add(this);
			PostProjectDeleteProcessor.views.add(this);
		} else {
			this.controller = IAMServicesControllerImpl
					.getInstance(PlatformLogicPlugin.getProjectManager()
							.getActiveProject());
			this.controller.addIAMListener(this);

			ConnectionModelViewProjectNotifier.listeners.add(this);
			PostProjectDeleteProcessor.views.add(this);
		}
		// The input is the controller itself, possibly null; ConnectionModelContentProvider
		// derives the rows from it.
		_assigmtListViewer.setInput(controller);
		_assigmtListViewer.setComparator(new TableViewerComparator());

		_assigmtListViewer.addFilter(domainFilter);
		// Runs after addFilter, so the domain filter is already on the viewer when the combo is
		// wired to it.
		domainFilter.setupCombo(domainCombo, _assigmtListViewer, domainFilter);

		// The first number is the row count after filtering and the second is the total from
		// getNumOfInterfaces, e.g. "= 7 (40)"; the trailing tabs pad the first text, which sets
		// the label's packed size in the row layout.
		numLabel = _toolkit.createLabel(filterComp,
				"  Number of conns showing (total) = "
						+ _assigmtListViewer.getTable().getItemCount() + " ("
						+ this.getNumOfInterfaces() + ")" + "\t\t\t\t",
				SWT.BORDER);
		numLabel.setFont(fontRegistry.get("button-text"));
	}

	/**
	 * Here we do all the GUI stuff to set up the contrasted Table.
	 */

	public void createAssignmentListTable() {

		int result = 0;
		result = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.HIDE_SELECTION | SWT.FULL_SELECTION;

		FillLayout layout = new FillLayout();

		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;

		FormLayout _tableLayout = new FormLayout();
		_tableLayout.marginHeight = 0;
		_tableLayout.marginHeight = 0;

		FormData _tableFormData = new FormData();
		_tableFormData.top = new FormAttachment(0, 0);
		_tableFormData.left = new FormAttachment(0, 0);
		_tableFormData.right = new FormAttachment(100, 0);
		_tableFormData.bottom = new FormAttachment(100, 0);

		// Needs _tableComposite from createPartControl; the form data stretches the table over
		// that whole composite.
		_assigmtListTable = new Table(_tableComposite, result);
		_assigmtListTable.setLinesVisible(true);
		_assigmtListTable.setHeaderVisible(true);
		_assigmtListTable.setLayout(_tableLayout);
		_assigmtListTable.setLayoutData(_tableFormData);

		// Create the columns
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null) // the view also opens with no project active (see init)
			IAMServicesControllerImpl.getInstance(project);

		// Column indices 0..3 are passed explicitly, so the header order follows the *_COL
		// constants that _assigmtListColumnNames also follows.
		TableColumn column = new TableColumn(this._assigmtListTable, SWT.LEFT
				| SWT.PUSH, NAME1_COL);
		column.setText(ConnectionModelView.NAME1_COL_NAME);
		column.setWidth(100);
		column.addSelectionListener(getSelectionAdapter(column, NAME1_COL));

		column = new TableColumn(this._assigmtListTable, SWT.LEFT | SWT.PUSH,
				NAME2_COL);
		column.setText(ConnectionModelView.NAME2_COL_NAME);
		column.setWidth(100);
		column.addSelectionListener(getSelectionAdapter(column, NAME2_COL));

		column = new TableColumn(this._assigmtListTable, SWT.LEFT | SWT.PUSH,
				CONNTYPE_COL);
		column.setText(ConnectionModelView.CONNTYPE_COL_NAME);
		column.setWidth(100);
		column.addSelectionListener(getSelectionAdapter(column, CONNTYPE_COL));

		column = new TableColumn(this._assigmtListTable, SWT.LEFT | SWT.PUSH,
				TYPEINSTANCE_COL);
		column.setText(ConnectionModelView.TYPEINSTANCE_COL_NAME);
		column.setWidth(75);
		column.addSelectionListener(getSelectionAdapter(column,
				TYPEINSTANCE_COL));

	}

	/**
	 * Must run after createAssignmentListTable, since the viewer wraps the existing
	 * _assigmtListTable; the column properties let the viewer identify columns by name.
	 */
	public void createAssignmentListTable_assigmtListViewer() {
		/* Create a TableViewer for the table */
		_assigmtListViewer = new TableViewer(_assigmtListTable);
		_assigmtListViewer.setColumnProperties(_assigmtListColumnNames);
	}

	private void hookContextMenu() {
		MenuManager menuMgr = new MenuManager("#PopupMenu");
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				ConnectionModelView.this.fillContextMenu(manager);
			}
		});
		Menu menu = menuMgr.createContextMenu(this._assigmtListViewer
				.getControl());
		this._assigmtListViewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, this._assigmtListViewer);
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
		// Other plug-ins can contribute their actions here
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
				ConnectionModelView.this._assigmtListViewer.refresh(true);
			}
		};
		action1.setText("Action 1");
		action1.setToolTipText("Action 1 tooltip");
		action1.setImageDescriptor(PlatformUI.getWorkbench()
				.getSharedImages().getImageDescriptor(
						ISharedImages.IMG_OBJS_INFO_TSK));

		action2 = new Action() {
			public void run() {
				showMessage("Action 2 executed");
			}
		};
		action2.setText("Action 2");
		action2.setToolTipText("Action 2 tooltip");
		action2.setImageDescriptor(PlatformUI.getWorkbench()
				.getSharedImages().getImageDescriptor(
						ISharedImages.IMG_OBJS_INFO_TSK));

		doubleClickAction = new Action() {
			public void run() {
				ISelection selection = ConnectionModelView.this._assigmtListViewer
						.getSelection();
				Object obj = ((IStructuredSelection) selection)
						.getFirstElement();
				showMessage("Double-click detected on " + obj.toString());
			}
		};
	}

	private void hookDoubleClickAction() {
		this._assigmtListViewer
				.addDoubleClickListener(new IDoubleClickListener() {
					public void doubleClick(DoubleClickEvent event) {
						doubleClickAction.run();
					}
				});
	}

	private void showMessage(String message) {
		MessageDialog.openInformation(this._assigmtListViewer.getControl()
				.getShell(), "Interface Model View", message);
	}

	/**
	 * Reverses the registrations made in createPartControl and projectCreated, so the notifier no
	 * longer calls a closed view; the controller listener is removed only when a controller was
	 * set.
	 */
	@Override
	public void dispose() {
		ConnectionModelViewProjectNotifier.listeners.remove(this);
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
	 * Guards against focus requests that arrive before createPartControl has built the viewer.
	 */
	public void setFocus() {
		if (this._assigmtListViewer != null
				&& this._assigmtListViewer.getControl() != null) {
			this._assigmtListViewer.getControl().setFocus();
		}
	}

	/**
	 * Like the other four model callbacks, this one ignores its payload and reloads the whole
	 * table through updateTable.
	 */
	@Override
	public void attributeChanged(
			final List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		updateTable();
	}

	@Override
	public void connectionAdded(final List<IACConnection> conns) {
		updateTable();
	}

	@Override
	public void connectionRemoved(final List<IACConnection> conns) {
		updateTable();
	}

	@Override
	public void interfaceAdded(final List<IMInterface> interfaces) {
		updateTable();

	}

	@Override
	public void interfaceRemoved(final List<IMInterface> interfaces) {
		updateTable();

	}

	/**
	 * May be called from any thread. The widget work runs directly on a UI thread and is otherwise
	 * posted to the default display, and so is the status line update below.
	 */
	@Override
	public void updateTable() {
		// Does nothing while the viewer or its content provider is not set yet, or after the table
		// is disposed; otherwise it reloads the input, recounts and refreshes.
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Viewer can be null, if this event is invoked, during project
				// creation, but
				// the provider listener registration is called before !!
				// You will not get the interfaceAdded event!!!
				// A closed view's table is disposed and skipped as well.
				if (_assigmtListViewer != null
						&& _assigmtListViewer.getContentProvider() != null
						&& !_assigmtListViewer.getControl().isDisposed()) {
					_assigmtListViewer.setInput(controller);
					updateNumbers();
					_assigmtListViewer.refresh();
				}
			}
		};

		// Display.getCurrent is non-null only on a UI thread, so UI callers update at once, while
		// other callers queue the work and return before it runs.
		if (Display.getCurrent() != null) {
			r.run();
		} else {
			Display.getDefault().asyncExec(r);
		}
		// The summary counts are read on the calling thread, but the status line is written on the
		// UI thread, directly or queued, in the same way as the table work.
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		if (project != null) { // Could be null if last project was deleted and
								// GUI opened the main 4 views
			IAMServicesController controller = IAMServicesControllerImpl
					.getInstance(project);
			final String statString = "In: " + controller.getAllInterfaces().size()
					+ " E2V:" + controller.getExecToVarConnections().size()
					+ " E2E:" + controller.getExecToExecConnections().size()
					+ " V2V:" + controller.getVarToVarConnections().size();
			if (Display.getCurrent() != null) {
				updateStatusBar(statString);
			} else {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						updateStatusBar(statString);
					}
				});
			}
		}
	}

	/**
	 * Writes to the status line of the active part, which need not be this view, and replaces any
	 * earlier message with no image. It does nothing when there is no active window, page or part,
	 * or when the part's site is not a PartSite.
	 */
	public static void updateStatusBar(String message) {
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
		if (win != null) {
			IWorkbenchPage page = win.getActivePage();
			if (page != null) {
				IWorkbenchPart part = page.getActivePart();
				if (part == null) {
					return;
				}

				IWorkbenchPartSite site = part.getSite();
				if (site instanceof PartSite) {
					PartSite vSite = (PartSite) site;
					IActionBars actionBars = vSite.getActionBars();
					IStatusLineManager statusLineManager = actionBars
							.getStatusLineManager();
					statusLineManager.setMessage(null, message);
				}

			}
		}
	}

	/**
	 * Called by ConnectionModelViewProjectNotifier for each registered view: takes the newly
	 * active project's controller, listens to it and, once the viewer is built, loads it as input
	 * and recounts. syncExec blocks the caller until the UI thread has run the update, or runs it
	 * at once when the caller is already on the UI thread.
	 */
	public void projectCreated() {
		this.controller = IAMServicesControllerImpl
				.getInstance(PlatformLogicPlugin.getProjectManager()
						.getActiveProject());
		this.controller.addIAMListener(this);

		if (_assigmtListViewer != null
				&& _assigmtListViewer.getContentProvider() != null) {
			Display display = this.getSite().getShell().getDisplay();
			display.syncExec(new Runnable() {

				@Override
				public void run() {
					_assigmtListViewer.setInput(controller);
					updateNumbers();
				}
			});
		}
	}

	private class FilterSharedTextKeyListener extends KeyAdapter {
		public void keyReleased(KeyEvent e) {
			if (e.getSource() == null || !(e.getSource() instanceof Text))
				return;

			ViewerFilter[] filters = _assigmtListViewer.getFilters();
			for (ViewerFilter filter : filters) {
				if (filter instanceof SharedTextKeyViewerFilter) {
					_assigmtListViewer.removeFilter(filter);
				}
			}
			Text filterText = (Text) e.getSource();
			/*
			 * Give a color feedback whether a filter is applied or not to the
			 * filter input
			 */
			if (filterText.getText().isEmpty()) {
				filterText.setBackground(_parent.getDisplay().getSystemColor(
						SWT.COLOR_WHITE));
			} else {
				filterText.setBackground(_parent.getDisplay().getSystemColor(
						SWT.COLOR_GREEN));
				_assigmtListViewer.addFilter(new SharedTextKeyViewerFilter(filterText.getText()));
			}
			updateNumbers();
		}
	}

	/**
	 * Row filter whose search text is fixed at construction; Apply creates a fresh one each time
	 * the text changes.
	 */
	private class SharedTextKeyViewerFilter extends ViewerFilter {

		private String _filterText;

		public SharedTextKeyViewerFilter(final String filtertext) {
			this._filterText = filtertext;
		}

		/**
		 * Keeps a row when the filter text occurs, ignoring case, in the row's column texts joined
		 * by single spaces. For example, "PumpA", "ValveB", "E2V", "x" give "pumpa valveb e2v x ",
		 * which "valve" matches, and so does "pumpa val", since the join lets a query span
		 * columns.
		 */
		public boolean select(Viewer viewer, Object parentElement,
				Object element) {
			ITableLabelProvider currentProvider = (ITableLabelProvider) _assigmtListViewer
					.getLabelProvider();

			// Uses the table's current column count, so the match covers every column the table
			// has.
			int isize = _assigmtListViewer.getTable().getColumnCount();

			StringBuffer stringBuffer = new StringBuffer();

			for (int i = 0; i < isize; i++) {
				stringBuffer.append(currentProvider.getColumnText(element, i));
				stringBuffer.append(' ');
			}

			return stringBuffer.toString().toLowerCase()
					.contains(this._filterText.toLowerCase());
		}
	}

	/**
	 * Returns a header-click handler. Clicking the current sort column flips it between SWT.UP and
	 * SWT.DOWN, and clicking any other column starts at SWT.DOWN. For example, clicking NAME1
	 * gives DOWN, clicking it again gives UP, then clicking CONNTYPE gives DOWN. The refresh
	 * re-sorts the rows through the comparator set in createPartControl.
	 */
	private SelectionAdapter getSelectionAdapter(final TableColumn column,
			final int index) {
		SelectionAdapter selectionAdapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int dir = _assigmtListViewer.getTable().getSortDirection();
				if (_assigmtListViewer.getTable().getSortColumn() == column) {
					dir = (dir == SWT.UP) ? SWT.DOWN : SWT.UP;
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

	/**
	 * Returns the size of getAllConnections for the active project as text, e.g. "40", or "???"
	 * when no project is active; -1 marks that case internally before it is turned into "???".
	 */
	private String getNumOfInterfaces() {
		Project project = PlatformLogicPlugin.getProjectManager().getActivePasProject() == null ? null : PlatformLogicPlugin.getProjectManager().getActiveProject();
		int numOfInterfaces = 0;
		if (project != null) {
			IAMServicesController controller = IAMServicesControllerImpl
					.getInstance(project);
			numOfInterfaces = controller.getAllConnections().size();
		} else {
			numOfInterfaces = -1;
		}

		String numString = (new Integer(numOfInterfaces)).toString();
		if ("-1".equals(numString))
			numString = "???";
		return numString;
	}

	/**
	 * Shows the rows left after the text and domain filters against the project total, e.g. 7 of
	 * 40 gives "= 7 (40)"; it needs numLabel, so it only works after createPartControl.
	 */
	private void updateNumbers() {
		numLabel.setText("  Number of conns showing (total) = "
				+ _assigmtListViewer.getTable().getItemCount() + " ("
				+ this.getNumOfInterfaces() + ")" + "    ");
	}

}
