package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;

import java.util.ArrayList;

/**
 * Navigation over the links of a ladder diagram: the nodes are joined output socket to input
 * socket, not by containment.
 */
public final class LadderModelUtil {

	private LadderModelUtil() {
	}

	/**
	 * Returns the nodes whose input sockets are linked to an output socket of the given node, in
	 * socket order, each node once.
	 */
	public static ArrayList<INode> getOutputNodes(INode node) {
		ArrayList<INode> result = new ArrayList<INode>();
		for (OutputSocket out : node.getOutputSockets()) {
			for (InputSocket in : out.getInputs()) {
				INode target = in.getParent();
				if (target != null && !result.contains(target)) {
					result.add(target);
				}
			}
		}
		return result;
	}

	/**
	 * Returns the nodes whose output sockets are linked to an input socket of the given node, in
	 * socket order, each node once.
	 */
	public static ArrayList<INode> getInputNodes(INode node) {
		ArrayList<INode> result = new ArrayList<INode>();
		for (InputSocket in : node.getInputSockets()) {
			for (OutputSocket out : in.getOutputs()) {
				INode source = out.getParent();
				if (source != null && !result.contains(source)) {
					result.add(source);
				}
			}
		}
		return result;
	}
}
