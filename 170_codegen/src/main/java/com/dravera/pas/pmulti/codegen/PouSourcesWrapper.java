/*
 * Holds the name, language, variable section and code section of one generated POU source; all
 * fields are set once in the constructor.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.ssp.compiler.constants.EDocumentType;

/**
 * Wraps source strings for a Pou
 */
public class PouSourcesWrapper
{
    private static final String END_OF_LINE = "\r\n";
    private final String _name;
    private final String _varSection;
    private final String _codeSection;
    private final EDocumentType _language;

    public PouSourcesWrapper(String name_p,  EDocumentType language_p, String varSection_p, String codeSection_p)
    {
        super();
        _name = name_p;
        _varSection = varSection_p;
        _codeSection = codeSection_p;
        _language = language_p;
    }

    public String getName()
    {
        return _name;
    }

    public String getVarSection()
    {
        return _varSection;
    }

    public String getCodeSection()
    {
        return _codeSection;
    }

    public EDocumentType getLanguage()
    {
        return _language;
    }

    public String getSources()
    {
        // Joins the sections with CRLF, e.g. "VAR" and "CODE" give "VAR\r\nCODE"; POUCodeContainer
        // logs and safety-checks this joined text.
        return _varSection + END_OF_LINE + _codeSection;
    }
}
