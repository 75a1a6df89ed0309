package com.dravera.pas.iec1131.gui.editor.st.format;

import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PIfPart;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.iec1131.gui.utilities.FormatUtilities;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

/**
 * Perform formatting of source codes.
 * Indents the statements of the code section according to their nesting
 * and removes whitespace within array indices.
 *
 */
public class STLSourceFormatter {

    //*******************************************
    //Local variables
    //*******************************************
    
	/**string containing the code text to be formatted*/
    private String _source;

	/**pou corresponding to the current  code*/
    private POU _pou;
	
	/**document holding the code text being formatted*/
    private Document d;


    /**
     * Pattern for the regex that matches with array references that have whitespace 
     * between the indices
     */
    private static final Pattern ARRAY_REGEX_PATTERN =
    Pattern.compile("\\[[ \\t]*\\d+[ \\t]*(,[ \\t]*\\d+[ \\t]*)*\\]");   //$NON-NLS-1$

    
    //**************************************************
    //Constants
    //**************************************************
    /** indentation of statements (4 white spaces)*/
    private static String INDENT = "    ";   //$NON-NLS-1$
    
    private AccessHalUtility _util = null;
    
    
    //*******************************************
    //Method section
    //*******************************************
    public STLSourceFormatter(String selectedText,POU pou){
        _source = selectedText;
		_util = AccessHalUtility.getInstance();
		_pou=pou;
    }
    
