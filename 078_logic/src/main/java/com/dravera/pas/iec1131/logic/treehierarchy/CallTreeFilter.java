package com.dravera.pas.iec1131.logic.treehierarchy;

/**
 * The call tree's filter: hides the calls of hidden (certified) function blocks and functions.
 */
public class CallTreeFilter extends CertifiedAndHiddenFilter {
}
