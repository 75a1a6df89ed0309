/*
 * Extracts fourteen header values once, in the constructor, and afterwards only returns them
 * through the XmlDocument getters. readHeader walks fixed element names below the root:
 * DocumentRootInfo, DocumentHeader with DocumentHeaderBlockInfo and DocumentType, and
 * DocumentContent with DocumentContentRootInfo. Each BlockID yields an SSPIDName and an SSPIDMD5
 * text and each block info a BlockVersion, while the header adds DocumentName and DocumentVersion.
 * Nothing is written after construction, so the getters keep returning the same values.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util;

import com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Reads the same header data as {@link com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.XMLHeaderHandler},
 * but from a complete JDOM document held in memory.
 */
public class XMLHeaderReaderBase implements XmlDocument {
	/**
	 * Null when the root lacks the noNamespaceSchemaLocation attribute in the XML Schema instance
	 * namespace.
	 */
	private String xsdLocation = null;

	/**
	 * Prefixes give the source: root from DocumentRootInfo, head from DocumentHeaderBlockInfo,
	 * headDoc from DocumentHeader, cont from DocumentContentRootInfo; IdName fields hold SSPIDName
	 * text, IdMd5 fields SSPIDMD5 text.
	 */
	private String rootBlockIdName = null;
	private String rootBlockIdMd5 = null;
	private String rootBlockVersion = null;
	private String headBlockIdName = null;
	private String headBlockIdMd5 = null;
	private String headBlockVersion = null;
	private String headDocTypeIdName = null;
	private String headDocTypeIdMd5 = null;
	private String headDocName = null;
	private String headDocVersion = null;
	private String contBlockIdName = null;
	private String contBlockIdMd5 = null;
	private String contBlockVersion = null;
	
	/**
	 * Builds the needed model.
	 * 
	 * @param d
	 *            The jdom document
	 */
	public XMLHeaderReaderBase(Document d) {
		readHeader(d);
	}

	/**
	 * Every element on these fixed paths must exist: a missing one makes getChild return null and
	 * the following call throw NullPointerException. Names are looked up without a namespace.
	 */
	private void readHeader(Document d) {
		Element e1 = d.getRootElement();
		xsdLocation = e1.getAttributeValue("noNamespaceSchemaLocation",
				Namespace.getNamespace("http://www.w3.org/2001/XMLSchema-instance"));
		
		// root info
		Element root = e1.getChild("DocumentRootInfo");
		
		// head
		Element h1 = e1.getChild("DocumentHeader");
		Element hi = h1.getChild("DocumentHeaderBlockInfo");
		
		// content
		Element hc = e1.getChild("DocumentContent");
		Element hcc = hc.getChild("DocumentContentRootInfo");
		
		// getTextTrim also collapses inner whitespace to single spaces, so " A  B " becomes "A B".
		rootBlockIdName = root.getChild("BlockID").getChild("SSPIDName").getTextTrim();
		rootBlockIdMd5 = root.getChild("BlockID").getChild("SSPIDMD5").getTextTrim();
		rootBlockVersion = root.getChild("BlockVersion").getTextTrim();
		
		headBlockIdName = hi.getChild("BlockID").getChild("SSPIDName").getTextTrim();
		headBlockIdMd5 = hi.getChild("BlockID").getChild("SSPIDMD5").getTextTrim();
		headBlockVersion = hi.getChild("BlockVersion").getTextTrim();
		
		// DocumentType carries SSPIDName and SSPIDMD5 directly, with no BlockID wrapper.
		headDocTypeIdName = h1.getChild("DocumentType").getChild("SSPIDName").getTextTrim();
		headDocTypeIdMd5 = h1.getChild("DocumentType").getChild("SSPIDMD5").getTextTrim();
		headDocName = h1.getChild("DocumentName").getTextTrim();
		headDocVersion = h1.getChild("DocumentVersion").getTextTrim();
		
		contBlockIdName = hcc.getChild("BlockID").getChild("SSPIDName").getTextTrim();
		contBlockIdMd5 = hcc.getChild("BlockID").getChild("SSPIDMD5").getTextTrim();
		contBlockVersion = hcc.getChild("BlockVersion").getTextTrim();
		
	}

	/**
	 * @return the xsdLocation
	 */
	@Override
	public String getDocXSD() {
		return xsdLocation;
	}
	
	/**
	 * @return the rootBlockIdName
	 */
	@Override
	public String getDocRootInfoBlockIDName() {
		return rootBlockIdName;
	}

	/**
	 * @return the rootBlockIdMd5
	 */
	@Override
	public String getDocRootInfoBlockID() {
		// The getter ending in BlockID returns the SSPIDMD5 text, while the IDName variant returns
		// SSPIDName; the same split holds for the head, document type and content getters.
		return rootBlockIdMd5;
	}

	/**
	 * @return the rootBlockVersion
	 */
	@Override
	public String getDocRootInfoVersion() {
		return rootBlockVersion;
	}

	/**
	 * @return the headBlockIdName
	 */
	@Override
	public String getDocHeadBlockInfoBlockIDName() {
		return headBlockIdName;
	}

	/**
	 * @return the headBlockIdMd5
	 */
	@Override
	public String getDocHeadBlockInfoBlockID() {
		return headBlockIdMd5;
	}

	/**
	 * @return the headBlockVersion
	 */
	@Override
	public String getDocHeadBlockInfoVersion() {
		return headBlockVersion;
	}

	/**
	 * @return the headDocTypeIdName
	 */
	@Override
	public String getDocHeadDocTypeIDName() {
		return headDocTypeIdName;
	}

	/**
	 * @return the headDocTypeIdMd5
	 */
	@Override
	public String getDocHeadDocTypeID() {
		return headDocTypeIdMd5;
	}

	/**
	 * @return the headDocName
	 */
	@Override
	public String getDocHeadDocName() {
		return headDocName;
	}

	/**
	 * @return the headDocVersion
	 */
	@Override
	public String getDocHeadDocVersion() {
		return headDocVersion;
	}

	/**
	 * @return the contBlockIdName
	 */
	@Override
	public String getDocContDocContRootInfoBlockIDName() {
		return contBlockIdName;
	}

	/**
	 * @return the contBlockIdMd5
	 */
	@Override
	public String getDocContDocContRootInfoBlockID() {
		return contBlockIdMd5;
	}

	/**
	 * @return the contBlockVersion
	 */
	@Override
	public String getDocContDocContRootInfoVersion() {
		return contBlockVersion;
	}

}
