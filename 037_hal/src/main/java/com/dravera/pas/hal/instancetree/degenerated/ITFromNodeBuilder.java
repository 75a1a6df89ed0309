/*
 * Builds an instance tree of IITNode objects from the parsed declarations by walking the AST
 * depth-first. Each declared variable name, struct element, array element and elementary type
 * becomes a node attached to whatever node is on top of _parentStack. Every user-defined type gets
 * a type node up front in _typeITNodeMap; the first time an aggregate type is used, its AST is
 * visited with that type node on the stack, and every variable of that type then receives the same
 * child node objects. Types shared this way are recorded in _redundantRoot, and
 * removeRedundantBranches detaches their type nodes, so the subtrees hang only below the variables
 * that use them. The bottom of the stack is the root returned by getIT, and the stack, caches and
 * type nodes persist between visits until reset is called; code sections are skipped, so only
 * declarations shape the tree.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArrayElement;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITExternVarNode;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITPrintWalker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * An InstanceTree will be built by this visitor. Every user defined type of the AST gets its own IT node;
 * the sub-trees of these type nodes are reused for the variables of that type.
 */
public class ITFromNodeBuilder extends DepthFirstAdapter {

	/**
	 * When false, expandArrayType returns at once, so array variables and array types get no
	 * element children.
	 */
	private boolean _expandArrayElems=false;
	
	/**
	 * Handed to UserDefinedResolver and ArraySpecInitVisitor, and asked for the user-defined types
	 * whenever the type nodes are rebuilt.
	 */
	private AstController _astController;

	/**
	 * createAndAddNode and its variants attach to peek(), while firstElement() is the root used by
	 * getIT and isRootNode. Pushes made to descend into a node are paired with a pop; the root
	 * push and the pushes in caseAUnrecognisedElem and handleBuildTreeFromVariable stay on the
	 * stack.
	 */
	private Stack<IITNode> _parentStack = new Stack<IITNode>();
	/**
	 * One IT node per user-defined type, keyed by the type; while its getChildren() is null the
	 * case methods and addTypesChildrenToITNode treat the type as not yet filled.
	 */
	private HashMap<IType,IITNode> _typeITNodeMap;
	/**
	 * Array elements created for an array type on its first expansion, so a later expansion reuses
	 * the same AArrayElement objects and, through _arrayElementMap, the same ITArrayNode objects.
	 */
	private HashMap<AArrayType,ArrayList<AArrayElement>> _arrayElemCache;
	/**
	 * Gives each AArrayElement a single ITArrayNode, which can then be attached under several
	 * parents.
	 */
	private HashMap<AArrayElement,ITArrayNode> _arrayElementMap;
	
	/**
	 * Only the three-argument constructor can set this; while false, caseAExternalVariables adds
	 * nothing.
	 */
	private boolean _addExteranlsToTree=false;
	
	/**
	 * Types whose type-node children were attached below some instance node. It is emptied only by
	 * reset, so each removal pass goes over every type recorded so far.
	 */
	private HashSet<IType> _redundantRoot;
	
	/**
	 * When true, caseAAspect prints the tree with ITPrintWalker before and after the redundant
	 * branches are removed.
	 */
	private boolean _debug=false;
	
	/**
	 * Standard constructor.
	 * @param astController Introduction class.
	 */
	public ITFromNodeBuilder(AstController astController, boolean expandArrays) {
		super();
		_typeITNodeMap=new HashMap<IType,IITNode>();
		_arrayElemCache=new HashMap<AArrayType, ArrayList<AArrayElement>>();
		_arrayElementMap=new HashMap<AArrayElement,ITArrayNode>();
		_redundantRoot= new HashSet<IType>();
		_astController=astController;
		_expandArrayElems=expandArrays;
		
		
		// The type nodes must exist before any visit, because the case methods look up their own
		// node in _typeITNodeMap and caseAAspect attaches all of them to the aspect root.
		createTypeITNodes();
	}
	
