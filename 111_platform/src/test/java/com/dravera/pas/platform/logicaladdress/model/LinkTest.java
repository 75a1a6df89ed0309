package com.dravera.pas.platform.logicaladdress.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LinkTest {

	@Test
	public void builtLinkParsesBackIntoItsParts() {
		Link link = new LinkBuilder(Link.Domain.IEC1131).add("prog1", "Program").addInstance("var1").toLink();
		assertEquals("1131:-/prog1:Program/var1", link.toString());
		assertEquals(Link.Domain.IEC1131, link.getDomain());
		assertEquals(3, link.getElements().length);
		assertEquals("Program", link.getElements()[1].getType());
		assertEquals("var1", link.getTail().getInstance());
		assertEquals(new Link("1131:-/PROG1:program/VAR1"), link);
		assertEquals("prog1:Program/var1", link.removeHead().toString());
	}
}
