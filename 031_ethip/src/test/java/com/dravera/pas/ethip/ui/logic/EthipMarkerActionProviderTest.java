package com.dravera.pas.ethip.ui.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.junit.Test;

/**
 * The problems view hands a marker to the provider that claims it: the EtherNet/IP provider claims
 * the markers its navigator provider writes, takes over Go To and Quick Fix and leaves Remove to
 * the view.
 */
public class EthipMarkerActionProviderTest {

	private static IMarker marker(final boolean exists, final Map<String, Object> attributes) {
		return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class<?>[] { IMarker.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "exists":
						return exists;
					case "getAttribute":
						if (!exists) {
							throw new CoreException(Status.CANCEL_STATUS);
						}
						return attributes.get(args[0]);
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@Test
	public void claimsOnlyExistingEthipMarkers() {
		EthipMarkerActionProvider provider = new EthipMarkerActionProvider();
		assertTrue(provider.isMarkerOurType(marker(true, Map.of("markerInDomain", "ETHIP_MARKER"))));
		assertFalse(provider.isMarkerOurType(marker(true, Map.of("markerInDomain", "HWCONFIG_PROBLEM_VIEW_MARKER"))));
		assertFalse(provider.isMarkerOurType(marker(false, Map.of("markerInDomain", "ETHIP_MARKER"))));
		assertFalse(provider.runDefaultOpenMarkerAction());
		assertFalse(provider.runDefaultResolveMarkerAction());
		assertTrue(provider.runDefaultRemoveMarkerAction());
	}
}
