package com.dravera.pas.pmulti.pmultiModel.ast.util;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Where the annotation of a block is drawn: its offset from the block and its size, stored per
 * block name in the project's annotation property file.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class AnnotationPropInfo {

	@XmlElement(name = "blockname")
	private String blockname;

	@XmlElement(name = "xOffset")
	private int xOffset;

	@XmlElement(name = "yOffset")
	private int yOffset;

	@XmlElement(name = "width")
	private int width;

	@XmlElement(name = "height")
	private int height;

	public AnnotationPropInfo() {
	}

	public AnnotationPropInfo(String blockname, int xOffset, int yOffset, int width, int height) {
		this.blockname = blockname;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.width = width;
		this.height = height;
	}

	public String getBlockname() {
		return blockname;
	}

	public void setBlockname(String blockname) {
		this.blockname = blockname;
	}

	public int getXOffset() {
		return xOffset;
	}

	public int getYOffset() {
		return yOffset;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
