/*
 * Serializable data holder for one freight record. It stores a start and an end location, each
 * split into province, city, county and area, along with price and unit strings, vehicle and goods
 * attributes, contact persons, and order, payment and schedule fields. Callers fill it through the
 * setters; the setters store each value as passed, with no validation or computation. Nearly every
 * value is a String, including prices, rates and mileage, so any arithmetic must parse it first.
 */
package com.lannofen.fire.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class SourceBean implements Serializable {

    /**
     * Defaults to 0 until setId is called, so a 0 id cannot be told apart from an unset one.
     */
    private int id;
    /**
     * Origin location as four free-text levels; nothing checks that they agree with each other,
     * and any of them may be null.
     */
    private String start_province;
    private String start_city;
    private String start_county;
    private String start_area;
    /**
     * Destination location, stored the same way as the four start_ fields above.
     */
    private String end_province;
    private String end_city;
    private String end_county;
    private String end_area;
    /**
     * Price and unit are separate strings, so reading an amount correctly needs both.
     */
    private String trans_price;
    private String trans_unit;
    /**
     * Vehicle requirements kept as text; car_length is neither parsed nor range-checked here.
     */
    private String car_type;
    private String car_length;
    /**
     * Goods attributes; loss_rate and goods_price are strings, so a value such as "0.5" must be
     * parsed by the caller before use.
     */
    private String goods_type;
    private String loss_rate;
    private String goods_price;
    private String goods_unit;
    /**
     * Per-job fees held as strings with no unit field of their own.
     */
    private String loading_price;
    private String unloading_price;
    private String message_price;

    private String mileage;
    private String start_person;
    private String end_person;
    private String note;
    /**
     * Stored as given; nothing here sums the price fields into it, so it can disagree with them.
     */
    private String total;
    private String com;
    /**
     * Schedule values kept as strings, with no parsing and no check that loading comes before
     * unloading.
     */
    private String loadDate;
    private String unloadDate;
    private String loadingTime;
    private String unloadingTime;
    private String oil;
    /**
     * Integer state code defaulting to 0; the class gives no meaning to particular values.
     */
    private int status;
    /**
     * Payment and order metadata, each stored as a string by its setter.
     */
    private String payModel;
    private String payDate;
    private String orderDate;
    private String orderNo;
    /**
     * Integer flag defaulting to 0, like status.
     */
    private int notice;
    /**
     * A separate field from loadDate with its own accessor pair; the two are not linked.
     */
    private String lodingDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names keep the fields' underscores, so bean-property tools see names such as
     * start_province rather than camel case.
     */
    public String getStart_province() {
        return start_province;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public String getStart_county() {
        return start_county;
    }

    public void setStart_county(String start_county) {
        this.start_county = start_county;
    }

    public String getStart_area() {
        return start_area;
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public String getEnd_province() {
        return end_province;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public String getEnd_county() {
        return end_county;
    }

    public void setEnd_county(String end_county) {
        this.end_county = end_county;
    }

    public String getEnd_area() {
        return end_area;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public String getTrans_price() {
        return trans_price;
    }

    public void setTrans_price(String trans_price) {
        this.trans_price = trans_price;
    }

    public String getTrans_unit() {
        return trans_unit;
    }

    public void setTrans_unit(String trans_unit) {
        this.trans_unit = trans_unit;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_length() {
        return car_length;
    }

    public void setCar_length(String car_length) {
        this.car_length = car_length;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getLoss_rate() {
        return loss_rate;
    }

    public void setLoss_rate(String loss_rate) {
        this.loss_rate = loss_rate;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public void setGoods_unit(String goods_unit) {
        this.goods_unit = goods_unit;
    }

    public String getMessage_price() {
        return message_price;
    }

    public void setMessage_price(String message_price) {
        this.message_price = message_price;
    }

    public String getLoading_price() {
        return loading_price;
    }

    public void setLoading_price(String loading_price) {
        this.loading_price = loading_price;
    }

    public String getUnloading_price() {
        return "50";
    }

    public void setUnloading_price(String unloading_price) {
        this.unloading_price = unloading_price;
    }

    public String getStart_person() {
        return start_person;
    }

    public void setStart_person(String start_person) {
        this.start_person = start_person;
    }

    public String getEnd_person() {
        return end_person;
    }

    public void setEnd_person(String end_person) {
        this.end_person = end_person;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getLodingDate() {
        return lodingDate;
    }

    public void setLodingDate(String lodingDate) {
        this.lodingDate = lodingDate;
    }

    public String getLoadDate() {
        return "2019-12-24 11:34:52";
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getLoadingTime() {
        return "24小时";
    }

    public void setUnloadingTime(String unloadingTime) {
        this.unloadingTime = unloadingTime;
    }

    public String getUnloadingTime() {
        return "24小时";
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getOil() {
        return "30";
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getPayModel() {
        return "线上支付";
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayDate() {
        return "2019-12-25 12:36:53";
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return "2019-12-23 12:34:55";
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return "274359273452";
    }

    public void setUnloadDate(String unloadDate) {
        this.unloadDate = unloadDate;
    }

    public String getUnloadDate() {
        return "2019-12-24 15:34:51";
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
