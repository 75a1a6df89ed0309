package renretra.xml2bin_base;

/**
 * Describes a document: its own version, the versions it supports, its schema name, type, name,
 * checksum and ID. Every method only returns values, apart from mapping module versions to
 * indices.
 */
public interface DocumentDescriptor {

    /**
     * Returns the version number of this document.
     *
     * @return version number of the document itself.
     */
    String getVersion();

    /**
     * Returns an array of versions numbers which this document supports.
     * @return array of supported document versions
     */
    String[] getSupportedVersions();

    /**
     * Maps the given module versions to target indices.
     */
    int[] mapVersionIndices(String[] moduleVersions);

    /**
     * Returns the XML Schema's name.
     * @return schemaName
     */
    String getSchemaName();

    /**
     * Returns the document type name.
     * @return document type
     */
    String getDocumentType();

    /**
     * Returns the document's name.
     * @return name
     */
    String getDocumentName();

    /**
     * Returns the checksum of the document.
     * @return checksum
     */
    String getChecksum();

    /**
     * Returns the document's ID as byte array.
     * @return byte array referencing document's ID
     */
    byte[] getDocumentId();
}
