package com.dravera.ssp.compiler.backend.generators.varConfig;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.ArrayIndexVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.InitBufferVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.generators.IVarConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstance;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.varconfig.IMscVarConfigurationResult;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceObject;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.varConfig.GlobalReference;
import com.dravera.ssp.compiler.backend.model.varConfig.InstanceData;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfiguration;
import com.dravera.ssp.compiler.backend.model.varConfig.MscVarConfigurationError;
import com.dravera.ssp.compiler.backend.model.varConfig.NVVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.RamVariable;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfigFunctionReference;
import com.dravera.ssp.compiler.backend.model.varConfig.VarConfiguration;
import com.dravera.ssp.compiler.backend.utils.Hex2IntelConv;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.tools.StringValueHandler;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class generates the {@link VarConfiguration}.
 *
 */
public class VarConfigurationGenerator implements IVarConfigurationGenerator{

	/** The Log4j logger object of this class */
	private static final Logger LOG = Logger.getLogger(VarConfigurationGenerator.class);

	/** The list FB instance paths that have already been collected. */
	private final LinkedList<String> fbInstancePaths = new LinkedList<String>();

	/** The name of the global production template that is skipped when resolving IO references. */
	private static final String GLOBAL_PRODUCTION_TEMPLATE_NAME = "global_production0";

	/** The backend types. (needed for inits) */
	private final EBackendTypes backendTypes;

	/** All templates collected from the aligned data. */
	IBackendInstanceTemplateList<IInstanceTemplate> unclassifiedTemplates;

	/** Constructor */
	public VarConfigurationGenerator(EBackendTypes backendTypes) {
		// Both fields keep their contents after a call, so templates and FB paths from a previous
		// run stay visible.
		super();
		unclassifiedTemplates = new BackendInstanceTemplateList<IInstanceTemplate>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
		this.backendTypes = backendTypes;
	}

	@Override
	public IMscVarConfigurationResult generateVarConfiguration(IMscAlignedData mscAlignedData, IMscInstanceTable mscInstanceTable, IInstanceConfigurationList instanceConfiguration) {
		IMscVarConfigurationResult mscVarConfigurationResult;
		List<Exception> exceptionList = new ArrayList<Exception>();
		VarConfiguration varConfig;
		int resultSize = 0;

		try {
			//Check for null pointer
			if(mscAlignedData == null || mscInstanceTable == null || instanceConfiguration == null){
				throw new InternalCompilerBackendException("VarConfigurationGenerator: passing null pointer");
			}

			//Collect all templates from MscAlignedData to ensure that all sorts of templates can be retrieved
			unclassifiedTemplates.mergeWithList(mscAlignedData.getDefaultTemplates());
			// All four lists must be merged before the instance loop, because buildElementPath
			// looks up array templates in this combined list.
			unclassifiedTemplates.mergeWithList(mscAlignedData.getGlobalTemplates());
			unclassifiedTemplates.mergeWithList(mscAlignedData.getProductions());
			unclassifiedTemplates.mergeWithList(mscAlignedData.getConsumptions());

			//Extract the needed data and build the data structure
			IFlatInstanceTable instanceTable = mscInstanceTable.getInstanceTable();
			varConfig = new VarConfiguration(instanceTable.getResourceName());

			// handle the global instance
			IFlatInstance globalInstance = mscInstanceTable.getInstanceTable().getGlobalInstance();
			// The global instance is handled first and gets only NV variables. Its FB pointers
			// seed the FB path list used by all later instances.
			if (globalInstance != null) {
				List<INVVariable> varConfigNVVariables = getGlobalNVVariables(mscAlignedData, instanceConfiguration, globalInstance, mscInstanceTable.getInstanceTable().getResourceName());
				InstanceData varConfigInstanceData = new InstanceData(globalInstance.getInstanceNumber());
				varConfigInstanceData.setNVVariables(varConfigNVVariables);
				
				varConfig.getInstanceData().add(varConfigInstanceData);
				resultSize++;
			}
			
			// handle all other instances
			for(IFlatInstance instance : instanceTable.getInstances()) {
				List<IGlobalReference> varConfigGlobalReferenceList = getPointerGlobalReferences(mscAlignedData, instanceConfiguration, instance, instanceTable.getResourceName());
				List<IRamVariable> varConfigRamVariableFbAndPointerList = getChildRamVariables(instanceTable, instance);
				// The same map is passed on so NV variables can take over configured initial
				// values.
				LinkedHashMap<String,IRamVariable> varConfigRamVariableList = buildRamVariableMap(mscAlignedData, instanceConfiguration, instance);

				List<IVarConfigFunctionReference> varConfigFunctionReferences = buildFunctionReferences(mscAlignedData, instanceConfiguration, instanceTable, instance);
				List<IRamVariable> varConfigRamVariables = new ArrayList<IRamVariable>(); 
				// collect all RAM variables
				varConfigRamVariables.addAll(varConfigRamVariableFbAndPointerList);
				// FB and pointer entries come first, followed by configured initializers in map
				// insertion order.
				varConfigRamVariables.addAll(varConfigRamVariableList.values());

				// handle NV variables

				boolean isUnderFbInstance = isUnderFbInstance(instance);
				// The FB paths consulted here come only from the global instance and from
				// instances handled earlier in this loop, because getInstanceNVVariables below
				// adds this instance's own FB paths after the check. The order of getInstances()
				// therefore decides which instances count as being under an FB.
				List<INVVariable> varConfigNVVariables = getInstanceNVVariables(mscAlignedData, instanceConfiguration, instance, instanceTable.getResourceName(), isUnderFbInstance, varConfigRamVariableList);

				//Build instance data
				InstanceData varConfigInstanceData = new InstanceData(instance.getInstanceNumber());
				varConfigInstanceData.setGlobalReferences(varConfigGlobalReferenceList);
				varConfigInstanceData.setRamVariables(varConfigRamVariables);
				varConfigInstanceData.setNVVariables(varConfigNVVariables);
				varConfigInstanceData.setFunctionReferences(varConfigFunctionReferences);

				//Add instance data to the var config object
				varConfig.getInstanceData().add(varConfigInstanceData);
				resultSize++;
			}

			mscVarConfigurationResult = new MscVarConfiguration(varConfig);
		} catch (InternalCompilerBackendException e) {
			exceptionList.add(e);
			mscVarConfigurationResult = new MscVarConfigurationError(exceptionList);
		}
		return mscVarConfigurationResult;
	}

