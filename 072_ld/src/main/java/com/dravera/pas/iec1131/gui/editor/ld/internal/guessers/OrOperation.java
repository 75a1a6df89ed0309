/*
 * Decides whether a create or move request should become an OR with the nearest element above the
 * cursor, and builds the matching edit and preview commands. understand has to run first, because
 * it stores the context and the chosen edit part in fields that the command methods read. It
 * refuses in AND creation mode, for comment hosts, for rung creation, when the figure above has no
 * edit part, and when that element lacks input and output slots.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrPreviewCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RungWithFold;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Does the OR operation with the closest element above the cursor, provided
 * that element has both an input and an output slot.
 */
public class OrOperation implements IOperation {

	private GuesserContext _context;
	private ProxyModelFactory _factory = ConfigurationInjection.injectProxyModelFactory();
	/**
	 * Set only when understand returns true; a later refusal leaves the previous value in place.
	 */
	private GraphicalEditPart _orThisEditPart;

	@Override
	public boolean understand(GuesserContext context) {
		// CREATE_MODE is a static editor-wide setting, so one switch affects every host that asks.
		if (LadderEditor.CREATE_MODE == LadderEditor.CREATE_MODE_AND)
			return false;
		// In explicit OR mode the search for the figure above also accepts figures that overlap
		// the cursor.
		boolean includesOverlappingFigure = LadderEditor.CREATE_MODE == LadderEditor.CREATE_MODE_OR;

		// comments cannot be ORed
		if (context.getHost() instanceof CommentEditPart) {
			return false;
		}

		if ("create child".equals(context.getRequest().getType())
				&& ((CreateRequest) context.getRequest()).getNewObjectType().equals(Rung.class))
			return false;

		// Stored before the figure search, so the context is replaced even if understand goes on
		// to return false.
		_context = context;
		// The host figure must be a RungWithFold, otherwise this cast throws ClassCastException.
		RungFigure hostFigure = ((RungWithFold) _context.getHost().getFigure()).getRungFigure();
		IFigure aboveFigure = GEFUtils.findClosestFigureAbove(hostFigure.getContentPane(), _context.getCursorPosition(),
				includesOverlappingFigure);
		if (aboveFigure != null) {
			GraphicalEditPart ep = GEFUtils.findEPFromFigure(_context.getHost(), aboveFigure);
			if (ep == null) {
				return false;
			}
			// The edit part's model is expected to be a ProxyNode wrapping an INode; only elements
			// with both an input and an output slot qualify.
			if (LadderModelUtil.hasInOutSlot((INode) ((ProxyNode) ep.getModel()).getModel())) {
				_orThisEditPart = ep;
				return true;
			}
		}

		return false;
	}

	@Override
	public ICommand createEditCommand() {

		GraphicalEditPart ep = _orThisEditPart;

		ICommand cmd = null;
		// Creation requests OR the new object with the chosen element; every other request is
		// treated as a ChangeBoundsRequest.
		if (_context.getRequest() instanceof CreateRequest) {
			if (ep != null) {
				cmd = LadderUtility.getCompoundORCommand(ep,
						((CreateRequest) _context.getRequest()).getNewObject(), true);
			}
		} else {
			// Only the first dragged edit part is moved, even when the request carries several.
			LadderNodeEditPart lnep = (LadderNodeEditPart) ((ChangeBoundsRequest) _context.getRequest()).getEditParts()
					.get(0);
			cmd = LadderUtility.getCompoundMoveCommand(ep, _orThisEditPart, lnep.getModel().getModel(), true,
					false, 0);
		}

		return cmd;
	}

	@Override
	public ICommand createPreviewCommand() {

		GraphicalEditPart ep = _orThisEditPart;
		ICommand cmd = null;
		// Only creation requests get a preview; moves return null.
		if (_context.getRequest() instanceof CreateRequest) {
			if (ep != null) {
				ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
				// take the input / output of the operand
				IProxySourceTargetProvider orThisProvider = factory.createSourceTargetProvider(((ProxyNode) ep
						.getModel()));
				// and the new element being created
				ProxyNode newModel = _factory.create(((CreateRequest) _context.getRequest()).getNewObject());
				// The new element gets its own provider so that its sockets can be paired with the
				// operand's sockets.
				IProxySourceTargetProvider provider = factory.createSourceTargetProvider(newModel);
				ProxySocket input = provider.getInput(_context);
				// The command receives the operand's input and output first and then the new
				// element's output before its input, so the argument order must match
				// OrPreviewCommand's constructor.
				ProxySocket output = provider.getOutput(_context);
				// do a or preview
				cmd = new OrPreviewCommand(orThisProvider.getInput(_context), orThisProvider.getOutput(_context),
						output, input);
			}
		}

		return cmd;
	}

}
