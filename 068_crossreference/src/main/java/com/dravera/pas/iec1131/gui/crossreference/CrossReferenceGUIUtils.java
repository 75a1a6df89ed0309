package com.dravera.pas.iec1131.gui.crossreference;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;
import com.dravera.pas.iec1131.gui.crossreference.internal.Messages;
import com.dravera.pas.iec1131.gui.crossreference.logic.IEC1131CrossRefenceLinkGetter;
import com.dravera.pas.iec1131.gui.editor.global.rcp.GlobalVarEditor;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderNodeSelectionInfo;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.gui.editor.type.rcp.TypeEditor;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.crossreference.CrossReferenceUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

/**
 * Provides utility methods for IEC-Editors.
 * 
 */

public class CrossReferenceGUIUtils {
  /*
   * class variables
   */

  private static final Object COMMA_SPACE = ", ";

  /*
   * =============================================================== class methods
   * ===============================================================
   */

  /**
   * Determines the current POU
   * 
   * @param activePart
   * @return
   */
  public static POU getSource(IWorkbenchPart activePart) {
    // Only the four part kinds below yield a POU; any other part, or no active part at all, leaves
    // this null.
    POU source = null;
    if (activePart instanceof APowerflowView) {
      // The power flow view has no editor of its own, so the POU comes from its running instance.
      source = ((APowerflowView<?>) activePart).getPowerflowInstance().getPou();
    }
    else if (activePart instanceof GlobalVarEditor) {
      GlobalVarEditor sourceEditor = (GlobalVarEditor) activePart;
      source = (POU) sourceEditor.getPOU();
    }
    else if (activePart instanceof SplitEditorMain) {
      SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
      source = sourceEditor.getPOU();
    }
    else if (activePart instanceof TypeEditor) {
      TypeEditor sourceEditor = (TypeEditor) activePart;
      source = (POU) sourceEditor.getPOU();
    }
    
    return source;
  }
  
  /**
   * If the option is enabled the actions are visible, otherwise not.
   * with this enabled action the platform-gui don't trangly with the
   * logic-poject.
   */
  public static boolean checkIsEnabled(Map<String, Object> actionAttributes) {
    IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
      .getActivePage().getActivePart();

    // get selected POU
    POU source = getSource(activePart);

    // Without a POU the project check is skipped, and the decision rests on the link lookup below.
    if (source != null) {
      IPasProject pasProject = PlatformLogicPlugin
        .getProjectManager().getPasProject(source);
      // if the project isn't active, leave immediately
      if (!pasProject.isActive()) {
        return false;
      }
    }

    // A split editor with a ladder body is enabled without a link lookup, so the ladder path of
    // getLinkForSelection and its error box are not reached here.
    if (activePart instanceof SplitEditorMain) {

      SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
      if (sourceEditor.getBottomEditor() instanceof LadderEditor) {
        return true;
      }
    }

    // Every other part is enabled only when the current selection yields a link.
    if (getLinkForSelection(actionAttributes) == null) {
      return false;
    }

    return true;

  }
  
  /**
   * Returns the link that is described by the current selection. In case of no
   * valid link, <code>null</code> is returned.
   * 
   * @param actionAttributes
   * @return
   */
  public static Link getLinkForSelection(Map<String, Object> actionAttributes) {

    Link link = null;
    
    IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
      .getActivePage().getActivePart();

    // get selected POU
    POU source = getSource(activePart);
    
    // Null attributes from a split editor select the ladder path. The bottom editor is cast to
    // LadderEditor, so this path expects a ladder body.
    if (activePart instanceof SplitEditorMain && actionAttributes == null) {
     
      SplitEditorMain sourceEditor = (SplitEditorMain) activePart;
                  
      POU pou = sourceEditor.getPOU();
      
      LadderEditor ladEd = (LadderEditor) sourceEditor.getBottomEditor();

      LadderNodeSelectionInfo.LadderNodeInfo info = LadderNodeSelectionInfo
        .getSelectedLadderNodeInfo(ladEd, pou);
      
      // No ladder node is selected. The user is told, and null is returned as for any other
      // missing link.
      if (info == null) {
        GUIUtilities.showErrorBox("",
          Messages.ReferencesDialog_LABEL_NotValifForReferences);
        return null;
      }      
      
      IPasProject project = PlatformLogicPlugin
        .getProjectManager()
        .getPasProject(source);
      
      IEC1131CrossRefenceLinkGetter linkGetter =
        new IEC1131CrossRefenceLinkGetter();
      
      link = linkGetter.getLinkToCrossRef(
        project,
        source.getName(),
        info.getNode(),
        info.getName());
      
    } else {
      
      // Text editors supply the selected AST node under NODE and its text under TEXT. Without a
      // node the link stays null.
      TextNode astNode = actionAttributes == null ? null : (TextNode) actionAttributes.get("NODE");
      if (astNode != null) {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(
          source);
        IEC1131CrossRefenceLinkGetter linkGetter = new IEC1131CrossRefenceLinkGetter();
        link = linkGetter.getLinkToCrossRef(
          project,
          source.getName(),
          astNode,
          (String) actionAttributes.get("TEXT"));
      }
      
    }
    
    return link;

  }

