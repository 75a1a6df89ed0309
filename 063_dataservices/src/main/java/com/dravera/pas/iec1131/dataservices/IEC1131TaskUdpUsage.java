/*
 * Computes a UDP function usage code for the POUs deployed to a task. Each POU is looked up in the
 * project's use tree, and a UseTreeUDPUsageVisitor reports its usage code. The list method merges
 * these per-POU codes, turning a mix of 1 with a higher code, or of 2 with 1 or 3, into 3. Code 3
 * means both send and receive are used.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUDPUsageVisitor;
import com.dravera.pas.hal.pouusetree.visitors.UseTreeUtils;
import com.dravera.pas.iec1131.dataservices.internal.IEC1131ServicesUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ITaskUdpUsage;

import java.util.List;

public class IEC1131TaskUdpUsage implements ITaskUdpUsage {

  @Override
  public short getInfoOnUDPFunctionUsage(List<Link> deployedPous, IPasProject project) {
    // Zero is returned for a null or empty list, and also when no IEC1131 POU reports any usage.
    short status = 0;
    
    if (deployedPous==null || deployedPous.isEmpty()){
      return status;
    }
    
    for (Link poulink:deployedPous){
      // Links of other domains are skipped and do not affect the result.
      if (poulink.getDomain().equals(Link.Domain.IEC1131)){
        short infoOnUDPFunctionUsage = getInfoOnUDPFunctionUsage(poulink.getType(), project);
        // A zero code leaves status unchanged. Example: codes 1, 0, 2 give status 1, then 1, then
        // 3 and stop. Codes 2, 2 stay at 2.
        if (infoOnUDPFunctionUsage !=0){
          if (status == 1 && infoOnUDPFunctionUsage > 1){
            status = 3;
            break;
          } else  if (status == 2 && (infoOnUDPFunctionUsage == 1 || infoOnUDPFunctionUsage == 3)) {
            status = 3;
            break;
          } else {
            status = infoOnUDPFunctionUsage;
            // both send and receive used: no later POU can change the result
            if (status == 3) {
              break;
            }
          }
        }
      }
    }
    
    return status;
  }

  /**
   * Returns 0 when the POU has no node in the use tree; otherwise it returns the visitor's code
   * for that node's subtree.
   */
  public short getInfoOnUDPFunctionUsage(String pouName, IPasProject project) {
    PElem pou = IEC1131ServicesUtilities.getNamedPouASElem(project.getModel(), pouName);
    AstController astCntrl = AstControllerFactory.getInstance().getAstController(project.getModel());

    // find the use tree node corresponding to that program
    IPOUUsageNode useTreeRoot = astCntrl.getUseTreeProxy().getUseTree();
    // The search starts from the use tree root to find the node of the named POU.
    IPOUUsageNode useTreeForDeployedProgram = UseTreeUtils.findUseTreeNodeForPOU(pou, useTreeRoot);
    if (useTreeForDeployedProgram != null) {
      UseTreeUDPUsageVisitor udpVisitor = new UseTreeUDPUsageVisitor(useTreeForDeployedProgram);
      return udpVisitor.getUDPSendRecieveFunctionUsed();
    }

    return 0;

  }

}
