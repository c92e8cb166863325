/**
 * Sets the default XML schema namespace for JAXB types in this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.user;

import javax.xml.bind.annotation.XmlSchema;
