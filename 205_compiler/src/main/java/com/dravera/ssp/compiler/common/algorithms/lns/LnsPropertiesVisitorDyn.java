/*
 * Fills in node properties such as storage class, symbol class and IO location class from
 * enclosing nodes while the LNS model is visited depth first. Each Begin callback pushes its node
 * on a stack and each End callback pops it, so with paired calls the stack top is the node
 * enclosing the current one. Variable nodes whose removal is required hand their task number, type
 * and ranges up to that parent and are flagged for deletion. Every callback returns WORKING.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.LinkedList;

/**
 * Visitor to set properties of node (e.g. storageclass, ioLocationClass, symbolClass, etc.)
 * from surrounding node in LnsModel
 *
 */
public class LnsPropertiesVisitorDyn extends ALnsVisitor
{
  /**
   * Nodes whose Begin callback has run but whose End has not; push and pop work on the head, so
   * peek yields the innermost open node.
   */
  private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
  
  @Override
  public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node)
  {
    // Inherits before pushing, so the stack top is still the enclosing node rather than this one.
    inheritAttributes(node);
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode node)
  {
    // Class, resource and pseudo POU nodes only push and inherit nothing; they act as the source
    // their children copy from.
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode node)
  {
    this.nodeStack.pop();
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node)
  {
    // Pops first so that the peek inside mergeIntoParent sees the enclosing node, not this
    // variable itself.
    this.nodeStack.pop();
    mergeIntoParent(node);
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node)
  {
    inheritAttributes(node);
    
    // Valid bit variables are flagged here but still pushed, keeping the stack balanced for the
    // pop in the matching End.
    if(node.getType() == ETypeData.VALID_BIT)
    {
      node.setDeleteFlag(true);
    }
    
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node)
  {
    this.nodeStack.pop();
    mergeIntoParent(node);
    return VisitorStateEnum.WORKING;
  }


  @Override
  public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node)
  {
    inheritAttributes(node);
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node)
  {
    this.nodeStack.pop();
    mergeIntoParent(node);
    
    // Accumulator locals are flagged after the merge, so they are marked for deletion even when
    // removingRequired is false.
    if(node.getType() == ETypeData.ACCUMULATOR)
    {
      node.setDeleteFlag(true);
    }
    
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitPouNodeBegin(LnsPouNode node)
  {
    inheritAttributes(node);
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitPouNodeEnd(LnsPouNode node)
  {
    this.nodeStack.pop();
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode node)
  {
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode node)
  {
    this.nodeStack.pop();
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode node)
  {
    inheritAttributes(node);
    this.nodeStack.push(node);
    
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode node)
  {
    this.nodeStack.pop();
    
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode node)
  {
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode node)
  {
    this.nodeStack.pop();
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode node)
  {
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode node)
  {
    this.nodeStack.pop();
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode node)
  {
    this.nodeStack.push(node);
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode node)
  {
    this.nodeStack.pop();
    return VisitorStateEnum.WORKING;
  }

  @Override
  public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode node)
  {
    inheritAttributes(node);
    this.nodeStack.push(node);
    
    return VisitorStateEnum.WORKING;
  }
  
  @Override
  public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode node)
  {
    this.nodeStack.pop();
    
    return VisitorStateEnum.WORKING;
  }

  private void inheritAttributes(ALnsNode node)
  {
    // Expects at least one enclosing node to have been pushed before this runs.
    ALnsNode parentNode = this.nodeStack.peek();

    // If either class is undefined, all three attributes are copied from the parent, replacing
    // whichever class the node had set; a node with a storage class but an UNDEFINED symbol class
    // loses its own storage class.
    if (node.getStorageClass() == StorageClassEnum.UNDEFINED || node.getSymbolClass() == SymbolClassEnum.UNDEFINED)
    {
      node.setStorageClass(parentNode.getStorageClass());
      node.setSymbolClass(parentNode.getSymbolClass());
      node.setIOLocationClass(parentNode.getIOLocationClass());
    }
    
    // Runs after the copy above, so a RETAIN_PERSISTENT parent overrides even a storage class the
    // node defined itself.
    if(parentNode.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)
    {
      // The storage class is passed down at all cases!
      node.setStorageClass(parentNode.getStorageClass());
    }
  }

  private void mergeIntoParent(ALnsNode node)
  {
    // Nodes not reporting removingRequired keep their own values and leave the parent untouched.
    if (node.removingRequired())
    {
      ALnsNode parentNode = this.nodeStack.peek();
      
      // The parent's task number, type and type name are replaced outright, so with several
      // removable children the one whose End runs last wins.
      parentNode.setTaskNumber(node.getTaskNumber());
      parentNode.setType(node.getType());
      parentNode.setTypeName(node.getTypeName());
      
      IRange[] count = mergeCounts(parentNode, node);
      parentNode.setCount(count);
      
      node.setDeleteFlag(true);
    }
  }

  // Appends the child's ranges to the parent's ranges; without parent ranges the child's are used
  private IRange[] mergeCounts(ALnsNode parentNode, ALnsNode node)
  {
    IRange[] parentCount = parentNode.getCount();
    IRange[] childCount = node.getCount();
    
    IRange[] count = null;

    // Example: parent ranges [A,B] and child [C] give length 3; i=0 and 1 copy A and B, at i=2 j
    // resets to 0 and C is copied, giving [A,B,C].
    if (parentCount != null && parentCount.length > 0)
    {
      count = new IRange[parentCount.length + childCount.length];
      for (int i = 0, j = 0; i < count.length; i++, j++)
      {
        if (i < parentCount.length)
        {
          count[i] = parentCount[j];
        }
        else
        {
          if (i == parentCount.length)
          {
            j = 0;
          }
          count[i] = childCount[j];
        }
      }
    }
    else
    {
      // With a null or empty parent array the child's array object is used as is, so parent and
      // child then hold the same array.
      count = childCount;
    }
    return count;
  }
  
  
  
}
