/*
 * Supplies the general namespace name for interface-model interfaces whose aspect ID is 13, taking
 * it from the interface's own name. provides decides whether this provider takes an operation, and
 * getGeneralNamespaceName returns the name.
 */
package com.dravera.pas.ethip.ui.internal.icm.namespace;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class EthipICMNamespaceProvider extends AbstractProvider implements IICMNamespaceProvider {

	@Override
	public boolean provides(IOperation operation) {
		// Both the operation type and the aspect ID must match; any other operation is declined.
		if ((operation instanceof GetGeneralNamespaceNameOperation)
				&& ((GetGeneralNamespaceNameOperation) operation).getIMInterface().getAspectID() == 13) {
			return true;
		}

		return false;
	}

	@Override
	public String getGeneralNamespaceName(IMInterface ethipInterface) {
		// The null check comes first, so the name lookup below is never reached with a null
		// interface. An empty name also fails an assertion.
		Assert.isNotNull(ethipInterface, "The interface should always resolve.");
		Assert.isTrue(!ethipInterface.getInterfaceName().isEmpty(), "The name of this interface should not be empty.");
		return ethipInterface.getInterfaceName();
	}
}
