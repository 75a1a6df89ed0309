package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AComment;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.BlankSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.BooleanConstantSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.CommentSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ComplexActiveSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.KeywordSourceElement;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.PassiveSourceElement;
import com.dravera.pas.iec1131.debug.logic.common.ConstantInSubscriptChecker;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.gui.compare.CompareEditorCodeSyntaxProvider;
import com.dravera.pas.iec1131.model.Program;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cuts the code section of a text POU (ST, IL) into the source elements of the powerflow view:
 * the variables whose values can be shown (active, complex ones open the complex data
 * displayer), boolean constants and comments, and the text between them: the language's keywords
 * (as its syntax providers give them) and the rest (passive); an
 * empty line is a blank element. Lines and positions start at 1, as the parser counts them; every
 * element lies on one line.
 */
public class GenerateSourceElementsVisitor extends DepthFirstAdapter {

	/** A word of the text between the elements; the language's keywords among them are shown as such. */
	private static final Pattern WORD = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*"); //$NON-NLS-1$

	private final String[] _lines;
	private final Program _pou;
	private AstController _astController;

	/** The elements found in the AST, before the passive text is filled in. */
	private final List<ASourceElement> _found = new ArrayList<ASourceElement>();

	private List<ASourceElement> _sourceElements;

	/**
	 * @param source
	 *            the text of the code section the visited AST was parsed from
	 */
	public GenerateSourceElementsVisitor(String source, Program pou) {
		_lines = (source == null ? "" : source).split("\r\n|\r|\n", -1); //$NON-NLS-1$ //$NON-NLS-2$
		_pou = pou;
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		_astController = (AstController) node.getAstControllerFor();
		if (_astController != null) {
			super.caseACodeSection(node);
		}
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		addVariable(node);
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		addVariable(node);
	}

