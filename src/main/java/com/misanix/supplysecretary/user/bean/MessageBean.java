/*
 * Holds one record made of four strings and an int flag, with a getter and setter per field and no
 * other logic. It is Serializable, so an instance can be written to a serialization stream as a
 * whole.
 */
package com.misanix.supplysecretary.user.bean;

import java.io.Serializable;

public class MessageBean implements Serializable{
    private String message_id;
    private String message_type;
    private String message_content;
    private String add_date;
    /**
     * Kept as an int, not a boolean, and reads as 0 until setIs_see runs; the string fields read
     * as null until their setters run.
     */
    private int is_see;

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public void setIs_see(int is_see) {
        this.is_see = is_see;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getAdd_date() {
        return add_date;
    }

    public int getIs_see() {
        return is_see;
    }
}
