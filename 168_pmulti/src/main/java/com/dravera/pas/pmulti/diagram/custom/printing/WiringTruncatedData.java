/*
 * Pairs one output interface edit part with a list of input interface edit parts; both are fixed
 * at construction and returned as the same objects, with no setters.
 */
package com.dravera.pas.pmulti.diagram.custom.printing;

import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;

import java.util.List;

public class WiringTruncatedData {

	private OutputInterfaceEditPart output;

	private List<InputInterfaceEditPart> inputs;

	public WiringTruncatedData(OutputInterfaceEditPart out, List<InputInterfaceEditPart> inputs) {
		this.output = out;
		this.inputs = inputs;
	}

	public OutputInterfaceEditPart getOutput() {
		return output;
	}

	public List<InputInterfaceEditPart> getInputs() {
		return inputs;
	}

}
