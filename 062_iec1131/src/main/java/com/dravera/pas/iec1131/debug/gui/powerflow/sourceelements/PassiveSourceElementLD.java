package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

/**
 * A passive source element denotes a part of a source code which should never
 * change its displayed "power-level".
 */
public class PassiveSourceElementLD extends ASourceElementLD {

	public PassiveSourceElementLD(String text, int startPos, int endPos) {
		_text = text;
		_startPos = startPos;
		_endPos = endPos;
		// The relative offset stays zero until setRelOffSet is called.
		_relOffSet = 0;
	}

	public void setRelOffSet(int relOffSet) {
		_relOffSet = relOffSet;
	}
	
	public String toString() {
		return "Passive: " + super.toString();
	}
	
}
