package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashMap;
import java.util.Map;

/**
 * API command that connects an output of one block to an input of another on the page at the
 * program path, then saves the page. The blocks are named by "SourceBlockName" and
 * "TargetBlockName", the interfaces picked by position, "SourceInterfaceNo" among the source's
 * outputs and "TargetInterfaceNo" among the target's inputs.
 */
public class PAS_createPasMultiConnection extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPasMultiConnection";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		String programPath = (String) getParamData().get("ProgramPath");
		String sourceBlockName = (String) getParamData().get("SourceBlockName");
		int sourceInterfaceNo = (int) getParamData().get("SourceInterfaceNo");
		String targetBlockName = (String) getParamData().get("TargetBlockName");
		int targetInterfaceNo = (int) getParamData().get("TargetInterfaceNo");

		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		if (pageDef != null) {
			Page page = pageDef.getPage();
			AbstractBlock source = getBlockByName(sourceBlockName, page);
			AbstractBlock target = getBlockByName(targetBlockName, page);
			OutputInterface out = source.getOutputInterfaces().get(sourceInterfaceNo);
			InputInterface in = target.getInputInterfaces().get(targetInterfaceNo);
			createConnection(out, in, page);
			savePage(pageDef);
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
