<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a POU code document (RPL_POU_CODE_LOOP, channel A), one line
     "TYPE,value; //info" each, in the order InterfaceTableBlock reads the binary: the document header,
     then of the first fs block of channel 1 its fsst and channel, access ID, code type, code and every
     resolve row's offset, addendum, algorithm and function ID. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:strip-space elements="*"/>
  <xsl:variable name="chid" select="'1'"/>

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
    <xsl:apply-templates select="DocumentContent/DocumentContentAny/SSPTBLOCKCONTAINER/SSPTBLOCK[@chid = $chid and @fsst = 'fs'][1]"/>
  </xsl:template>

  <xsl:template match="SSPTBLOCK">
    <xsl:call-template name="line">
      <xsl:with-param name="type">STRING</xsl:with-param>
      <xsl:with-param name="value" select="@fsst"/>
      <xsl:with-param name="info">fsst</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">STRING</xsl:with-param>
      <xsl:with-param name="value" select="@chid"/>
      <xsl:with-param name="info">chid</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">SSP_ID</xsl:with-param>
      <xsl:with-param name="value" select="tAccess_ID/SSPIDMD5"/>
      <xsl:with-param name="info">AccessID</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">INT16U</xsl:with-param>
      <xsl:with-param name="value" select="SSPTBLOCKPOUCODE/u16ePOUCodeType"/>
      <xsl:with-param name="info">CodeType</xsl:with-param>
    </xsl:call-template>
    <xsl:call-template name="line">
      <xsl:with-param name="type">CODE</xsl:with-param>
      <xsl:with-param name="value" select="SSPTBLOCKPOUCODE/TDATAPROXYCODE/code"/>
      <xsl:with-param name="info">POUDATAPROXY</xsl:with-param>
    </xsl:call-template>
    <xsl:for-each select="SSPTBLOCKPOUCODE/SSPTBLOCKPOUCODERESOLVEROW">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT32U</xsl:with-param>
        <xsl:with-param name="value" select="u32OffsetInCode"/>
        <xsl:with-param name="info">u32OffsetInCode</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT32S</xsl:with-param>
        <xsl:with-param name="value" select="s32Addendum"/>
        <xsl:with-param name="info">s32Addendum</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT32U</xsl:with-param>
        <xsl:with-param name="value" select="u32Algorithm"/>
        <xsl:with-param name="info">u32Algorithm</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">SSP_ID</xsl:with-param>
        <xsl:with-param name="value" select="tFunction_ID/SSPIDMD5"/>
        <xsl:with-param name="info">tFunction_ID</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
