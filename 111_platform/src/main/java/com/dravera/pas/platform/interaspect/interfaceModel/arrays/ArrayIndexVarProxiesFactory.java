/*
 * Turns an array-typed interface variable into the proxies shown in its place: range wrappers of
 * at most 100 indexes for large arrays, or one ArrayIndexVarProxy per index. Array bounds come
 * from the variable's data type through DatatypeUtilities. Per-index data, such as the proxy array
 * variable and the previously connected indexes, comes from the IOnDemandArray whose aspect ID
 * matches the variable's. Passing a range wrapper back into getArrayIndexVarProxies yields the
 * element proxies of that range, so callers can drill down one level at a time.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ArrayIndexVarProxiesFactory {
	/**
	 * Static map shared by every caller of this class; nothing here reads or writes its entries,
	 * it is only handed out and swapped by the accessors below.
	 */
	private static HashMap<IMInterface, List<IMAbstractVariable>> _modbusProxyMap = new HashMap<IMInterface, List<IMAbstractVariable>>();

	public static HashMap<IMInterface, List<IMAbstractVariable>> getModbusProxyMap() {
		return _modbusProxyMap;
	}

	public static void setModbusProxyMap(HashMap<IMInterface, List<IMAbstractVariable>> modbusProxyMap) {
		_modbusProxyMap = modbusProxyMap;
	}

	/**
	 * Clear the current list of array proxy objects.
	 */
	public static void clearProxyMaps() {
		// Replaces the map instead of emptying it, so a map obtained earlier from
		// getModbusProxyMap keeps its old entries.
		_modbusProxyMap = new HashMap<IMInterface, List<IMAbstractVariable>>();
	}

	/**
	 *
	 * @param realVar
	 *            A real variable reference
	 * @param createRanges
	 *            Whether to create range wrappers for large arrays
	 * @return A list of range array proxies, or a list of array element proxies
	 *         for the given IMAbstractVariable
	 */
	public static List<IMAbstractVariable> getArrayIndexVarProxies(IMAbstractVariable realVar, boolean createRanges) {
		// There are three outcomes. A range wrapper expands to element proxies for its own bounds.
		// An array-typed variable yields range wrappers when createRanges is set and the array has
		// at least 100 elements, and element proxies for its full bounds otherwise. Anything else
		// yields an empty list.
		List<IMAbstractVariable> proxies = new ArrayList<IMAbstractVariable>();
		if (realVar instanceof ArrayRangeWrapper) {
			createElementProxies(proxies, ((ArrayRangeWrapper) realVar).getArrayVar(),
					((ArrayRangeWrapper) realVar).getLowerIndex(), ((ArrayRangeWrapper) realVar).getUpperIndex());
		} else if (realVar.getDatatype() instanceof IfaceDataTypeArray
				|| DatatypeUtilities.isDDTOfTypeArray(realVar.getDatatype()))
		{
			if (InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(realVar))
			{
				if (createRanges) {
					createRangesIfNecessary(realVar, proxies);
				}

				if (proxies != null && proxies.size() > 0) {
					return proxies;
				} else {

					// Passing 0 for both bounds makes createElementProxies take the declared lower
					// and upper bound from the data type.
					createElementProxies(proxies, realVar, 0, 0);
				}

			}

		}

		return proxies;
	}

	/**
	 * @param realVar
	 * @param realIndex
	 * @return A proxy containing reference to actual array or null if the given
	 *         property was not an array
	 */
	public static IMAbstractVariable getArrayProxyForIndex(IMAbstractVariable realVar, int realIndex) {
		IMAbstractVariable arrayProxy = null;
		IMAbstractVariable interfaceObjectToFlatten = realVar;
		if (realVar instanceof ICMInterface) {
			// For an ICM interface the array is the contained domain object, not the interface
			// itself.
			interfaceObjectToFlatten = (IMAbstractVariable) ((ICMInterface) realVar).getContainedDomainObject();

		}

		{

			if (interfaceObjectToFlatten.getDatatype() instanceof IfaceDataTypeArray
					|| DatatypeUtilities.isDDTOfTypeArray(interfaceObjectToFlatten.getDatatype())) {
				IOnDemandArray flatter = getOnDemandArray(interfaceObjectToFlatten);
				List<Integer> previouslyConnectedIndexes = flatter.getPreviouslyConnectedIndexes(interfaceObjectToFlatten);
				ArrayIndexVarProxy aProxy = InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy();
				aProxy.setArrayVar(flatter.getProxyArrayVar(interfaceObjectToFlatten));
				aProxy.setElementIndex(realIndex);
				aProxy.setOnDemandArray(flatter);
				// The proxy is marked connected when realIndex is in the on-demand array's list of
				// previously connected indexes.
				aProxy.setConnected(previouslyConnectedIndexes.contains(realIndex));
				// The aspect ID is read from the proxy array variable set above, so it reflects
				// that variable rather than realVar.
				aProxy.setAspectID(aProxy.getArrayVar().getAspectID());
				arrayProxy = aProxy;
			}
		}

		return arrayProxy;
	}

	public static boolean checkForArrayDataType(IMAbstractVariable variable) {
		// Only a direct IfaceDataTypeArray counts here; a user-defined type wrapping an array,
		// which the other methods accept, returns false.
		if (variable.getDatatype() instanceof IfaceDataTypeArray) {
			return true;
		}

		return false;
	}

	private static void createRangesIfNecessary(final IMAbstractVariable abstractVariable,
			final List<IMAbstractVariable> proxies) {
		final int maxArrayRangeSize = 100;
		int numArrayPartitions = 0;

		int arraySize = getArraySize(abstractVariable);

		if (arraySize > 0) {
			final IfaceDataTypeArray arrayType = getIfaceDataTypeArray(abstractVariable);

			final int[] sizes = DatatypeUtilities.parseArraySize(arrayType);

			if (sizes.length == 0) {
				return;
			}

			final int lowerIndex = sizes[0];
			final int upperIndex = sizes[1];

			// Example: bounds 0..249 give arraySize 250, and 250 / 100 = 2 with 50 left over, so
			// there are three wrappers: 0..99, 100..199 and 200..249. Arrays under 100 elements
			// give 0 partitions and no wrappers, while exactly 100 gives a single wrapper covering
			// the whole array.
			numArrayPartitions = arraySize / maxArrayRangeSize;

			if (numArrayPartitions > 0) {
				final int numLeftOvers = arraySize % maxArrayRangeSize;

				if (numLeftOvers > 0) {
					numArrayPartitions++;
				}
			}

			if (numArrayPartitions > 0) {
				for (int i = 0; i < numArrayPartitions; i++) {
					final int lower = lowerIndex + (i * maxArrayRangeSize);
					int upper = lower + (maxArrayRangeSize - 1);

					// Clamps the last partition to the declared upper bound.
					if (upper > upperIndex) {
						upper = upperIndex;
					}

					// Wrappers are always created unconnected, whatever the state of the indexes
					// they cover.
					final ArrayRangeWrapper wrapper = new ArrayRangeWrapper(abstractVariable, lower, upper, false);
					proxies.add(wrapper);

				}
			}
		}
	}

	public static IfaceDataTypeArray getIfaceDataTypeArray(final IMAbstractVariable abstractVariable) {
		IfaceDataTypeArray arrayType = null;

		if (abstractVariable.getDatatype() instanceof IfaceDataTypeArray) {
			arrayType = (IfaceDataTypeArray) abstractVariable.getDatatype();
		}

		else if (DatatypeUtilities.isDDTOfTypeArray(abstractVariable.getDatatype())) {
			// A user-defined type that isDDTOfTypeArray accepts holds its array type as the first
			// contained type; the cast goes through Object to reach the implementation class.
			final IfaceDataTypeUserDefinedImpl dataType = (IfaceDataTypeUserDefinedImpl) (Object) abstractVariable
					.getDatatype();

			arrayType = (IfaceDataTypeArray) dataType.getContainedTypes().get(0);
		}

		return arrayType;
	}

	public static int getArraySize(final IMAbstractVariable abstractVariable) {
		final IfaceDataTypeArray arrayType = getIfaceDataTypeArray(abstractVariable);

		// parseArraySize gives the lower and upper bound, so bounds 1..10 yield 10. With no
		// bounds, the count of sub-variables is used, and 0 when there are none.
		final int[] sizes = DatatypeUtilities.parseArraySize(arrayType);

		if (sizes.length != 0) {
			final int lowerIndex = sizes[0];
			final int upperIndex = sizes[1];

			final int arraySize = (upperIndex - lowerIndex) + 1;

			return arraySize;
		} else if (abstractVariable.getSubVariables() != null && !abstractVariable.getSubVariables().isEmpty()) {
			return abstractVariable.getSubVariables().size();
		} else {
			return 0;
		}
	}

	/**
	 * Populates the given proxies list with element proxies for the given
	 * array variable; previously connected elements are replaced by their
	 * containing interface.
	 *
	 * @param abstractVariable
	 */
	private static void createElementProxies(final List<IMAbstractVariable> proxies,
			IMAbstractVariable abstractVariable, int lowerIndexOfRange, int upperIndexOfRange) {
		int lowerIndex = lowerIndexOfRange;
		int upperIndex = upperIndexOfRange;

		final IfaceDataTypeArray arrayType = getIfaceDataTypeArray(abstractVariable);

		final int[] sizes = DatatypeUtilities.parseArraySize(arrayType);

		if (sizes.length > 0) {
			final IOnDemandArray odArray = getOnDemandArray(abstractVariable);

			// A bound of 0 means the declared one is used, so a range given as starting at 0 also
			// resolves to sizes[0].
			if (lowerIndex == 0) {
				lowerIndex = sizes[0];
			}

			if (upperIndex == 0) {
				upperIndex = sizes[1];
			}

			// Going through a HashSet drops duplicate indexes, so each connected element is
			// replaced only once below.
			final List<Integer> connectedIndexes = new ArrayList<Integer>(
					new HashSet<Integer>(odArray.getPreviouslyConnectedIndexes(abstractVariable)));

			for (int i = lowerIndex; i <= upperIndex; i++) {
				final List<Integer> elementIndexForProxy = new ArrayList<Integer>();
				elementIndexForProxy.add(Integer.valueOf(i));

				final ArrayIndexVarProxy aProxy = InterfaceModelFactory.eINSTANCE.createArrayIndexVarProxy();
				aProxy.setArrayVar(odArray.getProxyArrayVar(abstractVariable));
				aProxy.setElementIndex(i);
				aProxy.setOnDemandArray(odArray);
				aProxy.setConnected(connectedIndexes.contains(Integer.valueOf(i)));

				proxies.add(aProxy);
			}

			// In this second pass, the proxy for a connected index sits at position index minus
			// lowerIndex and is replaced by the ICM interface containing the real element. For
			// example, index 105 in a range starting at 100 is at position 5.
			for (final Integer currentIndex : connectedIndexes) {
				final int index = currentIndex.intValue();

				if (index >= lowerIndex && index <= upperIndex) {
					if (proxies.size() >= index - lowerIndex) {
						final ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) proxies.get(index - lowerIndex);
						final IMAbstractVariable realVar = odArray.getArrayIndexElement(proxy);
						final IMAbstractVariable container = realVar.getContainingICMInterface();

						proxies.set(index - lowerIndex, container);
					}
				}
			}
		}
	}

	public static IOnDemandArray getOnDemandArray(IMAbstractVariable variable) {
		final List<IOnDemandArray> migrators = getIOnDemandArrays();
		// The first registered on-demand array with a matching aspect ID wins; null is returned
		// when none match.
		for (final IOnDemandArray onDemandArray : migrators) {
			if (onDemandArray.getAspectID() == variable.getAspectID()) {
				return onDemandArray;
			}
		}

		return null;
	}

	private static List<IOnDemandArray> getIOnDemandArrays() {
		// Builds the list from the extension point on every call, with no caching here.
		return new ExtensionHelper("com.dravera.pas.platform.interaspect.services.onDemandArray").getList();
	}
}
