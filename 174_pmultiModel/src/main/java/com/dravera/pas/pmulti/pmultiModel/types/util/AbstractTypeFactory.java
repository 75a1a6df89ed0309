/*
 * Builds interface descriptions, valid and array descriptors and parameter points through
 * PmultiFactory, copies the arguments into them and appends each one to the end of the list the
 * caller passes, so list order follows call order. Overloads without a link address use the name
 * as the link address. The lookup methods at the end answer null or an empty list here, so code
 * using this class directly gets no types, safety, formatter or nested POUs back.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.types.formatters.IFormatter;
import java.util.Collections;
import java.util.List;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * Has no fields, so one instance can build elements for any number of blocks and lists.
 */
public class AbstractTypeFactory {

	/**
	 * Sets the link address to the name; params is not searched first, so a repeated name gives a
	 * second entry.
	 */
	public void addInterface(final EList<InterfaceDescription> params, final Safetytype safetyType, final boolean negated,
			final boolean visible, final String name, final String dataType, final InterfaceCategory category) {
		final InterfaceDescription description = PmultiFactory.eINSTANCE.createInterfaceDescription();
		description.setSafetyType(safetyType);
		description.setNegated(negated);
		description.setVisible(visible);
		description.setName(name);
		description.setType(dataType);
		description.setCategory(category);
		description.setLinkAddress(name);
		params.add(description);
	}

	/**
	 * Works like the overload above, except that the link address comes from the caller and may
	 * differ from the name.
	 */
	public void addInterface(final EList<InterfaceDescription> params, final Safetytype safetyType, final boolean negated,
			final boolean visible, final String name, final String dataType, final InterfaceCategory category, final String linkAddress) {
		final InterfaceDescription description = PmultiFactory.eINSTANCE.createInterfaceDescription();
		description.setSafetyType(safetyType);
		description.setNegated(negated);
		description.setVisible(visible);
		description.setName(name);
		description.setType(dataType);
		description.setCategory(category);
		description.setLinkAddress(linkAddress);
		params.add(description);
	}

	/**
	 * Returns the new descriptor, already added to params, so the caller can set further fields on
	 * it afterwards; it fits the InterfaceDescription list because it is stored there as one.
	 */
	public ValidDescriptor addValidInterface(final EList<InterfaceDescription> params, final Safetytype safetyType,
			final boolean negated, final boolean visible, final String name, final String dataType, final InterfaceCategory category) {
		final ValidDescriptor description = PmultiFactory.eINSTANCE.createValidDescriptor();
		description.setSafetyType(safetyType);
		description.setNegated(negated);
		description.setVisible(visible);
		description.setName(name);
		description.setType(dataType);
		description.setCategory(category);
		description.setLinkAddress(name);
		params.add(description);
		return description;
	}

	public ValidDescriptor addValidInterface(final EList<InterfaceDescription> params, final Safetytype safetyType,
			final boolean negated, final boolean visible, final String name, final String dataType, final InterfaceCategory category, final String linkAddress) {
		final ValidDescriptor description = PmultiFactory.eINSTANCE.createValidDescriptor();
		description.setSafetyType(safetyType);
		description.setNegated(negated);
		description.setVisible(visible);
		description.setName(name);
		description.setType(dataType);
		description.setCategory(category);
		description.setLinkAddress(linkAddress);
		params.add(description);
		return description;
	}

	/**
	 * Passes the name on as the link address to the full overload.
	 */
	public void addArrayInterface(final EList<InterfaceDescription> params, final Safetytype safetyType, final boolean negated,
			final boolean visible, final String name, final InterfaceCategory category, final int lowerLimit, final int upperLimit,
			final String arrayType) {
		addArrayInterface(params, safetyType, negated, visible, name, category, lowerLimit, upperLimit, arrayType, name);
	}

	public void addArrayInterface(final EList<InterfaceDescription> params, final Safetytype safetyType, final boolean negated,
			final boolean visible, final String name, final InterfaceCategory category, final int lowerLimit, final int upperLimit,
			final String arrayType, final String linkAddress) {
		final ArrayDescription description = PmultiFactory.eINSTANCE.createArrayDescription();
		description.setSafetyType(safetyType);
		description.setNegated(negated);
		description.setVisible(visible);
		description.setName(name);
		description.setCategory(category);
		description.setLowerLimit(lowerLimit);
		description.setUpperLimit(upperLimit);
		description.setArrayType(arrayType);
		// The type string is derived from the array type and limits just stored, read back through
		// the getters, so those setters must run first; unlike addInterface, no data type is taken
		// from the caller.
		final String type = StructUtils.getArrayString(description.getArrayType(), description.getLowerLimit(), description.getUpperLimit(), false);
		description.setType(type);
		description.setLinkAddress(linkAddress);
		params.add(description);
	}

	/**
	 * The category is always PARAMETERS here and the link address is the name; neither
	 * parameter-point overload takes a separate link address.
	 */
	public void addParameterPoint(final EList<ParameterPoint> parameterPoints, final Safetytype safetyType, final String name,
			final String value, final String dataType) {
		final ParameterPoint parameterPoint = PmultiFactory.eINSTANCE.createParameterPoint();
		parameterPoint.setCategory(InterfaceCategory.PARAMETERS);
		parameterPoint.setSafetyType(safetyType);
		parameterPoint.setValue(value);
		parameterPoint.setName(name);
		parameterPoint.setType(dataType);
		parameterPoint.setLinkAddress(name);
		parameterPoints.add(parameterPoint);
	}

	/**
	 * Works like the overload above, with the category chosen by the caller.
	 */
	public void addParameterPoint(final EList<ParameterPoint> parameterPoints, final Safetytype safetyType, final String name,
			final String value, final InterfaceCategory category, final String dataType) {
		final ParameterPoint parameterPoint = PmultiFactory.eINSTANCE.createParameterPoint();
		parameterPoint.setCategory(category);
		parameterPoint.setSafetyType(safetyType);
		parameterPoint.setValue(value);
		parameterPoint.setName(name);
		parameterPoint.setType(dataType);
		parameterPoint.setLinkAddress(name);
		parameterPoints.add(parameterPoint);
	}
	
	public void addAttribute(EMap<String, String> attributes, String key, String value) {
		// Replaces any value already stored under key, as a map put does, and discards the
		// previous value.
		attributes.put(key, value);
	}

	/**
	 * The type of the given name. The factories of the block categories look it up in their types;
	 * this one knows none.
	 */
	public BlockType getTypeFromName(String name) {
		return null;
	}

	/** The type of the given id; this factory knows none. */
	public BlockType getTypeFromId(String id) {
		return null;
	}

	/** The safety of the block's type; this factory knows no types, so none. */
	public Safetytype getSafetyFromType(AbstractBlock block) {
		return null;
	}

	/** The formatter of a parameter of the block; null when the category gives none. */
	public IFormatter getFormatter(AbstractBlock block, String parameterKey) {
		return null;
	}

	/** The POUs the type of the given name nests; a type of this factory nests none. */
	public List<String> getNestedPousList(String typeName) {
		// The empty list is immutable, so a caller that tries to add to it gets
		// UnsupportedOperationException.
		return Collections.emptyList();
	}
}
