package com.dravera.pas.platform.gui.texteditor.format;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.jface.text.formatter.IFormattingStrategy;
import org.eclipse.swt.graphics.Point;

/**
 * Implements the <code>IFormatStrategy</code> and make 
 * all accurate changes on the documents structure. 
 */
public class SSPTextEditorFormattingStrategy implements IFormattingStrategy {

    /** Holds the syntax data */
    ICodeSyntaxProvider syntaxProvider;
    ArrayList<Integer> list;

    private static Logger logger = null;

    /**
     * Created on first use and cached in the static field.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(SSPTextEditorFormattingStrategy.class);
        }
        return logger;
    }

    private static final String PROGRAM = "PROGRAM";
    private static final String FUNCTION = "FUNCTION";
    private static final String FUNCTION_BLOCK = "FUNCTION_BLOCK";
    protected static final String END = "END_";
    protected static final String VAR = "VAR";
    /** stores all available VAR keys **/
    protected ArrayList<String> varArray = new ArrayList<>(Arrays.asList("VAR_INPUT", "VAR_OUTPUT", "VAR_IN_OUT", "VAR_EXTERNAL", "VAR_GLOBAL", "VAR_TEMP",
        "VAR_ACCESS"));
    /** holds the special cases */
    protected static final String[] specialCase = { "IF", "FOR", "REPEAT", "WHILE", "CASE" };
    /** holds the white spaces that will clone to the closing tag */
    protected String _whiteSpaces = "";

    /** keywordsList stores the keywords of SSP **/
    protected List<String> keywords;

