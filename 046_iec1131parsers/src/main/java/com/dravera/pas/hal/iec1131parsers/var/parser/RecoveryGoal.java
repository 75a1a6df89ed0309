/*
 * Holds one recovery declaration read from parser.dat, built by
 * ErrorRecovery.addRecoveryDeclaration, which passes the parser state as id; toString shows only
 * its name.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import java.util.LinkedHashSet;
import java.util.Set;

class RecoveryGoal {
	String name;
	int id;
	Set<Integer> followSet;
	Set<Integer> nonterminalPrecessor;
	int syncLevel;
	int maxDepth;

	RecoveryGoal(String name, int id, int[] follow, int[] precessor, int syncLevel, int maxDepth) {
		followSet = new LinkedHashSet<Integer>();
		nonterminalPrecessor = new LinkedHashSet<Integer>();
		this.name = name;
		this.id = id;
		// Copying into LinkedHashSets drops repeated numbers but keeps reading order, so follow
		// {4, 7, 4} becomes [4, 7]; a null array throws NullPointerException here.
		for (int elem: follow) {
			followSet.add(elem);
		}
		for (int elem: precessor) {
			nonterminalPrecessor.add(elem);
		}
		this.syncLevel = syncLevel;
		this.maxDepth = maxDepth;
	}

	public String getName() {
		return name;
	}

	public Set<Integer> getFollowSet() {
		return followSet;
	}

	public Set<Integer> getNonterminalPrecessor() {
		return nonterminalPrecessor;
	}

	@Override
	public String toString() {
		return name;
	}

}
