/*
 * Holds one profile card's name, age, location, phone number and picture URL, all as strings; the
 * class sets none of them and only offers getters.
 */
package com.fenretix.girlphonenumber.searchnumber;

public class Profile_Pictures {

    private String name;
    private String age;
    private String location;
    private String number;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getLocation() {
        return location;
    }

    public String getNumber() {
        return number;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
