/*
 * Reads the header of an XML document, given as a file, a path or an already unmarshalled object,
 * and exposes its version, name, identifier name and identifier digest. Each constructor clears
 * the fields, then goes from path to file to unmarshalled object to header extraction, with a
 * single static unmarshaller serving all instances. The header is accepted from either of two
 * document model types, and the dotted version string is split into parts for the accessors.
 */
package renretra.xml2bin_base;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Unmarshaller;

import renretra.xml2bin_exception.XML2BIN_execption;

public class DocumentHeaderReader implements DocumentMetadata {
  /**
   * Built once when the class loads and shared by every instance; stays null if building the
   * context fails, because the exception is only printed.
   */
  private static Unmarshaller unmarshaller;
  private static final String DUMMY_CONTEXT_PATH = "com.dravera.ssp.xmlmodel.dummy";

  static {
    try {
      JAXBContext dummyContext = JAXBContext.newInstance(DUMMY_CONTEXT_PATH);
      unmarshaller = dummyContext.createUnmarshaller();
    } catch (JAXBException e) {
      e.printStackTrace();
    }
  }

  private String version = null;
  private String documentName = null;
  private String documentIdName = null;
  private byte[] documentIdMd5 = null;
  private SSPDocumentType v0Document;
  private com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType v1Document;

  /**
   * Takes an unmarshalled document, either wrapped in a JAXB element or bare.
   */
  public DocumentHeaderReader(Object o) throws JAXBException {
    init();

    loadFromObject(o);
  }

  public DocumentHeaderReader(File f) throws JAXBException {
    init();

    loadFromFile(f);
  }

  public DocumentHeaderReader(String path) throws JAXBException {
    init();

    loadFromPath(path);
  }

  /**
   * Resets the header fields before loading; the document references are set by extractHeader
   * instead.
   */
  private void init() {
    version = null;
    documentName = null;
    documentIdName = null;
    documentIdMd5 = null;
  }

  @Override
  public int[] resolveBinaryIds(String[] supportedXMLVersions) {
    if (this.getSupportedVersions().length == 0) {
      return null;
    }

    int[] res = new int[this.getSupportedVersions().length];

    for (int i = 0; i < this.getSupportedVersions().length; i++) {
      res[i] = Integer.parseInt(this.getSupportedVersions()[i]);
    }

    return res;
  }

  @Override
  public String getDocumentType() {
    String[] versions = getSupportedVersions();

    // The first dotted part, so version "2.1" gives "2".
    if (versions.length >= 1) {
      return versions[0];
    }

    return null;
  }

  @Override
  public String getTargetNamespace() {
    String[] versions = getSupportedVersions();

    // The second dotted part, so "2.1" gives "1" while "2" alone gives null.
    if (versions.length > 1) {
      return versions[1];
    }

    return null;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String[] getSupportedVersions() {
    // The dot is escaped because split takes a regex.
    return this.getVersion().split("\\.");
  }

  private void loadFromObject(Object o) throws JAXBException {
    extractHeader(o);
  }

  private void loadFromFile(final File file) throws JAXBException {
    // Checks existence before the regular-file test so each case gets its own message.
    if (!file.exists()) {
      final StringBuffer message = new StringBuffer("File: " + file.getName()
          + " doesn't exist!");

      throw new XML2BIN_execption(message.toString());
    } else if (!file.isFile()) {
      final StringBuffer message = new StringBuffer("File: " + file.getName()
          + " is no file!");

      throw new XML2BIN_execption(message.toString());
    }

    loadFromObject(unmarshaller.unmarshal(file));
  }

  private void loadFromPath(final String xmlPath) throws JAXBException {
    final File inputFile = new File(xmlPath);

    loadFromFile(inputFile);
  }

  private void extractHeader(Object o) throws JAXBException {

    // Unwraps a JAXB element to its value; a bare object is returned as is.
    Object unmarshalledDocument = JAXBIntrospector.getValue(o);

    if (unmarshalledDocument instanceof SSPDocumentType) {
      this.v0Document = (SSPDocumentType) unmarshalledDocument;
      SSPDocumentHeaderType header = this.v0Document.getDocumentHeader();

      this.version = header.getDocumentVersion();
      this.version = this.version.trim();
      normalizeVersion();
      this.documentName = header.getDocumentName();
      this.documentIdName = header.getDocumentType().getSSPIDName();
      this.documentIdMd5 = header.getDocumentType().getSSPIDMD5();

    } else {
      this.v0Document = null;
    }
    // Checked after the first model type, so when both match, this branch's header values
    // overwrite the earlier ones.
    if (unmarshalledDocument instanceof com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType) {
      this.v1Document =
          (com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType) unmarshalledDocument;
      com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentHeaderType header =
          this.v1Document.getDocumentHeader();

      this.version = header.getDocumentVersion();
      this.version = this.version.trim();
      normalizeVersion();

      this.documentName = header.getDocumentName();
      this.documentIdName = header.getDocumentType().getSSPIDName();
      this.documentIdMd5 = header.getDocumentType().getSSPIDMD5();

    } else {
      this.v1Document = null;
    }

    // Fails when the value is neither model type, leaving the header fields as init set them.
    if (this.v0Document == null && this.v1Document == null) {

      throw new JAXBException("No Header Version fits for this document");
    }
  }

  private void normalizeVersion() {
    if (this.version.startsWith(".")) {
      // The pattern "." matches any one character, and since the version starts with a dot, that
      // dot is what gets removed: ".2.1" becomes "2.1". Only one leading dot goes.
      this.version = this.version.replaceFirst(".", "").trim();
    }
  }

	public static void main(String[] args) throws JAXBException {
		
		// Prints the version, document type and target namespace of the XML file named by the
		// first argument.
		if(args.length==0){
			System.err.println("arg must be a xml file path");
			System.exit(-1);
		}		
		File testFile = new File(args[0]);		
		
		DocumentHeaderReader testReader = new DocumentHeaderReader(testFile);
		
		System.out.println(testReader.getVersion());
		System.out.println(testReader.getDocumentType());
		System.out.println(testReader.getTargetNamespace());

	}

  @Override
  public String getDocumentName() {
    return this.documentName;
  }

  @Override
  public byte[] getDigest() {
    return this.documentIdMd5;
  }

  @Override
  public String getSchemaLocation() {
    // Returns the header's identifier name, not a schema location read from the document.
    return this.documentIdName;
  }
}
