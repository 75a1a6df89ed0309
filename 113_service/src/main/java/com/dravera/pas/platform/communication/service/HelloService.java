/*
 * Acknowledges a hello request at once and then reports back asynchronously. The two-argument send
 * checks the message id and contents and parses the target from the JSON contents. It then starts
 * a thread that sends the listener a hello-back event naming the target after one second, and a
 * finished event after another second. Meanwhile it returns an OK reply straight away. Both events
 * reuse the incoming request id so the caller can match them to the request. The single-argument
 * send returns null, and addListener ignores its listener.
 */
package com.dravera.pas.platform.communication.service;

import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.log.LogMan;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;

public class HelloService implements IService {


    private static Logger logger = null;
    
    private static Logger getLogger()
    {
        if (logger == null)
        {
            logger = LogMan.getLogger(HelloService.class);
        }
        return logger;
    }


    @Override
    public void addListener(final IListener listener) {

    }

    @Override
    public int getId() {
        return HelloMessages.ID_SERVICE;
    }

    @Override
    public void release() {

    }

    @Override
    public IMessage send(final IMessage message) {
        return null;
    }

    @Override
    public IMessage send(final IMessage message, final IListener listener) {

        getLogger().debug("HelloService received: " + message);


        if (message.getID() == HelloMessages.MSG_HELLO)
        {
        	// Missing contents are answered with the general error code from CommonReturnCodes.
        	if (message.getContents() == null) {
                return new Message(CommonReturnCodes.eRESULT_ERROR.getCode(), message.getRequestID(), "hello message has no contents");
		}

		final JSONObjectEx json = new JSONObjectEx(message.getContents());
		final String target = json.getString(HelloMessages.PARAM_HELLO_TARGET);
            // The listener is called from this new thread, not the caller's, and only after OK has
            // already been returned.
            new Thread(new Runnable() { @Override public void run() {
                    // wait around a bit
                    pause(1000);
                    JSONObjectEx contents = new JSONObjectEx();
                    contents.put(HelloMessages.PARAM_HELLO_BACK_CONTENTS, "Hello back from - " + target);
                    listener.receive(new Message(HelloMessages.EVENT_HELLO_BACK,message.getRequestID(),contents.toString()));
                    
                    // wait around a bit
                    pause(1000);
                    listener.receive(new Message(HelloMessages.EVENT_FINISHED,message.getRequestID()));
                }

            	private void pause(final long millis) {
					// An interrupted sleep is logged and the next event is sent early rather than
					// being skipped.
					try {Thread.sleep(millis);}catch (final InterruptedException ignore) {ExceptionLogger.logException(ignore);}
				}
                }).start();
            // The OK reply carries code 0 from getCode and an empty string, and is returned before
            // either event fires.
            return new Message(CommonReturnCodes.eRESULT_OK.getCode(), message.getRequestID(), "");
        } else {
            // Any other message id gets the generic error code, which getCode maps to 1.
            return new Message(CommonReturnCodes.eRESULT_ERROR.getCode(), message.getRequestID(), "Unrecognised message sent to hello service");
        }

    }
}
