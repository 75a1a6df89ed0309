/*
 * Polls on a fixed schedule, with no regard to when data arrives: startPoll starts a timer that
 * calls doPoll at once and then every update period.
 */
package com.dravera.pas.hal.debug.core.strategies.poll;

import java.util.Timer;
import java.util.TimerTask;

public class StaticPollStrategy extends APollStrategy
{
  private Timer _timer;

  private class StaticPoller extends TimerTask
  {
    public void run()
    {
      getStrategyListener().doPoll();
    }
  }

  public StaticPollStrategy(int minUpdatePeriod)
  {
    super(minUpdatePeriod);
  }

  @Override
  public void notifyPolledDataReceived()
  {
  }

  @Override
  public void startPoll()
  {
    this._timer = new Timer();
    this._timer.schedule(new StaticPoller(), 0, getMinUpdatePeriod());
  }

  @Override
  public void stopPoll()
  {
    // Cancelling stops later runs; each startPoll creates a new timer.
    if (this._timer != null)
    {
      this._timer.cancel();
    }
  }

  @Override
  public void dispose()
  {
    stopPoll();
  }

}
