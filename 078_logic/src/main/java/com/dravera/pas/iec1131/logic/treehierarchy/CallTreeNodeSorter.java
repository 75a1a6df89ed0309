package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.ld.LRGraphNodeOrderGetter;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.internal.calltree.CallTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class defines the order of nodes in the tree view. Nodes are sorted
 * according to the graphical order of nodes in a graph object.
 * <p>To avoid expensive traversals of the graph's AST nodes for each comparison, the order
 * information is gathered at creation time: a visitor traverses the whole instance tree
 * and, for each node with at least two {@link AFuncLDNode} or {@link ACalLDNode} children,
 * stores the left-to-right ordered function and function block nodes of its graph.</p>
 * <p>This order is held in a map, indexed by the parent tree node
 * of these children.</p>
 */
public class CallTreeNodeSorter extends ViewerSorter
{
  /**
   * Maps a tree node to the left-to-right order of the function and function block nodes in its
   * POU's graph. Only tree nodes with at least two such children get an entry.
   */
  private Map<PlatformInstanceTreeNode, List<PLDNode>> _graphNodeOrderMap = new HashMap<PlatformInstanceTreeNode, List<PLDNode>>();
  
  /**
   * Initializes the sorting map, to maintain the order in which the nodes are
   * shown in the graph editor.
   * @param rootNode the root of the instance tree to be sorted.
   */
  public CallTreeNodeSorter(IPlatformInstanceTreeNode rootNode)
  {
    super();
    populateSortingMaps(rootNode);
  }
  
  private void populateSortingMaps(IPlatformInstanceTreeNode rootNode)
  {
    GraphSortOrderBuilder orderBuilder = new GraphSortOrderBuilder(_graphNodeOrderMap);
    rootNode.apply(orderBuilder);
  }

  /**
   * Defines the order of nodes in the tree viewer, according to the graphical 
   * order of nodes in the graph. If both nodes to compare are {@link PlatformInstanceTreeNode}s
   * whose parent has an ordered list containing both AST nodes, that order is used.
   * Nodes missing from that order are placed after ordered ones; in all other cases, 0 is returned.
   */
  @Override
  public int compare(Viewer viewer, Object e1, Object e2)
  {
    // Elements of other types are answered with 0.
    if (e1 instanceof PlatformInstanceTreeNode &&
        e2 instanceof PlatformInstanceTreeNode)
    {
      PlatformInstanceTreeNode  node1 =  (PlatformInstanceTreeNode) e1;  
      PlatformInstanceTreeNode node2 =  (PlatformInstanceTreeNode) e2;
      
      // Only node1's parent is looked up, since the viewer compares children of one parent.
      if(_graphNodeOrderMap.containsKey(node1.getParent()))
      {
        List<PLDNode> orderedNodes = _graphNodeOrderMap.get(node1.getParent());
        Node astNode1 = ((CallTreeNode)node1.getNode()).getASTNode();
        Node astNode2 = ((CallTreeNode)node2.getNode()).getASTNode();
        boolean ordered1 = orderedNodes.contains(astNode1);
        boolean ordered2 = orderedNodes.contains(astNode2);
        if(ordered1 && ordered2)
        {
          // Example: for orderedNodes [A, B, C], with astNode1 C and astNode2 A, the indices are 2
          // and 0, so the result is positive and A is shown before C.
          Integer index1 = orderedNodes.indexOf(astNode1);
          Integer index2 = orderedNodes.indexOf(astNode2);
          return index1.compareTo(index2);
        }
        else
        {
          return Boolean.compare(ordered2, ordered1);
        }
      }     
    }
    return 0;
  }
  
  /**
   * Collects the graphical order of function and function block nodes per tree node.
   */
  private class GraphSortOrderBuilder extends PlatformInstanceTreeVisitor
  {

    /**
     * This map is provided by the outer class and used by the 
     * GraphSortOrderBuilder to provide the ordering to the CallTreeNodeSorter.
     */
    private Map<PlatformInstanceTreeNode, List<PLDNode>> _graphNodeOrderMap;
   
    private PouFromCallGetter _pouGetter = new PouFromCallGetter();
    
    private LRGraphNodeOrderGetter _lrGetter;

    /**
     * @param graphNodeOrderMap the map to fill.
     */
    public GraphSortOrderBuilder(Map<PlatformInstanceTreeNode, List<PLDNode>> graphNodeOrderMap)
    {
      super();
      _graphNodeOrderMap = graphNodeOrderMap;
    }
    
    @Override
    public void visit(final PlatformInstanceTreeNode node)
    {
      // Leaves (no child list yet, or an empty one) and nodes not backed by a call tree node get
      // no entry; super.visit below still continues the traversal.
      if(node.getNode() instanceof ICallTreeNode && node.getChildren() != null &&
          !node.getChildren().isEmpty())
      {
        List<Node> childGraphAstNodes = new ArrayList<Node>();
        for(IPlatformInstanceTreeNode child: node.getChildren())
        {
          if(child.getNode() instanceof ICallTreeNode)
          {
            Node astNode = ((ICallTreeNode)child.getNode()).getASTNode();
            // only function and function block calls are ordered
            if (astNode instanceof AFuncLDNode || astNode instanceof ACalLDNode)
            childGraphAstNodes.add(astNode);
          }
        }
        // With fewer than two function or function block children there is nothing to order, so
        // the expensive graph analysis is skipped.
        if(childGraphAstNodes.size() >= 2)
        {
          PElem pouElem = getElemForCallNode((ICallTreeNode) node.getNode());
          
          if(pouElem != null)
          {
            // create a new _lrGetter to write in to...
            _lrGetter = new LRGraphNodeOrderGetter(pouElem);
            _lrGetter.analyseLROrderAllRungs();
            final Map<PLDRung, List<PLDNode>> orderedNodes = _lrGetter.getLROrderedNodesMap();
            /*
             * Collect the ordered nodes of all rungs, keep only function and
             * function block nodes and put them into _graphNodeOrderMap.
             */
            List<PLDNode> allNodes = new ArrayList<PLDNode>();
            // Within a rung the nodes are already in left-to-right order.
            for(List<PLDNode> nodeList: orderedNodes.values())
            {
              allNodes.addAll(nodeList);
            }
            // Disposed only after its lists have been copied into allNodes.
            _lrGetter.dispose();

            List<PLDNode> filteredNodes = new ArrayList<PLDNode>();
            for(PLDNode n: allNodes)
            {
              if (n instanceof AFuncLDNode || n instanceof ACalLDNode)
                filteredNodes.add(n);
            }
            allNodes.clear();
            allNodes = null;
            
            // Keyed by the node being visited; compare finds the entry through a child's parent.
            _graphNodeOrderMap.put(node, filteredNodes);
          }
        }
      }
      super.visit(node);
    }
    
    /**
     * Returns the POU element holding the graph: the AST node itself if it is a PElem, otherwise
     * the POU found from the call, or null if none is found.
     */
    private PElem getElemForCallNode(final ICallTreeNode callTreeNode)
    {
      PElem pouElem = null;
      
      if (callTreeNode.getASTNode() instanceof PElem)
      {
        pouElem = (PElem) callTreeNode.getASTNode();
      } 
      else
      {
        // The getter is shared across visits, so it is reset before each use.
        _pouGetter.reset();
        callTreeNode.getASTNode().apply(_pouGetter);
        if ((_pouGetter.getPou() != null)
            && _pouGetter.getPou() instanceof PElem)
        {
          pouElem = _pouGetter.getPou();
        }
      }
      return pouElem;
    }
    
  }
}
