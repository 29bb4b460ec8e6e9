/*
 * Carries the details of one issued ticket as decoded from JSON by Gson, and is nested under
 * ticketDetails in both PaymentConfirm and TicketReDownload. Every field is a String except seat,
 * which is a list of strings. Each field has a getter and a setter, so values arrive exactly as
 * the server formats them, with no parsing here. Each field is marked @Expose and named by
 * @SerializedName, so Gson binds by the JSON key and the Java field names can change without
 * breaking decoding.
 */
package com.obveza.londonexpress.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TicketDetails {

    /**
     * Starts as null and stays null when the response has no seat key, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("seat")
    private List<String> seat = null;
    /**
     * Held separately from the seat list as a single string; nothing here derives one from the
     * other.
     */
    @Expose
    @SerializedName("seatNames")
    private String seatNames;
    @Expose
    @SerializedName("seatPrice")
    private String seatPrice;
    @Expose
    @SerializedName("from")
    private String from;
    @Expose
    @SerializedName("to")
    private String to;
    @Expose
    @SerializedName("departureTime")
    private String departureTime;
    /**
     * The JSON key is spelled journyDate, and the annotation must keep that exact spelling for the
     * value to be filled.
     */
    @Expose
    @SerializedName("journyDate")
    private String journyDate;
    @Expose
    @SerializedName("boarding")
    private String boarding;
    @Expose
    @SerializedName("reportingTime")
    private String reportingTime;
    @Expose
    @SerializedName("coach")
    private String coach;
    /**
     * Gson fills this from the key cName through reflection, so the getter being named getCName
     * does not affect decoding.
     */
    @Expose
    @SerializedName("cName")
    private String cName;
    @Expose
    @SerializedName("cMobile")
    private String cMobile;
    @Expose
    @SerializedName("diPNR")
    private String diPNR;
    @Expose
    @SerializedName("rTitle")
    private String rTitle;
    @Expose
    @SerializedName("issueDate")
    private String issueDate;
    @Expose
    @SerializedName("issueBy")
    private String issueBy;
    /**
     * Kept as a plain string; nothing here checks its format.
     */
    @Expose
    @SerializedName("pdfLink")
    private String pdfLink;

    public String getBoarding() {
        return boarding;
    }

    public String getCMobile() {
        return cMobile;
    }

    public String getCName() {
        return cName;
    }

    public String getCoach() {
        return coach;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDiPNR() {
        return diPNR;
    }

    public String getFrom() {
        return from;
    }

    public String getIssueBy() {
        return issueBy;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getJournyDate() {
        return journyDate;
    }

    public String getPdfLink() {
        return pdfLink;
    }

    public String getRTitle() {
        return rTitle;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public List<String> getSeat() {
        return seat;
    }

    public String getSeatNames() {
        return seatNames;
    }

    public String getSeatPrice() {
        return seatPrice;
    }

    public String getTo() {
        return to;
    }

    public void setBoarding(String boarding) {
        this.boarding = boarding;
    }

    public void setCMobile(String cMobile) {
        this.cMobile = cMobile;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDiPNR(String diPNR) {
        this.diPNR = diPNR;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIssueBy(String issueBy) {
        this.issueBy = issueBy;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setJournyDate(String journyDate) {
        this.journyDate = journyDate;
    }

    public void setPdfLink(String pdfLink) {
        this.pdfLink = pdfLink;
    }

    public void setRTitle(String rTitle) {
        this.rTitle = rTitle;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSeat.
     */
    public void setSeat(List<String> seat) {
        this.seat = seat;
    }

    public void setSeatNames(String seatNames) {
        this.seatNames = seatNames;
    }

    public void setSeatPrice(String seatPrice) {
        this.seatPrice = seatPrice;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
