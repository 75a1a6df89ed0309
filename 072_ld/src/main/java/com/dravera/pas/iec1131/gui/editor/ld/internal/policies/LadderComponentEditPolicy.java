/*
 * Delete policy for ladder node parts that deletes a node only when LadderModelUtil.hasInOutSlot
 * accepts its model. That case yields a compound of the delete and a SetFocusOnDeleteCommand;
 * every other host or node yields null, so the delete produces no command for it.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.CompoundCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.DeleteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.SetFocusOnDeleteCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.CommandUtil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * The Class LadderComponentEditPolicy deletes a LadderNodeEditPart
 * if needed.
 */
public class LadderComponentEditPolicy extends ComponentEditPolicy {

	@Override
	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		EditPart target = this.getHost();
		if (target instanceof LadderNodeEditPart) {
			LadderNodeEditPart ep = (LadderNodeEditPart) target;
			if (LadderModelUtil.hasInOutSlot((INode) ep.getModel().getModel())) {
				INode node = (INode) ep.getModel().getModel();
				// The delete is added before the focus command, which also receives it; the casts
				// require the node's parent to be a RungEditPart and its grandparent a
				// MainEditPart, or a ClassCastException is thrown.
				CompoundCommand cc = new CompoundCommand();
				DeleteCommand dc = new DeleteCommand(node);
				cc.addCommand(dc);
				cc.addCommand(new SetFocusOnDeleteCommand(ep,
						(RungEditPart) ep.getParent(),
						(MainEditPart) ep.getParent().getParent(), dc));
				return CommandUtil.convertToGEFCommand(cc);
			}
		}
		return null;
	}

}
