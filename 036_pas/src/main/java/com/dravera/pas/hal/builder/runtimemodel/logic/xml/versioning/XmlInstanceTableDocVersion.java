package com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * Helper object for determining the instance table documents' versions.
 */
public enum XmlInstanceTableDocVersion {
    /** The instance table format version 0.3. */
    ZeroPointThree("0.3"),
    
    /** The instance table format version 1.0. */
    OnePointZero("1.0");
    
    /**
     * Private constructor.  Associates an enum entry with an internal XML version string.
     * @param version an XML version string
     */
    private XmlInstanceTableDocVersion(final String version) {
        // Version strings must be unique, because getForVersion returns the first constant in
        // declaration order whose string matches.
        _version = version;
    }
    
    /**
     * Returns the internal version string of this version enum.
     * @return a valid version string
     */
    public String getVersion() {
        return _version;
    }
    
    /**
     * Returns the appropriate enum, depending on the given input string.
     * @param version an XML version string
     * @return the XmlInstanceTableDocVersion if it could be found via an enum string comparison
     * or <code>null</code> in case no feasible enum has been found.
     */
    public static XmlInstanceTableDocVersion getForVersion(final String version) {
        for (final XmlInstanceTableDocVersion curVersion : values()) {
            // This is an exact, case-sensitive string match: "1.0" matches OnePointZero, but "1"
            // matches nothing. A null input never matches, so it yields null.
            if (curVersion.getVersion().equals(version)) {
                return curVersion;
            }
        }
        
        return null;
    }
    
    /**
     * Returns the appropriate enum, depending on the given input's document version.
     * @param pea the target name for which this instance table has been generated
     * @param appNr the application number
     * @param tableDocumentName the table document's entity name
     * @return the XmlInstanceTableDocVersion found via an enum string comparison
     * @throws IllegalArgumentException in case no feasible enum has been found
     */
    public static XmlInstanceTableDocVersion getInstanceTableDocVersion(final String pea, final int appNr,
                                                                        final String tableDocumentName) {
        // The DDF service is looked up by its interface name, and the result is used without a
        // null check.
        final IDDFService svcDDF = (IDDFService)
            PASServicePlugin.getPASService(IDDFService.class.getName());
        
        final String docVersion = svcDDF.getDocumentConverterVersion(pea, appNr, tableDocumentName, XmlDocUtils.getRuntimeItDocumentContent());
        
        final XmlInstanceTableDocVersion retVal = getForVersion(docVersion);
        
        // An unknown or missing version is turned into an exception, so callers of this method
        // never receive null.
        if (retVal == null) {
            throw new IllegalArgumentException(
                "The XML Instance Table document version could not be derived: unexpected document version "
                + "found in the DDF entity.");
        }
        
        return retVal;
    }
    
    /** The XML document version string of this instance. */
    private String _version;
}
