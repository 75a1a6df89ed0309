/*
 * Reads a document's identifying metadata from XML with a StAX pull reader, taken from a file or a
 * StringBuffer, and returns it as an XmlDocument backed by a DocumentInfoHolder. Both entry points
 * build a reader and hand it to parseDocument, which walks events and passes DocumentRootInfo,
 * DocumentHeader and DocumentContent to nested reader methods. Each nested method starts on its
 * element's START_ELEMENT and consumes events up to that element's END_ELEMENT. It writes trimmed
 * text into the one shared holder and leaves the cursor where the caller's loop can call next.
 * Parsing stops once DocumentContent's root info has been read, so nothing after it is read.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.DocumentInfoHolder;
import com.dravera.ssp.xmlmodel.safetyloop.xml.api.XmlDocument;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentLoader {

    
    public DocumentLoader() {
        super();
    }

    /**
     * Opens the named file and parses it; a missing file, malformed XML or a failed close is
     * rethrown as SafetyloopException wrapping the original cause.
     */
    public XmlDocument loadFile(String fileName) throws SafetyloopException{
        try {
        FileInputStream file = new FileInputStream(fileName);
        try {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        // With external entity support off, the reader does not resolve external entity references
        // into the event stream.
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader reader = factory.createXMLStreamReader(file);

        XmlDocument doc = parseDocument(reader);
        // Closing an XMLStreamReader does not close its underlying input source, so the
        // FileInputStream is closed separately; nulling file tells the finally block that the
        // stream is already closed.
        reader.close();
        reader = null;
        file.close();
        file = null;
        return doc;
        } finally {
            // Reached with a non-null file only when parsing or closing threw first, so the stream
            // is also closed on that path.
            if (file != null) {
                file.close();
            }
        }
        } catch (FileNotFoundException ffe) {
            // FileNotFoundException is caught ahead of IOException because it is a subclass of it;
            // each handler wraps the cause in SafetyloopException.
            throw new SafetyloopException(ffe);   
        } catch (XMLStreamException xse) {
            throw new SafetyloopException(xse);
        } catch (IOException ioe) {
            throw new SafetyloopException(ioe);
        }
    }  

    /**
     * Parses XML held in memory: toString copies the buffer's content, so later edits to the
     * buffer do not affect this parse. Only XMLStreamException needs handling, since
     * StringReader.close declares no checked exception.
     */
    public XmlDocument loadString(StringBuffer f) throws SafetyloopException {
        try {
        StringReader sb = new StringReader(f.toString());
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        XMLStreamReader reader = factory.createXMLStreamReader(sb);

        XmlDocument doc = parseDocument(reader);
        reader.close();
        reader = null;
        sb.close();
        sb = null;
        return doc;
        } catch (XMLStreamException xse) {
            throw new SafetyloopException(xse);
        }
}
    
    /**
     * The cursor's current event is examined before each next call, so the first event seen is
     * START_DOCUMENT. Elements are matched by local name only, so a namespace prefix on them is
     * ignored.
     */
    private XmlDocument parseDocument(XMLStreamReader reader) throws XMLStreamException {
        DocumentInfoHolder info = new DocumentInfoHolder();
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            // Document
            case XMLStreamConstants.START_ELEMENT:
                String localName = reader.getLocalName();
                if (localName.equals("Document")) {
                    // The attribute is looked up in the XML Schema instance namespace;
                    // getAttributeValue yields null when it is absent, and that null is stored as
                    // is.
                    String docXSD = reader.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "noNamespaceSchemaLocation");
                    info.setDocXSD(docXSD);
                }
                // Document/DocumentRootInfo
                if (localName.equals("DocumentRootInfo")) {
                    // The helper returns while the cursor is on DocumentRootInfo's END_ELEMENT,
                    // and the next call at the loop's foot steps past it.
                    readRootInfo(reader, info);
                }
                // Document/DocumentHeader
                else if (localName.equals("DocumentHeader")) {
                    readDocumentHeader(reader, info);
                }
                // Document/DocumentContent
                else if (localName.equals("DocumentContent")) {
                    readDocumentContent(reader, info);
                    // Returning here skips everything after the content root info block. A
                    // DocumentHeader placed after DocumentContent, for example, would leave the
                    // header fields unset.
                    return info;
                }
                break;
            case XMLStreamConstants.START_DOCUMENT:
                break;
            case XMLStreamConstants.END_DOCUMENT: // 8
                return info;
            case XMLStreamConstants.END_ELEMENT:
                break;
            default:
                break;
            }
            reader.next();
        }
        // hasNext is false once the cursor sits on END_DOCUMENT, so a document without
        // DocumentContent ends the loop and returns here with whatever fields were set.
        return info;
    }

    /**
     * Starts on DocumentContent's START_ELEMENT and scans for DocumentContentRootInfo. After
     * reading that block it returns at once, with the cursor on the block's closing tag rather
     * than on DocumentContent's. Without the block it returns at DocumentContent's END_ELEMENT.
     */
    private void readDocumentContent(XMLStreamReader reader, DocumentInfoHolder info) throws XMLStreamException {
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.END_DOCUMENT:
                break;
            // DocumentContent
            case XMLStreamConstants.START_ELEMENT:
                String localName = reader.getLocalName();
                if (localName.equals("DocumentContentRootInfo")) {
                    readContentRootInfo(reader, info);
                    return;
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                localName = reader.getLocalName();
                if (localName.equals("DocumentContent")) {
                    return;
                }
                break;
            default:
                break;
            }
            reader.next();
        }
    }

    /**
     * Collects the content block's ID pair and version. BlockID and BlockVersion are matched at
     * any depth until the closing DocumentContentRootInfo, so a second occurrence overwrites the
     * first.
     */
    private void readContentRootInfo(XMLStreamReader reader, DocumentInfoHolder info) throws XMLStreamException {
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.START_ELEMENT:
                String localName = reader.getLocalName();
                if (localName.equals("BlockID")) {
                    NamedItem md5md = readBlockId(reader);
                    info.setDocContDocContRootInfoBlockId(md5md.id);
                    info.setDocContDocContRootInfoBlockIdName(md5md.name);
                } else if (localName.equals("BlockVersion")) {
                    // getElementText needs a text-only element and throws XMLStreamException if it
                    // has children. It leaves the cursor on BlockVersion's END_ELEMENT, which the
                    // next call then skips before the switch can see it.
                    info.setDocContDocContRootInfoVersion(reader.getElementText().trim());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                localName = reader.getLocalName();
                if (localName.equals("DocumentContentRootInfo")) {
                    return;
                }
                break;
            default:
                break;
            }
            reader.next();
        }
    }

    /**
     * Delegates the two nested blocks and takes DocumentName and DocumentVersion as trimmed text.
     * Events other than start and end tags match no case and are simply stepped over.
     */
    private void readDocumentHeader(XMLStreamReader reader, DocumentInfoHolder info) throws XMLStreamException {
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.START_ELEMENT:
                String localname = reader.getLocalName();
                // Document/DocumentHeader/DocumentHeaderBlockInfo
                if (localname.equals("DocumentHeaderBlockInfo")) {
                    readHeaderBlockInfo(reader, info);
                }
                // <DocumentType>
                else if (localname.equals("DocumentType")) {
                    readDocumentType(reader, info);
                }
                // <DocumentName>
                else if (localname.equals("DocumentName")) {
                    info.setDocHeadDocName(reader.getElementText().trim());
                }
                // <DocumentVersion>
                else if (localname.equals("DocumentVersion")) {
                    info.setDocHeadDocVersion(reader.getElementText().trim());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                String localname1 = reader.getLocalName();
                if (localname1.equals("DocumentHeader")) {
                    return;
                }
                break;
            }
            reader.next();
        }
    }

    /**
     * SSPIDName and SSPIDMD5 under DocumentType fill the header type's name and ID; the loop stops
     * at DocumentType's closing tag.
     */
    private void readDocumentType(XMLStreamReader reader, DocumentInfoHolder info) throws XMLStreamException {
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.START_ELEMENT:
                String localname = reader.getLocalName();
                if (localname.equals("SSPIDName")) {
                    info.setDocHeadDocTypeIdName(reader.getElementText().trim());
                } else if (localname.equals("SSPIDMD5")) {
                    info.setDocHeadDocTypeId(reader.getElementText().trim());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                String localname1 = reader.getLocalName();
                if (localname1.equals("DocumentType")) {
                    return;
                }
                break;
            }
            reader.next();
        }
    }

    /**
     * Same shape as readRootInfo, but it writes the header-block fields and stops at
     * DocumentHeaderBlockInfo's closing tag.
     */
    private void readHeaderBlockInfo(XMLStreamReader reader, DocumentInfoHolder info) throws XMLStreamException {
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.START_ELEMENT:
                String localname = reader.getLocalName();
                if (localname.equals("BlockID")) {
                    NamedItem md5md = readBlockId(reader);
                    info.setDocHeadBlockInfoBlockIdName(md5md.name);
                    info.setDocHeadBlockInfoBlockId(md5md.id);
                } else if (localname.equals("BlockVersion")) {
                    info.setDocHeadBlockInfoVersion(reader.getElementText().trim());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                String localname1 = reader.getLocalName();
                if (localname1.equals("DocumentHeaderBlockInfo")) {
                    return;
                }
                break;
            }
            reader.next();
        }
    }

    /**
     * Begins on DocumentRootInfo's own START_ELEMENT, which matches neither child name and is
     * stepped over like any other unmatched tag.
     */
    private void readRootInfo(XMLStreamReader reader, DocumentInfoHolder info) throws XMLStreamException {
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.START_ELEMENT:
                String localName = reader.getLocalName();
                if (localName.equals("BlockID")) {
                    NamedItem md5md = readBlockId(reader);
                    info.setDocRootInfoBlockId(md5md.id);
                    info.setDocRootInfoBlockIdName(md5md.name);
                } else if (localName.equals("BlockVersion")) {
                    info.setDocRootInfoVersion(reader.getElementText().trim());
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                String localName1 = reader.getLocalName();
                if (localName1.equals("DocumentRootInfo")) {
                    return;
                }
                break;
            }
            reader.next();
        }
    }

    /**
     * Shared by the three info readers, which route the returned pair to their own holder fields.
     * It takes SSPIDName into name and SSPIDMD5 into id, and returns on BlockID's closing tag so
     * the caller's next call steps past it. A missing child leaves that field as NamedItem was
     * constructed.
     */
    private NamedItem readBlockId(XMLStreamReader reader) throws XMLStreamException {
        NamedItem md5md = new NamedItem();
        while (reader.hasNext()) {
            int eventType = reader.getEventType();
            switch (eventType) {
            case XMLStreamConstants.START_ELEMENT:
                String localname = reader.getLocalName();
                if (localname.equals("SSPIDName")) {
                    md5md.name = reader.getElementText().trim();
                } else if (localname.equals("SSPIDMD5")) {
                    md5md.id = reader.getElementText().trim();
                }
                break;
            case XMLStreamConstants.END_ELEMENT:
                String localname1 = reader.getLocalName();
                if (localname1.equals("BlockID")) {
                    return md5md;
                }
                break;
            }
            reader.next();
        }
        return md5md;
    }
    
     
}
