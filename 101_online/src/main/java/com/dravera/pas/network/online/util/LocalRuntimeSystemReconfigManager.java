/*
 * Builds and downloads a local runtime system configuration from a set of scanned network devices.
 * reconfigureLocalRT runs the same steps either in a modal progress dialog or on a background
 * thread. It remembers the active project and creates a hidden temporary project with one device
 * per scanned entry. It sets that project's SNTP properties, builds it, downloads the binaries
 * only if the build did not fail, and then reactivates the previous project. The caller's
 * CountDownLatch is counted down when the steps end, and all instances share the static RECONFIG
 * flags and the static temporary project.
 */
package com.dravera.pas.network.online.util;

import com.dravera.pas.hal.debug.core.gateway.DDFGatewayProxy;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob;
import com.dravera.pas.platform.gui.internal.jobs.DownloadBinariesJob.Status;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Manager class responsible for reconfiguring the local runtime system with the devices from a
 * network scan.
 */
public class LocalRuntimeSystemReconfigManager {

  /**
   * Shared by every instance. It is set false when a reconfiguration starts and true only when a
   * download reports SUCCEEDED, so it stays false after a failed build, a failed download or an
   * exception.
   */
  public static boolean RECONFIG_COMPLETED = true;
  /**
   * Set true at the start and cleared in the finally block of both run paths, whatever the
   * outcome.
   */
  public static boolean RECONFIG_IN_PROGRESS = false;
  /**
   * Holds the result of the last download, or FAILED after a failed build. It keeps its previous
   * value (null on a new instance) when the steps throw before assigning it.
   */
  private DownloadBinariesJob.Status _downloadStatus = null;
  private CountDownLatch _localReconfigFinishedLatch;
  private LocalReconfigureThread _localReconfigThread;

  /**
   * Runtime base directory, read from RuntimeUtils in the constructor; the temporary project is
   * created beneath it.
   */
  private String PILZ_RT_DIR = "";
  private String TEMP_PROJ_DIR = "_tempProj";
  private ArrayList<NetworkOnlineDeviceEntry> _devices;
  /**
   * Static, so at most one temporary project is tracked across all instances. A new creation
   * deletes the previous one first, and deleteTempProjFolder clears the field.
   */
  private static IPasProject _tempProject;
  private static IFolder _tempProjFolder;
  /**
   * Passed to DownloadBinariesJob; it is true unless the two-argument constructor sets it
   * otherwise.
   */
  private boolean _checkOPC = true;

  /**
   * Constructor of the LocalRuntimeSystemReconfigManager class.
   *
   * @param devices ArrayList<NetworkOnlineDeviceEntry>
   */
  public LocalRuntimeSystemReconfigManager(ArrayList<NetworkOnlineDeviceEntry> devices) {
    _devices = devices;
    PILZ_RT_DIR = RuntimeUtils.getPilzRtDir();
  }

  /**
   * Constructor of the LocalRuntimeSystemReconfigManager class.
   * 
   * @param devices
   * @param checkOPC
   */
  public LocalRuntimeSystemReconfigManager(List<NetworkOnlineDeviceEntry> devices, boolean checkOPC) {
    // The list is cast to ArrayList, so a caller must pass an ArrayList at runtime or the cast
    // throws ClassCastException.
    this((ArrayList<NetworkOnlineDeviceEntry>) devices);
    this._checkOPC = checkOPC;
  }

