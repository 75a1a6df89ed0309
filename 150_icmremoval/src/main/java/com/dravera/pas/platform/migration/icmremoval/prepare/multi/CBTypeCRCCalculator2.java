/*
 * Computes a single MultiMD5 digest for a page of the pmulti block model, made from the page's
 * connections, input points, output points and function blocks. The constructor runs the whole
 * calculation at once and stores the result, so getCRC and getLog only return what was built then.
 * Each part hashes one descriptive string per qualifying element with MD5 and folds the digests
 * together with a byte-wise XOR, so the order of elements does not change a part's result. Only
 * interfaces whose safety type is SAFE count, unless includeST was passed as true. A text trace of
 * every string and digest is collected for getLog.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.multi;

import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.logic.crc.MultiMD5;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;

@SuppressWarnings("restriction")
final class CBTypeCRCCalculator2
{
	private static Logger	_logger	= PlatformCorePlugin.getLogger(CBTypeCRCCalculator2.class);

	/**
	 * Created anew at the start of each calculation; every helper appends to it through log, so it
	 * must exist before any helper runs.
	 */
	private StringBuilder	_logStringBuilder;
	/**
	 * Null when none of the four parts of the page has a qualifying element.
	 */
	private MultiMD5		_pageCRC;
	/**
	 * Read by isFSInterface to let non-SAFE interfaces and connections into the digest as well.
	 */
	private final boolean	_includeST;

	public CBTypeCRCCalculator2(Page pageModel, boolean includeST) throws NoSuchAlgorithmException, java.security.DigestException
	{
		// Must be assigned before the calculation runs, because the calculation reads it through
		// isFSInterface.
		_includeST = includeST;
		_pageCRC = calculateCBTypeCRC(pageModel);
	}

	/**
	 * Same as passing includeST false, so only SAFE interfaces count.
	 */
	public CBTypeCRCCalculator2(Page pageModel) throws NoSuchAlgorithmException, java.security.DigestException
	{
		this(pageModel, false);
	}

	public MultiMD5 getCRC()
	{
		return _pageCRC;
	}

	
	/**
	 * Only valid after construction, which is when the log buffer is created and filled.
	 */
	public String getLog()
	{
		return _logStringBuilder.toString();
	}

	/**
	 * Builds the string "name,connections,inputs,outputs,functionBlocks" from the four part
	 * digests and hashes it once more. A null part is written as the text "null", so a page named
	 * P1 with only connections gives "P1,<digest>,null,null,null". If all four parts are null, no
	 * digest is made and null is returned.
	 */
	private MultiMD5 calculateCBTypeCRC(Page pageModel) throws NoSuchAlgorithmException, java.security.DigestException
	{
		_logStringBuilder = new StringBuilder();

		String cbName = pageModel.getName();
		log("###########################" + cbName + "###########################");//$NON-NLS-1$ //$NON-NLS-2$

		//get CRC of each individual component
		StringBuilder compCRCStringBuilder = new StringBuilder();

		MultiMD5 connectionsCRC = getConnectionsCRC(pageModel);
		MultiMD5 safeInputBlocksCRC = getInputBlockCRC(pageModel);
		MultiMD5 safeOutputBlocksCRC = getOutputBlockCRC(pageModel);
		MultiMD5 safeFunctionBlocksCRC = getFunctionBlockCRC(pageModel);

		// create a string based upon the sub-component CRCs
		compCRCStringBuilder.append(cbName);
		compCRCStringBuilder.append(',');
		compCRCStringBuilder.append(connectionsCRC);
		compCRCStringBuilder.append(',');
		compCRCStringBuilder.append(safeInputBlocksCRC);
		compCRCStringBuilder.append(',');
		compCRCStringBuilder.append(safeOutputBlocksCRC);
		compCRCStringBuilder.append(',');
		compCRCStringBuilder.append(safeFunctionBlocksCRC);
		String compCRCString = compCRCStringBuilder.toString();
		log("Component CRC String: " + compCRCString);//$NON-NLS-1$

		if ((connectionsCRC == null) && (safeInputBlocksCRC == null) && (safeOutputBlocksCRC == null) && (safeFunctionBlocksCRC == null))
		{
			log("Component CRC (All null so return null for CRC) : " + null);//$NON-NLS-1$
			return null;
		}
		MultiMD5 pageCRCResult = getCRC(compCRCString);
		log("Component CRC : " + pageCRCResult);//$NON-NLS-1$

		return pageCRCResult;
	}

	/**
	 * Each non-null block yields the string "inputXOR,outputXOR,propertiesXOR", which is hashed
	 * and XORed into the running total. A block with no qualifying input or output interface is
	 * left out entirely, even though it has properties, and the result stays null when no block
	 * qualifies.
	 */
	private MultiMD5 getFunctionBlockCRC(Page pageModel) throws NoSuchAlgorithmException, java.security.DigestException
	{
		log("-----Function Blocks:-----"); //$NON-NLS-1$
		Collection<? extends FunctionBlockContainer> blockCollection = pageModel.getFunctionBlockContainers();

		MultiMD5 xordCompoundBlockCRC = null;

		for (FunctionBlockContainer fbContainer : blockCollection)
		{
			AbstractBlock block = fbContainer.getBlock();
			if (block == null)
				continue;
			log("\n## Block:  " + block.getName() + " ##");//$NON-NLS-1$ //$NON-NLS-2$
			// Ladder blocks are not expected in function block containers; with assertions on, one
			// fails here.
			Assert.isTrue(!(block instanceof AbstractLadderBlock));

			log(">>Safe Input Interfaces:"); //$NON-NLS-1$
			@SuppressWarnings("unchecked")
			List<InputInterface> inputInterfaceList = block.getInputInterfaces();
			MultiMD5 xordInputInterfaceCRC = getXORCRCForInterfaceList(inputInterfaceList);

			log(">>Safe Output Interfaces:"); //$NON-NLS-1$
			@SuppressWarnings("unchecked")
			List<OutputInterface> outputInterfaceList = block.getOutputInterfaces();
			MultiMD5 xordOutputInterfaceCRC = getXORCRCForInterfaceList(outputInterfaceList);

			if ((xordInputInterfaceCRC == null) && (xordOutputInterfaceCRC == null))
			{
				log("No safe I/Os found, so excluding this block in CRC"); //$NON-NLS-1$
				continue;
			}

			StringBuilder crcStringBuilder = new StringBuilder();
			crcStringBuilder.append(xordInputInterfaceCRC);
			crcStringBuilder.append(',');
			crcStringBuilder.append(xordOutputInterfaceCRC);
			crcStringBuilder.append(',');
			// The properties digest is only computed for blocks that passed the interface check
			// above.
			MultiMD5 fsParameterCRCs = getFSBlockPropertiesCRC(block);
			crcStringBuilder.append(fsParameterCRCs);

			String safeFBString = crcStringBuilder.toString();

			// XOR the individual block CRCs
			MultiMD5 safeFBCRC = getCRC(safeFBString);
			// XOR makes the total independent of container order; two equal block digests cancel
			// each other out.
			xordCompoundBlockCRC = xor(xordCompoundBlockCRC, safeFBCRC);

			log("Safe I/Os found, so including this block in CRC: \"" + safeFBString + "\" CRC: " + safeFBCRC);//$NON-NLS-1$ //$NON-NLS-2$
		}
		log("XOR'd CRC for all sub-blocks: " + xordCompoundBlockCRC + "\n");//$NON-NLS-1$//$NON-NLS-2$
		return xordCompoundBlockCRC;
	}

	/**
	 * Collects key/value pairs for the block: InstanceName always, then BlockType plus CBType for
	 * compound blocks, BlockType plus POUName for aspect blocks, or BlockType from the function
	 * type plus every valid parameter for other blocks. Because InstanceName is always present, at
	 * least one pair is hashed and the result is never null.
	 */
	private MultiMD5 getFSBlockPropertiesCRC(AbstractBlock block) throws NoSuchAlgorithmException, java.security.DigestException
	{
		log(">> Block Properties:");//$NON-NLS-1$
		MultiMD5 safeParameterCRC = null;

		Map<String, String> validParams = BlockHelper.getValidParams(block);

		HashMap<String, String> safeParams = new HashMap<String, String>();

		safeParams.put("InstanceName", block.getName());//$NON-NLS-1$
		if (block instanceof CompoundBlock)
		{
			// Compound blocks are expected to carry no valid parameters of their own, since only
			// their type name is recorded.
			Assert.isTrue(validParams == null || validParams.isEmpty());
			String cbTypeName = ((CompoundBlock) block).getCbType().getName();
			safeParams.put("CBType", cbTypeName);//$NON-NLS-1$
			safeParams.put("BlockType", "Compound");//$NON-NLS-1$//$NON-NLS-2$
		}
		else if (block instanceof AspectBlock)
		{
			safeParams.put("BlockType", "Aspect");//$NON-NLS-1$//$NON-NLS-2$
			AspectBlockType abType = ((AspectBlock) block).getAbType();
			if (abType.hasPOU())
			{
				String pouName = abType.getDomainObject().getName();
				safeParams.put("POUName", pouName);//$NON-NLS-1$
			}
			else
			{
				// An aspect block type without a POU still contributes a POUName entry, so it
				// differs from the case where the key is absent.
				safeParams.put("POUName", "none");//$NON-NLS-1$//$NON-NLS-2$
			}
		}
		else
		{
			String functionType = BlockHelper.getFunctionType(block);
			safeParams.put("BlockType", functionType);//$NON-NLS-1$
			if (validParams != null)
			{
				for (Map.Entry<String, String> entry : validParams.entrySet())
				{
					if (isFSProperty(entry.getKey(), block))
					{
						safeParams.put(entry.getKey(), entry.getValue());
					}
				}
			}
		}

		// HashMap order is undefined, so each "key:value" pair is hashed separately and XORed,
		// which gives the same result whatever the order.
		for (Map.Entry<String, String> entry : safeParams.entrySet())
		{
			StringBuilder sb = new StringBuilder();
			sb.append(entry.getKey());
			sb.append(':');
			sb.append(entry.getValue());

			String paramStr = sb.toString();
			MultiMD5 paramCRC = getCRC(paramStr);
			log("SAFE PARAM >> \"" + paramStr + "\" CRC: " + paramCRC);//$NON-NLS-1$//$NON-NLS-2$
			safeParameterCRC = xor(safeParameterCRC, paramCRC);
		}

		log("XOR'd CRC for all parameter " + safeParameterCRC + "\n");//$NON-NLS-1$ //$NON-NLS-2$

		return safeParameterCRC;
	}

	// every parameter is currently treated as safety relevant
	private boolean isFSProperty(String key, AbstractBlock blockParams)
	{
		boolean fsParameter = true;
		return fsParameter;
	}

	/**
	 * Wraps the MD5 of the string in a MultiMD5; any MD5 error from MD5Calculator reaches the
	 * caller as the declared exceptions.
	 */
	private MultiMD5 getCRC(String safeFBString) throws NoSuchAlgorithmException, java.security.DigestException
	{
		return new MultiMD5(MD5Calculator.calculateMD5(safeFBString));
	}

	/**
	 * Treats the single output interface of each input point as a virtual output and hashes those
	 * outputs together as one interface list.
	 */
	private MultiMD5 getInputBlockCRC(Page pageModel) throws NoSuchAlgorithmException, java.security.DigestException
	{
		log("-----Input Points:-----");//$NON-NLS-1$
		//we merge all input points, create virtual outputs
		Collection<InputContainer> inputBlockCollection = pageModel.getInputContainers();
		Collection<OutputInterface> virtualOutputs = new ArrayList<>();

		for (InputContainer inputContainer : inputBlockCollection)
		{
			// The cast throws ClassCastException if an input container holds a block that is not
			// an InputMulti.
			InputMulti inputBlock = (InputMulti) inputContainer.getBlock();
			if (inputBlock == null)
				continue;
			List<OutputInterface> outputs = inputBlock.getOutputInterfaces();
			// An input point must have exactly one output interface; get(0) below relies on that.
			Assert.isTrue(outputs.size() == 1);
			OutputInterface output = outputs.get(0);
			virtualOutputs.add(output);
		}

		return getXORCRCForInterfaceList(virtualOutputs);
	}

	/**
	 * Returns null for an empty list or when no interface passes both filters; otherwise it
	 * returns the XOR of the MD5 digests of the qualifying interface strings.
	 */
	private MultiMD5 getXORCRCForInterfaceList(Collection<? extends BlockInterface> interfaceList) throws NoSuchAlgorithmException, java.security.DigestException
	{
		MultiMD5 xordBlockCRC = null;

		for (BlockInterface blockInterface : interfaceList)
		{
			// The string is built for every interface, but only qualifying ones are hashed.
			String blockInterfaceString = getBlockInterfaceString(blockInterface);
			if (isFSInterface(blockInterface) && !isNested1131HWPoint(blockInterface))
			{

				MultiMD5 blockInterfaceCRC = getCRC(blockInterfaceString);
				xordBlockCRC = xor(xordBlockCRC, blockInterfaceCRC);
				log("\t >>SAFE Interface: \"" + blockInterfaceString + "\" CRC:" + blockInterfaceCRC);//$NON-NLS-1$//$NON-NLS-2$
			}
		}
		log("\tXOR'd CRC for Interfaces: " + xordBlockCRC);//$NON-NLS-1$
		return xordBlockCRC;
	}

	/*
	 * Check for points defined as <HW Point name with dots><ROS>.<local name>
	 * e.g.. ePaddles.T1 : in pmulti ePaddles is a 11x31s component box and it's nested instances are local points "T1" & "T2", these nested points (T1 &
	 * T2)
	 * are ignored in CRC calculation
	 */
	private boolean isNested1131HWPoint(BlockInterface blockInterface)
	{
		// Any dot in the name counts, so "ePaddles.T1" is skipped; a null name is not treated as
		// nested.
		boolean isHWpoint = false;
		/*
		 * Checking for dot in between e.g.. "ePaddles.T1" here ePaddles is the name of 11x31safe component box
		 * and T1 is a private signal (not exposed to anything above the box in page editor), should be ignored in CRC
		 * calculation
		 */
		String name = blockInterface.getName();
		if (name != null)
		{
			isHWpoint = name.contains(".");//$NON-NLS-1$
		}
		return isHWpoint;
	}

	/**
	 * Mirror of getInputBlockCRC: the single input interface of each output point is used as a
	 * virtual input.
	 */
	private MultiMD5 getOutputBlockCRC(Page pageModel) throws NoSuchAlgorithmException, java.security.DigestException
	{
		log("-----Output Points:-----");//$NON-NLS-1$
		//we merge all Output points => virtual inputs
		Collection<OutputContainer> outputBlockCollection = pageModel.getOutputContainers();
		Collection<InputInterface> virtualInputs = new ArrayList<>();

		for (OutputContainer outputContainer : outputBlockCollection)
		{
			OutputMulti outputBlock = (OutputMulti) outputContainer.getBlock();
			if (outputBlock == null)
				continue;
			List<InputInterface> inputs = outputBlock.getInputInterfaces();
			// An output point must have exactly one input interface for get(0) to pick the right
			// one.
			Assert.isTrue(inputs.size() == 1);
			InputInterface input = inputs.get(0);
			virtualInputs.add(input);
		}

		return getXORCRCForInterfaceList(virtualInputs);
	}

	/**
	 * Hashes "source->target" for each connection whose two ends both qualify, XORs the digests
	 * together, and returns null when none qualify.
	 */
	private MultiMD5 getConnectionsCRC(Page pageModel) throws NoSuchAlgorithmException, java.security.DigestException
	{
		log("-----Connections:-----");//$NON-NLS-1$
		Collection<Connection> pageConnectionCollection = pageModel.getConnections();
		MultiMD5 xordConnectionCRC = null;

		for (Connection aConnection : pageConnectionCollection)
		{
			String connectionString = getConnectionString(aConnection);
			if (isFSConnection(aConnection))
			{
				MultiMD5 connectionCRC = getCRC(connectionString);
				xordConnectionCRC = xor(xordConnectionCRC, connectionCRC);
				log("\t >>SAFE Connection: \"" + connectionString + "\" CRC:" + connectionCRC);//$NON-NLS-1$//$NON-NLS-2$
			}
		}
		log("\tXOR'd CRC: " + xordConnectionCRC);//$NON-NLS-1$
		return xordConnectionCRC;
	}

	/**
	 * The output end comes first, so the string reads in signal direction. For example, output X
	 * of an input point wired to input A of compound block Blk of type T gives "I.X->T.Blk.A".
	 */
	private String getConnectionString(Connection connection)
	{
		StringBuilder strBuilder = new StringBuilder();
		InputInterface inIf = connection.getInputInterface();
		OutputInterface outIf = connection.getOutputInterface();

		strBuilder.append(getConnectionInterfaceString(outIf));
		strBuilder.append("->");//$NON-NLS-1$
		strBuilder.append(getConnectionInterfaceString(inIf));

		return strBuilder.toString();
	}

	/**
	 * Produces "[(n)]I|O:category[(parameterValue)]:type:name". For example, a negated input in
	 * category PARAMETERS with value 5 gives "(n)I:<literal>(5):<type>:<name>", so negation,
	 * direction, parameter value, type or name each change the digest.
	 */
	private String getBlockInterfaceString(BlockInterface blockInterface)
	{
		StringBuilder interfaceStringBuilder = new StringBuilder();
		if (blockInterface.isNegated())
		{
			interfaceStringBuilder.append("(n)");//$NON-NLS-1$
		}
		interfaceStringBuilder.append(getCharacterForInterfaceIO(blockInterface));
		interfaceStringBuilder.append(':');
		interfaceStringBuilder.append(blockInterface.getCategory().getLiteral());
		
		if( blockInterface.getCategory() ==InterfaceCategory.PARAMETERS ){
			interfaceStringBuilder.append( '(' );
			interfaceStringBuilder.append(blockInterface.getParameterValue());
			interfaceStringBuilder.append( ')' );
		}
		
		interfaceStringBuilder.append(':');
		interfaceStringBuilder.append(blockInterface.getType());
		interfaceStringBuilder.append(':');
		interfaceStringBuilder.append(blockInterface.getName());

		String string = interfaceStringBuilder.toString();
		return string;
	}

	private char getCharacterForInterfaceIO(BlockInterface blockInterface)
	{
		// With assertions on, an interface that is neither an input nor an output fails here;
		// otherwise such an interface is reported as 'O'.
		Assert.isTrue(blockInterface instanceof InputInterface || blockInterface instanceof OutputInterface);
		return blockInterface instanceof InputInterface ? 'I' : 'O';
	}

	/**
	 * Names an interface by its owning block. For input and output points this is 'I' or 'O' plus
	 * the interface name, so points are told apart only by interface name. For compound blocks it
	 * is the type name, the instance name and the interface name; for other blocks it is the
	 * instance name and the interface name.
	 */
	private String getConnectionInterfaceString(BlockInterface blockInterface)
	{
		StringBuilder conInterfaceStrBuilder = new StringBuilder();

		// The interface's EMF container is assumed to be an AbstractBlock; anything else throws
		// ClassCastException.
		AbstractBlock parentBlock = (AbstractBlock) blockInterface.eContainer();
		if (parentBlock instanceof InputMulti)
		{
			conInterfaceStrBuilder.append('I');
		}
		else if (parentBlock instanceof OutputMulti)
		{
			conInterfaceStrBuilder.append('O');
		}
		else
		{
			if (parentBlock instanceof CompoundBlock)
			{
				conInterfaceStrBuilder.append(((CompoundBlock) parentBlock).getCbType().getName());
				conInterfaceStrBuilder.append('.');
			}
			conInterfaceStrBuilder.append(parentBlock.getName());
		}
		conInterfaceStrBuilder.append('.');
		conInterfaceStrBuilder.append(blockInterface.getName());

		return conInterfaceStrBuilder.toString();
	}

	/**
	 * Requires both ends to qualify; a connection between a SAFE and a non-SAFE interface is
	 * skipped unless includeST is set.
	 */
	private boolean isFSConnection(Connection connection)
	{
		if (isFSInterface(connection.getInputInterface()) && isFSInterface(connection.getOutputInterface()))
			return true;
		else
			return false;
	}

	private boolean isFSInterface(BlockInterface blockInterface)
	{
		// Equivalent to "safety type is SAFE or includeST is true".
		return !((blockInterface.getSafetytype() != Safetytype.SAFE) && !_includeST);
	}

	private void log(String message)
	{
		// Each message becomes one line of the trace returned by getLog.
		_logStringBuilder.append(message + "\n");//$NON-NLS-1$
	}

	/**
	 * A null operand is replaced by new MultiMD5(null) before the bytes are combined with
	 * POUCRCUtils.xor, so the running totals can start at null. The result is always a new,
	 * non-null MultiMD5, which is why a null total means that nothing was added.
	 */
	private MultiMD5 xor(MultiMD5 md5a, MultiMD5 md5b)
	{
		if (md5a == null)
		{
			md5a = new MultiMD5(null);
		}
		if (md5b == null)
		{
			md5b = new MultiMD5(null);
		}
		return new MultiMD5(POUCRCUtils.xor(md5a.getBytes(), md5b.getBytes()));
	}
}
