/*
 * Builds a POU usage graph for the AST held by an AstController. A fresh root usage node is made
 * for the AST root. Then a call tree and a degenerated instance tree are each walked by an inner
 * visitor that turns the PElems it resolves into POUUsageNodes, shared through usageNodesByElem,
 * and links each under the nearest enclosing POU kept on a stack. Each tree comes either from a
 * controller proxy or from a builder run over the AST. Finally removeDanglingRoots unlinks root
 * children that are also reachable some other way.
 */
package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.calltree.CallTreeFromBuilder;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPrintWalker;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPOUInstOnly;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;
import com.dravera.pas.hal.internal.pouusetree.POUUsageNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;

public class POUUseTreeBuilder {

   private AstController astController = null;

   /**
    * Shared by GetNodesFromCT.getPouElem, which resets it before each use so an earlier result
    * cannot carry into the next lookup.
    */
   PouFromCallGetter pouFromCallGetter = new PouFromCallGetter();

   // provides mapping between Statement nodes and POUUsageNode in the
   // POUUsageTree
   HashMap<TextNode, IPOUUsageNode> usageNodesByElem = new HashMap<TextNode, IPOUUsageNode>();

   /**
    * Recreated on each getPouUseTree call; reset sets it back to null.
    */
   private POUUsageNode root = null;

   private boolean debug = false;

   /**
    * Chooses the controller proxy over a fresh builder for the call tree, and in getPouUseTree for
    * the instance tree as well.
    */
   private boolean useCallTreeProxy = false;

   /**
    * Only forwarded as the third argument to getITFor or ITFromNodeBuilder; it does not itself
    * choose between proxy and builder.
    */
   private boolean useInstanceTreeProxy = false;

   public POUUseTreeBuilder(AstController controller, boolean usingCallTreeProxy) {

      astController = controller;

      useCallTreeProxy = usingCallTreeProxy;
   }

   public POUUseTreeBuilder(AstController controller, boolean usingCalltreeProxy,
         boolean usingInstanceTreeProxy) {

      astController = controller;

      useCallTreeProxy = usingCalltreeProxy;

      useInstanceTreeProxy = usingInstanceTreeProxy;

   }

   public POUUseTreeBuilder(AstController controller) {

      astController = controller;
   }

   public IPOUUsageNode getPouUseTree() {

      // usageNodesByElem is not cleared here, so without reset a later call reuses the usage
      // nodes, with their existing children and parents, built earlier for the same PElems.
      root = new POUUsageNode(astController.getAstRoot(), "root");

      // apply call tree (additional root nodes)

      if (root != null) {

         ICallTreeNode callTreeNode = null;

         if (useCallTreeProxy) {

            callTreeNode = astController.getCallTreeProxy().getCallTreeFor(
                  astController.getAstRoot());

         } else {

            CallTreeFromBuilder callTreeBuilder = new CallTreeFromBuilder(astController);

            astController.getAstRoot().apply(callTreeBuilder);

            callTreeNode = callTreeBuilder.getCallTree();
         }

         // The visitor's constructor maps the AST root to root and seeds its stack with the AST
         // root, so top-level POUs attach directly under root.
         callTreeNode.apply(new GetNodesFromCT(this, astController.getAstRoot(), root));

         // apply instance tree

         IITNode it = null;

         if (useCallTreeProxy) {

            // The instance tree also comes through the controller's proxy when useCallTreeProxy is
            // set.
            it = astController.getDegeneratedInstanceTreeProxy().getITFor(astController.getAstRoot(),
                  false, useInstanceTreeProxy);

         } else {

            ITFromNodeBuilder builder = new ITFromNodeBuilder(astController, false, useInstanceTreeProxy);
          
            astController.getAstRoot().apply(builder);

            it = builder.getIT();
         }

         if (debug) {

            System.out
                  .println("POUUseTreeFromBuilder.java  getPouUseTree=== IT === ");

            it.apply(new ITPrintWalker());
         }

         // Runs after the call tree pass on the same usageNodesByElem, so a POU seen in both trees
         // keeps one usage node and gains the edges from both.
         it.apply(new GetNodesFromIT(this, astController, root));
      }

      if (debug) {
         System.out
               .println("POUUseTreeBuilder.java  getPouUseTree Before remove dangling roots ");
         POUUsageTreePrintWalker printWalker = new POUUsageTreePrintWalker(false);
         root.apply(printWalker);
      }

      // Pruning waits until both passes have added their edges, because it decides by looking at
      // each root child's parents.
      removeDanglingRoots(root);

      if (debug) {
         System.out
               .println("POUUseTreeBuilder.java  getPouUseTree After remove dangling roots ");
         POUUsageTreePrintWalker printWalker = new POUUsageTreePrintWalker(false);
         root.apply(printWalker);
      }

      return root;
   }

   /**
    * Remove dangling roots.
    * 
    * Root children can be eliminated if there are other valid paths in the
    * UsageTree. We test for this by seeing if there are parent paths of a root
    * child POU that don't go thru the root. If so, the root child can be
    * eliminated.
    * 
    * @param node
    */

