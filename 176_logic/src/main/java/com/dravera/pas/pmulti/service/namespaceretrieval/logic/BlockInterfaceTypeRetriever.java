/*
 * Maps a block interface to a BlockInterfaceType using its safety type and category value. Where a
 * category has both directions, the input flag picks the input or output name.
 */
package com.dravera.pas.pmulti.service.namespaceretrieval.logic;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;

public class BlockInterfaceTypeRetriever {

	public static BlockInterfaceType getType(BlockInterface blockInterface){
		
		// Stays UNKNOWN when the category value is not 0, 1, 2 or 3.
		BlockInterfaceType type = BlockInterfaceType.UNKNOWN;
		
		// Any safety type other than SAFE, including null, takes the ST branch below.
		if(blockInterface.getSafetytype() == Safetytype.SAFE){
			
			switch(blockInterface.getCategory().getValue()){
			
				// Case 0 has no break, so it falls through and is handled like case 3.
				case 0: 
					
				case 3:
					
					type =  blockInterface.isInput() ? BlockInterfaceType.FS_I_CONNECTION_POINT_NAME : BlockInterfaceType.FS_O_CONNECTION_POINT_NAME;
					
					break;
					
				case 1:
					
					type = blockInterface.isInput() ? BlockInterfaceType.FS_I_PI_POINT_NAME : BlockInterfaceType.FS_O_PI_POINT_NAME;
					
					break;
					
				case 2:
					
					// Parameters get a single type whatever the input flag says.
					type = BlockInterfaceType.FS_PARAMETER_POINT_NAME;
					
					break;
					
			}
			
		}else{
			
			switch(blockInterface.getCategory().getValue()){
			
				case 0: 
					
				case 3:
					
					type =  blockInterface.isInput() ? BlockInterfaceType.ST_I_CONNECTION_POINT_NAME : BlockInterfaceType.ST_O_CONNECTION_POINT_NAME;
					
					break;
					
				case 1:
					
					type = blockInterface.isInput() ? BlockInterfaceType.ST_I_PI_POINT_NAME : BlockInterfaceType.ST_O_PI_POINT_NAME;
					
					break;
					
				case 2:
					
					type = BlockInterfaceType.ST_PARAMETER_POINT_NAME;
					
					break;
					
			}
		}
		
		return type;
	}
	
}
