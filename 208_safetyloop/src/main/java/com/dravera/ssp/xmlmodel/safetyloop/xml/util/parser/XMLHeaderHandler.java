/*
 * Collects document header values from a streaming StAX pass into a DocumentInfoHolder.
 * createHandlers maps element local names to handler objects, each given this instance, and the
 * callbacks here receive the reader and the element's absolute slash path. Because one name such
 * as BlockVersion or SSPIDName occurs in several places, each callback compares the path with
 * fixed absolute paths to pick the model field and ignores other paths. The text callbacks return
 * Continue, and onRootEnd returns Stop.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.xml.DocumentInfoHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.BlockVersionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.ContentRootInfoHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DocumentHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DocumentNameHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DocumentVersionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.BlockIdMd5Handler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.BlockIdNameHandler;

import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XMLHeaderHandler extends MapLoader implements XmlEventHandler {
	
	/**
	 * Filled field by field as matching elements are read; getModel returns this same object, so
	 * fields never found keep their DocumentInfoHolder defaults.
	 */
	private DocumentInfoHolder model = new DocumentInfoHolder();
	
	public XMLHeaderHandler() {
	}
	
	@Override
	protected Map createHandlers() {
		// Keys are local names only; the paths matched below still include unregistered elements
		// such as DocumentHeader and BlockID.
		Map handlers = new HashMap();
		handlers.put("Document", new DocumentHandler(this));
		handlers.put("DocumentContentRootInfo", new ContentRootInfoHandler(this));
		handlers.put("BlockVersion", new BlockVersionHandler(this));
		handlers.put("SSPIDName", new BlockIdNameHandler(this));
		handlers.put("SSPIDMD5", new BlockIdMd5Handler(this));
		handlers.put("DocumentVersion", new DocumentVersionHandler(this));
		handlers.put("DocumentName", new DocumentNameHandler(this));
		return handlers;
	}

	public XmlDocument getModel() {
		return model;
	}

	@Override
	public TraversalAction onRootStart(XMLStreamReader reader, final String path) {
		// The schema location is read only at the root, looking the attribute up by the XML Schema
		// instance namespace URI rather than by prefix; it is null when absent.
		if (path.equals("/Document")) {
			model.setDocXSD(reader
					.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation"));
		}
		return TraversalAction.Continue;
	}
	
	@Override
	public TraversalAction onRootEnd(XMLStreamReader reader, final String path) {
		// Stop is returned regardless of path, so whichever call reaches this method ends the
		// traversal.
		return TraversalAction.Stop;
	}
	
	/**
	 * getElementText reads the text-only content and leaves the reader on the element's
	 * END_ELEMENT; it throws XMLStreamException if a child element appears. A BlockVersion at any
	 * other path is neither read nor stored.
	 */
	@Override
	public TraversalAction onBlockVersion(XMLStreamReader reader, final String path) throws XMLStreamException {
		// root info
		if (path.equals("/Document/DocumentRootInfo/BlockVersion")) {
			model.setDocRootInfoVersion(reader.getElementText().trim());
		}
		// header info
		else if (path.equals("/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockVersion")) {
			model.setDocHeadBlockInfoVersion(reader.getElementText().trim());
		}
		// content root info
		else if (path.equals("/Document/DocumentContent/DocumentContentRootInfo/BlockVersion")) {
			model.setDocContDocContRootInfoVersion(reader.getElementText().trim());
		}
		return TraversalAction.Continue;
	}

	/**
	 * The document type path has no BlockID level, unlike the other three.
	 */
	@Override
	public TraversalAction onBlockIdName(XMLStreamReader reader, final String path) throws XMLStreamException {
		// root info
		if (path.equals("/Document/DocumentRootInfo/BlockID/SSPIDName")) {
			model.setDocRootInfoBlockIdName(reader.getElementText().trim());
		}
		// head info
		else if (path.equals("/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDName")) {
			model.setDocHeadBlockInfoBlockIdName(reader.getElementText().trim());
		}
		// head doc type
		else if (path.equals("/Document/DocumentHeader/DocumentType/SSPIDName")) {
			model.setDocHeadDocTypeIdName(reader.getElementText().trim());
		}
		// content root info
		else if (path.equals("/Document/DocumentContent/DocumentContentRootInfo/BlockID/SSPIDName")) {
			model.setDocContDocContRootInfoBlockIdName(reader.getElementText().trim());
		}
		return TraversalAction.Continue;
	}

	/**
	 * Mirrors onBlockIdName for SSPIDMD5 text, storing into the setters without Name, e.g.
	 * /Document/DocumentHeader/DocumentType/SSPIDMD5 sets the document type id.
	 */
	@Override
	public TraversalAction onBlockIdMd5(XMLStreamReader reader, final String path) throws XMLStreamException {
		// root info
		if (path.equals("/Document/DocumentRootInfo/BlockID/SSPIDMD5")) {
			model.setDocRootInfoBlockId(reader.getElementText().trim());
		}
		// head info
		else if (path.equals("/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5")) {
			model.setDocHeadBlockInfoBlockId(reader.getElementText().trim());
		}
		// head doc type
		else if (path.equals("/Document/DocumentHeader/DocumentType/SSPIDMD5")) {
			model.setDocHeadDocTypeId(reader.getElementText().trim());
		}
		// content root info
		else if (path.equals("/Document/DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5")) {
			model.setDocContDocContRootInfoBlockId(reader.getElementText().trim());
		}
		return TraversalAction.Continue;
	}

	@Override
	public TraversalAction onDocumentName(XMLStreamReader reader, final String path) throws XMLStreamException {
		// Only a DocumentName directly under DocumentHeader counts; the same rule holds for
		// DocumentVersion below.
		if (path.equals("/Document/DocumentHeader/DocumentName")) {
			model.setDocHeadDocName(reader.getElementText().trim());
		}
		return TraversalAction.Continue;
	}

	@Override
	public TraversalAction onDocumentVersion(XMLStreamReader reader, final String path) throws XMLStreamException {
		if (path.equals("/Document/DocumentHeader/DocumentVersion")) {
			model.setDocHeadDocVersion(reader.getElementText().trim());
		}
		return TraversalAction.Continue;
	}
}
