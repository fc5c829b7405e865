package com.cyralin.marrysecretary.model;

/**
 * Reply of book/book_post (a booking of a hotel, or of one of its halls, on a day): the
 * server's message.
 */
public class ShopDetails {

    String message;

    public ShopDetails() {
    }

    /**
     * Null unless the reply sets a message.
     */
    public String getMessage() {
        return message;
    }
}
