package com.dravera.pas.network.online.runtimeinterface.blink;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of the IListener interface, it's receiving the answer for the IService request.
 */
public class BlinkTestListener implements IListener {

    /**
     * The same queue instance that BlinkTest polls. This listener only adds to it.
     */
    private BlockingQueue<Integer> _processedResponse = null;

    public BlinkTestListener(BlockingQueue<Integer> processedResponse) {
        _processedResponse = processedResponse;
    }

    /**
     * Only messages with ID 4 are handled. All others are ignored.
     */
    @Override
    public void receive(final IMessage message) {
        try {
            //1.filter out messages with different id (4 is the blink device answer)
            if (message.getID() == 4) {
                // 2.convert the IMessage message in a Json object
            	JSONObject jobj = new JSONObject(message.getContents());
                //3. get the response status from the device
                int response = jobj.getInt("para_resp_status");
                // add throws IllegalStateException when the one-slot queue still holds an answer.
                // That exception is not a JSONException, so the catch below does not stop it.
                _processedResponse.add(response);
            }
        } catch (JSONException jsonEx) {
            // On malformed contents or a missing para_resp_status nothing is queued, so the
            // waiting blinkDevice call ends by timeout.
            ExceptionLogger.logException(jsonEx);
            (PlatformCorePlugin.getLogger(BlinkTestListener.class)).error(jsonEx.getMessage(),jsonEx);
        }
    }
}
