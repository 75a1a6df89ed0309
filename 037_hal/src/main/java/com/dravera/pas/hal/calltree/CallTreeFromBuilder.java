package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.CalledPousFromGetter;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.calltree.visitors.CallTreePrintWalker;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * Builds a call tree whose root is a dummy node under the aspect. Each POU and function becomes a
 * child of the root, and its callees are expanded beneath it.
 */
public class CallTreeFromBuilder extends DepthFirstAdapter {

	private AstController _astController;

	private Deque<ICallTreeNode> _parentStack = new ArrayDeque<ICallTreeNode>();

	/**
	 * Keyed by the containing element of each POU or function. Insertion order fixes the order of
	 * the root's children.
	 */
	private LinkedHashMap<TextNode, ICallTreeNode> _pouCTNodeMap = new LinkedHashMap<TextNode, ICallTreeNode>();

	private String _dummyRoot = null;

	private PouFromCallGetter _pouGetter = new PouFromCallGetter();

	/**
	 * Every POU found as a callee. removeRedundantBranches drops these from the root's direct
	 * children.
	 */
	private LinkedHashSet<TextNode> _redundantRoot = new LinkedHashSet<>();

	private boolean _debug = false;

	public CallTreeFromBuilder(AstController astController) {
		_astController = astController;
		createPouCTNodeMap();
	}

	public CallTreeFromBuilder(AstController astController, String dummyRoot) {
		_astController = astController;
		createPouCTNodeMap();
		_dummyRoot = dummyRoot;
	}

	/**
	 * Fill the map containing all the POU defined in the AST
	 */
	private void createPouCTNodeMap() {

		// One resolver is reused for all types. resetValues clears the result of the previous
		// type.
		UserDefinedResolver resolver = new UserDefinedResolver(_astController);

		Iterator<ArrayList<IType>> it = _astController.getUserDefinedTypeCollectorProxy()
				.getAllUserDefinedTypes().values().iterator();

		while (it.hasNext()) {
			for (IType userdefinedType : it.next()) {
				resolver.resetValues();
				userdefinedType.recogniseType(resolver);

				// Only aggregate types that are POUs become nodes. Every other user-defined type
				// is skipped.
				if (resolver.getAggregateType() != null
						&& resolver.getAggregateType() instanceof PPou) {

					PElem current = Utilities.getContainingElem(resolver
							.getAggregateType().getNode());
					CallTreeNode currenNode = createNode(current);
					// A repeated element replaces the node stored earlier for it.
					_pouCTNodeMap.put(current, currenNode);
				}
			}
		}

		// need to add function in the POU collection as well
		Iterator<ArrayList<AFunctionVarSection>> itr = _astController
				.getFuncCollectorProxy().getAllFunctionDefinitions().values()
				.iterator();

		while (itr.hasNext()) {
			for (AFunctionVarSection funcName : itr.next()) {
				PElem current = Utilities.getContainingElem(funcName);
				CallTreeNode currenNode = createNode(current);
				_pouCTNodeMap.put(current, currenNode);
			}

		}

	}

	/*
	 * Factory for creating node elements.
	 */
	private CallTreeNode createNode(TextNode astnode) {
		return new CallTreeNode(astnode);
	}

	// **********************************************
	// ************** apply method
	// *******************************************************
	/**
	 * Right now implementation is for starting walk over calltree from Aspect
	 * node. For more generic use of this walker, other entry point methods need
	 * to be implemented
	 */
	@Override
	public void caseAAspect(AAspect node) {
		// create a dummy root to enable multiple traversal on whole tree
		// instead of dealing with creation of multiple instances.
		CallTreeNode dummyRootNode = new CallTreeNode(node, _dummyRoot);
		// Each POU push below is matched by a pop, so after the loop the dummy root is the only
		// entry and getCallTree returns it.
		parentStackPush(dummyRootNode);

		for (ICallTreeNode pou : _pouCTNodeMap.values()) {
			dummyRootNode.addChild(pou);
			parentStackPush(pou);
			// Dispatches to the POU or function case below, which adds callees under the node on
			// top of the stack.
			pou.getASTNode().apply(this);
			parentStackPop();
		}

		if(_debug) {
			System.out.println("CallTreeFromBuilder.java  caseAAspect  Before Remove redundant branches");
			CallTreePrintWalker printtree = new CallTreePrintWalker();
			_parentStack.getFirst().apply(printtree);		
		}
		// Must run after every POU is expanded, because _redundantRoot is only complete then.
		removeRedundantBranches();

		if(_debug) {
			System.out.println("CallTreeFromBuilder.java  caseAAspect After Remove redundant branches");
			CallTreePrintWalker printtree = new CallTreePrintWalker();
			_parentStack.getFirst().apply(printtree);
		}
	}

