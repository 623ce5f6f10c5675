// Stand-in for the vendor statistics SDK's upload option (com.cs.statistics.bean.OptionBean): an
// option id and its value.
package com.cs.statistics.bean;

public class OptionBean {
    public final int id;
    public final boolean value;

    public OptionBean(int id, boolean value) {
        this.id = id;
        this.value = value;
    }
}
