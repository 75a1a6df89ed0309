/*
 * Checks how mapping collections find the links connected to a given link. Plain mappings are
 * followed in either direction. Agree mappings are found by their fs-out link.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.services.logicaladdress.util.MappingHelper;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Arrays;

import org.junit.Test;

public class MappingsTest {

	private static Link l(String name) {
		return new Link(name, "var");
	}

	@Test
	public void connectedLinksFollowMappingsInBothDirections() {
		Mappings mappings = new Mappings(Arrays.asList(
				MappingHelper.createMapping(l("A"), l("B")),
				MappingHelper.createMapping(l("B"), l("C")),
				MappingHelper.createMapping(l("D"), l("E")),
				MappingHelper.createMapping(l("C"), l("G")),
				MappingHelper.createMapping(l("B"), l("F"))));

		// B is the second end of A-B and the first end of B-C and B-F, giving A, C, F in list
		// order; G, reached only through C, is left out, so only direct partners count.
		assertEquals(Arrays.asList(l("A"), l("C"), l("F")), mappings.getConnectedLinks(l("B")));
		assertEquals(Arrays.asList(l("D")), mappings.getConnectedLinks(l("E")));
		assertTrue(mappings.getConnectedLinks(l("X")).isEmpty());
	}

	@Test
	public void agreeMappingsGiveSafeStandardAndLedOfTheMatchingFsOut() {
		AgreeMappings agreeMappings = new AgreeMappings(Arrays.asList(
				MappingHelper.createAgreeMapping(l("Out1"), l("Safe1"), l("Std1")),
				MappingHelper.createAgreeMapping(l("Out2"), l("Safe2"), l("Std2"))));

		// Only the agree mapping whose fs-out is Out2 contributes: its safe link, then its
		// standard link, then an LED link.
		assertEquals(Arrays.asList(l("Safe2"), l("Std2"), new Link("Out2:var.LED")), agreeMappings.getConnectedLinks(l("Out2")));
	}
}
