<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a module bus parameter document (RIO_MBUS_PARAM_LOOP), one line
     "TYPE,value; //info" each, in the order ModuleValidator reads the binary XML2BIN_RIO_CONFIG_MBUS_PARAMETER
     writes: the document header, then each analogue module's slot and module number and its parameters (the
     module's, then its channels'), each an id and a value of the type ModuleValidator gives that id. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:strip-space elements="*"/>

  <xsl:template name="line">
    <xsl:param name="type"/>
    <xsl:param name="value"/>
    <xsl:param name="info"/>
    <xsl:value-of select="concat($type, ',', normalize-space($value), '; //', $info, '&#13;&#10;')"/>
  </xsl:template>

  <xsl:template match="/Document">
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentRootInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentRootInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentHeaderBlockInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentHeaderInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentHeaderBlockInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentHeaderInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentType/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentTypeID</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">STRING</xsl:with-param>
      <xsl:with-param name="value" select="DocumentHeader/DocumentName"/>
      <xsl:with-param name="info">DocumentName</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="DocumentContent/DocumentContentRootInfo/BlockID/SSPIDMD5"/>
      <xsl:with-param name="info">DocumentContentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT32U</xsl:with-param>
      <xsl:with-param name="value" select="DocumentContent/DocumentContentRootInfo/BlockVersion"/>
      <xsl:with-param name="info">DocumentContentRootInfo</xsl:with-param>
    </xsl:call-template>
    <xsl:apply-templates select="DocumentContent/DocumentContentAny/RIO_MBUS_PARAMETER_CONTENT/atAnalogueModules"/>
  </xsl:template>

  <xsl:template match="atAnalogueModules">
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT16U</xsl:with-param>
      <xsl:with-param name="value" select="u16SlotNumber"/>
      <xsl:with-param name="info">SlotNbr</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT16U</xsl:with-param>
      <xsl:with-param name="value" select="u16ModuleNumber"/>
      <xsl:with-param name="info">ModuleId</xsl:with-param>
    </xsl:call-template>
    <xsl:variable name="module" select="number(u16ModuleNumber)"/>
    <xsl:for-each select="atModuleParameter|atChannel/atParameter">
      <xsl:variable name="id" select="number(u8ID)"/>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT16U</xsl:with-param>
        <xsl:with-param name="value" select="$id"/>
        <xsl:with-param name="info">ParamId</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">
          <xsl:choose>
            <xsl:when test="($id = 16 or $id = 18) and ($module = 771 or $module = 772)">INT16S</xsl:when>
            <xsl:when test="$id = 11 or $id = 12 or $id = 15 or $id = 17 or ($id &gt;= 19 and $id &lt;= 23) or $id = 32">INT16S</xsl:when>
            <xsl:when test="($id &gt;= 33 and $id &lt;= 46) or $id = 48 or $id = 49">INT64U</xsl:when>
            <xsl:when test="$id = 50">INT32U</xsl:when>
            <xsl:otherwise>INT16U</xsl:otherwise>
          </xsl:choose>
        </xsl:with-param>
        <xsl:with-param name="value" select="u16Value|s16Value|u32Value|u48Value|u64Value"/>
        <xsl:with-param name="info">ParamValue</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
