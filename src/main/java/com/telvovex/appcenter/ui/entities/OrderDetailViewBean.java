package com.telvovex.appcenter.ui.entities;

import java.math.BigDecimal;

/**
 * One order, as the order detail screen shows it.
 */
public class OrderDetailViewBean {

    public String cardNumber;
    public String description;
    public String icon;
    public String invitationCode;
    public String orderNo;
    public String orderTime;
    public String password;
    public BigDecimal point;
    public String reason;
    public int status;
    public String title;
    public int wareType;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPassword() {
        return password;
    }

    public BigDecimal getPoint() {
        return point;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getWareType() {
        return wareType;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPoint(BigDecimal point) {
        this.point = point;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWareType(int wareType) {
        this.wareType = wareType;
    }
}
