/*
 * Pairs a parser state number with its item list; toString prints the number in parentheses
 * followed by the list, for example "(7)[a, b]".
 */
package com.dravera.pas.hal.iec1131parsers.il.parser;

import java.util.ArrayList;

final class State {
	int stateNumber;
	ArrayList items;

	State(int stateNumber, ArrayList items) {
		this.stateNumber = stateNumber;
		this.items = items;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("(").append(stateNumber).append(")").append(items);
		return result.toString();
	}
}
