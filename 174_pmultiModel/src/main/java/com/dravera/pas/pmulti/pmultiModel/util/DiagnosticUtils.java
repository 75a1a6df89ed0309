package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDiagnosticDataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility Class for PMulti Diagnostics
 * 
 *
 */
public class DiagnosticUtils {

  /**
   * Returns whether the given interface has analyzed diagnostics or not.
   * 
   * @param im IMInterface
   * @return true/false
   */
  public static boolean hasDiagnostics(IMInterface im) {
    // A null interface and an interface with no collected links both give false.
    if (im != null) {
      ArrayList<Link> diagVarsList = collectDiagnostics(im);
      if (diagVarsList != null && diagVarsList.size() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns all variables with diagnostics of the given POUInstance.
   * 
   * @param im IMInterface
   * @return List of Links with diagnostics
   */
  public static ArrayList<Link> collectDiagnostics(IMInterface im) {
    // Returns null, never an empty list, when im is null or the service finds nothing, so callers
    // must check for null.
    if (im != null) {
      IDiagnosticDataService service = (IDiagnosticDataService) PASServicePlugin
          .getPASService(IDiagnosticDataService.class.getName());
      Collection<Link> diagInterfaces = service.collectVaribalesWithDiagnosticsForPOU(im);
      if (diagInterfaces != null && diagInterfaces.size() > 0) {
        // The links are copied into a new list so the caller gets an ArrayList it can change.
        ArrayList<Link> diagVarsList = new ArrayList<Link>();
        for (Link link : diagInterfaces) {
          diagVarsList.add(link);
        }
        return diagVarsList;
      }
    }
    return null;
  }

  /**
   * Returns a list of all non standard interface of any block in the given POU.
   * 
   * @param obj {@link Link}
   * @return List of BlockInterface
   */
  public static List<BlockInterface> getInterfacesForDiagnostics(Link obj, IPasProject project) {
    List<BlockInterface> blockInterfaces = new ArrayList<BlockInterface>();
    // The link's instance string is used as the type name for the page lookup. An unknown type
    // gives an empty list.
    String name = obj.getInstance();
    Page page = TypesController.getInstance(project.getModel()).getPageOfType(name);
    if (page != null) {
      // Holds each block's inputs and then its outputs, in the page's block order.
      List<BlockInterface> result = new ArrayList<>();
      for (AbstractBlock absBlock : page.getBlocks()) {
        result.addAll(absBlock.getInputInterfaces());
        result.addAll(absBlock.getOutputInterfaces());
      }
      // Skips non-interface connection points and any-typed interfaces. The contains check drops
      // duplicates and keeps the first-seen order, so an interface found twice appears once.
      for (BlockInterface blockInterface : result) {
        if (blockInterface
            .getCategory() != InterfaceCategory.NON_INTERFACE_CONNECTION_POINT
            && !DatatypeUtilities.isAnyType(blockInterface.getDatatype())) {
          if (!blockInterfaces.contains(blockInterface)) {
            blockInterfaces.add(blockInterface);
          }
        }
      }
      return blockInterfaces;
    }
    return blockInterfaces;
  }
}
