package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * API command that deletes the block (or the program) at the program path.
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
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		// The object the Project view deletes: the block, or a program's page.
		PBaseObject navBlock = bi.getAbstractBlock() != null ? bi.getAbstractBlock() : bi.getPage();
		if (pageDef != null && navBlock != null) {
			deleteMultiObject(navBlock);
			// When the block instance is a program's, nothing is saved after the delete.
			// Otherwise the containing page is saved.
			if (bi.getAbstractBlock() != null) savePage(pageDef);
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
