package com.dravera.pas.hal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Class PouSplitter. It is responsible for splitting of POUS based on their end_type, end_var keywords or headers.
 * Takes single long string, ignores all keywords encountered in commentaries and values of strings.
 * Then takes the last of the remaining keywords and splits the string at that point.
 *
 */
public class PouSplitter {
  
  /** Used in Regex, matches only at the beginning of the entire input. */
  public static final String startOfInput = "\\A";
  
  /** Used in Regex, prepended to regular expression to signify that \'^\' and \'$\' match line boundaries instead of the entire input. */
  public static final String multilineFlag = "(?m)";
  
  /** Used in Regex, prepended to regular expression to signify that \'.\' matches any character not just all but the newline characters. */
  public static final String dotallFlag = "(?s)";
  
  /** Regex for a line comment. */
  public static final String lineComment = "//.*";
  /**
   * Block comment "(* ... *)". It is lazy, so it ends at the first "*)". Inside
   * commentOrStringPattern it follows a (?s) flag, so it can span lines.
   */
  public static final String blockComment = "\\(\\*.*?\\*\\)";
  public static final String braceComment = "\\{.*?\\}";
  
  /**
   * Lazy, so a quoted value ends at the first following matching quote.
   */
  public static final String singleQuoted = "'.*?'";
  public static final String doubleQuoted = "\".*?\"";

  /**
   * An identifier starts with a letter, or with an underscore followed by a non-underscore
   * character, and never ends with an underscore; "Motor_1" and "_x1" match.
   */
  public static final String identifier = "\\b([a-zA-Z]|(_[\\w&&[^_]]))(\\w*[\\w&&[^_]])?\\b";
  
  /**
   * The second alternative can match an empty string, so a keyword directly followed by its name
   * still matches. No (?s) is applied to the header patterns, so a comment here must stay on one
   * line.
   */
  public static final String whitespaceOrComment = "(\\s+|\\s*(\\(\\*.*?\\*\\))?\\s*)";

  /**  Pattern for matching end_var (case insensitive). */
  private static final Pattern endVarPattern = Pattern.compile("\\bend_var\\b", Pattern.CASE_INSENSITIVE);
  
  /**  Pattern for matching end_type (case insensitive). */
  private static final Pattern endTypePattern = Pattern.compile("\\bend_type\\b", Pattern.CASE_INSENSITIVE);

  /**  Pattern for matching each of the "comment or string" patterns, in specific order 
   *    (line comment, block comment, braces comment, single quoted, double quoted). */
  private static final Pattern commentOrStringPattern = Pattern.compile(multilineFlag + lineComment + "|" + dotallFlag + blockComment + "|" + 
      dotallFlag + braceComment + "|" + dotallFlag + singleQuoted + "|" + dotallFlag + doubleQuoted);
  
  /**  Pattern for matching various formulations of the header of a program object. */
  private static final String programHeader = "\\bPROGRAM\\b" + whitespaceOrComment + identifier;
  
  /**  Pattern for matching various formulations of the header of a function block object. */
  private static final String functionBlockHeader = "\\bFUNCTION_BLOCK\\b" + whitespaceOrComment + identifier;
  
  /**  Pattern for matching various formulations of the header of a function object. */
  private static final String functionHeader = "\\bFUNCTION\\b" + whitespaceOrComment + identifier + whitespaceOrComment + 
      "(:)" + whitespaceOrComment + identifier;
  
  /**  Pattern for matching any of the POU header patterns 
   *    (program header, function block header, function header), case insensitive. */
  private static final Pattern pouHeaderPattern = Pattern.compile(programHeader + "|" + functionBlockHeader + "|" + functionHeader, Pattern.CASE_INSENSITIVE);

 
  private final boolean verbose = false;

