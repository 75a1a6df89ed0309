/*
 * Computes a fingerprint for a page by hashing each safety-relevant element to a MultiMD5 and
 * XOR-combining the results. The constructor does all the work once. calculateCBTypeCRC builds
 * four partial values, one each for connections, input points, output points and function blocks.
 * It joins them with the page name into a comma-separated string and hashes that string. It then
 * XORs in a per-page compatibility value read from the project's CRC properties. Interfaces count
 * only when their safety type is SAFE, unless _includeST admits them all; blocks and connections
 * follow their own rules. A text trace of every step builds up in a log buffer that getLog
 * returns.
 */
package com.dravera.pas.pmulti.logic.crc;

import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;

@SuppressWarnings("restriction")
public class CBTypeCRCCalculator {
	/**
	 * When true, interfaces count regardless of their safety type and every block counts. The st
	 * half of the compatibility pair is then used instead of the fs half.
	 */
	private final boolean _includeST;
	/**
	 * Computed once in the constructor. It stays null when the page has errors or when all four
	 * partial values are null.
	 */
	private MultiMD5 _pageCRC;
	/**
	 * Recreated at the start of each calculation, so it must exist before log or the public
	 * getBlockCRC is called; the constructor guarantees this.
	 */
	private StringBuilder _logStringBuilder;
	private MultiMD5 _preCompatibilityCRC; // preserves Multi-CRC before applying the compatibility-CRC.
	
	public CBTypeCRCCalculator(Page page, boolean includeST) throws NoSuchAlgorithmException, DigestException {
		_includeST = includeST;
		// The whole calculation runs here, so getCRC, getPreCompatibilityCRC and getLog are plain
		// reads afterwards.
		_pageCRC = calculateCBTypeCRC(page);
	}
	
	public CBTypeCRCCalculator(Page page) throws NoSuchAlgorithmException, DigestException {
		this(page,false);
	}

	public MultiMD5 getCRC() {
		return _pageCRC;
	}
	public MultiMD5 getPreCompatibilityCRC() {
		return _preCompatibilityCRC;
	}

	public String getLog(){
		return _logStringBuilder.toString();
	}
	
	/**
	 * TODO: for outputs, should only if connected?
	 */
	private MultiMD5 calculateCBTypeCRC(Page page) throws NoSuchAlgorithmException, DigestException {
        _logStringBuilder = new StringBuilder();
		MultiMD5 componentCRC = null;
        // Reset so that an early return, on errors or on all-null parts, leaves no stale
        // pre-compatibility value.
        _preCompatibilityCRC = null;
		if (!BlockUtils.pageHasErrors(page)){
			String name = page.getName();
			// Nothing is logged for a page with errors, so getLog then returns an empty string.
			log("###########################" + name + "###########################");
			StringBuilder crcStringBuilder = new StringBuilder();
			MultiMD5 connectionsCRC= getConnectionsCRC(page);
			MultiMD5 inputBlockCRC = getInputBlockCRC(page);
			MultiMD5 outputBlockCRC = getOutputBlockCRC(page);
			MultiMD5 getBlockCRC = getFunctionBlockCRC(page);
			
			//comma separates the CRCs so that you cannot form a similar string in a different way
			crcStringBuilder.append(name);
			// A null partial value is appended as the text "null", for example
			// "Page1,null,<conn>,null,<blocks>". The all-null case is filtered out below.
			crcStringBuilder.append(',');
			crcStringBuilder.append(connectionsCRC);
			crcStringBuilder.append(',');
			crcStringBuilder.append(inputBlockCRC);
			crcStringBuilder.append(',');
			crcStringBuilder.append(outputBlockCRC);
			crcStringBuilder.append(',');
			crcStringBuilder.append(getBlockCRC);
			
			String componentCRCString = crcStringBuilder.toString();
            log("Component CRC String: " + componentCRCString); 
			//return null if they're all null
			if (connectionsCRC == null && inputBlockCRC == null && outputBlockCRC == null && getBlockCRC == null){
                log("Component CRC (All null so return null for CRC) : " + null); 
				return null;
			}
			
			componentCRC = getCRC(componentCRCString);
            log("Component CRC : " + componentCRC); 
            // The value is kept before the compatibility XOR so callers can compare the raw and
            // the adjusted result.
            _preCompatibilityCRC = componentCRC;
            componentCRC = applyCompatibiltyCrc(page, componentCRC);
		}
		return componentCRC;
	}
	private MultiMD5 getFunctionBlockCRC(Page page) throws NoSuchAlgorithmException, DigestException {
		log("-----Function Blocks:-----");
		MultiMD5 xorFunctionBlockCRC = null;
		
		// Each block's contribution is XORed into the running value; a page with no contributing
		// blocks yields null.
		for(AbstractBlock block : page.getFunctionBlocks()) {
			xorFunctionBlockCRC = getBlockCRC(xorFunctionBlockCRC, block);
		}
		log("XOR'd CRC for all sub-blocks: "+ xorFunctionBlockCRC + "\n");
		return xorFunctionBlockCRC;
	}
	
