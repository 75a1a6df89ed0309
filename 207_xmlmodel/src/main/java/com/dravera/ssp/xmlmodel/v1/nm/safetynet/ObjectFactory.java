/*
 * Lists the bound types of the safety network package so that a JAXBContext built from the package
 * finds them, and declares the Document root element. Each create method only returns a new
 * instance with every field at its default. Nested classes such as ASNETRXPACKETCLCONFIG and
 * SNETTXCDCBUFFERENTRY need no entry here, because JAXB reaches them through the types of the
 * fields that hold them.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the bound classes of package com.dravera.ssp.xmlmodel.v1.nm.safetynet, read by JAXB when a context is built
 * from the package; createDocument names the Document root element.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace URI makes the root element an unqualified Document. createDocument
     * reuses this same QName for every wrapper it builds.
     */
    private final static QName _Document_QNAME = new QName("", "Document");

    public ObjectFactory() {
    }

    public ASNETRXPACKETCLCONFIGLISTComplexType createASNETRXPACKETCLCONFIGLISTComplexType() {
        return new ASNETRXPACKETCLCONFIGLISTComplexType();
    }

    public ASNETTXPACKETCLCONFIGlistComplexType createASNETTXPACKETCLCONFIGlistComplexType() {
        return new ASNETTXPACKETCLCONFIGlistComplexType();
    }

    public ASNETTXPACKETCLCONFIGtype createASNETTXPACKETCLCONFIGtype() {
        return new ASNETTXPACKETCLCONFIGtype();
    }

    public SSPNMCONFIGURATION createSSPNMCONFIGURATION() {
        return new SSPNMCONFIGURATION();
    }

    public TSSPNMAPPOBJLIST createTSSPNMAPPOBJLIST() {
        return new TSSPNMAPPOBJLIST();
    }

    public TSSPNMDCF createTSSPNMDCF() {
        return new TSSPNMDCF();
    }

    public TSSPNMEVENTROUTELIST createTSSPNMEVENTROUTELIST() {
        return new TSSPNMEVENTROUTELIST();
    }

    public TSSPNMMEMCONFIG createTSSPNMMEMCONFIG() {
        return new TSSPNMMEMCONFIG();
    }

    public TSSPNMRXPDOIDMAPPING createTSSPNMRXPDOIDMAPPING() {
        return new TSSPNMRXPDOIDMAPPING();
    }

    public TSSPNMTXPDOIDMAPPING createTSSPNMTXPDOIDMAPPING() {
        return new TSSPNMTXPDOIDMAPPING();
    }

    public XSNETPDOMAPPINGCONFIGlistType createXSNETPDOMAPPINGCONFIGlistType() {
        return new XSNETPDOMAPPINGCONFIGlistType();
    }

    public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType createXSNETRXPACKETCOMMUNICATIONCONFIGComplexType() {
        return new XSNETRXPACKETCOMMUNICATIONCONFIGComplexType();
    }

    public XSNETRXSPDOCOMMUNICATIONCONFIGComplexType createXSNETRXSPDOCOMMUNICATIONCONFIGComplexType() {
        return new XSNETRXSPDOCOMMUNICATIONCONFIGComplexType();
    }

    public XSNETSHBEXPECTEDRESPONSECONFIGComplexType createXSNETSHBEXPECTEDRESPONSECONFIGComplexType() {
        return new XSNETSHBEXPECTEDRESPONSECONFIGComplexType();
    }

    public XSNETTXSPDOWORKTABLEENTRYComplexType createXSNETTXSPDOWORKTABLEENTRYComplexType() {
        return new XSNETTXSPDOWORKTABLEENTRYComplexType();
    }

    /**
     * The value is wrapped with a null scope, which makes Document a global element. Its content
     * type is SSPDocumentType from the earlier core basicdoctypes package, not a class of this
     * package, so marshalling Document writes that type's content.
     */
    @XmlElementDecl(namespace = "", name = "Document")
    public JAXBElement<SSPDocumentType> createDocument(SSPDocumentType value) {
        return new JAXBElement<SSPDocumentType>(_Document_QNAME, SSPDocumentType.class, null, value);
    }

}