  /**
   * Instantiates a new pou splitter.
   */
  public PouSplitter() {
    super();
  }

 
  /**
   * Splits the long POU into PEU and OEU.
   *
   */
  public ArrayList<String> splitPOU(String longPOU) {
    
    // first remove the channelAonly sections
    longPOU = longPOU.replaceAll("(\\{channelAonly start\\})[^&]*?(\\{channelAonly end\\})", "");
    
    // Holds one element (the text up to the last end_type) or two elements (the text up to the
    // split point, then the rest).
    ArrayList<String> result = new ArrayList<String>(2);
    String PEUcode = "";
    String OEUcode = "";
    ArrayList<Integer> typeEndPositions = new ArrayList<Integer>();
    ArrayList<Integer> varEndPositions = new ArrayList<Integer>();
    HashMap<Integer, Integer> commentStringRanges = new HashMap<Integer, Integer>();

    // The positions are taken from the text after the channelAonly sections were removed, so they
    // index into longPOU as it is now.
    collectMarkers(varEndPositions, typeEndPositions, commentStringRanges, longPOU);

    // > don't take into account the end_type's found inside of comments or strings, i.e. those that lie
    //   after the start and not after the end of some comment/string.

    if (typeEndPositions.size() > 0 && commentStringRanges.size() > 0) {
      // A keyword position is the end offset of its match. It lies inside a comment or string when
      // start < pos <= end. The "<=" covers a line comment such as "// END_TYPE" whose match ends
      // with the keyword itself.
      for (int cmtStart : commentStringRanges.keySet()) {
        int cmtEnd = commentStringRanges.get(cmtStart);
        for (Iterator<Integer> posIter = typeEndPositions.iterator(); posIter.hasNext();) {
          int pos = posIter.next();
          if (pos > cmtStart && pos <= cmtEnd) {
            posIter.remove();
          }
        }
      }
    }

    // The end_type split takes precedence over end_var and headers. Text after the last end_type
    // is not returned.
    if (typeEndPositions.size() > 0) {
      // > keep the pou code up to the location of the final (unrestricted) 'end_type' as the only part
      PEUcode = longPOU.substring(0, lastPosition(typeEndPositions));
      result.add(PEUcode);
    } else {

      // > if we have any end_var's at all, split using the position of last 'end_var'
      if (varEndPositions.size() > 0) {

        // > don't take into account the end_var's found inside of comments or strings, i.e. those that lie
        //   after the start and not after the end of some comment/string.

        if (commentStringRanges.size() > 0) {
          for (int cmtStart : commentStringRanges.keySet()) {
            int cmtEnd = commentStringRanges.get(cmtStart);
            for (Iterator<Integer> posIter = varEndPositions.iterator(); posIter.hasNext();) {
              int pos = posIter.next();
              if (pos > cmtStart && pos <= cmtEnd) {
                posIter.remove();
              }
            }
          }
        }

        // Checked again because every end_var may have been inside comments or strings; the header
        // split then takes over.
        if (varEndPositions.size() > 0) {
          // > split the pou code at the location of the final 'end_var'
          PEUcode = longPOU.substring(0, lastPosition(varEndPositions));
          OEUcode = longPOU.substring(lastPosition(varEndPositions), longPOU.length());

          result.add(PEUcode);
          result.add(OEUcode);
          
          return result;
        }
      }

      ////////////// look for various combinations of PROGRAM/FUNCTION_BLOCK/FUNCTION header names:
      splitAtLastPouHeader(longPOU, result, commentStringRanges);
    }

    return result;
  }
  
  /**
   * Last position.
   *
   */
  private Integer lastPosition(ArrayList<Integer> positions) {
    // The caller must pass a non-empty list. Matches are added left to right, so the last element
    // is the largest offset.
    return positions.get(positions.size() - 1);
  }
  
  /**
   * Split at last pou header.
   *
   */
  private void splitAtLastPouHeader(String longPOU, ArrayList<String> PEUOEUList, HashMap<Integer, Integer> commentStringRanges) {
    // Both parts stay empty when no header is found, so the list always gets exactly two entries
    // here.
    String PEUcode = "";
    String OEUcode = "";
    
    ArrayList<Integer> pouHeaderEndPositions = new ArrayList<Integer>();
    
    // Header ends are collected unfiltered; the comment/string ranges are applied just below.
    collectPouHeaderEnds(pouHeaderEndPositions, commentStringRanges, longPOU);
    
    if (commentStringRanges.size() > 0) {
      for (int cmtStart : commentStringRanges.keySet()) {
        int cmtEnd = commentStringRanges.get(cmtStart);
        for (Iterator<Integer> posIter = pouHeaderEndPositions.iterator(); posIter.hasNext();) {
          int pos = posIter.next();
          if (pos > cmtStart && pos <= cmtEnd) {
            posIter.remove();
          }
        }
      }
    }

    
    if (pouHeaderEndPositions.size() > 0) {
      // Splits right after the header's name. For a function this is after the return type, so
      // "FUNCTION F : INT" stays wholly in the first part.
      PEUcode = longPOU.substring(0, lastPosition(pouHeaderEndPositions));
      OEUcode = longPOU.substring(lastPosition(pouHeaderEndPositions), longPOU.length());
    }
    PEUOEUList.add(PEUcode);
    PEUOEUList.add(OEUcode);
  }
  
  /**
   * Stores keyword end offsets in ascending order. Comment/string ranges are mapped from start
   * offset to exclusive end offset.
   */
  private void collectMarkers(ArrayList<Integer> varEndPositions, ArrayList<Integer> typeEndPositions, HashMap<Integer, Integer> commentStringRanges, String text) {
    // > find the locations of var, type, comment/string keyword occurrences
    Matcher endVarMatcher = endVarPattern.matcher(text);
    while (endVarMatcher.find()) {
      varEndPositions.add(endVarMatcher.end());
    }

    Matcher endTypeMatcher = endTypePattern.matcher(text);
    while (endTypeMatcher.find()) {
      typeEndPositions.add(endTypeMatcher.end());
    }
    
    // Matches never overlap. A quote or brace inside a comment is consumed together with that
    // comment and starts no string. The line-comment alternative comes before the first (?s), so
    // its "." stops at the line end.
    Matcher commentOrStringMatcher = commentOrStringPattern.matcher(text);
    while (commentOrStringMatcher.find()) {
      commentStringRanges.put(commentOrStringMatcher.start(), commentOrStringMatcher.end());
    }
  }
  
  /**
   * Counts all occurrences of PROGRAM, FUNCTION_BLOCK and FUNCTION (including returned type names),
   * and stores their end positions.
   */
  private void collectPouHeaderEnds(ArrayList<Integer> headerEndPositions,
                                                         HashMap<Integer, Integer> commentStringRanges, String text) {
    
    // "\bFUNCTION\b" cannot match the start of "FUNCTION_BLOCK", because no word boundary lies
    // before the underscore.
    Matcher pouHeadersMatcher = pouHeaderPattern.matcher(text);
    while (pouHeadersMatcher.find()) {
      headerEndPositions.add(pouHeadersMatcher.end());
    }
    
  }
}
