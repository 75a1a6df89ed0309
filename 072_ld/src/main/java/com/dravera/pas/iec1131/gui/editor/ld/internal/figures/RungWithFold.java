package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ToolbarLayout;

/**
 * A rung with a fold button above it: the button shows the rung's number and label and folds
 * (hides) or unfolds the rung's nodes. Without the fold button only the rung is shown.
 */
public class RungWithFold extends Figure {

	private final RungFigure _rungFigure = new RungFigure();
	private final FoldButton _foldButton = new FoldButton("");

	public RungWithFold(boolean withFoldButton) {
		ToolbarLayout layout = new ToolbarLayout(false);
		layout.setStretchMinorAxis(true);
		setLayoutManager(layout);
		if (withFoldButton) {
			_foldButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					_rungFigure.setVisible(!_rungFigure.getCenter().isVisible());
				}
			});
			add(_foldButton);
		}
		add(_rungFigure);
	}

	public RungFigure getRungFigure() {
		return _rungFigure;
	}

	public FoldButton getFoldButton() {
		return _foldButton;
	}
}
