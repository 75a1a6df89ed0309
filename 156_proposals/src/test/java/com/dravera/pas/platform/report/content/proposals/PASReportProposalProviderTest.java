/*
 * Sets the platform language to German, asks the provider for proposals with no active editor, and
 * expects exactly one proposal per PASContentProposal, in enum order. Each proposal must use its
 * tag as label and content, with the cursor at 0. Only the language and the HTML-encoded
 * application title carry values; the version is not checked, and all other placeholders must be
 * empty.
 */
package com.dravera.pas.platform.report.content.proposals;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import com.dravera.pas.platform.logic.ISSPConstants;
import com.dravera.pas.platform.report.content.proposals.PASReportProposalProvider.PASContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.util.WordWrapper;

public class PASReportProposalProviderTest {

	/** The report template's path: one proposal per placeholder, in order; without an editor the project ones stay empty. */
	@Test
	public void proposalsWithoutActiveEditorFillOnlyTheApplicationPlaceholders() {
		// The expected LANGUAGE value is derived from this setting: the display name of locale
		// "de".
		System.setProperty("osgi.nl", "de");
		IReportContentProposal[] proposals = new PASReportProposalProvider().getProposals(false);

		PASContentProposal[] placeholders = PASContentProposal.values();
		assertEquals(placeholders.length, proposals.length);
		for (int i = 0; i < placeholders.length; i++) {
			IReportContentProposal proposal = proposals[i];
			assertEquals(placeholders[i].getTag(), proposal.getLabel());
			assertEquals(placeholders[i].getTag(), proposal.getContent());
			assertEquals(0, proposal.getCursorPosition());
			switch (placeholders[i]) {
			case LANGUAGE:
				assertEquals(new Locale("de").getDisplayName(), proposal.getValue());
				break;
			case PAS_APPLICATION_TITLE:
				assertEquals(WordWrapper.encodeHTMLChars(ISSPConstants.APP_NAME), proposal.getValue());
				break;
			// The version's value is left unchecked.
			case PAS4000_VERSION:
				break;
			default:
				assertEquals(placeholders[i].name(), "", proposal.getValue());
			}
		}
	}
}
