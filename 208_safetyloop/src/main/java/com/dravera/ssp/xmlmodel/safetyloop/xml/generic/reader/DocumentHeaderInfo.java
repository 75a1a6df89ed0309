/*
 * Header data: doc name, doc type, and a BlockInfo that getBlockInfo creates on first call, so
 * callers can chain setters without a null check.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

public class DocumentHeaderInfo {
	private BlockInfo blockInfo;
	private String docName;
	private String docType;
	public String getDocName() {
		return docName;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	public String getDocType() {
		return docType;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public BlockInfo getBlockInfo() {
		if(blockInfo == null)
			blockInfo = new BlockInfo();
		return blockInfo;
	}
	
}
