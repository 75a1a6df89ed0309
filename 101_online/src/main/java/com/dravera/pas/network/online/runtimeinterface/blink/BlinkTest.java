package com.dravera.pas.network.online.runtimeinterface.blink;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Singleton that sends one blink request at a time and blocks until the listener puts the device's
 * answer into a one-slot queue, or until the timeout ends.
 */
public class BlinkTest {

    /**
     * Capacity 1 allows at most one unconsumed answer. The listener created in the constructor
     * fills this same queue.
     */
    private BlockingQueue<Integer> _processedResponse = new ArrayBlockingQueue<Integer>(1);

    /**
     * Static, so setTimeout changes the wait for every caller. The default 30000 ms is 30 seconds.
     */
    public static int _timeout_MilliSeconds = 30000;

    /**
     * Contains the response sent by the device.
     */
    public static Integer _deviceResponse = null;
    private static IService _service = null;
    private static BlinkTestListener _listener = null;

    private static BlinkTest _instance = null;

    /**
     * The instance is created on the first call and returned afterwards, so all callers share one
     * queue and one listener.
     */
    public static BlinkTest instance() {
        if (_instance == null) {
            _instance = new BlinkTest();
        }
        return _instance;
    }

    private BlinkTest() {
        _listener = new BlinkTestListener(_processedResponse);
    }

    /**
     * The previous service is released before it is replaced. newService must not be null, because
     * addListener is called on it.
     */
    public void setService(final IService newService) {
        if (_service != null) {
            _service.release();
        }
        _service = newService;
        _service.addListener(_listener);
    }

    public void setTimeout(int timeoutMilliSeconds) {
        _timeout_MilliSeconds = timeoutMilliSeconds;
    }

    public Integer getDeviceResponse() {
        return _deviceResponse;
    }

    /**
     * Returns true only when the send result ID is 0 and status 0 arrives within the timeout.
     * serialNo and orderNo must be decimal integers, because the NumberFormatException from
     * parseInt is not caught here.
     */
    public boolean blinkDevice(final String deviceName, final String serialNo, final String orderNo, boolean activateLED) {
    	//1.discard any answer left over from an earlier request that timed out
        _processedResponse.clear();
        //2.clear the saved response
        _deviceResponse = null;
        boolean response = false;
        if (_service == null) {
            // service id 5 of the service provider
            _service = ServiceProvider.getInstance().getService(5);
        }
        // The command is sent as the integer 1 to switch the LED on or 0 to switch it off.
        String command = (activateLED?"1":"0");
        final JSONStringer params = new JSONStringer();
        try {
        	//3.get the fully qualified device name
            String fqDeviceName = SspBuildSystemIdUtils.getNetworkManagerId(deviceName);
            //4.compose the send parameters
            params.object().key("para_destinationName")
                    .value(fqDeviceName).key("para_serialNumber")
                    .value(Integer.parseInt(serialNo)).
                    key("para_orderNumber")
                    .value(Integer.parseInt(orderNo)).
                    key("para_command").value(Integer.parseInt(command)).endObject();

            //5.send the request (message id 4 is the blink device request)
            final IMessage sendResult = _service.send(new Message(4, params), _listener);
            //6. wait for the notification, if ID is 0, it means that the request has been send successfully
            //     the answer from the device has the same ID as the request
            response = (sendResult.getID() == 0);
            if (response) {
            	//7.wait for the response
                try {
                    // poll removes the answer, so the queue is empty again for the next request.
                    // It returns null once the timeout has passed.
                    _deviceResponse = _processedResponse.poll(_timeout_MilliSeconds, TimeUnit.MILLISECONDS);
                    if(_deviceResponse == null){
                    	//8.did not get the response for the blink request in time
                        response = false;
                        getLogger().error("blinkDevice timeout waiting for a response");
                    }else{
                    	//9.if device response is 0, the command was executed correctly, no other status is in interest
                        response =(_deviceResponse.intValue()==0); 
                       
                    } 

                } catch (final InterruptedException interrupted) {
                    response = false;
                    Thread.currentThread().interrupt();
                    ExceptionLogger.logException(interrupted);
                }
            } else {
                getLogger().error("blinkDevice the request to send failed: "+sendResult.getID());            
            }
        } catch (final JSONException e) {
            ExceptionLogger.logException(e);
        }
        return response;
    }

    public static Logger getLogger() {
        final Logger logger = PlatformCorePlugin.getLogger(BlinkTest.class);
       return logger;
    }

}
