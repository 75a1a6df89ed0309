/*
 * Fills a table from the backup files in the backup location, newest first, keeping each File as
 * its row's data. OK is enabled only while one row is selected, and a double-click confirms
 * directly. Browse picks a file elsewhere and closes the dialog as OK. The result is kept in
 * selectedArchive and read through getSelectedArchive, which opens the dialog at most once;
 * setSelectedArchive sets a result and marks the dialog as opened, so it is then never shown.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Lists the project backups (*.par) in the backup folder, newest first, with their project and
 * comment; the user picks one, or browses for a backup elsewhere, to restore.
 */
public class BackupManagerDialog extends TitleAreaDialog {

	/** The file name pattern of backups. */
	public static final String BACKUP_EXTENSION = "*.par"; //$NON-NLS-1$

	private Table table;
	private File selectedArchive;
	/**
	 * True once the dialog has been opened or a result was set; later getSelectedArchive calls
	 * then return the stored archive.
	 */
	private boolean opened;

	public BackupManagerDialog(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PASMessages.BackupManagerDialog_TITLE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(PASMessages.BackupManagerDialog_TITLE);
		setMessage(PASMessages.BackupManagerDialog_MESSAGE_SelectBackup);
		table = new Table(area, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 200;
		table.setLayoutData(data);
		column(PASMessages.BackupManagerDialog_COLUMN_Backup, 260);
		column(PASMessages.BackupManagerDialog_COLUMN_Project, 140);
		column(PASMessages.BackupManagerDialog_COLUMN_Comment, 200);
		// The project name and comment are read from each archive through BackupManager; a null
		// becomes empty text.
		for (File archive : listBackups(new File(BackupManager.getCurrentProjectBackupLocation()))) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(new String[] { archive.getName(), nullToEmpty(BackupManager.getActualProjectName(archive)),
					nullToEmpty(BackupManager.getComment(archive)) });
			// The File is kept as row data so okPressed can return it without rebuilding the path
			// from the name.
			item.setData(archive);
		}
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// With SWT.SINGLE the count is 0 or 1, so OK follows whether a row is selected.
				getButton(IDialogConstants.OK_ID).setEnabled(table.getSelectionCount() == 1);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// A double-click or Enter on a row confirms directly; okPressed reads the selected
				// row.
				okPressed();
			}
		});
		Button browse = new Button(area, SWT.PUSH);
		browse.setText(PASMessages.BackupManagerDialog_BUTTON_Browse);
		browse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
				fileDialog.setFilterExtensions(new String[] { BACKUP_EXTENSION });
				fileDialog.setFilterPath(BackupManager.getCurrentProjectBackupLocation());
				String path = fileDialog.open();
				if (path != null) {
					// Browse bypasses okPressed: it sets the result and the OK return code itself
					// before closing, so the table selection is ignored.
					selectedArchive = new File(path);
					setReturnCode(Window.OK);
					close();
				}
			}
		});
		return area;
	}

	private void column(String text, int width) {
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setText(text);
		column.setWidth(width);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK starts disabled because no row is selected when the dialog opens.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	@Override
	protected void okPressed() {
		// Without a selected row, selectedArchive keeps what it held.
		if (table.getSelectionCount() == 1) {
			selectedArchive = (File) table.getSelection()[0].getData();
		}
		super.okPressed();
	}

	/**
	 * @return the backups in the folder, newest first
	 */
	static File[] listBackups(File folder) {
		// substring(1) drops the leading '*', leaving ".par"; names are lower-cased first, so
		// "Plant.PAR" matches too.
		File[] archives = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(BACKUP_EXTENSION.substring(1)));
		// listFiles gives null when the folder is missing or unreadable; the table then stays
		// empty.
		if (archives == null) {
			return new File[0];
		}
		// Sorts by last-modified time, descending: times 100, 300, 200 come out as 300, 200, 100.
		Arrays.sort(archives, Comparator.comparingLong(File::lastModified).reversed());
		return archives;
	}

	private static String nullToEmpty(String text) {
		return text == null ? "" : text; //$NON-NLS-1$
	}

	/**
	 * Chooses the backup without the user: getSelectedArchive then gives it without opening the
	 * dialog.
	 */
	public void setSelectedArchive(File archive) {
		selectedArchive = archive;
		opened = true;
	}

	/**
	 * Opens the dialog (once) and waits for the user's choice.
	 * 
	 * @return the backup to restore, or null when the user cancelled
	 */
	public File getSelectedArchive() {
		if (!opened) {
			opened = true;
			// On any close other than OK the result is null.
			if (open() != Window.OK) {
				selectedArchive = null;
			}
		}
		return selectedArchive;
	}
}
