/*
 * Shows a device's I/O points as table rows and edits their location description and comment
 * through EMF set commands on the project's transactional editing domain. init creates the viewer,
 * columns and context menu, then fills the rows; updateTable rebuilds them from the device. Copy
 * turns the selected rows into IOPointObjects on the project clipboard. Paste builds a compound
 * command that writes the clipboard entries onto consecutive rows, starting at the first selected
 * row. setWidgetsEditable gates cell editing, and dispose disposes the table control.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.hwconfig.diagram.editor.IFSEditor;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchActionConstants;

/**
 * The equipment id page of the hardware configuration editor: a table of every input and output of
 * the device's modules (slot, module, clamp) whose location description and comment can be edited,
 * copied and pasted as rows (the clipboard holds {@link IOPointObject}s).
 */
public class EquipIdEditor implements IFSEditor {

	/** Id of the table's context menu; the copy and paste commands are contributed to it. */
	public static final String CONTEXT_MENU_ID = "com.dravera.pas.hwconfig.fs.internal.equipIdEditor"; //$NON-NLS-1$

	/**
	 * Set by init; createRows, getRows and getEditingDomain read it, so init must run first.
	 */
	private HardwareDevice hardwareDevice;
	private TableViewer viewer;
	/**
	 * Read by canEdit at each edit attempt; copySelectionToClipboard and
	 * pasteSelectionFromClipboard do not read it, but callers can ask isEditable.
	 */
	private boolean editable = true;

	@Override
	public void init(Composite parent, HardwareDevice evalEMD, HwconfigMultiPageEditor editor) {
		this.hardwareDevice = evalEMD;
		viewer = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		viewer.getTable().setHeaderVisible(true);
		viewer.getTable().setLinesVisible(true);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		// The codes -1 to -3 pick the columns the label provider computes itself (row number,
		// slot, module name); every other code goes to IOPointObject.text.
		addColumn(PluginTexts.EquipIDEditor_COLUMN_Row, 50, -1);
		addColumn(PluginTexts.GeneralFSEditor_COLUMN_Slot, 50, -2);
		addColumn(PluginTexts.GeneralFSEditor_COLUMN_Module, 180, -3);
		addColumn(PluginTexts.GeneralFSEditor_COLUMN_Clamp, 70, IOPointObject.CLAMP);
		addColumn(PluginTexts.EquipIDEditor_COLUMN_LocationDesc, 250, IOPointObject.LOCATION_DESCRIPTION);
		addColumn(PluginTexts.EquipIDEditor_COLUMN_Comment, 250, IOPointObject.COMMENT);
		MenuManager menuManager = new MenuManager(PluginTexts.EquipIDEditor_TITLE, CONTEXT_MENU_ID);
		menuManager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		viewer.getTable().setMenu(menuManager.createContextMenu(viewer.getTable()));
		// Without an editor site, the menu still exists but receives no contributed copy or paste
		// entries.
		if (editor != null && editor.getSite() != null) {
			editor.getSite().registerContextMenu(CONTEXT_MENU_ID, menuManager, viewer);
		}
		updateTable();
	}

