package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.page.actions.AddPageAction;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.integration.util.BlockParams;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashMap;
import java.util.Map;

/**
 * API command that builds a fixed multi program for the diagnostic commands (their
 * DiagMultiBlockInterfaceInstance): a new worksheet with one component block, "DiagComponent" of
 * type "DiagComponentType", whose page has a hardware input point, so the block has an interface.
 * Unlike addPasMultiProgram it needs no POU or library block in the project. It answers the
 * program's name in ProgramName and MethodResult true.
 */
public class PAS_addPasMultiDiagProgram extends BasePMultiAPICommand {

	public String getCommandNamespace() {
		return "pas.server.api.project.addPasMultiDiagProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> startCommand() {
		PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
		PageDefinition pageDef = new AddPageAction().createWorksheet(multiProgram.getProgramsContainer(), false);

		CompoundBlock cb = (CompoundBlock) createAndSetBlock(getContainer(pageDef, 1, 1), multiProgram,
				BlockParams.EMPTY_CB, "DiagComponent", "DiagComponentType");
		PageDefinition cbPageDef = cb.getCbType().getWrappedObject();
		createBlockIO(cbPageDef.getPage(), true, PmultiElementTypes.InputMulti_2001, Safetytype.STANDARD,
				InterfaceCategory.HARDWARE_POINTS);
		savePage(cbPageDef);
		savePage(pageDef);

		Map<String, Object> methodResult = new HashMap<>();
		methodResult.put("ProgramName", pageDef.getName());
		methodResult.put("MethodResult", true);
		return methodResult;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
