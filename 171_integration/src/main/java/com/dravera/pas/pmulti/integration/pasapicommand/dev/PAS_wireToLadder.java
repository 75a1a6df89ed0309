/*
 * Connects one interface of a named block on a program page to the ladder, driven by a parameter
 * map. startCommand reads the parameters and resolves the program's block instance from its dotted
 * path. It then takes that instance's page definition, picks the block's input or output interface
 * by index, wires it and saves the page. The returned map holds one flag under "MethodResult".
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.HashMap;
import java.util.Map;

public class PAS_wireToLadder extends BasePMultiAPICommand {

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();

		// The casts unbox WireInput and InterfaceNo, so a missing key throws NullPointerException
		// and a wrongly typed value throws ClassCastException.
		String programPath = (String) getParamData().get("ProgramPath");
		String blockName = (String) getParamData().get("BlockName");
		boolean wireInput = (boolean) getParamData().get("WireInput");
		int interfaceNo = (int) getParamData().get("InterfaceNo");
		String interfaceCategoryName = (String) getParamData().get("InterfaceCategoryName");
		String interfaceType = (String) getParamData().get("InterfaceType");
	
		InterfaceCategory interfaceCategory = InterfaceCategory.getByName(interfaceCategoryName);

		// The lookup rebuilds the multi-instance tree and returns null unless every path segment
		// matches.
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);

		PageDefinition pageDef = this.getPageDefinition(bi);
		if (pageDef != null) {
			Page page = pageDef.getPage();

			AbstractBlock blockToWire = this.getBlockByName(blockName, page);

			BlockInterface blInt = null;
			// WireInput chooses the interface list, and InterfaceNo is the index into that list.
			if (wireInput)
				blInt = blockToWire.getInputInterfaces().get(interfaceNo);
			else
				blInt = blockToWire.getOutputInterfaces().get(interfaceNo);

			this.wireToLadder(blInt, interfaceCategory, page, interfaceType);

			// Saving comes after wiring so the saved page includes the new connection.
			this.savePage(pageDef);
		}

		// This is reported as false when no page definition was found and nothing was wired.
		methodResult.put("MethodResult", pageDef != null);
		return methodResult;
	}

	/**
	 * Stop and inspect return null.
	 */
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.wireToLadder";
	}

}
