package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * API command that deletes the navigator block instance behind the block at the program path.
 */
public class PAS_deleteBlockFromMultiProgram extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteBlockFromMultiProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		String programPath = (String) getParamData().get("ProgramPath");
		BlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		NavigatorBlockInstance navBlock = bi.getNavigatorBlockInstance();
		if (pageDef != null && navBlock != null) {
			deleteMultiObject(navBlock);
			// When the block instance is itself a PageDefinition, nothing is saved after the
			// delete. Otherwise the containing page is saved.
			if (!(bi instanceof PageDefinition)) savePage(pageDef);
			methodResult.put("MethodResult", true);
		} else {
			methodResult.put("MethodResult", false);
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
