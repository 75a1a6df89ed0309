package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Contains all the Utility functions related to {@code IITNodes}.
 *
 */
public class ITUtils {

	/**
	 * Empty string
	 */
	private static final String EMPTY = "";

	/**
	 *  Traverses the instance tree paths and return string form of the path.
	 *
	 */
	public static String getPathInStringFormat(Collection<IITNode> nodes) {
		// Each node adds its name, or its index string for array element nodes, followed by a dot.
		// The trailing dot is removed, so an empty collection yields an empty string.
		StringBuffer sb = new StringBuffer();
		for (IITNode node : nodes) {
			if (node instanceof ITArrayNode) {
				sb.append(((ITArrayNode) node).getArrayIndexAsDotSeparatedString());
			} else {
				sb.append(node.getNodeName());
			}
			sb.append ('.');
		}

		if (sb.length() > 0)
			sb.deleteCharAt(sb.length() - 1);
		return new String(sb.toString());
	}

	/**
	 *  Returns string form of IITNode
	 *
	 */
	public static String getPathInStringFormat(IITNode nodes) {
		String pathString;
		if (nodes instanceof ITArrayNode) {
			pathString = ((ITArrayNode) nodes).getArrayIndexAsDotSeparatedString();
		} else {
			pathString = nodes.getNodeName();
		}
		return pathString.toString();
	}

	/**
	 * Returns the name of the given node, or an empty string when it is an array
	 * element node.
	 *
	 * @param nodes instance tree node.
	 * @return Name of the node, empty for array element nodes.
	 */
	public static String getPathInStringFormatExcludeArrayNodes(IITNode nodes) {
		if (nodes instanceof ITArrayNode) {
			return EMPTY;
		} else {
			return nodes.getNodeName();
		}
	}

	/**
	 * This method when provided with a valid path as an {@code ArrayList}, returns
	 * the string path with the array elements excluded.
	 *
	 * @param nodes List of instance tree nodes of the path.
	 * @return Path to the leaf node without any array indices added in the form of
	 *         dot notation.
	 */
	public static String getPathInStringFormatExcludeArrayNodes(ArrayList<IITNode> nodes) {
		StringBuffer sb = new StringBuffer();
		for (IITNode node : nodes) {
			// Array element nodes add nothing, not even a separator: a, an array node and b yield
			// a.b.
			if (!(node instanceof ITArrayNode)) {
				sb.append(node.getNodeName());
				sb.append('.');
			}
		}
		if (sb.length() != 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return new String(sb.toString());
	}
	
	/**
	 * Returns true when a {@code recursion error} is recognized for the {@code node}.
	 */
	public static boolean isRecursionErrorOnNode(TextNode node) {
		boolean isRecursion = false;
		if (node.getErrors() != null) {
			if (node.getErrors() != null && !node.getErrors().isEmpty()) {
				for (TextError err : node.getErrors()) {
					// A single error with the recursion code is enough, so the loop stops at the
					// first one.
					if (err.getCode() == ErrorCodes.RECURSION_ERROR) {
						isRecursion = true;
						break;
					}
				}
			}
		}
		return isRecursion;
	}

	/**
	 * Returns the {@code PElem} node in which the function block or program type
	 * of the given node is declared.
	 *
	 * @param node          instance tree node
	 * @param astController Comprises the POUs and enables analyses on the POUs.
	 * 
	 * @return Corresponding {@code PElem} node, or {@code null} if the type is
	 *         neither a function block nor a program.
	 */

	public static PElem getElemForITNode(IITNode node, AstController astController) {
		ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(astController);
		PElem rootElem = null;
		typeGetter.reset();
		IITNode lastNode = node;
		lastNode.getASTNode().apply(typeGetter);

		IType rootNodeType = typeGetter.getNonElementaryType();

		// Only a function block or program type leads to an element; any other type, including
		// null, returns null.
		if (rootNodeType instanceof AFunctionblockPou || rootNodeType instanceof AProgramPou) {
			rootElem = Utilities.getContainingElem(rootNodeType.getNode());
		}

		return rootElem;
	}

	/**
	 * Returns true when the node has no parents and its first child refers to
	 * the same AST node.
	 */
	public static boolean isDummyRoot(IITNode rootNode) {
		boolean isDummyRoot = false;
		// Parents must be null, not merely empty. A non-null child list must hold at least one
		// node, since get(0) would throw on an empty list. The AST nodes are compared by identity.
		if (rootNode.getParents() == null && rootNode.getChildren() != null) {
			if (rootNode.getChildren().get(0) != null) {
				if (rootNode.getChildren().get(0).getASTNode() == rootNode.getASTNode()) {
					isDummyRoot = true;
				}
			}
		}
		return isDummyRoot;
	}

	/**
	 * Returns the last IITNode in the {@code nodes} set. Usually when the nodes set
	 * comes out of the sorted set, it is naturally sorted according to the path
	 * from root to the leaf. Hence the last node corresponds to the leaf node.
	 */
	public static IITNode getLastNode (Collection <IITNode> nodes) {
		// Walks the whole collection, so the result follows its iteration order. An empty
		// collection yields null.
		Iterator<IITNode> it = nodes.iterator();
		IITNode tail = null;
		while (it.hasNext()){
			tail = it.next();
		}
		return tail;
	}
}
