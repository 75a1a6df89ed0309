/*
 * Places a text cell editor over a figure: the editor is sized from the text's preferred size plus
 * padding and aligned left, centered or right against the figure's absolute bounds, with the
 * alignment taken from a ULabel figure and centered for any other figure.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Text;

public class LadderCellEditorLocator implements CellEditorLocator {
		
		private IFigure _figure;
	
		public LadderCellEditorLocator(IFigure figure){
			_figure = figure;		
		}

		@Override
		public void relocate(CellEditor celleditor) {
			Text text = (Text)celleditor.getControl();
			Point prefferedSize = text.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			// A copy is taken so that translateToAbsolute below does not change the figure's own
			// bounds.
			Rectangle figureBounds = _figure.getBounds().getCopy();
			int alignment = PositionConstants.CENTER; 
			if(_figure instanceof ULabel){
				ULabel l = (ULabel)_figure;
				alignment =  l.getLabelAlignment();		
			}
			_figure.translateToAbsolute(figureBounds);
			
			// Padding is 10 pixels wide and 2 high; a preferred size of 40 by 15 gives a 50 by 17
			// editor.
			int cellWidth = prefferedSize.x+10;
			int cellHeight = prefferedSize.y+2;
			switch (alignment) {
			case PositionConstants.LEFT:
				text.setBounds(figureBounds.x,
							   figureBounds.y,
							   cellWidth,
							   cellHeight);
				break;

			case PositionConstants.CENTER:
				// Centers horizontally: a figure at x 100 with width 100 and a 50-wide editor puts
				// the editor at x 125; a wider editor gets a negative offset and overhangs both
				// sides.
				text.setBounds(figureBounds.x+(figureBounds.width-cellWidth)/2,
							   figureBounds.y,
							   cellWidth,
							   cellHeight);
				break;
				
			// The right edge of the editor lines up with the figure's right edge; any alignment
			// other than these three leaves the editor's bounds unchanged.
			case PositionConstants.RIGHT:
				text.setBounds(figureBounds.getTopRight().x - cellWidth,
							   figureBounds.y,
							   cellWidth,
							   cellHeight);
				break;
			}
		}	
	}
