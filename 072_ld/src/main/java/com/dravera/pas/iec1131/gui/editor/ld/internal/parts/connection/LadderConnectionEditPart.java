/*
 * Wraps one Connection model object as a GEF connection part drawn as an
 * ActivatableConnectionLine. Deletion is built by the connection-role policy, which needs the
 * enclosing RungEditPart as well as this part.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.connection.LadderNodeDeleteConnectionCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.Connection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * The edit part of one line between two sockets. Selecting it activates the line; a delete
 * request on an active line removes the connection from the model.
 */
public class LadderConnectionEditPart extends AbstractConnectionEditPart {

	public LadderConnectionEditPart(Connection connection) {
		setModel(connection);
	}

	@Override
	public Connection getModel() {
		return (Connection) super.getModel();
	}

	@Override
	protected IFigure createFigure() {
		return new ActivatableConnectionLine();
	}

	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ROLE, new ConnectionEditPolicy() {
			@Override
			protected Command getDeleteCommand(GroupRequest request) {
				// The rung is found by walking up the parents of the source part. With no source,
				// or no RungEditPart above it, the result is null and GEF treats the delete as not
				// executable.
				EditPart rung = getSource();
				while (rung != null && !(rung instanceof RungEditPart)) {
					rung = rung.getParent();
				}
				return rung == null ? null : new LadderNodeDeleteConnectionCommand(LadderConnectionEditPart.this, (RungEditPart) rung);
			}
		});
	}

	@Override
	public void setSelected(int value) {
		// Any selection state, primary or secondary, marks the line active; only SELECTED_NONE
		// clears it.
		super.setSelected(value);
		((ActivatableConnectionLine) getFigure()).setActive(value != EditPart.SELECTED_NONE,
				ActivatableConnectionLine.VALID_ACTIVE_LINE_STYLE);
	}
}
