package com.dravera.pas.pmulti.diagram.edit.helpers;

/**
 * @generated
 */
public class OutputMultiEditHelper extends PmultiBaseEditHelper {

}
