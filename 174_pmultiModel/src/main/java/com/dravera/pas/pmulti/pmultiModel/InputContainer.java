package com.dravera.pas.pmulti.pmultiModel;

/**
 * <p>
 * The container associated with an {@link InputMulti} - the regular
 * ladder style block.
 * <p>
 */

public interface InputContainer extends LadderContainer {
}
