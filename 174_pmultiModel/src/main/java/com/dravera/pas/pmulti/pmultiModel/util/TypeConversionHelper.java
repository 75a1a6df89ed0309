package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.osgi.util.NLS;

	public class TypeConversionHelper
	{
		/**
		 * Created lazily by getInstance; every caller shares this one instance and therefore the
		 * same _message.
		 */
		private static TypeConversionHelper _instance = null;

		private TypeConversionHelper()
		{
		};
		
		/**
		 * Written only when a check fails, so getMessage returns the text of the most recent
		 * failure; a passing check leaves it unchanged.
		 */
		private String _message = "";
		

		/**
		 * Validates a connection between two Interfaces. If one of them belongs to a conversion block, the Output-Type needs to be convertable to the input type.
		 * @param sourceInterface 
		 * @param targetInterface
		 * @return true if the connection is valid, false otherwise.
		 */
		public boolean validateConnection(OutputInterface sourceInterface, InputInterface targetInterface)
		{
			boolean sourceIsConversion = false;
			boolean targetIsConversion = false;
			// Starts true, so a connection between two blocks that are not conversion blocks
			// passes. The instanceof tests below are false for a null block, which skips that
			// side.
			boolean isValid = true;
			
			//Get the Conversionblock
			if(sourceInterface.getBlock() instanceof AbstractBlock)
			{
				AbstractBlock sourceBlock = sourceInterface.getBlock();
				// 32 is the block type of a conversion block
				if(sourceBlock.getBlockType() == 32)
				{
					sourceIsConversion = true;
					// The conversion block's own input type is checked against what the target
					// accepts. Only the first input interface is read, so a conversion block must
					// have one.
					String in = DatatypeUtilities.getStringForDatatype(sourceBlock.getInputInterfaces().get(0).getDatatype());
					String out = DatatypeUtilities.getStringForDatatype(targetInterface.getDatatype());
					isValid = validateConversion(in,out);
					
				}
				
			}
			//Get the Conversionblock
			if(isValid && (targetInterface.getBlock() instanceof AbstractBlock))
			{
				// Reached only if the source side passed, so _message keeps the first failure.
				// This mirrors the check above: the source's type against the conversion block's
				// first output type.
				AbstractBlock targetBlock = targetInterface.getBlock();
				if(targetBlock.getBlockType() == 32)
				{
					targetIsConversion = true;
					String in = DatatypeUtilities.getStringForDatatype(sourceInterface.getDatatype());
					String out = DatatypeUtilities.getStringForDatatype(targetBlock.getOutputInterfaces().get(0).getDatatype());
					isValid = validateConversion(in,out);
					
				}
				
			}
			
			// validateConversion accepts any pair with an ANY type. Two conversion blocks joined
			// by ANY-typed ends would therefore pass both checks above, so this case is refused
			// separately.
			if(isValid && sourceIsConversion && targetIsConversion && DatatypeUtilities.isAnyType(sourceInterface.getDatatype()) && DatatypeUtilities.isAnyType(targetInterface.getDatatype()))
			{
				isValid = false;
				_message = PASmultiModelMessages.PASMULTI_VALIDATION_ConversionBlockToConversionBlock;
			}
			
			
			return isValid;
		}

		/** 
		 * Validate if the checked InputType can be converted to the OutputType.
		 * 
		 * @param in GUI name of input type
		 * @param out GUI name of output type
		 * @return true if valid False otherwise
		 */
		private boolean validateConversion(String in, String out)
		{
			boolean result = true;

			// If either side is an ANY type, the pair is accepted without consulting the table and
			// without touching _message.
			if(!(DatatypeUtilities.isAnyType(in) || DatatypeUtilities.isAnyType(out)))
			{
				result = checkCombination(in, out);

				if(!result)
				{
					_message = NLS.bind(PASmultiModelMessages.Invalid_Conversion_type, new Object[]{in,out});
				}
			}

			return result;
		}
		
	
		
		 /**
		   * Combination not allowed
		   * <table>
		   * <thead>
		   * <tr>
		   * <td>input</td>
		   * <td>output</td>
		   * </tr>
		   * </thead>
		   * <tbody>
		   * <tr>
		   * <td>BOOL</td>
		   * <td>BOOL,TIME,TOD,DT,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>BYTE</td>
		   * <td>BYTE,REAL,LREAL,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>WORD</td>
		   * <td>WORD,REAL,LREAL,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>DWORD</td>
		   * <td>DWORD,LREAL,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>LWORD</td>
		   * <td>LWORD,REAL</td>
		   * </tr>
		   * <tr>
		   * <td>SINT</td>
		   * <td>SINT,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>INT</td>
		   * <td>INT,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>DINT</td>
		   * <td>DINT,REAL,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>LINT</td>
		   * <td>LINT,REAL,LREAL</td>
		   * </tr>
		   * <tr>
		   * <td>UINT</td>
		   * <td>UINT,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>USINT</td>
		   * <td>USINT,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>UDINT</td>
		   * <td>UDINT,REAL,DATE</td>
		   * </tr>
		   * <tr>
		   * <td>ULINT</td>
		   * <td>ULINT</td>
		   * </tr>
		   * <tr>
		   * <td>DATE</td>
		   * <td>BOOL,DATE,LREAL,REAL</td>
		   * </tr>
		   * <tr>
		   * <td>DT</td>
		   * <td>BOOL,DT,REAL,LREAL</td>
		   * </tr>
		   * <tr>
		   * <td>TIME</td>
		   * <td>BOOL,TIME,REAL,LREAL</td>
		   * </tr>
		   * <tr>
		   * <td>TOD</td>
		   * <td>BOOL,TOD,REAL,LREAL</td>
		   * </tr>
		   * <tr>
		   * <td>REAL</td>
		   * <td>BYTE,WORD,LWORD,LINT,DATE,TIME,TOD,DT,UDINT,ULINT,REAL</td>
		   * </tr>
		   * <tr>
		   * <td>LREAL</td>
		   * <td>BYTE,WORD,DWORD,LINT,DATE,TIME,TOD,DT,UDINT,ULINT,LREAL</td>
		   * </tr>
		   * </tbody>
		   * </table>
		   */
		public static boolean checkCombination(String in, String out)
		{
			// Names are matched case-insensitively against Datatype.getName(). "DATE_AND_TIME" and
			// "TIME_OF_DAY" resolve, while "DT" and "TOD" do not.
			Datatype inDataType = getDatatypeByName(in);
			Datatype outDataType = getDatatypeByName(out);

			// An unknown name on either side makes the combination invalid.
			if(inDataType == null || outDataType == null)
				return false;

			return isValidConversion(inDataType, outDataType);
		}

		/**
		 * Gets all possible Datatype-Options for a given Type and Direction.
		 * @param type
		 * @param forward
		 * @return
		 */
		public static List<String> getOptions(String type, boolean forward)
		{
			// type must name a Datatype. Otherwise datatype is null, and the switch in
			// isValidConversion throws NullPointerException.
			Datatype datatype = getDatatypeByName(type);
			List<String> options = new ArrayList<String>();

			// With forward set, this lists the targets type converts to; otherwise it lists the
			// sources that convert to type. ANY_ELEMENTARY is never denied, so it is always
			// included. Example: getOptions("ULINT", true) gives all 19 names except "ULINT".
			for(Datatype currentType : Datatype.values())
			{
				if(forward ? isValidConversion(datatype, currentType) : isValidConversion(currentType, datatype))
				{
					options.add(currentType.getName());
				}
			}

			// The list is sorted by the string names, not by enum order, so "DATE_AND_TIME"
			// directly follows "DATE".
			Collections.sort(options);

			return options;
		}

		public String getMessage()
		{
			return _message;
		}

		public static TypeConversionHelper getInstance()
		{
			if(_instance == null)
				_instance = new TypeConversionHelper();

			return _instance;
		}

		private static Datatype getDatatypeByName(String name)
		{
			Datatype result = null;

			// Names are distinct, so the first match is the only one. A null name matches nothing,
			// because equalsIgnoreCase(null) is false.
			for(Datatype type : Datatype.values())
			{
				if(type.getName().equalsIgnoreCase(name))
				{
					result = type;
					break;
				}
			}

			return result;
		}

		private static boolean isValidConversion(Datatype from, Datatype to)
		{
			// This is a deny list: a pair is allowed unless it is listed under its source type.
			// Every listed source also denies conversion to itself. For example, (BYTE, INT) is
			// true, but (BYTE, BYTE) and (BYTE, REAL) are false.
			boolean result = true;

			switch(from)
			{
				case BOOL:
				{
					switch(to)
					{
						case BOOL:
						case DATE:
						case DT:
						case TOD:
						case TIME:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case BYTE:
				{
					switch(to)
					{
						case BYTE:
						case DATE:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case WORD:
				{
					switch(to)
					{
						case WORD:
						case DATE:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case DWORD:
				{
					switch(to)
					{
						case DWORD:
						case DATE:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case LWORD:
				{
					switch(to)
					{
						case LWORD:
						case REAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case INT:
				{
					switch(to)
					{
						case INT:
						case DATE:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case SINT:
				{
					switch(to)
					{
						case SINT:
						case DATE:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case DINT:
				{
					switch(to)
					{
						case DINT:
						case DATE:
						case REAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case LINT:
				{
					switch(to)
					{
						case LINT:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case UINT:
				{
					switch(to)
					{
						case UINT:
						case DATE:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case USINT:
				{
					switch(to)
					{
						case USINT:
						case DATE:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case UDINT:
				{
					switch(to)
					{
						case UDINT:
						case DATE:
						case REAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case ULINT:
				{
					switch(to)
					{
						case ULINT:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case DATE:
				{
					switch(to)
					{
						case BOOL:
						case DATE:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case DT:
				{
					switch(to)
					{
						case BOOL:
						case DT:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case TOD:
				{
					switch(to)
					{
						case BOOL:
						case TOD:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case TIME:
				{
					switch(to)
					{
						case BOOL:
						case TIME:
						case REAL:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case REAL:
				{
					switch(to)
					{
						case BYTE:
						case WORD:
						case LWORD:
						case LINT:
						case UDINT:
						case ULINT:
						case DATE:
						case DT:
						case TOD:
						case TIME:
						case REAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				case LREAL:
				{
					switch(to)
					{
						case BYTE:
						case WORD:
						case DWORD:
						case LINT:
						case UDINT:
						case ULINT:
						case DATE:
						case DT:
						case TOD:
						case TIME:
						case LREAL:
							result = false;
							break;
						default:
							break;
					}
					break;
				}
				// ANY_ELEMENTARY has no case here, so it converts to every type.
				default:
					break;
			}
			return result;
		}
		
		private enum Datatype
		{
			ANY_ELEMENTARY("ANY_ELEMENTARY"), //$NON-NLS-1$
			BOOL("BOOL"), //$NON-NLS-1$
			BYTE("BYTE"), //$NON-NLS-1$
			WORD("WORD"), //$NON-NLS-1$
			DWORD("DWORD"), //$NON-NLS-1$
			LWORD("LWORD"), //$NON-NLS-1$
			INT("INT"), //$NON-NLS-1$
			SINT("SINT"), //$NON-NLS-1$
			DINT("DINT"), //$NON-NLS-1$
			LINT("LINT"), //$NON-NLS-1$
			UINT("UINT"), //$NON-NLS-1$
			USINT("USINT"), //$NON-NLS-1$
			UDINT("UDINT"), //$NON-NLS-1$
			ULINT("ULINT"), //$NON-NLS-1$
			DATE("DATE"), //$NON-NLS-1$
			/**
			 * The lookup compares against these strings, not the constant names.
			 */
			DT("DATE_AND_TIME"), //$NON-NLS-1$
			TOD("TIME_OF_DAY"), //$NON-NLS-1$
			TIME("TIME"), //$NON-NLS-1$
			REAL("REAL"), //$NON-NLS-1$
			LREAL("LREAL"); //$NON-NLS-1$

			private Datatype(final String datatypeName)
			{
				name = datatypeName;
			}

			private final String name;

			/**
			 * @return the name
			 */
			public String getName()
			{
				return name;
			}
		}
	}
