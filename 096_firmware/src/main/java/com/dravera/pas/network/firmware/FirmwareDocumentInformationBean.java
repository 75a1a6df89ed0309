/*
 * Holds six document names for a firmware transfer: a header document, an A document and a B
 * document, each paired with the name of its MD5 document. There is no logic here. Every field
 * starts as null and changes only through its setter, so callers must handle null for any name not
 * yet set.
 */
package com.dravera.pas.network.firmware;

public class FirmwareDocumentInformationBean {

	private String	documentMD5HeaderName	= null;
	private String	documentHeaderName		= null;

	/**
	 * The A and B pairs follow the same pattern as the header pair: a document name plus the name
	 * of its MD5 document.
	 */
	private String	documentMD5NameA	= null;
	private String	documentNameA		= null;

	private String	documentMD5NameB	= null;
	private String	documentNameB		= null;

	public String getDocumentMD5HeaderName() {
		return documentMD5HeaderName;
	}

	public void setDocumentMD5HeaderName(String documentMD5HeaderName) {
		this.documentMD5HeaderName = documentMD5HeaderName;
	}

	public String getDocumentHeaderName() {
		return documentHeaderName;
	}

	public void setDocumentHeaderName(String documentHeaderName) {
		this.documentHeaderName = documentHeaderName;
	}

	public String getDocumentMD5NameA() {
		return documentMD5NameA;
	}

	public void setDocumentMD5NameA(String documentMD5NameA) {
		this.documentMD5NameA = documentMD5NameA;
	}

	public String getDocumentNameA() {
		return documentNameA;
	}

	public void setDocumentNameA(String documentNameA) {
		this.documentNameA = documentNameA;
	}

	public String getDocumentMD5NameB() {
		return documentMD5NameB;
	}

	public void setDocumentMD5NameB(String documentMD5NameB) {
		this.documentMD5NameB = documentMD5NameB;
	}

	public String getDocumentNameB() {
		return documentNameB;
	}

	public void setDocumentNameB(String documentNameB) {
		this.documentNameB = documentNameB;
	}

}
