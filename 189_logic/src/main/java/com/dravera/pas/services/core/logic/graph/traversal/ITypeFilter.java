package com.dravera.pas.services.core.logic.graph.traversal;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;

/**
 *
 * An interface to query if a variable passes a filter, for a given {@link NSDomain}.<br>
 * For instance, if we are in the Flag domain, and the variable name is "x", then if a class implementing this interface
 * is asked {@link #passesFilter(String, NSDomain)} with name = "x" and domain = Flag, and the implementing class
 * returns true, then the variable "x" in the Flag domain should be filter out.
 *
 */
public interface ITypeFilter {

  /**
   * Checks if a variable should be filtered out
   *
   * @param varName the name of the variable to check if it should be filter out
   * @param domain the domain in which the variable resides
   * @return true if the variable should be filter out, false otherwise.
   */
  public boolean passesFilter(String varName, NSDomain domain);

  /**
   * Takes the same variable name and domain pair as passesFilter. Nothing in this interface
   * requires calling it before or after that query.
   */
  public void writeVarToLog(String varName, NSDomain domain);
}
