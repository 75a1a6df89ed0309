package com.dravera.pas.hal.builder.runtimemodel.logic.internal;

import com.dravera.ssp.compiler.constants.EPouType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class GeneratorUtilsDumper
{
    private static final Logger LOG = Logger.getLogger(GeneratorUtilsDumper.class);

    /**
     * Use Regular Expressions for IEC 61131:3 Language parsing and extracting
     * POUs.
     */
    private static final Pattern COMMENT_PATTERN = 
		Pattern.compile(
			"(?m)\\A//.*"
			+ "|(?s)\\A\\(\\*.*?\\*\\)" // (* ... *) block comment
			+ "|(?s)\\A\\{.*?\\}"
			);
    /**
     * Every pattern is anchored with \A, so a keyword matches only at the very start of the text.
     * Leading whitespace or comments must be removed first.
     */
    private static final Pattern POU_START_PATTERN = Pattern.compile("\\A\\bPROGRAM\\b|\\A\\bFUNCTION_BLOCK\\b|\\A\\bFUNCTION\\b|\\A\\bTYPE\\b", Pattern.CASE_INSENSITIVE);

    /**
     * Identifier: starts with a letter or a single underscore and does not end
     * with an underscore.
     */
    private static Pattern NAME_PATTERN = Pattern.compile("\\b([a-zA-Z]|(_[\\w&&[^_]]))(\\w*[\\w&&[^_]])?\\b");

    private static final Pattern PROGRAM_PATTERN = Pattern.compile("\\A\\bPROGRAM\\b", Pattern.CASE_INSENSITIVE);
    private static final Pattern FUNCTION_BLOCK_PATTERN = Pattern.compile("\\A\\bFUNCTION_BLOCK\\b",
            Pattern.CASE_INSENSITIVE);
    private static Pattern FUNCTION_PATTERN = Pattern.compile("\\A\\bFUNCTION\\b", Pattern.CASE_INSENSITIVE);
    private static Pattern TYPE_PATTERN = Pattern.compile("\\A\\bTYPE\\b", Pattern.CASE_INSENSITIVE);

    private static List<POUPattern> POU_PATTERNS = new ArrayList<POUPattern>();

    static
    {
        POU_PATTERNS.add(new POUPattern(PROGRAM_PATTERN, EPouType.PROGRAM));
        POU_PATTERNS.add(new POUPattern(FUNCTION_BLOCK_PATTERN, EPouType.FUNCTION_BLOCK));
        POU_PATTERNS.add(new POUPattern(FUNCTION_PATTERN, EPouType.FUNCTION));
        // TYPE maps to a null pouType, so a TYPE block's name is put into the result with a null
        // value.
        POU_PATTERNS.add(new POUPattern(TYPE_PATTERN, null));
    }

    /**
     * Use REGULAR EXPRESSIONS to discover the type and the name of the 
     * NON-empty POU.
     * 
     * @param pouText
     * @return map of POU name to type, empty if unable to extract from <code>pouText</code>
     */
    public static Map<String, EPouType> getNameAndType(String pouText)
    {
        String stripped;
        Matcher startMatcher = POU_START_PATTERN.matcher(pouText);
        // Text that already starts with a keyword is used as is. Anything else is trimmed and has
        // its leading comments removed.
        if (startMatcher.find())
        {
            stripped = pouText;
        }
        else
        {
            stripped = stripComments(pouText);
        }

        boolean done = false;
        Map<String, EPouType> nameAndType = new HashMap<String, EPouType>();
        for (POUPattern pattern : POU_PATTERNS)
        {
            Matcher m = pattern.pattern.matcher(stripped);

            if (m.find())
            {
                // mark that pattern was found
                done = true;
                
                // The name is the first identifier after the keyword, once comments are skipped.
                // For example, "FUNCTION_BLOCK (* c *) FB_Motor" gives FB_Motor -> FUNCTION_BLOCK.
                String toTrim = stripped.substring(m.end(), stripped.length());
                toTrim = stripComments(toTrim);

                m = NAME_PATTERN.matcher(toTrim);
                if (m.find())
                {
                    nameAndType.put(m.group(), pattern.pouType);
                }
                else
                {
                    LOG.error("Can't find the name of the POU to translate, REGEXP failed");
                }

                // found, exit from loop
                break;

            }
        }

        if (!done)
        {
            LOG.error("Can't find the name of the POU to translate, REGEXP failed");
        }

        // Holds at most one entry. It is empty when no keyword or no name was found, and both of
        // those cases are logged.
        return nameAndType;

    }

    /**
     * Removes only comments at the start of the text, one per call, trimming each time. For
     * example, "(* a *) // b\nPROGRAM P" becomes "PROGRAM P". Comments later in the text are kept.
     */
    private static String stripComments(String text)
    {
        StringBuilder sb = new StringBuilder(text.trim());

        Matcher m = COMMENT_PATTERN.matcher(sb);

        if (m.find())
        {
            m.group();
            // remove comment
            sb.delete(m.start(), m.end());
            // recurse string
            return stripComments(sb.toString());
        }
        else
        {
            return text.trim();
        }
    }

    /**
     * Contain information of different IEC 61131-3 EPouTypes, REGEXP
     * patterns to check if a given text represent a POU either the type of that
     * EPOU.
     */
    static class POUPattern
    {
        /**
         * pouType may be null. GeneratorUtilsDumper registers TYPE this way, and the null becomes the
         * value in its result map.
         */
        Pattern pattern;
        EPouType pouType;

        public POUPattern(Pattern pattern, EPouType pouType)
        {
            this.pattern = pattern;
            this.pouType = pouType;
        }
    }
}
