/*
 * Replaces the process-wide service provider with a scripted one so that code under test talks to
 * a fake instead of a real runtime. Every request from any service it hands out goes into one
 * shared list, in send order. A test sets `sendResult` to make every send be refused. Otherwise
 * the answer function's reply is delivered on the caller's thread before `send` returns. Each test
 * installs its own instance, and that instance stays in place until the next one is installed.
 */
package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stands in for the runtime behind the communication services: each request is answered by a
 * function (null: no answer), on the listener the request names or the one registered before.
 */
public class FakeRuntime implements IServiceProvider {

  /**
   * Refused requests are recorded too, so tests can count every attempt.
   */
  public final List<IMessage> requests = new ArrayList<IMessage>();
  /**
   * Any value other than MSG_OK makes each send return a Message with that code, without calling
   * `answer` or any listener.
   */
  public int sendResult = IMessage.MSG_OK;
  private final Function<IMessage, IMessage> answer;

  public FakeRuntime(Function<IMessage, IMessage> answer) {
    this.answer = answer;
  }

  /** Makes ServiceProvider.getInstance() hand out this runtime's services. */
  public FakeRuntime install() throws Exception {
    // Overwrites the static `_instance` field by reflection; the `null` target in `f.set` is right
    // because the field is static.
    Field f = ServiceProvider.class.getDeclaredField("_instance");
    f.setAccessible(true);
    f.set(null, this);
    return this;
  }

  @Override
  public IService getService(final int id) {
    // A new service object is made on each call, so a listener added to one is not seen by
    // another.
    return new IService() {
      private IListener registered;

      @Override
      public int getId() {
        return id;
      }

      @Override
      public IMessage send(IMessage message) {
        // Uses the listener from addListener; `registered` starts null, so addListener must come
        // first whenever the answer can be non-null.
        return send(message, registered);
      }

      @Override
      public synchronized IMessage send(IMessage message, IListener listener) {
        // Recorded before the refusal check, so a refused request still counts as one request.
        requests.add(message);
        if (sendResult != IMessage.MSG_OK) {
          return new Message(sendResult);
        }
        // The reply reaches the listener synchronously, so the code under test has its answer
        // before it sees the MSG_OK below.
        IMessage reply = answer.apply(message);
        if (reply != null) {
          listener.receive(reply);
        }
        return new Message(IMessage.MSG_OK);
      }

      @Override
      public void addListener(IListener listener) {
        registered = listener;
      }

      @Override
      public void release() {
      }
    };
  }
}
