/*
 * Reads one device's FS project checksum and returns it as decimal text, or null if nothing
 * arrives within five seconds. It subscribes an FSCheckSumVariableWatchSubscriber to the checksum
 * variable through the first registered "PLC Debugger", then waits on a one-count latch that the
 * listener shares. After the wait it unsubscribes and schedules a background job that, five
 * seconds later, removes the listener from every matching debugger. As a Callable, instances can
 * run in parallel on a thread pool, one per device.
 */
package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptionServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.watch.EntityType;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchRequest;
import com.dravera.pas.hal.debug.core.strategies.poll.AdaptivePollStrategy;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Reads the FS project CRC of a device.
 */
public class GetDeviceProjectCrc implements Callable<String> {

  /**
   * Set only when a debugger's watch feature returned a server. It stays null if no suitable
   * debugger exists or setup failed, and then no unsubscribe is sent.
   */
  private IVariableWatchSubscriptionServer _server;

  private String _deviceName;

  private String _deviceOrderNo;

  private static Logger logger = null;
  /**
   * Kept as a field so the delayed disposal job can still remove this listener after call has
   * returned.
   */
  private FSCheckSumVariableWatchSubscriber crcListener;

  public static Logger getLogger() {

    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(GetDeviceProjectCrc.class);
    }

    return logger;
  }

  public GetDeviceProjectCrc(String deviceName, String deviceOrderNo) {
    this._deviceName = deviceName;
    this._deviceOrderNo = deviceOrderNo;

  }

  @Override
  public String call() throws Exception {

    // A count of one: the first matching value received by the listener releases the wait.
    CountDownLatch responseReceivedLatch = new CountDownLatch(1);

    // If setup finds no PLC debugger or throws, nothing counts the latch down, so the await below
    // runs its full timeout.
    setUpVariableWatchSubscriptions(responseReceivedLatch);

    // True if a value arrived within five seconds, false on timeout. An interrupt surfaces as
    // InterruptedException from call.
    boolean success = responseReceivedLatch.await(5, TimeUnit.SECONDS);

    if (_server != null) {
      _server.unsubscribeWatchList();
    }

    // The listener is removed by a background job rather than here, so call returns without
    // waiting for the removal.
    Job delayedJob = new Job("Delayed subscription server disposal") {
      @Override
      protected IStatus run(IProgressMonitor monitor) {
        List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
        for (ADebugger debugger : debuggers) {
          // Unlike setup, which stops at the first "PLC Debugger", removal runs over every
          // debugger with that name.
          if (debugger != null && debugger.getName().equals("PLC Debugger")) {
            if (debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {

              IVariableWatchFeature _vwFeature = debugger.getVariableWatchFeature();
              _vwFeature.removeVariableWatchSubscriptioner(crcListener);
            }
          }
        }
        return Status.OK_STATUS;
      }
    };

    // Marked as a system job, which Eclipse treats as internal and does not show as a normal user
    // job.
    delayedJob.setSystem(true);
    // Removal starts 5000 ms after scheduling, well after call has returned its result.
    delayedJob.schedule(5000);

    if (success) {
      // crcListener is non-null here because only that listener can count the latch down.
      return crcListener.getFsCrc();
    }

    // No value received in time.
    return null;

  }

  /**
   * Registers the checksum listener and subscribes the watch list. Failures are logged and not
   * rethrown, so call then just times out and returns null.
   */
  private void setUpVariableWatchSubscriptions(CountDownLatch responseReceivedLatch) {

    try {
      List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();

      // Only the first PLC debugger is used.
      for (ADebugger debugger : debuggers) {
        if (debugger != null && debugger.getName().equals("PLC Debugger")) {
          if (debugger.isSupportedFeature(ADebugger.FeatureType.VariableWatchFeature)) {
            crcListener = new FSCheckSumVariableWatchSubscriber(responseReceivedLatch);

            IVariableWatchFeature _vwFeature = debugger.getVariableWatchFeature();
            this._server = _vwFeature.addVariableWatchSubscriptioner(crcListener);
            if (this._server != null) {
              ArrayList<WatchRequest> watchRequests = new ArrayList<WatchRequest>();

              // For a device named "plc1", the requested variable is
              // "pss4000.net.plc1.Device:DeviceProject:ChecksumFS".
              watchRequests.add(new WatchRequest("pss4000.net." + this._deviceName + ".Device:" + "DeviceProject:" + "ChecksumFS", this._deviceName,
                  this._deviceOrderNo, false, EntityType.DEVICE_MANAGER));
              this._server.subscribeWatchList(watchRequests, new AdaptivePollStrategy(5000));
            }
          }
          // Returns after the first "PLC Debugger", even when that debugger lacks the watch
          // feature, so later debuggers are never tried.
          return;
        }
      }
    } catch (Exception ex) {
      ExceptionLogger.logException(ex);
      PlatformCorePlugin.getLogger(GetDeviceProjectCrc.class).error(ex.getMessage(), ex);
    }
  }

}
