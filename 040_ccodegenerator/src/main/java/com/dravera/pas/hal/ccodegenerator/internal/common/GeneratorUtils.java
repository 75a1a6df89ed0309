/*
 * Reads the kind and name of a POU out of IEC 1131 source text with regular expressions. It also
 * files a document's declaration and code parts into a Sources collection under the parser type
 * each part needs. getNameAndType removes leading comments with stripComments, tries the keyword
 * patterns in pouPatterns in list order, and takes the first identifier after the keyword that
 * matched.
 */
package com.dravera.pas.hal.ccodegenerator.internal.common;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EPouType;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class GeneratorUtils {
	
	private static final Logger logger = Logger.getLogger(GeneratorUtils.class);
	
   /**
    * Every alternative is anchored at the very start of the input, so only a leading comment
    * matches: a // comment up to its line end, or a (* *) or { } block that may span lines, closed
    * at its first closer.
    */
   private static final Pattern commentPattern = Pattern.compile("(?m)\\A//.*|(?s)\\A\\(\\*.*?\\*\\)|(?s)\\A\\{.*?\\}");
   private static final Pattern pouKeywordPattern = Pattern.compile("\\A\\bPROGRAM\\b|\\A\\bFUNCTION_BLOCK\\b|\\A\\bFUNCTION\\b|\\A\\bTYPE\\b", Pattern.CASE_INSENSITIVE);
   /**
    * Matches an identifier that starts with a letter, or with an underscore followed by a
    * non-underscore word character, and does not end in an underscore; in "Main_1 VAR" it finds
    * "Main_1".
    */
   private static Pattern pouNamePattern = Pattern.compile("\\b([a-zA-Z]|(_[\\w&&[^_]]))(\\w*[\\w&&[^_]])?\\b");
   private static final Pattern programPattern = Pattern.compile("\\A\\bPROGRAM\\b", Pattern.CASE_INSENSITIVE);
   private static final Pattern functionBlockPattern = Pattern.compile("\\A\\bFUNCTION_BLOCK\\b", Pattern.CASE_INSENSITIVE);
   private static Pattern functionPattern = Pattern.compile("\\A\\bFUNCTION\\b", Pattern.CASE_INSENSITIVE);
   private static Pattern typePattern = Pattern.compile("\\A\\bTYPE\\b", Pattern.CASE_INSENSITIVE);
   /**
    * Tried in list order by getNameAndType; the TYPE entry carries a null POU type, so a TYPE
    * snippet yields its name mapped to null.
    */
   private static List<POUPattern> pouPatterns = new ArrayList<POUPattern>();

   static {
	  pouPatterns.add(new POUPattern(programPattern, EPouType.PROGRAM));
	  pouPatterns.add(new POUPattern(functionBlockPattern, EPouType.FUNCTION_BLOCK));
	  pouPatterns.add(new POUPattern(functionPattern, EPouType.FUNCTION));
	  pouPatterns.add(new POUPattern(typePattern, null));
   }

   /**
    * Returns at most one entry, the POU name mapped to its type, or an empty map with an error
    * logged when no keyword or no name is found. Keywords match case-insensitively and only as the
    * first character, so leading whitespace or a comment sends the snippet through stripComments
    * first.
    */
   public static Map<String, EPouType> getNameAndType(String snippet) {
      boolean found = false;
      Map<String, EPouType> namesTypes = new HashMap<>();

      String strippedSnippet;
      if (pouKeywordPattern.matcher(snippet).find()) {
		 strippedSnippet = snippet;
      } else {
    	  strippedSnippet = GeneratorUtils.stripComments(snippet);
      }

      for (POUPattern pouPattern : pouPatterns) {
         Matcher matcher = pouPattern.pattern.matcher(strippedSnippet);
         if (matcher.find()) {
            found = true;
            // The text after the keyword has its own leading comments removed before the name
            // search, so "FUNCTION (* x *) Add" gives "Add".
            String resultString = strippedSnippet.substring(matcher.end(), strippedSnippet.length());
            String strippedResultString = GeneratorUtils.stripComments(resultString);

            Matcher nameMatcher = pouNamePattern.matcher(strippedResultString);
            if (nameMatcher.find()) {
				namesTypes.put(nameMatcher.group(), pouPattern.pouType);
            } else {
               logger.error("Can't find the name of the POU to translate, REGEXP failed");
            }
            break;
         }
      }

      if (!found) {
         logger.error("Can't find the name of the POU to translate, REGEXP failed");
      }
      return namesTypes;
   }

    
	/**
	 * Returns false for a null input or one shorter than the prefix; ("Function foo", "FUNCTION")
	 * gives true.
	 */
	public static boolean startsWithIgnoreCase(String input, String string) {
		boolean inDTIgnoreCase = false;
		
		if(input == null)
		{
			return inDTIgnoreCase;
		}
		
		if(input.length() < string.length())
		{
			return inDTIgnoreCase;
		}
		String substring = input.substring(0, string.length());
		if(substring.equalsIgnoreCase(string))
		{
			inDTIgnoreCase = true;
		}
		return inDTIgnoreCase;
	}
	
    /**
     * Adds nothing but an error log when the var contents are null. IL and declaration-only
     * documents become a VAR plus an IL source, ST documents a VAR plus an ST source, and TYPE
     * documents only their var contents as TYPE; other document types are skipped without a log.
     */
    public static void addSplitSource(ISourceDocument name, String sourceName, Sources sources) {

		if (name.getVarContents() != null) {
			switch (name.getDocumentType()) {
			case IL_DOCUMENT:
			case DECLARATION_ONLY:
				sources.addSource(sourceName, ParserType.VAR, name.getVarContents());
				sources.addSource(sourceName, ParserType.IL, name.getCodeContents());
				break;
			case ST_DOCUMENT:
				sources.addSource(sourceName, ParserType.VAR, name.getVarContents());
				sources.addSource(sourceName, ParserType.ST, name.getCodeContents());
				break;
			case TYPE:
				sources.addSource(sourceName, ParserType.TYPE, name.getVarContents());
				break;
			default:
				break;
			}
		} else {
			logger.error("GeneratorUtils.java  addSplitSource : Could not find file.");
		}
	}
	
	/**
	 * Trims, deletes one leading comment and recurses until none starts the text, so "(* a *) //
	 * b", a newline, then "PROGRAM P" becomes "PROGRAM P"; comments after the first code character
	 * stay.
	 */
	private static String stripComments(String snippet) {
		StringBuilder sb = new StringBuilder(snippet.trim());
		Matcher matcher = commentPattern.matcher(sb);
		if (matcher.find()) {
			matcher.group();
			sb.delete(matcher.start(), matcher.end());
			return stripComments(sb.toString());
		} else {
			return snippet.trim();
		}
	}


        /**
         * Uses the same split as the single-document overload, keyed by each document's own name,
         * and returns the new Sources even when every document was skipped.
         */
        public static Sources addSplitSource(Collection<ISourceDocument> sourceDocuments) {

                Sources sources = new Sources();

                for (ISourceDocument sourceDocument : sourceDocuments) {
                        if (sourceDocument.getVarContents() != null) {
                                switch (sourceDocument.getDocumentType()) {
                                case IL_DOCUMENT:
                                case DECLARATION_ONLY:
                                        sources.addSource(sourceDocument.getName(), ParserType.VAR, sourceDocument.getVarContents());
                                        sources.addSource(sourceDocument.getName(), ParserType.IL, sourceDocument.getCodeContents());
                                        break;
                                case ST_DOCUMENT:
                                        sources.addSource(sourceDocument.getName(), ParserType.VAR, sourceDocument.getVarContents());
                                        sources.addSource(sourceDocument.getName(), ParserType.ST, sourceDocument.getCodeContents());
                                        break;
                                case TYPE:
                                        sources.addSource(sourceDocument.getName(), ParserType.TYPE, sourceDocument.getVarContents());
                                        break;
                                default:
                                        break;
                                }
                        } else {
                                logger.error("GeneratorUtils.java  addSplitSource : Could not find file.");
                        }
                }
                return sources;
        }

	/**
	 * Pairs a keyword pattern with the POU type that getNameAndType stores when it matches.
	 */
	static class POUPattern {

	    Pattern pattern;

	    EPouType pouType;

	    public POUPattern(Pattern pattern, EPouType pouType) {
	        this.pattern = pattern;
	        this.pouType = pouType;
	    }
	}
}
