package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

/**
 * A diagram figure made from its descriptor: size, colours, opacity, border and tool tip; it draws
 * its image (getFigureImage) and may carry a text label.
 */
public abstract class AbstractFigure extends Figure {

	private final DefaultFigureDescriptor _descriptor;
	private Label _label;
	private Font _font;

	public AbstractFigure(DefaultFigureDescriptor descriptor) {
		_descriptor = descriptor;
		if (descriptor != null) {
			if (descriptor.getSize() != null) {
				setSize(descriptor.getSize().getCopy());
			}
			if (descriptor.getForegroundColor() != null) {
				setForegroundColor(descriptor.getForegroundColor());
			}
			if (descriptor.getBackgroundColor() != null) {
				setBackgroundColor(descriptor.getBackgroundColor());
			}
			setOpaque(descriptor.isOpaque());
			if (descriptor.getBorder() != null) {
				setBorder(descriptor.getBorder());
			}
			if (descriptor.getToolTip() != null && descriptor.getToolTip().length() > 0) {
				setToolTip(new Label(descriptor.getToolTip()));
			}
		}
	}

	public DefaultFigureDescriptor getDescriptor() {
		return _descriptor;
	}

	/** @return the image drawn at the figure's top left, or null for none */
	protected Image getFigureImage() {
		return null;
	}

	/** @return the figure's text label, made and added on first use */
	public Label getLabel() {
		if (_label == null) {
			_label = new Label();
			if (_font == null) {
				FontData data = Display.getDefault().getSystemFont().getFontData()[0];
				_font = new Font(Display.getDefault(), data);
			}
			_label.setFont(_font);
			add(_label);
		}
		return _label;
	}

	public void setText(String text) {
		getLabel().setText(text);
	}

	/** Frees the label's font; call when the figure is no longer shown. */
	public void disposeFont() {
		if (_font != null && !_font.isDisposed()) {
			_font.dispose();
		}
		_font = null;
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		Image image = getFigureImage();
		if (image != null) {
			graphics.drawImage(image, getBounds().getTopLeft());
		}
	}
}
