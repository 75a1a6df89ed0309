package com.dravera.pas.pmulti.diagram.edit.helpers;

import com.dravera.pas.pmulti.diagram.custom.edit.helpers.AbstractBlockEditHelper;

/**
 * @generated
 */
public class CompoundBlockEditHelper extends AbstractBlockEditHelper {

}
