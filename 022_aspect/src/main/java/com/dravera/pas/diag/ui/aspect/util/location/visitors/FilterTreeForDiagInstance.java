/*
 * Prunes a platform instance tree in place, keeping only the branch named by a diagnostic
 * instance's dotted instance path. The constructor splits that path into segments. The visit
 * method compares each child's name, ignoring case, with the current segment, descends into
 * matches and removes siblings that do not match. The segment index, the last matching node and
 * the root are shared across the whole recursive walk, so one instance serves one traversal.
 */
package com.dravera.pas.diag.ui.aspect.util.location.visitors;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A Visitor that is used for removing all sub tree that do not correspond the specified diagnostic instance.
 */
public class FilterTreeForDiagInstance extends PlatformInstanceTreeVisitor {

  final DiagnosticInfoDeciderConfig _diagInstance;
  String _instanceID;
  private List<String> _idList = new ArrayList<String>();
  private int _segmentIndex = 0;
  private IPlatformInstanceTreeNode _clonedRoot = null;
  private IPlatformInstanceTreeNode _clonedParent = null;
  private IPlatformInstanceTreeNode _mostRecentMatchingNode = null;

  public FilterTreeForDiagInstance(DiagnosticInfoDeciderConfig diagInstance) {
    _diagInstance = diagInstance;
    _instanceID = _diagInstance.getDiagnosticInformation().getInstancePathAsString();
    // A path "A.B" yields segments [A, B]; StringTokenizer skips empty tokens between consecutive
    // dots.
    StringTokenizer t = new StringTokenizer(_instanceID, ".");
    while (t.hasMoreTokens()) {
      _idList.add(t.nextToken());
    }
  }

  /**
   * Returns the first node visited, pruned in place, or null if nothing has been visited yet.
   */
  public IPlatformInstanceTreeNode getFilteredTree() {
    return _clonedRoot;
  }

  @Override
  public void visit(PlatformInstanceTreeNode node) {
    List<IPlatformInstanceTreeNode> itemsToRemove = new ArrayList<IPlatformInstanceTreeNode>();
    if (_clonedRoot == null) {
      _clonedRoot = node;
    }
    for (IPlatformInstanceTreeNode childNode : node.getChildren()) {

      Object innerNode = childNode.getNode();
      if (innerNode != null) {
        if (innerNode instanceof IInstanceTreeNode) {
          Node astNode = ((IInstanceTreeNode) innerNode).getASTNode();
          // Variables with a location prefix are kept, are not descended into and use up no
          // segment.
          if ((astNode != null) && (astNode instanceof PVariable) && (((PVariable) astNode).getLocationPrefix() != null)) {
            //Node should be ignored...
            continue;
          }
        }
        if (_segmentIndex >= _idList.size()) {
          // The node shall be removed unless it is a child of the last matching node
          if (_mostRecentMatchingNode != null && childNode.getParent() != _mostRecentMatchingNode) {
            itemsToRemove.add(childNode);
          }
          continue;
        }
        // With segments [A, B], a child "a" matches segment 0, so the index becomes 1 before
        // recursing and its children are compared with "B". The index is never decremented, so
        // siblings checked after the return are compared with later segments.
        if (!childNode.getName().equalsIgnoreCase(_idList.get(_segmentIndex))) {
          // Not matching: to be removed!
          itemsToRemove.add(childNode);
        } else {
          // Matching segment: descend further
          _segmentIndex++;
          _mostRecentMatchingNode = childNode;
          childNode.apply(this);
          continue;
        }
      } else {
        // No inner node: continue traversal without filtering
        childNode.apply(this);
        continue;
      }
    }
    // Removal waits until the loop ends so the child list is not changed while it is being
    // iterated.
    if (!itemsToRemove.isEmpty()) {
      node.getChildren().removeAll(itemsToRemove);
    }
  }
}
