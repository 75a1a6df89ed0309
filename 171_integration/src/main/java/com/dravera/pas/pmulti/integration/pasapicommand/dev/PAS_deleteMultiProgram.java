package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.HashMap;
import java.util.Map;

/**
 * Deletes the program found under the "ProgramPath" parameter.
 */
public class PAS_deleteMultiProgram extends BasePMultiAPICommand {

  @Override
  public Map<String, Object> startCommand() {
    String programPath = (String) getParamData().get("ProgramPath");

    TBlockInstance bi = PMultiIntegrationUtils
        .getPMultiBlockInstance(programPath);

    // The program's page, whose deletion removes its blocks and definition. An instance without
    // a page is left unchanged, and the command still reports true.
    Page navBlock = bi.getPage();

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
