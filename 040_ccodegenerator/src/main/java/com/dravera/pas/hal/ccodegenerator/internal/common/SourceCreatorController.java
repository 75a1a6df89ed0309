/*
 * Builds one generated C source text in a buffer. When KEEP_MAPPING is on, it counts the buffer's
 * line breaks so each appended fragment can be tied to the source line range of the parser node it
 * came from. The constructor writes the signature first. Callers then feed fragments through
 * append, which adds the optional comment, the code, the mapping entry and the optional error in
 * that order, and counts errors. getSource and getLinesMapping read the results.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.EnumSet;
import java.util.HashMap;

public class SourceCreatorController
{
	private final String lineSeparator = "\r\n";
	private final StringBuilder buffer = new StringBuilder();

	private final EnumSet<GenerationOptions> options;
	/**
	 * Keyed by the node's start line; a second fragment for the same line only moves that entry's
	 * C end line.
	 */
	private final HashMap<Short,LinesMapping> linesMapping = new HashMap<Short,LinesMapping>();
	/**
	 * Line breaks written so far; it advances only under KEEP_MAPPING, and the next text starts on
	 * C line cLineCount + 1.
	 */
	private int cLineCount = 0;
	private int errorCount = 0;
	private int varSectionEnd;
	private String pouBeingMapped;

	/**
	 * Returns the number of line breaks, 0 for empty text. CR, LF and CRLF each count once, so
	 * "a\r\nb" gives 1.
	 */
	private int countLines(String str)
	{
		int count = 0;
		
		if(str.length() != 0)
		{
			count = 1;
		}
		
		char lastC = '\0';
		
		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);
			if (c == '\r')
			{
				count++;
			}
			else if (c == '\n')
			{
				if (lastC != '\r')
					count++;
			}
			lastC = c;
		}
		
		return count == 0 ? 0 : count - 1;
	}
	
	private String lineSpacing()
	{
		if(options.contains(GenerationOptions.LINE_SPACE))
		{
			return lineSeparator;
		}
		else
		{
			return "";
		}
	}
	
	private void appendRaw(String str)
	{
		buffer.append(str);
		
		if(options.contains(GenerationOptions.KEEP_MAPPING))
		{
			cLineCount += countLines(str);
		}
		
	}
	
	private void addSignature()
	{
		if(options.contains(GenerationOptions.ADD_SIGNATURE))
		{
			appendRaw(CommonMapping.getSignature() + lineSpacing());
		}
	}
	
	public void append(String str)
	{
		append(str, null, null, null);
	}
	
	/**
	 * The comment is written before mappingCStart is taken and the error after the mapping is
	 * stored, so neither falls inside the recorded C range. Any non-empty error is counted even
	 * when ADD_ERRORS keeps it out of the text.
	 */
	public void append(String str, String comment, String error, TextNode node)
	{
		if(options.contains(GenerationOptions.ADD_COMMENTS) && comment != null)
		{
			appendRaw(comment);
		}
		
		int mappingCStart = cLineCount + 1;
		
		if(str != null)
		{
			appendRaw(str + lineSpacing());
		}
		
		int mappingCEnd;
		
		// With LINE_SPACE the fragment ends in a separator, and that separator's line break is
		// left out of the end line.
		if(options.contains(GenerationOptions.LINE_SPACE))
		{
			mappingCEnd = cLineCount - 1;
		}
		else
		{
			mappingCEnd = cLineCount;
		}
		
		if(options.contains(GenerationOptions.KEEP_MAPPING) && node != null)
		{
			if(linesMapping.containsKey(node.getLine()))
			{
				linesMapping.get(node.getLine()).setCLineEnd(mappingCEnd);
			}
			else
			{
				linesMapping.put(node.getLine(), new LinesMapping(this, node.getLine(), node.getLineEnd(), mappingCStart, mappingCEnd));
			}
		}
		
		if(options.contains(GenerationOptions.ADD_ERRORS) && (error != null) && !error.isEmpty())
		{
			appendRaw(error + lineSpacing());
		}
		
		if(error != null && !error.isEmpty())
		{
			errorCount++;
		}
	}
	
	public String getSource()
	{
		return buffer.toString();
	}
	
	public HashMap<Short,LinesMapping> getLinesMapping()
	{
		return linesMapping;
	}
	
	/**
	 * Options are stored before addSignature runs because it reads them, so with ADD_SIGNATURE the
	 * signature is the first text in the buffer.
	 */
	public SourceCreatorController(EnumSet<GenerationOptions> options)
	{
		this.options = options;
		addSignature();
	}
	
	/**
	 * Turns on all five options.
	 */
	public SourceCreatorController()
	{
		this(EnumSet.of(GenerationOptions.ADD_COMMENTS, GenerationOptions.ADD_ERRORS, GenerationOptions.KEEP_MAPPING, GenerationOptions.LINE_SPACE, GenerationOptions.ADD_SIGNATURE));
	}

	public int getErrorsFound()
	{
		return errorCount;
	}
	
	public void setVarSectionEnd(int varSectionEnd)
	{
		this.varSectionEnd = varSectionEnd;
	}
	
	public int getVarSectionEndLine()
	{
		return varSectionEnd;
	}
	
	public String getPOUBeingMapped()
	{
		return pouBeingMapped;
	}
	
	public void setPOUBeingMapped(String pouBeingMapped)
	{
		this.pouBeingMapped = pouBeingMapped;
	}
	

	public enum GenerationOptions
		{
			ADD_COMMENTS,
			ADD_ERRORS,
			ADD_SIGNATURE,
			KEEP_MAPPING,
			LINE_SPACE
		}

	/**
	 * One source-to-C line range; only the C end line can change after creation, through append.
	 */
	public static class LinesMapping
		{

			private final int iecLineStart;
			private final int iecLineEnd;
			private final int cLineStart;
			private int cLineEnd;
			final SourceCreatorController controller;

			public LinesMapping(SourceCreatorController controller, int iecLineStart, int iecLineEnd, int cLineStart, int cLineEnd)
			{
				this.controller = controller;
				this.iecLineStart = iecLineStart;
				this.iecLineEnd = iecLineEnd;
				this.cLineStart = cLineStart;
				this.cLineEnd = cLineEnd;
			}

			public int get1131LineStart()
			{
				return iecLineStart;
			}

			public int get1131LineEnd()
			{
				return iecLineEnd;
			}

			public int getCLineStart()
			{
				return cLineStart;
			}

			@Override
			public String toString()
			{
				return "1131: " + iecLineStart + "-" + iecLineEnd + " = C: " + cLineStart + "-" + cLineEnd;
			}

			public int getCLineEnd()
			{
				return cLineEnd;
			}
		
			public void setCLineEnd(int cLineEnd)
			{
				this.cLineEnd = cLineEnd;
			}

		}
}