	/**
	 * Checks if an instance is under an FB instance.
	 * 
	 * @param instance The flat instance that should be checked.
	 * 
	 * @return true, if the instance is under an FB instance, false otherwise.
	 */
	private boolean isUnderFbInstance(IFlatInstance instance){
		boolean isUnderFbInstance = false;
		
		if(instance != null) {
			for(String instancePath : fbInstancePaths) {
				// The full qualified name is an FB path collected so far or lies below one (a
				// case-sensitive match on the path and its "." separator).
				if(instance.getFullQualifiedInstanceName().equals(instancePath) || instance.getFullQualifiedInstanceName().startsWith(instancePath + ".")) {
					isUnderFbInstance = true;
					break;
				}
			}
		}
		
		return isUnderFbInstance;
	}

	/**
	 * Builds a list of {@link IVarConfigFunctionReference} references for an instance.
	 * 
	 * @param mscAlignedData	The {@link IMscAlignedData}.
	 * @param instanceConfiguration	The {@link IInstanceConfigurationList}.
	 * @param instanceTable		The {@link IFlatInstanceTable}.
	 * @param instance     		The instance whose function references we want to generate
	 * 
	 * @return A list of {@link IVarConfigFunctionReference}.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<IVarConfigFunctionReference> buildFunctionReferences(IMscAlignedData mscAlignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstanceTable instanceTable, IFlatInstance instance) throws InternalCompilerBackendException {
		List<IVarConfigFunctionReference> functionReferences = new ArrayList<IVarConfigFunctionReference>();

		for(IFunctionReference functionReference : instanceConfiguration.getFunctionReference()) {
			String pouTemplateName = instance.getPouName();

			// skip references to the POU itself
			if(!pouTemplateName.equalsIgnoreCase(functionReference.getFunctionRefName())) {

				// retrieve pou template based on name
				IBackendInstanceTemplate pouTemplate = (IBackendInstanceTemplate) mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(pouTemplateName);

				if(pouTemplate != null) {
					// check every variable if it has a function reference
					for(IInstanceObject instanceObject : pouTemplate.getInstanceObjects()) {

						// check if it has the same name as the function reference and the same task number
						if(instanceObject.getElementName().equalsIgnoreCase(functionReference.getLocalName())) {
							// A function reference applies only to an instance running in the same
							// task.
							if(instance.getTaskNumber() == functionReference.getTaskNumber()) {								
								// build reference
								IFlatInstance referencedInstance = findInstanceByPath(instanceTable, functionReference.getReferencedInstanceName());
								IBackendInstanceTemplate functionReferenceTemplate = (IBackendInstanceTemplate) mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(functionReference.getFunctionRefName());

								if(referencedInstance != null && functionReferenceTemplate != null) {
									IBackendInstanceObject backendInstanceObject = (IBackendInstanceObject) instanceObject;

									long dataOffset = 0;
									long dataEndOffset = getDataEndOffset(functionReferenceTemplate);
									// The data region always starts at offset 0 and ends at the
									// first function pointer or accumulator of the called
									// function.
									IVarConfigFunctionReference varConfigFunctionReference = new VarConfigFunctionReference(backendInstanceObject.getOffset(), referencedInstance.getInstanceNumber(), referencedInstance.getCodeIndex(), dataOffset, dataEndOffset, referencedInstance.getDataAccessString());
									functionReferences.add(varConfigFunctionReference);
								} else {
									// Both the called instance and its template must exist,
									// otherwise generation stops.
									throw new InternalCompilerBackendException(String.format("found no function reference for %s", instanceObject.getElementName()));
								}
							}
						}
					}
				} else {
					// A missing POU template aborts only when at least one function reference
					// remains to be checked.
					throw new InternalCompilerBackendException(String.format("found no instance template for POU %s", pouTemplateName));
				}
			}
		}

		return functionReferences;
	}

	/**
	 * Returns the last relevant offset of an instance template, that must be checked, when building 
	 * a function reference.
	 * 
	 * @param instanceTemplate The instance template.
	 * 
	 * @return the last relevant offset of an instance template.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private long getDataEndOffset(IBackendInstanceTemplate instanceTemplate) throws InternalCompilerBackendException {
		long dataEndOffset = 0;

		if(instanceTemplate != null) {
			List<IInstanceObject> instanceObjects = instanceTemplate.getInstanceObjects();

			if(instanceObjects != null) {
				// find the first function pointer or accumulator
				for(IInstanceObject instanceObject : instanceObjects) {
					// Only BackendInstanceObject entries count, and the order of the list matters.
					// The end offset is the start of the first FCT_PTR or ACCUMULATOR. Without
					// one, it is the end of the last object. Example: objects at 0 (size 4) and 4
					// (size 2) followed by an FCT_PTR at 8 give 8. Without the FCT_PTR the result
					// is 6, and an empty list gives 0.
					if(instanceObject instanceof BackendInstanceObject) {
						ETypeData typeData = instanceObject.getTypeEnum();
						// An FB_PTR placed before the first function pointer or accumulator aborts
						// the whole generation.
						if(typeData == ETypeData.FB_PTR) {
							throw new InternalCompilerBackendException("Usage of FB instances is not allowed in functions");
						} else if(typeData == ETypeData.FCT_PTR || typeData == ETypeData.ACCUMULATOR) {
							dataEndOffset = ((BackendInstanceObject) instanceObject).getOffset();
							break;
						} else {
							dataEndOffset = ((BackendInstanceObject) instanceObject).getOffset() + ((BackendInstanceObject) instanceObject).getSize();
						}
					}
				}
			}
		}

		return dataEndOffset;
	}

	/**
	 * This method builds a map of IRamVariable key value pairs.
	 * 
	 * @param mscAlignedData		The {@link IMscAlignedData}.
	 * @param instanceConfiguration	The {@link IInstanceConfigurationList}.
	 * @param instance				An {@link IFlatInstance}.
	 * 
	 * @return A Map of {@link IRamVariable}.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private LinkedHashMap<String, IRamVariable> buildRamVariableMap(IMscAlignedData mscAlignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance instance) throws InternalCompilerBackendException {
		LinkedHashMap<String, IRamVariable> ramVariableList = new LinkedHashMap<String, IRamVariable>();

		// The second path segment is dropped so the name matches the instance paths of the
		// variable initializers. For example, "a.b.c.d" becomes "a.c.d" and "a" stays "a".
		String[] fullyQualifiedNameParts = instance.getDotSeperatedQualifiedInstanceName().split("\\.");
		// rebuild the instance path without its second part
		StringBuffer instanceFullQualifiedName = new StringBuffer();
		for(int i = 0; i < fullyQualifiedNameParts.length; i++) {
			if(i != 1) {
				instanceFullQualifiedName.append(fullyQualifiedNameParts[i]);
				instanceFullQualifiedName.append(".");
			}
		}
		// This removes the trailing dot left by the loop.
		if(instanceFullQualifiedName.length() > 0){
			instanceFullQualifiedName.deleteCharAt(instanceFullQualifiedName.length()-1);
		}
		// Collect all variable initializers
		for(IVariableInitializer variableInitializer : instanceConfiguration.getVariableInitializers()) {
			// find an variable initializer for the current instance
			String instanceLocationWithConfig = variableInitializer.getInstancePath();
			if(instanceLocationWithConfig.equalsIgnoreCase(instanceFullQualifiedName.toString())) {

				String instanceTemplateName = instance.getPouName();
				IBackendInstanceTemplate variableInitializerInstanceTemplate = (IBackendInstanceTemplate) mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instanceTemplateName);
				IBackendInitializerTemplate variableConfigurationTemplate = (IBackendInitializerTemplate) mscAlignedData.getInitializers().getInstanceTemplateByName(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString());

				if(variableInitializerInstanceTemplate != null && variableConfigurationTemplate != null) {
					// try to find an instance object within the pou instance that is associated with the current variable initializer
					String initializedLocalName = variableInitializer.getLocalName();
					IBackendInstanceObject variableInitializerInstanceObject = (IBackendInstanceObject) variableInitializerInstanceTemplate.getInstanceObjectByName(initializedLocalName);
					IBackendInitializerObject instanceConfigInitializerObject = (IBackendInitializerObject) variableConfigurationTemplate.getInitializerObjectByName(instanceLocationWithConfig + "." + initializedLocalName);					

					// try to find an initializer object in the instance configuration template based on the instance location and the name from the variable initializer
					if(variableInitializerInstanceObject != null && instanceConfigInitializerObject != null) {

						// extract initializer values
						long initializerOffset = variableInitializerInstanceObject.getOffset();
						long initializerSize = variableInitializerInstanceObject.getSize();
						// The configured initializer must occupy exactly the bytes of the POU
						// variable. Otherwise the RAM image would be shifted.
						if(initializerSize == instanceConfigInitializerObject.getSize()) {
							String fullyQualifiedVariableName = instanceConfigInitializerObject.getElementName();

							String initializerData = "";
							if(instanceConfigInitializerObject.isLeaf()) {
								String initialValue = instanceConfigInitializerObject.getValue();

								ETypeData eTypeData = instanceConfigInitializerObject.getTypeEnum();
								Number castedInitialValue = StringValueHandler.stringToNumber(eTypeData,initialValue);
								initializerData = toIntelHex(instanceConfigInitializerObject.getSize(), castedInitialValue);
							} else {
								IBackendInitializerTemplate _template = (IBackendInitializerTemplate) mscAlignedData.getInitializers().getInstanceTemplateByName(fullyQualifiedVariableName);

								if(_template != null) {
									initializerData = getInitializerHex(mscAlignedData, _template);
								} else {
									throw new InternalCompilerBackendException(String.format("Template %s not found", fullyQualifiedVariableName));
								}
							}

							// build ram variables and save them in the list
							IRamVariable ramVariable = new RamVariable(initializerOffset, initializerSize, initializerData);
							// Keys are lower-cased. A second initializer for the same variable
							// replaces the first while keeping its original position in the map.
							ramVariableList.put((instance.getFullQualifiedInstanceName()+"."+initializedLocalName).toLowerCase(), ramVariable);
						} else {
							throw new InternalCompilerBackendException("Size of template is not equal the size of the initializer!");
						}
					} else {
						throw new InternalCompilerBackendException("The instance object or the initializer object is null!");
					}
				} else {
					throw new InternalCompilerBackendException("The instance template or the initializer template is null!");
				}
			}
		}

		return ramVariableList;
	}

	/**
	 * This method returns the bytes of the initializer object as a hexadecimal string in intel hex format.
	 * 
	 * @param mscAlignedData	The {@link IMscAlignedData}.
	 * @param varConfigTemplate	An {@link IBackendInitializerTemplate} from the var configuration.
	 * 
	 * @return A string representing the initializer data in hex format.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private String getInitializerHex(IMscAlignedData mscAlignedData, IBackendInitializerTemplate varConfigTemplate) throws InternalCompilerBackendException {
		String initializerDataHex = null;
		ArrayList<Integer> initializerDataBytes;
		IBackendInstanceTemplateList initializers = mscAlignedData.getInitializers();
		// visit the template and build the bytes
		ILnsInstanceTemplateWalker lnsInstanceTemplateWalker = null;
		InitBufferVisitor initializerVisitor = new InitBufferVisitor(varConfigTemplate, backendTypes);
		varConfigTemplate.acceptWalker((lnsInstanceTemplateWalker = new LnsInstanceTemplateWalker(initializerVisitor, initializers)));
		// get the result from the initializer visitor and store it into a byte buffer
		ByteBuffer initializerByteBuffer = initializerVisitor.getBuffer();

		// if the buffer is not empty
		if(initializerByteBuffer != null && initializerByteBuffer.hasArray()) {
			// convert the byte buffer to an array
			byte[] initializerBytes = initializerByteBuffer.array();

			// put the converted byte buffer into a list of integers
			int numberOfBytes = initializerBytes.length;
			initializerDataBytes = new ArrayList<Integer>(numberOfBytes);
			for(int i = 0; i < numberOfBytes; i++) {
				// The cast keeps the sign, so a byte 0xFF becomes -1 in the list.
				initializerDataBytes.add((int) initializerBytes[i]);
			}

			// create the hex string from the initializer bytes
			try {
				initializerDataHex = Hex2IntelConv.makeIntelHexString(initializerDataBytes, false);
			} catch (UnsupportedEncodingException e) {
				throw new InternalCompilerBackendException("Cannot convert initializer data to intel hex format");
			}
		} else {
			throw new InternalCompilerBackendException("No initializer data available");
		}

		return initializerDataHex;
	}

	/**
	 * Builds a list of {@link IRamVariable} from function blocks and pointers.
	 * 
	 * @param instanceTable		The {@link IFlatInstanceTable}.
	 * @param instance			The {@link IFlatInstance}.
	 * 
	 * @return The list of {@link IRamVariable}.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<IRamVariable> getChildRamVariables(IFlatInstanceTable instanceTable, IFlatInstance instance) throws InternalCompilerBackendException {
		List<IRamVariable> ramVariables = new ArrayList<IRamVariable>();
		long instanceNumber = instance.getInstanceNumber();
		// All instances are scanned for every parent, so this is quadratic in the instance count.
		// Only direct children match, because grandchildren carry a different parent number.
		for(IFlatInstance _instance : instanceTable.getInstances()) {
			if(_instance.getParentInstanceNumber() == instanceNumber) {
				// A child's code index is written as 4 bytes, 4 bytes after the child's offset in
				// its parent. For example, a child at offset 16 yields a RAM variable at 20 with
				// size 4.
				long offset = _instance.getOffsetInParentInstance() + 4L;
				long size = 4L;
				String data;
				try {
					data = Hex2IntelConv.makeIntelHexString(_instance.getCodeIndex(), backendTypes.getByteOrder(), false);
				} catch (UnsupportedEncodingException e) {
					throw new InternalCompilerBackendException("Cannot convert codeIndex to intel hex format");
				}
				IRamVariable childRamVariable = new RamVariable(offset, size, data);
				ramVariables.add(childRamVariable);
			}
		}
		return ramVariables;
	}

	/**
	 * This is a helper method to convert a number to an intel hex string.
	 * 
	 * @param size	The size of the number in bytes.
	 * @param number The number that's converted.
	 * @return The number as an intel hex string.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private String toIntelHex(long size, Number number) throws InternalCompilerBackendException {
		String hexNumber = null;
		try {
			// the size determines the hex conversion of the number
			switch((int) size) {
			case 1:
				// byteValue keeps only the low 8 bits.
				hexNumber = Hex2IntelConv.makeIntelHexString(number.byteValue(), false);
				break;
			case 2:
				hexNumber = Hex2IntelConv.makeIntelHexString(number.intValue(), backendTypes.getByteOrder(), false);
				break;
			case 4:
				if(number instanceof Double) {
					Float floatNumber = number.floatValue(); 
					hexNumber = Hex2IntelConv.makeIntelHexString(floatNumber, backendTypes.getByteOrder(), false);
				} else if(number instanceof Long) {
					hexNumber = Hex2IntelConv.makeIntelHexString(number.longValue(), backendTypes.getByteOrder(), false);
				}
				break;
			case 8:
				if(number instanceof BigInteger) {
					hexNumber = Hex2IntelConv.makeIntelHexString((BigInteger) number, backendTypes.getByteOrder(), false);
				} else if(number instanceof Long) {
					BigInteger bigIntegerNumber = new BigInteger(number.toString());
					hexNumber = Hex2IntelConv.makeIntelHexString(bigIntegerNumber, backendTypes.getByteOrder(), false);
				} else if(number instanceof BigDecimal) {
					throw new InternalCompilerBackendException("Big Decimal Floating point values currently not supported");
				} else if(number instanceof Double) {
					hexNumber = Hex2IntelConv.makeIntelHexString((Double) number, backendTypes.getByteOrder(), false);
				}
				break;
			default:
				break;
			}

			return hexNumber;
		} catch (UnsupportedEncodingException e) {
			throw new InternalCompilerBackendException("Cannot convert codeIndex to intel hex format");
		}
	}

	/**
	 * This method iterates through the pointer offsets that exists in the instance configuration
	 * and builds the list of corresponding global references
	 * @param mscAlignedData 			The Msc Aligned data
	 * @param instanceConfiguration The instance configuration
	 * @param instance			 The instance with the pointer that points to a global variable
	 * @param instancePath 			The path of the instance
	 * @return A list of global references
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<IGlobalReference> getPointerGlobalReferences(IMscAlignedData mscAlignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance instance, String instancePath) throws InternalCompilerBackendException {
		List<IGlobalReference> globalReferenceList = new ArrayList<IGlobalReference>();
		for(IExternalReference pointerOffset : instanceConfiguration.getPointerOffsets()) {
			// The comparison is case-insensitive against the dot-separated instance name.
			if(instance.getDotSeperatedQualifiedInstanceName().equalsIgnoreCase(pointerOffset.getInstancePath())) {
				// INPUT and OUTPUT locations resolve against the consumption and production areas.
				// Every other location is looked up in the global variables.
				if(pointerOffset.getMemoryLocation()==LocationTypeEnum.INPUT_LOCATION || pointerOffset.getMemoryLocation()==LocationTypeEnum.OUTPUT_LOCATION) {
					globalReferenceList.addAll(getIoGlobalReferences(mscAlignedData,pointerOffset,instance,instancePath));
				} else {
					globalReferenceList.addAll(getGlobalVariableReferences(mscAlignedData,pointerOffset,instance,instancePath));
				}
			}
		}
		return globalReferenceList;
	}

	/**
	 * Iterates through the list of the global references and the consumption and production template to build the references for the IO 
	 * @param mscAlignedData 			The Msc Aligned data
	 * @param pointerOffset 			The pointer offset that corresponding to a variable that is defines as a INPUT_LOCATION / OUTPUT_LOCATION
	 * @param instance			 The instance with the pointer that points to a IO variable
	 * @param instancePath 					The path of the instance
	 * @return A list of global references
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<IGlobalReference> getIoGlobalReferences(IMscAlignedData mscAlignedData, IExternalReference pointerOffset, IFlatInstance instance, String instancePath) throws InternalCompilerBackendException {
		List<IGlobalReference> globalReferenceList = new ArrayList<IGlobalReference>();

		//Find the reference in the instance template  	
		IInstanceTemplate instanceTemplate = mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
		IBackendInstanceObject instanceObject = (IBackendInstanceObject) instanceTemplate.getInstanceObjectByName(pointerOffset.getLocalName());
		ETypeData eTypeData = instanceObject.getTypeEnum();

		//Here we decide if we're searching in the production template or consumption template
		IBackendInstanceTemplateList<IInstanceTemplate> referenceTemplateList = null;
		IBackendInstanceObject referencedInstanceObject = null;

		if(pointerOffset.getMemoryLocation() == LocationTypeEnum.INPUT_LOCATION){
			referenceTemplateList = mscAlignedData.getConsumptions();
		} else if(pointerOffset.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION){
			referenceTemplateList = mscAlignedData.getProductions();
		} else {
			throw new InternalCompilerBackendException("the reference \""+pointerOffset.getReferencedName()+"\" has not the expected location!");
		}

		//Iteration through all instance templates and look for a corresponding element
		Collection<IInstanceTemplate> elements = referenceTemplateList.getElements();
		Iterator<IInstanceTemplate> referenceTemplateIter = elements.iterator();

		//The production / consumption must not be empty
		if(referenceTemplateIter == null){
			throw new InternalCompilerBackendException("There's an reference, but no production or consumption is found for the reference \""+pointerOffset.getReferencedName()+"\"!");
		} 

		IInstanceTemplate referenceTemplate = null;
		IBackendInstanceObject tempObject;
		String attributeElementName = "";

		//Every element has to be checked.
		
		// if there is a struct or an array, we have to search for the last nested object that corresponds to the reference and we need to append
		// its name when searching in the templates
		if(eTypeData == ETypeData.STRUCT || eTypeData == ETypeData.ARRAY) {
			// For struct or array pointers, the nested element path is appended to the referenced
			// name before the search.
			attributeElementName = buildElementPath(instanceObject, mscAlignedData.getDefaultTemplates());
		}

		while(referenceTemplateIter.hasNext()){
			referenceTemplate = referenceTemplateIter.next();

			//the global_production0 template is skipped
			if(referenceTemplate.getName().equals(GLOBAL_PRODUCTION_TEMPLATE_NAME)){
				continue;
			}

			//Find the reference in the Instance templates until the variable name equality is found
			tempObject = (IBackendInstanceObject) referenceTemplate.getInstanceObjectByName(instancePath + "." + pointerOffset.getReferencedName() + attributeElementName);

			if(tempObject != null){
				referencedInstanceObject = tempObject;
				break;
			} else {
				tempObject = (IBackendInstanceObject) referenceTemplate.getInstanceObjectByName(pointerOffset.getReferencedName() + attributeElementName);

				if(tempObject != null){
					referencedInstanceObject = tempObject;
					break;
				}
			}
		}

		// If no template holds the referenced name, no reference is produced and nothing is
		// thrown.
		if(referencedInstanceObject != null){	
			//The global reference object is build only if the instanceObject refers to an existing external variable.
			long refOffset = referencedInstanceObject.getOffset();
			long eleOffset = instanceObject.getOffset();
			IGlobalReference globalReference = new GlobalReference(refOffset,eleOffset);
			globalReferenceList.add(globalReference);

			//If the IO value is an output we have to create an additional global reference for the mirrored variable
			if(pointerOffset.getMemoryLocation() == LocationTypeEnum.OUTPUT_LOCATION){
				// The mirror copy lies after the global, consumption and production areas, so its
				// offset is the referenced offset plus their three sizes. For example, offset 8
				// with sizes 100, 40 and 60 gives 208. The second target is stored 4 bytes after
				// the first one in the same pointer object.
				refOffset = referencedInstanceObject.getOffset()+mscAlignedData.getGlobalTemplates().getSize()+mscAlignedData.getConsumptions().getSize()+mscAlignedData.getProductions().getSize();
				eleOffset = instanceObject.getOffset()+4;

				globalReference = new GlobalReference(refOffset,eleOffset);
				globalReferenceList.add(globalReference);
			}
		}

		return globalReferenceList;
	}
	
	/**
	 * Builds the element path of an object that has a STRUCT or ARRAY type. 
	 * 
	 * @param elementObject The object that is of type ARRAY or STRUCT.
	 * 
	 * @param templateList The backend instance template list.
	 * 
	 * @return The element path of an object.
	 */
	private String buildElementPath(IInstanceObject elementObject, IBackendInstanceTemplateList<IInstanceTemplate> templateList) {
		//now reconstruct the path
		StringBuffer sb = new StringBuffer();
		boolean isVariableFoundByTemplateSearch = false;
		boolean isArrayObjectFollowedByRedefinedReference = false;
		boolean isLastNestedArrayRelevant = false;

		// The loop ends when it reaches a leaf, a non-array and non-struct object, a null first
		// object or a reference name that names no template. Each pass moves elementObject to the
		// first object of the template it refers to.
		do{
			boolean isArrayObject = false;

			//Reconstructing the path:
			//If there is an array object, the corresponding redefined template must be found.
			//If there has another element after the redefined template the relevant available indexes must be found.
			//For each array the last index gives us the concrete reference. The dimensions before refers to the template index.
			if(elementObject.getTypeEnum() == ETypeData.ARRAY){
				isArrayObject = true;
				//For the dimension concatenation only the first array in the path sequence will be fine.
				//(Because for this array the necessary information are saved.)

				if(!isArrayObjectFollowedByRedefinedReference){
					String arrayReferencename = elementObject.getReferenceName(); 
					IInstanceTemplate arrayInstanceTemplate;
					IInstanceObject arrayElementObject;
					do {
						// This lookup uses the combined list built in generateVarConfiguration, so
						// REDEFINED array templates are found whichever aligned-data list they
						// came from. The loop follows REDEFINED templates down to the innermost
						// array, whose ranges are used.
						arrayInstanceTemplate = unclassifiedTemplates.getInstanceTemplateByName(arrayReferencename);
						arrayElementObject = arrayInstanceTemplate.getInstanceObjects().get(0);
						arrayReferencename = arrayElementObject.getReferenceName();
						//If there are nested arrays we need to search for the last one in the nested array sequence, because this one is relevant.
					} while(arrayInstanceTemplate.getTypeEnum() == ETypeData.REDEFINED);

					IRange[] dimension = arrayElementObject.getCount();
					if(dimension.length > 0){
						// Index 0 of the dimension ranges gives the index string that is appended
						// after a dot.
						String indexString = ArrayIndexHandler.getDimStringFromIndex(dimension, 0,false);
						sb.append("."+indexString);
					}
				}
			}

			//Appending a name of the template object to the reference string 
			IInstanceTemplate currentTemplate = templateList.getInstanceTemplateByName(elementObject.getReferenceName());

			if(currentTemplate != null){
				//just take the first object, because there is normally just one.
				elementObject = currentTemplate.getInstanceObjects().get(0);

				if(elementObject != null){

					if(elementObject.isLeaf()){
						isVariableFoundByTemplateSearch = true;
					} else {
						if(elementObject.getTypeEnum() == ETypeData.ARRAY && currentTemplate.getTypeEnum() == ETypeData.REDEFINED ){
							isArrayObjectFollowedByRedefinedReference = true;
						} else {
							// An array that directly follows an array adds no name, because its
							// index was already appended above.
							if ((elementObject.getTypeEnum() != ETypeData.ARRAY || !isArrayObject)){
								sb.append(".");
								sb.append(elementObject.getElementName());
							}
							isArrayObjectFollowedByRedefinedReference = false;
						}

						if((elementObject.getTypeEnum() != ETypeData.ARRAY) && (elementObject.getTypeEnum() != ETypeData.STRUCT)){
							isVariableFoundByTemplateSearch = true;
						}

					}
				} else {
					isVariableFoundByTemplateSearch = true;
				}
			} else {
				isVariableFoundByTemplateSearch = true;
			}
		} while(!isVariableFoundByTemplateSearch);
		
		return sb.toString();
	}

