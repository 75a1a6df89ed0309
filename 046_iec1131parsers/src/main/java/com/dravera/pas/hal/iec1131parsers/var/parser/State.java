/*
 * Pairs a parser state number with its list of nodes; toString gives "(3)[a, b]" for state 3
 * holding nodes a and b.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import java.util.ArrayList;

final class State {
	int state;
	ArrayList nodes;

	State(int state, ArrayList nodes) {
		this.state = state;
		this.nodes = nodes;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("(").append(state).append(")").append(nodes);
		return result.toString();
	}
}
