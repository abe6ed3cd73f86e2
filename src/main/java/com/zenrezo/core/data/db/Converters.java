/*
 * Room type converters that turn Calendar, CommerceLocal and Proposal values into column values
 * and back, with commerces going through kotlinx-serialization's default Json and proposals
 * through one shared Gson.
 */
package com.zenrezo.core.data.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.Calendar;

import kotlinx.serialization.json.Json;

/**
 * Column forms of the stored values: a date as epoch milliseconds, a commerce as its
 * kotlinx-serialization JSON, a proposal as Gson JSON. Null stays null both ways.
 */
public class Converters {
    /**
     * A single Gson serves every call; Gson instances are thread-safe, so concurrent Room queries
     * can share it.
     */
    private static final Gson gson = new Gson();

    @TypeConverter
    public static Long fromCalendar(Calendar date) {
        return date == null ? null : date.getTimeInMillis();
    }

    @TypeConverter
    public static Calendar toCalendar(Long millis) {
        if (millis == null) {
            return null;
        }
        // getInstance uses the device's time zone; only the instant comes from the column, so the
        // same millis show different wall-clock fields on devices in other zones.
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        return date;
    }

    @TypeConverter
    public static String fromCommerce(CommerceLocal commerce) {
        // Json.Default is strict, so decoding in toCommerce fails on any key the CommerceLocal
        // serializer does not know, unlike LocalDataSource's lenient Json.
        return commerce == null ? null : Json.Default.encodeToString(CommerceLocal.Companion.serializer(), commerce);
    }

    @TypeConverter
    public static CommerceLocal toCommerce(String json) {
        return json == null ? null : Json.Default.decodeFromString(CommerceLocal.Companion.serializer(), json);
    }

    @TypeConverter
    public static String fromProposal(Proposal proposal) {
        return proposal == null ? null : gson.toJson(proposal);
    }

    @TypeConverter
    public static Proposal toProposal(String json) {
        // Gson fills fields by reflection without Kotlin's null checks, so a non-null Proposal
        // property missing from the JSON comes back null.
        return json == null ? null : gson.fromJson(json, Proposal.class);
    }
}
