/*
 * Checks that converting an OPC global-namespace configuration to binary strips a three-character
 * prefix only from members directly inside a task folder. The test builds a namespace whose first
 * member is a task holding "P1.speed" and whose second is a plain folder holding "valve". It wraps
 * that namespace in a document, runs the converter and searches the serializer buffer for both
 * names as written. Expecting " speed" and " valve" shows that the task child lost "P1." and that
 * the folder after the task was left as it was.
 */
package renretra.v2.xml2bin_generic;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.NamespaceStruct;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedElementRef;
import com.dravera.ssp.xmlmodel.v2.opc.gns.SharedNamespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;

/**
 * A namespace with a task folder followed by a plain folder: only the task's direct members lose
 * their three-character prefix.
 */
public class OpcGnsTaskSectionTest {

	private static StructMember member(String name, StructMember... children) {
		StructMember m = new StructMember();
		StringDC n = new StringDC();
		n.setValue(name);
		m.setName(n);
		// A member with no children becomes a leaf that refers to the shared element "shared";
		// otherwise its children go into a struct in the order given.
		if (children.length == 0) {
			SharedElementRef ref = new SharedElementRef();
			StringDC r = new StringDC();
			r.setValue("shared");
			ref.setRefName(r);
			m.setShared(ref);
		} else {
			NamespaceStruct s = new NamespaceStruct();
			for (StructMember c : children) {
				s.getMember().add(c);
			}
			m.setStruct(s);
		}
		return m;
	}

	@Test
	public void aFolderAfterATaskKeepsItsMembersNames() throws Exception {
		GNSConfig gns = new GNSConfig();
		gns.setGlobalNameservice(new GlobalNS());
		gns.setSharedNamespace(new SharedNamespace());
		Namespace ns = new Namespace();
		// The task folder comes first, so the plain folder after it shows whether prefix stripping
		// carries past the end of the task.
		ns.getMember().add(member("TASK:T1", member("P1.speed")));
		ns.getMember().add(member("Plant", member("valve")));
		gns.setNamespace(ns);
		SSPDocumentContentAnyType any = new SSPDocumentContentAnyType();
		any.setAny(gns);
		SSPDocumentContentType content = new SSPDocumentContentType();
		content.setDocumentContentAny(any);
		SSPDocumentType doc = new SSPDocumentType();
		doc.setDocumentContent(content);

		XML2BIN_OPC_GNS converter = new XML2BIN_OPC_GNS(0, 4, 1, "st");
		converter.generateBinSpecificContent(doc);
		// ISO-8859-1 turns each byte into exactly one char, so any buffer decodes and the search
		// sees every byte.
		String text = new String(converter.m_serializer.getBuffer(), StandardCharsets.ISO_8859_1);

		assertTrue(text, text.contains(" speed'R:shared"));
		assertTrue(text, text.contains(" valve'R:shared"));
	}
}
