package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Methods that build safe external variable nodes for the various IEC 1131 data types.
// Each pops four node lists: the first popped list supplies the end position, the last
// popped list supplies the identifier and the start position.
public class Parser
{
	/**
	 * Builds one ASafeWordExternalVariable from the four lists. Every method below repeats these
	 * steps with only the node class changed, so the notes here apply to all of them.
	 */
	ArrayList createSafeWordVariable3(	) {
		ArrayList buildTree = new ArrayList();
		// This must be the first of the four calls, because this list supplies the end of the
		// span. Reordering the calls swaps the sources of start and end.
		ArrayList nodes_4 = currentNodes();
		// The result is dropped, but the call stays so that nodes_1 still comes from the fourth
		// call, in the pop order the class comment gives.
		currentNodes();
		currentNodes();
		// This is the last of the four calls. Its first element supplies both the identifier and
		// the start position.
		ArrayList nodes_1 = currentNodes();
		// The first element here must be a TTkIdentifier. Any other type throws
		// ClassCastException, and an empty list throws IndexOutOfBoundsException.
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		// The identifier's own start and end are written first as defaults. They remain whenever a
		// check below finds a LinkedList.
		PExternalVariable variable = new ASafeWordExternalVariable(identifier);
		((ASafeWordExternalVariable) variable).setPos(identifier.getPos());
		((ASafeWordExternalVariable) variable).setLine(identifier.getLine());
		((ASafeWordExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeWordExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		
		// This overwrites the start from the same element the identifier was taken from. A
		// LinkedList element leaves the default in place.
		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		// If the last list begins with a LinkedList, the node ends where the identifier ends.
		// Otherwise the end is widened: an identifier spanning line 3 pos 5 to 9, with a last node
		// ending at line 4 pos 24, gives a span from line 3 pos 5 to line 4 pos 24.
		if (! (nodes_4.get(0) instanceof LinkedList)) {
			// A non-list element must be a TextNode, or this cast throws. Only the end is changed
			// here, and the start set above stays as it is.
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		// The caller always receives a list holding exactly one node.
		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeDwordExternalVariable.
	 */
	ArrayList createSafeDwordVariable2(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeDwordExternalVariable(identifier);
		((ASafeDwordExternalVariable) variable).setPos(identifier.getPos());
		((ASafeDwordExternalVariable) variable).setLine(identifier.getLine());
		((ASafeDwordExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeDwordExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}

		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeLwordExternalVariable.
	 */
	ArrayList createSafeLwordVariable2(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeLwordExternalVariable(identifier);
		((ASafeLwordExternalVariable) variable).setPos(identifier.getPos());
		((ASafeLwordExternalVariable) variable).setLine(identifier.getLine());
		((ASafeLwordExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeLwordExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}

		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeIntExternalVariable.
	 */
	ArrayList createSafeIntVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeIntExternalVariable(identifier);
		((ASafeIntExternalVariable) variable).setPos(identifier.getPos());
		((ASafeIntExternalVariable) variable).setLine(identifier.getLine());
		((ASafeIntExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeIntExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeSintExternalVariable.
	 */
	ArrayList createSafeSintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeSintExternalVariable(identifier);
		((ASafeSintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeSintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeSintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeSintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeDintExternalVariable.
	 */
	ArrayList createSafeDintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeDintExternalVariable(identifier);
		((ASafeDintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeDintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeDintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeDintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeLintExternalVariable.
	 */
	ArrayList createSafeLintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeLintExternalVariable(identifier);
		((ASafeLintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeLintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeLintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeLintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeUsintExternalVariable.
	 */
	ArrayList createSafeUsintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeUsintExternalVariable(identifier);
		((ASafeUsintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeUsintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeUsintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeUsintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeUintExternalVariable.
	 */
	ArrayList createSafeUintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeUintExternalVariable(identifier);
		((ASafeUintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeUintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeUintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeUintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeUdintExternalVariable.
	 */
	ArrayList createSafeUdintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeUdintExternalVariable(identifier);
		((ASafeUdintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeUdintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeUdintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeUdintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeUlintExternalVariable.
	 */
	ArrayList createSafeUlintVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeUlintExternalVariable(identifier);
		((ASafeUlintExternalVariable) variable).setPos(identifier.getPos());
		((ASafeUlintExternalVariable) variable).setLine(identifier.getLine());
		((ASafeUlintExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeUlintExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeRealExternalVariable.
	 */
	ArrayList createSafeRealVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeRealExternalVariable(identifier);
		((ASafeRealExternalVariable) variable).setPos(identifier.getPos());
		((ASafeRealExternalVariable) variable).setLine(identifier.getLine());
		((ASafeRealExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeRealExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}


	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeLrealExternalVariable.
	 */
	ArrayList createSafeLrealVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeLrealExternalVariable(identifier);
		((ASafeLrealExternalVariable) variable).setPos(identifier.getPos());
		((ASafeLrealExternalVariable) variable).setLine(identifier.getLine());
		((ASafeLrealExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeLrealExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}


	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeDateExternalVariable.
	 */
	ArrayList createSafeDateVariable(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeDateExternalVariable(identifier);
		((ASafeDateExternalVariable) variable).setPos(identifier.getPos());
		((ASafeDateExternalVariable) variable).setLine(identifier.getLine());
		((ASafeDateExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeDateExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeTodExternalVariable.
	 * createSafeTodVariableAlt below builds the same node class.
	 */
	ArrayList createSafeTodVariable2(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeTodExternalVariable(identifier);
		((ASafeTodExternalVariable) variable).setPos(identifier.getPos());
		((ASafeTodExternalVariable) variable).setLine(identifier.getLine());
		((ASafeTodExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeTodExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * This is identical in body to createSafeTodVariable2, so both yield an
	 * ASafeTodExternalVariable with the same span rules. A change to one must be mirrored in the
	 * other to keep them alike.
	 */
	ArrayList createSafeTodVariableAlt(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeTodExternalVariable(identifier);
		((ASafeTodExternalVariable) variable).setPos(identifier.getPos());
		((ASafeTodExternalVariable) variable).setLine(identifier.getLine());
		((ASafeTodExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeTodExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}

		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * Same steps as createSafeWordVariable3, producing an ASafeDateAndTimeExternalVariable.
	 * createSafeDateAndTimeVariableAlt below builds the same node class.
	 */
	ArrayList createSafeDateAndTimeVariable2(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeDateAndTimeExternalVariable(identifier);
		((ASafeDateAndTimeExternalVariable) variable).setPos(identifier.getPos());
		((ASafeDateAndTimeExternalVariable) variable).setLine(identifier.getLine());
		((ASafeDateAndTimeExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeDateAndTimeExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}

	/**
	 * This is identical in body to createSafeDateAndTimeVariable2, so both yield an
	 * ASafeDateAndTimeExternalVariable with the same span rules. A change to one must be mirrored
	 * in the other to keep them alike.
	 */
	ArrayList createSafeDateAndTimeVariableAlt(	) {
		ArrayList buildTree = new ArrayList();
		ArrayList nodes_4 = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList nodes_1 = currentNodes();
		TTkIdentifier identifier = (TTkIdentifier) nodes_1.get(0);
		PExternalVariable variable = new ASafeDateAndTimeExternalVariable(identifier);
		((ASafeDateAndTimeExternalVariable) variable).setPos(identifier.getPos());
		((ASafeDateAndTimeExternalVariable) variable).setLine(identifier.getLine());
		((ASafeDateAndTimeExternalVariable) variable).setPosEnd(identifier.getPosEnd());
		((ASafeDateAndTimeExternalVariable) variable).setLineEnd(identifier.getLineEnd());


		if (! (nodes_1.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode) nodes_1.get(0)).getPos());
			variable.setLine(((TextNode) nodes_1.get(0)).getLine());
		}


		if (! (nodes_4.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode) nodes_4.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode) nodes_4.get(0)).getLineEnd());						
		}
		
		buildTree.add(variable);
		return buildTree;
	}


}