  /**
   * Returns the action attributes of the source editor behind the given part, or
   * <code>null</code> if there is none.
   */
  public static Map<String, Object> getActionAttributes(IWorkbenchPart activePart) {
    // A split editor hands over the attributes of whichever contained editor is active. Only
    // ASourceEditor parts supply attributes; any other part gives null.
    IEditorPart myEditor = null;
    Map<String, Object> actionAttributes = null;
    
    if (!(activePart instanceof IEditorPart)) return actionAttributes;
    
    if (activePart instanceof SplitEditorMain) {
      myEditor = ((SplitEditorMain) activePart).getActiveContainedEditor();
    }
    else {
      myEditor = (IEditorPart) activePart;
    }
    if (myEditor instanceof ASourceEditor) {
      actionAttributes = ((ASourceEditor) myEditor).getActionAttributes();
    }    
        
    return actionAttributes;
  } 
  
  
  /**
   * Opens new Bottom-Tab with navigation and description for the
   * programming-block or variable (furhter called classReferences) in the
   * selected project.
   */

  public static void openClassReferenceTab(POU source, Link link,
    Map<String, Object> actionAttributes) {

    // This also returns on a null source, because instanceof is false for null.
    if (!(source instanceof POU)) {
      return;
    }

    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(
      source);

    LinkResolverService service = LinkResolverService.getInstance();
    
    TextNode astNode = null;
    if (actionAttributes != null) {
      astNode = (TextNode) actionAttributes.get("NODE");
    }

    // The display name is read from the full link before the link is cut to its partial POU form.
    // That name then selects the target POU.
    if (astNode instanceof PPou) {
      // For PPOU, the client API needs the source POU (to which this POU is a usage in
      // editor)
      String name = service.getDisplayableFormat(project, ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
      link = CrossReferenceUtils.getPartialLinkForPou(link);
      CrossReferenceBean bean = new CrossReferenceBean(ProjectNavigation.getPOUByName(
        project.getModel(),
        name), link, ICrossReferenceDataService.CrossReferenceTargetIdentifier.PROGRAMMING_BLOCK, project,
        name);
      CrossReferenceController.runCrossReference(bean);
    }
    else {
      // The tail type must be read before removeTailTypes strips it. The label becomes the
      // instance path, then ", ", then the type.
      String type = link.getTail().getType();
      
      // The partial var link is built from the full, still typed link, ahead of the type removal.
      Link varLink = CrossReferenceUtils.getPartialLinkForVar(project, link);
      StringBuilder nameAndType = new StringBuilder(service.getDisplayableFormat(
        project,
        ILinkResolver.DisplayFormat.INSTANCE_PATH,
        link));
      nameAndType.append(COMMA_SPACE).append(type);
      
      /*
       * Remove the type of the node so that it could be resolved correctly in
       * the global Var Editor case
       */
      link = link.removeTailTypes();

      // The resolver is chosen for the type-less link, the same one it resolves.
      ILinkResolver linkResolver = service.getResolver(link);


      IMInterface resolvedLink = linkResolver.resolve(project, link).getInterface();
      
      // An in-out parameter or temp variable may have no resolvable interface, nor has a global
      // variable's link (VAR_GLOBAL), which names none of the interface model. When the path
      // without the head segment ends in such a declaration, a DummyResolvedLink stands in;
      // otherwise null is passed on.
      if (resolvedLink == null) {
        List<IITNode> path = LogicUtils.getPathWithTypeValidation(
          link.removeHead(),
          source.getProject());
        if (null != path && !path.isEmpty()) {
          Node lastNode = path.get(path.size() - 1).getASTNode();
          if (isVarInOutOrTemp(lastNode) || link.isGlobalVariable()) {
            // Extra check to ensure that the last segment of the link
            // leads to the case of parameters and temporary variables.
            resolvedLink = new DummyResolvedLink(link);
          }
        }
      }
      else {
        // An interface of the interface model gives no link of its own (IMInterface.getLink): the
        // request carries the variable by the link it resolved from.
        resolvedLink = new DummyResolvedLink(link);
      }

      CrossReferenceBean bean = new CrossReferenceBean(
        resolvedLink,
        varLink,
        ICrossReferenceDataService.CrossReferenceTargetIdentifier.IEC1131_VAR,
        project,
        nameAndType.toString()); 

      CrossReferenceController.runCrossReference(bean);
    }

  }

  /**
   * Checks the declaration context of the node's parent; true only for in-out or temp variables.
   */
  private static boolean isVarInOutOrTemp(Node lastNode) {
    boolean isVarInOutOrTemp = false;
    VarContextGetter contextGetter = new VarContextGetter();
    lastNode.parent().apply(contextGetter);
    if (contextGetter.isInOutVariable() || contextGetter.isTempVariable()) {
      isVarInOutOrTemp = true;
    }
    return isVarInOutOrTemp;
  }
  
}
