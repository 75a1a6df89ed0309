/*
 * Builds a dotted instance name for a block interface instance by walking up the block's parents
 * until one whose class name contains PageDefinition supplies the program-name prefix.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

public class MultiNameServiceUtils {
	private static final char DOT='.';
	private static final char UNDERSCORE='_';
	
	/**
	 * For interface x on block B inside C inside page P, '_' gives P.C_B.x and '.' gives P.C.B.x.
	 * A block directly under the page gives P.B.x either way, and a block with no parent gives an
	 * empty string.
	 */
	private static String getInstanceName(TInterfaceInstance blockIFInstance, char separator)
	{
		if (blockIFInstance == null)
			return "";
		TBlockInstance blockInstance = blockIFInstance.getBlock();
		TBlockInstance tmpBi = blockInstance;
		String instanceName = "";
		
		if (tmpBi.getParent() != null) {
			tmpBi = tmpBi.getParent();
			if (tmpBi.getClass().toString().indexOf("PageDefinition") != -1) {
				String programName = tmpBi.getBlockName();
				instanceName = programName + '.' +
						blockInstance.getBlockName() + '.' + blockIFInstance.getName();
				return instanceName;
			}
			else {
				instanceName = tmpBi.getBlockName() + separator+ blockInstance.getBlockName() + '.'
						+ blockIFInstance.getName();
			}
		}
		while (tmpBi != null) {
			
			if (tmpBi.getParent() != null) {
				tmpBi = tmpBi.getParent();
				if (tmpBi.getClass().toString().indexOf("PageDefinition") != -1) {
					String programName = tmpBi.getBlockName();
					instanceName = programName +'.' + instanceName;
					break;
				}
				else
				{
					instanceName = tmpBi.getBlockName() + separator+ instanceName;
				}
			} else
				break ;
		}
		
		return instanceName;
	}
	
	public static String getInstanceName(TInterfaceInstance blockIFInstance) {
		return getInstanceName(blockIFInstance, UNDERSCORE);
	}
	
	public static String getFullInstanceName(TInterfaceInstance blockIFInstance) {
		return getInstanceName(blockIFInstance, DOT);
	}
}
