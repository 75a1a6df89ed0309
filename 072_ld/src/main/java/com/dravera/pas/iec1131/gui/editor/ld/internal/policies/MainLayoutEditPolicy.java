package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

/**
 * Layout policy of the whole diagram: a drop between the rungs adds a rung or a comment there;
 * the edit guesser decides which.
 */
public class MainLayoutEditPolicy extends RungLayoutEditPolicy {
}
