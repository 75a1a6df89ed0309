/*
 * Translates the binary AND/OR tree of one ladder rung, held as an AGG graph, into IEC 61131-3
 * instruction-list text. genCodeForRung starts a fresh builder, writes the rung label and lets the
 * tree root apply this visitor. Its visit method sends AND nodes to genAndNode and OR nodes to
 * genOrNode. Leaf ids are looked up among the rung's LD elements to choose between a variable
 * load, TRUE, childSwitch output or a guarded function or block call. Intermediate results go to
 * elements of a temporary BOOL array, and branch ids naming such elements are kept on a LIFO stack
 * for reuse, while lastId lets a following load of a just-stored id be skipped.
 * getVarSectionForTemps and genEndPOU produce the temp declaration and the closing keyword
 * separately.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelB;

import agg.extensions.AggGraGraInstanceHolder;
import agg.extensions.AggGraGraInstanceHolder.AggArcTypes;
import agg.extensions.AggGraGraInstanceHolder.AggNodeTypes;
import agg.extensions.AggVisitorBranchNodesOnly;
import agg.extensions.NodePosComparator;
import agg.xt_basis.Arc;
import agg.xt_basis.Graph;
import agg.xt_basis.Node;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.LDGetNodeByLDNodeID;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.ld.LDTypeConversionUtils;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.ILCodeConsts;
import com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.util.TempArrayAccessGenerator;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.types.AbstractTypeConvFunction;
import com.dravera.pas.hal.types.AbstractTypeConversionInfo;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.BreadthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.ld.model.visitors.FindNodeByIdVisitor;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Visits the BTree of a rung and maps the LD-elements (represented as BTree-Nodes)
 * to statements within the IL program text.
 */
public class AggBTreeToCodeMapper extends AggVisitorBranchNodesOnly { 

	/**
	 * Rung whose LD elements are searched for each leaf id; replaced on every genCodeForRung call.
	 */
	private Rung currentRung;

	/**
	 * One finder is reused for every lookup: it is reset with the wanted id before each search,
	 * and getNode gives null when the rung has no element with that id.
	 */
	private FindNodeByIdVisitor<IWithID> nodeFinder = new FindNodeByIdVisitor<IWithID>(); 

	/**
	 * Breadth-first walker over currentRung; it is reset to the rung before each visitOnce, so no
	 * lookup continues from an earlier search position.
	 */
	private BreadthFirstIterator rungIterator;

	/**
	 * Output of the current rung; childSwitch writes into this same builder, so its text
	 * interleaves with the instructions appended here.
	 */
	private StringBuilder code;

	/**
	 * Built around the current builder in genCodeForRung, so it is recreated whenever code is
	 * replaced.
	 */
	private AggBTreeCodeGenAndChildSwitch childSwitch;
	
	// IDs of temp array elements (such as TEMPA[0]) that may be re-used for storing intermediate results (LIFO)
	private Deque<String> pendingIds = new ArrayDeque<String>();  

	/**
	 * Supplies the temp array name, new temp element ids and the jump labels used for guarded
	 * calls.
	 */
	private TempArrayAccessGenerator tempGenerator;


	/**
	 * Id last passed to emitStore, meaning the accumulator is taken to hold its value; loads and
	 * stores of the same id are skipped by a case-insensitive compare, and it is set to the empty
	 * string once the accumulator changes.
	 */
	private String lastId;

	/**
	 * AST root searched by getFunctionNode and used to reach the AstController for library
	 * lookups.
	 */
	private TextNode textRoot; 
	
	public AggBTreeToCodeMapper(TempArrayAccessGenerator tempGenerator,TextNode textRoot) {
		this.tempGenerator = tempGenerator;
		this.textRoot = textRoot;
	}

	/**
	 * The label comes from the graph name, e.g. a graph named R1 yields R1 and a colon on the
	 * first line; if either argument is null nothing is generated and the current value of code is
	 * returned.
	 */
	public StringBuilder genCodeForRung(Graph rungForPOU,Rung rung) {
		if (rungForPOU != null && rung != null) {
			code = new StringBuilder();
			currentRung = rung;
			rungIterator = new BreadthFirstIterator(rung);
			childSwitch = new AggBTreeCodeGenAndChildSwitch(code);
			code.append(label(rungForPOU.getName()) + ILCodeConsts.CR.toString());
			// Visiting from the root drives all further output: each AND or OR node reached goes
			// through visit below.
			rungForPOU.getTreeRootNode().apply(this);

		}
		return code;

	}

