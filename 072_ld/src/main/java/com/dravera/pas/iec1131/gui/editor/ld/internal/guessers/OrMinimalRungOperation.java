/*
 * Builds the commands that OR a newly created element with a minimal rung when the cursor sits
 * below the rung's vertical centre. shouldRun stores the guesser context, and both command methods
 * read it, so they depend on shouldRun having returned true first. The edit command is delegated
 * to MinimalRungUtility together with the current selection. The preview builds proxies for the
 * rung's leftmost and rightmost symbols and for the new element, then joins their sockets in an OR
 * preview command.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.OrPreviewMinimalRungCommand;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelFactory;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxySocket;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.MinimalRungUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.requests.CreateRequest;

public class OrMinimalRungOperation extends MinimalRungOperation {

	/**
	 * Set only by shouldRun on success and read by both command methods; it stays null until
	 * shouldRun first succeeds.
	 */
	private GuesserContext _context;
	private ProxyModelFactory _factory = ConfigurationInjection.injectProxyModelFactory();

	@Override
	protected boolean shouldRun(Rectangle minimalRungRectangle, GuesserContext context) {
		// Draw2d y grows downward, so this passes only when the cursor is below the centre: with a
		// centre at y 40, a cursor at y 55 runs and one at y 30 does not.
		if (minimalRungRectangle.getCenter().y < context.getCursorPosition().y) {
			// Kept only when the check passes, so a failed check leaves any context from an
			// earlier call in place.
			_context = context;
			return true;
		}
		return false;
	}

	@Override
	public ICommand createEditCommand() {
		ICommand cmd = null;
		// Only creation requests get an edit command; any other request type yields null.
		if ("create child".equals(_context.getRequest().getType())) {
			List<Object> model = new ArrayList<>();
			model.add(((CreateRequest) _context.getRequest()).getNewObject());
			cmd = MinimalRungUtility.getMinimalRungOrCommand(_context.getHost().getViewer().getSelectedEditParts(),
					model, true);
		}
		return cmd;
	}

	@Override
	public ICommand createPreviewCommand() {
		// A request that is not a creation request, such as a move, gets no preview.
		if (!(_context.getRequest() instanceof CreateRequest)) {
			return null;
		}
		// symbols of the current selection
		Collection<INode> selected = MinimalRungUtility.excludeSymbols(_context.getHost().getViewer()
				.getSelectedEditParts());
		// get all electrical connected symbols
		Collection<INode> minimalRung = getMinimalRungSelection().getMinimalRungElements(selected);
		// get all nodes
		Map<INode, ProxyNode> map = ProxyModelUtil.map(getAllProxyModels((RungEditPart) _context.getHost()));
		// the leftmost and rightmost symbols are the ones the new node is ORed with
		List<ProxyModel> nodesToOrLeftSide = convertToProxy(MinimalRungUtility.getLeftMostSymbols(minimalRung), map);
		// The new element's input is tied to the left edge of the rung and its output to the right
		// edge, which places it in parallel with the whole minimal rung.
		List<ProxyModel> nodesToOrRightSide = convertToProxy(MinimalRungUtility.getRightMostSymbols(minimalRung), map);
		// create sockets for ghost connection
		ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
		// Left-side operands contribute their input sockets and right-side operands their output
		// sockets, matching the new element's input and output in the command below.
		List<ProxySocket> socketsToOrLeftSide = getSocketsInputs(nodesToOrLeftSide, factory, _context);
		List<ProxySocket> socketsToOrRightSide = getSocketsOutputs(nodesToOrRightSide, factory, _context);
		// create the new node, which is about to be ORed
		ProxyNode newModel = _factory.create(((CreateRequest) _context.getRequest()).getNewObject());
		IProxySourceTargetProvider provider = factory.createSourceTargetProvider(newModel);
		// create the final preview command
		OrPreviewMinimalRungCommand orCommand = new OrPreviewMinimalRungCommand(socketsToOrLeftSide, socketsToOrRightSide,
				Collections.singletonList(provider.getInput(_context)),
				Collections.singletonList(provider.getOutput(_context)));
		return orCommand;
	}

}
