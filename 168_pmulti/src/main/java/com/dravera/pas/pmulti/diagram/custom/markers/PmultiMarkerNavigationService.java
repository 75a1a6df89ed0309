/*
 * Turns a problem marker on a pmulti page into editor navigation. It reads the page, block, block
 * instance and connection ids stored on the marker, picks the most specific target it can resolve,
 * and opens or re-activates the page's diagram editor. Most paths funnel into navigateToBlock,
 * which picks a context link, and then into openEditorFocusedOnElement. That method opens the page
 * through navigateToPage, applies the link to the page edit part, refreshes, and selects the
 * matching block or interface edit part. Edit parts are always revealed but only selected when the
 * page's project is active. getSelectionForBlockEditPartList maps a list of selected edit parts
 * onto the equivalent parts under a given page edit part.
 */
package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.custom.utils.EditorHelper;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public abstract class PmultiMarkerNavigationService {

  /**
   * Only markers of the multimarker subtype are handled, and nothing happens unless
   * PASMULTI_LOCATION_ID resolves to a page definition. Targets are tried in this priority: a
   * resolvable block instance, then the block found from the marker, then a connection id, then a
   * raw block id, and finally the page itself.
   */
  public static void navigateTo(IMarker marker) {
    if (marker == null)
      return;

    try {
      if (marker.isSubtypeOf("com.dravera.pas.pmulti.diagram.multimarker")) {
        String pageID = marker.getAttribute("PASMULTI_LOCATION_ID", null);
        String blockID = marker.getAttribute("PASMULTI_BLOCK_ID", null);
        String blockInstanceID = marker.getAttribute("blockInstanceId", null);
        String connId = marker.getAttribute("PASMULTI_CONN_ID", null);

        IProjectManager projectManager = PlatformUIPlugin.getProjectManager();
        Project proj = projectManager.getActiveProject();
        AbstractBlock block = MultiMarkerUtils.findAbstractBlock(marker);
        TBlockInstance blockInstance = null;
        String location = marker.getAttribute(IMarker.LOCATION, null);

        PageDefinition pageDef = MultiModelUtils.findPageDefForId(pageID);
        if (pageDef != null) {
          // If a pf diagram editor is already open for this page, OpenPageAction is re-run with
          // the TBlock that editor currently refers to, before the marker target is resolved.
          PmultiPfDiagramEditor pfEditor = PmultiPfDiagramEditor.getDiagramEditor(pageDef);
          if (pfEditor != null) {
            PageEditPart pep = pfEditor.getPep();
            new OpenPageAction().run(pageDef, pep.getTypeOrInstanceReferredTBlock(), null);
          }

          // The raw instance id is wrapped in a MULTI-domain link so the project's instance
          // controller can look it up; an unknown id leaves blockInstance null and falls through
          // to the block-based branches.
          if (blockInstanceID != null)
            blockInstance = MultiInstanceController.getInstance(proj).findBlockInstance(
                new LinkBuilder(Link.Domain.MULTI).add(new Link(blockInstanceID)).toLink());

          if (blockInstance != null) {
            // For ordinary blocks, an instance that has a page opens as a page instance focused on
            // the marker LOCATION. An instance without a page goes through
            // navigateTo(AbstractBlock, TBlockInstance) instead. InputMulti and OutputMulti blocks
            // are focused by their block id rather than the location.
            if (!(block instanceof InputMulti) && !(block instanceof OutputMulti)) {
              if (blockInstance.getPage() != null)
                nevigateToPageInstance(blockInstance, location);
              else
                navigateTo(blockInstance.getAbstractBlock(), blockInstance);
            }
            else {
              nevigateToPageInstance(blockInstance, block.getId());
            }
          }
          else {
            if (block != null) {
              // Focuses on the marker's LOCATION attribute, not on the block id;
              // giveFocusToBlockEditPart then matches that string against ids, names and interface
              // links.
              navigateTo(block, location);
            }
            else {
              if (connId != null) {
                navigateToConnection(pageDef, connId);
              }
              else {
                if (blockID == null) {
                  navigateToPage(pageDef);
                }
                else {
                  navigateToBlock(pageDef, blockID);
                }
              }
            }
          }
        }
      }
    } catch (CoreException e) {
      // A CoreException from reading the marker is logged and printed, and the navigation is
      // abandoned.
      ExceptionLogger.logException(e);
      e.printStackTrace();
    }
  }

  /**
   * Opens the instance's own page definition with the instance link as context. The second
   * argument is the element to focus, and callers pass either a location string or a block id.
   */
  private static void nevigateToPageInstance(TBlockInstance blockInstance, String blockId) {
    PageDefinition pageDef = blockInstance.getPage().getPageDefinition();
    Link contextLink = blockInstance.getLink();

    openEditorFocusedOnElement(blockId, pageDef, contextLink);
  }

  /**
   * @param elementId
   * @param pageDef
   * @param contextLink
   */
  public static void openEditorFocusedOnElement(String elementId, PageDefinition pageDef, Link contextLink) {
    // Nothing happens when EditorHelper says the page definition cannot be opened. The context
    // link is set on the page edit part before the type-instance layer and the page edit part are
    // refreshed. The focus search runs last, over the refreshed children.
    if (EditorHelper.canOpenEditor(pageDef)) {
      IEditorPart editorPart = navigateToPage(pageDef);

      // The page edit part comes from whichever of the two editor kinds navigateToPage returned.
      PageEditPart pep = null;
      if (editorPart instanceof PmultiDiagramEditor) {
        PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;
        pep = editor.getPageEditPart();
      }
      else if (editorPart instanceof PmultiPfDiagramEditor) {
        PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) editorPart;
        pep = editor.getPep();
      }

      pep.setTypeOrInstanceReferred(contextLink);

      GraphicalViewer viewer = null;
      if (editorPart instanceof PmultiDiagramEditor) {
        PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;
        editor.refreshTypeInstanceLayer();
        viewer = editor.getViewer();
      }
      else if (editorPart instanceof PmultiPfDiagramEditor) {
        PmultiPfDiagramEditor editor = (PmultiPfDiagramEditor) editorPart;
        editor.refreshTypeInstanceLayer();
        viewer = editor.getViewer();
      }

      pep.refresh();

      giveFocusToBlockEditPart(pep, viewer, elementId);
    }

  }

  /**
   * Works only when the page opens in a PmultiDiagramEditor. The connection is looked up by
   * element id among ConnectionEditPart instances, and only the first match is used. An empty
   * result does nothing. The match is always revealed but only selected if the page's logic
   * project is active.
   */
  public static void navigateToConnection(PageDefinition pageDef, String connId) {
    if (pageDef == null)
      return;
    IEditorPart editorPart = PmultiMarkerNavigationService.navigateToPage(pageDef);
    if (editorPart instanceof PmultiDiagramEditor) {
      PmultiDiagramEditor editor = (PmultiDiagramEditor) editorPart;
      IDiagramGraphicalViewer viewer = editor.getDiagramGraphicalViewer();
      List connEditPart = viewer.findEditPartsForElement(connId, ConnectionEditPart.class);

      if (!connEditPart.isEmpty() && connEditPart.get(0) != null) {
        EditPart editPart = (EditPart) connEditPart.get(0);
        viewer.deselectAll();
        IPasProject logicProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);

        if (logicProject.isActive())
          viewer.appendSelection(editPart);

        viewer.reveal(editPart);
      }
    }
  }

  /**
   * The block's parent is cast to Page, so the block must sit directly on a page. Focus uses the
   * block id with no instance, so navigateToBlock falls back to the root-instance or type context.
   */
  public static void navigateTo(AbstractBlock block) {
    String blockID = block.getId();
    Page page = (Page) block.getParent();

    PageDefinition pageDef = page.getPageDefinition();

    navigateToBlock(pageDef, blockID);
  }

  /**
   * Same page lookup as the single-argument overload, but focuses on the supplied location string
   * instead of the block id.
   */
  public static void navigateTo(AbstractBlock block, String location) {
    Page page = (Page) block.getParent();

    PageDefinition pageDef = page.getPageDefinition();
    navigateToBlock(pageDef, location);
  }

  /**
   * Delegates with no instance, so the page's default context is used.
   */
  public static void navigateTo(BlockInterface blockInterface) {
    PmultiMarkerNavigationService.navigateTo(blockInterface, null);
  }

  public static void navigateTo(BlockInterface blockInterface, TBlockInstance blkInst) {
    // The interface's link string serves as the element id; giveFocusToBlockEditPart compares it
    // case-insensitively against interface links.
    String blockID = blockInterface.getLink().toString();
    Page page = (Page) blockInterface.getBlock().getParent();

    PageDefinition pageDef = page.getPageDefinition();

    PmultiMarkerNavigationService.navigateToBlock(pageDef, blockID, blkInst);
  }

  public static void navigateToBlock(PageDefinition pageDef, String blockID) {
    navigateToBlock(pageDef, blockID, null);
  }

  /**
   * blkInst must be non-null. A nested instance (one with a parent) resolves to its containing
   * page, and a top-level one to its own page. When neither yields a page, no navigation happens.
   */
  public static void navigateTo(AbstractBlock block, TBlockInstance blkInst) {
    String blockID = block.getId();
    Page page = null;
    if (blkInst.getParent() != null)
      page = blkInst.getContainingPage();
    else
      page = blkInst.getPage();

    if (page == null) {
      return;
    }

    PageDefinition pageDef = page.getPageDefinition();
    navigateToBlock(pageDef, blockID, blkInst);
  }

  /**
   * Returns null when the editor cannot be opened. If no editor currently shows the page, a new
   * diagram is opened and its page edit part is given the page definition's own link as context.
   * Otherwise the existing editor input is re-opened with the pmulti diagram editor id, which
   * activates it, and the existing part is returned. A PartInitException is logged and the
   * existing part is still returned.
   */
  public static IEditorPart navigateToPage(PageDefinition pageDef) {
    if (!EditorHelper.canOpenEditor(pageDef))
      return null;

    IEditorPart editorPart = PmultiGUIUtil.getCurrentEditorReferenceForPage(pageDef.getPage());
    if (editorPart == null) {
      editorPart = (new OpenPageDiagram()).openDiagram(pageDef);
      PageEditPart pep = PmultiGUIUtil.getPepForPage(pageDef.getPage());
      if (pep != null) {
        pep.setTypeOrInstanceReferred(pageDef.getLink());
      }
    }
    else {
      IWorkbenchWindow wbWindow = PlatformUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();

      try {
        wbWindow.getActivePage().openEditor(editorPart.getEditorInput(), "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID");
      } catch (PartInitException e) {
        ExceptionLogger.logException(e);
        PlatformCorePlugin.getLogger(PmultiMarkerNavigationService.class).error(e, e);
      }
    }

    return editorPart;
  }

  /**
   * The context link is chosen in four cases. With no instance on a top page, it is the project's
   * root instance for that page. With no instance on any other page, it is the page's CbType link.
   * An instance whose own page differs from pageDef's page gives its parent's link. An instance on
   * this very page gives its own link. For example, a nested instance reached through
   * getContainingPage has a different own page, so its parent's link becomes the context.
   */
  public static void navigateToBlock(PageDefinition pageDef, String blockID, TBlockInstance blkInst) {
    IPasProject activePrj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);

    Link contextLink = null;
    if (blkInst == null) {
      if (pageDef.getPage().isTopPage()) {
        TBlockInstance pageInst = MultiInstanceController.getInstance(activePrj).findRootInstance(pageDef.getPage());
        contextLink = pageInst.getLink();
      }
      else
        contextLink = pageDef.getPage().getCbType().getLink();
    }
    else {
      if (blkInst.getPage() != pageDef.getPage())
        contextLink = blkInst.getParent().getLink();
      else
        contextLink = blkInst.getLink();
    }

    openEditorFocusedOnElement(blockID, pageDef, contextLink);
  }

  /**
   * Method to give the focus to the block or interface edit part matching the given element id.
   * 
   * @param pageEP
   * @param viewer
   * @param elementId
   */
  private static void giveFocusToBlockEditPart(PageEditPart pageEP, GraphicalViewer viewer, String elementId) {
    // A null id does nothing. Containers are scanned in child order and the first match wins and
    // returns. For each container with a block, the checks run in order: exact block id (only when
    // the container has children), case-insensitive block name, a "displayName." prefix naming one
    // interface, and then interface link strings.
    if (elementId == null)
      return;
    Iterator<?> containersIter = pageEP.getChildren().iterator();
    AbstractContainerEditPart containerEP = null;
    AbstractContainer container = null;

    while (containersIter.hasNext()) {
      Object obj = containersIter.next();
      if (obj instanceof AbstractContainerEditPart) {
        containerEP = (AbstractContainerEditPart) obj;
        container = (AbstractContainer) ((Node) containerEP.getModel()).getElement();
        AbstractBlock block = container.getBlock();

        if (block != null) {
          if (block.getId().equals(elementId) && !containerEP.getChildren().isEmpty()) {
            // The block edit part is taken to be the container's first child in every branch
            // below.
            AbstractBlockEditPart abEP = (AbstractBlockEditPart) containerEP.getChildren().get(0);
            selectBlockEditPart(viewer, abEP);
            return;
          }
          else if (elementId.equalsIgnoreCase(block.getName())) {
            AbstractBlockEditPart abEP = (AbstractBlockEditPart) containerEP.getChildren().get(0);
            selectBlockEditPart(viewer, abEP);
            return;
          }
          else if (elementId.startsWith(block.getDisplayName() + ".")) {// element id of the form
                                                                        // "block.interface"
            AbstractBlockEditPart abEP = (AbstractBlockEditPart) containerEP.getChildren().get(0);
            for (Object obj2 : abEP.getChildren()) {
              AbstractInterfaceEditPart infEditPart = (AbstractInterfaceEditPart) obj2;
              BlockInterface blockInterface = (BlockInterface) ((Node) infEditPart.getModel()).getElement();

              if (elementId.equalsIgnoreCase(block.getDisplayName() + "." + blockInterface.getDisplayName())) {
                selectInterfaceEditPart(viewer, abEP, infEditPart);
                return;
              }
            }
          }
          else if (!containerEP.getChildren().isEmpty()) {
            AbstractBlockEditPart abEP = (AbstractBlockEditPart) containerEP.getChildren().get(0);
            for (Object obj2 : abEP.getChildren()) {
              AbstractInterfaceEditPart interfaceEditPart = (AbstractInterfaceEditPart) obj2;
              BlockInterface blockInterface = (BlockInterface) ((Node) interfaceEditPart.getModel()).getElement();
              if (blockInterface.getLink().toString().equalsIgnoreCase(elementId)) {
                // A match on a ladder block selects the whole block rather than the interface edit
                // part.
                if(block instanceof AbstractLadderBlock)
                  selectBlockEditPart(viewer, abEP);
                else
                  selectInterfaceEditPart(viewer, abEP, interfaceEditPart);
                return;
              }
            }
            // no interface edit part matched, look through the block's model interfaces
            AbstractBlock abstractBlock = abEP.getAbstractBlock();
            // Input interfaces are searched before output interfaces, and null entries are
            // skipped. A match here selects the block, since no interface edit part matched the
            // id.
            List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
            interfaces.addAll(abstractBlock.getInputInterfaces());
            interfaces.addAll(abstractBlock.getOutputInterfaces());
            for (BlockInterface inter : interfaces) {
              if (inter != null && inter.getLink().toString().equalsIgnoreCase(elementId)) {
                selectBlockEditPart(viewer, abEP);
                return;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Clears loop-back highlighting and highlights the interface's connections, then reveals the
   * block before the interface. Selection is made in both the block's own viewer and the given
   * viewer, but only when the page's project is active. The root edit part is refreshed last so
   * the highlighting is repainted.
   */
  public static void selectInterfaceEditPart(GraphicalViewer viewer, AbstractBlockEditPart abEP, AbstractInterfaceEditPart infEditPart) {
    infEditPart.unHighLightLoopBacks();
    infEditPart.highlightConns();
    viewer.deselectAll();
    viewer.reveal(abEP);
    viewer.reveal(infEditPart);

    if (abEP.getPageEditPart().getPage().getPageDefinition().getProject().isActive()) {
      abEP.getViewer().select(infEditPart);
      viewer.select(infEditPart);
    }
    viewer.getRootEditPart().refresh();
  }

  /**
   * Same reveal-then-select order as selectInterfaceEditPart, without connection highlighting or a
   * root refresh.
   */
  private static void selectBlockEditPart(GraphicalViewer viewer, AbstractBlockEditPart abEP) {
    viewer.deselectAll();
    viewer.reveal(abEP);
    if (abEP.getPageEditPart().getPage().getPageDefinition().getProject().isActive()) {
      abEP.getViewer().select(abEP);
      viewer.select(abEP);
    }
  }

  /**
   * A null list yields an empty selection, and page children that are not containers are ignored.
   * Containers are matched by edit part id ignoring case, blocks by link equality, and interfaces
   * by the link of their model element. Results follow the page's child order, and a part is added
   * once per matching entry, so repeated entries in the input produce repeated parts.
   */
  public static ISelection getSelectionForBlockEditPartList(PageEditPart pageEP, List selectedEditParts) {
    AbstractContainerEditPart containerEP = null;
    AbstractContainer container = null;

    List editParts = new ArrayList();

    if (selectedEditParts != null) {
      for (Object containerObj : pageEP.getChildren()) {

        if (containerObj instanceof AbstractContainerEditPart) {
          containerEP = (AbstractContainerEditPart) containerObj;
          container = (AbstractContainer) ((Node) containerEP.getModel()).getElement();
          container.getBlock();

          for (Object searchObj : selectedEditParts) {
            if (searchObj instanceof AbstractContainerEditPart) {
              if (containerEP.getEditPartId().equalsIgnoreCase(((AbstractContainerEditPart) searchObj).getEditPartId()))
                editParts.add(containerObj);
            }
          }

          if (!containerEP.getChildren().isEmpty()) {
            // Only the container's first child is treated as the block edit part, and every child
            // of that block edit part is cast to an interface edit part.
            AbstractBlockEditPart abEP = (AbstractBlockEditPart) containerEP.getChildren().get(0);

            for (Object searchObj : selectedEditParts) {
              if (searchObj instanceof AbstractBlockEditPart) {
                if (abEP.getAbstractBlock().getLink()
                    .equals(((AbstractBlockEditPart) searchObj).getAbstractBlock().getLink()))
                  editParts.add(abEP);
              }
            }

            for (Object obj2 : abEP.getChildren()) {
              AbstractInterfaceEditPart infEditPart = (AbstractInterfaceEditPart) obj2;
              BlockInterface blockInterface = (BlockInterface) ((Node) infEditPart.getModel()).getElement();

              for (Object searchObj : selectedEditParts) {
                if (searchObj instanceof AbstractInterfaceEditPart) {
                  BlockInterface searchBlockInterface = (BlockInterface) ((Node) ((AbstractInterfaceEditPart) searchObj)
                      .getModel()).getElement();

                  if (blockInterface.getLink().equals(searchBlockInterface.getLink()))
                    editParts.add(infEditPart);
                }
              }
            }
          }

        }
      }
    }

    return new StructuredSelection(editParts);
  }
}
