/*
 * File extensions for split model resources. `IEC1131SplitUtils` picks one by parent and child
 * type and names the file `<id>.<extension>`.
 */
package com.dravera.pas.iec1131.logic;

public interface IIEC1131XMIConstants {
	public static final String POUXMI = "pouxmi"; 
	public static final String POUCONTAINERXMI = "poucontainerxmi";
	public static final String DTCONTAINERXMI = "dtcontainerxmi"; 	
	public static final String LIBXMI = "poulibxmi";
	public static final String POUFOLDERXMI = "poufolderxmi";
	public static final String GLOBALVARIABLESXMI = "pougvxmi";
	public static final String DATATYPESXMI = "dtxmi";	
}
