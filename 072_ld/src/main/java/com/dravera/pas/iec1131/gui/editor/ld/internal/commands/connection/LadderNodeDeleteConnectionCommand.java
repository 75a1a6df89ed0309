/*
 * Removes the model connection behind a selected connection line in a rung. Execute deselects the
 * line, resolves both of its ends to ladder nodes through their proxy models, builds a connection
 * graph from the rung model, and deletes the edges that the manager returns for that node pair. If
 * the manager returns null, nothing is changed. canExecute allows the command only for an active
 * line drawn in the valid style.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EEdge;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.ActivatableConnectionLine;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection.LadderConnectionEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.Collection;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class LadderNodeDeleteConnectionCommand extends Command {

	private LadderConnectionEditPart connEditPart;
	private RungEditPart rungEditPart;

	public LadderNodeDeleteConnectionCommand(final LadderConnectionEditPart connEditPart,
			final RungEditPart rungEditPart) {
		this.connEditPart = connEditPart;
		this.rungEditPart = rungEditPart;
	}

	@Override
	public void execute() {

		// de-select the selected connection before delete it!
		this.connEditPart.getViewer().getSelectionManager().deselect(this.connEditPart);

		EditPart srcEditPart = this.connEditPart.getSource();
		EditPart trgEditPart = this.connEditPart.getTarget();

		// If either end is not a graphical edit part, execute returns without changing the model.
		if (srcEditPart instanceof AbstractGraphicalEditPart && trgEditPart instanceof AbstractGraphicalEditPart) {
			Object srcModel = ((AbstractGraphicalEditPart) srcEditPart).getModel();
			Object trgModel = ((AbstractGraphicalEditPart) trgEditPart).getModel();

			// An end may be a socket of a node or the node proxy itself; any other model gives
			// null, and deletion is skipped.
			INode source = extractNodeFromProxy(srcModel);
			INode target = extractNodeFromProxy(trgModel);

			if (source != null && target != null) {
				// create a new ConnectionModification manager and check if the edit will be
				// valid!
				ConnectionModificationManager cmm = new ConnectionModificationManager(this.rungEditPart.getModel());
				// A fresh graph is generated from the rung model on each execute, before the
				// deletion check.
				cmm.generateGraph();
				Collection<EEdge> edgesForDeletion = cmm.isValidConnectionDeletion(source, target);
				// A null result means the deletion was refused, and the model stays as it was.
				if (edgesForDeletion == null) {
					return;
				} else {
					cmm.deleteConnections(edgesForDeletion);
				}
			}
		}
	}

	@Override
	public boolean canExecute() {
		// deletion command is allowed iff the line is active && valid!
		IFigure line = this.connEditPart.getFigure();
		// Any other figure type, or an inactive line, makes this return false.
		if (line instanceof ActivatableConnectionLine) {
			ActivatableConnectionLine connectionLine = (ActivatableConnectionLine) line;
			if (connectionLine.isActive())
				return connectionLine.getActiveLineStyle().equals(ActivatableConnectionLine.VALID_ACTIVE_LINE_STYLE);
		}
		return false;
	}

	private INode extractNodeFromProxy(Object proxyNode) {
		INode node = null;

		if (proxyNode instanceof ProxySocket) {
			// For a socket, the node is the model of the socket's parent proxy.
			node = (INode) ((ProxySocket) proxyNode).getParent().getModel();
		} else if (proxyNode instanceof ProxyNode) {
			node = (INode) ((ProxyNode) proxyNode).getModel();
		}

		return node;
	}

	public void refreshAssociatedRung() {
		// The null check makes this do nothing once dispose has cleared the reference.
		if (this.rungEditPart != null)
			this.rungEditPart.refresh();
	}

	@Override
	public void dispose() {
		// execute and canExecute dereference these fields, so they must not be called after
		// dispose.
		this.connEditPart = null;
		this.rungEditPart = null;
	}
}
