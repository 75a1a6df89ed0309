package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PObject;

/**
 * A named library; its children are the libraries and library elements it holds.
 * @generated
 */
public interface Library extends PObject
{
}
