/*
 * Supplies the word lists the global variable editor uses for highlighting, formatting, completion
 * and auto-uppercasing: section keywords, the boolean constants, and the standard data types taken
 * from StandardKeywordProvider. Keywords live in a static list and are mirrored into a static map
 * that each constructor refills. isKeyword answers from that map, while getAllSyntax joins
 * keywords, types and constants in that order.
 */
package com.dravera.pas.iec1131.gui.editor.global;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalVarCodeSyntaxProvider implements ICodeSyntaxProvider
{
    /** Keywords of a global variable section, for fast lookup */
    private static HashMap<String, String> keywords_hm = new HashMap<String, String>();

    /**
     * Entries are matched as whole strings, so the two-word forms and the AT %I* / AT %Q* forms
     * count as keywords only when the text given to isKeyword is exactly one of them.
     */
    private static final ArrayList<String> _keywords =
            new ArrayList<String>() {
                {
                    add("VAR_GLOBAL");
                    add("END_VAR");
                    add("AT");
                    add("RETAIN PERSISTENT");
                    add("PERSISTENT RETAIN");
                    add("CONSTANT");
                    add("AT %I*");
                    add("AT %Q*");
                    add("RETAIN");
                }
            };

    // initializing the keywords hash map.
    public GlobalVarCodeSyntaxProvider()
    {
        // Every new instance puts the same pairs into the shared map again; repeated puts just
        // overwrite, so the map keeps nine entries.
        for (int i = 0; i < _keywords.size(); i++) {
            keywords_hm.put(_keywords.get(i), _keywords.get(i));
        }
    }

    private static final ArrayList<String> _constants =
            new ArrayList<String>() {
                {
                    add("TRUE");
                    add("FALSE");
                }
            };
    /* standard data types */
    StandardKeywordProvider SKP = new StandardKeywordProvider();
    /**
     * Field initializers run in declaration order, so SKP must stay above this line; the standard
     * types are copied once per instance.
     */
    private final ArrayList<String> _types = new ArrayList<String>(SKP.getKeywords());

    @Override
    public ArrayList<String> getConstants()
    {
        return _constants;
    }

    @Override
    public ArrayList<String> getKeywords()
    {
        // Returns the shared static list itself, so a change made through it is seen by every
        // instance, whereas getTypes and getAllSyntax hand out fresh lists.
        return _keywords;
    }

    @Override
    public ArrayList<String> getTypes()
    {
        final ArrayList<String> allTypes = new ArrayList<String>();
        allTypes.addAll(_types);
        return allTypes;
    }

    @Override
    public ArrayList<String> getAllSyntax()
    {
        final ArrayList<String> allSyntax = new ArrayList<String>();
        allSyntax.addAll(_keywords);
        allSyntax.addAll(_types);
        // Duplicates are not removed: a word present in two of the lists appears twice.
        allSyntax.addAll(_constants);
        return allSyntax;
    }

    @Override
    public boolean isKeyword(String keyWordText)
    {
        // Lookup is exact and case-sensitive and covers keywords only, not types or constants; for
        // example "END_VAR" gives true, while "end_var" and "TRUE" give false.
        if (keywords_hm.get(keyWordText) != null) {
            return true;
        } else {
            return false;
        }
    }
}
