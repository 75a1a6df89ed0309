package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Copies an instance tree, leaving out temporary variables and entries declared in an AIOVariables
 * block, together with their subtrees. One instance serves one traversal; a second tree applied to
 * it would not get a root of its own.
 */
public class CloneDebugInstanceTreeVisitor extends PlatformInstanceTreeVisitor {

  private IPlatformInstanceTreeNode _clonedRoot = null;
  private IPlatformInstanceTreeNode _clonedParent = null;

  /**
   * Returns the cloned instance tree from the currently visited one
   * 
   * @return
   */
  public IPlatformInstanceTreeNode getClonedTree() {
    return _clonedRoot;
  }

  /**
   * Clones a node from one structure to another
   * 
   * @param node
   * @param parent
   * @return
   */
  private PlatformInstanceTreeNode cloneNode(IPlatformInstanceTreeNode node, IPlatformInstanceTreeNode parent) {
    // Copies name, label and image and hands the same getNode() object to the new node; children
    // are added by visit.
    PlatformInstanceTreeNode clonedNode = new PlatformInstanceTreeNode(node.getNode());
    clonedNode.setName(node.getName());
    clonedNode.setLabel(node.getLabel());
    clonedNode.setImage(node.getImage());
    clonedNode.setParent(parent);
    if (parent != null) {
      parent.addChild(clonedNode);
    }
    return clonedNode;
  }

  /**
   * Clones the currently visited PlatformInstanceTreeNode to a new structure
   */
  @Override
  public void visit(PlatformInstanceTreeNode node) {
    // first
    if (_clonedRoot == null) {
      // The root falls through to the loops below, so all of its children are copied.
      PlatformInstanceTreeNode clonedNode = cloneNode(node, null);
      _clonedParent = clonedNode;
      _clonedRoot = clonedNode;
    }
    // a node that never had a child has none (PlatformInstanceTreeNode makes its list on the first child)
    if (node.getChildren() == null) {
      return;
    }

    // now clone the children
    Map<IPlatformInstanceTreeNode, IPlatformInstanceTreeNode> map = new HashMap<IPlatformInstanceTreeNode, IPlatformInstanceTreeNode>();
    for (IPlatformInstanceTreeNode childNode : node.getChildren()) {
      // skip temporary variables and AIO variables
      if (skipNode(childNode)) {
        continue;
      }
      // Every child is attached before any recursion, keeping the original order.
      PlatformInstanceTreeNode clonedChild = cloneNode(childNode, _clonedParent);
      map.put(childNode, clonedChild);
    }

    // now apply the clone visitor to the children
    for (IPlatformInstanceTreeNode childNode : node.getChildren()) {
      // skip temporary variables and AIO variables
      if (skipNode(childNode)) {
        continue;
      }
      // Set again for each child because the recursive call leaves _clonedParent pointing deeper.
      _clonedParent = map.get(childNode);
      childNode.apply(this);
    }

  }

  /**
   * Skips the temporary variables and AIO variables
   * 
   * @param node
   * @return
   */
  private boolean skipNode(IPlatformInstanceTreeNode node) {
    // Only nodes wrapping an IInstanceTreeNode are inspected. The decision rests on the parent of
    // its AST node, so getASTNode() must not return null.
    if (node.getNode() instanceof IInstanceTreeNode) {
      Node astNode = ((IInstanceTreeNode)node.getNode()).getASTNode();
      if ((Object)astNode.parent() instanceof ATempVariables || (Object)astNode.parent() instanceof AIOVariables) {
        return true;
      }
    }
    return false;
  }
}
