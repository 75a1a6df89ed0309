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
 * used for start control services
 */
public class PlcService {
  /**
   * Time the timeout thread sleeps before it reports a timeout: 1000 * 10 = 10000 ms, so a request
   * waits about 10 seconds for a reply.
   */
  private static final int TIMEOUT = 1000 * 10;   
  /**
   * This ID lies outside the reply IDs 1 to 3, so receive can tell the internal timeout apart from
   * runtime answers.
   */
  private static final int EVENT_TIMEOUT = 1001;     // the internal event for timeout notification

  /**
   * state of the result status
   */
  public static enum State {
    INITIAL, SUCCEEDED, FAILED, TIMEDOUT
  }

  // tracing mechanism
  private static int s_InstanceCounter = 1;
  private int m_instId = s_InstanceCounter++;
  private static boolean _failedToGetLogger = false;
  private static Logger logger = null;
  public static Logger getLogger() {
    // After one NoClassDefFoundError the flag stops further attempts, and this method keeps
    // returning null from then on.
    if (logger == null && !_failedToGetLogger) {
      try {
        logger = PlatformCorePlugin.getLogger(PlcService.class);
      } catch (NoClassDefFoundError ex) {
        ExceptionLogger.logException(ex);
        _failedToGetLogger = true;
      }
    }
    return logger;
  }

  /**
   * With no logger, messages go to standard output. With a logger, they are written only when
   * trace level is enabled.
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
  private class PlcListener implements IListener {
    private volatile State _state;

    public PlcListener() {
      setState(State.INITIAL);
    }

    /**
     * Any state other than INITIAL counts as final. It ends the wait loop in sendRequest and makes
     * receive ignore later messages.
     */
    public boolean finished() {
      logTrace("State from finished() is " + _state);

      boolean finished = (_state == State.FAILED || _state == State.SUCCEEDED || _state == State.TIMEDOUT);

      logTrace("result from finished() is" + finished);
      return finished;
    }

    private void setState(State state) {
      _state = state;
      logTrace("setState() to " + _state);
    }

    public State getState() {
      return _state;
    }

