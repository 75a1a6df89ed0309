package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.iec1131parsers.analysis.GraphDepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The Class CoilMainlinePathAdapter checks whether a path starting at the
 * start node reaches a mainline node lying to the right of the coil node.
 */
public class CoilMainlinePathAdapter extends GraphDepthFirstAdapter {

	/** The coil node whose mainline position is checked. */
	private PLDNode _coilNode;

	/**
	 * The nodes belonging to the Mainline of the given node
	 */
	private List<TextNode> _mainLineNodes;

	/** Whether a mainline node right of the coil was reached. */
	private boolean _isIllegalCoil;

	/** is illegal coil. */
	public boolean isIllegalCoil() {
		// True once the walk has reached a mainline node lying to the right of the coil. Stays
		// false if no such node was reached or the walk never ran.
		return _isIllegalCoil;
	}

	/** The node from which the visit starts. */
	private PLDNode _startNode;

	/**
	 * Instantiates a new coil mainline path checker.
	 * 
	 * @param startNode
	 *            the node from which the path is checked
	 * @param nodeOfInterest
	 *            the coil node
	 * @param mainLine
	 *            the nodes of the mainline
	 */
	public CoilMainlinePathAdapter(PLDNode startNode, PLDNode nodeOfInterest,
			Set<PLDNode> mainLine) {
		_coilNode = nodeOfInterest;
		// The ArrayList copy gives positions to the mainline nodes. The index comparison in
		// processNode relies on the set's iteration order following the mainline from left to
		// right, so the caller must pass an ordered set. reset() clears only this copy, never the
		// caller's set.
		_mainLineNodes = new ArrayList<TextNode>(mainLine);
		_isIllegalCoil = false;
		_startNode = startNode;
	}

	/**
	 * Decides whether the walk continues into the node's successors. Nodes off the mainline are
	 * always followed. The start node is followed so the walk can begin. A mainline node to the
	 * right of the coil marks the coil illegal. Any other mainline node ends the path there.
	 */
	private boolean processNode(PLDNode node) {
		// If the coil itself is not in the list, indexOf yields -1. Every mainline node reached
		// then counts as lying to its right.
		if (_mainLineNodes.contains(node)) {
			if (_mainLineNodes.indexOf(node) > _mainLineNodes
					.indexOf(_coilNode)) { // node at right of coil
				_isIllegalCoil = true;
				// A single hit decides the result, so the inherited stop flag is raised. True is
				// still returned, so super is called for this node.
				_stopVisiting = true;
				return true;
			} else if (!node.equals(_startNode)) {
				// A mainline node at or left of the coil cuts the path. A path that rejoins the
				// mainline there never reaches the right side through it.
				return false;
			}
		}
		return true;
	}

	/**
	 * case a pr LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAPrLDNode(APrLDNode node) {
		// Every case method below follows this pattern. Add a new LD node type the same way, or
		// paths through it are followed without the mainline check.
		if (processNode(node)) {
			super.caseAPrLDNode(node);
		}
	}

	/**
	 * case a NOC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseANOCLDNode(ANOCLDNode node) {
		if (processNode(node)) {
			super.caseANOCLDNode(node);
		}
	}

	/**
	 * case a NCC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseANCCLDNode(ANCCLDNode node) {
		if (processNode(node)) {
			super.caseANCCLDNode(node);
		}
	}

	/**
	 * case a PTSC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
		if (processNode(node)) {
			super.caseAPTSCCoilLDNode(node);
		}
	}

	/**
	 * case a PTSC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAPTSCLDNode(APTSCLDNode node) {
		if (processNode(node)) {
			super.caseAPTSCLDNode(node);
		}
	}

	/**
	 * case a prime LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
		if (processNode(node)) {
			super.caseAPrimeInputLDNode(node);
		}
	}

	/**
	 * case a NTSC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
		if (processNode(node)) {
			super.caseANTSCCoilLDNode(node);
		}
	}

	/**
	 * case a NTSC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseANTSCLDNode(ANTSCLDNode node) {
		if (processNode(node)) {
			super.caseANTSCLDNode(node);
		}
	}

	/**
	 * case a coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseACoilLDNode(ACoilLDNode node) {
		if (processNode(node)) {
			super.caseACoilLDNode(node);
		}
	}

	/**
	 * case a SC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseASCoilLDNode(ASCoilLDNode node) {
		if (processNode(node)) {
			super.caseASCoilLDNode(node);
		}
	}

	/**
	 * case a NC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseANCoilLDNode(ANCoilLDNode node) {
		if (processNode(node)) {
			super.caseANCoilLDNode(node);
		}
	}

	/**
	 * case a cal LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
		if (processNode(node)) {
			super.caseACalLDNode(node);
		}
	}

	/**
	 * case a func LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		if (processNode(node)) {
			super.caseAFuncLDNode(node);
		}
	}

	/**
	 * case a jmp LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAJmpLDNode(AJmpLDNode node) {
		if (processNode(node)) {
			super.caseAJmpLDNode(node);
		}
	}

	/**
	 * case a ret LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseARetLDNode(ARetLDNode node) {
		if (processNode(node)) {
			super.caseARetLDNode(node);
		}
	}

	/**
	 * case a Gr LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAGrLDNode(AGrLDNode node) {
		if (processNode(node)) {
			super.caseAGrLDNode(node);
		}
	}

	/**
	 * case a RS coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseARSCoilLDNode(ARSCoilLDNode node) {
		if (processNode(node)) {
			super.caseARSCoilLDNode(node);
		}
	}

	/**
	 * case a prime LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
		if (processNode(node)) {
			super.caseAPrimeOutputLDNode(node);
		}
	}

	/**
	 * case a Gt LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAGtLDNode(AGtLDNode node) {
		if (processNode(node)) {
			super.caseAGtLDNode(node);
		}
	}

	/**
	 * case a Ge LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAGeLDNode(AGeLDNode node) {
		if (processNode(node)) {
			super.caseAGeLDNode(node);
		}
	}

	/**
	 * case a Lt LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseALtLDNode(ALtLDNode node) {
		if (processNode(node)) {
			super.caseALtLDNode(node);
		}
	}

	/**
	 * case a Le LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseALeLDNode(ALeLDNode node) {
		if (processNode(node)) {
			super.caseALeLDNode(node);
		}
	}

	/**
	 * case a Eq LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		if (processNode(node)) {
			super.caseAEqLDNode(node);
		}
	}

	/**
	 * case a Ne LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseANeLDNode(ANeLDNode node) {
		if (processNode(node)) {
			super.caseANeLDNode(node);
		}
	}

	/**
	 * This method is used to clear the internal storage so that we will not
	 * obtain a wrong analysis result if a visitor instance is reused.
	 */
	@Override
	public void reset() {
		// Both inherited traversal flags are restored because processNode raises _stopVisiting.
		// The start node is kept. With the mainline emptied, a reused instance follows every node
		// and flags nothing.
		super.reset();
		_outdirection = true;
		_stopVisiting = false;
		_coilNode = null;
		_mainLineNodes.clear();
		_isIllegalCoil = false;
	}
}
