/*
 * Tracks one device's LED-state variable watch: each subscriber instance receives watch callbacks
 * for its device, copies the watched values into the device entry, and keeps a per-device deadline
 * in one monitor thread shared by all instances. Every error-free batch of values pushes that
 * deadline forward. When the monitor finds a deadline passed, it asks the LED-state process
 * manager's current process to unsubscribe the device and drops the device from its map. An
 * unsubscribe response also drops the device. The monitor thread ends once its map empties, and
 * the next registration builds and starts a fresh one.
 */
package com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValue;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;

public class LEDStatesVariableWatchSubscriber implements IVariableWatchSubscriptioner {

    /**
     * Shared by every instance and replaced under _lock in registerDevice;
     * handleUnsubscribeResponse reads it without the lock.
     */
    private static volatile ResponseMessageTimerThread _responseTimeoutTimer;
    /**
     * Guards creating and starting the monitor thread and removing devices from its map, so a
     * removal that empties the map cannot interleave with a registration.
     */
    private static final Object _lock = new Object();

    private NetworkOnlineDeviceEntry _onlineDevice;
    private static Logger logger = null;
    /**
     * Set by a successful subscribe response; cleared by setUnsubscriptionPending and by any
     * unsubscribe response.
     */
    private boolean _watching = false;
    private boolean _unsubscriptionPending = false;
    /**
     * Deadline length in milliseconds, added to the current time on each refresh: 5,000 + 2,000 =
     * 7,000 by default, replaced by the constructor's timeout when that is positive.
     */
    private long offset = 5 * 1000 + 2 * 1000;

    public static Logger getLogger() {
        // Looked up on the first call and reused afterwards.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(LEDStatesVariableWatchSubscriber.class);
        }

