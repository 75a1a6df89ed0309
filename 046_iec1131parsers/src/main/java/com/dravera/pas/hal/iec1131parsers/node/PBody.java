/*
 * Abstract tree node type that adds nothing to TextNode.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PBody extends TextNode
{
}
