/*
 * Abstract TextNode subtype declaring no members, serving only as a shared supertype.
 */
package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PTypeDecl
    extends TextNode
{
}
