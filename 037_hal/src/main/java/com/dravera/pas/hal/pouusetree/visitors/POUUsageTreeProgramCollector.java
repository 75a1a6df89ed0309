package com.dravera.pas.hal.pouusetree.visitors;

import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the nodes of a POU use tree that stand for programs.
 */
public class POUUsageTreeProgramCollector extends POUUsageTreeVisitor {

	private final List<IPOUUsageNode> programs = new ArrayList<IPOUUsageNode>();

	@Override
	public void inPOUUsageNode(IPOUUsageNode useNode) {
		if (useNode.getASTNode() instanceof AProgramPou) {
			programs.add(useNode);
		}
	}

	/**
	 * @return the program nodes in visit order
	 */
	public List<IPOUUsageNode> getPrograms() {
		return programs;
	}

	@Override
	public void reset() {
		super.reset();
		programs.clear();
	}
}
