/*
 * Supplies content-assist proposals for a jump label cell editor: the label names returned by
 * LabelCompletionsGetter for the current POU, the edited ladder object and the typed text are
 * turned into proposals through the inherited convertToProposal.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.parts;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.logic.ld.contentAssist.LabelCompletionsGetter;

import java.util.ArrayList;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.fieldassist.IContentProposal;

public class JmpLabelEditManager extends ProposalEditManager{

	public JmpLabelEditManager(GraphicalEditPart source,
			CellEditorLocator locator, String initialLabelText) {
		super(source, locator, initialLabelText);
	}

	@Override
	protected IContentProposal[] getProposalsForContentAssist(String contents) {
		PLadderObject modelNode = getModelObjectFromGraphEditPart();
		LabelCompletionsGetter labelsGetter = new LabelCompletionsGetter();
		ArrayList<String> labels = labelsGetter.getLabelCompletions(LadderUtility.getPou(), modelNode, contents);
		// A null or empty result gives an empty array rather than null.
		if(labels == null || labels.isEmpty()) return new IContentProposal[0];
		IContentProposal proposals[] = new IContentProposal[labels.size()];
		int i = 0;
		for (String label : labels) {
			// Each label is converted with the typed contents, so the proposals keep the same
			// order as the returned labels.
			proposals[i] = convertToProposal(label, null, true, contents);
			i++;
		}
		return proposals;
	}
}
