package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.CallInstructionFigurePF;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;

/**
 * A call (function or function block) in the powerflow view: its pins are child edit parts
 * (InputAnchorEditPartPF, OutputAnchorEditPartPF) whose figures line up on the sides of the call's
 * box, with the watched values of the parameters.
 */
public class CallNodeEditPartPF extends LadderNodeEditPartPF {

	public CallNodeEditPartPF(ProxyNode model, LadderPowerFlowView ladderPowerflowView) {
		super(model, ladderPowerflowView);
	}

	@Override
	protected List getModelChildren() {
		List<ProxySocket> sockets = new ArrayList<ProxySocket>(getModel().getInputSockets());
		sockets.addAll(getModel().getOutputSockets());
		return sockets;
	}

	@Override
	protected EditPart createChild(Object model) {
		if (getModel().getInputSockets().contains(model)) {
			return new InputAnchorEditPartPF((ProxySocket) model);
		}
		return new OutputAnchorEditPartPF((ProxySocket) model);
	}

	/** A pin goes into the input or the output column of the box. */
	@Override
	protected void addChildVisual(EditPart childEditPart, int index) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		boolean input = getModel().getInputSockets().contains(childEditPart.getModel());
		IFigure pins = ((CallInstructionFigurePF) getFigure()).getPins(input);
		pins.add(child, input ? Math.min(index, pins.getChildren().size()) : -1);
	}

	@Override
	protected void removeChildVisual(EditPart childEditPart) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		if (child.getParent() != null) {
			child.getParent().remove(child);
		}
	}

	/** The pins' values changed width: the box is laid out again to fit them. */
	public void updateMaxWidthInformation() {
		getFigure().invalidateTree();
		getFigure().revalidate();
	}

	/** Shows the call's type again in the box as laid out now. */
	public void updateTypeInformation() {
		CallSymbol call = (CallSymbol) getModel().getModel();
		((CallInstructionFigurePF) getFigure()).setTypeName(call.getType() == null ? null : call.getType().getName());
		getFigure().repaint();
	}
}
