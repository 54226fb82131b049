/*
 * A plain holder for one trace entry: a message, a person and a time. All three are kept as
 * strings, each with its own getter and setter.
 */
package com.lannofen.fire.bean;

public class TraceBean {
    private String msg;
    private String person;
    private String time;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
