/*
 * Runs a download of the project's built binaries to the network devices, optionally preceded by a
 * download of a password-protected backup from a chosen source device, and shows the progress of
 * both. When the dialog opens, createButtonsForButtonBar ends with setData. setData fills the
 * device table and starts a worker thread that syncs the local runtime, gathers each device's
 * download impact and then re-enables the buttons. A second thread refreshes the table every 500
 * ms while _refreshDialog stays true. Start runs the safety check, then starts either the backup
 * controller, whose finished callback starts the binaries download, or the binaries download
 * directly; after a successful download WaitRunnable waits for the devices to come up. Worker
 * threads reach widgets through Runnables posted with Display asyncExec or syncExec, and the
 * status fields and cancel flag are shared between them and the UI thread.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.common.RowNumberColumnLabelProvider;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.actions.logic.FsChecksumFunction;
import com.dravera.pas.network.online.updnsource.DownloadBackupCntrlr;
import com.dravera.pas.network.online.updnsource.OnlineBackupPerformanceDialog;
import com.dravera.pas.network.runtime.logic.buildProvider.NetworkBuildValidator;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.help.HelpDialogUtil;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.UploadDownloadBackupEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;
import com.dravera.pas.platform.online.logic.DownloadBackupUtils;
import com.dravera.pas.platform.online.logic.IDownloadProjectListener;
import com.dravera.pas.platform.online.logic.JSONResult;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Also acts as the help button listener: the image button from createHelpControl and F1 on the
 * shell both end in helpPressed, which opens context help for the "download" topic.
 */
public class DownloadDialog extends TitleAreaDialog implements HelpDialogUtil.IHelpButtonListener {

	private static final String                      DOWNLOAD_HELP_TOPIC = "download";

	/**
	 * Marker for "no source device"; the checkbox listener compares dnldDevice against it to
	 * decide whether to untick download with backup.
	 */
	public static final String                       NO_DEVICE_TEXT = "-";

	private TableViewer                              tableViewer      = null;
	private ProgressBar                              progressBar      = null;
	private IProgressMonitor                         progressMonitor  = null;
	/**
	 * Device names read in setData; the viewer shows them first, and the impact thread later
	 * passes them to getDevicesOnlineStatus.
	 */
	private Iterable<String>                         deviceNames      = null;
	/**
	 * Written by the impact thread and then set as the table input on the UI thread;
	 * onDownloadFinish walks it to reset the diagnosis state of every device.
	 */
	private List<DeviceOnlineStatus>                 devicesOnlineStatus = null;

	private Button                                   buttonDownload;
	private Button                                   buttonClose;

	private final IPasProject                        pasProject;
	/**
	 * Created on the UI thread only when impact gathering has finished and the
	 * subscribeForDeviceDiagLeds preference is on; WaitRunnable and setMessageOnDone use it only
	 * under that same preference.
	 */
	private WatchDiagState                           watchDiagState;

	private static final int PROGRESS_BAR_MAX = 200;
	private static final int ONE_SEC = 1000;
	private static final int TWO_SEC = 2000;

	/**
	 * Preference key per operating-system user; a stored value of "doNotShowDialog", compared
	 * ignoring case, makes startDownloadSafetyDialog skip the safety check.
	 */
	private static final String preferenceString = "safetyDialog_"+System.getProperty("user.name");

	// local flag to enable / disable the refresh thread
	private DeviceLedStatesRefreshThread             _deviceLedStatesRefreshThread;
	/**
	 * Loop condition of DeviceLedStatesRefreshThread: setData sets it to true before starting the
	 * thread, and stopPollingAndRefreshing sets it to false to end the loop.
	 */
	private boolean                                  _refreshDialog = true;
	private Button                                   btnDownloadUpDn;

	// password of the download backup
	private String			dnldPassword;

	private Label									downloadInfolabel;
	/**
	 * Name of the backup source device, loaded by getApplyDownloadSourceProperty or chosen in the
	 * backup dialog; it is bound into status messages and handed to the backup controller.
	 */
	private String									dnldDevice;
	private Button									buttonCancel;
	/**
	 * Stays null until the binaries download ends; doDownload sets SUCCESS and setDownloadFailed
	 * sets FAIL.
	 */
	private DownloadStatus							_dlStatusBins = null;
	/**
	 * Stays null until the backup transfer reports finished; a null or non-success result counts
	 * as FAIL.
	 */
	private DownloadStatus                          _dlStatusBackup = null;
	/**
	 * Set only when Start is pressed with the backup checkbox ticked; it is passed to
	 * DownloadBinariesJob and decides whether updateGuiOnDownloadComplete shows the combined
	 * status.
	 */
	private boolean									_downloadingWithSource;
	/**
	 * Once set by setDownloadCancelled, setMessage drops every message, displayBackupStatus drops
	 * non-empty ones, the backup callback no longer starts the binaries and the transfer listener
	 * reports cancelled.
	 */
	private boolean                                 _downloadCancelled;
	public static Logger getLogger() { return PlatformCorePlugin.getLogger(DownloadDialog.class); }

	/**
	 * Each listener registered under this extension point id gets downloadComplete after a
	 * successful binaries download.
	 */
	private static final ExtensionHelper<IDownloadProjectListener> downloadListenerExtension =
			new ExtensionHelper<IDownloadProjectListener>("com.dravera.pas.platform.online.logic.downloadListener");

	/**
	 * Sorts the table when a header is clicked; it is attached to columns 1 to 3, and the index
	 * must match the column numbering of DownloadDialogLabelProvider.
	 */
	private final class ColumnSelectionListener implements SelectionListener{

		private int _columnIndex;

