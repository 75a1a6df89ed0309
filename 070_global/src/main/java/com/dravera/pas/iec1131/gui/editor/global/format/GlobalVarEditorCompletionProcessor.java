/*
 * Computes content-assist proposals for the global variable editor, reusing the matching and
 * proposal machinery of A1131TextEditorCompletionProcessor. On normal typing it builds one
 * candidate list from the global-section syntax, the standard keywords, two ARRAY templates and
 * the data types known to the AST controller. It then lets the inherited matcher turn that list
 * into proposals and sorts them alphabetically. Completion after a dot gives the same result as
 * normal typing.
 */
package com.dravera.pas.iec1131.gui.editor.global.format;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.AlphabetComparator;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

public class GlobalVarEditorCompletionProcessor extends A1131TextEditorCompletionProcessor
{

    public GlobalVarEditorCompletionProcessor(ASourceEditor ed,
            A1131ContentAssistant assistant)
    {
        super(ed, assistant);
    }

    @Override
    protected ICompletionProposal[] computeNormalTypingCompletionProposals(IDocument doc,
            int offset, AstController astCtrl)
    {
        ArrayList<Object> proposals = new ArrayList<Object>();

        // Null is passed because getAllSectionKeywords ignores its pou argument; this step adds
        // the keywords, the standard types and TRUE/FALSE.
        proposals.addAll(getAllSectionKeywords(null));
        StandardHashKeywordProvider provider = new StandardHashKeywordProvider();
        proposals.addAll(provider.getKeywords());

        // The templates keep the literal n bounds for the user to replace.
        proposals.add("ARRAY[0..n] OF"); //$NON-NLS-1$
        proposals.add("ARRAY[0..n,0..n] OF"); //$NON-NLS-1$

        proposals.addAll(getAllDataTypes(astCtrl));


        // Candidates are not deduplicated before matching.
        varSectionProposalMatcher(doc, offset, proposals);

        // The array comes from the inherited _proposalList, not from proposals, so it holds what
        // the matcher call above produced for this document and offset.
        ICompletionProposal[] proposalArray = _proposalList
                .toArray(new ICompletionProposal[_proposalList.size()]);

        /* Sort the proposals and return as list of completion proposals */
        Arrays.sort(proposalArray, new AlphabetComparator());
        return proposalArray;
    }

    @SuppressWarnings("unused")
    protected ArrayList<String> getAllSectionKeywords(POU pou)
    {
        GlobalVarCodeSyntaxProvider codeProvider = new GlobalVarCodeSyntaxProvider();
        ArrayList<String> keywords = codeProvider.getAllSyntax();

        return keywords;
    }


    @Override
    protected ICompletionProposal[] computeDotCompletionProposals(IDocument doc, int offset,
            int closestNonWhiteSpaceChar, AstController astCtlr)
    {
        // closestNonWhiteSpaceChar is ignored, so after a dot the same candidates are matched as
        // for normal typing.
        return computeNormalTypingCompletionProposals(doc, offset, astCtlr);
    }


}
