/*
 * Prepares block interfaces for publishing. The two populate methods take an input or output
 * interface of a block and set its interface name, a copy of its resolved data type, a dotted
 * path, its direction flags, its display name and its sub-interfaces. The path is getPath's
 * project prefix followed by the page definition name, the block name and the interface name.
 * populateICMDetails instead copies these details from an existing block interface onto an
 * instance.
 */
package com.dravera.pas.pmulti.pmultiModel.util.icm;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

public class ICMUtils {

	public static InputInterface populateInputInterface ( Object blkIntf,   boolean hwPoint,  boolean isOutputMulti ) {
		
		InputInterface input = null;
		
		String name = "";
		
		AIfaceDataType datatype = null;
		
		AbstractBlock block = null;
		
		if(blkIntf instanceof InputInterface){
		
		input = (InputInterface)blkIntf;
		
		name = input.getName(); 
		
		// The data type is resolved from the interface's type string, not read from a stored data
		// type.
		datatype = StructUtils.getDatatypeForString(input, input.getType());

		block = (AbstractBlock)input.getParent();
		
		}
		
		input.setInterfaceName(name);
		
		
		Page containerObj = MultiModelUtils.getPageFromChild(block);
		
		PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(containerObj);

		input.setDatatype(datatype.copy());
		
		// For example, project "P", program "M", page definition "D", block "B" and interface "x"
		// give the path "P.M.D.B.x".
		input.setPath(getPath(pageDef).concat(pageDef.getName()+"."+block.getName()+"."+name));

		// PROPERTY TELLS THE INTERFACE IS PUBLISHED.
		if(hwPoint && !isOutputMulti){
			
			// A published plain input is marked as input only, and its output flag is left
			// unchanged.
			input.setInput(hwPoint);
		
		}else if(hwPoint && isOutputMulti){
			// THIS MEANS THAT ITS OUTPUT OF A MULTI WHICH IS PUBLISHED.
			input.setOutput(hwPoint);
			
		}else {
			
			// This branch is reached only when hwPoint is false, since both true cases are handled
			// above, so both flags are cleared.
			input.setInput(hwPoint);
			
			input.setOutput(hwPoint);

		}
		
		input.setDisplayName(name);
		
		StructUtils.addSubInterfaces(input);


		return input;
	
	}
	
	
	public static OutputInterface populateOutputInterface ( Object obj,   boolean hwPoint , boolean isInputMulti ) {
			
			OutputInterface output = null;
			
			String name = "";
			
			AIfaceDataType datatype = null;
			
			AbstractBlock block = null;
			
			if(obj instanceof OutputInterface){
			
			output = (OutputInterface)obj;
			
			name = output.getName(); 
			
			datatype = StructUtils.getDatatypeForString(output, output.getType());

			block = (AbstractBlock)output.getParent();
		
			}
			
			output.setInterfaceName(name);

			Page containerObj = MultiModelUtils.getPageFromChild(block);
			
			PageDefinition pageDef = MultiModelUtils.getPageDefinitionFromPageObject(containerObj);

			output.setDatatype(datatype.copy());
			
			// The path is built the same way as for inputs, so paired interfaces on the same block
			// differ only in their last segment.
			output.setPath(getPath(pageDef).concat(pageDef.getName()+"."+block.getName()+"."+name));

			// PROPERTY TELLS THE INTERFACE IS PUBLISHED.
			if(hwPoint && !isInputMulti){
			
				// A published plain output is marked as output only, and its input flag is left
				// unchanged.
				output.setOutput(hwPoint);
			
			}else if(hwPoint && isInputMulti){
				// THIS MEANS THAT ITS INPUT OF A MULTI WHICH IS PUBLISHED.
				output.setInput(hwPoint);
			
			}else {
			
				// This branch is reached only when hwPoint is false, so both direction flags are
				// cleared.
				output.setInput(hwPoint);
			
				output.setOutput(hwPoint);

			}
						
			output.setDisplayName(name);
			
			StructUtils.addSubInterfaces(output);

			return output;
		
		}
	
	public static String getPath (PageDefinition pageDef){
		
		String path="";
		
		// A page definition inside a multi program gets "project.program." as its prefix, while
		// one elsewhere gets just "project.".
		if(((PBaseObject)pageDef).getParent() instanceof PasMultiProgramImpl){ 
			
		PasMultiProgramImpl prog = (PasMultiProgramImpl) ((PBaseObject)pageDef).getParent();
		
		path = ((PBaseObject)pageDef).getParent().getProject().getName().concat("."+prog.getName()+".");
			
		
		}else if (((PBaseObject)pageDef).getParent().getProject() != null){
			
			path = ((PBaseObject)pageDef).getParent().getProject().getName().concat(".");
			
		}else {
			
			// With no project reachable from the parent, the prefix falls back to the active
			// project of the project manager.
			path = PlatformLogicPlugin.getProjectManager().getActiveProject().getName().concat(".");
	
		}
		
	return path;
	}
	
	/**
	 * Copies to a new interface instance the general details a software interface needs from its
	 * block interface: names, data type, safety type and direction.
	 */
	public static void populateICMDetails(BlockInterfaceInstance instance, BlockInterface type) {
		instance.setName(type.getName());
		// An unset interface name falls back to the plain name, so the instance always gets one
		// when the type has a name.
		instance.setInterfaceName(type.getInterfaceName() != null ? type.getInterfaceName() : type.getName());
		instance.setDisplayName(type.getDisplayName());
		// Without a data type on the type, the instance keeps whatever data type it already had.
		if (type.getDatatype() != null) {
			instance.setDatatype(type.getDatatype().copy());
		}
		instance.setSafetytype(type.getSafetytype());
		instance.setInput(type.isInput());
		instance.setOutput(type.isOutput());
	}
}
