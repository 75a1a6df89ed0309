package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.EErrorReaction;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ESystemErrorCodeList;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.ErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;
import com.dravera.ssp.compiler.constants.EMemoryLocation;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.TypeEnumeration;

import java.util.List;

/**
 * The Class ComputeAndAddOffsetICode.
 */
public class ComputeAndAddOffsetICode extends AddOffsetIcode implements IErrorSystemFunctionProvider {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 7946979492060990270L;
	/** The Constant PARAM_IS_ELEMENTARY_TYPE. */
	private static final String PARAM_IS_ELEMENTARY_TYPE = "isElementaryType";
	/** The Constant PARAM_IDT_NAME_OF_ELEMENT_TYPE. */
	private static final String PARAM_IDT_NAME_OF_ELEMENT_TYPE = "idtNameOfElementType";
	/** The Constant PARAM_ELEMENT_TYPE. */
	private static final String PARAM_ELEMENT_TYPE = "elementType";
	/** The Constant PARAM_IDO_NAME. */
	private static final String PARAM_IDO_NAME = "idoName";
	/** The Constant PARAM_IDT_NAME. */
	private static final String PARAM_IDT_NAME = "idtName";
	/** The Constant PARAM_MEMORY_LOCATION. */
	private static final String PARAM_MEMORY_LOCATION = "memoryLocation";
	/** The Constant PARAM_MIN_BOUND. */
	private static final String PARAM_MIN_BOUND = "minBound";
	/** The Constant PARAM_MAX_BOUND. */
	private static final String PARAM_MAX_BOUND = "maxBound";
	/** The Constant PARAM_OFFSET_TYPE. */
	private static final String PARAM_OFFSET_TYPE = "offsetType";
	/** The Constant PARAM_ERROR_SYSTEM_FUNCTION. */
	private static final String PARAM_ERROR_SYSTEM_FUNCTION = "errorSystemFunction";
	/** The Constant PARAM_ERROR_REACTION. */
	private static final String PARAM_ERROR_REACTION = "errorReaction";
	/** The Constant PARAM_MULTIPLIER. */
	private static final String PARAM_MULTIPLIER = "multiplier";
	/** The array out of bounds max error. */
	public final ESystemErrorCodeList arrayOutOfBoundsMaxError = ESystemErrorCodeList.ARRAY_OUT_OF_BOUNDS_MAX_ERROR;
	/** The array out of bounds min error. */
	public final ESystemErrorCodeList arrayOutOfBoundsMinError = ESystemErrorCodeList.ARRAY_OUT_OF_BOUNDS_MIN_ERROR;
	/** The error system function. */
	private final IErrorSystemFunctionModel errorSystemFunction;
	/** Whether the element type is an elementary data type. */
	private boolean elementaryType;
	/** The element type of the array. */
	private TypeEnumeration elementType;
	/** The name of the element data type. */
	private String idtNameOfElementType;
	/** The offset type. */
	private TypeEnumeration offsetType = TypeEnumeration.WORD;
	/** The multiplier. */
	private int multiplier;
	/** The max bound. */
	private int maxBound;
	/** The min bound. */
	private int minBound;
	/** The element size. */
	private long elementSize;
	/** The value offset. */
	private long valueOffset;
	/** The stack size. */
	private long stackSize;
	/** The name of the datatype. */
	private String idtName;
	/** The name of the data object. */
	private String idoName;
	/** The memory location. */
	private EMemoryLocation memoryLocation;

	/**
	 * Instantiates a new compute and add offset icode.
	 */
	public ComputeAndAddOffsetICode() {
		// Leaves both type names null, the location HEAP and the element type UNDEFINED.
		// elementSize, valueOffset and stackSize are never written by addParameters, so they stay
		// 0 after a parameter round trip.
		this(null, null, EMemoryLocation.HEAP, TypeEnumeration.UNDEFINED);
		this.elementaryType = false;
		this.idtNameOfElementType = null;
		this.elementType = TypeEnumeration.UNDEFINED;
	}

