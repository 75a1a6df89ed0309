/*
 * Builds the watch tree in createPartControl: a four-column TreeViewer fed with the lists from
 * VariableWatchLogicControl, drag and drop, a status bar, a tool bar and a context menu that is
 * rebuilt each time it opens. The constructor registers the view with WatchViewController, so
 * static code and actions can reach it. Actions get the view itself and read the selection through
 * its helpers, which return lists or variables, each once and in selection order. The refresh and
 * select methods guard against a viewer not yet created or already disposed.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.common.actions.ChangeFormatAction;
import com.dravera.pas.iec1131.debug.gui.common.actions.SetInstancePath;
import com.dravera.pas.iec1131.debug.gui.common.actions.SetTrigger;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ControlVariable;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ControlVariablePerList;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ForceVariable;
import com.dravera.pas.iec1131.debug.gui.controlforce.actions.ForceVariablePerList;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.AddVariable;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.CaptureAction;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.ConfigureFilters;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.ExportWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.HideForceControlColumn;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.ImportWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.NewWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.Refresh;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RemoveErrorVarsFromVW;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RemoveVariables;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RemoveWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.RenameWatchList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StartVariableWatchPerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableWatch;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.StopVariableWatchPerList;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.VarWatchCrossReferenceAction;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.FilterVariablesDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.StatusMessageBar;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * The variable watch view: the watch lists of the active project as a tree of lists and their
 * variables, with name, type, value and control/force value columns, the list and variable
 * actions in its tool bar and context menu, and a status bar of the last debug message.
 */
public class WatchListView extends ViewPart {

	public static final String ID = "com.dravera.pas.iec1131.debug.gui.views.watchlistview"; //$NON-NLS-1$

	/**
	 * Whether debug status messages are shown; the powerflow view reports to the status bar only
	 * while this is set.
	 */
	public static boolean _isStatusMessagingEnabled = true;

	/**
	 * Null until createPartControl runs. The selection, select and refresh helpers and setFocus
	 * check for that.
	 */
	private TreeViewer _viewer;

	private TreeColumn _forceControlValueCol;

	private StatusMessageBar _statusBar;

	/**
	 * Tool bar stop action, made once; its enabled state is set only through
	 * checkStopStartButtonStates.
	 */
	private StopVariableWatch _stopAction;

	/** made once: it is enabled by the list starts it hears (a new one each menu would hear none) */
	private StopVariableWatchPerList _stopListAction;

	/**
	 * One filter instance is added or removed by refresh(filterOn). It reads the Filters dialog
	 * settings from preferences on every select call, so a plain refresh applies newly saved
	 * settings.
	 */
	private final ViewerFilter _filter = new WatchedVariableFilter();

	public WatchListView() {
		// Registration happens at construction, before createPartControl. Code that finds the view
		// through the controller may therefore meet a view whose viewer is still null.
		WatchViewController.getInstance().setView(this);
	}

	/**
	 * Shows the watch lists of the project just activated in the open view.
	 */
	public static void activateProjectInitialisation() {
		// With no view open, the controller gives null and the project switch touches no UI.
		final WatchListView view = WatchViewController.getInstance().getView();
		if (view != null) {
			view.checkStopStartButtonStates();
			view.refreshStatus();
		}
	}

