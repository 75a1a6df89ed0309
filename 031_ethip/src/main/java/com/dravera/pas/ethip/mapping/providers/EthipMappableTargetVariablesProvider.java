/*
 * Offers ETHIP modules as mapping targets in a common viewer. provides claims only
 * GetMappableTargetVariablesOperation requests whose object is an EthipModule, and
 * getMappableTargetVariables answers with a one-element list holding that module's first IO point.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.GetMappableTargetVariablesOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableTargetVariablesProvider;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.ui.navigator.CommonViewer;

public class EthipMappableTargetVariablesProvider extends AbstractProvider
		implements IMappableTargetVariablesProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof GetMappableTargetVariablesOperation) {
			return EthipPackage.eINSTANCE.getEthipModule().isInstance(
					((GetMappableTargetVariablesOperation) operation)
							.getObject());
		}
		return false;
	}

	public List<IMAbstractVariable> getMappableTargetVariables(
			CommonViewer iCommonViewer, Object object) {
		List<IMAbstractVariable> variables = new LinkedList<IMAbstractVariable>();
		if (EthipPackage.eINSTANCE.getEthipModule().isInstance(object)) {
			EthipModule ethipModule = (EthipModule) object;
			// The module's first IO point must exist and be an IMAbstractVariable; an empty list
			// or another type makes this line throw.
			variables.add((com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable) ethipModule
					.getIoPoints().get(0));// Taking the first IO point for mapping
			return variables;
		}
		// An object that is not an EthipModule gets null rather than an empty list, so callers
		// must handle null.
		return null;
	}
}
