package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * Models a pMulti ladder block of style input block
 * </p>
 * 
 * 
 */

public interface InputMulti extends AbstractLadderBlock {

    /**
     * <p>
     * Use to obtain a reference to the hardware id attribute.
     * This is the logical element used for matching the IO points
     * with the pMulti page data.
     * <p>
     * 
     * @return <code>String</code>
     */
    public String getDeviceIoID();

    /**
     * <p>
     * Sets the hardware id for the block
     * </p>
     * 
     * @param deviceIoID
     */
    public void setDeviceIoID(String deviceIoID);

    /**
     * <p>
     * the required output interface for an input block
     * </p>
     * This the interface ON the block - the CONNECTION point
     */
    public OutputInterface getOutput();

    /**
     * Sets the output interface of the input block.
     * 
     * @param value
     */
    public void setOutput(OutputInterface value);

} // InputMulti
