/*
 * Holds one page of the user's notifications from the server's JSON. The outer object only wraps
 * the data list, and each Data row names the sender by id, full name and picture and carries the
 * notification's type and message as plain strings, all read-only through getters.
 */
package com.alvetor.wowtok.model.notification;

import java.util.List;

/**
 * One page of the user's notifications, JSON {"status": true, "data": [...]}; sender_user_id "0" is the admin.
 */
public class Notification {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String sender_user_id;
        private String full_name;
        private String user_profile;
        private String notification_type;
        private String message;

        public String getSenderUserId() {
            return sender_user_id;
        }

        public String getFullName() {
            return full_name;
        }

        public String getUserProfile() {
            return user_profile;
        }

        public String getNotificationType() {
            return notification_type;
        }

        public String getMessage() {
            return message;
        }
    }
}
