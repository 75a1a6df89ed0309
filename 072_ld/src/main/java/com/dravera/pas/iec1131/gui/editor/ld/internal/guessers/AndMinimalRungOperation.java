/*
 * A guesser operation that builds an AND command for the selected minimal rung. shouldRun records
 * the context when the cursor lies at or right of the rung rectangle's centre, or at or above it.
 * The edit command comes from MinimalRungUtility, built from the viewer's selection and the new
 * object. The preview links output sockets of the rung's right-most symbols to a proxy of the new
 * object. Both methods return null for any request other than "create child".
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndPreviewMinimalRungCommand;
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

public class AndMinimalRungOperation extends MinimalRungOperation {

	/**
	 * Set only when shouldRun returns true, and both create methods read it, so shouldRun must
	 * succeed first.
	 */
	private GuesserContext _context;
	private ProxyModelFactory _factory = ConfigurationInjection.injectProxyModelFactory();

	protected boolean shouldRun(Rectangle minimalRungRectangle, GuesserContext context) {
		
		// Either test is enough. With a centre of (100,50), the cursor (120,80) passes on x,
		// (60,30) passes on y, and (60,80) fails both.
		if (minimalRungRectangle.getCenter().x <= context.getCursorPosition().x || context.getCursorPosition().y <= minimalRungRectangle.getCenter().y) {
			_context = context;
			return true;
		}
		return false;
	}
	
	@Override
	public ICommand createEditCommand() {
		
		if ("create child".equals(_context.getRequest().getType())) {
			List<Object> model = new ArrayList<Object>();
			model.add(((CreateRequest)_context.getRequest()).getNewObject());
			return MinimalRungUtility.getMinimalRungAndCommand(_context.getHost().getViewer().getSelectedEditParts(), model, true);
		}
		return null;
	}

	@Override
	public ICommand createPreviewCommand() {
		
		if ("create child".equals(_context.getRequest().getType())) {
			// The selection is filtered, reduced to its minimal rung elements, and its right-most
			// symbols are mapped to proxy nodes through a map built from all proxy models of the
			// host rung.
			Collection<INode> selected = MinimalRungUtility.excludeSymbols(_context.getHost().getViewer().getSelectedEditParts());
			Collection<INode> minimalRung = getMinimalRungSelection().getMinimalRungElements(selected);
			Map<INode, ProxyNode> map = ProxyModelUtil.map(getAllProxyModels((RungEditPart)_context.getHost()));
			List<ProxyModel> nodesToOrRightSide = convertToProxy(MinimalRungUtility.getRightMostSymbols(minimalRung), map);
			ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
			List<ProxySocket> socketsToOrRightSide = getSocketsOutputs(nodesToOrRightSide, factory, _context);
			// The new object is wrapped in a proxy node, so the preview works on proxies rather
			// than the model; its provider's input and output sockets become the single-element
			// lists passed to the preview command.
			ProxyNode newModel = _factory.create(((CreateRequest)_context.getRequest()).getNewObject());
			IProxySourceTargetProvider provider = factory.createSourceTargetProvider(newModel);
			AndPreviewMinimalRungCommand orCommand = new AndPreviewMinimalRungCommand(socketsToOrRightSide, 
					Collections.singletonList(provider.getInput(_context)), Collections.singletonList(provider.getOutput(_context)));
			return orCommand;
		}
		return null;
	}
}
