package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.gui.editor.A1131ContentAssistant;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditorCompletionProcessor;
import com.dravera.pas.iec1131.gui.editor.il.IlCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.il.format.templates.IlTextTemplateProvider;
import com.dravera.pas.iec1131.logic.contentassist.ContentAssistUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.StandardHashKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTemplateCompletionProcessor;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Implementation of the {@link IContentAssistProcessor} for IL-Editor
 * 
 * 
 */
public class IlEditorCompletionProcessor extends A1131TextEditorCompletionProcessor {

	private static Logger logger;

	/**
	 * Get logger for this class
	 * 
	 * @return logger
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(IlEditorCompletionProcessor.class);
		return logger;
	}

	/**
	 * Creates a new completion processor for the IL editor.
	 * 
	 * @param ed
	 *            the IL editor
	 * @param assistant
	 *            content assistant
	 */
	public IlEditorCompletionProcessor(ASourceEditor ed,
			A1131ContentAssistant assistant) {

		super(ed, assistant);

		// Templates offered inside calls come from the IL template provider, which builds them per
		// POU.
		_templateCompletionProcessor = new SSPTemplateCompletionProcessor(
				new IlTextTemplateProvider());

	}

	/*
	 * Returns the IL syntax keywords together with the default document keywords.
	 */
	protected ArrayList<String> getAllSectionKeywords(POU pou) {

		// The POU must be a ProgramImpl, or this cast throws ClassCastException. Its type name
		// selects which IL syntax is offered.
		String pouType = ((ProgramImpl) pou).getType().getName();

		IlCodeSyntaxProvider codeProvider = new IlCodeSyntaxProvider(pouType);
		ArrayList<String> keywords = codeProvider.getAllSyntax();

		// add the default document-keywords
		StandardHashKeywordProvider hashkey = new StandardHashKeywordProvider();
		// The keyword list from the syntax provider is extended in place and then returned.
		keywords.addAll(hashkey.getKeywords());

		return keywords;

	}

	@Override
	protected ICompletionProposal[] computeOpenBracketCompletionProposals(
			IDocument doc, int offset, int closestNonWhiteSpaceChar) {
		ICompletionProposal[] templateProposals;
		// Stays empty when the cursor is not inside a call, so nothing is proposed there.
		ICompletionProposal[] result = new ICompletionProposal[0];

		boolean isInCall = false;
		boolean isInFBCall = false;
		String prefix = null;
		// The FB call test runs first, so a position that passes both tests is treated as an FB
		// call with a CAL/CALC/CALCN prefix.
		if (isInFBCall(doc, offset)) {
			isInCall = true;
			isInFBCall = true;
			prefix = getFBCallForTemplateComparison(doc, offset);
		} else if (isInFunctionCall(doc, offset)) {
			isInCall = true;
		}

		if (isInCall) {
			result = _proposalList.toArray(new ICompletionProposal[_proposalList.size()]);

			// Function calls look up templates one character before the offset with a null prefix.
			// FB calls keep the offset and pass the status-word prefix.
			int deductFromOffset = 1;
			if (isInFBCall) {
				deductFromOffset = 0;
			}
			// Differ here between FB_Call and Other Call
			templateProposals = _templateCompletionProcessor
					.computeCompletionProposals(this.getCurrentViewer(), offset - deductFromOffset, prefix);

			// Templates are added only for proposal types 0 and 4, and they come before the other
			// proposals.
			if (this.getProposalType() == 0
					|| this.getProposalType() == 4) {
				result = ContentAssistUtils.arrayConcat(templateProposals, result);
			}

		}

		return result;
	}

	/**
	 * Checks if the status word is for a fb call.
	 * 
	 * @param doc
	 *            the document
	 * @param pos
	 *            the current word position.
	 * @return true, if the word indicates the beginning of a FB call.
	 */
	@Override
	protected boolean isCallToFbStatement(IDocument doc, int pos) {
		// first, check the status word for cal, calc
		pos--;
		// This steps back onto the word before the cursor, then to the character just before that
		// word.
		pos = ContentAssistUtils.findWordStart(doc, pos);
		pos--;
		try {
			while (pos >= 0 && Character.isWhitespace(doc.getChar(pos)))
				pos--;

			// This also returns false when the status word would start at offset 0.
			if (pos <= 0)
				return false;

			String call = ContentAssistUtils.getCurrentWord(doc, pos + 1);

			if (!call.equalsIgnoreCase(CAL) && !call.equalsIgnoreCase(CALC) && !call.equalsIgnoreCase(CALCN)) {
				return false;
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			// A bad position is logged and rethrown unchecked, so it is never read as "not a
			// call".
			throw new RuntimeException(e);
		}

		return true;
	}
	
	/**
	 * Returns the whole FB call statement (CAL,CALC,CALCN) in uppercase. It starts from the status word (e.g. CAL)
	 * and appends the word before the bracket. The words before brackets shall be exactly one word before bracket.
	 * This is the easiest way to check if the call already includes a fb name.
	 * 
	 * @param doc
	 *            the document
	 * @param offset
	 *            the current word position.
	 * @return the whole FB call statement (CAL,CALC,CALCN) in uppercase including the fb name, if in it, or only the
	 *         status word, if not in it.
	 */
	protected String getFBCallForTemplateComparison(IDocument doc, int offset) {
		String prefix = ""; //$NON-NLS-1$
		try {
			// Offset 0, or an offset at or past the end, yields an empty prefix.
			if (offset == 0 || offset >= doc.getLength()) {
				return prefix;
			}
			// search for white spaces
			while (offset >= 0 && offset < doc.getLength() && Character.isWhitespace(doc.getChar(offset))) {
				offset--;
			}
			int pouInstanceStart = offset;
			// search for the word before whitespaces
			while (offset >= 0 && offset < doc.getLength() && !Character.isWhitespace(doc.getChar(offset))) {
				offset--;
			}
			// The instance name spans pouInstanceEnd+1 through pouInstanceStart. For name
			// characters at 5..7 that is doc.get(5, 3).
			int pouInstanceEnd = offset;
			// search for white spaces
			while (offset >= 0 && offset < doc.getLength() && Character.isWhitespace(doc.getChar(offset))) {
				offset--;
			}
			String call = ContentAssistUtils.getCurrentWord(doc, offset + 1);
			if (!call.equalsIgnoreCase(CAL) && !call.equalsIgnoreCase(CALC) && !call.equalsIgnoreCase(CALCN)) {
				return prefix;
			}
			// CAL gets one tab more than CALC and CALCN, which are longer. An example result is
			// "CAL\t\tFB1".
			prefix = call.toUpperCase() + "\t"; //$NON-NLS-1$
			if (call.equalsIgnoreCase(CAL)) {
				prefix += "\t"; //$NON-NLS-1$
			}
			prefix += doc.get(pouInstanceEnd + 1, pouInstanceStart - pouInstanceEnd).toUpperCase();
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
			e.printStackTrace();

		}
		return prefix;
	}
}
