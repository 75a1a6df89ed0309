/*
 * Variable-watch controller for power-flow data types in the multi-program model. It derives a
 * watch-list name for a complex interface instance from its instance path and sends additions to
 * the multi variable-watch controller singleton.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.utils;

import com.dravera.pas.iec1131.debug.gui.powerflow.PowerFlowDDTVWController;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

public class PmultiPowerFlowComplex extends PowerFlowDDTVWController {

	public String createListNameForComplexType(final TInterfaceInstance interfaceInstance) {

		PmultiLinkResolverProvider resolver = new PmultiLinkResolverProvider();
		// Uses the instance-path display form of the instance's link within its own project.
		String complexListName = resolver.getDisplayableFormat(interfaceInstance.getProject(),
				ILinkResolver.DisplayFormat.INSTANCE_PATH, interfaceInstance.getLink());

		// replace dots in VWs

		complexListName = complexListName.replace(".", "_");

		complexListName = complexListName + "_" + PASmultiMessages.ComplexVariableWatchSuffix;

		return complexListName;
	}

	@Override
	public void addToVw(final String listName, final Link instancePath, final IPasProject project) {
		// The project argument is not forwarded; the singleton takes the link first and the list
		// name second.
		PmultiVwController.getInstance().addtoVW(instancePath, listName);
	}
}
