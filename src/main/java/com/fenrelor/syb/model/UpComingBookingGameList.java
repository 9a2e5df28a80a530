package com.fenrelor.syb.model;

import java.util.List;

/**
 * Holds a list of booking games. Nothing is initialised, so the list stays null until
 * setBookingGameList is called.
 */
public class UpComingBookingGameList {

    public List<BookingGameInfo> bookingGameList;

    public void setBookingGameList(List<BookingGameInfo> bookingGameList) {
        this.bookingGameList = bookingGameList;
    }

    public List<BookingGameInfo> getBookingGameList() {
        return bookingGameList;
    }
}
