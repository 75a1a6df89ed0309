package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract implementation for the basic functionality needed to print an IL block
 */
public abstract class AbstractPrintableBlock implements IPrintableBlock
{
	/**
	 * The contained parm value pairs
	 */
	protected List<ParmValuePair> 				_parmList = new ArrayList<ParmValuePair>();	
	/**
	 * The block that is being printed
	 */
	private CGBlock 							_parentBlock;
	/**
	 * Get an ID that can be used to check the identity of this block so we can compare it with all other elements
	 * on the call stack.
	 */
	private StringBuffer 						_id = new StringBuffer();
	/**
	 * Iec code for this block
	 */
	private String 								_ilCode = null;	
	/**
	 * Set through setContainer; it must be set before getInterfaceNameLong or addToStack are
	 * called, as both use it without a null check.
	 */
	private DiverseCallStack 					_container;		

	/**
	 * Create a simple printable block
	 * @param pBlock the corresponding cg object
	 */
	public AbstractPrintableBlock(CGBlock pBlock)
	{
		_parentBlock = pBlock;
		// The block name starts the ID; addInterfaceValuePair appends parameter and value names,
		// so two calls match only if block and connections match.
		_id.append(pBlock.getName());
	}
	
	/**
	 * Get the related block
	 * @return The IL block we are printing
	 */
	protected CGBlock getParentBlock()
	{
		return _parentBlock;
	}
	
	/**
	 * A parent with no parent of its own is page level and reports the page name; a compound
	 * parent reports its compound type; otherwise the block's own 1131 type.
	 */
	public String getType() {

        TBlockInstance tParentInstance = getParentBlock().getTransientInstance().getParent();
        
        if(tParentInstance.getParent() == null)
            return tParentInstance.getPage().getName();
        
        if(tParentInstance.getAbstractBlock() instanceof CompoundBlock)
        {
            CompoundBlock cb = (CompoundBlock) tParentInstance.getAbstractBlock();
            return cb.getCbType().getName();
        }
        return getParentBlock().get1131Type();
    }
	
	/**
	 * Get the cg object
	 * @return The cg object
	 */
	public CGBlock getCGBlock()
	{
		return _parentBlock;
	}

	/**
	 * Add a parameter pair
	 * @param pParameterName The interface name
	 * @param pParmValue The value assigned to it
	 */
	public void addInterfaceValuePair(CGInterface pParameterName, CGInterface pParmValue)
	{
		//  Cals that have the same name and params are treated as one with the same name so we track this information in a buffer
		//  Ignore default inputs as they have the same name as the block
		if (!(pParmValue instanceof CGInterfaceDefaultInput))
		{
			// This only extends the ID; subclasses decide whether the pair is also added to
			// _parmList.
			_id.append(pParameterName.getName());
			_id.append(pParmValue.getName());
		}
	}

	/**
	 * Check if another printable block matches this one and is therefore the same call
	 * @param pOtherBlock The other block to check
	 * @return cTrue if the two blocks are the same
	 */
	public boolean doesBlockEqual(IPrintableBlock pOtherBlock)
	{
		// Compares only the CG blocks, not the IDs built from the connected parameters.
		return pOtherBlock != null && getCGBlock().equals(pOtherBlock.getCGBlock());
	}	
	
	/**
	 * Subclasses may not want to print a sequence number so call this method to retrieve that information
	 * cTrue this block should generate a number, cFalse otherwise
	 */
	public boolean showSequenceNumber()
	{
		return true;
	}

	public String getBlockID()
	{
		return _id.toString();
	}

	@Override
	public String getDomainName()
	{
		// The block name must contain a dot, otherwise lastIndexOf gives -1 and substring throws.
		// The last segment is dropped.
		int lastIndex = _parentBlock.getName().lastIndexOf('.');
		String name = _parentBlock.getName().substring(0, lastIndex);
		return MultiUtils.generatePasNamespace(name) + getXY();
	}

	/**
	 * Returns an empty string when there is no parent or the block is a ladder block; otherwise
	 * e.g. "(X:2,Y:1)" for grid position X 2, Y 0.
	 */
	public String getXY() {
		String xyInfo ="";
		// Without a parent page no XY information can be provided.
		if(_parentBlock.getBlock().getParent() != null) {
			// Any parent is assumed to be a Page; another parent type throws ClassCastException.
			Page page = (Page)_parentBlock.getBlock().getParent();
			// Ladder blocks get no XY information.
			if(!(_parentBlock.getBlock() instanceof AbstractLadderBlock)) {
				GridPosition pos = page.getGridPositionForBlock(_parentBlock.getBlock());
				// The grid Y is zero based, the printed Y is 1-based.
				xyInfo =  "(X:" + pos.getX() + ",Y:" + (pos.getY() + 1) + ")";
			}
		}
		return xyInfo;
	}
	
