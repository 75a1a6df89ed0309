/*
 * Scans the network for devices, shows them in a table, lets the user resolve duplicate device
 * names, and then starts a local runtime reconfiguration and an LED-state watch process for the
 * chosen devices. run() works through a chain of guard checks, then a progress dialog. The
 * dialog's ScanNetworkThread starts a scanning thread and posts the result list to the table, and
 * the _scanProcessOver latch tells run() when that hand-off is over. The result list is copied and
 * filtered through a chooser dialog, then a background thread runs the reconfiguration behind a
 * modal shell. The localReconfigFinished latch links that thread to the LED watch process, and the
 * static NETSCAN_MODE_ACTIVE flag is raised when the reconfiguration thread ends.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.filtering.FilterComposite;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanNetwork;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.EditorViewActivityMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.INetworkAdapterService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ScanNetworkAction extends Action
{
  /**
   * Public and static, so shared by all instances; it is only set here, to true, in the finally
   * block of the reconfiguration thread, whatever that thread's outcome.
   */
  public static boolean NETSCAN_MODE_ACTIVE = false;
  /**
   * Application-modal shell built by showScanProgressModal while reconfiguration runs;
   * hideProgressModal hides and disposes it on the UI thread.
   */
  private Shell _modalProgress;
  private TableViewer _tableViewer;
  private ScrolledForm _form;
  /**
   * Scan result assigned by the scanning thread; the same list object becomes the table input,
   * which is why run() filters a clone rather than this list.
   */
  private ArrayList<NetworkOnlineDeviceEntry> _devices;
  /**
   * Clone of _devices with one device kept per duplicated name; handed to the reconfiguration
   * manager and to the LED watch process.
   */
  private ArrayList<NetworkOnlineDeviceEntry> _devicesToReconfigure;
  /**
   * Reset to false at the start of each run and set true when filterOutDuplicateDevices finds at
   * least one shared device name.
   */
  private boolean _duplicatesWereFound;
  /**
   * New for each run; counted down either on scan timeout or by the UI runnable after the table
   * input is set, and run() waits on it before reading _devices.
   */
  private CountDownLatch _scanProcessOver;
  
  /**
   * LED watch process current when a run starts; it is unsubscribed from everything before a new
   * scan replaces it.
   */
  private LEDStatesVariableWatchProcess _ledVariWatchProcess;
  
  /**
   * Created by the reconfiguration thread on each run; its status is read after its latch is
   * counted down or the wait times out.
   */
  private LocalRuntimeSystemReconfigManager _localReconfigMgr;

  
  /**
   * Constructor
   * 
   * @param tableViewer TableViewer
   * @param form ScrolledForm
   */
  public ScanNetworkAction(TableViewer tableViewer, ScrolledForm form)
  {
    _tableViewer = tableViewer;
    _form = form;
  }
  
  /**
   * run() aborts when this returns true; the scan-specific message text is handed to the shared
   * activity utility.
   */
  private boolean checkForOnlineActivity()
  {
    return OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(PASMessages.OnlineActivity_Cannot_Scan_Message);
  }  
  
  /**
   * Returns false at once when no view with the watch list id is open; otherwise the result of the
   * activity message box offering to close that view is returned, and run() aborts on true.
   */
  private boolean checkVariableWatchOpen()
  {
    boolean returnValue = false;
    IWorkbench workbench = PlatformUI.getWorkbench();
    IWorkbenchPage page = workbench.getActiveWorkbenchWindow().getActivePage();
    IViewReference[] viewRefs = page.getViewReferences();
    
    // First, check if Variable Watch is open
    boolean variableWatchOpen = false;
    for(int i=0;i<viewRefs.length;i++)
    {
      if(viewRefs[i].getId().equals("com.dravera.pas.iec1131.debug.gui.views.watchlistview"))
      {
        variableWatchOpen = true;
        break;
      }
    }
    
    if(variableWatchOpen)
    {
      HashSet<String> view = new HashSet<String>();
      view.add("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
      // The view id set names the view involved; the button label comes from SWT's own "SWT_Close"
      // resource string.
      returnValue = OnlineOpenEditorActivityUtil.returnActivityMessageResult(Messages.cannot_scan_network_close_vw_message, null, view, SWT.getMessage("SWT_Close"));
    }
    
    return returnValue;
  }

  /**
   * Returns true when nothing is dirty or the user chose to save all; any other answer returns
   * false and run() stops before scanning.
   */
  private boolean processAndSaveDirtyEditors()
  {
    boolean returnValue = true;
    IEditorReference[] editorRefs = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
    IEditorPart currEditor = null;
    ArrayList<IEditorReference> dirtyEditors = new ArrayList<IEditorReference>();
    
    for(IEditorReference editorRef : editorRefs)
    {
      // getEditor(false) does not restore editors that were never instantiated, so those come back
      // null and are treated as not dirty.
      currEditor = editorRef.getEditor(false);
      if(currEditor != null && currEditor.isDirty())
      {
        dirtyEditors.add(editorRef);
      }
    }
    
    if(dirtyEditors.size() > 0)
    {
      EditorViewActivityMessageBox messageBox = new EditorViewActivityMessageBox(Display.getDefault().getActiveShell(), Messages.saveDirtyEditorsBeforeNetworkScan, PASMessages.SaveAll_TOOLBAR_TOOLTIP);
      messageBox.open();
      if(messageBox.getReturnCode() == Dialog.OK)
      {
        messageBox.saveAllEditors();
      }
      else
      {
        returnValue = false;
      }
    }
    return returnValue;
  }
  
  /**
   * synchronized serialises calls on one instance. The guards run in a fixed order, each able to
   * return early: dirty editors, adapter binding, other online activity, open variable watch, OPC
   * configuration overwrite. Only after all of them pass is the LED watch stopped and the scan
   * started; any exception is logged, not rethrown.
   */
  public synchronized void run()
  {
    try
    {
      /* save dirty projects/editors, if save fails return */
      if (! processAndSaveDirtyEditors())
      {
        return;
      }
        
      INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
      
      // When the runtime is not bound to the PC adapter's address, that address is shown in an
      // information dialog and no scan starts.
      if(!ProjectSyncUtil.isRuntimeBoundToRightAddress())
      {
        //fail info message, abort scan
        String ipAddress = networkAdapterService.getPASPCIPAddress();
        MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TITLE, 
            NLS.bind(Messages.networkScanScanninMsg_FailAdapterMsg_MSG_DIALOG_TEXT,ipAddress));
        return;
      }
      
      //-------------------------------------------------------------------
      if ( checkForOnlineActivity() )
        return;
      
      if ( checkVariableWatchOpen() )
        return;
      
      if (!ProjectSyncUtil.okToOverWriteOpcConfig())
        return;
      //-------------------------------------------------------------------
      //before start of scan, perform unsubscribe all and clear UI table
      _ledVariWatchProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
      // The table is cleared only when a previous LED watch process exists; otherwise it keeps its
      // content until the scan result replaces it.
      if (_ledVariWatchProcess != null)
      {
        _ledVariWatchProcess.unsubscribeAll();  
        _tableViewer.setInput(null);      
        _tableViewer.refresh();
      }
            
      _duplicatesWereFound = false;
      _tableViewer.getTable().setLinesVisible(true); 
      
      // Initialize the progress dialog
      ProgressMonitorDialog progressDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell())
      {
        public void createCancelButton(Composite parent)
        {
          
        }
      };
      progressDialog.setOpenOnRun(true);
      _scanProcessOver = new CountDownLatch(1);

      String ipAddress = networkAdapterService.getPASPCIPAddress();
      
      // Launch the progress dialog with a thread job for doing the network scan
      progressDialog.run(true, false, new ScanNetworkThread(ipAddress));
      _tableViewer.getTable().setLinesVisible(true); 
      // Waits for the timeout path or the table update to count the latch down, so _devices is
      // read only after the scan result has been handed over.
      _scanProcessOver.await();
      progressDialog.close();
      // An invalid scan command ends the run here without showing a dialog.
      if (! ScanNetwork.instance().isScanCommandValid())
      {
        return;
      }
      //-------------------------------------------------------------------
      
      if (_devices.size() == 0)
      {
        MessageDialog.openInformation(Display.getDefault().getActiveShell(), Messages.noDevicesFound_MSG_DIALOG_TITLE, Messages.noDevicesFound_MESSAGE_TEXT);
        return;
      }
      
      // A non-empty string names a duplicated IP address; the warning shows it and the run ends
      // before any reconfiguration.
      String duplicateIP = ScanNetwork.instance().checkForDuplicateIPs();
      if (duplicateIP.length() > 0)
      {
        MessageDialog.openWarning(Display.getDefault().getActiveShell(), "PSS4000", NLS.bind(Messages.duplicateIPAddresses_MESSAGE_TEXT, duplicateIP));
        return;
      }
      
      // ArrayList.clone is a shallow copy, so removing devices from it leaves the table's _devices
      // list intact, while the entry objects, and the communication flag set on them during
      // filtering, stay shared with the table.
      _devicesToReconfigure =  filterOutDuplicateDevices((ArrayList<NetworkOnlineDeviceEntry>) _devices.clone());  
      
      _tableViewer.getControl().redraw();
      //Wait for reconfiguration to complete and then trigger Subscribe last values.
      final CountDownLatch localReconfigFinished = new CountDownLatch(1);
      
      Thread reconfigThread = new Thread()
      {
        
        // Shows the modal on the UI thread first (syncExec waits for it), then reconfigures the
        // local runtime and waits for it on this thread.
        public void run()
        {
          Display.getDefault().syncExec(new Runnable()
          {  
            
            @Override
            public void run()
            {
              showScanProgressModal();              
            }
          });
          
          
          _localReconfigMgr = new LocalRuntimeSystemReconfigManager(_devicesToReconfigure, false);
          CountDownLatch localReconfigLatch = new CountDownLatch(1);
          _localReconfigMgr.reconfigureLocalRT(false, localReconfigLatch);
          try
          {
            // Waits at most 120 seconds; success needs both the in-time countdown and a SUCCEEDED
            // status, so a timeout with status SUCCEEDED still takes the failure branch.
            boolean reconfigSucceeded = localReconfigLatch.await(120, TimeUnit.SECONDS);
            if ((_localReconfigMgr.getReconfigStatus() == DownloadBinariesJob.Status.SUCCEEDED) && (reconfigSucceeded))
            {
              Display.getDefault().syncExec(new Runnable()
              {
                
                @Override
                public void run()
                {
                  ((FilterComposite)_form.getForm().getHeadClient()).enablePerformDeviceNamingButton(true);
                  ((FilterComposite)_form.getForm().getHeadClient()).enablePerformFirmwareUpdateButton(true);
                  ((FilterComposite)_form.getForm().getHeadClient()).enableFilterByBackupButton(true);
                  // Counted down inside the UI runnable after the three buttons are enabled, so
                  // anything waiting on the latch sees the button state already updated.
                  localReconfigFinished.countDown();  
                }
              });
            }
            else
            {
              // On timeout or any status other than SUCCEEDED the same three header buttons are
              // disabled instead.
              Display.getDefault().syncExec(new Runnable()
              {
                
                @Override
                public void run()
                {
                  ((FilterComposite)_form.getForm().getHeadClient()).enablePerformDeviceNamingButton(false);
                  ((FilterComposite)_form.getForm().getHeadClient()).enablePerformFirmwareUpdateButton(false);
                  ((FilterComposite)_form.getForm().getHeadClient()).enableFilterByBackupButton(false);
                  localReconfigFinished.countDown();  
                }
              });
            }
            // Hiding is posted asynchronously; it runs after the button update because that update
            // was executed with syncExec.
            hideProgressModal();
          }
          catch (InterruptedException inEx)
          {
            ExceptionLogger.logException(inEx);
            PlatformCorePlugin.getLogger(ScanNetworkAction.class).error(inEx.getMessage(), inEx);                
          }
          finally
          {
            // Placed in finally so the flag is raised even when the wait is interrupted.
            NETSCAN_MODE_ACTIVE = true;
          }
            
        }
      };
      reconfigThread.setName("ScanNetworkAction : Re-configure local RT");
      // The thread starts only when at least one device remains after filtering.
      if (_devicesToReconfigure.size() > 0)
      {
        reconfigThread.start();
      }
      
  
      // The LED watch process receives the filtered list and the latch the reconfiguration thread
      // counts down, and is started immediately.
      LedStatesProcessManager.instance().createLEDVariableWatchProcess(_devicesToReconfigure, localReconfigFinished);
      LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().start();
    }
    catch (Exception inex)
    {
      ExceptionLogger.logException(inex);
      PlatformCorePlugin.getLogger(ScanNetworkAction.class).error(inex.getMessage(), inex);   
    }
  }  
  
  /**
   * Builds an application-modal shell with title and border, a connect label and an indeterminate
   * progress bar, placed over the device table; it uses Display.getCurrent(), so it must run on
   * the UI thread.
   */
  private void showScanProgressModal() 
  {
    int indent = 50;
    int dialogHeight = 115;
    _modalProgress = new Shell(Display.getCurrent().getActiveShell(), SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
    _modalProgress.addListener(SWT.Traverse, new Listener() 
    {
        public void handleEvent(Event e) 
        {
            // Escape traversal is cancelled (doit=false) so the modal cannot be dismissed from the
            // keyboard.
            if (e.detail == SWT.TRAVERSE_ESCAPE) 
            {
                e.doit = false;
            }
        }
    });
    _modalProgress.setText(Messages.contactingDevices_MSG_DIALOG_TITLE);
    GridLayout layout = new GridLayout();
    _modalProgress.setLayout(layout);
    Composite progressComposite = new Composite(_modalProgress, SWT.NONE);
    GridLayout progressCompLayout = new GridLayout();
    progressCompLayout.numColumns = 1;
    progressCompLayout.makeColumnsEqualWidth = false;
    progressComposite.setLayout(progressCompLayout);
    progressComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

    CLabel progressLabel = new CLabel(progressComposite, SWT.NONE);
    GridData progressLabelData = new GridData(GridData.FILL_BOTH | SWT.BEGINNING);
    progressLabelData.verticalAlignment = SWT.CENTER;
    progressLabel.setLayoutData(progressLabelData);
    progressLabel.setText(Messages.connectingToDevices_LABEL_TEXT);
    progressLabel.setImage(Activator.getDefault().getBundledImage("/icons/connect.gif")); //$NON-NLS-1$
    GridData progressBarData = new GridData(GridData.FILL_BOTH | SWT.BEGINNING);
    progressBarData.verticalAlignment = SWT.CENTER;
    ProgressBar  progressBar = new ProgressBar (progressComposite,SWT.INDETERMINATE);
    progressBar.setLayoutData(progressBarData);
    Table table = _tableViewer.getTable();
    // With an empty table the default 467x115 shell is centred: a 900x400 table gives
    // table-relative (450-233, 200-57) = (217, 143), then converted to display coordinates.
    int width = 467;
    Rectangle tableBounds = table.getBounds();
    int dialogXPosition = (tableBounds.width / 2) - (width / 2);
    int dialogYPosition = (tableBounds.height / 2) - (dialogHeight / 2);
    Point convertedPoint = table.toDisplay(dialogXPosition, dialogYPosition );
    // With rows present, the width spans from the left edge of column 4 to the right edge of
    // column 9 of the first row, and the origin moves to that row's position.
    if (table.getItemCount() > 0)
    {
      TableItem firstItem = table.getItem(0);
      Rectangle firstItemFSColRect = firstItem.getBounds(4); 
      Rectangle firstItemMediaColRect = firstItem.getBounds(9); 
      width = (firstItemMediaColRect.x + firstItemMediaColRect.width) - firstItemFSColRect.x;
      convertedPoint = table.toDisplay(firstItemFSColRect.x, firstItemFSColRect.y);
    } 
    // With rows, the top is the first row's display y plus half the table height below the header,
    // minus half the dialog height; e.g. height 400, header 25, row y 125 gives 125 + 187 - 57 =
    // 255.
    int yCoOrd = (table.getItemCount() > 0) ? convertedPoint.y + (table.getBounds().height - table.getHeaderHeight()) / 2 - dialogHeight / 2 : convertedPoint.y;
    // An indent of 50 on each side narrows the shell and shifts it right: width 467 becomes 367.
    _modalProgress.setBounds(convertedPoint.x + indent, yCoOrd, width - indent * 2, dialogHeight);
    _modalProgress.setVisible(true);
    _modalProgress.setFocus();
  }
  
  private void hideProgressModal()
  {
    // Posted with asyncExec because it is called from the reconfiguration thread, not the UI
    // thread.
    Display.getDefault().asyncExec(new Runnable()
    {
      
      @Override
      public void run()
      {
        _modalProgress.setVisible(false);
        _modalProgress.dispose();
      }
    });
  }

  /**
   * Runnable executed by the progress dialog: it starts the scan on its own thread, waits with a
   * time limit and hands the result to the table on the UI thread.
   */
  private class ScanNetworkThread implements IRunnableWithProgress
  {
    private String _ipAddress;
    /**
     * Passed to commenceScanning, which is given it to count down when the scan answer is in.
     */
    private CountDownLatch _threadLatch;

    public ScanNetworkThread(String ipAddress)
    {
      _ipAddress = ipAddress;
    }
    
    public void run(IProgressMonitor monitor)
    {
      try
      {
         // UNKNOWN total work gives an indeterminate bar; the task text includes the local IP
         // address.
         monitor.beginTask(NLS.bind(Messages.networkScanScanningMsg_MESSAGE_TEXT, _ipAddress), IProgressMonitor.UNKNOWN);
         _threadLatch = new CountDownLatch(1);
         
         // Command the ScanNetwork plugin service to scan the network
         Thread t = new Thread()
         {
            public void run()
            {
              // _devices is written on this thread, which the waiting runnable joins once the latch
              // has been counted down.
              _devices = ScanNetwork.instance().commenceScanning(RuntimeUtils.getLocalDeviceName(), _threadLatch);
            }
         };
         t.setName("ScanNetworkAction : Commence Scanning");
         t.start();
                  
         // Wait for up to 20 seconds for the scanning to complete.
         boolean result = _threadLatch.await(20, TimeUnit.SECONDS);
         // On timeout the table is not touched, the run() latch is released so run() can continue,
         // and the error dialog is posted to the UI thread.
         if (result == false)
         {
            PlatformCorePlugin.getLogger(ScanNetworkAction.class).debug("Network scan has timed out.");
            monitor.done();
            _scanProcessOver.countDown();
            Display.getDefault().asyncExec(new Runnable()
            {
              
               public void run()
               {
                  MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.networkScanFailTitle_MSG_DIALOG_TITLE, Messages.networkScanFailMsg_MESSAGE_TEXT);
               }
            });
            return;
         } 
         
         // The scan's listener counts the latch down when the answer is in, which may be before
         // commenceScanning has returned the list into _devices (the first scan's table stayed empty)
         t.join();
         // Prepare to refresh the contents of the TableViewer in the UI thread
         final ArrayList<NetworkOnlineDeviceEntry> devicesFinalised = _devices;
         // The table update and the latch release share one UI runnable, so run() resumes only
         // after setInput has received the finalised list.
         Display.getDefault().asyncExec(new Runnable()
         {
           
           public void run()
           {
             _tableViewer.setInput(devicesFinalised);
             selectFirstTableItem();
             _scanProcessOver.countDown();
           }
         });
                  
         monitor.done();
      }
      catch (InterruptedException inex)
      {
        ExceptionLogger.logException(inex);
        PlatformCorePlugin.getLogger(ScanNetworkAction.class).error(inex.getMessage(), inex);      
      }
      finally
      {
        // Runs on every path, including timeout and interruption, so the scan service is released
        // after each scan attempt.
        ScanNetwork.instance().releaseService();
      }
    }
    
    /**
     * Selects row 0 only when the table has rows; the refresh happens whenever the table exists.
     */
    private void selectFirstTableItem()
    {
      if (_tableViewer != null)
      {
        if (_tableViewer.getTable() != null)
        {
          if (_tableViewer.getTable().getItemCount() > 0)
          {
            _tableViewer.getTable().setSelection(_tableViewer.getTable().getItem(0));
            _tableViewer.getTable().update();
          }
          _tableViewer.refresh();
        }
      }
    }
  }
  

  /**
   * Finds names shared by more than one device; if any, opens the chooser dialog on the UI thread
   * and waits until the user's choice has removed the other entries from deviceList. Every
   * remaining entry is then marked as allowed to communicate, and the same mutated list is
   * returned.
   */
  private final ArrayList<NetworkOnlineDeviceEntry> filterOutDuplicateDevices(final ArrayList<NetworkOnlineDeviceEntry> deviceList)
  {
    try
    {
      try
      {
        final Map<String, List<NetworkOnlineDeviceEntry>> deviceDuplicates = Collections.synchronizedMap(new HashMap<String, List<NetworkOnlineDeviceEntry>>());
        
        NetworkOnlineDeviceEntry currDevice = null;
        for (Iterator iterator = deviceList.iterator(); iterator.hasNext();)
        {
          currDevice = (NetworkOnlineDeviceEntry) iterator.next();
          
          // Names already in the map were fully collected by an earlier device, so each name is
          // scanned once; e.g. A, B, C all named X: A's pass builds X -> [A, B] then appends C,
          // and B and C are skipped.
          if (deviceDuplicates.get(currDevice.getDeviceName()) == null)
          {
            for (NetworkOnlineDeviceEntry duplicateCandidate : deviceList)
            {
              // Uses equals rather than identity to skip comparing the device with itself.
              if (!duplicateCandidate.equals(currDevice))
              {
                compareDevices(currDevice, duplicateCandidate, deviceDuplicates);
              }
            }
          } 
        }
        
        if (deviceDuplicates.size() > 0)
        {
          _duplicatesWereFound = true;
          final CountDownLatch devicesHaveBeenFiltered = new CountDownLatch(1);
          Display.getDefault().syncExec(new Runnable()
          {
            public void run()
            {
              launchDuplicateDeviceChooserDialog(deviceDuplicates, deviceList, devicesHaveBeenFiltered);
            }
          });
          // Returns once confirmSelection has counted the latch down.
          devicesHaveBeenFiltered.await();
        }
        
      }
      catch (InterruptedException interruptedEx)
      {
        ExceptionLogger.logException(interruptedEx);
        PlatformCorePlugin.getLogger(ScanNetworkAction.class).error(interruptedEx.getMessage(), interruptedEx);      
      }
      catch (Exception ex)
      {
        ExceptionLogger.logException(ex);
        PlatformCorePlugin.getLogger(ScanNetworkAction.class).error(ex.getMessage(), ex);      
      }
    }
    catch (Throwable e1)
    {
    }
    
    // Runs even when duplicate detection threw and was logged, so every entry left in the list
    // gets communication allowed.
    for (NetworkOnlineDeviceEntry currDevice : deviceList)
    {
      currDevice.setCommunicationAllowed(true);
    }
    
    return deviceList;
  }

  
  // Simple function to compare devices to see if they have the same device name
  private void compareDevices(NetworkOnlineDeviceEntry currDevice, NetworkOnlineDeviceEntry deviceCandidate, Map<String, List<NetworkOnlineDeviceEntry>> duplicateMap)
  {
    // Only a matching name records anything; the first match creates the list with both devices,
    // later matches append just the candidate.
    if(currDevice.getDeviceName().equals(deviceCandidate.getDeviceName()))
    {
      List duplicatesList = duplicateMap.get(currDevice.getDeviceName());
      if (duplicatesList == null)
      {
        ArrayList<NetworkOnlineDeviceEntry> duplicateDeviceList = new ArrayList<NetworkOnlineDeviceEntry>();
        duplicateDeviceList.add(currDevice);
        duplicateDeviceList.add(deviceCandidate);
        duplicateMap.put(currDevice.getDeviceName(), duplicateDeviceList);
      }
      else
      {
        duplicatesList.add(deviceCandidate);
      }
    }
  }
  
  /**
   * Shows one row per duplicated name: a label with the name and a read-only combo of that name's
   * IPs, with the local PC address preselected and tagged. Closing it in any way applies the
   * current selections to deviceList, releases the latch and then closes.
   */
  private void launchDuplicateDeviceChooserDialog(final Map<String, List<NetworkOnlineDeviceEntry>> deviceDuplicates, final ArrayList<NetworkOnlineDeviceEntry> deviceList, final CountDownLatch latch)
  {
    // Filled in map key order and read back by confirmSelection.
    final ArrayList<Combo> _duplicateCombos = new ArrayList<Combo>();
    
    TitleAreaDialog dialog = new TitleAreaDialog(Display.getDefault().getActiveShell())
    {
      protected Control createDialogArea(Composite parent)
      {
        try
        {
          getShell().setText(Messages.duplicateDeviceDlgMessageTitle_TITLE_MESSAGE);
          setMessage(Messages.duplicateDeviceDlgMessage_MESSAGE_TEXT);
          
          parent.setLayout(new GridLayout());
          Composite duplicateChooserComposite = new Composite(parent, SWT.BORDER);
          GridLayout compositeLayout = new GridLayout();
          compositeLayout.numColumns = 2;
          compositeLayout.verticalSpacing = 0;
          compositeLayout.makeColumnsEqualWidth = false;
          duplicateChooserComposite.setLayout(compositeLayout);
          
          Label deviceLabel = null;
          Combo duplicateDeviceCombo = null;
          GridData labelData, comboData;
      
          // Iterate through the map of duplicates and include their device names in combo boxes in the dialog
          Set<String> keys = deviceDuplicates.keySet();
          for(String currKey : keys)
          {
            List<NetworkOnlineDeviceEntry> listOfDuplicateDevices = deviceDuplicates.get(currKey);
            
            deviceLabel = new Label(duplicateChooserComposite, SWT.NONE);
            deviceLabel.setText(currKey);
            labelData = new GridData(GridData.FILL_HORIZONTAL);  // Make the device label fill the dialog horizontally
            labelData.heightHint = 25;
            labelData.verticalAlignment = SWT.BEGINNING;
            deviceLabel.setLayoutData(labelData);
            
            duplicateDeviceCombo = new Combo(duplicateChooserComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
            _duplicateCombos.add(duplicateDeviceCombo);
            comboData = new GridData(GridData.FILL_BOTH);
            comboData.heightHint = 25;
            duplicateDeviceCombo.setLayoutData(comboData);
            
            INetworkAdapterService networkAdapterService = (INetworkAdapterService) PASServicePlugin.getPASService(INetworkAdapterService.class.getName());
            String localIpAddress = networkAdapterService.getPASPCIPAddress();
            int i = 0;
            // Stays at index 0 when no duplicate has the local address; if several had it, the
            // last match would be preselected.
            int initialSelectionIndex = 0;
            String[] duplicateDeviceIPs = new String[listOfDuplicateDevices.size()];
            for (NetworkOnlineDeviceEntry currDuplicateDevice : listOfDuplicateDevices)
            {
              if (currDuplicateDevice.getDeviceIP().equals(localIpAddress))
              {
                initialSelectionIndex = i;
                // The tag is separated by a space, which confirmSelection relies on when it splits
                // the entry back to the bare IP.
                duplicateDeviceIPs[i] = currDuplicateDevice.getDeviceIP() + " " + "(" + Messages.localhost + ")";
              }
              else
              {
                duplicateDeviceIPs[i] = currDuplicateDevice.getDeviceIP();
              }
              i++;
            }
            
            duplicateDeviceCombo.setItems(duplicateDeviceIPs);
            duplicateDeviceCombo.select(initialSelectionIndex);
          }
          
          GridData gd = new GridData(GridData.FILL_HORIZONTAL);
          // Height grows with the number of duplicated names, e.g. 2 names give 160 pixels.
          gd.heightHint = 80 * keys.size();
          gd.widthHint = 150;
          duplicateChooserComposite.setLayoutData(gd);
        }
        catch (Exception ex)
        {
          ExceptionLogger.logException(ex);
          PlatformCorePlugin.getLogger(ScanNetworkAction.class).error(ex.getMessage(), ex);      
        }
        // Returns parent rather than the new composite, which was already added to parent.
        return parent;
      }
      
      // For each combo, every entry other than the selected one is cut at the first space to get
      // its IP and that device is removed from deviceList; then the latch is released and the
      // dialog really closes through super.close().
      private void confirmSelection()
      {
        for (Combo currCombo : _duplicateCombos)
        {
          String[] currComboStrings = currCombo.getItems();
          String selectedString = currCombo.getItem(currCombo.getSelectionIndex());
          for (int i=0; i<currComboStrings.length;i++)
          {
            if (!currComboStrings[i].equals(selectedString))
            {
              // Splitting on the space drops the local-host tag, leaving only the IP text.
              removeDeviceFromList(currComboStrings[i].split(" ")[0], deviceList);
            }
          }
        }
        latch.countDown(); 
        super.close();
      }
      
      // Any close, including from the window's title bar, applies the selections; it always
      // reports true.
      public boolean close()
      {
        confirmSelection();
        return true;
      }
      
      // Does not call super.okPressed; confirmSelection already closes the dialog.
      protected void okPressed()
      {
        confirmSelection();
      }

      protected void createButtonsForButtonBar(Composite parent)
      {
        // The only button uses id 0, JFace's OK id, so pressing it reaches okPressed.
        createButton(parent, 0, IDialogConstants.OK_LABEL, true);
      }
    };
    
    dialog.open();
  }  
  
  /**
   * Removes only the first entry with that IP and returns at once, so the for-each loop never
   * continues over the modified list.
   */
  private void removeDeviceFromList(String ipAddressOfDevice, ArrayList<NetworkOnlineDeviceEntry> deviceList)
  {
    for (NetworkOnlineDeviceEntry currDevice : deviceList)
    {
      if (currDevice.getDeviceIP().equals(ipAddressOfDevice))
      {
        deviceList.remove(currDevice);
        return;
      }
    }
  }
  public ImageDescriptor getImageDescriptor()
  {
    return ImageDescriptor.createFromImage(Activator.getDefault().getBundledImage("/icons/network_16x16.png")); //$NON-NLS-1$
  }

  /**
   * Disabled while a local runtime reconfiguration is in progress, as reported by the manager's
   * static flag.
   */
  public boolean isEnabled()
  {
    return !LocalRuntimeSystemReconfigManager.RECONFIG_IN_PROGRESS;
  }
}
