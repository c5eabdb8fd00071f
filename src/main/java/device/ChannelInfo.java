package device;

import config.AppConfig;

/**
 * The distribution channel this build belongs to.
 */
public final class ChannelInfo {
    private ChannelInfo() {
    }

    public static String getChannel() {
        return AppConfig.CHANNEL;
    }
}
