package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONObjectEx;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;

/**
 * used for start, stop and Visu control services
 */
public class VisuService {
    /**
     * 1000 * 10 = 10000 ms, so each request waits about 10 seconds for a reply.
     */
    private static final int TIMEOUT = 1000 * 10;
    /**
     * This ID is separate from the runtime event IDs 1 and 2 handled in receive.
     */
    private static final int EVENT_TIMEOUT = 1101; // the internal event for
                                                   // timeout notification

    // tracing mechanism
    private static boolean _failedToGetLogger = false;
    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null && !_failedToGetLogger) {
            try {
                logger = PlatformCorePlugin.getLogger(VisuService.class);
            } catch (NoClassDefFoundError ex) {
                ExceptionLogger.logException(ex);
                _failedToGetLogger = true;
            }
        }
        return logger;
    }

    /** the visu id */
    private final String _visuId;

    /**
     * C'tor
     * 
     * @param projectName
     * @param deviceName
     */
    public VisuService(String projectName, String deviceName) {
        // generate the visu id
        // e.g. prj::myproj.entity:runtime.myvisu
        StringBuffer strBuff = new StringBuffer();
        // Example: project "MyProj" and device "Runtime" give "prj::myproj.entity:runtime.myvisu".
        // The whole ID is lowercased, so the case of the inputs makes no difference.
        strBuff.append("prj::");
        strBuff.append(projectName);
        strBuff.append(".entity:");
        strBuff.append(deviceName);
        strBuff.append(".myvisu");
        _visuId = strBuff.toString().toLowerCase();
    }

    /**
     * logs trace messages.
     * 
     * @param message the message to log.
     */
    private void logTrace(String message) {
        if (getLogger() != null) {
            if (getLogger().isTraceEnabled())
                getLogger().trace(message);
        } else
            System.out.println(message);
    }

    /**
     * Listener for messages receiving from the runtime.
     */
    private class VisuListener implements IListener {
        /**
         * Reuses PlcService.State, so callers handle visu and PLC results the same way.
         */
        private volatile PlcService.State state;

        public VisuListener() {
            setState(PlcService.State.INITIAL);
        }

        public boolean finished() {
            logTrace("State from finished() is " + state);

            boolean finished = (state == PlcService.State.FAILED || state == PlcService.State.SUCCEEDED || state == PlcService.State.TIMEDOUT);

            logTrace("result from finished() is" + finished);
            return finished;
        }

        private void setState(PlcService.State state) {
            this.state = state;
            logTrace("setState() to " + state);
        }

        public PlcService.State getState() {
            return state;

        }

        @Override
        public synchronized void receive(IMessage message) {
            // Only the first result counts. Later replies or a late timeout are logged and
            // dropped.
            if (finished()) {
                logTrace("Visu service received a message from the runtime after it timed out. The message is:");
                logTrace(message.toString());
                return;
            }

            JSONObjectEx jobj = new JSONObjectEx(message.getContents());
            int rtStatus = 1;

            // Only events 1, 2 and the internal timeout are handled. Any other ID, including
            // EVENT_RESTART_RESPONSE, throws and leaves the state unchanged.
            switch (message.getID()) {
            case VisuMessages.EVENT_START_RESPONSE:
                rtStatus = jobj.getInt(VisuMessages.PARAM_START_RESPONSE_RESP_STATUS);
                setState((rtStatus == 0) ? PlcService.State.SUCCEEDED : PlcService.State.FAILED);
                break;
            case VisuMessages.EVENT_STOP_RESPONSE:
                // Status 0 or 17 maps to SUCCEEDED. Any other value maps to FAILED.
                rtStatus = jobj.getInt(VisuMessages.PARAM_STOP_RESPONSE_RESP_STATUS);
                // status 17 also counts as a successful stop
                setState((rtStatus == 0 || rtStatus == 17) ? PlcService.State.SUCCEEDED : PlcService.State.FAILED);
                break;
            case EVENT_TIMEOUT:
                logTrace("Visu service timed out");
                setState(PlcService.State.TIMEDOUT);
                break;
            default:
                throw new RuntimeException("Unknown event received from VisuService:" + message);
            }
        }
    }

    /**
     * Sends MSG_STOP for this visu ID and blocks until a reply or the timeout.
     */
    public PlcService.State stop() {
        JSONStringerEx params = new JSONStringerEx();
        params.object().key(VisuMessages.PARAM_STOP_VISU_DESTINATION_NAME).value(_visuId).endObject();
        IMessage msg = new Message(VisuMessages.MSG_STOP, params);

        return sendRequest(msg);
    }

    /**
     * requests the warm restart of the visu by stopping and starting it again
     * 
     * @return the state - return value of this request
     */
    public PlcService.State warmRestart() {
        JSONStringerEx params = new JSONStringerEx();
        params.object().key(VisuMessages.PARAM_STOP_VISU_DESTINATION_NAME).value(_visuId).endObject();
        IMessage msg = new Message(VisuMessages.MSG_STOP, params);

        /*
         * Try to stop visu
         */
        PlcService.State state = sendRequest(msg);
        // The visu is started only after the stop succeeded. A FAILED or TIMEDOUT stop result is
        // returned unchanged, so the whole restart can take about 20 seconds.
        if (state != PlcService.State.SUCCEEDED) {
            return state;
        }

        /*
         * try to start visu
         */
        params = new JSONStringerEx();
        params.object().key(VisuMessages.PARAM_START_VISU_DESTINATION_NAME).value(_visuId).endObject();
        msg = new Message(VisuMessages.MSG_START, params);

        return sendRequest(msg);
    }

    /**
     * request the visu and parse the result. a timeout thread is started, the
     * request is sent and the listener waits for answers until a result or a
     * timeout is recognized.
     * 
     * @param msg the message
     * @return the state - return value of this request
     */
    private PlcService.State sendRequest(IMessage msg) {
        // Uses exchange 13 (VisuMessages.ID_SERVICE).
        IService visuService = ServiceProvider.getInstance().getService(VisuMessages.ID_SERVICE);
        try {
            final VisuListener listener = new VisuListener();
            // The listener is registered before sending, so an early reply is not lost.
            visuService.addListener(listener);

            // the timeout thread
            Thread tTimeout = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Thread.sleep(TIMEOUT);
                        if (!listener.finished())
                            listener.receive(new Message(EVENT_TIMEOUT));
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                        throw new RuntimeException(e);
                    }
                }
            }, "VisuTimeout");
            tTimeout.start();

            IMessage msgRet = visuService.send(msg);

            // A nonzero ID from send returns FAILED at once. The timeout thread still ends on its
            // own after TIMEOUT.
            if (msgRet.getID() != 0) {
                // here we have an internal problem on the shell side
                // --> we assume, that we cannot start/stop the visu
                // --> fail, bail out
                return PlcService.State.FAILED;
            } else {
                // Polls every 250 ms until a reply or the timeout sets a final state. An interrupt
                // is logged, the interrupt status is kept, and the request ends as FAILED.
                while (!listener.finished()) {
                    try {
                        Thread.sleep(250);
                    } catch (InterruptedException e) {
                        ExceptionLogger.logException(e);
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                        return PlcService.State.FAILED;
                    }
                }
                logTrace("Listener finished");
                return listener.getState();
            }
        } finally {
            // Runs on every path, including the early FAILED return.
            visuService.release();
        }
    }
}
