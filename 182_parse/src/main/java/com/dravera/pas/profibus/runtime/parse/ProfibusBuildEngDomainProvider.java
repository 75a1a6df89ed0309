/*
 * Implements the engineering-model build, read and write hooks as a GMF provider, and each hook
 * returns without touching the navigator or the model object.
 */
package com.dravera.pas.profibus.runtime.parse;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.VTDNav;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class ProfibusBuildEngDomainProvider extends AbstractProvider
		implements IBuildEngModel {

	@Override
	public boolean provides(IOperation operation) {
		// Returning false for every operation means the GMF service never picks this provider.
		return false;
	}

	@Override
	public void buildEngModel(VTDNav navigator, String xmlFileLocation, PBaseObject object) {
	}

	@Override
	public void readEngModel(EObject navigator, PBaseObject object) {
	}

	@Override
	public void writeEngModel(EObject navigator, PBaseObject object) {
	}
}
