<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a module bus address document (RIO_MBUS_ADR_LOOP, channel B), one line
     "TYPE,value; //info" each, in the order SafetyloopConfigReader reads the binary XML2BIN_RIO_CONFIG_MBUS_ADRESS
     writes: the document header, the module count and numbers, the FS cycle time in ms (this channel has no ST values), the FS module type
     (when an FS module, bit 0x800, is listed; the highest the converter gives a listed module). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:strip-space elements="*"/>
  <xsl:variable name="chid" select="2"/>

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
    <xsl:apply-templates select="DocumentContent/DocumentContentAny/RIO_MBUS_ADRESS_CONTENT"/>
  </xsl:template>

  <xsl:template match="RIO_MBUS_ADRESS_CONTENT">
    <xsl:variable name="m" select="au16ReferenceModuleNumber"/>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT8U</xsl:with-param>
      <xsl:with-param name="value" select="count($m)"/>
      <xsl:with-param name="info">NbrModules</xsl:with-param>
    </xsl:call-template>
    <xsl:for-each select="$m">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT16U</xsl:with-param>
        <xsl:with-param name="value" select="."/>
        <xsl:with-param name="info">ModuleNumber</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
    <xsl:for-each select="u32FSCycleTime">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="floor(. div 1000)"/>
        <xsl:with-param name="info">FsCycleTime</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
    <xsl:for-each select="u32STCycleTime[$chid = 1]">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="floor(. div 1000)"/>
        <xsl:with-param name="info">StCycleTime</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
    <xsl:if test="$m[floor(. div 2048) mod 2 = 1]">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value">
          <xsl:choose>
            <xsl:when test="$m[. = 3876]">15</xsl:when>
            <xsl:when test="$m[. = 3841 or . = 3857]">14</xsl:when>
            <xsl:when test="$m[. = 3872]">12</xsl:when>
            <xsl:when test="$m[. = 3874 or . = 3875]">10</xsl:when>
            <xsl:when test="$m[. = 3585]">6</xsl:when>
            <xsl:when test="$m[. = 2561]">5</xsl:when>
            <xsl:when test="$m[. = 2051]">3</xsl:when>
            <xsl:otherwise>1</xsl:otherwise>
          </xsl:choose>
        </xsl:with-param>
        <xsl:with-param name="info">FsModuleType</xsl:with-param>
      </xsl:call-template>
    </xsl:if>
    <xsl:if test="$chid = 1 and $m[floor(. div 2048) mod 2 = 0]">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value">
          <xsl:choose>
            <xsl:when test="$m[. = 10 or . = 528 or . = 771 or . = 772 or . = 1040 or . = 1041]">8</xsl:when>
            <xsl:when test="$m[. = 560 or . = 802 or . = 1027 or . = 1028 or . = 1072]">7</xsl:when>
            <xsl:when test="$m[. = 1825]">5</xsl:when>
            <xsl:when test="$m[. = 1584]">2</xsl:when>
            <xsl:otherwise>1</xsl:otherwise>
          </xsl:choose>
        </xsl:with-param>
        <xsl:with-param name="info">StModuleType</xsl:with-param>
      </xsl:call-template>
    </xsl:if>
  </xsl:template>
</xsl:stylesheet>
