package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds degenerated forms of instance trees based on POU instances. <br>
 * The degenerated form of instance tree exhibit two important characteristics.
 * <br>
 * (1) Given an identifier name, the paths to the end variable have no two nodes
 * with the same name. This is done by expanding the POU such that its members are
 * inlined in the flat form.
 * <br>
 * (2) If any array variable is encountered in the path, individual nodes are
 * constructed as children of the array variable node, and the following
 * nodes of the path are shared amongst all the array element nodes.
 */
public class ITToNodeBuilder extends DepthFirstAdapter {
	/**
	 * Name of the end variable; used to pick the matching name out of a
	 * declaration with several variable names.
	 */
	private String _variableName = null;

	/**
	 * List of paths from root node to the leaf nodes that reach the end variable.
	 */
	ArrayList<ArrayList<PVariable>> _pathVariables = new ArrayList<ArrayList<PVariable>>();

	/**
	 * List of PVariables that are used a part of the path. Adds in each
	 * variable when it is visited.
	 */
	ArrayList<PVariable> paths = new ArrayList<PVariable>();

	/**
	 * Provides access to all the global caches that are initialized in the parser.
	 */
	private AstController _astController = null;

	/**
	 * Contains mapping of the array type node to the node the array element
	 * nodes were attached to.
	 */
	private HashMap<AArrayType, IITNode> _arrayElementMap = new HashMap<AArrayType, IITNode>();

	/**
	 * Contains the parent nodes of the nodes that are created as part of the
	 * {@code createAndAddNode} method.
	 */
	private Deque<ArrayList<IITNode>> _parentStack = new ArrayDeque<ArrayList<IITNode>>();

	/**
	 * Indicates whether the array elements should be expanded in the instance tree.
	 */
	private boolean _expandArrayElems = false;

	/**
	 * Indicates whether the shorter paths to the ending variables are excluded as
	 * part of the instance tree construction.
	 */
	private boolean _excludeShorterPaths = true;

	/**
	 * Shorter paths are excluded and no end variable name is set, so every name of a multi-name
	 * declaration gets its own node.
	 */
	public ITToNodeBuilder(AstController astController, boolean expandArrayElements) {
		_astController = astController;
		_expandArrayElems = expandArrayElements;
	}

	/**
	 * Constructs an builder for a given astController which can control whether the
	 * array elements need to be expanded or not. It also allows to enable/disable
	 * the removal of shorter paths that are subpaths of existing paths
	 * leading from the entry variable to the endvariable.
	 *
	 * @param astController       controller for the AST
	 * @param expandArrayElements flag to enable/disable expanding array elements
	 *                            in the it-tree.
	 * @param excludeShorterPaths setting to remove shorter paths for the end
	 *                            variables.
	 */
	public ITToNodeBuilder(AstController astController, boolean expandArrayElements, boolean excludeShorterPaths) {
		_astController = astController;
		_expandArrayElems = expandArrayElements;
		_excludeShorterPaths = excludeShorterPaths;
	}

	/**
	 * Shorter paths are excluded. The end variable name picks one name out of multi-name
	 * declarations.
	 */
	public ITToNodeBuilder(AstController astController, String endVarName, boolean expandArrayElements) {
		_astController = astController;
		_expandArrayElems = expandArrayElements;
		_variableName = endVarName;
	}