   private void removeDanglingRoots(POUUsageNode node) {

      // A root without children leaves nothing to prune.
      if (node.getChildren() == null) return;

      ArrayList<IPOUUsageNode> nodesToRemove = new ArrayList<IPOUUsageNode>(
            node.getChildren().size());

      ArrayList<IPOUUsageNode> recursives = new ArrayList<IPOUUsageNode>();

      // quick elimination of root child nodes that have parents

      for (IPOUUsageNode child : node.getChildren()) {

         // A child with more than one parent is also reached through some other POU, so its direct
         // link from root is redundant. Recursive children are left to the later checks. Example:
         // A with parents {root, B} is unlinked, while A with parents {root} stays.
         if (child.getParents().size() > 1 && !child.isRecursive()) nodesToRemove
               .add(child);

         if (child.isRecursive()) recursives.add(child);
      }

      // Removal runs after the loop so the children collection is not changed while it is
      // iterated. Both directions of the link are dropped to keep parent and child lists
      // consistent.
      for (IPOUUsageNode removable : nodesToRemove) {

         node.removeChild(removable);

         removable.removeParent(node);
      }

      nodesToRemove.clear();

      // The path walk is only paid for when at least one root child is recursive.
      if (recursives.size() > 0) { // we need to do expensive test
         
         POUUseVisitorPathFromCollector pathCollector = new POUUseVisitorPathFromCollector();

         // Every node on a path below a non-recursive root child is reachable through that child.
         // So each such node, other than the child itself, is queued for unlinking from root.
         for (IPOUUsageNode child : node.getChildren()) {

            if (!child.isRecursive()) {

               pathCollector.reset();

               child.apply(pathCollector);

               ArrayList<ArrayList<IPOUUsageNode>> paths = pathCollector.getPaths();

               for (ArrayList<IPOUUsageNode> path : paths) {

                  for (IPOUUsageNode noderef : path) {

                     if (!noderef.equals(child)) {

                        nodesToRemove.add(noderef);
                     }
                  }
               }

            }
         }

         // Unlinked nodes also leave recursives, so the final check only looks at recursive
         // children still linked to root.
         for (IPOUUsageNode removable : nodesToRemove) {

            node.removeChild(removable);

            removable.removeParent(node);

            if (recursives.contains(removable)) recursives.remove(removable);
         }

         // if there are remaining recursive nodes, we have to determine if
         // the recursion is anything but that above

         if (recursives.size() > 0) {

            // visited holds the recursive root children already processed, so a node can only be
            // unlinked by one processed before it. Example: with recursive children A then B, if
            // the walk from A reports B, B is unlinked from root. When B is walked later and
            // reports A, A is already in visited and stays, leaving one entry point into the
            // cycle.
            HashSet<IPOUUsageNode> visited = new HashSet<IPOUUsageNode>();
            
            for (IPOUUsageNode recnode : recursives) {

               POUUsageTreeVisitor visitor = new POUUsageTreeVisitor();

               recnode.apply(visitor);

               visited.add(recnode);

               for (IPOUUsageNode delnode : visitor.getPreviouslyVisitedListOfRecursiveNode()) {

                  // A recursive node is never unlinked by its own walk, and only nodes still
                  // linked to root are touched.
                  if (node.getChildren().contains(delnode) && (delnode != recnode) && !visited.contains(delnode)) {

                     node.removeChild(delnode);

                     delnode.removeParent(node);
                  }
               }
            }
            
            
         }
      }

   }

   /**
    * Clears the PElem-to-usage-node map and the root; the controller and flags are kept, so the
    * builder can run again.
    */
   public void reset() {

      usageNodesByElem.clear();

      root = null;
   }

   /**
    * Call tree visitor that resolves each call tree node to a PElem, either its own AST node or
    * the POU found from a call. It links the usage node of that PElem under the usage node of the
    * PElem on top of nodeStack.
    */
   class GetNodesFromCT extends CallTreeVisitor {

      /**
       * The top is the AST node of the POU that currently encloses the visit. It starts as the AST
       * root, which usageNodesByElem maps to the root usage node.
       */
      private Deque<TextNode> nodeStack = new ArrayDeque<TextNode>();

      final POUUseTreeBuilder builder;

      public GetNodesFromCT(POUUseTreeBuilder builder, TextNode root,
            IPOUUsageNode rootNode) {

         this.builder = builder;
         
         builder.usageNodesByElem.put(root, rootNode);

         nodeStack.push(root);
      }

