package com.dravera.pas.iec1131.gui.editor.type;

import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The keywords, types and constants of a TYPE section (data type declarations).
 */
public class TypeEditorSyntaxProvider implements ICodeSyntaxProvider
{
    private static final ArrayList<String> _keywords = new ArrayList<String>(Arrays.asList(
            "TYPE", "END_TYPE", "STRUCT", "END_STRUCT", "ARRAY", "OF")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    private static final ArrayList<String> _constants = new ArrayList<String>(Arrays.asList("TRUE", "FALSE")); //$NON-NLS-1$ //$NON-NLS-2$

    /* standard data types */
    private final ArrayList<String> _types = new ArrayList<String>(new StandardKeywordProvider().getKeywords());

    @Override
    public ArrayList<String> getConstants()
    {
        return _constants;
    }

    @Override
    public ArrayList<String> getKeywords()
    {
        return _keywords;
    }

    @Override
    public ArrayList<String> getTypes()
    {
        return new ArrayList<String>(_types);
    }

    /** @return a fresh list of the keywords, types and constants */
    @Override
    public ArrayList<String> getAllSyntax()
    {
        final ArrayList<String> allSyntax = new ArrayList<String>();
        allSyntax.addAll(_keywords);
        allSyntax.addAll(_types);
        allSyntax.addAll(_constants);
        return allSyntax;
    }

    @Override
    public boolean isKeyword(String keyWordText)
    {
        return _keywords.contains(keyWordText);
    }
}
