package com.dravera.pas.pmulti.codegen.printers;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.ICodeGenPrinter;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.cgobjects.CGBlock;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceDefaultInput;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterfaceInterRes;
import com.dravera.pas.pmulti.codegen.cgobjects.CGObject;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.utils.CodeGenUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Printer producing IL code for multi blocks. Each pou is flattened to
 * a single program.
 * 
 */
public class MultiFlatteningILPrinter implements ICodeGenPrinter {

	/**
	 * the program info of the pou to print
	 */
	private CGProgramInfo _programInfo;
	/**
	 * The pContainer containing all the processed blocks.
	 */
	private POUCodeContainer _codeContainer = null;
	
	public MultiFlatteningILPrinter(CGProgramInfo programInfo, POUCodeContainer pContainer) {
		this.blocksCalculated = new HashSet<CGBlock>();
		convertedMulti.append("");
		this._programInfo = programInfo;
		this._codeContainer = pContainer;
	}

	/**
	 * @return the program info used by this printer
	 */
	@Override
	public CGProgramInfo getProgramUsed() {
		return _programInfo;
	}

	
	@Override
	public String printILProgram() {
		return printILProgram("PROGRAM");
	}
	
	
	/**
	 * The text is appended to the shared buffer and never reset, so a second call returns both
	 * programs. Header, variables, body and end line must be written in this order.
	 */
	public String printILProgram(String pou_type_string) {
		List<CGObject> stacks = _programInfo.getStacks();
		printILMain(pou_type_string + " " + _programInfo.getTypeName());
		printILVars(_programInfo.getCGSafetyType());
		printILBodyShortFunctions(stacks);
		printILMain("END_" + pou_type_string);
		return convertedMulti.toString();
	}

	/**
	 * Appends an IL statement followed by a newline to the output.
	 * 
	 * @param string
	 */
	private void printIL(String string) {
		convertedMulti.append(string);
		convertedMulti.append("\n");
	}

	
	/**
	 * Appends a string followed by a newline to the final output.
	 * @param string
	 */
	private void printILMain(String string) {
		convertedMulti.append(string);
		convertedMulti.append("\n");
	}

	/**
	 * stores all blocks which are already printed.
	 */
	private HashSet<CGBlock> blocksCalculated = new HashSet<CGBlock>();

	/**
	 * The converted pou
	 */
	private StringBuffer convertedMulti = new StringBuffer();

	/**
	 * @return the convertedMulti
	 */
	@Override
	public String getText() {
		return convertedMulti.toString();
	}

	/**
	 * Anything that is not a CGBlock is cast to CGInterface; any other type throws
	 * ClassCastException.
	 */
	private CGBlock findBlock(CGObject cgObject) {
		CGBlock ilBlock = null;
		CGInterface ilInterface = null;
		if (cgObject instanceof CGBlock) {
			ilBlock = (CGBlock) cgObject;
		} else {
			ilInterface = (CGInterface) cgObject;
			ilBlock = ilInterface.getCGBlock();
		}
		return ilBlock;
	}

	/**
	 * The function produces from the stack a list of IL statements.
	 * 
	 * @param stack
	 *            the stack containing all the sorted IL Blocks
	 */
	private void printILBodyShortFunctions(List<CGObject> stack) {
		CGBlock ilBlock = null;
		CGInterface ilInterface = null;

		for (CGObject cgObject : stack) {
			ilBlock = findBlock(cgObject);
			ilInterface = null;
			if (cgObject instanceof CGInterface) {
				ilInterface = (CGInterface) cgObject;
			}

			// A component block never gets a call; only its end points are processed.
			if (ilBlock.getCGType() != CGBlock.ILBlockType.COMPONENT) {
				//if a component block, it is not a call.
				handleCallStatement(ilInterface, ilBlock);
			}
			// end points transfer the values from the operation to their
			// destinations.
			processEndPoints(ilInterface, ilBlock);
		}
	}

