/*
 * Checks that HwconfigICMNamespaceProvider decides by the aspect id of the operation's interface
 * whether it answers a namespace name operation, accepting 3 and refusing 4.
 */
package com.dravera.pas.hwconfig.ui.internal.icm.namespace;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class HwconfigICMNamespaceProviderTest {

	/**
	 * A proxy interface whose getAspectID returns the given id, while every other method returns
	 * null.
	 */
	private static IMInterface iface(final int aspectId) {
		return (IMInterface) Proxy.newProxyInstance(IMInterface.class.getClassLoader(), new Class<?>[] { IMInterface.class },
				(proxy, method, args) -> "getAspectID".equals(method.getName()) ? (Object) aspectId : null);
	}

	@Test
	public void answersOnlyForTheHardwareConfigurationAspect() {
		HwconfigICMNamespaceProvider provider = new HwconfigICMNamespaceProvider();
		assertTrue(provider.provides(new GetGeneralNamespaceNameOperation(iface(3))));
		assertFalse(provider.provides(new GetGeneralNamespaceNameOperation(iface(4))));
		// an interface of the aspect that is no hardware configuration variable gets no name
		assertNull(provider.getGeneralNamespaceName(iface(3)));
	}
}
