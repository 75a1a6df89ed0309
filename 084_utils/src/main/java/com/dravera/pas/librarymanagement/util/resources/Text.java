/*
 * Maps one Text element of a language file for JAXB. Field access binds the id attribute and the
 * element's character content directly, and the accessors only read and set these fields.
 */
package com.dravera.pas.librarymanagement.util.resources;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One text of a library language resource file: <code>&lt;Text id="3"&gt;content&lt;/Text&gt;</code>.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
public class Text {

	// The element's character content, for example "Gate open" from <Text id="3">Gate open</Text>.
	@XmlValue
	protected String content;

	// An id such as "3" appears in keys like MSG_PFB_3_lib1 that the resource manager tests read.
	@XmlAttribute(name = "id", required = true)
	protected String id;

	public String getContent() {
		return content;
	}

	public void setContent(String value) {
		this.content = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}
}