	/**
	 * TODO: test cases to drill down, also a test for RT model (<20 digit)
	 */
	public MultiMD5 getBlockCRC(MultiMD5 xorFunctionBlockCRC,AbstractBlock  block)throws NoSuchAlgorithmException, DigestException {
		// Public, and appends to the shared log, so it is only usable on an instance whose
		// constructor has run.
		log("\n## Block: " + " " + block.getName() + " ##");
		log(">>Safe Input Interfaces:"); 
		List<InputInterface> blockInputInterfaces = block.getInputInterfaces();
		MultiMD5 inputCRCs = getXORCRCForInterfaceList(blockInputInterfaces);
		
		log(">>Safe Output Interfaces:");
		List<OutputInterface> blockOutputInterfaces = block.getOutputInterfaces();
		MultiMD5 outputCRCs = getXORCRCForInterfaceList(blockOutputInterfaces);
		
		
		//if theres an input or output that has safefunction
		//or if the block itself is of a safe type
		if (blockAffectsMultiCrc(inputCRCs, outputCRCs, block) || _includeST){
            StringBuilder builder = new StringBuilder();
            builder.append(inputCRCs);
            builder.append(',');
            builder.append(outputCRCs);
            builder.append(',');
            // The block hash covers the input XOR, the output XOR and the property XOR, joined by
            // commas. A null part again appears as "null".
            builder.append(getFSBlockPropertiesCRC(block));
            
            MultiMD5 functionBlockCRC = getCRC(builder.toString());
            xorFunctionBlockCRC = xor(xorFunctionBlockCRC,functionBlockCRC);
            log("Safe I/Os found, so including this block in CRC: \"" +  builder.toString() + "\" CRC: " + functionBlockCRC );
		} else {
			log("No safe I/Os found, so excluding this block in CRC");
		}
		return xorFunctionBlockCRC;
	}
	
	
	/**
	 * Returns true if the block should affect the Multi-CRC.
	 * Normal blocks - only if the block itself is SAFE or SAFEANDSTANDARD
	 * Compound Blocks - only if the input or the output CRC is not null
	 * 
	 * @param inputCRCs
	 * @param outputCRCs
	 * @param block
	 * @return boolean
	 */
	private boolean blockAffectsMultiCrc(MultiMD5 inputCRCs, MultiMD5 outputCRCs, AbstractBlock block){
		boolean result = false;
		// A compound block is judged only by whether any of its interfaces contributed. A leaf or
		// aspect block is judged only by its own safety type.
		if (block instanceof CompoundBlock){
			if (inputCRCs != null || outputCRCs != null){
				result = true;
			}
		}else{
			if (block.getSafety() == Safetytype.SAFE || block.getSafety() == Safetytype.SAFEANDSTANDARD)
				result = true;
		}
		return result;
	}

