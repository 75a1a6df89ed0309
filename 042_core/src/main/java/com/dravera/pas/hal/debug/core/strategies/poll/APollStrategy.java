/*
 * Holds the minimum update period and the listener shared by the concrete poll strategies, which
 * read both through the protected getters when they schedule or trigger polls.
 */
package com.dravera.pas.hal.debug.core.strategies.poll;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategy;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IPollStrategyListener;

public abstract class APollStrategy implements IPollStrategy
{
  private int _minUpdatePeriod;

  private IPollStrategyListener _listener;

  public APollStrategy(int minUpdatePeriod)
  {
    this._minUpdatePeriod = minUpdatePeriod;
  }

  /**
   * Call this before polling starts: the listener stays null until set, and subclasses call doPoll
   * on it without a check.
   */
  public void setStrategyListener(final IPollStrategyListener strategyListener)
  {
    this._listener = strategyListener;
  }

  protected IPollStrategyListener getStrategyListener()
  {
    return this._listener;
  }

  protected int getMinUpdatePeriod()
  {
    return this._minUpdatePeriod;
  }

}