	/**
	 * This method must be called only after the Code has been parsed successfully
	 *
	 * @return list of root nodes, one for each collected path
	 */
	public ArrayList<ITNode> getITPaths() {
		// This local list shadows the field paths; only _pathVariables is read here.
		ArrayList<ITNode> paths = new ArrayList<ITNode>();
		// Optionally remove any subset paths.
		// <p> For example, when complex POUs are exhaustively searched, then
		// two
		// kinds of paths are usually collected. The actual end path and
		// its sub-paths of the first formed ones. This variation is driven by
		// the
		// recursion over the instances.

		if (_excludeShorterPaths)
			removeDanglingPaths();

		for (ArrayList<PVariable> path : _pathVariables) {
			PVariable pVariable = path.get(0);

			// Index 0 is the outermost variable, so the root stands for the POU that declares it.
			ITNode root = new ITNode(Utilities.getContainingPOU(pVariable));

			ArrayList<IITNode> parent = new ArrayList<IITNode>();

			parent.add(root);
			// The parent level is shared builder state and must be reset for every path. Otherwise
			// the nodes of this path would be attached under the leaf of the previous one.
			_parentStack.clear();
			parentStackPush(parent);

			for (PVariable pVar : path) {
				// Add the individual POU instance as a child of the current
				// node
				// with Variable name variable just under it.
				if (pVar.getVarNames().size() > 1) {
					// A declaration with several names gives one node per name at the same level,
					// unless one of the names equals the end variable name.
					ArrayList<String> spacedNodeName = new ArrayList<String>(pVar.getVarNames().size());

					// Special processing to use the variable name that the
					// end-path
					// was defined for.
					String variableNotFound = null;
					for (TTkIdentifier ttkId : pVar.getVarNames()) {
						// Matching ignores case, the node keeps the declared spelling, and with
						// several matches the last one wins. With no end variable name set, all
						// names are taken.
						if (_variableName != null && ttkId.getText().equalsIgnoreCase(_variableName)) {
							variableNotFound = ttkId.getText();
						}
					}
					if (variableNotFound == null) {
						for (TTkIdentifier ttkId : pVar.getVarNames()) {
							spacedNodeName.add(ttkId.getText()); // Spaced Names
							// in case
							// of
							// Multiple
							// variable
							// declaration.
						}
					} else {
						spacedNodeName.add(variableNotFound);
					}

					createAndAddNode(pVar, spacedNodeName);

					// The array elements are expanded below all name nodes of this level and
					// replace them as parents of the next variable.
					if (pVar.getType() instanceof AArrayType) {
						AArrayType arrryType = (AArrayType) pVar.getType().getNode();

						ArrayList<IITNode> nodes = new ArrayList<IITNode>();
						expandArrayType(arrryType, nodes);
						if (_expandArrayElems)
							parentStackPush(nodes);
					}
				} else {
					// Single-name declarations go through the typed overload, which expands array
					// types itself.
					createAndAddNode(pVar, pVar.getType(), pVar.getVarNames().get(0).getText());
				}
			}

			paths.add(root);
		}

		return paths;
	}

	/**
	 * Replaces the current level of parents with the given nodes.
	 *
	 * @param parent nodes that become the parents of the next created nodes.
	 */
	private void parentStackPush(ArrayList<IITNode> parent) {
		// The deque holds at most one level. Pushing replaces the current parents instead of
		// stacking them, so peek() always returns the nodes the next created node is attached to.
		// A first level must be pushed before any node is created, as getITPaths does with the
		// root.
		if (!_parentStack.isEmpty())
			_parentStack.pop();
		_parentStack.push(parent);
	}

	/**
	 * Creates a node for every given name and adds it as child of the current
	 * parents.
	 *
	 * @param pVariable      Commonly a POU node, instance variable etc.
	 * @param spacedNodeName Names of the nodes to be added to the tree.
	 */
	private void createAndAddNode(PVariable pVariable, ArrayList<String> spacedNodeName) {

		ArrayList<IITNode> sameLevelNodes = new ArrayList<IITNode>(spacedNodeName.size());

		for (String varname : spacedNodeName) {
			ITNode child = createNode(pVariable, varname);

			// A child is added to every current parent. After a multi-name declaration or an array
			// expansion, one node object hangs under several parents, and the rest of the path is
			// shared rather than copied.
			for (IITNode parent : _parentStack.peek()) {
				parent.addChild(child);
			}
			sameLevelNodes.add(child);
		}
		parentStackPush(sameLevelNodes);
	}