	private MultiMD5 getFSBlockPropertiesCRC(AbstractBlock block) throws NoSuchAlgorithmException, DigestException {		
		log(">> Block Properties:");
		MultiMD5 xorPropertyCRC = null; 
		
		// For a compound block this map is cleared below and its parameters never enter the hash.
		// Only leaf blocks copy parameters into fsParams.
		Map<String , String> blockParams = BlockHelper.getValidParams(block);
		
		Map<String, String> fsParams = new HashMap<String, String>();
		
		// Every kind of block contributes its instance name, so renaming a counted block changes
		// the page value.
		fsParams.put("InstanceName", block.getName());
		if (block instanceof CompoundBlock) {
			if (blockParams != null) {
				blockParams.clear();
			}
			String cbTypeName = ((CompoundBlock) block).getCbType().getName();
			fsParams.put("CBType", cbTypeName);
			fsParams.put("BlockType", "Compound");
		} else if (block instanceof AspectBlock) {
			fsParams.put("BlockType", "Aspect");
			String pouName = ((AspectBlock) block).getPOU().getName();
			fsParams.put("POUName", pouName);
		} else {	
			// properties of leaf blocks
			String blockType = BlockHelper.getFunctionType(block);
			fsParams.put("BlockType", blockType);
			
			if (blockParams != null) {
				for (java.util.Map.Entry<String, String> mapEntry : blockParams.entrySet()) {
					if (isFSProperty(mapEntry.getKey(), block)){
						fsParams.put(mapEntry.getKey(), mapEntry.getValue());
					}
				}	
			}
				
		}
		
		// Each entry is hashed separately as "key:value", for example "InstanceName:B1" or
		// "BlockType:Compound", and the hashes are XORed together.
		for(java.util.Map.Entry<String, String> mapEntry : fsParams.entrySet()){
			StringBuilder builder = new StringBuilder();
			builder.append(mapEntry.getKey());
			builder.append(':');
			builder.append(mapEntry.getValue());
			String paramCRCString = builder.toString();
			MultiMD5 paramCRC = getCRC(paramCRCString);
			log("SAFE PARAM >> " +  "\"" +  paramCRCString +  "\" CRC: " + paramCRC);
			xorPropertyCRC = xor(xorPropertyCRC,paramCRC);
		}
		
		log("XOR'd CRC for all parameter " + xorPropertyCRC + "\n");
		return xorPropertyCRC;
		
	}

	/**
	 * Returns true for every key and block, so every valid parameter of a leaf block enters the
	 * property hash.
	 */
	private boolean isFSProperty(String key, AbstractBlock block) {
		return true;
	}

