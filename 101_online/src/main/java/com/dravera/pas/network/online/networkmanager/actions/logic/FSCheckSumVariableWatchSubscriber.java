/*
 * Listens for watched-value updates of a device's FS checksum variable. It stores the value as
 * decimal text and counts down a latch supplied by the caller, so a thread waiting on that latch
 * can read the value. Subscribe and unsubscribe responses are ignored, and only getFsCrc exposes
 * the result.
 */
package com.dravera.pas.network.online.networkmanager.actions.logic;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;

/**
 * Watch subscription for the fs project crc.
 */
public class FSCheckSumVariableWatchSubscriber implements IVariableWatchSubscriptioner {

  /**
   * Owned by the caller. It is counted down once per matching value, and extra count-downs after
   * it reaches zero have no effect.
   */
  private CountDownLatch _latch;

  private static Logger logger = null;

  /**
   * Written on the notification thread and read by getFsCrc. It stays null until the first
   * matching value arrives.
   */
  private String _fsCrc;

  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(FSCheckSumVariableWatchSubscriber.class);
    }
    return logger;
  }

  public FSCheckSumVariableWatchSubscriber(CountDownLatch latch) {
    this._latch = latch;
  }

  @Override
  public void handleNewValues(WatchedValues values) {

    // Every value in the batch is processed. If several match, the last one wins and the latch is
    // counted down for each.
    for (WatchedValue watchedVal : values.getValues()) {

      AValue newValue = watchedVal.getValue();

      // Only an exact UDIntValue class match counts. Subclasses, other value types and no value
      // (a variable the device does not hold) are ignored and do not release the latch.
      if (newValue != null && newValue.getClass() == UDIntValue.class) {

        // A value of 123456 is stored as the text "123456".
        long longNum = ((UDIntValue) newValue).getValue();

        // Stored before countDown. A latch count-down happens-before a successful await returns,
        // so a thread released by await sees this value.
        this._fsCrc = Long.toString(longNum);

        this._latch.countDown();

      }
    }
  }

  @Override
  public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors) {
    // not used
  }

  @Override
  public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
    // not used
  }

  @Override
  protected void finalize() throws Throwable {

    super.finalize();

  }

  public String getFsCrc() {
    // Null if no UDIntValue has been received yet.
    return this._fsCrc;
  }

}