	/**
	 * Instantiates a new compute and add offset icode.
	 *
	 * @param idtNameOfElementType
	 *            the idt name of the element type
	 * @param idtName
	 *            the idt name
	 * @param idoName
	 *            the ido name
	 * @param memoryLocation
	 *            the memory location
	 * @param offsetType
	 *            the offset type
	 */
	public ComputeAndAddOffsetICode(final String idtNameOfElementType, final String idtName, final String idoName,
			final EMemoryLocation memoryLocation, final TypeEnumeration offsetType) {
		// Element type given by name: the element is not elementary and elementType stays
		// UNDEFINED.
		this(idtName, idoName, memoryLocation, offsetType);
		this.elementaryType = false;
		this.idtNameOfElementType = idtNameOfElementType;
		this.elementType = TypeEnumeration.UNDEFINED;
	}

	/**
	 * Instantiates a new compute and add offset icode.
	 *
	 * @param elementType
	 *            the elementary element type
	 * @param idtName
	 *            the idt name
	 * @param idoName
	 *            the ido name
	 * @param memoryLocation
	 *            the memory location
	 * @param offsetType
	 *            the offset type
	 */
	public ComputeAndAddOffsetICode(final TypeEnumeration elementType, final String idtName, final String idoName,
			final EMemoryLocation memoryLocation, final TypeEnumeration offsetType) {
		// Elementary element: the type is held in elementType and the element type name is left
		// empty rather than null.
		this(idtName, idoName, memoryLocation, offsetType);
		this.elementaryType = true;
		this.idtNameOfElementType = "";
		this.elementType = elementType;
	}

	/**
	 * Instantiates a new compute and add offset icode.
	 *
	 * @param idtName
	 *            the idt name
	 * @param idoName
	 *            the ido name
	 * @param memoryLocation
	 *            the memory location
	 * @param offsetType
	 *            the offset type
	 */
	private ComputeAndAddOffsetICode(final String idtName, final String idoName, final EMemoryLocation memoryLocation,
			final TypeEnumeration offsetType) {
		// Every public constructor runs this first and then sets the element fields.
		super(offsetType);
		this.icodeType = EICodeTypes.COMPUTE_AND_ADD_OFFSET;
		this.idoName = idoName;
		this.idtName = idtName;
		this.memoryLocation = memoryLocation;
		// Overwrites the WORD field initializer, so WORD never survives construction.
		// setOffsetType later changes only this field, not what was passed to super(offsetType).
		this.offsetType = offsetType;
		// Bounds start at 0 and the multiplier at 1 until the setters or setParameter replace
		// them.
		this.maxBound = 0;
		this.minBound = 0;
		this.multiplier = 1;

		// The model takes getCodePoint() once, here, with UNDEFINED_ERROR and STOP. The field is
		// final, so setParameter updates the model in place instead of replacing it.
		this.errorSystemFunction = new ErrorSystemFunctionModel(
				ESystemFunctionList.X_RPL_SYSTEMFUNCTIONS_U32ERROR, ESystemErrorCodeList.UNDEFINED_ERROR,
				EErrorReaction.STOP, this.getCodePoint());
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		// Double dispatch: the visitor picks the handler for this icode type.
		visitor.visitComputeAndAddOffsetICode(this);
	}

	/**
	 * Gets the error system function.
	 *
	 * @return the error system function
	 */
	@Override
	public IErrorSystemFunctionModel getErrorSystemFunction() {
		return this.errorSystemFunction;
	}

	/**
	 * Gets the element type.
	 *
	 * @return the element type
	 */
	public TypeEnumeration getElementType() {
		return this.elementType;
	}

	/**
	 * Sets the element type.
	 *
	 * @param elementType
	 *            the new element type
	 */
	public void setElementType(TypeEnumeration elementType) {
		this.elementType = elementType;
	}

	/**
	 * Gets the name of the element data type.
	 *
	 * @return the idt name of the element type
	 */
	public String getIdtNameOfElementType() {
		return this.idtNameOfElementType;
	}

	/**
	 * Sets the name of the element data type.
	 *
	 * @param idtNameOfElementType
	 *            the name of the element data type
	 */
	public void setIdtNameOfElementType(final String idtNameOfElementType) {
		this.idtNameOfElementType = idtNameOfElementType;
	}

