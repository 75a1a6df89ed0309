package com.dravera.ssp.compiler.common.interfaces;

import java.io.Serializable;

/**
 * Names the instance data type (IDT) and instance data object (IDO) a template describes.
 */
public interface ITemplateDescription extends Serializable {

	public String getIdtName();

	public String getIdoName();
}
