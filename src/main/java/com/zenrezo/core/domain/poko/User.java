/*
 * A plain mutable holder whose fields are all public, so the profile form can fill a User made by
 * the empty constructor, while toUser uses the full one. The full constructor sets every field
 * except city and state, which stay null until assigned. UserRepository reads these fields to
 * build the profile it sends to the server.
 */
package com.zenrezo.core.domain.poko;

import java.util.List;

import unnamed.UserType;

/**
 * The signed-in user, built from the stored UserLocal by toUser and edited by the profile form.
 * city and state are the form's own fields.
 */
public class User {
    public int id;
    public String name;
    public String email;
    public String code;
    public String jobTitle;
    public String lastName;
    public String birthDate;
    public Gender gender;
    public String zipCode;
    public VisitType visitType;
    public String vatNumber;
    public String phoneNumber;
    public String imageUrl;
    /**
     * Boxed, so commerceId and buildingRef may be null, unlike id.
     */
    public Long commerceId;
    public Long buildingRef;
    /**
     * The five consent flags are primitives, false by default, and always sent when the profile is
     * saved.
     */
    public boolean acceptedGdpr;
    public boolean eula;
    public boolean acceptedEmailCommunications;
    public boolean acceptedLocationForOffers;
    public boolean acceptedLocationForAnalysis;
    public String firebaseSubscriberId;
    /**
     * As UserRepository fills it, this holds the codes of userTypes in the same order.
     */
    public List<String> userCodeTags;
    public List<UserType> userTypes;
    public List<Long> campaignIds;

    public String city;
    public String state;

    public User() {
    }

    public User(int id, String name, String email, String code, String jobTitle, String lastName, String birthDate, Gender gender, String zipCode, VisitType visitType, String vatNumber, String phoneNumber, String imageUrl, Long commerceId, Long buildingRef, boolean acceptedGdpr, boolean eula, boolean acceptedEmailCommunications, boolean acceptedLocationForOffers, boolean acceptedLocationForAnalysis, String firebaseSubscriberId, List<String> userCodeTags, List<UserType> userTypes, List<Long> campaignIds) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.code = code;
        this.jobTitle = jobTitle;
        this.lastName = lastName;
        this.birthDate = birthDate;
        this.gender = gender;
        this.zipCode = zipCode;
        this.visitType = visitType;
        this.vatNumber = vatNumber;
        this.phoneNumber = phoneNumber;
        this.imageUrl = imageUrl;
        this.commerceId = commerceId;
        this.buildingRef = buildingRef;
        this.acceptedGdpr = acceptedGdpr;
        this.eula = eula;
        this.acceptedEmailCommunications = acceptedEmailCommunications;
        this.acceptedLocationForOffers = acceptedLocationForOffers;
        this.acceptedLocationForAnalysis = acceptedLocationForAnalysis;
        this.firebaseSubscriberId = firebaseSubscriberId;
        this.userCodeTags = userCodeTags;
        this.userTypes = userTypes;
        this.campaignIds = campaignIds;
    }

    /**
     * Sent as H, M and O; NO_ANSWER sends no sex field.
     */
    public enum Gender {
        MALE, FEMALE, OTHER, NO_ANSWER
    }

    /**
     * Sent as F, P and S; NO_ANSWER sends no mstatus field.
     */
    public enum VisitType {
        FAMILY, TAKEN, SINGLE, NO_ANSWER
    }
}
