/*
 * Fallback strategy for contexts no other strategy handles: getRoot and getRefreshedTree both
 * return null, so callers get no tree.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

public class NullOrganizerStrategy extends AbstractOrganizerStrategy<Object> {

    public NullOrganizerStrategy(Object context) {
        super(context);
    }

    @Override
    public IPlatformInstanceTreeNode getRoot() {
      return null;
    }

    @Override
  public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
    return null;
  }
}