	/**
	 * Iterates through the list of the global references to build the references 
	 * @param mscAlignedData 			The Msc Aligned data
	 * @param pointerOffset 			The pointer offsets for the result of all of the global variables
	 * @param instance			 			The instance with the pointer that points to a global variable
	 * @param instancePath 					The path of the instance
	 * @return A list of global references
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<IGlobalReference> getGlobalVariableReferences(IMscAlignedData mscAlignedData, IExternalReference pointerOffset, IFlatInstance instance, String instancePath) throws InternalCompilerBackendException {
		//Find the instance object where the local name of the reference is saved  	
		IInstanceTemplate globalVarInstanceTemplate = mscAlignedData.getGlobalTemplates().getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		IInstanceObject globalVarInstanceObject = globalVarInstanceTemplate.getInstanceObjectByName(pointerOffset.getLocalName());

		if(globalVarInstanceObject == null){
			throw new InternalCompilerBackendException("Cannot resolve the global reference of \""+pointerOffset.getReferencedName()+"\"!");
		}

		return buildGlobalReferences(InstanceDataConverter.castInstanceObject(globalVarInstanceObject), mscAlignedData, pointerOffset, instance);
	}

	/**
	 * Builds the references
	 * @param globalInstanceObject 			The global instance object
	 * @param mscAlignedData 			The Msc Aligned data
	 * @param pointerOffset 			The pointer offsets for the result of the global variables
	 * @param instance			 			The instance with the pointer that points to a global variable
	 * @return A list of global references
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<IGlobalReference> buildGlobalReferences(IBackendInstanceObject globalInstanceObject, IMscAlignedData mscAlignedData, IExternalReference pointerOffset, IFlatInstance instance) throws InternalCompilerBackendException {
		List<IGlobalReference> globalReferenceList = new ArrayList<IGlobalReference>();
		IInstanceTemplate instanceTemplate = mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
		IBackendInstanceObject pointerOffsetObject = InstanceDataConverter.castInstanceObject(instanceTemplate.getInstanceObjectByName(pointerOffset.getLocalName()));

		long refOffset = globalInstanceObject.getOffset();
		long eleOffset = pointerOffsetObject.getOffset();

		//The mirror object must be changed in the same way as the original object. 
		//This means that the reference must be the same as the ramelement with a global reference. 
		IGlobalReference globalReference = new GlobalReference(refOffset,eleOffset);
		globalReferenceList.add(globalReference);
		//Set up the mirror reference
		refOffset += mscAlignedData.getGlobalTemplates().getSize()+mscAlignedData.getConsumptions().getSize()+mscAlignedData.getProductions().getSize();
		eleOffset +=4;

		globalReference = new GlobalReference(refOffset,eleOffset);
		globalReferenceList.add(globalReference);

		return globalReferenceList;
	}

	/**
	 * The comparison is case-insensitive. The first match is returned, or null when none matches.
	 */
	private IFlatInstance findInstanceByPath(IFlatInstanceTable instanceTable, String instancePath){
		IFlatInstance convertedInstance = null;

		for(IFlatInstance _instance : instanceTable.getInstances()){
			if(_instance.getDotSeperatedQualifiedInstanceName().equalsIgnoreCase(instancePath)){
				convertedInstance = _instance;
				break;
			}
		}

		return convertedInstance;
	}

