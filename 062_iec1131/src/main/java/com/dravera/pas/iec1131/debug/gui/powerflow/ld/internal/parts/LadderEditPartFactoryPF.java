/*
 * Maps ladder-diagram model objects to power-flow edit parts. It hands the same view to each part
 * so they can reach its rung-colouring data.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class LadderEditPartFactoryPF implements EditPartFactory {
	
	private LadderPowerFlowView _ladderPowerFlowView;
	
	public LadderEditPartFactoryPF(LadderPowerFlowView ladderPowerFlowView) {
		
		_ladderPowerFlowView = ladderPowerFlowView;
	}
	
	public EditPart createEditPart(EditPart context, Object model) {
		if (model instanceof LadderDiagram) {
			return new MainEditPartPF((LadderDiagram) model, _ladderPowerFlowView);
		}
		else if (model instanceof Connection) {
			return new LadderConnectionEditPartPF((Connection) model, _ladderPowerFlowView);
		}
		
		// Any other model type, null included, is rejected with an exception instead of getting a
		// default edit part.
		throw new IllegalArgumentException("Can not create EditPart for this model: " + model);
	}

}
