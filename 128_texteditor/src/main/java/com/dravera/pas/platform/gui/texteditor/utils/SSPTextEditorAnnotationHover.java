package com.dravera.pas.platform.gui.texteditor.utils;

import org.eclipse.jface.text.source.DefaultAnnotationHover;

/**
 * The ruler hover of the source editors: it shows the messages of the annotations (problems) on
 * the hovered line.
 */
public class SSPTextEditorAnnotationHover extends DefaultAnnotationHover {

	public SSPTextEditorAnnotationHover() {
		super();
	}
}
