package com.dravera.pas.librarymanagement.ui.dialogs;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.ui.internal.resources.PluginTexts;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.wb.swt.layout.grouplayout.GroupLayout;
import org.eclipse.wb.swt.layout.grouplayout.LayoutStyle;

/**
 * Dialog to confirm updating the dependencies of a library element. The list of
 * elements to be updated/or added is shown.
 *
 */
public class UpdateDependenciesDialog extends TitleAreaDialog {
	private Table table;

	enum Status {
		UPDATE,
		UPDATE_INTERFACE_CHANGED,
		ADD
	}

	/**
	 * Content provider that merges the set of elements to be added and to be
	 * update (signature mismatch). In case there are elements with signature
	 * mismatch, then the status is put to
	 * {@link Status#UPDATE_INTERFACE_CHANGED}
	 *
	 */
	static class ContentProvider implements IStructuredContentProvider {
		/**
		 * The rows are built once, in the constructor. Later changes to the passed sets are not
		 * shown.
		 */
		final List<LibraryElementRow> elements = new ArrayList<>();

		/**
		 * C'tor
		 * 
		 * @param elementsToBeAdded             The list of elements that are
		 *                                      newly added.
		 * @param elementsToBeUpdated           The list of elements that are
		 *                                      updated.
		 * @param elementsToBeUpdatedInterfaceChanged The list of elements that are
		 *                                      updated and have a changed
		 *                                      interface.
		 */
		public ContentProvider(Set<LibraryElement> elementsToBeAdded, Set<LibraryElement> elementsToBeUpdated,
				Set<LibraryElement> elementsToBeUpdatedInterfaceChanged) {

			// Rows are added in a fixed order: added elements, then updated elements, then
			// elements with a changed interface. Only this last group changes rows that already
			// exist.
			for (LibraryElement e : elementsToBeAdded) {
				elements.add(new LibraryElementRow(e, Status.ADD));
			}

			for (LibraryElement e : elementsToBeUpdated) {
				elements.add(new LibraryElementRow(e, Status.UPDATE));
			}
			// Based on a changed signature, the element row associated to the element can
			// already have status "UPDATE" (i.e.
			// if it is in the set of elements to be updated)
			// Then the status is replaced by "UPDATE_INTERFACE_CHANGED".
			for (LibraryElement e : elementsToBeUpdatedInterfaceChanged) {
				// An element with a changed interface turns an existing UPDATE row into
				// UPDATE_INTERFACE_CHANGED. If there is no such row, it gets a row of its own. For
				// example, added {A}, updated {B}, changed {B, C} gives A ADD, B
				// UPDATE_INTERFACE_CHANGED, C UPDATE_INTERFACE_CHANGED.
				boolean rowUpdated = false;
				// This is a linear scan per changed element, so building the rows costs rows ×
				// changed elements.
				for (LibraryElementRow row : elements) {
					if (row.element.equals(e)) {
						// An ADD row for the same element is left as it is, so that element ends
						// up with both an ADD row and an UPDATE_INTERFACE_CHANGED row.
						if (row.status == Status.UPDATE) {
							row.status = Status.UPDATE_INTERFACE_CHANGED;
							rowUpdated = true;
							break;
						}
					}
				}
				// additionally add row if this is independent from applied element updates
				if (!rowUpdated) {
					elements.add(new LibraryElementRow(e, Status.UPDATE_INTERFACE_CHANGED));
				}
			}

			// sort elements by their ID
			Collections.sort(this.elements, new Comparator<LibraryElementRow>() {
				@Override
				public int compare(LibraryElementRow o1, LibraryElementRow o2) {
					return o1.element.getId().compareTo(o2.element.getId());
				}
			});
		}

		@Override
		public Object[] getElements(Object inputElement) {
			return elements.toArray();
		}

