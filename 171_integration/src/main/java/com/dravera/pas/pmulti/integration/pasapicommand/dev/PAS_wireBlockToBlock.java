/*
 * Exposes a block-to-block wiring command that wires nothing. It only checks that the program path
 * leads to a page definition and then reports MethodResult false with a message.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

public class PAS_wireBlockToBlock extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.wireBlockToBlock";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		// This command reads the key in lower camel case, programPath, while the other commands
		// read ProgramPath.
		String programPath = (String) getParamData().get("programPath");
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		// Without a page definition the map is returned empty.
		if (pageDef != null) {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "not implemented yet!");
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
