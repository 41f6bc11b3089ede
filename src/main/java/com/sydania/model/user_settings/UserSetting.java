/*
 * Gathers one user's settings: email, location and notification groups, a reminders flag and an
 * out-of-office window. The window's bounds are set from strings, parsed through DateUtils with
 * one fixed pattern, and read back as Date objects. The two NotEmpty checks treat a missing bound
 * the same as one at time zero.
 */
package com.sydania.model.user_settings;

import com.sydania.utils.DateUtils;

import java.util.Date;

public class UserSetting {
    public UserEmail email;

    public long id;

    public UserLocation location;

    public UserNotification notifications;

    public Date outOfTheOfficeFrom;

    public Date outOfTheOfficeTo;

    public boolean reminders;

    public UserEmail getEmail() {
        return this.email;
    }

    public long getId() {
        return this.id;
    }

    public UserLocation getLocation() {
        return this.location;
    }

    public UserNotification getNotifications() {
        return this.notifications;
    }

    public Date getOutOfTheOfficeFrom() {
        return this.outOfTheOfficeFrom;
    }

    public Date getOutOfTheOfficeTo() {
        return this.outOfTheOfficeTo;
    }

    public boolean isGetOutOfTheOfficeFromNotEmpty() {
        // Counts a Date of 0 milliseconds, the epoch, as empty, just like null, so either case
        // returns false.
        return ((outOfTheOfficeFrom != null) && (outOfTheOfficeFrom.getTime() != 0));
    }

    public boolean isGetOutOfTheOfficeToNotEmpty() {
        return ((outOfTheOfficeTo != null) && (outOfTheOfficeTo.getTime() != 0));
    }

    public boolean isReminders() {
        return this.reminders;
    }

    public void setEmail(UserEmail email) {
        this.email = email;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocation(UserLocation location) {
        this.location = location;
    }

    public void setNotifications(UserNotification notifications) {
        this.notifications = notifications;
    }

    public void setOutOfTheOfficeFrom(String date) {
        // Stores whatever DateUtils.stringToDate returns for this string and pattern; the input
        // text itself is not kept.
        this.outOfTheOfficeFrom = DateUtils.stringToDate(date, DateUtils.YYYYMMDDTHHMM);
    }

    public void setOutOfTheOfficeTo(String date) {
        this.outOfTheOfficeTo = DateUtils.stringToDate(date, DateUtils.YYYYMMDDTHHMM);
    }

    public void setReminders(boolean reminders) {
        this.reminders = reminders;
    }
}
