// Stand-in for the subscribe SDK's buy-channel params (com.cs.bd.subscribe.client.BuyChannelParams):
// the buy channel and the user-from type.
package com.cs.bd.subscribe.client;

public class BuyChannelParams {
    private final String buyChannel;
    private final Integer userFrom;

    public BuyChannelParams(String buyChannel, Integer userFrom) {
        this.buyChannel = buyChannel;
        this.userFrom = userFrom;
    }

    public String getBuyChannel() {
        return buyChannel;
    }

    public Integer getUserFrom() {
        return userFrom;
    }

    @Override
    public String toString() {
        return "BuyChannelParams{buyChannel=" + buyChannel + ", userFrom=" + userFrom + "}";
    }
}
