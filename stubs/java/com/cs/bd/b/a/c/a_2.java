// Stand-in for the buy-channel SDK's channel info (com.cs.bd.b.a.c.a_2): b() the channel type code
// (c_2.b_2.a()), e() the buy channel, f() the campaign ("" when none).
package com.cs.bd.b.a.c;

public class a_2 {
    private final String buyChannel;
    private final int channelType;
    private final String campaign;

    public a_2(String buyChannel, int channelType, String campaign) {
        this.buyChannel = buyChannel;
        this.channelType = channelType;
        this.campaign = campaign;
    }

    public int b() {
        return channelType;
    }

    public String e() {
        return buyChannel;
    }

    public String f() {
        return campaign;
    }
}
