<?xml version="1.0" encoding="UTF-8"?>
<!-- Inferred: the compare list of a POU data document (RPL_POU_DATA_LOOP, channel B), one line
     "TYPE,value; //info" each, in the order InitTableSection reads the binary: the document header,
     then of the first fs block of channel 2 its fsst and channel, access ID, the data and every data
     descriptor's offset, size, elements, data type, storage class, symbol class, location and
     channel-A-only flag. -->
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
      <xsl:with-param name="type">CODE</xsl:with-param>
      <xsl:with-param name="value" select="SSPTBLOCKPOUDATA/TDATAPROXYDATA/data"/>
      <xsl:with-param name="info">POUDATAPROXY</xsl:with-param>
    </xsl:call-template>
    <xsl:for-each select="SSPTBLOCKPOUDATA/SSPTBLOCKDESCRIPTORDATA">
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT32U</xsl:with-param>
        <xsl:with-param name="value" select="u32Offset"/>
        <xsl:with-param name="info">u32OffsetInData</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT32U</xsl:with-param>
        <xsl:with-param name="value" select="u32DataSize"/>
        <xsl:with-param name="info">u32DataSize</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT32U</xsl:with-param>
        <xsl:with-param name="value" select="u32Elements"/>
        <xsl:with-param name="info">u32Elements</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="u8eDataType"/>
        <xsl:with-param name="info">u8DataType</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="u8eStorageClass"/>
        <xsl:with-param name="info">u8StorageClass</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="u8SymbolClass"/>
        <xsl:with-param name="info">u8SymbolClass</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">INT8U</xsl:with-param>
        <xsl:with-param name="value" select="u8Location"/>
        <xsl:with-param name="info">u8Location</xsl:with-param>
      </xsl:call-template>
      <xsl:call-template name="line">
        <xsl:with-param name="type">TBOOL</xsl:with-param>
        <xsl:with-param name="value" select="channelAonly"/>
        <xsl:with-param name="info">channelAonly</xsl:with-param>
      </xsl:call-template>
    </xsl:for-each>
  </xsl:template>
</xsl:stylesheet>
