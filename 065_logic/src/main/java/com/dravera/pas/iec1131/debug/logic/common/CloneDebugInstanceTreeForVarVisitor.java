package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies an instance tree, keeping only children that have a model object and, below a node
 * holding runtime programs, only those whose program type is in the given list. One instance
 * serves one traversal: once _clonedRoot is set, every later visit is handled as a non-root node.
 */
public class CloneDebugInstanceTreeForVarVisitor extends PlatformInstanceTreeVisitor {

  private IPlatformInstanceTreeNode _clonedRoot = null;
  private IPlatformInstanceTreeNode _clonedParent = null;
  private List<Program> _programs = null;
  private List<IPlatformInstanceTreeNode> _rtpNodes = new ArrayList<IPlatformInstanceTreeNode>();

  /**
   * Constructor
   */
  public CloneDebugInstanceTreeForVarVisitor(List<Program> programs) {
    _programs = programs;
  }

  /**
   * Returns the cloned instance tree from the currently visited one
   * 
   * @return
   */
  public IPlatformInstanceTreeNode getClonedTree() {
    return _clonedRoot;
  }

  /**
   * Returns the RTP nodes
   * 
   * @return
   */
  public List<IPlatformInstanceTreeNode> getRtpNodes() {
    return _rtpNodes;
  }

  /**
   * Clones a node from one structure to another
   * 
   * @param node
   * @param parent
   * @return
   */
  private PlatformInstanceTreeNode cloneNode(IPlatformInstanceTreeNode node, IPlatformInstanceTreeNode parent) {
    // Copies name, label and image and hands the same getNode() object to the new node. Children
    // are added by visit, not here.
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
   * Clones the currently visited PlatformInstanceTreeNode to a new structure but keeps the currently visited
   * RuntimeProgram nodes for later usage
   */
  @Override
  public void visit(PlatformInstanceTreeNode node) {
    // first
    if (_clonedRoot == null) {
      PlatformInstanceTreeNode clonedNode = cloneNode(node, null);
      _clonedParent = clonedNode;
      _clonedRoot = clonedNode;
      // The root is cloned, then only its first child is traversed; further children of the root
      // do not appear in the clone.
      if (node.getChildren() != null && node.getChildren().size() > 0) {
        IPlatformInstanceTreeNode firstChild = node.getChildren().get(0);
        firstChild.apply(this);
      }
      return;
    }

    boolean isRTPChild = false;
    // The first child decides whether this node holds runtime programs; every remaining child with
    // a model object is then cast to RuntimeProgram.
    if (node.getChildren().size() > 0 && node.getChildren().get(0).getNode() instanceof RuntimeProgramImpl) {
      isRTPChild = true;
    }

    List<IPlatformInstanceTreeNode> children = new ArrayList<IPlatformInstanceTreeNode>();
    // filter out children without a node and RTPs whose program is not in the given list
    for (IPlatformInstanceTreeNode childNode : node.getChildren()) {
      // Children without a model object are dropped together with their whole subtree.
      if (childNode.getNode() != null) {
        if (isRTPChild) {
          RuntimeProgram rtp = (RuntimeProgram)childNode.getNode();
          Program pou = (Program)rtp.getTypeRef();
          // Membership uses equals on the program type, so a program missing from _programs
          // removes its runtime program and everything beneath it.
          if (_programs.contains(pou)) {
            children.add(childNode);
          }
        }
        else {
          children.add(childNode);
        }
      }
    }

    // now clone the children
    Map<IPlatformInstanceTreeNode, IPlatformInstanceTreeNode> map = new HashMap<IPlatformInstanceTreeNode, IPlatformInstanceTreeNode>();
    for (IPlatformInstanceTreeNode childNode : children) {
      // All children are attached to the current clone before any recursion, which keeps their
      // original order. On entry, _clonedParent must be the clone of node.
      PlatformInstanceTreeNode clonedChild = cloneNode(childNode, _clonedParent);
      map.put(childNode, clonedChild);
      if (isRTPChild) {
        // The clones are collected here, not the visited originals.
        _rtpNodes.add(clonedChild);
      }
    }

    // now apply the clone visitor to the children
    for (IPlatformInstanceTreeNode childNode : children) {
      // Set again for each child because the recursive call leaves _clonedParent pointing deeper
      // in the tree.
      _clonedParent = map.get(childNode);
      childNode.apply(this);
    }

  }
}
