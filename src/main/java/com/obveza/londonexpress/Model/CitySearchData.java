/*
 * Acts as a process-wide hub through which one part of the app passes a chosen district, boarding
 * point, dropping point or back-navigation origin to whichever component registered the matching
 * listener. Callers get the single instance from getInstance, register a listener with the
 * matching setter, and then call the value setter, which stores the value and calls the listener
 * directly on the same thread. Each kind of event has one listener slot, so a later registration
 * replaces the earlier one. Stored values stay readable through the getters after notification.
 */
package com.obveza.londonexpress.Model;

import com.obveza.londonexpress.Model.Seats.Boarding;
import com.obveza.londonexpress.Model.Seats.Dropping;
import com.obveza.londonexpress.Model.room.District;

public class CitySearchData {

    /**
     * Created on the first getInstance call and then returned to every caller, so all listeners
     * and values live in this one object.
     */
    private static CitySearchData mInstance;

    private OnCitySearchListener mListener;
    private OnBoardingListener onBoardingListener;
    private OnDroppingListener onDroppingListener;
    private OnBackedClick onBackedClick;

    private District cityItem;
    private String type;
    private int from;
    private Boarding boarding;
    private Dropping dropping;

    public static CitySearchData getInstance() {
        if (mInstance == null) {
            mInstance = new CitySearchData();
        }
        return mInstance;
    }

    /**
     * Passes the current type with the city, so it delivers whatever setType stored last.
     */
    private void notifyStateChange() {
        mListener.onCityResponse(cityItem, type);
    }


    private void notifyStateChangeBoarding() {
        onBoardingListener.onBoardingResponse(boarding);
    }

    private void notifyStateChangeDropping() {
        onDroppingListener.onDroppingResponse(dropping);
    }

    private void notifyStateChangeOnBackPassed() {
        onBackedClick.onBacked(from);
    }

    public interface OnCitySearchListener {
        void onCityResponse(District cityItem, String type);
    }
    public interface OnBackedClick {
        void onBacked(int from);
    }

    public interface OnBoardingListener {
        void onBoardingResponse(Boarding boardingItem);
    }

    public interface OnDroppingListener {
        void onDroppingResponse(Dropping droppingItem);
    }

    public Boarding getBoarding() {
        return boarding;
    }

    /**
     * The item is stored and delivered only while a boarding listener is registered. Otherwise the
     * call is dropped and getBoarding keeps returning the previous value.
     */
    public void setBoardingItem(Boarding item) {
        if (onBoardingListener != null) {
            this.boarding = item;
            notifyStateChangeBoarding();
        }
    }

    public void setBoardingListener(OnBoardingListener listener) {
        this.onBoardingListener = listener;
    }


    public District getCityItem() {
        return cityItem;
    }

    /**
     * Same rule as the other guarded setters: with no city listener registered, the city is
     * neither stored nor delivered.
     */
    public void setCityItem(District city) {
        if (mListener != null) {
            this.cityItem = city;
            notifyStateChange();
        }
    }

    public Dropping getDropping() {
        return dropping;
    }

    /**
     * With no dropping listener registered, the item is discarded and getDropping is unchanged.
     */
    public void setDroppingItem(Dropping item) {
        if (onDroppingListener != null) {
            this.dropping = item;
            notifyStateChangeDropping();
        }
    }

    public void setDroppingListener(OnDroppingListener listener) {
        this.onDroppingListener = listener;
    }

    public int getFrom() {
        return from;
    }

    /**
     * Unlike the other setters, this one does not check for a listener. setOnBackedClick must be
     * called first, or notifying throws NullPointerException. The listener receives the stored
     * value.
     */
    public void setFrom(int from) {
        this.from = from;
        notifyStateChangeOnBackPassed();
    }

    public void setListener(OnCitySearchListener listener) {
        this.mListener = listener;
    }

    public void setOnBackedClick(OnBackedClick click) {
        onBackedClick = click;
    }


    public String getType() {
        return type;
    }

    /**
     * Stores the type without notifying anyone. It reaches the listener only with the next
     * setCityItem, so call this before setCityItem.
     */
    public void setType(String type) {
        this.type = type;
    }
}
