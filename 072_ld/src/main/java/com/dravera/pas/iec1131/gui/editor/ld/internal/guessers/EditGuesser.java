/*
 * Returns the edit and preview commands of the first operation that understands a request. Create
 * requests try six operations in a fixed order. Move requests try only the OR and AND operations,
 * and return null when more than one part is selected or when a power or ground rail is dragged.
 * If nothing fits, the context is switched to line-drop mode and the AND operation gets one more
 * try.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;

public class EditGuesser implements IGuesser {
	
	/**
	 * Order matters, because the first operation that understands the context wins.
	 */
	private List<IOperation> _operations = new LinkedList<IOperation>();
	/**
	 * These are separate instances from those in _operations, so their recorded state is kept
	 * apart.
	 */
	private List<IOperation> _moveOperations = new LinkedList<IOperation>();
	
	public EditGuesser() {
	
		addOperation(new AddCommentOperation());
		addOperation(new AndMinimalRungOperation());
		addOperation(new OrMinimalRungOperation());
		addOperation(new OrOperation());
		addOperation(new AndOperation());
		addOperation(new AddRungOperation());
		
		_moveOperations.add(new OrOperation());
		_moveOperations.add(new AndOperation());
	}
	
	protected final void addOperation(IOperation operation) {
		
		_operations.add(operation);
	}
	
	@Override
	public Commands createCommands(GuesserContext context) {
		
		AndOperation op = null;
		List<IOperation> operations = _operations;
		// If this is for move operations, do not move around the PowerRail
		if (context.getRequest() != null && context.getRequest() instanceof ChangeBoundsRequest) {
			List<EditPart> eps = ((ChangeBoundsRequest) context.getRequest()).getEditParts();
			if (eps.size() > 0 &&
					eps.get(0).getViewer().getSelectedEditParts().size() > 1) {
				// We don't support this
				return null;
			}
			
			for (EditPart editPart : eps) {
				if (editPart instanceof LadderNodeEditPart) {
					if (((LadderNodeEditPart) editPart).getModel().getModel() instanceof PowerRail ||
							((LadderNodeEditPart) editPart).getModel().getModel() instanceof GroundRail)
						return null;
				}
			}
			operations = _moveOperations;
		}
		for (IOperation o : operations) {
			// A cursor x of -1 means the request has no location, since GuesserContext returns
			// (-1,-1) then; only the rung and comment operations are tried in that case.
			if (!(o instanceof AddRungOperation) && !(o instanceof AddCommentOperation) && context.getCursorPosition().x == -1)
				continue;
			if (o.understand(context)) {
				return new IGuesser.Commands(o.createEditCommand(), o.createPreviewCommand());
			}
			else if (o instanceof AndOperation){
				op = (AndOperation) o;
			}
		}
		
		// The flag stays set on the context after this method returns.
		context.setLineDrop(true);
		if (op != null && op.understand(context))
			return new IGuesser.Commands(op.createEditCommand(), op.createPreviewCommand());
			
		return null;
	}
}
