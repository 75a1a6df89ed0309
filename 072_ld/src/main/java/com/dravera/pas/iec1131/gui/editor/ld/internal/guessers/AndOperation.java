/*
 * Decides whether a create or drag-and-drop request over a rung should be ANDed with an existing
 * source symbol, and builds the edit and preview commands for it. understand finds the figure
 * under the cursor, or the closest one to its left for a line drop. It accepts the figure only if
 * it sits directly in the rung's content pane and its edit part's proxy model has an output slot.
 * It records that edit part and whether the cursor is in the figure's left half. The two create
 * methods read this recorded state, so they must follow an understand call that returned true.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.guessers;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.commands.AndPreviewMultiSocketsCommand;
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
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 * Perform an AND operation
 */
public class AndOperation implements IOperation {
	
	/**
	 * Overwritten on each understand call.
	 */
	private GuesserContext _context;
	private ProxyModelFactory _factory = ConfigurationInjection.injectProxyModelFactory();
	/**
	 * The target edit part, set only when understand returns true.
	 */
	private GraphicalEditPart _andThisEditPart;
	/**
	 * Extra pixels of hit tolerance given to findChildAtPosition when the new object is a call
	 * symbol or a named call symbol.
	 */
	private static final int EXTRA_TOLERANCE_FOR_CALLSYMBOL = 70;
	/**
	 * 0 means after the target and AND_BEFORE (-1) means before it.
	 */
	private int AND_DIRECTION = 0;
	public static final int AND_BEFORE = -1;

	@Override
	public boolean understand(GuesserContext context) {
		
		// A global create mode of OR switches this operation off entirely.
		if (LadderEditor.CREATE_MODE == LadderEditor.CREATE_MODE_OR)
			return false;
		
		// Reset so a direction left over from a previous request does not carry into this one.
		AND_DIRECTION = 0;
		
		_context = context;
				
		if (_context.getHost() instanceof CommentEditPart)
			return false;
		
		if ("create child".equals(context.getRequest().getType())) {
			Object newObjectType = ((CreateRequest)context.getRequest()).getNewObjectType();
			if (newObjectType.equals(Rung.class))
				return false;
		}		
		
		// The host figure must be a RungWithFold, or this cast throws.
		RungFigure hostFigure = ((RungWithFold)_context.getHost().getFigure()).getRungFigure();
		
		IFigure figureUnderCursor = null;
		boolean dnd = false;
		// The dnd flag tells the GEFUtils searches that the request is a move rather than a
		// create.
		if (context.getRequest() instanceof ChangeBoundsRequest)
			dnd = true;
		
		if (_context.isLineDrop()){
			figureUnderCursor = GEFUtils.searchForClosestFigureToLeft(hostFigure.getContentPane(), _context.getCursorPosition(), dnd);
		} else {
			int add = 0;
			if ("create child".equals(context.getRequest().getType())) {
				Object newObjectType = ((CreateRequest)context.getRequest()).getNewObjectType();
				if (newObjectType.equals(CallSymbol.class) || newObjectType.equals(NamedCallSymbol.class)) {
					// Larger bounding box for call symbols
					add = EXTRA_TOLERANCE_FOR_CALLSYMBOL;
				}
			}
			figureUnderCursor = GEFUtils.findChildAtPosition(hostFigure.getContentPane(), _context.getCursorPosition(), add, dnd);
		}
		
		if (figureUnderCursor != null) {
			// Only figures whose parent's parent is the rung figure count; anything nested deeper
			// rejects the request.
			if(figureUnderCursor.getParent().getParent() != hostFigure) {
				return false;
			}
			int cursorx = _context.getCursorPosition().x;
			// For a figure at x=100 with width 40, the middle is 120. A cursor x of 118 or less
			// gives AND_BEFORE, and 119 or more keeps after. The direction is set before the edit
			// part check, so it may be set even when false is returned.
			if (cursorx <= figureUnderCursor.getBounds().x+(figureUnderCursor.getBounds().width/2)-2){
				AND_DIRECTION = AND_BEFORE; 
			}
			GraphicalEditPart ep = GEFUtils.findEPFromFigure(_context.getHost(), figureUnderCursor);
			if (ep != null && isSourceSymbol(ep.getModel())) {
				_andThisEditPart = ep;
				return true;
			}
		}
		return false;
	}
	
