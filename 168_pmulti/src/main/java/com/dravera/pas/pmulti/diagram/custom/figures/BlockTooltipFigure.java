/*
 * Builds a tooltip as a vertical stack of rows: a bold name row and, when a mapping is given, a
 * smaller mapping row below it.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ToolbarLayout;

public class BlockTooltipFigure extends Figure {

	public BlockTooltipFigure(String name, String type, String mapping) {

		this.setBorder(new MarginBorder(4));
		this.setLayoutManager(new ToolbarLayout(false)); // vertical

		Figure labels = new Figure();
		labels.setLayoutManager(new ToolbarLayout(true)); // horizontal

		String labelString = name;

		// A null or empty type leaves just the name; name "x" with type "int" gives "x : int".
		if (type != null && !type.isEmpty())
			labelString += " : " + type;

		Label nameLabel = new Label(labelString);
		nameLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontBold"));

		labels.add(nameLabel);

		add(labels);

		// Only null is skipped, so an empty mapping string still adds a row.
		if (mapping != null) {
			Figure mappingLabels = new Figure();
			mappingLabels.setLayoutManager(new ToolbarLayout(true));

			Label mappingLabel = new Label(mapping);

			mappingLabel.setFont(PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall"));

			mappingLabels.add(mappingLabel);

			add(mappingLabels);

		}

	}

}
