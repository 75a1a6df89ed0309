/*
 * Parse state shared by the handlers: root, header and content-root sections, each created on
 * first access so handlers and buildRecords never get null from these getters.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

public class DocumentState {
	private BlockInfo rootInfo;
	private DocumentHeaderInfo headerInfo;
	private BlockInfo contentRootInfo;
	public BlockInfo getRootInfo(){
		if(rootInfo == null)
			rootInfo = new BlockInfo();
		return rootInfo;
	}
	public DocumentHeaderInfo getHeaderInfo(){
		if(headerInfo == null)
			headerInfo = new DocumentHeaderInfo();
		return headerInfo;
	}
	public BlockInfo getContentRootInfo(){
		if(contentRootInfo == null)
			contentRootInfo = new BlockInfo();
		return contentRootInfo;
	}
	
}