	/**
	 * Prints the call of the block unless it was already printed.
	 * @param ilInterface
	 * @param ilBlock
	 */
	private void handleCallStatement(CGInterface ilInterface, CGBlock ilBlock) {
		if (ilInterface != null) {
			if ((ilInterface.getCGType() != CGInterface.ILInterfaceType.INTER_RES || !ilInterface
					.isOutput())
					&& ilInterface.getCGType() != CGInterface.ILInterfaceType.EXTENSION_VALID) {
				// inter resource outputs and extension valid points need no call

				if (!wasBlockAlreadyCalculated(ilBlock)) {
					// if not already calculated. -> call the Block.
					printCallStack(ilBlock);
					// The stack can hold several interfaces of one block; recording it here keeps
					// each block to exactly one call.
					blocksCalculated.add(ilBlock);
				}
			}
		} else {
			if (ilBlock != null) {
				if (!wasBlockAlreadyCalculated(ilBlock)) {
					// if not already calculated. -> call the Block.
					printCallStack(ilBlock);
					blocksCalculated.add(ilBlock);
				}
			}
		}
	}

	/**
	 * Prints the load/store statements for unconnected outputs and page end points.
	 * @param ilInterface
	 * @param ilBlock
	 */
	private void processEndPoints(CGInterface ilInterface, CGBlock ilBlock) {
		if (ilInterface != null && ilBlock != null
				&& (ilInterface.isUnconnectedOutputConnPoint() || ilBlock
						.isPageEndPoint(ilInterface))
				&& ilInterface.getDirectlyConnectedOutputInterface() != null) {
			
			CGInterface output = ilInterface.getDirectlyConnectedOutputInterface();
			if(!(output instanceof CGInterfaceDefaultInput)) {
				if (output != null && !_codeContainer.areInterfacesBothDefaults(output, ilInterface)) {
									
					CGProgramInfo inputProg = _codeContainer.getRuntimeProgramForBlock(ilInterface);
					CGProgramInfo outputProg = _codeContainer.getRuntimeProgramForBlock(output);
				
					// Source and destination run in different runtime programs, so the source
					// becomes an inter-resource input named after the destination interface and
					// the value is read from it.
					if(!inputProg.equals(outputProg)) {
						output = new CGInterfaceInterRes(ilInterface
																				.getTransientInstance(),
																				"In",
																				inputProg,
																				ilInterface.getName());
					}					
				} 				
				// Copies the source value into the end point variable.
				printIL("LD " + getInterfaceNameLong(output));
				printIL("ST "
						+ CodeGenUtils.getRuntimeName(ilInterface.getName()));	
			}
		}
		
	}

	/**
	 * @param ilBlock
	 * @return true if the call of the block was already printed
	 */
	private boolean wasBlockAlreadyCalculated(CGBlock ilBlock) {
		return blocksCalculated.contains(ilBlock);
	}

