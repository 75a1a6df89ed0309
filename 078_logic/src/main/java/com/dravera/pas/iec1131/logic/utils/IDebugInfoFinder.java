/*
 * Contract that classes contributed through DebugInfoFinderExtenImpl must implement.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.model.Program;

import java.util.HashSet;

public interface IDebugInfoFinder {
	
	void updateVWList(Program program,HashSet<Program>pous,boolean isDrag);
	
}