		public ColumnSelectionListener(int index){
			_columnIndex = index;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			// set the sort column to the new column we clicked on
			tableViewer.getTable().setSortColumn((TableColumn) e.getSource());
			// The sort direction belongs to the whole table, not to the column: no direction
			// yields UP, UP yields DOWN and DOWN yields UP. For example, clicking Device (UP) and
			// then Impact sorts Impact DOWN.
			int oldSortDir = tableViewer.getTable().getSortDirection();
			int newSortDir = SWT.UP;
			switch(oldSortDir){
			case SWT.UP:
				newSortDir = SWT.DOWN;
				break;
			case SWT.DOWN:
				newSortDir = SWT.UP;
				break;
			}
			tableViewer.getTable().setSortDirection(newSortDir);

			// Only a List input is sorted, in place; refresh then redraws the rows in the new
			// order.
			Object input = tableViewer.getInput();
			if (input instanceof List<?>){
				Collections.sort((List)input, createColumnComparator(newSortDir));
				tableViewer.refresh();
			}

		}

		/**
		 * Compares the text each row shows in the column, taken from a new label provider, so
		 * ordering is by String.compareTo; for example "10" sorts before "9".
		 */
		private Comparator<?> createColumnComparator(final int direction){
			return new Comparator<DeviceOnlineStatus>(){

				@Override
				public int compare(DeviceOnlineStatus dos1, DeviceOnlineStatus dos2) {

					String text1 = new DownloadDialogLabelProvider().getColumnText(dos1, _columnIndex);
					String text2 = new DownloadDialogLabelProvider().getColumnText(dos2, _columnIndex);

					if (direction == SWT.UP){
						return text1.compareTo(text2);
					}
					else {
						// widgetSelected only ever passes UP or DOWN, so any other direction lands
						// here and fails the assertion.
						Assert.isTrue(direction == SWT.DOWN);
						return text2.compareTo(text1);
					}
				}

			};
		}

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			widgetSelected(e);
		}

	}

	public DownloadDialog(final Shell parentShell, IPasProject pasProject) {
		super(parentShell);
		this.pasProject = pasProject;

	}

	@Override
	protected Point getInitialSize() {
		return new Point(650, 400);
	}

	/**
	 * The window close control works only while Close is enabled, that is, not during impact
	 * gathering or a running download.
	 */
	@Override
	protected boolean canHandleShellCloseEvent() {
		return buttonClose.isEnabled();
	}

	@Override
	protected void handleShellCloseEvent() {
		// Closing through the window goes through the same cleanup as the Close button.
		cleanUpAndClose();
	}

	@Override
	protected void configureShell(final Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.DownloadDialog_TITLE);

		newShell.addListener(SWT.Traverse, new Listener(){

			@Override
			public void handleEvent(Event e) {
				// Vetoing the Escape traversal stops Escape from closing the dialog, so it can
				// only be left through Close or the window close, which canHandleShellCloseEvent
				// gates.
				if (e.detail == SWT.TRAVERSE_ESCAPE){
					e.doit = false;
				}

			}

		});

		newShell.addHelpListener(new HelpListener(){

			public void helpRequested(HelpEvent event){
				helpPressed();
			}

		});

	}

	@Override
	protected void setShellStyle(int newShellStyle) {
		// The requested style is ignored; the shell always gets this fixed style value.
		super.setShellStyle(16843824);
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		// From top to bottom the panel holds the progress bar, an empty label, the info label
		// (hidden until displayBackupStatus sets text), a spacer, the device table, a spacer and
		// the backup checkbox.
		Composite panel = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.marginHeight = 12;
		layout.marginWidth = 12;
		layout.verticalSpacing = 0;
		layout.horizontalSpacing = 0;
		panel.setLayout(layout);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		panel.setFont(parent.getFont());

		// Progressbar (for downloading phase)
		this.progressBar = new ProgressBar(panel, SWT.INDETERMINATE);
		this.progressBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		this.progressBar.setMaximum(PROGRESS_BAR_MAX);
		this.progressBar.setVisible(false);

		Label countDownLabel = new Label(panel, SWT.HORIZONTAL);
		countDownLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		downloadInfolabel = new Label(panel, SWT.HORIZONTAL|SWT.WRAP);
		downloadInfolabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		downloadInfolabel.setVisible(false);

		// Spacer
		Label topSeparator = new Label(panel, SWT.HORIZONTAL);
		topSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// create Table Viewer
		createTableViewer(panel);

		// Spacer
		Label bottomSeparator = new Label(panel, SWT.HORIZONTAL);
        bottomSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        btnDownloadUpDn = new Button(panel, SWT.CHECK);
        btnDownloadUpDn.setText(PASMessages.DownloadDialog_BUTTON_DownloadBackup);
        // Acts only when the box becomes ticked; unticking changes nothing here, because
        // startDownloadSafetyDialog reads the selection when Start is pressed.
        btnDownloadUpDn.addSelectionListener (new SelectionListener () {
            public void widgetSelected (SelectionEvent e) {
                if(btnDownloadUpDn.getSelection()) {
                    /* open the backup dialog to let user select backup device */
                    getApplyDownloadSourceProperty();
                    DownloadBackupDialog backupDialog = new DownloadBackupDialog(
                                                                         getShell(),
                                                                         PASMessages.DownloadBackupDialog_Title,
                                                                         PASMessages.DownloadBackupDialog_Title_Message,
                                                                         dnldDevice,
                                                                         dnldPassword,
                                                                         pasProject );

                    // open blocks until the modal backup dialog closes, so its return code and
                    // selection are final on the next line.
                    backupDialog.open();

                    if( backupDialog.getReturnCode() == Window.OK ) {
                        // if user has selected a device and clicked OK then store it as download source
                        String deviceName = backupDialog.getSelectedDeviceName();
                        // A non-empty choice is stored in the project and becomes dnldDevice. An
                        // empty choice keeps the previous device, and the box is unticked only
                        // when there was none.
                        if (deviceName != null && !deviceName.isEmpty()) {
                            pasProject.setApplyDownloadSource("Y");
                            pasProject.setDownloadSourceDevice(deviceName);
                            dnldDevice = deviceName;
                        }
                        else {
                            if (dnldDevice == null || dnldDevice.equals(NO_DEVICE_TEXT)) {
                                // no source device: untick the checkbox
                                btnDownloadUpDn.setSelection(false);
                            }
                        }

                        // Null means the password was not changed; the field is read back from the
                        // project rather than copied from newPassword.
                        String newPassword = backupDialog.getNewPassword();
                        if (newPassword != null) {
                            pasProject.setDownloadSourcePassword(newPassword);
                            dnldPassword = pasProject.getDownloadSourcePassword();
                        }
                    } else {
                        // if no device is selected and user clicked the cancel button then disable download with source
                        if (dnldDevice == null || dnldDevice.equals(NO_DEVICE_TEXT)) {
                            btnDownloadUpDn.setSelection(false);
                        }
                    }
                    // turn off download with source checkbox if not supported
                    applyValidation();
                    refreshProperties();

                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {

            }

            // The event goes out first so listeners can react before the local check. An
            // unsupported project shows the error without prefix and unticks and disables the
            // checkbox for the rest of the dialog.
            private void applyValidation() {
                // send an event - let any listener know eg. - to do the validation
                UploadDownloadBackupEvent event = new UploadDownloadBackupEvent(pasProject);
                PasNotifier.getInstance().sendEvent(event);

                // do local validation
                String err = NetworkBuildValidator.checkUploadDownloadBackupSupported(pasProject);
                if (err != null) {
                    displayBackupStatus(err,false);
                    btnDownloadUpDn.setSelection(false);
                    btnDownloadUpDn.setEnabled(false);
                }

            }

            // The refresh is posted asynchronously and only when a property sheet with a current
            // tab is active, so it shows the project properties changed above.
            private void refreshProperties() {
                // update the tabbed property sheet
                final TabbedPropertySheetPage activePropertySheet = EditorLinkUtil.getActivePropertySheet();
                if (activePropertySheet != null && activePropertySheet.getCurrentTab() != null) {
                    Display.getDefault().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            activePropertySheet.refresh();
                        }
                    });
                }

            }
        });

		setHelpAvailable(true);

		panel.redraw();
		panel.pack();
		return panel;
	}

	/**
	 * Requires all buttons to exist, since it disables them at once. The UI shows names and a
	 * progress bar at once, and a worker replaces them with impact results; an SWTException from a
	 * disposed dialog is only logged.
	 */
	private void setData() {
		try {
			this.deviceNames = DownloadStatusUtils.getDeviceNames();
			tableViewer.setInput(deviceNames);
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(tableViewer.getTable());

			String err = NetworkBuildValidator.checkUploadDownloadBackupSupported(pasProject);
			// Decided once when the dialog opens, and final so the worker Runnables can read it.
			final boolean allowDownloadBackup = (err == null);

			if(err != null) {
				displayBackupStatus(err,false);
			}

			setMessage(PASMessages.DownloadDialog_MESSAGE_ConfigProgInterface, IMessageProvider.INFORMATION);

			progressBar.setVisible(true);
			buttonDownload.setEnabled(false);	/* Download button is disabled because we first gather the impact */
			btnDownloadUpDn.setEnabled(false);
			buttonClose.setEnabled(false);

			// Start a new Thread in order not to block the UI Thread!
			// Note: In order to modify GUI properties, a runnable must be created,
			// that will be executed by the UI Thread
			Thread impactThread = new Thread(new Runnable() {
				public void run() {

					/* Execute the local download synchronously. */
					doLocalDownload();

					// With impact checking off, dummy statuses are built from the names without
					// contacting the devices.
					if (Preferences.checkDownloadImpactStatus()) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								setMessage(PASMessages.DownloadDialog_MESSAGE_CheckingImpact, IMessageProvider.INFORMATION);
							}
						});

						// Blocking device queries, which is why this runs off the UI thread.
						devicesOnlineStatus = DownloadStatusUtils.getDevicesOnlineStatus(deviceNames);
						DownloadStatusUtils.getInstance().resetAndAddImpact(devicesOnlineStatus);

						/* check if the impact from download source device is same as currently active project */
						if (getApplyDownloadSourceProperty() && allowDownloadBackup) {
							checkDownloadSourceDeviceImpact();
						}

					} else {
						devicesOnlineStatus = DownloadStatusUtils.getDummyDevicesOnlineStatus(deviceNames);
					}

					// Close is re-enabled last, after the table and the other buttons are in their
					// ready state.
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							tableViewer.setInput(devicesOnlineStatus);
							PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(tableViewer.getTable());
							progressBar.setVisible(false);

							// if download with source is not applied or not allowed then
							// the text to display on the screen should not mention using "download with source".
							if (getApplyDownloadSourceProperty() && allowDownloadBackup) {
								setMessage(PASMessages.DownloadDialog_MESSAGE_ClickStartDownloadToStartDownloading_SrcEnabled, IMessageProvider.INFORMATION);
							} else {
								setMessage(PASMessages.DownloadDialog_MESSAGE_ClickStartDownloadToStartDownloading, IMessageProvider.INFORMATION);
							}

							buttonDownload.setEnabled(true);
							btnDownloadUpDn.setEnabled(allowDownloadBackup);
							buttonCancel.setEnabled(false);
							if (Preferences.subscribeForDeviceDiagLeds()) {
								watchDiagState = new WatchDiagState(devicesOnlineStatus);
							}
							buttonClose.setEnabled(true);
						}
					});
				}
			});
			impactThread.setName("Download Dialog Status");
			impactThread.start();

			// The refresh thread starts right away, before the impact thread finishes, so it first
			// refreshes the plain name list.
			_refreshDialog = true;
			_deviceLedStatesRefreshThread =  new DeviceLedStatesRefreshThread();
			_deviceLedStatesRefreshThread.start();
		} catch (SWTException e) {
			getLogger().info("Dialog already disposed");
		}
	}

	/**
	 * Runs on the impact thread; each status message is posted asynchronously. DIFFERENT and
	 * MISSING both mean a download is required, and any status not listed leaves the "connecting"
	 * text showing.
	 */
	private void checkDownloadSourceDeviceImpact() {
		displayBackupStatus(NLS.bind(Messages.DownloadDialog_BACKUP_ImpactConnecting, dnldDevice));
		DownloadBackupUtils.DownloadSrcImpactStatus status = DownloadBackupUtils.doesBackupMatchActiveProject(dnldDevice);

		switch (status) {
		case MATCH:
			displayBackupStatus(NLS.bind(Messages.DownloadDialog_BACKUP_ImpactMatch, dnldDevice));
			break;

		case DIFFERENT:
		case MISSING:
			displayBackupStatus(NLS.bind(Messages.DownloadDialog_BACKUP_ImpactDownloadRequired, dnldDevice));
			break;

		case ERROR_READING:
 			displayBackupStatus(NLS.bind(Messages.DownloadDialog_BACKUP_ImpactError, dnldDevice));
		}
	}

	@Override
	public void setMessage(String newMessage, int newType) {
		// After cancellation or once the shell is gone every message is dropped, so late worker
		// updates cannot replace the cancelled text or touch a disposed dialog.
		if(_downloadCancelled || (getShell() == null)) {
			return;
		}
		switch(newType) {
		case IMessageProvider.ERROR:
		case IMessageProvider.INFORMATION:
		case IMessageProvider.WARNING:
			// indent the continuation lines of the message
			newMessage = newMessage.replaceAll("\n", "\n ");
			break;
		}
		super.setMessage(newMessage, newType);
	}

	/** Create a TableViewer and add Column Properties */
	private void createTableViewer(final Composite panel) {
		// Builds four columns: 0 for row numbers, 1 device, 2 impact and 3 device state.
		// TableColumnLayout shares the width by weights 1:4:3:3, and the row-number column is not
		// resizable.
		int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER | SWT.HIDE_SELECTION;

		// Let AutoResize the columns!
		Composite tableComposite = new Composite(panel, SWT.NULL);
		TableColumnLayout tcl = new TableColumnLayout();
		tableComposite.setLayout(tcl);

		// Create the TableViewer
		tableViewer = new TableViewer(tableComposite, style);
		// Hash lookup maps elements to table items through equals and hashCode of the row objects.
		tableViewer.setUseHashlookup(true);

		// Column: Row Numbering
		TableViewerColumn indexColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		tcl.setColumnData(indexColumn.getColumn(), new ColumnWeightData(1, false));

		// Column: Device
		TableViewerColumn deviceColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		deviceColumn.getColumn().setText(PASMessages.DownloadDialogColumnDevice_TITLE);
		deviceColumn.getColumn().addSelectionListener(new ColumnSelectionListener(1));
		tcl.setColumnData(deviceColumn.getColumn(), new ColumnWeightData(4));

		// Column: Impact
		TableViewerColumn impactColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		impactColumn.getColumn().setWidth(150);
		impactColumn.getColumn().setText(PASMessages.DownloadDialogColumnImpact_TITLE);
		impactColumn.getColumn().addSelectionListener(new ColumnSelectionListener(2));
		tcl.setColumnData(impactColumn.getColumn(), new ColumnWeightData(3));

		// Column: Device State
		TableViewerColumn statusColumn = new TableViewerColumn(tableViewer, SWT.LEFT);
		statusColumn.getColumn().setWidth(200);
		statusColumn.getColumn().setText(PASMessages.DownloadDialog_COLUMN_DeviceState);
		statusColumn.getColumn().addSelectionListener(new ColumnSelectionListener(3));
		tcl.setColumnData(statusColumn.getColumn(), new ColumnWeightData(3));

		// Initialize the TableViewer
		tableViewer.getTable().setLinesVisible(true);
		tableViewer.getTable().setHeaderVisible(true);

		// disable selection of items in the table
		tableViewer.getTable().addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(MouseEvent e) {
				// Clearing the selection on each mouse down, together with HIDE_SELECTION, keeps
				// rows from ever looking selected.
				tableViewer.setSelection(new StructuredSelection());
			}
		});
		ColumnViewerToolTipSupport.enableFor(tableViewer, ToolTip.NO_RECREATE);

		GridData gridData = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL);
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 1;
		tableComposite.setLayoutData(gridData);

		DownloadDialogContentProvider contentProvider = new DownloadDialogContentProvider();
		tableViewer.setContentProvider(contentProvider);
		DownloadDialogLabelProvider labelProvider = new DownloadDialogLabelProvider();
		tableViewer.setLabelProvider(labelProvider);

		// also add labelprovider for row numbering
		indexColumn.setLabelProvider(new RowNumberColumnLabelProvider());
	}

	/**
	 * syncExec blocks the calling worker until the message has been set on the UI thread.
	 */
	public void setMessageInGuiThread(final String newMessage, final int newType) {
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				setMessage(newMessage, newType);
			}
		});
	}

	/**
	 * Records the binaries as failed before onDownloadFinish(false); when downloading with backup,
	 * the combined status set there replaces this failure message.
	 */
	private void setDownloadFailed()
	{
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				try {
					_dlStatusBins = DownloadStatus.FAIL;
					setMessage(PASMessages.DownloadFailedDialog_MESSAGE_DownloadFailed, IMessageProvider.ERROR);
					onDownloadFinish(false);
				} catch (SWTException e) {
					getLogger().info("Dialog already disposed");
				}
			}
		});
	}

	private void setDownloadCancelled()
	{
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				try {
					if(getShell() == null)
						return;
					// The message must be set before _downloadCancelled becomes true, because
					// setMessage drops everything afterwards. Start and the checkbox stay
					// disabled, so a cancelled dialog can only be closed.
					setMessage(PASMessages.DownloadStatusDownloadCancelled, IMessageProvider.INFORMATION);
					_downloadCancelled = true;
					buttonDownload.setEnabled(false);
					btnDownloadUpDn.setEnabled(false);
					buttonClose.setEnabled(true);
					buttonClose.setFocus();
					buttonCancel.setEnabled(false);
					progressBar.setVisible(false);
					onDownloadFinish(true);
				} catch (SWTException e) {
					getLogger().info("Dialog already disposed");
				}
			}
		});
	}

	/**
	 * An interruption is logged and ends the pause early instead of propagating.
	 */
	private void pause(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException ignore) {
			ExceptionLogger.logException(ignore);
		}
	}

	/**
	 * Download the binaries to the runtimes. Then poll for the runtimes to
	 * restart.
	 */
	class DeviceDownloadController implements Runnable {

		@Override
		public void run() {
			// The restart watch starts only when doDownload reports success.
			if (doDownload()) {
				watchForDevicesState();
			}
		}
	}

	/**
	 * Start downloading the binaries to the runtimes. Use an own thread to not
	 * block the UI!
	 */
	private void startDownloadBinaries() {

		// Called on the UI thread, from Start or from the backup finished callback; the download
		// thread starts before the buttons are switched to the busy state.
		try {
			DeviceDownloadController controller = new DeviceDownloadController();
			Thread t = new Thread(controller);
			t.start();

			disableButtonsAndDisplayProgressBar();
		} catch (SWTException e) {
			getLogger().info("Dialog already disposed");

		}
	}

	/**
	 * The only place that enables Cancel; it stays enabled until the download ends, is cancelled
	 * or the restart watch begins.
	 */
	private void disableButtonsAndDisplayProgressBar() {
		if(getShell() == null) {
			return;
		}
		progressBar.setVisible(true);
		buttonDownload.setEnabled(false);
		btnDownloadUpDn.setEnabled(false);
		buttonCancel.setEnabled(true);
		buttonClose.setEnabled(false);
	}

	/**
	 * Runs on the UI thread from the Start button. The FS safety check is skipped when the stored
	 * preference suppresses it or the checksum is unchanged; otherwise only the two accepted
	 * return codes continue and any other cancels.
	 */
	protected void startDownloadSafetyDialog() {
		boolean safetyDialogSuppressed = false;
		int valueReturnedFromDialog = SWT.NONE;
		if (PlatformUI.getPreferenceStore().contains(preferenceString)) {
			String storedPreference = PlatformUI.getPreferenceStore().getString(preferenceString);
			safetyDialogSuppressed = "doNotShowDialog".equalsIgnoreCase(storedPreference);
		}

		if (!safetyDialogSuppressed) {
			// Only show the safety dialog if the FS checksum of the project has changed
			boolean showDialog = FsChecksumFunction.hasChecksumChanged(pasProject);
			if (showDialog) {
				DownloadFSSafetyInformationDialog openDialog = new DownloadFSSafetyInformationDialog(Display.getDefault().getActiveShell());
				valueReturnedFromDialog = openDialog.getReturnCode();
				int returnCode = 5921;
				// Any return code other than 5921 or 32 (agreed, not suppressed) is treated as a
				// refusal and cancels the download.
				if(valueReturnedFromDialog != returnCode && valueReturnedFromDialog != DownloadSafetyDialog.AGREED_AND_NOT_SUPPRESS)
				{
					setDownloadCancelled();
					return;
				}
			}
		}

		// The checkbox state at the moment Start is pressed decides between backup-then-binaries
		// and binaries only.
		if (btnDownloadUpDn.getSelection()) {
			// start downloading source then start download bins
			_downloadingWithSource = true;
			getLogger().log(UserActions.USER_ACTION,
					"Downloading with backup because user ticked the Download with Backup checkbox");
			createZipForDownloadSource();
		} else {
			// start downloading bins
			startDownloadBinaries();
		}
	}

	/**
	 * Do the download.
	 */
	private boolean doDownload() {
		// Runs on the controller thread. The job gets the server id of the build device, the
		// project's bin folder, two distribution list properties, two false flags and the backup
		// flag.
		final Display display = Display.getDefault();

		setMessageInGuiThread(PASMessages.DownloadProgressDialog_MESSAGE_DownloadingFiles, IMessageProvider.INFORMATION);
		DownloadBinariesJob job = new DownloadBinariesJob(
				SSPIDutil.getProjectServerId(pasProject.getProperty(Prop.BUILD_DEVICE_NAME)),
				pasProject.getFolder("bin").getLocation().toOSString(),
				pasProject.getProperty(Prop.BUILD_DOC_DIST_LIST),
				pasProject.getProperty(Prop.BUILD_DOC_LOCAL_DIST_LIST),
				false,
				false,
				_downloadingWithSource
				);

		// Created only here, so cancelPressed has no monitor to cancel before the binaries
		// download begins.
		progressMonitor = new DefaultProgressMonitor();

		try {
			// A job whose canContinue reports CANCELLED is never run, and its status then decides
			// the result below.
			if (job.canContinue() != DownloadBinariesJob.Status.CANCELLED) {
				job.run(progressMonitor);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error(PASMessages.DownloadFailedDialog_MESSAGE_DownloadFailed, e);
			setDownloadFailed();
			return false;
		}
		finally {
		    // Checked in finally, so the warning also appears when run threw.
		    if(! job.getBackupDeleteStatus().isSuccess()) {
		        // display a warning if the temp files are not deleted
		        displayBackupStatus(Messages.DownloadDialog_BACKUP_ErrorDeletingFiles);
		    }
		}

		if (job.getStatus() == DownloadBinariesJob.Status.FAILED) {
			setDownloadFailed();
			return false;
		} else if (job.getStatus() == DownloadBinariesJob.Status.CANCELLED) {
			setDownloadCancelled();
			return false;
		}

		// if we have a success, fire a download complete event
		display.syncExec(new Runnable() {
			public void run() {
				// notify the download project listeners
				List<IDownloadProjectListener> listeners = downloadListenerExtension.getList();
				for (final IDownloadProjectListener downloadProjectListener : listeners) {
					downloadProjectListener.downloadComplete(pasProject);
				}
				/* we also support the public event channel for pasevents */
				PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.network.online.download.success", pasProject));

				if(getShell() == null)
					return;
				buttonClose.setFocus();
			}
		});

		// write to the download date in the project props
		String sDate = Prop.DATE_FORMAT.format(new Date());
		pasProject.setProperty(Prop.LAST_DOWNLOAD_DATE, sDate);
		_dlStatusBins = DownloadStatus.SUCCESS;
		return true;
	}

	/* Sync the runtime folders of the local build and run server */
	private boolean doLocalDownload() {
		return ProjectSyncUtil.syncLocalRuntimeIfNecessary(false, false, false);
	}

	/**
	 * Watch for the devices to restart.
	 */
	private void watchForDevicesState() {
		// Switches the UI to the "checking status" state, then hands the wait to a new thread so
		// the controller thread can end.
		Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			public void run() {
				try {
					if(getShell() == null)
						return;
					setMessage(PASMessages.DownloadDialog_MESSAGE_CheckingStatusAfterDownload, IMessageProvider.INFORMATION);
					buttonCancel.setEnabled(false);
					buttonClose.setEnabled(true);
				} catch (SWTException e) {
					getLogger().info("Dialog already disposed");
				}
			}
		});

		// keep watching the servers' states
		Thread waitForRestart = new Thread(new WaitRunnable());
		waitForRestart.start();
	}

	/** Helper Runnable */
	class WaitRunnable implements Runnable {

		@Override
		public void run() {
			if (Preferences.waitForDevicesToComeOnline() && Preferences.subscribeForDeviceDiagLeds()) {
				int startTimeoutSecs = Preferences.onlineWaitTimeOutSecs();
				watchDiagState.setTimeOut(startTimeoutSecs);
				// If devices have not become RUN inside the timeout, then inform the user about it
				int timeLeft = startTimeoutSecs;
				while (!watchDiagState.isDone() && timeLeft > 0) {
					pause(ONE_SEC);
					if (--timeLeft < 0) {
						timeLeft = 0;
					}
					// A final copy is needed for the anonymous Runnable below.
					final int timeLeft2 = timeLeft;

					Display display = Display.getDefault();
					display.asyncExec(new Runnable() {
						public void run() {
							try {
								String message = NLS.bind(PASMessages.DownloadDialog_MESSAGE_WaitingForRUNCondition, timeLeft2);
								setMessage(message, IMessageProvider.WARNING);
							} catch (SWTException e) {
								getLogger().info("Dialog already disposed");
							}
						}
					});
					if (timeLeft == 0) {
						watchDiagState.signalTimeOut();
						pause(TWO_SEC);
					}
				}
			}
			setMessageOnDone();
		}
	}

	/**
	 * Success is announced only when diagnosis LEDs are watched and the watch finished with
	 * INFORMATION. Otherwise, if waiting was enabled, the timeout error is shown, else the message
	 * stays unchanged; the buttons are reset in every case.
	 */
	private void setMessageOnDone() {
		Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			public void run() {
				try {
					if (Preferences.subscribeForDeviceDiagLeds() && watchDiagState.getDoneStatus() == IMessageProvider.INFORMATION) {
						// Only inform on a success case.
						setMessage(PASMessages.DownloadCompleteDialog_MESSAGE_DownloadComplete, IMessageProvider.INFORMATION);
					} else if (Preferences.waitForDevicesToComeOnline()){
						// If there was a timeout and device are not in RUN
						// The download may "fail"
						setMessage(PASMessages.DownloadDialog_MESSAGE_Timeout, IMessageProvider.ERROR);
					}
					updateGuiOnDownloadComplete();

				} catch (SWTException e) {
					getLogger().info("Dialog already disposed");
				}
			}
		});
	}

	/**
	 * JFace calls this for the CANCEL_ID button before the extra listener runs
	 * setDownloadCancelled. It does not call super, so the dialog stays open, and without a
	 * monitor it does nothing.
	 */
	protected void cancelPressed() {
		try {
			if (progressMonitor != null){
				getLogger().log(UserActions.USER_ACTION,
						"Cancel download button clicked on download dialog");
				progressMonitor.setCanceled(true);
				buttonCancel.setEnabled(false);
				setMessage(PASMessages.DownloadDialog_MESSAGE_CancellingDownload, IMessageProvider.INFORMATION);
			}
		} catch (SWTException e) {
			getLogger().info("Dialog already disposed");
		}
	}

	protected static final String EMPTY_STRING = "";																				//$NON-NLS-1$
	/**
	 * A custom id; Dialog.buttonPressed ignores it, so Start works only through the selection
	 * listener added below.
	 */
	protected static final int START_DOWNLOAD_BUTTON_ID = 900;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		GridLayout layout = new GridLayout(4,false);
		parent.setLayout(layout);

		GridData data = new GridData(SWT.RIGHT, SWT.FILL, true, false);
		parent.setLayoutData(data);

		buttonDownload = createButton(parent, START_DOWNLOAD_BUTTON_ID ,PASMessages.DownloadDialog_ButtonStart_TITLE, false);
		// Makes Enter start the download.
		parent.getShell().setDefaultButton(buttonDownload);

		buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID, PASMessages.DownloadDialog_ButtonCancel_TITLE, false);
		buttonCancel.setEnabled(false);
		buttonCancel.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				setDownloadCancelled();
			}
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDownloadCancelled();
			}
		});

		buttonClose = createButton(parent, IDialogConstants.CLOSE_ID, PASMessages.DownloadDialog_ButtonClose_TITLE, false);

		buttonDownload.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				getLogger().log(UserActions.USER_ACTION,
						"Start download button clicked on download dialog");
				startDownloadSafetyDialog();
			}
		});

		buttonClose.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				cleanUpAndClose();
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				getLogger().log(UserActions.USER_ACTION,
						"close button clicked on download dialog");
				cleanUpAndClose();
			}
		});

		// Must run after all buttons exist, because setData disables them at once.
		setData();
	}

	/**
	 * Create zipped backup for Download Source
	 *
	 */
	protected void createZipForDownloadSource() {
		disableButtonsAndDisplayProgressBar();
		setMessage(NLS.bind(Messages.DownloadDialog_BACKUP_InitMessage, dnldDevice));
		DownloadBackupCntrlr controller = new DownloadBackupCntrlr(dnldDevice, pasProject, dnldPassword, new GuiOnlineSourceEventListener());

		Thread t = new Thread(controller);
		t.start();
	}

	/**
	 * Adds the backup-status prefix to the message.
	 */
	private void displayBackupStatus(final String message) {
		displayBackupStatus(message, true);
	}

	/**
	 * displays message on the dialog
	 * @param message : message to be displayed
	 * @param bindMessageWithStatusPrefix : true to bind the message with prefix,
	 * 		false to display message directly
	 */
	private void displayBackupStatus(final String message, boolean bindMessageWithStatusPrefix) {

		final String mergedMessage = bindMessageWithStatusPrefix ?
				NLS.bind(Messages.DownloadDialog_BACKUP_BackupStatus, message) :
				message;

		final Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			public void run() {
				try {
					// After cancellation only an empty message still gets through; layout lets the
					// wrapped label take the room it needs.
					if((_downloadCancelled && !message.isEmpty()) || (getShell() == null))
						return;
					downloadInfolabel.setText(mergedMessage);
					// display text on screen
					downloadInfolabel.setVisible(true);
					downloadInfolabel.getParent().layout();
				} catch (SWTException ex) {
					getLogger().info("Dialog already disposed");
					throw new RuntimeException(ex);
				}
			}
		});
	}

	/**
	 * Get details about whether the user wants to apply "download with backup"
	 * from a particular device and password
	 *
	 */
	public boolean getApplyDownloadSourceProperty() {
		// load pasproject.properties file
		final File propertiesFile = new File(pasProject.getProjectDirectory() + File.separator + "pasproject.properties");
		final Properties pasProjectProperties = new Properties();
		try {
			FileInputStream istream;
			istream = new FileInputStream(propertiesFile);
			pasProjectProperties.load(istream);
			istream.close();
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}

		this.dnldPassword = pasProjectProperties.getProperty(Prop.DOWNLOAD_BACKUP_PASSWORD.name());
		this.dnldDevice = pasProjectProperties.getProperty(Prop.DOWNLOAD_BACKUP_DEVICE.name());

		String propertyFound = pasProjectProperties.getProperty(Prop.APPLY_DOWNLOAD_BACKUP_COPY.name());
		if ( "Y".equals(propertyFound) )  {
			return true;
		} else
			return false;
	}

	// Stop all refreshing, also to prevent an SWTException:
	// "Need UI thread" when looping over LED states...
	private void cleanUpAndClose() {
		// Polling and refreshing are stopped only when diagnosis LEDs are subscribed.
		if (Preferences.subscribeForDeviceDiagLeds()) {
			stopPollingAndRefreshing();
		}
		close();
	}

	/**
	 * Runs on the UI thread. A cancelled download skips the GUI completion step; with diagnosis
	 * LEDs subscribed, every device's state is reset and the table redrawn once.
	 */
	private void onDownloadFinish(boolean isCancelled) {
		if(!isCancelled) {
			updateGuiOnDownloadComplete();
		}
		// Stop all refreshing, also to prevent an SWTException:
		// "Need UI thread" when looping over LED states...
		if(Preferences.subscribeForDeviceDiagLeds()){
			stopPollingAndRefreshing();
			// reset all devices to N/A state
			for (DeviceOnlineStatus deviceOnlineStatus : devicesOnlineStatus) {
				deviceOnlineStatus.setDiagState(-99);
			}
			refreshDeviceTable();
		}
	}

	/**
	 * Also called from setMessageOnDone; it returns at once when the shell is gone.
	 */
	private void updateGuiOnDownloadComplete() {
		if(getShell() == null)
			return;
		buttonClose.setEnabled(true);
		buttonClose.setFocus();
		buttonCancel.setEnabled(false);
		progressBar.setVisible(false);

		if (_downloadingWithSource) {
			// give final status if downloading with source
			displayOverallStatusMessage();
		}
	}

	/**
	 * Let user know whether bins download and source download was successful
	 */
	private void displayOverallStatusMessage() {
		// check if both bins and source download were successful
		if (_dlStatusBins == DownloadStatus.SUCCESS) {
			if (_dlStatusBackup == DownloadStatus.SUCCESS) {
				setMessage(Messages.DownloadDialog_BACKUP_OverallStatus_Success, IMessageProvider.INFORMATION);
			} else if (_dlStatusBackup == DownloadStatus.FAIL) {
				setMessage(Messages.DownloadDialog_BACKUP_OverallStatus_BinsOk_SrcFail, IMessageProvider.WARNING);
			}
		} else if (_dlStatusBins == DownloadStatus.FAIL) {
			if (_dlStatusBackup == DownloadStatus.SUCCESS) {
				setMessage(Messages.DownloadDialog_BACKUP_OverallStatus_BinsFail_SrcOk, IMessageProvider.ERROR);
			} else if (_dlStatusBackup == DownloadStatus.FAIL) {
				// download of both failed
				setMessage(Messages.DownloadDialog_BACKUP_OverallStatus_Fail, IMessageProvider.ERROR);
			}
		}
	}

	private void stopPollingAndRefreshing() {
		if (watchDiagState != null) {
			// a watch that is done (every device in the RUN condition) still polls until it is finished
			watchDiagState.finish();
		}
		// The refresh thread sees the flag after its current sleep, so it can make one more
		// refresh within 500 ms.
		if (_deviceLedStatesRefreshThread != null) {
			// switch off refreshing
			_refreshDialog = false;
			_deviceLedStatesRefreshThread = null;
		}
	}

	/**
	 * syncExec blocks the refresh thread until the viewer has refreshed; called on the UI thread
	 * it runs directly.
	 */
	private void refreshDeviceTable(){
		Display.getDefault().syncExec(new Runnable(){
			@Override
			public void run() {
				if(getShell() == null)
					return;
				tableViewer.refresh();
			}
		});
	}

	private enum DownloadStatus {
		SUCCESS,
		FAIL
	}

	/**
	 * Refreshes the table, then sleeps 500 ms, checking _refreshDialog before each round; an
	 * interruption ends the thread with a RuntimeException.
	 */
	private class DeviceLedStatesRefreshThread extends Thread {
		public DeviceLedStatesRefreshThread() {
			super.setName("Device LED States Refresh Thread");
		}


		@Override
		public void run() {
			try {
				getLogger().trace("DownloadDialog : Device LED States Refresh Thread Started!");
				// refresh the Diagnosis state LEDs from remote servers every 500ms
				while (_refreshDialog) {
					// Refresh the tableViewer showing the result
					refreshDeviceTable();
					sleep(500);
				}
				getLogger().trace("DownloadDialog : Device LED States Refresh Thread Stopped!");
			} catch(InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Receives the backup controller's callbacks and moves their effects onto the UI thread.
	 */
	class GuiOnlineSourceEventListener implements IOnlineTransferEventListener {
		@Override
		public void updateMessage(final String message, final String imageKey) {
			// Only this image key goes to the info label with the status prefix; every other key
			// replaces the title-area message with type NONE.
			if("dialog_message_error_image".equals(imageKey)) {
				displayBackupStatus(message);
			} else {
				Display display = Display.getDefault();
				display.asyncExec(new Runnable() {
					public void run() {
						setMessage(message);
					}
				});
			}
		}

		/**
		 * Binds device and percentage into the progress text, for example 40 for 40 percent; its
		 * key is not the error key, so it goes to the title area.
		 */
		public void updateProgress(int percentage) {
			// display download progress to user
			String message = NLS.bind(Messages.DownloadDialog_BACKUP_DownloadProgress, dnldDevice, percentage);
			updateMessage(message, "dialog_messasge_info_image");
		}

		@Override
		public void finished(final JSONResult result) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					/* record the backup download result, then start downloading bins unless cancelled */
					if (result != null && result.getState() == JSONResult.State.SUCCESS) {
						displayBackupStatus(NLS.bind(Messages.DownloadDialog_BACKUP_DownloadSuccess, dnldDevice));
						_dlStatusBackup = DownloadStatus.SUCCESS;
					} else {
						_dlStatusBackup = DownloadStatus.FAIL;
					}
					if(_downloadCancelled) {
						return;
					}
					startDownloadBinaries();
				}
			});
		}

		/**
		 * Let user know about the device performance impact of downloading the backup.
		 */
		@Override
		public void informUserAboutDevicePerformanceImpact() {
			// A true value under this preference key suppresses the information; otherwise
			// syncExec holds the calling thread until the user closes the dialog.
			boolean hideDialogPreference = PlatformUI.getPreferenceStore().getBoolean("ShowOnlineBckpPerformanceDlg");
			if(! hideDialogPreference) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						OnlineBackupPerformanceDialog infoDialog = new OnlineBackupPerformanceDialog(Display.getDefault().getActiveShell());
						infoDialog.open();
					}
				});
			}
		}

		@Override
		public boolean isActionCancelled() {
			// Hands the dialog's cancel flag to the transfer.
			return _downloadCancelled;
		}
	}
	@Override
	protected Control createHelpControl(Composite parent) {
		return HelpDialogUtil.createHelpImageButton(parent, this);
	}
	public void helpPressed() {
		LaunchHelpHandler.launchContextSensitiveHelp(DOWNLOAD_HELP_TOPIC);
	}
}
