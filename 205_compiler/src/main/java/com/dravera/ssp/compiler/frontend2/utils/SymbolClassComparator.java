package com.dravera.ssp.compiler.frontend2.utils;

import com.dravera.ssp.compiler.frontend2.ast.Symbol;

import java.util.Comparator;

/**
 * This class contains the comparator for sort method. It sorts symbols by symbol class in a fixed order,
 * highest priority first.
 *
 */
public class SymbolClassComparator implements Comparator<Symbol> {
	@Override
	public int compare(Symbol symbolA, Symbol symbolB) {
		if (symbolA == null || symbolB == null) {
			throw new NullPointerException();
		}
		// Sorts by descending priority. Priorities lie between 0 and 8, so the subtraction cannot
		// overflow.
		return symbolClassPriority(symbolB.getSymbolClass()) - symbolClassPriority(symbolA.getSymbolClass());
	}

	private int symbolClassPriority(int classType) {
		switch (classType) {
			case 1007:
				return 8;
			case 1167:
				return 7;
			case 1169:
				return 6;
			case 1170:
				return 5;
			case 1171:
				return 4;
			case 1172:
				return 3;
			case 1207:
				return 2;
		}
		// Unlisted classes get priority 0 and sort last.
		return 0;
	}
}
