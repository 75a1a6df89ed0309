/*
 * Sets the device key property on a set of devices one at a time through a communication service,
 * waiting for each reply before sending the next. setKeyOnDevices registers a Pending
 * DeviceKeyProperty under each message's request ID, sends the message, then blocks on a one-slot
 * queue. receive, called back by the service, parses the reply, records Success or Failed on that
 * entry and queues it to wake the loop. While a run is Running, setTimeout, setService and another
 * setKeyOnDevices throw IllegalStateException.
 */
package com.dravera.pas.network.online.runtimeinterface;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class DeviceKeyPropertyManager implements IListener {
    private IService _service;
    /**
     * Keyed by request ID. As a TreeMap, values() lists entries in ascending request-ID order and
     * is a live view, so the next run's clear() also empties a collection returned earlier.
     */
    private Map<Integer, DeviceKeyProperty> _propertyRequests;
    /**
     * Capacity 1: hands the entry just answered from receive to the waiting loop. add throws
     * IllegalStateException if an entry is still waiting there.
     */
    private BlockingQueue<DeviceKeyProperty> _processedResponse;

    public static enum Status {
        Idle, Running
    };

    /**
     * Null until the first run. The checks test only for Running, so null behaves as idle.
     */
    private Status _status;
    /**
     * This limit applies to each device's wait, not to the whole run. Three devices each answering
     * just under 30 s keep a run going about 90 s.
     */
    private int _timeoutMilliSeconds = 30000;
    private static Logger logger = null;

    // Messages and error strings
    private static final String DEVICEKEY_PROPERTY = "devicekey";

    private static final String SERVICE_RUNNING = "DeviceKeyPropertyManager.setService: already running !";
    private static final String TIMEOUT = "setKeyOnDevices timeout waiting for reponse: stopping set device key.";
    private static final String THREAD_INTERRUPTED = "setKeyOnDevices interrupted: continuing set device key for remaining devices.";
    private static final String SEND_FAILED = "Socket send failed: continuing set device key for remaining devices.";
    private static final String MALFORMED_RESPONSE = "Set key response malformed: continuing set device key for remaining devices.";

    public DeviceKeyPropertyManager() {
        _service = ServiceProvider.getInstance().getService(10);
        _propertyRequests = new TreeMap<Integer, DeviceKeyProperty>();
        _processedResponse = new ArrayBlockingQueue<DeviceKeyProperty>(1);
    }

    public void setTimeout(int timeoutMilliSeconds) {
        if (_status == Status.Running) {
            throw new IllegalStateException(SERVICE_RUNNING);
        }

        _timeoutMilliSeconds = timeoutMilliSeconds;
    }

    // Releases the prior service and replaces it
    public void setService(IService newService) {
        if (_status == Status.Running) {
            throw new IllegalStateException(SERVICE_RUNNING);
        }

        _service.release();
        _service = newService;
    }

    /**
     * Returns one entry per device tried. With an empty set nothing is sent, the service is still
     * released and the collection is empty.
     */
    public Collection<DeviceKeyProperty> setKeyOnDevices(Set<String> deviceNames, String key) {
        if (_status == Status.Running) {
            throw new IllegalStateException(SERVICE_RUNNING);
        }

        _propertyRequests.clear();
        // Set before the first send, so setTimeout, setService and a nested call all throw until
        // the loop ends.
        _status = Status.Running;

        for (String deviceName : deviceNames) {
            // Drop any late reply left from an earlier wait so it cannot satisfy this one.
            _processedResponse.clear();
            IMessage setKeyMessage = createSetKeyMessage(deviceName, key);
            boolean sendSuccess = sendSetKeyMessage(deviceName, setKeyMessage);

            // A failed send marks that device Failed and skips its wait.
            if (!sendSuccess) {
                getLogger().error(SEND_FAILED);
                DeviceKeyProperty propertyNotSet = _propertyRequests.get(setKeyMessage.getRequestID());
                propertyNotSet.setStatus(DeviceKeyProperty.Status.Failed);
                continue;
            }

            try {
                // Blocks until receive queues an answered entry or the timeout passes. receive has
                // already written the status, so the returned object serves only as a signal.
                DeviceKeyProperty propertySet = _processedResponse.poll(_timeoutMilliSeconds, TimeUnit.MILLISECONDS);

                if (propertySet == null) { // Timeout
                    getLogger().error(TIMEOUT);
                    DeviceKeyProperty propertyNotSet = _propertyRequests.get(setKeyMessage.getRequestID());
                    propertyNotSet.setStatus(DeviceKeyProperty.Status.Failed);
                    // A timeout ends the whole run: later devices are never sent and get no entry
                    // in the result.
                    break;
                }
            } catch (InterruptedException interrupted) {
                ExceptionLogger.logException(interrupted);
                getLogger().error(THREAD_INTERRUPTED);
                DeviceKeyProperty propertyNotSet = _propertyRequests.get(setKeyMessage.getRequestID());
                propertyNotSet.setStatus(DeviceKeyProperty.Status.Failed);
            }
        }

        _service.release();
        _status = Status.Idle;

        return _propertyRequests.values();
    }

    /*
     * Assumes only one active request at a time.
     */
    @Override
    public void receive(IMessage message) {
        // Only messages with ID 2, the ID createSetKeyMessage uses, are handled.
        if (message.getID() == 2) {
            int requestId = message.getRequestID();
            DeviceKeyProperty processedProperty = _propertyRequests.get(requestId);

            if (processedProperty != null) {
                // Only a Pending entry is updated. A repeated reply, or one arriving after a
                // timeout or interrupt marked the entry Failed, changes nothing and does not
                // refill the queue.
                if (processedProperty.status() == DeviceKeyProperty.Status.Pending) {
                    try {
                        JSONObject jobj = new JSONObject(message.getContents());
                        int getStatus = jobj.getInt("para_resp_status");
                        // A para_resp_status of 0 means Success and any other value means Failed.
                        // A missing or non-integer field falls into the catch below and also ends
                        // as Failed.
                        processedProperty.setStatus(getStatus == 0 ? DeviceKeyProperty.Status.Success : DeviceKeyProperty.Status.Failed);
                        _processedResponse.add(processedProperty);
                    } catch (JSONException jsonEx) {
                        ExceptionLogger.logException(jsonEx);
                        PlatformCorePlugin.getLogger(DeviceTimePropertyManager.class).error(jsonEx.getMessage(), jsonEx);
                        getLogger().error(MALFORMED_RESPONSE);
                        processedProperty.setStatus(DeviceKeyProperty.Status.Failed);
                        _processedResponse.add(processedProperty);
                    }
                }
            }
        }
    }

    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(DeviceKeyPropertyManager.class);
        }

        return logger;
    }

    /**
     * Builds a JSON object with para_destinationName, para_propertyName "devicekey" and
     * para_propertyValue set to the key. The device is addressed by the ID SspBuildSystemIdUtils
     * derives from its name, and a JSON error is logged and rethrown unchecked.
     */
    private IMessage createSetKeyMessage(String deviceName, String key) {
        JSONStringer messageParams = new JSONStringer();
        String qualifiedDeviceName = SspBuildSystemIdUtils.getDeviceManagerId(deviceName);
        try {
            messageParams.object()
                    .key("para_destinationName")
                    .value(qualifiedDeviceName)
                    .key("para_propertyName")
                    .value(DEVICEKEY_PROPERTY)
                    .key("para_propertyValue")
                    .value(key)
                    .endObject();
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException();
        }
        IMessage setKeyMessage = new Message(2, messageParams);

        return setKeyMessage;
    }

    private boolean sendSetKeyMessage(String deviceName, IMessage setKeyMessage) {
        boolean sendSuccess = false;

        // Filling this before send, since the response may come before the send completes
        DeviceKeyProperty propertyToSet = new DeviceKeyProperty(deviceName);
        _propertyRequests.put(setKeyMessage.getRequestID(), propertyToSet);

        IMessage sendResult = _service.send(setKeyMessage, this);
        // A result message with ID 0 counts as sent. On failure the entry stays in the map, so the
        // caller can look it up and mark it Failed.
        sendSuccess = (sendResult.getID() == 0);

        return sendSuccess;
    }
}
