package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.codec.AbstractBinReader;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;

import org.apache.log4j.Logger;

/**
 * Checks a module table: a length field, then a count byte of modules, each with slot number,
 * module id and a parameter list.
 */
public class ModuleValidator extends AbstractBinReader {
	private long endPosition = 0;
	private static Logger logger =  Logger.getLogger(LoggerConfig.class);

	
	public ModuleValidator(IReader mainReader) throws SafetyloopException {
		super(mainReader);
		
	}


	@Override
	public  void readContent()
			throws SafetyloopException {
		
		checkLength();
		readModules();
		
		logger.trace("end safetyloop validation\n\n");
		
	}
	
	
	private void checkLength() throws SafetyloopException {
		long contentLength;
		long realLength;
		long startPos = reader.getIndex();
		
		contentLength = reader.readUInt32();  
		realLength = super.getTransSuppRange().getCode() - startPos; // plus length field 
		// The stored length is rounded up to a multiple of 4 before comparing, e.g. 10 becomes 12.
		// Real length includes the length field.
		if (( (contentLength+3)/4)*4  != realLength) {
			throw new SafetyloopException("read content length: "
					+ contentLength + " differ from real length: "
					+ realLength + " !");
		}	
		logger.trace(contentLength);
		endPosition = startPos + contentLength;
	}


	private void readModules() throws SafetyloopException {
		long numberOfModules;
		int actModuleId;

		// The module count is a single byte, so at most 255 modules.
		numberOfModules = reader.readUInt8();
		logger.trace(numberOfModules);
		for (int index =0; index < numberOfModules; index++) {
			reader.readEntry(BinaryType.INT16U,"SlotNbr");
			actModuleId =Integer.parseInt( reader.readEntry(BinaryType.INT16U,"ModuleId").getValue());
			readModuleParams(actModuleId);
		
		}
	}

	
	/**
	 * The length field comes before the parameter count. startIndex is taken at the length field, so
	 * the length covers itself, the count and every parameter. E.g. two default parameters, each a
	 * 2-byte id and a 2-byte value, plus 8 bytes give 16.
	 */
	private void readModuleParams(int actModuleId) throws SafetyloopException {		
		long numberOfParameters;
		long parametersLength;
		int startIndex;
		int endIndex;


		int paramId;

		startIndex = reader.getIndex();
		parametersLength = reader.readUInt32();
		logger.trace(parametersLength);
		numberOfParameters = reader.readUInt32();
		logger.trace(numberOfParameters);
		if (numberOfParameters > 0) {


			for (int actParameter = 0; actParameter < numberOfParameters; actParameter++)
			{

				//read ParamId	
				paramId =Integer.parseInt(reader.readEntry(BinaryType.INT16U,"ParamId").getValue());


				// The parameter id alone decides the width of the value. An id in the wrong case
				// shifts every later read and fails the length check.
				switch(paramId)
				{

				case 16:   //PARAM_ID_BIT_1_SE_OPERATIONMODE_MUTED:
				case 18:   //PARAM_ID_BIT_3_SE_OPERATIONMODE_MUTED:
				{

					// modules 771 and 772 use signed values here
					if((actModuleId == 771) || (actModuleId == 772))
					{
						reader.readEntry(BinaryType.INT16S,"ParamValue");

					}
					else
					{
						reader.readEntry(BinaryType.INT16U,"ParamValue");

					}
					break;

				}

				case 11:    // s
				case 12:	// in theory this is BIT_0_SE_OPERATIONMODE_ASSIGNMENT
				case 15:    // delay_off
				case 17:    // stop Cat
					// BIT_2_SE_OPERATIONMODE_MUTED
				case 19:	// v
				case 21:    // EI-Bolt
				case 22:	// SafetyEdge 1Kanal
				case 23:    // SafetyEdge 2Kanal
				case 20:	// PARAM_ID_MUTING_DELAY
				case 32:	// PARAM_ID_S_DIR
				{
					reader.readEntry(BinaryType.INT16S,"ParamValue");
					break;
				}

				case 33:   // PARAM_ID_RESTART_TIME
				case 34:   // PARAM_ID_T_MUTING
				case 35:   // PARAM_ID_T_MUTING_LIGHT
				case 36:
				case 37:   // PARAM_ID_BIT_5_SE_OPERATIONMODE_MUTED
				case 38:   // PARAM_ID_BIT_6_SE_OPERATIONMODE_MUTED
				case 39:   // PARAM_ID_BIT_7_SE_OPERATIONMODE_MUTED
				case 40:   // PARAM_ID_BIT_8_SE_OPERATIONMODE_MUTED
				case 41:   // PARAM_ID_BIT_9_SE_OPERATIONMODE_MUTED
				case 42:   // PARAM_ID_BIT_10_SE_OPERATIONMODE_MUTED
				case 43:   // PARAM_ID_BIT_11_SE_OPERATIONMODE_MUTED
				case 44:   // PARAM_ID_BIT_12_SE_OPERATIONMODE_MUTED
				case 45:   // PARAM_ID_BIT_13_SE_OPERATIONMODE_MUTED
				case 46:   // PARAM_ID_BIT_14_SE_OPERATIONMODE_MUTED
				case 48:   //  PARAM_TEST_BITFIELD_48

				{	reader.readEntry(BinaryType.INT64U,"ParamValue");
				break;
				}



				case 49:
				{
					// The low 16 bits are dropped before the value is recorded as INT64U, e.g.
					// 0x12340000 is recorded as 0x1234.
					String value = reader.readBigUnsigned().shiftRight(16).toString();
					reader.readEntry(BinaryType.INT64U.getName(),value,"ParamValue");
					break;
				}

				case 50:   // PARAM_ID_SAFETY_MATS
				{   reader.readEntry(BinaryType.INT32U,"ParamValue");
				reader.readUInt32();   // skip 4 bytes RESERVED
				break;
				}

				default:
				{  reader.readEntry(BinaryType.INT16U,"ParamValue");
				break;
				}
				}
			}
		}

		endIndex = reader.getIndex();
		// Also runs with zero parameters. Then only the length and count fields are consumed, so the
		// stored length must be 8.
		if (endIndex != (startIndex+parametersLength)) {
			throw new SafetyloopException ("wrong length for parameters (expected="+parametersLength+", processed="+(endIndex-startIndex)+")!");
		}

		
	} 
	

}
