/*
 * Builds one SSPDocumentType with root, header and content blocks, and nests a one-entry
 * DSVScopeList as the content. It marshals the document, checks two text fragments of the XML,
 * then unmarshals it and compares values taken from each part of the tree. Every object, the core
 * document types included, comes from the dsv.scope.list ObjectFactory. The context is created
 * from that same package.
 */
package com.dravera.ssp.xmlmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Marshaller;

import org.junit.Test;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.BlockInfoTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentHeaderType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentInfoDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDAlgorithmTypeEnumDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPIDTypeDH;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPInfoTypeDH;
import com.dravera.ssp.xmlmodel.dsv.scope.list.DSVScopeList;
import com.dravera.ssp.xmlmodel.dsv.scope.list.ObjectFactory;

/**
 * Writes a scope list document through the package's own ObjectFactory and JAXBContext and reads
 * it back.
 */
public class DocumentRoundTripTest {

    /**
     * Builds a block whose ID is looked up by name and whose version is the given number. The MD5
     * bytes are the same for every block, so the hex check after marshalling matches whichever
     * block it finds first.
     */
    private static BlockInfoTypeDH block(ObjectFactory f, String name, long version) {
        SSPIDAlgorithmTypeDH alg = f.createSSPIDAlgorithmTypeDH();
        alg.setValue(SSPIDAlgorithmTypeEnumDH.BY_NAME);
        SSPIDTypeDH id = f.createSSPIDTypeDH();
        id.setSSPIDName(name);
        id.setSSPIDAlgorithm(alg);
        // The test expects this array as hex text: 0x0A gives "0A" and 0xFF gives "FF", so the XML
        // must contain 0AFF.
        id.setSSPIDMD5(new byte[] {0x0A, (byte) 0xFF});
        BlockInfoTypeDH info = f.createBlockInfoTypeDH();
        info.setBlockID(id);
        info.setBlockVersion(version);
        return info;
    }

    @Test
    public void scopeListDocumentSurvivesMarshalAndUnmarshal() throws Exception {
        ObjectFactory f = new ObjectFactory();
        SSPDocumentType doc = f.createSSPDocumentType();
        doc.setDocumentRootInfo(block(f, "root", 1L));

        SSPDocumentHeaderType header = f.createSSPDocumentHeaderType();
        header.setDocumentHeaderBlockInfo(block(f, "header", 2L));
        // Only the BlockID of this helper block is kept, so the document type becomes an
        // SSPIDTypeDH named by the type string. The block and its version 0 are thrown away.
        header.setDocumentType(block(f, "ssp.platform.sw_domain::dsv.scope.list.v1", 0L).getBlockID());
        header.setDocumentName("dev.scopelist");
        header.setDocumentVersion("0.1");
        SSPDocumentInfoDH infos = f.createSSPDocumentInfoDH();
        SSPInfoTypeDH info = f.createSSPInfoTypeDH();
        info.setKey("DocInVersion");
        info.setValue("0.1");
        // The entry reaches the header only through the list returned by getInfo. The later check
        // reads it back at index 0.
        infos.getInfo().add(info);
        header.setDocumentInfo(infos);
        doc.setDocumentHeader(header);

        DSVScopeList scopes = f.createDSVScopeList();
        DSVScopeList.Scope scope = f.createDSVScopeListScope();
        scope.setId("SCOP1");
        scope.setCode(1L);
        DSVScopeList.Scope.TextRef ref = f.createDSVScopeListScopeTextRef();
        ref.setIdref("SCOP_TXT1");
        scope.setTextRef(ref);
        scopes.getScope().add(scope);
        SSPDocumentContentAnyType any = f.createSSPDocumentContentAnyType();
        // The scope list object is placed directly into the any slot. After the read, the code
        // casts that slot back to DSVScopeList.
        any.setAny(scopes);
        SSPDocumentContentType content = f.createSSPDocumentContentType();
        content.setDocumentContentRootInfo(block(f, "content", 3L));
        content.setDocumentContentAny(any);
        doc.setDocumentContent(content);

        // Creating the context from the package name makes JAXB load that package's ObjectFactory
        // and every class its methods return.
        JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class.getPackage().getName());
        Marshaller m = ctx.createMarshaller();
        StringWriter out = new StringWriter();
        // The document is marshalled through the JAXBElement from createDocument, and that wrapper
        // supplies the Document root tag.
        m.marshal(f.createDocument(doc), out);
        String xml = out.toString();
        assertTrue(xml, xml.contains("<SSPIDMD5>0AFF</SSPIDMD5>"));
        // Key and value are expected as attributes of an empty info element, written in that
        // order.
        assertTrue(xml, xml.contains("<info key=\"DocInVersion\" value=\"0.1\"/>"));

        // Unmarshalling a global element can yield a JAXBElement rather than the bare value.
        // getValue unwraps either form, so the cast that follows works.
        Object read = JAXBIntrospector.getValue(ctx.createUnmarshaller().unmarshal(new StringReader(xml)));
        SSPDocumentType back = (SSPDocumentType) read;
        assertEquals("dev.scopelist", back.getDocumentHeader().getDocumentName());
        // Root, header and content carry versions 1, 2 and 3. Reading 2 here shows the header kept
        // its own block.
        assertEquals(2L, back.getDocumentHeader().getDocumentHeaderBlockInfo().getBlockVersion());
        assertEquals(SSPIDAlgorithmTypeEnumDH.BY_NAME, back.getDocumentRootInfo().getBlockID().getSSPIDAlgorithm().getValue());
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF}, back.getDocumentContent().getDocumentContentRootInfo().getBlockID().getSSPIDMD5());
        assertEquals("DocInVersion", back.getDocumentHeader().getDocumentInfo().getInfo().get(0).getKey());
        DSVScopeList backScopes = (DSVScopeList) back.getDocumentContent().getDocumentContentAny().getAny();
        assertEquals("SCOP_TXT1", backScopes.getScope().get(0).getTextRef().getIdref());
        assertEquals(1L, backScopes.getScope().get(0).getCode());
    }
}
