package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable nodes from node lists popped off the parse stack. Each method pops a fixed
 * number of lists, reads only element 0 of the ones it keeps, and returns the new node as the sole
 * element of a fresh ArrayList. The number of pops must match what the rule pushed, or every later
 * build reads the wrong lists.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class Parser {

	// Pops five lists. The constant comes from node4, the wrapped text nodes and the start
	// position from node0, and node2 supplies only the end position.
	ArrayList buildTimeVariable3() {
		ArrayList nodeArrayList = new ArrayList();
		// node lists come off the stack last element first
		ArrayList node2 = popNodes();
		ArrayList node4 = popNodes();
		// These two lists are popped only to keep the stack aligned, and their contents are
		// dropped. Removing a pop shifts node0 onto the wrong list.
		popNodes();
		popNodes();
		ArrayList node0 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		// This cast requires element 0 of node0 to be a LinkedList or null. Any other type throws
		// ClassCastException here, before the instanceof check further down runs.
		inner_nodes = (LinkedList) node0.get(0);
		if (inner_nodes != null) {
			// nodesToWrap is still null here, so it becomes the very list held in node0, not a
			// copy, and the addAll branch does not run.
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PConstant constName = ((PConstant) node4.get(0));
		// nodes is null on every path, so this argument slot always receives null.
		PVariable node = new ATimeVariable(nodesToWrap, constName, null, nodes,
				null, null);
		// Example: if nodesToWrap holds three text nodes, the start comes from index 0 and the
		// end, in the next block, from index 2 (size minus one). A null or empty list leaves the
		// position as the constructor set it.
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ATimeVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ATimeVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ATimeVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ATimeVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		// These checks run after the list-based ones, so when they apply they replace the start
		// and end taken from nodesToWrap. Keep them last to preserve that precedence.
		if (!(node0.get(0) instanceof LinkedList)) {
			nodesToAdd = node0;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node0;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		// node2 only moves the end. If its first element is a LinkedList, the end taken from the
		// last wrapped text node stays.
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops four lists and drops the third. The type reference comes from node5, the text nodes and
	// start from node1, and node3 supplies only the end. The default-assignment slot is null.
	ArrayList buildUserDefinedVariable4() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node3 = popNodes();
		ArrayList node5 = popNodes();
		popNodes();
		ArrayList node1 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node1.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		// Throws ClassCastException if node5 does not start with a PTypeReference.
		PTypeReference typeRef = ((PTypeReference) node5.get(0));
		PVariable node = new AUserDefinedVariable(nodesToWrap, typeRef, null, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((AUserDefinedVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((AUserDefinedVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((AUserDefinedVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((AUserDefinedVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		// Runs after the list-based block, so a non-list first element in node1 overrides the
		// start taken from nodesToWrap.
		if (!(node1.get(0) instanceof LinkedList)) {
			nodesToAdd = node1;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node1;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node3.get(0) instanceof LinkedList)) {
			nodesToAdd = node3;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node3;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops five lists and drops the fourth. node8 holds the type reference, node4 the default
	// assignment, node0 the text nodes and start, and node2 the end.
	ArrayList buildUserDefinedVariableWithDefault() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		ArrayList node4 = popNodes();
		ArrayList node8 = popNodes();
		popNodes();
		ArrayList node0 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node0.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		// Both casts depend on the pop order above. Swapping two pops makes one of them throw
		// ClassCastException.
		PTypeReference typeRef = ((PTypeReference) node8.get(0));
		PDefaultAssignment defAss = ((PDefaultAssignment) node4.get(0));
		PVariable node = new AUserDefinedVariable(nodesToWrap, typeRef, defAss, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((AUserDefinedVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((AUserDefinedVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((AUserDefinedVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((AUserDefinedVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node0.get(0) instanceof LinkedList)) {
			nodesToAdd = node0;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node0;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops one list and passes its first element on in a new list. The position calls copy the
	// node's own start and end values back onto it.
	ArrayList wrapVariable2() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList retNoList = popNodes();

		// Throws ClassCastException if the popped list does not start with a PVariable.
		PVariable node = (PVariable) retNoList.get(0);
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) retNoList.get(0)).getPos());
			node.setLine(((TextNode) retNoList.get(0)).getLine());
		}
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) retNoList.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) retNoList.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Same as wrapVariable2: one list is popped and its PVariable is returned unchanged in a new
	// list.
	ArrayList wrapVariableCopy2() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList retNoList = popNodes();

		PVariable node = (PVariable) retNoList.get(0);
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) retNoList.get(0)).getPos());
			node.setLine(((TextNode) retNoList.get(0)).getLine());
		}
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) retNoList.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) retNoList.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Same as wrapVariable2: one list is popped and its PVariable is returned in a new list.
	ArrayList wrapVariableAlt2() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList retNoList = popNodes();

		PVariable node = (PVariable) retNoList.get(0);
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) retNoList.get(0)).getPos());
			node.setLine(((TextNode) retNoList.get(0)).getLine());
		}
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) retNoList.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) retNoList.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Same as wrapVariable2: one list is popped and its PVariable is returned in a new list.
	ArrayList wrapVariableAltCopy() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList retNoList = popNodes();

		PVariable node = (PVariable) retNoList.get(0);
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPos(((TextNode) retNoList.get(0)).getPos());
			node.setLine(((TextNode) retNoList.get(0)).getLine());
		}
		if (!(retNoList.get(0) instanceof LinkedList)) {
			node.setPosEnd(((TextNode) retNoList.get(0)).getPosEnd());
			node.setLineEnd(((TextNode) retNoList.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops four lists and drops the middle two. node0 gives the text nodes and start, and node4
	// gives only the end.
	ArrayList buildSafeBoolVariable5() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node4 = popNodes();
		popNodes();
		popNodes();
		ArrayList node0 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node0.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		// The slot that takes the PConstant in buildSafeBoolVariableWithConstant is null here.
		PVariable node = new ASafeBoolVariable(nodesToWrap,  null, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeBoolVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeBoolVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeBoolVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeBoolVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		// A null first element in node0 passes the cast above and reaches this branch, where the
		// TextNode cast yields null before getPos is called.
		if (!(node0.get(0) instanceof LinkedList)) {
			nodesToAdd = node0;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node0;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		// The end comes from node4 only when its first element is not a LinkedList. Otherwise the
		// end taken from nodesToWrap stays.
		if (!(node4.get(0) instanceof LinkedList)) {
			nodesToAdd = node4;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node4;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}
	
	// Pops five lists and drops the third and fourth. node5 holds the constant, node1 the text
	// nodes and start, and node2 the end.
	ArrayList buildSafeBoolVariableWithConstant() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		ArrayList node5 = popNodes();
		popNodes();
		popNodes();
		ArrayList node1 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node1.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PConstant constName = ((PConstant) node5.get(0));
		PVariable node = new ASafeBoolVariable(nodesToWrap, constName, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeBoolVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeBoolVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeBoolVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeBoolVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node1.get(0) instanceof LinkedList)) {
			nodesToAdd = node1;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node1;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops four lists and drops the middle two. node1 gives the text nodes and start, and node3
	// gives only the end. No constant is passed.
	ArrayList buildSafeByteVariable4() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node3 = popNodes();
		popNodes();
		popNodes();
		ArrayList node1 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node1.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PVariable node = new ASafeByteVariable(nodesToWrap, null, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeByteVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeByteVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeByteVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeByteVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node1.get(0) instanceof LinkedList)) {
			nodesToAdd = node1;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node1;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node3.get(0) instanceof LinkedList)) {
			nodesToAdd = node3;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node3;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}
	
	// Pops five lists and drops the third and fourth. node5 holds the constant, node1 the text
	// nodes and start, and node2 the end.
	ArrayList buildSafeByteVariableWithConstant() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		ArrayList node5 = popNodes();
		popNodes();
		popNodes();
		ArrayList node1 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node1.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PConstant constName = ((PConstant) node5.get(0));
		PVariable node = new ASafeByteVariable(nodesToWrap, constName, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeByteVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeByteVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeByteVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeByteVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node1.get(0) instanceof LinkedList)) {
			nodesToAdd = node1;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node1;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops four lists and drops the middle two. node0 gives the text nodes and start, and node2
	// gives only the end. No constant is passed.
	ArrayList buildSafeWordVariable3() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		popNodes();
		popNodes();
		ArrayList node0 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node0.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PVariable node = new ASafeWordVariable(nodesToWrap, null, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeWordVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeWordVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeWordVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeWordVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node0.get(0) instanceof LinkedList)) {
			nodesToAdd = node0;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node0;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}
	
	// Pops five lists and drops the third and fourth. node5 holds the constant, node1 the text
	// nodes and start, and node2 the end.
	ArrayList buildSafeWordVariableWithConstant() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		ArrayList node5 = popNodes();
		popNodes();
		popNodes();
		ArrayList node1 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node1.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PConstant constName = ((PConstant) node5.get(0));
		PVariable node = new ASafeWordVariable(nodesToWrap, constName, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeWordVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeWordVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeWordVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeWordVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node1.get(0) instanceof LinkedList)) {
			nodesToAdd = node1;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node1;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops four lists and drops the middle two. node0 gives the text nodes and start, and node2
	// gives only the end. No constant is passed.
	ArrayList buildSafeDwordVariable3() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		popNodes();
		popNodes();
		ArrayList node0 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node0.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PVariable node = new ASafeDwordVariable(nodesToWrap, null, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeDwordVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeDwordVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeDwordVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeDwordVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node0.get(0) instanceof LinkedList)) {
			nodesToAdd = node0;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node0;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}
	
	// Pops five lists and drops the third and fourth. node5 holds the constant, node1 the text
	// nodes and start, and node2 the end.
	ArrayList buildSafeDwordVariableWithConstant() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		ArrayList node5 = popNodes();
		popNodes();
		popNodes();
		ArrayList node1 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node1.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PConstant constName = ((PConstant) node5.get(0));
		PVariable node = new ASafeDwordVariable(nodesToWrap, constName, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeDwordVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeDwordVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeDwordVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeDwordVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node1.get(0) instanceof LinkedList)) {
			nodesToAdd = node1;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node1;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

	// Pops four lists and drops the middle two. node0 gives the text nodes and start, and node2
	// gives only the end. No constant is passed.
	ArrayList buildSafeLwordVariable3() {
		ArrayList nodeArrayList = new ArrayList();
		ArrayList node2 = popNodes();
		popNodes();
		popNodes();
		ArrayList node0 = popNodes();
		LinkedList nodesToWrap = null;
		List nodes = null;
		ArrayList nodesToAdd = null;
		LinkedList inner_nodes;

		inner_nodes = (LinkedList) node0.get(0);
		if (inner_nodes != null) {
			if (nodesToWrap == null)
				nodesToWrap = inner_nodes;
			else
				nodesToWrap.addAll(inner_nodes);
		}
		PVariable node = new ASafeLwordVariable(nodesToWrap, null, null, nodes,
				null, null);
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeLwordVariable) node).setPos(((TextNode) nodesToWrap.get(0)).getPos());
			((ASafeLwordVariable) node).setLine(((TextNode) nodesToWrap.get(0)).getLine());
		}
		if ((nodesToWrap != null) && (nodesToWrap.size() > 0)) {
			((ASafeLwordVariable) node).setPosEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getPosEnd());
			((ASafeLwordVariable) node).setLineEnd(((TextNode) nodesToWrap.get(nodesToWrap.size() - 1)).getLineEnd());
		}
		if (!(node0.get(0) instanceof LinkedList)) {
			nodesToAdd = node0;
			node.setPos(((TextNode) nodesToAdd.get(0)).getPos());
			nodesToAdd = node0;
			node.setLine(((TextNode) nodesToAdd.get(0)).getLine());
		}
		if (!(node2.get(0) instanceof LinkedList)) {
			nodesToAdd = node2;
			node.setPosEnd(((TextNode) nodesToAdd.get(0)).getPosEnd());
			nodesToAdd = node2;
			node.setLineEnd(((TextNode) nodesToAdd.get(0)).getLineEnd());
		}
		nodeArrayList.add(node);
		return nodeArrayList;
	}

}
