/*
 * Shows a DataAccess in a two-page editor: a tree of the device information and a table of the
 * diagnostic log. init accepts only a DataAccess and keeps it in _data before createPages builds
 * the pages, and both page builders read from it. The tree's context menu is rebuilt each time it
 * opens, from the current selection: a Command gets a run action, and a Group gets a custom
 * command action and an export action. The log table is filled by showDiagLog when the page is
 * created and again after each press of the refresh button, which is enabled only while the data
 * is online.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.gui.util.TableColumnController;
import com.dravera.pas.platform.uai.gui.util.UAITableContentProvider;
import com.dravera.pas.platform.uai.gui.view.commands.UAIExportCurrentSelectionHandler;
import com.dravera.pas.platform.uai.gui.view.diagnostics.log.DiagLogTableLabelProvider;
import com.dravera.pas.platform.uai.logic.access.DataAccess;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * The UAI viewer (editor id com.dravera.pas.platform.uai.gui.UAIMultiPage), opened on a DataAccess
 * by UAI Online, UAI Offline and Generate Debug Data: the device information as a tree (its
 * commands run from the context menu, which also adds custom commands and exports the selected
 * group) and the diagnostic log as a table.
 */
public class UAIMultiPageEditor extends MultiPageEditorPart {

	public static final String ID = "com.dravera.pas.platform.uai.gui.UAIMultiPage"; //$NON-NLS-1$

