/*
 * Holds a user's personal details as six independent properties, each read and written through a
 * getter and setter with no checks or conversions, so every field but the boolean may be null.
 */
package com.eldanex.user;

import java.io.Serializable;

/**
 * The personal details of a user: name, e-mail and work contact data.
 */
public class ParticipantData implements Serializable
{
    /**
     * Fixed so that serialized forms stay compatible across builds as long as the stored fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String firstName;
    private String lastName;
    private String emailAddress;
    /**
     * A primitive, so it reads false until set, and it is kept apart from emailAddress: either can
     * be set without the other.
     */
    private boolean emailEnabled;
    private String department;
    private String workPhone;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public boolean isEmailEnabled() {
        return emailEnabled;
    }

    public void setEmailEnabled(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }
}
