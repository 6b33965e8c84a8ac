// Stand-in for Branch's LinkProperties: the channel and control parameters of a link.
package io.branch.referral.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkProperties {

    public String channel;
    public final Map<String, String> controlParameters = new LinkedHashMap<>();

    public LinkProperties setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkProperties addControlParameter(String key, String value) {
        controlParameters.put(key, value);
        return this;
    }
}
