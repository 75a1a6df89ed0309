/*
 * Keeps tree branches leading to an ITNode whose link matches the context object's link.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;

public class MultiDomainObjectOrganizerStrategy extends AbstractBaseOrganizerStrategy<MultiDomainObject> {
  public MultiDomainObjectOrganizerStrategy(MultiDomainObject context) {
    super(context);
  }

  @Override
  protected boolean foundFilterContext(IPlatformInstanceTreeNode node, MultiDomainObject context) {
    boolean isFound = false;
    
    if (node.getNode() instanceof ITNode) {
      // Links are compared by their string forms, ignoring case; nodes that do not wrap an ITNode
      // never match.
      isFound = node.getLink().toString().equalsIgnoreCase(context.getLink().toString());
    }
    
    return isFound;
  }
}
