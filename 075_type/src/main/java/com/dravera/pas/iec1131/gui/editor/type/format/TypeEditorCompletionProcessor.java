/*
 * Supplies completion proposals for the type editor. On normal typing, the candidates are every
 * type-syntax keyword, the standard hash keywords and an "ARRAY[0..n] OF" template, filtered
 * against the word before the caret. After a dot it offers nothing. The returned array is read
 * from the inherited _proposalList after filterProposalsForMatchingWords runs, not from the local
 * candidate list.
 */
package com.dravera.pas.iec1131.gui.editor.type.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.type.TypeEditorSyntaxProvider;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;

import java.util.ArrayList;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

public class TypeEditorCompletionProcessor extends A1131TextEditorCompletionProcessor
{

	/**
	 * @param sourceEditor
	 * @param contentAssistant
	 */
	public TypeEditorCompletionProcessor(ASourceEditor sourceEditor, A1131ContentAssistant contentAssistant)
	{
		super(sourceEditor, contentAssistant);
	}

	protected final ICompletionProposal[] computeNormalTypingCompletionProposals(IDocument doc, int offset,
	                AstController astCtrl)
	{
		ArrayList<Object> proposalList = new ArrayList<Object>();

		// Propose all syntax keywords and section keywords matching the preceding word
		proposalList.addAll(getAllSectionKeywords(null));

		// startOfWord and wordLength mark the text the chosen proposal replaces: with a word
		// starting at offset 10 and the caret at 13, wordLength is 3.
		int startOfWord = ContentAssistUtils.findWordStart(doc, offset);
		int wordLength = offset - startOfWord;
		String documentWord = ContentAssistUtils.getCurrentWord(doc, offset);

		filterProposalsForMatchingWords(proposalList, documentWord, startOfWord, wordLength);

		// Sorting happens after filtering, so only the surviving proposals are ordered.
		_proposalList.sort(new AlphabetComparator());
		return _proposalList.toArray(new ICompletionProposal[_proposalList.size()]);
	}

	/**
	 * Returns a list of all section keywords and system keywords.
	 * 
	 * @param pou - not used
	 * @return list of all allowed keywords
	 */
	protected final ArrayList<String> getAllSectionKeywords(POU pou)
	{
		// The pou argument is ignored. Keywords from the two providers and the template are
		// concatenated without removing duplicates.
		TypeEditorSyntaxProvider codeProvider = new TypeEditorSyntaxProvider();
		ArrayList<String> keywords = codeProvider.getAllSyntax();

		StandardHashKeywordProvider provider = new StandardHashKeywordProvider();
		keywords.addAll(provider.getKeywords());
		keywords.add("ARRAY[0..n] OF");
		return keywords;
	}
	
	protected final ICompletionProposal[] computeDotCompletionProposals(IDocument doc, int offset,
	                int closestNonWhiteSpaceChar, AstController astController)
	{
		// Member access after a dot gets no proposals here; the empty array, rather than null,
		// means no suggestions.
		return new ICompletionProposal[0];
	}
	
}
