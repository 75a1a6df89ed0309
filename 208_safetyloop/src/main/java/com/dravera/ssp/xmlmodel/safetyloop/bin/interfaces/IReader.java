/*
 * Joins the entry reads of ILoggerBase and the primitive reads of IReaderBase into one type.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

public interface IReader extends ILoggerBase, IReaderBase {}
