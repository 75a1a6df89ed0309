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

	/**
	 * The instance path names a POU as Cross Reference looks it up by name (068), a variable by
	 * its instances.
	 */
	@Test
	public void instancePathIsTheInstancesAfterTheHead() {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		assertEquals("FBCount", resolver.getDisplayableFormat(null, DisplayFormat.INSTANCE_PATH, new Link("1131:-/FBCount:FBCount"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("VAR_GLOBAL.gCount", //$NON-NLS-1$
				resolver.getDisplayableFormat(null, DisplayFormat.INSTANCE_PATH, new Link("1131:-/VAR_GLOBAL:VAR_GLOBAL/gCount"))); //$NON-NLS-1$
	}
}
