/*
 * Base for quick-fix proposals: holds the row text and image, both fixed when the object is built.
 */
package com.dravera.pas.iec1131.gui.editor.ld.actions;

import org.eclipse.swt.graphics.Image;

public abstract class QuickFixProposal {
    private String _text;
    private Image _image;


    protected QuickFixProposal(String text, Image image) {
	_text = text;
	_image = image;
    }


    public String getText() {
	return _text;
    }


    public Image getImage() {
	return _image;
    }
}