	@Override
	public String getBlockName()
	{
		return _parentBlock.getName();
	}
	
	@Override
	public CGObject getObjectForDeploymentCheck()
	{
		return getCGBlock();
	}	
	
	/**
	 * Get the name of the interface using the long format (BLOCK.PARM)
	 * @param cgInterface The interface
	 * @return The name
	 */
	protected String getInterfaceNameLong(CGInterface cgInterface)
	{
		String name = null;
		// Local IL variables use their own mapped name; all others use the mapped block name plus
		// the interface name.
		if (CodeGenUtils.isIntefaceLocalILVariable(cgInterface))
		{
			name = getName(cgInterface.getName()); 
		}
		else
		{
			name = new StringBuilder(String.valueOf(getName(cgInterface.getCGBlock().getName())))
							.append(".")				
							.append(cgInterface.getInterface().getName())
							.toString();
		}
		//  Set the runtime name if not done already
		updateInterfaceName(cgInterface, name);
		return name;
	
	}
	
	/**
	 * Update the runtime name for the interface so it can be accessed later on	 
	 * @param cgInterface The interface
	 * @param name The name
	 */
	private void updateInterfaceName(CGInterface cgInterface, String name)
	{
		// Set only once, and only for interfaces deployed in this container; the stored name is
		// prefixed with the runtime program name, e.g. "Prog.BLOCK.PARM".
		if ((cgInterface.getTransientInstance().getInterfaceName() == null) && _container.getContainer().isObjectDeployed(cgInterface))
		{
			String progName = _container.getContainer().getRuntimeProgramForBlock(cgInterface).getName();									
			cgInterface.getTransientInstance().setInterfaceName(new StringBuilder(String.valueOf(progName)).append(".").append(name).toString());
		}						
	}
	
	/**
	 * Generate the IL string for this block
	 * @return The IL string
	 */
	@Override
	public String toString()
	{
		// The IL text is built once and cached, so later changes to _parmList or parameters do not
		// show in it.
		if (_ilCode == null)
		{
			_ilCode = calculateILCode();
		}
		return _ilCode;
	}
	/**
	 * Generate the IL string for this block
	 * @return The IL string
	 */
	protected abstract String calculateILCode();
	
	/**
	 * Convert this information into an IEC string and append it to the IL buffer
	 * @param buffer The current buffer, this is modified by this call too
	 * @return The buffer
	 */
	protected StringBuffer calculateIlCode(StringBuffer buffer)
	{
		//  Loop and convert each interface
		boolean bFirst = true;
		// Entries after the first are joined with commas; each entry's text begins with its own
		// newline.
		for(ParmValuePair parm : _parmList)
		{
			bFirst = addToBuffer(buffer, bFirst, parm.getText());
		}
		// 1131 Flattening - add global input parameterized values generated during flattening
		Map<String, String> genericInputArrayParams = CodeGenUtils.findLibParamValues(getCGBlock());
		Map<String, String> parms = BlockHelper.getValidParams(getCGBlock().getBlock());
		// Collect unique input parms so they are not duplicated
		if(parms != null){
			Set<String> paramBufferSet = new HashSet<String>();
			for (Map.Entry<String,String> entry : parms.entrySet()) {
				String calParm = "";
				// Only the part before the first dot is used as the parameter, e.g. "IN.x" becomes
				// "IN".
				String key =  entry.getKey().split("\\.")[0];
				String value = entry.getValue();
				// Parameters with an empty value are skipped; a flattening value for the same key
				// replaces the value.
				if (!value.isEmpty()) {
					String inputArray = genericInputArrayParams.get(key);
					if (inputArray != null){
						value = inputArray;
					}
					calParm = calParm.concat(key).concat(":").concat("=").concat(value);
					// Compares the full "key:=value" text, so the same key with different values
					// is still printed twice.
					if(paramBufferSet.contains(calParm)){
						continue;
					}
					bFirst = addToBuffer(buffer, bFirst, "\n\t"+calParm);
					paramBufferSet.add(calParm);
				}
			}
		}		
		return buffer;
	}

