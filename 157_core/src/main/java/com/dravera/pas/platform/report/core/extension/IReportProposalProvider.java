/*
 * Supplies an array of report content proposals, selected by the boolean argument.
 */
package com.dravera.pas.platform.report.core.extension;

public interface IReportProposalProvider 
{	
	IReportContentProposal[] getProposals(boolean all);
}
