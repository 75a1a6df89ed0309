/*
 * Splits a document into partitions: block comments between (* and *), line comments, single- and
 * double-quoted strings that may contain $-escaped quotes, and two keyword pairs. Each rule
 * returns a token whose data names its partition, and text that no rule claims keeps the scanner's
 * default token.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.IPredicateRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.RuleBasedPartitionScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;

public class SSPTextEditorPartitionScanner extends RuleBasedPartitionScanner {

	public SSPTextEditorPartitionScanner() {
		IToken singleComment = new Token("singleline_comment");
		IToken code = new Token("code");
		IToken comment = new Token("multiline_comment");
		IToken singleString = new Token("single_string");
		IToken doubleString = new Token("double_string");
		IToken dollarStringEnd = new Token("dollar_string_end");
		IToken keyword = new Token("KEYWORD");
		// The scanner tries the rules in list order at each position, and the first rule that
		// matches decides the partition, so the comment rules are checked before the string rules.
		List<IPredicateRule> rules = new ArrayList<IPredicateRule>();

		// Passing true as breaksOnEOF lets an unclosed comment still end as a comment at the end
		// of the document.
		rules.add(new MultiLineRule("(*", "*)", comment, (char) 0, true));
		rules.add(new SingleLineRule("//", "'\r'", singleComment, (char) 0, true, false));
		rules.add(new EndOfLineRule("///", code));
		// for double quoted $-string inside strings
		rules.add(new CommentDollarTokenScanner("\"", "\"", doubleString, '\\'));
		// for single quoted $-string inside strings
		rules.add(new CommentDollarTokenScanner("'", "'", singleString, '\\'));
		// for double quoted $-string inside strings using $-string rule
		rules.add(new CommentDollarTokenScanner("\"", "$\"", dollarStringEnd, '\\'));
		// for $' inside double quoted strings using $-string rule
		rules.add(new CommentDollarTokenScanner("\"", "$'", dollarStringEnd, '\\'));
		rules.add(new MultipleKeyWordTokenScanner("WITH", "VALID", keyword, '\\'));
		rules.add(new MultipleKeyWordTokenScanner("EXTENSION", "VALID", keyword, '\\'));
		IPredicateRule[] result = new IPredicateRule[rules.size()];
		rules.toArray(result);
		setPredicateRules(result);
	}

}
