package com.dravera.pas.platform.report.customize.proposal.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;

/**
 * Make proposal item's from all reports which gets requests for the content proposal.
 *
 */
public class ReportProposalProvider implements IContentProposalProvider {

	private boolean filterProposals;
	private IContentProposal[] contentProposals;
	private IReportContentProposal[] proposalItems;

	/**
	 * Must be non-null before getProposals runs, which reads its length.
	 */
	public ReportProposalProvider(IReportContentProposal[] proposalItems) {
		this.proposalItems = proposalItems;
	}

	/*
	 * @see
	 * org.eclipse.jface.fieldassist.IContentProposalProvider#getProposals(java.lang.String, int)
	 */
	@Override
	public IContentProposal[] getProposals(String contents, int position) {
		List<IContentProposal> list = new ArrayList<IContentProposal>();

		// The filtered list is rebuilt on every call and never cached, because it depends on the
		// typed contents.
		if (filterProposals) {
			for (int i = 0; i < proposalItems.length; i++) {
				IReportContentProposal proposalItem = proposalItems[i];
				// Case-insensitive prefix match of the whole contents against the label; the
				// position argument is ignored. The length check keeps substring from throwing.
				// For example, "rep" matches "Report" but not "Re", and empty contents match every
				// item.
				if (proposalItem.getLabel().length() >= contents.length()
						&& proposalItem.getLabel().substring(0, contents.length()).equalsIgnoreCase(contents)) {
					list.add(createContentPropsal(proposalItem));
				}
			}
			return list.toArray(new IContentProposal[list.size()]);
		}
		// The unfiltered array is built once and reused; setProposals and setFiltering reset it to
		// null so it is rebuilt.
		if (contentProposals == null) {
			contentProposals = new IContentProposal[proposalItems.length];
			for (int i = 0; i < proposalItems.length; i++) {
				contentProposals[i] = createContentPropsal(proposalItems[i]);
			}

		}
		// Every unfiltered call returns the same array instance, so callers share it.
		return contentProposals;
	}

	private IContentProposal createContentPropsal(IReportContentProposal proposalItem) {
		String proposaLabel = proposalItem.getLabel();
		// A null content throws here. The image is dropped, and the content is stored as both
		// content and value.
		String proposalContent = proposalItem.getContent().toString();
		String proposalDesc = proposalItem.getDescription();
		int cursorPosition = proposalItem.getCursorPosition();
		return new ReportContentProposal(proposaLabel, proposalContent, proposalDesc, null, cursorPosition,
				proposalContent);
	}

	/**
	 * Set the proposals available for computation.
	 * 
	 * @param proposalItems
	 */
	public void setProposals(IReportContentProposal[] proposalItems) {
		this.proposalItems = proposalItems;
		this.contentProposals = null;
	}

	/**
	 * Set the flag indicating that the proposal popup should filter the proposals by the current contents.
	 * 
	 * @param filterProposals
	 *            {@code true} if the proposals should be filtered by the
	 *            current contents, and {@code false} otherwise.
	 */
	public void setFiltering(boolean filterProposals) {
		this.filterProposals = filterProposals;
		this.contentProposals = null;
	}

}
