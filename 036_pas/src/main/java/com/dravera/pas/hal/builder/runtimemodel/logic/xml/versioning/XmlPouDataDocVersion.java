package com.dravera.pas.hal.builder.runtimemodel.logic.xml.versioning;

import com.dravera.pas.hal.builder.runtimemodel.logic.internal.XmlDocUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * Helper object for determining the POU Data documents' versions.
 */
public enum XmlPouDataDocVersion {
    /** The POU Data document format version 0.3. */
    ZeroPointThree("0.3"),
    
    /** The POU Data document format version 1.0. */
    OnePointZero("1.0");
    
    /**
     * Private constructor.  Associates an enum entry with an internal XML version string.
     * @param version an XML version string
     */
    private XmlPouDataDocVersion(final String version) {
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
     * @return the XmlPouDataDocVersion if it could be found via an enum string comparison
     * or <code>null</code> in case no feasible enum has been found.
     */
    public static XmlPouDataDocVersion getForVersion(final String version) {
        for (final XmlPouDataDocVersion curVersion : values()) {
            // This is an exact, case-sensitive string match: "0.3" matches ZeroPointThree, but
            // "0.30" matches nothing. A null input never matches, so it yields null.
            if (curVersion.getVersion().equals(version)) {
                return curVersion;
            }
        }
        
        return null;
    }
    
    /**
     * Returns the appropriate enum, depending on the given POU Data document's content in the given parameters.
     * @param pea the target name for which the POU Data document has been generated
     * @param appNr the application number
     * @param pouDataDocumentName the POU Data document's entity name
     * @return the XmlPouDataDocVersion found via an enum string comparison
     * @throws IllegalArgumentException in case no feasible enum has been found
     */
    public static XmlPouDataDocVersion getPOUDataDocVersion(final String pea, final int appNr,
                                                            final String pouDataDocumentName) {
        // The DDF service is looked up by its interface name, and the result is used without a
        // null check.
        final IDDFService svcDDF = (IDDFService)
            PASServicePlugin.getPASService(IDDFService.class.getName());
        
        final String docVersion = svcDDF.getDocumentConverterVersion(pea, appNr, pouDataDocumentName, XmlDocUtils.getPouDataDocumentContent());
        
        final XmlPouDataDocVersion retVal = getForVersion(docVersion);
        
        // An unknown or missing version is turned into an exception, so callers of this method
        // never receive null.
        if (retVal == null) {
            throw new IllegalArgumentException(
                "The XML POU Data document version could not be derived: unexpected document version "
                + "found in the DDF entity.");
        }
        
        return retVal;
    }
    
    /** The XML document version string of this instance. */
    private String _version;
}
