package com.dravera.pas.librarymanagement.util.resources;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a library language resource file: a Diag_Texts element holding a list of
 * {@link Text} elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "text" })
@XmlRootElement(name = "Diag_Texts")
public class DiagTexts {

	@XmlElement(name = "Text", required = true)
	protected List<Text> text = new ArrayList<Text>();

	/**
	 * @return the live list of texts, never null
	 */
	public List<Text> getText() {
		return this.text;
	}
}