	private void removeRedundantBranches() {

		if ((_parentStack.peek() != null)
				&& (_parentStack.peek().getChildren() != null)) {
			// When the root has as many children as there are called POUs, only the first child is
			// kept. Example: three POUs, each called by another, leave just the first.
			if (_parentStack.peek().getChildren().size() == _redundantRoot
					.size()) {

				// keep only the first child, drop all others
				Iterator<ICallTreeNode> itr = _parentStack.peek().getChildren().iterator();
				ICallTreeNode child = itr.next();
				while(itr.hasNext()) {
					ICallTreeNode call = itr.next();
					
					call.getParents().remove(_parentStack.peek());
					itr.remove();
				}

			} else if (_parentStack.peek().getChildren().size() > 1) {

				Iterator<ICallTreeNode> it = _parentStack.peek().getChildren().iterator();
				while(it.hasNext()) {
					ICallTreeNode child = it.next();

					if (_redundantRoot.contains(child.getASTNode())) {
						child.getParents().remove(_parentStack.peek());
						it.remove();
					}

				}
			}
		}
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// A null children list means this POU has not been expanded yet. An expanded POU is
		// skipped.
		if (node.parent() instanceof PElem
				&& (_pouCTNodeMap.get(node.parent()).getChildren() == null)) {
			// no further processing needed if current POU has been processed
			// previously

			createCallTreeNodeForPou((PElem) node.parent());
		}

	}

	@Override
	public void caseAProgramPou(AProgramPou node) {

		if ((_pouCTNodeMap.get(node.parent()).getChildren() == null)
				&& (node.parent() instanceof PElem)) {
			createCallTreeNodeForPou((PElem) node.parent());
		}

	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {

		// Functions are keyed by the element itself. Program and function block POUs are keyed by
		// their parent element.
		if (_pouCTNodeMap.get(node).getChildren() == null)
			createCallTreeNodeForPou(node);
	}

	/**
	 * Create a calltreenode from the pou node provided and apply this walker on
	 * this newly created node
	 * 
	 * @param pouNode
	 */
	private void createCallTreeNodeForPou(PElem pouNode) {

		// When the walk starts directly at a POU, the stack is empty and this POU's node becomes
		// the root.
		setNodeAsRoot(pouNode); // for the starting element of the walk

		// if first time apply
		// then apply on this PElem
		if (_pouCTNodeMap.get(pouNode).getChildren() == null) {

			CalledPousFromGetter calledpousfrom = new CalledPousFromGetter();
			pouNode.apply(calledpousfrom);

			if (calledpousfrom.getCalledList() != null) {

				for (TextNode called : calledpousfrom.getCalledList()) {

					// Each call site gets its own node, so a POU called twice appears as two
					// separate nodes under the caller.
					ICallTreeNode currenNode = createNode(called);
					addNodeToParent(currenNode);

					// The getter is reused, so its previous result must be cleared first.
					_pouGetter.reset();
					called.apply(_pouGetter);
					TextNode calledpou = _pouGetter.getPou();

					if (calledpou != null && _pouCTNodeMap.containsKey(calledpou)) {

						// The callee is expanded before its children are read, so they exist to
						// attach below.
						if (_pouCTNodeMap.get(calledpou).getChildren() == null) { // if
																					// never
																					// visited
																					// before

							parentStackPush(_pouCTNodeMap.get(calledpou));
							calledpou.apply(this);
							parentStackPop();
						}

						// The callee's existing child nodes are attached under this call node.
						if (_pouCTNodeMap.get(calledpou).getChildren() != null) {
							for (ICallTreeNode child : _pouCTNodeMap.get(calledpou)
									.getChildren()) {
								currenNode.addChild(child);
							}
						}
						// storing root of redundant branches
						_redundantRoot.add(calledpou);
					}
				}
			}
		}

	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// ignore
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		// ignore
	}

	/**
	 * Adds the current node to the top most parent in the parents stack
	 * 
	 * @param node
	 */
	private void addNodeToParent(ICallTreeNode node) {
		// Needs a non-empty stack. caseAAspect or setNodeAsRoot supplies the bottom entry.
		_parentStack.peek().addChild(node);
	}

	/**
	 * If parentsStack is empty then set the current object as the root parent
	 * 
	 * @param root
	 */
	private void setNodeAsRoot(TextNode root) {
		if (_parentStack.isEmpty())
			parentStackPush(_pouCTNodeMap.get(root));

	}

	/**
	 * ArrayDeque.pop throws NoSuchElementException on an empty stack, so pushes and pops must stay
	 * paired.
	 */
	private ICallTreeNode parentStackPop() {
		return _parentStack.pop();
	}

	private void parentStackPush(ICallTreeNode node) {
		_parentStack.push(node);
	}

	public ICallTreeNode getCallTree() {
		// ArrayDeque.push adds at the front, so getFirst is the top of the stack. It is the root
		// only when pushes and pops are balanced.
		if (_parentStack.size() > 0)
			return _parentStack.getFirst(); // root of the calltree expected at the beginning of the stack
		else
			return null;
	}

	public void reset() {
		_parentStack.clear();
		_pouCTNodeMap.clear();
		_redundantRoot.clear();
		// Drops the old entries and builds a fresh node for every key, so children from an
		// earlier walk are dropped and every POU is expanded again.
		createPouCTNodeMap(); // to clean the map incase if the algorithm
								// depends on parent references within the map
	}

}
