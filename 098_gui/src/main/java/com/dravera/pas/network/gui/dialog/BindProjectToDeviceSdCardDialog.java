/*
 * Shows a dialog that lists the project's devices whose bind-to-SD-card flag can be changed, with
 * one check button per row, and writes the choices back when OK is pressed. addTableComposite
 * loads the devices from BindToSdUtils, fills the table through popualteTable and seeds
 * _selectedDevices from the flags already set. _selectedDevices is the state that all views share:
 * row buttons, the header select-all image and the filter all read or change it, and
 * reselectSelectedItems copies it back onto the buttons after rows are rebuilt or renamed.
 * okPressed applies true to selected devices and false to the rest, then refreshes the device
 * tree.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.device.logic.utils.BindToSdUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class BindProjectToDeviceSdCardDialog extends PilzTitleAreaDialog {

	/**
	 * Stays null when the two-argument constructor is used, and is passed on as it is to
	 * BindToSdUtils.
	 */
	private IPasProject _project;
	/**
	 * Devices the user has checked. It outlives filtering, because only the table is rebuilt.
	 * Entries are added only after a contains check, so it holds no duplicates.
	 */
	private List<Device> _selectedDevices = new ArrayList<Device>();
	/**
	 * All settable devices of the project, not just the filtered rows. The filter searches it, and
	 * okPressed derives the unselected devices from it.
	 */
	private List<Device> _bindToSdSettableDevices = new ArrayList<Device>();
	/**
	 * Button i sits on table row i; the index of a button is how its row, and so its device, is
	 * found.
	 */
	private List<Button> _buttons = new ArrayList<Button>();
	private List<TableEditor> _tableEditors = new ArrayList<TableEditor>();
	private Table _table;

	private TableColumn _checkBoxColumn;

	/**
	 * These three images are made during construction, so the dialog must be created on the SWT UI
	 * thread. They are disposed in close.
	 */
	private Image _checkbox_yes = makeCheckboxImage(true,false);
	private Image _checkbox_partial = makeCheckboxImage(true,true);
	private Image _checkbox_no = makeCheckboxImage(false,false);

	public BindProjectToDeviceSdCardDialog(final Shell parentShell, final String dialogTitle) {
		super(parentShell, dialogTitle);
	}

	public BindProjectToDeviceSdCardDialog(final Shell parentShell, final String dialogTitle, final IPasProject project) {
		super(parentShell, dialogTitle);
		_project = project;
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		setMessage(Messages.BIND_TO_SD_CARD_DIALOG_MESSAGE, IMessageProvider.INFORMATION);

		Composite area = new Composite(parent, SWT.NONE);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.widthHint = 500;
		data.heightHint = 250;
		area.setLayoutData(data);
		area.setLayout(new GridLayout());

		addFilterComposite(area);
		addTableComposite(area);

		return area;
	}

	/**
	 * Renders a check button in the given state into an image for use as column header.
	 */
	private Image makeCheckboxImage(final boolean state, final boolean isGreyState) {
		// A temporary borderless shell hosts a real check button, so the header image looks like
		// the platform's own checkbox.
		Shell foo=new Shell(Display.getDefault().getActiveShell(), SWT.NO_TRIM);
		Button check= new Button(foo, SWT.CHECK);
		check.setSelection(state);
		check.setGrayed(isGreyState);

		// -1 is SWT.DEFAULT for both axes, giving the button's preferred size.
		Point bsize=check.computeSize(-1, -1);
		check.setSize(bsize);
		check.setLocation(0, 0);
		foo.setSize(bsize);
		// The shell is opened so that the button is on screen before its pixels are copied.
		foo.open();
		GC gc=new GC(check);
		Image image=new Image(Display.getDefault(),bsize.x,bsize.y);
		gc.copyArea(image,0,0);
		gc.dispose();
		// Closing the shell disposes the button, but the image stays valid and belongs to the
		// caller.
		foo.close();

		return image;
	}

	private void addFilterComposite(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		composite.setLayout(layout);
		GridData data = new GridData(SWT.FILL, SWT.TOP, true, false);
		composite.setLayoutData(data);

		final Text filterTextField = new Text(composite, SWT.SINGLE | SWT.BORDER);
		GridData textFieldData = new GridData(GridData.FILL_HORIZONTAL);
		filterTextField.setLayoutData(textFieldData);
		filterTextField.setText(Messages.BIND_TO_SD_CARD_FILTER_MESSAGE);
		// Gray text marks the placeholder prompt; it turns black once the user starts editing.
		filterTextField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
		filterTextField.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(final MouseEvent e) {
				filterTextField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
				if (filterTextField.getText().equals(Messages.BIND_TO_SD_CARD_FILTER_MESSAGE)) {
					filterTextField.setText("");
				}
			}
		});
		filterTextField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				// Editors and buttons are disposed before the rows are removed so that no stale
				// controls remain over the table. Both lists are cleared so that new button
				// indices match the new row indices.
				for (TableEditor editor : _tableEditors) {
					editor.dispose();
				}
				_tableEditors.clear();
				for (Button button : _buttons) {
					button.dispose();
				}
				_buttons.clear();
				_table.removeAll();

				// Matching is a case-sensitive substring test on the device name: filter "ab"
				// keeps "Cab1" but not "AB2".
				if (filterTextField.getText().length() != 0) {
					String filterText = filterTextField.getText();
					final List<Device> filteredDevices = new ArrayList<Device>();
					for (Device device : _bindToSdSettableDevices) {
						if (device.getName().contains(filterText)) {
							filteredDevices.add(device);
						}
					}
					popualteTable(filteredDevices);
				} else {
					// Empty text brings back the gray placeholder and every settable device.
					filterTextField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_GRAY));
					filterTextField.setText(Messages.BIND_TO_SD_CARD_FILTER_MESSAGE);
					popualteTable(_bindToSdSettableDevices);
				}
				// New buttons start from device.isBindToSdCard(); this line replaces that state
				// with the user's unsaved choices.
				reselectSelectedItems();
			}

			@Override
			public void keyPressed(final KeyEvent e) {
				// Removes the placeholder on the first key press, so the filter in keyReleased
				// works on typed text only.
				if (filterTextField.getText().equals(Messages.BIND_TO_SD_CARD_FILTER_MESSAGE)) {
					filterTextField.setForeground(Display.getDefault().getSystemColor(SWT.COLOR_BLACK));
					filterTextField.setText("");
				}
			}
		});
	}

	private void addTableComposite(final Composite parent) {
		Composite tableComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		tableComposite.setLayout(layout);
		GridData tableCompData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableComposite.setLayoutData(tableCompData);

		_table = new Table(tableComposite, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		GridData tableLayoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableLayoutData.verticalAlignment = SWT.TOP;
		_table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		_table.setHeaderVisible(true);
		_table.setLinesVisible(true);

		// Column 0 holds the row check buttons; its header image works as a tri-state select-all
		// box.
		_checkBoxColumn = new TableColumn(_table, SWT.LEFT);
		_checkBoxColumn.setImage(_checkbox_no);
		_checkBoxColumn.setWidth(25);
		_checkBoxColumn.setResizable(false);
		_checkBoxColumn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				Image currentImage = _checkBoxColumn.getImage();
				Image image = null;
				boolean selectAll = false;
				// The "no" image checks all rows. The "yes" and partial images both uncheck all
				// rows, so partial followed by a click gives "no".
				if (currentImage.equals(_checkbox_no)) {
					image = _checkbox_yes;
					selectAll = true;
				} else {
					image = _checkbox_no;
					selectAll = false;
				}

				_checkBoxColumn.setImage(image);
				// Only buttons that are currently shown, meaning filtered rows, are changed.
				BindProjectToDeviceSdCardDialog.this.handleMassOperation(selectAll);
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		final TableColumn deviceNameColumn = new TableColumn(_table, SWT.LEFT);
		deviceNameColumn.setText(Messages.BIND_TO_SD_CARD_DIALOG_TABLE_DEVICE_HEADER);
		deviceNameColumn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				_table.setSortColumn(deviceNameColumn);

				sortByDeviceName();

				reselectSelectedItems();

				// The direction is toggled after sorting, and sortByDeviceName reads the old
				// value. The initial direction SWT.NONE gives factor 1 (ascending) and then
				// becomes UP. Next, UP gives -1 (descending) and becomes DOWN. After that it
				// alternates.
				_table.setSortDirection(_table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP);
			}

			private void sortByDeviceName() {
				// Only the name texts are sorted and written back row by row. The buttons stay on
				// their rows, which is why the caller resyncs them by name afterwards. The
				// comparison ignores case.
				String[] deviceNames = new String[_table.getItemCount()];

				int index = 0;
				for (TableItem item : _table.getItems()) {
					deviceNames[index++] = item.getText(1);
				}

				Arrays.sort(deviceNames, new Comparator<String>() {
					@Override
					public int compare(final String first, final String second) {
						int direction = _table.getSortDirection() == SWT.UP ? -1 : 1;
						return direction * first.toLowerCase().compareTo(second.toLowerCase());
					}
				});

				index = 0;
				for (TableItem item : _table.getItems()) {
					item.setText(1, deviceNames[index++]);
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		// -- TableColumnLayout for the table
		TableColumnLayout tableColLayout = new TableColumnLayout();
		// Replaces the GridLayout set above; the column widths share a 5:70 weight.
		tableComposite.setLayout(tableColLayout);
		tableColLayout.setColumnData(_table.getColumn(0), new ColumnWeightData(5));
		tableColLayout.setColumnData(_table.getColumn(1), new ColumnWeightData(70));

		// This must run after _checkBoxColumn exists, because updateColumnImage below sets its
		// image.
		_bindToSdSettableDevices = BindToSdUtils.getBindToSdSettableDevicesFromProject(_project);

		popualteTable(_bindToSdSettableDevices);

		for (Device device : _bindToSdSettableDevices) {
			if (device.isBindToSdCard()) {
				_selectedDevices.add(device);
			}
		}

		updateColumnImage();
	}

	private void popualteTable(final List<Device> devicesToAddToTable) {
		for (Device device : devicesToAddToTable) {
			// Rows and buttons are appended together, so button i stays on row i only if callers
			// empty both lists first.
			TableItem item = new TableItem(_table, SWT.NONE); 
			item.setText(1, device.getName());

			TableEditor tableEditor = new TableEditor(_table);
			_tableEditors.add(tableEditor);
			Button button = new Button(_table, SWT.CHECK);
			button.pack();
			// The editor is kept at least as wide as the packed check button, so column 0 never
			// clips it.
			tableEditor.minimumWidth = button.getSize().x;
			tableEditor.horizontalAlignment = SWT.LEFT;
			tableEditor.setEditor(button, item, 0);

			if (device.isBindToSdCard()) {
				button.setSelection(true);
			}

			button.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					Button button = (Button) e.getSource();
					// Resolves the device through the row name at the button's index.
					Device selectedDevice = getDeviceFromButtonIndex(_buttons.indexOf(button));

					if (button.getSelection()) {
						if (!_selectedDevices.contains(selectedDevice)) {
							_selectedDevices.add(selectedDevice);
						}
					} else {
						if (_selectedDevices.contains(selectedDevice)) {
							_selectedDevices.remove(selectedDevice);
						}
					}
					updateColumnImage();
				}

				@Override
				public void widgetDefaultSelected(final SelectionEvent e) {
				}
			});
			_buttons.add(button);
		}
	}

	private void updateColumnImage() {
		// Counts are compared against all settable devices. With 3 devices, 3 selected shows
		// "yes", 0 shows "no", and 1 shows partial.
		if (_selectedDevices.size() == _bindToSdSettableDevices.size()) {
			_checkBoxColumn.setImage(_checkbox_yes);
		} else if (_selectedDevices.size() == 0) {
			_checkBoxColumn.setImage(_checkbox_no);
		} else {
			_checkBoxColumn.setImage(_checkbox_partial);
		}
	}

	/**
	 * The header image is left to the caller, which has already set it.
	 */
	private void handleMassOperation(final boolean value) {
		for (Button button : _buttons) {
			button.setSelection(value);
			Device device = getDeviceFromButtonIndex(_buttons.indexOf(button));

			if (value) {
				if (!_selectedDevices.contains(device)) {
					_selectedDevices.add(device);
				}
			} else {
				if (_selectedDevices.contains(device)) {
					_selectedDevices.remove(device);
				}
			}
		}
	}

	private Device getDeviceFromButtonIndex(final int buttonIndex) {
		Device selectedDevice = null;
		// Returns the first device whose name equals the row text, or null if none matches. Two
		// devices with the same name both resolve to the first.
		TableItem item = _table.getItem(buttonIndex);
		for (Device device : _bindToSdSettableDevices) {
			if (item.getText(1).equals(device.getName())) {
				selectedDevice = device;
				break;
			}
		}
		return selectedDevice;
	}

	private void reselectSelectedItems() {
		for (TableItem item : _table.getItems()) {
			String deviceName = item.getText(1);
			// The button is found by the row's index, then checked if its row name is in
			// _selectedDevices.
			Button button = _buttons.get(_table.indexOf(item));
			button.setSelection(isDeviceSelected(deviceName));
		}
		updateColumnImage();
	}

	private boolean isDeviceSelected(final String deviceName) {
		boolean result = false;
		for (Device device : _selectedDevices) {
			if (device.getName().equals(deviceName)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	protected boolean isResizable() {
		return true;
	}

	@Override
	public void okPressed() {
		ProgressMonitorDialog monitor = new ProgressMonitorDialog(Display.getDefault().getActiveShell()) {
			@Override
			protected Point getInitialSize() {
				final int minWidth = 750;
				// The width is fixed at 750 pixels. The height is whatever the shell needs at that
				// width.
				final int minHeight = this.getShell().computeSize(minWidth, SWT.DEFAULT).y;
				return new Point(minWidth, minHeight);
			}
		};
		monitor.setOpenOnRun(true);
		try {
			// fork=true runs the runnable off the UI thread while the dialog blocks input.
			// Cancelable=false hides the cancel button. Exceptions come back wrapped in
			// InvocationTargetException.
			monitor.run(true, false, new IRunnableWithProgress() {

				@Override
				public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
					monitor.beginTask(Messages.BIND_TO_SD_CARD_PROGRESS_MESSAGE, IProgressMonitor.UNKNOWN);

					// Every settable device gets an explicit value: true for selected ones first,
					// then false for all others. The worked(50) and worked(100) calls are only
					// progress display, since the total is UNKNOWN.
					BindToSdUtils.setBindToSdCard(_project, _selectedDevices, true);

					monitor.worked(50);

					List<Device> unselectedDevices = new ArrayList<Device>();
					for (Device device : _bindToSdSettableDevices) {
						if (!_selectedDevices.contains(device)) {
							unselectedDevices.add(device);
						}
					}
					BindToSdUtils.setBindToSdCard(_project, unselectedDevices, false);
					monitor.worked(100);
				}
			});
		} catch (InvocationTargetException | InterruptedException e) {
			ExceptionLogger.logException(e);
			// Rethrowing skips the message, the tree refresh and super.okPressed, so the dialog is
			// not closed on failure.
			throw new RuntimeException(e);
		}

		MessageDialog.openInformation(this.getParentShell(), Messages.BIND_TO_SD_CARD_DIALOG_TITLE, Messages.BIND_TO_SD_CARD_DIALOG_RESULT_MESSAGE);

		// The device tree is refreshed so that it shows the flags just written.
		DeviceUiUtils.refreshDeviceTree(_project);
		super.okPressed();
	}

	@Override
	protected Control createPilzDialogArea(final Composite parent) {
		return null;
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
	}

	@Override
	public boolean close() {
		// Images are disposed only if the dialog really closed, because an open dialog still shows
		// one of them in its header.
		boolean closed = super.close();
		if (closed) {
			_checkbox_yes.dispose();
			_checkbox_partial.dispose();
			_checkbox_no.dispose();
		}
		return closed;
	}
}
