/*
 * Builds the trees a variable watch view shows: copies of the deployed instance tree, pruned to
 * where one variable lives, each hung below a fresh anchor node named by getRootName().
 * getInstanceTree clones the deployment tree, limited to the programs whose instance tree holds
 * the variable. It trims each runtime program with filter, then strips tasks, resources and
 * devices left empty. It may graft the instance tree service's root for the variable and, for a
 * declared variable, narrow the result with filterOnName. getRTPInstanceTree instead wraps the
 * deployment tree of one program, and getInstance hands out one shared organiser, created lazily.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeArrayNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.iec1131.debug.logic.common.CloneDebugInstanceTreeForVarVisitor;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.synchronisation.visitors.FindGlobalVariableFromNameVisitor;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.DeviceIndependentInstaceTreeUtils;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeManager;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class VariableWatchInstanceTreeOrganiser extends DebugInstanceTreeOrganiser {
   private static Logger _logger = null;
   private static VariableWatchInstanceTreeOrganiser _organiser = null;

   /**
    * Creates the logger on the first call and returns that same logger afterwards.
    */
   public static Logger getLogger() {
      if (_logger == null) {
         _logger = PlatformCorePlugin.getLogger(VariableWatchInstanceTreeOrganiser.class);
      }
      return _logger;
   }

   /**
    * Lazily creates the single shared organiser; getDebugInstanceTreeOrganiser returns this same
    * object.
    */
   public static VariableWatchInstanceTreeOrganiser getInstance() {
      if (_organiser == null) {
         _organiser = new VariableWatchInstanceTreeOrganiser();
      }
      return _organiser;
   }

   /*
    * Retrieves the deployment instance tree for the given program below a root anchor.
    * If removeChildren is set, the tree is cut below the runtime program level.
    */
   public IPlatformInstanceTreeNode getRTPInstanceTree(ProgramImpl program, boolean removeChildren) {
      IPlatformInstanceTreeNode itNode = getDeploymentInstanceTree(program);
      String name = getRootName();
      // The anchor has no backing model node and only carries the root name as its name and label,
      // so the deployment tree appears as its single child.
      IPlatformInstanceTreeNode anchor = new PlatformInstanceTreeNode(null);
      anchor.setName(name);
      anchor.setLabel(name);
      anchor.addChild(itNode);

      // Descends along the first child at each level until it reaches the runtime program node,
      // then drops everything below it. Only the first branch is followed, so sibling devices,
      // resources or tasks are not searched.
      if (removeChildren) {
         while (itNode != null) {
            if (itNode.getNode() instanceof RuntimeProgramImpl) {
               break;
            }

            itNode = itNode.getChildren().get(0);
         }

         if (itNode != null) {
            itNode.removeAllChildren();
         }
      }
      return anchor;
   }

   /**
    * Returns an anchor holding the pruned tree for the variable called name, or null when no tree
    * could be built or a matching declared name is not found in it by the visitor.
    */
   public IPlatformInstanceTreeNode getInstanceTree(TextNode var, String name) {
      String rootName = getRootName();
      IPlatformInstanceTreeNode anchor = new PlatformInstanceTreeNode(null);
      anchor.setName(rootName);
      anchor.setLabel(rootName);

      // Null when nothing is deployed or the clone reached no runtime program; the service branch
      // below can then supply a project folder instead.
      IPlatformInstanceTreeNode root = getDeploymentInstanceTree(var, name);

      // When the instance tree service is registered, its root for var is grafted under root's
      // first child. A project folder and an application folder are created first when missing, so
      // that first child exists.
      IInstanceTreeService service = (IInstanceTreeService) PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
      if (service != null) {
         IPlatformInstanceTreeNode node = service.getRoot(var);
         if (root == null) {
            root = DeviceIndependentInstaceTreeUtils.createProjectFolderNode(rootName);
         }

         if (root.getChildren().size() == 0) {
            root.addChild(DeviceIndependentInstaceTreeUtils.createApplicationFolderNode());
         }

         if (node != null) {
            root.getChildren().get(0).addChild(node);
         }
      }

      // For each declared name equal to name, ignoring case, the tree is searched: a hit narrows
      // it with filterOnName, a miss discards it, and once root is null the root check skips later
      // names.
      if (var instanceof PVariable) {
         List<TTkIdentifier> names = ((PVariable) var).getVarNames();
         if (names != null) {

            for (TTkIdentifier varname : names) {

               if (root != null && varname.getText().equalsIgnoreCase(name)) {
                  FindGlobalVariableFromNameVisitor visitor = new FindGlobalVariableFromNameVisitor(name);

                  root.apply(visitor);
                  IPlatformInstanceTreeNode itvarnode = visitor.getVariableNode();

                  if (itvarnode != null) {
                     filterOnName(root, name);
                  } else {
                     root = null;

                  }
               }
            }
         }
      }    

      if (root != null) {
         anchor.addChild(root);
         return anchor;   
      }
      return null;
   }


   /**
    * Prunes itNode's children in place, recursing into subtrees. A child is dropped when its
    * instance-tree node, unless its AST node is an AUserDefinedVariable, lies in a POU whose id
    * differs from var's POU. The POU check is skipped if either POU or id is null.
    */
   private void filter(IPlatformInstanceTreeNode itNode, Node var, String varName) {
      List<IPlatformInstanceTreeNode> unwantedVariables = new ArrayList<IPlatformInstanceTreeNode>();
      TextNode pou = null;
      if (itNode != null) {
         pou = Utilities.getContainingPOU((TextNode) var);   
      }

      List<IPlatformInstanceTreeNode> children = itNode.getChildren();
      for (IPlatformInstanceTreeNode child : children) {
         Object innerNode = child.getNode();
         // drop variables that belong to a different POU than the watched one
         if (innerNode instanceof IInstanceTreeNode && !(((IInstanceTreeNode) innerNode).getASTNode() instanceof AUserDefinedVariable)) {
            TextNode pou2 = Utilities.getContainingPOU((TextNode) ((IInstanceTreeNode) innerNode).getASTNode());

            if (pou2 != null && pou2.getId() != null && pou != null && pou.getId() != null) {
               if (!pou2.getId().equals(pou.getId())) {
                  unwantedVariables.add(child);
                  continue;
               }
            }
         }

         // a cloned leaf has no child list (PlatformInstanceTreeNode makes it on the first child)
         boolean empty = child.getChildren() == null || child.getChildren().isEmpty();
         // Example with varName "speed": a leaf "Speed" is kept whole, a leaf "count" is dropped,
         // and a folder "Motor" is searched and dropped only if nothing in it survives.
         if (!child.getName().equalsIgnoreCase(varName) && empty) {

            unwantedVariables.add(child);

         } else if (!child.getName().equalsIgnoreCase(varName) && !empty) {
            filter(child, var, varName);
            if (child.getChildren().isEmpty()) {
               unwantedVariables.add(child);

            }
         }
      }

      // Removals are collected and applied after the loop so the list is not changed while it is
      // being iterated.
      children.removeAll(unwantedVariables);
   }

   /**
    * Keeps only children that match name (ignoring case) or that contain a kept match.
    * Non-instance-tree nodes are searched but always kept. Struct element declarations and
    * childless array nodes are always kept and leave the result as it is.
    */
   private boolean filterOnName(IPlatformInstanceTreeNode root, String name) {
      // ret is true only when this level kept an instance-tree child through a name match or a
      // kept descendant. A null root or a null or empty name returns false and changes nothing.
      boolean ret = false;
      if ((root != null) && (name != null && !name.isEmpty())) {
         List<IPlatformInstanceTreeNode> unwantedVariables = new ArrayList<IPlatformInstanceTreeNode>();
         List<IPlatformInstanceTreeNode> children = root.getChildren();
 
         for (IPlatformInstanceTreeNode child : children) 
         {
            Object innerNode = child.getNode();
            if (!(innerNode instanceof IInstanceTreeNode))
            {
               filterOnName(child, name);
            }
            else
            {
               IInstanceTreeNode itNode = (IInstanceTreeNode) innerNode;
               // Example with name "x": a child "fb1" whose recursion kept a leaf "X" returns true
               // and stays, while a child "fb2" with no match below is removed.
               if(child.getChildren() != null && !(child.getChildren().isEmpty()) && !(itNode.getASTNode() instanceof PStructElementDeclaration))
               {
                  boolean keeper = filterOnName(child, name);
                  if (!itNode.getNodeName().equalsIgnoreCase(name) && !keeper)
                  {
                     unwantedVariables.add(child);
                  }
                  else
                  {
                     ret = true;
                  }
               }
               else if(!(itNode instanceof IInstanceTreeArrayNode) && !(itNode.getASTNode() instanceof PStructElementDeclaration))
               {
                  if(!itNode.getNodeName().equalsIgnoreCase(name))
                  {
                     unwantedVariables.add(child);
                     continue;      
                  }
                  else
                  {
                     ret = true;   
                  }
               }
            }
         }

         // Deferred removal as in filter, applied only at this level; deeper levels were pruned by
         // their own calls.
         children.removeAll(unwantedVariables);
      }
      return ret;
   }

   private IPlatformInstanceTreeNode getDeploymentInstanceTree(TextNode var, String varName) {
      List<Program> programs = getProgramNodes(var, varName);
      return getDeploymentInstanceTree(var, programs, varName);
   }

   /**
    * Builds var's instance tree through InstanceTreeManager, takes its nodes of type "AProgramPou"
    * and resolves each by node name to a Program through ProjectNavigation, keeping their order.
    */
   private List<Program> getProgramNodes(TextNode var, String varName) {

      List<Program> programs = new ArrayList<Program>();
      IInstanceTreeNode itNode = InstanceTreeManager.getInstance().getInstanceTree(var, varName);

      List<IInstanceTreeNode> programNodes = InstanceTreeManager.getInstance().getNodes(itNode, "AProgramPou");
      for (IInstanceTreeNode programNode : programNodes) {
         String name = programNode.getNodeName();
         Program program = ProjectNavigation.getPOU(name);
         programs.add(program);
      }

      return programs;
   }

   private IPlatformInstanceTreeNode getDeploymentInstanceTree(Node var, List<Program> programs, String varName) {
      boolean isDeployed = false;
      IPlatformInstanceTreeNode root = getInstanceTree(true);
      if (root != null) {

         // The visitor walks the full instance tree limited to the given programs and yields a
         // cloned tree plus its runtime program nodes. With no runtime program node, isDeployed
         // stays false and null is returned.
         CloneDebugInstanceTreeForVarVisitor visitor = new CloneDebugInstanceTreeForVarVisitor(programs);
         root.apply(visitor);
         IPlatformInstanceTreeNode clonedRoot = visitor.getClonedTree();
         List<IPlatformInstanceTreeNode> rtpNodes = visitor.getRtpNodes();
         for (IPlatformInstanceTreeNode rtpNode : rtpNodes) {
            filter(rtpNode, var, varName);
            isDeployed = true;
         }

         // Prunes bottom-up over the device, resource and task levels: empty tasks leave their
         // resource, then empty resources leave their device, then empty devices leave the cloned
         // root. The removal lists are cleared after each use so they hold only the current
         // resource's or device's entries.
         if (isDeployed) {
            List<IPlatformInstanceTreeNode> devicesToRemove = new ArrayList<IPlatformInstanceTreeNode>();
            List<IPlatformInstanceTreeNode> resourcesToRemove = new ArrayList<IPlatformInstanceTreeNode>();
            List<IPlatformInstanceTreeNode> tasksToRemove = new ArrayList<IPlatformInstanceTreeNode>();
            List<IPlatformInstanceTreeNode> devices = clonedRoot.getChildren();
            for (IPlatformInstanceTreeNode device : devices) {
               try {
                  List<IPlatformInstanceTreeNode> resources = device.getChildren();
                  for (IPlatformInstanceTreeNode resource : resources) {
                     List<IPlatformInstanceTreeNode> tasks = resource.getChildren();
                     for (IPlatformInstanceTreeNode task : tasks) {
                        if (task.getChildren().isEmpty()) {
                           tasksToRemove.add(task);
                        }
                     }

                     if (!tasksToRemove.isEmpty()) {
                        for (IPlatformInstanceTreeNode taskDel : tasksToRemove) {
                           resource.removeChild(taskDel);
                        }

                        tasksToRemove.clear();
                     }

                     if (resource.getChildren().isEmpty()) {
                        resourcesToRemove.add(resource);
                     }

                  }

                  if (!resourcesToRemove.isEmpty()) {
                     for (IPlatformInstanceTreeNode resDel : resourcesToRemove) {
                        device.removeChild(resDel);
                     }

                     resourcesToRemove.clear();
                  }
                  
                  if (device.getChildren().isEmpty()) {
                     devicesToRemove.add(device);
                  }
               } catch (NullPointerException e) {

                  // A null child list within a device ends that device's pruning; the exception is
                  // logged, the device stays in the tree, and the loop moves on.
                  ExceptionLogger.logException(e);
               }
            }
            clonedRoot.getChildren().removeAll(devicesToRemove);
            devicesToRemove.clear();

            return clonedRoot;
         }
      }

      return null;

   }

   /**
    * Static accessor returning the shared instance, typed as the base organiser.
    */
   public static DebugInstanceTreeOrganiser getDebugInstanceTreeOrganiser() {
      return getInstance();
   }

}