	/**
	 * Creates the a statement for the temporary arrays used as storage for intermediate results such as TEMPA[0] etc.
	 * Values are supposed to be allocated from the start of the array and therefore the array-length is needed!
	 *   
	 * @param arrayLength
	 * @param withVarKeywords if true the keywords 'VAR' and 'END_VAR' are used, else 'VAR_TEMP' and 'END_VAR'
	 */
	public StringBuilder getVarSectionForTemps(int arrayLength,boolean withVarKeywords) {
		// Example: withVarKeywords false gives a VAR_TEMP line, then the temp array name followed
		// by its ARRAY declaration, then END_VAR.
		StringBuilder code = new StringBuilder();
		if (withVarKeywords) {
			code.append(ILCodeConsts.VAR + ILCodeConsts.CR.toString());
		} else {
			code.append(ILCodeConsts.VAR_TEMP + ILCodeConsts.CR.toString());
		}
		code.append(tempGenerator.getArrayVarName() + (Object)arrayDeclaration(arrayLength));
		code.append(ILCodeConsts.END_VAR + ILCodeConsts.CR.toString());
		return code;
	}


	/*
	 * Creates array Declaration for the BOOL - Array based on the needed length
	 */
	private StringBuilder arrayDeclaration(int arrayLength) {
		StringBuilder code = new StringBuilder();
		// The upper bound written after LOWERBOUND and DOTDOT is arrayLength itself, so
		// arrayLength is the highest index rather than necessarily the element count.
		code.append((ILCodeConsts.S.toString() + ILCodeConsts.COLON + ILCodeConsts.S.toString()
		 		 + ILCodeConsts.ARRAY + ILCodeConsts.LSB.toString() + ILCodeConsts.LOWERBOUND.toString() + ILCodeConsts.DOTDOT.toString() + 
		 		arrayLength +  ILCodeConsts.RSB.toString() + ILCodeConsts.S.toString() + ILCodeConsts.OF + ILCodeConsts.S.toString() + ILCodeConsts.BOOL + 
		 		ILCodeConsts.SEMICOLON + ILCodeConsts.CR.toString()));
		 
		return code;
	}
	

