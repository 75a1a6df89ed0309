/*
 * Auto-edit strategy for insertions longer than one character, such as a paste. It rewrites the
 * document command so that the inserted text, joined with the existing part of the line before the
 * cursor, is run through ILSourceFormatter. Empty text and single characters pass through
 * unchanged.
 */
package com.dravera.pas.iec1131.gui.editor.il.format;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IAutoEditStrategy;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;

/**
 * Reformats inserted text that is longer than one character.
 */
public class ILIndentLineAutoEditStrategy implements IAutoEditStrategy
{
	/**
	 * Handed to each ILSourceFormatter created for a command.
	 */
	private POU _pou = null; 
	private ArrayList<String> allIlOperation = new ArrayList<String>();
	private ArrayList<String> ilCalOperation = new ArrayList<String>();
	private ArrayList<String> ilRetOperation = new ArrayList<String>();
	/**
	 * @param concernedPOU the edited pou
	 */
	public ILIndentLineAutoEditStrategy(POU concernedPOU)
	{
		super();
		_pou = concernedPOU ;
		allIlOperation = ILFormatUtils.setUpOperations(allIlOperation);
		ilCalOperation = ILFormatUtils.setUpCalOperations(ilCalOperation);
		ilRetOperation = ILFormatUtils.setUpRetOperations(ilRetOperation);		
	}
	
	@Override
	public void customizeDocumentCommand(IDocument d, DocumentCommand c)
	{
		try
		{
			if (c.text.equals(""))
				return;
			String toFormat = "";
			// A single character, such as one typed key, is left to default handling.
			if (c.text.length()<=1)
				return;
			toFormat = c.text;
			
			int endIdx = c.offset + c.length;
			int lineNumber = d.getLineOfOffset(c.offset);
			
			IRegion region = d.getLineInformation(lineNumber);
			
				

			int startIdx = c.offset;
			// A replacement that does not start at the beginning of the line is left unchanged.
			if (region.getOffset()!=c.offset && c.length>0){
				return;
			}
		

			// For a pure insertion, the line text before the cursor is prepended; for example,
			// with the cursor after "  LD", pasting " x" formats "  LD x".
			if (c.length == 0){
				startIdx = region.getOffset();
				toFormat = d.get(startIdx, c.offset - startIdx) + toFormat;
			}
			
			// For an insertion, endIdx equals c.offset, so the length covers just the prefix being
			// re-emitted; for a replacement starting at the line start, the original length is
			// kept.
			int lenToReplace = endIdx - startIdx;
			
			ILSourceFormatter formatter = new ILSourceFormatter(toFormat, _pou);
			String replaceWith = formatter.reformatDocument();
			c.offset = startIdx;
			c.text = replaceWith;
			c.length = lenToReplace;
			
						
		}
		catch (BadLocationException e)
		{
			// The command fields are only assigned after formatting, so a bad offset leaves the
			// command as it arrived.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

}
