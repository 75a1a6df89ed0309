package com.dravera.pas.hal.debug.core.strategies.poll;

/**
 * Factory class for the Poll Strategy
 */
public class PollStrategiesFactory
{
  /**
   * Method to get new PollStrategy
   * 
   * @param strategyType
   * @param maxUpdatePeriod
   * @return PollStrategy
   */
  public static APollStrategy getNewPollStrategy(
      final PollStrategies strategyType, int maxUpdatePeriod)
  {
    // Returns null for an unhandled type. A null strategyType makes the switch throw
    // NullPointerException. maxUpdatePeriod becomes the strategy's minimum update period.
    APollStrategy strategy = null;

    switch (strategyType)
    {
    case ADAPTIVE_POLL_STRATEGY:
      strategy = new AdaptivePollStrategy(maxUpdatePeriod);
      break;
    case STATIC_POLL_STRATEGY:
      strategy = new StaticPollStrategy(maxUpdatePeriod);
      break;
    default:
      break;
    }

    return strategy;
  }

  /** Poll strategies. */
  public enum PollStrategies
  {
    ADAPTIVE_POLL_STRATEGY, STATIC_POLL_STRATEGY
  }

}