  /**
   * Starts the reconfiguration service, either with a progress dialog or in a background thread
   * (no progress bar). The given latch is counted down when the reconfiguration has finished.
   * 
   * @see {@link LocalRuntimeSystemReconfigManager#RECONFIG_IN_PROGRESS}
   * @see {@link LocalRuntimeSystemReconfigManager#RECONFIG_COMPLETED}
   * 
   * @param showProgress boolean
   * @param latch CountDownLatch
   * @return {@link Status}
   */
  public DownloadBinariesJob.Status reconfigureLocalRT(boolean showProgress,
      CountDownLatch latch) {
    // Counted down by the worker after a download, a failed build or an exception in the
    // reconfiguration steps.
    _localReconfigFinishedLatch = latch;
    RECONFIG_COMPLETED = false;
    RECONFIG_IN_PROGRESS = true;

    // ProgressMonitorDialog.run blocks this caller until the runnable ends, so the status returned
    // below is the new result. The thread path returns at once instead.
    if (showProgress) {
      try {
        ProgressMonitorDialog localRTReconfigureDialog =
            new ProgressMonitorDialog(Display.getDefault().getActiveShell()) {
              @Override
              public void createCancelButton(Composite parent) {
                // remove cancel button
              }
            };

        localRTReconfigureDialog.setOpenOnRun(true);
        // fork=true runs the work off the UI thread, and cancelable=false matches the removed
        // cancel button.
        localRTReconfigureDialog.run(true, false, new LocalReconfigureProgress());
      } catch (Exception ex) {
        // Exceptions from the reconfiguration steps are caught inside LocalReconfigureProgress, so
        // this catch handles failures from opening or running the dialog itself.
        ExceptionLogger.logException(ex);
        PlatformCorePlugin.getLogger(LocalRuntimeSystemReconfigManager.class).error(ex.getMessage(),
            ex);
      }
    } else {
      // no progress bar
      _localReconfigThread = new LocalReconfigureThread();
      _localReconfigThread.setName("LocalRuntimeSystemReconfigManager");
      Display.getDefault().asyncExec(new Runnable() {
        @Override
        public void run() {}
      });
      _localReconfigThread.start();
    }

    // On the thread path this value comes from any earlier run, not from this one. Callers await
    // the latch and then read getReconfigStatus.
    return _downloadStatus;
  }

  /**
   * stops the reconfiguration service
   */
  public void stopReconfigureLocalRT() {
    if (_localReconfigThread != null) {
      // Only the background thread is interrupted; the dialog path never sets this field.
      _localReconfigThread.interrupt();
    }
  }

  /**
   * Internal thread for reconfiguring the Local Runtime.
   *
   * @see Thread#run()
   */
  private class LocalReconfigureThread extends Thread {

    /**
     * Class constructor.
     */
    public LocalReconfigureThread() {
      super("LocalReconfigureThread");
    }

    /**
     * @see Thread#run()
     */
    @Override
    public void run() {
      // Captured before the temporary project is activated so it can be restored afterwards. A
      // project hidden in the GUI is not restored, and null is activated instead.
      IPasProject oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
      if (oldProject != null && oldProject.isHiddenInGui())
        oldProject = null;

      try {
        createProjectWithNetworkScanDevices(_devices);
        // true means the build failed.
        boolean buildFailed = buildLocalRT();
        if (!buildFailed) {
          _downloadStatus = downloadToLocalRT();
          if (_downloadStatus == Status.SUCCEEDED)
            RECONFIG_COMPLETED = true;
          // The latch is counted down in each branch, including the catch, so a waiting caller is
          // released after a failure in these steps as well.
          _localReconfigFinishedLatch.countDown();
        } else {
          _downloadStatus = Status.FAILED;
          _localReconfigFinishedLatch.countDown();
        }
      } catch (Exception ex) {
        ExceptionLogger.logException(ex);
        PlatformCorePlugin.getLogger(LocalReconfigureThread.class).error(ex.getMessage(), ex);
        _localReconfigFinishedLatch.countDown();
      } finally {
        RECONFIG_IN_PROGRESS = false;
      }

      try {
        // Reactivation happens after the latch has already been counted down.
        PlatformLogicPlugin.getProjectManager().activateProject(oldProject);

        // The viewer refresh must run on the UI thread, not this worker thread; the problems and
        // build results views show the restored project's markers again.
        Display.getDefault().asyncExec(new Runnable() {
          @Override
          public void run() {
            ProjectViewManager.refreshViewer();
            IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            // With no active workbench window an empty array is iterated, so only the project
            // viewer is refreshed.
            for (IViewReference view : window == null ? new IViewReference[0] : window.getActivePage().getViewReferences()) {
              if (view.getView(false) instanceof PlatformProblemView) {
                ((PlatformProblemView) view.getView(false)).refreshViewer();
              }
            }
          }
        });
      } catch (PASException pe) {
        ExceptionLogger.logException(pe);
        // A failed reactivation is rethrown unchecked and ends this thread with an uncaught
        // exception.
        throw new RuntimeException(pe);
      }
    }
  }

