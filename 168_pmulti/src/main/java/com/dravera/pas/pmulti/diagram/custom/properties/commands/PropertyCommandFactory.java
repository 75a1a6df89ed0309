/*
 * Single-method interface whose create returns an AbstractMultiTransactionalCommand.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.commands;

public interface PropertyCommandFactory 
{
    AbstractMultiTransactionalCommand create();
}
