package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.common.interfaces.ITemplateDescription;

/**
 * Holds the two names given at construction; there are no setters, so they never change
 * afterwards.
 */
public class TemplateDescription implements ITemplateDescription {

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 8344116403726656740L;

	/**
	 * IDT name.
	 */
	private String idtName;
	
	/**
	 * IDO name.
	 */
	private String idoName;
	
	/**
	 * Constructor with init values.
	 * 
	 * @param idtName
	 * @param idoName
	 */
	public TemplateDescription(String idtName, String idoName) {
		super();
		this.idtName = idtName;
		this.idoName = idoName;
	}

	/**
	 * @return the idtName
	 */
	@Override
	public String getIdtName() {
		return idtName;
	}

	/**
	 * @return the idoName
	 */
	@Override
	public String getIdoName() {
		return idoName;
	}
}
