package com.dravera.ssp.compiler.frontend.parser;

import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.TokenStreamRewriteEngine;
import antlr.collections.impl.BitSet;

import java.util.Vector;

public class TokenStreamEdit extends TokenStreamRewriteEngine
{
	protected BitSet _extractMask;

	protected Vector<CToken> _extractionList;

	private boolean eolIgnore = true;

	/**
	 * If set to true, channel A only pragmas do not increase the filter depth, so the enclosed tokens are not filtered.
	 */
	private boolean channelAMode = false;

	/**
	 * Depth of pragma correct filtering.
	 */
	int channelFilterDepth = 0;

	/**
	 * Flag to recognize that the function contains code channel A specific.
	 * Will be set by/ reset by the according pragmas. Stored in the token, reachable even after filter reset.
	 */
	boolean channelAonlyData = false;

	public TokenStreamEdit(TokenStream stream)
	{
		super(stream);

		_extractMask = new BitSet();
		_extractionList = new Vector<CToken>();
	}

	public TokenStreamEdit(TokenStream stream, int startIndex)
	{
		super(stream, startIndex);

		_extractMask = new BitSet();
		_extractionList = new Vector<CToken>();
	}

	public Vector<CToken> getExtractedTokens()
	{
		return _extractionList;
	}

	public void extract(BitSet mask)
	{
		// The mask is kept by reference, so a later extract(int) also adds the type to the
		// caller's BitSet.
		_extractMask = mask;
	}

	public void extract(int type)
	{
		_extractMask.add(type);
	}

	public void setEolIgnoreTrue()
	{
		eolIgnore = true;
	}

	public void setEolIgnoreFalse()
	{
		eolIgnore = false;
	}

	public void setChannelAMode()
	{
		channelAMode = true;
	}

	/**
	 * Requests tokens from the stream given by the stream field (e.g. the lexer).
	 */
	@Override
	public Token nextToken() throws TokenStreamException
	{
		CToken token;
		boolean isExtract;
		boolean isPragma;
		boolean isEolToBeIgnored;
		boolean isChACodeBeFiltered;
		// Loops until a token passes all four skip tests or the source returns null, then hands
		// that token (or null) to the parser.
		do
		{
			isExtract = false;
			isPragma = false;
			isEolToBeIgnored = false;
			isChACodeBeFiltered = false;
			token = (CToken)stream.nextToken();

			if (token != null)
			{
				//set reference token number and store the tokens.
				token.setIndex(index);
				// Every token gets the next index before any filtering. Skipped tokens still take
				// up positions, so indexes used by insertAfter and replace match the full stream.
				index++;

				// The end marker is numbered but not stored.
				if (token.getType() != Token.EOF_TYPE)
					tokens.add(token);

				//get the tokens to be extracted
				if (_extractMask.member(token.getType()))
				{
					_extractionList.add(token);
					isExtract = true;
				}

				if (isPragma(token))
				{
					isPragma = true;

					switch (token.getType())
					{
						case Iec1131ConfigTokenTypes.PRAGMA_CHANNEL_A_ONLY_START:
							// In channel A mode the depth stays unchanged, so enclosed tokens pass
							// through but are still flagged channelAonly.
							if (!channelAMode)
								channelFilterDepth += 1;
							channelAonlyData = true;
							break;

						case Iec1131ConfigTokenTypes.PRAGMA_CHANNEL_A_ONLY_END:
							if (!channelAMode)
								channelFilterDepth -= 1;
							channelAonlyData = false;
							break;
					}
				}
				else
				{
					//set public token attribute for reference in parser
					if (channelAonlyData)
						token.channelAonly = true;

					// Line ends are tested before the depth. With ignoring off they are still
					// filtered inside channel-A regions like any other token.
					if (eolIgnore && (token.getType() == Iec1131ConfigTokenTypes.ENDLN || token.getType() == Iec1131ConfigTokenTypes.ENDLNR))
					{
						isEolToBeIgnored = true;
					}
					else
					{
						if (channelFilterDepth >= 1 && token.getType() != Token.EOF_TYPE)
							isChACodeBeFiltered = true;
					}
				}
			}
		}
		while (token != null && (isExtract || isPragma || isEolToBeIgnored || isChACodeBeFiltered));

		return token;
	}

	private boolean isPragma(CToken token)
	{
		switch (token.getType())
		{
			case Iec1131ConfigTokenTypes.PRAGMA_CHANNEL_A_ONLY_START:
				return true;

			case Iec1131ConfigTokenTypes.PRAGMA_CHANNEL_A_ONLY_END:
				return true;

			case Iec1131ConfigTokenTypes.PRAGMA_COMMENT:
				return true;

			default:
				return false;
		}
	}

	public void insertAfter(String programName, Token t, String text)
	{
		// Only valid for CToken instances that came through nextToken, since that is where the
		// index is assigned.
		insertAfter(programName, ((CToken)t).getIndex(), text);
	}

	public void insertBefore(String programName, Token t, String text)
	{
		insertBefore(programName, ((CToken)t).getIndex(), text);
	}

	public void replace(String programName, Token from, Token to, String text)
	{
		replace(programName, ((CToken)from).getIndex(), ((CToken)to).getIndex(), text);
	}
}
