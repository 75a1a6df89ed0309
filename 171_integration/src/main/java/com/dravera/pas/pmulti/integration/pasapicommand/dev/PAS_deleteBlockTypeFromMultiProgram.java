/*
 * Deletes the type behind a block in a multi program rather than the block itself. The block at
 * the program path is checked for being a compound or an aspect block, and its compound or aspect
 * type is passed to deleteMultiObject.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;

import java.util.HashMap;
import java.util.Map;

public class PAS_deleteBlockTypeFromMultiProgram extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteBlockTypeFromMultiProgram";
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
		// o stays null for any other block kind, or when the instance has no block; then nothing
		// is deleted and MethodResult is false.
		Object o = null;
		if(bi.getAbstractBlock() instanceof CompoundBlock){
			o = ((CompoundBlock) bi.getAbstractBlock()).getCbType();
		} else if(bi.getAbstractBlock() instanceof AspectBlock){
			o = ((AspectBlock) bi.getAbstractBlock()).getAbType();
		}
		if (o != null) {
			// No page is saved after this delete, unlike the commands that change a page.
			deleteMultiObject((PBaseObject) o);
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
