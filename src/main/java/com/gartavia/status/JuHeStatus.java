package com.gartavia.status;

/**
 * What the aggregating SDK knows at run time: the channel that the container set up.
 */
public class JuHeStatus {
    private static final JuHeStatus INSTANCE = new JuHeStatus();

    public String channel_id;
    public String channel_name;

    public static JuHeStatus instance() {
        return INSTANCE;
    }
}
