package com.dravera.pas.iec1131.debug.logic.common;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigInteger;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Which element of an array a watched link names, counted row by row as the array groups of the
 * instance tree count them (LinkPathFilter).
 */
public class ArrayPositionTest {

	private static ArrayList<BigInteger> uppers(long... bounds) {
		ArrayList<BigInteger> list = new ArrayList<BigInteger>();
		for (long bound : bounds) {
			list.add(BigInteger.valueOf(bound));
		}
		return list;
	}

	@Test
	public void anElementOfATwoDimensionalArrayCountsTheRowsBeforeIt() {
		// ARRAY [0..2, 0..3]: row 1 starts at 4, so [1, 2] is the 7th element (position 6)
		assertEquals(6, DebugLogicUtilities.getFlattenedPositionFromArrayIndices(new Link("main/arr/1.2"), uppers(2, 3)));
	}

	@Test
	public void anElementOfAOneDimensionalArrayIsItsIndex() {
		assertEquals(12, DebugLogicUtilities.getFlattenedPositionFromArrayIndices(new Link("main/arr/12"), uppers(99)));
	}
}