	/**
	 * Helper method to add a string to the passed in buffer
	 * @param buffer The current buffer
	 * @param bFirst Indicates that the buffer is empty and we shouldn't add a comma
	 * @param value The string to add
	 */
	private boolean addToBuffer(StringBuffer buffer, boolean bFirst,
			String value) {
		// Returns false after any call, so only the first value is written without a leading
		// comma.
		if (bFirst)
		{
			bFirst = false;
		}
		else
		{
			buffer.append(",");
		}
		buffer.append(value);
		return bFirst;
	}
	
	/**
	 * Map the name to its runtime name
	 * @param name The name of the interface
	 * @return the converted name
	 */	
	protected String getName(String name)
	{
		//  Check if this name is already mapped, if so use that name, otherwise map it
		EngToRuntimeNameManager namesRuntimeManager = MultiFlatteningConverter.getProjectNamesRuntimeManager();
		// The project-wide manager keeps one runtime name per engineering name, so repeated
		// lookups return the same name.
		if (namesRuntimeManager.containsKey(name))
		{
			return namesRuntimeManager.getMappedValue(name);
		}
		else
		{
			return namesRuntimeManager.mapName(name);
		}
	}
	
	/**
	 * Get a description for where this information is on a page
	 * @return The description
	 */
	public String getInstancePath()
	{
		//  For IL this doesn't apply so return null
		return null;
	}

	
	/**
	 * Hook to update the parm value text entries
	 * @param pName Interface name
	 * @param pParmValue The value to use
	 */
	protected void assignParmValueILString(CGInterface pName, CGInterface pParmValue)
	{
		//  Default does nothing
	}
	
	/**
	 * Count the lines of the generated IL code
	 * @return The number of new lines in the code
	 */
	@Override
	public int getNumberOfLinesInGeneratedILCode()
	{
		// Calling this fills the IL cache. Only newline characters are counted, so the count
		// equals the lines only when every line ends in a newline.
		String text = toString();
		int numLines = 0;
		for(int i=0; i < text.length(); i++)
		{
			if (text.charAt(i) == '\n')
			{
				numLines++;
			}
		}
		return numLines;
	}
	
	/**
	 * Set the call stack this block belongs to
	 * @param pStack The call stack
	 */
	@Override
	public void setContainer(DiverseCallStack pStack)
	{
		_container = pStack;
	}
	
	/**
	 * Add this block to its call stack
	 */
	@Override
	public void addToStack()
	{
		_container.addBlock(this);
	}

	class ParmValuePair
	{
		/**
		 * Name of the input parameter value
		 */
		private CGInterface _parmName;
		/**
		 * Name of the output parm/block instance
		 */
		private CGInterface _parmValue;

		/**
		 * Create the name value pair
		 * @param pParmName Interface name
		 * @param pParmValue The value to use
		 */
		public ParmValuePair(CGInterface pParmName, CGInterface pParmValue)
		{
			_parmName = pParmName;
			_parmValue = pParmValue;
		}

		/**
		 * Get the associated cg interface
		 * @return The interface
		 */
		public CGInterface getValue()
		{
			return _parmValue;
		}
		
		/**
		 * Get the text used to represent parmname:=parmvalue, starting with a new line
		 * @return The pair string value
		 */
		public String getText()
		{
			String blockName = null;
			String parmValue = null;
			//  Check for the block...this is simpler and standard versus special cases
			if ((_parmValue.getCGBlock().getCGType() == CGBlock.ILBlockType.LOGIC) || 
			    (_parmValue.getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT) ||
			    (_parmValue.getCGType() == CGInterface.ILInterfaceType.INTER_RES) ||
			    (_parmValue.getCGBlock().getCGType() == CGBlock.ILBlockType.PREDEFINED_FUNCTION ))
			{
				parmValue = getName(_parmValue.getName());
			}
			else
			{
				blockName = getName(_parmValue.getCGBlock().getName());
				parmValue = new StringBuilder(String.valueOf(blockName)).append(".").append(_parmValue.getInterface().getName()).toString(); 
			}
			
			//  do we need to update this name to match expected values...
			assignParmValueILString(_parmName, _parmValue);
			
			String parmName = _parmName.getInterface().getName();
			
			//  New line needed so we format it properly
			return new StringBuilder("\n").append(parmName).append(":").append("=").append(parmValue).toString();
		}
	}	
}
