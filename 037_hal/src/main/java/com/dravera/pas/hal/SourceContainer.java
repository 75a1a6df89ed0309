package com.dravera.pas.hal;

import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

/**
 * A data holding class.
 * Used to store sorted source code in the correct parser-type-buckets.
 *
 */
public class SourceContainer {
  
  private ParserType parserType;
  private String id;
  private String source;
  
  public ParserType getParserType() {
    return parserType;
  }
  
  public String getId() {
    return id;
  }
  
  public String getSource() {
    return source;
  }
  
  /**
   * The argument order (parserType, id, source) differs from Sources.addSource(id, parserType,
   * source). The fields have no setters.
   */
  public SourceContainer(ParserType parserType, String id, String source) {
    this.parserType = parserType;
    this.id = id;
    this.source = source;
  }
  
}
