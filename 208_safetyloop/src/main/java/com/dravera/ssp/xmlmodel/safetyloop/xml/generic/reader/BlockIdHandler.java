/*
 * Stores the text of SSPIDMD5 elements found at four fixed paths into the given DocumentState; the
 * one under DocumentType sets the header's doc type rather than a block id.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.handler.DefaultHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.TraversalAction;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class BlockIdHandler extends DefaultHandler {
	private static final String DOC_ROOT_BLOCK_ID_PATH = "/Document/DocumentRootInfo/BlockID/SSPIDMD5";
	private static final String DOC_HEADER_BLOCK_ID_PATH = "/Document/DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5";
	private static final String DOC_TYPE_ID_PATH = "/Document/DocumentHeader/DocumentType/SSPIDMD5";
	private static final String DOC_CONTENT_BLOCK_ID_PATH = "/Document/DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5";
	
	/**
	 * The same instance createHandlers gives to the BlockVersion and DocumentName handlers.
	 */
	private DocumentState context;
	
	public BlockIdHandler(DocumentState context){
		this.context = context;
	}
	@Override
	public TraversalAction onStartElement(XMLStreamReader parser, String path) throws XMLStreamException {
		// Paths are compared whole, so an SSPIDMD5 anywhere else is ignored; getElementText reads
		// the text and leaves the reader at the element's end tag.
		if (path.equals(DOC_ROOT_BLOCK_ID_PATH)){
			context.getRootInfo().setId(parser.getElementText());
		}else if(path.equals(DOC_HEADER_BLOCK_ID_PATH)){
			context.getHeaderInfo().getBlockInfo().setId(parser.getElementText());
		}else if(path.equals(DOC_TYPE_ID_PATH)){
			context.getHeaderInfo().setDocType(parser.getElementText());
		}else if(path.equals(DOC_CONTENT_BLOCK_ID_PATH)){
			context.getContentRootInfo().setId(parser.getElementText());
		}
		// Continue is returned for matched and unmatched paths alike.
		return TraversalAction.Continue;
	}
	
}