    /**
     * Standard Ctor #
     */
    public SSPTextEditorFormattingStrategy(final ICodeSyntaxProvider syntaxProvider) {
        this.syntaxProvider = syntaxProvider;
        // The provider must not be null. Keyword lookups below test the upper-cased word against
        // this list.
        this.keywords = this.syntaxProvider.getAllSyntax();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void formatterStarts(final String initialIndentation) {

    }

    /**
     * Brings all keywords of the given code to upper case.
     * @param codeToFormat The code to format
     * @return The formatted code
     */
    public String format(final String codeToFormat) {

        // first bring all keywords to upper case
        final String codeUppercase = KeywordsToUpperUtil.format(codeToFormat, keywords);

        return codeUppercase;
    }
    
    /**
     * Inserts the matching END_ tag for the keyword of the line before the cursor.
     * @param document The document
     * @param viewer The text viewer
     */
    public void enterEndTags(final IDocument document, final TextViewer viewer) {
        final List<String> allkeywords = keywords;
        // Removes VAR variants the syntax provider does not know. The removal is permanent for
        // this instance, and i-- keeps the index on the element that moved into the removed slot.
        for (int i = 0; i < varArray.size(); i++) {
            final String vv = varArray.get(i);
            if (!allkeywords.contains(vv)) {
                varArray.remove(vv);
                i--;
            }
        }

        int lineNumber;
        String line;
        int anotherKeywordExist = -1;
        boolean isComment;
        boolean isPragma;
        boolean isInString;
        int endExist = -1;
        // remove any whitespaces
        _whiteSpaces = "";
        // find the current cursor position
        Point selection = viewer.getSelectedRange();
        // define where the selection starts and ends
        Position rememberedSelection = new Position(selection.x, selection.y);
        // check if the whole process should be done or not
        final SSPValidDocumentPart validDoc = new SSPValidDocumentPart();

        // Get the line number of the current position
        lineNumber = getLineNumber(document, rememberedSelection.getOffset());

        // check that you are inside either comment tags or a string
        isComment = validDoc.isCommentForTags(document, rememberedSelection, lineNumber);
        isInString = validDoc.isInString(document, lineNumber);
        isPragma = validDoc.isPragma(document, rememberedSelection.getOffset());
        // lineNumber is -1 only when the cursor offset was rejected by the document.
        if ((lineNumber > -1) && !isComment && !isInString && !isPragma) {
            // get the line information: this will be the first line,
            // in order for the correct case to be availabe for writting
            line = getLineInfo(document, lineNumber);
            // the keyword will always be the first line
            String keyword = findWord(line);
            // Keywords are matched upper-cased, so if, If and IF all count.
            String changeKeyword = keyword.toUpperCase();
            if (!allkeywords.contains(changeKeyword)) {
                return;
            }
            // if there is a varKey, change it to the most valid option
            // i.e. ONLY VAR
            if (varArray.contains(keyword.toUpperCase())) {
                // All VAR_* sections share the single closing tag END_VAR.
                changeKeyword = "VAR";
            }
            // check if an END_ tag exists
            if (endTagExists(changeKeyword)) {
                // check that is not already exists
                if (line.indexOf("END_" + changeKeyword) == -1) {
                    int anotherKeywordExist2 = -1;
                    // Searches are case-sensitive substring matches from the cursor onward, so a
                    // search for IF also hits END_IF and ELSIF.
                    anotherKeywordExist = searchDocument(changeKeyword, document, rememberedSelection.getOffset());
                    // check if you have an else statement with the same if
                    anotherKeywordExist2 = searchDocument("ELS", document, rememberedSelection.getOffset());

                    // The search starts END_ plus keyword length before the cursor, e.g. 6
                    // characters for IF (4 + 2). A tag ending exactly at the cursor is then found;
                    // a negative start is treated by indexOf as 0.
                    endExist = searchDocument("END_" + changeKeyword, document, rememberedSelection.getOffset()
                        - (("END_".length()) + changeKeyword.length()));
                    if (anotherKeywordExist != -1) {
                        endExist = searchDocument("END_" + changeKeyword, document, rememberedSelection.getOffset()
                            - (("END_".length()) + changeKeyword.length()));
                    }
                    // Each position is -1 when absent. Example: with only "x;\nEND_IF;" after the
                    // cursor, END_IF is found at p and the IF inside it at p+4. As endExist <
                    // anotherKeywordExist and no ELS follows, nothing is inserted.
                    if ((endExist == -1) || (anotherKeywordExist != -1) || (anotherKeywordExist2 != -1)) {
                        // enter the end_tags only if there is an IF statement
                        if ((anotherKeywordExist2 == -1) && (endExist > anotherKeywordExist)) {
                            updateTheDocument(line, changeKeyword, document, rememberedSelection, viewer);
                        } else if ((endExist == -1) || ((endExist > anotherKeywordExist) && ((endExist < anotherKeywordExist2) || (anotherKeywordExist2 > anotherKeywordExist)))) {
                            updateTheDocument(line, changeKeyword, document, rememberedSelection, viewer);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the number of the line before the line of the given offset
     * @param document The document
     * @param offset The offset
     * @return -1 if no linenumber was found otherwise the linenumber
     */
    protected int getLineNumber(final IDocument document, final int offset) {
        int lineNumber = -1;
        try {
            lineNumber = document.getLineOfOffset(offset);
            // On line 0 there is no earlier line, so 0 itself is returned.
            if (lineNumber > 0) {
                lineNumber--;
            }
        } catch (BadLocationException e2) {
            ExceptionLogger.logException(e2);
            getLogger().error(e2, e2);

        }
        return lineNumber;
    }

    /**
     * Returns the text of the given line and calculates its leading white spaces.
     * @param document The document
     * @param lineNumber The line number
     * @return The text of the line or an empty string
     */
    protected String getLineInfo(final IDocument document, final int lineNumber) {
        String line = "";
        try {
            IRegion lineRegion;
            lineRegion = document.getLineInformation(lineNumber);
            if (lineRegion != null) {
                line = document.get(lineRegion.getOffset(), lineRegion.getLength());
            }
            // Appends to _whiteSpaces; enterEndTags clears it first, so only this line's
            // indentation is collected.
            calculateWhiteSpace(line);
        } catch (BadLocationException e2) {
            ExceptionLogger.logException(e2);
            getLogger().error(e2, e2);

        }
        return line;
    }

    /**
     * Collects the leading white spaces of the given line.
     * @param line The line
     */
    private void calculateWhiteSpace(final String line) {
        String mytoken = "";
        // Tabs and spaces come back as their own tokens, and the loop stops at the first token
        // that is neither.
        final StringTokenizer st = new StringTokenizer(line, "\t ", true);
        if (st.countTokens() != 0) {
            while (st.hasMoreTokens()) {
                mytoken = st.nextToken();
                if (!mytoken.equalsIgnoreCase("\t") && !mytoken.equalsIgnoreCase(" ")) {
                    break;
                } else {
                    // make the spaces where accurate
                    makeWhiteSpaces(mytoken);
                }
            }
        }

    }

    /**
     * Appends a tab as four spaces or a single space to the white spaces.
     * @param tag The white space token
     */
    private void makeWhiteSpaces(final String tag) {
        if (tag.equalsIgnoreCase("\t")) {
            // A tab counts as four spaces, so "\t  IF" gives six spaces of indentation for the
            // closing tag.
            _whiteSpaces += "    ";
        } else {
            _whiteSpaces += " ";
        }
    }

    /**
     * This method finds the keyword inside the String
     * @param line the current line to search on
     * @return the special case found in the line or else the last word of the line
     */
    protected String findWord(String line) {
        // clean against comments
        if (line.lastIndexOf("*)") != -1) {
            // Only text after the last *) is used, so a leading (* note *) does not hide the
            // keyword.
            line = line.substring(line.lastIndexOf("*)") + 2);
        }
        // first check the special case
        String token = isSpecialCase(line);
        // Without a special case the last whitespace-separated word counts, e.g. VAR_INPUT; a
        // blank line yields an empty string.
        if (token.equalsIgnoreCase("")) {
            final StringTokenizer st = new StringTokenizer(line.trim());
            if (st.countTokens() != 0) {
                while (st.hasMoreTokens()) {
                    token = st.nextToken();
                }
                return token;
            }
        }
        return token;
    }

    /**
     * Check if the given line contains a speacial case
     * @param line the current line to search on
     * @return an empty String if no special case was found or the right
     * case otherwise
     */
    private String isSpecialCase(final String line) {
        String mytoken = "";
        String returnToken = "";
        final StringTokenizer st = new StringTokenizer(line, "\t ", true);
        if (st.countTokens() != 0) {
            while (st.hasMoreTokens()) {
                mytoken = st.nextToken();
                for (int i = 0; i < specialCase.length; i++) {
                    // check to see if the token is any of the the special cases
                    if (mytoken.toUpperCase().indexOf(specialCase[i]) != -1) {
                        if (correctExpression(line)) {
                            returnToken = specialCase[i];
                        }
                    }
                }
            }
        }
        return returnToken;
    }

    /**
     * Returns a String that corresponds to every possible combination
     * of the special cases
     * @return expression OR expression ....
     */
    protected String getExpressions() {
        final String ifExpresstion = "(;\\s|;|\\b)IF";
        final String caseExpression = "(;\\s|;|\\b)CASE";
        final String forExpression = "(;\\s|;|\\b)FOR";
        final String whileExpression = "(;\\s|;|\\b)WHILE";
        final String repeatExpression = "(;\\s|;|\\b)REPEAT";
        final String expression = ifExpresstion + "|" + caseExpression + "|" + forExpression + "|" + whileExpression + "|" + repeatExpression;
        return expression;
    }

    /**
     * Checks if a special case expression exists in the line
     * @param line the current line to search on
     * @return true if a special case expression was found, false otherwise
     */
    private boolean correctExpression(final String line) {
        String expressions;
        expressions = getExpressions();
        Pattern p1;
        Matcher matcher1;
        // Matching here ignores case, unlike the substring searches in searchDocument.
        p1 = Pattern.compile(expressions, Pattern.CASE_INSENSITIVE);
        matcher1 = p1.matcher(line);
        return matcher1.find();
    }

    /**
     * Checks if the current word has a corresponding end_tag.
     * @param word the current word to search for
     * @return True if word found in the keywords array
     */
    protected boolean endTagExists(final String word) {

        // Program units never get a closing tag inserted.
        if (word.equalsIgnoreCase(PROGRAM) || word.equalsIgnoreCase(FUNCTION) || word.equalsIgnoreCase(FUNCTION_BLOCK)) {
            return false;
        }

        final String endWord = END + word.toUpperCase();
        // For VAR this depends on END_VAR being a keyword, since varArray holds only the VAR_*
        // names and compares case-sensitively.
        if (syntaxProvider.isKeyword(endWord) || varArray.contains(word)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Updates the document. The user cursor is maintained in the position before the enter tag
     * @param line
     * @param keyword
     * @param document
     * @param rememberedSelection
     * @param viewer
     */
    protected void updateTheDocument(final String line, final String keyword, final IDocument document, final Position rememberedSelection,
        final TextViewer viewer) {

        StringBuffer newContent = new StringBuffer();
        boolean updated = false;
        // you now need to check some special cases
        final ArrayList<String> myList = new ArrayList<>(Arrays.asList(specialCase));
        // A line with a special-case expression gets an indented ";" line and a closing tag ending
        // in ";", e.g. "    ;\n  END_IF;\n" for two spaces of indentation. Other keywords get a
        // blank indented line and the tag without ";". A special-case keyword whose line fails the
        // expression gets nothing.
        if (correctExpression(line)) {
            // normal case
            newContent.append("    ;" + System.getProperty("line.separator"));
            newContent.append(_whiteSpaces + END + keyword.toUpperCase() + ";" + System.getProperty("line.separator"));
            updated = true;
        }
        // you have a special case
        else if (!myList.contains(keyword.toUpperCase())) {
            newContent.append("    " + System.getProperty("line.separator"));
            newContent.append(_whiteSpaces + END + keyword.toUpperCase());
            updated = true;
        }
        try {
            if (updated) {
                final int start = rememberedSelection.getOffset();

                final int end = rememberedSelection.getOffset() + rememberedSelection.getLength();
                // Replaces the selection, zero length for a plain cursor, with the new block.
                document.replace(rememberedSelection.getOffset(), end - start, newContent.toString());
                // select the correct position of the document
                // which is in this case at the line after the offset
                viewer.setSelectedRange(rememberedSelection.getOffset(), rememberedSelection.getLength());
                // closing tag inserted, move the cursor behind the indentation
                final int whiteOffset = 4;
                // again position the cursor in document
                viewer.getTextWidget().setCaretOffset(viewer.getTextWidget().getCaretOffset() + whiteOffset);
            }
        } catch (BadLocationException e1) {
            ExceptionLogger.logException(e1);
            getLogger().error(e1, e1);

        }
    }

    /**
     * Searches for the given word in the given document.
     * @param word
     * @param document
     * @param offset
     * @return -1 if no match was found defining the position number otherwise
     */
    protected int searchDocument(final String word, final IDocument document, final int offset) {
        int indexOf = -1;
        final String documentText = document.get();
        // check only from the opening tag offset
        indexOf = documentText.indexOf(word, offset);
        return indexOf;
    }

    /**
     * Counts how many occurrences of the given word exist in the document.
     * @param word the word to search for
     * @param document the document to search in
     * @return the occurrences of word in document
     */
    protected int countOccurrencesInDocument(final String word, final IDocument document) {
        int count = 0;
        final String fulldocumentText = document.get();
        System.err.println(fulldocumentText);
        // Counts non-overlapping matches, since each search resumes after the previous match; "AA"
        // in "AAA" counts 1.
        for (int index = 0; fulldocumentText.indexOf(word, index) != -1; count++) {
            index = fulldocumentText.indexOf(word, index) + word.length();
        }
        return count;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void formatterStops() {

    }

	public String performFullFormat(ASourceEditor editor, String selectedText) {
		return "";
	}

	@Override
	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
		return null;
	}
}
