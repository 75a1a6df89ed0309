/*
 * Checks the string forms of a device link with and without a sub-domain, the test for a given
 * sub-domain, and extracting the sub-domain from a link. It also checks the error result built for
 * a link that cannot be resolved.
 */
package com.dravera.pas.device.logic.logical.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

public class DeviceLinkResolverUtilsTest {

	@Test
	public void deviceLinksAddressTheDeviceAndItsSubDomains() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("D1");

		assertEquals("device:-/D1:device", DeviceLinkResolverUtils.getDeviceLink(device).toString());

		// Built from a name, so no Device object is needed for a sub-domain link.
		Link modbus = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain("D1", Link.Domain.MODBUS);
		// The sub-domain segment follows the device link's string after a slash.
		assertEquals("device:-/D1:device/modbustcpudp:modbustcpudp", modbus.toString());
		assertTrue(DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(modbus, Link.Domain.MODBUS));
		// A different domain on the same link gives false.
		assertFalse(DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(modbus, Link.Domain.ETHIP));
		// the device's own link has no sub-domain
		assertFalse(DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(DeviceLinkResolverUtils.getDeviceLink(device),
				Link.Domain.MODBUS));

		// the sub-domain part is what the sub-domain resolvers receive
		Link domainLink = DeviceLinkResolverUtils.getDomainLink(modbus);
		// getDomainLink keeps only the sub-domain part, from which the bare sub-domain name is
		// read.
		assertEquals("modbustcpudp", DeviceLinkResolverUtils.getDeviceSubDomain(domainLink));
	}

	@Test
	public void anUnresolvableLinkGivesAnErrorResultWithoutInterface() {
		Link link = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain("D1", Link.Domain.PROFIBUS);
		// A null first argument is accepted. The result carries the link, no interface, and an
		// error text that contains the link's string form.
		LinkResult result = DeviceLinkResolverUtils.generateGenericLinkResolutionError(null, link);
		assertEquals(link, result.getLink());
		assertNull(result.getInterface());
		assertTrue(result.getError().contains(link.toString()));
	}
}