	private MultiMD5 getCRC(String stringToCRC) throws NoSuchAlgorithmException, DigestException {
		// MD5Calculator produces the digest bytes of the string; wrapping them in MultiMD5 lets
		// them be XORed and printed.
		return new MultiMD5(MD5Calculator.calculateMD5(stringToCRC));
	} 
	private MultiMD5 getInputBlockCRC(Page page) throws NoSuchAlgorithmException, DigestException {
		log("-----Input Points:-----");		
		
		Collection<OutputInterface> outputInterfaces = new ArrayList<OutputInterface>();
		// An input point is represented by its single output interface, and the collected
		// interfaces are hashed like block interfaces.
		for(InputMulti inputBlock : page.getInputBlocks()) {
			List<OutputInterface> inputBlockOutputInterfaces = inputBlock.getOutputInterfaces();
			// Eclipse's Assert.isTrue throws an AssertionFailedException if an input point does
			// not have exactly one output interface.
			Assert.isTrue(inputBlockOutputInterfaces.size() == 1);
			OutputInterface outputInterface = inputBlockOutputInterfaces.get(0);
			outputInterfaces.add(outputInterface);
		}

		return getXORCRCForInterfaceList(outputInterfaces);
	}

	
	private MultiMD5 getXORCRCForInterfaceList(Collection<? extends BlockInterface> blockInterfaces) throws NoSuchAlgorithmException, DigestException {
		MultiMD5 xorBlockInterfaceCRC= null;
		
		for(BlockInterface blockInterface : blockInterfaces) {
			String blockString = getBlockInterfaceString(blockInterface);
			// The string is built for every interface, but only SAFE ones, or all of them under
			// _includeST, are hashed. Interfaces whose name contains a dot are skipped.
			if (isFSInterface(blockInterface) && !isNested1131HWPoint(blockInterface) ) {
				
				MultiMD5 blockInterfaceCRC = getCRC(blockString);
				
				log("\t >>SAFE Interface: \"" + blockString + "\" CRC:" + blockInterfaceCRC);
				
				// For a DDT that is neither anonymous nor an array, the sub-interfaces are hashed
				// recursively and folded into the parent's hash.
				if(StructUtils.isDDT(blockInterface.getType()) && !(StructUtils.isAnonymousOrDDTArray(blockInterface.getDatatype()))) {
					MultiMD5 xorSubBlockInterfaceCRC = getXORCRCForInterfaceList(blockInterface.getSubInterfaces());
					blockInterfaceCRC = xor(blockInterfaceCRC, xorSubBlockInterfaceCRC);
					log("\t\t >> Parent and Sub Interfaces CRC:" + blockInterfaceCRC);
				}
				// struct - parameter values must be considered!
				else if (StructUtils.isStruct(blockInterface.getDatatype())){
					MultiMD5 xorSubBlockInterfacePapValuesCRC = getXORCRCForPapValuesOfInterfaceList( blockInterface.getSubInterfaces());
					if (xorSubBlockInterfacePapValuesCRC !=null){
						log("\t\t >> Sub Interfaces Pap Values CRC:" + xorSubBlockInterfacePapValuesCRC);
						blockInterfaceCRC= xor(blockInterfaceCRC, xorSubBlockInterfacePapValuesCRC);
						log("\t\t >> Parent and Sub Interface Pap Values CRC:" + blockInterfaceCRC);
					}
				}
						
				xorBlockInterfaceCRC = xor(xorBlockInterfaceCRC, blockInterfaceCRC);
			}
		}
		
		log("\tXOR'd CRC for Interfaces: " + xorBlockInterfaceCRC);
		return xorBlockInterfaceCRC;
	}
	
	
	// For ``Struct Values``, as ``Struct Values´´ are part of the string not the CRC for the interface 
	// the values need to be considered separately  
	private MultiMD5 getXORCRCForPapValuesOfInterfaceList(Collection<? extends BlockInterface> blockInterfaces) throws NoSuchAlgorithmException, DigestException {
		
		MultiMD5 xorBlockInterfacePapValueCRC = null;
		
		for(BlockInterface blockInterface : blockInterfaces) {
			String papValue = getBlockInteracePapValue(blockInterface);
			// A sub-interface with a null or empty parameter value is skipped. If none remain,
			// this returns null and the parent hash stays unchanged.
			if (papValue != null){
				MultiMD5 papValueCRC = getCRC(papValue);
				xorBlockInterfacePapValueCRC = xor(xorBlockInterfacePapValueCRC, papValueCRC);				
			}
		}
		return xorBlockInterfacePapValueCRC;
	}

	private boolean isNested1131HWPoint(BlockInterface blockInterface) {
		boolean nested1131HWPoint = false;
		String blockInterfaceName = blockInterface.getName();
		if (blockInterfaceName != null) {
			// A dot anywhere in the name marks the interface as nested; a null name is never
			// treated as nested.
			nested1131HWPoint = blockInterfaceName.contains("."); 
		}
		return nested1131HWPoint;		
	}

	private MultiMD5 getOutputBlockCRC(Page page) throws NoSuchAlgorithmException, DigestException {
		log("-----Output Points:-----");		
		
		Collection<InputInterface> inputInterfaces = new ArrayList<InputInterface>();
		for(OutputMulti outputBlock : page.getOutputBlocks()) {
			List<InputInterface> outputBlockInputInterfaces = outputBlock.getInputInterfaces();
			// Each output point must have exactly one input interface, which stands for the point
			// in the hash.
			Assert.isTrue(outputBlockInputInterfaces.size() == 1);
			InputInterface inputInterface = outputBlockInputInterfaces.get(0);
			inputInterfaces.add(inputInterface);
		}

		return getXORCRCForInterfaceList(inputInterfaces);
	}
	