	/**
	 * Gets the name of the data type.
	 *
	 * @return the idt name
	 */
	public String getIdtName() {
		return this.idtName;
	}

	/**
	 * Sets the name of the data type.
	 *
	 * @param idtName
	 *            the idt name
	 */
	public void setIdtName(final String idtName) {
		this.idtName = idtName;
	}

	/**
	 * Gets the name of the data object.
	 *
	 * @return the ido name
	 */
	public String getIdoName() {
		return this.idoName;
	}

	/**
	 * Sets the name of the data object.
	 *
	 * @param idoName
	 *            the ido name
	 */
	public void setIdoName(final String idoName) {
		this.idoName = idoName;
	}

	/**
	 * Gets the memory location.
	 *
	 * @return the memory location
	 */
	public EMemoryLocation getMemoryLocation() {
		return this.memoryLocation;
	}

	/**
	 * Sets the memory location.
	 *
	 * @param memoryLocation
	 *            the memory location
	 */
	public void setMemoryLocation(final EMemoryLocation memoryLocation) {
		this.memoryLocation = memoryLocation;
	}

	/**
	 * Gets the offset type.
	 *
	 * @return the offset type
	 */
	public TypeEnumeration getOffsetType() {
		return this.offsetType;
	}

	/**
	 * Sets the offset type.
	 *
	 * @param offsetType
	 *            the new offset type
	 */
	public void setOffsetType(final TypeEnumeration offsetType) {
		this.offsetType = offsetType;
	}

	/**
	 * Checks if the element type is an elementary data type.
	 *
	 * @return true, if the element type is an elementary data type
	 */
	public boolean isElementaryType() {
		return this.elementaryType;
	}

	/**
	 * Gets the max bound.
	 *
	 * @return the max bound
	 */
	public int getMaxBound() {
		return this.maxBound;
	}

	/**
	 * No check ties maxBound to minBound; min greater than max is accepted.
	 */
	@Override
	public void setMaxBound(final int maxBound) {
		this.maxBound = maxBound;
	}

	/**
	 * Gets the min bound.
	 *
	 * @return the min bound
	 */
	public int getMinBound() {
		return this.minBound;
	}

	@Override
	public void setMinBound(final int minBound) {
		this.minBound = minBound;
	}

	@Override
	public int getMultiplier() {
		return this.multiplier;
	}

	/**
	 * Any int is accepted, including 0 and negative values.
	 */
	@Override
	public void setMultiplier(final int multiplier) {
		this.multiplier = multiplier;
	}

	/**
	 * Numbering continues after the superclass entries. The add order fixes each parameter's
	 * number. elementType, memoryLocation and offsetType must be non-null, because name() is
	 * called on them.
	 */
	@Override
	public void addParameters(final List<IILParameter> params) {
		super.addParameters(params);
		int counter = params.size();

		// Stored as the text "true" or "false"; Boolean.parseBoolean reads any other text back as
		// false.
		params.add(new Parameter(Boolean.toString(this.elementaryType), Boolean.class.getName(), counter++,
				PARAM_IS_ELEMENTARY_TYPE));
		params.add(new Parameter(this.idtNameOfElementType, String.class.getName(), counter++,
				PARAM_IDT_NAME_OF_ELEMENT_TYPE));
		params.add(new Parameter(this.elementType.name(), String.class.getName(), counter++,
				PARAM_ELEMENT_TYPE));
		params.add(new Parameter(this.idtName, String.class.getName(), counter++, PARAM_IDT_NAME));
		params.add(new Parameter(this.idoName, String.class.getName(), counter++, PARAM_IDO_NAME));
		params.add(new Parameter(this.memoryLocation.name(), String.class.getName(), counter++,
				PARAM_MEMORY_LOCATION));
		params.add(new Parameter(this.offsetType.name(), String.class.getName(), counter++, PARAM_OFFSET_TYPE));
		params.add(new Parameter(Integer.toString(this.minBound), int.class.getName(), counter++,
				PARAM_MIN_BOUND));
		params.add(new Parameter(Integer.toString(this.maxBound), int.class.getName(), counter++,
				PARAM_MAX_BOUND));
		// Reaction and function come from the shared error model, not from fields of this class.
		params.add(new Parameter(this.errorSystemFunction.getErrorReaction().name(), String.class.getName(),
				counter++, PARAM_ERROR_REACTION));
		params.add(new Parameter(this.errorSystemFunction.getErrorSystemFunction().name(),
				String.class.getName(), counter++, PARAM_ERROR_SYSTEM_FUNCTION));
		params.add(new Parameter(Integer.toString(this.multiplier), int.class.getName(), counter++,
				PARAM_MULTIPLIER));
	}

