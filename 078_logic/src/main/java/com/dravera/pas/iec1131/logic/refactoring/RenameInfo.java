package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.LogicTypes;
import com.dravera.pas.iec1131.model.POU;

/**
 * What a rename is about: the old and new name, the kind of element, the POU and editor section
 * it was chosen in, and the line and position of the chosen identifier.
 */
public class RenameInfo {

	private String oldName;
	private String newName;
	private LogicTypes type;
	private POU pou;
	private EditorSections section;
	private int line = -1;
	private int pos = -1;
	private TextNode node;

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	public LogicTypes getType() {
		return type;
	}

	public void setType(LogicTypes type) {
		this.type = type;
	}

	public POU getPou() {
		return pou;
	}

	public void setPou(POU pou) {
		this.pou = pou;
	}

	public EditorSections getSection() {
		return section;
	}

	public void setSection(EditorSections section) {
		this.section = section;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	/**
	 * @return the AST node of the element renamed
	 */
	public TextNode getNode() {
		return node;
	}

	public void setNode(TextNode node) {
		this.node = node;
	}
}