	/**
	 * Creates a node and adds it as child of the current parents; array types
	 * are expanded below the new node.
	 *
	 * @param node    Commonly a POU node, instance variable etc.
	 * @param type    Type of the variable.
	 * @param varName Name of the node to be added to the tree.
	 * @return the created node.
	 */
	private ITNode createAndAddNode(TextNode node, IType type, String varName) {
		ArrayList<IITNode> sameLevelNodes = new ArrayList<IITNode>(1);
		ITNode child = createNode(node, varName);
		for (IITNode parent : _parentStack.peek()) {
			parent.addChild(child);
		}
		sameLevelNodes.add(child);
		parentStackPush(sameLevelNodes);

		// The name node is pushed first so the array element nodes become its children. They then
		// replace it as parents of the rest of the path.
		if (type instanceof AArrayType) {
			AArrayType arrryType = (AArrayType) type.getNode();
			sameLevelNodes = new ArrayList<IITNode>();
			expandArrayType(arrryType, sameLevelNodes);
			if (_expandArrayElems)
				parentStackPush(sameLevelNodes);
		}

		return child;
	}

	/**
	 * Creates the node for the {@code pVariable} and {@code name}.
	 *
	 * @param pVariable Variable that refers to the pou
	 * @param name      Name of the node.
	 * @return the created node.
	 */
	private ITNode createNode(TextNode pVariable, String name) {
		ITNode child = new ITNode(pVariable, name);
		return child;
	}

	/**
	 * Expands the given {@code arrayType} and creates a node for each element in
	 * the array. The array element nodes are added to {@code sameLevelNodes}.
	 *
	 * @param arrayType      Array Type node
	 * @param sameLevelNodes receives the created array element nodes
	 */
	private void expandArrayType(AArrayType arrayType, ArrayList<IITNode> sameLevelNodes) {
		if (_expandArrayElems) {
			// Each array type is expanded only once per builder. The map lives as long as the
			// builder, across all paths built in getITPaths.
			if (!_arrayElementMap.containsKey(arrayType)) {

				ArraySpecInitVisitor askIndices = new ArraySpecInitVisitor(_astController);
				// The visitor collects one sub-range per array dimension.
				arrayType.apply(askIndices);

				ArrayList<ArraySpecInitVisitor.SubRange> subRanges = askIndices.getSubRanges();
				// Expand the sub-ranges into the flat list of index tuples.
				ArrayList<Integer> finalExpandedIndices = ITBuilderUtils.expandArrayIndexFrom(subRanges);

				int width = subRanges.size();
				// width is the number of dimensions, and the flat index list holds one tuple of
				// width entries per element. With two dimensions, n runs 0, 2, 4, ... and each
				// step reads two entries into one element node.
				for (int n = 0; n < finalExpandedIndices.size(); n += width) {
					ITArrayNode child = new ITArrayNode(arrayType,
							ITBuilderUtils.getArrayIndices(finalExpandedIndices, width, n));
					for (IITNode parent : _parentStack.peek()) {
						parent.addChild(child);
					}
					sameLevelNodes.add(child);
				}
				// Remember the node the array elements were attached to.
				_arrayElementMap.put(arrayType, _parentStack.peek().get(0));
			} else if (_arrayElementMap.get(arrayType) != null
					&& _arrayElementMap.get(arrayType).getChildren() != null) {
				// In this branch the existing children are reused and sameLevelNodes stays empty.
				// It also stays empty when array expansion is switched off.
				for (IITNode mappedChild : _arrayElementMap.get(arrayType).getChildren()) {
					for (IITNode parent : _parentStack.peek()) {
						parent.addChild(mappedChild);
					}
				}
			}
		}
	}