		@Override
		public void dispose() {
			// Nothing to be disposed here
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Holds an entry of the list of library elements to be updated.
	 * 
	 *
	 */
	static class LibraryElementRow {
		LibraryElement element;
		Status status;

		/**
		 * 
		 * @param element The library element which is displayed in the row.
		 * @param status  The status of the action to be performed on the element.
		 */
		LibraryElementRow(LibraryElement element, Status status) {
			this.status = status;
			this.element = element;
		}
	}

	/**
	 * The content provider for the elements to add/update
	 */
	private ContentProvider contentProvider;

	/**
	 * The content of the table cells in the
	 * {@link UpdateDependenciesDialog#UpdateDependenciesDialog(Shell, Set, Set, Set)
	 * dependencies table} is shown depending on the {@code status} of the row.
	 */
	private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			LibraryElementRow row = (LibraryElementRow) element;

			// Column 0 is the element ID and column 1 is the action. This matches the order in
			// which the columns are created in createDialogArea.
			if (columnIndex == 0) {
				return row.element.getId();
			} else if (columnIndex == 1) {
				switch (row.status) {
				case UPDATE:
					return PluginTexts.UpdateElementDependencies_Action_Update;
				case UPDATE_INTERFACE_CHANGED:
					return PluginTexts.UpdateElementDependencies_Action_UpdateInterfaceChanged;
				case ADD:
					return PluginTexts.UpdateElementDependencies_Action_Add;

				default:
					break;
				}
			}

			return "";
		}
	}

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 * @param elementsToBeAdded       The list of elements that are newly added.
	 * @param elementsToBeUpdated     The list of elements that are updated.
	 * @param elementsToBeUpdatedSignatureMismatch The list of elements that are
	 *                                updated and have a changed interface.
	 */
	public UpdateDependenciesDialog(Shell parentShell, Set<LibraryElement> elementsToBeAdded,
			Set<LibraryElement> elementsToBeUpdated, Set<LibraryElement> elementsToBeUpdatedSignatureMismatch) {
		super(parentShell);
		// The trim has a title but no close box. Together with the two buttons, this makes OK or
		// Cancel the intended way out.
		setShellStyle(SWT.TITLE | SWT.RESIZE);
		contentProvider = new ContentProvider(elementsToBeAdded, elementsToBeUpdated,
				elementsToBeUpdatedSignatureMismatch);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(PluginTexts.UpdateElementDependencies_TITLE);
		setMessage(PluginTexts.UpdateElementDependencies_MESSAGE);
		Composite container = (Composite) super.createDialogArea(parent);

		Label lblNewLabel = new Label(container, SWT.WRAP);
		lblNewLabel.setText(PluginTexts.UpdateElementDependencies_LABEL_Confirmation);

		Composite composite = new Composite(container, SWT.NONE);
		TableColumnLayout tcl_composite = new TableColumnLayout();
		composite.setLayout(tcl_composite);

		TableViewer tableViewer = new TableViewer(composite, SWT.BORDER | SWT.FULL_SELECTION);

		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn elementColumn = tableViewerColumn.getColumn();
		// The pixel width is a minimum only and is resizable. It also includes the column trim.
		tcl_composite.setColumnData(elementColumn, new ColumnPixelData(300, true, true));
		elementColumn.setText(PluginTexts.UpdateElementDependencies_COL_Element);

		TableViewerColumn tableViewerColumn_1 = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn reasonColumn = tableViewerColumn_1.getColumn();
		tcl_composite.setColumnData(reasonColumn, new ColumnPixelData(200, true, true));
		reasonColumn.setText(PluginTexts.UpdateElementDependencies_COL_Action);

		tableViewer.setLabelProvider(new TableLabelProvider());
		tableViewer.setContentProvider(contentProvider);
		// Any input works here, since the content provider ignores it and returns the rows it
		// built in its constructor.
		tableViewer.setInput(this);

		GroupLayout gl_container = new GroupLayout(container);
		gl_container.setHorizontalGroup(
				gl_container.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, gl_container
						.createSequentialGroup().addContainerGap()
						.add(gl_container.createParallelGroup(GroupLayout.TRAILING)
								.add(GroupLayout.LEADING, composite, GroupLayout.DEFAULT_SIZE, 552, Short.MAX_VALUE)
								.add(GroupLayout.LEADING, lblNewLabel, GroupLayout.DEFAULT_SIZE, 552, Short.MAX_VALUE))
						.addContainerGap()));
		// The table sits above the confirmation label. Only the table grows vertically, while the
		// label keeps its preferred height.
		gl_container.setVerticalGroup(gl_container.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				gl_container.createSequentialGroup().addContainerGap()
						.add(composite, GroupLayout.DEFAULT_SIZE, 154, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED).add(lblNewLabel).addContainerGap()));
		container.setLayout(gl_container);

		PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(tableViewer.getTable());

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button okButton = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		// Pressing OK sets Window.OK as the return code and closes the dialog.
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onOK();
			}
		});

		Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// Pressing Cancel sets Window.CANCEL as the return code and closes the dialog.
		cancelButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onCancel();
			}
		});
	}

	private void onOK() {
		setReturnCode(Window.OK);
		close();
	}

	private void onCancel() {
		setReturnCode(Window.CANCEL);
		close();
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// The two columns take 300 + 200 = 500 pixels, which leaves room within the 590-pixel
		// width for the border and container gaps.
		return new Point(590, 358);
	}
}