  /**
   * Internal class for managing progress of the Runtime reconfigure process.
   */
  public class LocalReconfigureProgress implements IRunnableWithProgress {

    /**
     * @see IRunnableWithProgress#run(IProgressMonitor)
     * @throws InterruptedException
     * @throws InvocationTargetException
     */
    public void run(final IProgressMonitor monitor)
        throws InvocationTargetException, InterruptedException {

      try {
        // UNKNOWN gives an indeterminate progress bar, since the steps report no amount of work.
        monitor.beginTask(Messages.ProgressBar_AccessingDevices, IProgressMonitor.UNKNOWN);

        // Unlike the thread path, a hidden active project is restored as it is.
        IPasProject oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

        createProjectWithNetworkScanDevices(_devices);

        // The download is attempted only when the build did not fail.
        if (buildLocalRT())
          _downloadStatus = Status.FAILED;
        else
          _downloadStatus = downloadToLocalRT();

        // The temporary project is deleted before the old project is reactivated. The finally
        // block calls the delete again, which does nothing if this first call succeeded, because
        // _tempProject is then null.
        deleteTempProjFolder();
        PlatformLogicPlugin.getProjectManager().setProjectActive(oldProject);

        monitor.done();
        // Counted down here on the normal path and in the catch block on any exception.
        _localReconfigFinishedLatch.countDown();
        if (_downloadStatus == Status.SUCCEEDED)
          RECONFIG_COMPLETED = true;
      } catch (Exception ex) {
        ExceptionLogger.logException(ex);
        PlatformCorePlugin.getLogger(LocalReconfigureProgress.class).error(ex.getMessage(), ex);
        _localReconfigFinishedLatch.countDown();
      } finally {
        RECONFIG_IN_PROGRESS = false;
        deleteTempProjFolder();
      }
    }
  }

  /**
   * Create project in the _tempProj directory, with the devices from the networkScan.
   * 
   * @param devices ArrayList<NetworkOnlineDeviceEntry>
   * @return {@link IPasProject}
   */
  public IPasProject createProjectWithNetworkScanDevices(ArrayList<NetworkOnlineDeviceEntry> devices) {
    // Read before the temporary project becomes active. It is used only when the device count is
    // not one, as the source of the SNTP settings.
    IPasProject oldProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    // A temporary project left from an earlier run is deleted first, since only one is tracked.
    if (_tempProject != null)
      deleteTempProjFolder();

    // The folder PILZ_RT_DIR/_tempProj/; the project name is the current time in milliseconds.
    _tempProject = ((ProjectManager) PlatformUIPlugin.getProjectManager()).createProject(
        new StringBuilder(String.valueOf(PILZ_RT_DIR)).append(File.separator).append(TEMP_PROJ_DIR).append(File.separator).toString(),
        Long.toString(System.currentTimeMillis()), true, "", "", null, true);

    ((PasProject) _tempProject).setVersionBuiltWith("tempPrj");
    // Hidden from the GUI. The thread path treats a hidden active project as none when it restores
    // the previous project.
    _tempProject.setHiddenInGui(true);
    // Activated here so that setLocalProjectSNTPProperties, which reads the active project, writes
    // to the temporary project.
    PlatformLogicPlugin.getProjectManager().setProjectActive(_tempProject);
    ProjectCompatibilityManager.setCurrentVersion(_tempProject, 1);

    // create "NetworkScan" devices in _tempProj
    for (NetworkOnlineDeviceEntry currDevice : devices) {
      // Each device is created in its own try, so a failing entry is logged and skipped while the
      // remaining devices are still added.
      try {
        createDeviceInProject(_tempProject, currDevice);
      } catch (Exception ex) {
        ExceptionLogger.logException(ex);
        PlatformCorePlugin.getLogger(LocalRuntimeSystemReconfigManager.class).error(ex.getMessage(),
            ex);
      }
    }
    try {
      // Example: a single scanned device gets fixed, disabled SNTP values after its SNTP device is
      // looked up. Two or more devices copy the SNTP settings from the previously active project,
      // and an empty list also takes the else branch.
      if (devices.size() == 1) {
        setLocalPCSNTPProperties(_tempProject, devices.get(0));
      } else {
        setLocalProjectSNTPProperties(oldProject);
      }
    } catch (Exception ex) {
      ExceptionLogger.logException(ex);
      PlatformCorePlugin.getLogger(LocalRuntimeSystemReconfigManager.class).error(ex.getMessage(),
          ex);
    }
    return _tempProject;
  }

