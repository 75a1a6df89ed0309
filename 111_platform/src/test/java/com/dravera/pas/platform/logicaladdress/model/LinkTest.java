/*
 * Checks that a link built element by element prints and parses back to the same parts, and how
 * equality and prefix matching treat case and types.
 */
package com.dravera.pas.platform.logicaladdress.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
		// Equality ignores the case of instance names and types.
		assertEquals(new Link("1131:-/PROG1:program/VAR1"), link);
		assertEquals("prog1:Program/var1", link.removeHead().toString());
	}

	@Test
	public void startsWithMatchesOnlyLeadingElements() {
		Link link = new Link("prog1:Program/fb1:TON/q");
		assertTrue(link.startsWith(new Link("prog1:Program/fb1:TON")));
		// A leading element given without its type still matches, and case is ignored here too.
		assertTrue(link.startsWith(new Link("PROG1:program/fb1")));
		assertFalse(link.startsWith(new Link("fb1:TON/q")));
		// A link longer than the one tested is not a prefix of it.
		assertFalse(new Link("prog1:Program").startsWith(link));
	}
}
