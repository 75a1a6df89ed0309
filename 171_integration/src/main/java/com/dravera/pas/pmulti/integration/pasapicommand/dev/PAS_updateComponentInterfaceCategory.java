/*
 * Reassigns a component's block interface to the PARAMETERS category: startCommand takes the
 * compound block and the interface from the parameters, asks ComponentUtils for the ladder block
 * tied to that interface, and passes it to ConfigureInterfaceHelper with the component type and
 * the interface's datatype name and safety type.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.diagram.custom.block.helpers.ConfigureInterfaceHelper;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;

import java.util.HashMap;
import java.util.Map;

public class PAS_updateComponentInterfaceCategory extends BasePMultiAPICommand {

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.project.updateComponentInterfaceCategory";
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    return null;
  }

  @Override
  public Map<String, Object> startCommand() {
    Map<String, Object> methodResult = new HashMap<>();
    CompoundBlock compBlock =
        (CompoundBlock) this.getParamData().get("CompBlock");
    BlockInterface bi =
        (BlockInterface) this.getParamData().get("BlockInterface");

    AbstractLadderBlock ladderBlock =
        ComponentUtils.getMultiBlockByInterface(compBlock, bi);

    // The category is always PARAMETERS, whatever the interface currently has, while datatype and
    // safety type are taken unchanged from the interface.
    ConfigureInterfaceHelper.updateInterfaceCategory(compBlock.getCbType(),
        bi.getDatatype().toString(), InterfaceCategory.PARAMETERS,
        bi.getSafetytype(), ladderBlock, true);

    // True is reported whenever the helper returns without throwing.
    methodResult.put("MethodResult", true);
    return methodResult;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    return null;
  }

}
