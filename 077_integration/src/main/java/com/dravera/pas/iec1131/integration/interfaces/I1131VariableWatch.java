/*
 * Declares one query, isWatchingList, which implementers answer with a boolean.
 */
package com.dravera.pas.iec1131.integration.interfaces;

public interface I1131VariableWatch {
	
	boolean isWatchingList();
}
