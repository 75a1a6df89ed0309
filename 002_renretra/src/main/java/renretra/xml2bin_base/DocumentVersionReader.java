/*
 * Reads the header of a document and keeps its version, name, type name and type MD5. The document
 * can be an object that is already unmarshalled, or an XML file given as a File or a path. Each
 * constructor clears the fields and then reaches extractHeader, which accepts either of two header
 * model types and throws JAXBException for anything else. All descriptor getters derive from the
 * version string: it is split at dots, the first part gives the schema name, the second gives the
 * document type, and mapVersionIndices parses every part as a number.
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

public class DocumentVersionReader implements DocumentDescriptor {

	/**
	 * Every instance shares this one unmarshaller, built once when the class loads. If building it
	 * fails, the exception is only printed and the field keeps its null value.
	 */
	private static Unmarshaller unmarshaller = null;
	private static final String contextPath = "com.dravera.ssp.xmlmodel.dummy";
	private SSPDocumentType documentV0;
	private com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType documentV1;
	private String version = null;
	private String documentName = null;
	private String documentTypeName = null;
	private byte[] documentTypeMd5 = null;

	static {
		try {
			unmarshaller = JAXBContext.newInstance(contextPath).createUnmarshaller();
		} catch (JAXBException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Accepts either a content object or a JAXBElement wrapper, because extractHeader unwraps it
	 * before checking the type.
	 */
	public DocumentVersionReader(final Object doc) throws JAXBException {
		init();
		readDocument(doc);
	}

	public DocumentVersionReader(final File file) throws JAXBException {
		init();
		readFile(file);
	}

	public DocumentVersionReader(final String path) throws JAXBException {
		init();
		readPath(path);
	}

	private void init() {
		version = null;
		documentName = null;
		documentTypeName = null;
		documentTypeMd5 = null;
	}

	/**
	 * The argument is not read. The result comes from the current version alone, with each
	 * dot-separated part parsed by Integer.parseInt, so "3.1.0" gives {3, 1, 0} and a non-numeric
	 * part throws NumberFormatException.
	 */
	@Override
	public int[] mapVersionIndices(final String[] indices) {

		if (getSupportedVersions().length == 0)
			return null;

		final int arr[] = new int[getSupportedVersions().length];
		for (int i = 0; i < getSupportedVersions().length; i++) {
			arr[i] = Integer.parseInt(getSupportedVersions()[i]);
		}
		return arr;
	}

	/**
	 * Returns the first dot-separated part of the version, for example "3" for "3.1".
	 */
	@Override
	public String getSchemaName() {
		final String versions[] = getSupportedVersions();
		return (versions.length >= 1) ? versions[0] : null;
	}

	/**
	 * Returns the second dot-separated part, for example "1" for "3.1", and null when the version
	 * has no dot.
	 */
	@Override
	public String getDocumentType() {
		final String versions[] = getSupportedVersions();
		return (versions.length > 1) ? versions[1] : null;
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public String[] getSupportedVersions() {
		return getVersion().split("\\.");
	}

	private void readDocument(final Object doc) throws JAXBException {
		extractHeader(doc);
	}

	private void readFile(final File file) throws JAXBException {
		// These checks run before unmarshalling, so a missing path or a directory is reported by
		// file name rather than as an unmarshalling error.
		if (!file.exists())
			throw new XML2BIN_execption("File: " + file.getName() + " doesn't exist!");
		if (!file.isFile())
			throw new XML2BIN_execption("File: " + file.getName() + " is no file!");
		readDocument(unmarshaller.unmarshal(file));
	}

	private void readPath(final String path) throws JAXBException {
		final File file = new File(path);
		readFile(file);
	}

	private void extractHeader(final Object doc) throws JAXBException {
		// JAXBIntrospector.getValue unwraps a JAXBElement to its value, so root elements and plain
		// content objects both reach the type checks.
		final Object obj = JAXBIntrospector.getValue(doc);
		// Each branch sets its own document field, or nulls it when the type does not match. Both
		// branches read the header fields the same way for their model.
		if (obj instanceof SSPDocumentType) {
			documentV0 = (SSPDocumentType) obj;
			final SSPDocumentHeaderType header = documentV0.getDocumentHeader();
			version = header.getDocumentVersion().trim();
			trimLeadingDot();
			documentName = header.getDocumentName();
			documentTypeName = header.getDocumentType().getSSPIDName();
			documentTypeMd5 = header.getDocumentType().getSSPIDMD5();
		}
		else {
			documentV0 = null;
		}
		if (obj instanceof com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType) {
			documentV1 = (com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentType) obj;
			final com.dravera.ssp.xmlmodel.v1.core.basicdoctypes.SSPDocumentHeaderType header = documentV1.getDocumentHeader();
			version = header.getDocumentVersion().trim();
			trimLeadingDot();
			documentName = header.getDocumentName();
			documentTypeName = header.getDocumentType().getSSPIDName();
			documentTypeMd5 = header.getDocumentType().getSSPIDMD5();
		}
		else {
			documentV1 = null;
		}

		// Both fields being null means the object matched neither header model.
		if ((documentV0 == null) && (documentV1 == null)) {
			throw new JAXBException("No Header Version fits for this document");
		}
	}

	private void trimLeadingDot() {
		// Only a leading dot is removed. replaceFirst takes a regular expression whose "." matches
		// any character, and the first character here is the dot, so ".3.1" becomes "3.1".
		if (version.startsWith(".")) {
			version = version.replaceFirst(".", "").trim();
		}
	}

	public static void main(final String[] args) throws JAXBException {
		// With no argument, the program prints a usage hint and exits with status -1 before it
		// touches any file.
		if (args.length == 0) {
			System.err.println("arg must be a xml file path");
			System.exit(-1);
		}
		final File file = new File(args[0]);
		final DocumentVersionReader reader = new DocumentVersionReader(file);
		System.out.println(reader.getVersion());
		System.out.println(reader.getSchemaName());
		System.out.println(reader.getDocumentType());
	}

	@Override
	public String getDocumentName() {
		return documentName;
	}

	/**
	 * Returns the MD5 bytes of the document type, taken from the header.
	 */
	@Override
	public byte[] getDocumentId() {
		return documentTypeMd5;
	}

	/**
	 * Returns the document type name that extractHeader read with getSSPIDName.
	 */
	@Override
	public String getChecksum() {
		return documentTypeName;
	}
}
