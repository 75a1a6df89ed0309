/*
 * Read-only description of a document: its version and supported versions, type, namespace, name,
 * schema location and digest, plus a mapping from string IDs to binary IDs.
 */
package renretra.xml2bin_base;

public interface DocumentMetadata
{
  String getVersion();

  String[] getSupportedVersions();

  int[] resolveBinaryIds(String[] ids);

  String getDocumentType();

  String getTargetNamespace();

  String getDocumentName();

  String getSchemaLocation();

  byte[] getDigest();
}
