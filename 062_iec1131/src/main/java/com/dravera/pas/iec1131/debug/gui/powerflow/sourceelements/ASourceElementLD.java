/*
 * Ladder-diagram variant of a source element. It is tied to a GEF edit part instead of a
 * StyledText and carries only start and end positions, with no lines. Displayers added here get
 * this element registered with them through addListener. intersect compares positions alone.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IDisplayerDisposeListener;

import org.eclipse.gef.GraphicalEditPart;

public abstract class ASourceElementLD extends AASourceElement implements IDisplayerDisposeListener {

	protected LadderPowerFlowView _view;
	protected String _text;
	protected int _endPos;
	protected int _startPos;
	protected int _relOffSet;

	private GraphicalEditPart _editPart;

	public void install(GraphicalEditPart editPart) {
		_editPart = editPart;
	}

	public GraphicalEditPart getEditPart() {
		return _editPart;
	}

	public void setEditPart(GraphicalEditPart editPart) {
		_editPart = editPart;
	}

	/**
	 * Besides storing the displayer, registers this element with it so it can be told when the
	 * displayer is disposed.
	 */
	public void addDisplayer(AADisplayer disp) {
		_displayers.add(disp);
		disp.addListener(this);
	}

	public void removeDisplayer(AADisplayer disp) {
		_displayers.remove(disp);
	}

	public LadderPowerFlowView getView() {
		return _view;
	}

	public void setView(LadderPowerFlowView view) {
		_view = view;
	}

	public boolean intersect(ASourceElementLD elem, int startPos, int endPos) {
		return intersect(elem.getStartPos(), elem.getEndPos());
	}

	/**
	 * Ranges are half-open. With this element at 10..15, the ranges 15..20 and 5..10 return false,
	 * and 14..20 returns true.
	 */
	public boolean intersect(int startPos, int endPos) {
		if (startPos >= getEndPos()) {
			return false;
		} else if (endPos <= getStartPos()) {
			return false;
		}
		return true;
	}

	public int getEndPos() {
		return _endPos;
	}

	public int getStartPos() {
		return _startPos;
	}

	public int getRelOffSet() {
		return _relOffSet;
	}

	public String getText() {
		return _text;
	}

	public void setText(String text) {
		_text = text;
	}

}
