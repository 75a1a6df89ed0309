/*
 * Comparator that orders positional tuples by the int value of their position, lowest first.
 */
package com.dravera.pas.profibus.migration;

import java.util.Comparator;

public final class PositionalTupleSorter implements Comparator<PositionalTuple> {

	
		/**
		 * Sorts by ascending position. Ties return 0.
		 */
		@Override
		public int compare(PositionalTuple o1, PositionalTuple o2) {
																		
			if (o1.getPosition().intValue()
				   < o2.getPosition().intValue()) {
					return -1;
				
			}
			// Reached only when o1 is not smaller: positions 3 and 3 give 0, while 5 and 3 give 1.
			return o1.getPosition().intValue() == o2.getPosition().intValue() ? 0 : 1;
		}

	}
