/*
 * Turns a finished direct edit into a model command by passing the cell editor's string value to a
 * setter object that the edit manager places in the request's extended data. Nodes with a variable
 * or label name, rungs, comments and anchors use the "setter" entry; nodes with two variables use
 * "compareSetter" together with the "topOrBottomLabel" flag. Any other host or model, or a missing
 * setter, yields null, so the edit produces no command.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AbstractLadderDirectEditManager;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.AnchorEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

public class LadderDirectEditPolicy extends DirectEditPolicy {

	/**
	 * Overwritten on each request, so these fields only hold the setter used most recently.
	 */
	private AbstractLadderDirectEditManager.ITextSetter _setter;

	private AbstractLadderDirectEditManager.ICompareLabelSetter _compareSetter;

	@Override
	protected Command getDirectEditCommand(DirectEditRequest request) {

		String value = (String) request.getCellEditor().getValue();
		LadderNodeEditPart nodeEditPart = null;

		if (getHost() instanceof LadderNodeEditPart) {
			nodeEditPart = (LadderNodeEditPart)getHost();

			// The single-name check runs first, so a model that also implements IWithTwoVars still
			// takes the single-label path.
			if (nodeEditPart.getModel().getModel() instanceof IWithVarName
					|| nodeEditPart.getModel().getModel() instanceof IWithLabelName) {

				return getCommadForOneLabelNode(value, request);		
			} else if (nodeEditPart.getModel().getModel() instanceof IWithTwoVars) {
				return getCommadForCompareNode(value, request);
			}
		} else if(getHost() instanceof RungEditPart || getHost() instanceof CommentEditPart || getHost() instanceof AnchorEditPart){
			return getCommadForOneLabelNode(value, request);
		}
		return null;
	}

	private Command getCommadForOneLabelNode(String value, DirectEditRequest request){
		_setter = (AbstractLadderDirectEditManager.ITextSetter) request
		.getExtendedData().get("setter");
		if (_setter != null) {
			ICommand cmd = _setter.createCommand(value);
			return CommandUtil.convertToGEFCommand(cmd);
		}
		return null;

	}

	private Command getCommadForCompareNode(String value, DirectEditRequest request) {
		_compareSetter = (AbstractLadderDirectEditManager.ICompareLabelSetter) request
		.getExtendedData().get("compareSetter");
		if (_compareSetter != null) {
			ICommand cmd = _compareSetter
			.createCommand(value, (Boolean) request
					.getExtendedData().get(
					"topOrBottomLabel"));
			return CommandUtil
			.convertToGEFCommand(cmd);
		}
		return null;	
	}

	/**
	 * The figure is not updated while the user types; the value reaches the model only through the
	 * command from getDirectEditCommand.
	 */
	@Override
	protected void showCurrentEditValue(DirectEditRequest request) {
		// nothing to do
	}

	
	
}
