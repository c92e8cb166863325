/**
 * Sets the default XML namespace for JAXB-mapped types in com.eldanex.entity.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.entity;

import javax.xml.bind.annotation.XmlSchema;
