/*
 * Keeps tree branches that lead to an instance of a compound block of the context type, to a
 * compound block of that type, or to the node of the type itself.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

public class CBTypeOrganizerStrategy extends AbstractBaseOrganizerStrategy<ComponentBlockType> {
  public CBTypeOrganizerStrategy(ComponentBlockType context) {
    super(context);
  }

  @Override
  protected boolean foundFilterContext(IPlatformInstanceTreeNode node, ComponentBlockType context) {
    boolean isFound = false;
    
    if (node.getNode() instanceof TBlockInstance) {
      TBlockInstance instance = (TBlockInstance) node.getNode();
      
      if (instance.getAbstractBlock() instanceof CompoundBlock) {
        CompoundBlock block = (CompoundBlock) instance.getAbstractBlock();
        
        // The type is compared by identity, not equals.
        isFound = block.getCbType() == context;
      }
    } else if (node.getNode() instanceof CompoundBlock) {
      CompoundBlock block = (CompoundBlock) node.getNode();

      isFound = block.getCbType() == context;
    }
    
    // Falls back to matching the node that wraps the context type itself.
    if (!isFound) {
      isFound = node.getNode() == context;
    }
    
    return isFound;
  }
}
