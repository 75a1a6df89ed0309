package com.dravera.pas.pmulti.codegen.printers.diverse;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.systemdiagsmap.CodeMap;
import com.dravera.pas.pmulti.codegen.systemdiagsmap.CodeSectionStartLine;
import com.dravera.pas.pmulti.codegen.systemdiagsmap.MultiProjectCodeMapping;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Call stack to print all the elements in
 */
public class DiverseCallStack
{
	/**
	 * The list of blocks that should be printed
	 */
	private List<IPrintableBlock> _blockList = new ArrayList<IPrintableBlock>();

	/**
	 * The program code given to us, we need its name for future elements
	 */
	private CGProgramInfo _prog;
	
	/**
	 * Null block
	 */
	private static IPrintableBlock NULLBLOCK = new NullPrintableBlock();
	/**
	 * Prefix number for this call stack
	 */
	private String _prefix;
	/**
	 * Converted code
	 */
	private String _convertedCode = null;
	/**
	 * The container used to store global information like the objects that are actually deployed
	 */
	private POUCodeContainer _container;
	/**
	 * Number of start lines
	 */
	private CodeSectionStartLine _startLine = new CodeSectionStartLine();
	/**
	 * The start line is only calculated once
	 */
	private boolean _startLineInitialized = false;
	/**
	 * Number of chars used in the prefix alphabet
	 */
	public static int MAX_CHARS = 25;

	/**
	 * All logic blocks
	 */
	private HashMap<String, CGInterface> _logicBlocks1131VariableName;
	
	/**
	 * Create a stack with a given id
	 * @param pProg The program for this stack
	 * @param pStackID The stack ID to use [0-n]
	 */
	public DiverseCallStack(CGProgramInfo pProg, int pStackID, POUCodeContainer pContainer, HashMap<String, CGInterface> pLogicBlocks1131VariableName)
	{
		_prog = pProg;
		//  Stack IDs beyond the alphabet get a two letter prefix
		if (pStackID >= MAX_CHARS)
		{
			// IDs below 25 map to 'a'..'y'. Larger IDs use two letters, e.g. ID 25 gives "aa" and
			// ID 27 gives "ac".
			char char1 = (char)('a' + pStackID/MAX_CHARS - 1);
			char char2 = (char)('a' + Math.max(pStackID % MAX_CHARS, 0));
			_prefix = new String(new char[]{char1, char2});
		}
		else
		{
			char prefixChar = (char)('a' + pStackID);
			_prefix = new String(new char[]{prefixChar});
		}							
		_container = pContainer;		
		_logicBlocks1131VariableName = pLogicBlocks1131VariableName;
	}
	
	/**
	 * Helper to get the container
	 * @return The pou container
	 */
	public POUCodeContainer getContainer()
	{
		return _container;
	}

	/**
	 * Update the start line information
	 * @param pVarSection The var input section
	 */
	public void updateStartLine(String pVarSection)
	{
		// Only the first var section sets the start line; later calls are ignored.
		if (!_startLineInitialized)
		{
			_startLineInitialized = true;
			int numLines = 0;
			for(int i=0; i < pVarSection.length(); i++)
			{
				if (pVarSection.charAt(i) == '\n')
				{
					numLines++;
				}
			}				
			_startLine.setStartLine(numLines);						
		}
	}
	
	/**
	 * Create the individual calls and format them so they all end up in one string
	 * @param pUpdater Component block updater
	 */
	public void createCallStack(IComponetExeSeqNumberUpdater pUpdater)
	{
		Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);
		MultiProjectCodeMapping projCodeMap = pasProject.getMappedObject(MultiProjectCodeMapping.class);
		// The mapping is created and registered once per project, then reused by later call
		// stacks.
		if (projCodeMap == null)
		{
			projCodeMap = new MultiProjectCodeMapping();
			pasProject.mapObject(projCodeMap);
		}
		
		Set<String> alreadyPrinted = new HashSet<String>();
		
