/*
 * Shows library content in a three-pane sash: the known libraries, a category list headed by an
 * "all" entry, and the chosen library's elements sorted by type and filtered by category. Picking
 * a library swaps the element input and resets the category to the first row. Picking a category
 * stores it in activeCategory and refreshes, and the viewer filter reads that field. The elements'
 * context menu offers deletion, which saves dirty editors first, refuses when other elements
 * depend on the selection, and asks for confirmation.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.platform.core.gui.thread.provider.AccessGUIThreadUtil;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class LibraryTableComposite extends SashForm
{
	// This list defines which categories will be visible in the library editor.
	private static ElementLocationType[] visibleElementLocationTypes =
	{
			// Hardwarestuff
			ElementLocationType.HARDWARE_RELATED_BLOCKS,
			
			// Function Stuff
			ElementLocationType.GENERAL_FS_BLOCKS,
			ElementLocationType.GENERAL_ST_BLOCKS,

			ElementLocationType.PRESS_BLOCKS,
			ElementLocationType.BURNER_MANAGEMENT_BLOCKS,
			ElementLocationType.PILZ_DERIVED_DATA_TYPES,
			ElementLocationType.USER_DEFINED,
	};

	
	private TableViewer _elementLocationTvw;
	private TableViewer _elementsTvw;
	/**
	 * Row i of the category table shows entry i here. Row 0 is the "all" entry, and row i above 0
	 * matches visibleElementLocationTypes[i-1], which filterElementTable depends on.
	 */
	private final List<String> _elementLocations = new ArrayList<String>();
	private Library _currentLibrary;
	
	List<LibraryElement> _filteredElements = new ArrayList<LibraryElement>();
	private MenuManager _menuMgr;
	private LibraryElement _currentElement;
	/**
	 * Literal of the chosen category, or null to show every user-visible element; the filter reads
	 * it on each refresh.
	 */
	private String activeCategory = null;

	/**
	 * Creates a new library table composite.
	 */
	public LibraryTableComposite(Composite parent, int style)
	{
		super(parent, style);

		// Starts on the library with this fixed id, so the element table has input before any
		// library row is clicked.
		_currentLibrary= LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");
		
		TableViewer knownLibrariesTvw = new TableViewer(this, SWT.FULL_SELECTION);
		knownLibrariesTvw.setColumnProperties(new String[] {
				PluginTexts.LibraryEditor_COLUMN_Library,
		});
		knownLibrariesTvw.setContentProvider(new LibraryManagementContentProvider());
		knownLibrariesTvw.setLabelProvider(new LibraryManagementLabelProvider());
		knownLibrariesTvw.setInput(new Object());
		
		knownLibrariesTvw.getTable().addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// The row index goes straight into the manager's list. This relies on the
				// libraries table listing them in that order, as its content provider returns them
				// unsorted.
				int index = ((Table)e.getSource()).getSelectionIndex();
				_currentLibrary = LibraryManagement.getDefault().getLibraryManager().getLibraries().get(index);
				_elementsTvw.setInput(_currentLibrary);
				// Moves the category table back to "all" and clears the filter to match.
				_elementLocationTvw.getTable().setSelection(0);
				filterElementTable(0);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		// List of the Element Locations
		_elementLocations.add(PluginTexts.LibraryEditor_Elements_All);
    	// Appends each category literal in array order after the "all" entry.
    	for (ElementLocationType locationType : visibleElementLocationTypes)
    	{
			_elementLocations.add(locationType.getLiteral());
    	}

		_elementLocationTvw = new TableViewer(this, SWT.FULL_SELECTION);
		_elementLocationTvw.setColumnProperties(new String[]
		{
				PluginTexts.LibraryEditor_COLUMN_ElementLocation,
		});
		ArrayContentProvider provider = new ArrayContentProvider();
		_elementLocationTvw.setContentProvider(provider);
		_elementLocationTvw.setInput(_elementLocations);
		_elementLocationTvw.getTable().addSelectionListener(new TableSelectionListener());

		_elementsTvw = new TableViewer(this, SWT.FULL_SELECTION);
		_elementsTvw.setColumnProperties(new String[]
		{
				PluginTexts.LibraryEditor_COLUMN_LibraryElement,
		});
		_elementsTvw.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				// Orders rows by type name, ignoring case. Both arguments are cast, so the viewer
				// must hold only LibraryElements.
				return ((LibraryElement)e1).getType().compareToIgnoreCase(((LibraryElement)e2).getType());
			}
		});
		_elementsTvw.setContentProvider(new LibraryElementsContentProvider());
		_elementsTvw.setLabelProvider(new ElementsLabelProvider());

		// prepare context menu
		_menuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$
		// Removing all items on show makes fillContextMenu rebuild the menu from the current
		// selection each time it opens.
		_menuMgr.setRemoveAllWhenShown(true);
		_menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fillContextMenu(manager);
			}
		});
		Menu menu = _menuMgr.createContextMenu(this);
		// Stays hidden until the selection listener below sees a selected element.
		_menuMgr.setVisible(false);
		_elementsTvw.getControl().setMenu(menu);

		LibraryManagement.getDefault().getLibraryManager().getLibraries();
		Library library = LibraryManagement.getDefault().getLibraryManager().getLibraryById("com.dravera.pas.library");

		EList<LibraryElement> libElements = library.getElements();
		// An element whose resource path resolves gets a tool interface name derived from that
		// path and is collected. An element without a path triggers the error-and-shutdown dialog,
		// run synchronously on the current display.
		for (LibraryElement elem : libElements)
		{
			IPath path = EMFUtil.resourcePath(elem);
			if (path != null)
			{
				String tName = LibraryElementUtils.setToolInterfaceName(path);
				elem.setToolInterfaceName(tName);
				_filteredElements.add(elem);
			}
			else
			{
				Display.getCurrent().syncExec(new Runnable()
				{
					@Override
					public void run()
					{
						AccessGUIThreadUtil.informUserOfErrorAndShutDown("PAS 4000",
								"There was an error loading the library.\n" +
								"Please check the log for further details.");
					}
				});
			}
		}
		_elementsTvw.setInput(library);
		// Hides elements not meant for users in every category. With a category chosen, an element
		// stays if its location type equals the enum parsed from the literal, or if its raw
		// location string equals the literal, so locations without an enum value can still match.
		// Objects that are not LibraryElements never pass.
		_elementsTvw.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				if (element instanceof LibraryElement) {
					LibraryElement libElem = (LibraryElement)element;

					// check if this element shall be visible at all (no matter if filtered or not)
					if (!LibraryElementUtils.isUserVisibleElement(libElem.getId())) {
						return false;
					}
					
					if (activeCategory != null)
					{
						ElementLocationType type = ElementLocationType.get(activeCategory);
						if (type != null && type == libElem.getElementLocationType())
						{
							return true;
						}
						else
						{
							if (activeCategory.equals(libElem.getElementlocation()))
								return true;

							return false;
						}
					}
					return true;
				}
				return false;
			}
		});
		_elementsTvw.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				ISelection selection = event.getSelection();
				if (selection.isEmpty())
				{
					_currentElement = null;
					_menuMgr.setVisible(false);
				}
				else if (selection instanceof IStructuredSelection)
				{
					// Only the first selected element is tracked, and the delete action works on
					// that one alone.
					_currentElement = (LibraryElement)((IStructuredSelection) selection).getFirstElement();
					_menuMgr.setVisible(true);
				}
			}
		});
		
		TableItem[] items = _elementsTvw.getTable().getItems();
		// Preselects the first row when the library yields any element.
		if (items.length != 0)
		{
			_elementsTvw.getTable().setSelection(0);
		}
		
		_elementsTvw.refresh();
	}

	protected void fillContextMenu(IMenuManager manager)
	{
		// In CSUser mode any selected element can be deleted; otherwise only user-defined elements
		// can.
		boolean csMode = LibraryManagement.getDefault().getLibraryManagementMode() == LibraryManagementMode.CSUser;
		if ((_currentElement != null) && (csMode || (_currentElement.getElementLocationType() == ElementLocationType.USER_DEFINED)))
		{
			// do not remove BuiltInTypes
			manager.add(new Action(PluginTexts.LibraryEditor_MENU_DeleteElement) {
				public void run() {
					onDeleteLibraryElement();
				}
			});
		}
	}

	/**
	 * Runs in this order: save dirty editors, look for dependents, confirm, remove, refresh. Any
	 * stage can end the deletion early.
	 */
	private void onDeleteLibraryElement() {
		
		IEditorPart[] editorPart = PlatformUI
				.getWorkbench()
				.getActiveWorkbenchWindow()
				.getActivePage()
				.getDirtyEditors();
		// A non-zero return code from the dialog cancels the deletion; otherwise all editors are
		// saved before dependencies are checked.
		if ((editorPart != null) && (0 < editorPart.length)) {
			Display display = PlatformUI.getWorkbench().getDisplay();
			Shell shell = display.getActiveShell();
			EditorViewActivityMessageBox errorDialog = 
					new EditorViewActivityMessageBox(
							shell,
							PluginTexts.LibraryEditor_ERROR_SaveEditors,
							PASMessages.EditorViewActivityMessageBox_Save);
			errorDialog.open();
			if (errorDialog.getReturnCode() != 0) {
				return;
			}
			errorDialog.saveAllEditors();
		}

		List<LibraryElement> dependeeList = new ArrayList<LibraryElement>();
		// An element counts as a dependent when one of its dependencies names the selected
		// element's type, and the selected element itself is skipped. An element with two matching
		// dependencies is listed once.
		for (LibraryElement e : _currentLibrary.getElements())
		{
			if (e.equals(_currentElement)) continue;

			for (Dependency d : e.getDependencies())
			{
				if (_currentElement.getType().equals(d.getName()))
				{
					dependeeList.add(e);
					break;
				}
			}
		}

		if (!dependeeList.isEmpty())
		{
			StringBuilder sb = new StringBuilder();
			// Builds a quoted, comma-separated list, e.g. dependents of types A and B give
			// "A","B", passed as the message's second argument.
			for (LibraryElement e : dependeeList)
			{
				if (0 != sb.length()) sb.append(',');
				sb.append("\"").append(e.getType()).append("\"");
			}
			// Only reports the conflict; the element is left in place.
			MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
			String messageText = MessageFormat.format(PluginTexts.LibraryEditor_ERROR_ElementIsRequiredByOtherElements, _currentElement.getType(), sb.toString());
			mb.setText("PAS4000");
			mb.setMessage(messageText);
			mb.open();
			return;
		}
		
		MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO);

		String messageText = MessageFormat.format(PluginTexts.LibraryEditor_MSG_DeleteElementConfirm, _currentElement.getType());
		mb.setMessage(messageText);
		mb.setText(PluginTexts.LibraryEditor_TITLE_DeleteElementConfirm);

		int answer = mb.open();
		// Only an explicit Yes removes the element through the library manager, but the table is
		// refreshed whatever the answer.
		if (answer == SWT.YES) {
			LibraryManagement.getDefault().getLibraryManager().removeLibraryElement(_currentLibrary, _currentElement);
		}

		// it seems to be easier to redraw the table as to manually update the items
		_elementsTvw.refresh();
	}

	/**
     * returns the library table viewer
     * (Entry point)
     * 
     * @return _elementsTvw
     */
    public TableViewer getSelectionProviderTable() {
        return _elementsTvw;
    }
	

	/**
	 * Updates the library table viewer.
	 * 
	 * @param elements
	 *            ArrayList<LibraryElement>.
	 */
	public void updateLibraryElementsTable(ArrayList<LibraryElement> elements) {

		// Clears the table items directly, then adds the new ones through the viewer so its sorter
		// and filters apply to each element.
		_elementsTvw.getTable().removeAll();

		for (LibraryElement element : elements) {
			_elementsTvw.add(element);
		}

		// set the table selection on the first entry
		TableItem[] items = _elementsTvw.getTable().getItems();
		// Selects the first row. redraw and update then repaint the table right away instead of
		// waiting for the next paint cycle.
		if (items.length != 0) {
			_elementsTvw.getTable().setSelection(0);
		}

		// show changes in viewer
		_elementsTvw.getTable().redraw();
		_elementsTvw.getTable().update();
	}
	
	public void filterElementTable(int index)
	{
		// Returns without changing anything when no library is set or it has no elements, so the
		// previous category stays active.
		if (_currentLibrary == null) return;
		if (_currentLibrary.getElements().size() <= 0) return;

		// index has to lie between 0 and the number of categories. For example, 3 picks
		// visibleElementLocationTypes[2], GENERAL_ST_BLOCKS, and 0 shows all.
		if (index ==0) activeCategory = null;
		else activeCategory = visibleElementLocationTypes[index-1].getLiteral();

		_elementsTvw.refresh();
	}

    /**
     * Passes the clicked category row index on to filterElementTable.
     */
    class TableSelectionListener implements SelectionListener {

		public void widgetDefaultSelected(SelectionEvent e) {
			
		}

		public void widgetSelected(SelectionEvent e) {
			
			int index = ((Table)e.getSource()).getSelectionIndex();
			filterElementTable(index);
		}
	}

	/**
	 * Re-runs the filter and sorter over the current library input.
	 */
	public void refresh() {
		_elementsTvw.refresh();
	}
}