        return logger;
    }

    /*
     * Cancels the variable-watch subscription of a device with which communication has been lost
     */
    private class DisableDeviceTimerTask extends TimerTask {

        private NetworkOnlineDeviceEntry _onlineDevice;

        public DisableDeviceTimerTask(NetworkOnlineDeviceEntry onlineDevice) {
            _onlineDevice = onlineDevice;
        }

        /**
         * Called directly on the monitor thread rather than through a Timer, so it finishes before
         * the device is removed from the deadline map.
         */
        @Override
        public void run() {
            getLogger().log(UserActions.DEBUG, "DisableDeviceTimerTask : Lost communciations with device, " + _onlineDevice.getDeviceName());

            try {
                // With no current LED watch process there is nothing to unsubscribe from, so the
                // task returns after the first log line.
                if (LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess() == null) {
                    return;
                }

                getLogger().debug("Contact with device " + _onlineDevice.getDeviceName() + " has been lost. Cancelling variable-watch subscription for device.");
                LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().getSubscriptionServerForDevice(this._onlineDevice.getDeviceName());
                LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeForDevice(_onlineDevice);
            } catch (Exception ex) {
                ExceptionLogger.logException(ex);
                getLogger().log(UserActions.USER_ACTION, "Cannot unsubscribe from disconnected device " + _onlineDevice.getDeviceName());
            }
        }
    }

    /*
     * A thread that monitors communciation with devices, if for a given time no communciation with a device occurs, the thread
     * cancels the subscription of that device and stops tracking it
     */
    private class ResponseMessageTimerThread extends Thread {

        private boolean _runThread = true;
        /**
         * Maps each device to its deadline in epoch milliseconds; written from callback threads
         * and read by this thread.
         */
        private ConcurrentMap<NetworkOnlineDeviceEntry, Long> deviceTimeoutMap;

        public ResponseMessageTimerThread() {
            super("Device communications timer");
            deviceTimeoutMap = new ConcurrentHashMap<NetworkOnlineDeviceEntry, Long>();
            deviceTimeoutMap.clear();
        }

        @Override
        public void run() {
            getLogger().log(UserActions.DEBUG, "Device Response message timer thread started!");

            // Each pass walks the map's live view; when the map is empty the pass does nothing and
            // the loop starts again straight away, ending only once _runThread is false.
            while (_runThread) {
                try {
                    for (Map.Entry<NetworkOnlineDeviceEntry, Long> entry : deviceTimeoutMap.entrySet()) {
                        NetworkOnlineDeviceEntry onlineDevice = entry.getKey();

                        // Another thread may have removed the last device after this entry was
                        // handed out; an empty map here is signalled with a NullPointerException
                        // so the handler below stops the thread.
                        if (!deviceTimeoutMap.isEmpty()) {
                            // the entry's deadline, also when another thread removed the device meanwhile
                            long deviceTime = entry.getValue();
                            long currentTime = new Date().getTime();

                            // Strictly after the deadline: a refresh at 10,000 ms with the default
                            // offset gives 17,000, so a check at 17,000 keeps the device and one
                            // at 17,001 disables it.
                            if (currentTime > deviceTime) {
                                DisableDeviceTimerTask disableDeviceTimerTask = new DisableDeviceTimerTask(onlineDevice);
                                disableDeviceTimerTask.run();
                                getLogger().debug(
                                        "Device timed out: " + onlineDevice.getDeviceName() + " hashcode " + onlineDevice.hashCode() + " current time "
                                                + currentTime + " device time " + deviceTime);
                                // Removing after the disable task also interrupts this thread when
                                // this was the last device.
                                removeDevice(onlineDevice);
                            }
                        } else {
                            getLogger().debug("Empty map in for loop happened");
                            throw new NullPointerException("map is empty!");
                        }

                    }

                } catch (NullPointerException e) {

                    // A non-empty map means the exception came from elsewhere in the pass, so it
                    // is logged and the loop goes on; an empty map ends the thread. _onlineDevice
                    // here is the field of the subscriber whose registration created this thread.
                    if (deviceTimeoutMap != null && deviceTimeoutMap.size() > 0) {
                        ExceptionLogger.logException(e);
                        getLogger().log(
                                UserActions.ERROR, "Unexpected Exception in device communication monitoring thread for the device "
                                        + _onlineDevice.getDeviceName());
                    } else {
                        this.interrupt();
                    }

                }
            }

            getLogger().log(UserActions.DEBUG, "LEDStatesVeriableWatchSubscriber : Response message timer thread stopped!");
        }

        /**
         * Also clears _runThread, so the loop ends after its current pass even though nothing in
         * it waits on the interrupt.
         */
        @Override
        public void interrupt() {
            this._runThread = false;
            super.interrupt();
        }

        public void removeDevice(NetworkOnlineDeviceEntry onlineDevice) {
            getLogger().debug("Remove Device : " + onlineDevice.getDeviceName() + " hashcode " + onlineDevice.hashCode());

            synchronized (_lock) {
                deviceTimeoutMap.remove(onlineDevice);

                // Stopping when empty means a later registerDevice finds the thread interrupted or
                // terminated and builds a new one.
                if (deviceTimeoutMap.size() <= 0) {
                    interrupt();
                }
            }
        }

        public void updateDeviceTimer(NetworkOnlineDeviceEntry onlineDevice, long deviceOffset) {

            long timestamp = new Date().getTime();
            getLogger()
                    .debug("Update Device : " + onlineDevice.getDeviceName() + " hashcode " + onlineDevice.hashCode() + " time: "
                            + timestamp);

            // Replaces any earlier deadline for an equal device key, so each call moves the
            // deadline forward instead of adding an entry.
            deviceTimeoutMap.put(onlineDevice, timestamp + deviceOffset);
        }
    }

    /**
     * A non-positive timeout keeps the 7,000 ms default.
     */
    public LEDStatesVariableWatchSubscriber(NetworkOnlineDeviceEntry onlineDevice, int timeout) {
        _onlineDevice = onlineDevice;

        if (timeout > 0) {
            offset = timeout;
        }

        // Refreshes the deadline, creating the thread first if needed.
        registerDevice(onlineDevice);
    }

    private void registerDevice(NetworkOnlineDeviceEntry device) {
        // One timer thread is shared by all subscribers through the static volatile field. The
        // check runs under the lock so concurrent callers create at most one replacement.
        synchronized (_lock) {
            ResponseMessageTimerThread timer = _responseTimeoutTimer;
            // A thread that was interrupted or has finished is not reused, since its loop has
            // stopped or is about to.
            if (timer == null || timer.isInterrupted() || timer.getState() == Thread.State.TERMINATED) {
                timer = new ResponseMessageTimerThread();
                _responseTimeoutTimer = timer;
            }
            // The device is registered before start, so a new thread's first pass already sees it.
            timer.updateDeviceTimer(device, offset);
            // Only a freshly built thread is started; a running one picks up the new deadline on
            // its next pass.
            if (timer.getState() == Thread.State.NEW) {
                timer.start();
            }
        }
    }

    @Override
    public void handleNewValues(WatchedValues values) {
        try {
            // Null batches and batches carrying an error neither refresh the deadline nor touch
            // the device, so a device sending only errors times out.
            if (values != null && values.getError() == null) {
                getLogger().debug("LEDStatueVariableWatchSubscriber : updating device timer " + _onlineDevice.getDeviceName());
                registerDevice(_onlineDevice);
                _onlineDevice.setCommunicationAllowed(true);
                processNewValues(values);
            }

        } catch (RejectedExecutionException rejectedEx) {
            // Either exception is logged as handled, and the steps of this call after the throwing
            // one are skipped.
            ExceptionLogger.handledException("RejectedExecutionException: No need to update this LED", rejectedEx);
        } catch (IllegalThreadStateException illegalThreadState) {
            ExceptionLogger
                    .handledException(
                            "IllegalThreadStateException: Communciation timeout thread already started, this is not an issue", illegalThreadState);
        }
    }

    public boolean isWatching() {
        return _watching;
    }

    public boolean isUnsubscriptionPending() {
        return _unsubscriptionPending;
    }

    /**
     * Marks a pending unsubscription; either response callback clears the pending flag again.
     */
    public void setUnsubscriptionPending() {
        this._watching = false;
        this._unsubscriptionPending = true;
    }

    private void processNewValues(WatchedValues values) throws RejectedExecutionException {

        // An empty batch re-applies the last stored batch: after a batch setting a variable to 3,
        // an empty batch writes 3 again. When nothing is stored yet, even an empty batch is
        // stored.
        if (values.getValues().size() == 0 && lastWatchedValues != null) {
            processNewValues2(lastWatchedValues);
        } else {
            processNewValues2(values);
            lastWatchedValues = values;
        }
    }

    private WatchedValues lastWatchedValues = null;

    private void processNewValues2(WatchedValues values) {
        for (WatchedValue watchedVal : values.getValues()) {
            String fqVarName = watchedVal.getFullyQualifiedVariableName();
            AValue newValue = watchedVal.getValue();

            // Entries without a value leave the device's parameter as it was.
            if (newValue != null) {
                Integer data;
                short num = 0;

                // Types are matched by exact class, so subclasses and any other value types are
                // skipped; USINT values are stored as int, the others as strings, e.g. a BOOL true
                // as "true" and a UDINT 4000000000 as "4000000000".
                if (newValue.getClass() == USIntValue.class) {
                    num = ((USIntValue) newValue).getValue();
                    data = new Integer(new Short(num).intValue());
                    _onlineDevice.setVariableWatchParameter(fqVarName, data.intValue());
                } else if (newValue.getClass() == StringValue.class) {
                    String stringData = ((StringValue) newValue).getValue();
                    _onlineDevice.setVariableWatchParameter(fqVarName, stringData);
                } else if (newValue.getClass() == BoolValue.class) {
                    boolean d = ((BoolValue) newValue).getValue();
                    String data2 = Boolean.toString(d);
                    _onlineDevice.setVariableWatchParameter(fqVarName, data2);
                } else if (newValue.getClass() == UDIntValue.class) {
                    long udintvalue = ((UDIntValue) newValue).getValue();
                    String data2 = Long.toString(udintvalue);
                    _onlineDevice.setVariableWatchParameter(fqVarName, data2);
                }
            }
        }

    }

    @Override
    public void handleSubscribeResponse(DebugError subscriptionError, List<VariableError> varErrors) {
        // Any subscribe response clears the pending flag; only a success sets _watching, and a
        // failure is logged without changing it.
        _unsubscriptionPending = false;

        if (subscriptionError == null) {
            _watching = true;
        } else {
            if (subscriptionError.getCode() == OnlineErrorCodes.RTS_INVALID_PARAMETER) {
                getLogger().debug("======> OnlineErrorCodes.RTS_INVALID_PARAMETER ON : " + _onlineDevice.getDeviceName());
            } else {

                getLogger().debug("Subscription failed");
                getLogger().debug("OnlineErrorCode: " + subscriptionError.getCode());
                getLogger().debug("Message: " + subscriptionError.getMessage());
            }
        }
    }

    @Override
    public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
        // An unsubscribe response, with or without an error, resets the device: communication is
        // disallowed and its LED states are cleared.
        _unsubscriptionPending = false;
        _watching = false;
        _onlineDevice.setCommunicationAllowed(false);
        _onlineDevice.clearLEDStates();

        // Read once into a local so the state check and the removal use the same thread object
        // even if registerDevice swaps the field meanwhile.
        ResponseMessageTimerThread localTimerRef = _responseTimeoutTimer;

        // A finished thread no longer polls its map, so removal is skipped; removing the last
        // device from a live thread stops it.
        if (localTimerRef.getState() != Thread.State.TERMINATED) {
            localTimerRef.removeDevice(_onlineDevice);
        }
    }

}