	/**
	 * Nodes of any other type produce nothing. Code is generated before the children's ids are
	 * offered for reuse, so allocateId cannot hand one of this node's own children ids back to
	 * this same node.
	 */
	public void visit(Node node) {
		if (node.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.AND)))) {
			genAndNode(node);
			pushOutgoingIds(node);
		} else if (node.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR)))) {
			genOrNode(node);
			pushChildIds(node);
		}
	}

	/*
	 * Only AND or OR Branches whose IDs are temp array elements are candidates for re-use.
	 */
	private void pushOutgoingIds(Node node) {
		// FOR AND 
		/*
		 * skip if the right child is an Or-Node 
		 */ 
		if (!node.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.rc).getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR)))) {
			 
			// Every outgoing arc target of type AND or OR whose id is a temp array element is
			// offered for reuse; the contains check keeps one element from being on the stack
			// twice.
			Iterator<Arc> arcs = node.getOutgoingArcs();
			while (arcs.hasNext()) {
				Node rightNode = (Node) (Object) arcs.next().getTarget();
				if ((rightNode.getType().compareTo(AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.AND)) || (rightNode.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR)))))) {
					String id = rightNode.getId();
					if (isTempArrayId(id) && !pendingIds.contains(id)) {
						pendingIds.push(rightNode.getId());
					}
				}
			

			}
		}
	}

	/**
	 * Example: with array name TEMPA, id TEMPA[0] has the bracket at index 5, the prefix TEMPA
	 * matches and the result is true; an id with no bracket, or with it at index 0 or 1, is never
	 * a temp id.
	 */
	private boolean isTempArrayId(String id) {
		int lsbIndex = id.indexOf(ILCodeConsts.LSB.toString());
		if (lsbIndex > 1) {
			String prefix = id.substring(0, lsbIndex);
			  if (tempGenerator.getArrayVarName().equals(prefix)) {
				  return true;
			  }
		} 
		
		return false;
	}

	private void pushChildIds(Node node) {
		// FOR OR
		List<Node> children = node.getChildrenNodeForArc(AggGraGraInstanceHolder.AggArcTypes.lc);
		// Sorting by position means the last child in position order is pushed last and popped
		// first by allocateId.
		Collections.sort(children, new NodePosComparator());
		for (Node child : children) {

			if ((child.getType().compareTo(AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.AND)) || child.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR))))) {
		
				if (isTempArrayId(child.getId()) && !pendingIds.contains(child.getId())) {
					pendingIds.push(child.getId());
				}
			}
		

		}
	}

	private void genAndNode(Node node) {

		// Set when this call itself emits an LD of the left operand by id or as TRUE (not for a
		// variable-name load); genFunctionCall then skips storing the left id back.
		boolean lastShared = false;
		
		// Only nodes with both a left and a right child generate code; otherwise nothing is
		// written and the node id is left unchanged.
		if (node.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.lc) != null && node.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.rc) != null) {
			
			// checks if a powerrail from  the left Parent is different from the last one used 
			
			Node nodeLeftChild = node.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.lc);
			Node nodeRightChild = node.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.rc);
			// A left child with no outgoing arcs is a leaf, so its id is matched against the
			// rung's elements to choose what to load.
			if(nodeLeftChild.getNumberOfOutgoingArcs()==0)
			{
				// search in the rung, if the powerrail's leftchild is in the rung.
			 nodeFinder.reset(nodeLeftChild.getId());
			 rungIterator.reset(currentRung);
			 rungIterator.visitOnce(nodeFinder);
			 // No match means the id names an intermediate result; its LD is skipped when it
			 // equals lastId because the accumulator already holds that value.
			 if(nodeFinder.getNode() == null)
			 {
				 
				 if(!nodeLeftChild.getId().equalsIgnoreCase(lastId))
				 {
					 code.append(ILCodeConsts.LD + ILCodeConsts.S.toString() + nodeLeftChild.getId() + ILCodeConsts.CR.toString());
					 lastShared = true;
				 }
				 lastId ="";
			 }else if(nodeFinder.getNode() instanceof IWithVarName)
			 {
				 // powerrail child is in the rung so generate code as usual
				 	code.append(ILCodeConsts.LD + ILCodeConsts.S.toString() +((IWithVarName)nodeFinder.getNode()).getVarName().getName() + ILCodeConsts.CR.toString());
			 }else{
				 

			 	// A match without a variable name is loaded as TRUE and the leaf id is overwritten
			 	// with TRUE, so later loads of this left child, such as the LD after a function
			 	// call, also read TRUE.
			 	code.append(ILCodeConsts.LD + ILCodeConsts.S.toString() +ILCodeConsts.TRUE + ILCodeConsts.CR.toString());
			 	// set left child to TRUE
			 	
			 	nodeLeftChild.setId(ILCodeConsts.TRUE.toString());
			 	lastShared = true;
			 }
				
			}else{
				// A non-leaf left child is loaded by its stored id, but only when the right child
				// is not an OR node; with an OR on the right nothing is loaded here.
				if(!nodeRightChild.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR))))
				{
					
					 if(!nodeLeftChild.getId().equalsIgnoreCase(lastId) )
					 {
						 code.append(ILCodeConsts.LD + ILCodeConsts.S.toString() +nodeLeftChild.getId() + ILCodeConsts.CR.toString());
						 lastShared = true;
					 }
					 lastId ="";
				}
			}
			 
			// Right leaf: no match in the rung means it is a target id that receives the result
			// via emitStore; a CallSymbol gets a guarded call; any other rung element goes to
			// childSwitch, which writes into the same builder.
			if(nodeRightChild.getNumberOfOutgoingArcs()==0)
			{
				// search in the rung, if the right child is in the rung.
			 nodeFinder.reset(nodeRightChild.getId());
			 rungIterator.reset(currentRung);
			 rungIterator.visitOnce(nodeFinder);
			 if(nodeFinder.getNode() == null)
			 {

				 emitStore(node,nodeRightChild.getId());
				 
			 }else if(nodeFinder.getNode() instanceof CallSymbol)
			 {

				 genFunctionCall(lastShared,(CallSymbol) nodeFinder.getNode(),node);

				 
			 }else 
			 {
					childSwitch.doSwitch(nodeFinder.getNode());
			 }
				
			}else{

				if(!nodeRightChild.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR))))
				{
					
					 // A non-OR subtree on the right is combined by AND through its stored id, and
					 // lastId is cleared because the accumulator now holds a new value.
					 code.append(ILCodeConsts.AND + ILCodeConsts.S.toString() +nodeRightChild.getId() + ILCodeConsts.CR.toString());
					 lastId = "";
				}
			}
			

			// Only nodes with an incoming arc publish a result id. With an OR or VCoil on the
			// right the node takes over that child's id; otherwise a temp element is allocated and
			// stored, e.g. a stack holding TEMPA[2] reuses that element instead of generating a
			// new one.
			if(node.getNumberOfIncomingArcs() > 0)
			{

				if(nodeRightChild.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR))) || nodeRightChild.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.VCoil))))
				{
					
					node.setId(nodeRightChild.getId());
				}else
				{
					emitStore(node, allocateId(node));
				}
			}
		}
	}
	