	private boolean isSourceSymbol(Object model) {
		
		if (model instanceof ProxyNode)
			return LadderModelUtil.hasOutputSlot((INode) ((ProxyNode)model).getModel());
		return false;
	}
	
	@Override
	public ICommand createEditCommand() {
		
		GraphicalEditPart ep = _andThisEditPart;
		ICommand cmd = null;
		if (_context.getRequest() instanceof CreateRequest) {
			if (ep != null) {
				cmd = LadderUtility.getCompoundAndCommand(ep, ((CreateRequest)_context.getRequest()).getNewObject(), true, AND_DIRECTION);
			}
		} else {
			// For a move, only the first dragged part is used, and dropping a node onto itself
			// yields no command.
			LadderNodeEditPart lnep = (LadderNodeEditPart) ((ChangeBoundsRequest)_context.getRequest()).getEditParts().get(0);

			INode n1 = (INode) ((ProxyNode)_andThisEditPart.getModel()).getModel();
			INode n2 = (INode) lnep.getModel().getModel();
			if (n1 == n2)
				return null;

			cmd = LadderUtility.getCompoundMoveCommand(ep, _andThisEditPart, lnep.getModel().getModel(), true, true, AND_DIRECTION);
		}
		return cmd;
	}

	@Override
	public ICommand createPreviewCommand() {
		
		GraphicalEditPart ep = _andThisEditPart;
		ICommand cmd = null;
		if (ep != null) {
			Object factoryObject = null;
			if (_context.getRequest() instanceof CreateRequest) {
				factoryObject =	((CreateRequest)_context.getRequest()).getNewObject();
			} else {
				LadderNodeEditPart lnep = (LadderNodeEditPart) ((ChangeBoundsRequest)_context.getRequest()).getEditParts().get(0);
				factoryObject = lnep.getModel().getModel();
			}
			
			if (factoryObject != null) {
				ProxyNode pm =_factory.create(factoryObject);
				ProxySourceTargetFactory factory = ConfigurationInjection.injectProxySourceTargetFactory();
				IProxySourceTargetProvider provider = factory.createSourceTargetProvider(pm);

				ProxySocket input = provider.getInput(_context);
				ProxySocket output = provider.getOutput(_context);
				
				List<ProxySocket> sockets = new ArrayList<ProxySocket>();
				ProxySocket inputSock = input;
				ProxySocket outputSock = output;
				// Before: the target's connected input sockets are used and the new node's input
				// and output are swapped. After: the target's connected output sockets are used
				// with the sockets as given.
				if (AND_DIRECTION == AND_BEFORE){
					sockets = getConnectedSockets(((ProxyNode) ep.getModel()).getInputSockets());
					inputSock = output;
					outputSock = input;
				} else {
					sockets = getConnectedSockets(((ProxyNode) ep.getModel()).getOutputSockets());
				}
				cmd = new AndPreviewMultiSocketsCommand(sockets, inputSock, outputSock, AND_DIRECTION);
			}
		}
		return cmd;
	}
	
	/**
	 * Keeps, in their original order, only the sockets with at least one connection; an empty list
	 * gives an empty result.
	 */
	private List<ProxySocket> getConnectedSockets(List<ProxySocket> sockets){
		List<ProxySocket> connectedSockets = new ArrayList<ProxySocket>();
		for (ProxySocket s: sockets){
			if (s.getConnectedSockets().size()>0)
				connectedSockets.add(s);			
		}
		return connectedSockets;		
	}
}
