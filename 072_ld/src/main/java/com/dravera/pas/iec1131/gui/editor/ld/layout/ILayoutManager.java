package com.dravera.pas.iec1131.gui.editor.ld.layout;

import com.dravera.pas.iec1131.gui.editor.ld.internal.model.ProxyNode;

import java.util.Map;

import org.eclipse.draw2d.geometry.Dimension;

/**
 * Places the nodes of one rung: from the power rail proxy and the preferred size of each node's
 * figure it gives each node its bounds (a draw2d Rectangle) in the rung's content pane.
 */
public interface ILayoutManager {

	Map<ProxyNode, ? extends Object> layout(ProxyNode powerRail, Map<ProxyNode, Dimension> sizes);
}