	/**
	 * This method returns the list of NV variables for the global resource.
	 * 
	 * @param mscAlignedData The {@link IMscAlignedData}.
	 * @param instanceConfiguration The {@link IInstanceConfigurationList}.
	 * @param instance The global {@link IFlatInstance}.
	 * @param instancePath The path to the instance.
	 * 
	 * @return A list of NV variables.
	 * 
	 * @throws InternalCompilerBackendException if an error occurs
	 */
	private List<INVVariable> getGlobalNVVariables(IMscAlignedData mscAlignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance instance, String instancePath) throws InternalCompilerBackendException {
		// Global NV variables use the global-variables template and initializer, with no RAM
		// override.
		IInstanceTemplate instanceTemplate = mscAlignedData.getGlobalTemplates().getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		IInitializerTemplate initializerTemplate = mscAlignedData.getInitializers().getInstanceTemplateByName(PredefinedTemplateNames.GLOBAL_VARIABLES.toString());
		List<INVVariable> nvVariables = collectNVVariables(mscAlignedData, instanceTemplate, initializerTemplate, instance, true, false, null);
		return nvVariables;
	}

	/**
	 * This method returns the list of NV variables for the instance.
	 * 
	 * @param mscAlignedData The {@link IMscAlignedData}.
	 * @param instanceConfiguration The {@link IInstanceConfigurationList}.
	 * @param instance The {@link IFlatInstance}.
	 * @param instancePath The path to the instance.
	 * @param isUnderFbInstance True, if the instance is under an FB instance.
	 * @param ramVariableMap The {@link IRamVariable} for the instance.
	 * 
	 * @return A list of NV variables.
	 * 
	 * @throws InternalCompilerBackendException if an error occurs
	 */
	private List<INVVariable> getInstanceNVVariables(IMscAlignedData mscAlignedData, IInstanceConfigurationList instanceConfiguration, IFlatInstance instance, String instancePath, boolean isUnderFbInstance, LinkedHashMap<String,IRamVariable> ramVariableMap) throws InternalCompilerBackendException {
		IInstanceTemplate instanceTemplate = mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instance.getPouName());
		IInitializerTemplate initializerTemplate = mscAlignedData.getInitializers().getInstanceTemplateByName(instance.getPouName());
		List<INVVariable> nvVariables = collectNVVariables(mscAlignedData, instanceTemplate, initializerTemplate, instance, false, isUnderFbInstance, ramVariableMap);
		return nvVariables;
	}

	/**
	 * This method collects NV variables from the list of template objects.
	 * 
	 * @param mscAlignedData The {@link IMscAlignedData}.
	 * @param instanceTemplate The {@link IInstanceTemplate} used to locate the pointer type objects.
	 * @param initializerTemplate The {@link IInitializerTemplate} used to gather the created template.
	 * @param instance The {@link IFlatInstance}. 
	 * @param isGlobalVar True, if the variable is a global one, false otherwise.
	 * @param isUnderFbInstance True, if the variable is under an FB instance, false otherwise.
	 * @param ramVariableMap A map containing {@link IRamVariable} for the instance.
	 * 
	 * @return A list of NV variables.
	 * 
	 * @throws InternalCompilerBackendException In case of an error.
	 */
	private List<INVVariable> collectNVVariables(IMscAlignedData mscAlignedData, IInstanceTemplate instanceTemplate, IInitializerTemplate initializerTemplate, IFlatInstance instance, boolean isGlobalVar, boolean isUnderFbInstance, LinkedHashMap<String,IRamVariable> ramVariableMap) throws InternalCompilerBackendException {
		List<INVVariable> nvVariables = new ArrayList<INVVariable>();
		List<IInstanceObject> instanceObjectsList = instanceTemplate.getInstanceObjects();

		// Function pointers, accumulators and non-variable symbols never become NV variables.
		for(IInstanceObject instanceObject : instanceObjectsList) {
			// ignore function references
			// ignore accumulator and other temp variables
			if(instanceObject.getTypeEnum() != ETypeData.FCT_PTR &&
					instanceObject.getTypeEnum() != ETypeData.ACCUMULATOR &&
					isVariableSymbol(instanceObject)) {

				// check if NV variable
				StorageClassEnum storageClass = instanceObject.getStorageClass();
				boolean isIoLocationVariable = instanceObject.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION || instanceObject.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION;
				boolean isNvVariable =	(storageClass == StorageClassEnum.PERSISTENT 		|| 
						storageClass == StorageClassEnum.RETAIN 				|| 
						storageClass == StorageClassEnum.RETAIN_PERSISTENT);

				// non IO location variables inside an FB are handled as NV variables too
				if(isNvVariable || (isUnderFbInstance && !isIoLocationVariable)) {
					// FB pointers produce no NV entry. They only record the FB path, and nested
					// FBs are skipped because the outer path already covers them as a prefix.
					if(instanceObject.getTypeEnum() == ETypeData.FB_PTR) {
						// gather all function block instance names
						if(!isUnderFbInstance) {
							String fbInstancePath = instance.getFullQualifiedInstanceName() + "." + instanceObject.getElementName();
							fbInstancePaths.add(fbInstancePath);
						}
					} else {
						IBackendInstanceObject instance_object = InstanceDataConverter.castInstanceObject(instanceObject);

						IBackendInitializerObject backendInitializerObject = InstanceDataConverter.castInitializerObject(initializerTemplate.getInitializerObjectByName(instanceObject.getElementName()));

						LOG.info(String.format("Found NV Variable: %s", instanceObject.getElementName()));

						String variableNamePrefix = instance.getFullQualifiedInstanceName() + ".";

						// Globals get "var_global:" between the instance name and the variable.
						// For example, instance "r" and variable "x" give "r.var_global:x".
						if(isGlobalVar) {
							variableNamePrefix += "var_global:";
						}

						String variableName = variableNamePrefix + instance_object.getElementName();

						String typeDataName = instance_object.getReferenceName();
						if(instance_object.getTypeEnum() == ETypeData.ARRAY) {
							ArrayIndexVisitor arrayIndexVisitor = getArrayIndexVisitor(mscAlignedData, instance_object);
							// Arrays get their index suffix appended to the name, and their
							// element type comes from the index visitor.
							variableName += arrayIndexVisitor.getIndices();
							typeDataName = arrayIndexVisitor.getType();
						} else if(instance_object.getTypeEnum() == ETypeData.STRUCT) {
							IInstanceTemplate instanceTemplate_ = mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instance_object.getReferenceName());
							if(instanceTemplate_ != null) {
								typeDataName = instanceTemplate_.getName().toLowerCase();
							} else {
								throw new InternalCompilerBackendException(String.format("Template %s not found", backendInitializerObject.getElementName()));
							}
						}

						// We have to get the initializer data for this entry
						String initialValueHex = "";
						if(backendInitializerObject.isLeaf()) {
							String value = backendInitializerObject.getValue();
							ETypeData eTypeData = backendInitializerObject.getTypeEnum();
							// For leaves the type name comes from the initializer, overriding the
							// reference name and the struct or array type set above.
							typeDataName = eTypeData.getName();
							Number castedInitialValue = StringValueHandler.stringToNumber(eTypeData, value);
							initialValueHex = toIntelHex(backendInitializerObject.getSize(), castedInitialValue);
						} else {
							// the type of the variable is used to find the corresponding initializer
							IBackendInitializerTemplate _template = (IBackendInitializerTemplate) mscAlignedData.getInitializers().getInstanceTemplateByName(backendInitializerObject.getReferenceName());

							if(_template != null) {
								initialValueHex = getInitializerHex(mscAlignedData, _template);
							} else {
								throw new InternalCompilerBackendException(String.format("Template %s not found", backendInitializerObject.getElementName()));
							}
						}

						// if there is a ram variable, we have to take its value
						if(ramVariableMap != null) {
							String nvVariableKey = instance.getFullQualifiedInstanceName() + "." + instanceObject.getElementName();
							IRamVariable ramVariable = ramVariableMap.get(nvVariableKey.toLowerCase());

							if(ramVariable != null) {
								String ramVaribleData = ramVariable.getData();
								// The VAR_CONFIG data replaces the NV initializer only when both
								// hex strings have the same length, which means the same byte
								// count in the same encoding. A mismatch aborts instead of writing
								// data of the wrong size.
								if(initialValueHex.length() == ramVaribleData.length()) {
									initialValueHex = ramVariable.getData();
								} else {
									throw new InternalCompilerBackendException(String.format("Unable to replace NV initializer data '%s' with data of VAR_CONFIG", nvVariableKey));
								}
							}
						}

						// NV Variables under an FB instance have to be defined as RETAIN_PERSISTENT
						StorageClassEnum adjustedStorageClass = instance_object.getStorageClass();
						// This keeps the storage class consistent with the rule above that
						// variables under an FB are NV.
						if(isUnderFbInstance && adjustedStorageClass != StorageClassEnum.RETAIN_PERSISTENT) {
							adjustedStorageClass = StorageClassEnum.RETAIN_PERSISTENT;
						}

						INVVariable nvVariable = new NVVariable(variableName, typeDataName, initialValueHex, instance_object.getOffset(), instance_object.getSize(), adjustedStorageClass);					    
						nvVariables.add(nvVariable);
					}
				}
			}
		}

		return nvVariables;
	}

	/**
	 * Checks if an instance object is a variable or not.
	 * 
	 * @param instanceObject The instance object to check.
	 * 
	 * @return True, if the instance object is a variable, false otherwise.
	 */
	private boolean isVariableSymbol(IInstanceObject instanceObject) {
		// Only local, input, output and the three global symbol classes count as variables.
		return instanceObject.getSymbolClass() == SymbolClassEnum.LOCAL   || 
				instanceObject.getSymbolClass() == SymbolClassEnum.INPUT   || 
				instanceObject.getSymbolClass() == SymbolClassEnum.OUTPUT  || 
				instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL || 
				instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL_POU || 
				instanceObject.getSymbolClass() == SymbolClassEnum.GLOBAL_RES;
	}

	/**
	 * Gets the array index visitor of an instance object.
	 * 
	 * @param mscAlignedData The {@link IMscAlignedData}.
	 * @param instanceObject The {@link IInstanceObject}.
	 * 
	 * @return The array index visitor of the instance object.
	 * 
	 * @throws InternalCompilerBackendException In case of an error. 
	 */
	private ArrayIndexVisitor getArrayIndexVisitor(IMscAlignedData mscAlignedData, IBackendInstanceObject instanceObject) throws InternalCompilerBackendException {
		// we should expect to hold an array
		IInstanceTemplate arrayTemplate = mscAlignedData.getDefaultTemplates().getInstanceTemplateByName(instanceObject.getReferenceName());
		ArrayIndexVisitor indexVisitor;

		if(arrayTemplate != null) {
			ILnsInstanceTemplateWalker lnsInstanceTemplateWalker = null;

			indexVisitor = new ArrayIndexVisitor();
			// The walk resolves nested templates through the default templates only.
			arrayTemplate.acceptWalker((lnsInstanceTemplateWalker = new LnsInstanceTemplateWalker(indexVisitor, mscAlignedData.getDefaultTemplates())));
		} else {
			throw new InternalCompilerBackendException(String.format("Template %s not found", instanceObject.getElementName()));
		}

		return indexVisitor;
	}
}
