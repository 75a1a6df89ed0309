package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PStructElementDeclaration extends TextNode {}