	@Override
	public void createPartControl(final Composite parent) {
		final GridLayout layout = new GridLayout(1, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		parent.setLayout(layout);

		// MULTI lets several lists and variables be selected at once, which the list-returning
		// selection helpers and per-list actions work on.
		_viewer = new TreeViewer(parent, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION);
		_viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		final Tree tree = _viewer.getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		_viewer.setContentProvider(new WatchViewContentProvider());
		final WatchViewLabelProvider labelProvider = new WatchViewLabelProvider();
		_viewer.setLabelProvider(labelProvider);
		final WatchViewSorter sorter = new WatchViewSorter();
		// The sorter instance is shared with the header listeners made in createColumn, which
		// change its column and direction.
		_viewer.setSorter(sorter);

		createColumn(ResourceMessages.CVariable_LABEL, 250, WatchViewSorter.VARIABLE, sorter)
				.setLabelProvider(new VariableColumnLabelProvider(labelProvider));
		createColumn(ResourceMessages.CType_LABEL, 100, WatchViewSorter.TYPE, sorter)
				.setLabelProvider(new MappingsColumnLabelProvider(labelProvider));
		// A sort index of -1 adds no header listener, so the value and control/force columns
		// cannot be sorted; only the variable and type columns can.
		createColumn(ResourceMessages.CValue_LABEL, 150, -1, sorter)
				.setLabelProvider(new ValueColumnLabelProvider(labelProvider));
		final TreeViewerColumn forceControl = createColumn(ResourceMessages.ControlForceValue_LABEL, 150, -1, sorter);
		forceControl.setLabelProvider(new PrepareValueColumnLabelProvider());
		forceControl.setEditingSupport(new PrepareValueEditingSupport(_viewer));
		_forceControlValueCol = forceControl.getColumn();
		ColumnViewerToolTipSupport.enableFor(_viewer);

		// Drops accept both transfer types, while drags offer only the instance transfer.
		// Variables can therefore arrive from outside the view, but dragged items carry only the
		// instance form.
		final Transfer[] transfers = { VariableInstanceTransfer.getInstance(), VariableExternalTransfer.getInstance() };
		_viewer.addDragSupport(DND.DROP_MOVE | DND.DROP_COPY, new Transfer[] { VariableInstanceTransfer.getInstance() },
				new VariableDragListener(_viewer));
		_viewer.addDropSupport(DND.DROP_MOVE | DND.DROP_COPY, transfers, new WatchViewDropAdapter(_viewer));

		// The status bar sits below the tree, filling the width but not growing in height.
		final Composite statusComposite = new Composite(parent, SWT.NONE);
		statusComposite.setLayoutData(new GridData(SWT.FILL, SWT.END, true, false));
		statusComposite.setLayout(new GridLayout(2, false));
		_statusBar = new StatusMessageBar();
		_statusBar.create(statusComposite, this);

		// Actions are made after the viewer exists, because the context menu is attached to its
		// control.
		createActions();
		getSite().setSelectionProvider(_viewer);

		final List<WatchList> lists = VariableWatchLogicControl.getInstance().getLists();
		// When the logic control has no lists, the viewer gets no input and the tree stays empty.
		if (lists != null) {
			_viewer.setInput(lists);
		}
		// This call comes after createActions, so _stopAction exists and its state reflects any
		// watch already running.
		checkStopStartButtonStates();
	}

	private TreeViewerColumn createColumn(final String text, final int width, final int sortColumn,
			final WatchViewSorter sorter) {
		final TreeViewerColumn column = new TreeViewerColumn(_viewer, SWT.LEFT);
		column.getColumn().setText(text);
		column.getColumn().setWidth(width);
		if (sortColumn >= 0) {
			column.getColumn().addListener(SWT.Selection, new Listener() {
				// Each sortable column keeps its own direction, starting at DOWN, so the first
				// click sorts UP and later clicks alternate. Switching to another column continues
				// from that column's last state.
				private int _direction = SWT.DOWN;

				@Override
				public void handleEvent(final Event event) {
					_direction = _direction == SWT.UP ? SWT.DOWN : SWT.UP;
					sorter.setSortingOn(true);
					sorter.setColumn(sortColumn, _direction);
					// The tree's sort column and direction only draw the header indicator; the row
					// order comes from the sorter and the refresh.
					_viewer.getTree().setSortColumn(column.getColumn());
					_viewer.getTree().setSortDirection(_direction);
					_viewer.refresh();
				}
			});
		}
		return column;
	}

	private void createActions() {
		_stopAction = new StopVariableWatch();
		_stopListAction = new StopVariableWatchPerList(this);
		final IToolBarManager toolBar = getViewSite().getActionBars().getToolBarManager();
		toolBar.add(new NewWatchList(this));
		toolBar.add(new AddVariable());
		toolBar.add(new ImportWatchList());
		toolBar.add(new ExportWatchList(this));
		toolBar.add(new Separator());
		toolBar.add(new Refresh());
		toolBar.add(_stopAction);
		toolBar.add(new CaptureAction(this));
		toolBar.add(new ConfigureFilters(this));
		toolBar.add(new HideForceControlColumn(this));
		// The "additions" group is where contributions from other plug-ins can be placed in the
		// tool bar.
		toolBar.add(new Separator("additions")); //$NON-NLS-1$

		final MenuManager menuManager = new MenuManager();
		// The menu is emptied before each showing, so fillContextMenu rebuilds it for the current
		// selection. Actions that read the selection when they are made, such as
		// StartVariableWatchPerList, therefore match the selection at that moment.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(final IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		_viewer.getControl().setMenu(menuManager.createContextMenu(_viewer.getControl()));
		// Registering the menu lets other plug-ins add items to it, into the "additions" separator
		// that fillContextMenu adds last.
		getSite().registerContextMenu(menuManager, _viewer);
	}

	private void fillContextMenu(final IMenuManager manager) {
		// List actions appear when at least one list is selected, and variable actions when at
		// least one variable is. A mixed selection gets both groups.
		if (getListSelection() != null) {
			manager.add(new RenameWatchList(this));
			manager.add(new RemoveWatchList(this));
			manager.add(new StartVariableWatchPerList(this));
			// This action is reused across menus rather than rebuilt, so its state is checked
			// again before each showing.
			_stopListAction.checkState();
			manager.add(_stopListAction);
			manager.add(new ControlVariablePerList(this));
			manager.add(new ForceVariablePerList(this));
			manager.add(new RemoveErrorVarsFromVW());
		}
		if (getVarSelection() != null) {
			manager.add(new RemoveVariables(this));
			manager.add(new ControlVariable(this));
			manager.add(new ForceVariable(this));
			manager.add(new SetInstancePath(this));
			manager.add(new SetTrigger(this));
			manager.add(new VarWatchCrossReferenceAction(this));
			final MenuManager formats = new MenuManager(ResourceMessages.MFormat_LABEL);
			// The format submenu offers every FormatTypes value except INDETERMINATE.
			for (final FormatTypes format : FormatTypes.values()) {
				if (format != FormatTypes.INDETERMINATE) {
					formats.add(new ChangeFormatAction(this, format));
				}
			}
			manager.add(formats);
		}
		manager.add(new Separator("additions")); //$NON-NLS-1$
	}

	@Override
	public void setFocus() {
		if (_viewer != null && !_viewer.getControl().isDisposed()) {
			_viewer.getControl().setFocus();
		}
	}

	@Override
	public void dispose() {
		// The registration is cleared only if it still points here, so closing an older instance
		// does not unregister a newer view.
		if (WatchViewController.getInstance().getView() == this) {
			WatchViewController.getInstance().setView(null);
		}
		// The status bar and the per-list stop action are made in createPartControl, so they are
		// null if the view closes before it ran.
		if (_statusBar != null) {
			_statusBar.dispose();
		}
		if (_stopListAction != null) {
			_stopListAction.stopListening();
		}
		super.dispose();
	}

	public Viewer getViewer() {
		return _viewer;
	}

	public TreeColumn getForceControlValueCol() {
		return _forceControlValueCol;
	}

	/**
	 * @return whether the view is shown in its page
	 */
	public boolean isVisible() {
		final IWorkbenchPage page = getSite().getPage();
		// A view without a page counts as not visible.
		return page != null && page.isPartVisible(this);
	}

	/**
	 * The selected variables, or null when the selection holds none.
	 */
	public List<WatchedVariable> getVarSelection() {
		final List<WatchedVariable> vars = getSelectedWatchedVariables();
		// Returning null rather than an empty list lets fillContextMenu test for a variable
		// selection with a null check. getSelectedWatchedVariables gives the empty list instead.
		return vars.isEmpty() ? null : vars;
	}

	/**
	 * The selected variables; empty when none is selected.
	 */
	public List<WatchedVariable> getSelectedWatchedVariables() {
		final List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		for (final Object element : getSelection()) {
			if (element instanceof WatchedVariable) {
				vars.add((WatchedVariable) element);
			}
		}
		return vars;
	}

	/**
	 * The selected variables that stand directly in a list, leaving out the elements of
	 * structured and array variables.
	 */
	public List<WatchedVariable> getVarSelectionExcludingVarElements() {
		final List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		for (final WatchedVariable var : getSelectedWatchedVariables()) {
			if (var.getParent() instanceof WatchList) {
				vars.add(var);
			}
		}
		return vars;
	}

	/**
	 * The selected lists, or null when the selection holds none.
	 */
	public List<WatchList> getListSelection() {
		final List<WatchList> lists = new ArrayList<WatchList>();
		for (final Object element : getSelection()) {
			if (element instanceof WatchList) {
				lists.add((WatchList) element);
			}
		}
		// As with getVarSelection, null stands for "no list selected".
		return lists.isEmpty() ? null : lists;
	}

	/**
	 * The lists selected or holding a selected variable, each once.
	 */
	public List<WatchList> getListsFromSelection() {
		final List<WatchList> lists = new ArrayList<WatchList>();
		for (final Object element : getSelection()) {
			// A selected variable stands for its parent. For an element of a structured or array
			// variable that parent is not a WatchList, so it adds no list. For example, selecting
			// list A, a variable of A and a variable of B gives [A, B].
			final Object list = element instanceof WatchedVariable ? ((WatchedVariable) element).getParent() : element;
			if (list instanceof WatchList && !lists.contains(list)) {
				lists.add((WatchList) list);
			}
		}
		return lists;
	}

	private List<?> getSelection() {
		// Before the viewer exists, an empty selection makes every helper return an empty list or
		// null.
		if (_viewer == null) {
			return new ArrayList<Object>();
		}
		return ((IStructuredSelection) _viewer.getSelection()).toList();
	}

	/**
	 * Selects the list and the given variables of it (the list alone when vars is null).
	 */
	public void selectVariable(final WatchList list, final List<WatchedVariable> vars) {
		final List<WatchList> lists = new ArrayList<WatchList>();
		lists.add(list);
		selectVariable(lists, vars);
	}

	/**
	 * Expands the lists and selects the given variables, or the lists when there are none.
	 */
	public void selectVariable(final List<WatchList> lists, final List<WatchedVariable> vars) {
		if (_viewer == null || _viewer.getControl().isDisposed()) {
			return;
		}
		// The refresh comes first so that newly added lists and variables already have tree items
		// when they are expanded and selected.
		_viewer.refresh();
		for (final WatchList list : lists) {
			_viewer.setExpandedState(list, true);
		}
		// Null or empty vars select the lists themselves. The true argument scrolls the selection
		// into view.
		_viewer.setSelection(new StructuredSelection(vars == null || vars.isEmpty() ? lists : vars), true);
	}

	/**
	 * Selects the given variables, expanding their lists first when expand is set.
	 */
	public void selectVariable(final List<WatchedVariable> vars, final boolean expand) {
		if (_viewer == null || _viewer.getControl().isDisposed()) {
			return;
		}
		_viewer.refresh();
		if (expand) {
			for (final WatchedVariable var : vars) {
				// Only each variable's direct parent is expanded.
				_viewer.setExpandedState(var.getParent(), true);
			}
		}
		_viewer.setSelection(new StructuredSelection(vars), true);
	}

	/**
	 * Refreshes the tree with the variable filter of the Filters dialog on or off.
	 */
	public void refresh(final boolean filterOn) {
		if (_viewer == null) {
			return;
		}
		// The same filter instance is set or removed, and the viewer is refreshed either way so
		// the change shows at once.
		if (filterOn) {
			_viewer.setFilters(new ViewerFilter[] { _filter });
		} else {
			_viewer.resetFilters();
		}
		_viewer.refresh();
	}

	/**
	 * Applies the settings just saved by the Filters dialog when the filter is on.
	 */
	public void runFilterAction() {
		if (_viewer != null) {
			// A refresh is enough because the filter reads the saved settings on every select.
			// While the filter is off, it changes nothing visible.
			_viewer.refresh();
		}
	}

	/**
	 * Refreshes values and states of the shown variables.
	 */
	public void refreshStatus() {
		if (_viewer != null && !_viewer.getControl().isDisposed()) {
			// refresh(true) also updates the labels of elements already shown, which is needed
			// because values change while the tree's structure stays the same.
			_viewer.refresh(true);
		}
	}

	/**
	 * The stop action is enabled only while some list is watched.
	 */
	public void checkStopStartButtonStates() {
		if (_stopAction != null) {
			_stopAction.setEnabled(WatchListFactory.getInstance().isWatchingSomething());
		}
	}

	public void addStatusMessage(final DebugStatusInformation info) {
		// A message is shown only while the static switch is on and the status bar exists.
		// Messages arriving before createPartControl are dropped.
		if (_isStatusMessagingEnabled && _statusBar != null) {
			_statusBar.setStatus(info);
		}
	}

	/**
	 * Keeps the variables of the instances and the input/output kinds chosen in the Filters
	 * dialog; lists always pass.
	 */
	private static class WatchedVariableFilter extends ViewerFilter {
		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
			if (!(element instanceof WatchedVariable)) {
				return true;
			}
			final WatchedVariable var = (WatchedVariable) element;
			// The input/output filter applies only while "all variables" is unchecked. If both
			// inputs-only and outputs-only are set, a variable would have to be both INPUT and
			// OUTPUT, so none passes.
			if (!FilterVariablesDialog.isAllVarsCheckedFromPref()) {
				if (FilterVariablesDialog.isInputsVarsOnlyCheckedFromPref() && var.getIoType() != IOType.INPUT) {
					return false;
				}
				if (FilterVariablesDialog.isOutputsVarsOnlyCheckedFromPref() && var.getIoType() != IOType.OUTPUT) {
					return false;
				}
			}
			// A variable without a link always passes the instance filter.
			if (FilterVariablesDialog.isAllPOUsAffectedSelectedFromPref() || var.getLink() == null) {
				return true;
			}
			final HashSet<String> paths = FilterVariablesDialog.getCheckedTreePathsFromPref();
			// With no saved paths, every linked variable is hidden.
			if (paths == null) {
				return false;
			}
			final String link = var.getLink().toString();
			for (final String path : paths) {
				// This is a plain prefix test on the link's string form; for example, a saved path
				// "P.A" keeps a variable whose link reads "P.A.x".
				if (link.startsWith(path)) {
					return true;
				}
			}
			return false;
		}
	}
}
