/*
 * Keeps tree branches that lead to an instance of a compound block whose type is listed in the
 * context container, to a node for such a type, or to the container node itself.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

public class CBTypeNodeOrganizerStrategy extends AbstractBaseOrganizerStrategy<ComponentBlockTypesContainer> {
  public CBTypeNodeOrganizerStrategy(ComponentBlockTypesContainer context) {
    super(context);
  }

  @Override
  protected boolean foundFilterContext(IPlatformInstanceTreeNode node, ComponentBlockTypesContainer context) {
    boolean isFound = false;
    
    if (node.getNode() instanceof TBlockInstance) {
      TBlockInstance instance = (TBlockInstance) node.getNode();
      
      if (instance.getAbstractBlock() instanceof CompoundBlock) {
        CompoundBlock block = (CompoundBlock) instance.getAbstractBlock();
        
        // Membership is tested against the container's children list, using that list's contains.
        isFound = context.getChildren().contains(block.getCbType());
      }
    } else if (node.getNode() instanceof ComponentBlockType) {
      ComponentBlockType cbType = (ComponentBlockType) node.getNode();
      
      isFound = context.getChildren().contains(cbType);
    }

    if (!isFound) {
      // A node matches when it wraps the container itself, even if no type test applied.
      isFound = node.getNode() == context;
    }

    return isFound;
  }
}
