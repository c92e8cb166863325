/**
 * Places the JAXB-mapped types of this package under one XML namespace.
 */
@XmlSchema(namespace = "http://www.eldanex.com/api/xsd")
package com.weldero.job.subjob;

import javax.xml.bind.annotation.XmlSchema;
