/**
 * Sets the XML namespace for every JAXB-bound type in this package.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.eldanex.search.intervalprofile;

import javax.xml.bind.annotation.XmlSchema;
