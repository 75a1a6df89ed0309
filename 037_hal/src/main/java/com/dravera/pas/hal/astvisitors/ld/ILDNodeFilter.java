package com.dravera.pas.hal.astvisitors.ld;

import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

/**
 * Provide a mechanism for filtering LD node types. The user of this interface
 * should implement the filter method and provide the proper logic for filtering
 * LD node types depending on his needs.
 */
public interface ILDNodeFilter {
  /**
   * Filter an LD node when going through its connected neighbors. The
   * filtering can be done based on the node type or on its properties. This
   * is useful to either ignore certain types of nodes or to filter them based
   * on their properties. 
   * 
   * @param node An LD adequate node to perform filtering on.
   * @return true to accept the argument node, false otherwise.
   */
  public boolean passes(PLDNode node);
}