      @Override
      public void inCallTreeNode(ICallTreeNode node) {

        
         // Skipped when the node's AST node is already the stack top, so it is not pushed a second
         // time.
         if (node.getASTNode() != nodeStack.peek()) {

            PElem pelem = getPouElem(node);

            if (pelem != null) {

               // The first time a PElem appears it gets a new usage node. Later appearances reuse
               // it, so a POU called from several places ends up with several parents.
               if (!builder.usageNodesByElem.containsKey(pelem)) {

                  POUUsageNode usageNode = new POUUsageNode(pelem);
                                
                  builder.usageNodesByElem.put(pelem, usageNode);

                  if (CallTreeUtils.isRecursionErrorOnNode((TextNode) node.getASTNode())) {

                     usageNode.setRecursive();
                  }
               }
               else {
                  // A recursion error on any later call site still marks the shared usage node
                  // recursive, even if earlier sightings had none.
                  if (CallTreeUtils.isRecursionErrorOnNode((TextNode) node.getASTNode()))
                     builder.usageNodesByElem.get(pelem).setRecursive();
               }

               // Pushed so that POUs reached below this node attach to it.
               nodeStack.push(pelem);
            }
         }
      }

      
      @Override
      public void caseCallTreeNode(ICallTreeNode node) {

         // The edge is added only after super.caseCallTreeNode returns, so the parent is read from
         // the stack once this node's own subtree has been visited.
         super.caseCallTreeNode(node);
        
         if (!nodeStack.isEmpty()) {
            
            PElem pelem = getPouElem(node);
            
            if ( pelem != null) {
            
               builder.usageNodesByElem.get(nodeStack.peek())
                     .addChild(builder.usageNodesByElem.get( pelem));
            }  
         }
        
      }

      @Override
      public void outCallTreeNode(ICallTreeNode node) {

         // Pops whenever a PElem resolves for the node, the same test that guards the push in
         // inCallTreeNode.
         PElem pelem = getPouElem(node);

         if (pelem != null) {
            
            nodeStack.pop();
         }
      }

      private PElem getPouElem(ICallTreeNode node) {

         PElem pelem = null;

         // A call tree node that is itself a PElem is used directly. Any other node is resolved
         // through pouFromCallGetter, and a result that is not a PElem leaves null, so all three
         // callbacks ignore the node.
         if (node.getASTNode() instanceof PElem) {

            pelem = (PElem) node.getASTNode();

         } else {

            builder.pouFromCallGetter.reset();

            node.getASTNode().apply(builder.pouFromCallGetter);

            if (builder.pouFromCallGetter.getPou() != null
                  && builder.pouFromCallGetter.getPou() instanceof PElem)

               pelem = builder.pouFromCallGetter.getPou();
         }

         return pelem;
      }
   }

   /**
    * Instance tree counterpart of GetNodesFromCT, with the same stack and map handling. ITUtils
    * resolves each instance tree node to its PElem and checks it for a recursion error.
    */
   class GetNodesFromIT extends ITVisitorPOUInstOnly {

      private Deque<TextNode> nodeStack = new ArrayDeque<TextNode>();

      private AstController astController = null;

      final POUUseTreeBuilder builder;

      public GetNodesFromIT(POUUseTreeBuilder builder, AstController astController,
            IPOUUsageNode rootNode) {

         super(astController);

         this.builder = builder;
         
         this.astController = astController;

         // Re-maps the AST root to the same root usage node, so the instance tree's top-level POUs
         // attach under root as in the call tree pass.
         builder.usageNodesByElem.put(astController.getAstRoot(), rootNode);

         nodeStack.push(astController.getAstRoot());
      }

      @Override
      public void inInstTreeNode(IITNode node) {

         if (node.getASTNode() != nodeStack.peek()) {
            
             PElem pelem = ITUtils.getElemForITNode(node, astController);
              
            if (pelem != null) {

               if (!builder.usageNodesByElem.containsKey(pelem)) {

                  POUUsageNode usageNode = new POUUsageNode(pelem);

                  builder.usageNodesByElem.put(pelem, usageNode);

                  if (ITUtils.isRecursionErrorOnNode((TextNode) node.getASTNode())) {

                     ( builder.usageNodesByElem.get(pelem)).setRecursive();
                  }
               }
               else {
              
                  if (ITUtils.isRecursionErrorOnNode((TextNode) node.getASTNode())) {

                     ( builder.usageNodesByElem.get(pelem)).setRecursive();
                  }
               }
               nodeStack.push(pelem);
            }
         }
      }
      
      @Override
      public void caseInstTreeNode (IITNode node) {
         
         super.caseInstTreeNode(node);
         
         PElem pelem = ITUtils.getElemForITNode(node, astController);
         
         if (pelem != null || (node.getASTNode() instanceof AAspect)) {
            
            if (pelem != null ) {
               
               // As in the call tree pass, the link is made after the node's subtree is visited,
               // from the current stack top to this PElem's usage node.
               builder.usageNodesByElem.get(nodeStack.peek())
               .addChild( builder.usageNodesByElem.get(pelem));   
               
            }
         }
      }


      @Override
      public void outInstTreeNode(IITNode node) {

         PElem pelem = ITUtils.getElemForITNode(node, astController);

         if (pelem != null) {
            
            nodeStack.pop();
         }
      }
   }
}
