package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashMap;
import java.util.Map;

/**
 * API command that creates an empty multi program in the active project, as New Multi Program
 * does: a page named by "ProgramName" (a missing or used name gives the next numbered default
 * name), with the optional "Author" and "Comment". It answers the program's name in ProgramName,
 * which the other commands take as their ProgramPath.
 */
public class PAS_createPasMultiProgram extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPasMultiProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		String programName = (String) getParamData().get("ProgramName");
		String author = (String) getParamData().get("Author");
		String comment = (String) getParamData().get("Comment");

		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		PageDefinition pageDef = new AddPageAction().createWorksheet(multiProgram.getProgramsContainer(), false,
				programName, author, comment);

		methodResult.put("ProgramName", pageDef.getName());
		methodResult.put("MethodResult", true);
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
