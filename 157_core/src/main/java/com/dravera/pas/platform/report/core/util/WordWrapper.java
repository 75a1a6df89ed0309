package com.dravera.pas.platform.report.core.util;

public final class WordWrapper
{
	/**
	 * Text is placed inside the tags as is; no characters are escaped.
	 */
	private static final String HTML_FORMAT                = "<html>%s</html>";
	private static final String OPTIONAL_LINE_WRAP_TAG     = "<a/>";
	private static WordWrapper  instance                   = null;


	private WordWrapper()
	{
		;
	}


	/**
	 * Lazily creates the one shared instance, checking for null again inside the lock.
	 */
	public static WordWrapper getInstance()
	{
		if (WordWrapper.instance == null)
		{
			synchronized (WordWrapper.class)
			{
				if (WordWrapper.instance == null)
				{
					WordWrapper.instance = new WordWrapper();
				}
			}
		}
		return WordWrapper.instance;
	}


	/**
	 * This method inserts OPTIONAL_LINE_WRAP_TAG after each non alpha-numeric character and after maxUnwrappedWordLength consecutive alpha-numeric
	 * characters.
	 * 
	 * @param someText
	 * @param maxUnwrappedWordLength
	 * @return
	 */
	public String toWrappedHtml(final String someText, final int maxUnwrappedWordLength)
	{
		return toHtml(wrap(someText, maxUnwrappedWordLength));
	}


	public String toHtml(final String someText)
	{
		return String.format(WordWrapper.HTML_FORMAT, someText);
	}


	/**
	 * This method inserts OPTIONAL_LINE_WRAP_TAG after each non alpha-numeric character and after maxUnwrappedWordLength consecutive alpha-numeric
	 * characters.
	 * 
	 * @param someText
	 * @param maxUnwrappedWordLength
	 * @return
	 */
	public String wrap(final String someText, final int maxUnwrappedWordLength)
	{
		final StringBuilder builder = new StringBuilder();
		int wordLength = 0;
		// Null text throws NullPointerException; empty text gives an empty string.
		for (final char c : someText.toCharArray())
		{
			builder.append(c);
			if (Character.isLetterOrDigit(c))
			{
				wordLength++;
				// The count is not reset here, so once it reaches the limit every further letter
				// or digit gets a tag. With a limit of 3, "abcd-e" becomes "abc<a/>d<a/>-<a/>e". A
				// limit of 0 or less tags every letter or digit.
				if (wordLength >= maxUnwrappedWordLength)
				{
					builder.append(WordWrapper.OPTIONAL_LINE_WRAP_TAG);
				}
			}
			else
			{
				// Whitespace ends a word without adding a tag; punctuation ends a word and adds
				// one.
				wordLength = 0;
				if (!Character.isWhitespace(c))
				{
					builder.append(WordWrapper.OPTIONAL_LINE_WRAP_TAG);
				}
			}
		}
		return builder.toString();
	}


	/**
	 * Replaces the characters HTML gives a meaning (&amp;, &lt;, &gt;, &quot; and ') by their
	 * entities, so the text shows as written inside HTML. Null gives an empty string.
	 */
	public static String encodeHTMLChars(final String someText)
	{
		if (someText == null)
		{
			return "";
		}
		final StringBuilder builder = new StringBuilder(someText.length());
		for (final char c : someText.toCharArray())
		{
			switch (c)
			{
				case '&':
					builder.append("&amp;");
					break;
				case '<':
					builder.append("&lt;");
					break;
				case '>':
					builder.append("&gt;");
					break;
				case '"':
					builder.append("&quot;");
					break;
				case '\'':
					builder.append("&#39;");
					break;
				default:
					builder.append(c);
			}
		}
		return builder.toString();
	}
}