  private void setLocalPCSNTPProperties(IPasProject pasProject, NetworkOnlineDeviceEntry pcDevice) {
    // The SNTP device is looked up by device name in the given project. When none exists,
    // Assert.isNotNull throws AssertionFailedException before any property is set, and the caller
    // logs it.
    ISntpDevice sntpDev = PASServicePlugin.getPASService(ISntpDeviceService.class)
        .getSntpDevice(pasProject, pcDevice.getDeviceName());

    Assert.isNotNull(sntpDev);

    pasProject.setInternalProperty("SNTP_ENABLED",
        String.valueOf(false));
    pasProject.setInternalProperty("EXTERNAL_SNTP_SERVER",
        String.valueOf(false));
    pasProject.setInternalProperty("SNTP_CLIENT_PORT",
        "0");
    pasProject.setInternalProperty("SNTP_CLIENT_IPADDRESS",
        "0.0.0.0");

  }

  /**
   * If available, set the corresponding SNTP properties from the oldProject, otherwise set them to
   * default values
   * 
   * @param oldProject IPasProject
   */
  private void setLocalProjectSNTPProperties(IPasProject oldProject) {
    // get new local project
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();

    // Without an old project the defaults at the end apply.
    if (oldProject != null) {
      // check if SNTP is already configured on the old Project
      String sntpEnabled =
          oldProject.getInternalProperty("SNTP_ENABLED");
      // Only the text true, in any letter case, enables copying; false, an empty value, a missing
      // value or other text falls through to the defaults. Example: TRUE copies the four
      // properties, while yes does not.
      boolean isSNTPAvailable =
          (sntpEnabled != null && !sntpEnabled.isEmpty()) ? Boolean.parseBoolean(sntpEnabled)
              : false;

      if (isSNTPAvailable) {
        // get SNTP enabled state from the "old" project
        String sntpEnabledProperty =
            oldProject.getInternalProperty("SNTP_ENABLED");
        if (sntpEnabledProperty == null) {
          pasProject.setInternalProperty("SNTP_ENABLED",
              String.valueOf(false));
        } else
          pasProject.setInternalProperty("SNTP_ENABLED",
              sntpEnabledProperty);

        // check if the SNTP Server is internal or external from the "old" project
        String sntpHasExternalServerProperty =
            oldProject.getInternalProperty("EXTERNAL_SNTP_SERVER");
        // Each remaining property is copied when present and otherwise given its default, so a
        // partial old configuration still yields a full set.
        if (sntpHasExternalServerProperty == null) {
          pasProject.setInternalProperty("EXTERNAL_SNTP_SERVER",
              String.valueOf(false));
        } else
          pasProject.setInternalProperty("EXTERNAL_SNTP_SERVER",
              sntpHasExternalServerProperty);

        // get SNTP Server Port from the "old" project
        String sntpPortProperty =
            oldProject.getInternalProperty("SNTP_CLIENT_PORT");
        if (sntpPortProperty == null) {
          pasProject.setInternalProperty("SNTP_CLIENT_PORT", "0");
        } else
          pasProject.setInternalProperty("SNTP_CLIENT_PORT",
              sntpPortProperty);

        // get IP Address of the SNTP Server from the "old" project
        String sntpServerIpProperty =
            oldProject.getInternalProperty("SNTP_CLIENT_IPADDRESS");
        if (sntpServerIpProperty == null) {
          pasProject.setInternalProperty("SNTP_CLIENT_IPADDRESS", "0.0.0.0");
        } else
          pasProject.setInternalProperty("SNTP_CLIENT_IPADDRESS",
              sntpServerIpProperty);

        // Returning here skips the default values below.
        return;
      }
    }
    // Defaults: SNTP disabled, no external server, port 0 and address 0.0.0.0.
    pasProject.setInternalProperty("SNTP_ENABLED",
        String.valueOf(false));
    pasProject.setInternalProperty("EXTERNAL_SNTP_SERVER",
        String.valueOf(false));
    pasProject.setInternalProperty("SNTP_CLIENT_PORT", "0");
    pasProject.setInternalProperty("SNTP_CLIENT_IPADDRESS", "0.0.0.0");
  }

