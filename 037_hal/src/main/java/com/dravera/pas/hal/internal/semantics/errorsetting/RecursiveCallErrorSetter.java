/*
 * Detects recursive calls among POUs in two phases. While the visitor walks the AST, each program,
 * function block and function definition collects the call nodes in its body. When the visitor
 * leaves that POU, the list is stored in the function call list under that POU; variable sections
 * are skipped. In postIterate, a depth-first search starts from every stored POU, resolves each
 * call to its target POU and follows the target's own calls. A chain that leads back to the
 * starting POU gets a RECURSION_CALL error, carrying the dotted call path, on the call node that
 * closes it.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager.ErrorOpType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.FunctionCallList;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class RecursiveCallErrorSetter extends ErrorSetter {

	/**
	 * Call nodes met in the body of the POU being visited, in visit order; cleared on entering
	 * each program, function block or function definition.
	 */
	private final ArrayList<TextNode> _currentInvokes = new ArrayList<>();
	/**
	 * Map from each POU to its recorded call nodes, taken from the decoration manager; filled
	 * during traversal and read by postIterate.
	 */
	private final FunctionCallList _invokeList;
	/**
	 * Key under which the collected calls are saved when the current POU is left.
	 */
	private PElem _currentPou;
	private final boolean _debug = true;

	public RecursiveCallErrorSetter(AstController astController) {
		super(astController);

		_invokeList = _astCtrler.getDecorationManager().getFunctionCallLists();

	}
	
	/**
	 * Stores a copy because _currentInvokes is cleared and reused for the next POU, which would
	 * otherwise empty or change the stored entry.
	 */
	private void savePouCalls(TextNode pou) {		
		ArrayList<TextNode> invokes = new ArrayList<>();
		invokes.addAll(_currentInvokes);
		_invokeList.put(_currentPou, invokes);
	}

	@Override
	public void caseAPouElem(APouElem node) {
		// Descends into a POU only for add/modify operations; for other operation types its body
		// is not visited and no calls are recorded.
		if(_opType == ErrorOpType.ADD_MODIFY_OP) {
			super.caseAPouElem(node);
		}
	}
	
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		if(_opType == ErrorOpType.ADD_MODIFY_OP) {
			super.caseAFunctionElem(node);
		}
	}

	@Override
	public void inAProgramPou(AProgramPou node) {
		// The key is the containing element rather than the program node itself, the same kind of
		// PElem that findAndSetCallRecursionErrors compares call targets against.
		_currentPou = Utilities.getContainingElem(node);
		_currentInvokes.clear();
		super.inAProgramPou(node);
	}

	@Override
	public void outAProgramPou(AProgramPou node) {
		savePouCalls(node);
		super.outAProgramPou(node);
	}

	@Override
	public void inAFunctionblockPou(AFunctionblockPou node) {
		_currentPou = Utilities.getContainingElem(node);
		
		_currentInvokes.clear();

		super.inAFunctionblockPou(node);
	}

	@Override
	public void outAFunctionblockPou(AFunctionblockPou node) {
		savePouCalls(node);		
		super.outAFunctionblockPou(node);	
	}

	@Override
	public void inAFunctionElem(AFunctionElem node) {
		// Aufrufe nur aufzeichnen, wenn es die Definition ist (Funktions-Variablensektion vorhanden)
		if ((node.getVarSection() != null) && (node.getVarSection() instanceof AFunctionVarSection)) {
			// A function is keyed by its own element, which is already a PElem.
			_currentPou = node;
			_currentInvokes.clear();
		}
		super.inAFunctionElem(node);
	}		
	
	@Override
	public void outAFunctionElem(AFunctionElem node) {
	
		// Saves under _currentPou, which inAFunctionElem replaces only for a definition.
		savePouCalls(node);
		super.outAFunctionElem(node);
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		// Each recognised call form is recorded before super descends into it, so calls nested
		// inside this one are recorded as well.
		_currentInvokes.add(node);
		super.caseAFbInvocationStatement(node);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {	
		_currentInvokes.add(node);
		super.caseAFunctionExpression(node);
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		_currentInvokes.add(node);
		super.caseAFormalFuncCallIlOperation(node);
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		_currentInvokes.add(node);
		super.caseAFunctionIlOperation(node);
	}

	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		_currentInvokes.add(node);
		super.caseACalIlOperation(node);
	}

	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		_currentInvokes.add(node);
		super.caseACalcIlOperation(node);
	}

	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		_currentInvokes.add(node);
		super.caseACalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		_currentInvokes.add(node);
		super.caseANonFormalCalcIlOperation(node);
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		_currentInvokes.add(node);
		super.caseANonFormalCalcnIlOperation(node);
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		_currentInvokes.add(node);
		super.caseANonFormalCalIlOperation(node);
	}
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		_currentInvokes.add(node);
		super.caseACalLDNode(node);
	}
	
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		_currentInvokes.add(node);
		super.caseAFuncLDNode(node);
	}

	/**
	 * Declarations are not visited, so only calls in the body are recorded.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
	// do nothing : parsing body only
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
	// do nothing : parsing body only
	}
	
	/**
	 * Depth-first search from caller, with recursionPou as the path of POUs below it. The entry
	 * for invoked was pushed by the level above and is popped before returning. At the top,
	 * invoked and invokerNode are null and caller's own calls are searched. A POU already on the
	 * path is not entered again, which ends cycles that do not pass through caller. Example: A
	 * calls B and B calls A gives path [B, A] with invoked equal to A, so the call in B is marked
	 * with 'A.B.A'.
	 */
	private void findAndSetCallRecursionErrors(final PElem caller, final TextNode invokerNode, final PElem invoked, ArrayList<PElem> recursionPou) {
		 
		// The chain has come back to caller: mark the call that closed it and pop invoked before
		// returning, as the normal exit below would.
		if (null != invoked  && invoked.equals(caller)) {
			addErrorToNode(invokerNode, invoked, recursionPou);
			recursionPou.remove(recursionPou.size() -1);
			return;
		}
		PElem invokingPou = (invoked == null ? caller : invoked);

		ArrayList<TextNode> nodes = _invokeList.get(invokingPou);
		if (nodes != null) {			
				for (TextNode node : nodes) {
					PouFromCallGetter visitor = new PouFromCallGetter();
					// Resolves the POU the call targets; calls that resolve to no POU are skipped.
					node.apply(visitor);
					if ((visitor.getPou() != null) && !recursionPou.contains(visitor.getPou())) {
						recursionPou.add(visitor.getPou());
						findAndSetCallRecursionErrors(caller, node, visitor.getPou(), recursionPou);
					}
				}
		}
		// Removes the entry this level was pushed with, also for a POU without recorded calls. At
		// the top level the list is already empty.
		if (recursionPou.size() > 0) {
			recursionPou.remove(recursionPou.size() -1);
		}
	}
	
	private void addErrorToNode(final TextNode node, final PElem invoked, final ArrayList<PElem> recursionPou) {
		ArrayList<String> params = new ArrayList<>();
		String callPath = getCallPath(recursionPou, invoked);
		params.add(callPath);
		TextError error = null;
		// Graphical-language errors are located by node id text, which the two LD call node types
		// recorded above keep under different children.
		if (Utilities.isGraphLanguage(node)) {
			String nodeIdText = null;
			if (node instanceof AFuncLDNode) {
				nodeIdText = ((AFuncLDNode) node).getIdable().getNodeId().getText();
			}
			else {
				nodeIdText = ((ACalLDNode) node).getTyperef().getNodeId().getText();
			}
			error = new IdableTextError(ErrorCodes.RECURSION_CALL, params, nodeIdText);
		}
		else {
			TextPosition position = Utilities.createTextPositionFromNode(node);
			error = new TextError(ErrorCodes.RECURSION_CALL, params, position);
		}
		node.addError(error);
	}
	
	/**
	 * Builds the path from the invoked POU's name followed by each path entry, joined by dots. For
	 * example, invoked A with path [B, A] gives 'A.B.A'. The getter is reset between entries so
	 * one name does not carry into the next.
	 */
	private String getCallPath(ArrayList<PElem> recursionPou, PElem node) {
		
		PouNameGetter nameGetter = new PouNameGetter();
		
		StringBuffer buffer = new StringBuffer("");
		
		node.apply(nameGetter);
		
		buffer.append(nameGetter.getName());
		
		for (PElem p : recursionPou) {
			nameGetter.reset();
			p.apply(nameGetter);
			buffer.append(".");
			buffer.append(nameGetter.getName());

		}
		
		return buffer.toString();
		
		
	}

	@Override
	protected void postIterate() {
		
			// Each recorded POU starts a search with its own empty path, so a cycle can be
			// reported once per POU on it, each time on a different call node.
			for (PElem key : _invokeList.pouNameSet()) {
				ArrayList<PElem> recursionPou = new ArrayList<>();
				findAndSetCallRecursionErrors(key, null, null, recursionPou);
			}

	}

	@Override
	public void clear() {
		// Resets only the per-POU traversal state; the call lists already stored in _invokeList
		// stay.
		_currentPou = null;
		_currentInvokes.clear();
		
	}
}
