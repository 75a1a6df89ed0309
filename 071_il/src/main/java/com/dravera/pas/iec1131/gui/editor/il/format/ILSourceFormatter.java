package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IRegion;

public class ILSourceFormatter
{
	private String _source ;
	private POU _pou ;
	/**
	 * Rebuilt on each reformatDocument call; it holds the output produced so far.
	 */
	private Document d ; // the document with processe tabs and spaces 

	private AccessHalUtility _util = null;
	
	private ArrayList<String> allIlOperation = new ArrayList<String>();
	private ArrayList<String> ilCalOperation = new ArrayList<String>();
	private ArrayList<String> ilRetOperation = new ArrayList<String>();
	
	/**
	 * The pattern matches an array eg "[ 1 , 2, 3 , 4 ]"
	 *  <ul>
	 *  <li>"\\["  - start the match with a [ </li> 
	 *  <li>"[ \\t]*" - match <i>zero</i> or more of spaces and tabs </li> 
	 *  <li>"\\d+"   - select one or more digits </li> 
	 *  <li>"[ \\t]*"  - match <i>zero</i> or more of spaces and tabs </li> 
	 *  <li>"(,[ \\t]*\\d+[ \\t]*)*" - match <i>zero</i> or more of " , digit  spaces tabs"</li>
	 *  <li> "\\]" - to match the trailing ] </li> 
	 *  </ul>
	 */
	private static final Pattern ARRAY_REGEX_PATTERN = Pattern.compile("\\[[ \\t]*\\d+[ \\t]*(,[ \\t]*\\d+[ \\t]*)*\\]" );
	
	/**
	 * The pattern used to match a line containing a comment
	 * <ul>
	 * <li> "^" - match the start of the line </li>
	 * <li> ".*" - match <i>zero</i> or more of any character</li>
	 * <li> "[ \\t]*" - match <i>zero</i> or more of spaces and tabs </li>
	 * <li> "//" - match the double slash which denotes the start of the comment </li>
	 * <li> ".*" - match <i>zero</i> or more of the remaining chars in the line </li>
	 * <li> "$" - match the end of the line</li>
	 * </ul>
	 */
	private static final Pattern COMMENT_REGEX_PATTERN = Pattern.compile("^.*[ \\t]*//.*$",Pattern.MULTILINE);
	
	/**
	 * @param selectedText the selected text in the editor
	 * @param pou the edited pou
	 */
	public ILSourceFormatter(String selectedText, POU pou)
	{
		super();
		_source = selectedText ;
		_util = AccessHalUtility.getInstance();
		_pou = pou ;
		allIlOperation = ILFormatUtils.setUpOperations(allIlOperation);
		ilCalOperation = ILFormatUtils.setUpCalOperations(ilCalOperation);
		ilRetOperation = ILFormatUtils.setUpRetOperations(ilRetOperation);
	}

	
	public String reformatDocument()
	{
		d = new Document("");
		// Tabs become spaces and runs of blanks shrink to single spaces, so processCharacter sees
		// single spaces only and adds its own tab alignment.
		_source  = _source.replaceAll("\\t", " ");

		// A single replaceAll turns three spaces into two, so it repeats until no double space is
		// left.
		while(_source.indexOf("  ")!=-1){
			_source  = _source.replaceAll("  ", " ");
		}
		  
		String prevChar = "";
		for(int i=0;i<_source.length();i++){
			String s = _source.substring(i, i+1);
			// The LF of a CR-LF pair is appended as is, because the CR already started the new
			// line.
			if(prevChar.equals("\r")&&s.equals("\n")){
				String toAdd = d.get()+s;
				d.set(toAdd);
				prevChar=s;
			}
			else {
				// The offset is the document end, the position this character will be appended at.
				String newStr = processCharacter(s, 1, d.getLength());		
				// The document must hold everything emitted so far, because processCharacter reads
				// the current line from it.
				String toAdd = d.get() +newStr;
				d.set(toAdd);
				prevChar=s;
			}

		}
		String docContent = d.get();
		// Order matters. Arrays are compacted before comment columns are measured, and line
		// endings are normalised last.
		docContent = formatArrayRefs(docContent);
		docContent = formatComments(docContent);
		docContent = formatLineEndings(docContent);
		return docContent;
	}
	
	/**
	 * Formats the array refernces contained the text provided.
	 * @param docContent - the text including the array references for which a format is desired.
	 * @return the updated text. If there are no references to arrays - then param docContent 
	 *         is returned as is ."
	 */
	private String formatArrayRefs(String docContent){
		
		StringBuilder text = new StringBuilder( docContent );
	    Matcher matcher = ARRAY_REGEX_PATTERN.matcher(text);


	    String match = null;
	    String replaceWith = null;
	    int matchPointer = 0 ;

	    // find the regular expression 
	    while (matcher.find(matchPointer)) {
	    	// move the pointer just past the end of this match
	      matchPointer = matcher.end();
	      
	      // retrieve the matched text
	      match = matcher.group();
	      // Removes every blank inside the brackets, so "[ 1 , 2 ]" becomes "[1,2]".
	      replaceWith = match.replaceAll("[ \\t]+", "");  
	      text = text.replace(matcher.start(), matcher.end(), replaceWith);
	      
	      // move the pointer after the text we've replaced
	      matchPointer += ( replaceWith.length() - match.length() ); // to take into account the new size of string
	    }
	    return text.toString();
		
	}
	
