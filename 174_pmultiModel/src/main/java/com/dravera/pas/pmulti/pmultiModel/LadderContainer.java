package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * The container associated with a regular ladder style block.
 * </p>
 * <p>
 * This class represents the positioning information for any ladder block on any of our pages.
 * </p>
 */
public interface LadderContainer extends AbstractContainer {

    /**
     * @return the row
     */
    @Override
    public int getRow();

    /**
     * @param newRow
     *            the row to set
     */
    public void setRow(int newRow);

}
