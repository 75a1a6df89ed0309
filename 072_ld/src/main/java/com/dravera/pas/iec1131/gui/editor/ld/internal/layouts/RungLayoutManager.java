package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyModelUtil;
import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;
import com.dravera.pas.iec1131.gui.editor.ld.layout.ILayoutManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Lays a rung out in columns: a node's column is its longest path from the power rail, the ground
 * rail takes the last column. Nodes of one column are stacked in the order they are reached;
 * a node that shares its input with an earlier node (an OR branch) goes below it.
 */
public class RungLayoutManager implements ILayoutManager {

	private int _horizontalSpacing = 20;
	private int _verticalSpacing = 20;
	private int _minimumNodeLayoutHeight = 0;

	public void setHorizontalSpacing(int horizontalSpacing) {
		if (horizontalSpacing > 0) {
			_horizontalSpacing = horizontalSpacing;
		}
	}

	public void setVerticalSpacing(int verticalSpacing) {
		if (verticalSpacing > 0) {
			_verticalSpacing = verticalSpacing;
		}
	}

	public void setMinimumNodeLayoutHeight(int minimumNodeLayoutHeight) {
		_minimumNodeLayoutHeight = minimumNodeLayoutHeight;
	}

	@Override
	public Map<ProxyNode, Rectangle> layout(ProxyNode powerRail, Map<ProxyNode, Dimension> sizes) {
		List<ProxyNode> nodes = ProxyModelUtil.getAllNodesToRight(powerRail);
		Map<ProxyNode, Integer> columns = new HashMap<ProxyNode, Integer>();
		columns.put(powerRail, 0);
		boolean changed = true;
		// longest path from the power rail; a rung is acyclic, so this ends after at most n passes
		for (int pass = 0; changed && pass <= nodes.size(); pass++) {
			changed = false;
			for (ProxyNode node : nodes) {
				Integer col = columns.get(node);
				if (col == null) {
					continue;
				}
				for (ProxyNode out : node.getOutputNodes()) {
					Integer known = columns.get(out);
					if (known == null || known < col + 1) {
						columns.put(out, col + 1);
						changed = true;
					}
				}
			}
		}
		int lastColumn = 0;
		ProxyNode groundRail = null;
		for (ProxyNode node : nodes) {
			if (node.getModel() instanceof GroundRail) {
				groundRail = node;
			} else if (columns.containsKey(node)) {
				lastColumn = Math.max(lastColumn, columns.get(node));
			}
		}
		if (groundRail != null) {
			columns.put(groundRail, lastColumn + 1);
			lastColumn++;
		}
		List<List<ProxyNode>> byColumn = new ArrayList<List<ProxyNode>>();
		for (int i = 0; i <= lastColumn; i++) {
			byColumn.add(new ArrayList<ProxyNode>());
		}
		for (ProxyNode node : nodes) {
			Integer col = columns.get(node);
			byColumn.get(col == null ? 0 : col).add(node);
		}
		Map<ProxyNode, Rectangle> result = new LinkedHashMap<ProxyNode, Rectangle>();
		Map<ProxyNode, Integer> rows = new HashMap<ProxyNode, Integer>();
		int x = 0;
		for (List<ProxyNode> column : byColumn) {
			int width = 0;
			int y = 0;
			for (ProxyNode node : column) {
				Dimension size = sizes.containsKey(node) ? sizes.get(node) : new Dimension(0, 0);
				// a node stays at least on the row of its first input
				for (ProxyNode in : node.getInputNodes()) {
					Integer row = rows.get(in);
					if (row != null && row > y && !(node.getModel() instanceof GroundRail)) {
						y = row;
						break;
					}
				}
				rows.put(node, y);
				int height = Math.max(size.height, node.getModel() instanceof PowerRail || node.getModel() instanceof GroundRail ? 0 : _minimumNodeLayoutHeight);
				result.put(node, new Rectangle(x, y, size.width, size.height));
				y += height + _verticalSpacing;
				width = Math.max(width, size.width);
			}
			x += width + _horizontalSpacing;
		}
		return result;
	}
}
