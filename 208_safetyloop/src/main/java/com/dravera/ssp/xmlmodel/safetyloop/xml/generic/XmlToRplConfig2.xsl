<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a runtime configuration document (RPL_CONFIG_LOOP, channel B), one
     line "TYPE,value; //info" each, in the order SspIdSection reads the binary: the document header,
     then of every listed document that has a channel 2 entry the SSP ID of its first one. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:strip-space elements="*"/>
  <xsl:variable name="chid" select="'2'"/>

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
    <xsl:for-each select="DocumentContent/DocumentContentAny/RPLConfig/tDocList/tDocument_ID/SSPCHID[@chid = $chid][1]">
      <xsl:call-template name="line">
        <xsl:with-param name="type">SSP_ID</xsl:with-param>
        <xsl:with-param name="value" select="SSPIDMD5"/>
        <xsl:with-param name="info">ChannelSSPID</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
