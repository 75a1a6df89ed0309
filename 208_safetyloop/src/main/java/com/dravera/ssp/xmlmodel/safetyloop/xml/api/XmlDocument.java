/*
 * Read-only view of document metadata as fourteen String getters: the schema, the ids, id names
 * and versions of the root, header and content-root blocks, and the document type, name and
 * version.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.api;

public interface XmlDocument {
	public String getDocXSD();
	public String getDocRootInfoBlockIDName();
	public String getDocRootInfoBlockID();
	public String getDocRootInfoVersion();
	public String getDocHeadBlockInfoBlockIDName();
	public String getDocHeadBlockInfoBlockID();
	public String getDocHeadBlockInfoVersion();
	public String getDocHeadDocTypeIDName();
	public String getDocHeadDocTypeID();
	public String getDocHeadDocName();
	public String getDocHeadDocVersion();
	public String getDocContDocContRootInfoBlockIDName();
	public String getDocContDocContRootInfoBlockID();
	public String getDocContDocContRootInfoVersion();
}
