/*
 * Kinds of quick fix; QuickFixProposal.apply picks its action by this value.
 */
package com.dravera.pas.iec1131.gui.quickfix;

public enum QuickFixProposalType {
	UNDECLARED_VARIABLE,
	UNDECLARED_DDT,
	UNDECLARED_FB,
	CRULE_SUPPRESSION
}
