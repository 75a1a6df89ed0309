/*
 * Gives a POU's name and source text, tagged as IL or ST.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

public interface IPOUSource {

	public String getSource();

	public String getPOUName();

	public enum TYPE{
		IL, ST
	}


	public TYPE getType();

}