	/**
	 * Same setup as the two-argument constructor, but addExternals also decides whether external
	 * variable sections produce ITExternVarNode children.
	 */
	public ITFromNodeBuilder(AstController astController, boolean expandArrays,boolean addExternals) {
		super();
		_typeITNodeMap=new HashMap<IType,IITNode>();
		_arrayElemCache=new HashMap<AArrayType, ArrayList<AArrayElement>>();
		_arrayElementMap=new HashMap<AArrayElement,ITArrayNode>();
		_redundantRoot= new HashSet<IType>();
		_astController=astController;
		_expandArrayElems=expandArrays;
		_addExteranlsToTree=addExternals;
		
		
		createTypeITNodes();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAAspect(com.dravera.pas.hal.iec1131parsers.node.AAspect)
	 */
	@Override
	public void caseAAspect(AAspect node) {
		// The aspect node becomes the root; it is pushed and never popped, so getIT returns it
		// after the visit.
		final ITNode parent= new ITNode(node);
		parentStackPush(parent);
		// Each type node is attached to the root and filled by visiting its type's AST with the
		// type node on top. Iteration follows HashMap order, so the order of these children is
		// unspecified.
		for (final IITNode typeNode: _typeITNodeMap.values()) {
			parent.addChild(typeNode);
			parentStackPush(typeNode);
			typeNode.getASTNode().apply(this);
			parentStackPop();
			if  (_stopVisiting){
				break;
			}
		}
		// After the types, only global declaration elements are walked; other elements of the
		// aspect add nothing here.
		if (!_stopVisiting && node.getElem()!=null){
			for (final PElem elem:node.getElem()){
				if (elem instanceof AGlobalDeclarationsElem){
					elem.apply(this);
				}
			}
		}
		if (_debug) {
			System.out.println("ITFromNodeBuilder.java  caseAAspect Before removing reduntant branches");
			ITPrintWalker pw=new ITPrintWalker();
			_parentStack.firstElement().apply(pw);
		}
		// Runs once after all types and globals, so every type node whose children were shared
		// anywhere is cut from the aspect root and from its children.
		removeRedundantBranches();
		if (_debug) {
			System.out.println("ITFromNodeBuilder.java  caseAAspect After removing reduntant branches");
			ITPrintWalker pw=new ITPrintWalker();
			_parentStack.firstElement().apply(pw);
		}
	}
	
	
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		// The node is pushed without being attached to the current top and is never popped. If the
		// stack was empty it becomes the root; otherwise later nodes attach below it while getIT
		// still returns the older root.
		final ITNode parent= new ITNode(node);
		parentStackPush(parent);
	}

	/*
	 * Type branches which were introduced several times to the tree are detached
	 * from their type IT node.
	 */
	
	private void removeRedundantBranches() {
	
			//simple removing of redundant branches 
			for (final IType redundanttype: _redundantRoot ){
				// Each recorded type node loses its child links in both directions, then its links
				// to its parents. The children stay attached to the instance nodes that received
				// them, e.g. with variables a and b of struct type S, S's element nodes remain
				// children of a and of b while S's type node ends with no children and no parent.
				// Removing through the iterator keeps the loop valid while the list shrinks.
				final IITNode itNodeForType=_typeITNodeMap.get(redundanttype);
				if (itNodeForType.getChildren()!=null){
					final Iterator<IITNode> it=itNodeForType.getChildren().iterator();
					while (it.hasNext()){
						final IITNode node=it.next();
						node.getParents().remove(itNodeForType);
						it.remove();
					}
				}
				if (itNodeForType.getParents()!=null){
					final Iterator<IITNode> it=itNodeForType.getParents().iterator();
					while (it.hasNext()){
						final IITNode node=it.next();
						node.getChildren().remove(itNodeForType);
						it.remove();
					}
				}
				
			}
		
	}
	
	
	
