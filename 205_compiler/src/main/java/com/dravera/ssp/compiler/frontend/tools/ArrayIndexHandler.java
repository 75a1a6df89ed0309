package com.dravera.ssp.compiler.frontend.tools;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.frontend2.model.ast.types.Subrange;

import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayDimensions;

import java.util.List;

/**
 * This class provides functions to calculate indexes and dimensions of n-dimensional
 * arrays. The elements of the array have to be organized in a vector. The order
 * of the elements within the vector starts with the most right index dimension.
 * i.e. if the array has the dimension [8,6], the elements should be sorted in an
 * order like: [0,0], [0,1], [0,2], [0,3], [0,4], [0,5], [1,0], [1,1], [1,2], [1,3]...,
 * [7,5]
 * Furthermore the class has methods to calculate the dimension string form a given
 * index
 */
public class ArrayIndexHandler
{
	private final List<Subrange> subranges;
	
	int[]  dimensionSizes 	= null;
	int	currentIndex		= 0;
	int	elementCount		= 0; 

	public ArrayIndexHandler(List<Subrange> subranges)
	{
		// The product of all subrange sizes, narrowed to int.
		elementCount = (int)getElements(subranges);
		this.subranges = subranges;
		dimensionSizes       = getDimensionSizes(this.subranges.toArray(new IRange[0]));
	}

	public long getCurrentIndex()
	{
		return currentIndex;
	}
	
	/**
	 * Stops at elementCount, so currentIndex can end one past the last element.
	 */
	public void next()
	{
		if(currentIndex < elementCount)
			currentIndex++;
	}
	
	/**
	 * Computes the dimension string from a given index number.
	 * The index has to be within the overall number of elements in the array.
	 * 
	 * @param ranges Array with Elements supporting the IRange interface.
	 * @param index Index for the element
	 * @param zeroBased if true no index offset will be added
	 * @return the indices of each dimension, separated by dots
	 */
	public static String getDimStringFromIndex(IRange[] ranges, int index, boolean zeroBased)
	{
		StringBuffer sb = new StringBuffer();
		// Example: ranges 1..8 and 0..5 (sizes 8 and 6) with index 13 give offsets 2 and 1, so
		// "2.1" zero-based or "3.1" with lower bounds added.
		int[] ptrIdx = computeIndices(index, getDimensionSizes(ranges));
		if(!zeroBased)
		{
			int j = 0;
			for(IRange range: ranges)
			{
				ptrIdx[j] += range.lower();
				j++;
			}
		}
		for(int i : ptrIdx)
		{
			sb.append(i);
			sb.append(".");
		}
		if(sb.length()>0)
			sb.deleteCharAt(sb.length()-1);
		
		return sb.toString();
	}


	/**
	 * Calculates the index offset of each dimension for a given 1-dimensional
	 * element array. The dimensionSizes are calculated with a the method 
	 * getDimensionSizes(IRange[] ranges).
	 * 
	 * @param nunIndex The index of the element within the 1-dimensional element array
	 * @param dimensionSizes Array with the element sizes of each array dimension. 
	 * @return an Array with the index offsets.
	 */	
	private static int[] computeIndices(int nunIndex, int[] dimensionSizes)
	{
		int 	tmpIndex_ = nunIndex,
				numDim_ = dimensionSizes.length,
				numDimMinus_ = numDim_-1;
		
		int[] indexList_ = new int[numDim_];
		
		for (int i = 0; i < (numDimMinus_) ; i++) 
		{
			int helpSize = dimensionSizes[i+1];
			
			for (int j = i+2; j < numDim_; j++) 
			{
				helpSize *= dimensionSizes[j];
			}
			
			int idx = tmpIndex_ / helpSize;
			tmpIndex_ -= idx * helpSize;
			indexList_[i] = idx;
		}
		// The last offset is taken modulo its size, so an index past the element count is not
		// rejected, and only the first offset can exceed its size.
		indexList_[numDimMinus_] = tmpIndex_%dimensionSizes[numDimMinus_];
		
		return indexList_;
	}

	/**
	 * Calculates the element number for each index dimension of an array.
	 * 
	 * @param ranges Array with Elements supporting the IRange interface.
	 * @return an Array with the number of elements of each dimension
	 */
	private static int[] getDimensionSizes(IRange[] ranges)
	{
		int[] dimSizes = new int[ranges.length];
		
		int i = 0;
		for(IRange range: ranges)
		{
			dimSizes[i] = (int) range.size();
			i++;
		}
			
		return dimSizes;
	}
	
	/**
	 * Returns the full number of elements of an 1-dimensional element array calculated
	 * with a given range array.
	 * 
	 * @param ranges Array with Elements supporting the IRange interface.
	 * @return the number of elements
	 */
	public static long getElements(IRange[] ranges)
	{
		if(ranges != null && ranges.length > 0)
		{
			long retCount = 1;
			for(IRange range : ranges)
			{
				// Adding 1L makes each size a long, so the product is not computed in int. Null or
				// empty ranges give 0, not 1.
				retCount *= (range.upper()- range.lower() + 1L);
			}
			return retCount;
		}
		else
			return 0;
	}
	
	/**
	 * Returns the full number of elements of an 1-dimensional element array calculated
	 * with a given range list.
	 * 
	 * @param ranges List with Subrange elements.
	 * @return the number of elements
	 */
	public static long getElements(List<Subrange> ranges)
	{
		if(ranges != null && ranges.size() > 0)
		{
			long retCount = 1;
			for(Subrange range : ranges)
			{
				retCount *= (range.getUpper()- range.getLower() + 1L);
			}
			return retCount;
		}
		else
			return 0;
	}
	


	/**
	 * The name of the element at a position of the flat layout of an array: "array." and its
	 * zero-based index in each dimension, separated by dots (for example "array.1.2").
	 */
	public static String elementDescriptorFromIndex(ArrayDimensions dimensions, int index)
	{
		StringBuilder sb = new StringBuilder("array");
		for (int i : dimensions.getIndexListFromIndex(index))
		{
			sb.append('.').append(i);
		}
		return sb.toString();
	}
}
