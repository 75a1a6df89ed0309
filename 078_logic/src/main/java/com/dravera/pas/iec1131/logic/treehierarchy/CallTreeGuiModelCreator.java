package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.GUIFolderNode;

import java.util.Stack;

/**
 * 
 * Instances of this class create a tree of  {@link AGUIReferenceTreeNode} from
 * a call tree in which all nodes are visited.
 * <p>At the end (the model can be retrieved by {@link #getModelRoot()}),
 * the root of the model is either the model node of the root of the visited call tree, or 
 * a synthetic folder node.</p>
 */
public class CallTreeGuiModelCreator extends CallTreeVisitor
{
  /** the root node of the model  */
  private AGUIReferenceTreeNode _rootNode;

  /**
   * Stack of model parents with the root at the bottom. inCallTreeNode and outCallTreeNode push
   * and pop in pairs, so the top is always the model parent of the call tree node being visited.
   */
  private Stack<AGUIReferenceTreeNode> _currentParent;



  public CallTreeGuiModelCreator(ICallTreeNode ctNode)
  {
    super();
    _currentParent = new Stack<AGUIReferenceTreeNode>();
    // createModelNode returns null for a node without an AST node, so such a root and an aspect
    // root get a folder node instead.
    if (ctNode.getASTNode() == null || 
        ctNode.getASTNode() instanceof AAspect)
    {
      // Root nodes without AST node and Aspects are represented by a folder node
      _rootNode = new GUIFolderNode(ctNode);
      
    }
    else
    {
      _rootNode = CallTreeUtils.createModelNode(ctNode);
    }
    _currentParent.push(_rootNode);
  }

  /**
   * Creates a model node for every visited call tree node except the root.
   */
  public void inCallTreeNode(ICallTreeNode callNode_p)
  {
    // IMPORTANT: the _currentParent is only pushed when we really have
    // created a model node and added it!
    if (callNode_p.getASTNode() != _rootNode.getASTNode())
    {
      // Nodes sharing the root's AST node are skipped, so the root is not added below itself. The
      // same test in outCallTreeNode keeps pushes and pops balanced.
      AGUIReferenceTreeNode modelChild = CallTreeUtils.createModelNode(callNode_p);
      _currentParent.peek().addChild(modelChild);
      _currentParent.push(modelChild);
    }
  }
  
  @Override public void caseCallTreeNode(ICallTreeNode callNode_p)
  {
    super.caseCallTreeNode(callNode_p);
  }

  public void outCallTreeNode(ICallTreeNode callNode_p)
  {
    // IMPORTANT: only pop when we really have pushed the node
    if (callNode_p.getASTNode() != _rootNode.getASTNode())
    {
      _currentParent.pop();    
    }
  }

  
  public AGUIReferenceTreeNode getModelRoot()
  {
    return _rootNode;
  }

}
