package com.dravera.pas.platform.gui.texteditor.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Brings the keywords of IEC 61131 source text to upper case. Comments, strings and pragmas are
 * left as they are, and the text keeps its length.
 */
public class KeywordsToUpperUtil {

	private KeywordsToUpperUtil() {
	}

	/**
	 * Returns the code with each word that is one of the keywords (compared ignoring case) in
	 * upper case. A word followed by '#' also counts when the word with the '#' is a keyword
	 * (e.g. INT#).
	 * @param code the code
	 * @param keywords the keywords, in upper case
	 * @return the formatted code, as long as the given code
	 */
	public static String format(String code, List<String> keywords) {
		if (code == null || keywords == null || keywords.isEmpty()) {
			return code;
		}
		Set<String> keywordSet = new HashSet<String>(keywords.size() * 2);
		for (String keyword : keywords) {
			if (keyword != null) {
				keywordSet.add(keyword.toUpperCase(Locale.ENGLISH));
			}
		}
		StringBuilder result = new StringBuilder(code.length());
		int length = code.length();
		int i = 0;
		while (i < length) {
			char c = code.charAt(i);
			int end;
			if (c == '(' && i + 1 < length && code.charAt(i + 1) == '*') {
				// block comment up to and with "*)"
				end = code.indexOf("*)", i + 2);
				end = end == -1 ? length : end + 2;
			} else if (c == '/' && i + 1 < length && code.charAt(i + 1) == '/') {
				// line comment up to the line end
				end = i + 2;
				while (end < length && code.charAt(end) != '\n' && code.charAt(end) != '\r') {
					end++;
				}
			} else if (c == '{') {
				// pragma up to and with '}'
				end = code.indexOf('}', i + 1);
				end = end == -1 ? length : end + 1;
			} else if (c == '\'' || c == '"') {
				// string up to and with the closing quote; $ escapes the next character
				end = i + 1;
				while (end < length && code.charAt(end) != c) {
					end += code.charAt(end) == '$' ? 2 : 1;
				}
				end = Math.min(end + 1, length);
			} else if (isWordPart(c)) {
				end = i + 1;
				while (end < length && isWordPart(code.charAt(end))) {
					end++;
				}
				String word = code.substring(i, end);
				String upper = word.toUpperCase(Locale.ENGLISH);
				boolean hashFollows = end < length && code.charAt(end) == '#';
				if (upper.length() == word.length()
						&& (keywordSet.contains(upper) || (hashFollows && keywordSet.contains(upper + "#")))) {
					word = upper;
				}
				result.append(word);
				i = end;
				continue;
			} else {
				end = i + 1;
			}
			result.append(code, i, end);
			i = end;
		}
		return result.toString();
	}

	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
