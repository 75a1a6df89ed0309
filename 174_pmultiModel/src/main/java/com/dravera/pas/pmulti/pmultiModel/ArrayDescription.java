package com.dravera.pas.pmulti.pmultiModel;

/**
 * Array declaration given by an element type name and an inclusive index range. For [5..50], lower
 * is 5 and upper is 50, so the array has 50 - 5 + 1 = 46 elements.
 */
public interface ArrayDescription extends InterfaceDescription {
    /**
     * Use to return the largest index for an array (e.g. [0..50])
     * 
     * @return
     */
    public int getUpperLimit();

    /**
     * Use to set the largest index for an array(e.g. [0..50])
     * 
     * @param newLimit
     */
    public void setUpperLimit(int newLimit);

    /**
     * Use to return the smallest index for an array (e.g. [5..50])
     * 
     * @return
     */
    public int getLowerLimit();

    /**
     * Use to set the smallest index for an array (e.g. [5..50])
     * 
     * @param newLimit
     */
    public void setLowerLimit(int newLimit);

    /**
     * Use to answer the <em>name</em> of the data type that this array is based upon. This type may be an
     * <em>elementary</em> type.
     * 
     * @return
     */
    public String getArrayType();

    /**
     * Use to set the <em>name</em> of the data type that this array is based upon. This type may be an
     * <em>elementary</em> type.
     * 
     * @param arrayType
     */
    public void setArrayType(String arrayType);

} // ArrayDescription