	/**
	 * Remove any sub-paths of the given {@code _pathVariables}.
	 */
	private void removeDanglingPaths() {

		boolean isSubPath = false;

		if (_pathVariables.size() == 0)
			return;

		HashMap<PVariable, Integer> endVariabelMap = new HashMap<PVariable, Integer>();

		int i = 0;
		for (ArrayList<PVariable> path : _pathVariables) {
			endVariabelMap.put(path.get(0), i);
			i++;
		}

		// Keys are the first variables of the collected paths. A path whose first variable also
		// appears further inside another path is a tail of that longer path, so every path
		// starting with it is removed. For example, with paths [a, b, c] and [b, c], b sits inside
		// the first path, so [b, c] is dropped.
		for (PVariable pVar : endVariabelMap.keySet()) {
			for (ArrayList<PVariable> paths : _pathVariables) {
				if (paths.contains(pVar) && paths.get(0) != pVar) {
					isSubPath = true;
				}
			}

			if (isSubPath) {
				isSubPath = false;
				//If the path variable ends at a shorter subpath of
				//a longer path, then filter *that*.
				Iterator<ArrayList<PVariable>> iterator = _pathVariables.iterator();
				while (iterator.hasNext()) {
					ArrayList<PVariable> paths = iterator.next();
					if (paths.contains(pVar) && paths.get(0) == pVar) {
						iterator.remove();
					}
				}
			}
		}
	}

	/*
	 * Sequence of overloads of case methods to handle all relevant variables.
	 * Each time various overloads {@code caseA****Variable} methods are accessed,
	 * this adds the node to the paths if the node is not present in the path.
	 */
	// --------------------------------------------------------------------------

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		if (node.getTypeRef() != null) {

			// Only type references whose parent is a variable are followed, that is, variables
			// declared with this function block type. The path climbs from each such variable into
			// the POU that declares it.
			for (ITypeReference typeRef : node.getTypeRef()) {
				if (typeRef.getNode().parent() instanceof PVariable) {
					PVariable typeVar = (PVariable) typeRef.getNode().parent();
					TextNode pou = Utilities.getContainingPOU(typeVar);
					// Skipping variables already on the path stops the climb from entering the
					// same variable twice.
					if (pou != null && !paths.contains(typeVar)) {

						// Prepending keeps the outermost variable at index 0 and the end variable
						// last. getITPaths relies on this order.
						paths.add(0, typeVar);
						pou.apply(this);

						// A copy is stored because paths keeps changing while the recursion
						// returns. A snapshot is taken at every function block level, so tails of
						// a longer chain are recorded as well; removeDanglingPaths filters them.
						_pathVariables.add(new ArrayList<PVariable>(paths));

						// Remove the first variable that does not match the POU name.
						Iterator<PVariable> iterator = paths.iterator();
						while (iterator.hasNext()) {
							if (!iterator.next().equals(node.getName().getText())) {
								iterator.remove();
								break;
							}
						}
					}
				}
			}
		}
		return;
	}

	/* No need of program POUs as part of path */

	@Override
	public void caseAProgramPou(AProgramPou node) {
		// The climb stops at a program: it is not added to the path and variables of its type are
		// not followed.
		return;

	}

	/* Functions are not part of the path */

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		return;

	}

	/*
	 * Adds just the variable to the path and continues with the other
	 * variables
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		handleBuildTreeFromVariable(node);
		return;

	}

	// --------------------------------------------------------------------------

	/**
	 * Private helper function to add the variable to the front of the path and
	 * continue the search in its containing POU.
	 *
	 * @param node variable to add to the path
	 */
	private void handleBuildTreeFromVariable(PVariable node) {
		TextNode pou = Utilities.getContainingPOU(node);
		// Variables outside any POU and variables already on the path are ignored. The second
		// check keeps the visit from entering the same variable again.
		if (pou != null && !paths.contains(node)) {
			paths.add(0, node);
			// Applying the visitor to the containing POU reaches caseAFunctionblockPou, which
			// continues with the variables of that type. For a program or function the visit ends
			// here.
			pou.apply(this);
		}
	}

}
