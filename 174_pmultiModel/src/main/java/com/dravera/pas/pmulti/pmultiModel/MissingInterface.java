package com.dravera.pas.pmulti.pmultiModel;

/**
 * The model object <b>Missing Interface</b>: an interface of a block that its type no longer
 * holds; it is neither an input nor an output interface.
 * @model
 */
public interface MissingInterface extends BlockInterface {
}
