package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.AbstractTextEditorCompletionProcessor;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTemplateCompletionProcessor;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;

/**
 * The content assist of the IEC 61131 text editors: after '.' the dot proposals, after '(' the
 * open bracket proposals (call templates), else the section keywords starting with the word
 * typed. The language editors override the kinds they offer.
 */
public abstract class A1131TextEditorCompletionProcessor extends AbstractTextEditorCompletionProcessor {

	/** Status words of an IL function block call. */
	protected static final String CAL = "CAL"; //$NON-NLS-1$
	protected static final String CALC = "CALC"; //$NON-NLS-1$
	protected static final String CALCN = "CALCN"; //$NON-NLS-1$

	protected final ASourceEditor _editor;
	protected final A1131ContentAssistant _assistant;
	protected SSPTemplateCompletionProcessor _templateCompletionProcessor;
	/** The keyword proposals for the word at the offset of the last request. */
	protected List<ICompletionProposal> _proposalList = new ArrayList<ICompletionProposal>();
	private ITextViewer _currentViewer;

	public A1131TextEditorCompletionProcessor(ASourceEditor ed, A1131ContentAssistant assistant) {
		_editor = ed;
		_assistant = assistant;
	}

	@Override
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset) {
		_currentViewer = viewer;
		IDocument doc = viewer.getDocument();
		int closest = closestNonWhiteSpaceChar(doc, offset);
		String word = wordBefore(doc, offset);
		_proposalList = new ArrayList<ICompletionProposal>();
		Object pou = _editor.getPOU();
		if (pou instanceof POU) {
			for (String keyword : getAllSectionKeywords((POU) pou)) {
				if (keyword.toUpperCase().startsWith(word.toUpperCase())) {
					_proposalList.add(new CompletionProposal(keyword, offset - word.length(), word.length(),
							keyword.length()));
				}
			}
		}
		// The AST of the POU's project gives the data types and global variables proposed.
		AstController astCtrl = pou instanceof POU
				? AstControllerFactory.getInstance().getAstController(((POU) pou).getProject()) : null;
		if (closest >= 0 && doc.get().charAt(closest) == '.') {
			return computeDotCompletionProposals(doc, offset, closest, astCtrl);
		}
		if (closest >= 0 && doc.get().charAt(closest) == '(') {
			return computeOpenBracketCompletionProposals(doc, offset, closest);
		}
		return computeNormalTypingCompletionProposals(doc, offset, astCtrl);
	}

	protected ICompletionProposal[] computeNormalTypingCompletionProposals(IDocument doc, int offset,
			AstController astCtrl) {
		return _proposalList.toArray(new ICompletionProposal[_proposalList.size()]);
	}

	protected ICompletionProposal[] computeDotCompletionProposals(IDocument doc, int offset,
			int closestNonWhiteSpaceChar, AstController astCtrl) {
		return new ICompletionProposal[0];
	}

	protected ICompletionProposal[] computeOpenBracketCompletionProposals(IDocument doc, int offset,
			int closestNonWhiteSpaceChar) {
		return new ICompletionProposal[0];
	}

	/** @return the keywords of the POU's section */
	protected abstract ArrayList<String> getAllSectionKeywords(POU pou);

	/** @return whether the statement at pos calls a function block; none in the declaration editors */
	protected boolean isCallToFbStatement(IDocument doc, int pos) {
		return false;
	}

	/** @return the POU of the editor */
	protected POU getPou() {
		return (POU) _editor.getPOU();
	}

	/** @return the library and user defined data types of the AST (the elementary ones are keywords) */
	protected ArrayList<String> getAllDataTypes(AstController astCtrl) {
		return astCtrl == null ? new ArrayList<String>() : new AvailableDataTypesGetter(astCtrl).getAllDTsExceptPOUs(false);
	}

	/** @return the display names of the project's POUs of the given type */
	protected ArrayList<String> getPOUNames(ProgramType type, AstController astCtrl, IPasProject pasProject) {
		ArrayList<String> names = new ArrayList<String>();
		for (Object o : pasProject.getModel().getAllNestedChildren(Program.class)) {
			if (type.equals(((Program) o).getType())) {
				names.add(((Program) o).getDisplayName());
			}
		}
		return names;
	}

	/** Makes {@link #_proposalList} the proposals that start with the word ending at the offset. */
	protected void varSectionProposalMatcher(IDocument doc, int offset, ArrayList<Object> proposals) {
		String word = wordBefore(doc, offset);
		filterProposalsForMatchingWords(proposals, word, offset - word.length(), word.length());
	}

	/**
	 * Makes {@link #_proposalList} a proposal replacing the word for each text that starts with it
	 * (case ignored).
	 */
	protected void filterProposalsForMatchingWords(ArrayList<Object> proposals, String word, int startOfWord,
			int wordLength) {
		_proposalList = new ArrayList<ICompletionProposal>();
		for (Object proposal : proposals) {
			String text = String.valueOf(proposal);
			if (text.toUpperCase().startsWith(word.toUpperCase())) {
				_proposalList.add(new CompletionProposal(text, startOfWord, wordLength, text.length()));
			}
		}
	}

	/** @return whether the offset follows the opening bracket of a function block call */
	protected boolean isInFBCall(IDocument doc, int offset) {
		int bracket = closestNonWhiteSpaceChar(doc, offset);
		return bracket >= 0 && doc.get().charAt(bracket) == '(' && isCallToFbStatement(doc, bracket);
	}

	/** @return whether the offset follows the opening bracket of a call of a function */
	protected boolean isInFunctionCall(IDocument doc, int offset) {
		int bracket = closestNonWhiteSpaceChar(doc, offset);
		return bracket > 0 && doc.get().charAt(bracket) == '(' && !wordBefore(doc, bracket).isEmpty()
				&& !isCallToFbStatement(doc, bracket);
	}

	/** @return the kind of proposals shown: 0 for all */
	protected int getProposalType() {
		return 0;
	}

	protected ITextViewer getCurrentViewer() {
		return _currentViewer;
	}

	private static int closestNonWhiteSpaceChar(IDocument doc, int offset) {
		try {
			for (int i = offset - 1; i >= 0; i--) {
				if (!Character.isWhitespace(doc.getChar(i))) {
					return i;
				}
			}
		}
		catch (BadLocationException e) {
			// none before the offset
		}
		return -1;
	}

	private static String wordBefore(IDocument doc, int offset) {
		String text = doc.get();
		int start = Math.min(offset, text.length());
		while (start > 0 && (Character.isLetterOrDigit(text.charAt(start - 1)) || text.charAt(start - 1) == '_')) {
			start--;
		}
		return text.substring(start, Math.min(offset, text.length()));
	}

	@Override
	public IContextInformation[] computeContextInformation(ITextViewer viewer, int documentOffset) {
		return null;
	}

	@Override
	public char[] getCompletionProposalAutoActivationCharacters() {
		return new char[] { '.', '(' };
	}

	@Override
	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	@Override
	public String getErrorMessage() {
		return null;
	}

	@Override
	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}
}
