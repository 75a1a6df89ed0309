package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The minimal rung of a selection: the smallest block of the rung that holds all selected symbols
 * and is joined to the rest of the rung only through its left-most symbols' inputs and its
 * right-most symbols' outputs (so it can be ANDed or ORed as one).
 */
public class MinimalRungSelection {

	public Collection<INode> getMinimalRungElements(Collection<INode> selected) {
		Set<INode> block = new LinkedHashSet<INode>(selected);
		if (selected.size() < 2) {
			return block;
		}
		Rung rung = LadderModelUtil.getRung(selected.iterator().next());
		if (rung == null) {
			return block;
		}
		DepthCalculationVisitor depthCalculator = new DepthCalculationVisitor();
		depthCalculator.doSwitch(rung.getPowerRail());
		Map<INode, Integer> depths = depthCalculator.getSymbolDepths();
		if (!depths.keySet().containsAll(block)) {
			return block;
		}

		boolean changed = true;
		while (changed) {
			// every symbol on a path between the block's left-most and right-most symbols
			Set<INode> grown = new LinkedHashSet<INode>(block);
			for (INode left : getLeftMostSymbols(block)) {
				for (INode right : getRightMostSymbols(block)) {
					AllPathsGetter paths = new AllPathsGetter(right, depths);
					paths.doSwitch(left);
					for (Collection<INode> path : paths.getPaths()) {
						grown.addAll(path);
					}
				}
			}
			// a side branch leaving or joining inside the block belongs to it
			Collection<INode> lefts = getLeftMostSymbols(grown);
			Collection<INode> rights = getRightMostSymbols(grown);
			for (INode node : new ArrayList<INode>(grown)) {
				if (!lefts.contains(node)) {
					grown.addAll(inputsOf(node));
				}
				if (!rights.contains(node)) {
					grown.addAll(outputsOf(node));
				}
			}
			changed = grown.size() != block.size();
			block = grown;
		}
		return block;
	}

	/** The symbols of the collection that have no input inside it. */
	public Collection<INode> getLeftMostSymbols(Collection<INode> nodes) {
		Collection<INode> result = new ArrayList<INode>();
		for (INode node : nodes) {
			boolean inner = false;
			for (INode in : inputsOf(node)) {
				inner |= nodes.contains(in);
			}
			if (!inner) {
				result.add(node);
			}
		}
		return result;
	}

	/** The symbols of the collection that have no output inside it. */
	public Collection<INode> getRightMostSymbols(Collection<INode> nodes) {
		Collection<INode> result = new ArrayList<INode>();
		for (INode node : nodes) {
			boolean inner = false;
			for (INode out : outputsOf(node)) {
				inner |= nodes.contains(out);
			}
			if (!inner) {
				result.add(node);
			}
		}
		return result;
	}

	private static Collection<INode> inputsOf(INode node) {
		return LadderModelUtil.hasInputSlot(node) ? LadderModelUtil.getInputNodes(node) : new ArrayList<INode>();
	}

	private static Collection<INode> outputsOf(INode node) {
		return LadderModelUtil.hasOutputSlot(node) ? LadderModelUtil.getOutputNodes(node) : new ArrayList<INode>();
	}
}
