package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

import java.util.ArrayList;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.EditorPart;

/**
 * This class acts like a bridge between the GUI-User interaction module and logic
 * module for IEC-POUs.
 * 
 */

public class IEC1131CrossReferenceActionService implements
  ICrossReferenceActionService {

  /**
   * Offered only for the go-to-element action on IEC 1131 links that resolve to an interface.
   */
  @Override
  public boolean canPerformAction(String action, Link link, IPasProject project) {
    if (!AbstractGoToElementAction.ACTION_ID.equals(action)) return false;

    if (link.getDomain() != Link.Domain.IEC1131) return false;

    if (LinkResolverService.getInstance().resolve(project, link).getInterface() != null) {
      IEC1131DomainResolver domainResolver = new IEC1131DomainResolver();
      // When a parent interface exists, its link replaces the given one, so the parent's node is
      // what gets located.
      IInterface interf = domainResolver.getParent(link);
      if (interf != null) {
        link = interf.getLink();
      }

      // The action also needs a POU that owns the AST node.
      if (getPou(project, getAstNode(project, link)) != null){

        return true;
        }
      }
    return false;
    }

  @Override
  public void performAction(String action, Link link, IPasProject project) {
      // This is the same parent substitution as in canPerformAction, so both methods locate the
      // same node.
      IEC1131DomainResolver domainResolver = new IEC1131DomainResolver();
      IInterface interf = domainResolver.getParent(link);
      if (interf != null) {
        link = interf.getLink();
      }
    
    // get the astNode of the last segment of the link
    Node astNode = getAstNode(project, link);
    POU pou = getPou(project, astNode);
    
   // if the Node is no text node we can't perform an action
    if (astNode instanceof TextNode) {

     // create editor if editor does not exist
      // and open it
      if (!EditorHelper.openEditor(pou))
      {
        return;
      }
        TextNode textNode = (TextNode) astNode;
        // Global variables are selected in the active editor directly. Other POUs go through the
        // contained editors of their split editor.
        if (pou instanceof GlobalVariables)
        {
          EditorController.selectNodeInActiveEditor(textNode);
        }
        else
        {
          IEditorPart part =  EditorController.getCurrentEditorRef(pou).getEditor(true);
         
          // getAdapter returns Object, hence the unchecked cast to the list of contained editors.
          @SuppressWarnings("unchecked")
          ArrayList<EditorPart> editors = (ArrayList<EditorPart>) part.getAdapter((Class) EditorController.class);
          EditorController.selectNodeInActiveSplitEditor 
          (editors, textNode, true);
        }      
     }
  }
  
  /**
   * Retrieve pou from given astNode.
   * 
   * @param project
   * @param astNode
   * @return
   */
  private POU getPou(IPasProject project, Node astNode) {

    // The POU is looked up by the node's id. canPerformAction treats a null result as no owning
    // POU.
    if (astNode == null) {
      return null;
    }
    return ProjectNavigation.getPOUByID(project.getModel(), astNode.getId());
  }

  /**
   * The AST node the link's last segment names, found in the HAL instance tree; null when none.
   */
  private static Node getAstNode(IPasProject project, Link link) {
    Link address = IEC1131DomainResolver.initialProcessOfLogicalAddress(link, project.getModel());
    IITNode node = address == null ? null : IEC1131DomainResolver.findNodeFromLogicalAddress(
        AccessHalUtility.getInstance().getASTController(project.getModel()), address);
    return node == null ? null : node.getASTNode();
  }
}
