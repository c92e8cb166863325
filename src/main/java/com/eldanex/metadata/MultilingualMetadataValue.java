/*
 * One translation of a metadata value: a locale id and its text.
 * MetadataValue.addMultilingualValue ignores entries without a locale id and overwrites the text
 * of stored entries whose id matches.
 */
package com.eldanex.metadata;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="MultilingualMetadataValue")
public class MultilingualMetadataValue implements Serializable
{
   private String localeId;
   private String value;
   
   public MultilingualMetadataValue() {}
   
   public MultilingualMetadataValue(String localeId, String value)
   {
      this.localeId = localeId;
      this.value = value;
   }
   
   public String getLocaleId()
   {
      return localeId;
   }
   
   public void setLocaleId(String localeId)
   {
      this.localeId = localeId;
   }
   
   public String getValue()
   {
      return value;
   }
   
   public void setValue(String value)
   {
      this.value = value;
   }
}
