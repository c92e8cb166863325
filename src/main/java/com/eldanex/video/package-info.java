/**
 * Sets the XML namespace that JAXB uses for types in this package.
 */
@XmlSchema(namespace = "http://www.vendor.example/api/xsd")
package com.eldanex.video;

import javax.xml.bind.annotation.XmlSchema;
