/*
 * A source viewer that can attach JFace field-assist content proposals to its text widget. Calling
 * setEnableContentAssist(true) gathers proposals from every provider registered with
 * ProposalProviderManager. It then builds a ContentProposalAdapter configured from the current
 * ContentProposalAdapterConfig. The proposal list and the config are read only at that moment, so
 * later changes need another enable call to take effect.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.customize.proposal.adapter.ContentProposalAdapterConfig;
import com.dravera.pas.platform.report.customize.proposal.internal.ReportProposalProvider;
import com.dravera.pas.platform.report.templates.proposal.ProposalProviderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.swt.widgets.Composite;

public class BlockTextEditor extends SourceViewer {

	/**
	 * Holds the last value passed to setEnableContentAssist, which is what isContentAssistEnabled
	 * reports.
	 */
	private boolean enableContentAssist = false;
	/**
	 * Null until content assist is first enabled, and replaced by a new adapter on every later
	 * enable.
	 */
	private ContentProposalAdapter proposalAdapter;
	/**
	 * Read only inside enableContentAssist, so the values it holds matter only when the adapter is
	 * built.
	 */
	private ContentProposalAdapterConfig proposalConfig = new ContentProposalAdapterConfig();

	public BlockTextEditor(Composite parent, IVerticalRuler ruler, int styles) {
		super(parent, ruler, styles);

	}

	public BlockTextEditor(Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler,
			boolean showAnnotationsOverview, int styles) {
		super(parent, verticalRuler, overviewRuler, showAnnotationsOverview, styles);

	}

	public boolean isContentAssistEnabled() {
		return enableContentAssist;
	}

	public void setEnableContentAssist(boolean enableContentAssist) {
		this.enableContentAssist = enableContentAssist;
		if (enableContentAssist) {
			enableContentAssist();
		}
	}

	/**
	 * Rebuilds the adapter from scratch: it snapshots the current proposals, wraps them in a
	 * ReportProposalProvider and applies every setting from proposalConfig.
	 */
	private void enableContentAssist() {
		// Any earlier adapter stays attached to the same text widget, so it is disabled first to
		// keep the old and new adapters from both responding to keystrokes.
		if (proposalAdapter != null) {
			proposalAdapter.setEnabled(false);
		}

		// The proposals are copied into a fixed array here, so providers registered after this
		// call are not seen until content assist is enabled again.
		List<IReportContentProposal> proposalList = getContentProposals();
		int proposalCount = proposalList.size();
		IReportContentProposal[] contentProposals = proposalList.toArray(new IReportContentProposal[proposalCount]);
		ReportProposalProvider proposalProvider = new ReportProposalProvider(contentProposals);
		proposalAdapter = new ContentProposalAdapter(getTextWidget(), proposalConfig.getControlContentAdapter(),
				proposalProvider, proposalConfig.getActivationKeystroke(),
				proposalConfig.getAutoActivationCharacters());
		// Filtering is set on the provider rather than the adapter, and it is applied when the
		// adapter next asks the provider for proposals.
		proposalProvider.setFiltering(proposalConfig.isFilterProposalEnabled());
		proposalAdapter.setPropagateKeys(proposalConfig.getPropagateKeys());
		if (proposalConfig.getProposalPopupFocus()) {
			proposalAdapter.setProposalPopupFocus();
		}

		proposalAdapter.setProposalAcceptanceStyle(proposalConfig.getProposalAcceptanceStyle());
		proposalAdapter.setLabelProvider(proposalConfig.getLabelProvider());

	}

	/**
	 * Merges the proposals of all registered providers in the order the manager returns them. It
	 * returns an empty list, never null, when there are no providers.
	 */
	private List<IReportContentProposal> getContentProposals() {

		List<IReportContentProposal> proposalList = new ArrayList<IReportContentProposal>();
		ProposalProviderManager proposalProviderMgr = ProposalProviderManager.getManager();
		IReportProposalProvider[] providers = proposalProviderMgr.getProposalProviders();

		if (providers == null || providers.length <= 0) {
			return proposalList;
		}

		for (IReportProposalProvider provider : providers) {
			IReportContentProposal[] proposals = provider.getProposals(false);
			// A provider that returns null or an empty array is skipped, so one provider with
			// nothing to offer does not stop the others.
			if (proposals == null || proposals.length <= 0) {
				continue;
			}

			proposalList.addAll(Arrays.asList(proposals));
		}
		return proposalList;
	}

	public ContentProposalAdapterConfig getContentProposalConfig() {
		return proposalConfig;
	}

	/**
	 * Replacing the config does not change an adapter that is already built; it applies from the
	 * next setEnableContentAssist(true).
	 */
	public void setContentProposalConfig(ContentProposalAdapterConfig proposalConfig) {
		this.proposalConfig = proposalConfig;
	}

	/**
	 * Reports false before content assist has ever been enabled, because no adapter exists yet.
	 */
	public boolean isProposalPopupOpen() {

		if (proposalAdapter != null) {
			return proposalAdapter.isProposalPopupOpen();
		}

		return false;
	}

}
