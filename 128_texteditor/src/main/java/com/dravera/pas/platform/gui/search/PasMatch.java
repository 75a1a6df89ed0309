package com.dravera.pas.platform.gui.search;

/**
 * A place where a search matched inside an object of a project. TextSearchExtManager.openEditor
 * takes the matches to show when it opens the object's editor; the open-type dialog passes none.
 */
public class PasMatch {
}
