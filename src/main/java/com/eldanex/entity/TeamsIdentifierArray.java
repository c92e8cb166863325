/*
 * JAXB-bound holder for an array of TeamsIdentifier, written as the root element
 * TeamsIdentifiersArray. The setter stores the caller's array without copying it.
 */
package com.eldanex.entity;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Collection of <code>TeamsIdentifier</code>.
 */
@XmlType(name="teamsIdentifiersArray")
@XmlRootElement(name = "TeamsIdentifiersArray")
public class TeamsIdentifierArray {

    private TeamsIdentifier[] teamsIdentifiers;


    public TeamsIdentifier[] getTeamsIdentifiers() {
        return teamsIdentifiers;
    }

    public void setTeamsIdentifiers(TeamsIdentifier[] teamsIdentifiers) {
        this.teamsIdentifiers = teamsIdentifiers;
    }
}
