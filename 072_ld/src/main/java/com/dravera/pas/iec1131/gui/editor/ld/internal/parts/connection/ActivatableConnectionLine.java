package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.PolylineConnection;

/**
 * A ladder connection line that can be activated (selected, ready to be deleted). An active line
 * is drawn dashed; in the valid style when deleting it keeps the rung well formed.
 */
public class ActivatableConnectionLine extends PolylineConnection implements IZOrderedConnection {

	public static final String VALID_ACTIVE_LINE_STYLE = "valid";
	public static final String INVALID_ACTIVE_LINE_STYLE = "invalid";

	private boolean _active = false;
	private String _activeLineStyle = VALID_ACTIVE_LINE_STYLE;

	public boolean isActive() {
		return _active;
	}

	public void setActive(boolean active, String activeLineStyle) {
		_active = active;
		_activeLineStyle = activeLineStyle;
		setLineStyle(active ? Graphics.LINE_DASH : Graphics.LINE_SOLID);
		setForegroundColor(active && INVALID_ACTIVE_LINE_STYLE.equals(activeLineStyle) ? ColorConstants.red : ColorConstants.black);
		repaint();
	}

	public String getActiveLineStyle() {
		return _activeLineStyle;
	}

	/** Active lines are painted on top of the others. */
	@Override
	public int getZOrder() {
		return _active ? 1 : 0;
	}
}
