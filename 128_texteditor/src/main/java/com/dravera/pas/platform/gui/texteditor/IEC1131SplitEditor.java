package com.dravera.pas.platform.gui.texteditor;

/**
 * This interface is used to identify an IEC1131 split editor.
 */
public interface IEC1131SplitEditor {

}