    /**
     * performs formating and indentation of the code.
     * 
     * @return the formatted code text
     * @throws BadLocationException
     */
    public String reformatDocument() throws BadLocationException{  
    	
    	// text is preprocessed into a document
    	d = FormatUtilities.preProcess(_source);
    	
    	
	
		// The AST comes from the POU, not from _source. Its statement line numbers are used as
		// line indexes into d, so the preprocessed text must keep the line layout of the parsed
		// code section.
		ACodeSection section = (ACodeSection)AccessHalUtility.getInstance().getCorrrectAstSection(_pou,EditorSections.CODE_SECTION);
		AStatementsBody body = (AStatementsBody)section.getBody();
		  
		LinkedList<PStatement> statements = body.getStatements();

		// now do the formatting for the doc according to each statement
		
		int LEVEL = 1;
		// With no statements, only the array references are tidied.
		if (statements != null)
			for (PStatement statement : statements) {
				handleStatement(statement, d, LEVEL);
			}
    	// Array references are compacted after indentation, on the whole text.
    	String docContent = d.get();
    	// replace array indices inside []
    	docContent = formatArrayRefs(docContent);
    	return docContent;
    }
    
    
    /**
     * formats the given statement, represented within the given document, starting at the given level
     * @param statement
     * @param d
     * @param LEVEL
     * @throws BadLocationException
     */
    private void handleStatement(PStatement statement, Document d, int LEVEL) throws BadLocationException{

		// The loop below touches document lines startLine up to endLine - 2. For example,
		// startLine 3 and endLine 7 re-indent lines 3, 4 and 5.
		int startLine = statement.getLine();
		int endLine = statement.getLineEnd();

		// get Else, ElseIf line numbers
		int elseLine = 0, elseIfLine = 0;
		// A value of 0 means there is no ELSE or ELSIF, and then neither outdent test can match a
		// line.
		if (statement instanceof AIfStatement) {
	    	AIfStatement ifSt = ((AIfStatement)statement);
	    	// Only the first ELSE statement and the first ELSIF part are used, so later ELSIF
	    	// lines keep the full indent.
	    	if (ifSt.getElseStatements() != null && ifSt.getElseStatements().getFirst() != null) {
				elseLine = ifSt.getElseStatements().getFirst().getLine();
			}
	    	if (ifSt.getElsifPart() != null && ifSt.getElsifPart().getFirst() != null) {
	    		elseIfLine = ifSt.getElsifPart().getFirst().getLine();
			}
		}
		if (statement instanceof ACaseStatement) {
	    	ACaseStatement caseSt = ((ACaseStatement)statement);
			if (caseSt.getElsePart() != null && caseSt.getElsePart().getFirst() != null)
				elseLine = caseSt.getElsePart().getFirst().getLine();
		}


		// set correct indentation for the appropriate statement lines
		for(int i = startLine; i < endLine - 1 ; i++){

			// get information on the line
			IRegion region = d.getLineInformation(i);
			// The line region is read again on each pass, because every replace shifts the offsets
			// of the lines after it.
			StringBuilder formatted = new StringBuilder("");
			
			// With elseLine 6, line 4 (6 - 2) is outdented, and with elseIfLine 5, line 4 (5 - 1)
			// is outdented. At LEVEL 1 that line gets no indent.
			int numIndents = LEVEL;
			
			// decrement by 1 for Else, ElseIf
			if (i == elseLine - 2 || i == elseIfLine - 1)
				numIndents--;
			for (int j = 0; j < numIndents; j++) {
				formatted.append(INDENT);
			}
			
			// append the actual info, but trim it first
			formatted.append(d.get(region.getOffset(), region.getLength()).trim());
			// now replace text for this line with the new formatted text
			d.replace(region.getOffset(), region.getLength(), formatted.toString());
		}
		

		// handle inner statements
		LinkedList<PStatement> newStatements = null;
        // IF, FOR and WHILE bodies are visited, including IF else statements. ELSIF bodies, CASE
        // branches and other statements are not descended into.
        if(statement instanceof AIfStatement){
            AIfStatement ifSt = ((AIfStatement)statement);
            PIfPart ifPart = ifSt.getIfPart();
            newStatements = ifPart.getStatements();
            if (ifSt.getElseStatements() != null && ifSt.getElseStatements().getFirst() != null)
            	newStatements.addAll(ifSt.getElseStatements());
        }
        if(statement instanceof AForStatement){
            AForStatement forSt = ((AForStatement)statement);
            newStatements = forSt.getStatements();
        }
        if(statement instanceof AWhileStatement){
            AWhileStatement whileSt = ((AWhileStatement)statement);
            newStatements = whileSt.getStatements();
        }
		if (newStatements != null) {
			// LEVEL is a local copy, so the caller's level is unchanged. Top-level statements are
			// at 1 and their bodies at 2.
			LEVEL++;
			for (PStatement newStatement : newStatements) {
				handleStatement(newStatement, d, LEVEL);
			}
		}
 	
    }
    
    /**
     * 
     * Replaces whitespaces within array indices, which are enclosed in []
     * 
     * @param docContent all text of the editor document
     * @return the text of the editor document with whitespaces between the [] replaced
     */
    private String formatArrayRefs(String docContent){
        // A StringBuilder lets each match be replaced in place while searching continues.
        StringBuilder text = new StringBuilder(docContent);
        
        // replace whitespace in array references using a regex-pattern
        Matcher matcher = ARRAY_REGEX_PATTERN.matcher(text);
        String match, replaceWith;
        
        /* 
         * replace all array indices that match the regex, 
         * and update the matchPointer in the input text accordingly  
         */
        for (int matchPointer = 0; matcher.find(matchPointer); matchPointer += replaceWith.length() - match.length()){
            // Only digit indices separated by commas match, so "[ i ]" is left alone. find(int)
            // resets the matcher, so it sees the edited builder and its new length.
            matchPointer = matcher.end();
            match = matcher.group();
            // Only spaces and tabs are removed. For example, "[ 1 , 2 ]" (9 chars) becomes "[1,2]"
            // (5 chars), and the next search starts 4 chars before the old end.
            replaceWith = match.replaceAll("[ \\t]+", "");
            text.replace(matcher.start(), matcher.end(), replaceWith);
        }        
        return text.toString();
    }// formatArrayRefs
    
   
}
