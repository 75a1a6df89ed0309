package com.dravera.pas.ethip.gui.crossReference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/**
 * The device cross reference go-to hands a device link to the sub-domain that takes it: the
 * EtherNet/IP go-to takes the links into a device's EtherNet/IP configuration only.
 */
public class EthipCrossReferenceGoToTest {

	@Test
	public void takesOnlyDeviceLinksIntoEthernetIp() {
		EthipCrossReferenceGoTo goTo = new EthipCrossReferenceGoTo();
		assertTrue(goTo.isLinkSubDomain("goTo", DeviceLinkResolverUtils.getDeviceLinkWithSubDomain("Drive1", Link.Domain.ETHIP), null));
		assertFalse(goTo.isLinkSubDomain("goTo", DeviceLinkResolverUtils.getDeviceLinkWithSubDomain("Drive1", Link.Domain.MODBUS), null));
		assertFalse(goTo.isLinkSubDomain("goTo", new Link("Drive1", "var"), null));
	}
}
