/**
 * Gives the JAXB-bound types of this package the XML namespace shown.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.event;

import javax.xml.bind.annotation.XmlSchema;
