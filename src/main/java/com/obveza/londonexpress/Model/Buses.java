/*
 * Holds one bus listing. The constructor sets all seven fields, and the class has only getters, so
 * nothing in it changes them afterwards. Time, price and seat count are kept as the strings passed
 * in, so any parsing or arithmetic on them is left to the caller.
 */
package com.obveza.londonexpress.Model;

public class Buses {
    private int id;
    private String time;
    private String busName;
    private String busType;
    private String price;
    private String seats;
    private String roadMap;

    public Buses(int id, String time, String busName, String busType, String price, String seats, String roadMap) {
        this.id = id;
        this.time = time;
        this.busName = busName;
        this.busType = busType;
        this.price = price;
        this.seats = seats;
        this.roadMap = roadMap;
    }

    public String getBusName() {
        return busName;
    }

    public String getBusType() {
        return busType;
    }

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getRoadMap() {
        return roadMap;
    }

    public String getSeats() {
        return seats;
    }

    public String getTime() {
        return time;
    }



}
