/*
 * Finds the instance links that a given link may stand for in a project. A compound link is cut to
 * its second domain part. An IEC1131 link is resolved to its interface, whose upper-cased display
 * name selects entries from the 1131 instance map. It also yields combined links from generic
 * library function blocks that contain 1131 instances of it. A MULTI link is resolved by
 * PmultiLinkResolverProvider and looked up in the multi-type instance map. hasPotentialInstances
 * reuses the same search but stops at the first result.
 */
package com.dravera.pas.pmulti.logic.logicaladdress;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiPotentialInstances implements IPotentialInstances {

  public MultiPotentialInstances() {
  }

  public List<Link> getPotentialInstances(final Link link, final IPasProject pasProject) {
    return getPotentialInstances(link, pasProject, true);
  }
  
  /**
   * With getAll false the method returns as soon as one link is added, so the list then holds at
   * most one element.
   */
  private List<Link> getPotentialInstances(final Link link, final IPasProject pasProject, final boolean getAll) {
    List<Link> insts = new ArrayList<Link>();

    Link theLink = link;
    if (theLink.isCompound()) {
      // Only the second of the split domain parts is searched.
      Link[] links = theLink.splitByDomain();
      theLink = links[1];
    }

    List<Link> links = null;
    if (theLink.getDomain() == Link.Domain.IEC1131) {
      //links for IEC1131
      IMInterface inter = LinkResolverService.getInstance().getResolver(theLink).resolve(pasProject, theLink).getInterface();
      if (inter != null) {
        // The lookup key is upper-cased, so display names "Valve" and "VALVE" give the same key.
        links = MultiInstanceController.getInstance(pasProject).getInstanceMap1131Types(inter.getDisplayName().toUpperCase());
        
        // Get 1131 links from multi function block.
        TypesController tc = TypesController.getInstance(pasProject.getEclipseProject());
        Set<String> blockList = tc.getGenericLibraryBlocks();
        for (String blockName : blockList) {

          // A one-segment IEC1131 link whose two parts are both the block name, used to ask for
          // 1131 instances of theLink inside that block.
          Link blockLink = new LinkBuilder(Link.Domain.IEC1131).add(new Link(blockName, blockName)).toLink();
          List<Link> instsFrom1131 = IEC1131MultiFacade.getInstance(pasProject).get1131InstancesForLinks(blockLink, theLink);
          if (!instsFrom1131.isEmpty()){
            IMInterface parentInterface = LinkResolverService.getInstance().getResolver(theLink).resolve(pasProject, blockLink).getInterface();
            // Combined links are built only when the block resolves to an IMAbstractExecution.
            if ( parentInterface instanceof IMAbstractExecution) {
              List<AbstractBlock> abstractBlockList = tc.getBlocksOfType(TypeCategory.FUNCTION_BLOCK.getLiteral(),blockName);
              for (AbstractBlock ab : abstractBlockList) {
                for (TBlockInstance tbi : ab.getBlockInstances()) {
                  for (Link nestedLink : instsFrom1131) {
                    // Each block instance of each matching function block is paired with each
                    // nested 1131 instance: 2 block instances and 3 nested links give 6 links.
                    // These are added without the duplicate check used for map results.
                    insts.add(MultiUtils.concatenateMulti1131Link(tbi.getLink(), nestedLink));
                    if (!getAll) {
                      return insts;
                    }
                  }
                }
              }
            }
          }
        }      
      }
    } else if (theLink.getDomain() == Link.Domain.MULTI) {
      //links for Multi
      IMInterface inter = new PmultiLinkResolverProvider().resolve(pasProject, theLink).getInterface();
      
      // Unlike the IEC1131 branch, a missing display name here leaves links null and yields no map
      // results.
      if (inter != null && inter.getDisplayName() != null) {
        links = MultiInstanceController.getInstance(pasProject).getInstanceMapMultiTypes(inter.getDisplayName().toUpperCase());
      }
    }

    if (links != null) {
      for (Link resultLink : links) {
        // Map entries already in the list are skipped by Link equality, and the first occurrence
        // keeps its position.
        if (!insts.contains(resultLink)) {
          insts.add(resultLink);
          if (!getAll) {
            return insts;
          }
        }
      }
    }

    return insts;
  }

  public boolean hasPotentialInstances(final Link link, final IPasProject pasProject) {
    // Runs the search in its stop-at-first mode, so only emptiness is decided.
    return !getPotentialInstances(link, pasProject, false).isEmpty();
  }
}