	/**
	 * Prints the variable section of the pou.
	 * @param cgType
	 */
	public void printILVars(ICodeGenConverter.ICodeGenConverterType cgType) {

		CodeGenUtils.generateVarSection(convertedMulti, cgType, _programInfo);
		
		ArrayList<CGInterface> sortedOutputs = new ArrayList<CGInterface>();
		sortedOutputs.addAll(_programInfo.getOutputs());
		// Sorting by name keeps the declaration order the same whatever order getOutputs returns.
		Collections.sort(sortedOutputs, new Comparator<CGInterface>() {
			@Override
			public int compare(CGInterface o1, CGInterface o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});
		
		for (CGInterface output : sortedOutputs) {
			// Hardware and inter-resource outputs are declared with the IEC 61131-3 incomplete
			// address %Q*; all others are plain variables.
			if (output.getCategory() == InterfaceCategory.HARDWARE_POINTS
					|| output.getCGType() == CGInterface.ILInterfaceType.INTER_RES) {
				convertedMulti
						.append("\t"
								+ CodeGenUtils.getRuntimeName(output.getName())
								+ " AT %Q*" + " : "
								+ output.get1131Type(cgType) + ";\n");
			} else {
				convertedMulti.append("\t"
						+ CodeGenUtils.getRuntimeName(output.getName()) + "\t:"
						+ output.get1131Type(cgType) + ";\n");
			}
		}
		
		if(!_programInfo.getFbs().isEmpty() )
			convertedMulti
			.append("\t// function blocks and ouput vars to store results of logic blocks\n");
		
		ArrayList<CGBlock> sortedFbs = new ArrayList<CGBlock>();
		sortedFbs.addAll(_programInfo.getFbs());
		Collections.sort(sortedFbs, new Comparator<CGBlock>() {
			@Override
			public int compare(CGBlock o1, CGBlock o2) {
				return o1.getName().compareTo(o2.getName());
			}
		});
		
		for (CGBlock ilBlock : sortedFbs) {
			// Logic and predefined-function blocks have no instance, so each of their outputs is
			// declared as its own variable; other blocks are declared as an instance of their
			// type.
			if(ilBlock.getCGType() == CGBlock.ILBlockType.LOGIC || ilBlock.getCGType() == CGBlock.ILBlockType.PREDEFINED_FUNCTION)
			{
				for (CGInterface out : ilBlock.getOutputInterfaces()) {
					convertedMulti.append("\t"+getInterfaceNameLong(out)
							+ "\t:"+ out.get1131Type(cgType) + ";\n");
				}
				
			}
			else
			{
				convertedMulti.append("\t"+CodeGenUtils.getRuntimeName(ilBlock.getName())
						+ "\t:"+ ilBlock.get1131Type() + ";\n");
			}
		}

		if (!_programInfo.getIntermediateVars().isEmpty())
			convertedMulti
					.append("\t// vars to store previous intermediate values on component blocks\n");
		for (CGInterface cgi : _programInfo.getIntermediateVars()) {
			// The "_CB" suffix keeps the stored previous value apart from the variable of the same
			// name.
			convertedMulti.append("\t"
					+ CodeGenUtils.getRuntimeName(cgi.getName()) + "_CB" + "\t:"
					+ cgi.get1131Type(cgType) + ";\n");
		}

		// Every declaration must be appended before this END_VAR.
		convertedMulti.append("END_VAR\n\n");
	}

	/**
	 * Prints the call statemenmt for ilBlocks.
	 * 
	 * @param ilBlock
	 *        the block for which a call statement has to be printed.
	 */
	private void printCallStack(CGBlock ilBlock) {

		// Non-aspect logic blocks and logical predefined blocks become an operator chain,
		// functions a call with a stored result, everything else a CAL of its instance.
		if ((ilBlock.getCGType() == CGBlock.ILBlockType.LOGIC 
				&& !(ilBlock.getBlock() instanceof AspectBlock))
				|| BlockHelper.isBlockLogicalPredefinedBlock(ilBlock.getBlock())) {
			printCallLogicBlock(ilBlock);
		} else if (ilBlock.isFunction()) {
			printCallFunction(ilBlock);
		} else {
			printCallFunctionBlock(ilBlock);
		}
	}

	/**
	 * Prints the call of a function and stores its result.
	 * @param ilBlock
	 */
	private void printCallFunction(CGBlock ilBlock) {

		// fetch the complete set of inputs from the function and synchronize
		// with the synced stack.
		List<CGInterface> inIlInterfaces = ilBlock.getInputInterfaces();
		ArrayList<CGInterface> feedingStack = new ArrayList<CGInterface>();
		List<CGInterface> inIlIntNoHw = populateParmLists(inIlInterfaces, feedingStack);

		String tmpParams = setupParams(ilBlock, feedingStack, inIlIntNoHw);

		String callStatement = null;
		String functionName = "";
		AbstractBlock block = ilBlock.getBlock();

		if (BlockHelper.isBlockAPredefinedFunction(block)) {
			functionName = BlockHelper.getFunctionName(block);
		} else {
			AspectBlock aspectBlock = (AspectBlock) block;
			IMInterface prog = aspectBlock.getPOU();
			functionName = prog.getInterfaceName();
		}

		callStatement = functionName;

		List<CGInterface> outputs = ilBlock.getOutputInterfaces();

		// With more than one output, the inputs are separated from the output assignments. When
		// exactly one output is the function result, index counts the others and gets a comma
		// unless it is the last: three outputs give two "=>" lines with a comma after the first
		// only.
		if (!tmpParams.isEmpty() && outputs.size() > 1)
			tmpParams += ",";

		int index = 0;
		int lastLine = outputs.size() - 1;
		CGInterface functionOutput = null;
		for (CGInterface output : outputs) {
			String outputInterfaceName = output.getInterface().getName();
			// Predefined functions return through the pin "OUT"; other functions return through
			// the pin named like the function. The result pin is not passed as "=>" but stored
			// after the call.
			if (BlockHelper.isBlockAPredefinedFunction(block)
					&& block.getBlockType() != 1000 ) {
				if (outputInterfaceName.equalsIgnoreCase("OUT")) {
					functionOutput = output;
					continue;
				}
			} else {
				if (outputInterfaceName.equalsIgnoreCase(functionName)) {
					functionOutput = output;
					continue;
				}
			}
			index++;
			tmpParams += "\n" + outputInterfaceName + " => "
					+ getInterfaceNameLong(output);
			if (index < lastLine)
				tmpParams += ",";
		}
		
		printIL(callStatement + "(" + tmpParams + "\n" + ")");

		// The result is stored right after the call; a negated result pin or a NOT block stores
		// the inverse.
		CGInterface oi = functionOutput;
		String prefix = "ST ";
		// if the interface is negated or the call is an inverter.
		if (oi.getInterface().isNegated()
				|| ilBlock.get1131Type().equalsIgnoreCase("NOT")) {
			prefix = "STN ";
		}
		printIL(prefix + getInterfaceNameLong(oi));
	}
	
	/**
	 * Prepares the parms section.
	 * @param ilBlock
	 * @param feedingStack
	 * @param inIlIntNoHw
	 * @return the parameter list of the call
	 */
	private String setupParams(CGBlock ilBlock,
							   ArrayList <CGInterface> feedingStack,
							   List   <CGInterface> inIlIntNoHw) {
		
		String tmpParams = "";
		for (CGInterface inIlInterface : inIlIntNoHw) {
			// populateParmLists fills both lists in step, so taking the head of feedingStack for
			// each input keeps every input paired with its own source; the two lists must stay the
			// same length.
			CGInterface feedingInterface = feedingStack.remove(0);
			// A source that is a default input yields no parameter at all, so that formal is left
			// out of the call.
			if (feedingInterface.getCGType() == CGInterface.ILInterfaceType.DEFAULT_INPUT)
				continue;
			if (!tmpParams.equals(""))
				tmpParams += ",";
			// The formal is the bare pin name, without the instance prefix.
			tmpParams += "\n\t" + getInterfaceNameShort(inIlInterface) + ":=";
			// Logic, component, predefined-function and inter-resource sources are read as
			// standalone variables; any other source is read as a member of its block instance, as
			// "<block runtime name>.<pin name>".
			if (feedingInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.LOGIC
					|| feedingInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT
					|| feedingInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES
					|| feedingInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.PREDEFINED_FUNCTION) {
				tmpParams += CodeGenUtils.getRuntimeName(feedingInterface
						.getName());
			} else {
				tmpParams += CodeGenUtils.getRuntimeName(feedingInterface
						.getCGBlock().getName())
						+ "."
						+ feedingInterface.getInterface().getName();
			}
		}
		
		Map<String, String> genericInputParams = CodeGenUtils.findLibParamValues(ilBlock);
		Map<String, String> parms = BlockHelper.getValidParams(ilBlock
				.getBlock());

		if (parms != null) {
			StringBuffer parmsBuffer = new StringBuffer(tmpParams);
			Set<String> paramBufferSet = new HashSet<String>();
			for (Map.Entry<String, String> entry : parms.entrySet()) {
				String calParm = "";
				String key = entry.getKey().split("\\.")[0];
				String value = entry.getValue();
				if (!value.isEmpty()) {
					
					// A value found by findLibParamValues for the same key replaces the
					// parameter's own value.
					String inputArray = genericInputParams.get(key);
					if (inputArray != null) {
						value = inputArray;
					}
					calParm = calParm.concat(key).concat(":=").concat(value);
					// Entries are reduced to their text before the first dot, so equal pairs are
					// written once: keys "X.1" and "X.2", both with value "5", give a single
					// "X:=5".
					if (!paramBufferSet.contains(calParm)) {
						if (parmsBuffer.length() > 0)
							parmsBuffer.append(",");
						parmsBuffer.append("\n\t");
						parmsBuffer.append(calParm);
						paramBufferSet.add(calParm);
					}
				}
			}
			tmpParams = parmsBuffer.toString();			
		}
		return tmpParams;
	}

	/**
	 * Prints the call of a function block.
	 * @param ilBlock
	 */
	private void printCallFunctionBlock(CGBlock ilBlock) {
		// fetch the complete set of inputs from the function and synchronize
		// with the synced stack.
		List<CGInterface> inIlInterfaces = ilBlock.getInputInterfaces();
		ArrayList<CGInterface> feedingStack = new ArrayList<CGInterface>();
		List<CGInterface> inIlIntNoHw = populateParmLists(inIlInterfaces, feedingStack);
		String tmpParams = setupParams(ilBlock, feedingStack, inIlIntNoHw);
		printIL("CAL "
				+ CodeGenUtils.getRuntimeName(ilBlock.getName()) + "(" + tmpParams
				+ "\n" + ")");
	}

	/**
	 * Collects the connected input interfaces and fills the feeding stack
	 * with the interfaces feeding them.
	 * @param inIlInterfaces
	 * @param feedingStack
	 * @return the connected input interfaces
	 */
	private List<CGInterface> populateParmLists(
			List<CGInterface> inIlInterfaces, ArrayList<CGInterface> feedingStack) {
		List<CGInterface> inIlIntNoHw = new ArrayList<CGInterface>();
		for (CGInterface in : inIlInterfaces) {
			// only the connected inputs are checked and synced
			if (in.getCategory() == InterfaceCategory.CONNECTION_POINTS) {
				CGInterface oi = in.getDirectlyConnectedOutputInterface();
				if (oi != null && !_codeContainer.areInterfacesBothDefaults(oi, in)) {
																
					CGProgramInfo inputProg = _codeContainer.getRuntimeProgramForBlock(in);
					CGProgramInfo outputProg = _codeContainer.getRuntimeProgramForBlock(oi);
					
					// Source and input run in different runtime programs, so the input is fed from
					// an inter-resource input named after it.
					if(!inputProg.equals(outputProg)) {
						oi = new CGInterfaceInterRes(in
													.getTransientInstance(),
													"In",
													inputProg,
													in.getName());
					}									
				} 
				// Only connection-point inputs with a source that is not a default input become
				// parameters; both lists grow together.
				if (oi != null && !(oi instanceof CGInterfaceDefaultInput)) {
					inIlIntNoHw.add(in);
					feedingStack.add(oi);
				}
			}
		}
		return inIlIntNoHw;
	}

	/**
	 * Prints the statements for a logic block.
	 * @param ilBlock
	 */
	private void printCallLogicBlock(CGBlock ilBlock) {
		
		List<CGInterface> inIlInterfaces = ilBlock.getInputInterfaces();
		ArrayList<CGInterface> feedingStack = new ArrayList<CGInterface>();
		List<CGInterface> inIlIntNoHw = populateParmLists(inIlInterfaces, feedingStack);

		String prefix = "";
		String tmpParams = "";

		int i = 0;
		//only needed if an input pin is negated and not connected to a default input.
		StringBuffer buffer = new StringBuffer();

		// The first input is loaded and each further one applies the operator, so AND over a, b, c
		// gives "LD a", "AND b", "AND c"; a negated input uses the N form, as "ANDN b".
		for (CGInterface inIlInterface : inIlIntNoHw) {
			
			CGInterface feedingInterface = feedingStack.remove(0);

			String functionName = BlockHelper.getFunctionName(ilBlock
					.getBlock());
			
			// Blocks without a function name use their upper-cased 1131 type as operator.
			if (functionName.equals("")) {
				functionName = ilBlock.get1131Type().toUpperCase();
			}
			
			if (i == 0) {
				prefix = "LD";
			} else {
				prefix = "\n" + functionName;
			}			
			
			// A negated input fed by a real source also gets "LDN source" / "ST input", printed
			// after the result store, so the input variable holds the inverted value.
			if (inIlInterface.getInterface().isNegated() 
					&& feedingInterface.getCGType()!= CGInterface.ILInterfaceType.DEFAULT_INPUT) {
				prefix += "N";
				if(i>0)
					buffer.append("\n");
				buffer.append("LDN " + getInterfaceNameLong(feedingInterface));
				buffer.append("\n");
				buffer.append("ST " + getInterfaceNameLong(inIlInterface));
			}
			
			if (feedingInterface.getCGType()!= CGInterface.ILInterfaceType.DEFAULT_INPUT) {		
				tmpParams += prefix + " "+ getInterfaceNameLong(feedingInterface);
			} else {
				// A default-input source is written as its default value, never negated.
				tmpParams += prefix + " "+ feedingInterface.getDefaultInput();
			}
			
			i++;
		}
		
		printIL(tmpParams);

		// Only the first output of a logic block is stored.
		CGInterface oi = ilBlock.getOutputInterfaces().get(0);
				
		prefix = "ST ";
		
		// if the interface is negated or the call is an inverter.
		if (oi.getInterface().isNegated()
				|| ilBlock.get1131Type().equalsIgnoreCase("NOT")) {
			prefix = "STN ";
		}
		printIL(prefix + getInterfaceNameLong(oi));
		
		if(!buffer.toString().isEmpty()) {
			printIL(buffer.toString());
		}
	}

	/**
	 * provides the parm name for referenced cgInterface
	 * @param cgInterface
	 * @return the interface name
	 */
	private String getInterfaceNameShort(CGInterface cgInterface) {
		return cgInterface.getInterface().getName();
	}

	/**
	 * provides the complete name for the interface.
	 * @param cgInterface
	 * @return the runtime name of the interface
	 */
	private String getInterfaceNameLong(CGInterface cgInterface) {
		// Logic, predefined-function, component and inter-resource interfaces are standalone
		// variables; all others are qualified by their block instance.
		if (cgInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.LOGIC 
				|| cgInterface.getCGType() == CGInterface.ILInterfaceType.INTER_RES
				|| cgInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.PREDEFINED_FUNCTION) {
			return CodeGenUtils.getRuntimeName(cgInterface.getName());
		}

		if (cgInterface.getCGBlock().getCGType() == CGBlock.ILBlockType.COMPONENT) {
			return CodeGenUtils.getRuntimeName(cgInterface.getName());
		}

		return CodeGenUtils.getRuntimeName(cgInterface.getCGBlock().getName()) + "."
				+ cgInterface.getInterface().getName();
	}
}
