/*
 * Requests a device's serialized device info from the runtime through a communication service and
 * delivers the outcome asynchronously through a blocking queue. Each request uses a fresh
 * instance. The constructor fetches the service, sendRequestForOnlineStatus sends a JSON request
 * with this instance as listener, and receive decodes the reply. Outcomes are queued as a
 * SerializedDeviceInfoResult whose info is null when the device could not be reached or returned
 * unusable data. The service is released on send failures and after every received message.
 */
package com.dravera.pas.platform.online.logic.projectsync;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.DeviceInfoSerializer;
import com.dravera.pas.sspbuildsystem.logic.serializeddeviceinfo.SerializedDeviceInfo;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * The Class DeviceInfoGetter, used to get the serialized device info from the RT devices for a given device name.
 */
public class DeviceInfoGetter implements IListener {

    /**
     * Pairs the requested device name with its info, so results sharing one queue can be told
     * apart; a null info marks a failed request.
     */
    public class SerializedDeviceInfoResult {

        private final String deviceName;
        private final SerializedDeviceInfo info;

        public String getDeviceName() {
            return deviceName;
        }

        public SerializedDeviceInfo getInfo() {
            return info;
        }

        public SerializedDeviceInfoResult(String deviceName, SerializedDeviceInfo info) {
            super();
            this.deviceName = deviceName;
            this.info = info;
        }

    }

    /**
     * The logger.
     */
    private static Logger logger = null;
    private final String deviceName;
    private final IService downloadService;
    private final BlockingQueue<SerializedDeviceInfoResult> resultQueue;

    /**
     * Gets the logger.
     *
     * @return the logger
     */
    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(DeviceInfoGetter.class);
        }
        return logger;
    }

    private DeviceInfoGetter(String deviceName, BlockingQueue<SerializedDeviceInfoResult> resultQueue) {

        this.deviceName = deviceName;
        this.resultQueue = resultQueue;
        this.downloadService = ServiceProvider.getInstance().getService(1);

    }

    /**
     * Gets a queue from which the device info can be obtained asynchronously.
     *
     * @param deviceName
     *            the device name
     * @return Queue containing the obtained information
     */
    public static BlockingQueue<SerializedDeviceInfoResult> getSerializedDeviceInfoFromDevice(String deviceName) {

        // Capacity one holds this request's single result; a second put would block until the
        // caller takes the first.
        BlockingQueue<SerializedDeviceInfoResult> resultQueue = new ArrayBlockingQueue<>(1);

        // The request is sent before the queue is returned, so the result may already be present
        // or may arrive later from receive.
        new DeviceInfoGetter(deviceName, resultQueue).sendRequestForOnlineStatus();

        return resultQueue;

    }

    /**
     * Requests the device info, which is put into the passed queue asynchronously.
     *
     * @param deviceName
     *            the device name
     * @param resultQueue
     *            the queue to put the info into
     */
    public static void getSerializedDeviceInfoFromDevice(String deviceName,
            BlockingQueue<SerializedDeviceInfoResult> resultQueue) {

        // Unlike the other overload, the caller's queue may collect results for several devices,
        // told apart by getDeviceName.
        new DeviceInfoGetter(deviceName, resultQueue).sendRequestForOnlineStatus();

    }

    /**
     * Gets the SerializedDeviceInfo file from the RT.
     */
    private void sendRequestForOnlineStatus() {

        String fullDeviceName = SSPIDutil.getProjectServerId(deviceName);
        String binaryFileName = DeviceInfoSerializer.getSerializedDeviceInfoFileName(deviceName);

        // The content id is the MD5 hex of the lowercased file name. If hashing fails, the
        // exception is rethrown and nothing is queued.
        try {
            binaryFileName = MD5Calculator.toMD5HexStr(binaryFileName.toLowerCase());
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }

        try {
            JSONStringer params = new JSONStringer();
            params.object().key("para_destinationName").value(fullDeviceName)
                    .key("para_contentID").value(binaryFileName)
                    .key("TraceMsgID").value("Request MD5 Document")
                    .endObject();

            Message msgSend = new Message(4, params);

            // Passing this as listener routes the device's reply to receive.
            IMessage msg = downloadService.send(msgSend, this);

            getLogger().trace("sendRequestForOnlineStatus: " + msgSend);
            getLogger().trace("sendRequestForOnlineStatus returned: " + msg);

            // Any id other than 0 counts as a failed send: a null result is queued and the service
            // is released here, since on success receive's finally block releases it.
            if (msg.getID() != 0) {
                //on failure, record that we can't contact the device
                resultQueue.put(new SerializedDeviceInfoResult(deviceName, null));
                downloadService.release();
            }

        } catch (Exception ex) {

            ExceptionLogger.logException(ex);
            ProjectSyncChecker.getLogger().error(ex);
            // offer is used instead of put, so a full queue drops this failure result rather than
            // blocking.
            resultQueue.offer(new SerializedDeviceInfoResult(deviceName, null));
            downloadService.release();
        }

    }

    @Override
    public void receive(IMessage message) {
        try {

            getLogger().trace("recieved: " + message);

            // Only messages with id 1 are handled; any other message queues nothing but still
            // releases the service in finally.
            if (message.getID() == 1) {
                JSONObject jobj = new JSONObject(message.getContents());

                int intVal = jobj.getInt("para_resp_status");

                // Status 1 is treated as a failure and queued as a null info; any other status
                // goes on to read the document content.
                if (intVal == 1) {
                    //on failure, record that we can't contact the device
                    resultQueue.put(new SerializedDeviceInfoResult(deviceName, null));
                } else {

                    String content = jobj.getString("para_resp_documentContent");

                    // The content arrives Base64 encoded and is turned back into the bytes the
                    // serializer reads; a null from the reader is treated as a failure.
                    byte[] byteArrFromDevice = DataValue.Base64.decode(content);

                    SerializedDeviceInfo deviceInfo = DeviceInfoSerializer.readFromByteArray(byteArrFromDevice);

                    getLogger().trace(deviceInfo);

                    if (deviceInfo == null) {
                        //on failure, record that we can't contact the device
                        resultQueue.put(new SerializedDeviceInfoResult(deviceName, null));
                    } else {
                        SerializedDeviceInfoResult result = new SerializedDeviceInfoResult(deviceName, deviceInfo);
                        resultQueue.put(result);
                    }

                }
            }
        } catch (Exception ex) {
            // A failure result is offered without blocking before the rethrow, so a waiting caller
            // still gets an answer when the queue has room.
            ExceptionLogger.logException(ex);
            ProjectSyncChecker.getLogger().error(ex);
            resultQueue.offer(new SerializedDeviceInfoResult(deviceName, null));
            throw new RuntimeException(ex);
        } finally {
            downloadService.release();
        }

    }

}
