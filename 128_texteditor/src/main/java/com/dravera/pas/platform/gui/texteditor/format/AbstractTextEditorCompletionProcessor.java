package com.dravera.pas.platform.gui.texteditor.format;

import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * Abstract class for an <code>AbstractTextEditorCompletionProcessor</code>. 
 * This is the basis user friendly implementation of an <code>IContentAssistProcessor</code>.
 */
public abstract class AbstractTextEditorCompletionProcessor implements IContentAssistProcessor {

	/**
	 * Computes the completion proposals for content assist.
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#computeCompletionProposals(org.eclipse.jface.text.ITextViewer, int)
	 */
	public abstract ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int documentOffset);

	/**
	 * Computes the context information for content assist.
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#computeContextInformation(org.eclipse.jface.text.ITextViewer, int)
	 */
	public abstract IContextInformation[] computeContextInformation(ITextViewer viewer, int documentOffset);

	/**
	 * Returns which characters trigger the auto completion.
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
	 */
	public abstract char[] getCompletionProposalAutoActivationCharacters();

	/**
	 * Returns which characters trigger the context information activation.
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getContextInformationAutoActivationCharacters()
	 */
	public abstract char[] getContextInformationAutoActivationCharacters();

	/**
	 * Returns the error message for this content assist.
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getErrorMessage()
	 */
	public abstract String getErrorMessage();

	/**
	 * Returns the context information validator for this content assist.
	 * 
	 * (non-Javadoc)
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getContextInformationValidator()
	 */
	public abstract IContextInformationValidator getContextInformationValidator();
}
