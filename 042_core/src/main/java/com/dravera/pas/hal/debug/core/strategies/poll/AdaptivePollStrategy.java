/*
 * Paces polls to incoming data, allowing at most one poll per update period. A timer clears a flag
 * each period. notifyPolledDataReceived waits for that flag to clear, then sets it and polls.
 * startPoll issues the first poll, and stopPoll ends the cycle by dropping the timer.
 */
package com.dravera.pas.hal.debug.core.strategies.poll;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Timer;
import java.util.TimerTask;

public class AdaptivePollStrategy extends APollStrategy
{

  private volatile boolean _polledInTheLastCycle = false;

  private volatile Timer _timer;

  private class AdaptivePoller extends TimerTask
  {
    @Override
    public void run()
    {
      _polledInTheLastCycle = false;
    }
  }

  public AdaptivePollStrategy(int minUpdatePeriod)
  {
    super(minUpdatePeriod);
  }

  @Override
  public void notifyPolledDataReceived()
  {
    // start the timer on the first received data; it resets the
    // poll flag once per update period.
    if (this._timer == null)
    {
      this._timer = new Timer();
      // The first run fires at once, so the first notification can poll without waiting a full
      // period.
      this._timer.schedule(new AdaptivePoller(), 0, getMinUpdatePeriod());
    }

    // Sleeps in 50 ms steps until the timer clears the flag. With a 1000 ms period, data arriving
    // 200 ms after a poll waits about 800 ms. If stopPoll nulls the timer, the wait ends and no
    // poll follows.
    while (this._polledInTheLastCycle && this._timer != null)
    {
      try
      {
        Thread.sleep(50);
      }
      catch (final InterruptedException e)
      {
        ExceptionLogger.logException(e);
        e.printStackTrace();
      }
    }

    if (this._timer != null)
    {
      this._polledInTheLastCycle = true;
      getStrategyListener().doPoll();
    }

  }

  @Override
  public void startPoll()
  {
    // Wait 500 ms before the first poll
    try
    {
      Thread.sleep(500);
    }
    catch (final InterruptedException e)
    {
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
    // Runs the first poll on its own thread, so startPoll returns right after its 500 ms delay.
    final Thread thread = new Thread()
    {
      @Override
      public void run()
      {
        // start the first poll
        getStrategyListener().doPoll();
      }
    };
    thread.start();
  }

  @Override
  public void stopPoll()
  {
    if (this._timer != null)
    {
      this._timer.cancel();
      this._timer = null;
    }
  }

  @Override
  public void dispose()
  {
    stopPoll();
  }

}
