package com.dravera.pas.iec1131.logic.logicaladdr;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

public class IEC1131DomainResolverTest {

	/**
	 * Formats that are not names (here the consistency check's) show an IEC 61131 link as its text,
	 * as the device resolvers do; no project is needed for them.
	 */
	@Test
	public void otherFormatsGiveTheLinkText() {
		Link link = new Link("1131:-/p1/in0");
		assertEquals("1131:-/p1/in0",
				new IEC1131DomainResolver().getDisplayableFormat(null, DisplayFormat.CONSISTENT_LANG_INDEPENDENT, link));
	}
}