	/**
	 * The superclass sees every parameter first. Names not listed here are ignored. Unknown enum
	 * names make valueOf throw IllegalArgumentException, and non-numeric bounds or multipliers
	 * make parseInt throw NumberFormatException.
	 */
	@Override
	public void setParameter(final IILParameter param) {
		super.setParameter(param);

		if (param.get_name().equals(PARAM_IS_ELEMENTARY_TYPE)) {
			this.elementaryType = Boolean.parseBoolean(param.get_value());
		} else if (param.get_name().equals(PARAM_IDT_NAME_OF_ELEMENT_TYPE)) {
			this.idtNameOfElementType = param.get_value();
		} else if (param.get_name().equals(PARAM_ELEMENT_TYPE)) {
			this.elementType = TypeEnumeration.valueOf(param.get_value());
		} else if (param.get_name().equals(PARAM_IDT_NAME)) {
			this.idtName = param.get_value();
		} else if (param.get_name().equals(PARAM_IDO_NAME)) {
			this.idoName = param.get_value();
		} else if (param.get_name().equals(PARAM_MEMORY_LOCATION)) {
			this.memoryLocation = EMemoryLocation.valueOf(param.get_value());
		} else if (param.get_name().equals(PARAM_OFFSET_TYPE)) {
			this.offsetType = TypeEnumeration.valueOf(param.get_value());
		} else if (param.get_name().equals(PARAM_MIN_BOUND)) {
			this.minBound = Integer.parseInt(param.get_value());
		} else if (param.get_name().equals(PARAM_MAX_BOUND)) {
			this.maxBound = Integer.parseInt(param.get_value());
		} else if (param.get_name().equals(PARAM_ERROR_REACTION)) {
			// Updates the final model in place.
			this.errorSystemFunction.setErrorReaction(EErrorReaction.valueOf(param.get_value()));
		} else if (param.get_name().equals(PARAM_ERROR_SYSTEM_FUNCTION)) {
			this.errorSystemFunction
					.setErrorSystemFunction(ESystemFunctionList.valueOf(param.get_value()));
		} else if (param.get_name().equals(PARAM_MULTIPLIER)) {
			this.multiplier = Integer.parseInt(param.get_value());
		} else if (param.get_name().equals("codePoint")) {
			this.errorSystemFunction.setCodePoint(Long.parseLong(param.get_value()));
		}
	}

	/**
	 * Gets the element size.
	 *
	 * @return the element size
	 */
	public long getElementSize() {
		return this.elementSize;
	}

	/**
	 * Sets the element size.
	 *
	 * @param elementSize
	 *            the new element size
	 */
	public void setElementSize(final long elementSize) {
		this.elementSize = elementSize;
	}

	/**
	 * Gets the value offset.
	 *
	 * @return the value offset
	 */
	public long getValueOffset() {
		return this.valueOffset;
	}

	/**
	 * Sets the value offset.
	 *
	 * @param valueOffset
	 *            the new value offset
	 */
	public void setValueOffset(final long valueOffset) {
		this.valueOffset = valueOffset;
	}

	/**
	 * Gets the stack size.
	 *
	 * @return the stack size
	 */
	public long getStackSize() {
		return this.stackSize;
	}

	/**
	 * Sets the stack size.
	 *
	 * @param stackSize
	 *            the new stack size
	 */
	public void setStackSize(final long stackSize) {
		this.stackSize = stackSize;
	}

}