	private void addColumn(String title, int width, final int attribute) {
		TableViewerColumn column = new TableViewerColumn(viewer, SWT.LEFT);
		column.getColumn().setText(title);
		column.getColumn().setWidth(width);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				IOPoint row = (IOPoint) element;
				switch (attribute) {
				case -1:
					// The row number is the 1-based position in the current rows, so the third row
					// shows "3"; indexOf scans the list for each label.
					return String.valueOf(getRows().indexOf(row) + 1);
				case -2:
					return String.valueOf(HwconfigModelUtils.getModule(row).getSlotNumber());
				case -3:
					return HwconfigModelUtils.getModule(row).getName();
				default:
					String text = IOPointObject.text(row, attribute);
					return text == null ? "" : text; //$NON-NLS-1$
				}
			}
		});
		// Only these two columns get editing support; the others stay read-only.
		if (attribute == IOPointObject.LOCATION_DESCRIPTION || attribute == IOPointObject.COMMENT) {
			column.setEditingSupport(new EditingSupport(viewer) {
				private TextCellEditor cellEditor;

				@Override
				protected CellEditor getCellEditor(Object element) {
					// One TextCellEditor is created lazily and reused for every row of the column.
					if (cellEditor == null) {
						cellEditor = new TextCellEditor(viewer.getTable());
					}
					return cellEditor;
				}

				@Override
				protected boolean canEdit(Object element) {
					return editable;
				}

				@Override
				protected Object getValue(Object element) {
					String text = IOPointObject.text((IOPoint) element, attribute);
					return text == null ? "" : text; //$NON-NLS-1$
				}

				@Override
				protected void setValue(Object element, Object value) {
					IOPoint ioPoint = (IOPoint) element;
					TransactionalEditingDomain domain = getEditingDomain();
					// The change runs through the domain's command stack, so it is undoable;
					// afterwards only this row is refreshed.
					domain.getCommandStack().execute(SetCommand.create(domain, ioPoint, IOPointObject.feature(ioPoint, attribute), value));
					viewer.update(element, null);
				}
			});
		}
	}

	/** @return a row for each input and output of the device's modules, in module order */
	@SuppressWarnings("unchecked")
	List<IOPoint> getRows() {
		// Uses the viewer's current input, so row numbers match what is shown; before the viewer
		// has input, the rows are built fresh from the device.
		if (viewer != null && viewer.getInput() instanceof List) {
			return (List<IOPoint>) viewer.getInput();
		}
		return createRows(hardwareDevice);
	}

	static List<IOPoint> createRows(HardwareDevice hardwareDevice) {
		List<IOPoint> rows = new ArrayList<IOPoint>();
		for (Module module : hardwareDevice.getLogicalModules()) {
			for (IOPoint ioPoint : HwconfigModelUtils.getIOPoints(module)) {
				// Only points whose model has a location description feature become rows.
				if (IOPointObject.feature(ioPoint, IOPointObject.LOCATION_DESCRIPTION) != null) {
					rows.add(ioPoint);
				}
			}
		}
		return rows;
	}

	/** Reads the rows anew from the device. */
	public void updateTable() {
		// Does nothing before init or after the table is disposed.
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.setInput(createRows(hardwareDevice));
		}
	}

	public boolean isEditable() {
		return editable;
	}

	/** Puts a copy of the selected rows on the project clipboard. */
	public void copySelectionToClipboard() {
		List<IOPointObject> copies = new ArrayList<IOPointObject>();
		for (Object row : ((IStructuredSelection) viewer.getSelection()).toList()) {
			copies.add(new IOPointObject(HwconfigModelUtils.getModule((IOPoint) row), (IOPoint) row));
		}
		// An empty selection leaves the existing clipboard untouched.
		if (!copies.isEmpty()) {
			PlatformLogicPlugin.getProjectManager().setClipboard(copies);
		}
	}

	/**
	 * @return the command that gives the rows from the first selected one on, in turn, the location
	 *         descriptions and comments of the copied rows on the clipboard; null when there is no
	 *         selection or nothing copied
	 */
	public CompoundCommand pasteSelectionFromClipboard() {
		IStructuredSelection selection = (IStructuredSelection) viewer.getSelection();
		if (selection.isEmpty()) {
			return null;
		}
		// The first selected element's index picks the starting row, whatever else is selected;
		// for example, with the fourth row selected and three copies on the clipboard, the fourth
		// to sixth rows are overwritten.
		return createPasteCommand(getEditingDomain(), getRows(), getRows().indexOf(selection.getFirstElement()),
				PlatformLogicPlugin.getProjectManager().getClipboard());
	}

	static CompoundCommand createPasteCommand(TransactionalEditingDomain domain, List<IOPoint> rows, int firstRow,
			Collection<?> clipboard) {
		CompoundCommand command = new CompoundCommand();
		int row = firstRow;
		// A null clipboard is treated as empty, which makes the method return null.
		for (Object copied : clipboard == null ? new ArrayList<Object>() : clipboard) {
			// Entries that are not IOPointObjects are skipped without using a row, and copies past
			// the last row are dropped; a negative firstRow (selection not found) skips every
			// entry.
			if (!(copied instanceof IOPointObject) || row < 0 || row >= rows.size()) {
				continue;
			}
			IOPoint target = rows.get(row++);
			// Each target gets two set commands, location description then comment, so five copies
			// that all fit append ten commands.
			for (int attribute : new int[] { IOPointObject.LOCATION_DESCRIPTION, IOPointObject.COMMENT }) {
				EStructuralFeature feature = IOPointObject.feature(target, attribute);
				String value = attribute == IOPointObject.COMMENT ? ((IOPointObject) copied).getComment()
						: ((IOPointObject) copied).getLocationDescription();
				command.append(SetCommand.create(domain, target, feature, value));
			}
		}
		// Returns null instead of an empty command, so callers can tell that there is nothing to
		// paste.
		return command.isEmpty() ? null : command;
	}

	private TransactionalEditingDomain getEditingDomain() {
		// The device must belong to a project the project manager knows, because the result is
		// used directly.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice);
		return pasProject.getTransactionalEditingDomain();
	}

	@Override
	public Control getControl() {
		return viewer == null ? null : viewer.getControl();
	}

	@Override
	public void setWidgetsEditable(boolean isAnyEvalEmdFromModulesLinked) {
		editable = isAnyEvalEmdFromModulesLinked;
	}

	@Override
	public void dispose() {
		// The guard makes a second dispose, or a dispose before init, do nothing.
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().dispose();
		}
	}
}
