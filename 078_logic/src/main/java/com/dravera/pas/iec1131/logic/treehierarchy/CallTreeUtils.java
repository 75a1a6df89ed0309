package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * <p>This utility abbreviates the generation of a model. Such a model contains a
 * complete tree of {@link AGUIReferenceTreeNode} and is constructed from a 
 * tree of call tree nodes.</p>
 *
 */
public class CallTreeUtils
{
  /**
   * Creates a gui reference tree node from a call tree node.
   * @param ctNode
   * @return the model node, or <code>null</code> if there is none.
   */
  public static AGUIReferenceTreeNode createModelNode(ICallTreeNode ctNode)
  {
    // Returns null for a node without an AST node and whenever the visitor yields no model node
    // for that AST node type. Callers must skip null.
    AGUIReferenceTreeNode modelNode = null;
    
    if(ctNode.getASTNode() != null)
    {
      TreeNodeVisitor visitor = new TreeNodeVisitor();
      visitor.setNode(ctNode);
      ctNode.getASTNode().apply(visitor);
      
      modelNode = visitor.getModelNode();
    }
    return modelNode;
  }

  
  /**
   * Builds the whole model in one visit of the call tree. The root is a folder node when ctNode
   * has no AST node or is an aspect.
   */
  public static AGUIReferenceTreeNode createModel(ICallTreeNode ctNode)
  {
    AGUIReferenceTreeNode rootNode = null;
    
    CallTreeGuiModelCreator modelCreator =
      new CallTreeGuiModelCreator(ctNode);
    ctNode.apply(modelCreator);
    rootNode = modelCreator.getModelRoot();

    return rootNode;
  }

  /**
   * Adds model nodes for all children of the given call tree node in sorted
   * order, together with their subtrees.
   * @param ctNode
   * @param modelNode 
   */
  private static void addProgramNodesChildren(ICallTreeNode ctNode, AGUIReferenceTreeNode modelNode)
  {
    List<AGUIReferenceTreeNode> pouNodes = new ArrayList<AGUIReferenceTreeNode>();
    HashMap<AGUIReferenceTreeNode, ICallTreeNode> map =
      new HashMap<AGUIReferenceTreeNode, ICallTreeNode>();

    List<ICallTreeNode> children = ctNode.getChildren();
    for(ICallTreeNode ctChild: children)
    {
      AGUIReferenceTreeNode modelChild = createModelNode(ctChild);
      if(modelChild != null)
      {
        pouNodes.add(modelChild);
        map.put(modelChild, ctChild);
      }
    }
    
    Collections.sort(pouNodes);
    for(AGUIReferenceTreeNode pouNode: pouNodes)
    {
      // The position in the sorted list becomes the insert index, e.g. the third sorted node goes
      // to index 2.
      int index = pouNodes.indexOf(pouNode);
      modelNode.addChild(index, pouNode);
      
      ICallTreeNode halChild = map.get(pouNode);
      if(halChild != null)
      {
        addChildren(halChild, pouNode);
      }
    }
  }
  
  /**
   * Depth first: each child's model node is added before its own children. A null child list ends
   * the recursion. A child without a model node is dropped together with its subtree.
   */
  public static void addChildren(ICallTreeNode ctNode, AGUIReferenceTreeNode modelNode)
  {
    List<ICallTreeNode> children = ctNode.getChildren();
    if(children != null)
    {
      for(ICallTreeNode ctChild: children)
      {
        AGUIReferenceTreeNode modelChild = createModelNode(ctChild);
        // when gui layer is not interested ...
        if(modelChild != null)
        {
          modelNode.addChild(modelChild);
          addChildren(ctChild, modelChild);
        }
      }
    }
  }

}
