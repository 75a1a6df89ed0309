/*
 * Draws a header strip, 20 pixels high and as wide as the grid layout, that shows the diagram name
 * followed by a small downward triangle. Each paint recomputes the strip's size, its background
 * (the active-editor color while the editor has focus, otherwise white), the text position, and
 * the triangle's bounds. The text position follows the canvas's horizontal scroll. Pressing the
 * triangle opens a pop-up menu with one TypeInstDropDownAction per execution: the page's component
 * block type first, then every instance of each of its compound blocks.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.pmulti.diagram.custom.gui.common.ColorFactory;
import com.dravera.pas.pmulti.diagram.custom.gui.common.FontFactory;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.page.actions.TypeInstDropDownAction;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.Triangle;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;

public class TypeInstanceLayer extends Layer {

	/**
	 * Child figure that acts as the drop-down button; it is repositioned on every paint so that it
	 * sits just after the drawn name.
	 */
	Triangle arrow;

	private PmultiDiagramEditor _editor = null;
	private String _diagramName = "";

	public TypeInstanceLayer(PmultiDiagramEditor pmultiDiagramEditor) {

		_editor = pmultiDiagramEditor;
		arrow = new Triangle();
		arrow.setDirection(PositionConstants.SOUTH);
		arrow.setBackgroundColor(ColorFactory.BLACK());
		add(arrow);
		
		arrow.addMouseListener(new MouseListener(){

			@Override
			public void mouseDoubleClicked(MouseEvent me) {

			}

			@Override
			public void mousePressed(MouseEvent me) {
				System.out.println("here");
				Page currPage = (Page) _editor.getDiagram().getElement();
				currPage.getName();
				final ComponentBlockType cbt = currPage.getCbType();

				// The type itself followed by all instances of its component blocks
				EList<IMExecution> eList = new BasicEList<IMExecution>();
				// The type's own execution is added first, so it heads the menu; the instances
				// follow in the order of the compound blocks.
				eList.add(cbt.getWrappedObject());
				for (CompoundBlock cb : cbt.getComponentBlocks())
				{
					eList.addAll(cb.getInstances());
				}
				
				final EList<IMExecution> blockList = eList;
				final PmultiDiagramEditor editor = _editor;
				MenuManager popUpMenu = new MenuManager();
				Menu menu = popUpMenu.createContextMenu(Display.getCurrent().getActiveShell());
				
				// Entries are built only when the menu is about to show, from the list that was
				// captured when the mouse was pressed.
				IMenuListener listner = new IMenuListener() {
					public void menuAboutToShow(IMenuManager manager) {
						
						for(IMExecution instBlock : blockList)
						{
							manager.add(new TypeInstDropDownAction(instBlock.getLink(), instBlock.getInterfaceName(), editor));
						}
					} 
				};
				
				popUpMenu.addMenuListener(listner);

				menu.setVisible(true);
			}

			@Override
			public void mouseReleased(MouseEvent me) {

			}

		});
	}

	protected void paintFigure(Graphics graphics) {

		super.paintFigure(graphics);

		int dWidth = getDiagramWidth();
		// The size is reapplied on every paint so that the strip follows the current grid
		// settings.
		setSize(dWidth, 20);
		setFont(FontFactory.TypeInstanceLabelFont());
		if (_editor.hasFocus()) {
			// The color is set only when it differs, because setting a figure color requests a
			// repaint; it is applied to the fill from the next paint onward.
			if (this.getBackgroundColor() != ColorFactory.ActiveEditorColor()) {
				setBackgroundColor(ColorFactory.ActiveEditorColor());
			}
		} else {
			if (this.getBackgroundColor() != ColorFactory.WHITE()) {
				setBackgroundColor(ColorFactory.WHITE());
			}
		}

		Rectangle r = new Rectangle(0, 0, dWidth, 20);
		graphics.fillRectangle(r);

		FontMetrics fm = graphics.getFontMetrics();
		int width = fm.getAverageCharWidth();
		// Estimates the text's pixel width from the average character width; for example, an
		// 8-character name at 7 px per character gives 8*7+10 = 66, so the 12x12 triangle starts
		// 66 px right of the text and 5 px lower.
		int textWidth = getDiagramName().length() * width + 10;
		int x = getTextPosition().x;
		int y = getTextPosition().y;
		
		Rectangle rec = new Rectangle(x + textWidth, y + 5, 12, 12);
		arrow.setBounds(rec);
		
		graphics.drawText(getDiagramName(), getTextPosition());
		if (this.getForegroundColor() != ColorConstants.black) {
			setForegroundColor(ColorConstants.black);
		}
	}

	protected void paintBorder(Graphics graphics) {
		super.paintBorder(graphics);
	}

	private int getDiagramWidth() {
		// Sum of two input/output columns, each grid column's block width plus its gap, one extra
		// gap, and 5 px. For example, widths of 50, 4 columns, blocks of 100, and gaps of 20 give
		// 100+480+20+5 = 605.
		return (2 * GridLayoutProvider.getInputOutputWidth()
				+ (GridLayoutProvider.getNumCols() * (GridLayoutProvider.getStandardBlockWidth() + GridLayoutProvider
						.getStandardGapX())) + GridLayoutProvider.getStandardGapX() + 5);
	}

	public String getDiagramName() {
		// Prefers the name of the block that the page edit part refers to, and falls back to the
		// page's own name; the result is stored in _diagramName on each call.
		PageEditPart pep = (PageEditPart) _editor.getViewer().getRootEditPart().getContents();
		if (pep.getTypeOrInstanceReferredTBlock() != null) {
			_diagramName = pep.getTypeOrInstanceReferredTBlock().getName();
		} else {
			_diagramName = ((Page) _editor.getDiagram().getElement()).getName();
		}
		return _diagramName;
	}

	private Point getTextPosition() {
		Point pt = new Point(15, 5);

		PageEditPart pep = (PageEditPart) _editor.getViewer().getRootEditPart().getContents();
		Composite pepComposite = (Composite) pep.getViewer().getControl();
		FigureCanvas canvas = (FigureCanvas) (Object) pepComposite;
		// Scaling y by 0.0 always makes y zero, while x is the viewport's horizontal scroll times
		// 1.15. With the added 20, a scroll of 100 puts the text near x = 135.
		Point relPost = canvas.getViewport().getViewLocation().scale(1.15, 0.0);
		pt = new Point(relPost.x + 20, relPost.y);

		return pt;
	}
}
