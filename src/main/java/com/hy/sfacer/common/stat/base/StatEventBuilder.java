/*
 * Fluent base that holds the text fields of a statistics event; subclasses read these fields in
 * dispatch to build the upload record. Setters return this so calls can be chained, ending in send
 * or upload, which do the same thing.
 */
package com.hy.sfacer.common.stat.base;

public abstract class StatEventBuilder extends StatEventBase {

    /**
     * Fields start as empty strings, so unset fields appear as empty slots in the record rather
     * than as "null".
     */
    protected String eventCode = "";

    protected String subType = "";

    protected String action = "";

    protected String source = "";

    protected String detail = "";

    protected String extra = "";

    protected String reason = "";

    /**
     * This is the only field with a non-empty default, and no setter changes it.
     */
    protected String version = "1";

    protected String note = "";

    protected StatEventBuilder(String eventCode){
        this.eventCode = eventCode;
    }


    /**
     * Setters return the base type, so chaining after any of them loses access to
     * subclass-specific methods.
     */
    public StatEventBuilder setSubType(String subType){
        this.subType = subType;
        return this;
    }

    public StatEventBuilder setAction(String action){
        this.action = action;
        return this;
    }

    public StatEventBuilder setSource(String source){
        this.source = source;
        return this;
    }

    public StatEventBuilder setDetail(String detail){
        this.detail = detail;
        return this;
    }

    public StatEventBuilder setExtra(String extra){
        this.extra = extra;
        return this;
    }

    public StatEventBuilder setReason(String reason){
        this.reason = reason;
        return this;
    }

    /**
     * The object the event is about; it goes in the action field.
     */
    public StatEventBuilder setValue(String value){
        return setAction(value);
    }

    /**
     * The entrance the event came from; it goes in the sub-type field.
     */
    public StatEventBuilder setEntrance(String entrance){
        return setSubType(entrance);
    }

    public void upload(){
        send();
    }

}
