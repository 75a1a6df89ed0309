package com.dravera.pas.iec1131.debug.logic.common;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefPathGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Builds the links (instance paths) of variables from their declaration or reference nodes in the
 * parsed sources, by finding the nodes that stand for them in a platform instance tree.
 */
public class LinkFromASTNodesUtility
{
  private static final String PATH_SEP = "\\."; //$NON-NLS-1$

  /**
   * The links of every instance under the given tree node of the variable declared by the given
   * node and named name (case-insensitive); empty when there is none. An instance without a link
   * (a resource's global, a plain node of 080's POUMarkerImpl) gives none.
   */
  public static ArrayList<Link> getLinksForVariable(IPlatformInstanceTreeNode itNode, Node node, String name)
  {
    ArrayList<Link> links = new ArrayList<Link>();
    if (itNode == null || node == null)
    {
      return links;
    }
    PITVisitorNodeFinderBasedAstNode finder = new PITVisitorNodeFinderBasedAstNode(node, false);
    itNode.apply(finder);
    HashSet<IPlatformInstanceTreeNode> found = finder.getFoundNodeList();
    if (found != null)
    {
      for (IPlatformInstanceTreeNode pitNode : found)
      {
        if (pitNode.getLink() != null && (name == null || pitNode.getName() == null || pitNode.getName().equalsIgnoreCase(name)))
        {
          links.add(pitNode.getLink());
        }
      }
    }
    return links;
  }

  /**
   * The link of the variable the reference containing node uses, under the given tree root: the
   * link of its declaration's instance, followed by the fields and indexes of the reference when
   * withSubElements is set. Null when the declaration has no instance under the root.
   */
  public static Link getLinkForVarReference(IPlatformInstanceTreeNode root, Node node, boolean withSubElements)
  {
    if (root == null || !(node instanceof TextNode))
    {
      return null;
    }
    TextNode ref = Utilities.reverseUpToContainingVarRef((TextNode) node);
    VariableRefDeclWithRoleVisitor declGetter = new VariableRefDeclWithRoleVisitor();
    ref.apply(declGetter);
    PVariable decl = declGetter.getVariableDecl();
    if (decl == null)
    {
      return null;
    }
    PITVisitorNodeFinderBasedAstNode finder = new PITVisitorNodeFinderBasedAstNode(decl, true);
    root.apply(finder);
    if (finder.getFoundNodeList() == null || finder.getFoundNodeList().isEmpty())
    {
      return null;
    }
    IPlatformInstanceTreeNode pitNode = finder.getFoundNodeList().iterator().next();
    if (withSubElements)
    {
      // The first path element is the variable itself; each further one (field or index) is the
      // child of that name. The walk stops at the deepest element the tree holds.
      String[] path = getPath(ref).split(PATH_SEP);
      for (int i = 1; i < path.length; i++)
      {
        IPlatformInstanceTreeNode child = findChild(pitNode, path[i]);
        if (child == null)
        {
          break;
        }
        pitNode = child;
      }
    }
    return pitNode.getLink();
  }

  /**
   * The link of a variable reference built from the sources alone: the IEC 1131 domain, the
   * element (POU or global variable list) holding the reference, then the reference's path.
   * Null when the node lies in no element.
   */
  public static Link getLinkForVarRef(Node node)
  {
    if (!(node instanceof TextNode))
    {
      return null;
    }
    TextNode ref = Utilities.reverseUpToContainingVarRef((TextNode) node);
    String elemName = Utilities.getContainingPElemName(ref);
    String path = getPath(ref);
    if (elemName == null || path.isEmpty())
    {
      return null;
    }
    LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
    lb.add(elemName, null);
    for (String element : path.split(PATH_SEP))
    {
      lb.add(element, null);
    }
    return lb.toLink();
  }

  private static String getPath(TextNode ref)
  {
    VariableRefPathGetter pathGetter = new VariableRefPathGetter(false, false);
    ref.apply(pathGetter);
    return pathGetter.getPath();
  }

  private static IPlatformInstanceTreeNode findChild(IPlatformInstanceTreeNode parent, String name)
  {
    if (parent.getChildren() != null)
    {
      for (IPlatformInstanceTreeNode child : parent.getChildren())
      {
        if (name.equalsIgnoreCase(child.getName()))
        {
          return child;
        }
      }
    }
    return null;
  }

  /**
   * The links of every instance, in the debug instance tree, of the variable declared by the given
   * node and named name.
   */
  public static ArrayList<Link> getLinksForVariable(TextNode node, String name)
  {
    return getLinksForVariable(DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), node, name);
  }

  /**
   * The link of the variable the reference containing node uses, with its fields and indexes, in
   * the debug instance tree; else the link built from the sources alone. Empty when there is none.
   */
  public static ArrayList<Link> getLinksForVarRef(TextNode node)
  {
    ArrayList<Link> links = new ArrayList<Link>();
    Link link = getLinkForVarReference(DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true), node, true);
    if (link == null)
    {
      link = getLinkForVarRef(node);
    }
    if (link != null)
    {
      links.add(link);
    }
    return links;
  }
}
