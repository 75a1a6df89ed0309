package com.dravera.pas.iec1131.logic.crossreference;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.junit.Test;

/**
 * The partial links a cross reference searches: the declaring type and the variable, without the
 * instance path that led there.
 */
public class CrossReferenceUtilsTest {

	@Test
	public void variableOfAnInstanceIsNamedByItsDeclaringType() {
		Link link = new Link("IEC1131:-/Main:PROGRAM/timer1:MyFB/count:INT");
		assertEquals(new Link(":MyFB/count"), CrossReferenceUtils.getPartialLinkForVar(null, link));
	}

	@Test
	public void pouIsNamedByItsType() {
		assertEquals(new Link(":MyFB"), CrossReferenceUtils.getPartialLinkForPou(new Link("IEC1131:-/Main:PROGRAM/timer1:MyFB")));
	}
}
