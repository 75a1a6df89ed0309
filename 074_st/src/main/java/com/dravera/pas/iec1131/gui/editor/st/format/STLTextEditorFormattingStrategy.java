package com.dravera.pas.iec1131.gui.editor.st.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.SSPValidDocumentPart;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.graphics.Point;

/**
 * FormattingStrategy for Structured Text.
 * 
 * @see org.eclipse.jface.text.formatter.IFormattingStrategy
 * 
 */
public class STLTextEditorFormattingStrategy extends
SSPTextEditorFormattingStrategy {

	/* Constructors*/
	public STLTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider) {		
		super(syntaxProvider);		
	}
	
	/**
	 * Method to perform formatting of the code segment.
	 * 
	 * @param editor context of AST model, project reference
	 * @param selectedText code selection done in the editor
	 * @return formatted selected text 
	 */
	public String performFullFormat(ASourceEditor editor,String selectedText){
	
        editor.getDocument();   

		// get pou
		POU pou = null;
		if (editor instanceof A1131TextEditor)
			pou = ((A1131TextEditor)editor).getPouFromEditorInput(editor.getEditorInput());
		// Without an A1131TextEditor or a POU there is no AST to format against, so an empty
		// string is returned.
		if (pou == null)
			return "";
    	
		// The base-class format runs first, and STLSourceFormatter then re-indents its output.
		selectedText = format(selectedText);
		
	    STLSourceFormatter formatter = new STLSourceFormatter(selectedText,pou);
        
	    try{
			String newText = formatter.reformatDocument();
			return newText;
         }    	
         catch(BadLocationException e){
      		// The exception is logged, then rethrown unchecked because this method declares no
      		// checked exceptions.
      		ExceptionLogger.logException((Exception)e);
			throw new RuntimeException(e);
         }
	}
	
	public void enterEndTags(IDocument document,TextViewer textViewer){
		
			
		/* This is done as the parser gives varArray contains
		 * alphabetical values also
		 * Eg:if the first line entered is 'this' then 
		 * the parser shall throw the error message 'VAR' attached to 'this'
		 * So with the help of keywords the actual varArray values are (hopefully)retained.
		 */
		List <String>allkeywords = keywords;
		// Entries not in keywords are removed. remove(Object) drops the first equal entry, which
		// is at index i because earlier equal ones were already dropped, and i-- revisits the
		// shifted slot.
		for(int i=0;i<varArray.size();i++){
			String vv =varArray.get(i);
			if(!allkeywords.contains(vv)) {
				varArray.remove(vv);
				i--;
			}
			}
	
			   _whiteSpaces = "";  //$NON-NLS-1$
			   Point selection = textViewer.getSelectedRange();
			   Position rememberedSelection = new Position(selection.x, selection.y); // for reset
			   
			   SSPValidDocumentPart validDoc = new SSPValidDocumentPart();
			   int lineNumber = getLineNumber(document, rememberedSelection.getOffset());
			   boolean isComment = validDoc.isCommentForTags(document, rememberedSelection, lineNumber);
			   boolean isInString =  validDoc.isInString(document,lineNumber);
			   boolean isPragma = validDoc.isPragma(document,rememberedSelection.getOffset());
			   
			   if(lineNumber > -1 && !isComment && !isInString && !isPragma){
				   	       
				   String line = getLineInfo(document, lineNumber);
				   		  
				  
				   String keyword = findWord (line);
				   
				   // The keyword is compared in upper case, so lower-case input still triggers an
				   // end tag.
				   String changeKeyword=keyword.toUpperCase();
				  
						   	if(!allkeywords.contains(changeKeyword)) return;
						   
				        	String REGEX;
				        	// Any word listed in varArray is handled as VAR, so its end tag is
				        	// END_VAR.
				        	if(varArray.contains(keyword.toUpperCase())) {
				        		changeKeyword = "VAR"; //$NON-NLS-1$
				        		}
				        	
				        // Stop when the keyword has no end tag or the line already contains it.
				        if(!endTagExists (changeKeyword) || line.indexOf("END_"+changeKeyword)!=-1) return; //$NON-NLS-1$
				        
			        	//Creating the reg exp pattern for eg. "PROGRAM" alone searched in document .
			        	REGEX = "\\b" + changeKeyword + "[\\s\\n\\t]"; //$NON-NLS-1$ //$NON-NLS-2$
			        	
			        	// The search is case-insensitive and needs whitespace after the keyword,
			        	// so "PROGRAM" at the very end of the text is not counted.
			        	Pattern PATTERN_KEY = Pattern.compile(REGEX ,Pattern.CASE_INSENSITIVE);
			        	Matcher matcher = PATTERN_KEY.matcher(document.get());
						int countKeyWordOccurrences = 0;
						while(matcher.find()){
							countKeyWordOccurrences++;
						}						
					
						//Creating the reg exp pattern for eg. "END_PROGRAM" alone searched in document .
						Pattern PATTERN_END_KEY = Pattern.compile("END_"+changeKeyword ,Pattern.CASE_INSENSITIVE);
			        	Matcher matcher2 = PATTERN_END_KEY.matcher(document.get());
						int countEndKeyWordOccurrences = 0;
						while(matcher2.find()){
							countEndKeyWordOccurrences++;
						}
						// The end tag is inserted only when openers outnumber closers. For
						// example, 2 "IF " matches against 1 "END_IF" inserts one.
						if(countKeyWordOccurrences > countEndKeyWordOccurrences){
					      	updateTheDocument(line, changeKeyword, document, rememberedSelection, textViewer);
						}	        	
				 									
			   }
		
	}
	
	
}
