/*
 * Creates a block I/O element on a multi program's page, in the category named by the caller, and
 * saves the page when that succeeds. createBlockIO signals success with an empty message string,
 * and that string decides between saving the page and returning the message.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

public class PAS_createBlockIO extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createBlockIO";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		
		String programPath = (String) getParamData().get("ProgramPath");
		boolean wireInput = (boolean) getParamData().get("WireInput");
		String interfaceCategoryName = (String) getParamData().get("InterfaceCategoryName");
		// The category name is converted before the page is resolved; the element type and the
		// safety type are fixed to the multi input type and STANDARD regardless of WireInput.
		InterfaceCategory interfaceCategory = InterfaceCategory.getByName(interfaceCategoryName);
		
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		// When no page definition is found, the returned map is empty, with no MethodResult key.
		if (pageDef != null) {
			Page page = pageDef.getPage();
			
			String message = createBlockIO(page, wireInput, PmultiElementTypes.InputMulti_2001, Safetytype.STANDARD, interfaceCategory);
			
			// A non-empty message means failure: the page is left unsaved and the message is
			// returned under MethodMessage.
			if (message.isEmpty()) {
				savePage(pageDef);
				methodResult.put("MethodResult", true);
			} else {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", message);
			}
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
