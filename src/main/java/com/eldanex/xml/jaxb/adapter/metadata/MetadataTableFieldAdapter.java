/*
 * Bridges JAXB and the metadata model: marshal wraps the given MetadataTableField in an
 * XmlMetadataTableField, and unmarshal returns the very field that wrapper holds.
 */
package com.eldanex.xml.jaxb.adapter.metadata;

import com.eldanex.metadata.MetadataTableField;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class MetadataTableFieldAdapter extends XmlAdapter<XmlMetadataTableField, MetadataTableField>
{
  public XmlMetadataTableField marshal(MetadataTableField inObj) throws Exception
  {
    return new XmlMetadataTableField(inObj);
  }

  public MetadataTableField unmarshal(XmlMetadataTableField inObj) throws Exception
  {
    return XmlMetadataTableField.createMetadataTableField(inObj);
  }

}