		//  Blocks used in more than one place are printed once, tracked by their block ID
		StringBuffer buffer = new StringBuffer();
		int iSequenceNum = 1;
		int lineNum = 0;
		for(IPrintableBlock block : _blockList)
		{
			// Blocks that are not deployed are skipped, except end blocks, which are printed even
			// when undeployed or repeated.
			if(shouldPrintBlock(alreadyPrinted, block))
			{
				alreadyPrinted.add(block.getBlockID());
				
				buffer.append(block.toString());
				
				// A block with 3 newlines printed at line 5 maps to lines 5 to 7; lineNum then
				// moves to 8.
				projCodeMap.addMappingDetails(_prog.getName(),
						new CodeMap(_startLine, 
								lineNum,
								lineNum + block.getNumberOfLinesInGeneratedILCode() -1,
								block.getDomainName(),
								block.getType()));
				lineNum = lineNum + block.getNumberOfLinesInGeneratedILCode();
				
				//  Only blocks that show a sequence number get one
				if (block.showSequenceNumber() && _container.shouldUpdateSeqNum())
				{
					TBlockInstance tParentInstance = block.getCGBlock().getTransientInstance().getParent();
					// The sequence number reads "device:res:task.a1", with the stack prefix and a
					// counter starting at 1.
					String deployInfo = new StringBuilder(String.valueOf(_prog.getDeviceName())).append(":").append(_prog.getResName()).append(":").append(_prog.getTaskName()).toString();
					block.getCGBlock().getTransientInstance().setExecutionSeqNum(new StringBuilder(String.valueOf(deployInfo)).append(".").append(_prefix).append(Integer.toString(iSequenceNum)).toString());
	
					//  That any parents of our block are updated (component blocks) 
					pUpdater.updateSeqNumber(tParentInstance, _prefix, iSequenceNum);					
					// The counter only grows for printed blocks that get a number, so numbering
					// has no gaps.
					iSequenceNum++;
				}
			}
		}		
		_convertedCode = buffer.toString();
	}
	
	/**
	 * Get the code for this call stack, make sure that call stack has been created else this is null
	 * @return The IL string
	 */
	public String getConvertedCode()
	{
		return _convertedCode;
	}
	
	private boolean shouldPrintBlock(Set<String> pAlreadyPrinted, IPrintableBlock pBlock)
	{
		//  End blocks are always printed
		if(pBlock instanceof EndBlockILPrinter){
			return true;
		}
		//  Check if this cg is deployed in our container
		if (!_container.isObjectDeployed(pBlock.getObjectForDeploymentCheck()))
		{
			return false;
		}
		// Block IDs include connected parameters, so the same block called with different
		// parameters is printed again.
		return !pAlreadyPrinted.contains(pBlock.getBlockID());
	}
	
	@Override
	public String toString()
	{
		return (_convertedCode == null) ? "" : _convertedCode;
	}

	/**
	 * Given a CG Interface create a printable block on the stack
	 * @param outCgInt The out port of a block
	 * @return The newly created printable block now on the stack
	 */
	public IPrintableBlock createPrintableBlockOnStack(CGInterface outCgInt)
	{
		CGBlock cgBlock = outCgInt.getCGBlock();

		//  Check for the special case of a component block... here we have to change the CGBlock used to use the sub ladder block
		if ((outCgInt.getCategory() == InterfaceCategory.HARDWARE_POINTS) && (outCgInt.getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT))
		{
			// For hardware points of a component the sub-ladder block is printed instead, wrapped
			// with the component's instance, and always as an end block.
			AbstractBlock ladderBlock = ComponentUtils.getMultiBlockByInterface((CompoundBlock)outCgInt.getCGBlock().getBlock(), outCgInt.getInterface());
			//  Now create a CG block for that ladder block, but pass in the instance of the parent
			TBlockInstance tParentInstance = outCgInt.getCGBlock().getTransientInstance();	
			cgBlock = new CGBlock(ladderBlock, tParentInstance);	
			//  Printed as an end block
			return createPrintableBlockOnStack(cgBlock, true);
		}
		
		//  Default
		boolean endPoint = cgBlock.isPageEndPoint(outCgInt);
		return createPrintableBlockOnStack(cgBlock, endPoint);
	}

	/**
	 * Given a CG Interface create a printable end block on the stack
	 * @param outCgInt The out port of a block
	 * @return The newly created printable block now on the stack
	 */
	public IPrintableBlock createPrintableEndBlockOnStack(CGInterface outCgInt)
	{
		CGBlock cgBlock = outCgInt.getCGBlock();
		return createPrintableBlockOnStack(cgBlock, true);
	}
	
	/**
	 * Add a block to the stack without needing to check if this is a duplicate (this is done by the call stack class)
	 * @param pBlock The printable block
	 */
	public void addBlock(IPrintableBlock pBlock)
	{
		_blockList.add(pBlock);
	}	
	
	/**
	 * Given a CG Block create a printable block on the stack
	 * @param cgBlock The block
	 * @return The newly created printable block now on the stack
	 */	
	public IPrintableBlock createPrintableBlockOnStack(CGBlock cgBlock)
	{
		return createPrintableBlockOnStack(cgBlock, cgBlock.isPageEndPoint(null));
	}
	

	private IPrintableBlock createPrintableBlockOnStack(CGBlock cgBlock, boolean pEndPoint)
	{
		IPrintableBlock block = NULLBLOCK;
		// End points are checked first, so an end point is never printed as a logic, function or
		// aspect block.
		if (pEndPoint)
		{
			block = new EndBlockILPrinter(cgBlock);
		}
		else if ( (cgBlock.getCGType() == CGBlock.ILBlockType.LOGIC) && !(cgBlock.getBlock() instanceof AspectBlock)|| BlockHelper.isBlockLogicalPredefinedBlock(cgBlock.getBlock()))
		{
			block = new LogicBlockILPrinter(cgBlock, _logicBlocks1131VariableName);
		}
		else if ((cgBlock.getCGType() == CGBlock.ILBlockType.LOGIC && cgBlock.getBlock() instanceof AspectBlock) 
				|| (cgBlock.getCGType() == CGBlock.ILBlockType.PREDEFINED_FUNCTION))
		{
			block = new FunctionILPrinter(cgBlock, _logicBlocks1131VariableName);
		}
		else
		{
			block = new AspectBlockILPrinter(cgBlock);
		}		
		//  Always add a reference to ourself
		block.setContainer(this);
		return block;	
	}
}
