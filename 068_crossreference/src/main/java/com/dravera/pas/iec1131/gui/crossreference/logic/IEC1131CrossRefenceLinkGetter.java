package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.logic.common.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.ITPITreeBuilder;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITVisitorNodeFinderBasedAstNode;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;

/**
 * The getter class for finding the link to cross reference for any text node
 * clicked from the editor.
 * 
 */
public class IEC1131CrossRefenceLinkGetter
{
   
   /**
    * Function to get the link to cross reference from the instance tree of any
    * pou. The tree will be traversed upwards to see if any ancester 1st level
    * node matches the clicked node.
    * 
    * @param node
    *           The text node for which the corresspondeing value needs to be
    *           found in the instance tree.
    * @param pouName
    *           The pou name where the find should be started from.
    * @param project the working project
    * @param name
    *           The name of the text element to be found
    * @return The link belonging to the structure element.
    */
   public Link getLinkToCrossRef(IPasProject project, String pouName, TextNode node, String name)
   {
      
      ArrayList<Link> links = new ArrayList<Link>();
      Link result = null; // result for cross reference
      
      // A global declaration returns straight away. If its type is null the result is null, with
      // no fallback to the project POU lookup.
      if (node instanceof PVariable) // check for variable text node.
      {
         VarContextGetter vcg = new VarContextGetter();
         node.parent().apply(vcg); // check variable context through apply.
         if (vcg.getVariableContext() == VarContextGetter.VariableContext.GLOBAL_VAR) // check
                                                                                      // for
                                                                                      // variable
                                                                                      // context
                                                                                      // global
         {
            return buildGlobalLink(name, ((PVariable) node).getType());
         }
         // check for funtion var context
         PElem containingElem = Utilities.getContainingElem(node);
         // Inside a function the function's own name replaces pouName, so its instance tree is
         // searched rather than that of the POU that was passed in.
         if (containingElem instanceof AFunctionElem
               && ((AFunctionVarSection) ((AFunctionElem) containingElem).getVarSection()) != null
               && ((AFunctionVarSection) ((AFunctionElem) containingElem).getVarSection()).getName() != null)
         {
            pouName = ((AFunctionVarSection) ((AFunctionElem) containingElem).getVarSection()).getName().getText();
         }
         
         IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
               .getPASService(IIEC1131DataService.class.getName());
         if (service != null)
         {
            IPlatformInstanceTreeNode itNode = service.getInstanceTreeForPou(pouName, project, false);
            // The list is replaced here, not appended to. Later branches add to whatever list this
            // returns.
            links = LinkFromASTNodesUtility.getLinksForVariable(itNode, node, name);
         }
      }
      else if ((node instanceof PExternalVariable))
      {
         // An external variable without a global declaration falls through to the structure and
         // variable reference checks below.
         if (((PExternalVariable) node).getGlobalDecl() != null)
         {
            return buildGlobalLink(name, ((PExternalVariable) node).getType());
         }
      }
      
      // check traversing upwards to check whether the reference deccl belongs
      // to a 1st level node in the instance tree.
      if (Utilities.reverseUpToStuctElement(node) instanceof PStructElementDeclaration)
      {
         // From here on node is the structure element declaration and not the clicked node, so
         // every check below tests the declaration.
         node = Utilities.reverseUpToStuctElement(node);
         TextNode containingType = (TextNode) node.parent();
         IITNode root = ((AstController) containingType.getAstControllerFor())
               .getDegeneratedInstanceTreeProxy().getITFor(containingType, true, false);
         ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(root);
         root.apply(iec1131PitBuilder);
         IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder.getPITRoot();
         PITVisitorNodeFinderBasedAstNode finder = new PITVisitorNodeFinderBasedAstNode(node, true);
         gpitRoot.apply(finder);
         // Only the first matching instance tree node is used.
         if (finder.getFoundNodeList() != null && !finder.getFoundNodeList().isEmpty())
         {
            links.add(finder.getFoundNodeList().iterator().next().getLink());
         }
      }
      else if (node instanceof AStructureType || node instanceof AArrayType)
      {
         IITNode root = ((AstController) node.getAstControllerFor())
               .getDegeneratedInstanceTreeProxy().getITFor(node, false, false);
         ITPITreeBuilder iec1131PitBuilder = new ITPITreeBuilder(root);
         root.apply(iec1131PitBuilder);
         IEC1131InstanceTreeNode gpitRoot = iec1131PitBuilder.getPITRoot();
         PITVisitorNodeFinderBasedAstNode finder = new PITVisitorNodeFinderBasedAstNode(node, true);
         gpitRoot.apply(finder);
         if (finder.getFoundNodeList() != null && !finder.getFoundNodeList().isEmpty())
         {
            links.add(finder.getFoundNodeList().iterator().next().getLink());
         }
      }
      
      // check if the node is with in a var ref. i.e if this 1st level one.
      if (Utilities.reverseUpToContainingVarRef(node) instanceof PVariableReference)
      {
         VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
         Utilities.reverseUpToContainingVarRef(node).apply(roleVisitor);
         PExternalVariable exnode = roleVisitor.getExternalVariableDecl();
         // External or global references are rewritten into a global link and returned at once. If
         // no link is found, nothing is added and the checks below still run.
         if (exnode != null || roleVisitor.getVarContext() == VarContextGetter.VariableContext.GLOBAL_VAR)
         {// check link to find in global variable link
            Link linkForVarRef = LinkFromASTNodesUtility.getLinkForVarRef(node);
            if (linkForVarRef != null)
            {
               LinkBuilder lb = new LinkBuilder();
               lb.addDomain(Link.Domain.IEC1131);
               lb.add("VAR_GLOBAL", "VAR_GLOBAL");
               // The first two segments of the reference link are dropped and replaced by the
               // IEC1131 domain and VAR_GLOBAL.
               result = lb.add(linkForVarRef.removeHead().removeHead()).toLink();
               return result;
            }
         }
         else
         {
            IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
                  .getPASService(IIEC1131DataService.class.getName());
            if (service != null)
            {
               IPlatformInstanceTreeNode pitNode = service.getInstanceTreeForPou(pouName, project, false);
               links.add(LinkFromASTNodesUtility.getLinkForVarReference(pitNode, node, false));
            }
         }
      }
      
      // check if the text node the return variable
      if (node instanceof AFunctionVarSection)
      {
         // This branch replaces any links gathered above, so the return variable takes priority
         // over them.
         PVariable retvar = ((AFunctionVarSection) (node)).getReturnVariable();
         IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
               .getPASService(IIEC1131DataService.class.getName());
         if (service != null)
         {
            IPlatformInstanceTreeNode itNode = service.getInstanceTreeForPou(pouName, project, false);
            links = LinkFromASTNodesUtility.getLinksForVariable(itNode, retvar, name);
         }
      }
      
      // get links from any of the above branch
      if (links != null && !links.isEmpty())
      {
         // The first link wins, so the order in which the branches above add links sets the
         // priority.
         result = links.get(0);
      }
      else // else get the program from the project model
      {
         // As a last resort the name is treated as a POU name in the project model. Null is
         // returned when no POU matches.
         Program pou = ProjectNavigation.getPOUByName(project.getModel(), name);
         if (pou != null)
         {
            result = pou.getLink();
         }
         else
         {
            result = null;
         }
      }
      
      return result;
   }
   
   // helper method to build the global variable link for the given name and
   // type.
   private Link buildGlobalLink(String name, IType iType)
   {
      // the global variable link is built from the variable name and the
      // type, so the iType should not be null.
      Link result = null;
      // A null type gives a null link. For name "X" of type "INT" the link is the IEC1131 domain,
      // then VAR_GLOBAL, then X with INT.
      if (iType != null)
      {
         LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
         lb.add("VAR_GLOBAL", "VAR_GLOBAL");
         lb.add(name, iType.getTypeName());
         result = lb.toLink();
      }
      return result;
   }
   
}
