package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * Deletes the navigator entry of the program found under the "ProgramPath" parameter.
 */
public class PAS_deleteMultiProgram extends BasePMultiAPICommand {

  @Override
  public Map<String, Object> startCommand() {
    String programPath = (String) getParamData().get("ProgramPath");

    BlockInstance bi = PMultiIntegrationUtils
        .getPMultiBlockInstance(programPath);

    // A block instance without a navigator entry is left unchanged, and the command still reports
    // true.
    NavigatorBlockInstance navBlock = bi.getNavigatorBlockInstance();

    if (navBlock != null) {
      deleteMultiObject(navBlock);
    }

    Map<String, Object> methodResult = new HashMap<>();
    methodResult.put("MethodResult", true);
    return methodResult;
  }

  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    return null;
  }

  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    return null;
  }

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.project.deleteMultiProgram";
  }

}
