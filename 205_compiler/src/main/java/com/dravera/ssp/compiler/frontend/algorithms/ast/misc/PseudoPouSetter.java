/*
 * Marks each visited program as a pseudo POU when its POU name matches, ignoring case, one of the
 * names given to the constructor.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;

import java.util.List;

public class PseudoPouSetter extends StateControlledVisitor {

	private final List<String> pouNames; 
	
	public PseudoPouSetter(List<String> pouNames) {
		super();
		this.pouNames = pouNames;
	}

	@Override
	public void actOnIec61131ProgramBegin(Iec61131Program prog) {
		// Handelt es sich um ein Pseudo-POU ? 
		String currentPouName = prog.getPouName();
		// A non-matching name never clears the flag, and a duplicate name only sets it again.
		for (String pseudoPouName : this.pouNames) {
			if(currentPouName.equalsIgnoreCase(pseudoPouName)) {
				prog.setPseudoPou(true);
			}
		}
	}
	
}
