package com.dravera.ssp.compiler.common.model.icode;

/**
 * Implementing icode requires static initialisation and pure source declaration typed variables
 * at some point after initialisation of system memory. 
 */
public interface IInitPouICode {

}