	private MultiMD5 getConnectionsCRC(Page page) throws NoSuchAlgorithmException, DigestException {
		log("-----Connections:-----");
		Collection<Connection> connections = page.getConnections();
		
		MultiMD5 xorConnectionCRC = null;
		for(Connection connection : connections) {
			
			// Connections must be valid, and both ends must pass isFSInterface, before they are
			// hashed.
			if (MultiModelUtils.isValidConnection(connection)) {
				String connectionString = getConnectionString(connection);
				if (isFSConnection(connection)) {
					MultiMD5 connectionCRC = getCRC(connectionString);
					xorConnectionCRC = xor(xorConnectionCRC, connectionCRC);
					log("\t >>SAFE Connection: \"" + connectionString + "\" CRC:" + connectionCRC);
				}
			}
		}
		
		log("\tXOR'd CRC: " + xorConnectionCRC);
		return xorConnectionCRC;
	}
	
	private String getConnectionString(Connection connection) {
		StringBuilder builder = new StringBuilder();
		InputInterface inputInterface = connection.getInputInterface();
		OutputInterface outputInterface = connection.getOutputInterface();
		
		// The direction is from the output interface to the input interface. For example, an input
		// point's interface "Out" wired to leaf block B1's "In1" gives "I.Out->B1.In1".
		builder.append(getConnectionInterfaceString(outputInterface));
		builder.append("->");
		builder.append(getConnectionInterfaceString(inputInterface));
			
		return builder.toString();
	}
	
	/**
	 * The format is [(n)]I|O:category[(value)]:type:[array type:]name. Negation, parameter value,
	 * type and array element type all change the hash.
	 */
	private String getBlockInterfaceString(BlockInterface blockInterface) {
		StringBuilder builder = new StringBuilder();
	    if (blockInterface.isNegated())
		     builder.append("(n)");
		builder.append(getCharacterForInterfaceIO(blockInterface));
		builder.append(':');
		builder.append(blockInterface.getCategory().getLiteral());
		appendPapValue(blockInterface, builder);
		builder.append(':');
		builder.append(blockInterface.getType());
		builder.append(':');
		// TODO Struct Values !
		// append type of array
		if(DatatypeUtilities.isDDTOfTypeArray(blockInterface.getDatatype())) {
			// For an array DDT, the first contained type is taken as the array datatype, and its
			// full type string is inserted before the name.
			IfaceDataTypeArray arrayDatatype = (IfaceDataTypeArray) ((IfaceDataTypeUserDefined)blockInterface.getDatatype()).getContainedTypes().get(0);
			builder.append(DatatypeUtilities.getFullStringForDataType(arrayDatatype));
			builder.append(':');
		}
		builder.append(blockInterface.getName());
		return builder.toString();
	}
	
	private void appendPapValue(BlockInterface blockInterface,
			StringBuilder builder) {
		//  For example, ‘DEFAULT’ needs to become ‘(DEFAULT)’, ‘123’ - ‘(123)’
		if(blockInterface.getCategory() == InterfaceCategory.PARAMETERS) {
			builder.append('(');
			String parameterValue = blockInterface.getParameterValue();
			if(parameterValue != null && parameterValue.isEmpty() || StructUtils.isStruct(blockInterface.getDatatype())){
				parameterValue = null;
			}
			builder.append(parameterValue);
			builder.append(')');
		}
	}
	
	private String getBlockInteracePapValue(BlockInterface blockInterface) {
		String result = null;
		// For a non-empty value on an interface outside PARAMETERS, appendPapValue writes nothing,
		// so the result is an empty string rather than null.
		if (blockInterface.getParameterValue() != null && !(blockInterface.getParameterValue().isEmpty())){
			StringBuilder builder = new StringBuilder();
			appendPapValue(blockInterface, builder);
			result = builder.toString();
		}
		return result;
		
	}
	
	private char getCharacterForInterfaceIO(BlockInterface blockInterface) {
		Assert.isTrue(blockInterface instanceof InputInterface || blockInterface instanceof OutputInterface);
		// Only InputInterface and OutputInterface are accepted; anything else fails the Eclipse
		// assertion before the letter is chosen.
		return blockInterface instanceof InputInterface ? 'I' : 'O';
	}
	