	/**
	 * The input set by init; the tree, the log table and the refresh button all read the device
	 * information and the log through it.
	 */
	private DataAccess _data;

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// The pages cast and read the input as a DataAccess, so any other input fails the opening
		// here, before the part is initialised.
		if (!(input instanceof DataAccess)) {
			throw new PartInitException("Invalid input: must be UAI data"); //$NON-NLS-1$
		}
		super.init(site, input);
		_data = (DataAccess) input;
		setPartName(input.getName());
	}

	@Override
	protected void createPages() {
		// addPage returns the index of the new page, which setPageText labels, so the device
		// information is page 0 and the log is page 1.
		setPageText(addPage(createDeviceInfoPage(getContainer())), Messages.MultiPageEditor_DeviceInfo);
		setPageText(addPage(createDiagLogPage(getContainer())), Messages.MultiPageEditor_Diag_Log);
	}

	private Composite createDeviceInfoPage(Composite parent) {
		Composite page = new Composite(parent, SWT.NONE);
		page.setLayout(new GridLayout(1, false));
		// Without device information the label says so and the tree is given no input, so it stays
		// empty.
		new Label(page, SWT.NONE).setText(_data.getDeviceInfo() == null
				? Messages.MultiPageEditor_Device_Info_Unavailable : Messages.MultiPageEditor_Device_Info_Title);
		// SWT.SINGLE keeps the selection to one item, which is the one the context menu acts on.
		final TreeViewer tree = new TreeViewer(page, SWT.BORDER | SWT.SINGLE);
		tree.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		tree.setContentProvider(new GroupTreeContentProvider());
		tree.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				if (element instanceof Group) {
					// String.valueOf turns a null group name into the text "null" instead of
					// failing.
					return String.valueOf(((Group) element).getName());
				}
				if (element instanceof Command) {
					return ((Command) element).getName();
				}
				// Any other node is shown as name = value; for example, an element named Firmware
				// with the value 1.2 shows as "Firmware = 1.2".
				Element e = (Element) element;
				return e.getName() + " = " + e.getValue(); //$NON-NLS-1$
			}
		});
		if (_data.getDeviceInfo() != null) {
			tree.setInput(_data.getDeviceInfo());
		}
		MenuManager menu = new MenuManager();
		// The menu is emptied before each showing, so the listener adds only the actions for the
		// current selection; without this, actions would pile up with each opening.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				// With nothing selected this is null, which matches neither type, so the menu
				// stays empty.
				final Object selected = ((IStructuredSelection) tree.getSelection()).getFirstElement();
				if (selected instanceof Command) {
					manager.add(new Action(((Command) selected).getName() + "...") { //$NON-NLS-1$
						@Override
						public void run() {
							new RunCommandDialog(getSite().getShell(), (Command) selected).open();
							// The tree is refreshed after the dialog so that it shows any changes
							// the dialog made to the model.
							tree.refresh();
						}
					});
				}
				if (selected instanceof Group) {
					manager.add(new Action(Messages.MultiPageEditor_Device_ContextMenu_Custom_Commmand) {
						@Override
						public void run() {
							new CustomCommandDialog(tree, getSite().getShell(), (Group) selected).open();
							tree.refresh();
						}
					});
					manager.add(new Action(Messages.MultiPageEditor_Device_ContextMenu_Export_Commmand) {
						@Override
						public void run() {
							try {
								// The handler is built around the selected group and is called
								// with no event; a failure is logged and not shown to the user.
								new UAIExportCurrentSelectionHandler((Group) selected).execute(null);
							} catch (ExecutionException e) {
								ExceptionLogger.logException(e);
							}
						}
					});
				}
			}
		});
		tree.getTree().setMenu(menu.createContextMenu(tree.getTree()));
		return page;
	}

	private Composite createDiagLogPage(Composite parent) {
		Composite page = new Composite(parent, SWT.NONE);
		// Two grid columns: the title label stretches beside the refresh button, and the table
		// below spans both columns.
		page.setLayout(new GridLayout(2, false));
		final Label title = new Label(page, SWT.NONE);
		title.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Button refresh = new Button(page, SWT.PUSH);
		refresh.setText(Messages.MultiPageEditor_Diag_Log_Refresh_Button);
		// Offline data comes from exported files, so the button is enabled only while isOnline is
		// true.
		refresh.setEnabled(_data.isOnline());
		final TableViewer table = new TableViewer(page, SWT.BORDER | SWT.FULL_SELECTION);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = 2;
		table.getTable().setLayoutData(gd);
		table.getTable().setHeaderVisible(true);
		showDiagLog(table, title);
		refresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The table is rebuilt from getDiagLogInfo whatever refreshDiagLogInfo returns.
				_data.refreshDiagLogInfo();
				showDiagLog(table, title);
			}
		});
		return page;
	}

	/** Fills the table from the diagnostic log; its columns are the element names met. */
	private void showDiagLog(TableViewer table, Label title) {
		Group log = _data.getDiagLogInfo();
		title.setText(log == null ? Messages.MultiPageEditor_Log_Info_Unavailable : Messages.MultiPageEditor_Diag_Log_Title);
		// The old columns are disposed of first, so that a refresh does not add a second set; this
		// comes before the null check, so an unavailable log leaves no old headers behind.
		for (TableColumn column : table.getTable().getColumns()) {
			column.dispose();
		}
		if (log == null) {
			// An empty array clears the rows that an earlier log left in the table.
			table.setContentProvider(new ArrayContentProvider());
			table.setInput(new Object[0]);
			return;
		}
		TableColumnController columns = new TableColumnController();
		UAITableContentProvider content = new UAITableContentProvider(columns);
		// The rows are computed before the columns are made, because the number of columns is read
		// from the controller that this content provider was given.
		Object[] rows = content.getElements(log);
		// One left-aligned column, 120 pixels wide, for each name in the controller; for example,
		// three names give the columns 0, 1 and 2.
		for (int i = 0; i < columns.getColumnIndexToNames().size(); i++) {
			TableColumn column = new TableColumn(table.getTable(), SWT.LEFT);
			column.setText(columns.getColumnNameFromIndex(i));
			column.setWidth(120);
		}
		table.setContentProvider(new ArrayContentProvider());
		// The label provider shares the same controller, so the cells of column i come from the
		// same name as the header of column i.
		table.setLabelProvider(new DiagLogTableLabelProvider(columns));
		table.setInput(rows);
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public boolean isSaveAsAllowed() {
		return false;
	}

	/** A group's children: its elements, its commands, then its groups. */
	private static class GroupTreeContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			// The roots are the children of the input, so the device information group itself is
			// not a row; its elements, commands and groups are the top level.
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object parentElement) {
			// A null list is skipped, and anything that is not a Group gets an empty array, so
			// elements and commands are leaves.
			List<Object> children = new ArrayList<Object>();
			if (parentElement instanceof Group) {
				Group group = (Group) parentElement;
				if (group.getElements() != null) {
					children.addAll(group.getElements());
				}
				if (group.getCommands() != null) {
					children.addAll(group.getCommands());
				}
				if (group.getGroups() != null) {
					children.addAll(group.getGroups());
				}
			}
			return children.toArray();
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			// The full child list is built just to test it, so a group whose lists are all null or
			// empty shows no expand arrow.
			return getChildren(element).length > 0;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
}
