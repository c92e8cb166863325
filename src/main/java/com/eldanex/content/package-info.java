/**
 * Sets the JAXB XML namespace for the types in this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.content;

import javax.xml.bind.annotation.XmlSchema;