  /**
   * Create a device with the information from the scanned Device in order to create SSP_ID for the
   * build process.
   *
   * @param project IPasProject
   * @param scannedDevice NetworkOnlineDeviceEntry
   */
  private void createDeviceInProject(IPasProject project, NetworkOnlineDeviceEntry scannedDevice) {
    // Without the device creation service no device is added, and the method returns silently.
    ICreateEngDevice createEngDeviceService = (ICreateEngDevice) PASServicePlugin
        .getPASService(ICreateEngDevice.class.getName());
    if (createEngDeviceService == null)
      return;

    String productClass =
        DDFGatewayProxy.getDDFService().getProductClass(scannedDevice.getDeviceOrderNumber());
    // First branch: the product class maps to a device class and the order number is a PMI device,
    // so the device is created with its scanned order number.
    if (DDFGatewayProxy.getDDFService().getDeviceClassFromProductClass(productClass) != null
        && DDFGatewayProxy.getDDFService().isPMIDevice(scannedDevice.getDeviceOrderNumber())) {
      createEngDeviceService
          .createSSPDevice(project, scannedDevice.getDeviceOrderNumber(),
              scannedDevice.getDeviceName(),
              scannedDevice.getReleaseCycleNumber(), scannedDevice.getDeviceIP(),
              scannedDevice.getProductInformation().getSerialNumber(), "", "")
          .convertToIPASDevice();
    } else {
      // An order number of "0" is also kept as scanned.
      if (scannedDevice.getDeviceOrderNumber().equals("0")) {
        createEngDeviceService
            .createSSPDevice(project, scannedDevice.getDeviceOrderNumber(),
                scannedDevice.getDeviceName(),
                scannedDevice.getReleaseCycleNumber(), scannedDevice.getDeviceIP(),
                scannedDevice.getProductInformation().getSerialNumber(), "", "")
            .convertToIPASDevice();
      } else {
        // Any other order number is replaced by the fixed value 312070. Unlike the other branches,
        // this result is not passed to convertToIPASDevice.
        createEngDeviceService
            .createSSPDevice(project, "312070", scannedDevice.getDeviceName(),
                scannedDevice.getReleaseCycleNumber(), scannedDevice.getDeviceIP(),
                scannedDevice.getProductInformation().getSerialNumber(), "", "");
      }
    }
  }

