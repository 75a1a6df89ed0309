/*
 * Creates a block for a named POU in the container at a given position on a multi program's page,
 * saves the page and returns the new block's name. These steps run only when the program path
 * yields a page definition, and MethodResult reports whether one was found.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

public class PAS_createAndSet1131Block extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createAndSet1131Block";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		String programPath = (String) getParamData().get("ProgramPath");
		String pouName = (String) getParamData().get("PouName");
		int posX = (int) getParamData().get("PosX");
		int posY = (int) getParamData().get("PosY");
		String blockName = (String) getParamData().get("BlockName");
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		if (pageDef != null) {
			// Both coordinates go to getContainer as given, with no offset, unlike the add-block
			// command, which decrements PosY.
			AbstractContainer container = getContainer(pageDef, posX, posY);
			AbstractBlock block = createAndSet1131Block(container, pouName, blockName);
			savePage(pageDef);
			methodResult.put("BlockName", block.getName());
		}
		// MethodResult is set in both branches, so the map always holds it; BlockName is present
		// only when a page was found.
		methodResult.put("MethodResult", pageDef != null);
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
