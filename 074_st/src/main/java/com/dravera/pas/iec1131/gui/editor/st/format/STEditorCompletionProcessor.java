package com.dravera.pas.iec1131.gui.editor.st.format;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.st.format.templates.StructuredTextTemplateProvider;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTemplateCompletionProcessor;

import java.util.ArrayList;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Completion processor providing content assist and template proposals
 * for the Structured Text Editor
 * 
 */
public class STEditorCompletionProcessor extends A1131TextEditorCompletionProcessor {
    
    
	/**
	 * @param ed
	 *            Source Editor on which ContentAssist will work.
	 */
	public STEditorCompletionProcessor(ASourceEditor ed,
            A1131ContentAssistant assistant) {
		super(ed, assistant);
		// The template processor is set after super(), so it is available to every proposal
		// computation of this instance.
		_templateCompletionProcessor = new SSPTemplateCompletionProcessor(
				new StructuredTextTemplateProvider());
	}
	
	/**
	 * 
	 *
	 * This method is invoked to compute the completions to be shown in the 
	 * context assist window (when OPEN_CONTEXT_ASSIST is invoked) or by the 
	 * content assistant(when OPEN_CONTENT_ASSIST is triggered) 
	 * 
	 * @param doc			Current document, which contains full source code of 
	 * 						the current editor
	 * 
	 * @param offset		Offset of the cursor from the beginning of the document 
	 * 
	 * @param closestNonWhiteSpaceChar	The character enclosing the brackets just opened i.e.(
	 * 
	 * @return ICompletionProposal[]	Array of possible completions
	 * 
	 * <ul>
	 * <li>* PROPOSAL_TYPE_REGULAR: generally, this type of proposal is added at 
	 * every point the method is called</li>
	 * 
	 * <li>PROPOSAL_TYPE_FB_INSTANCE: If the method is called above an FB declaration</li>
	 * 
	 * <li>PROPOSAL_TYPE_POU_INSTANCE: If the method is called above a POU declaration</li>
	 * 
	 * <li>PROPOSAL_TYPE_CALL_NO_PRESPACE: when the method is called after 
	 * a function name OR in the code area if no function name can be found 
	 * just before the '('. Then template proposals are not given</li>
	 * 
	 * <li>PROPOSAL_TYPE_CALL_WITH_SPACE: If the method is called when an FB Call is
	 * being typed i.e. >=1 spaces between function name and '('</li></ul>
	 * 
	 * Hence items that are generally added to the proposal list are suppressed 
	 * for PROPOSAL_TYPE_CALL_NO_PRESPACE and PROPOSAL_TYPE_CALL_WITH_SPACE 
	 * typically.
	 */
	// this method is invoked by the two utility classes - when OPEN_CONTENT_ASSIST is invoked 
	// as well as when OPEN_CONTEXT_ASSIST is invoked
	protected ICompletionProposal[] computeOpenBracketCompletionProposals(
			IDocument doc, int offset, int closestNonWhiteSpaceChar) {
		
		// Outside both an FB call and a function call, nothing is offered, not even templates.
		if (!isInFBCall(doc,offset) && !isInFunctionCall(doc,offset))
			return new ICompletionProposal[0];
		
		// Snapshot of the proposals already gathered in _proposalList.
		ICompletionProposal[] proposalArray = _proposalList.toArray(new ICompletionProposal[_proposalList.size()]);
		// Templates are computed one character before the cursor.
		ICompletionProposal[] templateProposals = _templateCompletionProcessor.computeCompletionProposals(getCurrentViewer(),offset-1);
		// Templates are prepended only for proposal types 0 and 4. They are passed first, ahead of
		// the regular proposals.
		if ((getProposalType() == 0)||(getProposalType() == 4))
		proposalArray = ContentAssistUtils.arrayConcat(templateProposals,proposalArray);		
		return proposalArray;
	}
	
	
	/**
	 * 
	 * This method returns a list of all keywords of the main body of a POU
	 * @param pou - the POU corresponding to the document
	 * @return a list of keywords from the body of the POU
	 */
	// This is invoked by A1131TextEditorCompletionProcessor, because of which, needs to be implemented here
	protected ArrayList<String> getAllSectionKeywords(POU pou){
		
		// The POU must be a ProgramImpl, or this cast fails.
		String pouType = ((ProgramImpl)pou).getType().getName();
		StructuredCodeSyntaxProvider codeProvider = new StructuredCodeSyntaxProvider(pouType);
		
	    // getAllSyntax returns a fresh list, so adding the hash keywords below leaves the
	    // provider's shared lists unchanged.
	    ArrayList<String> keywords = codeProvider.getAllSyntax();
		
		StandardHashKeywordProvider hashkey = new StandardHashKeywordProvider();
		keywords.addAll(hashkey.getKeywords());
		       
        return keywords;
        
	}
	
	// This is invoked by A1131TextEditorCompletionProcessor, because of which, needs to be implemented here
	protected boolean isCallToFbStatement(IDocument doc,int pos)
	{
		// Every position counts as an FB call statement here.
		return true;
	}
	
}