  /**
   * Build the local runtime system of the _tempProj project.
   * 
   * @return true if the build failed, false otherwise
   */
  public boolean buildLocalRT() {
    try {
      // The temporary project must exist first; otherwise this throws and the catch reports a
      // failed build. The build output goes to its bin folder, which downloadToLocalRT later
      // reads.
      IFolder binFolder = _tempProject.getFolder("bin");
      File binDir = new File(binFolder.getLocation().toOSString());

      IExtensionRegistry registry = Platform.getExtensionRegistry();
      // A missing registry or extension point returns false, which callers treat as a build that
      // did not fail, so they go on to the download.
      if (registry == null) {
        return false;
      }

      IExtensionPoint extensionPoint =
          registry.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider");
      if (extensionPoint == null || extensionPoint.getConfigurationElements().length == 0) {
        return false;
      }

      BuildSystemProviderModel buildSysProvider;
      buildSysProvider =
          new BuildSystemProviderModel(extensionPoint.getConfigurationElements()[0]);
      buildSysProvider.reconfigureLocalRTS(binDir.getAbsolutePath());

      // On success the device name and the distribution list names are stored on the project.
      // downloadToLocalRT reads the device name and the local list back from these properties.
      if (buildSysProvider.getBuildState() == IBuildSystemProvider.BuildState.Success) {

        _tempProject.setProperty(IPasProject.Prop.BUILD_DEVICE_NAME,
            buildSysProvider.getNameOfDeviceToolIsRunningOn());
        _tempProject.setProperty(IPasProject.Prop.BUILD_DOC_DIST_LIST,
            buildSysProvider.getDocumentDistributionListDocumentName());
        _tempProject.setProperty(IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST,
            buildSysProvider.getLocalDocumentDistributionListDocumentName());
      }

      // Only the Fail state counts as a failure; any other state returns false.
      if (buildSysProvider.getBuildState() == IBuildSystemProvider.BuildState.Fail)
        return true;
      else
        return false;
    } catch (Exception ex) {
      ExceptionLogger.logException(ex);
      PlatformCorePlugin.getLogger(LocalRuntimeSystemReconfigManager.class).error(ex.getMessage(),
          ex);
      // An exception counts as a failed build, so no download follows.
      return true;
    }
  }

  /**
   * Downloads the binaries for the local runtime system.
   * 
   * @return {@link Status}
   */
  public DownloadBinariesJob.Status downloadToLocalRT() {
    // Stored in the static field and used as the directory of binaries to download.
    _tempProjFolder = _tempProject.getFolder("bin");
    // The server ID comes from the build device name set by a successful buildLocalRT, so the
    // build must run first.
    DownloadBinariesJob job = new DownloadBinariesJob(
        SSPIDutil.getProjectServerId(_tempProject.getProperty(IPasProject.Prop.BUILD_DEVICE_NAME)),
        _tempProjFolder.getLocation().toOSString(), null,
        _tempProject.getProperty(IPasProject.Prop.BUILD_DOC_LOCAL_DIST_LIST),
        _checkOPC);

    try {
      // A job whose canContinue reports CANCELLED is not run, and its current status is returned.
      if (job.canContinue() != Status.CANCELLED)
        job.run(new NullProgressMonitor());
    } catch (Exception e) {
      // An exception during the run is logged, and the job's status at that point is still
      // returned.
      ExceptionLogger.logException(e);
      System.out.println("================= DOWNLOAD CANCELLED =================");
    }
    if (job.getStatus() == Status.SUCCEEDED) {
      System.out.println("================= DOWNLOAD SUCCEEDED =================");
    } else if (job.getStatus() == Status.FAILED) {
      System.out.println("================= DOWNLOAD FAILED =================");
    }

    return job.getStatus();
  }

  /**
   * @return the latest reconfig state of the local runtime system.
   */
  public Status getReconfigStatus() {
    // Set by both run paths; it is null until a run has assigned it.
    return _downloadStatus;
  }

  public static IPasProject getTempProject() {
    // May be null before any creation or after a deletion.
    return _tempProject;
  }

  public static void deleteTempProjFolder() {
    try {
      // Deletion happens only while the project is still registered under its name; otherwise
      // _tempProject is left as it is.
      if (_tempProject != null && (PlatformLogicPlugin.getProjectManager()
          .getProjectByName(_tempProject.getName()) != null)) {
        _tempProject.unLock();
        _tempProject.saveAllResources();
        // The predelete event is sent before deleteProject, so listeners receive it while the
        // project still exists.
        PasNotifier.getInstance().sendEvent(new PasEvent(
            "com.dravera.pas.platform.logic.project.predelete", _tempProject));
        PlatformLogicPlugin.getProjectManager().deleteProject(_tempProject, true);
        // Cleared only after a successful delete. If any step throws, the field keeps the project
        // and a later call tries again.
        _tempProject = null;
      }
    } catch (IOException ioEx) {
      ExceptionLogger.logException(ioEx);
    } catch (Exception ex) {
      ExceptionLogger.logException(ex);
    }
  }

}
