package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

/**
 * A shape edit part made from its descriptor: its main figure holds the primary shape
 * (createNodeShape), and its border items are adjusted (adjustBorderItemFigure) as they are added.
 */
public abstract class DefaultEditPart extends AbstractBorderedShapeEditPart {

	private static final Dimension DEFAULT_SIZE = new Dimension(40, 40);

	private final DefaultEditPartDescriptor _descriptor;

	/** The computed place of each border item, by its id (see setBoundsMap). */
	private Map<String, BorderItemParametersHolder> _boundsMap = new HashMap<String, BorderItemParametersHolder>();

	/** The figure the part shows inside its border. */
	protected IFigure primaryShape;

	public DefaultEditPart(View view, DefaultEditPartDescriptor descriptor) {
		super(view);
		_descriptor = descriptor;
	}

	public DefaultEditPartDescriptor getDescriptor() {
		return _descriptor;
	}

	public IFigure getPrimaryShape() {
		return primaryShape;
	}

	@Override
	protected NodeFigure createMainFigure() {
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		if (shape != null) {
			figure.add(shape);
		}
		return figure;
	}

	/** The plate holding the shape, of the descriptor's size. */
	protected NodeFigure createNodePlate() {
		NodeFigure plate = new NodeFigure();
		DefaultFigureDescriptor figureDescriptor = _descriptor == null ? null : _descriptor.getFigureDescriptor();
		Dimension size = figureDescriptor != null && figureDescriptor.getSize() != null ? figureDescriptor.getSize() : DEFAULT_SIZE;
		plate.setPreferredSize(size.getCopy());
		return plate;
	}

	/**
	 * The primary shape: an instance of the descriptor's figure class, made with the descriptor.
	 */
	protected IFigure createNodeShape() {
		DefaultFigureDescriptor figureDescriptor = _descriptor == null ? null : _descriptor.getFigureDescriptor();
		if (figureDescriptor != null && figureDescriptor.getFigureClass() != null
				&& IFigure.class.isAssignableFrom(figureDescriptor.getFigureClass())) {
			try {
				primaryShape = (IFigure) figureDescriptor.getFigureClass().getConstructor(DefaultFigureDescriptor.class)
						.newInstance(figureDescriptor);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make the figure " + figureDescriptor.getFigureClass(), e); //$NON-NLS-1$
			}
		}
		return primaryShape;
	}

	/** The image the descriptor names. */
	protected String getImageName() {
		return _descriptor == null || _descriptor.getFigureDescriptor() == null ? null : _descriptor.getFigureDescriptor().getImageName();
	}

	/** The tool tip the descriptor gives. */
	protected String getToolTip() {
		return _descriptor == null || _descriptor.getFigureDescriptor() == null ? null : _descriptor.getFigureDescriptor().getToolTip();
	}

	/**
	 * Called for each border item figure as it is added, with the element it shows; subclasses place
	 * and size it.
	 */
	public void adjustBorderItemFigure(Object itemId, IBorderItemFigure itemFigure) {
	}

	@Override
	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {
		IFigure itemFigure = borderItemEditPart.getFigure();
		if (itemFigure instanceof IBorderItemFigure) {
			Object itemId = borderItemEditPart.getModel() instanceof View ? ((View) borderItemEditPart.getModel()).getElement() : null;
			adjustBorderItemFigure(itemId, (IBorderItemFigure) itemFigure);
			if (((IBorderItemFigure) itemFigure).getLocator() != null && borderItemEditPart instanceof AbstractBorderItemEditPart) {
				((AbstractBorderItemEditPart) borderItemEditPart).setBorderItemLocator(((IBorderItemFigure) itemFigure).getLocator());
			}
		}
		super.addBorderItem(borderItemContainer, borderItemEditPart);
	}

	public Map<String, BorderItemParametersHolder> getBoundsMap() {
		return _boundsMap;
	}

	public void setBoundsMap(Map<String, BorderItemParametersHolder> boundsMap) {
		_boundsMap = boundsMap;
	}

	/** The semantic elements shown by this part's border items, in the order of its children. */
	public List<Object> getSemanticBorderElements() {
		List<Object> elements = new ArrayList<Object>();
		for (Object child : getChildren()) {
			if (child instanceof IBorderItemEditPart && ((IBorderItemEditPart) child).getModel() instanceof View) {
				elements.add(((View) ((IBorderItemEditPart) child).getModel()).getElement());
			}
		}
		return elements;
	}

	/** Where one border item goes on its owner: its size, the side (PositionConstants) and its position. */
	public static class BorderItemParametersHolder {
		private final DefaultEditPart _owner;
		private final Dimension _size;
		private final int _side;
		private final Point _position;

		public BorderItemParametersHolder(DefaultEditPart owner, Dimension size, int side, Point position) {
			_owner = owner;
			_size = size;
			_side = side;
			_position = position;
		}

		public DefaultEditPart getOwner() {
			return _owner;
		}

		public Dimension getSize() {
			return _size;
		}

		public int getSide() {
			return _side;
		}

		public Point getPosition() {
			return _position;
		}
	}
}
