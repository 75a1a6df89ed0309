package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PStatement extends TextNode {}
