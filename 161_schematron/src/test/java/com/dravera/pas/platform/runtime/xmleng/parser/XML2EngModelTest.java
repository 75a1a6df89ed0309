/*
 * Checks how the retrieveNavigator helpers walk a VTD cursor. Reads go forward through the
 * children in document order, and a failed search leaves the cursor in place. A child found
 * without text still moves the cursor and gives null. A file that is not well-formed makes
 * loadFromFile throw.
 */
package com.dravera.pas.platform.runtime.xmleng.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XML2EngModelTest {

	/**
	 * Parses without namespace awareness, as loadFromFile does; the navigator starts on the root
	 * element.
	 */
	private static VTDNav navigatorOn(String xml) throws Exception {
		VTDGen generator = new VTDGen();
		generator.setDoc(xml.getBytes(StandardCharsets.UTF_8));
		generator.parse(false);
		return generator.getNav();
	}

	/** Reads a connection the way the Modbus domain does: first child, then siblings in order. */
	@Test
	public void readsChildrenInDocumentOrderPassingOverOtherSiblings() throws Exception {
		VTDNav nav = navigatorOn("<Connection><ConnectionID> 7 </ConnectionID><LocalPort>502</LocalPort>"
				+ "<KeepAliveSettings/><PartnerIP>127.0.0.1</PartnerIP><ServerMode>true</ServerMode></Connection>");

		// The text " 7 " comes back as "7" because it is read through toNormalizedString.
		assertEquals("7", XML2EngModel.retrieveNavigatorFirstChild(nav, "ConnectionID"));
		// LocalPort and KeepAliveSettings are passed over, and the cursor now rests on PartnerIP.
		assertEquals("127.0.0.1", XML2EngModel.retrieveNavigatorNextSibling(nav, "PartnerIP"));
		// LocalPort lies behind the cursor now
		assertNull(XML2EngModel.retrieveNavigatorNextSibling(nav, "LocalPort"));
		// The failed search for LocalPort left the cursor on PartnerIP, so ServerMode is still
		// found ahead of it.
		assertEquals("true", XML2EngModel.retrieveNavigatorNextSibling(nav, "ServerMode"));
	}

	/** A missing or empty element gives null and leaves the cursor for the next read. */
	@Test
	public void missingOrEmptyElementGivesNullAndKeepsTheCursor() throws Exception {
		VTDNav nav = navigatorOn("<Timeout><TimeoutEnabled/><TimeoutValue>30</TimeoutValue></Timeout>");

		assertNull(XML2EngModel.retrieveNavigatorFirstChild(nav, "Missing"));
		// The cursor does move onto TimeoutEnabled, but the element has no text, so the result is
		// null.
		assertNull(XML2EngModel.retrieveNavigatorFirstChild(nav, "TimeoutEnabled"));
		assertNull(XML2EngModel.retrieveNavigatorNextSibling(nav, "Missing"));
		// The failed search for Missing left the cursor on TimeoutEnabled, so TimeoutValue is its
		// next sibling.
		assertEquals("30", XML2EngModel.retrieveNavigatorNextSibling(nav, "TimeoutValue"));
	}

	@Test(expected = RuntimeException.class)
	public void engineeringFileThatIsNotWellFormedIsRejected() throws Exception {
		File file = File.createTempFile("eng", ".xml");
		file.deleteOnExit();
		// Both elements are left unclosed, so parseFile returns false and loadFromFile throws.
		java.nio.file.Files.write(file.toPath(), "<Projects><Project>".getBytes(StandardCharsets.UTF_8));
		new XML2EngModel().loadFromFile(file.getPath());
	}
}