/*
 * Stores the result of the current part of the operation to id if needed and remembers id as the last one
 */
	private void emitStore(Node node, String id) {
		// Without a parent nothing is stored, but lastId still becomes id.
		Node parentNode = node.getParent();
		if(parentNode != null)
		{
			Node rightSibling = parentNode.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.rc);

			// ST is written directly when the parent is an OR or when this node is a left child
			// whose right sibling is an OR; otherwise only an OR node whose grandparent is also an
			// OR writes it.
			if(!parentNode.getType().compareTo(AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR))
			&& ((rightSibling == null) || (node == rightSibling)
			|| !rightSibling.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR)))))
			{
				if(node.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR))))
				{
					// If the ancestor is another Or-Node the current value is stored
					Node grantParent = parentNode.getParent(); 

					if(grantParent != null && (grantParent.getType().compareTo((AggGraGraInstanceHolder.INSTANCE.getNodeofType(AggGraGraInstanceHolder.AggNodeTypes.OR)))))
					{
						code.append(ILCodeConsts.ST + ILCodeConsts.S.toString() + id + ILCodeConsts.CR.toString());
					}
				}
			} else {
				
				code.append(ILCodeConsts.ST + ILCodeConsts.S.toString() + id + ILCodeConsts.CR.toString());
			}
		}

		// Recorded even when no ST was written, so the next load of this id is treated as already
		// in the accumulator.
		lastId = id;
		
	}

	/**
	 * Emits a call guarded by the rung condition: the left operand is saved if needed, JMPCN jumps
	 * past the call when the accumulator is false, the call is written, and after the label the
	 * left operand is loaded again so the rung continues with it.
	 */
	private void genFunctionCall(boolean shared, CallSymbol callSymbol, Node currentAndNode) {
		AFuncLDNode funcNode = null;

		String typeName = getTypeName(callSymbol);
		String returnVar = null;
		Node leftChild = currentAndNode.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.lc);

		// put power rail reg value to stack

		if (!leftChild.getId().equalsIgnoreCase(lastId) && !shared) {
			// Skipped when the accumulator was just stored to this id (lastId) or genAndNode
			// itself loaded it (shared).
			code.append((ILCodeConsts.ST.toString() + ILCodeConsts.S + leftChild.getId() + ILCodeConsts.CR));
		}
		lastId = "";
		
		// The label, built from the JumpLabel_ prefix, is the JMPCN target and is written right
		// after the call.
		String nonconflictinLabel = tempGenerator.getNonConflictingLabelName("JumpLabel_", false);
		
		code.append((ILCodeConsts.JMPCN.toString() + ILCodeConsts.S + nonconflictinLabel + ILCodeConsts.CR));
		
		// Block instances are invoked with CAL on their variable name; functions are written by
		// type name.
		if (callSymbol instanceof NamedCallSymbol) {
			

			String callVarName = getCallVarName(callSymbol);

			// put function Block Name to stack
			code.append((ILCodeConsts.CAL.toString() + ILCodeConsts.S + callVarName + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR));

		} else {
			// The AST node is only used to spot library functions of the abstract type conversion
			// or arithmetic categories; every lookup miss falls back to the plain type name.
			funcNode = getFunctionNode(callSymbol.getId(), textRoot);
			// Handle abstract type conversions
			if (funcNode != null) {
				Object idableNode = funcNode.getIdable();
				if (idableNode instanceof AFuncRefIdable) {
					TextNode input = textRoot;
					AstController ctlr = (AstController) input.getAstControllerFor();
					if (Utilities.isLibraryElement(((AFuncRefIdable) idableNode).getFunctionRef().getFunctionDefinition(), ctlr)) {
						Category category = ctlr.getLibManager().getCategoryForFunction(typeName);
						if (category == Category.ABSTRACT_TYPE_CONVERSION) {
							// The generic name is replaced by a concrete conversion name built
							// from the resolved input and output types; if none can be resolved,
							// generation stops with an IllegalStateException.
							String funcName = resolveConvFuncName(typeName, funcNode);
							if (funcName == null) {
								throw new IllegalStateException("ChannelB Code-Generation: Could not determine the concrete function name for an invokation of an abstract type conversion block (" + typeName + ").");
							}
							code.append((funcName + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR));
						} else if (category == Category.ARITHMETIC) {
							// Arithmetic functions are written as operator instructions by
							// emitCallPrologue instead of a parenthesised call, so the early
							// return skips the parameter list, the closing parenthesis and the
							// result store below.
							emitCallPrologue(callSymbol, typeName, currentAndNode.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.rc));

							code.append((nonconflictinLabel + ILCodeConsts.COLON + ILCodeConsts.CR));
							code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S + leftChild.getId() + ILCodeConsts.CR);
							return;
						} else {
							code.append((typeName + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR));
						}
					} else {
						code.append((typeName + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR));
					}
				} else {
					code.append((typeName + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR));
				}
			} else {
				code.append((typeName + ILCodeConsts.LPAREN.toString() + ILCodeConsts.CR));
			}
		}

		// Writes the named parameters and returns the variable bound to the output named like the
		// function, or null if there is none.
		returnVar = emitCallParams(callSymbol, typeName, currentAndNode.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.rc), false);

		code.append((ILCodeConsts.RPAREN.toString() + ILCodeConsts.CR));

		// For functions the result is stored into that variable after the call; block outputs were
		// already written inside the parameter list.
		if (!(callSymbol instanceof NamedCallSymbol) && returnVar != null) {
			code.append(ILCodeConsts.ST.toString() + ILCodeConsts.S + returnVar + ILCodeConsts.CR);
		}

		code.append((nonconflictinLabel + ILCodeConsts.COLON + ILCodeConsts.CR));
		
		code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S + leftChild.getId() + ILCodeConsts.CR);

	}

	/**
	 * Any IllegalArgumentException from the lookups, as when typeName is not an abstract
	 * conversion, yields null; otherwise the name is derived from the type names of the assigned
	 * input and output.
	 */
	private String resolveConvFuncName(String typeName, AFuncLDNode funcNode) {
		String funcName = null;
		try {
			AbstractTypeConvFunction func = AbstractTypeConvFunction.valueOfByName(typeName);
			AbstractTypeConversionInfo info = LDTypeConversionUtils.getAbstractTypeAssignments(funcNode);
			IType in = info.getInputType();
			IType out = info.getOutputType();
			String inTypeName = LDTypeConversionUtils.getTypeName(in, funcNode.getAstControllerFor());
			String outTypeName = LDTypeConversionUtils.getTypeName(out, funcNode.getAstControllerFor());
			funcName = LDTypeConversionUtils.getTypeConvFuncName(inTypeName, outTypeName, func);
		} catch (IllegalArgumentException ex) {
			// not an abstract type conversion function, no name can be determined
		}
		return funcName;
	}

	/**
	 * Searches the whole AST for the LD node with nodeId; a null AST, no match, or a match that is
	 * not an AFuncLDNode all give null.
	 */
	public AFuncLDNode getFunctionNode(String nodeId, TextNode ast) {
		LDGetNodeByLDNodeID nodeFinder = null;
		if (ast != null) {
			nodeFinder = new LDGetNodeByLDNodeID(nodeId);
			ast.apply(nodeFinder);
			PLDNode aFuncLDNode = nodeFinder.getFoundNode();
			if (aFuncLDNode instanceof AFuncLDNode) {
				return (AFuncLDNode) aFuncLDNode;
			} else {
				return null;
			}
		}
		return null;
	}

	/**
	 * Example for a call named ADD with inputs mapped to a and b: LD a, then ADD b, then ST of the
	 * variable bound to an output named ADD, matched case-insensitively; which input is loaded
	 * first follows the map's key order.
	 */
	private void emitCallPrologue(CallSymbol callSymbol, String callName, Node rightChildNode) {

		String retVal = null;
		if (rightChildNode.getLadderExt().getPrimeInputToValueMap() != null) {

			int i = 0;
			for (String paramName : ((Set<String>)rightChildNode.getLadderExt().getPrimeInputToValueMap().keySet())) {
				if (i == 0) {
					code.append(ILCodeConsts.LD.toString() + ILCodeConsts.S + rightChildNode.getLadderExt().getPrimeInputToValueMap().get(paramName)
							+ ILCodeConsts.CR);
				} else {
					code.append(callName + ILCodeConsts.S + rightChildNode.getLadderExt().getPrimeInputToValueMap().get(paramName) + ILCodeConsts.CR);
				}
				i++;
			}
		

			
		}

		if (rightChildNode.getLadderExt().getPrimeOutputToValueMap() != null) {
			for (String paramName : ((Set<String>)rightChildNode.getLadderExt().getPrimeOutputToValueMap().keySet())) {
				// the output named like the called function is its return value
				if (!(callSymbol instanceof NamedCallSymbol) && callName.equalsIgnoreCase(paramName)) {
					retVal = (String) rightChildNode.getLadderExt().getPrimeOutputToValueMap().get(paramName);
					if (retVal != null) {
						code.append(ILCodeConsts.ST.toString() + ILCodeConsts.S + retVal + ILCodeConsts.CR);
					}

				}
			}
		}

	}

	/**
	 * Each input or output with a non-null value becomes one line ending in a comma, and the
	 * output named like a function is returned instead of listed. Example: input IN and output Q
	 * give two lines, and the comma after Q is then removed before RPAREN.
	 */
	private String emitCallParams(CallSymbol callSymbol, String callName, Node rightChildNode, boolean skipLastParams) {

		String retVal = null;
		boolean hasParams = false;
		if (rightChildNode.getLadderExt().getPrimeInputToValueMap() != null) {
			
			Set<String> deps = rightChildNode.getLadderExt().getPrimeInputToValueMap().keySet();
			for (String paramName : deps) {
				if (rightChildNode.getLadderExt().getPrimeInputToValueMap().get(paramName) != null) {
					code.append(paramName + ILCodeConsts.ASSIGN.toString() + rightChildNode.getLadderExt().getPrimeInputToValueMap().get(paramName)
							+ ILCodeConsts.COMMA + ILCodeConsts.CR);
					hasParams = true;
				}
			}
		}

		if (rightChildNode.getLadderExt().getPrimeOutputToValueMap() != null) {
			Set<String> outParams = rightChildNode.getLadderExt().getPrimeOutputToValueMap().keySet();
			for (String paramName : outParams) {
				// the output named like the called function is its return value
				if (!(callSymbol instanceof NamedCallSymbol) && callName.equalsIgnoreCase(paramName)) {
					retVal = (String) rightChildNode.getLadderExt().getPrimeOutputToValueMap().get(paramName);
				} else {
					if (rightChildNode.getLadderExt().getPrimeOutputToValueMap().get(paramName) != null) {
						code.append(paramName + ILCodeConsts.OASSIGN.toString() + rightChildNode.getLadderExt().getPrimeOutputToValueMap().get(paramName)
								+ ILCodeConsts.COMMA + ILCodeConsts.CR);
						hasParams = true;
					}
				}
			}
		}
		// Deletes the last comma in the whole builder, which after hasParams is the one ending the
		// final parameter line; when nothing was written no comma is touched.
		if (!skipLastParams && hasParams) {
			// delete last comma
			code.deleteCharAt(code.lastIndexOf(ILCodeConsts.COMMA.toString()));
		}

		return retVal;
	}

	private String getTypeName(CallSymbol callSymbol) {
		if (callSymbol.getType().getName() != null) {
			return callSymbol.getType().getName();
		}
		return null;
	}

	/**
	 * Used here only for NamedCallSymbol, where it yields the instance variable name written after
	 * CAL.
	 */
	private String getCallVarName(CallSymbol callSymbol) {
		if (callSymbol instanceof NamedCallSymbol) {
			if (((NamedCallSymbol) callSymbol).getVarName().getName() != null) {
				return ((NamedCallSymbol) callSymbol).getVarName().getName();
			}
		} else {
			getTypeName(callSymbol);
		}
		return null;
	}
	

	private void genOrNode(Node node) {

		// only Or-Nodes with a grandparent generate code
		Node parentNode = node.getParent();
		// OR nodes at the root or directly under it produce no code and allocate no id.
		if(parentNode != null && parentNode.getParent() != null)
		{


			if (node.getChildNodeForArc(AggGraGraInstanceHolder.AggArcTypes.lc) != null) {
				Node nodeLeftChild;
				List<Node> children = node.getChildrenNodeForArc(AggGraGraInstanceHolder.AggArcTypes.lc);
				Collections.sort(children, new NodePosComparator());
				Iterator<Node> iter = children.iterator();
				int arcPordinal = 1;
				while(iter.hasNext())
				{
					nodeLeftChild = iter.next();
					// Every child must be a branch node, and a child found in the rung must have a
					// variable name; otherwise a RuntimeException ends generation.
					if(nodeLeftChild.getNumberOfOutgoingArcs()!=0)
					{
						// search in the rung, if the child is in the rung.
						 nodeFinder.reset(nodeLeftChild.getId());
						 rungIterator.reset(currentRung);
						 rungIterator.visitOnce(nodeFinder);
						 if(nodeFinder.getNode() == null)
						 {
						 	
						 	// Example: children A, B, C in position order give OR A and OR B,
						 	// while C, the last, emits no OR.
						 	if(arcPordinal < children.size()) //only if it's not the last
						 	{
							 	code.append(ILCodeConsts.OR + ILCodeConsts.S.toString() + nodeLeftChild.getId() + ILCodeConsts.CR.toString());
						 	}

						 }else if(nodeFinder.getNode() instanceof IWithVarName)
						 {
						 	if(arcPordinal < children.size()) //only if it's not the last
						 	{
							 	code.append(ILCodeConsts.OR + ILCodeConsts.S.toString() +((IWithVarName)nodeFinder.getNode()).getVarName().getName() + ILCodeConsts.CR.toString());
						 	}

						 }else{
								throw new RuntimeException("Should be unreachable Power rail cant be child of OR::  ");
						 }
						
					}else{
							throw new RuntimeException("Should be unreachable OR can only have AND/OR children :: ::  ");		
					}
					arcPordinal++;
					
				}
			}
				// Runs whenever the grandparent check passes, even without left children, so every
				// such OR node gets a temp id.
				emitStore(node, allocateId(node));


		}
	}

	/**
	 * Pops the most recently offered temp element when there is one, otherwise asks the generator
	 * for a new one; the id is written onto the node, which is how parents later refer to this
	 * result.
	 */
	private String allocateId(Node node) {
			// re-use a pending temp array element if there is one
			if(!pendingIds.isEmpty())
			{
					node.setId(pendingIds.pop());
			}else
			{
					node.setId(tempGenerator.generateTempArrayAccess());
			}

		return node.getId();
	}

	private String label(String name) {

		return name + ":";
	}

	/**
	 * Picks the END keyword from the POU kind: function, function block, otherwise program; any
	 * other PElem yields an empty builder.
	 */
	public StringBuilder genEndPOU(PElem pouElement) {
		StringBuilder code = new StringBuilder();
		if (pouElement instanceof AFunctionElem) {
			code.append(ILCodeConsts.END_FUNCTION.toString());
		} else if (pouElement instanceof APouElem) {
			if (((APouElem) pouElement).getPou() instanceof AFunctionblockPou) {
				code.append(ILCodeConsts.END_FUNCTION_BLOCK.toString());
			} else {
				code.append(ILCodeConsts.END_PROGRAM.toString());
			}

		}

		return code;
	}
}
