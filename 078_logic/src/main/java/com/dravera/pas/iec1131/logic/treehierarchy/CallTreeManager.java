/*
 * Builds call trees from a project's AST with a CallTreeFromBuilder and maps call tree nodes back
 * to project POUs. The whole-project tree is pruned so that the root keeps only children that
 * match a program type name. A tree for one POU starts at the AST element found by its name.
 * getPouId and getRefreshedAstNode take a node shown in the instance tree and resolve it to a POU
 * id or to a current AST node. The latter rebuilds the containing POU's call tree and matches
 * nodes by class and source position, because rebuilt AST objects are new instances.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouGetterVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.calltree.CallTreeFromBuilder;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallTreeManager
{
  private static CallTreeManager _ctManager;


  private CallTreeManager()
  {
    // singleton
  }


  /**
   * Creates the single instance on the first call and returns that same instance on every later
   * call.
   */
  public static CallTreeManager getInstance()
  {
    if (_ctManager == null)
    {
      _ctManager = new CallTreeManager();
    }
    return _ctManager;
  }

  /**
   * Keeps a root child only if it has a child list, has an AST node, and has a name equal,
   * ignoring case, to the type name of some program that PouGetterVisitor finds. Example: with
   * programs typed "Main" and "Aux", a child "MAIN" with children stays, while "Helper" and a
   * childless "Aux" are removed.
   */
  private ICallTreeNode removeUnwantedPOUs(ICallTreeNode root, Project project)
  {
    if(root.getChildren() == null)
    {
      return root;                  // nothing to do here ...
    }
    // reduce the children to those where ...
    // - children as own children (in CT) 
    // - AST node != null
    // - the name is the type name of a program
    List<ICallTreeNode> programs = root.getChildren();
    // Children to drop are collected first and removed after the loop, because removing from the
    // list while iterating over it would break the iteration.
    List<ICallTreeNode> programsToRemove = new ArrayList<ICallTreeNode>();
    
    AstController controller = AccessHalUtility.getInstance().getASTController(project);
    PouGetterVisitor visitor=new PouGetterVisitor(controller);
    controller.apply(visitor);
    List<AProgramPou> programList = visitor.getPrograms();
    
    List<String> programNames = new ArrayList<String>(programList.size());
    // Programs without a type name are skipped, so they can never match a child.
    for(AProgramPou prog: visitor.getPrograms())
    {
        if(prog.getTypeName() != null)
        {
            programNames.add(prog.getTypeName());
        }
        
    }
    
    for(ICallTreeNode child: root.getChildren())
    {
        // Leaves and nodes with no AST node are dropped before any name check.
        if(child.getChildren() == null || 
                child.getASTNode() == null)
        {
            programsToRemove.add(child);
            continue;
        }
        
        boolean found = false;
        for(String programName : programNames)
        {
            if(programName.equalsIgnoreCase(child.getNodeName()))
            {
                found = true;
                break;
            }
        }
        if(found == false)
        {
            programsToRemove.add(child);
        }
    }
    // Removes the rejected children from the list that root.getChildren() returned; the same root
    // is then returned.
    programs.removeAll(programsToRemove);
    
    return root;
  }
  /**
   * Builds the call tree of the given project.
   * @param project
   *          An already loaded PAS project.
   * @return The root of the call tree, or <code>null</code>.
   */
  public ICallTreeNode requestTreeInfo(Project project)
  {
    AstController astCtrler = AccessHalUtility.getInstance().getASTController(project);
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
    
    // create the builder
    CallTreeFromBuilder ctbuilder =
      new CallTreeFromBuilder(astCtrler, pasProject.getName());
    // apply the builder
    astCtrler.apply(ctbuilder);
    // A null tree is returned unchanged, without pruning.
    ICallTreeNode ct = ctbuilder.getCallTree();
    if(ct != null)
    {
        ct = removeUnwantedPOUs(ct, project);
    }
    return ct;
  }

  
  public ICallTreeNode requestTreeInfo(final POU rootpou)
  {
    // Uses the POU's own project rather than the active one.
    return requestTreeInfo(rootpou, rootpou.getProject());
  }

  public ICallTreeNode requestTreeInfo(final POU rootpou, Project project)
  {
    AstController astCtrler = AccessHalUtility.getInstance().getASTController(project);
    
    // create the builder and the call tree
    CallTreeFromBuilder ctbuilder =
        new CallTreeFromBuilder(astCtrler);
    // find rootpou in tree
    NamedPouGetter namedPouGetter = new NamedPouGetter(rootpou.getName());
    // NamedPouGetter searches the whole AST for the element with the POU's name. If none is found,
    // the builder is never applied, and whatever its getCallTree returns is passed on.
    astCtrler.getAstRoot().apply(namedPouGetter);
    // apply the builder
    if(namedPouGetter.getNamedPou() != null)
      namedPouGetter.getNamedPou().apply(ctbuilder);
    ICallTreeNode ct = ctbuilder.getCallTree();
    
    return ct; 
  }
  
  
  
  /**
   * Gets the POU name from the node's AST through PouNameGetter and looks up the Program with it.
   * Returns null if the node, its AST node, the name or the lookup is missing.
   */
  private Program getProgramFromCallPouNode(ICallTreeNode ctNode)
  {
    if(ctNode != null && ctNode.getASTNode() != null)
    {
        PouNameGetter nameGetter = new PouNameGetter();
        ctNode.getASTNode().apply(nameGetter);
        if(nameGetter.getName() != null)
        {
            return  ProjectNavigation.getPOU(nameGetter.getName());
        }
    }
    return null;
  }

  public String getPouId(IPlatformInstanceTreeNode node)
  {
    // Nodes that stand for a POU or function element resolve by their own name. Any other node,
    // such as a call inside a POU, resolves by the name of its parent.
    if(((ICallTreeNode) node.getNode()).getASTNode() instanceof AFunctionElem 
        || ((ICallTreeNode) node.getNode()).getASTNode() instanceof APouElem)
    {
      if(((ICallTreeNode) node.getNode()).getNodeName() != null)
      {
        Program pou = ProjectNavigation.getPOU(((ICallTreeNode) node.getNode()).getNodeName());
        if(pou != null)
        {
          return pou.getId();
        }
      }
    }
    else
    {
      if(((ICallTreeNode) node.getNode())!= null && ((ICallTreeNode) node.getNode()).getParents() != null)
      {
      // Only the first parent is used, even when a node has several parents.
      ICallTreeNode parentNode = ((ICallTreeNode) node.getNode()).getParents().get(0);
      Program parentPou = ProjectNavigation.getPOU(parentNode.getNodeName());
      if(parentPou != null)
      {
        return parentPou.getId();
      }
      }
    }
    // An empty string, not null, means that no POU was found.
    return "";
  }

  public TextNode getRefreshedAstNode(IPlatformInstanceTreeNode node)
  {
    if(node.getNode() instanceof ICallTreeNode)
    {
      ICallTreeNode ctNode = (ICallTreeNode) node.getNode();
  
      if(ctNode.getASTNode() instanceof APouElem || ctNode.getASTNode() instanceof AFunctionElem)
      {
          // For POU and function elements, the current AST element comes straight from the
          // resolved Program.
          Program pou = getProgramFromCallPouNode(ctNode);
          if(pou != null)
          {
            PElem elem = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
            return elem;
          }
      }
      else
      {
        // The active project is only checked for null here; the rebuild below uses the POU's own
        // project.
        Project project = PlatformLogicPlugin.getProjectManager().getActiveProject(); 
        if(project != null)
        {
          // For a call node, the parent instance node is taken as the containing POU, and that
          // POU's call tree is rebuilt.
          IPlatformInstanceTreeNode parent = node.getParent();
          ICallTreeNode ctPou = (ICallTreeNode) parent.getNode();
          Program pou = ProjectNavigation.getPOU(ctPou.getNodeName());
          if(pou != null)
          {
            // compute a new call tree
            ICallTreeNode root = getInstance().requestTreeInfo(pou);
            if(root != null)
            {
              if(root.getChildren() != null)
              {
                List<ICallTreeNode> directDecendents = root.getChildren();
                
                // now, we look for a corresponding child node of the search root
                for(ICallTreeNode sibling : directDecendents)
                {
                  TextNode sibAst = (TextNode) sibling.getASTNode();
                  TextNode myNode = (TextNode) ctNode.getASTNode();
                  // Only direct children of the rebuilt root are searched, so a deeper match is
                  // not found.
                  if(compareAstNodes(sibAst, myNode))
                  {
                    // yes, we might have found the searched
                    return sibAst;
                  }
                }
                
              }
            }
          }
        }
      }
    }
    // Null covers non-call-tree nodes, no active project, an unresolved POU and the case where no
    // position matches.
    return null;
  }

  private boolean compareAstNodes(final TextNode first, final TextNode second) 
  {
    if(first.getClass() == second.getClass() && 
        first.getLine() == second.getLine() &&
        first.getLineEnd() == second.getLineEnd() &&
        first.getPos() == second.getPos() &&
        first.getPosEnd() == second.getPosEnd())
    {
      return true;
    }
    return false;
  }
}
