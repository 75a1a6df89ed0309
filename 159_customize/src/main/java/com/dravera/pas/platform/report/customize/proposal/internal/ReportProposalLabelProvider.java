/*
 * Supplies the popup text and icons for proposal items. An IReportContentProposal element shows
 * its own label and image. Any other element, and null, which fails the instanceof test, gets the
 * LabelProvider defaults.
 */
package com.dravera.pas.platform.report.customize.proposal.internal;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The Report proposal label provider will return the label, image for the proposal items.
 *
 */
public class ReportProposalLabelProvider extends LabelProvider {

	/*
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof IReportContentProposal) {
			IReportContentProposal proposal = (IReportContentProposal) element;
			return proposal.getLabel();
		}
		// The base getText returns the element's toString, or an empty string for null.
		return super.getText(element);
	}

	/*
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		if (element instanceof IReportContentProposal) {
			IReportContentProposal proposal = (IReportContentProposal) element;
			return proposal.getImage();
		}
		return super.getImage(element);
	}
}
