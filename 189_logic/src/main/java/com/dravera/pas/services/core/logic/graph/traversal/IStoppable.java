package com.dravera.pas.services.core.logic.graph.traversal;

/**
 *
 * An interface that implies that a Walker/Traversal can be stopped.
 *
 */
public interface IStoppable {

  /**
   * Stops the Walker/Traversal
   */
  public void stop();

  /**
   * Stop the Walker/Traversal from going down the current path
   */
  public void stopGoingDeep();
}
