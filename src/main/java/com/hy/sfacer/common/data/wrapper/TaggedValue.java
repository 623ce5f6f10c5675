/*
 * Pairs an integer code with an optional payload; there are no setters, and the one-argument
 * constructor leaves the payload null.
 */
package com.hy.sfacer.common.data.wrapper;

public class TaggedValue<T> {
    private int code;
    private T payload;

    public TaggedValue(int code){
        this.code = code;
    }
    public TaggedValue(int code,T payload){
        this.code = code;
        this.payload = payload;
    }
    public int getCode(){
        return code;
    }
    public T getPayload(){
        return payload;
    }
}