	/* (non-Javadoc)
	 * for externalVariable 	
	 */
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		// Returns before anything is created, so by default the external declarations leave no
		// trace in the tree.
		if (!_addExteranlsToTree){
			// the default, usually the external variables will not be added to the
			// IT.
			return;
		}
		// The list is walked directly, so each external variable goes straight to
		// casePExternalVariableVisited instead of through the default traversal.
		if (node.getExternalVariable()!=null){
			for (PExternalVariable extVar:node.getExternalVariable()){
				casePExternalVariableVisited(extVar);
			}
		}
	}
	/**
	 * nearly a copy of casePVariableVisited but now with PExternalVariable
	 * @param var
	 */
	public void casePExternalVariableVisited(PExternalVariable var) {
		ITNode newNode=null;
		IType varType=null;
		// The node is attached to the current top before its type is examined, so it exists even
		// when the type adds no children.
		newNode=createAndAddExternalNode(var);
		varType=var.getType();

		// A user-defined type contributes children only when UserDefinedResolver reports an
		// aggregate type for it; otherwise the external node stays a leaf.
		if (_typeITNodeMap.containsKey(varType)) {
			final UserDefinedResolver udtr=new UserDefinedResolver(_astController);
			
			varType.recogniseType(udtr);
			if (udtr.getAggregateType()!=null) {
				addTypesChildrenToITNode(varType, newNode);
			}
		} else {
			//launch typeInstance visitor to step down to terminal nodes
			if (var.getType()!=null) {
				varType=var.getType();
				// Only an array type without a name and with an element type is expanded, with the
				// new node pushed so that element nodes hang below it.
				if (varType.getTypeName()==null && varType instanceof AArrayType
						&& ((AArrayType)varType).getType()!=null){
					parentStackPush(newNode);
					expandArrayType((AArrayType) varType);
					parentStackPop();
				}
			}
		}
	}
	
	
	/**
	 * Create, add and return an IT-node
	 * @param node The AST-Node for the IT-node which will be created.
	 * @return The IT-node which will be created.
	 */
	private ITNode createAndAddExternalNode(TextNode node) {
		// Creates an ITExternVarNode instead of a plain ITNode and attaches it to the top of the
		// stack, which must not be empty.
		final ITExternVarNode newNode= new ITExternVarNode(node);
		_parentStack.peek().addChild(newNode);
		return newNode;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAOrdinaryVariables(com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables)
	 */
	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		// The section only forwards its variable list; the nodes attach to whatever is on top,
		// such as the type node of the enclosing POU.
		if (node.getVariable()!=null){
			handleIndividualVariable(node.getVariable());
		}
	}
	
	/**
	 * Temporary variables are handled like ordinary ones and appear in the tree as well.
	 */
	public void caseATempVariables(ATempVariables node)
    {
        if(node.getVariable() != null)
        {
        	handleIndividualVariable(node.getVariable());
        }
    }
	
	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		
		// A globals section visited on its own has no enclosing node, so it creates and pushes its
		// own root; inside an aspect the variables attach to the aspect root instead.
		if(_parentStack.isEmpty()) {
			
			final ITNode parent= new ITNode(node);
			parentStackPush(parent);
		}
		if (node.getVariable()!=null){
			handleIndividualVariable(node.getVariable());
		}
	}
	/**
	 * Input, output and in-out sections are handled like ordinary ones, so their variables become
	 * children of the current top.
	 */
	@Override
	public void caseAInputVariables(AInputVariables node) {
		
		if (node.getVariable()!=null){
			
			handleIndividualVariable(node.getVariable());
		}
	}
	public void caseAOutputVariables(AOutputVariables node)
    {
        if(node.getVariable() != null)
        {
        	handleIndividualVariable(node.getVariable());
        }
    }
	public void caseAIOVariables(AIOVariables node)
    {
        if(node.getVariable() != null)
        {
        	handleIndividualVariable(node.getVariable());
        }
    }
	/**
	 * One node per declared name, so a declaration of a and b of the same type yields two sibling
	 * nodes sharing one PVariable. Returns as soon as _stopVisiting is set, leaving the remaining
	 * names without nodes.
	 */
	private void handleIndividualVariable(LinkedList<PVariable> varList) {
		
		for (final PVariable var:varList){
			for (final TTkIdentifier varName:var.getVarNames()){
				casePVariableVisited(var,varName);	
				if  (_stopVisiting){
					return;
				}
			}
		}
	}

	/**
	 * The section handlers do not apply variable nodes, so these per-kind methods run only when a
	 * variable declaration is applied directly.
	 */
	public void caseAIntVariable(AIntVariable node){
		handleBuildTreeFromVariable(node);
	}

	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		// The return variable is handled first and only under its first name, so the function
		// result gets a node before the other sections.
		if (node.getReturnVariable()!=null && node.getReturnVariable().getVarNames()!=null 
				&& node.getReturnVariable().getVarNames().getFirst()!=null){
			casePVariableVisited(node.getReturnVariable(),node.getReturnVariable().getVarNames().getFirst());
		}
		// Each section is applied so that it is dispatched to the matching section handler above.
		if (node.getVariables()!=null) {
			for (final PVariables vars:node.getVariables()) {
				vars.apply(this);
			}
		}
	}
	
	/**
	 * This method is possibly a little bit redundant.
	 * @param node
	 */
	private void handleBuildTreeFromVariable(PVariable node){
		
		// The wrapper node is pushed without being added as a child and is never popped, so a
		// visit that starts at a variable gets it as root with one child per declared name.
		final ITNode parent= new ITNode(node);
		parentStackPush(parent);
		for (final TTkIdentifier varName:node.getVarNames()){
			casePVariableVisited(node,varName);	
		}
		
		// Shared type nodes are detached right away, since here no enclosing aspect or POU removes
		// them.
		removeRedundantBranches();
	}
	public void caseAArrayVariable(AArrayVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASubrangeVariable(ASubrangeVariable node){
		handleBuildTreeFromVariable(node);
	}
	
	public void caseAEnumVariable(AEnumVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseABoolVariable(ABoolVariable node){
		handleBuildTreeFromVariable(node);
	}
	
	public void caseAUserDefinedVariable(AUserDefinedVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAByteVariable(AByteVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseADateVariable(ADateVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseADintVariable(ADintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseADwordVariable(ADwordVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseALintVariable(ALintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseALrealVariable(ALrealVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseALwordVariable(ALwordVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseARealVariable(ARealVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASintVariable(ASintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAStringVariable(AStringVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseATimeVariable(ATimeVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseATodVariable(ATodVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAUdintVariable(AUdintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAUintVariable(AUintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAUlintVariable(AUlintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAUsintVariable(AUsintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAWordVariable(AWordVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAWideStringVariable(AWideStringVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseADateAndTimeVariable(ADateAndTimeVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAFEdgeVariable(AFEdgeVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseAREdgeVariable(AREdgeVariable node){
		handleBuildTreeFromVariable(node);
	}
	
	/**
	 * The safe variants go through the same path as their plain counterparts.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeIntVariable(ASafeIntVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeByteVariable(ASafeByteVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeDateVariable(ASafeDateVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeDintVariable(ASafeDintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeDwordVariable(ASafeDwordVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeLintVariable(ASafeLintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeLrealVariable(ASafeLrealVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeLwordVariable(ASafeLwordVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeRealVariable(ASafeRealVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeSintVariable(ASafeSintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeTimeVariable(ASafeTimeVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeTodVariable(ASafeTodVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeUdintVariable(ASafeUdintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeUintVariable(ASafeUintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeUlintVariable(ASafeUlintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeUsintVariable(ASafeUsintVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeWordVariable(ASafeWordVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node){
		handleBuildTreeFromVariable(node);
	}
	public void caseASafeREdgeVariable(ASafeREdgeVariable node){
		handleBuildTreeFromVariable(node);
	}

	
	
	
	

	/**
	 * If a PVariable is visted a new node will be created and attached to the parent nodes.
	 * @param var The AST node of the PVariable.
	 * @param varName The name of the variable.
	 */
	private void casePVariableVisited(PVariable var,TTkIdentifier varName) {
		ITNode newNode=null;
		IType varType=null;
		// The node is named after this identifier, since one PVariable can declare several names.
		newNode=createAndAddNode(var,varName.getText());
		varType=var.getType();

		// For a type in the map the resolver decides whether children are shared, and a type
		// without an aggregate behind it leaves the node a leaf; any other type goes to
		// caseElementaryPVariable.
		if (_typeITNodeMap.containsKey(varType)) {
			
			final UserDefinedResolver udtr=new UserDefinedResolver(_astController);
			varType.recogniseType(udtr);
			if (udtr.getAggregateType()!=null) {
				addTypesChildrenToITNode(varType, newNode);
			}
		} else {
			//launch typeInstance visitor to step down to terminal nodes
			caseElementaryPVariable(var, varName, newNode);
		}
	}
	/**
	 * All variables which are not of a user defined type. Anonymous array types are expanded below the new node.
	 * @param var
	 * @param varName
	 * @param newNode
	 */
	protected void caseElementaryPVariable(PVariable var, TTkIdentifier varName, ITNode newNode) {
		// Only an array type with no name and with an element type is expanded; other types add
		// nothing below the variable node. The node is pushed only around the expansion so that
		// the array element nodes attach below it.
		if (var.getType()!=null){
			final IType varType=var.getType();
			if (varType.getTypeName()==null && varType instanceof AArrayType
					&& ((AArrayType)varType).getType()!=null){
				parentStackPush(newNode);
				expandArrayType((AArrayType) varType);
				parentStackPop();
			}
		}
	}
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAFunctionblockPou(com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou)
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		
		// If this block starts the visit, its type node becomes the root; otherwise the caller has
		// already pushed the node that receives the children.
		final boolean isRoot=setNodeAsRoot(node);
		// A type node that already has children was filled by an earlier visit, so the
		// declarations are not walked again and no nodes are duplicated.
		if (_typeITNodeMap.get(node).getChildren()==null ) {
			//not scanned before
			super.caseAFunctionblockPou(node);
			}
		
		// Only the outermost call removes shared branches, after the whole walk below it has
		// finished.
		if (isRoot) {
			removeRedundantBranches();
		}
		}
	
	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAProgramPou(com.dravera.pas.hal.iec1131parsers.node.AProgramPou)
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {

		final boolean isRoot=setNodeAsRoot(node);
		// Same once-only rule as for function blocks.
		if (_typeITNodeMap.get(node).getChildren()==null){
			super.caseAProgramPou(node);
		}
		if (isRoot) {
			removeRedundantBranches();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAFunctionElem(com.dravera.pas.hal.iec1131parsers.node.AFunctionElem)
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Emptiness must be checked before setFunctionNodeAsRoot pushes. Unlike POU blocks, a
		// function gets a node of its own only when it starts the visit; otherwise its
		// declarations attach to the current top.
		final boolean isRoot=_parentStack.isEmpty();
		setFunctionNodeAsRoot(node);
		super.caseAFunctionElem(node);
		if (isRoot) {
			removeRedundantBranches();
		}

	}
	
	/**
	 * A mapped array type is expanded into its own type node, which is on top when it starts the
	 * visit and when reached via addTypesChildrenToITNode or caseAAspect. Any other array type
	 * gets a fresh node under the current top, with its elements below it.
	 */
	public void caseAArrayType(final AArrayType node) {
		
		final boolean isRoot=setNodeAsRoot(node);
		IITNode newItNode;
		if (_typeITNodeMap.get(node)!=null){
			
			// Expansion happens only while the type node is empty and an element type exists, so
			// each mapped array type node is expanded once.
			if (_typeITNodeMap.get(node).getChildren()==null && node.getType()!=null){
				//the array type has to be expanded, but only for the first usage
				expandArrayType(node);
			}
		}else{
			newItNode=createAndAddNode(node);
			
			parentStackPush(newItNode);
			expandArrayType(node);
			parentStackPop();
		}

		if (isRoot) {
			removeRedundantBranches();
		}

	}
	/**Expand the set of array elements for the array N. If the array was expanded, the 
	 * created array elements will be chached by the map _arrayElemCache.
	 * @param node The array type to expand. 
	 */
	private void expandArrayType(AArrayType node) {
		// With expansion disabled nothing is added and the array node stays a leaf.
		if (_expandArrayElems==true){
			// First expansion of this array type: elements are created, and each gets the element
			// type's children shared below it.
			if (!this._arrayElemCache.containsKey(node)){
				final ArrayList<AArrayElement> arrayElemList= new ArrayList<AArrayElement>();
				// use the array elements already referenced by the type
				for (final PArrayElement typeRef: node.getArrayElemTypeRef()){
						// The cast throws ClassCastException for any PArrayElement that is not an
						// AArrayElement.
						final AArrayElement arrayElem=(AArrayElement)typeRef;
						arrayElemList.add(arrayElem);
						final IITNode newNode=createAndAddArrayNode(arrayElem,arrayElem.getIndex());
						addTypesChildrenToITNode(node.getType(),newNode);	
				}
				// Only when the type carries no element references are the elements built from the
				// declared index ranges.
				if (arrayElemList.isEmpty()){
					// build the array elements from the subranges of the array specification
					final ArraySpecInitVisitor asiv=new ArraySpecInitVisitor(_astController);
					node.apply(asiv);
					final ArrayList<ArraySpecInitVisitor.SubRange> bounds=asiv.getSubRanges();
					// childCoords is flat, one index per dimension for each element in turn: with
					// two dimensions and 12 integers, countElems takes 0, 2, 4, 6, 8 and 10,
					// giving six elements, each built from the group starting at countElems.
					final ArrayList<Integer> childCoords=ITBuilderUtils.expandArrayIndexFrom(bounds);
					final int dimensions=bounds.size();
					//build the child number
					for (int countElems=0;countElems<childCoords.size();countElems+=dimensions){
											
						final AArrayElement elem=ITBuilderUtils.createArrayElemNode(node, childCoords, dimensions,
										countElems);
						arrayElemList.add(elem);
						final IITNode newNode=createAndAddArrayNode(elem,elem.getIndex());
						addTypesChildrenToITNode(node.getType(),newNode);
					}
				}
				
				// The list is cached even when empty, in which case later expansions add nothing
				// either.
				_arrayElemCache.put(node,arrayElemList);
			}else {
				// Later expansions reuse the cached elements; createAndAddArrayNode returns the
				// ITArrayNode already built for each, with its children in place, and also
				// attaches it under the current top.
				final ArrayList<AArrayElement> arrayElemList= this._arrayElemCache.get(node);
				for (final AArrayElement arrayElem:arrayElemList){
					createAndAddArrayNode(arrayElem,arrayElem.getIndex());
				}
			}
		}
	}
	
	
	
	/**Add the sub-tree, denoted by the given type to the (already existing) newNode.
	 * If the sub-tree for the type has been already built, it will be reused.
	 * @param type The IType which denotes to the sub-tree.
	 * @param newNode The new IT node. It must already exist.
	 */
	protected void addTypesChildrenToITNode(IType type, IITNode newNode) {
		// Types outside _typeITNodeMap add nothing.
		if (_typeITNodeMap.containsKey(type)){
			// First use: the type's AST is visited with its type node on top, so the case methods
			// fill that node; setNodeAsRoot does not push because the stack is not empty.
			if (_typeITNodeMap.get(type).getChildren()==null){
				//not visited
				parentStackPush((_typeITNodeMap.get(type)));
				type.getNode().apply(this);
				parentStackPop();
			}
			// A type whose visit added no child keeps null children, so it is visited again at
			// every use and shares nothing.
			if (_typeITNodeMap.get(type).getChildren()!=null){
				for (final IITNode itnode:_typeITNodeMap.get(type).getChildren()) {
					// The guard skips sharing while the type's own node is on the stack, i.e.
					// while that type is still being built, so a type is never attached below
					// itself. The same child objects go to addChild for every instance, and the
					// type is recorded for removeRedundantBranches.
					if (!_parentStack.contains((_typeITNodeMap.get(type)))){
						newNode.addChild(itnode);
						this._redundantRoot.add(type);
					}
				}
				return;
			}
			
		}
		
	}
	/**
	 * TODO be sure there are no cycles.
	 */
	public void caseAStructureType(final AStructureType node) {
		
		// Each element declaration is applied while the struct's node, or the caller's node, is on
		// top, so the elements become its children; a filled struct is not walked again.
		final boolean isRoot=setNodeAsRoot(node);
		if (_typeITNodeMap.get(node).getChildren()==null){
			if (node.getStructElementDeclaration()!=null) {
			
				for (final PStructElementDeclaration structElem: node.getStructElementDeclaration()) {
					structElem.apply(this);	
				}
			}
			// Shared branches are removed only when the struct started the visit and was not
			// filled before.
			if (isRoot) {
				removeRedundantBranches();
			}
	
		}
    }
	
	public boolean isRootNode(TextNode node){
		boolean result=false;
		
		try {
			// Compares the bottom of the stack, not the top, with the given node, using the AST
			// node's equals.
			if (!_parentStack.firstElement().getASTNode().equals(node)){
				result=false;
			}else {
				result=true;
			}
		}catch(NoSuchElementException nsee){
			// An empty stack makes firstElement throw; the exception is logged and passed on, so
			// callers may ask only after a root was pushed.
			ExceptionLogger.handledException("There should always be at least one entry in the stack!",nsee);
			throw nsee;
		}
		
		return result;
	}
	
	/**
	 * Create the IT nodes from AUserType entries in the AST.
	 */
	public void caseAUserType(final AUserType node) {
		
		final boolean isRoot=setNodeAsRoot(node);
		final UserDefinedResolver udtr=new UserDefinedResolver(_astController);
		// For a mapped type, the type it refers to is shared into its own node once, and only when
		// the resolver reports an aggregate; a reference to an elementary type leaves the type
		// node empty.
		if (_typeITNodeMap.get(node)!=null) {
			
			if (_typeITNodeMap.get(node).getChildren()==null && (node.getUserType()!=null && node.getUserType().getType()!=null)) {
				IType type=node.getUserType().getType();
				// The resolver is reset before each recognition so that no result from an earlier
				// call is reused.
				udtr.resetValues();
				type.recogniseType(udtr);
				
				if (udtr.getAggregateType()!=null) {
					
					addTypesChildrenToITNode(type, (_typeITNodeMap.get(node)));				
				}
				
			}
			
			
		} else{
			// A type outside the map gets a node under the current top, which is pushed while the
			// referenced type's children are shared into it.
			final IITNode newITNode=createAndAddNode(node);

			if (node.getType()!=null) {
				final IType type=node.getType();
				udtr.resetValues();
				type.recogniseType(udtr);
				if (udtr.getAggregateType()!=null) {
					parentStackPush(newITNode);
					addTypesChildrenToITNode(type, newITNode);
					parentStackPop();
				}
			
			} 
		}

		
		
		if (isRoot) {
			removeRedundantBranches();
		}
	}
	public void caseASubrangeType(final ASubrangeType node) {
		final boolean isRoot=setNodeAsRoot(node);
		if (_typeITNodeMap.get(node)!=null) {
			// An already filled type node is left as it is.
			if (_typeITNodeMap.get(node).getChildren()==null) {
				// do not add the node below a stack entry with an equal node
				if (!_parentStack.peek().getASTNode().equals(node)){
					createAndAddNode(node);
				}
			}
		} else {
			if (!_parentStack.peek().getASTNode().equals(node)){
				createAndAddNode(node);
			}
			
		}
		if (isRoot) {
			removeRedundantBranches();
		}
	}
	public void caseAEnumeratedType(final AEnumeratedType node) {
		
		final boolean isRoot=setNodeAsRoot(node);
		// A type found in the map adds nothing, so its type node stays empty and variables of it
		// become leaves; any other enumeration adds a leaf to the current top.
		if (_typeITNodeMap.get(node)==null) {
			createAndAddNode(node);
		}
		if (isRoot) {
			removeRedundantBranches();
		}
	}
	public void caseAStringType(final AStringType node) {
		final boolean isRoot=setNodeAsRoot(node);
		// Same rule as for enumerations.
		if (_typeITNodeMap.get(node)==null) {
			createAndAddNode(node);
		}
		if (isRoot) {
			removeRedundantBranches();
		}
		
	}
	public void caseAWideStringType(final AWideStringType node){
		final boolean isRoot=setNodeAsRoot(node);
		// Same rule as for enumerations.
		if (_typeITNodeMap.get(node)==null) {
			createAndAddNode(node);
		}
		if (isRoot) {
			removeRedundantBranches();
		}
	}
	
	public void caseASimpleStructElementDeclaration(final ASimpleStructElementDeclaration node) {
		// A simple struct element becomes one leaf under the current top, normally the struct
		// being filled, but only when it declares a type.
		if (node.getSimpleType()!=null && node.getSimpleType().getType()!=null){
			createAndAddNode(node);
		}
	}
	
	public void caseABoolSimpleType(final ABoolSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Shared by all elementary type cases: a leaf is added under the current top unless that top
	 * already stands for this same AST node.
	 */
	private void processSimpleType(PSimpleType node) {
		final boolean isRoot=setNodeAsRoot(node);
		if (!_parentStack.peek().getASTNode().equals(node)){
			createAndAddNode(node);
		}
		if (isRoot) {
			removeRedundantBranches();
		}
	}

	public void caseAIntSimpleType(final AIntSimpleType node) {
		processSimpleType(node);
	}

	public void caseAByteSimpleType(final AByteSimpleType node) {
		processSimpleType(node);
	}

	public void caseAWordSimpleType(final AWordSimpleType node) {
		processSimpleType(node);
	}

	public void caseADwordSimpleType(final ADwordSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseALwordSimpleType(final ALwordSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseASintSimpleType(final ASintSimpleType node) {
		processSimpleType(node);
	}

	public void caseADintSimpleType(final ADintSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseALintSimpleType(final ALintSimpleType node) {
		processSimpleType(node);
	}
	public void caseAUdintSimpleType(final AUdintSimpleType node) {
		processSimpleType(node);
	}

	public void caseAUintSimpleType(final AUintSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseAUlintSimpleType(final AUlintSimpleType node) {
		processSimpleType(node);
	}

	public void caseAUsintSimpleType(final AUsintSimpleType node) {
		processSimpleType(node);
	}

	public void caseADateSimpleType(final ADateSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseALrealSimpleType(final ALrealSimpleType node) {
		processSimpleType(node);
	}
	public void caseARealSimpleType(final ARealSimpleType node) {
		processSimpleType(node);
	}

	public void caseADateAndTimeSimpleType(final ADateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	public void caseATimeOfDaySimpleType(final ATimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	public void caseATimeSimpleType(final ATimeSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeBoolSimpleType(final ASafeBoolSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeIntSimpleType(final ASafeIntSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeByteSimpleType(final ASafeByteSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeWordSimpleType(final ASafeWordSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDwordSimpleType(final ASafeDwordSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseASafeLwordSimpleType(final ASafeLwordSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseASafeSintSimpleType(final ASafeSintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDintSimpleType(final ASafeDintSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseASafeLintSimpleType(final ASafeLintSimpleType node) {
		processSimpleType(node);
	}
	public void caseASafeUdintSimpleType(final ASafeUdintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeUintSimpleType(final ASafeUintSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseASafeUlintSimpleType(final ASafeUlintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeUsintSimpleType(final ASafeUsintSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDateSimpleType(final ASafeDateSimpleType node) {
		processSimpleType(node);
	}
	
	public void caseASafeLrealSimpleType(final ASafeLrealSimpleType node) {
		processSimpleType(node);
	}
	public void caseASafeRealSimpleType(final ASafeRealSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeDateAndTimeSimpleType(final ASafeDateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeTimeOfDaySimpleType(final ASafeTimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	public void caseASafeTimeSimpleType(final ASafeTimeSimpleType node) {
		processSimpleType(node);
	}
	/**
	 * Code bodies are not walked, so statements never add nodes.
	 */
	public void caseACodeSection(final ACodeSection node){
		return;
	}





	/**
	 * If the parent stack is empty, push the IT node of the given type
	 * as root and return true, otherwise do not push and return false.
	 * @param node The type whose IT node may become the root.
	 * @return true if the IT node was pushed as root.
	 */
	private boolean setNodeAsRoot(IType node ) {
		
		// The pushed value comes straight from _typeITNodeMap, so the node must be a key there for
		// the root to be usable.
		if (_parentStack.isEmpty()){
			parentStackPush( _typeITNodeMap.get(node));
			return true;

		}
		return false;
	}
	
	private void setFunctionNodeAsRoot(AFunctionElem node ){
		// Nothing is pushed when a parent already exists; otherwise the function node is named via
		// PouNameGetter when it finds a name, else it stays unnamed.
		if (_parentStack.isEmpty()){
			final PouNameGetter png= new PouNameGetter();
			node.apply(png);
			if (png.getName()!=null) {
				final IITNode newNode=createNode(node, png.getName());
				parentStackPush( newNode);
			}else {
				final IITNode newNode=createNode(node);
				parentStackPush( newNode);
			}
		}
	}

	/**
	 * Fill the map type->IT node with the user defined types of the AST.
	 */
	private void createTypeITNodes() {
	
		IType nextType=null;
		IITNode newNode=null;
		// Every user-defined type from the collector gets a fresh unnamed node; nothing is linked
		// here, since caseAAspect attaches them. A type listed twice under equal keys ends up with
		// the node created last.
		LinkedHashMap<String, ArrayList<IType>> userDefinedType= _astController.getUserDefinedTypeCollectorProxy()
				.getAllUserDefinedTypes();
		
		for (ArrayList<IType> types:userDefinedType.values()) {
			for (IType nextTypeIter: types){
				
				//create IT Type
				nextType=nextTypeIter;
				newNode=createNode(nextType.getNode());
				this._typeITNodeMap.put(nextType, newNode);
			}
		}
	
	}
	/**
	 * Attaches to the current top; on an empty stack, peek throws EmptyStackException.
	 */
	private ITNode createAndAddNode(TextNode node) {
		ITNode newNode=null;
		newNode=createNode(node);	
		_parentStack.peek().addChild(newNode);
		return newNode;
	}

	


	/**
	 * Named variant, used for variables so that each declared identifier carries its own name.
	 */
	private ITNode createAndAddNode(TextNode node,String nodeName) {
		ITNode newNode=null;
		newNode=createNode(node, nodeName);	
		_parentStack.peek().addChild(newNode);
		return newNode;
	}
	
	private ITNode createNode(TextNode node,String nodeName) {
		final ITNode newNode=new ITNode(node,nodeName);
		return newNode;
	}
	private ITNode createNode(TextNode node) {
		final ITNode newNode=new ITNode(node);
		return newNode;
	}
	
	/**
	 * Create the IT node for the array element, or reuse the one created before, and add it to the current parent.
	 * @param node
	 * @param indexList
	 * @return
	 */
	private ITArrayNode createAndAddArrayNode(AArrayElement node, LinkedList<TTkInteger> indexList) {
		ITArrayNode newNode=null;
		// There is one ITArrayNode per AArrayElement until the next reset. Later calls
		// return that same node.
		if (!_arrayElementMap.containsKey(node)){
			// Index tokens are trimmed and parsed as decimal integers, so tokens 3 and 7 become
			// the list 3, 7; a token that is not a plain integer makes the Integer constructor
			// throw NumberFormatException.
			final ArrayList<Integer> intIndexList=new ArrayList<Integer>(1);
			for (final TTkInteger index:indexList){
				intIndexList.add(new Integer(index.getText().trim()));
			}
			newNode=new ITArrayNode(node,intIndexList);
			this._arrayElementMap.put(node, newNode);
			
		}else {
			newNode=_arrayElementMap.get(node);
		}
		// The node is attached to the current top on every call, reused or not, so one ITArrayNode
		// can end up below several parents.
		_parentStack.peek().addChild(newNode);
	
		
		return newNode;
	}
	
	
		
	/**
	 * Every push and pop in this class goes through these two methods, so a subclass overriding
	 * them sees every stack change.
	 */
	protected IITNode parentStackPop(){
		return _parentStack.pop();
	}
	
	protected void parentStackPush(IITNode newItNode){
		_parentStack.push(newItNode);
	}
	 
	/**
	 * @return Returns the instanceTree.
	 */
	public IITNode getIT() {
		IITNode result=null;
		try {
			// Returns the bottom of the stack, the first root pushed, or null if the visit pushed
			// nothing.
			if (!_parentStack.isEmpty()){
				result=_parentStack.firstElement();
			}
		}catch(NoSuchElementException nsee){
			ExceptionLogger.rethrow(nsee);
		}
		return result;
	}

	/**
	 * @return Returns the expandArrayElems.
	 */
	public boolean expandArray() {
		return _expandArrayElems;
	}
	/**
	 * Reset for a 'new' run.  
	 */
	public void reset() {
		// The array caches are cleared as well, so array element nodes from earlier runs are
		// not reused.
		_parentStack.clear();
		// The constructor flags are kept; only the per-run state is cleared.
		_redundantRoot.clear();
		_arrayElemCache.clear();
		_arrayElementMap.clear();
		_typeITNodeMap.clear();
		// Each type gets a fresh, empty node, so the next run fills types anew instead of sharing
		// subtrees with a tree returned earlier by getIT, which keeps its own nodes.
		createTypeITNodes();
	}
	
}
