/*
 * Checks that the namespace service asks the provider that takes an interface's aspect for the
 * general namespace name. When no provider takes the interface, the service answers an empty
 * string.
 */
package com.dravera.pas.platform.interaspect.services.namespace;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.lang.reflect.Proxy;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.junit.Test;

public class ICMNamespaceServiceTest {

	private static IMInterface iface(final int aspectId, final String name) {
		// The proxy answers getAspectID with the aspect id and every other method, such as
		// getInterfaceName, with the name.
		return (IMInterface) Proxy.newProxyInstance(IMInterface.class.getClassLoader(), new Class<?>[] { IMInterface.class },
				(proxy, method, args) -> "getAspectID".equals(method.getName()) ? (Object) aspectId : name);
	}

	/** The namespace provider of aspect 4, as an aspect contributes it. */
	private static class Aspect4Provider extends AbstractProvider implements IICMNamespaceProvider {
		public boolean provides(IOperation operation) {
			// Providing only for aspect 4 makes the service pass interfaces of other aspects over
			// this provider.
			return operation instanceof GetGeneralNamespaceNameOperation
					&& ((GetGeneralNamespaceNameOperation) operation).getIMInterface().getAspectID() == 4;
		}

		public String getGeneralNamespaceName(IMInterface imInterface) {
			return "Plant." + imInterface.getInterfaceName();
		}
	}

	@Test
	public void theProviderOfTheInterfacesAspectGivesTheName() {
		ICMNamespaceService.getInstance().addProvider(ProviderPriority.MEDIUM, new Aspect4Provider());

		assertEquals("Plant.Start", ICMNamespaceService.getInstance().getGeneralNamespaceName(iface(4, "Start")));
		// Aspect 7 has no provider, so the empty string is the service's answer rather than a name
		// or null.
		assertEquals("", ICMNamespaceService.getInstance().getGeneralNamespaceName(iface(7, "Lamp")));
	}
}
