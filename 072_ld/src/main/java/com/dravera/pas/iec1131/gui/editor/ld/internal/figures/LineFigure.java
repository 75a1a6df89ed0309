package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Polyline;

/**
 * The short line of an output pin of a call.
 */
public class LineFigure extends Polyline {
}
