/*
 * Holds the ST and FS variable and code texts of a ladder POU and checks that the two code texts
 * differ. Each code setter compares its new text with the other side's stored code; on equality it
 * flags a safety failure on BuildManager with a SafetyLoopException and still stores the text. The
 * first side set compares against null, so the check only takes effect once both sides are set.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

public class LDPouContents {
	private String stVarContents=null;
	private String stCodeContents=null;
	private String fsVarContents=null;
	private String fsCodeContents=null;
	
	public  String getStVarContents() {
		return stVarContents;
	}

	public  String getStCodeContents() {
		return stCodeContents;
	}

	public  String getFsVarContents() {
		return fsVarContents;
	}

	public  String getFsCodeContents() {
		return fsCodeContents;
	}

	public void setStVarContents(String stVarContents) {
		this.stVarContents = stVarContents;
	}

	public void setStCodeContents(String stCodeContents) {
		// A null argument throws NullPointerException here, because equals is called on it.
		if (stCodeContents.equals(fsCodeContents)){
			BuildManager.setBuildSafetyFail(new SafetyLoopException("Ladder Code Generation not Diverse"));
		}
		this.stCodeContents = stCodeContents;
	}
	public void setFsContents(String fsVarContents, String fsCodeContents) {
		this.fsVarContents = fsVarContents;
		
		// The same check from the FS side; fsVarContents is stored first, with no comparison.
		if (fsCodeContents.equals(stCodeContents)){
			BuildManager.setBuildSafetyFail(new SafetyLoopException("Ladder Code Generation not Diverse"));
		}
		this.fsCodeContents = fsCodeContents;
	}

}
