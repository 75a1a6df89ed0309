/*
 * Returns the name after the first case-insensitive PROGRAM, FUNCTION or FUNCTION_BLOCK in a
 * source document's text, or an empty string.
 */
package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PouNameExtractor
{
	public static String getPouName(ISourceDocument sourceDocument)
	{
		String pouName = "";

		if(sourceDocument != null)
		{
			String sourceDocString = sourceDocument.getContents();
			String pattern = "(PROGRAM|(FUNCTION(_BLOCK)*))\\s*(\\w*)\\s*";
			Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(sourceDocString);

			if (m.find())
			{
				// Group 4 is the word run after the keyword, so "FUNCTION_BLOCK Motor" yields
				// Motor.
				pouName = m.group(4);
			}
		}
		return pouName;
	}
}
