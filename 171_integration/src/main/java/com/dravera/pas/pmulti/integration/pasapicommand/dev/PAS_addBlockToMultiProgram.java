/*
 * Adds a block of a named type to a multi program's page at a given position and returns the new
 * block's name. startCommand reads the position, resolves the page from the program path and picks
 * the container at that position. It then creates the block there and saves the page. MethodResult
 * is true exactly when a page definition was found.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashMap;
import java.util.Map;

public class PAS_addBlockToMultiProgram extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.addBlockToMultiProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		String programPath = (String) getParamData().get("ProgramPath");
		String blockType = (String)getParamData().get("BlockType");
		int posX = (int) getParamData().get("PosX");
		int posY = (int) getParamData().get("PosY");
		// The container lookup receives PosY minus one while PosX is passed unchanged; for PosX 2
		// and PosY 3, getContainer is called with 2 and 2.
		posY--;
		String instanceName = null;
		String typeName = null;
		// Instance and type names are read only for the empty compound block type; for every other
		// type both stay null when passed to createAndSetBlock.
		if (blockType.equals(BlockParams.EMPTY_CB.getName())) {
			instanceName = (String) getParamData().get("InstanceName");
			typeName = (String) getParamData().get("TypeName");
		}
		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		if (pageDef != null) {
			AbstractContainer container = getContainer(pageDef, posX, posY);
			AbstractBlock block = createAndSetBlock(container, multiProgram, BlockParams.getByName(blockType), instanceName, typeName);
			savePage(pageDef);
			methodResult.put("BlockName", block.getName());
		}
		
		methodResult.put("MethodResult", pageDef != null);
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