    @Override
    public synchronized void receive(IMessage message) {

      // Only the first result counts. A reply after the timeout, or a timeout after a reply, is
      // logged and dropped.
      if (finished()) {
        logTrace("Plc service received a message from the runtime after it timed out. The message is:");
        logTrace(message.toString());
        return;
      }

      JSONObjectEx jobj = new JSONObjectEx(message.getContents());
      int rtStatus = 1;

      switch (message.getID()) {
      // A para_resp_status of 0 means SUCCEEDED. Any other value means FAILED.
      case 1: // start response
        rtStatus = jobj.getInt("para_resp_status");
        setState((rtStatus == 0) ? State.SUCCEEDED : State.FAILED);
        break;
      case 2: // stop response
        rtStatus = jobj.getInt("para_resp_status");
        setState((rtStatus == 0) ? State.SUCCEEDED : State.FAILED);
        break;
      case 3: // restart response
        rtStatus = jobj.getInt("para_resp_status");
        setState((rtStatus == 0) ? State.SUCCEEDED : State.FAILED);
        break;
      case EVENT_TIMEOUT:
        logTrace("Plc service timed out");
        setState(State.TIMEDOUT);
        break;
      default:
        // Any other ID throws before the state changes, so the request keeps waiting for a valid
        // reply or the timeout.
        throw new RuntimeException("Unknown event received from PlcService:" + message);
      }
    }
  }

  /**
   * requests the start of a runtime (PLC)
   * @param destinationEntityName name of the target
   * @return the state - return value of this request
   */
  public State start(String destinationEntityName) {

    JSONStringerEx params = new JSONStringerEx();
    // Start and stop send the target name with an empty para_taskNumbers array.
    params.object().key("para_destinationName").value(destinationEntityName).key("para_taskNumbers").array().endArray().endObject();
    IMessage msg = new Message(1, params);

    return sendRequest(msg);
  }

  /**
   * requests the stop of a runtime (PLC)
   * 
   * @param destinationEntityName name of the target
   * @return the state - return value of this request
   */
  public State stop(String destinationEntityName) {
    JSONStringerEx params = new JSONStringerEx();
    params.object().key("para_destinationName").value(destinationEntityName).key("para_taskNumbers").array().endArray().endObject();
    IMessage msg = new Message(2, params);

    return sendRequest(msg);
  }

  /**
   * requests the warm restart of a runtime (PLC) for smart tools
   * 
   * @param destinationEntityName name of the plc
   * @return the state - return value of this request
   */
  public State warmRestartST(String destinationEntityName) {
    JSONStringerEx params = new JSONStringerEx();
    // restart type 2: warm restart
    params.object().key("para_destinationName").value(destinationEntityName)
        .key("para_restartType").value(2L).endObject();
    // Every restart uses message ID 3 with para_restartType 2 for warm and 1 for cold. The ST and
    // FS variants build identical messages.
    IMessage msg = new Message(3, params);

    return sendRequest(msg);
  }

  /**
   * requests the warm restart of a runtime (PLC) for fast scans
   * 
   * @param destinationEntityName name of the plc
   * @return the state - return value of this request
   */
  public State warmRestartFS(String destinationEntityName) {
    JSONStringerEx params = new JSONStringerEx();
    params.object().key("para_destinationName").value(destinationEntityName)
        .key("para_restartType").value(2L).endObject();
    IMessage msg = new Message(3, params);

    return sendRequest(msg);
  }

  /**
   * requests the cold restart of a runtime (PLC) for smart tools
   * 
   * @param destinationEntityName name of the plc
   * @return the state - return value of this request
   */
  public State coldRestartST(String destinationEntityName) {
    JSONStringerEx params = new JSONStringerEx();
    // restart type 1: cold restart
    params.object().key("para_destinationName").value(destinationEntityName)
        .key("para_restartType").value(1L).endObject();
    IMessage msg = new Message(3, params);

    return sendRequest(msg);
  }

  /**
   * requests the cold restart of a runtime (PLC) for fast scans
   * 
   * @param destinationEntityName name of the plc
   * @return the state - return value of this request
   */
  public State coldRestartFS(String destinationEntityName) {
    JSONStringerEx params = new JSONStringerEx();
    params.object().key("para_destinationName").value(destinationEntityName)
        .key("para_restartType").value(1L).endObject();
    IMessage msg = new Message(3, params);

    return sendRequest(msg);
  }

  /**
   * request the plc and parse the result.
   * a timeout thread is started, the request is sent and the listener waits for answers
   * until a result or a timeout is recognized.
   * @param msg the message
   * @return the state - return value of this request
   */
  private State sendRequest(IMessage msg) {
    IService plcService = ServiceProvider.getInstance().getService(2);
    try {
      final PlcListener listener = new PlcListener();
      // The listener is registered before the request is sent, so a reply that arrives during send
      // is not missed.
      plcService.addListener(listener);

      // the timeout thread
      Thread tTimeout = new Thread(new Runnable() {
        @Override
        public void run() {

          try {
            Thread.sleep(TIMEOUT);
            // The timeout is reported only if no result came first. receive checks the state again
            // before acting on it.
            if (!listener.finished())
              listener.receive(new Message(EVENT_TIMEOUT));
          } catch (Exception e) {
            ExceptionLogger.logException(e);
            throw new RuntimeException(e);
          }
        }
      }, "PlcTimeout");
      tTimeout.start();

      IMessage msgRet = plcService.send(msg);

      // A nonzero ID from send returns FAILED at once without waiting. The timeout thread still
      // runs and ends after TIMEOUT.
      if (msgRet.getID() != 0) {
        // here we have an internal problem on the shell side
        // --> we assume, that we cannot start/stop the plc
        // --> fail, bail out
        return State.FAILED;
      } else {
        // Polls every 250 ms. The wait ends with the runtime reply or, after about 10 s, with
        // TIMEDOUT.
        while (!listener.finished()) {
          try {
            // An interrupt is logged, the interrupt status is kept, and the request ends as FAILED.
            Thread.sleep(250);
          } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
            Thread.currentThread().interrupt();
            return State.FAILED;
          }
        }

        logTrace("Listener finished");

        //that means we got a status  (success, failed, timeout)       
        return listener.getState();
      }
    } finally {
      // Runs on every path, including the early FAILED return.
      plcService.release();
    }
  }

  public static void main(String[] args) {
    // Exactly one argument, the destination entity name, is expected. Otherwise the program prints
    // usage and exits.
    if (args.length != 1) {
      System.out.println("To start a plc, please enter argument: destinationEntityName");
      System.out.println("For example: prj.myProj.network.myPC.myStPlc.Gateway.entity");
      return;
    }
    PlcService serv = new PlcService();
    serv.start(args[0]);
  }
}