	/** A variable with constant indexes is shown; otherwise the variables of its indexes are. */
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		if (isVarRefOfAggregateType(node)) {
			return;
		}
		ConstantInSubscriptChecker indexChecker = new ConstantInSubscriptChecker();
		node.apply(indexChecker);
		if (indexChecker.foundNonConstantArrayIndex()) {
			super.caseAArrayVariableReference(node);
		}
		else if (DebugLogicUtilities.isValidPowerflowVariable(node)) {
			add(new ActiveSourceElement(node, _pou), node);
		}
	}

	private void addVariable(PVariableReference node) {
		if (isVarRefOfAggregateType(node)) {
			if (canAddComplexSourceElement(node)) {
				add(new ComplexActiveSourceElement(node, _pou), node);
			}
		}
		else if (DebugLogicUtilities.isValidPowerflowVariable(node)) {
			add(new ActiveSourceElement(node, _pou), node);
		}
	}

	@Override
	public void caseAComment(AComment node) {
		_found.add(new CommentSourceElement(node));
	}

	@Override
	public void caseABooleanConstant(ABooleanConstant node) {
		add(new BooleanConstantSourceElement(node), node);
	}

	/** An element made from an AST node takes its text from the source. */
	private void add(ASourceElement element, TextNode node) {
		element.setText(getText(node.getLine(), node.getPos(), node.getLineEnd(), node.getPosEnd()));
		_found.add(element);
	}

	private String getText(int line, int pos, int lineEnd, int posEnd) {
		if (line < 1 || line > _lines.length) {
			return ""; //$NON-NLS-1$
		}
		String text = _lines[line - 1];
		int start = Math.min(Math.max(pos - 1, 0), text.length());
		int end = (lineEnd == line) ? Math.min(Math.max(posEnd - 1, start), text.length()) : text.length();
		return text.substring(start, end);
	}

	private boolean isVarRefOfAggregateType(PVariableReference node) {
		VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
		node.apply(vrtr);
		IType varType = vrtr.getType();
		if (varType != null) {
			UserDefinedResolver udtr = new UserDefinedResolver(_astController);
			varType.recogniseType(udtr);
			return udtr.getAggregateType() != null;
		}
		return false;
	}

	/** Complex variables outside arrays, not in-out or temp, and not of a POU type. */
	private boolean canAddComplexSourceElement(TextNode node) {
		if (Utilities.reverseUpToArrayVarRef(node) != null) {
			return false;
		}
		VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
		node.apply(roleVisitor);
		if (roleVisitor.getVarContext() == null
				|| roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR)
				|| roleVisitor.getVarContext().equals(VarContextGetter.VariableContext.TEMP_VAR)) {
			return false;
		}
		VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(_astController);
		node.apply(vrtr);
		IType varType = vrtr.getType();
		return varType != null && !(varType instanceof PPou);
	}

	/**
	 * @return the elements of every line, in line and position order: those found in the AST
	 *         (a comment over several lines cut into one a line) and passive elements for the
	 *         text between them
	 */
	public List<ASourceElement> getSourceElements() {
		if (_sourceElements == null) {
			_sourceElements = buildSourceElements();
		}
		return _sourceElements;
	}

	private List<ASourceElement> buildSourceElements() {
		List<ASourceElement> found = new ArrayList<ASourceElement>();
		for (ASourceElement element : _found) {
			if (element instanceof CommentSourceElement && element.getText() != null
					&& element.getText().matches("(?s).*[\r\n].*")) { //$NON-NLS-1$
				String[] parts = element.getText().split("\r\n|\r|\n", -1); //$NON-NLS-1$
				int pos = element.getStartPos();
				for (int i = 0; i < parts.length; i++) {
					int line = element.getStartLine() + i;
					found.add(new CommentSourceElement(null, parts[i], pos, pos + parts[i].length(), line, line));
					pos = 1;
				}
			}
			else {
				found.add(element);
			}
		}
		Collections.sort(found, new Comparator<ASourceElement>() {
			public int compare(ASourceElement a, ASourceElement b) {
				return a.getStartLine() != b.getStartLine() ? a.getStartLine() - b.getStartLine() : a.getStartPos()
						- b.getStartPos();
			}
		});

		Set<String> keywords = getKeywords();
		List<ASourceElement> result = new ArrayList<ASourceElement>();
		int index = 0;
		for (int line = 1; line <= _lines.length; line++) {
			String text = _lines[line - 1];
			int pos = 1;
			boolean empty = true;
			for (; index < found.size() && found.get(index).getStartLine() <= line; index++) {
				ASourceElement element = found.get(index);
				if (element.getStartLine() < line || element.getStartPos() < pos) {
					continue; // overlaps an element already placed
				}
				if (element.getStartPos() > pos) {
					addText(result, keywords, text, pos, element.getStartPos(), line);
				}
				result.add(element);
				empty = false;
				pos = element.getStartPos() + element.getText().length();
			}
			if (pos <= text.length()) {
				addText(result, keywords, text, pos, text.length() + 1, line);
				empty = false;
			}
			if (empty) {
				result.add(new BlankSourceElement(1, 1, line, line));
			}
		}
		return result;
	}

	/** The keywords of the POU's language (its syntax providers), upper case; none outside the program. */
	private Set<String> getKeywords() {
		Set<String> keywords = new HashSet<String>();
		List<String> words = (_pou == null) ? null : new CompareEditorCodeSyntaxProvider(_pou.getLanguage()).getKeywords();
		if (words != null) {
			for (String word : words) {
				keywords.add(word.toUpperCase(Locale.ENGLISH));
			}
		}
		return keywords;
	}

	/** The text from pos to posEnd of a line: its keywords as keyword elements, the rest passive. */
	private static void addText(List<ASourceElement> result, Set<String> keywords, String text, int pos, int posEnd,
			int line) {
		int start = pos;
		Matcher words = WORD.matcher(text.substring(Math.min(pos - 1, text.length()), Math.min(posEnd - 1, text.length())));
		while (words.find()) {
			if (keywords.contains(words.group().toUpperCase(Locale.ENGLISH))) {
				int wordPos = pos + words.start();
				if (wordPos > start) {
					result.add(passive(text, start, wordPos, line));
				}
				result.add(new KeywordSourceElement(words.group(), wordPos, wordPos + words.group().length(), line));
				start = wordPos + words.group().length();
			}
		}
		if (posEnd > start) {
			result.add(passive(text, start, posEnd, line));
		}
	}

	private static PassiveSourceElement passive(String text, int pos, int posEnd, int line) {
		int start = Math.min(pos - 1, text.length());
		int end = Math.min(posEnd - 1, text.length());
		return new PassiveSourceElement(text.substring(start, end), pos, posEnd, line, line);
	}
}
