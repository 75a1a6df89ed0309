/*
 * A button-style clickable whose content is one opaque text label; only the text constructor
 * installs that label as content, and init gives the button the standard button background colour.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Clickable;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;

public class FoldButton extends Clickable {
	
	private Label _label = new Label();
	
	public FoldButton() {
	
		setStyle(Clickable.STYLE_BUTTON);
	}
	
	public FoldButton(String text) {
	
		this();
		setContents(_label);
		_label.setText(text);
		_label.setOpaque(true);
	}
	
	public void setText(String text) {
		
		_label.setText(text);
	}
	
	protected void init() {

		super.init();
		setBackgroundColor(ColorConstants.button);
	}
	
	public Label getLabel() {
		
		return _label;
	}
}
