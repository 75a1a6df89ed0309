package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.DiagnosticVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Finds the diagnostic variables of a diagnostic instance in the interface model.
 */
public class DiagnosticVariableUtil {

	/**
	 * The variables of the instance's diagnostic that are connected to variables of the POU of an
	 * interface of the instance path (named like the interface's domain interface, then a dot).
	 * Each one found goes into pathMap with the POU variables it is connected to.
	 */
	public static List<DiagnosticVariable> findVariableForPath(DiagnosticInfoDeciderConfig config, IAMServicesController controller,
			Map<DiagnosticVariable, List<IMVariable>> pathMap, IMInterface pathInterface) {
		List<DiagnosticVariable> found = new ArrayList<DiagnosticVariable>();
		IMInterface pou = IAMServicesControllerHelper.getDomainInterface(pathInterface);
		if (pou == null || !(config.getParent() instanceof DiagnosticItem)) {
			return found;
		}
		String prefix = pou.getInterfaceName() + ".";
		for (DiagnosticVariable variable : ((DiagnosticItem) config.getParent()).getVariables()) {
			List<IMVariable> pouVariables = new ArrayList<IMVariable>();
			for (IMInterface connected : controller.getConnectedInterfaces(variable)) {
				IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(connected);
				if (domainInterface instanceof IMVariable && domainInterface.getInterfaceName() != null
						&& domainInterface.getInterfaceName().toLowerCase().startsWith(prefix.toLowerCase())) {
					pouVariables.add((IMVariable) domainInterface);
				}
			}
			if (!pouVariables.isEmpty()) {
				pathMap.put(variable, pouVariables);
				found.add(variable);
			}
		}
		return found;
	}
}