	private String getConnectionInterfaceString(BlockInterface blockInterface) {
		StringBuilder builder = new StringBuilder();
		AbstractBlock block = (AbstractBlock)blockInterface.getParent();

		if(block instanceof InputMulti) {
			builder.append('I');
		}
		else if(block instanceof OutputMulti) {
			builder.append('O');
		}
		else {
			if(block instanceof CompoundBlock) {
				CompoundBlock cBlock = (CompoundBlock) block;				
				// A compound block is prefixed with its type id, for example "<typeId>.CB1.In1",
				// so blocks of different types with the same name differ.
				builder.append(cBlock.getTypeId());
				builder.append('.');			
			}
			builder.append(block.getName());
		}
			
			
		builder.append('.');					
		builder.append(blockInterface.getName());
		return builder.toString();
	}

	public boolean isFSConnection(Connection connection) {
		if (isFSInterface(connection.getInputInterface()) && isFSInterface(connection.getOutputInterface())) {
			return true;
		}
		return false;
	}

	private boolean isFSInterface(BlockInterface blockInterface) {
		/*
		 * for StructInterfae check parent
		 */
		
		//TODO: Is block in a compound block?
		
		if (blockInterface.eContainer() instanceof BlockInterface){
			return isFSInterface((BlockInterface) blockInterface.eContainer());
		}else if (blockInterface.getSafetytype() != Safetytype.SAFE && !_includeST){
			return false;
		}else{
			return true;
		}
	}
	
	private void log(String message){
		_logStringBuilder.append(message + "\n");
	}
		
	public static MultiMD5 xor(MultiMD5 a, MultiMD5 b) {
		// Null operands are replaced with MultiMD5 instances built from null, so the first XOR of
		// an accumulation starts without a special case.
		if(a == null) { a = new MultiMD5(null); }
		if(b == null) { b = new MultiMD5(null); }
		
		return new MultiMD5(POUCRCUtils.xor(a.getBytes(), b.getBytes())); 
	}
	
	/**
	 * Applies the compatibility CRC which had been set in the CRC properties of the given project.
	 * 
	 * @param page
	 * @param displayCrc := Multi CRC
	 * @return
	 * displayCrc := displayCrc xor compatibiltyCrc; if a compatibilityCrc is found and
	 * different from 00000000000000000000000000000000
	 */


	private MultiMD5 applyCompatibiltyCrc(Page page, MultiMD5 displayCrc) {
		
		// Properties are keyed by page name; a missing or empty entry leaves the value untouched.
		Properties properties = MultiCRCUtils.loadCrcProperties(page.getProject());
		if(properties.isEmpty()) {
			return displayCrc;
		}
		if(properties.get(page.getName()) == null){
			return displayCrc;
		}
		String compatCrcValue = properties.get(page.getName()).toString();
		if(compatCrcValue == null || compatCrcValue.isEmpty()) {
			return displayCrc;
		}

		CRCPropertyPair propertyPair = CRCPropertyPair.parseCRCPair(compatCrcValue);
		// The value is non-null, because parseCRCPair defaults both halves to an empty string. An
		// empty half means no adjustment.
		String compatCrc = _includeST ? propertyPair.getStCRC() : propertyPair.getFsCRC();
    	if (!compatCrc.isEmpty()){
    		// a compatibility CRC of zero leaves the Multi-CRC unchanged
    		byte[] compatCrcByteMD5 = MD5Calculator.hexToBytes(compatCrc);
    		// The hex text is converted to bytes, and the same bytes are XORed in when their
    		// integer form is non-zero.
    		int md5Value = MD5Calculator.convertMd5ToInt(compatCrcByteMD5);
    		if (md5Value != 0) {
		        byte[] displayCrcXORcompatibiltyCRC =
		            POUCRCUtils.xor(displayCrc.getBytes(), compatCrcByteMD5);
        
		        displayCrc = new MultiMD5(displayCrcXORcompatibiltyCRC);
    		}
    	}
		
		return displayCrc;
	}
}
