package com.dravera.ssp.compiler.frontend.interfaces;

import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;

import java.util.TreeMap;

/**
 * this interface defines methods which should be accessible from outside of the generator.
 *
 */
public interface IIcodeGenerator extends ICodeGenerator {

	/**
	 * this method generates the i code for given pou.
	 * 
	 * @param pou
	 *            which shall become i code.
	 * @return a {@link IIcodeObject}, maybe with errors.
	 *
	 */
	IIcodeObject generateIcode(IIec61131Pou pou);

	/**
	 * This method sets two dictionaries within the code generator. These lead to replace all occurrences of longer names by
	 * shorter strings within the complete application. Attention: the two maps are need to be the doublycheck set of mapped
	 * Strings, so access ids and their replacements.
	 * 
	 * @param map
	 *            which maps longer strings for shorter ones.
	 * @param mapI
	 *            which maps the shorter strings for the longer ones.
	 */
	public void setAccessIDMaps(TreeMap<String, String> map, TreeMap<String, String> mapI);

	/**
	 * Takes no POU argument, unlike generateIcode, so the name comes from state held by the
	 * generator itself.
	 */
	public String getPouName();

}
