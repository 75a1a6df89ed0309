/*
 * Paints a cabinet node as a single status image chosen from the variant and coating flag given at
 * construction. It also remembers which image it painted so that getImage can report it.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.internal.figures.DiamondFigure;
import org.eclipse.swt.graphics.Image;

/**
 * Diagram figure Cabinet + Coating
 */
public class CabinetCoatingNodeFigure extends DiamondFigure {

	private VariantType _variant;
	private boolean _coatingCompromised;
	private Image _image = null;;

	public CabinetCoatingNodeFigure(Dimension size, VariantType variant, boolean coatingCompromised) {
		super(size);

		_variant = variant;
		_coatingCompromised = coatingCompromised;

	}

	/**
	 * @return the image drawn by the last paint, or null
	 */
	public Image getImage() {
		return _image;
	}

	/**
	 * Draws only the chosen image, 5 pixels in from the top-left of the bounds, without calling
	 * the superclass paint. A variant other than rail or rugged draws nothing and leaves getImage
	 * returning null.
	 */
	protected void paintFigure(Graphics graphics) {

		Rectangle r = new Rectangle();
		r.x = this.bounds.x;
		r.y = this.bounds.y;
		r.width = this.bounds.width - 1;
		r.height = this.bounds.height - 1;

		// Reset on every paint so getImage never reports an image left over from an earlier paint.
		_image = null;

		if (_variant == VariantType.RAIL_VARIANT) {

			if (_coatingCompromised) {
				_image = HwconfigImageUtils.getInstance().getImage("railTrackPartialWarning");
				graphics.drawImage(_image, r.x + 5, r.y + 5);
			} else {
				_image = HwconfigImageUtils.getInstance().getImage("railTrack");
				graphics.drawImage(_image, r.x + 5, r.y + 5);
			}
		} else if (_variant == VariantType.RUGGED_VARIANT) {
			if (_coatingCompromised) {
				_image = HwconfigImageUtils.getInstance().getImage("ruggedPartial");
				graphics.drawImage(_image, r.x + 5, r.y + 5);
			} else {
				_image = HwconfigImageUtils.getInstance().getImage("rugged");
				graphics.drawImage(_image, r.x + 5, r.y + 5);
			}

		}

	}
}
