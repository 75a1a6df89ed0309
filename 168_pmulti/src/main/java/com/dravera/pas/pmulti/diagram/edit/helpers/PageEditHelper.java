package com.dravera.pas.pmulti.diagram.edit.helpers;

/**
 * @generated
 */
public class PageEditHelper extends PmultiBaseEditHelper {
}