	/**
	 * Formats the comment lines contained in the text provided.
	 * @param docContent - the text including the comment lines for which a format is desired.
	 * @return the updated text. If there are no comment lines - then param docContent 
	 *         is returned as is ."
	 */
	private String formatComments(String docContent){
		StringBuilder text = new StringBuilder( docContent );
	    Matcher matcher = COMMENT_REGEX_PATTERN.matcher(text);
	    
	   String match = null;
	   String replaceWith = null;
	   int matchPointer = 0;

	  
	    // find the regular expression 
	    while (matcher.find(matchPointer)) {
	    	// move the pointer just past the end of this match
	      matchPointer = matcher.end();
	      
	      // retrieve the matched text
	      match = matcher.group();
	      // Text before the first "//", trailing blanks included, decides the comment column. "LD
	      // x " has length 5, giving floor(5/4)=1 and 11 tabs.
	      String snippet = match.substring(0,match.indexOf("//"));
	      // A prefix that is exactly one tab is kept as is.
	      String tabsText =  snippet.equals("\t") ?  snippet : ILFormatUtils.calculateTabs(snippet, ILFormatUtils._TOTAL_TABS_TO_COMMENT);
	      // Every blanks-then-"//" sequence on the line gets the same prefix, not just the first
	      // one.
	      replaceWith = match.replaceAll("[ \\t]*//", tabsText + "//");  
	      text = text.replace(matcher.start(), matcher.end(), replaceWith);
	      
	      // move the pointer after the text we've replaced
	      matchPointer += ( replaceWith.length() - match.length() ); // to take into account the new size of string
	    }
	    return text.toString();
		
	}

	/**
	 * Normalises all line endings (CR-LF, LF or CR) to CR-LF and collapses double line breaks.
	 * @param docContent - the text for which the line endings should be normalised
	 * @return the modified String
	 */
	private String formatLineEndings(String docContent){
		
		StringBuilder text = new StringBuilder( docContent );
		
		// CR-LF is folded first, so converting lone CRs cannot double a break. The last replace
		// works on non-overlapping pairs, so three breaks become two.
		docContent = docContent.replaceAll("\r\n", "\n");
		docContent = docContent.replaceAll("\r", "\n");
		docContent = docContent.replaceAll("\n", "\r\n");
		docContent = docContent.replaceAll("\r\n\r\n", "\r\n");
	    return docContent;
		
	
	}
	
	/**
	 * Changes the format of the IL code being typed at the current location of the cursor in the IL Editor.
	 * @param cText : character that the user pressed
	 * @param cLength: length of the selection
	 * @param cOffset: offset passed through document command
	 * @return the character that needs to be added to the document based on any formatting in the current location.
	 */
	
	public String processCharacter(String cText, int cLength, int cOffset)
	{
		int length;		
		String text = cText;
			
			// get the current line in which the cursor is placed
		int lineNumber;
		IRegion region;

		try{
			// cOffset must lie within d; on BadLocationException the error is logged and cText is
			// returned unchanged.
			lineNumber = d.getLineOfOffset(cOffset);
			
			region = d.getLineInformation(lineNumber); 
			
			// calculate the difference between the (start position of line) and offset
			length = cOffset - region.getOffset(); // offset calculated through the document command
			
			// Since the caller passes the document end, this is the whole current line and equals
			// docLine.
			String stringToOffset = d.get(region.getOffset(), length);		
			
			String docLine = d.get(region.getOffset(), region.getLength());
					
			String trimmedString = docLine;			
			// a space on an empty line indents to the operator column,
			// a space after an IL operation indents to the operand column
			if (cText.equalsIgnoreCase(" ")){
				// A space on an empty line becomes one tab. After "LD" indented by a tab, "    LD"
				// is 6 columns, floor(6/4)=1, so 2 tabs reach column 12.
				if(trimmedString.equalsIgnoreCase("")){
					text = ILFormatUtils.calculateTabs(stringToOffset, ILFormatUtils._TOTAL_TABS_TO_OPERATOR);
				}
				else if(ILFormatUtils.checkILCommand(stringToOffset.trim().toUpperCase(),allIlOperation)){
					trimmedString = ILFormatUtils.convertTabsToSpace(stringToOffset);
					text = ILFormatUtils.calculateTabs(trimmedString, ILFormatUtils._TOTAL_TABS_TO_OPERAND+1);
	
				}
			}

			// the first character of an empty line is indented to the operator column
			else if(stringToOffset.equalsIgnoreCase(trimmedString)&&stringToOffset.equalsIgnoreCase("")&& cText.length()==1){
				
				String tabs = ILFormatUtils.calculateTabs(trimmedString, ILFormatUtils._TOTAL_TABS_TO_OPERATOR);
				text = tabs + cText;
			}
		}
		catch (BadLocationException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return text;
	}
	

}
