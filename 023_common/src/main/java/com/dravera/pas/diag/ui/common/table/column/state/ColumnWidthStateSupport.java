package com.dravera.pas.diag.ui.common.table.column.state;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * Keeps the column widths of a part's table in the plug-in's dialog settings, in a section named
 * by the id: the widths stored are restored now, and each width is stored again when the user
 * resizes its column.
 */
public final class ColumnWidthStateSupport {

	private static final String WIDTH_KEY_PREFIX = "width"; //$NON-NLS-1$

	private ColumnWidthStateSupport() {
	}

	/**
	 * @param plugin the plug-in whose dialog settings hold the widths
	 * @param part the part that shows the table
	 * @param id name of the settings section, e.g. the part's id
	 * @param viewer the table viewer whose columns are kept
	 */
	public static void setup(AbstractUIPlugin plugin, IWorkbenchPart part, String id, TableViewer viewer) {
		IDialogSettings settings = plugin.getDialogSettings();
		IDialogSettings section = settings.getSection(id);
		if (section == null) {
			section = settings.addNewSection(id);
		}
		final IDialogSettings widths = section;
		TableColumn[] columns = viewer.getTable().getColumns();
		for (int i = 0; i < columns.length; i++) {
			final String key = WIDTH_KEY_PREFIX + i;
			final TableColumn column = columns[i];
			if (widths.get(key) != null) {
				try {
					column.setWidth(widths.getInt(key));
				} catch (NumberFormatException e) {
					// a damaged value: keep the default width
				}
			}
			column.addControlListener(new ControlAdapter() {
				@Override
				public void controlResized(ControlEvent e) {
					widths.put(key, column.getWidth());
				}
			});
		}
	}

	/**
	 * As {@link #setup(AbstractUIPlugin, IWorkbenchPart, String, TableViewer)}, for the columns of
	 * a tree.
	 */
	public static void setup(AbstractUIPlugin plugin, IWorkbenchPart part, String id, TreeViewer viewer) {
		IDialogSettings settings = plugin.getDialogSettings();
		IDialogSettings section = settings.getSection(id);
		if (section == null) {
			section = settings.addNewSection(id);
		}
		final IDialogSettings widths = section;
		TreeColumn[] columns = viewer.getTree().getColumns();
		for (int i = 0; i < columns.length; i++) {
			final String key = WIDTH_KEY_PREFIX + i;
			final TreeColumn column = columns[i];
			if (widths.get(key) != null) {
				try {
					column.setWidth(widths.getInt(key));
				} catch (NumberFormatException e) {
					// a damaged value: keep the default width
				}
			}
			column.addControlListener(new ControlAdapter() {
				@Override
				public void controlResized(ControlEvent e) {
					widths.put(key, column.getWidth());
				}
			});
		}
	}
}
