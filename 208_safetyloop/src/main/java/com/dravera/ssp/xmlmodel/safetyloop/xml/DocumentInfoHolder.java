package com.dravera.ssp.xmlmodel.safetyloop.xml;

import com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument;

/**
 * Plain mutable XmlDocument. No setter checks its argument, so null, empty or repeated values are
 * stored as given and the last call wins.
 */
public class DocumentInfoHolder implements XmlDocument{
	/**
	 * Every field starts null and stays null until its setter runs, so each getter can return null
	 * and callers must allow for it.
	 */
	private String docXSD = null;
	/**
	 * The docRootInfo group: block ID name, block ID and version, all kept as strings; versions
	 * are never parsed or range-checked here.
	 */
	private String docRootInfoBlockIdName = null;
	private String docRootInfoBlockId = null;
	private String docRootInfoVersion = null;
	/**
	 * The docHeadBlockInfo group, with the same three parts as the docRootInfo group.
	 */
	private String docHeadBlockInfoBlockIdName = null;
	private String docHeadBlockInfoBlockId = null;
	private String docHeadBlockInfoVersion = null;
	/**
	 * The docHead type ID name and ID, then the docHead name and version.
	 */
	private String docHeadDocTypeIdName = null;
	private String docHeadDocTypeId = null;
	private String docHeadDocName = null;
	private String docHeadDocVersion = null;
	/**
	 * The docContDocContRootInfo group, with the same three parts as the other block groups.
	 */
	private String docContDocContRootInfoBlockIdName = null;
	private String docContDocContRootInfoBlockId = null;
	private String docContDocContRootInfoVersion = null;
	/**
	 * Empty on purpose; values arrive only through the setters.
	 */
	public DocumentInfoHolder(){
	}
	/**
	 * @return the docXSD
	 */
	@Override
	public String getDocXSD() {
		return docXSD;
	}
	/**
	 * @param docXSD the docXSD to set
	 */
	public void setDocXSD(String docXSD) {
		this.docXSD = docXSD;
	}
	/**
	 * @return the docRootInfoBlockIdName
	 */
	@Override
	public String getDocRootInfoBlockIDName() {
		return docRootInfoBlockIdName;
	}
	/**
	 * @param docRootInfoBlockIdName the docRootInfoBlockIdName to set
	 */
	public void setDocRootInfoBlockIdName(String docRootInfoBlockIdName) {
		this.docRootInfoBlockIdName = docRootInfoBlockIdName;
	}
	/**
	 * @return the docRootInfoBlockId
	 */
	@Override
	public String getDocRootInfoBlockID() {
		return docRootInfoBlockId;
	}
	/**
	 * @param docRootInfoBlockId the docRootInfoBlockId to set
	 */
	public void setDocRootInfoBlockId(String docRootInfoBlockId) {
		this.docRootInfoBlockId = docRootInfoBlockId;
	}
	/**
	 * @return the docRootInfoVersion
	 */
	@Override
	public String getDocRootInfoVersion() {
		return docRootInfoVersion;
	}
	/**
	 * @param docRootInfoVersion the docRootInfoVersion to set
	 */
	public void setDocRootInfoVersion(String docRootInfoVersion) {
		this.docRootInfoVersion = docRootInfoVersion;
	}
	/**
	 * @return the docHeadBlockInfoBlockIdName
	 */
	@Override
	public String getDocHeadBlockInfoBlockIDName() {
		return docHeadBlockInfoBlockIdName;
	}
	/**
	 * @param docHeadBlockInfoBlockIdName the docHeadBlockInfoBlockIdName to set
	 */
	public void setDocHeadBlockInfoBlockIdName(String docHeadBlockInfoBlockIdName) {
		this.docHeadBlockInfoBlockIdName = docHeadBlockInfoBlockIdName;
	}
	/**
	 * @return the docHeadBlockInfoBlockId
	 */
	@Override
	public String getDocHeadBlockInfoBlockID() {
		return docHeadBlockInfoBlockId;
	}
	/**
	 * @param docHeadBlockInfoBlockId the docHeadBlockInfoBlockId to set
	 */
	public void setDocHeadBlockInfoBlockId(String docHeadBlockInfoBlockId) {
		this.docHeadBlockInfoBlockId = docHeadBlockInfoBlockId;
	}
	/**
	 * @return the docHeadBlockInfoVersion
	 */
	@Override
	public String getDocHeadBlockInfoVersion() {
		return docHeadBlockInfoVersion;
	}
	/**
	 * @param docHeadBlockInfoVersion the docHeadBlockInfoVersion to set
	 */
	public void setDocHeadBlockInfoVersion(String docHeadBlockInfoVersion) {
		this.docHeadBlockInfoVersion = docHeadBlockInfoVersion;
	}
	/**
	 * @return the docHeadDocTypeIdName
	 */
	@Override
	public String getDocHeadDocTypeIDName() {
		return docHeadDocTypeIdName;
	}
	/**
	 * @param docHeadDocTypeIdName the docHeadDocTypeIdName to set
	 */
	public void setDocHeadDocTypeIdName(String docHeadDocTypeIdName) {
		this.docHeadDocTypeIdName = docHeadDocTypeIdName;
	}
	/**
	 * @return the docHeadDocTypeId
	 */
	@Override
	public String getDocHeadDocTypeID() {
		return docHeadDocTypeId;
	}
	/**
	 * @param docHeadDocTypeId the docHeadDocTypeId to set
	 */
	public void setDocHeadDocTypeId(String docHeadDocTypeId) {
		this.docHeadDocTypeId = docHeadDocTypeId;
	}
	/**
	 * @return the docHeadDocName
	 */
	@Override
	public String getDocHeadDocName() {
		return docHeadDocName;
	}
	/**
	 * @param docHeadDocName the docHeadDocName to set
	 */
	public void setDocHeadDocName(String docHeadDocName) {
		this.docHeadDocName = docHeadDocName;
	}
	/**
	 * @return the docHeadDocVersion
	 */
	@Override
	public String getDocHeadDocVersion() {
		return docHeadDocVersion;
	}
	/**
	 * @param docHeadDocVersion the docHeadDocVersion to set
	 */
	public void setDocHeadDocVersion(String docHeadDocVersion) {
		this.docHeadDocVersion = docHeadDocVersion;
	}
	/**
	 * @return the docContDocContRootInfoBlockIdName
	 */
	@Override
	public String getDocContDocContRootInfoBlockIDName() {
		return docContDocContRootInfoBlockIdName;
	}
	/**
	 * @param docContDocContRootInfoBlockIdName the docContDocContRootInfoBlockIdName to set
	 */
	public void setDocContDocContRootInfoBlockIdName(
			String docContDocContRootInfoBlockIdName) {
		this.docContDocContRootInfoBlockIdName = docContDocContRootInfoBlockIdName;
	}
	/**
	 * @return the docContDocContRootInfoBlockId
	 */
	@Override
	public String getDocContDocContRootInfoBlockID() {
		return docContDocContRootInfoBlockId;
	}
	/**
	 * @param docContDocContRootInfoBlockId the docContDocContRootInfoBlockId to set
	 */
	public void setDocContDocContRootInfoBlockId(
			String docContDocContRootInfoBlockId) {
		this.docContDocContRootInfoBlockId = docContDocContRootInfoBlockId;
	}
	/**
	 * @return the docContDocContRootInfoVersion
	 */
	@Override
	public String getDocContDocContRootInfoVersion() {
		return docContDocContRootInfoVersion;
	}
	/**
	 * @param docContDocContRootInfoVersion the docContDocContRootInfoVersion to set
	 */
	public void setDocContDocContRootInfoVersion(
			String docContDocContRootInfoVersion) {
		this.docContDocContRootInfoVersion = docContDocContRootInfoVersion;
	}
	
	 
}
