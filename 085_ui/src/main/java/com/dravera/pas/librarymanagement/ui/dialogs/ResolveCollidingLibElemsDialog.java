/*
 * Asks the user which one of several colliding library elements to keep. The constructor stores
 * the collection. createCustomArea shows it in a five-column table, preselects the first row and
 * records the first element as the default choice; a selection listener then replaces the choice
 * whenever the user picks a row. There is only an OK button and closing the window is refused, so
 * the dialog ends through OK, after which the caller reads getLibraryElementToKeep.
 */
package com.dravera.pas.librarymanagement.ui.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dialog that lists the colliding library elements and lets the user select which element to keep.
 *
 */
public class ResolveCollidingLibElemsDialog extends MessageDialog {

	/** The library elements that collide with the source library elements. */
	private Collection<LibraryElement> _collidingElements;
	
	/**
	 * Each constant's ordinal is used as its table column index, so declaration order is display
	 * order.
	 */
	private enum Column {
		ElementName(PluginTexts.CollidingElements_ElementNameColumn, 150),
		Version(PluginTexts.CollidingElements_VersionColumn, 80),
		Checksum(PluginTexts.CollidingElements_ChecksumColumn, 100),
		SafetyState(PluginTexts.CollidingElements_SafetyStateColumn, 80),
		LastModified(PluginTexts.CollidingElements_LastModifiedColumn, 150);

		private String name;
		private int width;

		private Column(String name, int width) {
			this.name = name;
			this.width = width;
		}
	}
	/** The element to be kept (choice of user). */
	private LibraryElement _elemToKeep = null;
	
	/**
	 * C'tor.
	 * @param parentShell
	 * @param collidingElements The elements that collide with those of the imported library.
	 */
	public ResolveCollidingLibElemsDialog(Shell parentShell, Collection<LibraryElement> collidingElements) {
		// A question dialog with no title image and a single OK button, which is also the default
		// (index 0).
		super(parentShell, PluginTexts.CollidingElements_TITLE, null, PluginTexts.CollidingElements_Message, MessageDialog.QUESTION, new String[] {IDialogConstants.OK_LABEL}, 0);
		
		this._collidingElements = collidingElements;
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		// Table
		int style = SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION;
	    Table table = new Table(parent, style);
	    table.setLayout(new GridLayout());
	    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
	    // Fixed preferred height of 240 px; the table can still grow with the dialog.
	    gridData.heightHint = 240;
	    table.setLayoutData(gridData);
	    table.setLinesVisible(true);
	    table.setHeaderVisible(true);

	    for (Column column : Column.values()) {
	    	// Inserting at the ordinal keeps table columns aligned with the enum order.
	    	TableColumn tableColumn = new TableColumn(table, SWT.PUSH, column.ordinal());
	    	tableColumn.setText(column.name);
	    	tableColumn.setWidth(column.width);
	    }

	    TableViewer viewer = new TableViewer(table);
	    viewer.setContentProvider(ArrayContentProvider.getInstance());
	    viewer.setLabelProvider(new CollidingLibElementsLabelProvider());
	    // ArrayContentProvider makes one row per element, in the collection's iteration order,
	    // which is why row 0 matches iterator().next() below.
	    viewer.setInput(_collidingElements);

	    SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
			      // Only rows whose data is a LibraryElement change the choice; the viewer stores
			      // each row's element as the item's data.
			      if (e.item instanceof TableItem) {
			          Object data = e.item.getData();
			          if (data instanceof LibraryElement) {
			        	  LibraryElement elemToKeep = (LibraryElement) data;
			        	  _elemToKeep = elemToKeep;
			          }
			      }
			  }
	    };
	    table.addSelectionListener(listener);
	    table.setSelection(0);

		// Matches the preselected first row, because setSelection does not fire the listener. The
		// collection must be non-empty, or next() throws NoSuchElementException.
		_elemToKeep = _collidingElements.iterator().next();
		
		return parent;
	}
	
	@Override
	protected boolean isResizable() {
		return true;
	}
	
	@Override
	protected boolean canHandleShellCloseEvent() {
		// Returning false ignores the window's close button and Escape, so the user has to confirm
		// with OK.
		return false;
	}
	
	/**
	 * 
	 * @return The library element that is to be kept in the system.
	 */
	public LibraryElement getLibraryElementToKeep() {
		// Holds the first element unless another row was selected, and null before the custom area
		// has been created.
		return _elemToKeep;
	}
}
